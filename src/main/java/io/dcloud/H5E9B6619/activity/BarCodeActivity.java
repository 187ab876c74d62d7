/*
 * Shows the items of one goods record as editable list rows and lets the user set item barcodes by
 * camera scan, hardware scanner broadcast or typing, then save or print the chosen rows. onCreate
 * reads the intent extras and loads the goods detail into barCodeList, which the adapter and the
 * scan paths edit in place. getLastPrintNum turns the chosen rows into barCodePrintList and
 * printCodeNum, and the save and print buttons read only those, so it must run before either
 * button acts. isRefresh tells the scanner receiver that the selection changed and its target rows
 * must be rebuilt.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bertsir.zbar.QrManager;

import io.dcloud.H5E9B6619.Bean.BarCodeBeanUpdate;
import io.dcloud.H5E9B6619.Bean.GoodDetail;
import io.dcloud.H5E9B6619.Bean.ServiceIcons;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.adapter.BarCodeAdapter;
import io.dcloud.H5E9B6619.adapter.BarCodeHandAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshBase;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshListView;
import io.dcloud.H5E9B6619.utils.SoftKeyBoardListener;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// 单品码界面
public class BarCodeActivity extends BaseActivityUnMvpActivity {


    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.topTitle)
    TextView topTitle;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.textViewSure)
    TextView textViewSure;
    @BindView(R.id.pullListView)
    PullToRefreshListView pullListView;
    @BindView(R.id.buttonPrint)
    Button buttonPrint;
    @BindView(R.id.imgRightClose)
    ImageView imgRightClose;
    @BindView(R.id.layoutClick)
    LinearLayout layoutClick;
    @BindView(R.id.textViewCancle)
    TextView textViewCancle;
    /**
     * Created in onCreate over barCodeList, so the network callback only has to notify it after
     * filling that same list.
     */
    BarCodeAdapter barCodeAdapter = null;

    List<ServiceIcons> listBar = new ArrayList<>();

    /**
     * Rows shown in the list, one per goods item, filled by getGoodsId with each item's print
     * count starting at 1.
     */
    ArrayList<GoodDetail.DataBean.GoodsItemBean> barCodeList = new ArrayList<>();

    /**
     * Static handle to the current instance, reassigned on every onCreate.
     */
    public static BarCodeActivity act;

    /**
     * Chosen items repeated once per print count and rebuilt by getLastPrintNum; the same item
     * object appears once per copy, so changing one entry changes them all.
     */
    ArrayList<GoodDetail.DataBean.GoodsItemBean> barCodePrintList = new ArrayList<>();
    /**
     * Subset of barCodePrintList whose barcode is non-empty after the store prefix is stripped;
     * this list is what goes to the printer.
     */
    ArrayList<GoodDetail.DataBean.GoodsItemBean> barCodePrintListLast = new ArrayList<>();

    /**
     * Sum of print counts over chosen items that have a barcode, set by getLastPrintNum and
     * checked against the range 1 to 200 before printing.
     */
    private int printCodeNum = 0;

    /**
     * Price, name and tag code come from the intent extras; the price and name are copied onto
     * every printed item.
     */
    private double lPrice = 0D;
    private String goodname = "";
    private String tagCode = "";

    /**
     * 获取商品集合有没有重复的数据
     */
    ArrayList<Integer> barCodeInteger = new ArrayList<>();

    /**
     * Items found in a duplicate pair during save; every row whose barcode matches one of them is
     * blanked.
     */
    ArrayList<GoodDetail.DataBean.GoodsItemBean> barCodeChongFu = new ArrayList<>();

    /**
     * Stays null until a code 200 reply arrives; getLastPrintNum reads its goods code inside a
     * try, so a missing detail only skips that field.
     */
    private GoodDetail goodDetail = null;
    //全选反选的布尔标识
    boolean isAllChoose;

    /**
     * 为true时扫描回调重新计算选中的位置
     */
    private boolean isRefresh = true;
    /**
     * Index into temArray when some rows are chosen, otherwise directly into barCodeList; it goes
     * up by one after each hardware scan is written.
     */
    private int temPosition = 0;
    /**
     * 用于存放选择的坐标
     */
    private List<Integer> temArray = new ArrayList<>();

    /**
     * Whether any row was chosen when the scan targets were last rebuilt.
     */
    boolean tempIsChoose = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bar_code);
        ButterKnife.bind(this);
        BaseApplication.activityList.add(this);
        topTitle.setText("单品码");
        textViewEdit.setVisibility(View.VISIBLE);
        textViewSure.setVisibility(View.VISIBLE);
        textViewEdit.setText("保存");
        textViewSure.setText("全选");
        act = this;

        // Starts the asynchronous detail request; the list stays empty until its callback fills
        // barCodeList.
        getGoodsId();

        lPrice = getIntent().getDoubleExtra("lPrice", 0D);
        goodname = getIntent().getStringExtra("goodname");
        tagCode = getIntent().getStringExtra("tagCode");

        // 非总仓且tagCode不为空时不可以编辑
        if (!MainActivity.activity.isZongCang && !TextUtils.isEmpty(tagCode)) {
            textViewEdit.setEnabled(false);
        }

        // Pull-to-refresh is turned off, so the view works as a plain list.
        pullListView.setMode(PullToRefreshBase.Mode.DISABLED);
        barCodeAdapter = new BarCodeAdapter((Activity) mContext, barCodeList);
        pullListView.setAdapter(barCodeAdapter);
        pullListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        barCodeAdapter.setOnScanItemListener(new BarCodeHandAdapter.OnScanItemListener() {
            @Override
            public void OnScanItem(final int position) {
                // Opens the camera scanner with the inherited qrConfig for the tapped row;
                // position is final, so the callback writes to that same row and leaves the
                // hardware scanner's temPosition unchanged.
                QrManager.getInstance().init(qrConfig).startScan(activity, new QrManager.OnScanResultCallback() {
                    @Override
                    public void onScanSuccess(String result) {
                        // Colons are removed before storing, e.g. 'A:B' becomes 'AB', which also
                        // means updateBarCode will add the store prefix to it.
                        if (result.contains(":")) {
                            result = result.replaceAll(":", "");
                            ToastUtil.showToastShortBottom(mContext, "手动录入的条码仅允许录入数字、字母和部分特殊字符");
                        }
                        barCodeList.get(position).setBarcode(result);
                        barCodeList.get(position).setColor(barCodeList.get(position).getColor());
                        barCodeList.get(position).setSize(barCodeList.get(position).getSize());
                        barCodeAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

        SoftKeyBoardListener.setListener((Activity) mContext, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Redraws the rows each time the soft keyboard closes.
                if (barCodeAdapter != null)
                    barCodeAdapter.notifyDataSetChanged();
            }
        });

        // Scan targets start empty; with isRefresh true, the first hardware scan rebuilds them
        // from the current selection.
        temArray.clear();
        temPosition = 0;

        IntentFilter mFilter = new IntentFilter();
        // Hardware scanner results arrive as this broadcast and are handled by mScanDataReceiver
        // until onDestroy.
        mFilter.addAction("com.android.server.scannerservice.broadcast");
        registerReceiver(mScanDataReceiver, mFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Wrapped because unregisterReceiver throws IllegalArgumentException if the receiver
            // is not registered.
            unregisterReceiver(mScanDataReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据id获取商品详情
     */
    private void getGoodsId() {
        String token = Utils.getToken(mContext);
        // goodsId defaults to 0 when the extra is absent, and the request is still sent.
        int id = getIntent().getIntExtra("goodsId", 0);
        CommUtils.getGoodsId(token, id, new CallBack() {
            @Override
            public void SuccessOk(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        // Items are appended only for code 200; any other code leaves barCodeList
                        // and goodDetail as they were.
                        if (code == 200) {
                            goodDetail = gson.fromJson(result, GoodDetail.class);
                            barCodeList.addAll(goodDetail.getData().getGoodsItem());
                        }
                        if (barCodeList.size() > 0) {
                            // Every item in the list is given a print count of 1.
                            for (int i = 0; i < barCodeList.size(); i++) {
                                barCodeList.get(i).setNums(1);
                            }

                        }


                        // The adapter already exists from onCreate, so normally only a redraw is
                        // needed.
                        if (barCodeAdapter == null) {
                            barCodeAdapter = new BarCodeAdapter((Activity) mContext, barCodeList);
                            pullListView.setAdapter(barCodeAdapter);
                        } else {
                            barCodeAdapter.notifyDataSetChanged();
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

    @OnClick({R.id.imgBack, R.id.textViewCancle, R.id.textViewSure,
            R.id.textViewEdit, R.id.buttonPrint, R.id.layoutClick, R.id.imgRightClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back image, the cancel text and the layoutClick area all close the screen.
            case R.id.layoutClick:
            case R.id.imgBack:
            case R.id.textViewCancle:
                finish();
                break;
            case R.id.textViewSure:
                //全选反选
                isAllChoose = !isAllChoose;
                if (isAllChoose) {
                    textViewSure.setText("反选");
                    for (int i = 0; i < barCodeList.size(); i++) {
                        barCodeList.get(i).ifChoose = true;
                    }
                } else {
                    textViewSure.setText("全选");
                    for (int i = 0; i < barCodeList.size(); i++) {
                        barCodeList.get(i).ifChoose = false;
                    }
                }
                // The selection changed, so the next hardware scan must rebuild its target rows.
                isRefresh = true;
                barCodeAdapter.notifyDataSetChanged();

                break;
            case R.id.textViewEdit:
                // Without permission "44" the tap does nothing and no message is shown.
                if (!Utils.hasPermission("44")) {
                    return;
                }
                //保存
                // 非总仓且tagCode不为空时不可以编辑
                if (!MainActivity.activity.isZongCang && !TextUtils.isEmpty(tagCode)) {
                    ToastUtil.showToastShortBottom(mContext, "当前店铺总仓管控不可修改");
                    return;
                }

                // Both duplicate lists are cleared so that results from an earlier save attempt
                // cannot block this one.
                barCodeInteger.clear();
                barCodeChongFu.clear();
                //判断是否有重复
                if (barCodePrintList.size() >= 2) {
                    for (int i = 0; i < barCodePrintList.size() - 1; i++) {
                        GoodDetail.DataBean.GoodsItemBean barCodeBean = barCodePrintList.get(i);
                        for (int j = i + 1; j < barCodePrintList.size(); j++) {
                            GoodDetail.DataBean.GoodsItemBean barCodeBeanNext = barCodePrintList.get(j);
                            // The identity check skips copies of the same item, which
                            // getLastPrintNum adds once per print count, and empty barcodes never
                            // count. Example: entries A('X'), A('X'), B('X'), C('Y') give the
                            // matching pairs (0,2) and (1,2), and nothing for C.
                            if (barCodeBean != barCodeBeanNext && !TextUtils.isEmpty(barCodeBean.getBarcode()) && !TextUtils.isEmpty(barCodeBeanNext.getBarcode())) {
                                if (barCodeBean.getBarcode().equals(barCodeBeanNext.getBarcode())) {
                                    barCodeInteger.add(i);
                                    barCodeInteger.add(j);

                                    barCodeChongFu.add(barCodeBean);
                                    barCodeChongFu.add(barCodeBeanNext);
                                }
                            }
                        }
                    }

                    // 去除所有重复的条码
                    for (GoodDetail.DataBean.GoodsItemBean barCodeBeanList : barCodeList) {
                        for (GoodDetail.DataBean.GoodsItemBean barCodeBean : barCodeChongFu) {
                            if (barCodeBeanList.getBarcode().equals(barCodeBean.getBarcode())) {
                                // 使其所有重复为空
                                barCodeBeanList.setBarcode("");
                            }
                        }
                    }

                    barCodeAdapter.notifyDataSetChanged();
                }

                // Any duplicate stops the save; the blanked rows have already been redrawn.
                if (barCodeInteger.size() > 0) {
                    ToastUtil.showToastShortBottom(mContext, "有重复数据,请重新设置");
                    return;
                }

                updateBarCode();
                break;
            case R.id.buttonPrint:
                //打印
                for (int i = 0; i < barCodePrintList.size(); i++) {
                    Utils.mLogError("==-->条码类型前 " + barCodePrintList.get(i).getBarcode());
                }
                for (GoodDetail.DataBean.GoodsItemBean barCodeBean : barCodePrintList) {
                    try {
                        // Strips the store prefix 'c<ZSid>|' that updateBarCode adds, e.g.
                        // 'c12|ABC' becomes 'ABC'. Because entries share item objects, this also
                        // changes the rows in barCodeList. A null barcode throws inside the try
                        // and is only logged.
                        barCodeBean.setBarcode(barCodeBean.getBarcode().replace("c" + Utils.getZSid(mContext) + "|", ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Only entries that still hold a barcode go to the printer, which matches
                // printCodeNum counting only items with a barcode.
                barCodePrintListLast.clear();
                for (int i = 0; i < barCodePrintList.size(); i++) {
                    if (!TextUtils.isEmpty(barCodePrintList.get(i).getBarcode())) {
                        barCodePrintListLast.add(barCodePrintList.get(i));
                    }
                }

                // printCodeNum comes from the last getLastPrintNum call, not from
                // barCodePrintListLast.
                if (printCodeNum <= 0) {
                    ToastUtil.showToastShortBottom(mContext, "当前没有可打印的条码");
                    return;
                }

                if (printCodeNum > 200) {
                    ToastUtil.showToastShortBottom(mContext, "最多只能打印200个条形码");
                    return;
                }

                String type = sp.getString("type", "");

                // Printing itself is handed to MainActivity's static instance together with the
                // filtered list.
                MainActivity.activity.setAndroidPrint(barCodePrintListLast, 5);
                break;
            case R.id.imgRightClose:
                break;
        }
    }


    /**
     * Sends one entry per barCodePrintList entry, so an item chosen with print count 3 is sent
     * three times with the same id; an entry without a barcode is sent with only its id set.
     */
    private void updateBarCode() {
        ArrayList<BarCodeBeanUpdate> barCodeBeanArrayList = new ArrayList<>();
        barCodeBeanArrayList.clear();
        BarCodeBeanUpdate barCodeBean = null;
        for (int i = 0; i < barCodePrintList.size(); i++) {
            GoodDetail.DataBean.GoodsItemBean goodsItemBean = barCodePrintList.get(i);
            barCodeBean = new BarCodeBeanUpdate();
            barCodeBean.id = goodsItemBean.getId();
            if (!TextUtils.isEmpty(goodsItemBean.getBarcode())) {
                // A barcode containing a colon is sent unchanged; otherwise the store prefix is
                // added, e.g. ZSid 12 and 'ABC' give 'c12|ABC'.
                if (goodsItemBean.getBarcode().contains(":")) {
                    barCodeBean.barcode = goodsItemBean.getBarcode();
                } else {
                    barCodeBean.barcode = "c" + Utils.getZSid(mContext) + "|" + goodsItemBean.getBarcode();
                }
            }
            barCodeBeanArrayList.add(barCodeBean);
        }
        // Empty only when no row is chosen or getLastPrintNum has not run.
        if (barCodeBeanArrayList.size() <= 0) {
            ToastUtil.showToastShortBottom(mContext, "请选择需要保存的条码");
            return;
        }

        String token = Utils.getToken(mContext);
        String barcodeList = gsonHasNull.toJson(barCodeBeanArrayList);
        CommUtils.updateBarCode(token, Utils.getZSid(mContext), barcodeList, Utils.getIscreatebarcode(mContext), new CallBack() {
            @Override
            public void SuccessOk(String result) {
                // The progress dialog is closed on both outcomes, and only a code 200 reply is
                // shown to the user.
                mPDialog.closeDialog();
                Utils.getJson(result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        if (code == 200) {
                            Utils.Toast(result);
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

    /**
     * 扫描枪的回掉
     */
    private BroadcastReceiver mScanDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the scanner action registered in onCreate is handled.
            if (action.equals("com.android.server.scannerservice.broadcast")) {
                if (barCodeList != null && barCodeList.size() > 0) {
                    try {
                        // Target rows are rebuilt only after the selection changes: they are the
                        // indices of the chosen rows in list order, or every row from the top if
                        // none is chosen. Example: rows 0 to 3 with rows 1 and 3 chosen give
                        // temArray [1, 3]; scans then fill row 1, then row 3, and a third scan is
                        // refused.
                        if (isRefresh) {
                            tempIsChoose = false;
                            temPosition = 0;
                            temArray.clear();
                            for (int i = 0; i < barCodeList.size(); i++) {
                                if (barCodeList.get(i).ifChoose) {
                                    tempIsChoose = true;
                                    temArray.add(i);
                                }
                            }
                            isRefresh = false;
                        }
                        // Once every target has a scan, further scans are refused until the
                        // selection changes or isChange(true) is called.
                        if ((tempIsChoose && temPosition >= temArray.size()) ||
                                (!tempIsChoose && temPosition >= barCodeList.size())) {
                            ToastUtil.showToastShortBottom(mContext, "不符合扫描规则");
                            return;
                        }
                        // A missing scannerdata extra throws here and is only logged by the catch
                        // below; colons are removed as in the camera path.
                        String scannerData = intent.getStringExtra("scannerdata").trim();
                        if (scannerData.contains(":")) {
                            scannerData = scannerData.trim().replaceAll(":", "");
                            ToastUtil.showToastShortBottom(mContext, "手动录入的条码仅允许录入数字、字母和部分特殊字符");
                        }
                        if (tempIsChoose) {
                            barCodeList.get(temArray.get(temPosition)).setBarcode(scannerData);
                            barCodeList.get(temArray.get(temPosition)).setColor(barCodeList.get(temArray.get(temPosition)).getColor());
                            barCodeList.get(temArray.get(temPosition)).setSize(barCodeList.get(temArray.get(temPosition)).getSize());
                        } else {
                            barCodeList.get(temPosition).setBarcode(scannerData);
                            barCodeList.get(temPosition).setColor(barCodeList.get(temPosition).getColor());
                            barCodeList.get(temPosition).setSize(barCodeList.get(temPosition).getSize());
                        }
                        barCodeAdapter.notifyDataSetChanged();
                        // Advanced only after a successful write, so a refused or failed scan
                        // keeps the same target row.
                        ++temPosition;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showToastShortBottom(mContext, "不符合扫描规则");
                }
            }
        }
    };

    /**
     * 供提供传递boolean的标识
     */
    public void isChange(boolean isRefresh) {
        // Lets outside callers force the next hardware scan to rebuild its target rows.
        this.isRefresh = isRefresh;
    }

    /**
     * 获取最终的打印的集合
     */
    public void getLastPrintNum() {
        // Rebuilds from scratch: each chosen item is added nums times, while printCodeNum adds
        // nums only when the item has a barcode. Example: A chosen with nums 3 and barcode 'X',
        // plus B chosen with nums 2 and no barcode, give five entries and a count of 3.
        printCodeNum = 0;
        barCodePrintList.clear();
        for (int i = 0; i < barCodeList.size(); i++) {
            if (barCodeList.get(i).ifChoose) {
                int nums = barCodeList.get(i).getNums();
                if (!TextUtils.isEmpty(barCodeList.get(i).getBarcode())) {
                    printCodeNum += nums;
                }

                for (int j = 0; j < nums; j++) {
                    GoodDetail.DataBean.GoodsItemBean bean = barCodeList.get(i);
                    // Shop name, goods name, price and goods code are written onto the shared item
                    // once per copy, with the same values each time.
                    bean.shopName = Utils.getShopName(mContext);
                    bean.goodname = goodname;
                    bean.setLprice(lPrice + "");
                    try {
                        String goodscode = "";
                        goodscode = goodDetail.getData().getGoodscode();

                        bean.setGoodscode(goodscode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    barCodePrintList.add(barCodeList.get(i));
                }
            }
        }

        // Above 200 the label shows a warning, and the print button then refuses to print.
        if (printCodeNum > 200) {
            buttonPrint.setText("打印条码(" + printCodeNum + ")最多只能打印200个条形码");
        } else {
            buttonPrint.setText("打印条码(" + printCodeNum + ")");
        }
    }

}
