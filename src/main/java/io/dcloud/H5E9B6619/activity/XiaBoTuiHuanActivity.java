/*
 * Builds an exchange order of goods with a supplier, where each colour/size line carries a signed
 * quantity: positive lines go in, negative lines go out. Lines come from four sources: a draft
 * saved in shared preferences, the goods picker, the colour/size editor, or barcode scans. After
 * every change, setLastPrice recomputes all totals from goodDetailPopBeans. setRestore then writes
 * the total into the paid-amount field, whose TextWatcher updates inputMoney. Submitting needs a
 * supplier, a settlement account and at least one goods entry, then posts the order as JSON and
 * opens the history detail screen. Leaving by back or cancel stores the list as JSON under a
 * per-cid/sid key; clearing or a successful submit removes it.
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
 * Uses sp, gson, mContext, mPDialog and qrConfig, which the class does not declare and so inherits
 * from BaseActivityUnMvpActivity. The views below are bound by ButterKnife in onCreate and are
 * null before ButterKnife.bind runs.
 */
public class XiaBoTuiHuanActivity extends BaseActivityUnMvpActivity {
    @BindView(R.id.topTitle)
    TextView topTitle;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.imgRightClose)
    ImageView imgRightClose;
    @BindView(R.id.relayoutBack)
    RelativeLayout relayoutBack;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textViewCancle)
    TextView textViewCancle;
    @BindView(R.id.textViewCaiGouKaiDanBusinessName)
    TextView textViewCaiGouKaiDanBusinessName;
    @BindView(R.id.textViewCaiGouKaiDanGongYingShang)
    TextView textViewCaiGouKaiDanGongYingShang;
    @BindView(R.id.relayoutCaiGouKaiDan)
    RelativeLayout relayoutCaiGouKaiDan;
    @BindView(R.id.textViewCaiGouKaiDanDeitGongYingShangMoney)
    TextView textViewCaiGouKaiDanDeitGongYingShangMoney;
    @BindView(R.id.textViewCaiGouKaiDanDeitCurrentOrderMoney)
    TextView textViewCaiGouKaiDanDeitCurrentOrderMoney;
    @BindView(R.id.editTextCaiGouKaiDanTruePrice)
    EditText editTextCaiGouKaiDanTruePrice;
    @BindView(R.id.layoutCaiGouKaiDanChooseTrade)
    LinearLayout layoutCaiGouKaiDanChooseTrade;
    @BindView(R.id.layoutCaiGouKaiDanScan)
    LinearLayout layoutCaiGouKaiDanScan;
    @BindView(R.id.textViewCaiGouKaiDanTradePrice)
    TextView textViewCaiGouKaiDanTradePrice;
    @BindView(R.id.textViewCaiGouKaiDanTradeNum)
    TextView textViewCaiGouKaiDanTradeNum;
    @BindView(R.id.textViewCaiGouHuanChuNum)
    TextView textViewCaiGouHuanChuNum;
    @BindView(R.id.textViewCaiGouHuanRuNum)
    TextView textViewCaiGouHuanRuNum;
    @BindView(R.id.listCaiGouKaiDan)
    MListview listCaiGouKaiDan;
    @BindView(R.id.editTextCaiGouKaiDanRemark)
    EditText editTextCaiGouKaiDanRemark;
    @BindView(R.id.textViewCaiGouKaiDanCloseAnAccount)
    TextView textViewCaiGouKaiDanCloseAnAccount;
    @BindView(R.id.relayoutCaiGouKaiDanCloseAnAccount)
    RelativeLayout relayoutCaiGouKaiDanCloseAnAccount;
    @BindView(R.id.textViewPayPrice)
    TextView textViewPayPrice;
    @BindView(R.id.textViewNum)
    TextView textViewNum;
    @BindView(R.id.buttonOk)
    Button buttonOk;
    @BindView(R.id.textViewSure)
    TextView textViewSure;
    @BindView(R.id.layoutClick)
    LinearLayout layoutClick;
    /**
     * Points at the latest created instance. It is reset to null when that instance is destroyed.
     */
    public static XiaBoTuiHuanActivity act = null;
    /**
     * The chosen supplier, set only by a 1029 result. buttonOk refuses to submit while
     * Utils.isObjectEmpty reports it empty, and addPurchase reads its id and name.
     */
    GongYingShangBean.DataBean gongYingShang = null;
    /**
     * The order lines, shared by reference with the adapter built in onCreate. Every later change
     * mutates this same list in place (clear, addAll, add, remove), so the adapter sees it without
     * being recreated.
     */
    ArrayList<GoodDetailPopBean> goodDetailPopBeans = new ArrayList<>();
    CaiGouTuiHuanShangPinAdapter caiGouTuiHuanShangPinAdapter = null;
    /**
     * The size line parsed from the most recent barcode scan, with inputValue 1.
     * setGoodDetailBeans matches it by colorid and id to bump the stored line. It is reset to null
     * on each successful lookup before parsing.
     */
    ColorSizeBean colorSizeBeanScan = null;
    /**
     * The settlement account from a 1014 result. buttonOk requires it and addPurchase reads its id
     * and bank name.
     */
    BankListBean.DataBean itemBank = null;
    /**
     * A scratch list refilled by each getGoodsId response. The goods bean gets its own list via
     * addAll, so clearing this one on the next scan leaves stored goods intact.
     */
    private ArrayList<ColorBean> arrayList = new ArrayList<>();
    private double needMoney = 0;//应付
    private double countPrice = 0;//总价
    private double inputMoney = 0;//输入的实付金额
    private int countNum = 0;//总数量
    /**
     * Equals countPrice minus inputMoney and is sent as nomoney. setRestore forces it back to
     * zero.
     */
    private double overdraftMoney = 0;//剩余


    /**
     * Only the two prices are filled in setLastPrice. huanRuPrice sums lines with positive
     * quantity; huanChuPrice sums lines with negative quantity and so is zero or negative.
     */
    private int huanChuNum = 0;
    private int huanRuNum = 0;
    private double huanChuPrice = 0;
    private double huanRuPrice = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caigoutuihuan);
        ButterKnife.bind(this);
        act = this;
        topTitle.setText("下拨退换");
        textViewEdit.setText("清除");
        textViewEdit.setVisibility(View.VISIBLE);
        textViewCaiGouKaiDanBusinessName.setText(sp.getString("adminName", ""));
        // Restores the draft saved on leaving. The key joins Utils.getCid and Utils.getSid, so
        // each pair keeps its own draft; an empty string means no draft and the list stays empty.
        String goodDetailPopBeansStr = sp.getString(Utils.getCid(mContext) + "_" + Utils.getSid(mContext) + "_caigoutuihuan", "");
        if (!TextUtils.isEmpty(goodDetailPopBeansStr)) {
            goodDetailPopBeans = gson.fromJson(goodDetailPopBeansStr, new TypeToken<ArrayList<GoodDetailPopBean>>() {
            }.getType());
        }
        // The adapter must be built after the possible reassignment above, because gson.fromJson
        // returns a new list object and the adapter keeps the reference it is given.
        caiGouTuiHuanShangPinAdapter = new CaiGouTuiHuanShangPinAdapter((Activity) mContext, goodDetailPopBeans);
        listCaiGouKaiDan.setAdapter(caiGouTuiHuanShangPinAdapter);
        // Passes 1024, the same value used as the request and previous code when the goods picker
        // is opened.
        caiGouTuiHuanShangPinAdapter.setPrevious(1024);
        editTextCaiGouKaiDanTruePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    try {
                        // Text such as "12.5" parses to 12.5. Text like "." or "-" throws, and
                        // inputMoney falls back to 0.
                        inputMoney = Double.parseDouble(s.toString());
                    } catch (NumberFormatException exception) {
                        exception.printStackTrace();
                        inputMoney = 0;
                    }
                    // The warning appears only for a positive total; with a zero or negative total
                    // any input passes silently. In both cases the typed amount is still kept.
                    if (countPrice > 0) {
                        if (inputMoney > countPrice) {
                            ToastUtil.showToastShortBottom(mContext, "输入的实付金额大于商品总额");
                        }
                    }
                } else {
                    inputMoney = 0;
                }
                // Recomputes on every edit, including the programmatic setText in setRestore, so
                // overdraftMoney follows the field.
                setLastPrice();
            }
        });
        // Totals are computed first, then setRestore writes countPrice into the paid field. Its
        // watcher sets inputMoney to that total, so the remaining amount starts at 0.
        setLastPrice();
        setRestore();
    }

    /**
     * Drops each goods entry whose size lines all have inputValue 0. The iterator's remove lets
     * the list shrink during the walk. Negative quantities count as filled: a goods with sizes at
     * 0, 0 and -1 stays, one with 0 and 0 goes.
     */
    private void removeEmptyColorAndSize() {
        for (Iterator<GoodDetailPopBean> iterator = goodDetailPopBeans.iterator(); iterator.hasNext(); ) {
            GoodDetailPopBean gc = iterator.next();
            ArrayList<ColorSizeBean> itemColorSize = new ArrayList<>();
            for (int i = 0; i < gc.colorBeans.size(); i++) {
                ColorBean colorBean = gc.colorBeans.get(i);
                for (ColorSizeBean colorSizeBean : colorBean.colorSizeBeans) {
                    if (colorSizeBean.inputValue != 0) {
                        itemColorSize.add(colorSizeBean);
                    }
                }
            }
            if (itemColorSize.size() <= 0) {
                iterator.remove();
            }
        }
    }

    /**
     * 扫描
     */
    private void goScan() {
        // Starts the camera scanner. The chain is scan result, then barcode lookup, then
        // getGoodsId for the full goods record, and only that last step changes the list.
        QrManager.getInstance().init(qrConfig).startScan((Activity) mContext, new QrManager.OnScanResultCallback() {
            @Override
            public void onScanSuccess(String s) {
                Utils.mLogError("==-->result" + s);
                if (!TextUtils.isEmpty(s)) {
                    // The barcode lookup passes Utils.getZSid, not the Utils.getSid used for the
                    // draft key.
                    CommUtils.getGoodsByBarcode(Utils.getToken(mContext), s, Utils.getZSid(mContext), new CallBack() {
                        @Override
                        public void SuccessOk(String result) {
                            if (!TextUtils.isEmpty(result)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    // A non-200 code shows the server's msg as a toast; a 200
                                    // without data does nothing.
                                    if (jsonObject.getInt("code") == 200) {
                                        if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                                            JSONObject object = jsonObject.getJSONObject("data");
                                            // goodsId stays 0 when the response has no id, and
                                            // getGoodsId is still called with 0.
                                            int goodsId = 0;
                                            if (object.has("id") && !object.isNull("id")) {
                                                goodsId = object.getInt("id");
                                            }
                                            ColorBean colorBean = new ColorBean();
                                            colorSizeBeanScan = null;
                                            if (object.has("goodsItem") && !object.isNull("goodsItem")) {
                                                JSONArray goodsItem = object.getJSONArray("goodsItem");
                                                colorSizeBeanScan = new ColorSizeBean();
                                                // Only the first goodsItem element is read. An empty
                                                // array makes getJSONObject(0) throw a
                                                // JSONException, which is caught below, so
                                                // getGoodsId is skipped.
                                                JSONObject object1 = goodsItem.getJSONObject(0);
                                                if (object1.has("id") && !object1.isNull("id")) {
                                                    colorSizeBeanScan.id = object1.getInt("id");
                                                }
                                                if (object1.has("colorid") && !object1.isNull("colorid")) {
                                                    colorBean.colorid = object1.getInt("colorid");
                                                    colorSizeBeanScan.colorid = object1.getInt("colorid");
                                                }
                                                if (object1.has("goodsid") && !object1.isNull("goodsid")) {
                                                    colorBean.goodsid = object1.getInt("goodsid");
                                                }
                                                if (object1.has("color") && !object1.isNull("color")) {
                                                    colorBean.color = object1.getString("color");
                                                    colorSizeBeanScan.color = object1.getString("color");
                                                }
                                                if (object1.has("size") && !object1.isNull("size")) {
                                                    colorSizeBeanScan.size = object1.getString("size");
                                                }
                                                if (object1.has("sizeid") && !object1.isNull("sizeid")) {
                                                    colorSizeBeanScan.sizeid = object1.getInt("sizeid");
                                                }
                                                if (object1.has("num") && !object1.isNull("num")) {
                                                    colorSizeBeanScan.kuCunNum = object1.getInt("num");
                                                }
                                                // Marks one scanned piece. The stored line is raised
                                                // by one in setGoodDetailBeans, not set to this
                                                // value.
                                                colorSizeBeanScan.inputValue = 1;
                                            }
                                            getGoodsId(goodsId);
                                        }
                                    } else {
                                        ToastUtil.showToastShortBottom(mContext, jsonObject.getString("msg"));
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void ErrorOk(String result) {
                            // Network errors are only logged; the list and totals stay as they
                            // were.
                            Utils.mLogError("==-->" + result);
                        }
                    });


                } else {
                    ToastUtil.showToastShortBottom(mContext, "没有商品");
                }
            }
        });
    }

    /**
     * Fetches the full goods record, builds one ColorBean per colour filled with the goodsItem
     * entries of the same colorid, then merges it into the list. Example: colours red 3 and blue 5
     * with items 3/S, 3/M and 5/S give red with S and M, and blue with S.
     */
    private void getGoodsId(int goodsId) {
        CommUtils.getGoodsId(Utils.getToken(mContext), goodsId, new CallBack() {
            @Override
            public void SuccessOk(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        GoodDetailPopBean goodDetailPopBean = null;
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("code") == 200) {
                            // Cleared on each 200 response so colours from an earlier scan don't
                            // leak into this goods.
                            arrayList.clear();
                            if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                                goodDetailPopBean = new GoodDetailPopBean();
                                JSONObject object = jsonObject.getJSONObject("data");
                                if (object.has("id") && !object.isNull("id")) {
                                    goodDetailPopBean.goodsId = object.getInt("id");
                                }
                                if (object.has("name") && !object.isNull("name")) {
                                    goodDetailPopBean.goodsName = object.getString("name");
                                }
                                if (object.has("goodsimg") && !object.isNull("goodsimg")) {
                                    goodDetailPopBean.goodsImg = object.getString("goodsimg");
                                }
                                if (object.has("lprice") && !object.isNull("lprice")) {
                                    goodDetailPopBean.lprice = object.getDouble("lprice");
                                }
                                if (object.has("cprice") && !object.isNull("cprice")) {
                                    goodDetailPopBean.cprice = object.getDouble("cprice");
                                }
                                if (object.has("goodscode") && !object.isNull("goodscode")) {
                                    goodDetailPopBean.goodsCode = object.getString("goodscode");
                                }
                                if (object.has("num") && !object.isNull("num")) {
                                    goodDetailPopBean.num = object.getInt("num");
                                }
                                if (object.has("colors") && !object.isNull("colors")) {
                                    JSONArray colors = object.getJSONArray("colors");
                                    if (colors.length() > 0) {
                                        for (int i = 0; i < colors.length(); i++) {
                                            ColorBean colorBean = new ColorBean();
                                            colorBean.colorSizeBeans = new ArrayList<>();
                                            JSONObject object1 = colors.getJSONObject(i);
                                            if (object1.has("colorid") && !object1.isNull("colorid")) {
                                                colorBean.colorid = object1.getInt("colorid");
                                            }
                                            if (object1.has("goodsid") && !object1.isNull("goodsid")) {
                                                colorBean.goodsid = object1.getInt("goodsid");
                                            }
                                            if (object1.has("color") && !object1.isNull("color")) {
                                                colorBean.color = object1.getString("color");
                                            }
                                            // The whole goodsItem array is walked once per colour.
                                            // An item without colorid gets colorid1 0 and so
                                            // matches only a colour whose colorid is 0.
                                            if (object.has("goodsItem") && !object.isNull("goodsItem")) {
                                                JSONArray goodsItem2 = object.getJSONArray("goodsItem");
                                                if (goodsItem2.length() > 0) {
                                                    for (int j = 0; j < goodsItem2.length(); j++) {
                                                        ColorSizeBean colorSizeBean = new ColorSizeBean();
                                                        JSONObject object2 = goodsItem2.getJSONObject(j);
                                                        int colorid1 = 0;
                                                        if (object2.has("colorid") && !object2.isNull("colorid")) {
                                                            colorid1 = object2.getInt("colorid");
                                                        }
                                                        if (colorBean.colorid == colorid1) {
                                                            if (object2.has("id") && !object2.isNull("id")) {
                                                                colorSizeBean.id = object2.getInt("id");
                                                            }
                                                            if (object2.has("color") && !object2.isNull("color")) {
                                                                colorSizeBean.color = object2.getString("color");
                                                            }
                                                            if (object2.has("size") && !object2.isNull("size")) {
                                                                colorSizeBean.size = object2.getString("size");
                                                            }
                                                            if (object2.has("sizeid") && !object2.isNull("sizeid")) {
                                                                colorSizeBean.sizeid = object2.getInt("sizeid");
                                                            }
                                                            if (object2.has("colorid") && !object2.isNull("colorid")) {
                                                                colorSizeBean.colorid = object2.getInt("colorid");
                                                            }
                                                            if (object2.has("num") && !object2.isNull("num")) {
                                                                colorSizeBean.kuCunNum = object2.getInt("num");
                                                            }
                                                            // Each size line inherits the goods-level cprice,
                                                            // which setLastPrice multiplies by inputValue.
                                                            colorSizeBean.cprice = goodDetailPopBean.cprice;
                                                            colorBean.colorSizeBeans.add(colorSizeBean);
                                                        }
                                                    }
                                                }
                                            }
                                            arrayList.add(colorBean);
                                        }
                                    }
                                    // Runs only when the response carries a colors key; a goods
                                    // without it is neither added nor counted.
                                    goodDetailPopBean.colorBeans = new ArrayList<>();
                                    goodDetailPopBean.colorBeans.addAll(arrayList);
                                    setGoodDetailBeans(goodDetailPopBean);
                                    // setGoodDetailBeans has already recomputed the totals.
                                    // setChooseNum runs last so handChooseNum includes the
                                    // quantity just added.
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
            public void ErrorOk(String result) {
            }
        });
    }

    //设置选择尺码的数量
    private void setChooseNum() {
        // Sums the signed quantities per goods into handChooseNum. Sizes at +2 and -1 give 1.
        if (null != goodDetailPopBeans && goodDetailPopBeans.size() > 0) {
            for (int i = 0; i < goodDetailPopBeans.size(); i++) {
                int num = 0;
                GoodDetailPopBean goodDetailPopBean = goodDetailPopBeans.get(i);
                ArrayList<ColorBean> colorBeans = goodDetailPopBean.colorBeans;
                for (int i1 = 0; i1 < colorBeans.size(); i1++) {
                    ColorBean colorBean = colorBeans.get(i1);
                    ArrayList<ColorSizeBean> colorSizeBeans = colorBean.colorSizeBeans;
                    for (int i2 = 0; i2 < colorSizeBeans.size(); i2++) {
                        ColorSizeBean colorSizeBean = colorSizeBeans.get(i2);
                        num = num + colorSizeBean.inputValue;
                    }
                }
                goodDetailPopBean.handChooseNum = num;
            }

        }
    }

    /**
     * Adds the fetched goods only when no entry shares its goodsId. Otherwise the existing entry
     * keeps its quantities and the fetched one is discarded. The entry with that goodsId then gets
     * its scanned size raised by one.
     */
    private void setGoodDetailBeans(GoodDetailPopBean goodDetailPopBean) {
        boolean isAdd = false;
        for (int i = 0; i < goodDetailPopBeans.size(); i++) {
            if (goodDetailPopBeans.get(i).goodsId == goodDetailPopBean.goodsId) {
                isAdd = true;
            }
        }
        if (!isAdd) {
            goodDetailPopBeans.add(goodDetailPopBean);
        }
        for (int i = 0; i < goodDetailPopBeans.size(); i++) {
            GoodDetailPopBean goodDetailPopBean1 = goodDetailPopBeans.get(i);
            if (goodDetailPopBean1.goodsId == goodDetailPopBean.goodsId) {
                ArrayList<ColorBean> colorBeans = goodDetailPopBean1.colorBeans;
                for (int j = 0; j < colorBeans.size(); j++) {
                    ColorBean colorBean = colorBeans.get(j);
                    // colorSizeBeanScan comes from the most recent scan. When that scan carried no
                    // size, nothing is incremented.
                    if (null != colorSizeBeanScan && colorBean.colorid == colorSizeBeanScan.colorid) {
                        ArrayList<ColorSizeBean> colorSizeBeans = colorBean.colorSizeBeans;
                        for (int k = 0; k < colorSizeBeans.size(); k++) {
                            ColorSizeBean colorSizeBean = colorSizeBeans.get(k);
                            // The size is matched by id inside the scanned colour. Scanning the
                            // same barcode three times raises inputValue from 0 to 3.
                            if (colorSizeBean.id == colorSizeBeanScan.id) {
                                colorSizeBean.inputValue = colorSizeBean.inputValue + 1;
                                ColorSizeBean colorSizeBean1 = goodDetailPopBeans.get(i).colorBeans.get(j).colorSizeBeans.get(k);
                                colorSizeBean1.inputValue = colorSizeBean.inputValue;
                            }
                        }
                    }

                }
            }
        }
        // The adapter refresh is skipped for an empty list; totals are still recomputed below.
        if (goodDetailPopBeans.size() > 0) {
            caiGouTuiHuanShangPinAdapter.notifyDataSetChanged();
        }
        setLastPrice();
        setRestore();
    }

    /**
     * Writing countPrice into the field fires the TextWatcher, which sets inputMoney to countPrice
     * and calls setLastPrice, so overdraftMoney comes out 0 and is zeroed here too. Example: a
     * total of 70.0 writes "70.0" and the remaining amount shows ¥0.0.
     */
    private void setRestore() {
        editTextCaiGouKaiDanTruePrice.setText(countPrice + "");
        overdraftMoney = 0;
        textViewCaiGouKaiDanDeitCurrentOrderMoney.setText("¥" + overdraftMoney);
    }

    /**
     * Recomputes every total from scratch out of goodDetailPopBeans. The fields are zeroed first
     * so repeated calls never accumulate.
     */
    private void setLastPrice() {
        countPrice = 0;
        countNum = 0;
        overdraftMoney = 0;
        needMoney = 0;
        huanChuNum = 0;
        huanRuNum = 0;
        huanChuPrice = 0;
        huanRuPrice = 0;
        if (goodDetailPopBeans.size() > 0) {
            for (int i = 0; i < goodDetailPopBeans.size(); i++) {
                ArrayList<ColorBean> colorBeans = goodDetailPopBeans.get(i).colorBeans;
                ArrayList<ColorSizeBean> itemColorSizeBeans = new ArrayList<>();
                for (int j = 0; j < colorBeans.size(); j++) {
                    ColorBean colorBean = colorBeans.get(j);

                    ArrayList<ColorSizeBean> colorSizeBeans = colorBean.colorSizeBeans;
                    for (int k = 0; k < colorSizeBeans.size(); k++) {
                        ColorSizeBean colorSizeBean = colorSizeBeans.get(k);
                        if (colorSizeBean.inputValue != 0) {
                            itemColorSizeBeans.add(colorSizeBean);
                        }
                    }
                }
                // Worked example: cprice 50 with inputValue 2 adds 100 to huanRuPrice, and cprice
                // 30 with inputValue -1 adds -30 to huanChuPrice. countPrice becomes 70 and
                // countNum 1.
                for (int l = 0; l < itemColorSizeBeans.size(); l++) {
                    ColorSizeBean colorSizeBean = itemColorSizeBeans.get(l);
                    if (colorSizeBean.inputValue != 0) {
                        countNum = countNum + colorSizeBean.inputValue;
                        if (colorSizeBean.inputValue > 0) {
                            huanRuPrice = huanRuPrice + colorSizeBean.cprice * colorSizeBean.inputValue;
                        } else {
                            huanChuPrice = huanChuPrice + colorSizeBean.cprice * colorSizeBean.inputValue;
                        }
                    }
                }

            }
        }
        countPrice = huanRuPrice + huanChuPrice;
        // Values use Java's default double-to-string form, so 70 shows as ¥70.0.
        textViewCaiGouKaiDanTradePrice.setText("¥" + countPrice);
        textViewCaiGouKaiDanTradeNum.setText(countNum + "");
        // With inputMoney 50 and countPrice 70, overdraftMoney and needMoney are both 20. With
        // inputMoney 90 they are -20.
        overdraftMoney = countPrice - inputMoney;
        needMoney = countPrice - inputMoney;
        textViewCaiGouKaiDanDeitCurrentOrderMoney.setText("¥" + overdraftMoney);
        textViewPayPrice.setText("¥" + countPrice);//应付
        textViewNum.setText(countNum + "件");
        textViewCaiGouHuanChuNum.setText("¥" + huanChuPrice);
        textViewCaiGouHuanRuNum.setText("¥" + huanRuPrice);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored, and only resultCode 1000 is handled. Each request code
        // below matches a screen this activity opens.
        if (null == data) {
            return;
        }
        if (resultCode == 1000) {
            if (requestCode == 1029) {
                // 1029 is the result of ChooseGongYingShangActivity; the totals are recomputed and
                // the paid field reset afterwards.
                gongYingShang = (GongYingShangBean.DataBean) data.getSerializableExtra("GongYingShang");
                textViewCaiGouKaiDanGongYingShang.setText(gongYingShang.getName() + "");
                textViewCaiGouKaiDanDeitGongYingShangMoney.setText(gongYingShang.getMoney() + "");
                setLastPrice();
                setRestore();
            } else if (requestCode == 1024) {//选择商品
                // The picker returns the whole list. It replaces the current contents in place so
                // the adapter keeps its reference, then goods with no nonzero size are dropped.
                goodDetailPopBeans.clear();
                goodDetailPopBeans.addAll((Collection<? extends GoodDetailPopBean>) data.getSerializableExtra("goodDetailPopBeans"));
                removeEmptyColorAndSize();
                caiGouTuiHuanShangPinAdapter.notifyDataSetChanged();
                setLastPrice();
                setRestore();
            } else if (requestCode == 1014) {
                // 1014 is the result of ChooseSexActivity opened for the settlement account. The
                // totals are not touched.
                itemBank = (BankListBean.DataBean) data.getSerializableExtra("bankBean");
                textViewCaiGouKaiDanCloseAnAccount.setText(itemBank.getBankname() + "");
            } else if (requestCode == 1023) {
                // 1023 is the result of goNextEditColorSize. The edited goods replaces any entry
                // with the same goodsId and moves to the end, or is only removed when isClear is
                // true.
                boolean isClear = data.getBooleanExtra("isClear", false);
                goodDetailPopBean = (GoodDetailPopBean) data.getSerializableExtra("goodDetailPopBean");
                if (!isClear) {
                    for (Iterator<GoodDetailPopBean> iterator = goodDetailPopBeans.iterator(); iterator.hasNext(); ) {
                        GoodDetailPopBean gc = iterator.next();
                        if (goodDetailPopBean.goodsId == gc.goodsId) {
                            iterator.remove();
                        }
                    }
                    goodDetailPopBeans.add(goodDetailPopBean);
                } else {
                    //清除
                    for (Iterator<GoodDetailPopBean> iterator = goodDetailPopBeans.iterator(); iterator.hasNext(); ) {
                        GoodDetailPopBean gc = iterator.next();
                        if (goodDetailPopBean.goodsId == gc.goodsId) {
                            iterator.remove();
                        }
                    }
                }
                // In both branches, goods left with no nonzero size are dropped before the totals
                // are recomputed.
                removeEmptyColorAndSize();
                caiGouTuiHuanShangPinAdapter.notifyDataSetChanged();
                setLastPrice();
                setRestore();
            }

        }


    }

    /**
     * 跳转编辑颜色尺码
     *
     * @param position
     */
    public void goNextEditColorSize(int position) {
        // Opens the colour/size editor for the goods at position, which must be a valid index into
        // goodDetailPopBeans. The result returns as request 1023.
        Intent intent = new Intent(mContext, ShangPinSetColorSizeActivity.class);
        GoodDetailPopBean goodDetailPopBean = goodDetailPopBeans.get(position);
        if (null != goodDetailPopBean) {
            intent.putExtra("goodDetailPopBean", goodDetailPopBean);
        }
        intent.putExtra("previous", 1025);
        startActivityForResult(intent, 1023);
    }


    /**
     * Holds the goods returned by the editor in the 1023 branch; its goodsId decides which entry
     * is replaced or removed.
     */
    GoodDetailPopBean goodDetailPopBean = null;

    @OnClick({R.id.layoutClick, R.id.buttonOk, R.id.textViewSure, R.id.textViewCancle, R.id.imgBack, R.id.relayoutCaiGouKaiDan, R.id.textViewCaiGouKaiDanGongYingShang, R.id.relayoutCaiGouKaiDanCloseAnAccount, R.id.textViewCaiGouKaiDanCloseAnAccount, R.id.textViewEdit, R.id.layoutCaiGouKaiDanChooseTrade, R.id.layoutCaiGouKaiDanScan})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.layoutClick:
            case R.id.textViewCancle:
            case R.id.imgBack://返回
                // Saves the list as the draft before finishing, so onCreate restores it next time.
                String save = gson.toJson(goodDetailPopBeans);
                sp.saveString(Utils.getCid(mContext) + "_" + Utils.getSid(mContext) + "_caigoutuihuan", save);
                finish();
                break;
            case R.id.relayoutCaiGouKaiDanCloseAnAccount://点击结算账户
            case R.id.textViewCaiGouKaiDanCloseAnAccount://点击结算账户
                // Opens the settlement account picker, whose result is read as request 1014.
                intent = new Intent(mContext, ChooseSexActivity.class);
                intent.putExtra("previous", 1014);
                startActivityForResult(intent, 1014);
                break;
            case R.id.textViewCaiGouKaiDanGongYingShang://供应商
            case R.id.relayoutCaiGouKaiDan://点击供应商
                Intent intent1 = new Intent(mContext, ChooseGongYingShangActivity.class);
                startActivityForResult(intent1, 1029);
                break;
            case R.id.textViewEdit://清除
                // After confirmation, the draft key is removed and the list emptied. setLastPrice
                // then brings every total to 0, and setRestore writes 0.0 into the paid field.
                new MDialog.Builder(mContext)
                        .setType(MDialog.DIALOGTYPE_CONFIRM)
                        .setMessage("确定清除？")
                        .setCancelStr("取消").setOKStr("确定")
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
                        })
                        .negativeListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).build().show();

                break;
            case R.id.layoutCaiGouKaiDanChooseTrade://添加商品
                intent = new Intent(mContext, AddShangPinActivity.class);
                // The current list is passed only when non-empty, so otherwise the picker starts
                // blank.
                if (goodDetailPopBeans.size() > 0) {
                    intent.putExtra("goodDetailPopBeans", goodDetailPopBeans);
                }
                intent.putExtra("previous", 1024);
                startActivityForResult(intent, 1024);
                break;
            case R.id.layoutCaiGouKaiDanScan:
                goScan();
                break;
            case R.id.buttonOk:
                // Checks run in the order supplier, account, goods; the first one missing shows a
                // toast and stops before any dialog.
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
                new MDialog.Builder(mContext)
                        .setType(MDialog.DIALOGTYPE_CONFIRM)
                        .setMessage("是否开单")
                        .setCancelStr("取消").setOKStr("确定")
                        .setCancelTextColor(mContext.getResources().getColor(R.color.a999999))
                        .setOKTextColor(mContext.getResources().getColor(R.color.a999999))
                        .setMsgTextColor(mContext.getResources().getColor(R.color.black))
                        .positiveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                addPurchase();
                            }
                        }).negativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).build().show();
                break;
        }
    }

    //提交商品
    private void addPurchase() {
        // Shows the progress dialog, which both network callbacks close.
        mPDialog.showDialog();
        String remark = "";
        if (!TextUtils.isEmpty(editTextCaiGouKaiDanRemark.getText())) {
            remark = editTextCaiGouKaiDanRemark.getText().toString();
        }
        // Builds one entry per goods. Each lists only sizes with a nonzero quantity and keeps the
        // sign, so lines going out are sent with negative quantity. A goods whose sizes are all 0
        // is still sent, with an empty goodsItem.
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
                ArrayList<ColorSizeBean> colorSizeBeans = colorBean.colorSizeBeans;
                for (int k = 0; k < colorSizeBeans.size(); k++) {
                    if (colorSizeBeans.get(k).inputValue == 0) continue;
                    GoodItemToJsonBean goodItemToJsonBean = new GoodItemToJsonBean();
                    goodItemToJsonBean.goodsid = pgoodsJsonBean.goodsid;
                    goodItemToJsonBean.colorid = colorSizeBeans.get(k).colorid;
                    goodItemToJsonBean.color = colorSizeBeans.get(k).color;
                    goodItemToJsonBean.sizeid = colorSizeBeans.get(k).sizeid;
                    goodItemToJsonBean.size = colorSizeBeans.get(k).size;
                    goodItemToJsonBean.quantity = colorSizeBeans.get(k).inputValue;
                    goodItemToJsonBean.cprice = colorSizeBeans.get(k).cprice;
                    pgoodsJsonBean.goodsItem.add(goodItemToJsonBean);
                }
            }
            pgoodsJsonBeans.add(pgoodsJsonBean);
        }
        // money, nomoney and paymoney come from the latest setLastPrice and watcher run, so they
        // match what the screen shows.
        CaiGouXiaBoBean caiGouXiaBoBean = new CaiGouXiaBoBean();
        caiGouXiaBoBean.cid = Utils.getCid(mContext);
        // sid uses Utils.getZSid, while the draft key uses Utils.getSid.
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
        // Every order posted from this screen carries status "4".
        caiGouXiaBoBean.status = "4";
        caiGouXiaBoBean.total = countNum;
        Utils.mLogError("==-->1 " + gson.toJson(caiGouXiaBoBean));

        CommUtils.addPurchase(Utils.getToken(mContext), gson.toJson(caiGouXiaBoBean), new CallBack() {
            @Override
            public void SuccessOk(String result) {
                mPDialog.closeDialog();
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("code") == 200) {
                            // purchaseId stays 0 when the response lacks it, and 0 is still passed
                            // to the detail screen.
                            int purchaseId = 0;
                            if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                                JSONObject object = jsonObject.getJSONObject("data");
                                if (object.has("purchaseId") && !object.isNull("purchaseId")) {
                                    purchaseId = object.getInt("purchaseId");
                                }
                            }
                            // The draft is discarded only after a 200 response. A failure keeps
                            // both the in-memory list and the stored draft.
                            sp.removeData(Utils.getCid(mContext) + "_" + Utils.getSid(mContext) + "_caigoutuihuan");

                            Intent intent = new Intent(mContext, CaiGouHistoryDetailActivity.class);
                            intent.putExtra("id", purchaseId);
                            intent.putExtra("previous", 1031);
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
            public void ErrorOk(String result) {
                mPDialog.closeDialog();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears act only if it still points to this instance, so a newer instance's reference
        // isn't wiped.
        if (act == this) {
            act = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key saves the draft the same way as the back button, then finishes. Other keys
        // fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            String save = gson.toJson(goodDetailPopBeans);
            sp.saveString(Utils.getCid(mContext) + "_" + Utils.getSid(mContext) + "_caigoutuihuan", save);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
