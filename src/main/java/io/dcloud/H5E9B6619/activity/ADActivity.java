/*
 * Hosts a web page in an AgentWeb WebView and bridges it to native features. A JavaScript object
 * named "fromh5data" lets the page trigger printing, code scanning, gallery and camera picking,
 * image saving, sharing and Alipay or WeChat payments, and native code answers by calling global
 * page functions such as getCode, getScanInfor and globalFn. onCreate binds views, reads the
 * launch extras, starts the splash progress animation and builds the WebView, and it attaches the
 * bridge only when a token exists. Printing reads and changes state kept on MainActivity.activity,
 * so that activity must already exist when the page calls Print. The isWeb extra decides whether a
 * page reaching full progress forwards to another screen or only hides the splash views.
 */
package io.dcloud.H5E9B6619.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bertsir.zbar.QrManager;

import com.google.gson.Gson;
import com.joker.api.Permissions4M;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;
import com.just.agentweb.PermissionInterceptor;
import com.just.agentweb.WebListenerManager;
import com.just.agentweb.download.AgentWebDownloader;
import com.just.agentweb.download.DefaultDownloadImpl;
import com.just.agentweb.download.DownloadListenerAdapter;
import com.just.agentweb.download.DownloadingService;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.dcloud.H5E9B6619.Bean.EasyGoodBean;
import io.dcloud.H5E9B6619.Bean.Login;
import io.dcloud.H5E9B6619.Bean.MethodName;
import io.dcloud.H5E9B6619.Bean.PayOrder;
import io.dcloud.H5E9B6619.Bean.UnConnectBle;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.jiaboactivity.BluetoothDeviceList;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.netUtils.ServerUrl;
import io.dcloud.H5E9B6619.utils.GlideUtils;
import io.dcloud.H5E9B6619.utils.PayUtils;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.utils.alipay.PayResult;
import io.dcloud.H5E9B6619.utils.wxpay.Util_WX;
import io.dcloud.H5E9B6619.view.ProgressView;
import io.dcloud.H5E9B6619.webview.MiddlewareChromeClient;
import io.dcloud.H5E9B6619.webview.MiddlewareWebViewClient;
import io.dcloud.H5E9B6619.webview.UIController;

import java.io.File;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ADActivity extends BaseActivityUnMvpActivity {
    /**
     * Log tag used by Print and Scan; its text differs from this class's name, so log filters must
     * search for this value.
     */
    public static final String TAG = "MainActivity";
    public static final int LOCATION_CODE = 100002;
    public static final int SENSORS_CODE = 100003;
    /**
     * OpenCamera sends this request code with its storage permission request.
     */
    public static final int AUDIO_CODE = 100001;
    public static final int CALENDAR_CODE = 100004;
    /**
     * Public and static, so it always points at the AgentWeb of the most recently created
     * ADActivity; every bridge method, callback and lifecycle method below goes through this field
     * rather than through per-instance state.
     */
    public static AgentWeb mAgentWeb;
    private DownloadingService mDownloadingService;

    private AgentWebDownloader.ExtraService mExtraService;
    @BindView(R.id.imgWel)
    ImageView imgWel;
    private MiddlewareWebChromeBase mMiddleWareWebChrome;
    private Gson mGson = new Gson();
    private MiddlewareWebClientBase mMiddleWareWebClient;
    private String url;
    private ValueCallback<Uri> mSingleFileCallback;
    /**
     * Image URLs uploaded during one picker batch. onActivityResult clears it before each batch,
     * and when isChange is 0 it is joined with ";" and sent to globalFn after each upload.
     */
    public List<String> listUrls = new ArrayList<>();
    private int GET_URL_IMG_COUNT = 0;
    /**
     * Bitmap produced by networkTask and handed over through handlerShare; showShare's buttons
     * either share it or save it. setShareContentImg recycles it after building its thumbnail.
     */
    private Bitmap bmpWeixin;
    private String Token;
    /**
     * Set in onCreate, so it refers to the newest instance.
     */
    public static ADActivity act;
    private LinearLayout layout;
    private PopupWindow pWin;
    private PopupWindow pWinPage;
    public static WebView webView;
    private LayoutInflater mInflater;
    private String value;
    private String shareUrl;
    private String shareImg;
    private boolean isLoad;
    private boolean isLogin = true;
    /**
     * Launch extras read in initData, each -1 when absent. previous 1003 makes shop lookups use
     * "pushShop" and sends destory on exit, previous 1002 makes logOut only finish this screen,
     * and isWeb picks the splash layout and where to go once the page loads.
     */
    private int previous, isFirst, isWeb;
    /**
     * Alipay order string taken from the prepay response in goPayDetail and consumed when
     * aliHandler receives ALI_CHECKED.
     */
    private String orderStr;

    /**
     * appid and the fields below hold the pieces of a WeChat prepay response, filled in
     * goPayDetail and passed together to PayUtils.weChatPayment; a key absent from a response
     * leaves the value from an earlier response in place.
     */
    private String appid;
    /**
     * 商家向财付通申请的商家id
     */

    private String partnerid;
    /**
     * 预支付订单
     */

    private String prepayid;
    /**
     * 随机串，防重发
     */

    private String noncestr;
    /**
     * 时间戳，防重发
     */

    private String timestamp;
    /**
     * 商家根据财付通文档填写的数据和签名
     */

    private String sign;

    /**
     * 商家根据微信开放平台文档对数据做的签名
     */
    private String packageValue;
    /**
     * Created in initData and used by both WeChat share methods.
     */
    private IWXAPI api;
    private Calendar begin;
    /**
     * Handles three message kinds on the thread that created the activity: what 2 carries a Bitmap
     * from saveImg's worker thread to be saved after a permission check, while ALI_CHECKED and
     * ALI_RESULT come from PayUtils during an Alipay payment. The payment runs goPayDetail, then
     * checkAliPay, then ALI_CHECKED here, then payByAliPay, then ALI_RESULT here.
     */
    private Handler aliHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    checkStoragePermissions((Bitmap) msg.obj);
                    break;
                case PayUtils.ALI_CHECKED:
                    // An empty or missing orderStr at this point means the prepay response had no
                    // usable data, so no payment is started.
                    if (orderStr != null && !TextUtils.isEmpty(orderStr)) {
                        try {
                            mPDialog.showDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // aliHandler is passed on so the payment outcome returns here as
                        // ALI_RESULT.
                        PayUtils.payByAliPay((Activity) mContext, orderStr, aliHandler, mPDialog);
                    } else {
                        ToastUtil.showToastShortBottom(mContext, "支付参数错误");
                    }
                    break;
                case PayUtils.ALI_RESULT:
                    PayResult payResult = new PayResult((Map) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Status "9000" takes the success branch: the page receives getCode with "0;"
                    // followed by the order number, e.g. getCode('0;A123') when orderNo is A123,
                    // and getLogin then refreshes the stored account data.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        String code = "0;" + orderNo;
                        try {
                            mAgentWeb.getJsAccessEntrace().quickCallJs("getCode('" + code + "')");
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToastShortBottom(mContext, "ok error");
                        }
                        try {
                            ToastUtil.showToastShortBottom(mContext, "支付成功，请退出重进");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getLogin();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtil.showToastShortBottom(mContext, "支付结果确认中!");
                    } else if (!TextUtils.equals(resultStatus, "6001")) {
                        // 6001 为用户取消，不提示
                        ToastUtil.showToastShortBottom(mContext, "支付失败,请重新支付!");
                    }
                    break;
            }
        }
    };
    /**
     * Static, so the value outlives a single screen. It is set from "msg" in the Alipay prepay
     * response or from "payOrder" in the WeChat one and is read when building the getCode
     * callback; a response without the key leaves the earlier number in place.
     */
    public static String orderNo = "";
    private static final int REQUEST_LOAD_IMAGE_FROM_GALLERY = 0X10;
    /**
     * Shares the value 0x10 with REQUEST_LOAD_IMAGE_FROM_GALLERY; onActivityResult handles request
     * 0x10 only as a scan result that reads "SCAN_RESULT".
     */
    public static final int REQUEST_CODE_SCAN = 0x10;
    /**
     * Assigned in the instance initializer at the end of the class, which runs during
     * construction, so it is already set when onCreate registers it.
     */
    private BroadcastReceiver mScanDataReceiver;
    SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    @BindView(R.id.progressBar)
    ProgressView progressBar;
    @BindView(R.id.imgIcon)
    ImageView imgIcon;
    public static final int RC_CAMERA = 1;
    /**
     * Passed back to PictureSelector as the preselected media and replaced with the picker's
     * result in onActivityResult; removeImg edits it by index on the page's request.
     */
    public List<LocalMedia> selectList = new ArrayList<>();
    private int themeId = R.style.picture_default_style;
    private int chooseMode = PictureMimeType.ofImage();
    private int aspect_ratio_x, aspect_ratio_y;
    public int maxSelectNum = 8;
    /**
     * 0 makes each upload send the whole joined URL list to globalFn; any other value sends only
     * the URL just uploaded.
     */
    public int isChange = 0;
    @BindView(R.id.progressBar2)
    ProgressBar progressBar2;
    @BindView(R.id.relayoutBack)
    RelativeLayout relayoutBack;

    private String shareTitle = "掌大师测试";
    private String shareDesc = "掌大师";
    /**
     * Share mode: 0 shares a link with the bundled logo as the picture, 1 shares an image supplied
     * by the page. shareApplet sets 1, and the value steers both networkTask's decoding and
     * showShare's buttons.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        initStatusBar(R.color.black);

        // Binding must come before initData, which toggles relayoutBack and imgWel and animates
        // imgIcon and progressBar; unbound fields would still be null there.
        ButterKnife.bind(this);
        act = this;
        // Registering in activityList lets the logOut branch of nativeFn finish this screen along
        // with the others.
        BaseApplication.activityList.add(this);
        layout = findViewById(R.id.layout);
        initData();
        // The token is read before the WebView is built; without it setListener is skipped, so the
        // loaded page has no fromh5data object to call.
        String token = Utils.getToken(mContext);
        // Must run before setListener, which adds the bridge object to mAgentWeb.
        initAgentWebView();
        if (!TextUtils.isEmpty(token)) {
            setListener();
        }
        // Listens for the scanner service broadcast handled by mScanDataReceiver; onDestroy
        // unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.server.scannerservice.broadcast");
        registerReceiver(mScanDataReceiver, filter);
    }

    private void initData() {
        if (mInflater == null) {
            mInflater = LayoutInflater.from(mContext);
        }

        Token = getIntent().getStringExtra("token");
        previous = getIntent().getIntExtra("previous", -1);
        isFirst = getIntent().getIntExtra("isFirst", -1);
        isWeb = getIntent().getIntExtra("isWeb", -1);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // No isWeb extra shows the back bar; any value shows the welcome image, which the
        // WebViewClient later hides or leaves behind by opening another screen once progress
        // reaches 100.
        if (isWeb == -1) {
            relayoutBack.setVisibility(View.VISIBLE);
            imgWel.setVisibility(View.GONE);
        } else {
            relayoutBack.setVisibility(View.GONE);
            imgWel.setVisibility(View.VISIBLE);
        }
        startProgress();
    }

    private void startProgress() {
        // Fallback width in pixels when display metrics throw or come back empty.
        int screenWith = 700;
        try {
            int[] displayMetrics = Utils.getDisplayMetrics((Activity) mContext);
            if (displayMetrics.length > 0) {
                screenWith = displayMetrics[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //开启动画
        GlideUtils.loadCircleImg(mContext, R.mipmap.progressimg, imgIcon);
        progressBar.setColor(getResources().getColor(R.color.a648FFF));
        progressBar.setRadius(6);
        // The bar fills to the width minus dip2px(40) over 5000 ms while imgIcon slides to the
        // width minus dip2px(60) in 4850 ms. If dip2px returns 120 and 180 for those on a
        // 1080-pixel screen, the bar stops at 960 and the icon at 900, so the icon ends just
        // inside the bar's end and slightly earlier.
        int animationTime = 5000;
        progressBar.setProgress(screenWith - Utils.dip2px(mContext, 40));
        progressBar.setDuration(animationTime);
        // fromXDelta 这是动画开始的 X坐标 ，toXDelta是结束的 x 坐标，fromYDelta 和 toYDelta 也是一样，表示 Y坐标
        TranslateAnimation translateAnimation = new TranslateAnimation(0, screenWith - Utils.dip2px(mContext, 60), 0, 0);
        // Keeps the icon at its end position after the animation instead of jumping back to the
        // start.
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(animationTime - 150);
        imgIcon.startAnimation(translateAnimation);
        progressBar.startAnim();
    }

    private void setListener() {
        // Every method on this object is invoked from the WebView's JavaScript bridge thread, not
        // the UI thread, which is why dialog calls below are wrapped in runOnUiThread.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("fromh5data", new JsObject() {
            // Print entry point. The "isBlue" value decides the route: empty stops with a hint,
            // "1" sends the job to the server through CommUtils.print, and any other value prints
            // on a local device picked by MainActivity.activity.printCode. For "0" a chosen device
            // name and a bought print service are required, dot-matrix devices need a paper style,
            // and label jobs need a label size; each missing piece ends the call. getH5Data hands
            // the page data to MainActivity.activity before either route.
            @JavascriptInterface
            public void Print(String orderInfo, String shopAddress,
                               String peopleLabel,
                               String title,
                               String bottomDetail,  int dyType) {
                Log.d("PrintData", "Print: shopAddress:" + shopAddress + "\n peopleLabel:" + peopleLabel + "\n bottomDetail:" + bottomDetail + ",dyType:" + dyType + ",title:" + title + ",MacName:" + Utils.getMacName(mContext) + "\n orderInfo：" + orderInfo);

                // This local shadows the share-mode field of the same name; it holds the "isBlue"
                // value, not the share mode.
                String type = Utils.SystemIsOpen(mContext, "isBlue");
                if (TextUtils.isEmpty(type)) {
                    ToastUtil.showToastShortBottom(mContext, "如已购买硬件联通服务，请到'我的'中设置要使用的打印机型号。");
                    return;
                }
                if (type.equals("0")) {
                    if (TextUtils.isEmpty(Utils.getMacName(mContext))) {
                        ToastUtil.showToastShortCenter(mContext, "请到我的-蓝牙列表-选择打印机");
                        return;
                    } else {

                        // Only a warning: with no device connected the job still continues. One
                        // device name never gets this warning.
                        if (!MainActivity.activity.isConnectAfterDisconnect && MainActivity.activity.allConnectDeviceName.size() < 1) {
                            if (!Utils.getMacName(mContext).equals("zensalin002")) {
                                ToastUtil.showToastShortBottom(mContext, "打印机尚未连接，请尝试重连...");
                            }
                        }
                        Utils.mLogError("==-->打印时候检测打印机连接状态 " + MainActivity.activity.isConnectAfterDisconnect+"  dyType "+dyType);
                        // An empty printproductids means no print service was bought, and the job
                        // stops before any device check.
                        if (TextUtils.isEmpty(MainActivity.activity.printproductids)) {
                            ToastUtil.showToastShortBottom(mContext, "请购买打印服务");
                            return;
                        } else {
                            // Each of five known device names maps to printCode -1 to -5 when
                            // unConnectBles, the text sent by getUnConnectBle, contains that name;
                            // String.contains matches substrings, so the name inside a longer
                            // entry matches too. The try blocks absorb the exception thrown when
                            // unConnectBles is null.
                            if (Utils.getMacName(mContext).equals("1324D-7040B0")) {
                                try {
                                    if (MainActivity.activity.unConnectBles.contains("1324D-7040B0")) {
                                        MainActivity.activity.printCode = -1;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (Utils.getMacName(mContext).equals("DS-1900")) {
                                try {
                                    if (MainActivity.activity.unConnectBles.contains("DS-1900")) {
                                        MainActivity.activity.printCode = -2;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (Utils.getMacName(mContext).equals("Printer001")) {
                                try {
                                    if (MainActivity.activity.unConnectBles.contains("Printer001")) {
                                        MainActivity.activity.printCode = -3;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (Utils.getMacName(mContext).equals("XP-460B")) {
                                try {
                                    if (MainActivity.activity.unConnectBles.contains("XP-460B")) {
                                        MainActivity.activity.printCode = -4;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (Utils.getMacName(mContext).equals("zensalin002")) {
                                try {
                                    if (MainActivity.activity.unConnectBles.contains("zensalin002")) {
                                        MainActivity.activity.printCode = -5;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            Log.d(TAG, "type:" + type + ",MacName:" + Utils.getMacName(mContext) + ",printCode:" + MainActivity.activity.printCode);
                            // Any negative printCode, whether set just above or already negative,
                            // shows the same "print service not opened" toast and ends the job.
                            if (MainActivity.activity.printCode < 0) {
                                switch (MainActivity.activity.printCode) {
                                    case -1:
                                        ToastUtil.showToastShortCenter(mContext, "当前打印机尚未开通打印服务,请开通后重试");
                                        break;
                                    case -2:
                                        ToastUtil.showToastShortCenter(mContext, "当前打印机尚未开通打印服务,请开通后重试");
                                        break;
                                    case -3:
                                        ToastUtil.showToastShortCenter(mContext, "当前打印机尚未开通打印服务,请开通后重试");
                                        break;
                                    case -4:
                                        ToastUtil.showToastShortCenter(mContext, "当前打印机尚未开通打印服务,请开通后重试");
                                        break;
                                    case -5:
                                        ToastUtil.showToastShortCenter(mContext, "当前打印机尚未开通打印服务,请开通后重试");
                                        break;
                                }
                                return;
                            }
                            // Three device names need a paper style; a "page" value of 0 from sp
                            // opens the style popup and drops this job, so the user must print
                            // again after choosing.
                            if (Utils.getMacName(mContext).equals("DS-1900")||Utils.getMacName(mContext).equals("Dorvinix FP-820K")||Utils.getMacName(mContext).equals("YM-CFP536W-22120044AKY")) {
                                int page = sp.getInt("page",0);
                                if (page==0) {
                                    setPageHeight();
                                    ToastUtil.showToastShortBottom(mContext, "请选择针式打印机纸样式");
                                    return;
                                }
                            }

                            // Label jobs need "barWidthAndHeight"; without it the size chooser
                            // opens and this job is dropped rather than resumed.
                            if (dyType==5&&TextUtils.isEmpty(sp.getString("barWidthAndHeight", ""))) {
                                Utils.mLogError("==-->尚未选择标签size");
                                Intent  intent = new Intent(mContext, ChooseBarPageActivity.class);
                                startActivity(intent);
                                return;
                            }

                        }
                        // Shows this screen's dialog for every printCode except 4, whose branch
                        // shows a non-cancelable one itself after its checks.
                        if (MainActivity.activity.printCode != 4) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        mPDialog.showDialog();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                }
                // Runs before both routes; the dispatch below then reads printerBean,
                // printAllocation, printRecord, switchPrint and barBeanList from
                // MainActivity.activity.
                MainActivity.activity.getH5Data(orderInfo, shopAddress, peopleLabel, title, bottomDetail, dyType);
                // Server route: dyType 0 takes id and title from printerBean, 1 from
                // printAllocation and 2 from printRecord; any other dyType sends id 0 and an empty
                // title. The page argument defaults to 2 here when none is stored, unlike the
                // default of 0 used by the dot-matrix check above.
                if (type.equals("1")) {
                    String title1 = "";
                    int id = 0;
                    if (dyType == 0) {
                        id = MainActivity.activity.printerBean.id;
                        title1 = MainActivity.activity.printerBean.title;
                    } else if (dyType == 1) {
                        id = MainActivity.activity.printAllocation.id;
                        title1 = MainActivity.activity.printAllocation.title;
                    } else if (dyType == 2) {
                        id = MainActivity.activity.printRecord.getId();
                        title1 = MainActivity.activity.printRecord.getTitle();
                    }
                    // ErrorOk logs and closes the dialog; SuccessOk only passes the response text
                    // to Utils.ToastData.
                    CommUtils.print(Utils.getToken(mContext), Utils.getCid(mContext), Utils.getSid(mContext), id, Utils.SystemIsOpen(mContext, "printCode"), dyType, title1, Utils.getId(mContext), Utils.SystemIsOpen(mContext, "isEasy"), Utils.SystemIsOpen(mContext, "pageWidth"), sp.getInt("page", 2) + "", new CallBack() {
                        @Override
                        public void SuccessOk(String data) {
                            Utils.ToastData(data);
                        }

                        @Override
                        public void ErrorOk(String data) {
                            Utils.mLogError("==-->print " + data);
                            mPDialog.closeDialog();
                        }
                    });
                } else {
                    // Local route by printCode: 0 prints receipt and label together, 1 uses the
                    // dot-matrix routine chosen by switchPrint, 5 its own order routine, 3 and 4
                    // need a 110mm page size first, and 2 prints either one receipt or each label.
                    // Any other code prints nothing and only reaches the dialog close below.
                    switch (MainActivity.activity.printCode) {
                        case 0:
                            MainActivity.activity.btnReceiptAndLabelContinuityPrint();
                            break;
                        case 1:
                            // A true result ends the job here, returning before the dialog close
                            // at the end of the method.
                            if (Utils.setIsChoosePageSize("针式")) {
                                return;
                            }
                            switch (MainActivity.activity.switchPrint) {
                                case 0:
                                    MainActivity.activity.DS_PrintSelf(MainActivity.activity.printerBean);
                                    break;
                                case 1:
                                    MainActivity.activity.DS_AdjustmentPrint();
                                    break;
                                case 2:
                                    MainActivity.activity.DS_RecordPrint(MainActivity.activity.printRecord);
                                    break;
                            }
                            break;
                        case 5:
                            MainActivity.activity.YingMeiOrderType();
                            break;
                        case 3:
                            if (Utils.setIsChoosePageSize("110mm")) {
                                return;
                            }
                            MainActivity.activity.Xp460BPrint(MainActivity.activity.printerBean);
                            break;
                        // printCode 4 needs a paired device: without one it stops with a toast;
                        // with one it arms a timeout, shows a non-cancelable dialog and, when a
                        // MAC is known, sends the job in parts.
                        case 4:
                            if (Utils.setIsChoosePageSize("110mm")) {
                                return;
                            }
                            if (MainActivity.activity.printCode == -5) {
                                ToastUtil.showToastShortBottom(mContext, "当前打印机尚未开通打印服务,请开通后重试");
                                return;
                            }
                            if (!MainActivity.activity.ListBluetoothDevice()) {
                                ToastUtil.showToastShortCenter(mContext, "暂无配对打印机");
                                return;
                            } else {
                                // The timer fires once after 9000 ms and posts message 5 to
                                // MainActivity.activity.connHandler.
                                MainActivity.activity.timeDialog = new Timer();
                                MainActivity.activity.timerTaskDialog = new TimerTask() {
                                    @Override
                                    public void run() {
                                        MainActivity.activity.connHandler.sendEmptyMessage(5);
                                    }
                                };
                                MainActivity.activity.timeDialog.schedule(MainActivity.activity.timerTaskDialog, 9000);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            mPDialog.showDialog();
                                            mPDialog.setCancelable(false); // 不能取消
                                            mPDialog.setCanceledOnTouchOutside(false);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });


                                // With no known MAC nothing is sent, though the dialog and timeout
                                // above are already running.
                                if (MainActivity.activity.isHasMac) {
                                    switch (MainActivity.activity.switchPrint) {
                                        case 0:
                                            // An isEasy of "1" on the "shop" entry, a "sale" label
                                            // and a title without "采购" (purchase) select the easy
                                            // layout, which prints one middle block per goods
                                            // entry parsed from the page's orderInfo instead of
                                            // blocks cut from printerBean.goodsItems.
                                            String shop = sp.getString("shop", "");
                                            UnConnectBle.DataBean dataBean = gson.fromJson(shop, UnConnectBle.DataBean.class);
                                            if (dataBean.getIsEasy().equals("1") && MainActivity.activity.printerBean.sellLabel.equals("sale") && !MainActivity.activity.printerBean.title.contains("采购")) {
                                                MainActivity.activity.EasyCS4PrintTop(MainActivity.activity.MAC, MainActivity.activity.printerBean);
                                                List partList = MainActivity.activity.printerBean.goodsItems;
                                                Utils.mLogError("==-->printerBeanList " + Utils.partList(partList, 30).size());
                                                EasyGoodBean easyGoodBean = new Gson().fromJson(orderInfo, EasyGoodBean.class);
                                                List<EasyGoodBean.PgoodsDTO> pgoodsDTO = easyGoodBean.getPgoods();
                                                // Each goods entry is sent separately with the price
                                                // of its first goodsItem, followed by a one-second
                                                // sleep on the bridge thread, so a ten-entry order
                                                // spends at least ten seconds before the bottom
                                                // section prints.
                                                for (int i = 0; i < pgoodsDTO.size(); i++) {
                                                    EasyGoodBean.PgoodsDTO item = pgoodsDTO.get(i);
                                                    Utils.mLogError("==-->item "+item);
                                                    MainActivity.activity.EasyCS4PrintMiddle(MainActivity.activity.MAC, item, pgoodsDTO.get(i).getGoodsname(), pgoodsDTO.get(i).getGoodscode(), pgoodsDTO.get(i).getGoodsItem().get(0).getCprice());
                                                    try {
                                                        Thread.sleep(1000);
                                                    } catch (InterruptedException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                MainActivity.activity.CS4PrintBottom(MainActivity.activity.MAC, MainActivity.activity.printerBean);

                                            } else {

                                                MainActivity.activity.CS4PrintTop(MainActivity.activity.MAC, MainActivity.activity.printerBean);
                                                List partList = MainActivity.activity.printerBean.goodsItems;
                                                // Utils.partList with 30 yields a list of lists;
                                                // each inner list is sent as one middle block
                                                // followed by a one-second pause, so n blocks add n
                                                // seconds before the bottom section.
                                                List printerBeanList = Utils.partList(partList, 30);
                                                Utils.mLogError("==-->printerBeanList " + printerBeanList.size());
                                                for (int i = 0; i < printerBeanList.size(); i++) {
                                                    List item = (List) printerBeanList.get(i);
                                                    Utils.mLogError("==-->item "+item);
                                                    MainActivity.activity.CS4PrintMiddle(MainActivity.activity.MAC, item, MainActivity.activity.printerBean);
                                                    try {
                                                        Thread.sleep(1000);
                                                    } catch (InterruptedException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                MainActivity.activity.CS4PrintBottom(MainActivity.activity.MAC, MainActivity.activity.printerBean);
                                            }
                                            break;
                                        case 1:
                                            MainActivity.activity.CS4PrintAdjustmentTop(MainActivity.activity.MAC);
                                            List partList = MainActivity.activity.printAllocation.pGoodsItems;
                                            List printerBeanList = Utils.partList(partList, 30);
                                            for (int i = 0; i < printerBeanList.size(); i++) {
                                                List item = (List) printerBeanList.get(i);
                                                MainActivity.activity.CS4PrintAdjustmentMiddle(MainActivity.activity.MAC, item);
                                                // Pauses only when the allocation has 30 or more
                                                // items, so smaller ones are sent back to back.
                                                if (MainActivity.activity.printAllocation.pGoodsItems.size() >= 30) {
                                                    try {
                                                        Thread.sleep(1000);
                                                    } catch (InterruptedException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                            MainActivity.activity.CS4PrintAdjustmentBottom(MainActivity.activity.MAC);
                                            break;
                                        case 2:
                                            MainActivity.activity.CS4PrintRecord(MainActivity.activity.MAC, MainActivity.activity.printRecord);
                                            break;
                                    }
                                }
                            }
                            break;
                        // Label jobs (dyType 5) print each entry of barBeanList in order; every
                        // other dyType prints printerBean once.
                        case 2:
                            if (dyType != 5) {
                                MainActivity.activity.smallXprinter(MainActivity.activity.printerBean);
                            } else {
                                for (int i = 0; i <MainActivity.activity.barBeanList.size() ; i++) {
                                    MainActivity.activity.smallXprinterBar(MainActivity.activity.barBeanList.get(i));
                                }
                            }
                            break;
                      }
                    // Closes this screen's dialog for every printer: the closers of printers 4 and 2
                    // (connHandler, smallXprinter) close only MainActivity's own dialog.
                    if (MainActivity.activity.printCode != 4 || MainActivity.activity.printCode != 2) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    mPDialog.closeDialog();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            }

            // Starts the scanner with MainActivity.activity.qrConfig and sends
            // "<result>,<goodsId>" to getScanInfor. JSONObject.quote wraps it as a quoted
            // JavaScript string with quotes and backslashes escaped, so result 6901234 and goodsId
            // 17 give getScanInfor("6901234,17").
            @JavascriptInterface
            public void Scan(String goodsId) {
                QrManager.getInstance().init(MainActivity.activity.qrConfig).startScan(activity, new QrManager.OnScanResultCallback() {
                    @Override
                    public void onScanSuccess(String result) {
                        Log.e(TAG, "onScanSuccess: " + result);

                        String codeInfo = result;
                        String info = codeInfo + "," + goodsId;
                        mAgentWeb.getJsAccessEntrace().quickCallJs("getScanInfor(" + JSONObject.quote(info) + ")");
                    }
                });
            }

            // The parameter shadows the field, hence the qualified ADActivity.this on the
            // assignment.
            @JavascriptInterface
            public void isLogin(boolean isLogin) {
                ADActivity.this.isLogin = isLogin;
                Utils.mLogError("==-->isLogin " + ADActivity.this.isLogin);
            }

            @JavascriptInterface
            public void toBleList() {
                Intent intent = new Intent(mContext, BluetoothDeviceList.class);
                startActivity(intent);
            }

            // Lets the page reopen the paper-style popup that Print requires for the dot-matrix
            // devices.
            @JavascriptInterface
            public void changePage() {
                setPageHeight();

            }

            // Stores the page's list of devices without print service as one string, which Print
            // searches with contains, then asks MainActivity to re-check the connection by device
            // name.
            @JavascriptInterface
            public void getUnConnectBle(String unConnectBle) {
                Utils.mLogError("==-->unConnectBle " + unConnectBle);
                MainActivity.activity.unConnectBles = unConnectBle;
                Utils.mLogError("==-->未开通服务打印机个数---1--- " + MainActivity.activity.unConnectBles.length());
                MainActivity.activity.getMacNameConnect();

            }

            // maxSelectNum is the number of images still allowed; zero or less stops with a "limit
            // reached" toast. Clearing selectList first means the picker opens with nothing
            // preselected.
            @JavascriptInterface
            public void OpenGallery(int maxSelectNum, int isChange) {
                if (maxSelectNum <= 0) {
                    ToastUtil.showToastShortBottom(mContext, "图片选取已达上限");
                    return;
                }
                selectList.clear();

                ADActivity.this.maxSelectNum = maxSelectNum;
                ADActivity.this.isChange = isChange;
                openGallery();
            }

            // Only asks for the storage permission with AUDIO_CODE; nothing here opens the camera,
            // and openCamera is called from granted() and rationale() further down.
            @JavascriptInterface
            public void OpenCamera() {
                Permissions4M.get(activity).requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .requestCodes(AUDIO_CODE)
                        .request();
            }

            // Position 100 means "clear all"; any other value removes that index, and an index
            // outside selectList throws IndexOutOfBoundsException back into the bridge call.
            @JavascriptInterface
            public void removeImg(int position) {
                Utils.mLogError("==-->index " + position);
                if (position == 100) {
                    Utils.mLogError("==-->index  0 " + position);
                    if (selectList.size() > 0) selectList.clear();
                } else {
                    Utils.mLogError("==-->index 1 " + position);
                    selectList.remove(position);

                }
            }

            // Returns the "login" and "shop" values joined by ";"; a side that is not stored is
            // empty, so ";" alone means neither exists.
            @JavascriptInterface
            public String getLocal() {
                Utils.mLogError("==-->getLocal");
                String login = sp.getString("login", "") + ";" + sp.getString("shop", "");
                return login;
            }

            // Steps back in the web history when possible and finishes only when there is nowhere
            // to go back, the same rule as onKeyDown.
            @JavascriptInterface
            public void exitSystem() {
                if (!mAgentWeb.back()) {
                    finish();
                }
            }

            // Switches to image sharing and decodes imgData on a new thread in networkTask;
            // handlerShare then opens the share popup with the result.
            @JavascriptInterface
            public void shareApplet(String imgData) {
                type = 1;
                shareImg = imgData;
                new Thread(networkTask).start();
            }

            // Passes the page's JSON unchanged to ShareActivity under "h5json".
            @JavascriptInterface
            public void shareWeiXin(String value) {
                Utils.mLogError("==-->weixin " + value);
                Intent intent = new Intent(mContext, ShareActivity.class);
                intent.putExtra("h5json", value);
                startActivity(intent);
            }

            // General request channel: methodName is JSON parsed into MethodName, the matching
            // case fills result, and the page's callback is then called with result in single
            // quotes. For example {"methodName":"getToken","callBackName":"cb"} ends in
            // cb('<token>'). Unknown names and the setValue, goBack and logOut cases still answer
            // with cb('').
            @JavascriptInterface
            public void nativeFn(String methodName) {
                Utils.mLogError("==-->methodName " + methodName);
                MethodName me = gson.fromJson(methodName, MethodName.class);
                value = me.getCallBackName();
                String result = "";
                switch (me.getMethodName()) {
                    case "getToken":
                        result = Utils.getToken(mContext);
                        Utils.getToken(mContext);
                        break;
                    case "getUser":
                        Utils.mLogError("==-->getLocal");
                        result = sp.getString("login", "");
                        break;
                    case "getShop":
                        Utils.mLogError("==-->getShop");
                        // previous 1003 answers with "pushShop" instead of "shop"; getMsgData
                        // follows the same rule.
                        if (previous == 1003) {
                            result = sp.getString("pushShop", "");
                        } else {
                            result = sp.getString("shop", "");
                        }
                        break;
                    case "setValue":
                        Utils.mLogError("==-->setValue");
                        // Expects "key@@@value": "theme@@@dark" writes theme as dark, while
                        // "theme" alone writes theme as an empty string. Only the first two pieces
                        // are used, so text after a second @@@ is lost.
                        String value = me.getParams().getValue();
                        String[] split = value.split("@@@");
                        if (split.length <= 1) {
                            sp.saveString(split[0], "");
                        } else {
                            sp.saveString(split[0], split[1]);
                        }
                        break;
                    case "getValue":
                        Utils.mLogError("==-->getValue");
                        String value1 = me.getParams().getValue();
                        // The "userPassword" key is never returned to the page; that request
                        // always answers with an empty string.
                        result = "userPassword".equals(value1) ? "" : sp.getString(value1, "");
                        break;
                    case "goBack":
                        ADActivity.this.finish();
                        break;
                    // Clears stored data, then either just returns to the caller when launched
                    // with previous 1002, or opens LoginActivity and finishes every screen in
                    // BaseApplication.activityList, this one included.
                    case "logOut":
                        Utils.clearData(mContext);
                        if (previous == 1002) {
                            ADActivity.this.finish();
                        } else {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                            ADActivity.this.finish();
                            for (int i = 0; i < BaseApplication.activityList.size(); i++) {
                                BaseApplication.activityList.get(i).finish();
                            }
                        }
                        break;
                    case "webOk":
                        isLoad = true;
                        break;
                    // Answers "token|login" or "token|login|shop", leaving out the shop part when
                    // params.widthOutShop is true. For token t1 it gives "t1|{…}|{…}". A missing
                    // widthOutShop key throws JSONException and leaves the answer empty.
                    case "getMsgData":
                        StringBuffer stringBuffer = new StringBuffer();
                        me.getParams().getValue();
                        try {
                            JSONObject jsonObject = new JSONObject(methodName);
                            JSONObject params = jsonObject.getJSONObject("params");
                            boolean widthOutShop = params.getBoolean("widthOutShop");
                            String s = Utils.getToken(mContext);
                            stringBuffer.append(s);
                            stringBuffer.append("|");
                            String login = sp.getString("login", "");
                            stringBuffer.append(login);
                            if (!widthOutShop) {
                                stringBuffer.append("|");
                                if (previous == 1003) {
                                    String pushShop = sp.getString("pushShop", "");
                                    stringBuffer.append(pushShop);
                                } else {
                                    String shop = sp.getString("shop", "");
                                    stringBuffer.append(shop);
                                }
                            }
                            // An empty token or login empties the whole answer, so the page never
                            // receives a partial string.
                            if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(login))
                                result = stringBuffer.toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }

                try {
                    mAgentWeb.getJsAccessEntrace().quickCallJs(me.getCallBackName() + "('" + result + "')");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // When the package named by taobao_package_name is installed, the item id is cut from
            // the URL at the first "?id=" or "&id=". For "a?spm=1&id=42&y=2" the split gives
            // ["a?spm=1", "42&y=2"], so split[1] still carries the trailing parameters. Otherwise
            // the URL goes to whatever app handles ACTION_VIEW.
            @JavascriptInterface
            public void toTaoBao(String url) {
                if (Utils.checkPackage(mContext.getString(R.string.taobao_package_name))) {
                    String[] split = url.split("[?&]id=");
                    Utils.openGoodsInTaobao(mContext, ADActivity.this, split[1], 0);
                } else {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    ADActivity.this.startActivity(intent);
                }
            }

            // Acts only for a stored "type" of "1": this screen finishes and a new ADActivity
            // opens on the server's /shopOrder page. Other types are ignored.
            @JavascriptInterface
            public void goPay() {
                Utils.mLogError("==-->goPay");
                String type = sp.getString("type", "");
                if (type.equals("1")) {
                    String url = ServerUrl.getWebServerUrl() + "/shopOrder";
                    finish();
                    Intent intent = new Intent(mContext, ADActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            }

            /**
             * 保存图片
             * @param imgs
             */
            @JavascriptInterface
            public void saveImg(String imgs) {
                // Utils.GetLocalOrNetBitmap runs on a new thread, and its Bitmap, possibly null,
                // is posted to aliHandler as message 2, which checks the storage permission before
                // saving.
                Utils.mLogError("==-->saveImg imgUrl " + imgs + "");
                if (TextUtils.isEmpty(imgs)) {
                    Utils.mLogError("==-->二维码图片保存地址为空");
                    return;
                }
                String finalImgUrl = imgs;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = Utils.GetLocalOrNetBitmap(finalImgUrl);
                        Message message = Message.obtain();
                        message.obj = bitmap;
                        message.what = 2;
                        aliHandler.sendMessage(message);
                    }
                }).start();
            }

            // Collects the page's order JSON into a PayOrder: each recognised key that is present
            // and not null is copied, and a JSON error keeps the fields filled so far. productId
            // arrives as text and goes through Integer.parseInt, whose NumberFormatException the
            // JSONException catch does not cover.
            @JavascriptInterface
            public void payInfo(String payStr) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mPDialog.showDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                Utils.mLogError("==-->payStr " + payStr + "");
                // The one-argument decode uses the platform default charset and turns "+" into
                // spaces.
                String decode = URLDecoder.decode(payStr);
                PayOrder payOrder = new PayOrder();
                if (!TextUtils.isEmpty(decode)) {
                    try {
                        JSONObject jsonObject = new JSONObject(decode);
                        if (jsonObject.has("cid") && !jsonObject.isNull("cid")) {
                            int cid = jsonObject.getInt("cid");
                            payOrder.cid = cid;
                        }
                        if (jsonObject.has("creatorId") && !jsonObject.isNull("creatorId")) {
                            payOrder.creatorId = jsonObject.getInt("creatorId");
                        }
                        if (jsonObject.has("sid") && !jsonObject.isNull("sid")) {
                            payOrder.sid = jsonObject.getInt("sid");
                        }
                        if (jsonObject.has("sids") && !jsonObject.isNull("sids")) {
                            String sid = jsonObject.getString("sids");
                            payOrder.sids = sid;
                        }
                        if (jsonObject.has("productName") && !jsonObject.isNull("productName")) {
                            String productName = jsonObject.getString("productName");
                            payOrder.productName = productName;
                        }
                        if (jsonObject.has("productPrice") && !jsonObject.isNull("productPrice")) {
                            double productPrice = jsonObject.getDouble("productPrice");
                            payOrder.productPrice = productPrice;
                        }
                        if (jsonObject.has("productPriceId") && !jsonObject.isNull("productPriceId")) {
                            payOrder.productPriceId = jsonObject.getInt("productPriceId");
                        }
                        if (jsonObject.has("orderType") && !jsonObject.isNull("orderType")) {
                            payOrder.orderType = jsonObject.getString("orderType");
                        }
                        if (jsonObject.has("payType") && !jsonObject.isNull("payType")) {
                            payOrder.payType = jsonObject.getString("payType");
                        }
                        if (jsonObject.has("productId") && !jsonObject.isNull("productId")) {
                            int productId = Integer.parseInt(jsonObject.getString("productId"));
                            payOrder.prodectId = productId;
                        }
                        if (jsonObject.has("mailAddress") && !jsonObject.isNull("mailAddress")) {
                            payOrder.mailAddress = jsonObject.getString("mailAddress");
                        }
                        if (jsonObject.has("principal") && !jsonObject.isNull("principal")) {
                            payOrder.principal = jsonObject.getString("principal");
                        }
                        if (jsonObject.has("isCorporation") && !jsonObject.isNull("isCorporation")) {
                            payOrder.isCorporation = jsonObject.getString("isCorporation");
                        }
                        if (jsonObject.has("creatorName") && !jsonObject.isNull("creatorName")) {
                            payOrder.creatorName = jsonObject.getString("creatorName");
                        }
                        if (jsonObject.has("storeId") && !jsonObject.isNull("storeId")) {
                            payOrder.storeId = jsonObject.getString("storeId");
                        }
                        if (jsonObject.has("productids") && !jsonObject.isNull("productids")) {
                            payOrder.productids = jsonObject.getString("productids");
                        }
                        if (jsonObject.has("preferentialMoney") && !jsonObject.isNull("preferentialMoney")) {
                            payOrder.preferentialMoney = jsonObject.getString("preferentialMoney");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.mLogError("==-->payerror" + e.getMessage());
                    }
                }
                // Runs even when parsing failed; goPayDetail reads payType to choose the payment
                // channel.
                goPayDetail(payOrder);
            }

        });

    }

    /**
     * Logs in again with the stored "userAccount" and "userPassword" and, on code 200, writes back
     * the login JSON, token, ids, type and role fields. Admin type "1" gets "bossTypeCode" as an
     * int, other types get "typeCode" as a string. Nothing happens without a stored account, and
     * failures are ignored.
     */
    public void getLogin() {
        if (!sp.getString("userAccount","").equals("")) {
            String userAccount = sp.getString("userAccount","");
            String userPassword = sp.getString("userPassword","");
            CommUtils.adminLogin(userAccount, userPassword, new CallBack() {
                @Override
                public void SuccessOk(String data) {
                    Login login = gson.fromJson(data, Login.class);
                    if (login.getCode() == 200) {
                        String s = gson.toJson(login.getData());
                        sp.saveString("login", s);
                        sp.saveString("userAccount", userAccount);
                        sp.saveString("userPassword", userPassword);
                        sp.saveString("token", login.getData().getToken());
                        sp.saveInt("cid", login.getData().getAdmin().getCid());
                        sp.saveInt("id", login.getData().getAdmin().getId());
                        sp.saveInt("sid", login.getData().getAdmin().getSid());
                        sp.saveString("type", login.getData().getAdmin().getType());
                        // "printConnect" receives the same admin type value as "type".
                        sp.saveString("printConnect", login.getData().getAdmin().getType());
                        sp.saveString("roleid", login.getData().getAdmin().getRoleid() + "");
                        sp.saveString("roleCode", login.getData().getAdmin().getRole().getCode() + "");
                        sp.saveString("adminName", login.getData().getAdmin().getName());
                        sp.saveInt("spaceTime", login.getData().getSpaceTime());
                        if (login.getData().getAdmin().getType().equals("1")) {
                            sp.saveInt("bossTypeCode", login.getData().getTypeCode());
                        } else {
                            sp.saveString("typeCode", login.getData().getTypeCode() + "");
                        }
                    }
                }

                @Override
                public void ErrorOk(String data) {
                }
            });
        }
    }

    /**
     * Shows a full-screen popup at the bottom for picking paper style 1, 2 or 3, written to sp as
     * "page". The current value is drawn as chosen, and 0 draws none. Tapping a row or its icon
     * writes the value and closes; tapping the background closes without writing.
     */
    private void setPageHeight() {
        View view = mInflater.inflate(R.layout.page_style, null);
        LinearLayout layoutChoose = view.findViewById(R.id.layoutChoosePage);
        RelativeLayout reLayoutOne = view.findViewById(R.id.reLayoutOne);
        ImageView imgChooseOne = view.findViewById(R.id.imgChooseOne);
        RelativeLayout reLayoutTwo = view.findViewById(R.id.reLayoutTwo);
        ImageView imgChooseTwo = view.findViewById(R.id.imgChooseTwo);
        RelativeLayout reLayoutThr = view.findViewById(R.id.reLayoutThr);
        ImageView imgChooseThr = view.findViewById(R.id.imgChooseThr);
        // A popup is built only when pWinPage is null; every close path below sets it back to null
        // so the next call builds one for the newly inflated view.
        if (pWinPage == null) {
            pWinPage = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT, true);
        }
        pWinPage.setFocusable(true);
        int[] displayMetrics = Utils.getDisplayMetrics((Activity) mContext);
        pWinPage.setWidth(displayMetrics[0]);
        pWinPage.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        int page = sp.getInt("page", 0);
        switch (page) {
            case 0:
                imgChooseOne.setBackgroundResource(R.mipmap.unchoose_page);
                imgChooseTwo.setBackgroundResource(R.mipmap.unchoose_page);
                imgChooseThr.setBackgroundResource(R.mipmap.unchoose_page);
                break;
            case 1:
                imgChooseOne.setBackgroundResource(R.mipmap.choose_page);
                imgChooseTwo.setBackgroundResource(R.mipmap.unchoose_page);
                imgChooseThr.setBackgroundResource(R.mipmap.unchoose_page);
                break;
            case 2:
                imgChooseOne.setBackgroundResource(R.mipmap.unchoose_page);
                imgChooseTwo.setBackgroundResource(R.mipmap.choose_page);
                imgChooseThr.setBackgroundResource(R.mipmap.unchoose_page);
                break;
            case 3:
                imgChooseOne.setBackgroundResource(R.mipmap.unchoose_page);
                imgChooseTwo.setBackgroundResource(R.mipmap.unchoose_page);
                imgChooseThr.setBackgroundResource(R.mipmap.choose_page);
                break;
        }
        layoutChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pWinPage.dismiss();
                pWinPage = null;
            }
        });
        reLayoutOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp.saveInt("page", 1);
                pWinPage.dismiss();
                pWinPage = null;
            }
        });
        imgChooseOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp.saveInt("page", 1);
                pWinPage.dismiss();
                pWinPage = null;
            }
        });
        reLayoutTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp.saveInt("page", 2);
                pWinPage.dismiss();
                pWinPage = null;
            }
        });
        imgChooseTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp.saveInt("page", 2);
                pWinPage.dismiss();
                pWinPage = null;
            }
        });
        reLayoutThr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp.saveInt("page", 3);
                pWinPage.dismiss();
                pWinPage = null;
            }
        });
        imgChooseThr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp.saveInt("page", 3);
                pWinPage.dismiss();
                pWinPage = null;
            }
        });
    }

    /**
     * Pauses the WebView through AgentWeb before the superclass, then dismisses the progress
     * dialog and sets mPDialog to null.
     */
    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
        try {
            if (mPDialog != null && mPDialog.isShowing()) {
                mPDialog.dismiss();
            }
            mPDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }


    /**
     * With previous 1003 the page receives destory('<shop>') before the WebView is destroyed; the
     * call needs a live WebView, so the order matters.
     */
    @Override
    protected void onDestroy() {
        try {
            if (previous == 1003) {
                String shop = sp.getString("shop", "");
                mAgentWeb.getJsAccessEntrace().quickCallJs("destory('" + shop + "')");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAgentWeb.getWebLifeCycle().onDestroy();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, hence the try.
            unregisterReceiver(mScanDataReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();

    }

    /**
     * Builds the WebView inside layout with the clients, permission interceptor, settings with
     * their downloader and the middleware defined below, then loads getUrl().
     */
    private void initAgentWebView() {
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(layout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(-1, 3)
                .setAgentWebWebSettings(getSettings())
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setPermissionInterceptor(mPermissionInterceptor)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebUIController(new UIController(ADActivity.this))
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .useMiddlewareWebChrome(getMiddlewareWebChrome())
                .useMiddlewareWebClient(getMiddlewareWebClient())
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(getUrl());
        // These settings are applied after go(getUrl()) has already started the first load.
        WebView webView = mAgentWeb.getWebCreator().getWebView();
        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(true); //support zoom
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSaveFormData(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);//设置定位的权限为true
        settings.setSupportMultipleWindows(true);//设置支持多窗口
        // Mode 0 is MIXED_CONTENT_ALWAYS_ALLOW, so HTTPS pages may load HTTP resources.
        if (Build.VERSION.SDK_INT >= 21) {  //设置 mix content mode
            settings.setMixedContentMode(0);
        }
        settings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        webView.requestFocus();
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // Enables remote inspection of all of this app's WebViews on API 19 and later.
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(true);
        }


    }

    /**
     * Reads the "url" extra on every call; a value not containing "http" anywhere is treated as a
     * path on the web server, e.g. "/shopOrder" becomes getWebServerUrl() + "/shopOrder". The
     * WebViewClient calls this on each page start and link to compare hosts.
     */
    public String getUrl() {
        url = getIntent().getStringExtra("url");
        if (!url.contains("http")) {
            url = ServerUrl.getWebServerUrl() + url;
        }
        Utils.mLogError("==-->url:=" + url);

        return url;
    }

    /**
     * Swaps in a DefaultDownloadImpl that uses mDownloadListenerAdapter for both listener roles
     * and the AgentWeb's permission interceptor; bindAgentWebSupport stores the AgentWeb that
     * setDownloader later reads.
     */
    public IAgentWebSettings getSettings() {
        return new AbsAgentWebSettings() {
            private AgentWeb mAgentWeb;

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                this.mAgentWeb = agentWeb;
            }

            @Override
            public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
                return super.setDownloader(webView,
                        DefaultDownloadImpl
                                .create((Activity) webView.getContext(),
                                        webView,
                                        mDownloadListenerAdapter,
                                        mDownloadListenerAdapter,
                                        this.mAgentWeb.getPermissionInterceptor()));
            }
        };
    }

    /**
     * Opens the next screen with the Login and, when the launch intent had a non-empty "pushUrl",
     * passes that on as "url"; finishing afterwards keeps Back from returning to this splash.
     */
    private void goNext(Login data, Class clazz) {
        Intent intent = new Intent(mContext, clazz);
        intent.putExtra("login", data);
        String pushUrl = getIntent().getStringExtra("pushUrl");
        if (!(TextUtils.isEmpty(pushUrl))) {
            intent.putExtra("url", pushUrl);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Base of the bridge object; it exposes only toString, returning the bridge name, while the
     * page-facing methods live on the anonymous subclass in setListener.
     */
    class JsObject {
        @JavascriptInterface
        @Override
        public String toString() {
            return "fromh5data";
        }
    }

    protected MiddlewareWebClientBase getMiddlewareWebClient() {
        return mMiddleWareWebClient = new MiddlewareWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs starting with "agentweb" are consumed here and never loaded; every other
                // URL is decided further along the middleware chain.
                if (url.startsWith("agentweb")) {
                    Utils.mLogError("==-->webview agentweb scheme ~");
                    return true;
                }


                if (super.shouldOverrideUrlLoading(view, url)) {
                    return true;
                }

                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                return super.shouldOverrideUrlLoading(view, request);
            }
        };
    }

    protected MiddlewareWebChromeBase getMiddlewareWebChrome() {
        return mMiddleWareWebChrome = new MiddlewareChromeClient() {
        };
    }

    protected WebViewClient mWebViewClient = new WebViewClient() {
        // Start time per URL, written in onPageStarted so onPageFinished can log the load time;
        // entries are not removed.
        private HashMap<String, Long> timer = new HashMap<>();

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Utils.mLogError("==-->webview view" + new Gson().toJson(view.getHitTestResult()));
            Utils.mLogError("==-->webview  mWebViewClient shouldOverrideUrlLoading:" + url);
            if (url.startsWith("intent://") && url.contains("com.youku.phone")) {
                return true;
            }
            String host = Uri.parse(url).getHost();
            // An http or https link whose host matches neither the server host nor the launch
            // URL's host is handed to an external app; for example, with both on host A, a link to
            // host B leaves the app.
            if (url.startsWith("http") && host != null && !host.equals(Uri.parse(ServerUrl.getWebServerUrl()).getHost()) && !host.equals(Uri.parse(getUrl()).getHost())) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            // Every other URL, non-http schemes included, loads inside this WebView, and returning
            // true stops the default handling.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书有误时不继续加载
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {


            Utils.mLogError("==-->webview mUrl:" + url + " onPageStarted  target:" + getUrl());
            begin = Calendar.getInstance();
            timer.put(url, System.currentTimeMillis());
            // If progress is already 100 when a page starts, isWeb 0 forwards to MainAc, 2 to
            // MainActivity and 3 to LoginActivity, all without a Login; any other value only hides
            // the splash views.
            int load = mAgentWeb.getWebCreator().getWebView().getProgress();
            if (load == 100) {
                if (getIntent().getIntExtra("isWeb", -1) == 0) {
                    goNext(null, MainAc.class);
                } else if (getIntent().getIntExtra("isWeb", -1) == 2) {
                    goNext(null, MainActivity.class);
                } else if (getIntent().getIntExtra("isWeb", -1) == 3) {
                    goNext(null, LoginActivity.class);
                } else {
                    imgWel.setVisibility(View.GONE);
                    relayoutBack.setVisibility(View.GONE);
                }
            }


        }

        // When progress is 100, isWeb 1 and 2 forward with the Login from the launch intent and 3
        // goes to LoginActivity without one; isWeb 0 is handled only in onPageStarted, so here it
        // just hides the splash views.
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            long used = 0;
            if (timer.get(url) != null) {
                used = System.currentTimeMillis() - timer.get(url);
                Utils.mLogError("==-->webview   page mUrl:" + url + "  used time:" + used);
            }
            Utils.mLogError("==-->onPageFinished " + url);
            int load = mAgentWeb.getWebCreator().getWebView().getProgress();
            if (load == 100) {
                if (getIntent().getIntExtra("isWeb", -1) == 1) {
                    goNext(((Login) getIntent().getSerializableExtra("login")), MainAc.class);
                } else if (getIntent().getIntExtra("isWeb", -1) == 2) {
                    goNext(((Login) getIntent().getSerializableExtra("login")), MainActivity.class);
                } else if (getIntent().getIntExtra("isWeb", -1) == 3) {
                    goNext(null, LoginActivity.class);
                } else {
                    imgWel.setVisibility(View.GONE);
                    relayoutBack.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    };

    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Utils.mLogError("==-->webview onProgressChanged:" + newProgress + " view " + view);
            Log.e("ADActivity", "progress:" + newProgress);
            // The animated setProgress overload exists only from Android N.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                progressBar2.setProgress(newProgress, true);
            } else {
                progressBar2.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        // Not an override of any current WebChromeClient method; older WebView versions call a
        // method with this name for file inputs, and it only stores the callback.
        public void openFileChooser(ValueCallback<Uri> uploadFile) {
            Log.e("Webview", "openFileChooser");
            mSingleFileCallback = uploadFile;
        }

    };
    /**
     * Returning false leaves every permission request to AgentWeb's own handling; this only logs.
     */
    protected PermissionInterceptor mPermissionInterceptor = new PermissionInterceptor() {
        @Override
        public boolean intercept(String url, String[] permissions, String action) {
            Utils.mLogError("==-->webview mUrl:" + url + " permission " + mGson.toJson(permissions) + " action:" + action);
            return false;
        }

    };

    protected DownloadListenerAdapter mDownloadListenerAdapter = new DownloadListenerAdapter() {

        // Configures each download as resumable with a notification icon, a 6-second connect
        // timeout, a 10-minute block limit (600000 ms), no overall timeout, one file at a time,
        // and automatic opening when done. Returning false lets AgentWeb carry it out.
        @Override
        public boolean onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, AgentWebDownloader.Extra extra) {
            Utils.mLogError("==-->webview onStart " + url);
            extra.setOpenBreakPointDownload(true)
                    .setIcon(R.drawable.ic_file_download_black_24dp)
                    .setConnectTimeOut(6000)
                    .setBlockMaxTime(10 * 60 * 1000)
                    .setDownloadTimeOut(Long.MAX_VALUE)
                    .setParallelDownload(false)
                    .setEnableIndicator(true)
                    .addHeader("Cookie", "xx")
                    .setAutoOpen(true)
                    .setForceDownload(true);
            return false;
        }


        /**
         *
         * @param url
         * @param downloadingService  用于控制通知栏
         */
        @Override
        public void onBindService(String url, DownloadingService downloadingService) {
            super.onBindService(url, downloadingService);

            mDownloadingService = downloadingService;
            Utils.mLogError("==-->webviewonBindService:" + url + "  DownloadingService:" + downloadingService);

        }

        @Override
        public void onUnbindService(String url, DownloadingService downloadingService) {
            super.onUnbindService(url, downloadingService);
            mDownloadingService = null;
            Utils.mLogError("==-->webview onUnbindService:" + url);
        }

        @Override
        public void onProgress(String url, long downloaded, long length, long usedTime) {
            // 512 of 2048 bytes gives 25. A length of 0 makes the float division Infinity or NaN,
            // which the int cast turns into Integer.MAX_VALUE or 0.
            int mProgress = (int) ((downloaded / Float.valueOf(length)) * 100);
            Utils.mLogError("==-->webview onProgress:" + mProgress);
            super.onProgress(url, downloaded, length, usedTime);
        }


        /**
         * @param path        文件的绝对路径
         * @param url         下载地址
         * @param throwable   下载异常信息
         * @return true 表示拦截自己处理，false将交给 AgentWeb 处理
         */
        @Override
        public boolean onResult(String path, String url, Throwable throwable) {
            return false;
        }
    };

    /**
     * Compresses one picked image at gear 3 and uploads the result; on code 200 the returned
     * data.src reaches the page through globalFn. onActivityResult calls this once per image, so
     * with isChange 0 the page hears once per upload with the list so far, e.g. "u1", then
     * "u1;u2", then "u1;u2;u3", in callback order.
     */
    private void getLuban(final String path) {
        Luban.with(this)
                .load(path).putGear(3)
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                        Utils.mLogError("==-->start ");
                    }

                    @Override
                    public void onSuccess(File file) {
                        Utils.mLogError("==-->onSuccess ");
                        GET_URL_IMG_COUNT++;
                        Utils.mLogError("==-->file " + file);
                        CommUtils.upLoaderImg(Utils.getToken(mContext), file, new CallBack() {
                            @Override
                            public void SuccessOk(String data) {
                                try {
                                    mPDialog.closeDialog();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Utils.mLogError("==-->" + data);
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(data);
                                    if (jsonObject.getInt("code") == 200) {
                                        if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                                            JSONObject data1 = jsonObject.getJSONObject("data");
                                            if (data1.has("src") && !data1.isNull("src")) {
                                                String src = data1.getString("src");
                                                if (isChange == 0) {
                                                    listUrls.add(src);

                                                    //上传图片，调用js方法执行插入图片到html中，通过拼接截取的方式
                                                    StringBuilder stringBuilder = new StringBuilder();
                                                    for (int i = 0; i < listUrls.size(); i++) {
                                                        if (i == listUrls.size() - 1) {
                                                            stringBuilder.append(listUrls.get(i));
                                                        } else {
                                                            stringBuilder.append(listUrls.get(i) + ";");
                                                        }
                                                    }
                                                    Utils.mLogError("==-->stringBuilder " + stringBuilder.toString());
                                                    try {
                                                        mAgentWeb.getJsAccessEntrace().quickCallJs("globalFn('" + stringBuilder.toString() + "')");
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else {
                                                    // With isChange not 0 only the new URL is sent, and
                                                    // listUrls stays empty.
                                                    try {
                                                        mAgentWeb.getJsAccessEntrace().quickCallJs("globalFn('" + src + "')");
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                            // A failed upload still calls globalFn with the URLs gathered so far,
                            // so the page gets the unchanged list.
                            @Override
                            public void ErrorOk(String data) {
                                try {
                                    mPDialog.closeDialog();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                GET_URL_IMG_COUNT++;
                                StringBuilder stringBuilder = new StringBuilder();
                                for (int i = 0; i < listUrls.size(); i++) {
                                    if (i == listUrls.size() - 1) {
                                        stringBuilder.append(listUrls.get(i));
                                    } else {
                                        stringBuilder.append(listUrls.get(i) + ";");
                                    }
                                }
                                Utils.mLogError("==-->stringBuilder " + stringBuilder.toString());
                                mAgentWeb.getJsAccessEntrace().quickCallJs("globalFn('" + stringBuilder.toString() + "')");

                            }
                        });

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure closes the dialog and skips the upload; the page
                        // gets no callback for that image.
                        try {
                            mPDialog.closeDialog();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        Utils.mLogError("==-->" + "onError 当压缩过程出现问题时调用");
                    }
                }).launch();  //启动压缩


    }

    /**
     * 在子线程中准备分享用的图片
     */
    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            // Type 0 decodes the bundled logo and type 1 the page's base64 image; the message is
            // sent even when bmp is null, so the share popup still opens.
            Bitmap bmp = null;
            if (type == 0) {
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
            } else if (type == 1) {
                Utils.mLogError("==-->shareImg" + shareImg);
                bmp = Utils.base64ToBitmap(shareImg);
            }
            Message message = new Message();
            message.obj = bmp;
            handlerShare.sendMessage(message);
        }
    };


    Handler handlerShare = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Runs on the thread that created the activity, so showShare can build its popup here.
            bmpWeixin = (Bitmap) msg.obj;
            showShare();

        }
    };

    /**
     * Both this and rationale() open the camera, so the camera opens whichever of the two is
     * called.
     */
    public void granted() {
        openCamera();
    }

    public void rationale() {
        openCamera();
    }

    /**
     * Single capture, compressed, uncropped; result code 188 matches the gallery, so
     * onActivityResult uploads both the same way.
     */
    public void openCamera() {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .selectionMode(1)
                .previewImage(true)
                .enableCrop(false)
                .previewEggs(false)
                .compress(true)
                .cropCompressQuality(70)
                .minimumCompressSize(100)
                .forResult(188);
    }

    public void openGallery() {
        // Multiple selection (mode 2) of between 1 and maxSelectNum images with compression on;
        // results return under 188, where onActivityResult uploads each compressed path.
        PictureSelector.create(activity)
                .openGallery(chooseMode)
                .theme(themeId)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionMedia(selectList)// 是否传入已选图片
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(188);
    }

    private void showShare() {
        View vPopWindow = mInflater.inflate(R.layout.sharedialog, null);
        RelativeLayout rl_parent = (RelativeLayout) vPopWindow.findViewById(R.id.rl_sharedialog_parent);
        LinearLayout ll_wxfriend = (LinearLayout) vPopWindow.findViewById(R.id.ll_sharedialog_wxfriend);
        LinearLayout ll_wxpyq = (LinearLayout) vPopWindow.findViewById(R.id.ll_sharedialog_wxpyq);
        LinearLayout ll_qqfriend = (LinearLayout) vPopWindow.findViewById(R.id.ll_sharedialog_qqfriend);
        // The third button, laid out as ll_qqfriend, saves the image locally rather than sharing,
        // and it appears only in image mode.
        if (type == 1) {
            ll_qqfriend.setVisibility(View.VISIBLE);

        } else if (type == 0) {
            ll_qqfriend.setVisibility(View.GONE);
        }
        Button btn_cancel = (Button) vPopWindow.findViewById(R.id.btn_sharedialog_cancel);

        // Reused only while pWin is not null; every button below dismisses it and sets it to null.
        if (pWin == null) {
            pWin = new PopupWindow(vPopWindow, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT, true);
        }
        pWin.setFocusable(true);
        int[] displayMetrics = Utils.getDisplayMetrics((Activity) mContext);
        pWin.setWidth(displayMetrics[0]);
        pWin.showAtLocation(vPopWindow, Gravity.BOTTOM, 0, 0);
        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pWin.dismiss();
                pWin = null;

            }
        });
        ll_wxfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pWin.dismiss();
                pWin = null;
                // Without WeChat installed nothing is shared and a toast asks to install it.
                if (Utils.isWeixinAvilible(mContext)) {
                    if (type == 0) {
                        setShareContent(1);
                    } else if (type == 1) {
                        setShareContentImg(1);
                    }
                } else {
                    ToastUtil.showToastShortBottom(mContext, "请先下载微信客户端");
                }

            }
        });
        ll_wxpyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pWin.dismiss();
                pWin = null;
                if (Utils.isWeixinAvilible(mContext)) {
                    if (type == 0) {
                        setShareContent(2);

                    } else if (type == 1) {
                        setShareContentImg(2);
                    }

                } else {
                    ToastUtil.showToastShortBottom(mContext, "请先下载微信客户端");
                }

            }
        });
        ll_qqfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saves bmpWeixin through the same permission check that saveImg's message uses.
                pWin.dismiss();
                pWin = null;
                ToastUtil.showToastShortBottom(mContext, "保存图片到本地");
                checkStoragePermissions(bmpWeixin);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pWin.dismiss();
                pWin = null;
            }
        });
    }

    @AfterPermissionGranted(0x01)
    private void checkStoragePermissions(Bitmap bitmap) {
        // Saves at once when WRITE_EXTERNAL_STORAGE is held; otherwise it only asks for the
        // permission with code 0x01, and this call saves nothing.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Utils.saveImageToGallery(bitmap, mContext,mPDialog);
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, getString(R.string.permission_external_storage), 0x01, perms);
        }
    }


    private void setShareContent(int type) {
        // Shares a web page link with a thumbnail of bmpWeixin; nothing is sent when bmpWeixin is
        // null or shareUrl is empty. Type 1 targets a chat session, any other value the timeline.
        if (bmpWeixin != null) {
            if (shareUrl != null && !TextUtils.isEmpty(shareUrl)) {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = shareUrl;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = shareTitle;
                msg.description = shareDesc;
                Bitmap thumbBmp = Utils.createBitmapThumbnail(bmpWeixin);

                msg.setThumbImage(thumbBmp);
                msg.thumbData = Util_WX.bmpToByteArray(thumbBmp, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                if (type == 1) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                api.sendReq(req);
            }
        }
    }

    private void setShareContentImg(int type) {
        if (bmpWeixin != null) {
            WXImageObject imgObj = new WXImageObject(bmpWeixin);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;

            // The thumbnail is scaled to exactly 250 × 250, so non-square images are stretched,
            // and bmpWeixin is recycled once the thumbnail exists.
            Bitmap miniBmp = Bitmap.createScaledBitmap(bmpWeixin, 250, 250, true);
            bmpWeixin.recycle();
            msg.thumbData = Util_WX.bmpToByteArray(miniBmp, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("img");
            req.message = msg;
            if (type == 1) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            req.userOpenId = "YOUR_WECHAT_APP_ID";

            api.sendReq(req);
        }

    }

    private String buildTransaction(final String type) {
        // Appends the current milliseconds to the prefix, e.g. "img" plus the time, so two
        // requests differ unless built in the same millisecond.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void goPayDetail(PayOrder payOrder) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    mPDialog.closeDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Closes the dialog shown by payInfo, then asks the server for a prepay order: "alipay"
        // keeps the order string and starts the check that leads to ALI_CHECKED in aliHandler,
        // "wxpay" gathers the signed fields for PayUtils.weChatPayment, and any other payType does
        // nothing.
        Utils.mLogError("==-->pay begin " + payOrder.payType);
        if (payOrder.payType.equals("alipay")) {
            CommUtils.prepayOrderAlipay(Utils.getToken(mContext), payOrder, new CallBack() {
                @Override
                public void SuccessOk(String data) {
                    Utils.mLogError("==-->data 0 1 阿里 " + data);
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // Cleared first, so a response without data cannot reuse the previous
                        // order's string.
                        orderStr = null;
                        if (jsonObject.getInt("code") == 200 && jsonObject.has("data") && !jsonObject.isNull("data")) {
                            orderStr = jsonObject.getString("data");
                        }
                        if (orderStr != null && !TextUtils.isEmpty(orderStr)) {
                            PayUtils.checkAliPay(((Activity) mContext), aliHandler);
                        } else {
                            ToastUtil.showToastShortBottom(mContext, "支付参数错误");
                        }
                        // The Alipay order number arrives in "msg" and is kept even when "data"
                        // was missing.
                        if (jsonObject.has("msg") && !jsonObject.isNull("msg")) {
                            orderNo = jsonObject.getString("msg");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void ErrorOk(String data) {
                    ToastUtil.showToastShortBottom(mContext, data);
                }
            });

        } else if (payOrder.payType.equals("wxpay")) {
            CommUtils.prepayOrder(Utils.getToken(mContext), payOrder, new CallBack() {
                @Override
                public void SuccessOk(String data) {
                    Utils.mLogError("==-->data 0 1 " + data);
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // Only code 200 with a non-null data object starts a WeChat payment;
                        // anything else ends silently.
                        if (jsonObject.getInt("code") == 200) {
                            if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                                JSONObject data1 = jsonObject.getJSONObject("data");
                                if (data1.has("package") && !data1.isNull("package")) {
                                    packageValue = data1.getString("package");
                                }
                                if (data1.has("appid") && !data1.isNull("appid")) {
                                    appid = data1.getString("appid");
                                }
                                if (data1.has("sign") && !data1.isNull("sign")) {
                                    sign = data1.getString("sign");
                                }
                                if (data1.has("prepayid") && !data1.isNull("prepayid")) {
                                    prepayid = data1.getString("prepayid");
                                }
                                if (data1.has("partnerid") && !data1.isNull("partnerid")) {
                                    partnerid = data1.getString("partnerid");
                                }
                                if (data1.has("noncestr") && !data1.isNull("noncestr")) {
                                    noncestr = data1.getString("noncestr");
                                }
                                if (data1.has("info") && !data1.isNull("info")) {
                                    data1.getString("info");
                                }
                                if (data1.has("timestamp") && !data1.isNull("timestamp")) {
                                    timestamp = data1.getString("timestamp");
                                }
                                // The WeChat order number sits at the top level under "payOrder",
                                // not inside data.
                                if (jsonObject.has("payOrder") && !jsonObject.isNull("payOrder")) {
                                    orderNo = jsonObject.getString("payOrder");

                                }
                                // Fields missing from this response keep their values from an
                                // earlier response, as noted on the fields.
                                PayUtils.weChatPayment(((Activity) mContext), appid, partnerid, prepayid, packageValue, noncestr, timestamp, sign, mPDialog);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void ErrorOk(String data) {
                    Utils.mLogError("==-->data 0 2 " + data);
                    ToastUtil.showToastShortBottom(mContext, data);
                }
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as from a cancelled picker or scan, ends here for every request code.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Sends the scan to getScanInfor without the ",goodsId" suffix that the Scan
                // bridge method adds.
                case 0x10:
                    String scanResult = data.getStringExtra("SCAN_RESULT");

                    if (scanResult == null) {
                        ToastUtil.showToastShortBottom(mContext, "抱歉，没有获取到相关信息");
                        return;
                    }

                    try {
                        mAgentWeb.getJsAccessEntrace().quickCallJs("getScanInfor(" + JSONObject.quote(scanResult) + ")");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // A new picker result replaces the URL list, so the page hears only this batch's
                // uploads.
                case 188:
                    try {
                        mPDialog.showDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    listUrls.clear();
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                        Utils.mLogError("图片-----》" + media.getPath());
                        // Uploads the compressed path from the picker, not the original path
                        // logged above.
                        getLuban(media.getCompressPath());
                    }
                    break;

            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {  //表示按返回键 时的操作
            // Back walks the web history first and finishes only at its start; returning true
            // consumes the key in both cases.
            if (mAgentWeb.back()) {
                // back() has already gone back one page.
            } else {
                this.finish();
            }
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    {
        // Created in an instance initializer so it exists before onCreate registers it.
        mScanDataReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                if (intent.getAction().equals("com.android.server.scannerservice.broadcast")) {
                    try {
                        // The code is trimmed and given a trailing comma, so " 123 " becomes
                        // getScanInfor("123,"), the "result,goodsId" shape with an empty goods id.
                        // A missing "scannerdata" extra throws inside the try and the broadcast is
                        // ignored.
                        String scanResult = (intent.getStringExtra("scannerdata").trim() + ",");
                        mAgentWeb.getJsAccessEntrace().quickCallJs("getScanInfor(" + JSONObject.quote(scanResult) + ")");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

}
