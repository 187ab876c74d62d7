/*
 * Builds two stock documents on one screen: a purchase order from a supplier and a transfer slip
 * to another shop. Each is held as a list of goods with per-colour, per-size quantities. Both
 * lists are restored from shared preferences when the screen opens, grow through barcode scans or
 * chooser screens whose answers arrive in onActivityResult, and are saved again on back or cancel.
 * Every change recomputes totals through setLastPrice or setLastPriceXiaBo. goOrder validates and
 * confirms before addPurchase or addTransferSlip posts JSON to the server, and the isCaiGouKaiDan
 * flag decides which list every shared control acts on.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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

import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.dcloud.H5E9B6619.Bean.BankListBean;
import io.dcloud.H5E9B6619.Bean.CaiGouXiaBoBean;
import io.dcloud.H5E9B6619.Bean.ColorBean;
import io.dcloud.H5E9B6619.Bean.ColorSizeBean;
import io.dcloud.H5E9B6619.Bean.GongYingShangBean;
import io.dcloud.H5E9B6619.Bean.GoodDetailPopBean;
import io.dcloud.H5E9B6619.Bean.GoodItemToJsonBean;
import io.dcloud.H5E9B6619.Bean.GoodItemToJsonXiaBo;
import io.dcloud.H5E9B6619.Bean.GoodsJsonBean;
import io.dcloud.H5E9B6619.Bean.PgoodsJsonBean;
import io.dcloud.H5E9B6619.Bean.ShopBean;
import io.dcloud.H5E9B6619.Bean.XiaBoKaiDanBean;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.adapter.CaiGouXiaBoShangPinAdapter;
import io.dcloud.H5E9B6619.adapter.XiaBoKaiDanShangPinAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.mvp.caiGouLishi.Contract.CaiGouContract;
import io.dcloud.H5E9B6619.mvp.caiGouLishi.Presenter.CaiGouPresenter;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.SoftKeyBoardListener;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.MDialog;
import io.dcloud.H5E9B6619.view.MListview;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the presenter view callbacks with empty bodies; every network call here goes straight
 * through CommUtils with its own callback.
 */
public class CaiGouXiaBoActivity extends BaseActivity<CaiGouPresenter> implements CaiGouContract.CaiGouView {
    /**
     * Static handle to the instance most recently prepared by initView.
     */
    public static CaiGouXiaBoActivity act;

    @BindView(R.id.topTitle)
    TextView topTitle;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.imgRightClose)
    ImageView imgRightClose;
    @BindView(R.id.relayoutBack)
    RelativeLayout relayoutBack;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.caiGouKaiDan)
    TextView caiGouKaiDan;
    @BindView(R.id.caiGouKaiDanLine)
    View caiGouKaiDanLine;
    @BindView(R.id.xiaBoKaiDan)
    TextView xiaBoKaiDan;
    @BindView(R.id.xiaBoKaiDanLine)
    View xiaBoKaiDanLine;
    @BindView(R.id.layoutTopTabChoose)
    LinearLayout layoutTopTabChoose;
    @BindView(R.id.textViewCaiGouKaiDanBusinessName)
    TextView textViewCaiGouKaiDanBusinessName;
    @BindView(R.id.layoutCaiGouKaiDanScan)
    LinearLayout layoutCaiGouKaiDanScan;
    @BindView(R.id.listCaiGouKaiDan)
    MListview listCaiGouKaiDan;
    @BindView(R.id.relayoutCaiGouKaiDan)
    RelativeLayout relayoutCaiGouKaiDan;
    @BindView(R.id.textViewCaiGouKaiDanGongYingShang)
    TextView textViewCaiGouKaiDanGongYingShang;
    @BindView(R.id.textViewCaiGouKaiDanDeitGongYingShangMoney)
    TextView textViewCaiGouKaiDanDeitGongYingShangMoney;
    @BindView(R.id.textViewCaiGouKaiDanDeitCurrentOrderMoney)
    TextView textViewCaiGouKaiDanDeitCurrentOrderMoney;
    @BindView(R.id.editTextCaiGouKaiDanRemark)
    EditText editTextCaiGouKaiDanRemark;
    @BindView(R.id.textViewCaiGouKaiDanTradePrice)
    TextView textViewCaiGouKaiDanTradePrice;
    @BindView(R.id.textViewCaiGouKaiDanTradeNum)
    TextView textViewCaiGouKaiDanTradeNum;
    @BindView(R.id.layoutCaiGouKaiDanChooseTrade)
    LinearLayout layoutCaiGouKaiDanChooseTrade;
    @BindView(R.id.relayoutCaiGouKaiDanCloseAnAccount)
    RelativeLayout relayoutCaiGouKaiDanCloseAnAccount;
    @BindView(R.id.textViewCaiGouKaiDanCloseAnAccount)
    TextView textViewCaiGouKaiDanCloseAnAccount;
    @BindView(R.id.textViewXiaBoKaiDanChooseCommodity)
    LinearLayout textViewXiaBoKaiDanChooseCommodity;
    @BindView(R.id.textViewXiaBoKaiDanScan)
    LinearLayout textViewXiaBoKaiDanScan;
    @BindView(R.id.textViewXiaBoKaiDanBusinessName)
    TextView textViewXiaBoKaiDanBusinessName;
    @BindView(R.id.listXiaBoKaiDan)
    MListview listXiaBoKaiDan;
    @BindView(R.id.textViewXiaBoKaiDanShop)
    TextView textViewXiaBoKaiDanShop;
    @BindView(R.id.relayoutXiaBoKaiDanShop)
    RelativeLayout relayoutXiaBoKaiDanShop;
    @BindView(R.id.textViewXiaBoKaiDanAssessingOfficer)
    TextView textViewXiaBoKaiDanAssessingOfficer;
    @BindView(R.id.relayoutXiaBoKaiDanAssessingOfficer)
    RelativeLayout relayoutXiaBoKaiDanAssessingOfficer;
    @BindView(R.id.editTextXiaBoKaiDanRemark)
    EditText editTextXiaBoKaiDanRemark;
    @BindView(R.id.textViewCancle)
    TextView textViewCancle;
    @BindView(R.id.textViewSure)
    TextView textViewSure;
    @BindView(R.id.buttonOk)
    Button buttonOk;
    @BindView(R.id.buttonOkAndPrint)
    Button buttonOkAndPrint;

    /**
     * Looked up with findViewById in initView rather than bound; these wrap the purchase and
     * transfer sections that setTopIconShow shows or hides.
     */
    LinearLayout bossCaiGouKaiDan, bossXiaBoKaiDan;

    @BindView(R.id.editTextCaiGouKaiDanTruePrice)
    EditText editTextCaiGouKaiDanTruePrice;
    @BindView(R.id.layoutClick)
    LinearLayout layoutClick;
    @BindView(R.id.relayoutBottom)
    RelativeLayout relayoutBottom;
    @BindView(R.id.textViewPayPrice)
    TextView textViewPayPrice;

    /**
     * Supplier for the purchase order. It is first taken from the launching intent, then replaced
     * by the first entry of the supplier list response or by the choice returned under request
     * code 1015. goOrder refuses a purchase while it is empty.
     */
    GongYingShangBean.DataBean gongYingShang = null;

    /**
     * Purchase draft and transfer draft. The adapters built in initView hold these exact list
     * objects, so later code changes them in place (clear, addAll, add, iterator remove) and then
     * notifies the adapter, instead of assigning new lists.
     */
    ArrayList<GoodDetailPopBean> goodDetailPopBeans = new ArrayList<>();
    ArrayList<GoodDetailPopBean> goodDetailPopBeansXiaBo = new ArrayList<>();

    CaiGouXiaBoShangPinAdapter caiGouXiaBoShangPinAdapter = null;
    XiaBoKaiDanShangPinAdapter XiaBoKaiDanShangPinAdapter = null;

    /**
     * Last goods entry returned by the colour and size editor under request 1023 or 1025.
     */
    GoodDetailPopBean goodDetailPopBean = null;


    /**
     * Scanner settings built once in initView and reused by every goScan call.
     */
    QrConfig qrConfig = null;

    /**
     * Scratch list of colours filled while parsing a goods response in getGoodsId. It is cleared
     * at the start of each successful parse, and its items are copied into a new list before being
     * attached to the goods.
     */
    private ArrayList<ColorBean> arrayList = new ArrayList<>();
    /**
     * The single size variant decoded from the last barcode lookup. setGoodDetailBeans matches on
     * its colorid and id to decide which quantity to raise, so goScan must set it before
     * getGoodsId runs.
     */
    ColorSizeBean colorSizeBeanScan = null;
    /**
     * Amount paid, parsed from the paid field by the watcher; 0 when the field is empty or not a
     * number.
     */
    private double inputMoney = 0;
    /**
     * Bank or account used for payment; defaults to the first entry from getBankList and is
     * replaced by the request 1014 result.
     */
    BankListBean.DataBean itemBank = null;
    private double needMoney = 0;
    /**
     * Purchase total (quantity times cprice) and total pieces, both rebuilt from zero by
     * setLastPrice.
     */
    private double countPrice = 0;
    private int countNum = 0;
    /**
     * Unpaid part of the purchase, countPrice minus inputMoney, sent as nomoney. Example: total
     * 300.0 and paid 250.0 give 50.0.
     */
    private double overdraftMoney;


    @Override
    public void setTitle() {
        // The screen title reads as transfer, matching the mode initView forces.
        topTitle.setText("下拨");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and registers this screen in the application-wide activity
        // list.
        ButterKnife.bind(this);
        BaseApplication.activityList.add(this);
    }

    /**
     * Prepares the screen in a fixed order. It resolves the section views, applies the intent
     * supplier, forces transfer mode and configures the scanner. It then restores both drafts,
     * attaches the adapters and the paid-amount watcher, and recomputes totals. Last, it starts
     * the supplier and bank requests, whose results arrive later.
     */
    @Override
    public void initView() {
        act = this;

        //ChooseUpOrDown
        bossCaiGouKaiDan = (LinearLayout) findViewById(R.id.bossCaiGouKaiDan);
        bossXiaBoKaiDan = (LinearLayout) findViewById(R.id.bossXiaBoKaiDan);


        // Optional extra; when it is absent the supplier label stays blank until the supplier list
        // response arrives.
        gongYingShang = (GongYingShangBean.DataBean) getIntent().getSerializableExtra("GongYingShang");

        if (!Utils.isObjectEmpty(gongYingShang)) {
            textViewCaiGouKaiDanGongYingShang.setText("" + gongYingShang.getName());
            textViewCaiGouKaiDanDeitGongYingShangMoney.setText("" + gongYingShang.getMoney());

        }


        setLastPrice();
        setRestore();


        // The tab row is hidden and the mode fixed to transfer, so setTopIconShow shows only the
        // transfer section and labels both buttons for transfer.
        layoutTopTabChoose.setVisibility(View.GONE);//IsShowTabTop
        isCaiGouKaiDan = false;//IsCaiGouKaiDan
        setTopIconShow();


        // Barcode scanner options handed to the scanner library each time goScan starts a scan.
        qrConfig = new QrConfig.Builder()
                .setDesText(getResources().getString(R.string.tips_scan_code)) //扫描框下文字
                .setShowDes(true)                   //是否显示扫描框下面文字
                .setShowLight(true)                 //显示手电筒按钮
                .setShowTitle(true)                 //显示Title
                .setShowAlbum(true)                 //显示从相册选择按钮
                .setNeedCrop(false)                  //是否开启裁剪
                .setCornerColor(Color.parseColor("#E42E30"))     //设置扫描框颜色
                .setLineColor(Color.parseColor("#E42E30"))            //设置扫描线颜色
                .setLineSpeed(3000)                 //设置扫描线速度
                .setScanType(3)             //设置扫码类型
                .setScanViewType(1)  //设置扫描框类型
                .setCustombarcodeformat(13)
                .setPlaySound(true)                        //是否扫描成功后bi~的声音
                .setIsOnlyCenter(true)                     //是否只识别框中区域
                .setTitleText("扫描")                     //设置Tilte文字
                .setTitleBackgroudColor(Color.parseColor("#262020")) //设置状态栏颜色
                .setTitleTextColor(Color.WHITE)            //设置Title文字颜色
                .setShowZoom(true)                       //是否手动调整焦距
                .setAutoZoom(true)                       //是否自动调整焦距
                .setScreenOrientation(1)//设置屏幕方向
                .create();//生成二维码参数配置类
        // The header action becomes a clear button; onViewClicked empties the draft of the current
        // mode after the user confirms.
        textViewEdit.setText("清除");
        textViewEdit.setVisibility(View.VISIBLE);
        textViewCaiGouKaiDanBusinessName.setText(Utils.getAdminName(mContext));
        textViewXiaBoKaiDanBusinessName.setText(Utils.getAdminName(mContext));

        // Drafts are stored as Gson JSON of the goods list under one key per company id, shop id
        // and mode. A missing or empty value leaves the empty list in place.
        String strCaiGou = sp.getString(Utils.getCid(mContext) + "_" + Utils.getSid(mContext) + "_caigou", "");
        if (!TextUtils.isEmpty(strCaiGou)) {
            goodDetailPopBeans = gson.fromJson(strCaiGou, new TypeToken<ArrayList<GoodDetailPopBean>>() {
            }.getType());
        }
        String strXiaBo = sp.getString(Utils.getCid(mContext) + "_" + Utils.getSid(mContext) + "_xiabo", "");
        if (!TextUtils.isEmpty(strXiaBo)) {
            Log.d("下拨单", "----------------------------------------------------------------------");
            Log.d("下拨单", gson.toJson(strXiaBo));
            Log.d("下拨单", "----------------------------------------------------------------------");
            goodDetailPopBeansXiaBo = gson.fromJson(strXiaBo, new TypeToken<ArrayList<GoodDetailPopBean>>() {
            }.getType());
        }

        // The adapters must be created after the drafts are restored. The gson calls above replace
        // the list fields, and an adapter built earlier would keep showing the old empty lists.
        caiGouXiaBoShangPinAdapter = new CaiGouXiaBoShangPinAdapter((Activity) mContext, goodDetailPopBeans);
        listCaiGouKaiDan.setAdapter(caiGouXiaBoShangPinAdapter);
        XiaBoKaiDanShangPinAdapter = new XiaBoKaiDanShangPinAdapter((Activity) mContext, goodDetailPopBeansXiaBo);
        listXiaBoKaiDan.setAdapter(XiaBoKaiDanShangPinAdapter);

        // Watches the paid field so that any typed payment immediately updates inputMoney and the
        // debt label.
        editTextCaiGouKaiDanTruePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Parses the typed amount and recomputes the debt. Example with a total of 300.0:
                // typing 250 sets inputMoney to 250.0 and setLastPrice shows 50.0 owed. Typing 350
                // shows a warning toast and a debt of -50.0. Clearing the field sets 0, so all
                // 300.0 is owed.
                if (!TextUtils.isEmpty(s)) {
                    try {
                        inputMoney = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        inputMoney = 0;
                    }

                    if (countPrice > 0) {//当有数据才判断：实付金额 是否大于 总金额
                        if (inputMoney > countPrice) {
                            ToastUtil.showToastShortBottom(mContext, "输入的实付金额大于商品总额");
                        }
                    }
                } else {
                    inputMoney = 0;
                }
                setLastPrice();
            }
        });
        // These repeat the calls at the top of initView on purpose. The earlier ones ran on the
        // still-empty lists and before the TextWatcher existed, so only this setRestore syncs
        // inputMoney to the restored total, and only this setLastPriceXiaBo counts the restored
        // transfer draft.
        setLastPrice();
        setRestore();
        setLastPriceXiaBo();


        //监听键盘
        SoftKeyBoardListener.setListener((Activity) mContext, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                relayoutBottom.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                relayoutBottom.setVisibility(View.VISIBLE);
            }
        });

        // Both requests run asynchronously. When their lists are non-empty, the responses
        // overwrite the supplier and bank with the first entries, even if the intent already
        // supplied a supplier.
        getSupplierList();
        getBankList();
    }


    /**
     * True means purchase mode and false means transfer mode. initView overrides the initializer
     * with false, and every total, scan, submit, save and clear branches on this flag.
     */
    private boolean isCaiGouKaiDan = true;//真 采购 假 下拨

    /**
     * Switches the button labels and visible section to the current mode, then recomputes that
     * mode's totals so the shared labels show the right numbers.
     */
    private void setTopIconShow() {
        if (isCaiGouKaiDan) {
            buttonOk.setText("采购");
            buttonOkAndPrint.setText("采购并打印");
            bossCaiGouKaiDan.setVisibility(View.VISIBLE);
            caiGouKaiDanLine.setVisibility(View.VISIBLE);
            bossXiaBoKaiDan.setVisibility(View.GONE);
            xiaBoKaiDanLine.setVisibility(View.GONE);
            setLastPrice();
        } else {
            buttonOk.setText("下拨");
            buttonOkAndPrint.setText("下拨并打印");
            bossCaiGouKaiDan.setVisibility(View.GONE);
            caiGouKaiDanLine.setVisibility(View.GONE);
            bossXiaBoKaiDan.setVisibility(View.VISIBLE);
            xiaBoKaiDanLine.setVisibility(View.VISIBLE);
            setLastPriceXiaBo();
        }
    }

    /**
     * Latest parsed supplier list response.
     */
    GongYingShangBean gongYingShangBean = null;

    /**
     * 供应商
     */
    private void getSupplierList() {
        // On success only the supplier name label is updated; the debt label keeps whatever the
        // intent supplier set. The error callback closes the progress dialog.
        CommUtils.getSupplierList(Utils.getToken(mContext), Utils.getCid(mContext), Utils.getZSid(mContext), 1, 1, 1, "", "", new CallBack() {
            @Override
            public void SuccessOk(String params) {
                if (!TextUtils.isEmpty(params)) {
                    gongYingShangBean = gson.fromJson(params, GongYingShangBean.class);
                    if (gongYingShangBean != null && gongYingShangBean.getData() != null && gongYingShangBean.getData().size() > 0) {
                        gongYingShang = gongYingShangBean.getData().get(0);
                        textViewCaiGouKaiDanGongYingShang.setText("" + gongYingShang.getName());
                    }
                }
            }

            @Override
            public void ErrorOk(String params) {
                mPDialog.closeDialog();
            }
        });
    }

    private void getBankList() {
        // Picks the first bank or account as the default. Failures are ignored, and itemBank keeps
        // its current value.
        CommUtils.getBankList(Utils.getToken(mContext), Utils.getCid(mContext), Utils.getZSid(mContext), 1, 1, new CallBack() {
            @Override
            public void SuccessOk(String params) {
                if (!TextUtils.isEmpty(params)) {
                    BankListBean bankBean = gson.fromJson(params, BankListBean.class);
                    if (bankBean != null && bankBean.getData() != null && bankBean.getData().size() > 0) {
                        itemBank = bankBean.getData().get(0);
                        textViewCaiGouKaiDanCloseAnAccount.setText(itemBank.getBankname());
                    }
                }
            }

            @Override
            public void ErrorOk(String params) {

            }
        });
    }





    /**
     * Transfer-mode totals rebuilt by setLastPriceXiaBo; countNumXiaBo is also the total quantity
     * sent with the transfer slip.
     */
    private double needMoneyXiaBo = 0;
    private double countPriceXiaBo = 0;
    private int countNumXiaBo = 0;

    /**
     * Opens the colour and size editor for the purchase entry at pos, with request and previous
     * code 1023. The edited entry comes back through onActivityResult, which swaps it into the
     * list. pos must be a valid index into goodDetailPopBeans.
     */
    public void goNextEditColorSize(int pos) {
        Intent intent = new Intent(mContext, ShangPinSetColorSizeActivity.class);
        GoodDetailPopBean goodDetailPopBean = goodDetailPopBeans.get(pos);
        Log.d("采购下拨", new Gson().toJson(goodDetailPopBean));
        if (goodDetailPopBean != null) {
            intent.putExtra("goodDetailPopBean", goodDetailPopBean);
        }
        intent.putExtra("previous", 1023);
        startActivityForResult(intent, 1023);
    }

    /**
     * Transfer counterpart of goNextEditColorSize, using code 1025 and the transfer draft.
     */
    public void goNextEditColorSizeXiaBoKaiDan(int pos) {
        Intent intent = new Intent(mContext, ShangPinSetColorSizeActivity.class);
        GoodDetailPopBean goodDetailPopBean = goodDetailPopBeansXiaBo.get(pos);
        if (goodDetailPopBean != null) {
            intent.putExtra("goodDetailPopBean", goodDetailPopBean);
        }
        intent.putExtra("previous", 1025);
        startActivityForResult(intent, 1025);
    }


    /**
     * Resets the paid amount to the full purchase total. Writing countPrice into the paid field
     * fires the watcher, which sets inputMoney to that total and reruns setLastPrice, so the debt
     * becomes 0. The label is then forced to ¥0.0 as well. Example: a total of 180.0 writes
     * "180.0", inputMoney becomes 180.0 and the debt 0.0. Callers run this after every purchase
     * list change, so any payment typed earlier is discarded.
     */
    private void setRestore() {
        editTextCaiGouKaiDanTruePrice.setText("" + countPrice);
        overdraftMoney = 0;
        textViewCaiGouKaiDanDeitCurrentOrderMoney.setText("¥" + overdraftMoney);

    }

    /**
     * Walks goods, colours and sizes, adding quantity times the size's cprice and the quantity for
     * every non-zero size. Example: sizes with 2 at 50.0 and 1 at 80.0 give 180.0 and 3 pieces,
     * and with 100 paid the debt is 80.0. The bottom label shows the money total in purchase mode.
     * In transfer mode it shows the transfer piece count instead, taking countNumXiaBo from the
     * last setLastPriceXiaBo run.
     */
    private void setLastPrice() {
        countPrice = 0;
        countNum = 0;
        overdraftMoney = 0;
        needMoney = 0;
        if (goodDetailPopBeans.size() > 0) {
            for (int i = 0; i < goodDetailPopBeans.size(); i++) {
                ArrayList<ColorBean> colorBeansTemp = goodDetailPopBeans.get(i).colorBeans;
                for (int j = 0; j < colorBeansTemp.size(); j++) {
                    ArrayList<ColorSizeBean> colorSizeBeansTemp = colorBeansTemp.get(j).colorSizeBeans;
                    for (int k = 0; k < colorSizeBeansTemp.size(); k++) {
                        if (colorSizeBeansTemp.get(k).inputValue != 0) {
                            countPrice += colorSizeBeansTemp.get(k).inputValue * colorSizeBeansTemp.get(k).cprice;
                            countNum += colorSizeBeansTemp.get(k).inputValue;
                        }

                    }
                }
            }
        }

        textViewCaiGouKaiDanTradePrice.setText("¥" + countPrice);
        textViewCaiGouKaiDanTradeNum.setText("" + countNum);
        overdraftMoney = countPrice - inputMoney;
        needMoney = countPrice - inputMoney;

        textViewCaiGouKaiDanDeitCurrentOrderMoney.setText("¥" + overdraftMoney);
        textViewPayPrice.setText("实收合计：¥" + countPrice);


        if (isCaiGouKaiDan)
            textViewPayPrice.setText("实收合计：¥" + countPrice);
        else
            textViewPayPrice.setText("下拨数量：" + countNumXiaBo);
    }

    /**
     * Same walk over the transfer draft, but priced with each size's lprice. It writes into the
     * same price and count labels that setLastPrice uses, so those labels show whichever mode was
     * computed last. Example: 4 pieces at lprice 25.0 give 100.0, and the bottom label reads 4
     * pieces in transfer mode.
     */
    private void setLastPriceXiaBo() {
        countPriceXiaBo = 0;
        countNumXiaBo = 0;
        needMoneyXiaBo = 0;
        if (goodDetailPopBeansXiaBo.size() > 0) {
            for (int i = 0; i < goodDetailPopBeansXiaBo.size(); i++) {
                ArrayList<ColorBean> colorBeansTemp = goodDetailPopBeansXiaBo.get(i).colorBeans;
                for (int j = 0; j < colorBeansTemp.size(); j++) {
                    ArrayList<ColorSizeBean> colorSizeBeansTemp = colorBeansTemp.get(j).colorSizeBeans;
                    for (int k = 0; k < colorSizeBeansTemp.size(); k++) {
                        if (colorSizeBeansTemp.get(k).inputValue != 0) {
                            countPriceXiaBo += colorSizeBeansTemp.get(k).inputValue * colorSizeBeansTemp.get(k).lprice;
                            countNumXiaBo += colorSizeBeansTemp.get(k).inputValue;
                        }
                    }
                }
            }
        }

        textViewCaiGouKaiDanTradePrice.setText("¥" + countPriceXiaBo);
        textViewCaiGouKaiDanTradeNum.setText("" + countNumXiaBo);
        textViewPayPrice.setText("下拨数量：" + countNumXiaBo);


        if (isCaiGouKaiDan)
            textViewPayPrice.setText("实收合计：¥" + countPrice);
        else
            textViewPayPrice.setText("下拨数量：" + countNumXiaBo);
    }


    /**
     * 添加商品后重新设置下，刚才选择了的数量
     */
    private void setChooseNum() {
        // Stores in each purchase entry's handChooseNum the sum of all its size quantities, zeros
        // included; for example, sizes of 2, 0 and 3 give 5.
        if (goodDetailPopBeans != null) {
            if (goodDetailPopBeans.size() > 0) {
                for (int i = 0; i < goodDetailPopBeans.size(); i++) {
                    int allTempNum = 0;
                    GoodDetailPopBean goodDetailPopBean = goodDetailPopBeans.get(i);
                    ArrayList<ColorBean> colorBeansTemp = goodDetailPopBean.colorBeans;
                    for (int j = 0; j < colorBeansTemp.size(); j++) {
                        ArrayList<ColorSizeBean> colorSizeBeansTemp = colorBeansTemp.get(j).colorSizeBeans;
                        for (int k = 0; k < colorSizeBeansTemp.size(); k++) {
                            allTempNum += colorSizeBeansTemp.get(k).inputValue;
                        }
                    }
                    goodDetailPopBean.handChooseNum = allTempNum;
                }
            }
        }
    }

    /**
     * Same per-entry quantity sum for the transfer draft.
     */
    private void setChooseNumXiaBo() {
        if (goodDetailPopBeansXiaBo != null) {
            if (goodDetailPopBeansXiaBo.size() > 0) {
                for (int i = 0; i < goodDetailPopBeansXiaBo.size(); i++) {
                    int allTempNum = 0;
                    GoodDetailPopBean goodDetailPopBean = goodDetailPopBeansXiaBo.get(i);
                    goodDetailPopBean.handChooseNum = 0;
                    ArrayList<ColorBean> colorBeansTemp = goodDetailPopBean.colorBeans;
                    for (int j = 0; j < colorBeansTemp.size(); j++) {
                        ArrayList<ColorSizeBean> colorSizeBeansTemp = colorBeansTemp.get(j).colorSizeBeans;
                        for (int k = 0; k < colorSizeBeansTemp.size(); k++) {
                            allTempNum += colorSizeBeansTemp.get(k).inputValue;
                        }
                    }
                    goodDetailPopBean.handChooseNum = allTempNum;
                }
            }
        }
    }


    /**
     * 根据商品ID获取商品信息
     */
    private void getGoodsId(int id) {
        // Loads a goods record by id and turns it into a GoodDetailPopBean with its colours and
        // their sizes. It then hands the bean to setGoodDetailBeans, which raises the scanned
        // size. Non-200 codes, missing data and JSON errors leave both lists untouched.
        CommUtils.getGoodsId(Utils.getToken(mContext), id, new CallBack() {
            @Override
            public void SuccessOk(String params) {
                if (!TextUtils.isEmpty(params)) {
                    JSONObject jsonObjectRoot = null;
                    try {
                        jsonObjectRoot = new JSONObject(params);
                        if (jsonObjectRoot.getInt("code") == 200) {//正确执行
                            arrayList.clear();
                            if (jsonObjectRoot.has("data") && !jsonObjectRoot.isNull("data")) {
                                JSONObject jsonObject = jsonObjectRoot.getJSONObject("data");
                                GoodDetailPopBean goodDetailPopBeanTemp = new GoodDetailPopBean();
                                if (jsonObject.has("id") && !jsonObject.isNull("id")) {
                                    goodDetailPopBeanTemp.goodsId = jsonObject.getInt("id");
                                }
                                if (jsonObject.has("name") && !jsonObject.isNull("name")) {
                                    goodDetailPopBeanTemp.goodsName = jsonObject.getString("name");
                                }
                                if (jsonObject.has("goodsimg") && !jsonObject.isNull("goodsimg")) {
                                    goodDetailPopBeanTemp.goodsImg = jsonObject.getString("goodsimg");
                                }
                                if (jsonObject.has("lprice") && !jsonObject.isNull("lprice")) {
                                    goodDetailPopBeanTemp.lprice = jsonObject.getDouble("lprice");
                                }
                                if (jsonObject.has("cprice") && !jsonObject.isNull("cprice")) {
                                    goodDetailPopBeanTemp.cprice = jsonObject.getDouble("cprice");
                                }
                                if (jsonObject.has("goodscode") && !jsonObject.isNull("goodscode")) {
                                    goodDetailPopBeanTemp.goodsCode = jsonObject.getString("goodscode");
                                }
                                if (jsonObject.has("num") && !jsonObject.isNull("num")) {
                                    goodDetailPopBeanTemp.num = jsonObject.getInt("num");
                                }
                                // The goods is merged only when the response carries a colors
                                // array; without one, nothing below runs and the scan changes
                                // nothing.
                                if (jsonObject.has("colors") && !jsonObject.isNull("colors")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("colors");
                                    if (jsonArray.length() > 0) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            ColorBean colorBean = new ColorBean();
                                            colorBean.colorSizeBeans = new ArrayList<>();
                                            JSONObject jsonObjectTemp = jsonArray.getJSONObject(i);
                                            if (jsonObjectTemp.has("colorid") && !jsonObjectTemp.isNull("colorid")) {
                                                colorBean.colorid = jsonObjectTemp.getInt("colorid");
                                            }
                                            if (jsonObjectTemp.has("goodsid") && !jsonObjectTemp.isNull("goodsid")) {
                                                colorBean.goodsid = jsonObjectTemp.getInt("goodsid");
                                            }
                                            if (jsonObjectTemp.has("color") && !jsonObjectTemp.isNull("color")) {
                                                colorBean.color = jsonObjectTemp.getString("color");
                                            }

                                            // Each colour re-scans the full goodsItem array and
                                            // keeps only items whose colorid matches. An item
                                            // without colorid counts as 0, so it joins a colour
                                            // whose colorid is 0. Example: items with colorid 5, 7
                                            // and 5 under colours 5 and 7 give 2 sizes and 1 size.
                                            if (jsonObject.has("goodsItem") && !jsonObject.isNull("goodsItem")) {

                                                JSONArray jsonArrayTemp = jsonObject.getJSONArray("goodsItem");
                                                if (jsonArrayTemp.length() > 0) {
                                                    for (int j = 0; j < jsonArrayTemp.length(); j++) {
                                                        ColorSizeBean colorSizeBean = new ColorSizeBean();
                                                        JSONObject jsonObjectRef = jsonArrayTemp.getJSONObject(j);
                                                        int iRef = 0;
                                                        if (jsonObjectRef.has("colorid") && !jsonObjectRef.isNull("colorid")) {
                                                            iRef = jsonObjectRef.getInt("colorid");
                                                        }
                                                        if (colorBean.colorid == iRef) {//代表内容属于同一组
                                                            if (jsonObjectRef.has("id") && !jsonObjectRef.isNull("id")) {
                                                                colorSizeBean.id = jsonObjectRef.getInt("id");
                                                            }
                                                            if (jsonObjectRef.has("color") && !jsonObjectRef.isNull("color")) {
                                                                colorSizeBean.color = jsonObjectRef.getString("color");
                                                            }
                                                            if (jsonObjectRef.has("size") && !jsonObjectRef.isNull("size")) {
                                                                colorSizeBean.size = jsonObjectRef.getString("size");
                                                            }
                                                            if (jsonObjectRef.has("sizeid") && !jsonObjectRef.isNull("sizeid")) {
                                                                colorSizeBean.sizeid = jsonObjectRef.getInt("sizeid");
                                                            }
                                                            if (jsonObjectRef.has("colorid") && !jsonObjectRef.isNull("colorid")) {
                                                                colorSizeBean.colorid = jsonObjectRef.getInt("colorid");
                                                            }
                                                            if (jsonObjectRef.has("num") && !jsonObjectRef.isNull("num")) {
                                                                colorSizeBean.kuCunNum = jsonObjectRef.getInt("num");
                                                            }
                                                            // Only the goods-level cprice is copied into each
                                                            // size; setLastPrice prices purchases from this
                                                            // field.
                                                            colorSizeBean.cprice = goodDetailPopBeanTemp.cprice;
                                                            colorBean.colorSizeBeans.add(colorSizeBean);
                                                        }
                                                    }
                                                }
                                            }
                                            arrayList.add(colorBean);

                                        }
                                    }

                                    // The colours are copied into a new list so that the next
                                    // clear of arrayList does not empty this goods.
                                    goodDetailPopBeanTemp.colorBeans = new ArrayList<>();
                                    goodDetailPopBeanTemp.colorBeans.addAll(arrayList);

                                    setGoodDetailBeans(goodDetailPopBeanTemp);
                                    // After the merge, the paid amount is reset to the purchase
                                    // total and the per-entry counts of both lists are refreshed.
                                    setRestore();
                                    setChooseNum();
                                    setChooseNumXiaBo();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void ErrorOk(String params) {

            }
        });
    }

    /**
     * Merges a freshly loaded goods into the current mode's draft and adds one to the size that
     * matches colorSizeBeanScan. If the goods id is already present, the existing entry is kept
     * and the new copy is discarded, so earlier quantities survive. Example: scanning the same
     * barcode twice in purchase mode adds two to that size.
     */
    private void setGoodDetailBeans(GoodDetailPopBean goodDetailPopBeanTemp) {
        if (isCaiGouKaiDan) {//采购
            boolean hasSame = false;
            for (int i = 0; i < goodDetailPopBeans.size(); i++) {
                if (goodDetailPopBeans.get(i).goodsId == goodDetailPopBeanTemp.goodsId) {
                    hasSame = true;
                }
            }
            if (!hasSame) {
                goodDetailPopBeans.add(goodDetailPopBeanTemp);
            }

            for (int i = 0; i < goodDetailPopBeans.size(); i++) {
                GoodDetailPopBean goodDetailPopBean = goodDetailPopBeans.get(i);
                if (goodDetailPopBean.goodsId == goodDetailPopBeanTemp.goodsId) {
                    ArrayList<ColorBean> colorBeansTemp = goodDetailPopBean.colorBeans;
                    for (int i1 = 0; i1 < colorBeansTemp.size(); i1++) {
                        ColorBean colorBeanTemp = colorBeansTemp.get(i1);
                        // A size is matched by colour id first and then by its own id, both taken
                        // from the scanned variant.
                        if (colorBeanTemp.colorid == colorSizeBeanScan.colorid) {
                            ArrayList<ColorSizeBean> colorSizeBeansTemp = colorBeanTemp.colorSizeBeans;
                            for (int i2 = 0; i2 < colorSizeBeansTemp.size(); i2++) {
                                ColorSizeBean colorSizeBeanTemp = colorSizeBeansTemp.get(i2);
                                if (colorSizeBeanTemp.id == colorSizeBeanScan.id) {
                                    colorSizeBeanTemp.inputValue = ++colorSizeBeanTemp.inputValue;
                                    goodDetailPopBeans.get(i).colorBeans.get(i1).colorSizeBeans.get(i2).inputValue = colorSizeBeanTemp.inputValue;
                                }
                            }
                        }
                    }
                }
            }
            caiGouXiaBoShangPinAdapter.notifyDataSetChanged();

            setLastPrice();
            setRestore();
        } else {//下拨
            boolean hasSame = false;
            for (int i = 0; i < goodDetailPopBeansXiaBo.size(); i++) {
                if (goodDetailPopBeansXiaBo.get(i).goodsId == goodDetailPopBeanTemp.goodsId) {
                    hasSame = true;
                }
            }
            if (!hasSame) {
                goodDetailPopBeansXiaBo.add(goodDetailPopBeanTemp);
            }

            for (int i = 0; i < goodDetailPopBeansXiaBo.size(); i++) {
                GoodDetailPopBean goodDetailPopBean = goodDetailPopBeansXiaBo.get(i);
                if (goodDetailPopBean.goodsId == goodDetailPopBeanTemp.goodsId) {
                    ArrayList<ColorBean> colorBeansTemp = goodDetailPopBean.colorBeans;
                    for (int i1 = 0; i1 < colorBeansTemp.size(); i1++) {
                        ColorBean colorBeanTemp = colorBeansTemp.get(i1);
                        if (colorBeanTemp.colorid == colorSizeBeanScan.colorid) {
                            ArrayList<ColorSizeBean> colorSizeBeansTemp = colorBeanTemp.colorSizeBeans;
                            for (int i2 = 0; i2 < colorSizeBeansTemp.size(); i2++) {
                                ColorSizeBean colorSizeBeanTemp = colorSizeBeansTemp.get(i2);
                                if (colorSizeBeanTemp.id == colorSizeBeanScan.id) {
                                    // Transfer quantities stop at the stock count kuCunNum. With
                                    // stock 3 and 3 already chosen, another scan leaves the
                                    // quantity at 3 and shows no message.
                                    if (colorSizeBeanTemp.inputValue < colorSizeBeanTemp.kuCunNum) {
                                        colorSizeBeanTemp.inputValue = ++colorSizeBeanTemp.inputValue;
                                        goodDetailPopBeansXiaBo.get(i).colorBeans.get(i1).colorSizeBeans.get(i2).inputValue = colorSizeBeanTemp.inputValue;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            XiaBoKaiDanShangPinAdapter.notifyDataSetChanged();

            setLastPriceXiaBo();
        }

    }

    /**
     * Starts the camera scanner. A non-empty code is looked up by barcode for the current shop,
     * the first goodsItem of the answer becomes colorSizeBeanScan, and the goods is then loaded
     * with getGoodsId. An empty scan result shows a no-goods toast.
     */
    private void goScan() {
        QrManager.getInstance().init(qrConfig).startScan(((Activity) mContext), new QrManager.OnScanResultCallback() {
            @Override
            public void onScanSuccess(String result) {
                Utils.mLogError("==-->result" + result);
                if (!TextUtils.isEmpty(result)) {
                    CommUtils.getGoodsByBarcode(Utils.getToken(mContext), result, Utils.getZSid(mContext), new CallBack() {
                        @Override
                        public void SuccessOk(String params) {
                            if (!TextUtils.isEmpty(params)) {
                                JSONObject jsonObjectRoot = null;
                                try {
                                    jsonObjectRoot = new JSONObject(params);
                                    if (jsonObjectRoot.getInt("code") == 200) {//正确执行
                                        if (jsonObjectRoot.has("data") && !jsonObjectRoot.isNull("data")) {
                                            JSONObject jsonObject = jsonObjectRoot.getJSONObject("data");
                                            int goodsId = 0;//GETID
                                            if (jsonObject.has("id") && !jsonObject.isNull("id")) {
                                                goodsId = jsonObject.getInt("id");
                                            }
                                            ColorBean colorBean = new ColorBean();
                                            if (jsonObject.has("goodsItem") && !jsonObject.isNull("goodsItem")) {
                                                JSONArray jsonArrayTemp = jsonObject.getJSONArray("goodsItem");
                                                colorSizeBeanScan = new ColorSizeBean();
                                                // Only the first variant in goodsItem is used. An
                                                // empty array makes getJSONObject throw
                                                // JSONException, which the catch below absorbs,
                                                // ending the lookup.
                                                JSONObject jsonObjectRef = jsonArrayTemp.getJSONObject(0);
                                                if (jsonObjectRef.has("id") && !jsonObjectRef.isNull("id")) {
                                                    colorSizeBeanScan.id = jsonObjectRef.getInt("id");
                                                }
                                                if (jsonObjectRef.has("colorid") && !jsonObjectRef.isNull("colorid")) {
                                                    colorBean.colorid = jsonObjectRef.getInt("colorid");
                                                    colorSizeBeanScan.colorid = colorBean.colorid;
                                                }
                                                if (jsonObjectRef.has("goodsid") && !jsonObjectRef.isNull("goodsid")) {
                                                    colorBean.goodsid = jsonObjectRef.getInt("goodsid");
                                                }
                                                if (jsonObjectRef.has("color") && !jsonObjectRef.isNull("color")) {
                                                    colorBean.color = jsonObjectRef.getString("color");
                                                    colorSizeBeanScan.color = jsonObjectRef.getString("color");
                                                }
                                                if (jsonObjectRef.has("size") && !jsonObjectRef.isNull("size")) {
                                                    colorSizeBeanScan.size = jsonObjectRef.getString("size");
                                                }
                                                if (jsonObjectRef.has("sizeid") && !jsonObjectRef.isNull("sizeid")) {
                                                    colorSizeBeanScan.sizeid = jsonObjectRef.getInt("sizeid");
                                                }
                                                if (jsonObjectRef.has("num") && !jsonObjectRef.isNull("num")) {
                                                    colorSizeBeanScan.kuCunNum = jsonObjectRef.getInt("num");
                                                }
                                                // Marks the scanned variant as one piece; the
                                                // quantity actually added is applied in
                                                // setGoodDetailBeans.
                                                colorSizeBeanScan.inputValue = 1;
                                            }

                                            // Purchases accept any stock level. A transfer goes on
                                            // only when the scanned variant's stock is above 0;
                                            // otherwise a low-stock toast is shown.
                                            if (isCaiGouKaiDan) {
                                                getGoodsId(goodsId);//商品ID
                                            } else {//下拨要限制输入
                                                if (colorSizeBeanScan.kuCunNum > 0) {
                                                    getGoodsId(goodsId);//商品ID
                                                } else {
                                                    ToastUtil.showToastShortBottom(mContext, "当前商品库存不足");
                                                }
                                            }
                                        }
                                    } else {
                                        // Non-200 codes show the server's msg text.
                                        ToastUtil.showToastShortBottom(mContext, jsonObjectRoot.getString("msg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void ErrorOk(String params) {
                            Utils.mLogError("==-->" + params);
                        }
                    });
                } else {
                    ToastUtil.showToastShortBottom(mContext, "没有商品");
                }
            }
        });
    }

    private boolean isFirst = true;

    /**
     * Builds the purchase JSON and posts it. Each draft goods becomes one entry whose goodsItem
     * lists only sizes with a non-zero quantity, with quantity and cprice. Goods with no such size
     * still appear, with an empty list. The money fields come from the last setLastPrice run, so
     * they must be current when this is called.
     */
    private void addPurchase(boolean isPrint) {
        mPDialog.showDialog();
        // An empty remark field is sent as empty text.
        String remark = !TextUtils.isEmpty(editTextCaiGouKaiDanRemark.getText()) ? editTextCaiGouKaiDanRemark.getText().toString() : "";
        ArrayList<PgoodsJsonBean> goods = new ArrayList<>();
        for (int i = 0; i < goodDetailPopBeans.size(); i++) {
            PgoodsJsonBean pgoodsJsonBean = new PgoodsJsonBean();
            GoodDetailPopBean goodDetailPopBeanTemp = goodDetailPopBeans.get(i);
            pgoodsJsonBean.goodsid = goodDetailPopBeanTemp.goodsId;
            pgoodsJsonBean.goodsname = goodDetailPopBeanTemp.goodsName;
            pgoodsJsonBean.goodscode = goodDetailPopBeanTemp.goodsCode;
            pgoodsJsonBean.goodsimg = goodDetailPopBeanTemp.goodsImg;
            pgoodsJsonBean.goodsItem = new ArrayList<>();
            ArrayList<ColorBean> colorBeansTemp = goodDetailPopBeanTemp.colorBeans;
            for (int j = 0; j < colorBeansTemp.size(); j++) {
                ArrayList<ColorSizeBean> colorSizeBeansTemp = colorBeansTemp.get(j).colorSizeBeans;
                for (int k = 0; k < colorSizeBeansTemp.size(); k++) {
                    if (colorSizeBeansTemp.get(k).inputValue != 0) {
                        GoodItemToJsonBean goodItemToJsonBean = new GoodItemToJsonBean();
                        goodItemToJsonBean.goodsid = pgoodsJsonBean.goodsid;
                        goodItemToJsonBean.colorid = colorSizeBeansTemp.get(k).colorid;
                        goodItemToJsonBean.color = colorSizeBeansTemp.get(k).color;
                        goodItemToJsonBean.sizeid = colorSizeBeansTemp.get(k).sizeid;
                        goodItemToJsonBean.size = colorSizeBeansTemp.get(k).size;
                        goodItemToJsonBean.quantity = colorSizeBeansTemp.get(k).inputValue;
                        goodItemToJsonBean.cprice = colorSizeBeansTemp.get(k).cprice;
                        pgoodsJsonBean.goodsItem.add(goodItemToJsonBean);
                    }
                }
            }
            goods.add(pgoodsJsonBean);
        }

        CaiGouXiaBoBean caiGouXiaBoBean = new CaiGouXiaBoBean();
        caiGouXiaBoBean.cid = Utils.getCid(mContext);
        caiGouXiaBoBean.sid = Utils.getZSid(mContext);
        caiGouXiaBoBean.adminid = Utils.getId(mContext);
        caiGouXiaBoBean.bankid = itemBank.getId();
        caiGouXiaBoBean.bank = itemBank.getBankname();
        caiGouXiaBoBean.supplierid = gongYingShang.getId();
        caiGouXiaBoBean.suppliername = gongYingShang.getName();
        // Example: a total of 300.0 with 250.0 typed sends money 300.0, paymoney 250.0 and nomoney
        // 50.0.
        caiGouXiaBoBean.money = countPrice;//基本金额
        caiGouXiaBoBean.nomoney = overdraftMoney;//挂账金额
        caiGouXiaBoBean.paymoney = inputMoney;//付款金额 输入金额
        caiGouXiaBoBean.pgoods = goods;//商品数组
        caiGouXiaBoBean.remark = remark;//备注
        caiGouXiaBoBean.status = "2";//状态
        caiGouXiaBoBean.total = countNum;//数量 总数量

        Utils.mLogError("==-->1 " + gson.toJson(caiGouXiaBoBean));
        // The progress dialog shown at the start is closed in both the success and the error
        // callback.
        CommUtils.addPurchase(Utils.getToken(mContext), gson.toJson(caiGouXiaBoBean), new CallBack() {
            @Override
            public void SuccessOk(String params) {
                mPDialog.closeDialog();
                if (!TextUtils.isEmpty(params)) {
                    JSONObject jsonObjectRoot = null;
                    try {
                        jsonObjectRoot = new JSONObject(params);
                        // On code 200 in purchase mode, the saved purchase draft is removed and
                        // the history detail screen opens with the purchaseId, previous 1042 and
                        // the print flag. In transfer mode only the transfer draft key is removed.
                        // The raw response is toasted in every case, and the screen closes only on
                        // success.
                        if (jsonObjectRoot.getInt("code") == 200) {
                            int purchaseId = 0;
                            if (jsonObjectRoot.has("data") && !jsonObjectRoot.isNull("data")) {
                                JSONObject jsonObject = jsonObjectRoot.getJSONObject("data");
                                if (jsonObject.has("purchaseId") && !jsonObject.isNull("purchaseId")) {
                                    purchaseId = jsonObject.getInt("purchaseId");
                                }
                            }

                            if (isCaiGouKaiDan) {
                                sp.removeData(Utils.getCid(mContext) + "_" + Utils.getSid(mContext) + "_caigou");
                                //采购记录
                                Intent intent = new Intent(mContext, CaiGouHistoryDetailActivity.class);
                                intent.putExtra("id", purchaseId);
                                intent.putExtra("previous", 1042);
                                intent.putExtra("hasPrint", isPrint);
                                startActivity(intent);
                            } else
                                sp.removeData(Utils.getCid(mContext) + "_" + Utils.getSid(mContext) + "_xiabo");

                            Utils.Toast(params);
                            finish();
                        } else {
                            Utils.Toast(params);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void ErrorOk(String params) {
                mPDialog.closeDialog();
            }
        });
    }

    ShopBean.DataBean item = null;

    /**
     * Builds the transfer slip. Each goods lists its non-zero sizes under itmes with quantity
     * only, without price. The chosen shop id goes in comeid, the current shop id in enterid, and
     * the confirmer from request 1046 in confirmid (0 when none was picked). countNumXiaBo is the
     * total.
     */
    private void addTransferSlip(boolean isPrint) {
        mPDialog.showDialog();
        String remark = !TextUtils.isEmpty(editTextXiaBoKaiDanRemark.getText()) ? editTextXiaBoKaiDanRemark.getText().toString() : "";
        ArrayList<GoodsJsonBean> goods = new ArrayList<>();

        for (int i = 0; i < goodDetailPopBeansXiaBo.size(); i++) {
            GoodsJsonBean goodsJsonBean = new GoodsJsonBean();
            GoodDetailPopBean goodDetailPopBeanTemp = goodDetailPopBeansXiaBo.get(i);
            goodsJsonBean.goodsid = goodDetailPopBeanTemp.goodsId;
            goodsJsonBean.goodsname = goodDetailPopBeanTemp.goodsName;
            goodsJsonBean.goodscode = goodDetailPopBeanTemp.goodsCode;
            goodsJsonBean.goodsimg = goodDetailPopBeanTemp.goodsImg;
            goodsJsonBean.itmes = new ArrayList<>();
            ArrayList<ColorBean> colorBeansTemp = goodDetailPopBeanTemp.colorBeans;
            for (int j = 0; j < colorBeansTemp.size(); j++) {
                ArrayList<ColorSizeBean> colorSizeBeansTemp = colorBeansTemp.get(j).colorSizeBeans;
                for (int k = 0; k < colorSizeBeansTemp.size(); k++) {
                    if (colorSizeBeansTemp.get(k).inputValue != 0) {
                        GoodItemToJsonXiaBo goodItemToJsonXiaBo = new GoodItemToJsonXiaBo();
                        goodItemToJsonXiaBo.goodsid = goodsJsonBean.goodsid;
                        goodItemToJsonXiaBo.colorid = colorSizeBeansTemp.get(k).colorid;
                        goodItemToJsonXiaBo.color = colorSizeBeansTemp.get(k).color;
                        goodItemToJsonXiaBo.size = colorSizeBeansTemp.get(k).size;
                        goodItemToJsonXiaBo.sizeid = colorSizeBeansTemp.get(k).sizeid;
                        goodItemToJsonXiaBo.quantity = colorSizeBeansTemp.get(k).inputValue;
                        goodsJsonBean.itmes.add(goodItemToJsonXiaBo);
                    }
                }
            }
            goods.add(goodsJsonBean);
        }

        XiaBoKaiDanBean xiaBoKaiDanBean = new XiaBoKaiDanBean();
        xiaBoKaiDanBean.cid = Utils.getCid(mContext);
        xiaBoKaiDanBean.sid = Utils.getZSid(mContext);
        xiaBoKaiDanBean.adminid = Utils.getId(mContext);
        xiaBoKaiDanBean.confirmid = confirmid;
        xiaBoKaiDanBean.comeid = item.getId();
        xiaBoKaiDanBean.enterid = Utils.getSid(mContext);
        xiaBoKaiDanBean.goods = goods;
        xiaBoKaiDanBean.remark = remark;//备注
        xiaBoKaiDanBean.quantity = countNumXiaBo;//总件数
        Utils.mLogError("==-->1 " + gson.toJson(xiaBoKaiDanBean));
        Log.d("下拨单", "----------------------------------------------------------------------");
        Log.d("下拨单", gson.toJson(xiaBoKaiDanBean));
        Log.d("下拨单", "----------------------------------------------------------------------");
        // As with purchases, the progress dialog is closed in both callbacks before the response
        // is read.
        CommUtils.addTransferSlip(Utils.getToken(mContext), gson.toJson(xiaBoKaiDanBean), new CallBack() {
            @Override
            public void SuccessOk(String params) {
                mPDialog.closeDialog();
                if (!TextUtils.isEmpty(params)) {
                    JSONObject jsonObjectRoot = null;
                    try {
                        jsonObjectRoot = new JSONObject(params);
                        Log.d("下拨单", "----------------------------------------------------------------------");
                        Log.d("下拨单", params);
                        Log.d("下拨单", "----------------------------------------------------------------------");
                        // On code 200, data holds the slip id directly as an integer. The draft of
                        // the current mode is removed, the detail screen opens with previous 1043
                        // and the print flag, and this screen closes. Other codes show the server
                        // msg and keep the draft.
                        if (jsonObjectRoot.getInt("code") == 200) {
                            int transferSlipId = 0;
                            if (jsonObjectRoot.has("data") && !jsonObjectRoot.isNull("data")) {
                                transferSlipId = jsonObjectRoot.getInt("data");
                            }

                            if (isCaiGouKaiDan)
                                sp.removeData(Utils.getCid(mContext) + "_" + Utils.getSid(mContext) + "_caigou");
                            else
                                sp.removeData(Utils.getCid(mContext) + "_" + Utils.getSid(mContext) + "_xiabo");

                            //下拨记录
                            Intent intent = new Intent(mContext, CaiGouHistoryDetailActivity.class);
                            intent.putExtra("id", transferSlipId);
                            intent.putExtra("previous", 1043);
                            intent.putExtra("hasPrint", isPrint);
                            startActivity(intent);
                            dialog.dismiss();
                            finish();
                        } else {
                            ToastUtil.showToastShortBottom(mContext, jsonObjectRoot.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void ErrorOk(String params) {
                mPDialog.closeDialog();
            }
        });
    }


    /**
     * Drops every goods whose sizes all have quantity 0, using iterator removal so the walk
     * survives deletions. Colours and sizes inside a kept goods stay as they are, zeros included.
     * Example: goods A with sizes 0,0 and goods B with sizes 0,2 leave only B, still with both
     * sizes.
     */
    private void removeEmptyColorAndSize(ArrayList<GoodDetailPopBean> temp) {

        for (Iterator<GoodDetailPopBean> it = temp.iterator(); it.hasNext(); ) {
            ArrayList<ColorSizeBean> list = new ArrayList<>();
            GoodDetailPopBean popBean = it.next();
            for (Iterator<ColorBean> iterator = popBean.colorBeans.iterator(); iterator.hasNext(); ) {
                ColorBean colorBean = iterator.next();
                for (Iterator<ColorSizeBean> sizeBeanIterator = colorBean.colorSizeBeans.iterator(); sizeBeanIterator.hasNext(); ) {
                    ColorSizeBean colorSizeBean = sizeBeanIterator.next();
                    if (colorSizeBean.inputValue != 0) {
                        list.add(colorSizeBean);
                    }
                }
            }
            if (list.size() <= 0) {
                it.remove();
            }
        }
    }

    /**
     * Confirmer chosen through request 1046; only the id is sent with the transfer slip, and the
     * name is only displayed.
     */
    private String confirmName = "";//确认人
    private int confirmid = 0;//确认人 id

    /**
     * 开单
     */
    private void goOrder(final boolean isPrint) {
        if (isCaiGouKaiDan) {
            if (Utils.isObjectEmpty(gongYingShang)) {
                ToastUtil.showToastShortBottom(mContext, "请选择供应商");
                return;
            }
            if (goodDetailPopBeans.size() <= 0) {
                ToastUtil.showToastShortBottom(mContext, "请选择商品");
                return;
            }

            new MDialog.Builder(mContext)
                    .setType(MDialog.DIALOGTYPE_CONFIRM)
                    .setMessage("是否开单")
                    .setCancelStr("取消")
                    .setOKStr("确定")
                    .setCancelTextColor(mContext.getResources().getColor(R.color.a999999))
                    .setOKTextColor(mContext.getResources().getColor(R.color.aBB996C))
                    .setMsgTextColor(mContext.getResources().getColor(R.color.black))
                    .positiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addPurchase(isPrint);
                        }
                    })
                    .negativeListener(new View.OnClickListener() {
                        // Cancelling the confirmation does nothing, so the draft and the screen
                        // stay as they were.
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .build()
                    .show();

        } else {
            if (Utils.isObjectEmpty(item)) {
                ToastUtil.showToastShortBottom(mContext, "请选择门店");
                return;
            }
            if (goodDetailPopBeansXiaBo.size() <= 0) {
                ToastUtil.showToastShortBottom(mContext, "请选择商品");
                return;
            }

            new MDialog.Builder(mContext)
                    .setType(MDialog.DIALOGTYPE_CONFIRM)
                    .setMessage("是否开单")
                    .setCancelStr("取消")
                    .setOKStr("确定")
                    .setCancelTextColor(mContext.getResources().getColor(R.color.a999999))
                    .setOKTextColor(mContext.getResources().getColor(R.color.aBB996C))
                    .setMsgTextColor(mContext.getResources().getColor(R.color.black))
                    .positiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The delayed notice is posted on the main thread before the request
                            // starts. It shows 5000 ms later whatever the response was, telling
                            // the user to check the to-do list for the result.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showToastLong(mContext, "已下拨，数据量较大,请稍后在'待办'中查看结果");
                                }
                            }, 5000);
                            addTransferSlip(isPrint);
                        }
                    })
                    .negativeListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .build()
                    .show();

        }
    }


    /**
     * The back key saves only the current mode's draft as JSON under its company and shop key,
     * then lets the default handling run. Edits to the other mode's list are not saved here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //这里重写返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isCaiGouKaiDan) {
                String json = gson.toJson(goodDetailPopBeans);
                sp.saveString(Utils.getCid(mContext) + "_" + Utils.getSid(mContext) + "_caigou", json);
            } else {
                String json = gson.toJson(goodDetailPopBeansXiaBo);
                sp.saveString(Utils.getCid(mContext) + "_" + Utils.getSid(mContext) + "_xiabo", json);
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_caigouxiabo;
    }

    @Override
    public void initData() {

    }

    /**
     * A result counts only with a non-null intent and result code 1000; the request code tells
     * which chooser answered. List results change the existing lists in place, so the adapters
     * keep the same objects, and then empty goods are pruned and totals recomputed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            Utils.mLogError("==-->data为空");
            return;
        }
        if (resultCode == 1000) {
            if (requestCode == 1015) {//返回选择供应商
                // Both supplier labels update, and the paid amount is reset to the current total.
                gongYingShang = (GongYingShangBean.DataBean) data.getSerializableExtra("GongYingShang");
                textViewCaiGouKaiDanGongYingShang.setText("" + gongYingShang.getName());
                textViewCaiGouKaiDanDeitGongYingShangMoney.setText("" + gongYingShang.getMoney());
                setLastPrice();
                setRestore();
            } else if (requestCode == 1018) {
                // The chooser returns the whole purchase list, which replaces the draft; nothing
                // from the previous list is merged in.
                goodDetailPopBeans.clear();
                goodDetailPopBeans.addAll((Collection<? extends GoodDetailPopBean>) data.getSerializableExtra("goodDetailPopBeans"));

                Log.d("下拨单", "----------------------------------------------------------------------");
                Log.d("下拨单", "" + gson.toJson(goodDetailPopBeans));
                Log.d("下拨单", "----------------------------------------------------------------------");

                removeEmptyColorAndSize(goodDetailPopBeans);
                if (goodDetailPopBeans.size() > 0) {
                    caiGouXiaBoShangPinAdapter.notifyDataSetChanged();
                }
                setLastPrice();
                setRestore();
            } else if (requestCode == 1023) {
                // When isClear is true, the edited goods is deleted. Otherwise every entry with
                // its goodsId is removed and the returned copy is appended, so the edited goods
                // moves to the end. Example: editing A in the list A, B, C gives B, C, A.
                boolean isNeedClose = data.getBooleanExtra("isClear", false);
                goodDetailPopBean = (GoodDetailPopBean) data.getSerializableExtra("goodDetailPopBean");
                if (!isNeedClose) {//不关闭
                    for (Iterator<GoodDetailPopBean> iterator = goodDetailPopBeans.iterator(); iterator.hasNext(); ) {
                        GoodDetailPopBean temp = iterator.next();
                        if (goodDetailPopBean.goodsId == temp.goodsId) {
                            iterator.remove();
                        }
                    }
                    goodDetailPopBeans.add(goodDetailPopBean);
                } else {//关闭
                    for (Iterator<GoodDetailPopBean> iterator = goodDetailPopBeans.iterator(); iterator.hasNext(); ) {
                        GoodDetailPopBean temp = iterator.next();
                        if (goodDetailPopBean.goodsId == temp.goodsId) {
                            iterator.remove();
                        }
                    }
                }
                removeEmptyColorAndSize(goodDetailPopBeans);
                caiGouXiaBoShangPinAdapter.notifyDataSetChanged();
                setLastPrice();
                setRestore();
            } else if (requestCode == 1024) {
                // Same replacement for the transfer draft. A failed cast or a missing extra throws
                // inside addAll and is caught, leaving the list empty.
                goodDetailPopBeansXiaBo.clear();
                try {
                    goodDetailPopBeansXiaBo.addAll((Collection<? extends GoodDetailPopBean>) data.getSerializableExtra("goodDetailPopBeans"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                removeEmptyColorAndSize(goodDetailPopBeansXiaBo);
                XiaBoKaiDanShangPinAdapter.notifyDataSetChanged();
                setLastPriceXiaBo();
            } else if (requestCode == 1025) {//下拨入口
                // Transfer counterpart of request 1023, with the same remove-and-append rule,
                // followed by pruning and a transfer recount.
                boolean isNeedClose = data.getBooleanExtra("isClear", false);
                goodDetailPopBean = (GoodDetailPopBean) data.getSerializableExtra("goodDetailPopBean");
                if (!isNeedClose) {//不关闭
                    for (Iterator<GoodDetailPopBean> iterator = goodDetailPopBeansXiaBo.iterator(); iterator.hasNext(); ) {
                        GoodDetailPopBean temp = iterator.next();
                        if (goodDetailPopBean.goodsId == temp.goodsId) {
                            iterator.remove();
                        }
                    }
                    goodDetailPopBeansXiaBo.add(goodDetailPopBean);
                } else {
                    for (Iterator<GoodDetailPopBean> iterator = goodDetailPopBeansXiaBo.iterator(); iterator.hasNext(); ) {
                        GoodDetailPopBean temp = iterator.next();
                        if (goodDetailPopBean.goodsId == temp.goodsId) {
                            iterator.remove();
                        }
                    }
                }
                removeEmptyColorAndSize(goodDetailPopBeansXiaBo);
                XiaBoKaiDanShangPinAdapter.notifyDataSetChanged();
                setLastPriceXiaBo();
            } else if (requestCode == 1014) {//返回选择银行
                // Bank choice updates itemBank and its label only; totals are not touched.
                itemBank = (BankListBean.DataBean) data.getSerializableExtra("bankBean");
                textViewCaiGouKaiDanCloseAnAccount.setText("" + itemBank.getBankname());
            } else if (requestCode == 1026) {//返回选择门店
                // The chosen shop becomes the transfer target and must be set before the confirmer
                // chooser can open.
                item = (ShopBean.DataBean) data.getSerializableExtra("ShopBean");
                textViewXiaBoKaiDanShop.setText("" + item.getName());
            } else if (requestCode == 1046) {
                // A missing id becomes 0, which is what addTransferSlip then sends as confirmid.
                confirmid = data.getIntExtra("id", 0);
                confirmName = data.getStringExtra("name");
                textViewXiaBoKaiDanAssessingOfficer.setText("" + confirmName);
            }
        }
    }

    @Override
    public CaiGouPresenter createPresenter() {
        return null;
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showList(List data, int tag) {

    }

    @Override
    public void showList(Object data, int tag) {

    }

    /**
     * Routes bound clicks. Chooser screens share their request and previous codes with
     * onActivityResult: 1015 supplier, 1014 bank, 1026 shop, 1046 confirmer, 1018 purchase goods
     * and 1024 transfer goods.
     */
    @OnClick({R.id.buttonOk, R.id.caiGouKaiDan, R.id.xiaBoKaiDan, R.id.layoutCaiGouKaiDanScan, R.id.textViewEdit, R.id.buttonOkAndPrint, R.id.textViewXiaBoKaiDanChooseCommodity, R.id.textViewXiaBoKaiDanScan, R.id.layoutCaiGouKaiDanChooseTrade, R.id.imgBack, R.id.relayoutBack, R.id.relayoutCaiGouKaiDan, R.id.textViewCaiGouKaiDanCloseAnAccount, R.id.relayoutXiaBoKaiDanShop, R.id.relayoutXiaBoKaiDanAssessingOfficer, R.id.textViewXiaBoKaiDanAssessingOfficer, R.id.textViewCancle, R.id.layoutClick, R.id.relayoutCaiGouKaiDanCloseAnAccount})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.buttonOk:
                goOrder(false);
                break;
            case R.id.buttonOkAndPrint:
                goOrder(true);
                break;

            case R.id.layoutCaiGouKaiDanScan:
                goScan();
                break;

            case R.id.relayoutCaiGouKaiDan:
                startActivityForResult(new Intent(mContext, ChooseGongYingShangActivity.class), 1015);
                break;

            // After confirmation, clearing affects only the current mode: its saved key is
            // removed, its list is emptied in place and its totals are recomputed.
            case R.id.textViewEdit:
                new MDialog.Builder(mContext)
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

                                if (isCaiGouKaiDan) {
                                    sp.removeData(Utils.getCid(mContext) + "_" + Utils.getSid(mContext) + "_caigou");
                                    goodDetailPopBeans.clear();
                                    caiGouXiaBoShangPinAdapter.notifyDataSetChanged();
                                    setLastPrice();
                                    setRestore();
                                } else {
                                    sp.removeData(Utils.getCid(mContext) + "_" + Utils.getSid(mContext) + "_xiabo");
                                    goodDetailPopBeansXiaBo.clear();
                                    XiaBoKaiDanShangPinAdapter.notifyDataSetChanged();
                                    setLastPriceXiaBo();
                                }
                            }
                        })
                        .negativeListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .build()
                        .show();
                break;

            case R.id.textViewCaiGouKaiDanCloseAnAccount:
            case R.id.relayoutCaiGouKaiDanCloseAnAccount:
                // ChooseSexActivity is launched with a previous extra equal to the request code
                // for the bank, shop and confirmer choices.
                Intent intentAmount = new Intent(mContext, ChooseSexActivity.class);
                intentAmount.putExtra("previous", 1014);
                startActivityForResult(intentAmount, 1014);
                break;

            case R.id.textViewXiaBoKaiDanScan:
                goScan();
                break;

            case R.id.relayoutXiaBoKaiDanShop:
            case R.id.textViewXiaBoKaiDanShop:
                Intent intent = new Intent(mContext, ChooseSexActivity.class);
                intent.putExtra("previous", 1026);
                startActivityForResult(intent, 1026);
                break;
            case R.id.relayoutXiaBoKaiDanAssessingOfficer:
            case R.id.textViewXiaBoKaiDanAssessingOfficer:
                // The confirmer chooser is given the chosen shop id, so it will not open before a
                // shop is picked.
                if (Utils.isObjectEmpty(item)) {
                    ToastUtil.showToastShortBottom(mContext, "请先选择门店");
                    return;
                }
                Intent intentConfirm = new Intent(mContext, ChooseSexActivity.class);
                intentConfirm.putExtra("previous", 1046);
                intentConfirm.putExtra("id", item.getId());
                startActivityForResult(intentConfirm, 1046);
                break;

            case R.id.textViewXiaBoKaiDanChooseCommodity:
                Intent intentShangPin = new Intent(mContext, AddShangPinActivity.class);
                // The current transfer draft is passed to the goods chooser only when it has
                // entries; the whole list comes back under request 1024.
                if (goodDetailPopBeansXiaBo.size() > 0) {
                    intentShangPin.putExtra("goodDetailPopBeans", goodDetailPopBeansXiaBo);
                }
                intentShangPin.putExtra("previous", 1024);
                startActivityForResult(intentShangPin, 1024);
                break;

            case R.id.textViewCancle://取消
            case R.id.imgBack:
            case R.id.layoutClick:
                // Cancel, the back arrow and the overlay save the current mode's draft before
                // closing, the same as the hardware back key.
                if (isCaiGouKaiDan) {
                    String json = gson.toJson(goodDetailPopBeans);
                    sp.saveString(Utils.getCid(mContext) + "_" + Utils.getSid(mContext) + "_caigou", json);
                } else {
                    String json = gson.toJson(goodDetailPopBeansXiaBo);
                    sp.saveString(Utils.getCid(mContext) + "_" + Utils.getSid(mContext) + "_xiabo", json);
                }
                finish();

                break;

            case R.id.layoutCaiGouKaiDanChooseTrade:
                // Purchase counterpart of the goods chooser: the draft is passed when it has
                // entries, and the replacement list returns under request 1018.
                Intent intentShangPin1 = new Intent(mContext, AddShangPinActivity.class);
                if (goodDetailPopBeans.size() > 0) {
                    intentShangPin1.putExtra("goodDetailPopBeans", goodDetailPopBeans);
                }
                intentShangPin1.putExtra("previous", 1018);
                startActivityForResult(intentShangPin1, 1018);
                break;
        }
    }

}
