/*
 * Builds a purchase return/exchange document from goods picked on other screens or scanned by
 * barcode, where each color/size line holds a signed quantity. Quantities live in
 * goodDetailPopBeans, which the list adapter displays. Any change to that list is followed by
 * setLastPrice, which recomputes totals and labels, and then setRestore, which resets the paid
 * amount to the new total. The list is saved as JSON in the preference store sp under a key built
 * from cid and sid when the screen is left, and reloaded in onCreate. Submission needs a supplier,
 * a settlement account and at least one goods entry; on success the draft is removed and the
 * detail screen opens.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bertsir.zbar.QrManager;

import com.google.gson.reflect.TypeToken;

import io.dcloud.H5E9B6619.Bean.BankListBean;
import io.dcloud.H5E9B6619.Bean.CaiGouXiaBoBean;
import io.dcloud.H5E9B6619.Bean.ColorBean;
import io.dcloud.H5E9B6619.Bean.ColorSizeBean;
import io.dcloud.H5E9B6619.Bean.GongYingShangBean;
import io.dcloud.H5E9B6619.Bean.GoodDetailPopBean;
import io.dcloud.H5E9B6619.Bean.GoodItemToJsonBean;
import io.dcloud.H5E9B6619.Bean.PgoodsJsonBean;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.adapter.CaiGouTuiHuanShangPinAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.MDialog;
import io.dcloud.H5E9B6619.view.MListview;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 采购退换
 */
public class CaiGouTuiHuanActivity extends BaseActivityUnMvpActivity {

    /**
     * Static handle to the most recently created instance; set in onCreate and cleared in
     * onDestroy only while it still points at that instance.
     */
    public static CaiGouTuiHuanActivity act;
    @BindView(R.id.relayoutBack)
    RelativeLayout relayoutBack;
    @BindView(R.id.topTitle)
    TextView topTitle;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.layoutClick)
    LinearLayout layoutClick;
    @BindView(R.id.buttonOk)
    Button buttonOk;
    @BindView(R.id.buttonOkAndPrint)
    Button buttonOkAndPrint;
    @BindView(R.id.layoutCaiGouKaiDanScan)
    LinearLayout layoutCaiGouKaiDanScan;
    @BindView(R.id.listCaiGouKaiDan)
    MListview listCaiGouKaiDan;
    @BindView(R.id.textViewCaiGouHuanChuNum)
    TextView textViewCaiGouHuanChuNum;
    @BindView(R.id.textViewCaiGouHuanRuNum)
    TextView textViewCaiGouHuanRuNum;
    @BindView(R.id.textViewNum)
    TextView textViewNum;
    @BindView(R.id.textViewPayPrice)
    TextView textViewPayPrice;
    @BindView(R.id.layoutCaiGouKaiDanChooseTrade)
    LinearLayout layoutCaiGouKaiDanChooseTrade;
    @BindView(R.id.relayoutCaiGouKaiDan)
    RelativeLayout relayoutCaiGouKaiDan;
    @BindView(R.id.editTextCaiGouKaiDanRemark)
    EditText editTextCaiGouKaiDanRemark;
    @BindView(R.id.editTextCaiGouKaiDanTruePrice)
    EditText editTextCaiGouKaiDanTruePrice;
    @BindView(R.id.textViewCaiGouKaiDanTradePrice)
    TextView textViewCaiGouKaiDanTradePrice;
    @BindView(R.id.textViewCaiGouKaiDanTradeNum)
    TextView textViewCaiGouKaiDanTradeNum;
    @BindView(R.id.textViewCaiGouKaiDanGongYingShang)
    TextView textViewCaiGouKaiDanGongYingShang;
    @BindView(R.id.textViewCaiGouKaiDanDeitGongYingShangMoney)
    TextView textViewCaiGouKaiDanDeitGongYingShangMoney;
    @BindView(R.id.textViewCaiGouKaiDanDeitCurrentOrderMoney)
    TextView textViewCaiGouKaiDanDeitCurrentOrderMoney;
    @BindView(R.id.textViewCaiGouKaiDanCloseAnAccount)
    TextView textViewCaiGouKaiDanCloseAnAccount;
    @BindView(R.id.relayoutCaiGouKaiDanCloseAnAccount)
    RelativeLayout relayoutCaiGouKaiDanCloseAnAccount;
    @BindView(R.id.textViewCaiGouKaiDanBusinessName)
    TextView textViewCaiGouKaiDanBusinessName;
    @BindView(R.id.imgRightClose)
    ImageView imgRightClose;
    @BindView(R.id.textViewCancle)
    TextView textViewCancle;
    @BindView(R.id.textViewSure)
    TextView textViewSure;


    //供应商
    GongYingShangBean.DataBean gongYingShang = null;
    //整个popbean
    ArrayList<GoodDetailPopBean> goodDetailPopBeans = new ArrayList<>();
    /**
     * Built once in onCreate over goodDetailPopBeans; after that the list is only changed in place
     * (clear, add, addAll, remove) and then notifyDataSetChanged is called, so the adapter and
     * this activity keep seeing the same entries.
     */
    CaiGouTuiHuanShangPinAdapter caiGouTuiHuanShangPinAdapter = null;

    //扫码后的款色尺
    ColorSizeBean colorSizeBeanScan = null;

    //结算账户
    BankListBean.DataBean itemBank = null;
    //扫码商品的颜色
    private ArrayList<ColorBean> arrayList = new ArrayList<>();

    //需要支付的价格
    private double needMoney = 0.00;
    //合计金额
    private double countPrice = 0.00;
    // 实付金额
    private double inputMoney = 0.00;
    //合计数量
    private int countNum = 0;
    //欠款金额
    private double overdraftMoney = 0.00;

    //货出-数量
    private int huanChuNum = 0;
    //货入-数量
    private int huanRuNum = 0;
    //货出-金额
    private double huanChuPrice = 0.00;
    //货入-金额
    private double huanRuPrice = 0.00;

    /**
     * Holds the goods entry last returned by the color/size edit screen (request 1023); methods
     * that declare a local of the same name do not touch this field.
     */
    GoodDetailPopBean goodDetailPopBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: views are bound, the draft is restored and the adapter attached
        // before the paid-amount watcher is added, and the watcher exists before setRestore writes
        // into the field.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caigoutuihuan);
        ButterKnife.bind(this);

        act = this;

        topTitle.setText("采购退换");
        textViewEdit.setText("清除");
        textViewEdit.setVisibility(View.VISIBLE);

        textViewCaiGouKaiDanBusinessName.setText(sp.getString("adminName", ""));


        // The draft key combines cid and sid, so each pair keeps its own unsent list; an empty
        // string means no draft and the empty list stays in place.
        String stringPop = sp.getString(Utils.getCid(mContext) + "_" + Utils.getSid(mContext) + "_caigoutuihuan", "");
        if (!TextUtils.isEmpty(stringPop)) {
            goodDetailPopBeans = gson.fromJson(stringPop, new TypeToken<ArrayList<GoodDetailPopBean>>() {
            }.getType());
        }
        // The adapter is created only after the draft may have replaced goodDetailPopBeans, so it
        // gets the list that is actually in use.
        caiGouTuiHuanShangPinAdapter = new CaiGouTuiHuanShangPinAdapter((Activity) mContext, goodDetailPopBeans);
        listCaiGouKaiDan.setAdapter(caiGouTuiHuanShangPinAdapter);


        // Every edit of the paid amount, including the setText done by setRestore, flows through
        // afterTextChanged into inputMoney and then into setLastPrice, which recomputes the owed
        // amount.
        editTextCaiGouKaiDanTruePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //实付金额
                if (!TextUtils.isEmpty(s)) {
                    // Text that is not a number, such as a lone "-" or ".", is treated as 0 rather
                    // than rejected.
                    try {
                        inputMoney = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        inputMoney = 0.00;
                    }
                    // The warning only fires when the total is positive; with a zero or negative
                    // total any amount is accepted without a message.
                    if (countPrice > 0) {
                        if (inputMoney > countPrice) {
                            ToastUtil.showToastShortBottom(mContext, "输入的实付金额大于商品总额");
                        }
                    }
                } else {
                    // Clearing the field counts as paying nothing, so the whole total becomes
                    // owed.
                    inputMoney = 0.00;
                }
                setLastPrice();
            }
        });

        // Totals are computed from the restored draft first; setRestore then copies countPrice
        // into the paid field, which triggers the watcher and leaves the owed amount at 0.
        setLastPrice();
        setRestore();
    }


    /**
     * 去除没有数量的商品
     */
    private void removeEmptyColorAndSize() {
        // Drops every goods entry whose sizes across all colors have inputValue 0; an entry with
        // no colors or no sizes is also dropped. Only whole goods entries are removed;
        // zero-quantity sizes inside a kept entry stay.
        Iterator<GoodDetailPopBean> iterator1 = goodDetailPopBeans.iterator();
        while (iterator1.hasNext()) {
            GoodDetailPopBean goodDetailPopBean1 = iterator1.next();
            ArrayList<ColorSizeBean> colorSizeBeanArr = new ArrayList<>();
            Iterator<ColorBean> iterator2 = goodDetailPopBean1.colorBeans.iterator();
            while (iterator2.hasNext()) {
                ColorBean colorBean2 = iterator2.next();
                for (ColorSizeBean colorSizeBean2 : colorBean2.colorSizeBeans) {
                    if (colorSizeBean2.inputValue != 0) {
                        colorSizeBeanArr.add(colorSizeBean2);
                    }
                }
            }
            // The collected list is used only for its size: an empty list means no size has a
            // non-zero quantity.
            if (colorSizeBeanArr.size() <= 0) {
                iterator1.remove();
            }
        }
    }


    /**
     * 去扫码
     */
    private void goScan() {
        // A scan starts a chain of two requests. The barcode lookup fills colorSizeBeanScan from
        // the first goods item with quantity 1. getGoodsId then loads the full goods and merges it
        // into the list.
        QrManager.getInstance().init(qrConfig).startScan((Activity) mContext, new QrManager.OnScanResultCallback() {
            @Override
            public void onScanSuccess(String result) {
                Utils.mLogError("==-->result" + result);

                // An empty scan result only shows a toast and sends no request.
                if (!TextUtils.isEmpty(result)) {
                    CommUtils.getGoodsByBarcode(Utils.getToken(mContext), result, Utils.getZSid(mContext), new CallBack() {
                        @Override
                        public void SuccessOk(String Json) {

                            if (!TextUtils.isEmpty(Json)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(Json);
                                    // Any code other than 200 shows the server msg; a 200 without
                                    // data does nothing.
                                    if (jsonObject.getInt("code") == 200) {
                                        if (jsonObject.has("data") && !jsonObject.isNull("data")) {

                                            JSONObject dataObject = jsonObject.getJSONObject("data");

                                            int goodsId = 0;
                                            if (dataObject.has("id") && !dataObject.isNull("id")) {
                                                goodsId = dataObject.getInt("id");
                                            }

                                            ColorBean colorBean = new ColorBean();
                                            // Reset before parsing so a response without goodsItem
                                            // leaves it null; setGoodDetailBeans then adds or
                                            // keeps the goods without raising any quantity.
                                            colorSizeBeanScan = null;
                                            if (dataObject.has("goodsItem") && !dataObject.isNull("goodsItem")) {

                                                JSONArray dataArray = dataObject.getJSONArray("goodsItem");

                                                colorSizeBeanScan = new ColorSizeBean();

                                                // Only the first goods item is read. An empty array
                                                // makes getJSONObject(0) throw, the catch below
                                                // swallows it, and no goods request is sent.
                                                JSONObject colorItemObject = dataArray.getJSONObject(0);

                                                if (colorItemObject.has("id") && !colorItemObject.isNull("id")) {
                                                    colorSizeBeanScan.id = colorItemObject.getInt("id");
                                                }
                                                if (colorItemObject.has("colorid") && !colorItemObject.isNull("colorid")) {
                                                    colorSizeBeanScan.colorid = colorBean.colorid = colorItemObject.getInt("colorid");
                                                }
                                                if (colorItemObject.has("goodsid") && !colorItemObject.isNull("goodsid")) {
                                                    colorBean.goodsid = colorItemObject.getInt("goodsid");
                                                }
                                                if (colorItemObject.has("color") && !colorItemObject.isNull("color")) {
                                                    colorSizeBeanScan.color = colorBean.color = colorItemObject.getString("color");
                                                }
                                                if (colorItemObject.has("size") && !colorItemObject.isNull("size")) {
                                                    colorSizeBeanScan.size = colorItemObject.getString("size");
                                                }
                                                if (colorItemObject.has("sizeid") && !colorItemObject.isNull("sizeid")) {
                                                    colorSizeBeanScan.sizeid = colorItemObject.getInt("sizeid");
                                                }

                                                if (colorItemObject.has("num") && !colorItemObject.isNull("num")) {
                                                    colorSizeBeanScan.kuCunNum = colorItemObject.getInt("num");
                                                }

                                                // The scanned size carries quantity 1 here. Only its
                                                // colorid and id are used later, to find which size
                                                // in the list gets one more.
                                                colorSizeBeanScan.inputValue = 1;

                                            }

                                            // Runs even when goodsItem was absent; goodsId stays 0
                                            // if data had no id.
                                            getGoodsId(goodsId);

                                        }
                                    } else {
                                        // getString throws if msg is missing, and that exception
                                        // is caught below.
                                        ToastUtil.showToastShortBottom(mContext, jsonObject.getString("msg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void ErrorOk(String Json) {
                            Utils.mLogError("==-->" + Json);
                        }
                    });
                } else {
                    ToastUtil.showToastShortBottom(mContext, "没有商品");
                }

            }
        });
    }


    /**
     * Fetches full goods data and builds one GoodDetailPopBean. Each color gets the goodsItem
     * entries whose colorid matches it, and every size takes the goods-level cprice. The result
     * goes to setGoodDetailBeans. If the response has no colors array nothing is added. Errors are
     * ignored.
     */
    private void getGoodsId(int goodsId) {
        CommUtils.getGoodsId(Utils.getToken(mContext), goodsId, new CallBack() {
            @Override
            public void SuccessOk(String Json) {

                if (!TextUtils.isEmpty(Json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(Json);
                        if (jsonObject.getInt("code") == 200) {
                            // The shared scratch list is emptied only on a 200 response, so colors
                            // from an earlier lookup cannot leak into this goods.
                            arrayList.clear();
                            if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                                // A local that hides the field of the same name; the field is not
                                // touched here.
                                GoodDetailPopBean goodDetailPopBean = new GoodDetailPopBean();
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                if (dataObject.has("id") && !dataObject.isNull("id")) {
                                    goodDetailPopBean.goodsId = dataObject.getInt("id");
                                }
                                if (dataObject.has("name") && !dataObject.isNull("name")) {
                                    goodDetailPopBean.goodsName = dataObject.getString("name");
                                }
                                if (dataObject.has("goodsimg") && !dataObject.isNull("goodsimg")) {
                                    goodDetailPopBean.goodsImg = dataObject.getString("goodsimg");
                                }

                                if (dataObject.has("lprice") && !dataObject.isNull("lprice")) {
                                    goodDetailPopBean.lprice = dataObject.getDouble("lprice");
                                }
                                if (dataObject.has("cprice") && !dataObject.isNull("cprice")) {
                                    goodDetailPopBean.cprice = dataObject.getDouble("cprice");
                                }
                                if (dataObject.has("goodscode") && !dataObject.isNull("goodscode")) {
                                    goodDetailPopBean.goodsCode = dataObject.getString("goodscode");
                                }

                                if (dataObject.has("num") && !dataObject.isNull("num")) {
                                    goodDetailPopBean.num = dataObject.getInt("num");
                                }

                                // Everything that changes the list, from building colors to
                                // refreshing totals, sits inside this branch, so goods without a
                                // colors field are never merged.
                                if (dataObject.has("colors") && !dataObject.isNull("colors")) {
                                    JSONArray colors = dataObject.getJSONArray("colors");
                                    if (colors.length() > 0) {
                                        for (int i = 0; i < colors.length(); i++) {
                                            ColorBean colorBean = new ColorBean();
                                            colorBean.colorSizeBeans = new ArrayList<>();

                                            JSONObject colorObject = colors.getJSONObject(i);

                                            if (colorObject.has("colorid") && !colorObject.isNull("colorid")) {
                                                colorBean.colorid = colorObject.getInt("colorid");
                                            }

                                            if (colorObject.has("goodsid") && !colorObject.isNull("goodsid")) {
                                                colorBean.goodsid = colorObject.getInt("goodsid");
                                            }
                                            if (colorObject.has("color") && !colorObject.isNull("color")) {
                                                colorBean.color = colorObject.getString("color");
                                            }

                                            // The whole goodsItem array is scanned again for each
                                            // color. With 3 colors and 12 items that is 36 checks,
                                            // and each item joins only the color with the same
                                            // colorid.
                                            if (dataObject.has("goodsItem") && !dataObject.isNull("goodsItem")) {

                                                JSONArray goodsItems = dataObject.getJSONArray("goodsItem");

                                                if (goodsItems.length() > 0) {
                                                    for (int j = 0; j < goodsItems.length(); j++) {
                                                        ColorSizeBean colorSizeBean = new ColorSizeBean();

                                                        JSONObject colorItemObject = goodsItems.getJSONObject(j);

                                                        // An item without colorid counts as colorid 0 and so
                                                        // lands under a color whose colorid is also 0.
                                                        int colorId = 0;
                                                        if (colorItemObject.has("colorid") && !colorItemObject.isNull("colorid")) {
                                                            colorId = colorItemObject.getInt("colorid");
                                                        }
                                                        if (colorBean.colorid == colorId) {
                                                            if (colorItemObject.has("id") && !colorItemObject.isNull("id")) {
                                                                colorSizeBean.id = colorItemObject.getInt("id");
                                                            }
                                                            if (colorItemObject.has("color") && !colorItemObject.isNull("color")) {
                                                                colorSizeBean.color = colorItemObject.getString("color");
                                                            }
                                                            if (colorItemObject.has("size") && !colorItemObject.isNull("size")) {
                                                                colorSizeBean.size = colorItemObject.getString("size");
                                                            }
                                                            if (colorItemObject.has("sizeid") && !colorItemObject.isNull("sizeid")) {
                                                                colorSizeBean.sizeid = colorItemObject.getInt("sizeid");
                                                            }
                                                            if (colorItemObject.has("colorid") && !colorItemObject.isNull("colorid")) {
                                                                colorSizeBean.colorid = colorItemObject.getInt("colorid");
                                                            }
                                                            if (colorItemObject.has("num") && !colorItemObject.isNull("num")) {
                                                                colorSizeBean.kuCunNum = colorItemObject.getInt("num");
                                                            }
                                                            // The price comes from the goods, not the item, so
                                                            // every size of one goods shares the same cprice.
                                                            // That cprice is what setLastPrice multiplies by the
                                                            // quantity.
                                                            colorSizeBean.cprice = goodDetailPopBean.cprice;

                                                            colorBean.colorSizeBeans.add(colorSizeBean);
                                                        }
                                                    }
                                                }
                                            }
                                            // Colors are added even when no item matched them,
                                            // leaving an empty size list.
                                            arrayList.add(colorBean);
                                        }
                                    }

                                    // A new list filled by addAll copies the references, so the
                                    // next call's arrayList.clear() does not empty this bean's
                                    // colors.
                                    goodDetailPopBean.colorBeans = new ArrayList<>();
                                    goodDetailPopBean.colorBeans.addAll(arrayList);

                                    // setGoodDetailBeans already refreshes totals and the paid
                                    // field. The repeated setLastPrice and setRestore produce the
                                    // same values, and setChooseNum runs after them to update
                                    // per-goods counts.
                                    setGoodDetailBeans(goodDetailPopBean);
                                    setLastPrice();
                                    setRestore();
                                    setChooseNum();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void ErrorOk(String Json) {

            }
        });
    }

    /**
     * 设置当前选择数量
     */
    private void setChooseNum() {
        // Stores the sum of signed quantities of each goods in handChooseNum. For sizes with +3
        // and -1 that value is 2.
        if (goodDetailPopBeans != null) {
            if (goodDetailPopBeans.size() > 0) {
                for (int i = 0; i < goodDetailPopBeans.size(); i++) {
                    // This local shadows the countNum field, so the order-wide total set by
                    // setLastPrice is not changed here.
                    int countNum = 0;
                    GoodDetailPopBean goodDetailPopBean = goodDetailPopBeans.get(i);
                    ArrayList<ColorBean> colorBeans = goodDetailPopBean.colorBeans;
                    for (int j = 0; j < colorBeans.size(); j++) {
                        ColorBean colorBean = colorBeans.get(j);
                        ArrayList<ColorSizeBean> colorSizeBeans = colorBean.colorSizeBeans;
                        for (int k = 0; k < colorSizeBeans.size(); k++) {
                            ColorSizeBean colorSizeBean = colorSizeBeans.get(k);
                            countNum = countNum + colorSizeBean.inputValue;
                        }
                    }
                    goodDetailPopBean.handChooseNum = countNum;
                }
            }
        }
    }

    /**
     * 添加商品
     *
     * @param goodDetailPopBean
     */
    private void setGoodDetailBeans(GoodDetailPopBean goodDetailPopBean) {

        // Merges a freshly fetched goods entry into the list by goodsId. A goods already present
        // keeps its existing entry and quantities, and the new bean is dropped. Then the size
        // matching the last scan, by colorid and size id, is raised by one. Example: scanning the
        // same barcode twice moves that size from 1 to 2 with a single list entry.
        boolean boo = false;

        for (int i = 0; i < goodDetailPopBeans.size(); i++) {
            if (goodDetailPopBeans.get(i).goodsId == goodDetailPopBean.goodsId) {
                boo = true;
            }
        }
        // The goods is appended only when no entry with the same goodsId exists, so the list holds
        // at most one entry per goods as long as it is changed only here.
        if (!boo) {
            goodDetailPopBeans.add(goodDetailPopBean);
        }

        for (int i = 0; i < goodDetailPopBeans.size(); i++) {
            GoodDetailPopBean goodDetailPopBean1 = goodDetailPopBeans.get(i);
            if (goodDetailPopBean1.goodsId == goodDetailPopBean.goodsId) {
                ArrayList<ColorBean> colorBeansArrayList = goodDetailPopBean1.colorBeans;
                for (int j = 0; j < colorBeansArrayList.size(); j++) {
                    ColorBean colorBean = colorBeansArrayList.get(j);
                    // With no scanned size (colorSizeBeanScan null) no quantity changes, so a
                    // goods added this way starts with whatever quantities the fetch gave its
                    // sizes.
                    if (null != colorSizeBeanScan && colorBean.colorid == colorSizeBeanScan.colorid) {
                        ArrayList<ColorSizeBean> colorSizeBeans = colorBean.colorSizeBeans;
                        for (int k = 0; k < colorSizeBeans.size(); k++) {
                            ColorSizeBean colorSizeBean = colorSizeBeans.get(k);
                            // The match uses the goods-item id rather than sizeid, so the
                            // barcode's exact item is raised.
                            if (colorSizeBean.id == colorSizeBeanScan.id) {
                                colorSizeBean.inputValue = colorSizeBean.inputValue + 1;

                                goodDetailPopBeans.get(i).colorBeans.get(j).colorSizeBeans.get(k).inputValue = colorSizeBean.inputValue;
                            }
                        }
                    }
                }
            }
        }
        // An empty list skips the refresh; it cannot become empty here because the goods was just
        // ensured to be present.
        if (goodDetailPopBeans.size() > 0) {
            caiGouTuiHuanShangPinAdapter.notifyDataSetChanged();
        }

        // Totals are refreshed before setRestore so the paid field is filled with the new total.
        setLastPrice();

        setRestore();
    }


    /**
     * 复位金额
     */
    private void setRestore() {
        // Writing the total into the paid field triggers the watcher, which sets inputMoney to the
        // same value and reruns setLastPrice. The owed amount is then forced to 0 again. Example:
        // total 70.0 gives the text "70.0" and paid 70.0.
        editTextCaiGouKaiDanTruePrice.setText("" + countPrice);
        overdraftMoney = 0.00;
        textViewCaiGouKaiDanDeitCurrentOrderMoney.setText("¥" + overdraftMoney);
    }

    /**
     * 总额
     */
    private void setLastPrice() {
        // Recomputes all totals from scratch. Positive quantities add cprice times quantity to
        // huanRuPrice, and negative ones add a negative amount to huanChuPrice. The sum is
        // countPrice and the owed amount is countPrice minus inputMoney. Example: sizes at 50 × 2
        // and 30 × -1 give 100 and -30, so the total is 70, countNum is 1 and, with 70 paid, 0 is
        // owed.
        countPrice = 0.00;
        countNum = 0;
        overdraftMoney = 0.00;
        needMoney = 0.00;

        huanChuNum = 0;

        huanRuNum = 0;

        huanChuPrice = 0.00;

        huanRuPrice = 0.00;

        if (goodDetailPopBeans.size() > 0) {
            for (int i = 0; i < goodDetailPopBeans.size(); i++) {
                GoodDetailPopBean goodDetailPopBean = goodDetailPopBeans.get(i);
                ArrayList<ColorBean> colorBeans = goodDetailPopBean.colorBeans;

                // Non-zero sizes are gathered per goods first; zero quantities add nothing to
                // counts or money.
                ArrayList<ColorSizeBean> colorSizeBeanArr = new ArrayList<>();

                for (int j = 0; j < colorBeans.size(); j++) {
                    ColorBean colorBean = colorBeans.get(j);
                    ArrayList<ColorSizeBean> colorSizeBeans = colorBean.colorSizeBeans;
                    for (int k = 0; k < colorSizeBeans.size(); k++) {
                        ColorSizeBean colorSizeBean = colorSizeBeans.get(k);
                        if (colorSizeBean.inputValue != 0) {
                            colorSizeBeanArr.add(colorSizeBean);
                        }
                    }
                }

                for (int k = 0; k < colorSizeBeanArr.size(); k++) {
                    ColorSizeBean colorSizeBean = colorSizeBeanArr.get(k);
                    if (colorSizeBean.inputValue != 0) {
                        countNum = countNum + colorSizeBean.inputValue;

                        // The sign of the quantity decides which side a line counts toward, so a
                        // returned item lowers both countNum and countPrice.
                        if (colorSizeBean.inputValue > 0) {
                            huanRuPrice = huanRuPrice + (colorSizeBean.cprice * colorSizeBean.inputValue);
                        } else {
                            huanChuPrice = huanChuPrice + (colorSizeBean.cprice * colorSizeBean.inputValue);
                        }
                    }
                }
            }
        }

        // huanChuPrice is zero or negative, so the total is incoming value minus outgoing value
        // and can itself be negative.
        countPrice = huanRuPrice + huanChuPrice;

        textViewCaiGouKaiDanTradePrice.setText("¥" + countPrice);
        textViewCaiGouKaiDanTradeNum.setText("" + countNum);

        // Negative when more was paid than the total, for example paying 80 against 70 gives -10.
        overdraftMoney = countPrice - inputMoney;

        needMoney = countPrice - inputMoney;

        textViewCaiGouKaiDanDeitCurrentOrderMoney.setText("¥" + overdraftMoney);

        textViewPayPrice.setText("¥" + countPrice);

        textViewNum.setText(countNum + "件");

        textViewCaiGouHuanChuNum.setText("¥" + huanChuPrice);
        textViewCaiGouHuanRuNum.setText("¥" + huanRuPrice);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored for every request code, and only resultCode 1000
        // is handled.
        if (data == null) return;
        if (resultCode == 1000) {
            if (requestCode == 1029) {
                // The request code pairs with the supplier picker started in onViewClicked; the
                // chosen supplier is shown with its money and totals are refreshed.
                gongYingShang = (GongYingShangBean.DataBean) data.getSerializableExtra("GongYingShang");
                textViewCaiGouKaiDanGongYingShang.setText("" + gongYingShang.getName());
                textViewCaiGouKaiDanDeitGongYingShangMoney.setText("" + gongYingShang.getMoney());
                setLastPrice();
                setRestore();
            } else if (requestCode == 1030) {
                // The goods picker returns the whole list, which replaces the current one in
                // place. Empty goods are then pruned before the display refresh.
                goodDetailPopBeans.clear();
                goodDetailPopBeans.addAll((Collection<? extends GoodDetailPopBean>) data.getSerializableExtra("goodDetailPopBeans"));

                removeEmptyColorAndSize();

                caiGouTuiHuanShangPinAdapter.notifyDataSetChanged();
                setLastPrice();
                setRestore();
            } else if (requestCode == 1014) {//选择账户
                // The account only changes the label and the bank fields sent on submit; totals
                // are not touched.
                itemBank = (BankListBean.DataBean) data.getSerializableExtra("bankBean");
                textViewCaiGouKaiDanCloseAnAccount.setText("" + itemBank.getBankname());
            } else if (requestCode == 1023) {
                // Result of the edit screen opened by goNextEditColorSize. isClear defaults to
                // false when absent, meaning the returned entry replaces the old one.
                boolean isClear = data.getBooleanExtra("isClear", false);
                goodDetailPopBean = (GoodDetailPopBean) data.getSerializableExtra("goodDetailPopBean");
                // Every entry with the same goodsId is removed and the edited entry is appended,
                // so an edited goods moves to the end of the list.
                if (!isClear) {
                    Iterator<GoodDetailPopBean> iterator = goodDetailPopBeans.iterator();
                    while (iterator.hasNext()) {
                        GoodDetailPopBean item = iterator.next();
                        if (item.goodsId == goodDetailPopBean.goodsId) {
                            iterator.remove();
                        }
                    }
                    goodDetailPopBeans.add(goodDetailPopBean);
                } else {
                    // Clearing removes the goods entirely; the returned bean is still needed for
                    // its goodsId.
                    Iterator<GoodDetailPopBean> iterator = goodDetailPopBeans.iterator();
                    while (iterator.hasNext()) {
                        GoodDetailPopBean item = iterator.next();
                        if (goodDetailPopBean.goodsId == item.goodsId) {
                            iterator.remove();
                        }
                    }
                }
                removeEmptyColorAndSize();
                caiGouTuiHuanShangPinAdapter.notifyDataSetChanged();
                setLastPrice();
                setRestore();
            }
        }
    }

    public void goNextEditColorSize(int position) {
        // Opens the color/size editor for the goods at a list position and expects request 1023
        // back. A position outside the list throws from get.
        Intent intent = new Intent(mContext, ShangPinSetColorSizeActivity.class);
        GoodDetailPopBean goodDetailPopBean = goodDetailPopBeans.get(position);
        if (goodDetailPopBean != null) {
            intent.putExtra("goodDetailPopBean", goodDetailPopBean);
        }
        intent.putExtra("previous", 1030);
        startActivityForResult(intent, 1023);
    }


    /**
     * 创建采购单
     */
    private void addPurchase(boolean hasPrint) {
        // Turns the list into the request body. Each goods becomes one PgoodsJsonBean carrying
        // only its non-zero sizes, with signed quantities and per-size cprice. The money fields
        // come from the last setLastPrice and watcher run. The progress dialog opens first and is
        // closed in both callbacks.
        mPDialog.showDialog();

        String remark = "";
        if (!TextUtils.isEmpty(editTextCaiGouKaiDanRemark.getText())) {
            remark = editTextCaiGouKaiDanRemark.getText().toString();
        }

        // Goods whose sizes are all zero still produce an entry, with an empty goodsItem list.
        ArrayList<PgoodsJsonBean> pgoodsJsonBeans = new ArrayList<>();
        for (int i = 0; i < goodDetailPopBeans.size(); i++) {
            PgoodsJsonBean pgoodsJsonBean = new PgoodsJsonBean();
            GoodDetailPopBean goodDetailPopBean = goodDetailPopBeans.get(i);

            pgoodsJsonBean.goodsid = goodDetailPopBean.goodsId;
            pgoodsJsonBean.goodsname = goodDetailPopBean.goodsName;
            pgoodsJsonBean.goodscode = goodDetailPopBean.goodsCode;
            pgoodsJsonBean.goodsimg = goodDetailPopBean.goodsImg;
            pgoodsJsonBean.goodsItem = new ArrayList<>();

            ArrayList<ColorBean> colorBeans = goodDetailPopBean.colorBeans;

            for (int j = 0; j < colorBeans.size(); j++) {
                ColorBean colorBean = colorBeans.get(j);
                ArrayList<ColorSizeBean> colorSizeBeanArr = colorBean.colorSizeBeans;
                for (int k = 0; k < colorSizeBeanArr.size(); k++) {
                    ColorSizeBean colorSizeBean = colorSizeBeanArr.get(k);
                    if (colorSizeBean.inputValue != 0) {
                        GoodItemToJsonBean goodItemToJsonBean = new GoodItemToJsonBean();
                        goodItemToJsonBean.goodsid = pgoodsJsonBean.goodsid;
                        goodItemToJsonBean.colorid = colorSizeBean.colorid;
                        goodItemToJsonBean.color = colorSizeBean.color;
                        goodItemToJsonBean.sizeid = colorSizeBean.sizeid;
                        goodItemToJsonBean.size = colorSizeBean.size;
                        goodItemToJsonBean.quantity = colorSizeBean.inputValue;
                        goodItemToJsonBean.cprice = colorSizeBean.cprice;
                        pgoodsJsonBean.goodsItem.add(goodItemToJsonBean);
                    }
                }
            }

            pgoodsJsonBeans.add(pgoodsJsonBean);
        }

        // itemBank and gongYingShang are dereferenced without checks here, so this relies on
        // goOrder having validated them first.
        CaiGouXiaBoBean caiGouXiaBoBean = new CaiGouXiaBoBean();
        caiGouXiaBoBean.cid = Utils.getCid(mContext);
        // The store id sent is getZSid, while the draft key uses getSid.
        caiGouXiaBoBean.sid = Utils.getZSid(mContext);
        caiGouXiaBoBean.adminid = Utils.getId(mContext);
        caiGouXiaBoBean.bankid = itemBank.getId();
        caiGouXiaBoBean.bank = itemBank.getBankname();
        caiGouXiaBoBean.supplierid = gongYingShang.getId();
        caiGouXiaBoBean.suppliername = gongYingShang.getName();
        caiGouXiaBoBean.money = countPrice;
        caiGouXiaBoBean.nomoney = overdraftMoney;
        caiGouXiaBoBean.paymoney = inputMoney;
        caiGouXiaBoBean.pgoods = pgoodsJsonBeans;
        caiGouXiaBoBean.remark = remark;
        // Status is sent as the fixed string "4" for every document from this screen.
        caiGouXiaBoBean.status = "4";
        caiGouXiaBoBean.total = countNum;

        Utils.mLogError("==-->1 " + gson.toJson(caiGouXiaBoBean));

        CommUtils.addPurchase(Utils.getToken(mContext), gson.toJson(caiGouXiaBoBean), new CallBack() {
            @Override
            public void SuccessOk(String Json) {
                mPDialog.closeDialog();

                if (!TextUtils.isEmpty(Json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(Json);
                        if (jsonObject.getInt("code") == 200) {
                            int purchaseId = 0;
                            if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                                JSONObject object = jsonObject.getJSONObject("data");
                                if (object.has("purchaseId") && !object.isNull("purchaseId")) {
                                    purchaseId = object.getInt("purchaseId");
                                }
                            }

                            // The draft is removed only after the server accepts the document; on
                            // failure it stays for the next visit.
                            sp.removeData(Utils.getCid(mContext) + "_" + Utils.getSid(mContext) + "_caigoutuihuan");

                            Intent intent = new Intent(mContext, CaiGouHistoryDetailActivity.class);
                            // purchaseId stays 0 if the response carries no id. The detail screen
                            // gets hasPrint so it can print when asked, and this screen finishes
                            // so back does not return to a submitted form.
                            intent.putExtra("id", purchaseId);
                            intent.putExtra("previous", 1031);
                            intent.putExtra("hasPrint", hasPrint);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtil.showToastShortBottom(mContext, jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void ErrorOk(String Json) {
                mPDialog.closeDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer instance may already have replaced act, so only a matching reference is cleared.
        if (act == this) {
            act = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key saves the current list as the draft before finishing, even when it
                // is empty, and the key is still passed to the superclass.
                String jsonPop = gson.toJson(goodDetailPopBeans);
                sp.saveString(Utils.getCid(mContext) + "_" + Utils.getSid(mContext) + "_caigoutuihuan", jsonPop);
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clicks on every listed view land in onViewClicked, which dispatches on view.getId().
     */
    @OnClick({2131362267, 2131362934, 2131362398, 2131363109, 2131362310, 2131362964, 2131363044, 2131362929,
            2131362707, 2131362386, 2131362387, 2131362923, 2131362924, 2131362931, 2131362930, 2131362928, 2131362927,
            2131362926, 2131362708, 2131362108, 2131362925, 2131362107, 2131363015, 2131361961, 2131361962})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The two buttons differ only in the hasPrint flag carried through to the detail
            // screen.
            case R.id.buttonOk:
                goOrder(false);
                break;
            case R.id.buttonOkAndPrint:
                goOrder(true);
                break;
            case R.id.imgBack:
            case R.id.layoutClick:
            case R.id.textViewCancle:
                // Each close path saves the list as JSON under the same key that onCreate reads,
                // so a return visit restores the entries.
                String jsonPop = gson.toJson(goodDetailPopBeans);
                sp.saveString(Utils.getCid(mContext) + "_" + Utils.getSid(mContext) + "_caigoutuihuan", jsonPop);

                finish();
                break;
            case R.id.layoutCaiGouKaiDanScan:
                goScan();
                break;
            case R.id.textViewEdit://清除
                // Clearing asks first. On confirm it drops the saved draft and the in-memory list,
                // and recomputes totals so the labels and paid field fall to 0.
                MDialog mDialog = new MDialog.Builder(mContext)
                        .setType(MDialog.DIALOGTYPE_CONFIRM)
                        .setMessage("确定清除？")
                        .setCancelStr("取消")
                        .setOKStr("确定")
                        .setCancelTextColor(mContext.getResources().getColor(R.color.a999999))
                        .setOKTextColor(mContext.getResources().getColor(R.color.aBB996C))
                        .setMsgTextColor(mContext.getResources().getColor(R.color.black))
                        .positiveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                sp.removeData(Utils.getCid(mContext) + "_" + Utils.getSid(mContext) + "_caigoutuihuan");

                                goodDetailPopBeans.clear();
                                caiGouTuiHuanShangPinAdapter.notifyDataSetChanged();

                                setLastPrice();
                                setRestore();
                            }
                        }).negativeListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).build();
                mDialog.show();

                break;
            case R.id.layoutCaiGouKaiDanChooseTrade://选择货品
                Intent intent = new Intent(mContext, AddShangPinActivity.class);
                // The current list is passed only when it has entries. The picker returns its
                // result under request 1030, which replaces this list.
                if (goodDetailPopBeans.size() > 0) {
                    intent.putExtra("goodDetailPopBeans", goodDetailPopBeans);
                }
                intent.putExtra("previous", 1030);
                startActivityForResult(intent, 1030);
                break;
            case R.id.relayoutCaiGouKaiDan:
            case R.id.textViewCaiGouKaiDanGongYingShang://供应商
                // Both the row and its label open the supplier picker; the result is read under
                // request 1029.
                startActivityForResult(new Intent(mContext, ChooseGongYingShangActivity.class), 1029);
                break;
            case R.id.relayoutCaiGouKaiDanCloseAnAccount:
            case R.id.textViewCaiGouKaiDanCloseAnAccount://结算账户
                // The account picker is given previous 1014 and answers under request 1014, where
                // the chosen bank bean is read.
                Intent intentBank = new Intent(mContext, ChooseSexActivity.class);
                intentBank.putExtra("previous", 1014);
                startActivityForResult(intentBank, 1014);
                break;
        }
    }

    private void goOrder(boolean hasPrint) {
        // Checks run in a fixed order (supplier, account, goods), so only the first missing item
        // is reported.
        if (Utils.isObjectEmpty(gongYingShang)) {
            ToastUtil.showToastShortBottom(mContext, "请选择供应商");
            return;
        }
        if (Utils.isObjectEmpty(itemBank)) {
            ToastUtil.showToastShortBottom(mContext, "请选择结算账户");
            return;
        }
        if (goodDetailPopBeans.size() <= 0) {
            ToastUtil.showToastShortBottom(mContext, "请选择商品");
            return;
        }

        // Nothing is sent until the user confirms, and a cancel leaves all state unchanged.
        MDialog mDialog = new MDialog.Builder(mContext)
                .setType(MDialog.DIALOGTYPE_CONFIRM)
                .setMessage("是否开单")
                .setCancelStr("取消")
                .setOKStr("确定")
                .setCancelTextColor(mContext.getResources().getColor(R.color.a999999))
                .setOKTextColor(mContext.getResources().getColor(R.color.a999999))
                .setMsgTextColor(mContext.getResources().getColor(R.color.black))
                .positiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The print choice is passed through unchanged to the submit call.
                        addPurchase(hasPrint);
                    }
                }).negativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).build();
        mDialog.show();

    }
}
