package io.dcloud.H5E9B6619.activity;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bertsir.zbar.QrConfig;
import cn.jpush.android.api.JPushInterface;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.dascom.print.BluetoothService;
import com.dascom.print.DeviceListActivity;
import com.dascom.print.PdfPrint;
import com.dascom.print.PicPrint;
import com.dascom.print.SmartPrint;
import com.dorvinix.printerlib.VAR;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.joker.api.Permissions4M;
import com.joker.api.wrapper.ListenerWrapper;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;
import com.just.agentweb.download.AgentWebDownloader;
import com.just.agentweb.download.DownloadingService;
import com.king.zxing.util.CodeUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tools.command.EscCommand;
import com.tools.command.LabelCommand;

import io.dcloud.H5E9B6619.Bean.BankMarketBean;
import io.dcloud.H5E9B6619.Bean.CaiGouBaoBiaoDetail;
import io.dcloud.H5E9B6619.Bean.CaiGouTem;
import io.dcloud.H5E9B6619.Bean.CollectBean;
import io.dcloud.H5E9B6619.Bean.DebitGongYingShang;
import io.dcloud.H5E9B6619.Bean.EasyGoodBean;
import io.dcloud.H5E9B6619.Bean.GoodDetail;
import io.dcloud.H5E9B6619.Bean.GoodItemNameAndCode;
import io.dcloud.H5E9B6619.Bean.GoodsItem;
import io.dcloud.H5E9B6619.Bean.Login;
import io.dcloud.H5E9B6619.Bean.PGoodsItem;
import io.dcloud.H5E9B6619.Bean.PrintAllocation;
import io.dcloud.H5E9B6619.Bean.PrintBarBean;
import io.dcloud.H5E9B6619.Bean.PrintRecord;
import io.dcloud.H5E9B6619.Bean.PrinterBean;
import io.dcloud.H5E9B6619.Bean.ProxyPurchaseOrderBean;
import io.dcloud.H5E9B6619.Bean.ProxySellOrderBean;
import io.dcloud.H5E9B6619.Bean.PushInform;
import io.dcloud.H5E9B6619.Bean.SellTem;
import io.dcloud.H5E9B6619.Bean.ShopBean;
import io.dcloud.H5E9B6619.Bean.UnConnectBle;
import io.dcloud.H5E9B6619.Bean.XiaBoBeanDetail;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.YingMei.Event;
import io.dcloud.H5E9B6619.YingMei.PrinterManager;
import io.dcloud.H5E9B6619.YingMei.WanheTest;
import io.dcloud.H5E9B6619.adapter.DrawShopListAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.fragment.FragmentMain;
import io.dcloud.H5E9B6619.fragment.FragmentMy;
import io.dcloud.H5E9B6619.fragment.FragmentStatistics;
import io.dcloud.H5E9B6619.fragment.FragmentStock;
import io.dcloud.H5E9B6619.jiaboUtils.DeviceConnFactoryManager;
import io.dcloud.H5E9B6619.jiaboUtils.PrinterCommand;
import io.dcloud.H5E9B6619.jiaboUtils.SubByteString;
import io.dcloud.H5E9B6619.jiaboUtils.ThreadFactoryBuilder;
import io.dcloud.H5E9B6619.jiaboUtils.ThreadPool;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.smallxprinterUtils.DeviceReceiver;
import io.dcloud.H5E9B6619.smallxprinterUtils.StringUtils;
import io.dcloud.H5E9B6619.utils.Global;
import io.dcloud.H5E9B6619.utils.SoftKeyBoardListener;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.utils.ZxingLite;
import io.dcloud.H5E9B6619.utils.wxpay.Util_WX;
import io.dcloud.H5E9B6619.view.MDialog;
import io.dcloud.H5E9B6619.view.QrCodeCreateView;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.UiExecute;
import net.posprinter.service.PosprinterService;
import net.posprinter.utils.BitmapToByteData;
import net.posprinter.utils.DataForSendToPrinterPos58;
import net.posprinter.utils.DataForSendToPrinterPos80;
import net.posprinter.utils.DataForSendToPrinterTSC;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import zpSDK.zpSDK.zpBluetoothPrinter;

public class MainActivity extends BaseActivityUnMvpActivity {

    // Forwards the printer service's disconnect broadcast to the small Xprinter handler
    /**
     * Turns the DISCONNECT broadcast into a message with what 4 for smallXprinterhandler.
     */
    private class SmallXprinterReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Compares the action against DISCONNECT, so any other action received is ignored.
            if (intent.getAction().equals(DISCONNECT)) {
                // handleMessage is called directly rather than sent, so it runs at once on the
                // thread delivering the broadcast and bypasses the handler's queue. Only what is
                // set, so the handler must not rely on obj or arg fields for this message.
                Message message = new Message();
                message.what = 4;
                smallXprinterhandler.handleMessage(message);
            }
        }
    }


    /**
     * IWXAPI 是第三方app和微信通信的openapi接口
     */
    private IWXAPI api;
    public static final int RC_CAMERA = 0x01;
    public static final int RC_READ_PHOTO = 0x02;
    /**
     * Shares the value 2 with RC_READ_PHOTO, JIA_BO_REQUEST_ENABLE_BT and REQUEST_ENABLE_BT; a
     * result handler switching on the code sees them as one.
     */
    public static final int REQUEST_CODE_PHOTO = 2;
    /**
     * Same value as REQUEST_LOAD_IMAGE_FROM_GALLERY, so results for the two cannot be told apart
     * by request code alone.
     */
    public static final int REQUEST_CODE_SCAN = 16;
    private static final int REQUEST_CODE = 4;
    private static final int REQUEST_LOAD_IMAGE_FROM_GALLERY = 16;

    // Permission request codes
    public static final int AUDIO_CODE = 100001;
    public static final int LOCATION_CODE = 100002;
    public static final int SENSORS_CODE = 100003;
    public static final int CALENDAR_CODE = 100004;

    /**
     * Connection states, from 0 (idle) up to 3 (connected).
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_LISTEN = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;

    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    public static final String KEY_IS_QR_CODE = "key_code";
    public static final String KEY_TITLE = "key_title";

    /**
     * Static, so one value is shared by every instance of this activity and kept for the life of
     * the process, not the activity.
     */
    public static String Cid;
    public static String Token;
    public static String orderNo;
    /**
     * Static handles set in onCreate so other classes can reach this activity and its drawer.
     *
     * Static handle used by setAndroidPrint to reach printer state and print routines.
     */
    public static MainActivity activity;
    /**
     * binder is static and shared by every instance, so all print calls go through the same
     * connection object.
     *
     * Xp460BPrint calls this without a null check, so it must be assigned before any print.
     *
     * Static, so the binder and connection flag are shared by every instance of this activity.
     */
    public static IMyBinder binder;
    /**
     * Shared by all printer callbacks; connect handlers reduce it to the newly connected name.
     */
    //存储所有已连接的蓝牙
    //所有需要连接的蓝牙名字
    public static List<String> allConnectDeviceName = new ArrayList<>();

    public Login login;
    // 监听退出触发的变量
    private long mExitTime = 0;
    public static final String TAG = MainActivity.class.getSimpleName();

    private DownloadingService mDownloadingService;
    private AgentWebDownloader.ExtraService mExtraService;
    private MiddlewareWebChromeBase mMiddleWareWebChrome;
    private MiddlewareWebClientBase mMiddleWareWebClient;
    private ValueCallback<Uri> mSingleFileCallback;


    public zpBluetoothPrinter zpSDK = null;


    //==========================miniPos
    public BluetoothAdapter myBluetoothAdapter;
    private Button buttonDisconnect;
    private Button buttonSelf;
    private EditText bt_pstion_x;
    private EditText bt_pstion_y;
    private Button buttonImg;
    public Timer time = null;
    /**
     * Timeout timer for CS4 printing, replaced on every CS4 job.
     */
    public Timer timeDialog = null;
    public TimerTask timerTask = null;
    public TimerTask timerTaskDialog = null;
    private boolean isConnectCs4 = true;
    private List<String> unConnnectBles = new ArrayList<>();


    private Button btn_scan;
    private boolean isContinuousScan;


    private FragmentTransaction ft;
    /**
     * Starts as a blank Fragment rather than null.
     *
     * Starts as an empty Fragment so the first switch has something to hide. It is replaced by the
     * first target.
     */
    private Fragment currentFragment = new Fragment();
    /**
     * All four tab fragments are created with the activity, before any tab is chosen.
     */
    private FragmentMain fragmentMain = new FragmentMain();
    private FragmentStock fragmentStock = new FragmentStock();
    private FragmentStatistics fragmentStatistics = new FragmentStatistics();
    private FragmentMy fragmentMy = new FragmentMy();

    FragmentManager manager;

    public PrinterManager printerManager = null;
    boolean isEasyPrint = false;

    /**
     * Recomputed for each goods row, and only when printCode is 4.
     */
    boolean cs4_type = false;

    //退货
    public int refuse = 0;
    //出货
    public int out = 0;

    /**
     * Running totals from CS4PrintMiddle on exchange orders: cs4refuse for negative quantities,
     * cs4out for the rest.
     *
     * cs4refuse and cs4out are the counts printed as 退货 and 换出 in exchange mode.
     */
    public int cs4refuse = 0;
    public int cs4out = 0;

    public int eightrefuse = 0;
    public int eightout = 0;

//=======================================CaiGou

    /*存放采购模板*/
    //采购打印模板
    //采购单新增模板
    private CaiGouTem caiGouTem = null;
    /*是否带的采购模板*/
    private boolean isCaiGou = false;


//=======================================Sell

    /*存放销售模板*/
    /**
     * When null, the stock-in code and its extra blank row are both skipped.
     */
    //销售打印模板
    //新增销售单模板
    private SellTem sellTem = null;
    /*是否带的销售模板*/
    private boolean isSell = false;


    /**
     * Built in a field initialiser with the no-argument Handler constructor, so it is bound to the
     * looper of the thread that creates the activity (the main thread) and every case below runs
     * there. Values with no case, including 4, are ignored.
     */
    public Handler connHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                case 0:
                    initJiabo();
                    break;
                case 1:
                    // The device list is rebuilt only while btopenflag is false.
                    if (!btopenflag) {
                        initDsList();
                    }
                    // The timers start out null, so this catch also absorbs the
                    // NullPointerException when none was scheduled. If time.cancel() throws,
                    // timerTask.cancel() is skipped.
                    try {
                        time.cancel();
                        timerTask.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Cases 2, 3 and 10 all lead to the same XprinterConnect call.
                case 2:
                    XprinterConnect();
                    break;
                case 3:
                    XprinterConnect();
                    break;
                case 5:
                    if (mPDialog.isShowing()) {
                        mPDialog.closeDialog();
                    }
                    // Same pattern as case 1: the catch covers timers that were never created.
                    try {
                        timeDialog.cancel();
                        timerTaskDialog.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 6:
                    // QR codes are printed in batches of ten
                    bitmapList = (List<Bitmap>) msg.obj;
                    // The order is top part, then each batch with its index i, then the bottom
                    // part, all sent to the same MAC with the same isQrcode flag.
                    CS4QRcodeTop(MAC, isQrcode);
                    bitmapListItems = Utils.partList(bitmapList, 10);
                    Utils.mLogError("==-->bitmapListItems size " + bitmapListItems.size());
                    for (int i = 0; i < bitmapListItems.size(); i++) {
                        List<Bitmap> bitmaps = bitmapListItems.get(i);
                        Utils.mLogError("==-->bitmaps size " + bitmaps.size());
                        CS4QRcode(MAC, isQrcode, bitmaps, i);
                        // Sleeps on the handler's own thread after every batch, so nothing else
                        // queued to this handler runs until the whole job ends: n batches add at
                        // least 2n seconds before the bottom part prints.
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    CS4QRcodeBottom(MAC, isQrcode);
                    break;

                case 7:
                    // Barcodes are printed in batches of ten
                    bitmapList = (List<Bitmap>) msg.obj;
                    // Same sequence as case 6, but each batch goes through CS4BarCode instead of
                    // CS4QRcode.
                    CS4QRcodeTop(MAC, isQrcode);
                    bitmapListItems = Utils.partList(bitmapList, 10);
                    Utils.mLogError("==-->bitmapListItems size " + bitmapListItems.size());
                    for (int i = 0; i < bitmapListItems.size(); i++) {
                        List<Bitmap> bitmaps = bitmapListItems.get(i);
                        Utils.mLogError("==-->bitmaps size " + bitmaps.size());
                        CS4BarCode(MAC, isQrcode, bitmaps, i);
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    CS4QRcodeBottom(MAC, isQrcode);
                    break;

                case 8:
                    // The bitmaps are stored in the field, not passed, because smallXprinter
                    // receives only printerBean.
                    bitmapList = (List<Bitmap>) msg.obj;
                    smallXprinter(printerBean);
                    break;
                case 9:
                    // setBlueChange runs before btConnect, and the connection always targets the
                    // current MAC field.
                    setBlueChange();
                    btConnect(MAC);
                    break;
                case 10:
                    XprinterConnect();
                    break;


            }
        }
    };


    public boolean isZongCang;
    private String isType;
    private String x460Type;
    private BluetoothAdapter DSmBtAdapter;
    DrawShopListAdapter drawShopListAdapter;
    /**
     * Index into DeviceConnFactoryManager.getDeviceConnFactoryManagers(). This class never changes
     * it from 0.
     *
     * Index into the connection manager array. Slot 0 is the one used for printing.
     *
     * Index into the connection manager array. Nothing shown changes it from 0.
     *
     * This is the slot in DeviceConnFactoryManager's array used for both printing and closing. It is
     * never reassigned in this class.
     */
    //捷波
    private int id = 0;

    // Return Intent extra  address
    public static final String EXTRA_DEVICE_ADDRESS = "address";
    List<ShopBean.DataBean> shopList;
    private int clickShopPostion;
    private String shopName;

    public static final int JIA_BO_REQUEST_ENABLE_BT = 2;
    public static final int JIA_BO_REQUEST_CONNECT_DEVICE = 3;

    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;



    private static final String DEBUG_TAG = "DeviceListActivity";
    public static final String DEVICE_NAME = "device_name";
    public static final String TOAST = "toast";


    /**
     * In decimal these are 17, 7, 8 and 18.
     */
    private static final int CONN_MOST_DEVICES = 0x11;
    private static final int CONN_STATE_DISCONN = 0x7;
    private static final int PRINTER_COMMAND_ERROR = 0x008;
    private static final int CONN_PRINTER = 0x12;
    /**
     * This flag is static and shared across instances; onDestroy reads it to decide whether to
     * disconnect.
     *
     * ISCONNECT and binder are static, so every instance of this activity shares them.
     */
    //用于静默连接（即不打开连接页面直接打印）
    public static boolean ISCONNECT = false;
    private BluetoothAdapter JIA_BO_mBluetoothAdapter = null;
    private BluetoothService bt;
    private LayoutInflater mInflater;

    //============================SmallXprinter
    public static String DISCONNECT = "com.posconsend.net.disconnetct";
    private static final int REQUEST_ENABLE_BT = 2;


    private static final int REQUEST_CONNECT_DEVICE = 1001;
    /**
     * In decimal this is 10.
     */
    private static final int REQUEST_BLUETOOTH_PERMISSION = 0x000a;


    private LinearLayout LLlayout;
    private DeviceReceiver myDevice;
    SmallXprinterReceiver netReciever;

    //============================



    public static AgentWeb mAgentWeb;
    public static LinearLayout deviceNamelinearLayout;
    public static DrawerLayout drawerLayout;


    @BindView(R.id.layoutMain)
    RelativeLayout layoutMain;

    @BindView(R.id.layoutMainFragment)
    LinearLayout layoutMainFragment;
    @BindView(R.id.textBackBoss)
    TextView textBackBoss;
    @BindView(R.id.imgBigMiddle)
    ImageView imgBigMiddle;
    //首页
    @BindView(R.id.imgMain)
    ImageView imgMain;
    //我的
    @BindView(R.id.imgMy)
    ImageView imgMy;
    //统计
    @BindView(R.id.imgStatistics)
    ImageView imgStatistics;
    //库存
    @BindView(R.id.imgStock)
    ImageView imgStock;
    @BindView(R.id.layoutOne)
    LinearLayout layoutOne;
    @BindView(R.id.layoutTwo)
    LinearLayout layoutTwo;
    @BindView(R.id.layoutThr)
    LinearLayout layoutThr;
    @BindView(R.id.layoutFour)
    LinearLayout layoutFour;
    @BindView(R.id.layoutFive)
    LinearLayout layoutFive;
    @BindView(R.id.shopListView)
    ListView shopListView;

    /**
     * Set from printerBean.exchange by the header methods and read by CS4PrintMiddle.
     */
    //换货
    public String handleExchange;


    private UsbManager usbManager;
    private String usbName;
    private PendingIntent mPermissionIntent;
    byte[] tempdat;
    //蓝牙
    private BluetoothAdapter mBluetoothAdapter;


    //蓝牙适配器
    BluetoothAdapter smallXprinterBluetoothAdapter;

    // WeChat pay and share parameters
    private String appid;
    private String partnerid;
    private String prepayid;
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;
    private String orderStr;
    private String shareImg;
    /**
     * 微信分享（地址）
     */
    private String shareUrl;
    private String title;

    private ArrayAdapter<String> DevicesArrayAdapter;
    private ArrayAdapter<String> adapter1;
    private ArrayAdapter<String> adapter2;
    private ArrayAdapter<String> adapter3;
    private ArrayAdapter<String> mNewDevicesArrayAdapter;
    private ArrayAdapter<String> mPairedDevicesArrayAdapter;
    private int aspect_ratio_x;
    private int aspect_ratio_y;
    private Bitmap bitmap;
    private Bitmap bitmapCode;
    private Bitmap bmp;
    /**
     * 微信分享（图标）
     */
    private Bitmap bmpWeixin;
    private CheckBox cBox;
    private Class<?> cls;
    private reConnectPrinter connectPrinter;
    private int counts;
    private String cs4easyJson;
    AlertDialog dialog;
    private View dialogView;
    private String easyJson;
    private EditText etPrintCounts;
    private ListView lv1;
    private ListView lv2;
    private ListView lv_usb;
    String mac;
    private Spinner mode_sp;
    private PopupWindow pWin;
    private PopupWindow pWinPage;
    /**
     * Empty or null means no print service was bought, and setAndroidPrint then refuses to print.
     */
    public String printproductids;
    private ImageView qrImgImageView;
    private int saveSizeX;
    private int saveX;
    private int saveY;
    private ThreadPool threadPool;
    private TextView tvConnState;
    /**
     * 未連接的藍芽
     */
    public String unConnectBles;
    private Gson mGson = new Gson();
    ArrayList<String> per = new ArrayList<>();

    // Printer mode query and switch commands
    private byte[] esc = {16, 4, 2};
    private byte[] cpcl = {27, 104};
    private byte[] tsc = {27, 33, 63};
    private String[] permissions = new String[0];
    /**
     * The three mode-switch commands share their first seven bytes and differ only in the last
     * one.
     */
    private byte[] tscmode = {31, 27, 31, -4, 1, 2, 3, 51};
    private byte[] cpclmode = {31, 27, 31, -4, 1, 2, 3, 68};
    private byte[] escmode = {31, 27, 31, -4, 1, 2, 3, 85};
    private byte[] selftest = {31, 27, 31, -109, 16, 17, 18, 21, 22, 23, 16, 0};
    /**
     * 记录打印次数
     */
    private int printcount = 0;
    /**
     * 是否连续打印
     */
    //连续打印模式，默认是false
    private boolean continuityprint = false;

    private List<GoodsItem> goodsItems = new ArrayList<>();
    /**
     * Filled for dyTypes 0, 6 and 7 and created on first use.
     */
    //连续打印的打印设置
    public PrinterBean printerBean = null;
    public List<PGoodsItem> pGoodsItems = new ArrayList<>();
    /**
     * Filled for dyType 3 and created on first use.
     *
     * Input for the transfer slip builder. It stays null until assigned.
     */
    //连续打印的工单
    public PrintAllocation printAllocation = null;
    public PrintRecord printRecord = null;
    /**
     * One entry per label for dyType 5.
     */
    public List<PrintBarBean> barBeanList = new ArrayList<>();
    /**
     * When this list is empty, neither the payment-method row nor bottomDetail is printed.
     */
    //我公司的银行账户
    public List<BankMarketBean> bankMarketBeanList = new ArrayList<>();
    //收款方式
    public List<CollectBean> collectBeanList = new ArrayList<>();

    private ListView lvPairedDevice = null;
    private Button btDeviceScan = null;
    private int BlueTooth = 1;
    private PdfPrint pdf = null;
    private String mConnectedDeviceName = null;
    private SmartPrint mSmartPrint = null;
    private boolean hexFlag = false;
    private PicPrint pic = null;
    //蓝牙物理地址
    String btAddress = "";
    boolean btisPrinting = false;
    boolean whenDestroy = false;
    /**
     * While false, message 1 rebuilds the device list with initDsList.
     */
    private boolean btopenflag = false;
    ArrayList<String> DsBuletoothList = new ArrayList<>();
    private ArrayList<String> ds_deviceList_bonded = new ArrayList<>();

    // Binds the POS printer service and sets up Bluetooth once connected
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (IMyBinder) service;
            Log.e("binder", "connected");
            setBluetooth();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("disbinder", "disconnected");
        }
    };

    //存放配对过的设备的名字和地址
    //存放已配对的设备
    private ArrayList<String> deviceList_bonded = new ArrayList<>();
    //存放被发现的设备的名字和地址
    private ArrayList<String> deviceList_found = new ArrayList<>();
    int pos = 1;
    //初始化没有默认mac
    public boolean isHasMac = false;
    /**
     * The address matched against bonded devices on the DS path and connected to directly on the
     * 映美 path.
     *
     * Used as the CS4 print target when isHasMac is true.
     *
     * Default printer address used by connetBle.
     *
     * ListBluetoothDevice compares paired addresses against this exact string, so case and colons
     * must match what getAddress returns.
     */
    //初始默认MAC地址
    //蓝牙连接MAC
    public String MAC = "00:11:22:33:44:55";
    /**
     * Chooses the branch in getMacConnect and TimerConnect; the default 1 starts the DS path.
     *
     * Compared with 4 when building goods labels; any other value keeps the plain names.
     *
     * 打印机类型代码，负数表示当前打印机未开通打印服务
     */
    //打印类型 0 嘉博 1 DS
    // 2 连接 Printer001，3 连接 xp460b
    public int printCode = 1;
    /**
     * Set per print type: 0 order, 1 transfer, 2 receipt, 4 barcode labels.
     *
     * Chooses which document bean is printed: 0 printerBean (sales, purchase), 1 printAllocation
     * (allocation), 2 printRecord (settlement).
     *
     * Selects the TSC job: 0 prints printerBean, 1 runs the adjustment, 2 prints printRecord. Any
     * other value prints nothing.
     *
     * Selects which slip YingMeiOrderType sends. See the switch there.
     *
     * 0 prints the shop layouts, 1 the adjustment and 2 printRecord. Set this, and printRecord for
     * 2, before calling Xp460BPrint.
     */
    //默认使用原来的切刀打印 ，1是快排的切刀打印，2是新的对账单
    public int switchPrint = 0;
    /**
     * Only the 50x30 label layout reads this value; 2 shifts that whole label 30 dots to the
     * right.
     */
    //1是 忻业佳瑞  2是 Xprinter
    public int xinye_adapter = 1;
    private List<String> deviceNameList = new ArrayList<>();
    private List<String> deviceMacList = new ArrayList<>();
    /**
     * Once true, the pending TimerConnect run stops instead of retrying.
     */
    //打印机是否断开后重连
    //打印机是否断开连接后发起重新连接
    public boolean isConnectAfterDisconnect = false;

    private int themeId = R.style.picture_default_style;
    private int chooseMode = PictureMimeType.ofImage();
    public int maxSelectNum = 8;
    //0  默认不切换接口（分享）  1切换接口
    public int isChange = 0;
    public List<LocalMedia> selectList = new ArrayList<>();
    public List<String> listUrls = new ArrayList<>();
    private int GET_URL_IMG_COUNT = 0;
    private boolean isLogin = true;
    /**
     * 微信分享（标题）
     */
    private String shareTitle = "Acme\u6d4b\u8bd5";
    /**
     * 微信分享（描述）
     */
    private String shareDesc = "Acme";
    /**
     * 微信分享（#0表示不显示，1表示显示）
     */
    private int type = 0;
    /**
     * Printed at the foot of each document type.
     */
    private String bottomDetail = "Acme ERP 400-000-0000";

    private Bitmap bitmapQrcode = null;
    private Bitmap bitmapBarCode = null;
    public boolean isQrcode = true;
    public List<Bitmap> bitmapList = new ArrayList<>();
    public List<List<Bitmap>> bitmapListItems = new ArrayList<>();
    public int isBitmap = -1;
    private String scanTitle = "";
    QrConfig qrConfig = null;

    /**
     * Handles discovery and ACL events. When discovery finishes, the progress indicator and title
     * are reset; ACL connect and disconnect only log the device name and show a toast.
     */
    private final BroadcastReceiver mFindBlueToothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.bluetooth.device.action.FOUND".equals(action)) {
                ((BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE")).getBondState();
            } else if ("android.bluetooth.adapter.action.DISCOVERY_FINISHED".equals(action)) {
                // Turns the progress indicator off and restores the device-selection title once
                // the scan ends.
                setProgressBarIndeterminateVisibility(false);
                setTitle(R.string.select_bluetooth_device);
            }
            // This is a separate chain from the discovery checks above, so every intent is tested
            // against both. Because the actions differ, at most one branch in each chain runs.
            if (action.equals("android.bluetooth.device.action.ACL_CONNECTED")) {
                Log.d("aaa",
                        ((BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE")).getName()
                        + " ACTION_ACL_CONNECTED");
                ToastUtil.showToastShortCenter(mContext, "ACTION_ACL_CONNECTED");
            } else if (action.equals("android.bluetooth.device.action.ACL_DISCONNECTED")) {
                Log.d("aaa",
                        ((BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE")).getName()
                        + " ACTION_ACL_DISCONNECTED");
                ToastUtil.showToastShortCenter(mContext, "ACTION_ACL_DISCONNECTED");
            }
        }
    };

    /**
     * Message codes: 7 closes the current connection, 9 connects to a network printer from the
     * "Ip" and "Port" data, and unlisted codes connect to a fixed address on port 9100.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 7://当前连接发生异常 断开连接
                    // The port is closed only when slot id exists and reports connected; the
                    // disconnect toast below is shown either way.
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].closePort(id);
                        ToastUtil.showToastShortBottom(mContext, getString(R.string.str_disconnect_success));
                    }

                    ToastUtil.showToastShortCenter(mContext, "佳博蓝牙连接断了");

                    break;
                case 8:
                    break;
                case 9://连接 佳博网络打印机
                    String ip = msg.getData().getString("Ip");
                    String port = msg.getData().getString("Port");
                    new DeviceConnFactoryManager.Build()
                            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.WIFI)//设置连接方式
                            .setIp(ip)
                            .setId(id)//设置连接设备的id
                            .setPort(Integer.parseInt(port))//设置连接的热点端口号
                            .build();
                    // The default branch uses threadPool without assigning it, so it depends on
                    // this case having run first.
                    threadPool = ThreadPool.getInstantiation();
                    // openPort runs on a pool thread so the connection attempt does not block the
                    // UI thread that runs this handler.
                    threadPool.addTask(new Runnable() {
                        @Override
                        public void run() {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
                        }
                    });
                    break;
                case 18:
                    break;
                default:
                    new DeviceConnFactoryManager.Build()
                            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.WIFI)//设置连接方式
                            .setIp("192.168.2.227")
                            .setId(id)//设置连接设备的id
                            .setPort(9100)//设置连接的热点端口号
                            .build();
                    threadPool.addTask(new Runnable() {
                        @Override
                        public void run() {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
                        }
                    });
                    break;
            }
        }
    };

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "android.hardware.usb.action.USB_DEVICE_DETACHED":
                    mHandler.obtainMessage(7).sendToTarget();
                    break;

                case "action_query_printer_state":
                    // A negative counts skips the whole step. While counts is nonzero the next job
                    // is sent with the same setting and work order; zero ends continuous mode.
                    // counts is not changed here.
                    if (counts >= 0) {
                        // printcount only counts state replies that arrive while continuous mode
                        // is on.
                        if (continuityprint)
                            printcount++;
                        if (counts != 0)
                            sendContinuityPrint(printerBean, printAllocation);
                        else
                            continuityprint = false;
                    }
                    break;
                case "action_connect_state":
                    intent.getIntExtra("state", -1);
                    intent.getIntExtra("id", -1);
                    break;
                default:
                    break;
            }

        }
    };

    //-----------------------------------------------蓝牙监听--------------------------------------------
    private final Handler dsmHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // State codes in arg1: 0 and 1 mean not connected, 2 connecting, 3 connected, 4
                // device lost. Both 2 and 4 start a reconnect thread unless one is still running.
                case 1://连接状态变化，状态在 arg1 中
                    switch (msg.arg1) {
                        case 0:
                        case 1:
                            Utils.mLogError("==-->没有连接..... ");
                            isConnectAfterDisconnect = false;
                            break;
                        case 2:
                            Utils.mLogError("==-->正在连接..... ");
                            isConnectAfterDisconnect = false;
                            if (connectPrinter == null || !connectPrinter.isAlive()) {
                                connectPrinter = new reConnectPrinter();
                                connectPrinter.start();
                            }
                            break;
                        case 3:
                            Utils.mLogError("==-->已连接 :" + "server");
                            isConnectAfterDisconnect = true;
                            btopenflag = true;
                            // Only read in the connected state; mSmartPrint must be set by then.
                            btAddress = mSmartPrint.DSGetBTAddress();
                            // Adds first and then filters, so the list ends holding only "DS_1900"
                            // entries; the filter keeps all of them, so repeated connects leave
                            // repeated entries.
                            allConnectDeviceName.add("DS_1900");
                            Iterator<String> iterator4 = allConnectDeviceName.iterator();
                            while (iterator4.hasNext()) {
                                String x = iterator4.next();
                                if (!(x.equals("DS_1900"))) {
                                    iterator4.remove();
                                }
                            }
                            break;
                        case 4:
                            Utils.mLogError("==-->设备丢失，正在尝试重新连接。。。..... ");
                            isConnectAfterDisconnect = false;
                            // Removes every "DS_1900" entry, not just one, so the list holds none
                            // after this.
                            Iterator<String> iterator2 = allConnectDeviceName.iterator();
                            while (iterator2.hasNext()) {
                                String x = iterator2.next();
                                if (x.equals("DS_1900")) {
                                    iterator2.remove();
                                }
                            }
                            btopenflag = false;
                            if (connectPrinter == null || !connectPrinter.isAlive()) {
                                connectPrinter = new reConnectPrinter();
                                connectPrinter.start();
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                case 4:
                    mConnectedDeviceName = msg.getData().getString("device_name");
                    break;
                case 6:
                    Bundle bundle = msg.getData();
                    ToastUtil.showToastShortBottom(mContext, bundle.getString("local"));
                    break;
                case 1111:
                    ToastUtil.showToastShortBottom(mContext, (String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Collects addresses of discovered Bluetooth devices whose names contain "DS-" or "DL-".
     */
    private final BroadcastReceiver DSmReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                //若获取到蓝牙返回数据，在广播中处理
                try {
                    BluetoothDevice Device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    String str = Device.getName();
                    String address = Device.getAddress();
                    if (str != null && !str.isEmpty()) {
                        String deviceName = str.trim();
                        String addr = address.trim();
                        // Only named devices are kept, only their addresses are stored, and an
                        // address is added once.
                        if ((deviceName.contains("DS-") || deviceName.contains("DL-") || deviceName.contains("DS-")) && !DsBuletoothList.contains(addr)) {
                            DsBuletoothList.add(addr);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
    //--------------------------------------------------------------------------------

    //-----------------------------------------------小龙打印机监听--------------------------------------------

    /**
     * Created without a Looper argument, so it is bound to the thread that builds the activity.
     */
    Handler smallXprinterhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    break;
            }
        }
    };
    //-----------------------------------------------------------------------------
    /**
     * Only message 0 is handled. It ends the printer session and closes the progress dialog.
     */
    // 打印结束后断开打印机并关闭进度框
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // A what of 0 disconnects zpSDK and then closes the progress dialog; the close
                    // is guarded in case the dialog cannot be closed.
                    zpSDK.disconnect();
                    try {
                        mPDialog.closeDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

    };


    /**
     * An empty stored value means the template is off and clears it; otherwise the stored JSON is
     * parsed into the template.
     */
    private void setPrintStyle() {
        String cgJsonStr = Utils.SystemIsOpen(mContext, "采购打印模板");
        if (TextUtils.isEmpty(cgJsonStr)) {
            isCaiGou = false;
            caiGouTem = null;
        } else {
            isCaiGou = true;
            caiGouTem = gson.fromJson(cgJsonStr, CaiGouTem.class);
        }

        String sellJsonStr = Utils.SystemIsOpen(mContext, "销售打印模板");
        if (TextUtils.isEmpty(sellJsonStr)) {
            isSell = false;
            sellTem = null;
        } else {
            isSell = true;
            sellTem = gson.fromJson(sellJsonStr, SellTem.class);
        }
    }

    /**
     * Tracks Bluetooth link changes to keep allConnectDeviceName and isConnectAfterDisconnect
     * current, and restarts the reconnect timer for the saved printer.
     */
    private BroadcastReceiver mReceiver460b = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            Utils.mLogError("==-->监听蓝牙变化");

            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    break;
                case BluetoothDevice.ACTION_ACL_CONNECTED:
                    Utils.mLogError("==-->蓝牙设备:" + device.getName() + "已链接");
                    allConnectDeviceName.add(device.getName());
                    isConnectAfterDisconnect = true;
                    // time and timerTask stay null until a reconnect timer has been started, so
                    // the catch also absorbs the NullPointerException on a connect that comes
                    // first.
                    try {
                        time.cancel();
                        timerTask.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Removes every entry that is not this device's name, so after a connect the
                    // list holds only this device's name, once per connect event received.
                    Iterator<String> iterator1 = allConnectDeviceName.iterator();
                    while (iterator1.hasNext()) {
                        String x = iterator1.next();
                        if (!(x.equals(device.getName()))) {
                            iterator1.remove();
                        }
                    }
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    Utils.mLogError("==-->蓝牙设备:" + device.getName() + "断开链接");
                    isConnectAfterDisconnect = false;
                    Iterator<String> iterator = allConnectDeviceName.iterator();
                    while (iterator.hasNext()) {
                        String x = iterator.next();
                        if (x.equals(device.getName())) {
                            iterator.remove();
                        }
                    }
                    // The saved "bleMac" value is read as "name,mac": split[1] becomes MAC with
                    // spaces removed even when the names differ, and a reconnect starts only when
                    // split[0] equals the name of the device that dropped. A value without a comma
                    // makes split[1] throw.
                    String CPCLInfo = sp.getString("bleMac", "");
                    if (!TextUtils.isEmpty(CPCLInfo)) {
                        String[] split = CPCLInfo.split(",");
                        MAC = split[1].replaceAll(" ", "");
                        if(split[0].equals(device.getName())){
                            TimerConnect();
                        }
                    }

                    break;
            }
            Utils.mLogError("==-->蓝牙连接状态值 " + isConnectAfterDisconnect);
        }
    };

    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            Bitmap bitmap;
            // type 0 treats shareImg as a local path or URL, type 1 as base64 image data, and any
            // other value shares a null bitmap.
            if (type == 0) {
                bitmap = Utils.GetLocalOrNetBitmap(shareImg);
            } else if (type == 1) {
                Utils.mLogError("==-->shareImg" + shareImg);
                bitmap = Utils.base64ToBitmap(shareImg);
            } else {
                bitmap = null;
            }
            Message msg = new Message();
            msg.obj = bitmap;
            handlerShare.sendMessage(msg);
        }
    };

    /**
     * Created on the main thread with the default looper, so showShare runs on the UI thread even
     * though networkTask loads off it.
     */
    Handler handlerShare = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Can be null when type is neither 0 nor 1 or loading fails.
            bmpWeixin = (Bitmap) msg.obj;
            showShare();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //通过以下代码获取PrinterManager 对象
        printerManager = BaseApplication.getInstance().getPrinterManager();

        initStatusBar(R.color.black);
        activity = this;
        //这里需要判断下SP中 是否 存储了 账号密码，如果没有，没必要去登录。
        if (!sp.getString("userAccount", "").equals("")) {
            //有账号密码，但是没有角色信息，需要重新进行下登录
            final String userAccout = sp.getString("userAccount", "");
            final String userPassword = sp.getString("userPassword", "");

            if (TextUtils.isEmpty(sp.getString("roleCode", ""))) {
                CommUtils.adminLogin(userAccout, userPassword, new CallBack() {
                    @Override
                    public void SuccessOk(String json) {
                        Login login = gson.fromJson(json, Login.class);
                        // Only a response code of 200 stores the session; failures leave the
                        // stored values unchanged.
                        if (login.getCode() == 200) {
                            String jsonString = gson.toJson(login.getData());
                            sp.saveString("login", jsonString);
                            sp.saveString("userAccount", userAccout);
                            sp.saveString("userPassword", userPassword);
                            sp.saveString("token", login.getData().getToken());
                            sp.saveInt("cid", login.getData().getAdmin().getCid());
                            sp.saveInt("id", login.getData().getAdmin().getId());
                            sp.saveInt("sid", login.getData().getAdmin().getSid());
                            sp.saveString("type", login.getData().getAdmin().getType());
                            sp.saveString("printConnect", login.getData().getAdmin().getType());
                            sp.saveString("roleid", login.getData().getAdmin().getRoleid() + "");
                            sp.saveString("roleCode", login.getData().getAdmin().getRole().getCode() + "");
                            sp.saveString("adminName", login.getData().getAdmin().getName());
                        }
                    }

                    @Override
                    public void ErrorOk(String result) {

                    }
                });
            }
        }

        // Push setup runs only while MainAc.mainAc is null.
        if (MainAc.mainAc == null) {
            //极光
            JPushInterface.init(getApplicationContext());// 初始化 JPush
            // Keeps at most one of this app's notifications shown at a time.
            JPushInterface.setLatestNotificationNumber(getApplicationContext(), 1);
            //  這個RegistrationID是這台設備的推送註冊ID
            String rid = JPushInterface.getRegistrationID(getApplicationContext());

            // The registration ID can still be empty at this point, and only a non-empty one is
            // saved.
            if (!rid.isEmpty()) {
                Global.SavePushId(mContext, rid);
            }
            Utils.mLogError("==-->推送注册id " + rid);
        }

        manager = getSupportFragmentManager();
        try {
            // Orientation is fixed only below API 26. On Android 8.0, requesting a fixed
            // orientation from a translucent activity throws IllegalStateException.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        if (mInflater == null)
            mInflater = LayoutInflater.from(mContext);
        // Must run before initListener, which uses shopListView bound here.
        ButterKnife.bind(this);
        // 将Activity添加到list中
        BaseApplication.activityList.add(this);
        drawerLayout = findViewById(R.id.drawerLayout);

        initData();
        // commitAllowingStateLoss avoids an IllegalStateException if state has already been saved
        // when the commit runs.
        switchFragment(fragmentMain, "main").commitAllowingStateLoss();
        //初始化监听
        initListener();

        // A "url" extra opens that address in ADActivity on top of this screen.
        String intentStr = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(intentStr)) {
            Intent intent = new Intent(mContext, ADActivity.class);
            intent.putExtra("url", intentStr);
            startActivity(intent);
        }

        boolean isOpen = NotificationManagerCompat.from(BaseApplication.mContext).areNotificationsEnabled();
        // Prompts on every launch while notifications are off, unless the user once chose "下次再说".
        // Going to settings saves nothing, so the prompt returns if they stay off.
        if (!isOpen && sp.getInt("notCheck", -1) != 1) {
            new MDialog.Builder(this)
                    .setType(MDialog.DIALOGTYPE_CONFIRM)
                    .setMessage("手机需要打开通知权限，以便接收客户下单信息")
                    .setCancelStr("下次再说")
                    .setOKStr("去开启")
                    .setCancelTextColor(getResources().getColor(R.color.a999999))
                    .setOKTextColor(getResources().getColor(R.color.aBB996C))
                    .setMsgTextColor(getResources().getColor(R.color.black))
                    .positiveListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            //跳转到应用详情设置页：
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", BaseApplication.mContext.getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    })
                    .negativeListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sp.saveInt("notCheck", 1);
                        }
                    })
                    .build().show();
        }

        // Same rule as setPrintStyle: an empty stored value turns the template off.
        String cgJsonStr = Utils.SystemIsOpen(mContext, "采购打印模板");
        if (TextUtils.isEmpty(cgJsonStr)) {
            isCaiGou = false;
            caiGouTem = null;
        } else {
            isCaiGou = true;
            caiGouTem = gson.fromJson(cgJsonStr, CaiGouTem.class);
        }

        String sellJsonStr = Utils.SystemIsOpen(mContext, "销售打印模板");
        if (TextUtils.isEmpty(sellJsonStr)) {
            isSell = false;
            sellTem = null;
        } else {
            isSell = true;
            sellTem = gson.fromJson(sellJsonStr, SellTem.class);
        }
    }

    /**
     * Registers mReceiver460b for the actions from makeFilters.
     */
    private void setBlueChange() {
        registerReceiver(mReceiver460b, makeFilters());
    }

    private void initListener() {
        shopListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                // Cleared before the broadcast so receivers read isZongCang as false for a shop
                // pick.
                isZongCang = false;
                sendToOrderDetail();
                drawerLayout.closeDrawers();
                ShopBean.DataBean dataBean = shopList.get(position);
                clickShopPostion = position;
                drawShopListAdapter.setSelectPosition(clickShopPostion);

                // The chosen shop and its open flag are stored for later screens before its work
                // orders are queried.
                String jsonString = gson.toJson(dataBean);
                sp.saveString("shop", jsonString);
                sp.saveInt("isopen", dataBean.getIsopen());

                /**
                 * 获取是否有未放行工单结构
                 */
                getisNotPrintlist(dataBean.getCid(), dataBean.getId());
            }
        });
    }

    private void sendToOrderDetail() {
        Intent intent = new Intent();
        intent.putExtra("isZongCang", isZongCang);
        // Receivers registered for this custom action get the isZongCang flag.
        intent.setAction("android.intent.action.FragmentMain");
        sendBroadcast(intent);
        Utils.mLogError("111开始发送广播");
    }



    /**
     * Resets connection state and reloads everything from the launch Intent. clickShopPostion is
     * -1 when no shop was chosen.
     */
    private void initData() {
        isConnectAfterDisconnect = false;
        bitmapQrcode = null;
        bitmapBarCode = null;
        allConnectDeviceName.clear();
        unConnnectBles.clear();


        isZongCang = getIntent().getBooleanExtra("isZongCang", false);
        unConnectBles = getIntent().getStringExtra("unConnectBles");
        isType = (String) sp.getString("type", "");
        clickShopPostion = getIntent().getIntExtra("clickShopPostion", -1);
        shopList = (List<ShopBean.DataBean>) getIntent().getSerializableExtra("shopList");
        drawShopListAdapter = new DrawShopListAdapter(((Activity) mContext), shopList);
        shopListView.setAdapter(drawShopListAdapter);
        drawShopListAdapter.setSelectPosition(clickShopPostion);
        login = (Login) getIntent().getSerializableExtra("login");
        // Falls back to the login JSON saved in preferences when the Intent carries none.
        // Malformed JSON sends the user back to LoginActivity.
        if (login == null) {
            try {
                login = gson.fromJson(sp.getString("loginObj", ""), Login.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
            }

        }

        // Type "1" unlocks the shop drawer and loads the chosen shop, only when a position was
        // passed. Any other type locks the drawer closed and uses the stored sid, only when no
        // position was passed.
        if (isType.equals("1")) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            drawerLayout.setEnabled(true);
            if (clickShopPostion != -1) {
                getisNotPrintlist(Utils.getCid(mContext), shopList.get(clickShopPostion).getId());
            }
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            drawerLayout.setEnabled(false);
            if (clickShopPostion == -1) {
                getisNotPrintlist(Utils.getCid(mContext), Utils.getSid(mContext));
            }

        }


        // checkPermission must run before requestPermission, because the dialog appears only when
        // per already holds permissions that are not granted.
        requestBluetoothPermission();   //请求蓝牙权限
        checkPermission();
        requestPermission();
        PushInform pushInform = new PushInform();
        pushInform.cid = Utils.getCid(mContext);
        // Reads through login without a null check, so login, getData() and getAdmin() must all be
        // non-null by this point.
        pushInform.sid = login.getData().getAdmin().getSid();
        pushInform.androidRegistrationId = Global.getPushId(mContext);
        pushInform.account = login.getData().getAdmin().getAccount();
        addJPushregistrationId(pushInform);

        qrConfig = new QrConfig.Builder()
                .setDesText(getResources().getString(R.string.tips_scan_code))   //扫描框下文字
                .setShowDes(true)                                               //是否显示扫描框下面文字
                .setShowLight(true)                                             //显示手电筒按钮
                .setShowTitle(true)                                             //显示Title
                .setShowAlbum(true)                                             //显示从相册选择按钮
                .setNeedCrop(false)
                .setCornerColor(Color.parseColor("#E42E30"))                   //设置扫描框颜色
                .setLineColor(Color.parseColor("#E42E30"))                       //设置扫描线颜色
                .setLineSpeed(3000)                                                //设置扫描线速度
                .setScanType(3)                                    //设置扫码类型（二维码，条形码，全部，自定义，默认为二维码）
                .setScanViewType(1)                                             //设置扫描框类型
                .setCustombarcodeformat(13)                                     //此项只有当为自定义扫码类型时才有效
                .setPlaySound(true)                                            //是否扫描成功后bi~的声音
                .setIsOnlyCenter(true)                                         //是否限制扫描框只在中央
                .setTitleText("扫描")                                        //设置Tilte文字
                .setTitleBackgroudColor(Color.parseColor("#262020"))                //设置状态栏颜色
                .setTitleTextColor(Color.WHITE)                                  //设置Title文字颜色
                .setShowZoom(true)                                    //开启轻松放大缩小
                .setAutoZoom(true)                                //开启双击自动缩放
                .setScreenOrientation(Configuration.ORIENTATION_PORTRAIT)          //设置屏幕方向
                .create();


        try {
            SoftKeyBoardListener.setListener(MainActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(int height) {
                }

                @Override
                public void keyBoardHide(int height) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Warehouse mode also loads the warehouse shop, which overwrites the stored sid once that
        // reply arrives.
        if (isZongCang) { //开启了总仓库模式
            getZongShopList();
        }

    }

    /**
     * Uses only the first entry of data. Any field that is missing or null leaves the previously
     * stored value in place.
     */
    private void getZongShopList() {
        CommUtils.getZongShopList(Utils.getToken(mContext), Utils.getCid(mContext), "Y", new CallBack() {
            @Override
            public void SuccessOk(String json) {
                Utils.mLogError("==-->获取总仓sid：= " + json);
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        if (code == 200) {
                            if (jsonObject.has("data") && !jsonObject.isNull("data")) {

                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                if (jsonArray.length() > 0) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                                    if (jsonObject1.has("id") && !jsonObject1.isNull("id")) {
                                        // The sid is saved before the print list is requested, so
                                        // the stored sid matches the shop being loaded.
                                        Utils.saveSid(mContext, jsonObject1.getInt("id"));
                                        getisNotPrintlist(Utils.getCid(mContext), jsonObject1.getInt("id"));


                                    }
                                    if (jsonObject1.has("name") && !jsonObject1.isNull("name")) {
                                        String zName = jsonObject1.getString("name");
                                        sp.saveString("zName", zName);
                                    }
                                    if (jsonObject1.has("address") && !jsonObject1.isNull("address")) {
                                        String zAddress = jsonObject1.getString("address");
                                        sp.saveString("zAddress", zAddress);
                                    }
                                    if (jsonObject1.has("phone") && !jsonObject1.isNull("phone")) {
                                        String zPhone = jsonObject1.getString("phone");
                                        sp.saveString("zPhone", zPhone);
                                    }
                                    if (jsonObject1.has("iscreatebarcode") && !jsonObject1.isNull("iscreatebarcode")) {
                                        String iscreatebarcode = jsonObject1.getString("iscreatebarcode");
                                        Utils.saveIscreatebarcode(mContext, iscreatebarcode);
                                    }

                                }

                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void ErrorOk(String json) {

            }
        });
    }

    private void addJPushregistrationId(PushInform pushInform) {
        CommUtils.addJPushregistrationId(Utils.getToken(mContext), pushInform, new CallBack() {
            @Override
            public void SuccessOk(String json) {

            }

            @Override
            public void ErrorOk(String json) {

            }
        });
    }

    private void getisNotPrintlist(int cid, int sid) {

        CommUtils.getisNotPrintlist(Utils.getToken(mContext), cid, sid, new CallBack() {
            @Override
            public void SuccessOk(String json) {
                // Stores the returned shop in preferences before anything reads it.
                UnConnectBle unConnectBle = gson.fromJson(json, UnConnectBle.class);
                sp.saveInt("sid", unConnectBle.getData().getId());
                Utils.saveIscreatebarcode(mContext, unConnectBle.getData().getIscreatebarcode());
                String shopStr = gson.toJson(unConnectBle.getData());
                sp.saveString("shop", shopStr);
                sp.saveString("shopName", unConnectBle.getData().getName());
                sp.saveInt("isOpen", unConnectBle.getData().getIsopen());
                sp.saveString("isCprice", unConnectBle.getData().getIscprice());
                sp.saveString("typeCode", unConnectBle.getData().getCode());
                sp.saveString("printGroup", unConnectBle.getData().getPrintgroup());

                Utils.saveSystemIsOpen(mContext, "isEasy", unConnectBle.getData().getIsEasy());
                Utils.saveSystemIsOpen(mContext, "isTable", unConnectBle.getData().getIsTable());

                // Only the exact string "Y" turns warehouse mode on; every other value turns it
                // off, overriding the Intent extra.
                if (unConnectBle.getData().getIsgeneralwarehouse().equals("Y")) {  //是否为总仓
                    isZongCang = true;
                } else {
                    isZongCang = false;
                }
                // Any isopen other than 1 is stored as 0. For example, 2 is first saved as 2 and
                // then overwritten with 0.
                if (unConnectBle.getData().getIsopen() != 1) {
                    sp.saveInt("isOpen", 0);
                }

                // Empty string when no print group is set, so unConnectBles is never left null by
                // this reply.
                if (unConnectBle.getData().getPrintgroup() != null) {
                    unConnectBles = unConnectBle.getData().getPrintgroup().toString();     //获取该商铺配置的默认打印机
                } else {
                    unConnectBles = "";
                }
                printproductids = unConnectBle.getData().getPrintproductids();
                // Called last, after every value above has been stored.
                fragmentMain.getData();

            }

            @Override
            public void ErrorOk(String json) {
                // On error nothing is stored, so the previous shop values stay.
                mPDialog.closeDialog();
            }
        });
    }

    /**
     * initRemotePrinter runs first on the caller's thread so that connect uses this mac; connect
     * itself runs on a new thread to keep the Bluetooth connect off the main thread.
     */
    private void btConnect(String mac) {
        printerManager.initRemotePrinter(VAR.TransType.TRANS_BT, mac);
        new Thread() {
            @Override
            public void run() {
                printerManager.connect();
            }
        }.start();
    }

    /**
     * Runs on the main thread. 291 sets isConnectAfterDisconnect, so the next TimerConnect run
     * stops instead of posting a retry. 292 resets the printer config and schedules another
     * TimerConnect round, so each failure leads to a fresh check 5 s later. 294 reconnects to MAC
     * at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        switch (event.msg) {
            case 291:
                Utils.mLogError("==-->映美连接成功");
                isConnectAfterDisconnect = true;
                allConnectDeviceName.add("Dorvinix FP-820K");
                break;
            case 293:
                Utils.mLogError("==-->映美已连接");
                break;
            case 292:
                Utils.mLogError("==-->映美连接失败");
                printerManager.resetConfig();
                TimerConnect();
                break;
            case 294:
                Utils.mLogError("==-->映美连接为空");
                ToastUtil.showToastShortBottom(mContext, "打印机尚未连接，请尝试重连...");
                btConnect(MAC);
                break;

            default:
                break;
        }
    }



    /**
     * 0 嘉博  1 DS  5 映美
     */

    public void getMacConnect() {
        // printCode picks the printer family: 0 嘉博, 1 DS, 5 映美. Cases 2 and 3 both bind
        // PosprinterService through conn, but only case 2 catches errors from the bind. A value
        // outside 0 to 5 sets nothing up here.
        switch (printCode) {
            case 0:        //嘉博
                initJiabo();
                break;
            case 1:     //DS打印机
                initDs();
                initDsList();
                break;
            case 2:
                Utils.mLogError("==-->Printer001   conn  0");
                try {
                    Intent intent = new Intent(this, PosprinterService.class);
                    bindService(intent, conn, Context.BIND_AUTO_CREATE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                Intent intent = new Intent(this, PosprinterService.class);
                bindService(intent, conn, Context.BIND_AUTO_CREATE);
                break;
            case 4:
                zpSDK = new zpBluetoothPrinter(this);
                break;
            case 5:
                setBlueChange();
                btConnect(MAC);
                break;
        }
        // Runs for every printCode, so the first connection check always comes 5 s after setup.
        TimerConnect();
    }



    /**
     * Schedules a single check 5000 ms later, not a repeating one. If no connection has been
     * recorded by then, it posts one message to connHandler for the current printCode; printCode 5
     * posts message 9, not 5. Once isConnectAfterDisconnect is true it cancels its own Timer
     * instead. Each call cancels the previous Timer and creates a new one.
     */
    private void TimerConnect() {
        if (time != null) {
            time.cancel();
        }
        time = new Timer();
        timerTask = new TimerTask() {
            public void run() {
                if (!isConnectAfterDisconnect) {
                    switch (printCode) {
                        case 0:        //嘉博
                            connHandler.sendEmptyMessage(0);
                            break;
                        case 1:     //DS打印机
                            connHandler.sendEmptyMessage(1);
                            break;
                        case 2:
                            connHandler.sendEmptyMessage(2);
                            break;
                        case 3:
                            connHandler.sendEmptyMessage(3);
                            break;
                        case 4:
                            connHandler.sendEmptyMessage(4);
                            break;
                        case 5:
                            connHandler.sendEmptyMessage(9);
                            break;
                    }
                } else {
                    try {
                        time.cancel();
                        timerTask.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        time.schedule(timerTask, 5000);//执行
    }

    /**
     * Reads this.mBluetoothAdapter, which initDs sets, so initDs must run first, as getMacConnect
     * does. Each bonded device is added as name, newline, address. The list is not cleared here,
     * so repeated calls add the same devices again.
     */
    private void initDsList() {
        BluetoothAdapter mBluetoothAdapter = this.mBluetoothAdapter;
        if ((mBluetoothAdapter != null) && (!mBluetoothAdapter.isEnabled())) {
            mSmartPrint.DSOpenBT(this);
        }
        DSmBtAdapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> devices = DSmBtAdapter.getBondedDevices();
        if (devices.size() > 0) {
            for (Iterator localIterator = devices.iterator(); localIterator.hasNext(); ) {
                BluetoothDevice btd = (BluetoothDevice) localIterator.next();
                ds_deviceList_bonded.add(btd.getName() + '\n' + btd.getAddress());
                Utils.mLogError("==-->btd.getAddress() " + btd.getAddress() + " btd.getName() " + btd.getName());
                // Stops at the first bonded device whose address equals MAC and links to it; with
                // no match btAddress keeps its previous value.
                if (MAC.equals(btd.getAddress())) {
                    Utils.mLogError("==-->btd.getAddress() " + btd.getAddress());
                    btAddress = btd.getAddress();
                    mSmartPrint.DSLinkBT(btd.getAddress());
                    break;
                }
            }
        }
    }

    /**
     * mSmartPrint and connectPrinter are created only on the first call. The two discovery
     * receivers are registered on every call. Any exception is only logged.
     */
    private void initDs() {
        try {

            if (mSmartPrint == null) {
                mSmartPrint = new SmartPrint((Activity) mContext,

                        dsmHandler, BlueTooth);
                connectPrinter = new reConnectPrinter();
            }
            if (mBluetoothAdapter == null) {
                mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            }
            // getDefaultAdapter returns null on a device without Bluetooth, so the activity
            // closes.
            if (mBluetoothAdapter == null) {
                finish();
                return;
            } else {
                IntentFilter intentFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
                registerReceiver(DSmReceiver, intentFilter);
                intentFilter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
                registerReceiver(DSmReceiver, intentFilter);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Registers the USB and printer-state receiver, then the discovery receiver for found and
     * finished, then the connect or disconnect receiver, and only then calls initBluetooth. Every
     * call registers them again.
     */
    private void initJiabo() {
        IntentFilter intentFilter = new IntentFilter("com.android.example.USB_PERMISSION");
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        intentFilter.addAction("action_query_printer_state");
        intentFilter.addAction("action_connect_state");
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        registerReceiver(receiver, intentFilter);


        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        registerReceiver(mFindBlueToothReceiver, filter);
        //注册蓝牙设备搜索结束广播过滤器
        filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(mFindBlueToothReceiver, filter);
        //注册连接或断开广播
        registerReceiver(mReceiver460b, makeFilters());
        initBluetooth();

    }


    @Override
    protected void onStart() {
        super.onStart();
        getMacNameConnect();  //连接打印机
        isType.equals("1");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Utils.mLogError("==-->onStop");
    }

    private void requestPermission() {
        if (per.size() > 0) {
            new MDialog.Builder(this)
                    .setType(MDialog.DIALOGTYPE_CONFIRM)
                    .setMessage("为了更好的服务您与客户的商品交易，需要获取您的店铺位置，因此请您打开定位权限")
                    .setCancelStr("下次再说")
                    .setOKStr("去授权")
                    .setCancelTextColor(getResources().getColor(R.color.a999999))
                    .setOKTextColor(getResources().getColor(R.color.aBB996C))
                    .setMsgTextColor(getResources().getColor(R.color.black))
                    .positiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String[] arrayPre = new String[per.size()];

                            // Request code 4 identifies this request in the permission result.
                            ActivityCompat.requestPermissions(MainActivity.this, per.toArray(arrayPre), 4);
                        }
                    })
                    .negativeListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    })
                    .build().show();
        }
    }

    /**
     * Adds every permission from permissions that is not granted. per is never cleared, so calling
     * this twice adds duplicates.
     */
    private void checkPermission() {
        for (String a : permissions) {
            if (ContextCompat.checkSelfPermission(MainActivity.this, a) != PackageManager.PERMISSION_GRANTED) {
                per.add(a);
            }
        }

    }

    /**
     * Frees every bitmap in both lists, including each inner list of bitmapListItems.
     */
    private void bitMapRecycle() {  //释放cpcl数组指令生成的图片
        try {
            if (bitmapList.size() > 0) {
                for (int i = 0; i < bitmapList.size(); i++) {
                    bitmapList.get(i).recycle();
                }
            }

            if (bitmapListItems.size() > 0) {
                for (int i = 0; i < bitmapListItems.size(); i++) {
                    List<Bitmap> bitmaps = bitmapListItems.get(i);
                    for (int k = 0; k < bitmaps.size(); k++) {
                        bitmaps.get(k).recycle();
                    }
                }
            }
            // The lists are cleared only after recycling, so no recycled bitmap stays in them. If
            // a recycle throws, the clear is skipped.
            bitmapList.clear();
            bitmapListItems.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when printing must stop. A DS-1900 with no paper style chosen opens
     * ChoosePageActivity first.
     */
    private boolean BeforePrintTocheck() {   //打印前检查
        if (!Utils.getMacName(mContext).equals("zensalin002")) {
            allConnectDeviceName.size();
        }
        if (Utils.getMacName(mContext).equals("DS-1900")) {
            // 0 is also the default, so an unset preference counts as not chosen.
            if (sp.getInt("page",0) == 0) {   //要选择打印的小票机纸样
                Intent intent1 = new Intent(mContext, ChoosePageActivity.class);
                startActivity(intent1);
                ToastUtil.showToastShortBottom(mContext, "请选择针式打印机纸样式");
                return true;
            }
        }
        return false;
    }

    public void granted() {
        openCamera();
    }

    public void rationale() {
        openCamera();
    }

    /**
     * Builds from the static activity, not this, so activity must already be set. It uses result
     * code 188, the same as openGallery, so the result cannot be told apart by request code.
     */
    public void openCamera() {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)//设置选择模式 单选/多选
                .previewImage(true)
                .enableCrop(false)
                .previewEggs(false)
                .compress(true)
                .cropCompressQuality(70)
                .minimumCompressSize(100)
                .forResult(188);
    }

    /**
     * At most maxSelectNum images. selectList is passed back in so earlier choices show as
     * selected.
     */
    public void openGallery() {
        PictureSelector.create(MainActivity.this)
                .openGallery(chooseMode)
                .theme(themeId)
                .maxSelectNum(maxSelectNum)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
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
                .selectionMedia(selectList)
                .minimumCompressSize(100)
                .forResult(188);

    }


    /**
     * H5传递过来的数据
     */
    public void getH5Data(String orderInfo, String shopAddress, String peopleLabel,
                          String title, String bottomDetail, int print_type) {
        easyJson = orderInfo;
        //采购模板
        String templateCaiGou = Utils.SystemIsOpen(mContext, "采购打印模板");
        // A blank setting means no purchase template; the null template later falls back to the
        // name(code) label.
        if (TextUtils.isEmpty(templateCaiGou)) {
            isCaiGou = false;
            caiGouTem = null;
        } else {
            isCaiGou = true;
            caiGouTem = gson.fromJson(templateCaiGou, CaiGouTem.class);
        }
        //销售模板
        String templateSell = Utils.SystemIsOpen(mContext, "销售打印模板");
        // Same rule for the sales template.
        if (TextUtils.isEmpty(templateSell)) {
            isSell = false;
            sellTem = null;
        } else {
            isSell = true;
            sellTem = gson.fromJson(templateSell, SellTem.class);
        }
        // Fresh beans on every call, so fields absent from this order never carry over from an
        // earlier one.
        printerBean = new PrinterBean();
        printAllocation = new PrintAllocation();

        try {
            // The raw, undecoded shopAddress is parsed here, before the backslash stripping below.
            // If it is not valid JSON, the JSONException skips both shopName and the print code
            // copied into printerBean, and the method carries on without them.
            JSONObject jsonObjectShopAddress = new JSONObject(shopAddress);
            shopName = jsonObjectShopAddress.getString("name");

            // easyJson is the undecoded orderInfo, so Gson reads the print code from the text as
            // it arrived. The lines at 261 and 502 test this activity's own printCode field, not
            // the value stored on printerBean.
            PrinterBean printerBeanPeopleInfo = new Gson().fromJson(easyJson, PrinterBean.class);
            printerBean.setPrintCode(printerBeanPeopleInfo.getPrintCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        printRecord = new PrintRecord();
        // These resets run before the empty-input check, so an empty call still clears the
        // previous print data.
        goodsItems.clear();
        pGoodsItems.clear();
        barBeanList.clear();
        bitmapQrcode = null;
        bitmapBarCode = null;
        printAllocation.pGoodsItems.clear();
        printerBean.goodsItems.clear();
        Utils.mLogError("==-->orderInfo " + orderInfo);
        Utils.mLogError("==-->shopAddress " + shopAddress);
        Utils.mLogError("==-->peopleLabel " + peopleLabel);
        // The single-argument decode uses the platform default charset and turns '+' into a space.
        String decode = URLDecoder.decode(orderInfo);
        String shopAddress_decode = URLDecoder.decode(shopAddress);
        URLDecoder.decode(peopleLabel);

        if (!TextUtils.isEmpty(shopAddress_decode)) {
            // The regex "\\\\" matches one literal backslash. Removing every backslash turns an
            // escaped text such as {\"name\":\"A\"} into {"name":"A"} so the parse at 206
            // succeeds. A backslash that belongs inside a value is dropped as well.
            shopAddress_decode = shopAddress_decode.replaceAll("\\\\", "");
        }
        Utils.mLogError("==-->shopAddress " + shopAddress_decode);
        Utils.mLogError("==-->decode " + decode);
        // An empty order still leaves every list and bitmap reset above. switchPrint is not
        // touched, so it keeps whatever the previous call set.
        if (TextUtils.isEmpty(decode)) {
            return;
        }
        switch (print_type) {
            case 0:
                //采购单
                try {
                    JSONObject jsonObjectPlan = new JSONObject(decode);
                    switchPrint = 0;
                    // Each field is copied only when present and non-null; otherwise the
                    // PrinterBean default stays.
                    if (jsonObjectPlan.has("id") && !jsonObjectPlan.isNull("id")) {
                        int id = jsonObjectPlan.getInt("id");
                        printerBean.id = id;
                    }
                    if (jsonObjectPlan.has("suppliername") && !jsonObjectPlan.isNull("suppliername")) {
                        String suppliername = jsonObjectPlan.getString("suppliername");
                        printerBean.suppliername = suppliername;
                    }
                    if (jsonObjectPlan.has("adminName") && !jsonObjectPlan.isNull("adminName")) {
                        String adminName = jsonObjectPlan.getString("adminName");
                        printerBean.adminName = adminName;
                    }
                    if (jsonObjectPlan.has("makeAdmin") && !jsonObjectPlan.isNull("makeAdmin")) {
                        String makeAdmin = jsonObjectPlan.getString("makeAdmin");
                        printerBean.makeAdmin = makeAdmin;
                    }
                    if (jsonObjectPlan.has("purchasecode") && !jsonObjectPlan.isNull("purchasecode")) {
                        String purchasecode = jsonObjectPlan.getString("purchasecode");
                        printerBean.purchasecode = purchasecode;
                    }
                    if (jsonObjectPlan.has("time") && !jsonObjectPlan.isNull("time")) {
                        String time = jsonObjectPlan.getString("time");
                        printerBean.time = time;
                    }
                    if (jsonObjectPlan.has("qrcode") && !jsonObjectPlan.isNull("qrcode")) {
                        String qrCode = jsonObjectPlan.getString("qrcode");
                        printerBean.qrcode = qrCode;
                    }
                    if (jsonObjectPlan.has("qrcodeTwo") && !jsonObjectPlan.isNull("qrcodeTwo")) {
                        String qrcodeTwo = jsonObjectPlan.getString("qrcodeTwo");
                        printerBean.qrcodeTwo = qrcodeTwo;
                    }
                    if (jsonObjectPlan.has("qrcoderemark") && !jsonObjectPlan.isNull("qrcoderemark")) {
                        String qrcoderemark = jsonObjectPlan.getString("qrcoderemark");
                        printerBean.qrcoderemark = qrcoderemark;
                    }
                    if (jsonObjectPlan.has("qrcoderemarkTwo") && !jsonObjectPlan.isNull("qrcoderemarkTwo")) {
                        String qrcoderemark = jsonObjectPlan.getString("qrcoderemarkTwo");
                        printerBean.qrcoderemarkTwo = qrcoderemark;
                    }
                    if (jsonObjectPlan.has("wetTwoCode") && !jsonObjectPlan.isNull("wetTwoCode")) {
                        String wetTwoCode = jsonObjectPlan.getString("wetTwoCode");
                        printerBean.wetTwoCode = wetTwoCode;
                    }
                    if (jsonObjectPlan.has("printRemark") && !jsonObjectPlan.isNull("printRemark")) {
                        String printRemark = jsonObjectPlan.getString("printRemark");
                        printerBean.printRemark = printRemark;
                    }
                    if (jsonObjectPlan.has("billRemark") && !jsonObjectPlan.isNull("billRemark")) {
                        String billRemark = jsonObjectPlan.getString("billRemark");
                        printerBean.billRemark = billRemark;
                    }
                    if (jsonObjectPlan.has("exchange") && !jsonObjectPlan.isNull("exchange")) {
                        String exchange = jsonObjectPlan.getString("exchange");
                        printerBean.exchange = exchange;
                    }
                    if (jsonObjectPlan.has("qrcodeTwo") && !jsonObjectPlan.isNull("qrcodeTwo")) {
                        String qrcodeTwo = jsonObjectPlan.getString("qrcodeTwo");
                        printerBean.qrcodeTwo = qrcodeTwo;
                    }
                    if (jsonObjectPlan.has("qrcoderemarkTwo") && !jsonObjectPlan.isNull("qrcoderemarkTwo")) {
                        String qrcoderemark = jsonObjectPlan.getString("qrcoderemarkTwo");
                        printerBean.qrcoderemarkTwo = qrcoderemark;
                    }
                    if (jsonObjectPlan.has("printNames") && !jsonObjectPlan.isNull("printNames")) {
                        JSONArray jsonArrayPrintNames = jsonObjectPlan.getJSONArray("printNames");
                        if (jsonArrayPrintNames.length() > 0) {
                            // dynamicFiled is replaced only when the array has entries. An empty
                            // or missing "printNames" leaves the PrinterBean default.
                            printerBean.dynamicFiled = new ArrayList<>();
                            for (int j = 0; j < jsonArrayPrintNames.length(); j++) {
                                printerBean.dynamicFiled.add(jsonArrayPrintNames.getString(j));
                            }
                        }
                    }
                    if (jsonObjectPlan.has("customer") && !jsonObjectPlan.isNull("customer")) {
                        JSONObject jsonObjectCustomer = jsonObjectPlan.getJSONObject("customer");
                        if (jsonObjectCustomer.has("phone") && !jsonObjectCustomer.isNull("phone")) {
                            String phone = jsonObjectCustomer.getString("phone");
                            printerBean.customerPhone = phone;
                        }
                    }
                    //店铺信息
                    JSONObject jsonObjectPublish = new JSONObject(shopAddress_decode);

                    if (jsonObjectPlan.has("pgoods") && !jsonObjectPlan.isNull("pgoods")) {
                        JSONArray jsonArrayPgoods = jsonObjectPlan.getJSONArray("pgoods");
                        if (jsonArrayPgoods.length() > 0) {
                            printerBean.goodsItems.clear();
                            int adjustNumN = 0;
                            for (int i = 0; i < jsonArrayPgoods.length(); i++) {
                                if (jsonArrayPgoods.length() > 0) {
                                    String goodsname = "";
                                    // When "goodscode" is missing or null, the code defaults to
                                    // "0". A name-plus-code label then reads, for example,
                                    // "Shirt(0)".
                                    String goodscode = "0";
                                    JSONObject jsonObjectGoods = jsonArrayPgoods.getJSONObject(i);
                                    if (jsonObjectGoods.has("goodsname") && !jsonObjectGoods.isNull("goodsname")) {
                                        goodsname = jsonObjectGoods.getString("goodsname");
                                    }
                                    if (jsonObjectGoods.has("goodscode") && !jsonObjectGoods.isNull("goodscode")) {
                                        goodscode = jsonObjectGoods.getString("goodscode");
                                    }
                                    if (jsonObjectGoods.has("goodsItem") && !jsonObjectGoods.isNull("goodsItem")) {
                                        JSONArray jsonArrayGoodItem = jsonObjectGoods.getJSONArray("goodsItem");
                                        if (jsonArrayGoodItem.length() > 0) {
                                            for (int j = 0; j < jsonArrayGoodItem.length(); j++) {
                                                GoodsItem goodsItem = new GoodsItem();
                                                JSONObject jsonObject = jsonArrayGoodItem.getJSONObject(j);
                                                if (jsonObject.has("color") && !jsonObject.isNull("color")) {
                                                    String color = jsonObject.getString("color");
                                                    goodsItem.color = color;
                                                }
                                                if (jsonObject.has("size") && !jsonObject.isNull("size")) {
                                                    String size = jsonObject.getString("size");
                                                    goodsItem.size = size;
                                                }
                                                if (jsonObject.has("quantity") && !jsonObject.isNull("quantity")) {
                                                    String quantity = jsonObject.getString("quantity");
                                                    goodsItem.quantity = quantity;
                                                    try {
                                                        adjustNumN = adjustNumN + Integer.parseInt(quantity);
                                                        Utils.mLogError("==-->订单数量 " + adjustNumN);
                                                    } catch (NumberFormatException e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                if (jsonObject.has("cprice") && !jsonObject.isNull("cprice")) {
                                                    String cprice = jsonObject.getString("cprice");
                                                    goodsItem.cprice = cprice;
                                                }
                                                goodsItem.goodsname = goodsname;
                                                goodsItem.goodscode = goodscode;
                                                //小计
                                                double percentage = Integer.parseInt(goodsItem.quantity) * Double.parseDouble(goodsItem.cprice);
                                                // new BigDecimal(double) takes the exact binary
                                                // value of the product. A result that prints as
                                                // x.xx5 can therefore round down under HALF_UP.
                                                BigDecimal bigDecimal = new BigDecimal(percentage);
                                                double littleNum = bigDecimal.setScale(2, RoundingMode.HALF_UP).doubleValue();
                                                goodsItem.littleNum = littleNum;

                                                // The label name depends on a template only when
                                                // printCode is 4. In every other mode it stays the
                                                // plain goodsname set just above.
                                                if (printCode == 4) {
                                                    // The shop name is written once per item here, and
                                                    // again at 390 for every print code. The later write
                                                    // is the one that holds.
                                                    if (jsonObjectPublish.has("name") && !jsonObjectPublish.isNull("name")) {
                                                        String name = jsonObjectPublish.getString("name");
                                                        printerBean.name = name;
                                                    }
                                                    /**
                                                     * 判断是采购打印，还是销售打印
                                                     */
                                                    if (title.contains("采购")) {
                                                        cs4_type = true;
                                                    } else {
                                                        cs4_type = false;
                                                    }
                                                    if (cs4_type) {
                                                        // Template flags 14 and 15 choose the label: both
                                                        // set gives name(code), 14 alone gives the name, 15
                                                        // alone gives the code, and neither gives the
                                                        // placeholder text. When no template was saved, the
                                                        // label falls back to name(code).
                                                        if (!Utils.isObjectEmpty(caiGouTem)) {
                                                            if (Utils.getIsCaiGouPrint(caiGouTem, 14) &&
                                                                    Utils.getIsCaiGouPrint(caiGouTem, 15)) {
                                                                goodsItem.goodsname = goodsname + "(" + goodscode + ")";

                                                            } else if (Utils.getIsCaiGouPrint(caiGouTem, 14) &&
                                                                    !Utils.getIsCaiGouPrint(caiGouTem, 15)) {
                                                                goodsItem.goodsname = goodsname;

                                                            } else if (!Utils.getIsCaiGouPrint(caiGouTem, 14) &&
                                                                    Utils.getIsCaiGouPrint(caiGouTem, 15)) {
                                                                goodsItem.goodsname = goodscode;

                                                            } else if (!Utils.getIsCaiGouPrint(caiGouTem, 14) &&
                                                                    !Utils.getIsCaiGouPrint(caiGouTem, 15)) {
                                                                goodsItem.goodsname = "商品货号未设置";

                                                            }
                                                        } else {
                                                            //名称+ 货号
                                                            goodsItem.goodsname = goodsname + "(" + goodscode + ")";

                                                        }
                                                    }else {
                                                        // This mirrors the purchase branch, using the sales
                                                        // template and the same flags 14 and 15.
                                                        if (!Utils.isObjectEmpty(sellTem)) {
                                                            if (Utils.getIsSellPrint(sellTem, 14) &&
                                                                    Utils.getIsSellPrint(sellTem, 15)) {
                                                                goodsItem.goodsname = goodsname + "(" + goodscode + ")";

                                                            } else if (Utils.getIsSellPrint(sellTem, 14) &&
                                                                    !Utils.getIsSellPrint(sellTem, 15)) {
                                                                goodsItem.goodsname = goodsname;

                                                            } else if (!Utils.getIsSellPrint(sellTem, 14) &&
                                                                    Utils.getIsSellPrint(sellTem, 15)) {
                                                                goodsItem.goodsname = goodscode;

                                                            } else if (!Utils.getIsSellPrint(sellTem, 14) &&
                                                                    !Utils.getIsSellPrint(sellTem, 15)) {
                                                                goodsItem.goodsname = "商品货号未设置";

                                                            }
                                                        } else {
                                                            //名称+ 货号
                                                            goodsItem.goodsname = goodsname + "(" + goodscode + ")";

                                                        }
                                                    }
                                                }
                                                Utils.mLogError("==-->goodsItem.goodsname " + goodsItem.goodsname);
                                                printerBean.goodsItems.add(goodsItem);
                                                // This is written on every item, so after the loop
                                                // it holds the sum of all parsed quantities. A
                                                // quantity that is not an integer adds nothing to
                                                // the sum. With no items, the field keeps its
                                                // PrinterBean default.
                                                printerBean.adjustmentNum = adjustNumN;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    //我公司的银行账户
                    if (jsonObjectPlan.has("bankmarket") && !jsonObjectPlan.isNull("bankmarket")) {
                        JSONArray jsonArrayBankMarket = jsonObjectPlan.getJSONArray("bankmarket");
                        // Unlike the lists reset near the top, the bank account list is cleared
                        // only when "bankmarket" is present. Without that key, the previous call's
                        // accounts remain. Every entry must have "bankname"; if one lacks it,
                        // getString throws and the rest of this case is skipped.
                        bankMarketBeanList.clear();
                        if (jsonArrayBankMarket.length() > 0) {
                            for (int i = 0; i < jsonArrayBankMarket.length(); i++) {
                                BankMarketBean bankMarketBean = new BankMarketBean();
                                JSONObject jsonObjectBankMarket = jsonArrayBankMarket.getJSONObject(i);
                                String bankname = jsonObjectBankMarket.getString("bankname");
                                bankMarketBean.bankname = bankname;
                                bankMarketBeanList.add(bankMarketBean);
                            }
                        }
                    }
                    //收款方式
                    if (jsonObjectPlan.has("collectModeList") && !jsonObjectPlan.isNull("collectModeList")) {
                        JSONArray jsonArrayCollectModeList = jsonObjectPlan.getJSONArray("collectModeList");
                        // Same rule as the bank accounts. The list is cleared only when
                        // "collectModeList" is present, and each entry must have "collectMode".
                        collectBeanList.clear();
                        if (jsonArrayCollectModeList.length() > 0) {
                            for (int i = 0; i < jsonArrayCollectModeList.length(); i++) {
                                CollectBean collectBean = new CollectBean();
                                JSONObject jsonObjectCollectMode = jsonArrayCollectModeList.getJSONObject(i);
                                String collectMode = jsonObjectCollectMode.getString("collectMode");
                                collectBean.collectMode = collectMode;
                                collectBeanList.add(collectBean);
                            }
                        }
                    }

                    goodsItems.size();
                    if (jsonObjectPlan.has("totalmoney") && !jsonObjectPlan.isNull("totalmoney")) {
                        double totalmoney = jsonObjectPlan.getDouble("totalmoney");
                        printerBean.totalmoney = totalmoney;
                    }
                    if (jsonObjectPlan.has("paymoney") && !jsonObjectPlan.isNull("paymoney")) {
                        double paymoney = jsonObjectPlan.getDouble("paymoney");
                        printerBean.paymoney = paymoney;
                    }
                    if (jsonObjectPlan.has("nomoney") && !jsonObjectPlan.isNull("nomoney")) {
                        double nomoney = jsonObjectPlan.getDouble("nomoney");
                        printerBean.nomoney = nomoney;
                    }
                    if (jsonObjectPlan.has("lastNomoney") && !jsonObjectPlan.isNull("lastNomoney")) {
                        double lastNomoney = jsonObjectPlan.getDouble("lastNomoney");
                        printerBean.lastNomoney = lastNomoney;
                    }
                    if (jsonObjectPlan.has("totalNomoney") && !jsonObjectPlan.isNull("totalNomoney")) {
                        double totalNomoney = jsonObjectPlan.getDouble("totalNomoney");
                        printerBean.totalNomoney = totalNomoney;
                    }
                    // When "way" is missing or null, the delivery method defaults to "自提".
                    if (jsonObjectPlan.has("way") && !jsonObjectPlan.isNull("way")) {
                        String way = jsonObjectPlan.getString("way");
                        printerBean.way = way;
                    } else {
                        printerBean.way = "自提";
                    }
                    if (jsonObjectPublish.has("name") && !jsonObjectPublish.isNull("name")) {
                        String name = jsonObjectPublish.getString("name");
                        printerBean.name = name;
                    }
                    if (jsonObjectPublish.has("phone") && !jsonObjectPublish.isNull("phone")) {
                        String phone = jsonObjectPublish.getString("phone");
                        printerBean.phone = phone;
                    }
                    if (jsonObjectPublish.has("address") && !jsonObjectPublish.isNull("address")) {
                        String address = jsonObjectPublish.getString("address");
                        printerBean.address = address;
                    }
                    // These labels are stored exactly as passed in, without URL decoding.
                    printerBean.sellLabel = peopleLabel;
                    printerBean.title = title;
                    printerBean.bottomDetail = bottomDetail;
                    Utils.mLogError("==-->getH5Data ");
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utils.mLogError("==-->getH5Data " + e.getMessage());
                }
                break;
            case 1:
                //调拨单
                try {
                    JSONObject jsonObject = new JSONObject(decode);
                    switchPrint = 1;
                    Utils.mLogError("==-->111111111111");
                    // Goods, labels, title and addTel sit at the top level of the JSON, but all of
                    // them are read only when "orderInfo" is present.
                    if (jsonObject.has("orderInfo") && !jsonObject.isNull("orderInfo")) {
                        JSONObject jsonObjectOrder = jsonObject.getJSONObject("orderInfo");
                        // Same present-and-non-null rule as the order fields.
                        if (jsonObjectOrder.has("id") && !jsonObjectOrder.isNull("id")) {
                            int id = jsonObjectOrder.getInt("id");
                            printAllocation.id = id;
                        }
                        if (jsonObjectOrder.has("allotType") && !jsonObjectOrder.isNull("allotType")) {
                            String allotType = jsonObjectOrder.getString("allotType");
                            printAllocation.allotType = allotType;
                        }
                        if (jsonObjectOrder.has("allotCode") && !jsonObjectOrder.isNull("allotCode")) {
                            String allotCode = jsonObjectOrder.getString("allotCode");
                            printAllocation.allotCode = allotCode;
                        }
                        if (jsonObjectOrder.has("alloPeople") && !jsonObjectOrder.isNull("alloPeople")) {
                            String alloPeople = jsonObjectOrder.getString("alloPeople");
                            printAllocation.alloPeople = alloPeople;
                        }
                        if (jsonObjectOrder.has("alloteTime") && !jsonObjectOrder.isNull("alloteTime")) {
                            String alloteTime = jsonObjectOrder.getString("alloteTime");
                            printAllocation.alloteTime = alloteTime;
                        }
                        if (jsonObjectOrder.has("alloteShop") && !jsonObjectOrder.isNull("alloteShop")) {
                            String alloteShop = jsonObjectOrder.getString("alloteShop");
                            printAllocation.alloteShop = alloteShop;
                        }
                        if (jsonObjectOrder.has("printTime") && !jsonObjectOrder.isNull("printTime")) {
                            String printTime = jsonObjectOrder.getString("printTime");
                            printAllocation.printTime = printTime;
                        }
                        if (jsonObjectOrder.has("shopName") && !jsonObjectOrder.isNull("shopName")) {
                            String shopName = jsonObjectOrder.getString("shopName");
                            printAllocation.shopName = shopName;
                        }
                        if (jsonObjectOrder.has("phone") && !jsonObjectOrder.isNull("phone")) {
                            String phone_al = jsonObjectOrder.getString("phone");
                            printAllocation.phone = phone_al;
                        }
                        if (jsonObjectOrder.has("address") && !jsonObjectOrder.isNull("address")) {
                            String address = jsonObjectOrder.getString("address");
                            printAllocation.address = address;
                        }

                        //调拨单打印商品列表
                        int adjustNum = 0;
                        if (jsonObject.has("pgoods") && !jsonObject.isNull("pgoods")) {
                            JSONArray jsonArrayPgoods = jsonObject.getJSONArray("pgoods");
                            if (jsonArrayPgoods.length() > 0) {
                                for (int i = 0; i < jsonArrayPgoods.length(); i++) {
                                    JSONObject jsonObjectGoods = jsonArrayPgoods.getJSONObject(i);
                                    String goodsName = "";
                                    String goodsCode = "0";
                                    if (jsonObjectGoods.has("goodsName") && !jsonObjectGoods.isNull("goodsName")) {
                                        goodsName = jsonObjectGoods.getString("goodsName");
                                    }
                                    if (jsonObjectGoods.has("goodsCode") && !jsonObjectGoods.isNull("goodsCode")) {
                                        goodsCode = jsonObjectGoods.getString("goodsCode");
                                    }
                                    if (jsonObjectGoods.has("goodsItem") && !jsonObjectGoods.isNull("goodsItem")) {
                                        JSONArray jsonArrayGoodItem = jsonObjectGoods.getJSONArray("goodsItem");
                                        if (jsonArrayGoodItem.length() > 0) {
                                            for (int j = 0; j < jsonArrayGoodItem.length(); j++) {
                                                PGoodsItem pGoodsItem = new PGoodsItem();
                                                JSONObject jsonObject1 = jsonArrayGoodItem.getJSONObject(j);
                                                if (jsonObject1.has("goodsColor") && !jsonObject1.isNull("goodsColor")) {
                                                    String goodsColor = jsonObject1.getString("goodsColor");
                                                    pGoodsItem.goodsColor = goodsColor;
                                                }
                                                if (jsonObject1.has("goodsSize") && !jsonObject1.isNull("goodsSize")) {
                                                    String goodsSize = jsonObject1.getString("goodsSize");
                                                    pGoodsItem.goodsSize = goodsSize;
                                                }
                                                if (jsonObject1.has("goodsQuantity") && !jsonObject1.isNull("goodsQuantity")) {
                                                    String goodsQuantity = jsonObject1.getString("goodsQuantity");
                                                    pGoodsItem.goodsQuantity = goodsQuantity;
                                                    try {
                                                        adjustNum = adjustNum + Integer.parseInt(goodsQuantity);
                                                    } catch (NumberFormatException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                //名称
                                                pGoodsItem.goodsName = goodsName + goodsCode;
                                                //货号
                                                pGoodsItem.goodsCode = goodsCode;
                                                if (printCode == 4) {
                                                    pGoodsItem.goodsName = goodsName + "(" + goodsCode + ")";
                                                }

                                                // The same PGoodsItem instance is added to both
                                                // lists, so editing one entry changes what both
                                                // lists hold.
                                                pGoodsItems.add(pGoodsItem);
                                                printAllocation.pGoodsItems.add(pGoodsItem);
                                            }
                                        }

                                    }
                                }
                            }
                        }
                        // The total is stored only when at least one goods row was parsed.
                        // Otherwise adjustmentNum keeps its PrintAllocation default.
                        if (pGoodsItems.size() != 0) {
                            printAllocation.adjustmentNum = adjustNum;
                        }

                        if (jsonObject.has("peopleLabel") && !jsonObject.isNull("peopleLabel")) {
                            String peopleLabel_all = jsonObject.getString("peopleLabel");
                            printAllocation.peopleLabel = peopleLabel_all;
                        }
                        if (jsonObject.has("title") && !jsonObject.isNull("title")) {
                            String title_all = jsonObject.getString("title");
                            printAllocation.title = title_all;
                        }
                        if (jsonObject.has("addTel") && !jsonObject.isNull("addTel")) {
                            String addTel = jsonObject.getString("addTel");
                            printAllocation.addTel = addTel;
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utils.mLogError("==-->getH5Data " + e.getMessage());
                }
                break;
            case 2:
                //小票 售值单。
                try {
                    // 先校验是否为合法 JSON
                    new JSONObject(decode);
                    switchPrint = 2;
                    Utils.mLogError("==-->2222222222222222222");
                    // This replaces the PrintRecord created at 96. Gson reports bad input with its
                    // own unchecked exceptions, not JSONException, so the check above only catches
                    // text that org.json rejects.
                    printRecord = gson.fromJson(decode, PrintRecord.class);
                    // These are set after deserialisation, so they override any matching values in
                    // the JSON.
                    printRecord.sellLabel = peopleLabel;
                    printRecord.bottomDetail = bottomDetail;
                    printRecord.title = title;
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utils.mLogError("==-->getH5Data " + e.getMessage());
                }
                break;
            case 5:
                barBeanList.clear();
                try {
                    // Print type 5 maps to switchPrint 4; the two numbering schemes differ.
                    switchPrint = 4;
                    Utils.mLogError("==-->result " + decode);
                    // The barcode payload must be a top-level JSON array; an object fails here.
                    JSONArray resultA = new JSONArray(decode);
                    if (resultA.length() > 0) {
                        for (int i = 0; i < resultA.length(); i++) {
                            PrintBarBean printBarBean = new PrintBarBean();
                            JSONObject object = resultA.getJSONObject(i);
                            if (object.has("shopName") && !object.isNull("shopName")) {
                                printBarBean.shopName = object.getString("shopName");
                            }
                            if (object.has("goodname") && !object.isNull("goodname")) {
                                printBarBean.goodname = object.getString("goodname");
                            }
                            // Both "goodname" and "goodsname" are copied, each only when present,
                            // so either spelling can reach the label.
                            if (object.has("goodsname") && !object.isNull("goodsname")) {
                                printBarBean.goodsname = object.getString("goodsname");
                            }
                            if (object.has("color") && !object.isNull("color")) {
                                printBarBean.color = object.getString("color");
                            }
                            if (object.has("size") && !object.isNull("size")) {
                                printBarBean.size = object.getString("size");
                            }
                            if (object.has("barcode") && !object.isNull("barcode")) {
                                printBarBean.barcode = object.getString("barcode");
                            }
                            if (object.has("barcode") && !object.isNull("barcode")) {
                                printBarBean.barcode = object.getString("barcode");
                            }
                            if (object.has("lprice") && !object.isNull("lprice")) {
                                // getDouble also accepts numeric strings. A non-numeric price
                                // throws, which ends the loop, and the labels added before it stay
                                // in barBeanList.
                                printBarBean.lprice = object.getDouble("lprice");
                            }
                            if (object.has("goodscode") && !object.isNull("goodscode")) {
                                printBarBean.goodscode = object.getString("goodscode");
                            }
                            barBeanList.add(printBarBean);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utils.mLogError("==-->getH5Data " + e.getMessage());
                }
                break;
        }
    }

    /*
     * Holds the printer connection state and the data of the document being printed.
     */

    /**
     * Builds the print data for one document and sends it to the selected printer. dyType picks
     * the document and the type of obj: 0 CaiGouBaoBiaoDetail, 1 DebitGongYingShang, 3
     * XiaBoBeanDetail, 5 a list of GoodDetail goods items for labels, 6 ProxyPurchaseOrderBean, 7
     * ProxySellOrderBean.
     */
    public void setAndroidPrint(Object obj, int dyType) {
        // Without a chosen printer nothing is built or sent.
        if (TextUtils.isEmpty(Utils.getMacName(mContext))) {
            ToastUtil.showToastShortCenter(mContext, "请到店铺服务-设置-蓝牙列表-选择打印机");
            return;
        }
        // This only warns; printing still goes ahead when no device is connected. The
        // "zensalin002" printer is exempt from the warning.
        if (!isConnectAfterDisconnect){
            if(allConnectDeviceName.size()<1&&!Utils.getMacName(mContext).equals("zensalin002")){
                ToastUtil.showToastShortBottom(mContext, "打印机尚未连接，请尝试重连...");
            }
        }
        Utils.mLogError("==-->打印时候检测打印机连接状态 " + isConnectAfterDisconnect+"  dyType "+dyType);
        //没有购买打印服务
        if (TextUtils.isEmpty(printproductids)){
            ToastUtil.showToastShortBottom(mContext, "请购买打印服务");
            return;
        }
        if (Utils.getMacName(mContext).equals("1324D-7040B0")) {
            try {
                // If unConnectBles is null the exception is caught and printCode is left as it
                // was, so printing goes on.
                if (unConnectBles.contains("1324D-7040B0")){
                    printCode = -1;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if (Utils.getMacName(mContext).equals("DS-1900")) {
            try {
                if (unConnectBles.contains("DS-1900")){
                    printCode = -2;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        } else if (Utils.getMacName(mContext).equals("Dorvinix FP-820K")) {
            try {
                if (unConnectBles.contains("Dorvinix FP-820K")){
                    printCode = -2;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        } else if (Utils.getMacName(mContext).equals("Printer001")) {
            try {
                if (unConnectBles.contains("Printer001")){
                    printCode = -3;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        } else if (Utils.getMacName(mContext).equals("XP-460B")) {
            try {
                if (unConnectBles.contains("XP-460B")){
                    printCode = -4;
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        } else if (Utils.getMacName(mContext).equals("zensalin002")) {
            try {
                if (unConnectBles.contains("zensalin002")){
                    printCode = -5;
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }else if (Utils.getMacName(mContext).equals("Dorvinix FP-820K")) {
            try {
                if (unConnectBles.contains("Dorvinix FP-820K")){
                    printCode = -6;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // This method only ever sets printCode to negative values and never back, so once a
        // printer is marked unserviced every later call stops here.
        if (printCode < 0) {
            switch (printCode){
                case -1:
                case -2:
                case -3:
                case -4:
                case -5:
                case -6:
                    ToastUtil.showToastShortCenter(mContext, "当前打印机尚未开通打印服务,请开通后重试");
                    break;
            }
            return;
        }
        //针式打印机尚未选择纸样式时先去选择
        if ((Utils.getMacName(mContext).equals("DS-1900")
                || Utils.getMacName(mContext).equals("Dorvinix FP-820K")
                || Utils.getMacName(mContext).equals("Dorvinix FP-630K+")
                || Utils.getMacName(mContext).equals("zensalin004"))) {
            // Pin printers need a paper style first; page 0 means none chosen, so the chooser
            // opens and this job is dropped.
            if (sp.getInt("page",0)==0){
                startActivity(new Intent(mContext, ChoosePageActivity.class));
                ToastUtil.showToastShortBottom(mContext, "请选择针式打印机纸样式");
                return;
            }
        }
        //如果打印标签则判断是否选择了标签尺寸
        if (dyType==5){
            // Labels need a chosen size; when it is empty the size chooser opens and this job is
            // dropped.
            if (TextUtils.isEmpty(sp.getString("barWidthAndHeight", ""))){
                Utils.mLogError("==-->尚未选择标签size");
                startActivity(new Intent(mContext, ChooseBarPageActivity.class));
                return;
            }
        }
        // The CS4 printer opens its own non-cancelable dialog further down, so the generic one is
        // skipped for it.
        if (printCode!=4) {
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
        try {
            if (printerBean == null) {
                printerBean = new PrinterBean();
            }
            // Lines and print names from the previous job are cleared before this document is
            // filled in, so they are never printed twice.
            printerBean.goodsItems.clear();
            printerBean.dynamicFiled = null;
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            if (printAllocation == null) {
                printAllocation = new PrintAllocation();
            }
            printAllocation.pGoodsItems.clear();
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            pGoodsItems.clear();
        }catch (Exception e){
            e.printStackTrace();
        }
        switch (dyType) {
            case 7: {
                ProxySellOrderBean sellOrderBean = ((ProxySellOrderBean)obj);
                //单据类型 0销售单 1调拨单 2结算单
                switchPrint = 0;
                ProxySellOrderBean.DataBean dataBean = sellOrderBean.getData();
                printerBean.suppliername = dataBean.getCustomer().getName();
                printerBean.adminName = dataBean.getAdminName();
                printerBean.makeAdmin = Utils.getAdminName(mContext);
                printerBean.purchasecode = dataBean.getMarkcode();
                printerBean.time = dataBean.getTime();
                //颜色、尺码、数量、价格、货品名称、货品编号 商品列表
                List<ProxySellOrderBean.DataBean.GoodslistBean> pgoods = dataBean.getGoodslist();
                int adjustmentNum = 0;
                for (int i = 0; i < pgoods.size(); i++) {
                    ProxySellOrderBean.DataBean.GoodslistBean pgoodsBean = pgoods.get(i);
                    List<ProxySellOrderBean.DataBean.GoodslistBean.GoodsItemBean> newPurchaseDetail = pgoodsBean.getGoodsItem();
                    for (int j = 0; j < newPurchaseDetail.size(); j++) {
                        ProxySellOrderBean.DataBean.GoodslistBean.GoodsItemBean newPurchaseDetailBean = newPurchaseDetail.get(j);
                        GoodsItem goodsItem = new GoodsItem();
                        goodsItem.color = newPurchaseDetailBean.getColor();
                        goodsItem.size = newPurchaseDetailBean.getSize();
                        goodsItem.quantity = newPurchaseDetailBean.getQuantity()+"";
                        goodsItem.cprice = newPurchaseDetailBean.getCprice()+"";
                        goodsItem.goodsname = pgoodsBean.getGoodsname();
                        goodsItem.goodscode = pgoodsBean.getGoodscode();
                        try {
                            // Line total is quantity times cost price, rounded half-up to 2
                            // places; for example 3 × 3.333 = 9.999 becomes 10.00. If either value
                            // fails to parse, littleNum keeps its default.
                            double sum = (double) (Integer.parseInt(goodsItem.quantity)) * Double.parseDouble(goodsItem.cprice);
                            BigDecimal bigDecimal = new BigDecimal(sum);
                            goodsItem.littleNum = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        }catch (NumberFormatException e){
                            e.printStackTrace();
                        }

                        try {
                            // Running total of pieces on the document. A quantity that fails to
                            // parse adds nothing, so the total can be lower than the listed lines;
                            // for example lines of 2, "x" and 3 give 5.
                            adjustmentNum += Integer.parseInt(goodsItem.quantity);
                            Utils.mLogError("==-->订单数量 " + adjustmentNum);
                        }catch (NumberFormatException e){
                            e.printStackTrace();
                        }

                        // The CS4 printer (printCode 4) shows the goods code in brackets after the
                        // name, for example "Shirt(A01)".
                        if (printCode == 4) {
                            goodsItem.goodsname = goodsItem.goodsname + "(" + goodsItem.goodscode + ")";
                        }
                        printerBean.goodsItems.add(goodsItem);
                        printerBean.adjustmentNum =adjustmentNum;
                    }
                }
                // Each print name is appended to dynamicFiled, which is created on first use.
                List<String> printNames = dataBean.getPrintNames();
                for (int i = 0; i < printNames.size(); i++) {
                    if (printerBean.dynamicFiled==null){
                        printerBean.dynamicFiled = new ArrayList<>();
                    }
                    printerBean.dynamicFiled.add(printNames.get(i));
                }
                printerBean.qrcode = dataBean.getQrcode();
                printerBean.qrcoderemark = dataBean.getQrcoderemark();
                printerBean.wetTwoCode = dataBean.getWetTwoCode();
                printerBean.printRemark = dataBean.getPrintRemark();
                printerBean.totalmoney = dataBean.getMoney();
                printerBean.paymoney = dataBean.getPaymoney();
                printerBean.nomoney = dataBean.getNomoney();
                printerBean.way = "自提";
                printerBean.name = Utils.getShopName(mContext);
                printerBean.customerPhone = dataBean.getCustomer().getPhone();
                printerBean.phone = dataBean.getPhone();
                printerBean.address = dataBean.getCustomer().getAddress();
                printerBean.sellLabel = "sale";
                printerBean.title = ((ProxySellOrderBean) obj).title;
                printerBean.bottomDetail = bottomDetail;
                break;
            }
            case 6: {
                ProxyPurchaseOrderBean purchaseOrderBean = ((ProxyPurchaseOrderBean)obj);
                ProxyPurchaseOrderBean.DataBean dataBean = purchaseOrderBean.getData();
                switchPrint = 0;
                printerBean.suppliername = dataBean.getSuppliername();
                printerBean.adminName = dataBean.getAdminName();
                printerBean.makeAdmin = Utils.getAdminName(mContext);
                printerBean.purchasecode = dataBean.getPurchasecode();
                printerBean.time = dataBean.getTime();
                //颜色、尺码、数量、价格、货品名称、货品编号 商品列表
                List<ProxyPurchaseOrderBean.DataBean.PgoodsBean> pgoods = dataBean.getPgoods();
                int adjustmentNum = 0;
                for (int i = 0; i < pgoods.size(); i++) {
                    ProxyPurchaseOrderBean.DataBean.PgoodsBean pgoodsBean = pgoods.get(i);
                    List<ProxyPurchaseOrderBean.DataBean.PgoodsBean.GoodsItemBean> newPurchaseDetail = pgoodsBean.getGoodsItem();
                    for (int j = 0; j < newPurchaseDetail.size(); j++) {
                        ProxyPurchaseOrderBean.DataBean.PgoodsBean.GoodsItemBean newPurchaseDetailBean = newPurchaseDetail.get(j);
                        GoodsItem goodsItem = new GoodsItem();
                        goodsItem.color = newPurchaseDetailBean.getColor();
                        goodsItem.size = newPurchaseDetailBean.getSize();
                        goodsItem.quantity = newPurchaseDetailBean.getQuantity()+"";
                        goodsItem.cprice = newPurchaseDetailBean.getCprice()+"";
                        goodsItem.goodsname = pgoodsBean.getGoodsname();
                        goodsItem.goodscode = pgoodsBean.getGoodscode();
                        try {
                            double sum = (double) (Integer.parseInt(goodsItem.quantity)) * Double.parseDouble(goodsItem.cprice);
                            BigDecimal bigDecimal = new BigDecimal(sum);
                            goodsItem.littleNum = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        }catch (NumberFormatException e){
                            e.printStackTrace();
                        }

                        try {
                            adjustmentNum += Integer.parseInt(goodsItem.quantity);
                            Utils.mLogError("==-->订单数量 " + adjustmentNum);
                        }catch (NumberFormatException e){
                            e.printStackTrace();
                        }

                        if (printCode == 4) {
                            goodsItem.goodsname = goodsItem.goodsname + "(" + goodsItem.goodscode + ")";
                        }
                        printerBean.goodsItems.add(goodsItem);
                        printerBean.adjustmentNum =adjustmentNum;
                    }
                }
                List<String> printNames = dataBean.getPrintNames();
                for (int i = 0; i < printNames.size(); i++) {
                    if (printerBean.dynamicFiled==null){
                        printerBean.dynamicFiled = new ArrayList<>();
                    }
                    printerBean.dynamicFiled.add(printNames.get(i));
                }
                printerBean.qrcode = dataBean.getQrcode();
                printerBean.qrcoderemark = dataBean.getQrcoderemark();
                printerBean.wetTwoCode = dataBean.getWetTwoCode();
                printerBean.printRemark = dataBean.getPrintRemark();
                printerBean.totalmoney = dataBean.getMoney();
                printerBean.paymoney = dataBean.getPaymoney();
                printerBean.nomoney = dataBean.getNomoney();
                printerBean.way = "自提";
                printerBean.name = Utils.getShopName(mContext);
                printerBean.makeAdmin = Utils.getAdminName(mContext);
                printerBean.phone = "暂无";
                printerBean.address = "暂无";
                printerBean.sellLabel = "buy";
                printerBean.title = purchaseOrderBean.title;
                printerBean.bottomDetail = bottomDetail;
                break;
            }
            case 5:
                // Labels are rebuilt from scratch on each call. switchPrint is left unchanged,
                // since labels are sent by their own path below.
                barBeanList.clear();
                ArrayList<GoodDetail.DataBean.GoodsItemBean> barGoodsItems = (ArrayList<GoodDetail.DataBean.GoodsItemBean>) obj;
                for (int i = 0; i < barGoodsItems.size(); i++) {
                    GoodDetail.DataBean.GoodsItemBean goodsItemBean = barGoodsItems.get(i);
                    PrintBarBean barBean = new PrintBarBean();
                    barBean.shopName = goodsItemBean.shopName;
                    barBean.goodname = goodsItemBean.goodname;
                    barBean.color = goodsItemBean.getColor();
                    barBean.size = goodsItemBean.getSize();
                    barBean.barcode = goodsItemBean.getBarcode();
                    barBean.goodscode = goodsItemBean.getGoodscode();
                    try {
                        // A label price that fails to parse leaves lprice at its default.
                        barBean.lprice = Double.parseDouble(goodsItemBean.getLprice().toString());
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    barBeanList.add(barBean);
                }
                break;
            case 1:
                switchPrint = 2;
                DebitGongYingShang debit = ((DebitGongYingShang) obj);
                if (printRecord == null) {
                    printRecord = new PrintRecord();
                }
                printRecord.setTitle("供货商结算单");
                printRecord.setCustomer(debit.getData().getCustomerName());
                printRecord.setAdmin(debit.getData().getAdminname());
                printRecord.setNumers(debit.getData().getCode());

                printRecord.setTableDate(debit.getData().getTime());
                // Outstanding debt is the amount due minus the amount paid; for example 500 - 300
                // gives 200.
                printRecord.setDebt(debit.getData().getShouldmoney()-debit.getData().getTruemoney());
                printRecord.setCollectMoney(debit.getData().getTruemoney());
                printRecord.setUndebt(debit.getData().getShouldmoney()-debit.getData().getTruemoney());
                printRecord.setShop(sp.getString("zName", "总仓") + "（总仓）");
                printRecord.setPhone(sp.getString("zPhone", "暂无"));
                printRecord.setAddress(sp.getString("zAddress", "暂无"));
                printRecord.setBottomDetail(bottomDetail);
                break;
            case 3: {
                //单据类型 0销售单 1调拨单 2结算单
                switchPrint = 1;
                XiaBoBeanDetail xia = ((XiaBoBeanDetail) obj);
                printAllocation.allotCode = xia.getData().getCode();
                printAllocation.alloPeople = xia.getData().getAdminName();
                printAllocation.alloteTime = xia.getData().getTime();
                printAllocation.shopName = sp.getString("zName", "总仓");
                printAllocation.alloteShop = xia.getData().getComename();
                List<XiaBoBeanDetail.DataBean.GoodsBean> item = xia.getData().getGoods();
                int adjustmentNum = 0;
                for (int i = 0; i < item.size(); i++) {
                    XiaBoBeanDetail.DataBean.GoodsBean goodsBean = item.get(i);
                    String name = goodsBean.getGoodsname();
                    String code = goodsBean.getGoodscode();
                    List<XiaBoBeanDetail.DataBean.GoodsBean.ItmesBean> detailList = goodsBean.getItmes();
                    for (int j = 0; j < detailList.size(); j++) {
                        XiaBoBeanDetail.DataBean.GoodsBean.ItmesBean itmesBean = detailList.get(j);
                        PGoodsItem pGoods = new PGoodsItem();
                        pGoods.goodsColor = itmesBean.getColor();
                        pGoods.goodsSize = itmesBean.getSize();
                        pGoods.goodsQuantity = itmesBean.getQuantity() + "";
                        adjustmentNum += itmesBean.getQuantity();
                        // Without a separator name and code run together, for example "Shirt" and
                        // "A01" give "ShirtA01"; the CS4 printer gets "Shirt(A01)" instead.
                        pGoods.goodsName = name + code;
                        pGoods.goodsCode = code;
                        if (printCode == 4) {
                            pGoods.goodsName = name + "(" + code + ")";
                        }
                        pGoodsItems.add(pGoods);
                        printAllocation.pGoodsItems.add(pGoods);
                    }
                    // These header fields are written inside the goods loop, so an allocation with
                    // no goods leaves title, phone and address from the previous job.
                    printAllocation.adjustmentNum = adjustmentNum;
                    printAllocation.title = xia.title;
                    printAllocation.peopleLabel = "sale";

                    printAllocation.phone = sp.getString("zPhone", "暂无");
                    printAllocation.address = sp.getString("zAddress", "暂无");
                    printAllocation.addTel = bottomDetail;
                }
                break;
            }
            case 0: {//采购列表
                CaiGouBaoBiaoDetail caiGouBaoBiaoDetail = ((CaiGouBaoBiaoDetail)obj);
                switchPrint = 0;
                printerBean.suppliername = caiGouBaoBiaoDetail.getData().getSuppliername();
                printerBean.adminName = caiGouBaoBiaoDetail.getData().getAdminName();
                printerBean.makeAdmin =  Utils.getAdminName(mContext);
                printerBean.purchasecode = caiGouBaoBiaoDetail.getData().getPurchasecode();
                printerBean.time = caiGouBaoBiaoDetail.getData().getTime();
                //颜色、尺码、数量、价格、货品名称、货品编号 商品列表
                List<CaiGouBaoBiaoDetail.DataBean.PgoodsBean> pgoods = caiGouBaoBiaoDetail.getData().getPgoods();
                int adjustmentNum = 0;
                for (int i = 0; i < pgoods.size(); i++) {
                    CaiGouBaoBiaoDetail.DataBean.PgoodsBean pgoodsBean = pgoods.get(i);
                    List<CaiGouBaoBiaoDetail.DataBean.PgoodsBean.NewPurchaseDetailBean> newPurchaseDetail = pgoodsBean.getNewPurchaseDetail();
                    for (int j = 0; j < newPurchaseDetail.size(); j++) {
                        CaiGouBaoBiaoDetail.DataBean.PgoodsBean.NewPurchaseDetailBean newPurchaseDetailBean = newPurchaseDetail.get(j);
                        GoodsItem goodsItem = new GoodsItem();
                        goodsItem.color = newPurchaseDetailBean.getColor();
                        goodsItem.size = newPurchaseDetailBean.getSize();
                        goodsItem.quantity = newPurchaseDetailBean.getQuantity()+"";
                        goodsItem.cprice = newPurchaseDetailBean.getCprice()+"";
                        goodsItem.goodsname = pgoodsBean.getGoodsname();
                        goodsItem.goodscode = pgoodsBean.getGoodscode();

                        // Unlike types 6 and 7, this parse is not caught, so a quantity or price
                        // that is not numeric ends the whole call with NumberFormatException.
                        double sum = (double) (Integer.parseInt(goodsItem.quantity)) * Double.parseDouble(goodsItem.cprice);
                        BigDecimal bigDecimal = new BigDecimal(sum);
                        goodsItem.littleNum = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                        try {
                            adjustmentNum += Integer.parseInt(goodsItem.quantity);
                            Utils.mLogError("==-->订单数量 " +adjustmentNum);
                        }catch (NumberFormatException e){
                            e.printStackTrace();
                        }

                        if (printCode == 4) {
                            goodsItem.goodsname = goodsItem.goodsname + "(" + goodsItem.goodscode + ")";
                        }
                        printerBean.goodsItems.add(goodsItem);
                        printerBean.adjustmentNum =adjustmentNum;
                    }
                }
                printerBean.totalmoney = caiGouBaoBiaoDetail.getData().getMoney();
                printerBean.paymoney = caiGouBaoBiaoDetail.getData().getPaymoney();
                printerBean.nomoney = caiGouBaoBiaoDetail.getData().getNomoney();
                printerBean.way = "自提";
                printerBean.name = caiGouBaoBiaoDetail.getData().getShopName();
                printerBean.phone = caiGouBaoBiaoDetail.getData().getPhone();
                printerBean.address = caiGouBaoBiaoDetail.getData().getAddress();
                printerBean.sellLabel = "buy";
                printerBean.title = ((CaiGouBaoBiaoDetail) obj).title;
                printerBean.bottomDetail = bottomDetail;
                break;
            }
        }
        // The paper group setting must be chosen; the data built above is kept but nothing is
        // sent.
        if (TextUtils.isEmpty(Utils.SystemIsOpen(mContext, "printGroup"))) {
            ToastUtil.showToastShort(mContext, "您还没有选纸");
            return;
        }
        // Dispatch reads printCode, switchPrint and the beans through the static activity field,
        // not this instance, so activity must be the instance that just filled them.
        switch (activity.printCode) {
            case 0://嘉博
                activity.btnReceiptAndLabelContinuityPrint();
                break;
            case 1://针式打印机
                // Utils.setIsChoosePageSize returning true stops the job before anything is
                // printed.
                if ( Utils.setIsChoosePageSize("针式")) return;
                //单据类型 0销售单 1调拨单 2结算单
                switch (activity.switchPrint) {
                    case 0:
                        activity.DS_PrintSelf(activity.printerBean);
                        break;
                    case 1:
                        activity.DS_AdjustmentPrint();
                        break;
                    case 2:
                        activity.DS_RecordPrint(activity.printRecord);
                        break;
                }
                break;
            case 2:
                // Small printers print the document in one call, but labels one call per label.
                if (dyType!=5) {
                    activity.smallXprinter(activity.printerBean);
                }else {
                    for (int i = 0; i < activity.barBeanList.size(); i++) {
                        activity.smallXprinterBar(activity.barBeanList.get(i));
                    }
                }
                break;
            case 3:
            case 6:
                if ( Utils.setIsChoosePageSize("110mm")) return;
                activity.Xp460BPrint(activity.printerBean);
                break;
            case 4://CS4
                if ( Utils.setIsChoosePageSize("110mm")) return;
                if (activity.printCode ==-5){
                    ToastUtil.showToastShortBottom(mContext, "当前打印机尚未开通打印服务,请开通后重试");
                    return;
                }
                if (!activity.ListBluetoothDevice()) {
                    ToastUtil.showToastShortCenter(mContext, "暂无配对打印机");
                    return;
                }
                //超时--9s
                activity.timeDialog = new Timer();
                activity.timerTaskDialog = new TimerTask() {
                    @Override
                    public void run() {
                        activity.connHandler.sendEmptyMessage(5);
                    }
                };
                activity.timeDialog.schedule(activity.timerTaskDialog, 9 * 1000);

                // The dialog is made non-cancelable so the job cannot be dismissed while the CS4
                // printer is busy.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mPDialog.showDialog();
                            mPDialog.setCancelable(false);
                            mPDialog.setCanceledOnTouchOutside(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                Utils.mLogError("==-->cs4销售采购 start");
                // Without a known MAC nothing is sent to the CS4 printer, though the dialog and
                // the timeout above are already set up.
                if (activity.isHasMac) {
                    switch (activity.switchPrint) {
                        case 0:
                            activity.CS4PrintTop(activity.MAC, activity.printerBean);
                            // Goods go to the printer in groups built by partList with size 30,
                            // each framed by one top and one bottom section.
                            List<List<GoodsItem>> printerBeanList = Utils.partList(activity.printerBean.goodsItems, 30);
                            Utils.mLogError("==-->printerBeanList " + printerBeanList.size());
                            for (int i = 0; i < printerBeanList.size(); i++) {
                                List<GoodsItem> item = printerBeanList.get(i);
                                Utils.mLogError("==-->item " + item);
                                activity.CS4PrintMiddle(activity.MAC, item, activity.printerBean);
                                //每段商品打印后暂停1秒进行下一步
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            activity.CS4PrintBottom(activity.MAC, activity.printerBean);
                            break;
                        case 1://调拨
                            activity.CS4PrintAdjustmentTop(activity.MAC);
                            List<List<PGoodsItem>> pGoodsItems = Utils.partList(activity.printAllocation.pGoodsItems, 30);
                            for (int i = 0; i < pGoodsItems.size(); i++) {
                                List<PGoodsItem> item = pGoodsItems.get(i);
                                activity.CS4PrintAdjustmentMiddle(activity.MAC, item);
                                // Allocation groups only pause when the whole list has 30 or more
                                // items; shorter lists go out without a wait.
                                if (activity.printAllocation.pGoodsItems.size()>=30){
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            activity.CS4PrintAdjustmentBottom(activity.MAC);
                            break;
                        case 2:
                            activity.CS4PrintRecord(activity.MAC,activity.printRecord);
                            break;
                    }
                }
                break;
            case 5://有美云
                YingMeiOrderType();
                break;
        }
        if (activity.printCode != 4 && activity.printCode != 2) {
            // Dialog calls go through runOnUiThread so this method can also be called from a
            // worker thread.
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

    /*
     * Hosts the four bottom tabs and the side drawer, and owns the Bluetooth and network printer
     * connections, all of which are released in onDestroy.
     */

    /**
     * AgentWeb is static and may be null. Errors in its lifecycle calls are caught so the
     * activity's own lifecycle still runs.
     */
    @Override
    protected void onResume() {
        try {
            if (mAgentWeb != null) {
                mAgentWeb.getWebLifeCycle().onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        try {
            if (mAgentWeb != null) {
                mAgentWeb.getWebLifeCycle().onPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        try {
            if (mAgentWeb != null) {
                mAgentWeb.getWebLifeCycle().onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        try {
            /*反注册EventBus*/
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Utils.mLogError("==-->onDestroy");
        isConnectAfterDisconnect = false;
        // Token and Cid are static, so they are cleared here rather than left for the next
        // instance.
        Token = null;
        Cid = null;
        try {
            if (null != JIA_BO_mBluetoothAdapter)
                JIA_BO_mBluetoothAdapter.cancelDiscovery();
            if (mFindBlueToothReceiver != null)
                unregisterReceiver(mFindBlueToothReceiver);
            // This shares a try block with closeport(), so if this unregister throws, the port is
            // not closed.
            unregisterReceiver(receiver);
            closeport();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            whenDestroy = true;
            if (mSmartPrint != null) {
                btopenflag = false;
            }
            unregisterReceiver(DSmReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (null != mBluetoothAdapter && mBluetoothAdapter.isEnabled()) {
                mBluetoothAdapter.cancelDiscovery();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // When ISCONNECT is true and binder is set, this block and the next one both request a
            // disconnect.
            if (ISCONNECT) {
                binder.disconnectCurrentPort(new UiExecute() {
                    @Override
                    public void onsucess() {
                        Log.e("connetNet", "disconnect");
                    }
                    @Override
                    public void onfailed() {

                    }
                });
            }
            if (binder != null){
                binder.disconnectCurrentPort(new UiExecute() {
                    @Override
                    public void onsucess() {
                        Log.e("connetNet", "disconnect");
                    }
                    @Override
                    public void onfailed() {

                    }
                });
            }
            // If either unregister call throws here, binder is not cleared and the service is not
            // unbound.
            unregisterReceiver(netReciever);
            unregisterReceiver(mReceiver460b);
            // binder is static, so clearing it here is visible to every other user of
            // MainActivity.binder.
            binder = null;
            unbindService(conn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (myDevice != null) {
                unregisterReceiver(myDevice);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            zpSDK.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            PictureFileUtils.deleteCacheDirFile(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            time.cancel();
            timerTask.cancel();
            time = null;
            timerTask = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            timeDialog.cancel();
            timerTaskDialog.cancel();
            timeDialog = null;
            timerTaskDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            AgentWebConfig.clearDiskCache(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            unregisterReceiver(mReceiver460b);
            printerManager.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When isType is not "1", back goes through the double-press exit. When it is "1",
            // back finishes only if MainAc.mainAc is set; otherwise default handling applies.
            if (!isType.equals("1")) {
                exit();
                return true;
            } else {
                if (MainAc.mainAc != null) {
                    finish();
                    return true;
                }
            }
        }
        return super.onKeyDown(
                keyCode,
                event);
    }
    /**
     * A second press within 2000 ms exits. mExitTime starts at 0, so the first press always shows
     * the toast and records the time. For example, a press at t and another at t+1500 ms exits,
     * while t+2500 ms only shows the toast again.
     */
    public void exit() {
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtil.showToastShortBottom(mContext, "再按一次退出掌大师");
            mExitTime = System
                    .currentTimeMillis();
        } else {
            try {
                AllenVersionChecker
                        .getInstance()
                        .cancelAllMission(mContext);
            } catch (Exception e) {
            }
            finish();
            // This ends the whole process, not only this activity.
            System.exit(0);
        }
    }
    /**
     * Resets all four tab icons, then highlights the one named by position; an unknown position
     * leaves all four unselected. A fragment is added once, tagged with its class name, and is
     * only shown or hidden after that. The caller must commit the returned transaction.
     */
    private FragmentTransaction switchFragment(Fragment targetFragment, String position) {
        imgMain.setImageResource(R.mipmap.main_unchoose);
        imgStock.setImageResource(R.mipmap.stock_unselect);
        imgStatistics.setImageResource(R.mipmap.statistics_unsellect);
        imgMy.setImageResource(R.mipmap.my_unselect);
        switch (position) {
            case "main":
                imgMain.setImageResource(R.mipmap.main_choose);
                break;
            case "stock":
                imgStock.setImageResource(R.mipmap.stock_select);
                break;
            case "statistics":
                imgStatistics.setImageResource(R.mipmap.statistics_sellect);
                break;
            case "my":
                imgMy.setImageResource(R.mipmap.my_select);
                break;
            default:
                break;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!targetFragment.isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(R.id.layoutMainFragment, targetFragment, targetFragment.getClass().getName());
        } else {
            transaction.hide(currentFragment).show(targetFragment);
        }
        currentFragment = targetFragment;
        return transaction;
    }
    @OnClick({R.id.layoutOne, R.id.layoutTwo, R.id.layoutFour, R.id.layoutFive, R.id.imgBigMiddle, R.id.textBackBoss, R.id.layoutThree, R.id.imgReceive, R.id.imgGoods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutOne:
                // commitAllowingStateLoss lets a tab change after the state has been saved go
                // through without IllegalStateException.
                switchFragment(fragmentMain, "main")
                        .commitAllowingStateLoss();
                // The drawer can be opened only on the main tab; the other tabs lock it closed.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                break;
            case R.id.layoutTwo:
                switchFragment(fragmentStock, "stock")
                        .commitAllowingStateLoss();
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                break;
            case R.id.layoutFour:
                switchFragment(fragmentStatistics, "statistics")
                        .commitAllowingStateLoss();
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                break;
            case R.id.layoutFive:
                switchFragment(fragmentMy, "my")
                        .commitAllowingStateLoss();
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                break;
            case R.id.imgBigMiddle:
                Intent intent = new Intent(mContext, ADActivity.class);
                intent.putExtra("url", "/newsale?isGoodsPopShow=1");
                startActivity(intent);
                break;
            case R.id.textBackBoss:
                finish();
                break;
        }
    }
    //---------------------------捷博打印----------------------------
    protected void getDeviceList() {
        // Every bonded device is tried, but only the one matching MAC is connected.
        Set<BluetoothDevice> lstDevice = JIA_BO_mBluetoothAdapter.getBondedDevices();
        for (BluetoothDevice device : lstDevice) {
            jiaboConnect(device);
        }
    }
    private void jiaboConnect(BluetoothDevice device) {
        if (MAC.equals(device.getAddress())) {
            Utils.mLogError("==-->MAC " + MAC);
            new DeviceConnFactoryManager.Build()
                    .setId(id)
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    .setMacAddress(MAC)
                    .build();
            threadPool = ThreadPool.getInstantiation();
            // The port is opened on a pool thread rather than the main thread.
            threadPool.addTask(new Runnable() {
                @Override
                public void run() {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
                }
            });
        }
    }
    private void initBluetooth() {
        /* 获取本地蓝牙适配器，即蓝牙设备 */
        JIA_BO_mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (null != JIA_BO_mBluetoothAdapter) {
            if (!JIA_BO_mBluetoothAdapter.isEnabled()) {
                //请求启用蓝牙设备
                Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // When Bluetooth is off, the user is asked to enable it with request code 2, and
                // the bonded-device scan does not run here.
                startActivityForResult(enableIntent, 2);
            } else {
                getDeviceList();
            }
        }
    }
    void sendReceiptWithResponse() {
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        esc.addPrintAndFeedLines((byte) 3);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);  //设置打印居中
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);  //设置为倍高倍宽
        esc.addText("Sample\n");                    //打印文字
        esc.addPrintAndLineFeed();

        //打印文字
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);  //取消倍高倍宽
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);  //设置打印左对齐
        esc.addText("Print text\n");                //打印文字
        esc.addText("Welcome to use SMARNET printer!\n");   //打印文字
        esc.addText("佳博智匯票據打印機\n", "GB2312");
        esc.addPrintAndLineFeed();
        //绝对位置 具体详细信息请查看GP58编程手册
        esc.addText("智汇");
        byte[] b = new byte[]{7, 0};
        // The absolute positions 6 and 10 below count in the horizontal motion unit set here, not
        // in dots.
        esc.addSetHorAndVerMotionUnits(b[0], b[1]);
        esc.addSetAbsolutePrintPosition((short) 6);
        esc.addText("网络");
        esc.addSetAbsolutePrintPosition((short) 10);
        esc.addText("设备");
        esc.addPrintAndLineFeed();

        //打印图片
        esc.addText("Print bitmap!\n");             //打印文字
        Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.gprinter);    //解析一张图片
        // The image is rasterised to 380 dots wide.
        esc.addRastBitImage(mBitmap, 380, 0);       //打印图片

        //打印条码
        esc.addText("Print code128\n");             //打印文字
        esc.addSelectPrintingPositionForHRICharacters(EscCommand.HRI_POSITION.BELOW);   //设置条码可识别字符位置在条码下方
        esc.addSetBarcodeHeight((byte) 60);           //设置条码高度为60点
        esc.addSetBarcodeWidth((byte) 1);             //设置条码单元宽度为1
        esc.addCODE128(esc.genCodeB("SMARNET"));              //打印Code128码
        esc.addPrintAndLineFeed();

        /*
         * QRCode命令打印 此命令只在支持QRCode命令打印的机型才能使用。
         * 在不支持二维码指令打印的机型上，则需要发送二维条码图片
         */
        //打印文字
        esc.addText("Print QRcode\n");              //打印文字
        esc.addSelectErrorCorrectionLevelForQRCode((byte) 0x31);    //设置纠错等级
        esc.addSelectSizeOfModuleForQRCode((byte) 3);                //设置qrcode模块大小
        esc.addStoreQRCodeData("www.smarnet.cc");                   //设置qrcode内容
        esc.addPrintQRCode();                       //打印QRCode
        esc.addPrintAndLineFeed();

        //设置打印格式
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);  //设置打印居中
        esc.addText("Completed!\r\n");              //打印结束
        //开钱箱
        esc.addGeneratePlus(LabelCommand.FOOT.F5, (byte) 255, (byte) 255);
        //打印并走纸8行
        esc.addPrintAndFeedLines((byte) 8);
        //查询打印机状态
        esc.addUserCommand(new byte[]{0x1d, 0x72, 0x01});
        Vector<Byte> datas = esc.getCommand();              //发送数据
        // This sends to slot id without checking the connection; the callers check it first.
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
    }
    /**
     * 连续打印：按打印机指令类型发送票据或标签
     */
    public void btnReceiptAndLabelContinuityPrint() {
        // Continuous printing starts only when the manager in slot id exists and reports
        // connected; otherwise this returns without printing.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
            if (bitmapQrcode == null) {
                // The QR bitmap is built once and reused by later calls.
                bitmapQrcode = ZxingLite.createQRCode(mContext, "佳博打印", 150);
            }
            counts = 1;
            printcount = 0;
            continuityprint = true;
            sendContinuityPrint(printerBean, printAllocation);
        }
    }
    private void sendContinuityPrint(final PrinterBean p, final PrintAllocation allocation) {
        // This is set to 1 again here and decremented when the delayed job runs.
        counts = 1;
        ThreadPool.getInstantiation().addTask(new Runnable() {
            @Override
            public void run() {
                // The connection is checked again on the pool thread because it can drop after the
                // caller's check.
                if (null != DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
                    ThreadFactoryBuilder threadFactoryBuilder = new ThreadFactoryBuilder("MainActivity_sendContinuity_Timer");
                    // A new single-thread scheduler is made on each call. It runs the job once,
                    // 1000 ms after scheduling.
                    ScheduledExecutorService scheduledExecutorService = new ScheduledThreadPoolExecutor(1, threadFactoryBuilder);
                    scheduledExecutorService.schedule(threadFactoryBuilder.newThread(new Runnable() {
                        @Override
                        public void run() {
                            counts--;
                            // 判断打印机所使用指令是否是ESC指令
                            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() == PrinterCommand.ESC) {
                                sendReceiptWithResponse();
                                Utils.mLogError("==-->PrinterCommand.ESC");
                            } else if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() == PrinterCommand.TSC) {
                                Utils.mLogError("==-->PrinterCommand.TSC");
                                switch (switchPrint) {
                                    case 0:
                                        // p was captured when sendContinuityPrint was called, but
                                        // printRecord in the case below is read from the field
                                        // when the job runs, one second later.
                                        jiaboPrint(p);
                                        break;
                                    case 1:
                                        jiaboAdjustment();
                                        break;
                                    case 2:
                                        jiaboPrintRecord(printRecord);
                                        break;
                                }
                            } else {
                                Log.e("TAG", "PrinterCommand.other");
                            }
                        }
                    }), 1000, TimeUnit.MILLISECONDS);
                }
            }
        });
    }

    // Lays out a receipt label from a print record and sends it to the connected printer.
    private void jiaboPrintRecord(PrintRecord printRecord) {
        int height = Utils.getJiaBoRecord(printRecord);
        LabelCommand tsc = new LabelCommand();
        // A gap of 0 treats the media as continuous, with no label gap to detect.
        tsc.addGap(0);
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL); //设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.OFF);
        tsc.addReference(0, 0);//设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON);//撕纸模式开启
        tsc.addCls();
        BitmapFactory.decodeResource(getResources(), R.drawable.little_logo);
        String title = printRecord.title;
        if (!TextUtils.isEmpty(title)) {
            // The x offset shrinks as the title grows, so the double-size title starts further
            // left: 3 chars at 210, 5 at 165, 6 or more at 120. Titles of any other length print
            // no title line.
            if (title.length() == 3) {
                tsc.addText(210, 210, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                        title);
            } else if (title.length() == 5) {
                tsc.addText(165, 210, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                        title);
            } else if (title.length() >= 6) {
                tsc.addText(120, 210, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                        title);
            }
        }

        // Body rows step down 25 from y 285. Inserting a row means shifting every later y by 25.
        tsc.addText(0, 285, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "客户：" + printRecord.getCustomer());

        tsc.addText(0, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "制单人：" + printRecord.getAdmin());
        tsc.addText(0, 335, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "单号：" + printRecord.getNumers());
        tsc.addText(0, 360, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "业务日期：" + printRecord.getTableDate());
        tsc.addText(0, 385, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "- - - - - - - - - - - - - - - - - - - - - - - -");
        tsc.addText(0, 410, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "总欠款：");
        // Amounts sit at x 310 to form a right-hand column beside their labels on the same y.
        tsc.addText(310, 410, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "RMB " + printRecord.getDebt());
        tsc.addText(0, 435, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "- - - - - - - - - - - - - - - - - - - - - - - -");
        // Only the exact title 客户结账单 labels the amount as received. Any other title, including
        // null, labels it as paid.
        if ("客户结账单".equals(title)) {
            tsc.addText(0, 460, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    "本次收款：");
        } else {
            tsc.addText(0, 460, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    "本次付款：");
        }
        tsc.addText(310, 460, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "RMB " + printRecord.getCollectMoney());

        tsc.addText(0, 485, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "- - - - - - - - - - - - - - - - - - - - - - - -");
        tsc.addText(0, 510, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "尚欠款：");
        tsc.addText(310, 510, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "RMB " + printRecord.getUndebt());
        tsc.addText(0, 535, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "- - - - - - - - - - - - - - - - - - - - - - - -");
        tsc.addText(0, 560, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "打印时间：" + Utils.getTime());
        tsc.addText(0, 585, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "店铺名称：" + printRecord.getShop());
        tsc.addText(0, 610, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "联系方式：" + printRecord.getPhone());
        tsc.addText(0, 635, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "联系地址：" + printRecord.getAddress());
        // len tracks the last row used. It moves to 695 only when a second footer line exists, and
        // it feeds only the logs.
        int len = 635;
        // The footer is split on the full-width full stop. Only the first two segments are
        // printed, indented at 100 and 140, and any further segments are dropped.
        if (!TextUtils.isEmpty(printRecord.bottomDetail)) {
            String detail = printRecord.bottomDetail;
            String[] split = detail.split("。");
            tsc.addText(100, 670, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    split[0]);
            if (split.length > 1) {
                tsc.addText(140, 695, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                        split[1]);
                len = 695;
            }
        }

        Log.e("TAG",len+" 长度 ");
        Utils.mLogError("==-->height print " + len);
        // The label length comes from the record: height is scaled by 0.125 and padded by 20, so a
        // height of 800 gives 100 + 20 = 120. The width is fixed at 60.
        tsc.addSize(60, (int) (height * 0.125) + 20);
        Utils.mLogError("==-->height print " + 0);

        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // getCommand must come after every add call, since it collects only the commands queued so
        // far.
        Vector<Byte> datas = tsc.getCommand();
        // The whole command is built before the connection check. If slot id holds no manager,
        // nothing is sent and the method returns quietly.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] == null) {
            Utils.mLogError("==-->height print " + 5);
            return;
        }

        Utils.mLogError("==-->height print " + 6);
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
    }


    /**
     * Prints the allocation label: title, header fields, goods rows and footer.
     */
    private void jiaboAdjustment() {
        // The label length comes from this value, not from the final y below, so it must cover
        // every row drawn here. Both printAllocation and printerBean must be set before this
        // method runs.
        int height = Utils.getHeightAll(true, printAllocation, printerBean);
        LabelCommand labelCommand = new LabelCommand();
        // Commands are queued in this order: gap, direction, status query, reference, tear, then
        // clear. The clear comes before any text so the buffer starts empty.
        labelCommand.addGap(0);
        // BACKWARD rotates the printed layout relative to the feed direction, while every
        // coordinate below stays in the same unrotated frame.
        labelCommand.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        labelCommand.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.OFF);
        labelCommand.addReference(0, 0);
        labelCommand.addTear(EscCommand.ENABLE.ON);
        labelCommand.addCls();

        BitmapFactory.decodeResource(getResources(), R.drawable.little_logo);
        String title = printAllocation.title;
        // Only titles of length 3, 5 or 6 and more are placed. At double width, x moves left by 45
        // for two extra characters, and titles of other lengths are not printed.
        if (!TextUtils.isEmpty(title)){
            if(title.length()==3) {
                labelCommand.addText(210, 210, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, title);

            }else if(title.length()==5){
                labelCommand.addText(165, 210, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, title);

            }else if(title.length()>=6){
                labelCommand.addText(120, 210, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, title);

            }
        }

        labelCommand.addText(0, 285, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "单号：" + printAllocation.allotCode);
        labelCommand.addText(0, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "制单员：" + printAllocation.alloPeople);
        labelCommand.addText(0, 335, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "业务日期：" + printAllocation.alloteTime);

        // For the inbound title, the two shop fields swap roles. Here alloteShop is the source and
        // shopName the destination. For any other title it is the reverse.
        if (title.equals("商品调入单")){
            labelCommand.addText(0, 360, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "调出店铺：" + printAllocation.alloteShop);
            labelCommand.addText(0, 385, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "调入店铺：" + printAllocation.shopName);

        }else {
            labelCommand.addText(0, 360, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "调出店铺：" + printAllocation.shopName);
            labelCommand.addText(0, 385, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "调入店铺：" + printAllocation.alloteShop);

        }
        labelCommand.addText(0, 410, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "- - - - - - - - - - - - - - - - - - - - - - - -");
        labelCommand.addText(0, 435, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, " 商品");
        labelCommand.addText(120, 435, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, " 货号");
        labelCommand.addText(210, 435, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, " 颜色");
        labelCommand.addText(310, 435, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, " 规格");
        labelCommand.addText(410, 435, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, " 数量");
        labelCommand.addText(0, 460, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "- - - - - - - - - - - - - - - - - - - - - - - -");
         // Starts at the header separator, so the first goods row lands 25 below it at 485.
         int y  =460;
        for (int i = 0; i < printAllocation.pGoodsItems.size(); i++) {
            PGoodsItem item = printAllocation.pGoodsItems.get(i);
            // Name chunks of 10 and code chunks of 6 keep each piece inside its column: name from
            // x 0 to 120, code from x 120 to 210.
            String[] subedLes = SubByteString.getSubedStrings(item.goodsName, 10);//超出的商品名称字符串数组
            String[] subedLeCode = SubByteString.getSubedStrings(item.goodsCode, 6);//超出的商品货号字符串数组
            List<GoodItemNameAndCode> goodItemNameAndCodes = new ArrayList<>();
            // Pairs name chunks with code chunks row by row, and the longer array sets the row
            // count. When one side has fewer chunks, the index runs past its end, the exception is
            // caught, and that field keeps its initial value. Its cell then prints blank.
            if (subedLes.length>=subedLeCode.length){
                for (int j = 0; j < subedLes.length; j++) {
                    GoodItemNameAndCode goodItemNameAndCode = new GoodItemNameAndCode();
                    goodItemNameAndCode.itemName = subedLes[j];
                    try {
                        goodItemNameAndCode.itemCode = subedLeCode[j];
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    goodItemNameAndCodes.add(goodItemNameAndCode);
                }
            }else {
                for (int j = 0; j < subedLeCode.length; j++) {
                    GoodItemNameAndCode goodItemNameAndCode = new GoodItemNameAndCode();
                    try {
                        goodItemNameAndCode.itemCode = subedLeCode[j];
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try {
                        goodItemNameAndCode.itemName = subedLes[j];
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    goodItemNameAndCodes.add(goodItemNameAndCode);
                }
            }
            for (int j = 0; j < goodItemNameAndCodes.size(); j++) {
                Utils.mLogError("==-->0000000000000000000000 " + goodItemNameAndCodes.get(j).itemName +"  "+ goodItemNameAndCodes.get(j).itemCode);
            }

                // Only wrapped items take this path. Colour, size and quantity print on the first
                // row only. Later rows carry just the remaining name and code pieces, and a
                // separator follows the last one.
                if (goodItemNameAndCodes.size()>1){
                    for (int k = 0; k < goodItemNameAndCodes.size(); k++) {
                        GoodItemNameAndCode goodItemNameAndCode = goodItemNameAndCodes.get(k);
                        // y moves down 25 before each row is drawn. For example, three rows
                        // starting from y 460 land at 485, 510 and 535, and the separator lands at
                        // 560.
                        y += 25;
                        if (k==0){
                            // Both an empty value and the literal text "null" print as an empty
                            // cell rather than the word.
                            if(!TextUtils.isEmpty(goodItemNameAndCode.itemName)&&!goodItemNameAndCode.itemName.equals("null")){
                                labelCommand.addText(0, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, goodItemNameAndCode.itemName);
                            }else {
                                labelCommand.addText(0, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "");
                            }
                            if(!TextUtils.isEmpty(goodItemNameAndCode.itemCode)&&!goodItemNameAndCode.itemCode.equals("null")){
                                labelCommand.addText(120, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "" + goodItemNameAndCode.itemCode);
                            }else{
                                labelCommand.addText(120, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "");
                            }
                            labelCommand.addText(210, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, item.goodsColor);
                            labelCommand.addText(310, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, item.goodsSize);
                            labelCommand.addText(410, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, item.goodsQuantity);
                        }else {
                            if(!TextUtils.isEmpty(goodItemNameAndCode.itemName)&&!goodItemNameAndCode.itemName.equals("null")){
                                labelCommand.addText(0, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, goodItemNameAndCode.itemName);
                            }else {
                                labelCommand.addText(0, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "");
                            }
                            if(!TextUtils.isEmpty(goodItemNameAndCode.itemCode)&&!goodItemNameAndCode.itemCode.equals("null")){
                                labelCommand.addText(120, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "" + goodItemNameAndCode.itemCode);
                            }else{
                                labelCommand.addText(120, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "");
                            }
                            // A single-row list never reaches here because it takes the else
                            // branch, so this separator is drawn only after multi-row items.
                            if (k==goodItemNameAndCodes.size()-1){
                                y += 25;
                                labelCommand.addText(0, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "- - - - - - - - - - - - - - - - - - - - - - - -");
                            }
                        }

                    }

                }else {
                    // A one-row item prints its raw fields and takes two 25-dot steps, one for the
                    // row and one for the separator. For example, from y 460 the row is at 485,
                    // and the separator and new y are both at 510.
                    int height6 = y;
                    height6 += (25);
                    labelCommand.addText(0, height6, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, item.goodsName);
                    labelCommand.addText(120, height6, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "" + item.goodsCode);
                    labelCommand.addText(210, height6, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, item.goodsColor);
                    labelCommand.addText(310, height6, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, item.goodsSize);
                    labelCommand.addText(410, height6, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, item.goodsQuantity);
                    height6 += (25);
                    y = height6;
                    labelCommand.addText(0, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "- - - - - - - - - - - - - - - - - - - - - - - -");
                }
        }

        y+=25;
        // The total sits under the quantity column at x 410.
        labelCommand.addText(410, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "调拨合计：" + printAllocation.adjustmentNum);
        y+=25;

        labelCommand.addText(0, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "- - - - - - - - - - - - - - - - - - - - - - - -");
        y+=25;
        labelCommand.addText(0, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "打印时间：" + Utils.getTime());
        y+=25;
        labelCommand.addText(0, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "店铺名称：" + printAllocation.shopName);
        y+=25;
        labelCommand.addText(0, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "联系方式：" + printAllocation.phone);
        y+=25;
        labelCommand.addText(0, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "联系地址：" + printAllocation.address);
        if (!TextUtils.isEmpty(printAllocation.addTel)) {
            String[] split;
            // Splits on the full-width stop. The first part prints at x 100 after an extra 10-dot
            // gap, and the second part prints at x 140. Any further parts are not printed.
            split = printAllocation.addTel.split("。");
                y+=25;
                y+=10;
                labelCommand.addText(100, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, split[0]);
                // y is advanced even when there is no second part, but later steps only log it.
                y+=25;
                if (split.length > 1) {
                    labelCommand.addText(140, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, split[1]);
                }

        }
        Log.e("TAG",y+" 长度 ");

        Utils.mLogError("==-->height print "+y);
        // Label length is height / 8 plus a margin of 20. For example, a height of 800 gives 800 *
        // 0.125 = 100, plus 20 = 120. The final y is only logged, so rows that go past this length
        // are not accounted for.
        labelCommand.addSize(60, (int) (height * 0.125)+20);
        Utils.mLogError("==-->height print "+0);
        labelCommand.addPrint(1, 1);
        labelCommand.addSound(2, 100);
        labelCommand.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        Vector<Byte> datas = labelCommand.getCommand();
        // Commands are built even when no connection exists at this index. In that case they are
        // dropped without being sent.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] == null) {
            Utils.mLogError("==-->height print "+5);
            return;
        }
        Utils.mLogError("==-->height print "+6);

        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id]
                .sendDataImmediately(datas);
    }

  /**
   * Builds one label command for printerBean, in this order: title and header, a row block per
   * goods item, then totals and shop details. The command is sent to the device in slot id.
   */
  private void jiaboPrint(PrinterBean printerBean) {
    int heaght = Utils.getHeaght(printerBean);
    LabelCommand tsc = new LabelCommand();
    // These setup commands are appended before addCls and the text. The printer receives them in
    // this order from getCommand.
    tsc.addGap(0);
    tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
    tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.OFF);
    tsc.addReference(0, 0);// 设置原点坐标
    tsc.addTear(EscCommand.ENABLE.ON);// 撕纸模式开启
    tsc.addCls();// 清除打印缓冲区
    BitmapFactory.decodeResource(getResources(), R.drawable.little_logo);
    String titlesss = printerBean.title;
    if (!TextUtils.isEmpty(titlesss)) {
      int startX;
      // The title x position depends only on its length: 3 gives 210, 5 gives 165, and 6 or more
      // gives 120. Titles of length 1, 2 or 4 are not printed.
      if (titlesss.length() == 3) {
        startX = 210;
        tsc.addText(startX, 210, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, titlesss);
      } else if (titlesss.length() == 5) {
        startX = 165;
        tsc.addText(startX, 210, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, titlesss);
      } else if (titlesss.length() >= 6) {
        startX = 120;
        tsc.addText(startX, 210, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, titlesss);
      }
    }
    tsc.addText(0, 285, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "客户：" + printerBean.suppliername);
    String role;
    // sellLabel must be non-null, because equals is called on it. Any value other than "sale"
    // prints the purchasing role label.
    if (printerBean.sellLabel.equals("sale")) {
      role = "销售员";
    } else {
      role = "采购员";
    }
    tsc.addText(0, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, role + "：" + printerBean.adminName);
    tsc.addText(0, 335, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "制单人：" + printerBean.makeAdmin);
    tsc.addText(0, 360, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "单号：" + printerBean.purchasecode);
    tsc.addText(0, 385, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, printerBean.time);
    tsc.addText(0, 410, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "- - - - - - - - - - - - - - - - - - - - - - - -");
    tsc.addText(0, 435, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, " 商品");
    tsc.addText(120, 435, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, " 货号");
    tsc.addText(210, 435, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, " 颜色");
    tsc.addText(310, 435, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, " 规格");
    tsc.addText(410, 435, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, " 数量");
    tsc.addText(500, 435, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, " 金额");
    tsc.addText(0, 460, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "- - - - - - - - - - - - - - - - - - - - - - - -");
    // height is the y of the last placed row. It starts at the header's lower separator (460), and
    // every later row adds 25 before it is drawn.
    int height = 460;
    for (int i = 0; i < printerBean.goodsItems.size(); i++) {
      GoodsItem item = printerBean.goodsItems.get(i);
      // Names are cut into pieces bounded by 10 and codes by 6, so each piece fits its column:
      // name from x 0 to 120, code from x 120 to 210.
      String[] names = SubByteString.getSubedStrings(item.goodsname, 10);
      String[] codes = SubByteString.getSubedStrings(item.goodscode, 6);
      List<GoodItemNameAndCode> goodItemNameAndCodes = new ArrayList<>();
      // Name and code pieces are paired by index, and the longer array drives the loop. Where the
      // shorter array runs out, the index throws, the catch swallows it and that field stays null.
      // Example: 3 name pieces and 1 code piece give pairs (n0,c0), (n1,null), (n2,null).
      if (names.length >= codes.length) {
        for (int i2 = 0; i2 < names.length; i2++) {
          GoodItemNameAndCode code = new GoodItemNameAndCode();
          code.itemName = names[i2];
          try {
            code.itemCode = codes[i2];
          } catch (Exception e) {
            e.printStackTrace();
          }
          goodItemNameAndCodes.add(code);
        }
      } else {
        for (int i2 = 0; i2 < codes.length; i2++) {
          GoodItemNameAndCode code = new GoodItemNameAndCode();
          try {
            code.itemCode = codes[i2];
          } catch (Exception e) {
            e.printStackTrace();
          }
          try {
            code.itemName = names[i2];
          } catch (Exception e) {
            e.printStackTrace();
          }
          goodItemNameAndCodes.add(code);
        }
      }

      for (int i2 = 0; i2 < goodItemNameAndCodes.size(); i2++) {
        Utils.mLogError("==-->0000000000000000000000 " + goodItemNameAndCodes.get(i2).itemName + "  " + goodItemNameAndCodes.get(i2).itemCode);
      }
      // With more than one piece, each piece gets its own row 25 below the last. Colour, size,
      // quantity and price are printed only on the first row. Empty or null pieces print as "".
      if (goodItemNameAndCodes.size() > 1) {
        for (int i2 = 0; i2 < goodItemNameAndCodes.size(); i2++) {
          GoodItemNameAndCode code = goodItemNameAndCodes.get(i2);
          height = height + 25;
          if (i2 == 0) {
            // A literal "null" string is treated the same as empty and prints nothing.
            if (TextUtils.isEmpty(code.itemName) || code.itemName.equals("null")) {
              tsc.addText(0, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "");
            } else {
              tsc.addText(0, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, code.itemName);
            }
            if (TextUtils.isEmpty(code.itemCode) || code.itemCode.equals("null")) {
              tsc.addText(120, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "");
            } else {
              tsc.addText(120, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "" + code.itemCode);
            }

            tsc.addText(210, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, item.color);
            tsc.addText(310, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, item.size);
            tsc.addText(410, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, item.quantity);
            tsc.addText(500, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, item.cprice + "");
          } else {
            if (TextUtils.isEmpty(code.itemName) || code.itemName.equals("null")) {
              tsc.addText(0, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "");
            } else {
              tsc.addText(0, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, code.itemName);
            }
            if (TextUtils.isEmpty(code.itemCode) || code.itemCode.equals("null")) {
              tsc.addText(120, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "");
            } else {
              tsc.addText(120, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "" + code.itemCode);
            }
          }
          // The item separator follows only the last piece row. Each item therefore takes pieces +
          // 1 rows of 25.
          if (i2 == goodItemNameAndCodes.size() - 1) {
            height = height + 25;
            tsc.addText(0, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "- - - - - - - - - - - - - - - - - - - - - - - -");
          }
        }
      } else {
        height = height + 25;
        tsc.addText(0, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, item.goodsname);
        tsc.addText(120, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "" + item.goodscode);
        tsc.addText(210, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, item.color);
        tsc.addText(310, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, item.size);
        tsc.addText(410, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, item.quantity);
        tsc.addText(500, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, item.cprice + "");
        height = height + 25;
        tsc.addText(0, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "- - - - - - - - - - - - - - - - - - - - - - - -");
      }

    }
    height = height + 25;
    tsc.addText(0, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "合计：" + printerBean.adjustmentNum);
    // Totals and money fields are passed to Utils.fromateDoubleLone with 2 as the second argument.
    // Total price and goods amount both show totalmoney.
    tsc.addText(410, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "总价:RMB " + Utils.fromateDoubleLone(printerBean.totalmoney, 2));
    height = height + 25;
    tsc.addText(0, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "- - - - - - - - - - - - - - - - - - - - - - - -");
    height = height + 25;
    tsc.addText(0, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "实收金额：RMB " + Utils.fromateDoubleLone(printerBean.paymoney, 2));
    height = height + 25;
    tsc.addText(0, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "本单欠款：RMB " + Utils.fromateDoubleLone(printerBean.nomoney, 2));
    height = height + 25;
    tsc.addText(0, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "商品金额：RMB " + Utils.fromateDoubleLone(printerBean.totalmoney, 2));
    // The shipping address line is skipped only when the title is non-empty and contains 采购.
    if (TextUtils.isEmpty(titlesss) || !titlesss.contains("采购")) {
      height = height + 25;
      tsc.addText(0, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货地址：" + printerBean.way);
    }
    height = height + 25;
    tsc.addText(0, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "打印时间：" + Utils.getTime());
    height = height + 25;
    tsc.addText(0, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "店铺名称：" + printerBean.name);
    height = height + 25;
    tsc.addText(0, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "联系方式：" + printerBean.phone);
    height = height + 25;
    tsc.addText(0, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "联系地址：" + printerBean.address);
    if (!TextUtils.isEmpty(printerBean.bottomDetail)) {
      // bottomDetail is split on 。 and only the first two parts are printed, indented at x 100 and
      // 140. The first part sits 10 lower than the usual step, and height advances by 35 to match.
      String[] strsSA = printerBean.bottomDetail.split("。");
      height = height + 25;
      tsc.addText(100, height + 10, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, strsSA[0]);
      height = height + 10 + 25;
      if (strsSA.length > 1) {
        tsc.addText(140, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, strsSA[1]);
      }
    }
    Log.e("TAG", height + " 长度 ");
    Utils.mLogError("==-->height print " + height);
    // The label length comes from heaght (Utils.getHeaght), not from the running y in height,
    // which is only logged. Example: heaght 800 gives (int)(800 * 0.125) + 20 = 120. Rows placed
    // beyond that length are not covered by this size.
    tsc.addSize(60, (int) (heaght * 0.125) + 20); // 设置标签尺寸，按照实际尺寸设置
    Utils.mLogError("==-->height print 0");
    tsc.addPrint(1, 1); // 打印标签
    Utils.mLogError("==-->height print 1");
    tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
    Utils.mLogError("==-->height print 2");
    tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    Utils.mLogError("==-->height print 3");
    Vector<Byte> datas = tsc.getCommand();
    Utils.mLogError("==-->height print 4");
    // When no manager exists in slot id, the built command is dropped and nothing is sent.
    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] == null) {
      Utils.mLogError("==-->height print 5");
      return;
    }
    Utils.mLogError("==-->height print 6");
    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
  }

  /**
   * The reader is cancelled before the port closes. mPort is then set to null so the guard makes a
   * repeated call do nothing. Any exception during closing is printed and swallowed.
   */
  private void closeport() {
    try {
      if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort != null) {

        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].reader.cancel();
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort.closePort();
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort = null;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

    /**
     * Request code used both to launch the device picker and to recognise its result.
     */
    private static final int REQUEST_PRINT_DEVICE = 1001;

    /**
     * 开启捷波蓝牙
     */
    private void JiaBoConnectBlue(Intent data) {
        // Nothing is connected without result data from the device picker.
        if (null == data) {
            return;
        }
        // The existing port is closed before the manager for the same id is rebuilt with the new
        // address.
        closeport();
        try {
            String address = data.getStringExtra("address");

            new DeviceConnFactoryManager.Build()
                .setId(id)
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                .setMacAddress(address)
                .build();
            threadPool = ThreadPool.getInstantiation();
            threadPool.addTask(new Runnable() {
                @Override
                public void run() {
                    // The port is opened on a pool thread, looking up the manager that the builder
                    // above registered under this id.
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dsBluetooth() {
        if (btopenflag)
            return;
        // The device picker opens only when the printer state is 0, 4 or -1. Any other state
        // returns without action.
        if (mSmartPrint.DSGetState() != 0 && mSmartPrint.DSGetState() != 4 && mSmartPrint.DSGetState() != -1)
            return;
        Intent intent = new Intent(MainActivity.this, DeviceListActivity.class);
        // The chosen device comes back through the activity result under REQUEST_PRINT_DEVICE.
        startActivityForResult(intent, REQUEST_PRINT_DEVICE);
    }

    public void DS_RecordPrint(PrintRecord printRecord) {
        // Nothing prints unless the Bluetooth link status is 3.
        if (mSmartPrint.DSIsLinkedBT() != 3)
            return;
        // The printer is reset before each slip so that font, scale and location from an earlier
        // job do not carry over.
        mSmartPrint.DSReset();

        mSmartPrint.DSDMSetFontStyle(false, false);
        double pageHeight = setDsPageHeight();
        // The page length is set once, for this slip only, from the computed height.
        mSmartPrint.DSSetPageLenOnce(pageHeight);

        mSmartPrint.DSSetLocation(2.9, 0.1);
        mSmartPrint.DSScaleCharacters(2.0, 2.0);

        String title = printRecord.title;
        if (!TextUtils.isEmpty(title)) {
            // Titles are printed at double scale, and the start column moves with title length to
            // roughly centre them. Lengths 3, 5 and 6 or more get their own positions. Any other
            // length keeps the 2.9 set just above.
            if (title.length() == 3) {
                mSmartPrint.DSSetLocation(3.5, 0.1);
            } else if (title.length() == 5) {
                mSmartPrint.DSSetLocation(3.35, 0.1);
            } else if (title.length() >= 6) {
                mSmartPrint.DSSetLocation(3.2, 0.1);
            }
        }
        mSmartPrint.DSScaleCharacters(2.0, 2.0);
        mSmartPrint.DSPrintData(title + "\r\n", false);
        // Scale goes back to normal after the title, otherwise every following line would print at
        // double size.
        mSmartPrint.DSScaleCharacters(1.0, 1.0);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("客户：" + printRecord.getCustomer() + " \r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("制单员：" + printRecord.getAdmin() + " \r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("单号：" + printRecord.getNumers() + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("业务日期：" + printRecord.getTableDate() + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        // The label is sent without a line break. The amount is then placed at column 7.0 on the
        // same line.
        mSmartPrint.DSPrintData("总欠款：", false);
        mSmartPrint.DSSetLocation(7.0, 0);
        mSmartPrint.DSPrintData("RMB " + printRecord.getDebt() + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -\r\n", false);

        // Only this exact title prints the receipt label. Every other title is treated as a
        // payment.
        if (title.equals("客户结账单")) {
            mSmartPrint.DSSetLocation(0.5, 0);
            mSmartPrint.DSPrintData("本次收款：", false);
        } else {
            mSmartPrint.DSSetLocation(0.5, 0);
            mSmartPrint.DSPrintData("本次付款：", false);
        }
        mSmartPrint.DSSetLocation(7.0, 0);
        mSmartPrint.DSPrintData("RMB " + printRecord.getCollectMoney() + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("尚欠款：", false);
        mSmartPrint.DSSetLocation(7.0, 0);
        mSmartPrint.DSPrintData("RMB " + printRecord.getUndebt() + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("打印时间：" + Utils.getTime() + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("店铺名称：" + printRecord.getShop() + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("联系方式：" + printRecord.getPhone() + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("联系地址：" + printRecord.getAddress() + "\r\n", false);
        mSmartPrint.DSSetLocation(2.0, 0);

        mSmartPrint.DSPrintData(printRecord.bottomDetail + "\r\n", false);

        // The form feed ends the slip and advances the paper to the next page.
        mSmartPrint.DSFormFeed();
    }

    public void DS_AdjustmentPrint() {
        if (mSmartPrint.DSIsLinkedBT() != 3)
            return;
        mSmartPrint.DSReset();

        mSmartPrint.DSDMSetFontStyle(false, false);
        double pageHeight = setDsPageHeight();
        mSmartPrint.DSSetPageLenOnce(pageHeight);

        mSmartPrint.DSSetLocation(2.9, 0.1);
        mSmartPrint.DSScaleCharacters(2.0, 2.0);

        String title = printAllocation.title;
        if (!TextUtils.isEmpty(title)) {
            if (title.length() == 3) {
                mSmartPrint.DSSetLocation(3.5, 0.1);
            } else if (title.length() == 5) {
                mSmartPrint.DSSetLocation(3.35, 0.1);
            } else if (title.length() >= 6) {
                mSmartPrint.DSSetLocation(3.2, 0.1);
            }
        }
        mSmartPrint.DSScaleCharacters(2.0, 2.0);
        mSmartPrint.DSPrintData(title + "\r\n", false);
        mSmartPrint.DSScaleCharacters(1.0, 1.0);

        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("单号：" + printAllocation.allotCode + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("制单员：" + printAllocation.alloPeople + " \r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("业务日期：" + printAllocation.alloteTime + "\r\n", false);
        // For a transfer-in slip the current shop is the receiving one. Otherwise the two shop
        // fields swap places.
        if (title.equals("商品调入单")) {
            mSmartPrint.DSSetLocation(0.5, 0);
            mSmartPrint.DSPrintData("调入店铺：" + printAllocation.shopName + "\r\n", false);
            mSmartPrint.DSSetLocation(0.5, 0);
            mSmartPrint.DSPrintData("调出店铺：" + printAllocation.alloteShop + "\r\n", false);
        } else {
            mSmartPrint.DSSetLocation(0.5, 0);
            mSmartPrint.DSPrintData("调入店铺：" + printAllocation.alloteShop + "\r\n", false);
            mSmartPrint.DSSetLocation(0.5, 0);
            mSmartPrint.DSPrintData("调出店铺：" + printAllocation.shopName + "\r\n", false);
        }

        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -\r\n", false);

        // These header columns (0.5, 2.5, 3.5, 5.0, 6.5) must match the positions used for each
        // goods row below.
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("商品", false);
        mSmartPrint.DSSetLocation(2.5, 0);
        mSmartPrint.DSPrintData("货号", false);
        mSmartPrint.DSSetLocation(3.5, 0);
        mSmartPrint.DSPrintData("规格", false);
        mSmartPrint.DSSetLocation(5.0, 0);
        mSmartPrint.DSPrintData("颜色", false);
        mSmartPrint.DSSetLocation(6.5, 0);
        mSmartPrint.DSPrintData("数量", false);
        mSmartPrint.DSSetLocation(7.5, 0);
        mSmartPrint.DSPrintData(" \r\n", false);

        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -\r\n", false);
        for (int i = 0; i < pGoodsItems.size(); i++) {
            PGoodsItem pGoodsItem = pGoodsItems.get(i);
            Utils.mLogError("==-->item " + pGoodsItem.toString());
            // 名称与货号按字节宽度分行，逐行对齐打印
            String[] splitsName = SubByteString.getSubedStrings(pGoodsItem.goodsName, 24);
            String[] splitsCode = SubByteString.getSubedStrings(pGoodsItem.goodsCode, 13);
            List<GoodItemNameAndCode> goodItemNameAndCodes = new ArrayList<>();
            // Name and code are cut separately (24 and 13 byte widths), so they can yield
            // different line counts. Each pair takes one row, and the row count is the larger of
            // the two. For example, a name cut into 3 pieces and a code cut into 1 give 3 rows,
            // and rows 2 and 3 have no code.
            if (splitsName.length >= splitsCode.length) {
                for (int p = 0; p < splitsName.length; p++) {
                    GoodItemNameAndCode goodItemNameAndCode = new GoodItemNameAndCode();
                    goodItemNameAndCode.itemName = splitsName[p];
                    try {
                        // Past the end of the shorter code array this index throws, the exception
                        // is caught, and itemCode stays unset for that row.
                        goodItemNameAndCode.itemCode = splitsCode[p];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    goodItemNameAndCodes.add(goodItemNameAndCode);
                }
            } else {
                for (int p = 0; p < splitsCode.length; p++) {
                    GoodItemNameAndCode goodItemNameAndCode = new GoodItemNameAndCode();
                    try {
                        goodItemNameAndCode.itemCode = splitsCode[p];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        goodItemNameAndCode.itemName = splitsName[p];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    goodItemNameAndCodes.add(goodItemNameAndCode);
                }
            }

            for (int p = 0; p < goodItemNameAndCodes.size(); p++) {
                Utils.mLogError("==-->0000000000000000000000 " + goodItemNameAndCodes.get(p).itemName + "  " + goodItemNameAndCodes.get(p).itemCode);
            }

            // With more than one row, only the first row carries size, colour and quantity. Later
            // rows fill just the name and code columns. One row, or none, falls through to
            // printing the whole fields directly.
            if (goodItemNameAndCodes.size() > 1) {
                for (int p = 0; p < goodItemNameAndCodes.size(); p++) {
                    GoodItemNameAndCode goodItemNameAndCode = goodItemNameAndCodes.get(p);
                    if (p == 0) {
                        mSmartPrint.DSSetLocation(0.5, 0);
                        // Blank or literal "null" text prints as a single space so the column
                        // layout is kept.
                        if (TextUtils.isEmpty(goodItemNameAndCode.itemName) || goodItemNameAndCode.itemName.equals("null")) {
                            mSmartPrint.DSPrintData(" ", false);
                        } else {
                            mSmartPrint.DSPrintData(goodItemNameAndCode.itemName + "", false);
                        }

                        mSmartPrint.DSSetLocation(2.5, 0);
                        // An empty code on the first row prints nothing here, because the row ends
                        // later at the quantity column's newline.
                        if (TextUtils.isEmpty(goodItemNameAndCode.itemCode) || goodItemNameAndCode.itemCode.equals("null")) {
                            mSmartPrint.DSPrintData("", false);
                        } else {
                            mSmartPrint.DSPrintData(goodItemNameAndCode.itemCode + "", false);
                        }

                        mSmartPrint.DSSetLocation(3.5, 0);
                        mSmartPrint.DSPrintData(pGoodsItem.goodsSize, false);
                        mSmartPrint.DSSetLocation(5.0, 0);
                        mSmartPrint.DSPrintData(pGoodsItem.goodsColor, false);
                        mSmartPrint.DSSetLocation(6.5, 0);
                        mSmartPrint.DSPrintData(pGoodsItem.goodsQuantity, false);
                        mSmartPrint.DSSetLocation(7.5, 0);
                        mSmartPrint.DSPrintData(" \r\n", false);
                    } else {
                        mSmartPrint.DSSetLocation(0.5, 0);
                        if (TextUtils.isEmpty(goodItemNameAndCode.itemName) || goodItemNameAndCode.itemName.equals("null")) {
                            mSmartPrint.DSPrintData(" ", false);
                        } else {
                            mSmartPrint.DSPrintData(goodItemNameAndCode.itemName + "", false);
                        }

                        mSmartPrint.DSSetLocation(2.5, 0);
                        // Even when the code is blank, a newline is still sent here, otherwise the
                        // next row would print onto this line.
                        if (TextUtils.isEmpty(goodItemNameAndCode.itemCode) || goodItemNameAndCode.itemCode.equals("null")) {
                            mSmartPrint.DSPrintData(" \r\n", false);
                        } else {
                            mSmartPrint.DSPrintData(goodItemNameAndCode.itemCode + "\r\n", false);
                        }
                    }

                    // The divider follows only the last row of a goods item, so wrapped rows stay
                    // grouped under one item.
                    if (p == goodItemNameAndCodes.size() - 1) {
                        mSmartPrint.DSSetLocation(0.5, 0);
                        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -\r\n", false);
                    }
                }
            } else {
                mSmartPrint.DSSetLocation(0.5, 0);
                mSmartPrint.DSPrintData(pGoodsItem.goodsName, false);

                mSmartPrint.DSSetLocation(2.5, 0);
                mSmartPrint.DSPrintData(pGoodsItem.goodsCode + "", false);

                mSmartPrint.DSSetLocation(3.5, 0);
                mSmartPrint.DSPrintData(pGoodsItem.goodsSize, false);
                mSmartPrint.DSSetLocation(5.0, 0);
                mSmartPrint.DSPrintData(pGoodsItem.goodsColor, false);
                mSmartPrint.DSSetLocation(6.5, 0);
                mSmartPrint.DSPrintData(pGoodsItem.goodsQuantity, false);
                mSmartPrint.DSSetLocation(7.5, 0);
                mSmartPrint.DSPrintData(" \r\n", false);
                mSmartPrint.DSSetLocation(0.5, 0);
                mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -\r\n", false);
            }
        }
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("调拨合计：", false);
        mSmartPrint.DSSetLocation(6.5, 0);
        mSmartPrint.DSPrintData(printAllocation.adjustmentNum + "\r\n", false);

        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("打印时间：" + Utils.getTime() + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("店铺名称：" + printAllocation.shopName + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("联系方式：" + printAllocation.phone + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("联系地址：" + printAllocation.address + "\r\n", false);
        mSmartPrint.DSSetLocation(2.0, 0);

        mSmartPrint.DSPrintData(printAllocation.addTel + "\r\n", false);

        mSmartPrint.DSFormFeed();
    }

    /*
    按打印类型向银美打印机发送数据
     */
    public void YingMeiOrderType() {
        // switchPrint selects the slip type: 0 sends sales or purchase data, 1 sends adjustment
        // data and 2 sends record data. Any other value sends nothing.
        switch (switchPrint) {
            case 0:
                String shop = sp.getString("shop", "");
                UnConnectBle.DataBean shopData = gson.fromJson(shop, UnConnectBle.DataBean.class);
                // The simplified layout is used only when the stored shop is flagged "1" and the
                // title does not contain "采购". Purchase slips always use the full layout.
                if (shopData.getIsEasy().equals("1") && !printerBean.title.contains("采购")) {
                    byte[] bytes = WanheTest.sendEasyPurchaseAndSaleData(printerBean, easyJson, collectBeanList, bankMarketBeanList);
                    printerManager.sendData(bytes, this);
                } else {
                    byte[] bytes = WanheTest.sendPurchaseAndSaleData(printerBean, collectBeanList, bankMarketBeanList);
                    printerManager.sendData(bytes, this);
                }
                break;
            case 1:
                printerManager.sendData(WanheTest.sendAdjustmentData(printAllocation), this);
                break;
            case 2:
                printerManager.sendData(WanheTest.sendRecordData(printRecord), this);
                break;
            default:
                break;
        }
    }

    class printImage extends Thread {
        double xpos;
        double ypos;

        public printImage(double x, double y) {
            xpos = x;
            ypos = y;

        }

        public void run() {
            // btisPrinting is true only while pic2print runs on this thread.
            btisPrinting = true;
            pic.pic2print(mSmartPrint, bitmapCode, xpos, ypos);
            btisPrinting = false;
        }
    }

    /**
     * Prints one receipt page in a fixed order: header, column titles, item rows, totals, extra
     * fields, footer, codes, bottom text, then a form feed.
     */
    public void DS_PrintSelf(PrinterBean bean) {
        // 3 means the Bluetooth link is up
        if (mSmartPrint.DSIsLinkedBT() != 3) return;
        mSmartPrint.DSReset();
        mSmartPrint.DSDMSetFontStyle(false, false);
        double pageHeigh = setDsPageHeight();
        mSmartPrint.DSSetPageLenOnce(pageHeigh);
        mSmartPrint.DSSetLocation(2.9, 0.1);
        mSmartPrint.DSScaleCharacters(2.0, 2.0);
        String titleString = bean.title;
        // The shop name, when present, is prefixed only to the printed title; the check further
        // down still tests titleString alone.
        String pagePrint = titleString;
        if(!TextUtils.isEmpty(bean.name)){
            pagePrint=bean.name+titleString;
        }
        mSmartPrint.DSScaleCharacters(2, 2);
        mSmartPrint.DSPrintData(pagePrint + "\r\n", false);
        mSmartPrint.DSScaleCharacters(1, 1);
        mSmartPrint.DSSetLocation(0.5, 0);
        if(TextUtils.isEmpty(bean.customerPhone)){
        	mSmartPrint.DSPrintData("\u5ba2\u6237\uff1a" + bean.suppliername + "\r\n", false);
        }else {
        	mSmartPrint.DSPrintData("\u5ba2\u6237\uff1a" + bean.suppliername + "("+bean.customerPhone+")\r\n", false);
        }
        String sellName = "";
        // sellLabel must be non-null because equals is called on it. Any value other than "sale"
        // gets the same label as "buy".
        if(bean.sellLabel.equals("sale")){
            sellName="\u9500\u552e\u5458";
        }else if(bean.sellLabel.equals("buy")){
            sellName="\u91c7\u8d2d\u5458";
        }else {
            sellName="\u91c7\u8d2d\u5458";
        }
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData(sellName + "\uff1a" + bean.adminName+" \r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("\u5236\u5355\u4eba\uff1a" + bean.makeAdmin+" \r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("\u5355\u53f7\uff1a" + bean.purchasecode + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("\u4e1a\u52a1\u65e5\u671f\uff1a" + bean.time + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("------------------------------------------------------------------------------------------------" + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("\u5546\u54c1/\u8d27\u53f7", false);
        // These x positions (0.5, 2.5, 4.5, 6.0, 7.5) are reused by every item row, so a change
        // here must be matched there to keep columns aligned.
        mSmartPrint.DSSetLocation(2.5,0);
        mSmartPrint.DSPrintData("\u89c4\u683c/\u989c\u8272", false);
        mSmartPrint.DSSetLocation(4.5,0);
        mSmartPrint.DSPrintData("\u6570\u91cf", false);
        mSmartPrint.DSSetLocation(6.0, 0);
        mSmartPrint.DSPrintData("\u91d1\u989d", false);
        mSmartPrint.DSSetLocation(7.5, 0);
        mSmartPrint.DSPrintData("\u5c0f\u8ba1" + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("------------------------------------------------------------------------------------------------" + "\r\n", false);
        for (int i = 0; i < bean.goodsItems.size(); i++) {
            GoodsItem GoodsItem = bean.goodsItems.get(i);
            // Name/code and size/color are split into pieces with limits 24 and 13, so that long
            // text spreads over several rows within its own column.
            String[] itemName = SubByteString.getSubedStrings(GoodsItem.goodsname + "/" + GoodsItem.goodscode, 24);
            String[] itemCode = SubByteString.getSubedStrings(GoodsItem.size + "/" + GoodsItem.color, 13);
            List<GoodItemNameAndCode> nameCodeBeanList = new ArrayList<>();
            // The longer of the two split arrays sets the row count; reading past the end of the
            // shorter one throws, is caught, and leaves that field null. Example: a name that
            // splits into 3 pieces with size/color in 1 piece gives 3 rows, and rows 2 and 3 have
            // a null itemCode.
            if (itemName.length >= itemCode.length) {
                for (int cut = 0; cut < itemName.length; cut++) {
                    GoodItemNameAndCode nameCodeBean = new GoodItemNameAndCode();
                    nameCodeBean.itemName =itemName[cut];
                    try {
                        nameCodeBean.itemCode =itemCode[cut];
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    nameCodeBeanList.add(nameCodeBean);
                }
            }else {
                for (int cut = 0; cut < itemCode.length; cut++) {
                   GoodItemNameAndCode nameCodeBean = new GoodItemNameAndCode();
                    try {
                        nameCodeBean.itemCode = itemCode[cut];
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try {
                        nameCodeBean.itemName = itemName[cut];
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    nameCodeBeanList.add(nameCodeBean);
                }
            }
            for(int g = 0;g<nameCodeBeanList.size();g++){
                Utils.mLogError("==-->0000000000000000000000 "+nameCodeBeanList.get(g).itemName+"  "+nameCodeBeanList.get(g).itemCode);
            }
            if(nameCodeBeanList.size()>1){
                for(int i1 = 0;i1<nameCodeBeanList.size();i1++){
                    GoodItemNameAndCode nameCodeBean = nameCodeBeanList.get(i1);
                    // Only the first row carries quantity, price and subtotal. Continuation rows
                    // fill just the name and spec columns and end the line themselves.
                    if(i1==0){
                        mSmartPrint.DSSetLocation(0.5,0);
                        // A piece that is empty, null, or exactly the text "null" prints as blank.
                        if(TextUtils.isEmpty(nameCodeBean.itemName)||nameCodeBean.itemName.equals("null")){
                            mSmartPrint.DSPrintData(" ", false);
                        }else {
                            mSmartPrint.DSPrintData("" + nameCodeBean.itemName, false);
                        }
                        mSmartPrint.DSSetLocation(2.5,0);
                        if(TextUtils.isEmpty(nameCodeBean.itemCode)||nameCodeBean.itemCode.equals("null")){
                            mSmartPrint.DSPrintData("", false);
                        }else {
                            mSmartPrint.DSPrintData("" + nameCodeBean.itemCode, false);
                        }
                        mSmartPrint.DSSetLocation(4.5,0);
                        mSmartPrint.DSPrintData(GoodsItem.quantity, false);
                        mSmartPrint.DSSetLocation(6.0, 0);
                        mSmartPrint.DSPrintData(GoodsItem.cprice, false);
                        mSmartPrint.DSSetLocation(7.5, 0);
                        mSmartPrint.DSPrintData(GoodsItem.littleNum + "\r\n", false);
                    }else {
                        mSmartPrint.DSSetLocation(0.5,0);
                        if(TextUtils.isEmpty(nameCodeBean.itemName)||nameCodeBean.itemName.equals("null")){
                            mSmartPrint.DSPrintData(" ", false);
                        }else {
                            mSmartPrint.DSPrintData("" + nameCodeBean.itemName, false);
                        }
                        mSmartPrint.DSSetLocation(2.5,0);
                        if(TextUtils.isEmpty(nameCodeBean.itemCode)||nameCodeBean.itemCode.equals("null")){
                            mSmartPrint.DSPrintData(" \r\n", false);
                        }else {
                            mSmartPrint.DSPrintData( nameCodeBean.itemCode+"\r\n", false);
                        }
                    }
                    if(i1==(nameCodeBeanList.size()-1)){
                        mSmartPrint.DSSetLocation(0.5, 0);
                        mSmartPrint.DSPrintData("------------------------------------------------------------------------------------------------" + "\r\n", false);
                    }
                }
            }else {
                // A single row prints the unsplit strings in all five columns, then the separator.
                mSmartPrint.DSSetLocation(0.5,0);
                mSmartPrint.DSPrintData(GoodsItem.goodsname + "/" + GoodsItem.goodscode , false);
                mSmartPrint.DSSetLocation(2.5,0);
                mSmartPrint.DSPrintData(GoodsItem.size + "/" + GoodsItem.color, false);
                mSmartPrint.DSSetLocation(4.5,0);
                mSmartPrint.DSPrintData(GoodsItem.quantity, false);
                mSmartPrint.DSSetLocation(6.0, 0);
                mSmartPrint.DSPrintData(GoodsItem.cprice, false);
                mSmartPrint.DSSetLocation(7.5, 0);
                mSmartPrint.DSPrintData(GoodsItem.littleNum + "\r\n", false);
                mSmartPrint.DSSetLocation(0.5, 0);
                mSmartPrint.DSPrintData("------------------------------------------------------------------------------------------------" + "\r\n", false);
            }
        }
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("\u5408\u8ba1:" + bean.adjustmentNum, false);
        mSmartPrint.DSSetLocation(5.5, 0);
        mSmartPrint.DSPrintData("\u5546\u54c1\u91d1\u989d:RMB " + Utils.fromateDoubleLone(bean.totalmoney, 2) + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("------------------------------------------------------------------------------------------------" + "\r\n", false);
        if (bean.dynamicFiled != null && bean.dynamicFiled.size() > 0) {
            // Up to two entries share one line, the first at 0.5 and the second at 5.5. With one
            // entry, get(1) throws, is caught, and only the left column prints.
            if (bean.dynamicFiled.size() <= 2) {
                try {
                    if (!TextUtils.isEmpty(bean.dynamicFiled.get(0))) {
                        mSmartPrint.DSSetLocation(0.5, 0);
                        mSmartPrint.DSPrintData("" + bean.dynamicFiled.get(0), false);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (!TextUtils.isEmpty(bean.dynamicFiled.get(1))) {
                        mSmartPrint.DSSetLocation(5.5, 0);
                        mSmartPrint.DSPrintData(bean.dynamicFiled.get(1), false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mSmartPrint.DSPrintData("\r\n", false);
            } else {
                // Each part becomes one line with the same two-column layout. A part with a single
                // entry prints only its left column.
                List<List<String>> list = Utils.partList(bean.dynamicFiled, 2);
                for (int i = 0; i < list.size(); i++) {
                    List<String> partList = list.get(i);
                    try {
                        if (!TextUtils.isEmpty(partList.get(0))) {
                            mSmartPrint.DSSetLocation(0.5, 0);
                            mSmartPrint.DSPrintData("" + partList.get(0), false);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (!TextUtils.isEmpty(partList.get(1))) {
                            mSmartPrint.DSSetLocation(5.5, 0);
                            mSmartPrint.DSPrintData(partList.get(1), false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mSmartPrint.DSPrintData("\r\n", false);
                }
            }
        }

        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("\u6253\u5370\u65f6\u95f4\uff1a" + Utils.getTime() + "\r\n", false);
        //如果是采购单，则不打印下面这个字段；其他的则照常打印
        if (!titleString.contains("\u91c7\u8d2d")) {
            mSmartPrint.DSSetLocation(0.5, 0);
            mSmartPrint.DSPrintData("\u6536\u8d27\u5730\u5740\uff1a" + bean.way + "\r\n", false);
        }
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("\u5e97\u94fa\u540d\u79f0\uff1a" + bean.name + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("\u8054\u7cfb\u65b9\u5f0f\uff1a" + bean.phone + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("\u8054\u7cfb\u5730\u5740\uff1a" + bean.address + "\r\n", false);
      if(!TextUtils.isEmpty(bean.printRemark)){
          mSmartPrint.DSSetLocation(0.5, 0);
          mSmartPrint.DSPrintData("\u6e29\u99a8\u63d0\u793a\uff1a" + bean.printRemark + "\r\n", false);
      }
        // PicPrint is created on first use and reused for later receipts.
        if (pic == null) pic = new PicPrint();
        // Reset so a code from an earlier receipt is never reused; printImage is started only in a
        // branch that assigns it first.
        bitmapCode = null;
        // With both codes, the combined bitmap starts at x 0, and the remark and label share one
        // line at 1.2 and 5.7. A single code prints at 3.5 with its text at 3.7.
        if(!TextUtils.isEmpty(bean.qrcode)&&!TextUtils.isEmpty(bean.wetTwoCode)) {
            bitmapCode = add2Bitmap(CodeUtils.createQRCode(bean.qrcode, 200),CodeUtils.createQRCode(bean.wetTwoCode, 200));
             new printImage(0, 0).start();
             try {
                 // The image is sent on its own thread, and this fixed 5-second wait on the
                 // calling thread is the only thing that lets the bitmap go out before the text
                 // below is queued.
                 Thread.sleep(5000);
             } catch (InterruptedException e) {
                 e.printStackTrace();
             }
             if(!TextUtils.isEmpty(bean.qrcoderemark)){
                 mSmartPrint.DSSetLocation(1.2, 0);
                 mSmartPrint.DSPrintData("" + bean.qrcoderemark, false);
             }
             mSmartPrint.DSSetLocation(5.7,0);
             mSmartPrint.DSPrintData("\u5546\u57ce"+""+"\r\n", false);
         }else if (!TextUtils.isEmpty(bean.qrcode)) {
            bitmapCode = CodeUtils.createQRCode(bean.qrcode, 200);
             new printImage(3.5, 0).start();
             try {
                 Thread.sleep(5000);
             } catch (InterruptedException e) {
                 e.printStackTrace();
             }
             if(!TextUtils.isEmpty(bean.qrcoderemark)){
                 mSmartPrint.DSSetLocation(3.7, 0);
                 mSmartPrint.DSPrintData("" + bean.qrcoderemark+"\r\n", false);
             }else {
                 mSmartPrint.DSPrintData("" + "\r\n", false);
             }
         }else if(!TextUtils.isEmpty(bean.wetTwoCode)) {
             bitmapCode = CodeUtils.createQRCode(bean.wetTwoCode, 200);
             new printImage(3.5, 0).start();
             try {
                 Thread.sleep(5000);
             } catch (InterruptedException e) {
                 e.printStackTrace();
             }

             mSmartPrint.DSSetLocation(3.7,0);
             mSmartPrint.DSPrintData("\u5546\u57ce"+""+"\r\n", false);
         }
        mSmartPrint.DSSetLocation(2.0, 0);
        // bottomDetail must be non-null; a fixed substring is removed before printing.
        mSmartPrint.DSPrintData(bean.bottomDetail.replace("\u8fdb\u9500\u5b58","")+"\r\n", false);
        mSmartPrint.DSSetLocation(3.0, 0);
        // The form feed ends the page, so nothing printed after it lands on this receipt.
        mSmartPrint.DSFormFeed();
    }

    /**
     * Lays the codes out in six slots, each as wide as first. print_back goes in slots 0, 2 and 3,
     * first in slot 1 and second in slot 5, and slot 4 stays transparent. With 200-px codes the
     * canvas is 1200 px wide and second starts at x = 1000. second fits only if it is no wider
     * than first.
     */
    private Bitmap add2Bitmap(Bitmap first,Bitmap second){
        Bitmap firsts = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.print_back);
        int width = first.getWidth()*6;
        int height = Math.max(first.getHeight(), second.getHeight());
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Paint mPaint = new Paint();
        Paint mPaint1 = new Paint();
        mPaint1.setStyle(Paint.Style.STROKE);
        mPaint1.setAlpha(10);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAlpha(75);
        canvas.drawBitmap(firsts, 0, 0, mPaint1);
        canvas.drawBitmap(first, first.getWidth(), 0, mPaint);
        canvas.drawBitmap(firsts, first.getWidth()*2, 0, mPaint1);
        canvas.drawBitmap(firsts, first.getWidth()*3, 0, mPaint1);
        canvas.drawBitmap(second, first.getWidth()*5, 0, mPaint);
        return result;
    }



    /**
     * Maps the stored "page" choice 1, 2 or 3 to a fixed length. 0, a missing key or any other
     * value returns 0.
     */
    private double setDsPageHeight(){
        int ch = sp.getInt("page", 0);
        if(ch==1){
            return 11.023622;
        }else if(ch==2){
            return 5.511811;
        }else if(ch==3){
            return 3.6653543;
        }else if(ch==0){
            return 0;
        }
        return 0;
    }

    private void connetBle() {
        if (!MAC.equals(null) && !MAC.equals("")) {
            Utils.mLogError("==-->Printer001   conn  3");
            Utils.mLogError("==-->binder==null " + (binder == null));
            // binder is static and must be set before this runs; the log line above reports
            // whether it is null.
            binder.connectBtPort(MAC, new UiExecute() {
                @Override
                public void onsucess() {
                    ISCONNECT = true;
                    Utils.mLogError("==-->print001连接成功");
                    isConnectAfterDisconnect = true;
                    // time and timerTask start as null, so the catch also covers a connection that
                    // succeeds before any timer was created.
                    try {
                        time.cancel();
                        timerTask.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    binder.readBuffer();
                    Message msg = new Message();
                    msg.what = 1;
                    // Calls handleMessage directly, so it runs at once on the callback's thread
                    // instead of through the message queue; case 1 has no action.
                    smallXprinterhandler.handleMessage(msg);
                }

                @Override
                public void onfailed() {
                    // On failure both flags are cleared and TimerConnect takes over.
                    ISCONNECT = false;
                    isConnectAfterDisconnect = false;
                    TimerConnect();
                }
            });
        }
    }

    public void setBluetooth() {
        smallXprinterBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // If Bluetooth is off, the device list is not shown here; request code 1 marks the result
        // of the enable prompt.
        if (!smallXprinterBluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 1);
        } else {
            showblueboothlist();
        }
    }


    private void showblueboothlist(){
        Utils.mLogError("==-->Printer001   conn  1");

        //未在搜索时开始搜索蓝牙设备
        if (!smallXprinterBluetoothAdapter.isDiscovering()) {
            smallXprinterBluetoothAdapter.startDiscovery();
        }

        adapter1 =new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,deviceList_bonded);
        adapter2 =new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,deviceList_found);
        if (myDevice != null) {
            try {
                unregisterReceiver(myDevice);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        myDevice = new DeviceReceiver(deviceList_found,adapter2,lv2);
        //动态广播过滤器--找到设备
        IntentFilter filter1 = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        //动态广播过滤器--搜索完成
        IntentFilter filter2 = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        //注册动态广播
        this.registerReceiver(myDevice, filter1);
        // The same receiver handles both device-found and discovery-finished broadcasts.
        this.registerReceiver(myDevice, filter2);

        this.registerReceiver(mReceiver460b, makeFilters());

        findAvalibleDevice();

    }

    private IntentFilter makeFilters() {

        IntentFilter filters = new IntentFilter();
        filters.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
        filters.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        filters.addAction("android.bluetooth.device.action.ACL_CONNECTED");
        filters.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        filters.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        filters.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");

        // Priority only affects ordered broadcasts; 1000 is the top of the range apps may use.
        filters.setPriority(1000);

        return filters;
    }

    /*
     * 专门用来放一些适配器连接类型的方法，
     */

    /***
     * 查找可用蓝牙打印设备  BluetoothDevice
     */
    private void findAvalibleDevice() {
        Set<BluetoothDevice> devices_bonded = smallXprinterBluetoothAdapter.getBondedDevices();//获取已配对设备
        // Clearing first stops repeated calls from duplicating entries.
        deviceList_bonded.clear();//clear用于移除列表中的所有数据
        //蓝牙适配器不为空  且 正在搜索设备  （意思是说这手机支持蓝牙功能并且在开始或已开始设备搜索进程）
        if (smallXprinterBluetoothAdapter != null && smallXprinterBluetoothAdapter.isDiscovering()) {
            adapter1.notifyDataSetChanged();//ListView刷新
        }
        if (devices_bonded.size() > 0) {//如果已配对设备不为空
            for (BluetoothDevice device : devices_bonded) {
                // Each entry is the name, a newline, then the address. A device without a name
                // shows as "null" before its address.
                deviceList_bonded.add(device.getName() + "\n" + device.getAddress());//赋值给已配对设备的列表
                adapter1.notifyDataSetChanged();//ListView刷新
            }
        } else {
            // With no bonded devices the list still gets one text entry, so it never ends this
            // method empty.
            deviceList_bonded.add("No can be matched to use bluetooth");
            adapter1.notifyDataSetChanged();//ListView刷新
        }
        // A connection is attempted even when no bonded device was found.
        XprinterConnect();
    }
    /**
     * 根据 printCode 连接对应的打印机，3 为 xp460b
     */
    private void XprinterConnect() {
        // Only 2 and 3 start a connection. The default 1 and any other value do nothing.
        if (printCode == 2) {
            Utils.mLogError("==-->Printer001   conn  2");
            connetBle();
        } else if (printCode == 3) {
            Utils.mLogError("==-->Xp460b   conn  xp460b_ble");
            xp460b_ble();
        }
    }
    /**
     * @方法名 smallXprinter
     * @描述 小票打印机 打印小票数据的处理
     */
    public void smallXprinter(PrinterBean printerBean) {
        //写入数据
        binder.writeDataByYouself(
                //第一个参数   回调接口  成功  失败
                new UiExecute() {
                    //发送数据成功
                    @Override
                    public void onsucess() {
                        // ISCONNECT only becomes true here, after a successful send. A failed send
                        // leaves it unchanged, and nothing in this class sets it back to false.
                        MainActivity.ISCONNECT = true;
                        // Both callbacks post the dialog close to the UI thread, so the dialog is
                        // dismissed whether the send succeeds or fails.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mPDialog.closeDialog();
                            }
                        });
                    }

                    //发送数据失败
                    @Override
                    public void onfailed() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mPDialog.closeDialog();
                            }
                        });
                    }
                },
                //第二个参数   第一个参数的接口要实现方法
                new ProcessData() {
                    //通过按要求封装要发送的数据就可发送实现打印功能
                    @Override
                    public List<byte[]> processDataBeforeSend() {
                        List<byte[]> list = null;
                        String pageWidth = Utils.SystemIsOpen(mContext, "pageWidth");
                        // Only "80mm" and "58mm" get past this check. Any other value, including
                        // an empty one, shows a toast and returns null before the switchPrint
                        // branches run.
                        if (!pageWidth.equals("80mm")) {
                            if (!pageWidth.equals("58mm")) {
                                runOnUiThread(() -> {
                                    ToastUtil.showToastShort(mContext, "当前打印机纸张类型不符");
                                });
                                return null;
                            }
                        }
                        //新旧版本适配
                        if (switchPrint == 0) {//普通打印切刀
                            if (!TextUtils.isEmpty(pageWidth)) {
                                if (pageWidth.equals("58mm")) {
                                    list = xinyeBlackQieDao58(printerBean);
                                } else if (pageWidth.equals("80mm")) {
                                    list = xinyeBlackQieDao(printerBean);
                                } else {
                                    runOnUiThread(() -> {
                                        ToastUtil.showToastShort(mContext, "纸张尺寸不对");
                                    });
                                    return null;
                                }
                            } else {
                                list = xinyeBlackQieDao(printerBean);
                            }

                        } else if (switchPrint == 1) {//快排打印切刀
                            if (!TextUtils.isEmpty(pageWidth)) {
                                if (pageWidth.equals("58mm")) {
                                    list = xinyeBlackQieDaoAdjustment58();
                                } else if (pageWidth.equals("80mm")) {
                                    list = xinyeBlackQieDaoAdjustment();
                                }
                            } else {
                                list = xinyeBlackQieDaoAdjustment();
                            }
                        } else if (switchPrint == 2) {//对账打印
                            if (!TextUtils.isEmpty(pageWidth)) {
                                if (pageWidth.equals("58mm")) {
                                    list = xinyeBlackQieDaoRecord58(printRecord);
                                } else if (pageWidth.equals("80mm")) {
                                    list = xinyeBlackQieDaoRecord(printRecord);
                                }
                            } else {
                                list = xinyeBlackQieDaoRecord(printRecord);
                            }
                        }
                        // A switchPrint other than 0, 1 or 2 leaves list null.
                        return list;
                    }
                }
        );
    }
    /**
     * @方法名 smallXprinterBar
     * @描述 打印条码 打印小票数据的处理
     */
    public void smallXprinterBar(PrintBarBean printBarBean) {
        binder.writeDataByYouself(
                //第一个参数   回调接口  成功  失败
                new UiExecute() {
                    //发送数据成功
                    @Override
                    public void onsucess() {
                        MainActivity.ISCONNECT = true;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mPDialog.closeDialog();
                            }
                        });
                    }

                    //发送数据失败
                    @Override
                    public void onfailed() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                mPDialog.closeDialog();
                            }
                        });
                    }
                },
                //第二个参数   第一个参数的接口要实现方法
                new ProcessData() {
                    //通过按要求封装要发送的数据就可发送实现打印功能
                    @Override
                    public List<byte[]> processDataBeforeSend() {
                        // This returns null when no label size has been set.
                        List<byte[]> list = xinyeBlackQieDaoBarcode(printBarBean);
                        return list;
                    }
                }
        );
    }
    /***
     * 图片缩放到指定宽高
     * @param bitmap 源图片
     * @param newWidth 新宽
     * @param newHeight 新高
     * @return
     */
    public static Bitmap imageScale(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Float division keeps fractional ratios; scaling 400x300 to 384x240 gives 0.96 and 0.8.
        // Width and height scale independently, so the aspect ratio changes unless both ratios are
        // equal.
        float scaleWidth = ((float) newWidth / width);
        float scaleHeight = ((float) newHeight / height);// 长和宽放大缩小的比例
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // Passing filter as true smooths the resize. The source is not recycled here, so the
        // caller still owns it.
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return resizeBmp;
    }
    /**
     * 打印二维码
     */
    private List<byte[]> xinyeBlackQieDaoQRCode() {
        List<byte[]> list = new ArrayList<>();
        //设置编码格式
        DataForSendToPrinterTSC.setCharsetName("gbk");
        operation:{
            //设置标签尺寸，按照实际尺寸设置
            list.add(DataForSendToPrinterTSC.sizeBymm(50, 30));//标签大小
            //设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
            list.add(DataForSendToPrinterTSC.gapBymm(2, 0));
            //清除缓存
            list.add(DataForSendToPrinterTSC.cls());
            //设置打印方向
            list.add(DataForSendToPrinterTSC.direction(0));
            //二维码
            list.add(DataForSendToPrinterTSC.qrCode(100, 40, "L", 8, "A", 0, "M2", "S7", "abcdef"));
            //      打印数量
            list.add(DataForSendToPrinterTSC.print(1));
        }
        return list;
    }

    /*************** xprinter ***********************/
    /**
     * 忻业佳瑞/xp885K整体  方法名：xinyeBlackQieDaoBarcode
     * 简介：V2条码打印整体
     */
    private List<byte[]> xinyeBlackQieDaoBarcode(PrintBarBean printBarBean) {
        // Commands take effect in list order: size and gap come before the buffer is cleared,
        // drawing comes after the clear, and print comes last. Moving print earlier would output
        // an empty or partial label.
        List<byte[]> list = new ArrayList<>();
        //设置编码格式
        DataForSendToPrinterTSC.setCharsetName("gbk");
        operation:{
            //设置标签尺寸，按照实际尺寸设置
            String barWidthAndHeight = (String) sp.getString("barWidthAndHeight", "");
            if(!TextUtils.isEmpty(barWidthAndHeight)) {
                //按,分割
                String[] split = barWidthAndHeight.split(",");
                double barWidth = Double.parseDouble(split[0]);
                double barHeight = Double.parseDouble(split[1]);
                // Only 50x30 and 40x30 get any text. Any other size still sends size, gap, clear,
                // direction and print, which produces a blank label of that size.
                list.add(DataForSendToPrinterTSC.sizeBymm(barWidth, barHeight));//标签大小
                //设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
                list.add(DataForSendToPrinterTSC.gapBymm(2, 0));
                //清除缓存
                list.add(DataForSendToPrinterTSC.cls());
                //设置打印方向
                list.add(DataForSendToPrinterTSC.direction(0));
                //打印位置，x与y坐标，基点为左上角
                // 只处理 50x30 和 40x30 两种标签
                if(barWidth==50&&barHeight==30){
                    // Positions are in printer dots from the top-left corner. On a 50x30 label the
                    // name sits at y = 10, the code at 38 and the bars at 75. The digits go at 180
                    // and the price line at 210. With xinye_adapter 2 every x becomes 110.
                    int distLeft = 80;
                    int distTop = 10;
                    //Xprinter 左边距加大
                    if (xinye_adapter == 2){
                        distLeft += 30;
                    }
                    // 此处判断的是打印商品的自定义名称，还是后台获取到的名称
                    if(!TextUtils.isEmpty(printBarBean.goodsname)){
                        list.add(DataForSendToPrinterTSC.text(distLeft, distTop, "TSS24.BF2", 0, 1, 1, (""+printBarBean.goodsname)));
                    }else if(!TextUtils.isEmpty(printBarBean.goodname)){
                        list.add(DataForSendToPrinterTSC.text(distLeft, distTop, "TSS24.BF2", 0, 1, 1, (""+printBarBean.goodname)));
                    }else{
                        list.add(DataForSendToPrinterTSC.text(distLeft, distTop, "TSS24.BF2", 0, 1, 1, (""+"")));
                    }
                    //打印商品编码/条码
                    list.add(DataForSendToPrinterTSC.text(distLeft, distTop+28, "TSS24.BF2", 0, 1, 1, (""+printBarBean.goodscode)));
                    //条形码
                    String num = printBarBean.barcode;
                    int distBarLeft =  distLeft;
                    int distBarTop =  distTop+65;
                    // The digits under the bars come from the separate text command below. That
                    // command sits 105 dots under the bar top, just past the 100-dot bar height.
                    list.add(DataForSendToPrinterTSC.barCode(distBarLeft, distBarTop, "128", 100, 0, 0, 2, 2, num));
                    // 条形码数字
                    list.add(DataForSendToPrinterTSC.text(distBarLeft, distBarTop+105, "2", 0, 1, 1, printBarBean.barcode));
                    // 规格尺寸
                    list.add(DataForSendToPrinterTSC.text(distLeft, distTop+200, "TSS24.BF2", 0, 1, 1,String.format("售价：%s元 %s_%s", printBarBean.lprice,printBarBean.color,printBarBean.size)));
                }else if(barWidth==40&&barHeight==30){//40X30
                    //此处判断的是打印商品的自定义名称，还是后台获取到的名称
                    if(!TextUtils.isEmpty(printBarBean.goodsname)){
                        list.add(DataForSendToPrinterTSC.text(20, 10, "TSS24.BF2", 0, 1, 1, (""+printBarBean.goodsname)));
                    }else if(!TextUtils.isEmpty(printBarBean.goodname)){
                        list.add(DataForSendToPrinterTSC.text(20, 10, "TSS24.BF2", 0, 1, 1, (""+printBarBean.goodname)));
                    }else{
                        list.add(DataForSendToPrinterTSC.text(20, 10, "TSS24.BF2", 0, 1, 1, (""+"")));
                    }
                    //打印商品编码/条码
                    list.add(DataForSendToPrinterTSC.text(30, 38, "TSS24.BF2", 0, 1, 1, (""+printBarBean.goodscode)));
                    //条形码
                    int num = (int) ((50-barWidth)*4);
                    list.add(DataForSendToPrinterTSC.barCode(70- num, 75, "128", 100, 0, 0, 2, 2, printBarBean.barcode));
                    // 条形码数字
                    list.add(DataForSendToPrinterTSC.text(100- num, 180, "2", 0, 1, 1, printBarBean.barcode));
                    //规格尺寸
                    list.add(DataForSendToPrinterTSC.text(30, 210, "TSS24.BF2", 0, 1, 1,String.format("售价：%s元 %s_%s", printBarBean.lprice,printBarBean.color,printBarBean.size)));
                }
                //      打印数量
                list.add(DataForSendToPrinterTSC.print(1));
            }else{
                Utils.mLogError("==-->尚未选择标签size");
                ToastUtil.showToastShortBottom(mContext,"尚未选择标签,请到设置中选择标签宽高");
                return null;
            }

        }
        return list;
    }

    /**
     * xinyeBlackQieDaoRecord58  适用于58mm的小票
     *
     * @param record
     * @return
     */
    private List<byte[]> xinyeBlackQieDaoRecord58(PrintRecord record) {
        List<byte[]> list = new ArrayList<>();
        list.add(DataForSendToPrinterPos58.initializePrinter());
        // title must be non-null, because it is compared with equals when choosing the payment
        // label further down.
        String title = record.title;
        //第一行 title
        operation:
        {
            //居中对齐
            list.add(DataForSendToPrinterPos80.selectAlignment(1));
            //放大字号
            list.add(DataForSendToPrinterPos80.selectCharacterSize(1));
            // When a shop name is present, it is joined directly in front of the title with no
            // separator.
            if (!TextUtils.isEmpty(record.getShop())) {
                list.add(StringUtils.strTobytes(record.getShop() + title));
            } else {
                list.add(StringUtils.strTobytes(title));
            }
            //打印并换行
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        //第二行 客户
        operation:
        {
            // Re-initialising before each line drops the centring and enlarged size set for the
            // title, so every following line prints at normal size from the left.
            list.add(DataForSendToPrinterPos80.initializePrinter());
            //左对齐
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            //单倍
            list.add(StringUtils.strTobytes("客户：" + record.getCustomer()));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        //第三行 制单人
        operation:
        {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            //左对齐
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            //单倍
            list.add(StringUtils.strTobytes("制单人：" + record.getAdmin()));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        //第四行 单号
        operation:
        {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            //左对齐
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            //单倍
            list.add(StringUtils.strTobytes("单号：" + record.getNumers()));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        //第五行 日期
        operation:
        {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            //左对齐
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            //单倍
            list.add(StringUtils.strTobytes("业务日期：" + record.getTableDate()));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        //第六行 - - - - - - - - - - - - - - -
        operation:
        {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            //左对齐
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            //单倍
            list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - -"));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        //第七行 总欠款
        operation:
        {
            // setAbsolutePrintPosition takes the low and high bytes of a dot offset, so (248, 0)
            // starts the amount at 248 + 0 × 256 = 248 dots from the left margin, while (1, 0)
            // starts the label at dot 1.
            list.add(DataForSendToPrinterPos80.initializePrinter());
            //左对齐
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            //单倍
            list.add(StringUtils.strTobytes("总欠款："));
            //右对齐
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(248, 0));
            //单倍
            list.add(StringUtils.strTobytes("" + record.getDebt()));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        //第八行 - - - - - - - - - - - - - - -
        operation:
        {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            //左对齐
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            //单倍
            list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - -"));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        //第九行 本次收款
        operation:
        {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            //左对齐
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            //单倍
            if (title.equals("客户结账单")) {
                list.add(StringUtils.strTobytes("本次收款："));
            } else {
                list.add(StringUtils.strTobytes("本次付款："));
            }
            //右对齐
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(248, 0));
            //单倍
            list.add(StringUtils.strTobytes("" + record.getCollectMoney()));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        //第十行 - - - - - - - - - - - - - - -
        operation:
        {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            //左对齐
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            //单倍
            list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - -"));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        //第十一行 尚欠款
        operation:
        {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            //左对齐
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            //单倍
            list.add(StringUtils.strTobytes("尚欠款："));
            //右对齐
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(248, 0));
            //单倍
            list.add(StringUtils.strTobytes("" + record.getUndebt()));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        //第十二行 - - - - - - - - - - - - - - -
        operation:
        {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            //左对齐
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            //单倍
            list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - -"));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        //第十三行 打印时间
        operation:
        {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            //左对齐
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            //单倍
            list.add(StringUtils.strTobytes("打印时间：" + Utils.getTime()));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        //第十四行 店铺名称
        operation:
        {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            //左对齐
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            //单倍
            list.add(StringUtils.strTobytes("店铺名称：" + record.getShop()));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        //第十五行 联系方式
        operation:
        {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            //左对齐
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            //单倍
            list.add(StringUtils.strTobytes("联系方式：" + record.getPhone()));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        //第十六行 联系地址
        operation:
        {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            //左对齐
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            //单倍
            list.add(StringUtils.strTobytes("联系地址：" + record.getAddress()));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        //第十七行 底部说明
        operation:
        {
            // Every occurrence of "进销存" is removed from the bottom text. An empty or null
            // bottomDetail skips the whole line, including its initialise.
            if (!TextUtils.isEmpty(record.bottomDetail)) {
                list.add(DataForSendToPrinterPos80.initializePrinter());
                //左对齐
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
                //单倍
                list.add(StringUtils.strTobytes(record.bottomDetail.replace("进销存", "")));
                list.add(DataForSendToPrinterPos58.printAndFeedLine());
            }
        }
        //第十八行 换行
        operation:
        {
            //换行
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
            //换行
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
            //换行
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        //第十九行 切刀
        operation:
        {
            //切刀
            list.add(DataForSendToPrinterPos80.selectCutPagerModerAndCutPager(66, 1));
        }
        // The list starts with a printer initialise and ends with three blank feeds and a mode-66
        // cut, which in ESC/POS feeds by the second argument before cutting. This leaves each
        // receipt separated from the next.
        return list;
    }

    //新页信-黑标切刀走纸
    private List<byte[]> xinyeBlackQieDaoRecord(PrintRecord allocation) {
        // Builds the settlement slip as a list of command and text byte arrays, to be sent in list
        // order. Each body line follows the same pattern: reset, set position, write text, print
        // and feed.
        List<byte[]> data = new ArrayList<>();
        //////////////打印设置
        data.add(DataForSendToPrinterPos58.initializePrinter());
        String title = allocation.title;
        data.add(DataForSendToPrinterPos80.selectAlignment(1));//居中
        data.add(DataForSendToPrinterPos80.selectCharacterSize(1));
        // With no shop, the title prints alone. Otherwise the shop name is joined directly in
        // front of it with no separator.
        if (!TextUtils.isEmpty(allocation.getShop())) {
            data.add(StringUtils.strTobytes(allocation.getShop() + title));
        } else {
            data.add(StringUtils.strTobytes(title));
        }
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        // Re-initialising after each line clears the centred alignment and character size set for
        // the title. Each following line therefore starts from default left-aligned text.
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        data.add(StringUtils.strTobytes("客户：" + allocation.getCustomer()));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        data.add(StringUtils.strTobytes("制单人：" + allocation.getAdmin()));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        data.add(StringUtils.strTobytes("单号：" + allocation.getNumers()));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        data.add(StringUtils.strTobytes("业务日期：" + allocation.getTableDate()));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        // The divider is a fixed string, so its printed width does not follow the paper width.
        data.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - " + " "));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        data.add(StringUtils.strTobytes("总欠款："));
        // The two arguments are the low and high bytes of a dot position, so (40, 1) means 40 + 1
        // × 256 = 296 dots from the left margin. The amount therefore prints at 296 dots while its
        // label starts at 1.
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(40, 1));//第二列
        data.add(StringUtils.strTobytes("RMB " + allocation.getDebt()));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        data.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - " + " "));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        // Only the exact title "客户结账单" prints a receipt label. Any other title prints the payment
        // label. title must be non-null here or equals throws.
        if (title.equals("客户结账单")) {
            data.add(StringUtils.strTobytes("本次收款："));
        } else {
            data.add(StringUtils.strTobytes("本次付款："));
        }
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(40, 1));//第二列
        data.add(StringUtils.strTobytes("RMB " + allocation.getCollectMoney()));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        data.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - " + " "));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        data.add(StringUtils.strTobytes("尚欠款："));
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(40, 1));//第二列
        data.add(StringUtils.strTobytes("RMB " + allocation.getUndebt()));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        data.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - " + " "));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        data.add(StringUtils.strTobytes("打印时间：" + Utils.getTime()));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        data.add(StringUtils.strTobytes("店铺名称：" + allocation.getShop()));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        data.add(StringUtils.strTobytes("联系方式：" + allocation.getPhone()));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        data.add(StringUtils.strTobytes("联系地址：" + allocation.getAddress()));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        // The bottom detail line is optional. Any "进销存" text inside it is removed before printing.
        if (!TextUtils.isEmpty(allocation.bottomDetail)) {
            data.add(DataForSendToPrinterPos80.initializePrinter());
            data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
            data.add(StringUtils.strTobytes(allocation.bottomDetail.replace("进销存", "")));
            data.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        ///////////////////走纸
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos58.printAndFeedLine());

        ///////////////////切刀
        data.add(DataForSendToPrinterPos80.selectCutPagerModerAndCutPager(66, 1));
        return data;
    }





    /**
     * Builds the transfer slip from the printAllocation field rather than a parameter. The field
     * must be set first, or reading its title throws.
     */
    private List<byte[]> xinyeBlackQieDaoAdjustment58() {
        List<byte[]> data = new ArrayList<>();
        //////////////打印设置
        data.add(DataForSendToPrinterPos58.initializePrinter());
        String title = printAllocation.title;
        if (TextUtils.isEmpty(title)) {

        }
        data.add(DataForSendToPrinterPos80.selectAlignment(1));//居中
        data.add(DataForSendToPrinterPos80.selectCharacterSize(1));
        if (!TextUtils.isEmpty(printAllocation.shopName)) {
            data.add(StringUtils.strTobytes(printAllocation.shopName + title));
        } else {
            data.add(StringUtils.strTobytes(title));
        }
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        data.add(StringUtils.strTobytes("单号：" + printAllocation.allotCode));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        data.add(StringUtils.strTobytes("制单员：" + printAllocation.alloPeople));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        data.add(StringUtils.strTobytes("业务日期：" + printAllocation.alloteTime));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        //按单据类型区分调出、调入店铺
        if (title.equals("商品调入单")) {
            data.add(DataForSendToPrinterPos80.initializePrinter());
            data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
            data.add(StringUtils.strTobytes("调出店铺：" + printAllocation.alloteShop));
            data.add(DataForSendToPrinterPos58.printAndFeedLine());
            data.add(DataForSendToPrinterPos80.initializePrinter());
            data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
            data.add(StringUtils.strTobytes("调入店铺：" + printAllocation.shopName));
            data.add(DataForSendToPrinterPos58.printAndFeedLine());
        } else {
            data.add(DataForSendToPrinterPos80.initializePrinter());
            data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
            data.add(StringUtils.strTobytes("调出店铺：" + printAllocation.shopName));
            data.add(DataForSendToPrinterPos58.printAndFeedLine());
            data.add(DataForSendToPrinterPos80.initializePrinter());
            data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
            data.add(StringUtils.strTobytes("调入店铺：" + printAllocation.alloteShop));
            data.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        // This divider is shorter than the one on the settlement slip, and all item separators
        // reuse this same length.
        data.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - -"));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos58.initializePrinter());
        data.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(1, 0));//左对齐
        // Header columns start at 1, 64, 152, 248 and 320 dots. The item rows below use the same
        // positions so values line up under their headings.
        data.add(StringUtils.strTobytes("商品" + " "));
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(64, 0));//第二列
        data.add(StringUtils.strTobytes("货号"));
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(152, 0));//第三列
        data.add(StringUtils.strTobytes("规格"));
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(248, 0));//第四列
        data.add(StringUtils.strTobytes("颜色"));
        // (64, 1) is 64 + 256 = 320 dots, further right than the fourth column at 248.
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(64, 1));//第五列
        data.add(StringUtils.strTobytes("数量"));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        data.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - -"));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        //////////////遍历
        for (int i = 0; i < printAllocation.pGoodsItems.size(); i++) {
            PGoodsItem pGoodsItem = printAllocation.pGoodsItems.get(i);
            String itemName = pGoodsItem.goodsName;
            String itemCode = pGoodsItem.goodsCode;
            // Name and code are cut into pieces, and each piece goes on its own row within its
            // column.
            String[] itemNames = SubByteString.getSubedStrings(itemName, 2);//商品名称
            String[] itemCode_t = SubByteString.getSubedStrings(itemCode, 4);//商品货号
            List<GoodItemNameAndCode> goodItemNameAndCodes = new ArrayList<>();
            // Name and code pieces are paired by index, giving as many rows as the longer array
            // has. Rows where the shorter array has run out keep that field unassigned.
            if (itemNames.length >= itemCode_t.length) {
                for (int n = 0; n < itemNames.length; n++) {
                    GoodItemNameAndCode goodItemNameAndCode = new GoodItemNameAndCode();
                    goodItemNameAndCode.itemName = itemNames[n];
                    // When the code has fewer pieces than the name, this index runs past the end
                    // of the array. The exception is caught and logged, and the row is still added
                    // with only its name piece.
                    try {
                        goodItemNameAndCode.itemCode = itemCode_t[n];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    goodItemNameAndCodes.add(goodItemNameAndCode);
                }
            } else {
                for (int n = 0; n < itemCode_t.length; n++) {
                    GoodItemNameAndCode goodItemNameAndCode = new GoodItemNameAndCode();
                    // Here n stays below itemCode_t.length, so only the name access below can go
                    // out of range.
                    try {
                        goodItemNameAndCode.itemCode = itemCode_t[n];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        goodItemNameAndCode.itemName = itemNames[n];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    goodItemNameAndCodes.add(goodItemNameAndCode);
                }
            }
            for (int h = 0; h < goodItemNameAndCodes.size(); h++) {
                // Every name and code pair is logged at error level before printing.
                Utils.mLogError("==-->0000000000000000000000 " + goodItemNameAndCodes.get(h).itemName + "  " + goodItemNameAndCodes.get(h).itemCode);
            }
            // When an item splits into several rows, only the first row carries size, colour and
            // quantity. Later rows print just the remaining name and code pieces under the first
            // two columns.
            if (goodItemNameAndCodes.size() > 1) {
                for (int j = 0; j < goodItemNameAndCodes.size(); j++) {
                    GoodItemNameAndCode goodItemNameAndCode = goodItemNameAndCodes.get(j);
                    if (j == 0) {
                        data.add(DataForSendToPrinterPos58.initializePrinter());
                        data.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(1, 0));//左对齐
                        if (!TextUtils.isEmpty(goodItemNameAndCode.itemName)) {
                            // The literal text "null" prints as blank, the same as a null or empty
                            // piece.
                            if (!goodItemNameAndCode.itemName.equals("null")) {
                                data.add(StringUtils.strTobytes("" + goodItemNameAndCode.itemName));
                            } else {
                                data.add(StringUtils.strTobytes(""));
                            }
                        } else {
                            data.add(StringUtils.strTobytes(""));
                        }
                        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(64, 0));//第二列
                        if (!TextUtils.isEmpty(goodItemNameAndCode.itemCode)) {
                            if (!goodItemNameAndCode.itemCode.equals("null")) {
                                data.add(StringUtils.strTobytes("" + goodItemNameAndCode.itemCode));
                            } else {
                                data.add(StringUtils.strTobytes(""));
                            }
                        } else {
                            data.add(StringUtils.strTobytes(""));
                        }
                        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(152, 0));//第三列
                        data.add(StringUtils.strTobytes(pGoodsItem.goodsSize));
                        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(248, 0));//第四列
                        data.add(StringUtils.strTobytes("" + pGoodsItem.goodsColor));
                        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(64, 1));//第五列
                        data.add(StringUtils.strTobytes("" + pGoodsItem.goodsQuantity));
                        data.add(DataForSendToPrinterPos58.printAndFeedLine());
                    } else {
                        data.add(DataForSendToPrinterPos58.initializePrinter());
                        data.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(1, 0));//左对齐
                        if (!TextUtils.isEmpty(goodItemNameAndCode.itemName)) {
                            if (!goodItemNameAndCode.itemName.equals("null")) {
                                data.add(StringUtils.strTobytes("" + goodItemNameAndCode.itemName));
                            } else {
                                data.add(StringUtils.strTobytes(""));
                            }
                        } else {
                            data.add(StringUtils.strTobytes(""));
                        }
                        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(64, 0));//第二列
                        if (!TextUtils.isEmpty(goodItemNameAndCode.itemCode)) {
                            if (!goodItemNameAndCode.itemCode.equals("null")) {
                                data.add(StringUtils.strTobytes("" + goodItemNameAndCode.itemCode));
                            } else {
                                data.add(StringUtils.strTobytes(""));
                            }
                        } else {
                            data.add(StringUtils.strTobytes(""));
                        }
                        data.add(DataForSendToPrinterPos58.printAndFeedLine());
                    }
                    // Exactly one divider closes each item, after its last row, however many rows
                    // it took.
                    if (j == goodItemNameAndCodes.size() - 1) {
                        data.add(DataForSendToPrinterPos80.initializePrinter());
                        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
                        data.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - -"));
                        data.add(DataForSendToPrinterPos58.printAndFeedLine());
                    }
                }
            } else {
                // With a single row, the whole unsplit goodsName and goodsCode are printed, and
                // the "null" text check of the multi-row path is not applied.
                data.add(DataForSendToPrinterPos58.initializePrinter());
                data.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(1, 0));//左对齐
                data.add(StringUtils.strTobytes(pGoodsItem.goodsName));
                data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(64, 0));//第二列
                data.add(StringUtils.strTobytes("" + pGoodsItem.goodsCode));
                data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(152, 0));//第三列
                data.add(StringUtils.strTobytes(pGoodsItem.goodsSize));
                data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(248, 0));//第四列
                data.add(StringUtils.strTobytes("" + pGoodsItem.goodsColor));
                data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(64, 1));//第五列
                data.add(StringUtils.strTobytes("" + pGoodsItem.goodsQuantity));
                data.add(DataForSendToPrinterPos58.printAndFeedLine());
                data.add(DataForSendToPrinterPos80.initializePrinter());
                data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
                data.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - -"));
                data.add(DataForSendToPrinterPos58.printAndFeedLine());
            }
        }
        //合计
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(200, 0));
        data.add(StringUtils.strTobytes("调拨合计：" + printAllocation.adjustmentNum));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        data.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - -"));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        data.add(StringUtils.strTobytes("打印时间：" + Utils.getTime()));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        data.add(StringUtils.strTobytes("店铺名称：" + printAllocation.shopName));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        data.add(StringUtils.strTobytes("联系方式：" + printAllocation.phone));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        data.add(StringUtils.strTobytes("联系地址：" + printAllocation.address));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        // The extra line is optional. Any "进销存" text in it is removed before printing.
        if (!TextUtils.isEmpty(printAllocation.addTel)) {
            data.add(DataForSendToPrinterPos80.initializePrinter());
            data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
            data.add(StringUtils.strTobytes(printAllocation.addTel.replace("进销存", "")));
            data.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        // The transfer slip feeds six blank lines before the cut, against three on the settlement
        // slip.
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        /////////////////切刀
        data.add(DataForSendToPrinterPos80.selectCutPagerModerAndCutPager(66, 1));
        return data;
    }

    /*
     * Holds the transfer slip data and turns it into printer commands.
     */

    // 信也的黑切刀打印 -- 调拨单
    private List<byte[]> xinyeBlackQieDaoAdjustment() {

        // This builds the full command sequence for one transfer slip as an ordered list of byte
        // arrays. Nothing is sent here, and list order is print order.
        List<byte[]> list = new ArrayList<>();
        // 初始化打印机
        list.add(DataForSendToPrinterPos58.initializePrinter());
        // printAllocation starts null and is read here without a check, so it must be assigned
        // before this method runs.
        String title = printAllocation.title;
        if (TextUtils.isEmpty(title)) {
            title = "下拨单";
        }
        if (!TextUtils.isEmpty(title)) {
            // Only the title's own length picks the offset; a shop name prepended below is not
            // counted. Lengths 1, 2 and 4 set no absolute position and rely on the centre
            // alignment alone. The default title has 3 characters and takes the 40 offset.
            if (title.length() == 3) {
                // 设置标题 距离左边的绝对位置
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(40, 0));
            } else if (title.length() == 5) {
                // 设置标题 距离左边的绝对位置
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(248, 0));
            } else if (title.length() >= 6) {
                // 设置标题 距离左边的绝对位置
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(232, 0));
            }
        }
        // 居中打印 标题
        list.add(DataForSendToPrinterPos80.selectAlignment(1));
        // 标题字号放大
        list.add(DataForSendToPrinterPos80.selectCharacterSize(1));
        if (!TextUtils.isEmpty(printAllocation.shopName)) {
            // The shop name and title are joined with no separator.
            list.add(StringUtils.strTobytes(printAllocation.shopName + title));
        } else {
            list.add(StringUtils.strTobytes(title));
        }

        // 换行
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        // 初始化打印机
        list.add(DataForSendToPrinterPos80.initializePrinter());
        // 设置打印的起始位置
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        // Each field begins with a printer reset, which clears the centring and enlarged size set
        // for the title. Without it, every later line would print large and centred.
        String code = printAllocation.allotCode;
        list.add(StringUtils.strTobytes("单号：" + code));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        // 初始化打印机
        list.add(DataForSendToPrinterPos80.initializePrinter());
        // 设置打印的起始位置
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        String businessName = printAllocation.alloPeople;
        list.add(StringUtils.strTobytes("制单员：" + businessName));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        // 初始化打印机
        list.add(DataForSendToPrinterPos80.initializePrinter());
        // 设置打印的起始位置
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        String businessDay = printAllocation.alloteTime;
        list.add(StringUtils.strTobytes("业务日期：" + businessDay));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        // 调出店铺 / 调入店铺，商品调入单时两者对调
        if (title.equals("商品调入单")) {
            // 初始化打印机
            list.add(DataForSendToPrinterPos80.initializePrinter());
            // 设置打印的起始位置
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            String name1 = printAllocation.alloteShop;
            list.add(StringUtils.strTobytes("调出店铺：" + name1));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());

            // 调入店铺
            // 初始化打印机
            list.add(DataForSendToPrinterPos80.initializePrinter());
            // 设置打印的起始位置
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            String name12 = printAllocation.shopName;
            list.add(StringUtils.strTobytes("调入店铺：" + name12));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        } else {
            // 初始化打印机
            list.add(DataForSendToPrinterPos80.initializePrinter());
            // 设置打印的起始位置
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            String name12 = printAllocation.shopName;
            list.add(StringUtils.strTobytes("调出店铺：" + name12));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());

            // 调入店铺
            // 初始化打印机
            list.add(DataForSendToPrinterPos80.initializePrinter());
            // 设置打印的起始位置
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            String name1 = printAllocation.alloteShop;
            list.add(StringUtils.strTobytes("调入店铺：" + name1));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }

        // 初始化打印机
        list.add(DataForSendToPrinterPos80.initializePrinter());
        // 设置打印的起始位置
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        // 初始化打印机
        list.add(DataForSendToPrinterPos58.initializePrinter());
        // 设置打印的起始位置
        list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(1, 0));
        // The header labels use the same x positions as the item rows, so both must change
        // together to keep the columns aligned.
        list.add(StringUtils.strTobytes("商品 "));

        // 商品and货号
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(136, 0));
        list.add(StringUtils.strTobytes("货号"));

        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(216, 0));
        list.add(StringUtils.strTobytes("规格"));

        // The second argument is the high byte of the position, so (40, 1) lands at 40 + 256 = 296
        // dots and (150, 1) at 406. That puts colour and quantity to the right of the size column
        // at 216, on the same printed line.
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(40, 1));
        list.add(StringUtils.strTobytes("颜色"));

        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(150, 1));
        list.add(StringUtils.strTobytes("数量"));

        // 换行
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        // 初始化打印机
        list.add(DataForSendToPrinterPos80.initializePrinter());
        // 设置打印的起始位置
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        // 商品 换行
        for (int i = 0; i < printAllocation.pGoodsItems.size(); i++) {
            // With an empty pGoodsItems list, no item rows print and the totals follow the column
            // header directly.
            PGoodsItem goodsItem = printAllocation.pGoodsItems.get(i);

            // The name and code are cut into pieces so each fits its column. Any change to the 8
            // or 4 limit must still fit before the next column start at 136 and 216.
            String[] goodsNameLine = SubByteString.getSubedStrings(goodsItem.goodsName, 8);
            String[] goodsCodeLine = SubByteString.getSubedStrings(goodsItem.goodsCode, 4);

            List<GoodItemNameAndCode> goodsNameAndCodes = new ArrayList<>();

            // 名称行数不少于货号行数
            if (goodsNameLine.length >= goodsCodeLine.length) {
                for (int k = 0; k < goodsNameLine.length; k++) {
                    GoodItemNameAndCode nameAndCode = new GoodItemNameAndCode();
                    nameAndCode.itemName = goodsNameLine[k];
                    try {
                        // Once k passes the last code piece, this index throws and the catch
                        // leaves itemCode unset. That row then prints an empty code column.
                        nameAndCode.itemCode = goodsCodeLine[k];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    goodsNameAndCodes.add(nameAndCode);
                }
            } else {
                for (int k = 0; k < goodsCodeLine.length; k++) {
                    GoodItemNameAndCode nameAndCode = new GoodItemNameAndCode();
                    try {
                        nameAndCode.itemCode = goodsCodeLine[k];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        nameAndCode.itemName = goodsNameLine[k];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    goodsNameAndCodes.add(nameAndCode);
                }
            }

            for (int k = 0; k < goodsNameAndCodes.size(); k++) {
                Utils.mLogError("==-->0000000000000000000000 " + goodsNameAndCodes.get(k).itemName + "  " + goodsNameAndCodes.get(k).itemCode);
            }

            // 商品and货号
            if (goodsNameAndCodes.size() > 1) {
                for (int k = 0; k < goodsNameAndCodes.size(); k++) {
                    GoodItemNameAndCode nameAndCode = goodsNameAndCodes.get(k);
                    // The first row of an item carries all five columns. Later rows only continue
                    // the wrapped name and code.
                    if (k == 0) {
                        // 初始化打印机
                        list.add(DataForSendToPrinterPos58.initializePrinter());
                        // 设置打印的起始位置
                        list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(1, 0));
                        // A literal "null" string is treated like an empty value, so a missing
                        // piece never prints as the word null.
                        if (!TextUtils.isEmpty(nameAndCode.itemName) && !nameAndCode.itemName.equals("null")) {
                            list.add(StringUtils.strTobytes("" + nameAndCode.itemName));
                        } else {
                            list.add(StringUtils.strTobytes(""));
                        }

                        // 商品and货号
                        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(136, 0));
                        if (!TextUtils.isEmpty(nameAndCode.itemCode) && !nameAndCode.itemCode.equals("null")) {
                            list.add(StringUtils.strTobytes("" + nameAndCode.itemCode));
                        } else {
                            list.add(StringUtils.strTobytes(""));
                        }

                        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(216, 0));
                        // Size, colour and quantity go only on the first row. Continuation rows
                        // carry just the next name and code pieces.
                        list.add(StringUtils.strTobytes(goodsItem.goodsSize));

                        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(40, 1));
                        list.add(StringUtils.strTobytes("" + goodsItem.goodsColor));

                        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(150, 1));
                        list.add(StringUtils.strTobytes("" + goodsItem.goodsQuantity));


                        // 换行
                        list.add(DataForSendToPrinterPos58.printAndFeedLine());
                    } else {
                        // 初始化打印机
                        list.add(DataForSendToPrinterPos58.initializePrinter());
                        // 设置打印的起始位置
                        list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(1, 0));
                        if (!TextUtils.isEmpty(nameAndCode.itemName) && !nameAndCode.itemName.equals("null")) {
                            list.add(StringUtils.strTobytes("" + nameAndCode.itemName));
                        } else {
                            list.add(StringUtils.strTobytes(""));
                        }

                        // 商品and货号
                        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(136, 0));
                        if (!TextUtils.isEmpty(nameAndCode.itemCode) && !nameAndCode.itemCode.equals("null")) {
                            list.add(StringUtils.strTobytes("" + nameAndCode.itemCode));
                        } else {
                            list.add(StringUtils.strTobytes(""));
                        }

                        // 换行
                        list.add(DataForSendToPrinterPos58.printAndFeedLine());
                    }

                    // 添加分割线
                    if (k == goodsNameAndCodes.size() - 1) {
                        // 初始化打印机
                        list.add(DataForSendToPrinterPos80.initializePrinter());
                        // 设置打印的起始位置
                        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
                        // The separator closes an item only after its last wrapped row, so wrapped
                        // rows stay grouped.
                        list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
                        list.add(DataForSendToPrinterPos58.printAndFeedLine());
                    }
                }
            } else {
                // 初始化打印机
                list.add(DataForSendToPrinterPos58.initializePrinter());
                // 设置打印的起始位置
                list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(1, 0));
                // This branch covers zero or one pieces. The full name and code print unsplit,
                // because nothing needed wrapping.
                list.add(StringUtils.strTobytes(goodsItem.goodsName));

                // 商品and货号
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(136, 0));
                list.add(StringUtils.strTobytes("" + goodsItem.goodsCode));

                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(216, 0));
                list.add(StringUtils.strTobytes(goodsItem.goodsSize));

                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(40, 1));
                list.add(StringUtils.strTobytes("" + goodsItem.goodsColor));

                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(150, 1));
                list.add(StringUtils.strTobytes("" + goodsItem.goodsQuantity));

                // 换行
                list.add(DataForSendToPrinterPos58.printAndFeedLine());


                // 初始化打印机
                list.add(DataForSendToPrinterPos80.initializePrinter());
                // 设置打印的起始位置
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
                list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
                list.add(DataForSendToPrinterPos58.printAndFeedLine());
            }
        }

        // 左边对齐
        list.add(DataForSendToPrinterPos80.selectAlignment(0));
        // Left alignment is set explicitly here because the preceding separator block does not
        // select an alignment.
        list.add(StringUtils.strTobytes("调拨合计：" + printAllocation.adjustmentNum));
        // 换行
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        // 初始化打印机
        list.add(DataForSendToPrinterPos80.initializePrinter());
        // 设置打印的起始位置
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        // 初始化打印机
        list.add(DataForSendToPrinterPos80.initializePrinter());
        // 设置打印的起始位置
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        String nowTime = Utils.getTime();
        list.add(StringUtils.strTobytes("打印时间：" + nowTime));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        // 设置打印的起始位置
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        // 店铺名称
        String code4 = printAllocation.shopName;
        list.add(StringUtils.strTobytes("店铺名称：" + code4));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        // 设置打印的起始位置
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        // 电话号码
        String phone = printAllocation.phone;
        list.add(StringUtils.strTobytes("联系方式：" + phone));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        // 设置打印的起始位置
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        // 地址
        String address = printAllocation.address;
        list.add(StringUtils.strTobytes("联系地址：" + address));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        // The extra contact line prints only when addTel is non-empty. The text "进销存" is removed
        // from it before printing.
        if (!TextUtils.isEmpty(printAllocation.addTel)) {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            // 设置打印的起始位置
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            String telPhone = printAllocation.addTel;
            list.add(StringUtils.strTobytes(telPhone.replace("进销存", "")));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }

        // 换行
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        // The blank lines leave a margin below the last printed line before the cut command at the
        // end.
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        //全部走完,发送切纸，
        list.add(DataForSendToPrinterPos80.selectCutPagerModerAndCutPager(66, 1));

        return list;
    }








    /**
     * Builds the printer command chunks for one receipt. List order is command order, so every
     * position command must come before the text it places, and the list ends with feeds and a
     * cut.
     */
    private List<byte[]> xinyeBlackQieDao58(PrinterBean printerBean) {
        List<byte[]> datas = new ArrayList<>();
        // ESC/POS initialize resets alignment and character size. Each block below starts with it
        // so that the centred, enlarged title settings do not carry into later lines.
        datas.add(DataForSendToPrinterPos58.initializePrinter());

        String titleStr = printerBean.title;
        // An empty title falls back to a fixed default. The name, when present, is printed in
        // front of the title.
        if (TextUtils.isEmpty(titleStr))
            titleStr = "掌大师";

        // Alignment 1 centres the title.
        datas.add(DataForSendToPrinterPos80.selectAlignment(1));
        // Size 1 doubles the height only; the width stays normal.
        datas.add(DataForSendToPrinterPos80.selectCharacterSize(1));
        if (!TextUtils.isEmpty(printerBean.name))
            datas.add(StringUtils.strTobytes(printerBean.name + titleStr));
        else
            datas.add(StringUtils.strTobytes(titleStr));

        datas.add(DataForSendToPrinterPos58.printAndFeedLine());

        //客户信息
        datas.add(DataForSendToPrinterPos58.initializePrinter());
        datas.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0, 0));
        if (TextUtils.isEmpty(printerBean.customerPhone)) {
            datas.add(StringUtils.strTobytes("客户：" + printerBean.suppliername));
        } else {
            datas.add(StringUtils.strTobytes("客户：" + printerBean.suppliername + "(" + printerBean.customerPhone + ")"));
        }

        datas.add(DataForSendToPrinterPos58.printAndFeedLine());

        //销售人信息

        String sellLabel = "";
        // Any value other than "sale" labels this line as purchaser.
        if (printerBean.sellLabel.equals("sale")) {
            sellLabel = "销售员";
        } else {
            sellLabel = "采购员";
        }


        datas.add(DataForSendToPrinterPos58.initializePrinter());
        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));

        datas.add(StringUtils.strTobytes(sellLabel + "：" + printerBean.adminName));

        datas.add(DataForSendToPrinterPos58.printAndFeedLine());

        //制单员
        datas.add(DataForSendToPrinterPos80.initializePrinter());
        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));

        datas.add(StringUtils.strTobytes("制单员：" + printerBean.makeAdmin));

        datas.add(DataForSendToPrinterPos58.printAndFeedLine());

        //单号
        datas.add(DataForSendToPrinterPos80.initializePrinter());
        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));

        datas.add(StringUtils.strTobytes("单号：" + printerBean.purchasecode));

        datas.add(DataForSendToPrinterPos58.printAndFeedLine());

        //业务日期
        datas.add(DataForSendToPrinterPos80.initializePrinter());
        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));


        datas.add(StringUtils.strTobytes("业务日期：" + printerBean.time));

        datas.add(DataForSendToPrinterPos58.printAndFeedLine());

        datas.add(DataForSendToPrinterPos80.initializePrinter());
        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));


        datas.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - "));


        datas.add(DataForSendToPrinterPos58.printAndFeedLine());


        datas.add(DataForSendToPrinterPos58.initializePrinter());
        datas.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0, 0));


        datas.add(StringUtils.strTobytes("商品"));

        // Header columns follow the print code. With both 21 and 22, a combined size/color header
        // goes at 112 dots. With only one of them, its header goes at 164. The quantity header is
        // always at 228.
        if (printerBean.getPrintCode().contains("21")
                && printerBean.getPrintCode().contains("22")) {
            datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(112, 0));
            datas.add(StringUtils.strTobytes("规格/颜色"));


        } else if (printerBean.getPrintCode().contains("21")
                ) {
            datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(164, 0));
            datas.add(StringUtils.strTobytes("规格"));


        } else if (printerBean.getPrintCode().contains("22")

                ) {

            datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(164, 0));

            datas.add(StringUtils.strTobytes("颜色"));


        }


        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(228, 0));

        datas.add(StringUtils.strTobytes("量"));


        // Position arguments are the low byte, then the high byte, in dots. So (4, 1) is 4 + 256 =
        // 260 dots and (64, 1) is 320 dots. These headers stay on the same line as "商品", to the
        // right of the quantity header at 228.
        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(4, 1));

        datas.add(StringUtils.strTobytes("金额"));


        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(64, 1));

        datas.add(StringUtils.strTobytes("小计"));


        datas.add(DataForSendToPrinterPos58.printAndFeedLine());
        datas.add(DataForSendToPrinterPos80.initializePrinter());
        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));


        datas.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - "));


        datas.add(DataForSendToPrinterPos58.printAndFeedLine());

        // Each goods item is printed either over several rows (name and size/color split into
        // chunks) or on a single row.
        for (int i = 0; i < printerBean.goodsItems.size(); i++) {

            List<GoodItemNameAndCode> itemNameAndCodeList = new ArrayList<>();
            //存放商品
            GoodsItem goodsItem = printerBean.goodsItems.get(i);

            // The name column narrows as columns are added: 10 with neither 21 nor 22 in the print
            // code, 8 with one of them, 6 with both.
            int niceRealNameWidth = !printerBean.getPrintCode().contains("21")
                    && !printerBean.getPrintCode().contains("22") ? 10 : 8;


            if (printerBean.getPrintCode().contains("21")
                    && printerBean.getPrintCode().contains("22")) {

                niceRealNameWidth = 6;
            }

            //2,再把他进行切割显示
            //商品名 需要切割的名字
            String[] itemNames = {};
            // The name is used whenever present, whatever the code. The code is printed only when
            // there is no name, and the placeholder only when both are empty.
            if (!TextUtils.isEmpty(goodsItem.goodsname) && !TextUtils.isEmpty(goodsItem.goodscode)) {
                itemNames = SubByteString.getSubedStrings(goodsItem.goodsname, niceRealNameWidth);

            } else if (!TextUtils.isEmpty(goodsItem.goodsname) && TextUtils.isEmpty(goodsItem.goodscode)) {
                itemNames = SubByteString.getSubedStrings(goodsItem.goodsname, niceRealNameWidth);

            } else if (TextUtils.isEmpty(goodsItem.goodsname) && !TextUtils.isEmpty(goodsItem.goodscode)) {
                itemNames = SubByteString.getSubedStrings(goodsItem.goodscode, niceRealNameWidth);
            } else {
                itemNames = new String[]{"暂未设置"};
            }


            //先对商品规格和颜色进行切割


            String str = "";

            String[] strs = {};

            if (printerBean.getPrintCode().contains("21")
                    && printerBean.getPrintCode().contains("22")) {

                // Size and color are split into chunks of width 7. When both are selected they are
                // joined with "/".
                strs = SubByteString.getSubedStrings(goodsItem.size + "/" + goodsItem.color, 7);
                str = goodsItem.color + "/" + goodsItem.size;
            } else if (printerBean.getPrintCode().contains("21")
            ) {
                strs = SubByteString.getSubedStrings(goodsItem.size, 7);
                str = goodsItem.size;

            } else if (printerBean.getPrintCode().contains("22")

                    ) {

                strs = SubByteString.getSubedStrings(goodsItem.color, 7);
                str = goodsItem.color;


            }

            // When splitting yields nothing, strs falls back to one element holding str. With
            // neither 21 nor 22 selected, that element is an empty string.
            if (strs.length == 0)
                strs = new String[]{str};


            // The number of rows is the longer of the two arrays. Reading past the end of the
            // shorter one throws, the exception is caught and that field stays null. For example,
            // 3 name chunks and 1 size chunk give three rows, and the last two have no code.
            if (itemNames.length >= strs.length) {


                for (int ssq = 0; ssq < itemNames.length; ssq++) {

                    GoodItemNameAndCode item = new GoodItemNameAndCode();
                    item.itemName = itemNames[ssq];

                    try {
                        item.itemCode = strs[ssq];
                    } catch (Exception e) {

                        e.printStackTrace();
                    }


                    // A row is kept while either half has text, so rows where both halves are
                    // empty are dropped.
                    if (!TextUtils.isEmpty(item.itemName) || !TextUtils.isEmpty(item.itemCode)) {
                        itemNameAndCodeList.add(item);
                    }


                }

            } else {
                for (int zzz = 0; zzz < strs.length; zzz++) {
                    GoodItemNameAndCode item = new GoodItemNameAndCode();

                    try {
                        item.itemCode = strs[zzz];
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                    try {
                        item.itemName = itemNames[zzz];
                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                    if (!TextUtils.isEmpty(item.itemName) || !TextUtils.isEmpty(item.itemCode)) {
                        itemNameAndCodeList.add(item);
                    }
                }


            }


            // Logs every name/code pair of the current item.
            for (int zzzzz = 0; zzzzz < itemNameAndCodeList.size(); zzzzz++) {

                Utils.mLogError("==-->0000000000000000000000 " + itemNameAndCodeList.get(zzzzz).itemName + "  " + itemNameAndCodeList.get(zzzzz).itemCode);

            }


            // Only a goods item split over two or more rows uses the chunked layout. With one row,
            // or none, the single-line form below prints the full, unsplit name and code.
            if (itemNameAndCodeList.size() > 1) {

                for (int u = 0; u < itemNameAndCodeList.size(); u++) {


                    GoodItemNameAndCode goodItemNameAndCode = itemNameAndCodeList.get(u);

                    // Quantity, price and subtotal are printed on the first row only. Later rows
                    // carry just the continuation of the name and the code.
                    if (u == 0) {

                        datas.add(DataForSendToPrinterPos58.initializePrinter());

                        datas.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0, 0));


                        try {
                            // Text that is exactly "null" is not printed.
                            if (!TextUtils.isEmpty(goodItemNameAndCode.itemName)&&!goodItemNameAndCode.itemName.equals("null"))
                                datas.add(StringUtils.strTobytes("" + goodItemNameAndCode.itemName));
                        } catch (Exception e) {

                            e.printStackTrace();
                        }

                        // A chunk containing "/" starts further left, at 132 dots, to make room
                        // for the combined size/color text. Other chunks use 164, the
                        // single-column position.
                        if (!TextUtils.isEmpty(goodItemNameAndCode.itemCode) && goodItemNameAndCode.itemCode.contains("/")) {

                            datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(132, 0));
                        } else {

                            datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(164, 0));
                        }

                        try {
                            if (!TextUtils.isEmpty(goodItemNameAndCode.itemCode)&&!goodItemNameAndCode.itemCode.equals("null"))
                                datas.add(StringUtils.strTobytes("" + goodItemNameAndCode.itemCode));
                        } catch (Exception e) {

                            e.printStackTrace();
                        }


                        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(232, 0));
                        datas.add(StringUtils.strTobytes("" + goodsItem.quantity));


                        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(8, 1));
                        datas.add(StringUtils.strTobytes("" + goodsItem.cprice));
                        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(64, 1));
                        datas.add(StringUtils.strTobytes("" + goodsItem.littleNum));
                        datas.add(DataForSendToPrinterPos58.printAndFeedLine());


                    } else {


                        datas.add(DataForSendToPrinterPos58.initializePrinter());

                        datas.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0, 0));

                        try {
                            if (!TextUtils.isEmpty(goodItemNameAndCode.itemName)&&!goodItemNameAndCode.itemName.equals("null"))
                                datas.add(StringUtils.strTobytes("" + goodItemNameAndCode.itemName));
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                        if (!TextUtils.isEmpty(goodItemNameAndCode.itemCode) && goodItemNameAndCode.itemCode.contains("/")) {

                            datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(132, 0));
                        } else {

                            datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(164, 0));
                        }

                        try {
                            if (!TextUtils.isEmpty(goodItemNameAndCode.itemCode)&&!goodItemNameAndCode.itemCode.equals("null"))
                                datas.add(StringUtils.strTobytes("" + goodItemNameAndCode.itemCode));
                        } catch (Exception e) {

                            e.printStackTrace();
                        }

                        datas.add(DataForSendToPrinterPos58.printAndFeedLine());

                    }


                    // After the last row of an item, the dashed separator is skipped when the next
                    // item has the same goodscode, so consecutive entries of one goods print as a
                    // single block. The final item always gets a separator.
                    if (u == itemNameAndCodeList.size() - 1) {

                        datas.add(DataForSendToPrinterPos80.initializePrinter());
                        if (printerBean.goodsItems.size() > 1 && i < printerBean.goodsItems.size() - 1) {
                            if (!TextUtils.equals(goodsItem.goodscode, printerBean.goodsItems.get(i + 1).goodscode)) {


                                datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));


                                datas.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
                            }
                        } else {

                            datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));


                            datas.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));

                        }

                        datas.add(DataForSendToPrinterPos58.printAndFeedLine());


                    }

                }

            } else {

                // Single-row form: name and code joined by "/", then the selected size/color
                // column, then quantity at 232, price at 264 (8 + 256) and subtotal at 320, all on
                // the same line.
                datas.add(DataForSendToPrinterPos58.initializePrinter());

                datas.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0, 0));


                datas.add(StringUtils.strTobytes(goodsItem.goodsname + "/" + goodsItem.goodscode));


                if (printerBean.getPrintCode().contains("21")
                        && printerBean.getPrintCode().contains("22")) {
                    datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(132, 0));
                    datas.add(StringUtils.strTobytes(goodsItem.size + "/" + goodsItem.color));


                } else if (printerBean.getPrintCode().contains("21")
                        ) {
                    datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(164, 0));
                    datas.add(StringUtils.strTobytes(goodsItem.size));


                } else if (printerBean.getPrintCode().contains("22")

                        ) {

                    datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(164, 0));

                    datas.add(StringUtils.strTobytes(goodsItem.color));


                }


                datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(232, 0));

                datas.add(StringUtils.strTobytes("" + goodsItem.quantity));

                datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(8, 1));
                datas.add(StringUtils.strTobytes("" + goodsItem.cprice));
                datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(64, 1));
                datas.add(StringUtils.strTobytes("" + goodsItem.littleNum));
                datas.add(DataForSendToPrinterPos58.printAndFeedLine());
                datas.add(DataForSendToPrinterPos80.initializePrinter());

                // Same separator rule as for items printed over several rows.
                if (printerBean.goodsItems.size() > 1 && i < printerBean.goodsItems.size() - 1) {
                    if (!TextUtils.equals(goodsItem.goodscode, printerBean.goodsItems.get(i + 1).goodscode)) {


                        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));


                        datas.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
                    }
                } else {

                    datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));


                    datas.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));

                }

                datas.add(DataForSendToPrinterPos58.printAndFeedLine());

            }

        }


        datas.add(DataForSendToPrinterPos80.initializePrinter());
        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));

        datas.add(StringUtils.strTobytes("合计:" + printerBean.adjustmentNum));


        // Total count at 0 and goods amount at 100 dots share one line.
        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(100, 0));


        datas.add(StringUtils.strTobytes("商品金额:" + Utils.fromateDoubleLone(printerBean.totalmoney, 2)));


        datas.add(DataForSendToPrinterPos58.printAndFeedLine());


        datas.add(DataForSendToPrinterPos80.initializePrinter());
        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));


        datas.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - "));


        datas.add(DataForSendToPrinterPos58.printAndFeedLine());

        if (printerBean.dynamicFiled != null && printerBean.dynamicFiled.size() > 0) {
            //打印动态字段

            if (printerBean.dynamicFiled.size() <= 2) {

                // Up to two dynamic fields share one line, at 0 and 100 dots. With only one field,
                // reading the second throws and is caught, so only the first prints.
                try {
                    if (!TextUtils.isEmpty(printerBean.dynamicFiled.get(0))) {
                        datas.add(DataForSendToPrinterPos80.initializePrinter());
                        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
                        datas.add(StringUtils.strTobytes(printerBean.dynamicFiled.get(0)));
                    }
                } catch (Exception ee) {

                    ee.printStackTrace();

                }

                try {
                    if (!TextUtils.isEmpty(printerBean.dynamicFiled.get(1))) {
                        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(100, 0));
                        datas.add(StringUtils.strTobytes(printerBean.dynamicFiled.get(1)));
                    }
                } catch (Exception ee) {

                    ee.printStackTrace();

                }

                datas.add(DataForSendToPrinterPos58.printAndFeedLine());


            } else {

                //切分成两两配对
                List<List<String>> stringPairList = Utils.partList(printerBean.dynamicFiled, 2);
                // More than two fields are printed in pairs, one line per pair. An odd last pair
                // prints only its first field.
                for (int po = 0; po < stringPairList.size(); po++) {

                    List<String> stringList = stringPairList.get(po);

                    try {
                        if (!TextUtils.isEmpty(stringList.get(0))) {
                            datas.add(DataForSendToPrinterPos80.initializePrinter());
                            datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
                            datas.add(StringUtils.strTobytes(stringList.get(0)));
                        }
                    } catch (Exception ee) {

                        ee.printStackTrace();

                    }

                    try {
                        if (!TextUtils.isEmpty(stringList.get(1))) {
                            datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(100, 0));
                            datas.add(StringUtils.strTobytes(stringList.get(1)));
                        }
                    } catch (Exception ee) {

                        ee.printStackTrace();

                    }

                    datas.add(DataForSendToPrinterPos58.printAndFeedLine());


                }


            }


        }

        // The receiving-address line is left out when the title contains "采购".
        if (!titleStr.contains("采购")) {

            datas.add(DataForSendToPrinterPos80.initializePrinter());
            datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
            datas.add(StringUtils.strTobytes("收货地址：" + printerBean.way));
            datas.add(DataForSendToPrinterPos58.printAndFeedLine());

        }


        datas.add(DataForSendToPrinterPos80.initializePrinter());
        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));


        datas.add(StringUtils.strTobytes("打印时间：" + Utils.getTime()));


        datas.add(DataForSendToPrinterPos58.printAndFeedLine());


        //换空行
        datas.add(DataForSendToPrinterPos58.printAndFeedLine());


        datas.add(DataForSendToPrinterPos80.initializePrinter());
        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));


        datas.add(StringUtils.strTobytes("联系方式：" + printerBean.phone));


        datas.add(DataForSendToPrinterPos58.printAndFeedLine());


        datas.add(DataForSendToPrinterPos80.initializePrinter());
        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));


        datas.add(StringUtils.strTobytes("联系地址：" + printerBean.address));


        datas.add(DataForSendToPrinterPos58.printAndFeedLine());


        //尾部打印小票可变内容
        if (!TextUtils.isEmpty(printerBean.printRemark)) {


            datas.add(DataForSendToPrinterPos80.initializePrinter());
            datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));


            datas.add(StringUtils.strTobytes("温馨提示：" + printerBean.printRemark));
            datas.add(DataForSendToPrinterPos58.printAndFeedLine());
        }




        /*二维码*/
        if (!TextUtils.isEmpty(printerBean.qrcode)) {


            datas.add(DataForSendToPrinterPos58.initializePrinter());
            // The QR bitmap is generated at 250 pixels and printed centred, using threshold
            // conversion to black and white.
            datas.add(DataForSendToPrinterPos58.printRasterBmp(0, ZxingLite.createQRCode(mContext,
                    printerBean.qrcode,
                    250), BitmapToByteData.BmpType.Threshold, BitmapToByteData.AlignType.Center, 470));


            //说明
            if (!TextUtils.isEmpty(printerBean.qrcoderemark)) {

                datas.add(DataForSendToPrinterPos58.initializePrinter());
                datas.add(DataForSendToPrinterPos58.selectAlignment(1));
                datas.add(StringUtils.strTobytes(printerBean.qrcoderemark));
                datas.add(DataForSendToPrinterPos58.printAndFeedLine());

            }


        }




        /*二维码*/
        if (!TextUtils.isEmpty(printerBean.wetTwoCode)) {


            datas.add(DataForSendToPrinterPos80.initializePrinter());
            datas.add(DataForSendToPrinterPos58.printRasterBmp(0, ZxingLite.createQRCode(mContext,
                    printerBean.wetTwoCode,
                    250), BitmapToByteData.BmpType.Threshold, BitmapToByteData.AlignType.Center, 470));


            // A fixed caption, centred, is printed under the second QR code.
            datas.add(DataForSendToPrinterPos58.initializePrinter());
            datas.add(DataForSendToPrinterPos58.selectAlignment(1));
            datas.add(StringUtils.strTobytes("商城"));
            datas.add(DataForSendToPrinterPos58.printAndFeedLine());

        }



        if(!TextUtils.isEmpty(printerBean.bottomDetail)){
            datas.add(DataForSendToPrinterPos80.initializePrinter());
            datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));

            // Every occurrence of "进销存" is removed before printing.
            datas.add(StringUtils.strTobytes(printerBean.bottomDetail.replace("进销存","")));
            datas.add(DataForSendToPrinterPos58.printAndFeedLine());
        }

        //换空行
        datas.add(DataForSendToPrinterPos80.initializePrinter());
        datas.add(DataForSendToPrinterPos80.selectAlignment(1));
        // Several blank line feeds leave paper after the last text before the cut.
        datas.add(DataForSendToPrinterPos58.printAndFeedLine());


        datas.add(DataForSendToPrinterPos58.printAndFeedLine());
        datas.add(DataForSendToPrinterPos58.printAndFeedLine());
        datas.add(DataForSendToPrinterPos58.printAndFeedLine());

        datas.add(DataForSendToPrinterPos58.printAndFeedLine());

        // Mode 66 feeds paper by the second argument and then cuts.
        datas.add(DataForSendToPrinterPos80.selectCutPagerModerAndCutPager(66, 1));


        return datas;

    }

    /**
     * Builds one sales or purchase receipt as an ordered list of ESC/POS byte chunks, to be sent
     * to the printer in list order. A null bean yields an empty list, but it is still logged
     * first. Reads bankMarketBeanList, collectBeanList and the two counters, so those fields must
     * be set before the call.
     */
    private List<byte[]> xinyeBlackQieDao(PrinterBean bean) {
        Log.d(TAG, new Gson().toJson(bean));
        List<byte[]> list = new ArrayList<>();
        if (bean == null) return list;
        list.add(DataForSendToPrinterPos58.initializePrinter());
        //显示标题
        String titleName = "掌大师";
        if (!TextUtils.isEmpty(bean.title)) {
            titleName = bean.title;
        }

        //设置居中放大显示标题
        list.add(DataForSendToPrinterPos80.selectAlignment(1));
        list.add(DataForSendToPrinterPos80.selectCharacterSize(1));
        if (!TextUtils.isEmpty(bean.name))
        {
            titleName = bean.name + titleName;
            list.add(StringUtils.strTobytes(titleName));
        }else
        {
            list.add(StringUtils.strTobytes(titleName));
        }

        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        // getPrintCode() is tested with substring contains() throughout: "20" turns on the header
        // QR code and the scan label, "21" adds the size column and "22" adds the color column.
        // Any code string that holds these digits counts.
        if (bean.getPrintCode().contains("20")) {
            // The QR payload is a small JSON object with type 1 and the bean id. titleName already
            // carries the name prefix here, so the caption under the code matches the printed
            // title.
            String codeName = "{" + "\"type\":1," + "\"mid\":" + bean.id + "}";
            Bitmap mBitmap = ZxingLite.createQRCode(mContext, codeName, 120);
            // 将bitmap转换成view，因为需要在bitmap上画字
            String name = titleName;
            QrCodeCreateView mImageView = new QrCodeCreateView(mContext);
            mImageView.setData(mBitmap, name, 1);
            list.add(DataForSendToPrinterPos80.printRasterBmp(
                    0, mImageView.getBitmapResult(), BitmapToByteData.BmpType.Threshold, BitmapToByteData.AlignType.Center, 560));
        }
        // Re-initializing clears the centered, enlarged mode set for the title. Without this step
        // the customer line would inherit it.
        list.add(DataForSendToPrinterPos58.initializePrinter());
        //设置打印位置
        list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0, 0));
        if (TextUtils.isEmpty(bean.customerPhone))
            list.add(StringUtils.strTobytes("客    户：" + bean.suppliername));
        else
            list.add(StringUtils.strTobytes("客    户：" + bean.suppliername + "(" + bean.customerPhone + ")"));

        //设置打印位置
        if (bean.getPrintCode().contains("20")) {
            // The position takes a low byte then a high byte, in dots: 200 + 1×256 = 456. This
            // puts the scan label at the right of the customer line.
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(200, 1));
            list.add(StringUtils.strTobytes("扫码入库"));
        }
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        String sellStr = "";
        // sellLabel must be non-null. Only the exact value "sale" prints the salesperson label;
        // anything else prints the buyer label.
        if (bean.sellLabel.equals("sale")) {
            sellStr = "销 售 员";
        } else {
            sellStr = "采 购 员";
        }

        list.add(DataForSendToPrinterPos58.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        list.add(StringUtils.strTobytes(sellStr + "：" + bean.adminName));
        // 34 + 1×256 = 290 dots, the right half-column used for every two-field line on this
        // receipt.
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(34, 1));
        list.add(StringUtils.strTobytes("制单员：" + bean.makeAdmin));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());


        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        list.add(StringUtils.strTobytes("单    号：" + bean.purchasecode));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        list.add(StringUtils.strTobytes("业务日期：" + bean.time));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        //虚线代码
        list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - - "));

        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        //商品信息
        //先打印表头
        list.add(DataForSendToPrinterPos58.initializePrinter());
        list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0, 0));
        list.add(StringUtils.strTobytes("商品/货号"));
        // Column layout in dots: name at 0, spec at 184, quantity at 96+256=352, price at
        // 160+256=416, subtotal at 240+256=496. Item rows below reuse the same offsets, so change
        // both together.
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(184, 0));
         if (bean.getPrintCode().contains("21") && bean.getPrintCode().contains("22")) {
            list.add(StringUtils.strTobytes("规格/颜色"));
        } else if (bean.getPrintCode().contains("21")) {
            list.add(StringUtils.strTobytes("规格"));
        } else if (bean.getPrintCode().contains("22")) {
            list.add(StringUtils.strTobytes("颜色"));
        } else {
            list.add(StringUtils.strTobytes(""));
        }

        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(96, 1));
        list.add(StringUtils.strTobytes("数量"));

        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(160, 1));
        list.add(StringUtils.strTobytes("金额"));
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(240, 1));
        list.add(StringUtils.strTobytes("小计"));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        //虚线代码
        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - - "));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        // Each item's name/code and spec are wrapped into parallel line arrays. The widths are 14
        // and 12 when a spec column is shown, and 26 when it is not, because the name then uses
        // the spec column's room.
        for (int i = 0; i < bean.goodsItems.size(); i++) {
            List<GoodItemNameAndCode> listItemNameAndCode = new ArrayList<>();
            GoodsItem item = bean.goodsItems.get(i);

            String[] goodsName = null;
            String[] goodsCode = null;
            String nameGuiGe;
            if (bean.getPrintCode().contains("21") && bean.getPrintCode().contains("22")) {
                goodsName = SubByteString.getSubedStrings(item.goodsname + "/" + item.goodscode, 14);

                list.add(StringUtils.strTobytes("规格/颜色"));
                goodsCode = SubByteString.getSubedStrings(item.size + "/" + item.color, 12);
                nameGuiGe = item.size + "/" + item.color;
            } else if (bean.getPrintCode().contains("21")) {
                goodsName = SubByteString.getSubedStrings(item.goodsname + "/" + item.goodscode, 14);

                list.add(StringUtils.strTobytes("规格"));
                goodsCode = SubByteString.getSubedStrings(item.size, 12);
                nameGuiGe = item.size;
            } else if (bean.getPrintCode().contains("22")) {
                goodsName = SubByteString.getSubedStrings(item.goodsname + "/" + item.goodscode, 14);
                list.add(StringUtils.strTobytes("颜色"));
                goodsCode = SubByteString.getSubedStrings(item.color, 12);
                nameGuiGe = item.color;
            } else {
                goodsName = SubByteString.getSubedStrings(item.goodsname + "/" + item.goodscode, 26);
                list.add(StringUtils.strTobytes(""));
                goodsCode = new String[]{};
                nameGuiGe = "";
            }
            // If splitting gave no lines, one entry with the raw spec text stands in, so the
            // pairing below always has at least one spec slot.
            goodsCode = (goodsCode.length == 0) ? new String[]{nameGuiGe} : goodsCode;
            // Name and spec lines are paired by index, with the longer array driving the loop. An
            // index past the shorter array throws, is caught, and leaves that field null. Pairs
            // where both sides are empty are dropped.
            if (goodsName.length >= goodsCode.length) {
                for (int j = 0; j < goodsName.length; j++) {
                    GoodItemNameAndCode codeAnd = new GoodItemNameAndCode();
                    codeAnd.itemName = goodsName[j];
                    try {
                        codeAnd.itemCode = goodsCode[j];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(codeAnd.itemName) && TextUtils.isEmpty(codeAnd.itemCode)) {
                    } else {
                        listItemNameAndCode.add(codeAnd);
                    }
                }
            } else {
                for (int j = 0; j < goodsCode.length; j++) {
                    GoodItemNameAndCode codeAnd = new GoodItemNameAndCode();
                    try {
                        codeAnd.itemCode = goodsCode[j];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        codeAnd.itemName = goodsName[j];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(codeAnd.itemName) && TextUtils.isEmpty(codeAnd.itemCode)) {
                    } else {
                        listItemNameAndCode.add(codeAnd);
                    }
                }
            }
            for (int k = 0; k < listItemNameAndCode.size(); k++) {
                Utils.mLogError("==-->0000000000000000000000 " + listItemNameAndCode.get(k).itemName + "  " + listItemNameAndCode.get(k).itemCode);
            }
            // A wrapped item prints quantity, price and subtotal only on its first line. Later
            // lines carry only the name and spec continuations.
            if (listItemNameAndCode.size() > 1) {
                for (int k = 0; k < listItemNameAndCode.size(); k++) {
                    GoodItemNameAndCode itemNameAndCode = listItemNameAndCode.get(k);
                    if (k == 0) {
                        list.add(DataForSendToPrinterPos58.initializePrinter());
                        //设置打印位置
                        list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0, 0));
                        try {
                            if (!TextUtils.isEmpty(itemNameAndCode.itemName) && !itemNameAndCode.itemName.equals("null")) {
                                list.add(StringUtils.strTobytes("" + itemNameAndCode.itemName));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //设置位置
                        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(184, 0));
                        //打印颜色尺码
                        try {
                            if (!TextUtils.isEmpty(itemNameAndCode.itemCode) && !itemNameAndCode.itemCode.equals("null")) {
                                list.add(StringUtils.strTobytes("" + itemNameAndCode.itemCode));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //打印商品数量
                        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(96, 1));
                        list.add(StringUtils.strTobytes("" + item.quantity));

                        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(160, 1));
                        list.add(StringUtils.strTobytes("" + item.cprice));
                        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(240, 1));
                        list.add(StringUtils.strTobytes("" + item.littleNum));
                        list.add(DataForSendToPrinterPos58.printAndFeedLine());
                    } else {
                        list.add(DataForSendToPrinterPos58.initializePrinter());
                        //设置打印位置
                        list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0, 0));
                        try {
                            if (!TextUtils.isEmpty(itemNameAndCode.itemName) && !itemNameAndCode.itemName.equals("null")) {
                                list.add(StringUtils.strTobytes("" + itemNameAndCode.itemName));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //设置位置
                        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(184, 0));
                        //打印颜色尺码
                        try {
                            if (!TextUtils.isEmpty(itemNameAndCode.itemCode) && !itemNameAndCode.itemCode.equals("null")) {
                                list.add(StringUtils.strTobytes("" + itemNameAndCode.itemCode));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        list.add(DataForSendToPrinterPos58.printAndFeedLine());
                    }
                    // After an item's last line, a dashed separator is printed when there is only
                    // one item, when this is the last item, or when the next item's goodscode
                    // differs. Consecutive items with the same code are grouped under one
                    // separator. goodscode must be non-null.
                    if (k == listItemNameAndCode.size() - 1) {
                        // 与下一件商品货号不同时才打印分隔虚线
                        list.add(DataForSendToPrinterPos80.initializePrinter());
                        if (bean.goodsItems.size() <= 1)
                        {
                            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
                            list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
                        }else
                        {
                            if (i < bean.goodsItems.size() - 1) {
                                if (!item.goodscode.equals(bean.goodsItems.get(i + 1).goodscode)) {
                                    list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
                                    list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
                                }
                            }
                            else
                            {
                                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
                                list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
                            }
                        }

                        list.add(DataForSendToPrinterPos58.printAndFeedLine());
                    }
                }
            } else {
                // A single-line item prints the full name/code and spec unwrapped, in the same
                // column positions as the header.
                list.add(DataForSendToPrinterPos58.initializePrinter());
                //设置打印位置
                list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0, 0));

                //打印商品名
                list.add(StringUtils.strTobytes(item.goodsname + "/" + item.goodscode));

                //设置位置
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(184, 0));
                //打印颜色尺码
                if (bean.getPrintCode().contains("21") && bean.getPrintCode().contains("22")) {
                    list.add(StringUtils.strTobytes(item.size + "/" + item.color));
                } else if (bean.getPrintCode().contains("21")) {
                    list.add(StringUtils.strTobytes(item.size));
                } else if (bean.getPrintCode().contains("22")) {
                    list.add(StringUtils.strTobytes(item.color));
                } else {
                    list.add(StringUtils.strTobytes(""));
                }

                //打印商品数量
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(96, 1));
                list.add(StringUtils.strTobytes("" + item.quantity));

                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(160, 1));
                list.add(StringUtils.strTobytes("" + item.cprice));
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(240, 1));
                list.add(StringUtils.strTobytes("" + item.littleNum));

                list.add(DataForSendToPrinterPos58.printAndFeedLine());

                list.add(DataForSendToPrinterPos80.initializePrinter());
                Log.d(TAG, "xinyeBlackQieDao: " + bean.goodsItems.get(i).goodscode);

                list.add(DataForSendToPrinterPos80.initializePrinter());
                // Same separator rule as for wrapped items: group consecutive equal goodscode
                // values.
                if (bean.goodsItems.size() <= 1)
                {
                    list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
                    list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
                }else
                {
                    if (i < bean.goodsItems.size() - 1) {
                        if (!item.goodscode.equals(bean.goodsItems.get(i + 1).goodscode)) {
                            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
                            list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
                        }
                    }
                    else
                    {
                        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
                        list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
                    }
                }
                list.add(DataForSendToPrinterPos58.printAndFeedLine());
            }
            // In exchange mode ("1"), negative quantities add to eightrefuse and zero or positive
            // ones add to eightout. quantity must parse as an integer, or Integer.valueOf throws.
            // For example, quantities 3, -2 and 5 give out 8 and refuse -2.
            if (!TextUtils.isEmpty(bean.exchange) && bean.exchange.equals("1")) {
                if (Integer.valueOf(item.quantity) < 0) {
                    eightrefuse = eightrefuse + Integer.valueOf(item.quantity);
                } else {
                    eightout = eightout + Integer.valueOf(item.quantity);
                }
            }
        }


        // Exchange receipts replace the count/total line with exchanged-out, returned and total
        // figures, all on one enlarged line.
        if (!TextUtils.isEmpty(bean.exchange) && bean.exchange.equals("1")) {
            String printStr = "换出:";
            String printStrtwo = "退货:";
            String printStrFour = "总额:";

            list.add(DataForSendToPrinterPos80.initializePrinter());
            list.add(DataForSendToPrinterPos80.selectCharacterSize(1));
            //设置打印位置
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
            list.add(StringUtils.strTobytes(printStr));

            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(2, 0));
            //打印数量
            list.add(StringUtils.strTobytes(Utils.fromateDoubleLone(eightout, 2)));

            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(160, 0));
            list.add(StringUtils.strTobytes(printStrtwo));
            list.add(StringUtils.strTobytes(eightrefuse + "       "));


            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(280, 0));
            list.add(StringUtils.strTobytes(printStrFour));
            list.add(StringUtils.strTobytes(Utils.fromateDoubleLone(bean.totalmoney, 2)));
            list.add(DataForSendToPrinterPos58.printAndFeed(1));

            // Reset so the next receipt starts from zero. These counters are instance fields that
            // only this branch clears, so the non-exchange path leaves them as they were.
            eightout = 0;
            eightrefuse = 0;
            list.add(DataForSendToPrinterPos80.initializePrinter());
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
            list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        } else {
            //合计  和总额
            list.add(DataForSendToPrinterPos80.initializePrinter());
            list.add(DataForSendToPrinterPos80.selectCharacterSize(1));
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
            list.add(StringUtils.strTobytes("合计:" + bean.adjustmentNum));

            // Count on the left, total at 290 dots on the same line.
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(34, 1));
            list.add(StringUtils.strTobytes("总额:" + Utils.fromateDoubleLone(bean.totalmoney, 2)));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());

            list.add(DataForSendToPrinterPos80.initializePrinter());
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
            list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        // Extra fields print two per line, left at 0 and right at 290 dots. With one or two
        // fields, the second get(1) may throw on a one-element list. That is caught, leaving only
        // the left field.
        if (bean.dynamicFiled != null && bean.dynamicFiled.size() > 0) {
            if (bean.dynamicFiled.size() <= 2) {
                try {
                    if (!TextUtils.isEmpty(bean.dynamicFiled.get(0))) {
                        list.add(DataForSendToPrinterPos80.initializePrinter());
                        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
                        list.add(StringUtils.strTobytes(bean.dynamicFiled.get(0)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!TextUtils.isEmpty(bean.dynamicFiled.get(1))) {
                        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(34, 1));
                        list.add(StringUtils.strTobytes(bean.dynamicFiled.get(1)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                list.add(DataForSendToPrinterPos58.printAndFeedLine());
            } else {
                // 每行展示两个动态数据
                List<List<String>> chmList = Utils.partList(bean.dynamicFiled, 2);
                // An odd count leaves a last pair with a single entry. The catch on get(1) covers
                // that case.
                for (int i = 0; i < chmList.size(); i++) {
                    List<String> strList = chmList.get(i);
                    try {
                        if (!TextUtils.isEmpty(strList.get(0))) {
                            list.add(DataForSendToPrinterPos80.initializePrinter());
                            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
                            list.add(StringUtils.strTobytes(strList.get(0)));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (!TextUtils.isEmpty(strList.get(1))) {
                            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(34, 1));
                            list.add(StringUtils.strTobytes(strList.get(1)));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());
                }
            }
        }

        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        // Payment method names come from bankMarketBeanList, each wrapped in spaces. The heading
        // is omitted entirely when the list is empty.
        if (bankMarketBeanList.size() > 0) {
            StringBuffer str = new StringBuffer();
            for (int i = 0; i < bankMarketBeanList.size(); i++) {
                str.append(" " + bankMarketBeanList.get(i).bankname);
                str.append(" ");
            }
            list.add(StringUtils.strTobytes("支付方式:" + str.toString()));
        }
        // The bottom detail shares the payment line at 290 dots, with "进销存" stripped from it.
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(34, 1));
        if (!TextUtils.isEmpty(bean.bottomDetail)) {
            list.add(StringUtils.strTobytes(bean.bottomDetail.replace("进销存", "")));
        }
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        list.add(StringUtils.strTobytes("打印时间：" + Utils.getTime()));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        // The delivery address is printed only when the title lacks "采购" and a way is given. The
        // non-short-circuit & still evaluates both sides.
        if (!titleName.contains("采购") & !TextUtils.isEmpty(bean.way)) {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
            list.add(StringUtils.strTobytes("收货地址：" + bean.way));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }

        if (!TextUtils.isEmpty(bean.billRemark)) {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
            list.add(StringUtils.strTobytes("备    注：" + bean.billRemark));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());

        }


        // One collect mode prints on a single line. With several, the first sits on the label line
        // at 34 dots, and the rest start at 120 dots after that line feed, with one final feed at
        // the end.
        if (collectBeanList.size() > 0) {
            if (collectBeanList.size() == 1) {
                for (int i = 0; i < 1; i++) {
                    list.add(DataForSendToPrinterPos80.initializePrinter());
                    list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
                    //回款
                    list.add(StringUtils.strTobytes("收款方式: " + collectBeanList.get(i).collectMode));
                    list.add(DataForSendToPrinterPos80.printAndFeedLine());
                }

            } else {
                list.add(DataForSendToPrinterPos80.initializePrinter());
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
                //回款
                list.add(StringUtils.strTobytes("收款方式: "));
                for (int i = 0; i < collectBeanList.size(); i++) {
                    if (i == 0) {
                        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(34, 0));
                        list.add(StringUtils.strTobytes(collectBeanList.get(0).collectMode));
                        list.add(DataForSendToPrinterPos80.printAndFeedLine());
                    } else {
                        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(120, 0));
                        list.add(StringUtils.strTobytes(collectBeanList.get(i).collectMode));
                    }
                }
                list.add(DataForSendToPrinterPos80.printAndFeedLine());
            }
        }

        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        list.add(StringUtils.strTobytes("联系方式：" + bean.phone));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        list.add(StringUtils.strTobytes("联系地址：" + bean.address));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        if (!TextUtils.isEmpty(bean.printRemark)) {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
            list.add(StringUtils.strTobytes("温馨提示：" + bean.printRemark));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());

        }


        //二维码打印

        Bitmap mBitmapleft = null;
        Bitmap mBitmapright = null;
        String qrMessage = "";
        String qrMessageRignt = "";

        Bitmap mBitmapMail = null;
        String qrMessageMail = "";

        // Up to three QR codes at size 180 are composed into one bitmap. An absent code stays null
        // and its caption stays empty. The mall code always carries the fixed caption "商城".
        if (!TextUtils.isEmpty(bean.qrcode)) {
            mBitmapleft = ZxingLite.createQRCode(mContext, bean.qrcode, 180);
            qrMessage = TextUtils.isEmpty(bean.qrcoderemark) ? "" : bean.qrcoderemark;
        }
        if (!TextUtils.isEmpty(bean.qrcodeTwo)) {
            mBitmapright = ZxingLite.createQRCode(mContext, bean.qrcodeTwo, 180);
            qrMessageRignt = TextUtils.isEmpty(bean.qrcoderemarkTwo) ? "" : bean.qrcoderemarkTwo;
        }
        if (!TextUtils.isEmpty(bean.wetTwoCode)) {
            mBitmapMail = ZxingLite.createQRCode(mContext, bean.wetTwoCode, 180);
            qrMessageMail = "商城";
        }
        // The combined image is printed only when at least one of the three codes exists.
        if (!(mBitmapleft == null && mBitmapright == null && mBitmapMail == null)) {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            QrCodeCreateView mImageView = new QrCodeCreateView(mContext);
            mImageView.setData(mBitmapleft, qrMessage, mBitmapright, qrMessageRignt, mBitmapMail, qrMessageMail);
            list.add(DataForSendToPrinterPos80.printRasterBmp(0, mImageView.getBitmapResult(), BitmapToByteData.BmpType.Threshold, BitmapToByteData.AlignType.Center, 560));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }

        // Trailing blank feeds move the last printed lines past the cutter before the cut command.
        list.add(DataForSendToPrinterPos80.initializePrinter());
        //居中
        list.add(DataForSendToPrinterPos80.selectAlignment(1));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.selectCutPagerModerAndCutPager(66, 1));


        return list;
    }


    /**
     * Builds the TSC command list for the layout picked by switchPrint and hands it to binder. The
     * list is built inside processDataBeforeSend, so switchPrint and printRecord are read when
     * that callback runs. Any switchPrint other than 0, 1 or 2 leaves the list null.
     */
    public void Xp460BPrint(final PrinterBean printBean) {
        binder.writeDataByYouself(
                new UiExecute() {
                    @Override
                    public void onsucess() {

                    }

                    @Override
                    public void onfailed() {

                    }
                },
                new ProcessData() {
                    @Override
                    public List<byte[]> processDataBeforeSend() {
                        List<byte[]> list = null;
                        Log.d("X460B", "switchPrint:" + switchPrint);
                        if (switchPrint == 0) {
                            String shop = sp.getString("shop", "");
                            UnConnectBle.DataBean data = gson.fromJson(shop, UnConnectBle.DataBean.class);
                            Log.d("X460B", "switchPrint:" + switchPrint + ",IsEasy:" + data.getIsEasy() + ",title:" + printBean.title);
                            // Titles containing "采购" go to xp460bAllCg with easyJson whether
                            // IsEasy is "1" or not. Only other titles switch between the easy and
                            // full layouts.
                            if (data.getIsEasy().equals("1")) {
                                if (printBean.title.contains("采购")) {
                                    list = xp460bAllCg(printBean, easyJson);
                                } else {
                                    list = xp460bEasyAllXs(printBean, easyJson, x460Type);
                                }
                            } else {
                                if (printBean.title.contains("采购")) {
                                    list = xp460bAllCg(printBean, easyJson);
                                } else {
                                    list = xp460bAllXs(printBean, x460Type);
                                }
                            }
                        } else if (switchPrint == 1) {
                            list = xp460bAdjustment();
                        } else if (switchPrint == 2) {
                            list = xp460bRecord(printRecord);
                        }

                        return list;
                    }
                });
    }

    private List<byte[]> xp460bQr() {
        List<byte[]> list = new ArrayList<>();
        //设置编码 此处为简体中文
        int width = 80;
        DataForSendToPrinterTSC.setCharsetName("gbk");
        // Height is counted in dots; times 0.125 gives millimetres at 8 dots per mm. For example
        // 1500 dots * 0.125 = 187.5 mm.
        list.add(DataForSendToPrinterTSC.sizeBymm(width, Utils.get460bQrcodeHeight() * 0.125));
        // A zero gap and offset treat the media as one continuous label.
        list.add(DataForSendToPrinterTSC.gapBymm(0.00, 0.00));
        // Clears the image buffer after SIZE and before any drawing, so nothing from an earlier
        // job is printed.
        list.add(DataForSendToPrinterTSC.cls()); //清除数据
        int start = 50;
        // The first code sits at y = 50 + 180 = 230 and each following one 180 dots lower.
        for (int i = 0; i < 50; i++) {
            start += 180;
            list.add(DataForSendToPrinterTSC.qrCode(45, start, "L", 8, "A", 0, "M2", "S7", "abcdef"));
        }
        list.add(DataForSendToPrinterTSC.print(1));
        return list;
    }

    private List<byte[]> xp460bBar() {
        List<byte[]> list = new ArrayList<>();
        //设置编码 此处为简体中文
        int width = 80;
        DataForSendToPrinterTSC.setCharsetName("gbk");
        list.add(DataForSendToPrinterTSC.sizeBymm(width, 1500 * 0.125));
        list.add(DataForSendToPrinterTSC.gapBymm(0.00, 0.00));
        list.add(DataForSendToPrinterTSC.cls()); //清除数据
        int start = 50;
        for (int i = 0; i < 50; i++) {
            // The first barcode sits at y = 200 and each following one 150 dots lower.
            start += 150;
            //int x, int y, String codeType, int height, int humanReadable, int rotation, int narrow, int wide, String content
            //x 打印起始坐标 x轴， y 打印起始坐标 y轴， codeType 条码码制
            //height 条码高度 （单位 点）
            //humanReadable 人眼识文显示位置
            //rotation 旋转角度
            //narrow 窄条纹宽
            //wide 宽条纹宽
            //content 打印内容
            list.add(DataForSendToPrinterTSC.barCode(45, start, "128", 100, 2, 0, 2, 2, "abcdef12345"));
        }
        list.add(DataForSendToPrinterTSC.print(1));
        return list;
    }

    /**
     * Writes all command arrays back to back into /sdcard/test, deleting any old file first.
     * Errors are only printed and never thrown to the caller.
     */
    private static void createFileWithByte(List<byte[]> bytes) {
         /*
         * 创建File对象，其中包含文件所在的目录以及文件的命名
         */
        File file = new File("/sdcard", "test");
        // 创建FileOutputStream对象
        FileOutputStream outputStream = null;
        // 创建BufferedOutputStream对象
        BufferedOutputStream bufferedOutputStream = null;
        try {
            // 如果文件存在则删除
            if (file.exists()) {
                file.delete();
            }
            // 在文件系统中根据路径创建一个新的空文件
            file.createNewFile();
            // 获取FileOutputStream对象
            outputStream = new FileOutputStream(file);
            // 获取BufferedOutputStream对象
            bufferedOutputStream = new BufferedOutputStream(outputStream);
            // 往文件所在的缓冲输出流中写byte数据
            int len = 0;
            for (int i = 0; i < bytes.size(); i++) {
                bufferedOutputStream.write(bytes.get(i));
                byte[] b = bytes.get(i);

                len += b.length;

            }
            // len is the total byte count of all arrays written.
            Log.d("MSG", "LENGYH OF IMAGE DATA   " + len);

            // 刷出缓冲输出流
            bufferedOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // 关闭创建的流对象
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }

    }

    private List<byte[]> xp460bRecord(final PrintRecord printRecord) {
        Utils.mLogError("==-->xp460bRecord");
        List<byte[]> list = new ArrayList<>();
        //设置编码 此处为简体中文
        int width = 105;
        DataForSendToPrinterTSC.setCharsetName("gbk");
        list.add(DataForSendToPrinterTSC.sizeBymm(width, Utils.getHeightXp460bRecord(printRecord) * 0.125));
        list.add(DataForSendToPrinterTSC.gapBymm(0.00, 0.00));
        list.add(DataForSendToPrinterTSC.cls()); //清除数据

        int start = 0;

        String title = printRecord.title;
        if (!TextUtils.isEmpty(title)) {
            // With a title the header starts 110 dots down; without one it starts at the top edge.
            start = 110;

        }

        // 标题前加上店铺名称
        String shopTitle = title;
        if (!TextUtils.isEmpty(printRecord.getShop())) {
            shopTitle = printRecord.getShop() + title;
        }

        int offset = Utils.PrintTitleX(shopTitle, 50, 880);
        list.add(DataForSendToPrinterTSC.text(offset, start, "TSS24.BF2", 0, 2, 2, shopTitle));
        // The title is drawn at double size, so the next row is 50 dots lower instead of the usual
        // 30.
        start = start + 50;
        // Each single-size row below moves down 30 dots. With a title this row is at y = 160, the
        // maker at 190 and the number at 220.
        list.add(DataForSendToPrinterTSC.text(1, start, "TSS24.BF2", 0, 1, 1, "客户：" + printRecord.getCustomer() + "(" + printRecord.getPhone() + ")"));
        start = start + 30;
        list.add(DataForSendToPrinterTSC.text(1, start, "TSS24.BF2", 0, 1, 1, "制单人：" + printRecord.getAdmin()));
        start = start + 30;
        list.add(DataForSendToPrinterTSC.text(1, start, "TSS24.BF2", 0, 1, 1, "单号：" + printRecord.getNumers()));
        start = start + 30;
        list.add(DataForSendToPrinterTSC.text(1, start, "TSS24.BF2", 0, 1, 1, "业务日期：" + printRecord.getTableDate()));
        start = start + 30;
        list.add(DataForSendToPrinterTSC.text(1, start, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));
        start = start + 30;
        list.add(DataForSendToPrinterTSC.text(1, start, "TSS24.BF2", 0, 1, 1, "总欠款："));
        // Amounts sit in a second column at x = 601 on the same row as their label.
        list.add(DataForSendToPrinterTSC.text(601, start, "TSS24.BF2", 0, 1, 1, "RMB " + printRecord.getDebt()));
        start = start + 30;
        list.add(DataForSendToPrinterTSC.text(1, start, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));
        start = start + 30;

        // Only the title "客户结账单" gets the received-money label; every other title gets the
        // paid-money label.
        if (title.equals("客户结账单")) {
            list.add(DataForSendToPrinterTSC.text(1, start, "TSS24.BF2", 0, 1, 1, "本次收款："));
        } else {
            list.add(DataForSendToPrinterTSC.text(1, start, "TSS24.BF2", 0, 1, 1, "本次付款："));
        }
        list.add(DataForSendToPrinterTSC.text(601, start, "TSS24.BF2", 0, 1, 1, "RMB " + printRecord.getCollectMoney()));
        start = start + 30;
        list.add(DataForSendToPrinterTSC.text(1, start, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));
        start = start + 30;
        list.add(DataForSendToPrinterTSC.text(1, start, "TSS24.BF2", 0, 1, 1, "尚欠款："));
        list.add(DataForSendToPrinterTSC.text(601, start, "TSS24.BF2", 0, 1, 1, "RMB " + printRecord.getUndebt()));
        start = start + 30;
        list.add(DataForSendToPrinterTSC.text(1, start, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));

        start = start + 30;
        list.add(DataForSendToPrinterTSC.text(1, start, "TSS24.BF2", 0, 1, 1, "打印时间：" + Utils.getTime()));
        start = start + 30;

        // A blank row spaces the print time from the contact lines.
        list.add(DataForSendToPrinterTSC.text(1, start, "TSS24.BF2", 0, 1, 1, " "));
        start = start + 30;
        list.add(DataForSendToPrinterTSC.text(1, start, "TSS24.BF2", 0, 1, 1, "联系方式：" + printRecord.getPhone()));
        start = start + 30;
        list.add(DataForSendToPrinterTSC.text(1, start, "TSS24.BF2", 0, 1, 1, "联系地址：" + printRecord.getAddress()));

        if (!TextUtils.isEmpty(printRecord.bottomDetail)) {
            String bottom = printRecord.bottomDetail.replace("进销存", "");
            // The bottom text lands 40 dots below the address (10 here plus 30 in the call), with
            // "进销存" removed.
            start = start + 10;
            list.add(DataForSendToPrinterTSC.text(200, start + 30, "TSS24.BF2", 0, 1, 1, bottom));
        }


        // PRINT must be the last command; 1 prints one copy of the buffer.
        list.add(DataForSendToPrinterTSC.print(1));
        return list;
    }

    /*
     * This file shows part of the class MainActivity. This part builds the printer
     * command list for an allocation adjustment slip.
     */

    private List<byte[]> xp460bAdjustment() {
        Utils.mLogError("==-->xp460bAdjustment");
        List<byte[]> list = new ArrayList<>();//指令集合
        // The charset is set before any text command is built, so the Chinese strings below are
        // encoded as GBK.
        DataForSendToPrinterTSC.setCharsetName("gbk");
        // Height is the value from Utils.getHeightXp460bAdjustment scaled by 0.125, so 1600 gives
        // a 200 mm label. The width is fixed at 105 mm.
        byte[] sizeBymm1 = DataForSendToPrinterTSC.sizeBymm(105, Utils.getHeightXp460bAdjustment(printAllocation) * 0.125);
        list.add(sizeBymm1);
        // A gap of 0,0 is for continuous paper with no gap between labels.
        byte[] gapBymm1 = DataForSendToPrinterTSC.gapBymm(0, 0);
        list.add(gapBymm1);
        // The buffer is cleared after size and gap are set and before any text is drawn.
        byte[] cls = DataForSendToPrinterTSC.cls();
        list.add(cls);
        int t = 0;//字体初始位置
        String labelTitle = printAllocation.title;
        // After this default the title is never empty, so the check below always moves the first
        // line down to y = 110.
        if (TextUtils.isEmpty(labelTitle)) {
            labelTitle = "下拨单";
        }
        if (!TextUtils.isEmpty(labelTitle)) {
            t = t + 110;
        }
        String printTitle = labelTitle;
        if (!TextUtils.isEmpty(printAllocation.shopName)) {
            //小票标题前面添加 【店铺名】/【类型】
            printTitle = printAllocation.shopName + labelTitle;
        }
        int s1 = Utils.PrintTitleX(printTitle, 50, 880);

        byte[] text = DataForSendToPrinterTSC.text(s1, t, "TSS24.BF2", 0, 2, 2, printTitle);
        list.add(text);
        t = t + 50;
        // Columns sit at x = 1, 201, 401, 601 and 701. Header and body rows must keep these
        // offsets in step so the values line up under their headings.
        int x = 1;
        byte[] text2 = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, "单号：" + printAllocation.allotCode);
        list.add(text2);
        t = t + 30;
        byte[] text3 = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, "制单人：" + printAllocation.alloPeople);
        list.add(text3);
        t = t + 30;
        byte[] text4 = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, "业务日期：" + printAllocation.alloteTime);
        list.add(text4);
        t = t + 30;
        // For 商品调入单 the shop roles swap: shopName is the receiving shop and alloteShop the sending
        // one. Every other title treats shopName as the sending shop.
        if (labelTitle.equals("商品调入单")) {
            byte[] text5 = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, "调出店铺：" + printAllocation.alloteShop);
            list.add(text5);
            t = t + 30;
            byte[] text6 = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, "调入店铺：" + printAllocation.shopName);
            list.add(text6);
            t = t + 30;
        } else {
            byte[] text5 = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, "调出店铺：" + printAllocation.shopName);
            list.add(text5);
            t = t + 30;
            byte[] text6 = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, "调入店铺：" + printAllocation.alloteShop);
            list.add(text6);
            t = t + 30;
        }
        byte[] text5 = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
        list.add(text5);
        t = t + 30;
        byte[] text6 = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, "商品");
        list.add(text6);
        byte[] text7 = DataForSendToPrinterTSC.text(x + 200, t, "TSS24.BF2", 0, 1, 1, "货号");
        list.add(text7);
        byte[] text8 = DataForSendToPrinterTSC.text(x + 400, t, "TSS24.BF2", 0, 1, 1, "规格");
        list.add(text8);
        byte[] text9 = DataForSendToPrinterTSC.text(x + 600, t, "TSS24.BF2", 0, 1, 1, "颜色");
        list.add(text9);
        byte[] text10 = DataForSendToPrinterTSC.text(x + 700, t, "TSS24.BF2", 0, 1, 1, "数量");
        list.add(text10);
        t = t + 30;
        byte[] text11 = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
        list.add(text11);
        // A null pGoodsItems list throws here. An empty list prints only the header between the
        // two divider lines.
        for (int i = 0; i < printAllocation.pGoodsItems.size(); i++) {
            PGoodsItem pGoodsItem = printAllocation.pGoodsItems.get(i);
            // These are the split limits for name and code. The 200-unit column gaps depend on
            // them, so changing one may overlap the next column.
            int nameLength = 16;//name字符串的长度大一点吧
            int numberLength = 12;//货号字符串的长度
            // Each split returns the text cut into pieces no longer than the given limit.
            String[] splitName = SubByteString.getSubedStrings(pGoodsItem.goodsName, nameLength);
            String[] splitCode = SubByteString.getSubedStrings(pGoodsItem.goodsCode, numberLength);
            List<GoodItemNameAndCode> goodItemNameAndCodes = new ArrayList<>();
            // Pieces are paired by index, giving max(name pieces, code pieces) rows. When one
            // array is shorter, the out-of-range read is caught and logged, and that field stays
            // null for the later rows.
            if (splitName.length >= splitCode.length) {
                for (int j = 0; j < splitName.length; j++) {
                    GoodItemNameAndCode goodItemNameAndCode = new GoodItemNameAndCode();
                    goodItemNameAndCode.itemName = splitName[j];
                    try {
                        goodItemNameAndCode.itemCode = splitCode[j];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    goodItemNameAndCodes.add(goodItemNameAndCode);
                }
            } else {
                for (int j = 0; j < splitCode.length; j++) {
                    GoodItemNameAndCode goodItemNameAndCode = new GoodItemNameAndCode();
                    try {
                        goodItemNameAndCode.itemCode = splitCode[j];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        goodItemNameAndCode.itemName = splitName[j];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    goodItemNameAndCodes.add(goodItemNameAndCode);
                }
            }
            for (int j = 0; j < goodItemNameAndCodes.size(); j++) {
                Utils.mLogError("==-->0000000000000000000000 " + goodItemNameAndCodes.get(j).itemName + "  " + goodItemNameAndCodes.get(j).itemCode);
            }
            // A product gets several rows only when its name or code was split. With one piece, or
            // none, it takes the single-row branch below, which prints the raw fields.
            if (goodItemNameAndCodes.size() > 1) {
                //商品名称被拆分成为多行，第一行显示商品名称、货号、规格、颜色、数量，后面的行只显示商品名称和货号，其余的列都为空
                for (int j = 0; j < goodItemNameAndCodes.size(); j++) {
                    GoodItemNameAndCode goodItemNameAndCode = goodItemNameAndCodes.get(j);
                    // Size, color and quantity are printed only on a product's first row. Later
                    // rows carry only the rest of the name and code.
                    if (j == 0) {
                        //第一行，显示商品名称、货号、规格、颜色、数量
                        if (TextUtils.isEmpty(goodItemNameAndCode.itemName) || goodItemNameAndCode.itemName.equals("null")) {
                            // y moves down 30 before each row, so the row prints below the
                            // previous line.
                            t = t + 30;
                            byte[] textN = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, "");
                            list.add(textN);
                        } else {
                            t = t + 30;
                            byte[] textN = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, goodItemNameAndCode.itemName);
                            list.add(textN);
                        }
                        if (TextUtils.isEmpty(goodItemNameAndCode.itemCode) || goodItemNameAndCode.itemCode.equals("null")) {
                            byte[] textN2 = DataForSendToPrinterTSC.text(x + 200, t, "TSS24.BF2", 0, 1, 1, "");
                            list.add(textN2);
                        } else {
                            byte[] textN2 = DataForSendToPrinterTSC.text(x + 200, t, "TSS24.BF2", 0, 1, 1, "" + goodItemNameAndCode.itemCode);
                            list.add(textN2);
                        }
                        byte[] textN3 = DataForSendToPrinterTSC.text(x + 400, t, "TSS24.BF2", 0, 1, 1, "" + pGoodsItem.goodsSize);
                        list.add(textN3);
                        byte[] textN4 = DataForSendToPrinterTSC.text(x + 600, t, "TSS24.BF2", 0, 1, 1, "" + pGoodsItem.goodsColor);
                        list.add(textN4);
                        byte[] textN5 = DataForSendToPrinterTSC.text(x + 700, t, "TSS24.BF2", 0, 1, 1, "" + pGoodsItem.goodsQuantity);
                        list.add(textN5);
                    } else {
                        if (TextUtils.isEmpty(goodItemNameAndCode.itemName) || goodItemNameAndCode.itemName.equals("null")) {
                            t = t + 30;
                            byte[] textN = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, "");
                            list.add(textN);
                        } else {
                            t = t + 30;
                            byte[] textN = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, goodItemNameAndCode.itemName);
                            list.add(textN);
                        }
                        if (TextUtils.isEmpty(goodItemNameAndCode.itemCode) || goodItemNameAndCode.itemCode.equals("null")) {
                            byte[] textN2 = DataForSendToPrinterTSC.text(x + 200, t, "TSS24.BF2", 0, 1, 1, "");
                            list.add(textN2);
                        } else {
                            byte[] textN2 = DataForSendToPrinterTSC.text(x + 200, t, "TSS24.BF2", 0, 1, 1, "" + goodItemNameAndCode.itemCode);
                            list.add(textN2);
                        }
                    }
                    // A divider follows the last row of each product.
                    if (j == goodItemNameAndCodes.size() - 1) {
                        t = t + 30;
                        byte[] text111 = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
                        list.add(text111);
                    }
                }
            } else {
                //商品名称不用拆分
                t = t + 30;
                byte[] textN = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, pGoodsItem.goodsName);
                list.add(textN);
                byte[] textN2 = DataForSendToPrinterTSC.text(x + 200, t, "TSS24.BF2", 0, 1, 1, "" + pGoodsItem.goodsCode);
                list.add(textN2);
                byte[] textN3 = DataForSendToPrinterTSC.text(x + 400, t, "TSS24.BF2", 0, 1, 1, pGoodsItem.goodsSize);
                list.add(textN3);
                byte[] textN4 = DataForSendToPrinterTSC.text(x + 600, t, "TSS24.BF2", 0, 1, 1, "" + pGoodsItem.goodsColor);
                list.add(textN4);
                byte[] textN5 = DataForSendToPrinterTSC.text(x + 700, t, "TSS24.BF2", 0, 1, 1, "" + pGoodsItem.goodsQuantity);
                list.add(textN5);

                t = t + 30;
                byte[] text11b = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
                list.add(text11b);
            }
        }
        //小票底部
        t = t + 30;
        // The total sits under the size column at x = 601.
        byte[] text12 = DataForSendToPrinterTSC.text(x + 600, t, "TSS24.BF2", 0, 1, 1, "调拨合计：" + printAllocation.adjustmentNum);
        list.add(text12);
        t = t + 30;
        byte[] text13 = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
        list.add(text13);
        t = t + 30;
        byte[] text14 = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, "打印时间：" + Utils.getTime());
        list.add(text14);
        t = t + 30;
        byte[] text15 = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, " ");
        list.add(text15);
        t = t + 30;
        byte[] text16 = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, "联系方式：" + printAllocation.phone);
        list.add(text16);
        t = t + 30;
        byte[] text17 = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, "联系地址：" + printAllocation.address);
        list.add(text17);
        if (!TextUtils.isEmpty(printAllocation.addTel)) {
            // 电话号码
            t = t + 10;
            byte[] text18 = DataForSendToPrinterTSC.text(100, t + 30, "TSS24.BF2", 0, 1, 1, printAllocation.addTel);
            list.add(text18);
        }
        //打印
        byte[] print = DataForSendToPrinterTSC.print(1);
        list.add(print);
        return list;
    }

    /*
     * The templates decide which purchase fields print. refuse and out are exchange tallies that
     * xp460bAllCg fills and then clears.
     */

    /**
     * Builds the TSC command list for a purchase label on 105 mm wide media. clickY grows
     * downward, and every row is drawn at textY + lineY + clickY.
     */
    private List<byte[]> xp460bAllCg(PrinterBean pb, String topAutoLinBySize) {
        Utils.mLogError("==-->xp460bAll start");
        double height = Utils.getHeight(pb, topAutoLinBySize);
        //小标文字 和表头的行距
        int smLineY = 30;

        ArrayList<byte[]> list = new ArrayList<>();
        // The charset must be set before any text() call so the Chinese labels are encoded as GBK.
        DataForSendToPrinterTSC.setCharsetName("gbk");
        // The label header comes first: size, gap 0,0 (continuous media in TSPL), then CLS to
        // clear the image buffer. All drawing commands must follow these.
        list.add(DataForSendToPrinterTSC.sizeBymm(105, height * 0.125));
        list.add(DataForSendToPrinterTSC.gapBymm(0, 0));
        list.add(DataForSendToPrinterTSC.cls());
        int textY = 0;
        //标题
        String title = pb.title;
        // lineY depends on pb.title alone, before pb.name is prepended, so a name with no title
        // still gets offset 0.
        int lineY = TextUtils.isEmpty(title) ? 0 : smLineY + 40;//无标题 0 有标题 70
        if (!TextUtils.isEmpty(pb.name)) {
            title = pb.name + title;
        }
        // Centres the title on x = 440, counting 50 dots per character at double size. For
        // example, 4 characters give 440 - 100 + 5 = 345. From 18 characters on (900 >= 880) it
        // starts at x = 0 instead of going negative.
        int titleX = 440 - title.length() * 50 / 2 + 5;
        titleX = title.length() * 50 >= 880 ? 0 : titleX;

        list.add(DataForSendToPrinterTSC.text(titleX, textY + lineY, "TSS24.BF2", 0, 2, 2, title));
        int clickX = 5;
        int clickY = 40;

        // Two extra 30-dot rows are reserved when the sell template's print ids contain "20".
        boolean one = sellTem != null && sellTem.getData().getPrintids().contains("20");

        if (one) {
            clickY += 30;
            clickY += 30;
        }
        //客户：行位置再加一次标题行距
        clickY += lineY;
        if (TextUtils.isEmpty(pb.customerPhone)) {
            list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 2, "客  户：" + pb.suppliername));
        } else {
            list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 2, "客  户：" + pb.suppliername + " " + pb.customerPhone));
        }

        clickY += 60;
        list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, "采购员：" + pb.adminName));
        list.add(DataForSendToPrinterTSC.text(clickX + 450, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, "制 单 员：" + pb.makeAdmin));
        // With caiGouTem set, flag 16 controls the order number and flag 17 the business date;
        // with no template both are printed. The date shares the order number's row, so it does
        // not advance clickY.
        if (!Utils.isObjectEmpty(caiGouTem)) {
            if (Utils.getIsCaiGouPrint(caiGouTem, 16)) {
                clickY += 30;
                list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, "单  号：" + pb.purchasecode));
            }
        } else {
            clickY += 30;
            list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, "单  号：" + pb.purchasecode));
        }
        if (!Utils.isObjectEmpty(caiGouTem)) {
            if (Utils.getIsCaiGouPrint(caiGouTem, 17)) {
                list.add(DataForSendToPrinterTSC.text(clickX + 450, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, "业务日期：" + pb.time));
            }
        } else {
            list.add(DataForSendToPrinterTSC.text(clickX + 450, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, "业务日期：" + pb.time));
        }
        clickY += 30;
        list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1,
                "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));

        //写死的
        int defalutItemY = 45;
        Utils.mLogError("==-->是否有值 " + Utils.getIsCaiGouPrint(caiGouTem, 14) + " " + Utils.getIsCaiGouPrint(caiGouTem, 15));
        // The header text follows the same flags 14 and 15 as the item text. With no template it
        // reads goods/code.
        if (!Utils.isObjectEmpty(caiGouTem)) {
            if (Utils.getIsCaiGouPrint(caiGouTem, 14) && Utils.getIsCaiGouPrint(caiGouTem, 15)) {
                clickY += 30;
                list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, "商品/货号"));
            } else if (Utils.getIsCaiGouPrint(caiGouTem, 14) && !Utils.getIsCaiGouPrint(caiGouTem, 15)) {
                clickY += 30;
                list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, "商品"));
            } else if (!Utils.getIsCaiGouPrint(caiGouTem, 14) && Utils.getIsCaiGouPrint(caiGouTem, 15)) {
                clickY += 30;
                list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, "货号"));
            } else if (!Utils.getIsCaiGouPrint(caiGouTem, 14) && !Utils.getIsCaiGouPrint(caiGouTem, 15)) {
                clickY += 30;
                list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, "商品货号未设置"));
            }
        } else {
            clickY += 30;
            list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, "商品/货号"));
        }
        // Header x positions are 305 for size/colour, 555 for quantity, 630 for amount and 705 for
        // subtotal; defalutItemY is used as an x base of 45. Item rows reuse the same x values, so
        // headers and figures line up.
        if (pb.getPrintCode().contains("21") && pb.getPrintCode().contains("22")) {
            list.add(DataForSendToPrinterTSC.text(defalutItemY + 260, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, "规格/颜色"));
        } else if (pb.getPrintCode().contains("21")) {
            list.add(DataForSendToPrinterTSC.text(defalutItemY + 260, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, "规格"));
        } else if (pb.getPrintCode().contains("22")) {
            list.add(DataForSendToPrinterTSC.text(defalutItemY + 260, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, "颜色"));
        }
        list.add(DataForSendToPrinterTSC.text(defalutItemY + 510, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, "数量"));
        list.add(DataForSendToPrinterTSC.text(defalutItemY + 585, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, "金额"));
        list.add(DataForSendToPrinterTSC.text(defalutItemY + 660, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, "小计"));

        clickY += 30;

        list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1,
                "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));
        String[] n = null;
        for (int i = 0; i < pb.goodsItems.size(); i++) {
            GoodsItem item = pb.goodsItems.get(i);
            if (!Utils.isObjectEmpty(caiGouTem)) {
                if (Utils.getIsCaiGouPrint(caiGouTem, 14) && Utils.getIsCaiGouPrint(caiGouTem, 15)) {
                    n = SubByteString.getSubedStrings(item.goodsname + "/" + item.goodscode, 24);
                } else if (Utils.getIsCaiGouPrint(caiGouTem, 14) && !Utils.getIsCaiGouPrint(caiGouTem, 15)) {
                    n = SubByteString.getSubedStrings(item.goodsname, 24);
                } else if (!Utils.getIsCaiGouPrint(caiGouTem, 14) && Utils.getIsCaiGouPrint(caiGouTem, 15)) {
                    n = SubByteString.getSubedStrings(item.goodscode, 24);
                } else if (!Utils.getIsCaiGouPrint(caiGouTem, 14) && !Utils.getIsCaiGouPrint(caiGouTem, 15)) {
                    n = SubByteString.getSubedStrings("商品货号未设置", 24);
                }
            }
            // The wrap width is 36 when no size/colour column is printed and 24 when the column at
            // x = 305 takes space.
            if (!pb.getPrintCode().contains("21") && !pb.getPrintCode().contains("22")) {
                n = SubByteString.getSubedStrings(item.goodsname + "/" + item.goodscode, 36);
            } else {
                n = SubByteString.getSubedStrings(item.goodsname + "/" + item.goodscode, 24);
            }

            // For wrapped text, only the first line carries size/colour, quantity, price and
            // subtotal. Continuation lines print text alone, each 30 dots lower, and a dashed rule
            // follows the last line.
            if (n != null && n.length > 1) {
                for (int j = 0; j < n.length; j++) {
                    if (j == 0) {
                        clickY += 30;
                        list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, n[j]));
                        if (pb.getPrintCode().contains("21") && pb.getPrintCode().contains("22")) {
                            list.add(DataForSendToPrinterTSC.text(defalutItemY + 260, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, item.size + "/" + item.color));
                        } else if (pb.getPrintCode().contains("21")) {
                            list.add(DataForSendToPrinterTSC.text(defalutItemY + 260, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, item.size + ""));
                        } else if (pb.getPrintCode().contains("22")) {
                            list.add(DataForSendToPrinterTSC.text(defalutItemY + 260, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, item.color + ""));
                        }
                        list.add(DataForSendToPrinterTSC.text(defalutItemY + 510, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, item.quantity + ""));
                        list.add(DataForSendToPrinterTSC.text(defalutItemY + 585, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, item.cprice + ""));
                        list.add(DataForSendToPrinterTSC.text(defalutItemY + 660, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, item.littleNum + ""));

                    } else {
                        clickY += 30;
                        list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, n[j]));
                    }
                    if (j == (n.length - 1)) {
                        clickY += 30;
                        list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1,
                                "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));

                    }
                }
            } else {
                // The single-line text is chosen by flags 14 and 15: name, code, both, or a
                // placeholder. With no template, name/code is printed.
                if (!Utils.isObjectEmpty(caiGouTem)) {
                    if (Utils.getIsCaiGouPrint(caiGouTem, 14) && Utils.getIsCaiGouPrint(caiGouTem, 15)) {
                        clickY += 30;
                        list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, item.goodsname + "/" + item.goodscode));
                    } else if (Utils.getIsCaiGouPrint(caiGouTem, 14) && !Utils.getIsCaiGouPrint(caiGouTem, 15)) {
                        clickY += 30;
                        list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, item.goodsname));
                    } else if (!Utils.getIsCaiGouPrint(caiGouTem, 14) && Utils.getIsCaiGouPrint(caiGouTem, 15)) {
                        clickY += 30;
                        list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, item.goodscode));
                    } else if (!Utils.getIsCaiGouPrint(caiGouTem, 14) && !Utils.getIsCaiGouPrint(caiGouTem, 15)) {
                        clickY += 30;
                        list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, "商品货号尚未设置"));
                    }
                } else {
                    clickY += 30;
                    list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, item.goodsname + "/" + item.goodscode));
                }

                if (pb.getPrintCode().contains("21") && pb.getPrintCode().contains("22")) {
                    list.add(DataForSendToPrinterTSC.text(defalutItemY + 260, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, item.size + "/" + item.color));
                } else if (pb.getPrintCode().contains("21")) {
                    list.add(DataForSendToPrinterTSC.text(defalutItemY + 260, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, item.size + ""));
                } else if (pb.getPrintCode().contains("22")) {
                    list.add(DataForSendToPrinterTSC.text(defalutItemY + 260, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, item.color + ""));
                }
                list.add(DataForSendToPrinterTSC.text(defalutItemY + 510, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, item.quantity + ""));
                list.add(DataForSendToPrinterTSC.text(defalutItemY + 585, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, item.cprice + ""));
                list.add(DataForSendToPrinterTSC.text(defalutItemY + 660, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, item.littleNum + ""));
                clickY += 30;
                list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1,
                        "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));
            }
            // For exchange "1", negative quantities add into refuse and zero or positive ones into
            // out. These fields keep running across items and are cleared only after the totals
            // line, so a non-exchange call leaves them untouched.
            if (!TextUtils.isEmpty(pb.exchange) && pb.exchange.equals("1")) {
                if (Integer.valueOf(item.quantity) < 0) {
                    refuse += Integer.valueOf(item.quantity);
                } else {
                    out += Integer.valueOf(item.quantity);
                }
            }
        }

        //合计
        if (!TextUtils.isEmpty(pb.exchange) && pb.exchange.equals("1")) {
            clickY += 30;
            list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 2, 2, "换出:" + out));
            list.add(DataForSendToPrinterTSC.text(clickX + 270, textY + lineY + clickY, "TSS24.BF2", 0, 2, 2, "退货:" + refuse));
            list.add(DataForSendToPrinterTSC.text(clickX + 500, textY + lineY + clickY, "TSS24.BF2", 0, 2, 2, "总额:" + Utils.fromateDoubleLone(pb.totalmoney, 2)));
            // Resetting here makes the next exchange print start its tallies from zero.
            refuse = 0;
            out = 0;
        } else {
            clickY += 30;
            list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 2, 2, "合计:" + pb.adjustmentNum));
            list.add(DataForSendToPrinterTSC.text(clickX + 450, textY + lineY + clickY, "TSS24.BF2", 0, 2, 2, "总额:" + Utils.fromateDoubleLone(pb.totalmoney, 2)));
        }
        // The step is 45 rather than 30 because the totals line above is double size.
        clickY += 45;
        list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1,
                "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014"));

        if (pb.dynamicFiled != null && pb.dynamicFiled.size() > 0) {
            // Prints one row of up to two fields, the left at x = 5 and the right at x = 455. With
            // a single field, get(1) throws IndexOutOfBoundsException, which is caught, so the
            // right cell is just left out.
            if (pb.dynamicFiled.size() <= 2) {
                try {
                    if (!TextUtils.isEmpty(pb.dynamicFiled.get(0))) {
                        clickY += smLineY;
                        list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 2, pb.dynamicFiled.get(0)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (!TextUtils.isEmpty(pb.dynamicFiled.get(1))) {
                        list.add(DataForSendToPrinterTSC.text(clickX + 450, textY + lineY + clickY, "TSS24.BF2", 0, 1, 2, pb.dynamicFiled.get(1)));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // More than two fields are paired into rows. The first row moves down 30, as in
                // the short case, and later rows move 50, which clears the double-height (1x2)
                // text.
                List<List<String>> strings = Utils.partList(pb.dynamicFiled, 2);
                for (int i = 0; i < strings.size(); i++) {
                    List<String> list2 = strings.get(i);
                    try {
                        if (!TextUtils.isEmpty(list2.get(0))) {
                            if (i == 0) {
                                clickY += smLineY;
                                list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 2, list2.get(0)));
                            } else {
                                clickY += 50;
                                list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 2, list2.get(0)));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A final pair holding one field throws on get(1), and the catch leaves its
                    // right cell blank.
                    try {
                        if (!TextUtils.isEmpty(list2.get(1))) {
                            list.add(DataForSendToPrinterTSC.text(clickX + 450, textY + lineY + clickY, "TSS24.BF2", 0, 1, 2, list2.get(1)));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }

        clickY += 45;
        list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1,
                "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014"));
        // The common footer is appended from the current y. The result is cast to ArrayList, so
        // any other List type would throw ClassCastException here.
        ArrayList<byte[]> list1 = (ArrayList<byte[]>) getPrintPublicDataCg(list, pb, textY + lineY + clickY);
        // PRINT 1 comes last so one copy of everything drawn above is printed.
        list1.add(DataForSendToPrinterTSC.print(1));
        Utils.mLogError("==-->xp460bAll end");
        return list1;

    }

    /*
     * Builds TSC label commands for a receipt footer. Text rows use font TSS24.BF2, and each new row
     * moves y down by 30.
     */

    // Appends the receipt footer (payment methods, print time, remarks, contact, tips) and the QR codes.
    private List<byte[]> getPrintPublicDataCg(ArrayList<byte[]> datas, PrinterBean printerBean, int endHeight){
        // height always holds the y of the last printed row. Each row adds 30 before printing, so
        // the first footer row lands at endHeight + 30; for example, 400 gives 430.
        int height = endHeight;
        if (bankMarketBeanList.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < bankMarketBeanList.size(); i++) {
                stringBuffer.append(" "+bankMarketBeanList.get(i).bankname);
                stringBuffer.append(" ");
            }
            height = height + 30;
            datas.add(DataForSendToPrinterTSC.text(5, height, "TSS24.BF2", 0, 1, 1, "支付方式:"+ stringBuffer));
        }
        // bottomDetail shares the payment row at x=455, so it only appears when that row was
        // printed.
        if (bankMarketBeanList.size() > 0 && !TextUtils.isEmpty(printerBean.bottomDetail)){
            if (!TextUtils.isEmpty(printerBean.qrcode) && !TextUtils.isEmpty(printerBean.wetTwoCode)){
                datas.add(DataForSendToPrinterTSC.text(455, height, "TSS24.BF2", 0, 1, 1, printerBean.bottomDetail));
            }else if (TextUtils.isEmpty(printerBean.qrcode) && TextUtils.isEmpty(printerBean.wetTwoCode)){
                datas.add(DataForSendToPrinterTSC.text(455, height, "TSS24.BF2", 0, 1, 1, printerBean.bottomDetail));
            }else {
                // This branch is reached only when exactly one of qrcode and wetTwoCode is set. If
                // qrcoderemark and wetTwoCode are both empty, bottomDetail drops 160 lower. That
                // shift stays in height, so every later footer row is also 160 lower.
                if (TextUtils.isEmpty(printerBean.qrcoderemark) && TextUtils.isEmpty(printerBean.wetTwoCode)){
                    height = height + 160;
                    datas.add(DataForSendToPrinterTSC.text(455, height, "TSS24.BF2", 0, 1, 1, printerBean.bottomDetail));
                }else {
                    datas.add(DataForSendToPrinterTSC.text(455, height, "TSS24.BF2", 0, 1, 1, printerBean.bottomDetail));
                }
            }
        }
        height = height + 30;
        datas.add(DataForSendToPrinterTSC.text(5, height, "TSS24.BF2", 0, 1, 1, "打印时间：" + Utils.getTime()));
        height = height + 30;
        // A blank row that spaces the print time from the remark block.
        datas.add(DataForSendToPrinterTSC.text(5, height, "TSS24.BF2", 0, 1, 1,  " " ));
        if (!TextUtils.isEmpty(printerBean.billRemark)){
            // The first piece goes on the label row at x=125, right after the label. Each further
            // piece goes 30 lower at the same x.
            String[] billRemark = SubByteString.getSubedStrings(printerBean.billRemark, 58);
            height = height + 30;
            datas.add(DataForSendToPrinterTSC.text(5, height, "TSS24.BF2", 0, 1, 1,  "备    注: "));
            for (int i = 0; i < billRemark.length; i++){
                if (i == 0){
                    datas.add(DataForSendToPrinterTSC.text(125, height, "TSS24.BF2", 0, 1, 1,  billRemark[i]));
                }else {
                    height = height + 30;
                    datas.add(DataForSendToPrinterTSC.text(125, height, "TSS24.BF2", 0, 1, 1,  billRemark[i]));
                }
            }
        }
        height = height + 30;
        datas.add(DataForSendToPrinterTSC.text(5, height, "TSS24.BF2", 0, 1, 1, "联系方式："+printerBean.phone));
        height = height + 30;
        datas.add(DataForSendToPrinterTSC.text(5, height, "TSS24.BF2", 0, 1, 1, "联系地址："+printerBean.address));

        if (!TextUtils.isEmpty(printerBean.printRemark) && !TextUtils.isEmpty(printerBean.printRemark)){
            // The prefix is added before wrapping at 34, so it takes room on the first line. Every
            // piece, the first included, gets its own new row.
            List<String> printRemarks = Utils.getListStr("温馨提示：" + printerBean.printRemark, 34);
            for (int i = 0; i < printRemarks.size(); i++){
                String printRemark = printRemarks.get(i);
                height = height + 30;
                datas.add(DataForSendToPrinterTSC.text(5, height, "TSS24.BF2", 0, 1, 1, printRemark));
            }
        }
        // getQRcodeImage returns the very list it is given, so qRcodeImageDatas and datas are one
        // list. The y reached by the QR block is not passed back, so the rows below are placed
        // from the text height alone.
        List<byte[]> qRcodeImageDatas = getQRcodeImage(datas, printerBean, height);
        if (sellTem != null){
            // Adds a blank row when the stock-in code was printed.
            if (sellTem.getData().getPrintids().contains("20"))
            {
                height = height + 30;
                qRcodeImageDatas.add(DataForSendToPrinterTSC.text(5, height, "TSS24.BF2", 0, 1, 1,  ""));
            }
        }
        height = height + 30;
        // Two trailing blank rows, 30 apart, pad the end of the label.
        qRcodeImageDatas.add( DataForSendToPrinterTSC.text(5, height, "TSS24.BF2", 0, 1, 1,  ""));
        qRcodeImageDatas.add( DataForSendToPrinterTSC.text(5, height +30, "TSS24.BF2", 0, 1, 1,  ""));

        return qRcodeImageDatas;

    }

    // Lays out the QR codes with their remarks side by side, depending on which codes are set.
    private List<byte[]> getQRcodeImage(ArrayList<byte[]> datas, PrinterBean printerBean, int endHeight){
        // height stays at the footer's last row. heightData becomes the top of the code row
        // (height + 30), and every code in that row shares it.
        int height = endHeight;
        int heightData = endHeight;
        Log.d(TAG, "getQRcodeImage: "+ (sellTem != null));
        if (sellTem != null){
            // The stock-in code is placed at a fixed x=700, y=120 with size 110, whatever height
            // is. Its caption sits at y=228, just under it. The encoded JSON carries
            // printerBean.id.
            if (sellTem.getData().getPrintids().contains("20")){
                datas.add(DataForSendToPrinterTSC.bitmap(700, 120, 0, ZxingLite.createQRCode(mContext, "{\"type\":1,\"mid\":"+printerBean.id+"}", 110), BitmapToByteData.BmpType.Dithering));
                datas.add(DataForSendToPrinterTSC.text(705, 228, "TSS24.BF2", 0, 1, 1,  "扫码入库"));
            }
        }

        // The branches cover each combination of qrcode, qrcodeTwo and wetTwoCode being set. When
        // none is set, only the stock-in code is added. Each code is 200 wide, and its remark
        // starts 200 to its right.
        if (!TextUtils.isEmpty(printerBean.qrcode) && !TextUtils.isEmpty(printerBean.wetTwoCode) && !TextUtils.isEmpty(printerBean.qrcodeTwo)) {
            if (!TextUtils.isEmpty(printerBean.qrcode)) {
                // split("") yields one string per character, so the remark prints vertically, one
                // character per row, 30 apart. "商城" gives two rows.
                String[] qrcodeRemarks = printerBean.qrcoderemark.split("");
                Bitmap qrCodeOne = ZxingLite.createQRCode(mContext, printerBean.qrcode, 200);
                heightData = height + 30;
                datas.add(DataForSendToPrinterTSC.bitmap(45, heightData, 0, qrCodeOne, BitmapToByteData.BmpType.Dithering));
                if (!TextUtils.isEmpty(printerBean.qrcoderemark)) {
                    // A local remarkHeight leaves heightData at the top of the row, so the codes
                    // after this one stay level with it.
                    int remarkHeight = heightData;
                    for (int i = 0; i < qrcodeRemarks.length; i++) {
                        if (i == 0) {
                            datas.add(DataForSendToPrinterTSC.text(245, remarkHeight, "TSS24.BF2", 0, 1, 1, qrcodeRemarks[i]));
                        } else {
                            remarkHeight = remarkHeight + 30;
                            datas.add(DataForSendToPrinterTSC.text(245, remarkHeight, "TSS24.BF2", 0, 1, 1, qrcodeRemarks[i]));
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(printerBean.qrcodeTwo)) {
                String[] qrcode2Remarks = printerBean.qrcoderemarkTwo.split("");
                Bitmap qrCodeTwo = ZxingLite.createQRCode(mContext, printerBean.qrcodeTwo, 200);
                // This uses the heightData set by the first code, so it must stay after that
                // block.
                datas.add(DataForSendToPrinterTSC.bitmap(305, heightData, 0, qrCodeTwo, BitmapToByteData.BmpType.Dithering));
                if (!TextUtils.isEmpty(printerBean.qrcoderemarkTwo)) {
                    int remarkHeight = heightData;
                    for (int i = 0; i < qrcode2Remarks.length; i++) {
                        if (i == 0) {
                            datas.add(DataForSendToPrinterTSC.text(505, remarkHeight, "TSS24.BF2", 0, 1, 1, qrcode2Remarks[i]));
                        } else {
                            remarkHeight = remarkHeight + 30;
                            datas.add(DataForSendToPrinterTSC.text(505, remarkHeight, "TSS24.BF2", 0, 1, 1, qrcode2Remarks[i]));
                        }
                    }
                }
            }
            // The fixed caption is also split into characters and printed vertically.
            String[] wetCodeRemarks = "商城".split("");
            Bitmap wetTwoCodeTwo = ZxingLite.createQRCode(mContext, printerBean.wetTwoCode, 200);
            datas.add(DataForSendToPrinterTSC.bitmap(545, heightData, 0, wetTwoCodeTwo, BitmapToByteData.BmpType.Dithering));
            for (int i = 0; i < wetCodeRemarks.length; i++) {
                if (i == 0) {
                    datas.add(DataForSendToPrinterTSC.text(745, heightData, "TSS24.BF2", 0, 1, 1, wetCodeRemarks[i]));
                } else {
                    // Moving heightData itself is harmless here, since this caption is the last
                    // thing placed in the branch.
                    heightData = heightData + 30;
                    datas.add(DataForSendToPrinterTSC.text(745, heightData, "TSS24.BF2", 0, 1, 1, wetCodeRemarks[i]));
                }
            }
        } else if (!TextUtils.isEmpty(printerBean.qrcode) && !TextUtils.isEmpty(printerBean.qrcodeTwo) && TextUtils.isEmpty(printerBean.wetTwoCode)) {
            if (!TextUtils.isEmpty(printerBean.qrcode)) {
                String[] qrcodeRemarks = printerBean.qrcoderemark.split("");
                Bitmap qrCodeOne = ZxingLite.createQRCode(mContext, printerBean.qrcode, 200);
                heightData = height + 30;
                // With two codes, the pair shifts toward the middle: codes at x=135 and x=435.
                datas.add(DataForSendToPrinterTSC.bitmap(135, heightData, 0, qrCodeOne, BitmapToByteData.BmpType.Dithering));
                if (!TextUtils.isEmpty(printerBean.qrcoderemark)) {
                    int remarkHeight = heightData;
                    for (int i = 0; i < qrcodeRemarks.length; i++) {
                        if (i == 0) {
                            datas.add(DataForSendToPrinterTSC.text(335, remarkHeight, "TSS24.BF2", 0, 1, 1, qrcodeRemarks[i]));
                        } else {
                            remarkHeight = remarkHeight + 30;
                            datas.add(DataForSendToPrinterTSC.text(335, remarkHeight, "TSS24.BF2", 0, 1, 1, qrcodeRemarks[i]));
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(printerBean.qrcodeTwo)) {
                String[] qrcode2Remarks = printerBean.qrcoderemarkTwo.split("");
                Bitmap qrCodeTwo = ZxingLite.createQRCode(mContext, printerBean.qrcodeTwo, 200);
                datas.add(DataForSendToPrinterTSC.bitmap(435, heightData, 0, qrCodeTwo, BitmapToByteData.BmpType.Dithering));
                if (!TextUtils.isEmpty(printerBean.qrcoderemarkTwo)) {
                    for (int i = 0; i < qrcode2Remarks.length; i++) {
                        if (i == 0) {
                            // Here the second remark moves heightData itself. Nothing is placed
                            // after it in this branch.
                            datas.add(DataForSendToPrinterTSC.text(635, heightData, "TSS24.BF2", 0, 1, 1, qrcode2Remarks[i]));
                        } else {
                            heightData = heightData + 30;
                            datas.add(DataForSendToPrinterTSC.text(635, heightData, "TSS24.BF2", 0, 1, 1, qrcode2Remarks[i]));
                        }
                    }
                }
            }
        } else if (!TextUtils.isEmpty(printerBean.qrcode) && TextUtils.isEmpty(printerBean.qrcodeTwo) && !TextUtils.isEmpty(printerBean.wetTwoCode)) {
            if (!TextUtils.isEmpty(printerBean.qrcode)) {
                String[] qrcodeRemarks = printerBean.qrcoderemark.split("");
                Bitmap qrCodeOne = ZxingLite.createQRCode(mContext, printerBean.qrcode, 200);
                heightData = height + 30;
                // Same two-code layout, but the first code sits at x=140 instead of 135.
                datas.add(DataForSendToPrinterTSC.bitmap(140, heightData, 0, qrCodeOne, BitmapToByteData.BmpType.Dithering));
                if (!TextUtils.isEmpty(printerBean.qrcoderemark)) {
                    int remarkHeight = heightData;
                    for (int i = 0; i < qrcodeRemarks.length; i++) {
                        if (i == 0) {
                            datas.add(DataForSendToPrinterTSC.text(335, remarkHeight, "TSS24.BF2", 0, 1, 1, qrcodeRemarks[i]));
                        } else {
                            remarkHeight = remarkHeight + 30;
                            datas.add(DataForSendToPrinterTSC.text(335, remarkHeight, "TSS24.BF2", 0, 1, 1, qrcodeRemarks[i]));
                        }
                    }
                }

            }
            if (!TextUtils.isEmpty(printerBean.wetTwoCode)) {
                String[] wetCodeRemarks = "商城".split("");
                Bitmap qrCodeTwo = ZxingLite.createQRCode(mContext, printerBean.wetTwoCode, 200);
                datas.add(DataForSendToPrinterTSC.bitmap(435, heightData, 0, qrCodeTwo, BitmapToByteData.BmpType.Dithering));
                for (int i = 0; i < wetCodeRemarks.length; i++) {
                    if (i == 0) {
                        datas.add(DataForSendToPrinterTSC.text(635, heightData, "TSS24.BF2", 0, 1, 1, wetCodeRemarks[i]));
                    } else {
                        heightData = heightData + 30;
                        datas.add(DataForSendToPrinterTSC.text(635, heightData, "TSS24.BF2", 0, 1, 1, wetCodeRemarks[i]));
                    }
                }
            }
        } else if (TextUtils.isEmpty(printerBean.qrcode) && !TextUtils.isEmpty(printerBean.qrcodeTwo) && !TextUtils.isEmpty(printerBean.wetTwoCode)) {
            if (!TextUtils.isEmpty(printerBean.qrcodeTwo)) {
                String[] qrcode2Remarks = printerBean.qrcoderemarkTwo.split("");
                Bitmap qrCodeOne = ZxingLite.createQRCode(mContext, printerBean.qrcodeTwo, 200);
                // qrcodeTwo takes the left slot when qrcode is empty.
                heightData = height + 30;
                datas.add(DataForSendToPrinterTSC.bitmap(140, heightData, 0, qrCodeOne, BitmapToByteData.BmpType.Dithering));
                if (!TextUtils.isEmpty(printerBean.qrcoderemarkTwo)) {
                    int remarkHeight = heightData;
                    for (int i = 0; i < qrcode2Remarks.length; i++) {
                        if (i == 0) {
                            datas.add(DataForSendToPrinterTSC.text(335, remarkHeight, "TSS24.BF2", 0, 1, 1, qrcode2Remarks[i]));
                        } else {
                            remarkHeight = remarkHeight + 30;
                            datas.add(DataForSendToPrinterTSC.text(335, remarkHeight, "TSS24.BF2", 0, 1, 1, qrcode2Remarks[i]));
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(printerBean.wetTwoCode)) {
                String[] wetCodeRemarks = "商城".split("");
                Bitmap qrCodeTwo = ZxingLite.createQRCode(mContext, printerBean.wetTwoCode, 200);
                datas.add(DataForSendToPrinterTSC.bitmap(435, heightData, 0, qrCodeTwo, BitmapToByteData.BmpType.Dithering));
                for (int i = 0; i < wetCodeRemarks.length; i++) {
                    if (i == 0) {
                        datas.add(DataForSendToPrinterTSC.text(635, heightData, "TSS24.BF2", 0, 1, 1, wetCodeRemarks[i]));
                    } else {
                        heightData = heightData + 30;
                        datas.add(DataForSendToPrinterTSC.text(635, heightData, "TSS24.BF2", 0, 1, 1, wetCodeRemarks[i]));
                    }
                }
            }
        }else if (!TextUtils.isEmpty(printerBean.qrcode) && TextUtils.isEmpty(printerBean.qrcodeTwo) && TextUtils.isEmpty(printerBean.wetTwoCode)) {
            if (!TextUtils.isEmpty(printerBean.qrcode)) {
                String[] qrcodeRemarks = printerBean.qrcoderemark.split("");
                Bitmap qrCodeOne = ZxingLite.createQRCode(mContext, printerBean.qrcode, 200);
                heightData = height + 30;
                // A single code is placed at x=315, with its remark at x=535.
                datas.add(DataForSendToPrinterTSC.bitmap(315, heightData, 0, qrCodeOne, BitmapToByteData.BmpType.Dithering));
                if (!TextUtils.isEmpty(printerBean.qrcoderemark)) {
                    for (int i = 0; i < qrcodeRemarks.length; i++) {
                        if (i == 0) {
                            datas.add(DataForSendToPrinterTSC.text(535, heightData, "TSS24.BF2", 0, 1, 1, qrcodeRemarks[i]));
                        } else {
                            heightData = heightData + 30;
                            datas.add(DataForSendToPrinterTSC.text(535, heightData, "TSS24.BF2", 0, 1, 1, qrcodeRemarks[i]));
                        }
                    }
                }

            }
        }else if (TextUtils.isEmpty(printerBean.qrcode) && !TextUtils.isEmpty(printerBean.qrcodeTwo) && TextUtils.isEmpty(printerBean.wetTwoCode)) {
            if (!TextUtils.isEmpty(printerBean.qrcodeTwo)) {
                String[] qrcode2Remarks = printerBean.qrcoderemarkTwo.split("");
                Bitmap qrCodeTwo = ZxingLite.createQRCode(mContext, printerBean.qrcodeTwo, 200);
                heightData = height + 30;
                datas.add(DataForSendToPrinterTSC.bitmap(315, heightData, 0, qrCodeTwo, BitmapToByteData.BmpType.Dithering));
                if (!TextUtils.isEmpty(printerBean.qrcoderemarkTwo)) {
                    for (int i = 0; i < qrcode2Remarks.length; i++) {
                        if (i == 0) {
                            datas.add(DataForSendToPrinterTSC.text(535, heightData, "TSS24.BF2", 0, 1, 1, qrcode2Remarks[i]));
                        } else {
                            heightData = heightData + 30;
                            datas.add(DataForSendToPrinterTSC.text(535, heightData, "TSS24.BF2", 0, 1, 1, qrcode2Remarks[i]));
                        }
                    }
                }
            }
        }else if (TextUtils.isEmpty(printerBean.qrcode) && TextUtils.isEmpty(printerBean.qrcodeTwo) && !TextUtils.isEmpty(printerBean.wetTwoCode)  && !TextUtils.isEmpty(printerBean.wetTwoCode)) {
                String[] wetCodeRemarks = "商城".split("");
                Bitmap qrCodeTwo = ZxingLite.createQRCode(mContext, printerBean.wetTwoCode, 200);
                // With only wetTwoCode set, the code starts at height + 10, not + 30. The caption
                // rows then step by 40 from height, which puts them 30 apart. For example, height
                // 500 puts the code and the first character at 510 and the second character at
                // 540.
                datas.add(DataForSendToPrinterTSC.bitmap(315, height + 10, 0, qrCodeTwo, BitmapToByteData.BmpType.Dithering));
                for (int i = 0; i < wetCodeRemarks.length; i++) {
                    if (i == 0) {
                        datas.add(DataForSendToPrinterTSC.text(535, height + 10, "TSS24.BF2", 0, 1, 1, wetCodeRemarks[i]));
                    } else {
                        height = height + 40;
                        datas.add(DataForSendToPrinterTSC.text(535, height, "TSS24.BF2", 0, 1, 1, wetCodeRemarks[i]));
                    }
                }

        }
        // This is the same list the caller passed in, now with the codes appended.
        return datas;
    }

    /**
     * Builds the TSC command list for one 105 mm wide sales or purchase slip: page setup, header,
     * item rows, then the shared footer and the print command. yushou is only passed to the height
     * calculation.
     */
    private List<byte[]> xp460bAllXs(PrinterBean printerPublicBean, String yushou) {
        Utils.mLogError("==-->xp460bAll start");
        ArrayList<byte[]> datas = new ArrayList<>();
        // The charset has to be set before any text command is built, or the Chinese labels will
        // not be encoded as GBK.
        DataForSendToPrinterTSC.setCharsetName("gbk");

        int lineCount = Utils.getHeightXs(printerPublicBean, collectBeanList, yushou);
        if (sellTem != null && sellTem.getData().getPrintids().contains("20")) {
            // The extra 60 matches the top offset growing from 40 to 100 further down when
            // printids contains "20".
            lineCount += 60;
        }
        // Label height in mm is lineCount * .125, so a lineCount of 800 gives 100 mm. The height
        // is fixed before layout, so rows added below that getHeightXs does not count will run
        // past the page.
        datas.add(DataForSendToPrinterTSC.sizeBymm(105, lineCount * .125));
        datas.add(DataForSendToPrinterTSC.gapBymm(0, 0));
        // Clears the printer's image buffer, so nothing left from an earlier job prints on this
        // label.
        datas.add(DataForSendToPrinterTSC.cls());

        int titleLength = 0;
        String printtitle = printerPublicBean.title;
        if (!TextUtils.isEmpty(printtitle)) {
            // With a title, the title prints at y 70 and the whole body moves down 70. Without
            // one, the title prints at y 0.
            titleLength = 70;
        }
        if (!TextUtils.isEmpty(printerPublicBean.name)) {
            printtitle = printerPublicBean.name + printtitle;
        }
        boolean isCaiGou = false;
        // Whether "采购" appears in the combined name and title decides the purchase or sales branch
        // for the order-code line.
        if (printtitle.contains("采购")) {
            isCaiGou = true;
        }
        // Rough width at double scale, 50 dots per character, used to center on x 440. With 6
        // characters: width 300, x = 440 - 150 + 5 = 295. At 18 or more characters (width 900 or
        // more) the title starts at x 0.
        int width = printtitle.length() * 50;
        int textStartX = 440 - width / 2 + 5;
        if (width >= 880) {
            textStartX = 0;
        }
        datas.add(DataForSendToPrinterTSC.text(textStartX, titleLength, "TSS24.BF2", 0, 2, 2, printtitle));
        int strtDis = 40;
        if (sellTem != null && sellTem.getData().getPrintids().contains("20")) {
            strtDis = 100;
        }
        // running y position of the current printed line
        int lineY = strtDis + titleLength;
        // This line prints at double height, so the next line is 60 lower instead of 30.
        if (TextUtils.isEmpty(printerPublicBean.customerPhone)) {
            datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 2, "客  户：" + printerPublicBean.suppliername));
        } else {
            datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 2, "客  户：" + printerPublicBean.suppliername + " " + printerPublicBean.customerPhone));
        }
        lineY += 60;
        datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, "销售员：" + printerPublicBean.adminName));
        datas.add(DataForSendToPrinterTSC.text(455, lineY, "TSS24.BF2", 0, 1, 1, "制 单 员：" + printerPublicBean.makeAdmin));
        // Every branch here moves down 30 and prints the same order-code line.
        if (isCaiGou) {//采购单
            if (!Utils.isObjectEmpty(caiGouTem)) {
                if (Utils.getIsCaiGouPrint(caiGouTem, 16)) {
                    lineY += 30;
                    datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, "单  号：" + printerPublicBean.purchasecode));
                } else {
                    lineY += 30;
                    datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, "单  号：" + printerPublicBean.purchasecode));
                }
            } else {
                lineY += 30;
                datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, "单  号：" + printerPublicBean.purchasecode));
            }
        } else {//销售单
            if (!Utils.isObjectEmpty(sellTem)) {
                if (Utils.getIsSellPrint(sellTem, 16)) {
                    lineY += 30;
                    datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, "单  号：" + printerPublicBean.purchasecode));
                } else {
                    lineY += 30;
                    datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, "单  号：" + printerPublicBean.purchasecode));
                }
            } else {
                lineY += 30;
                datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, "单  号：" + printerPublicBean.purchasecode));
            }
        }
        // The business date shares the order-code line at x 455. It is left out only when sellTem
        // exists and flag 17 is off, even on purchase slips.
        if (!Utils.isObjectEmpty(sellTem)) {
            if (Utils.getIsSellPrint(sellTem, 17)) {
                datas.add(DataForSendToPrinterTSC.text(455, lineY, "TSS24.BF2", 0, 1, 1, "业务日期：" + printerPublicBean.time));
            }
        } else {
            datas.add(DataForSendToPrinterTSC.text(455, lineY, "TSS24.BF2", 0, 1, 1, "业务日期：" + printerPublicBean.time));
        }
        lineY += 30;

        datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));
        Utils.mLogError("==-->是否有值 " + Utils.getIsCaiGouPrint(caiGouTem, 14) + " " + Utils.getIsCaiGouPrint(caiGouTem, 15));
        // Flags 14 and 15 pick the first column header. When both are off, a blank header still
        // takes a row, so the columns stay aligned.
        if (!Utils.isObjectEmpty(sellTem)) {
            if (Utils.getIsSellPrint(sellTem, 14) && Utils.getIsSellPrint(sellTem, 15)) {//商品/货号
                lineY += 30;
                datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, "商品/货号"));
            } else if (Utils.getIsSellPrint(sellTem, 14) && !Utils.getIsSellPrint(sellTem, 15)) {//商品
                lineY += 30;
                datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, "商品"));
            } else if (!Utils.getIsSellPrint(sellTem, 14) && Utils.getIsSellPrint(sellTem, 15)) {//货号
                lineY += 30;
                datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, "货号"));
            } else if (!Utils.getIsSellPrint(sellTem, 14) && !Utils.getIsSellPrint(sellTem, 15)) {
                lineY += 30;
                datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, " "));
            }
        } else {//商品/货号
            lineY += 30;
            datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, "商品/货号"));
        }

        // Print codes "21" and "22" control the size/color column at x 305. Quantity, price and
        // subtotal always sit at x 555, 630 and 705.
        if (printerPublicBean.getPrintCode().contains("21") && printerPublicBean.getPrintCode().contains("22")) {
            datas.add(DataForSendToPrinterTSC.text(305, lineY, "TSS24.BF2", 0, 1, 1, "规格/颜色"));
        } else if (printerPublicBean.getPrintCode().contains("21")) {
            datas.add(DataForSendToPrinterTSC.text(305, lineY, "TSS24.BF2", 0, 1, 1, "规格"));
        } else if (printerPublicBean.getPrintCode().contains("22")) {
            datas.add(DataForSendToPrinterTSC.text(305, lineY, "TSS24.BF2", 0, 1, 1, "颜色"));
        }
        datas.add(DataForSendToPrinterTSC.text(555, lineY, "TSS24.BF2", 0, 1, 1, "数量"));
        datas.add(DataForSendToPrinterTSC.text(630, lineY, "TSS24.BF2", 0, 1, 1, "金额"));
        datas.add(DataForSendToPrinterTSC.text(705, lineY, "TSS24.BF2", 0, 1, 1, "小计"));

        lineY += 30;
        datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));
        for (int i = 0; i < printerPublicBean.goodsItems.size(); i++) {
            GoodsItem goodsItem = printerPublicBean.goodsItems.get(i);
            if (!Utils.isObjectEmpty(sellTem)) {
                if (Utils.getIsSellPrint(sellTem, 14) && Utils.getIsSellPrint(sellTem, 15)) {//商品/货号
                    SubByteString.getSubedStrings(goodsItem.goodsname + "/" + goodsItem.goodscode, 24);
                } else if (Utils.getIsSellPrint(sellTem, 14) && !Utils.getIsSellPrint(sellTem, 15)) {//商品
                    SubByteString.getSubedStrings(goodsItem.goodsname, 24);
                } else if (!Utils.getIsSellPrint(sellTem, 14) && Utils.getIsSellPrint(sellTem, 15)) {//货号
                    SubByteString.getSubedStrings(goodsItem.goodscode, 24);
                } else if (!Utils.getIsSellPrint(sellTem, 14) && !Utils.getIsSellPrint(sellTem, 15)) {
                    SubByteString.getSubedStrings("商品货号未设置", 24);
                }
            } else {
                SubByteString.getSubedStrings(goodsItem.goodsname + "/" + goodsItem.goodscode, 24);
            }
            String[] goodsNames;
            // Names wrap narrower when the size/color column takes the space from x 305.
            if (printerPublicBean.getPrintCode().contains("21") || printerPublicBean.getPrintCode().contains("22")) {
                goodsNames = SubByteString.getSubedStrings(goodsItem.goodsname + "/" + goodsItem.goodscode, 24);
            } else {
                goodsNames = SubByteString.getSubedStrings(goodsItem.goodsname + "/" + goodsItem.goodscode, 36);
            }
            // A wrapped name always uses name/code whatever flags 14 and 15 say. The numbers go on
            // the first piece only, and a separator follows the last piece.
            if (goodsNames.length > 1) {
                for (int k = 0; k < goodsNames.length; k++) {
                    if (k == 0) {
                        lineY += 30;
                        datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, goodsNames[k]));
                        if (printerPublicBean.getPrintCode().contains("21") && printerPublicBean.getPrintCode().contains("22")) {
                            datas.add(DataForSendToPrinterTSC.text(305, lineY, "TSS24.BF2", 0, 1, 1, goodsItem.size + "/" + goodsItem.color));
                        } else if (printerPublicBean.getPrintCode().contains("21")) {
                            datas.add(DataForSendToPrinterTSC.text(305, lineY, "TSS24.BF2", 0, 1, 1, "" + goodsItem.size));
                        } else if (printerPublicBean.getPrintCode().contains("22")) {
                            datas.add(DataForSendToPrinterTSC.text(305, lineY, "TSS24.BF2", 0, 1, 1, goodsItem.color + ""));
                        }
                        datas.add(DataForSendToPrinterTSC.text(555, lineY, "TSS24.BF2", 0, 1, 1, goodsItem.quantity + ""));
                        datas.add(DataForSendToPrinterTSC.text(630, lineY, "TSS24.BF2", 0, 1, 1, goodsItem.cprice + ""));
                        datas.add(DataForSendToPrinterTSC.text(705, lineY, "TSS24.BF2", 0, 1, 1, goodsItem.littleNum + ""));
                    } else {
                        lineY += 30;
                        datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, goodsNames[k]));
                    }
                    if (k == goodsNames.length - 1) {
                        lineY += 30;
                        datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));
                    }
                }
            } else {
                // A name that fits on one line follows flags 14 and 15, the same as the header.
                if (!Utils.isObjectEmpty(sellTem)) {
                    if (Utils.getIsSellPrint(sellTem, 14) && Utils.getIsSellPrint(sellTem, 15)) {//商品/货号
                        lineY += 30;
                        datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, goodsItem.goodsname + "/" + goodsItem.goodscode));
                    } else if (Utils.getIsSellPrint(sellTem, 14) && !Utils.getIsSellPrint(sellTem, 15)) {//商品
                        lineY += 30;
                        datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, goodsItem.goodsname));
                    } else if (!Utils.getIsSellPrint(sellTem, 14) && Utils.getIsSellPrint(sellTem, 15)) {//货号
                        lineY += 30;
                        datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, goodsItem.goodscode));
                    } else if (!Utils.getIsSellPrint(sellTem, 14) && !Utils.getIsSellPrint(sellTem, 15)) {
                        lineY += 30;
                        datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, "商品货号尚未设置"));
                    }
                } else {//商品/货号
                    lineY += 30;
                    datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, goodsItem.goodsname + "/" + goodsItem.goodscode));
                }
                if (printerPublicBean.getPrintCode().contains("21") && printerPublicBean.getPrintCode().contains("22")) {
                    datas.add(DataForSendToPrinterTSC.text(305, lineY, "TSS24.BF2", 0, 1, 1, goodsItem.size + "/" + goodsItem.color));
                } else if (printerPublicBean.getPrintCode().contains("21")) {
                    datas.add(DataForSendToPrinterTSC.text(305, lineY, "TSS24.BF2", 0, 1, 1, "" + goodsItem.size));
                } else if (printerPublicBean.getPrintCode().contains("22")) {
                    datas.add(DataForSendToPrinterTSC.text(305, lineY, "TSS24.BF2", 0, 1, 1, goodsItem.color + ""));
                }
                datas.add(DataForSendToPrinterTSC.text(555, lineY, "TSS24.BF2", 0, 1, 1, goodsItem.quantity + ""));
                datas.add(DataForSendToPrinterTSC.text(630, lineY, "TSS24.BF2", 0, 1, 1, goodsItem.cprice + ""));
                datas.add(DataForSendToPrinterTSC.text(705, lineY, "TSS24.BF2", 0, 1, 1, goodsItem.littleNum + ""));

                // a separator only between items with different goods codes
                if (printerPublicBean.goodsItems.size() > 1 && i < printerPublicBean.goodsItems.size() - 1) {
                    // Rows with equal goods codes get only a 15-dot gap. The last item always gets
                    // a full separator.
                    if (!printerPublicBean.goodsItems.get(i).goodscode.equals(printerPublicBean.goodsItems.get(i + 1).goodscode)) {
                        lineY += 30;
                        datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));
                    } else {
                        lineY += 15;
                    }
                } else {
                    lineY += 30;
                    datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));
                }
            }
            // The totals are kept only when exchange is "1". Negative quantities add to refuse and
            // the rest add to out. This method only adds to the fields, so repeated calls keep
            // adding to them. Integer.valueOf throws NumberFormatException if a quantity is not a
            // whole number.
            if (!TextUtils.isEmpty(printerPublicBean.exchange)) {
                if (printerPublicBean.exchange.equals("1")) {
                    if (Integer.valueOf(goodsItem.quantity) < 0) {
                        refuse += Integer.valueOf(goodsItem.quantity);
                    } else {
                        out += Integer.valueOf(goodsItem.quantity);
                    }
                }
            }
        }
        // The footer starts from the final lineY. The cast requires getPrintPublicDataXs to return
        // an ArrayList.
        ArrayList<byte[]> dataPublic = (ArrayList<byte[]>) getPrintPublicDataXs(datas, printerPublicBean, lineY);
        // The print command must come last, after every text command, so that one copy of the
        // finished label prints.
        dataPublic.add(DataForSendToPrinterTSC.print(1));
        Utils.mLogError("==-->xp460bAll end");
        return dataPublic;
    }

    /**
     * Builds the TSPL command list for one sales label on the 105 mm printer. The list is ordered
     * SIZE, GAP, CLS, every TEXT, then PRINT, so later entries draw over a cleared buffer. The
     * footer rows are added by getPrintPublicDataXs.
     */
    private List<byte[]> xp460bEasyAllXs(PrinterBean printerBean, String str, String printerName) {
        Utils.mLogError("==-->xp460bAll start");
        ArrayList<byte[]> allPrintData = new ArrayList<>();
        // The charset is set statically before any text command is built, so every TEXT entry
        // below is encoded as GBK.
        DataForSendToPrinterTSC.setCharsetName("gbk");
        EasyGoodBean easyGoodBean = new Gson().fromJson(str, EasyGoodBean.class);
        // The label height must be known before the SIZE command is emitted. It depends on the
        // goods and on collectBeanList, so that list has to be filled before this call.
        int heightSeu = Utils.getHeightEasy(printerBean, easyGoodBean.getPgoods(), collectBeanList, printerName);

        // The height is scaled by 0.125, so a heightSeu of 2400 gives a 300 mm label.
        allPrintData.add(DataForSendToPrinterTSC.sizeBymm(105, heightSeu * 0.125));//标签尺寸。
        allPrintData.add(DataForSendToPrinterTSC.gapBymm(0, 0));//间距
        allPrintData.add(DataForSendToPrinterTSC.cls());

        // This is the title's y position. It drops to 0 when there is no title, so a name printed
        // alone sits at the top edge.
        int saveTime = 70;
        String headStrs = printerBean.title;
        if (TextUtils.isEmpty(headStrs)) {
            headStrs = "";
            saveTime = 0;
        }

        if (!TextUtils.isEmpty(printerBean.name))
            headStrs = printerBean.name + headStrs;

        int saveXxs = 0;
        // This centres the double-width header using 50 dots per character. Ten characters give x
        // = 440 - 250 + 5 = 195. At 18 or more characters (900 >= 880) x stays 0.
        if (headStrs.length() * 50 < 880) {
            saveXxs = 440 - (headStrs.length() * 50) / 2 + 5;
        }
        allPrintData.add(DataForSendToPrinterTSC.text(saveXxs, saveTime, "TSS24.BF2", 0, 2, 2, headStrs));
        if (TextUtils.isEmpty(printerBean.customerPhone)) {
            allPrintData.add(DataForSendToPrinterTSC.text(5, 190, "TSS24.BF2", 0, 1, 2, "客  户：" + printerBean.suppliername));
        } else {
            allPrintData.add(DataForSendToPrinterTSC.text(5, 190, "TSS24.BF2", 0, 1, 2, "客  户：" + printerBean.suppliername + " " + printerBean.customerPhone));
        }

        allPrintData.add(DataForSendToPrinterTSC.text(5, 250, "TSS24.BF2", 0, 1, 1, "销售员：" + printerBean.adminName));
        allPrintData.add(DataForSendToPrinterTSC.text(455, 250, "TSS24.BF2", 0, 1, 1, "制 单 员：" + printerBean.makeAdmin));

        if (!Utils.isObjectEmpty(sellTem)) {
            if (Utils.getIsSellPrint(sellTem, 16))
                allPrintData.add(DataForSendToPrinterTSC.text(5, 280, "TSS24.BF2", 0, 1, 1, "单  号：" + printerBean.purchasecode));
            else
                allPrintData.add(DataForSendToPrinterTSC.text(5, 280, "TSS24.BF2", 0, 1, 1, "单  号：" + printerBean.purchasecode));

        } else
            allPrintData.add(DataForSendToPrinterTSC.text(5, 280, "TSS24.BF2", 0, 1, 1, "单  号：" + printerBean.purchasecode));

        // The business date is printed when there is no sellTem, or when sellTem enables option
        // 17.
        if (!Utils.isObjectEmpty(sellTem)) {
            if (Utils.getIsSellPrint(sellTem, 17))
                allPrintData.add(DataForSendToPrinterTSC.text(455, 280, "TSS24.BF2", 0, 1, 1, "业务日期：" + printerBean.time));
        } else
            allPrintData.add(DataForSendToPrinterTSC.text(455, 280, "TSS24.BF2", 0, 1, 1, "业务日期：" + printerBean.time));

        // The goods table starts at y 310. Each later row adds 30 to indeXs, and the footer
        // continues from the final value.
        int indeXs = 310 + 0;
        allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));
        Utils.mLogError("==-->是否有值 " + Utils.getIsCaiGouPrint(caiGouTem, 14) + " " + Utils.getIsCaiGouPrint(caiGouTem, 15));
        for (int i = 0; i < easyGoodBean.getPgoods().size(); i++) {
            EasyGoodBean.PgoodsDTO pgoodsDTO = easyGoodBean.getPgoods().get(i);

            List<String> sizeList = new ArrayList<>();
            List<String> colorList = new ArrayList<>();
            // This collects the distinct sizes and colours in first-seen order. They define the
            // table's columns and rows.
            for (int j = 0; j < pgoodsDTO.getGoodsItem().size(); j++) {
                EasyGoodBean.PgoodsDTO.GoodsItemDTO goodsItemDTO = pgoodsDTO.getGoodsItem().get(j);
                if (!sizeList.contains(goodsItemDTO.getSize()))
                    sizeList.add(goodsItemDTO.getSize());
                if (!colorList.contains(goodsItemDTO.getColor()))
                    colorList.add(goodsItemDTO.getColor());

                // In exchange mode, negative quantities add to refuse and the rest add to out.
                // These are instance fields, cleared only after the footer prints them, so they
                // accumulate until then.
                if (!TextUtils.isEmpty(printerBean.exchange) && printerBean.exchange.equals("1")) {
                    // intValue drops any fractional part of the quantity.
                    int quantity2 = Integer.valueOf(goodsItemDTO.getQuantity().intValue());
                    if (quantity2 < 0) {
                        refuse += Integer.valueOf(goodsItemDTO.getQuantity().intValue());
                    } else {
                        out += Integer.valueOf(goodsItemDTO.getQuantity().intValue());
                    }
                }
            }

            // Every item's colour is in colorList, so allNum ends up as the sum of all item
            // quantities for this product.
            int allNum = 0;
            for (int j = 0; j < colorList.size(); j++) {
                List<EasyGoodBean.PgoodsDTO.GoodsItemDTO> saveColorList = new ArrayList<>();
                for (EasyGoodBean.PgoodsDTO.GoodsItemDTO ite : pgoodsDTO.getGoodsItem()) {
                    if (ite.getColor().equals((colorList.get(j)))) {
                        saveColorList.add(ite);
                        allNum = allNum + ite.getQuantity().intValue();

                    }
                }
            }

            indeXs = indeXs + 30;

            // Name and code are cut to 9 characters so they fit before the next column at x 355
            // and 635.
            allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 1, "商品:" + (pgoodsDTO.getGoodsname().length() > 9 ? pgoodsDTO.getGoodsname().substring(0, 9) : pgoodsDTO.getGoodsname())));
            allPrintData.add(DataForSendToPrinterTSC.text(355, indeXs, "TSS24.BF2", 0, 1, 1, "货号:" + (pgoodsDTO.getGoodscode().length() > 9 ? pgoodsDTO.getGoodscode().substring(0, 9) : pgoodsDTO.getGoodscode())));
            allPrintData.add(DataForSendToPrinterTSC.text(635, indeXs, "TSS24.BF2", 0, 1, 1, "总量:" + allNum));

            indeXs = indeXs + 30;
            allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 1, "规格"));


            // At most 9 size columns fit. Their x positions run 75, 140, ... up to 595, which
            // stays left of the quantity column at 635.
            for (int j = 0; j < sizeList.size(); j++) {
                if (j >= 9) {
                    break;
                }

                String s = sizeList.get(j);
                String saveSize = sizeList.get(j);
                if (s.length() > 3)
                    saveSize = s.substring(0, 3);
                if (j == 0) {
                    saveSizeX = 75;
                    allPrintData.add(DataForSendToPrinterTSC.text(75, indeXs, "TSS24.BF2", 0, 1, 1, saveSize));
                } else {
                    saveSizeX = saveSizeX + 65;
                    allPrintData.add(DataForSendToPrinterTSC.text(saveSizeX, indeXs, "TSS24.BF2", 0, 1, 1, saveSize));

                }


            }

            allPrintData.add(DataForSendToPrinterTSC.text(660, indeXs, "TSS24.BF2", 0, 1, 1, "数量"));
            allPrintData.add(DataForSendToPrinterTSC.text(710, indeXs, "TSS24.BF2", 0, 1, 1, "单价"));
            allPrintData.add(DataForSendToPrinterTSC.text(755, indeXs, "TSS24.BF2", 0, 1, 1, "小计"));


            for (int y = 0; y < colorList.size(); y++) {
                String s = colorList.get(y);
                if (s.length() > 3) {
                    s = s.substring(0, 3);
                }
                indeXs = indeXs + 30;
                allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 1, s));
                List<EasyGoodBean.PgoodsDTO.GoodsItemDTO> saveColorList = new ArrayList<>();
                for (EasyGoodBean.PgoodsDTO.GoodsItemDTO ite : pgoodsDTO.getGoodsItem()) {
                    if (colorList.get(y).equals((ite.getColor()))) {
                        saveColorList.add(ite);
                    }
                }
                for (EasyGoodBean.PgoodsDTO.GoodsItemDTO ii : saveColorList) {

                    // Starting at 10 and adding 65 before each column makes cell x equal the
                    // header x: 75 for the first size, 595 for the ninth.
                    int saveX2 = 10;
                    for (int j = 0; j < sizeList.size(); j++) {
                        if (j >= 9)
                            break;
                        String s1 = sizeList.get(j);
                        saveX2 = saveX2 + 65;
                        if (ii.getSize().equals(s1))
                            allPrintData.add(DataForSendToPrinterTSC.text(saveX2 + 0, indeXs, "TSS24.BF2", 0, 1, 1, ii.getQuantity() + ""));
                    }
                }

                // The subtotal uses BigDecimal built from the price's string form, so 12.5 × 3
                // prints as 37.5 without binary rounding digits.
                BigDecimal bigDecimal = new BigDecimal(0);
                List<EasyGoodBean.PgoodsDTO.GoodsItemDTO> cc = new ArrayList<>();
                int allNum2 = 0;
                for (EasyGoodBean.PgoodsDTO.GoodsItemDTO ite : pgoodsDTO.getGoodsItem()) {
                    if (ite.getColor().equals((colorList.get(y)))) {
                        cc.add(ite);

                        BigDecimal b23 = new BigDecimal(ite.getCprice() + "");
                        BigDecimal bigDecimal1 = b23.multiply(BigDecimal.valueOf(ite.getQuantity().intValue()));
                        bigDecimal = bigDecimal.add(bigDecimal1);

                        allNum2 = allNum2 + ite.getQuantity().intValue();

                    }
                }
                allPrintData.add(DataForSendToPrinterTSC.text(635, indeXs, "TSS24.BF2", 0, 1, 1, allNum2 + ""));
                // Every colour row shows the price of the product's first item, not a per-colour
                // price.
                allPrintData.add(DataForSendToPrinterTSC.text(685, indeXs, "TSS24.BF2", 0, 1, 1, pgoodsDTO.getGoodsItem().get(0).getCprice() + ""));
                allPrintData.add(DataForSendToPrinterTSC.text(755, indeXs, "TSS24.BF2", 0, 1, 1, bigDecimal + ""));
            }

            indeXs = indeXs + 30;
            allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));

        }
        // These layout fields are cleared so the next label starts from fresh column positions.
        saveX = 0;
        saveY = 0;
        saveSizeX = 0;

        // The footer result is cast back to ArrayList so PRINT can be appended. PRINT must come
        // last so that all text is in the buffer first.
        ArrayList<byte[]> qrcodeImage = (ArrayList<byte[]>) getPrintPublicDataXs(allPrintData, printerBean, indeXs);
        qrcodeImage.add(DataForSendToPrinterTSC.print(1));//打印
        Utils.mLogError("==-->xp460bAll end");
        return qrcodeImage;
    }

    /**
     * Appends the footer rows below y = indeXs and then passes the list to getQRcodeImage. Each
     * row advances the y position by 30 to 50 dots. In exchange mode it also resets the out/refuse
     * counters.
     */
    private List<byte[]> getPrintPublicDataXs(ArrayList<byte[]> allPrintData, PrinterBean printerBean, int indeXs) {

        if (!TextUtils.isEmpty(printerBean.exchange) && printerBean.exchange.equals("1")) {
            indeXs = indeXs + 30;
            allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 2, 2, "换出:" + out));
            allPrintData.add(DataForSendToPrinterTSC.text(275, indeXs, "TSS24.BF2", 0, 2, 2, "退货:" + refuse));
            allPrintData.add(DataForSendToPrinterTSC.text(505, indeXs, "TSS24.BF2", 0, 2, 2, "总额:" + Utils.fromateDoubleLone(printerBean.totalmoney, 2)));
            refuse = 0;
            out = 0;
        } else {

            indeXs = indeXs + 30;
            allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 2, 2, "合计:" + printerBean.adjustmentNum));

            allPrintData.add(DataForSendToPrinterTSC.text(455, indeXs, "TSS24.BF2", 0, 2, 2,
                    "总额:" + Utils.fromateDoubleLone(printerBean.totalmoney, 2)));

        }
        indeXs = indeXs + 45;
        allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 1, "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014"));

        // With one or two dynamic fields, they share one row at x 5 and x 455. When only one field
        // exists, get(1) throws and the catch simply skips the right cell.
        if (printerBean.dynamicFiled != null && printerBean.dynamicFiled.size() > 0) {
            if (printerBean.dynamicFiled.size() <= 2) {
                try {
                    if (!TextUtils.isEmpty(printerBean.dynamicFiled.get(0))) {
                        indeXs = indeXs + 30;
                        allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 2, printerBean.dynamicFiled.get(0)));
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
                try {
                    if (!TextUtils.isEmpty(printerBean.dynamicFiled.get(1))) {
                        allPrintData.add(DataForSendToPrinterTSC.text(455, indeXs, "TSS24.BF2", 0, 1, 2, printerBean.dynamicFiled.get(1)));
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            } else {
                // More than two fields are printed two per row. Rows after the first advance 50
                // instead of 30 to leave room for the double-height text.
                List<List<String>> lists = Utils.partList(printerBean.dynamicFiled, 2);
                for (int i = 0; i < lists.size(); i++) {

                    List<String> tg = lists.get(i);
                    try {
                        if (!TextUtils.isEmpty(tg.get(0))) {
                            if (i == 0) {
                                indeXs = indeXs + 30;
                                allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 2, tg.get(0)));
                            } else {
                                indeXs = indeXs + 50;
                                allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 2, tg.get(0)));
                            }
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                    try {
                        if (!TextUtils.isEmpty(tg.get(1))) {
                            allPrintData.add(DataForSendToPrinterTSC.text(455, indeXs, "TSS24.BF2", 0, 1, 2, tg.get(1)));
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
            }
        }

        indeXs = indeXs + 45;
        allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 1, "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014"));


        // The payment line lists every bank name separated by spaces. It is printed only when at
        // least one payment method exists.
        if (bankMarketBeanList.size() > 0) {
            StringBuffer s = new StringBuffer();
            for (int j = 0; j < bankMarketBeanList.size(); j++) {
                s.append(" " + bankMarketBeanList.get(j).bankname);
                s.append(" ");
            }
            indeXs = indeXs + 30;
            allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 1, "支付方式:" + s.toString()));


        }

        // bottomDetail is printed only alongside the payment line, at its right-hand x 455.
        if (bankMarketBeanList.size() > 0) {
            if (!TextUtils.isEmpty(printerBean.bottomDetail)) {
                if (!TextUtils.isEmpty(printerBean.qrcode) && !TextUtils.isEmpty(printerBean.wetTwoCode)) {//都有时候
                    allPrintData.add(DataForSendToPrinterTSC.text(455, indeXs, "TSS24.BF2", 0, 1, 1, printerBean.bottomDetail));
                } else if (!TextUtils.isEmpty(printerBean.qrcode) || !TextUtils.isEmpty(printerBean.wetTwoCode)) {//有一个值的时候
                    // This is the case where only qrcode is set and it has no remark. Here
                    // bottomDetail is pushed 160 dots lower, and every following row moves down
                    // with it.
                    if (TextUtils.isEmpty(printerBean.qrcoderemark) && TextUtils.isEmpty(printerBean.wetTwoCode)) {
                        indeXs = indeXs + 160;
                        allPrintData.add(DataForSendToPrinterTSC.text(455, indeXs, "TSS24.BF2", 0, 1, 1, printerBean.bottomDetail));
                    } else {
                        allPrintData.add(DataForSendToPrinterTSC.text(455, indeXs, "TSS24.BF2", 0, 1, 1, printerBean.bottomDetail));
                    }
                } else {
                    allPrintData.add(DataForSendToPrinterTSC.text(455, indeXs, "TSS24.BF2", 0, 1, 1, printerBean.bottomDetail));
                }
            }
        }


        indeXs = indeXs + 30;
        allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 1, "打印时间：" + Utils.getTime()));

        indeXs = indeXs + 30;
        allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 1, " "));

        if (!TextUtils.isEmpty(printerBean.way)) {
            indeXs = indeXs + 30;
            allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 1, "收货地址: " + printerBean.way));
        }

        if (!TextUtils.isEmpty(printerBean.billRemark)) {//备注信息
            // The remark is split into pieces of 58. The first piece shares the label's row at x
            // 125, and each further piece takes a new row at the same x.
            String[] s = SubByteString.getSubedStrings(printerBean.billRemark, 58);


            indeXs = indeXs + 30;
            allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 1, "备    注: "));
            for (int i = 0; i < s.length; i++) {
                if (i == 0)
                    allPrintData.add(DataForSendToPrinterTSC.text(125, indeXs, "TSS24.BF2", 0, 1, 1, s[i]));
                else {
                    indeXs = indeXs + 30;
                    allPrintData.add(DataForSendToPrinterTSC.text(125, indeXs, "TSS24.BF2", 0, 1, 1, s[i]));
                }
            }

        }

        if (collectBeanList.size() > 0) {
            // A single account goes on the label's row. Several accounts start on that row and
            // then stack below it at x 125.
            if (collectBeanList.size() == 1) {
                for (int i = 0; i < 1; i++) {

                    indeXs = indeXs + 30;
                    allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 1, "收款账号: " + collectBeanList.get(i).collectMode));


                }

            } else {
                indeXs = indeXs + 30;
                allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 1, "收款账号: "));
                for (int i = 0; i < collectBeanList.size(); i++) {
                    if (i == 0)
                        allPrintData.add(DataForSendToPrinterTSC.text(125, indeXs, "TSS24.BF2", 0, 1, 1, collectBeanList.get(i).collectMode));
                    else {
                        indeXs = indeXs + 30;
                        allPrintData.add(DataForSendToPrinterTSC.text(125, indeXs, "TSS24.BF2", 0, 1, 1, collectBeanList.get(i).collectMode));
                    }
                }
            }
        }


        indeXs = indeXs + 30;
        allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 1, "联系方式：" + printerBean.phone));

        indeXs = indeXs + 30;
        allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 1, "联系地址：" + printerBean.address));

        if (!TextUtils.isEmpty(printerBean.printRemark) && !TextUtils.isEmpty(printerBean.printRemark)) {

            // The tip text is wrapped by getListStr at 34, one row each.
            List<String> listStr = Utils.getListStr("温馨提示：" + printerBean.printRemark, 34);

            for (int i = 0; i < listStr.size(); i++) {
                String s = listStr.get(i);
                indeXs = indeXs + 30;
                allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 1, s));
            }
        }


        // getQRcodeImage receives the final y so it can place its content below the last row.
        return (ArrayList<byte[]>) getQRcodeImage(allPrintData, printerBean, indeXs);
    }

    protected void setbluetoothXp460b() {
        // 蓝牙连接
        smallXprinterBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!smallXprinterBluetoothAdapter.isEnabled()) {
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Request code 1 identifies this enable request in the activity's result callback. The
            // device list is shown directly only when Bluetooth is already on.
            startActivityForResult(enableIntent, 1);
        } else {

            showblueboothlist();
        }

    }

    /*
     * Hosts the Bluetooth printing for two printer types: a binder-driven connection for the 460b, and
     * zpSDK page drawing for the CS4 with 870-dot-wide pages (768 for code pages).
     */


    //链接芯烨460b
    public void xp460b_ble() {
        // On success the reconnect timer is stopped; on failure TimerConnect schedules another
        // try, so this call repeats until a connection succeeds.
        binder.connectBtPort(MAC, new UiExecute() {
            @Override
            public void onsucess() {
                ISCONNECT = true;
                Utils.mLogError("==-->芯烨460b连接成功");
                isConnectAfterDisconnect = true;
                // time or timerTask can still be null if the first attempt succeeds; the catch
                // keeps that from breaking the success path.
                try {
                    time.cancel();
                    timerTask.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onfailed() {
                Utils.mLogError("==-->芯烨460b连接失败");
                ISCONNECT = false;
                isConnectAfterDisconnect = false;
                TimerConnect();
            }
        });
    }

    // 列出已配对的蓝牙设备。如果没有蓝牙适配器或没有已配对设备就返回false
    public boolean ListBluetoothDevice() {
        myBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (myBluetoothAdapter == null) {
            Toast.makeText(MainActivity.this, "没有找到蓝牙适配器", Toast.LENGTH_LONG).show();
            return false;
        }

        if (!myBluetoothAdapter.isEnabled()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // The enable request is asynchronous; the paired list below is read at once, whatever
            // the user answers.
            startActivityForResult(intent, 2);
        }

        // 搜索已配对的设备
        Set<BluetoothDevice> pairedDevices = myBluetoothAdapter.getBondedDevices();
        // Returns true whenever any device is paired, even if MAC is not among them; isHasMac
        // reports the match separately and is only ever set to true here.
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                Utils.mLogError("==-->CS4 " + device.getAddress());
                if (MAC.equals(device.getAddress())) {
                    isHasMac = true;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /*----------------智品CS4蓝牙打印部分----------------*/
    //智品打印调拨单头部【商品调入单】
    public void CS4PrintAdjustmentTop(String mac) {
        Utils.mLogError("==-->cs4 调用打印 start");
        // Only the top part connects; CS4PrintAdjustmentMiddle and CS4PrintAdjustmentBottom draw
        // on this open connection, so call them after this one and in that order.
        if (!zpSDK.connect(mac)) {
            Toast.makeText(MainActivity.this, "连接失败------", Toast.LENGTH_LONG).show();
            return;
        }
        int h = Utils.CS4GetHeightTop(true);
        zpSDK.pageSetup(870, h);//设置纸张的大小
        int yheight = 0;
        String title = printAllocation.title;
        // With no title, yheight stays 0 and the first line lands at y=50 instead of 160.
        if (!TextUtils.isEmpty(title)) {
            yheight = 110;
            // Rough centring by title length: 3 characters at x=364, 5 at 354, 6 or more at 344.
            // Lengths 1, 2 and 4 draw no title.
            if (title.length() == 3) {
                zpSDK.drawText(364, yheight, title, 3, 0, 0, false, false);
            } else if (title.length() == 5) {
                zpSDK.drawText(354, yheight, title, 3, 0, 0, false, false);
            } else if (title.length() >= 6) {
                zpSDK.drawText(344, yheight, title, 3, 0, 0, false, false);
            }
        }

        // Each line moves down by 30 dots. With a title the lines fall at 160, 190, 220 and so on.
        zpSDK.drawText(10, yheight += 50, "单号：" + printAllocation.allotCode, 2, 0, 0, false, false);
        zpSDK.drawText(10, yheight += 30, "制单员：" + printAllocation.alloPeople, 2, 0, 0, false, false);
        zpSDK.drawText(10, yheight += 30, "业务日期：" + printAllocation.alloteTime, 2, 0, 0, false, false);
        // An incoming transfer swaps the two shops, so shopName always stands for the shop
        // printing the slip.
        if ("商品调入单".equals(title)) {
            zpSDK.drawText(10, yheight += 30, "调出店铺：" + printAllocation.alloteShop, 2, 0, 0, false, false);
            zpSDK.drawText(10, yheight += 30, "调入店铺：" + printAllocation.shopName, 2, 0, 0, false, false);
        } else {
            zpSDK.drawText(10, yheight += 30, "调出店铺：" + printAllocation.shopName, 2, 0, 0, false, false);
            zpSDK.drawText(10, yheight += 30, "调入店铺：" + printAllocation.alloteShop, 2, 0, 0, false, false);
        }
        zpSDK.drawText(10, yheight += 30, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);
        zpSDK.drawText(10, yheight += 30, "商品:货号", 2, 0, 0, false, false);
        zpSDK.drawText(410, yheight, "规格", 2, 0, 0, false, false);
        zpSDK.drawText(610, yheight, "颜色", 2, 0, 0, false, false);
        zpSDK.drawText(710, yheight, "数量", 2, 0, 0, false, false);
        zpSDK.drawText(10, yheight += 30, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);
        zpSDK.print(0, 0);
    }

    //智品打印调拨单中部【商品调入单】
    public void CS4PrintAdjustmentMiddle(String mac, List<PGoodsItem> pGoodsItems) {
        Utils.mLogError("==-->cs4 调用打印 middle");
        // The page height must cover every row drawn below: 30 dots per text row plus one
        // separator row per item.
        int mheight = Utils.CS4GetHeightAdjustmentMiddleDetail(pGoodsItems);
        zpSDK.pageSetup(870, mheight);//设置纸张的大小
        int yheight = 0;
        zpSDK.drawText(10, yheight, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);

        for (int i = 0; i < pGoodsItems.size(); i++) {
            PGoodsItem item = pGoodsItems.get(i);
            // A name longer than 26 units by SubByteString is split. The first piece shares its
            // row with size, colour and quantity; each further piece gets its own row. Three
            // pieces plus the separator take 4 × 30 = 120 dots.
            String[] d = SubByteString.getSubedStrings(item.goodsName, 26);
            if (d.length > 1) {
                for (int j = 0; j < d.length; j++) {
                    if (j == 0) {
                        zpSDK.drawText(10, yheight += 30, d[j], 2, 0, 0, false, false);
                        zpSDK.drawText(410, yheight, item.goodsSize, 2, 0, 0, false, false);
                        zpSDK.drawText(610, yheight, item.goodsColor + "", 2, 0, 0, false, false);
                        zpSDK.drawText(710, yheight, item.goodsQuantity + "", 2, 0, 0, false, false);
                    } else {
                        zpSDK.drawText(10, yheight += 30, d[j], 2, 0, 0, false, false);
                    }
                    if (j == d.length - 1) {
                        zpSDK.drawText(10, yheight += 30, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);
                    }
                }
            } else {
                zpSDK.drawText(10, yheight += 30, item.goodsName, 2, 0, 0, false, false);
                zpSDK.drawText(410, yheight, item.goodsSize, 2, 0, 0, false, false);
                zpSDK.drawText(610, yheight, item.goodsColor + "", 2, 0, 0, false, false);
                zpSDK.drawText(710, yheight, item.goodsQuantity + "", 2, 0, 0, false, false);

                zpSDK.drawText(10, yheight += 30, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);

            }
        }
        zpSDK.print(0, 0);
    }

    //智品打印调拨单底部【商品调入单】
    public void CS4PrintAdjustmentBottom(String mac) {
        Utils.mLogError("==-->cs4 调用打印 end");
        int f = Utils.CS4GetHeightBottom(true, printAllocation);
        zpSDK.pageSetup(870, f);//设置纸张的大小
        int height = 0;
        zpSDK.drawText(10, height += 30, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);
        zpSDK.drawText(510, height += 30, "调拨合计： " + printAllocation.adjustmentNum, 2, 0, 0, false, false);
        zpSDK.drawText(10, height += 30, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);
        zpSDK.drawText(10, height += 30, "打印时间：" + Utils.getTime(), 2, 0, 0, false, false);
        zpSDK.drawText(10, height += 30, "店铺名称：" + printAllocation.shopName, 2, 0, 0, false, false);
        zpSDK.drawText(10, height += 30, "联系方式：" + printAllocation.phone, 2, 0, 0, false, false);
        zpSDK.drawText(10, height += 30, "联系地址：" + printAllocation.address, 2, 0, 0, false, false);
        if (!TextUtils.isEmpty(printAllocation.addTel)) {
            // The extra 40-dot gap sets this line apart, and the "进销存" text is stripped before
            // printing.
            zpSDK.drawText(170, height += 40, printAllocation.addTel.replace("进销存", ""), 2, 0, 0, false, false);
        }
        // Three blank rows feed paper past the tear-off edge.
        zpSDK.drawText(10, height += 30, " ", 2, 0, 0, false, false);
        zpSDK.drawText(10, height += 30, " ", 2, 0, 0, false, false);
        zpSDK.drawText(10, height += 30, " ", 2, 0, 0, false, false);// 末尾留空白行
        zpSDK.print(0, 0);

        // The one-second delay gives the printer time to finish the job before the handler
        // disconnects.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    //智品打印对账结算单

    public void CS4PrintRecord(String mac, PrintRecord printRecord) {
        Utils.mLogError("==-->cs4 调用打印 start");
        if (!zpSDK.connect(mac)) {
            Toast.makeText(MainActivity.this, "连接失败", Toast.LENGTH_LONG).show();

            return;
        }

        // Unlike the transfer slip, this prints as one page on one connection, so the height must
        // cover everything below.
        int h = Utils.CS4getHeightRecord(printRecord);
        zpSDK.pageSetup(870, h);//设置纸张的大小
        int yheight = 0;
        String title = printRecord.title;
        if (!TextUtils.isEmpty(title)) {
            yheight = 110;
            if (title.length() == 3) {
                zpSDK.drawText(364, yheight, title, 3, 0, 0, false, false);
            } else if (title.length() == 5) {
                zpSDK.drawText(354, yheight, title, 3, 0, 0, false, false);
            } else if (title.length() >= 6) {
                zpSDK.drawText(344, yheight, title, 3, 0, 0, false, false);
            }
        }
        zpSDK.drawText(10, yheight += 50, "客户：" + printRecord.getCustomer(), 2, 0, 0, false, false);
        zpSDK.drawText(10, yheight += 30, "制单员：" + printRecord.getAdmin(), 2, 0, 0, false, false);
        zpSDK.drawText(10, yheight += 30, "单号：" + printRecord.getNumers(), 2, 0, 0, false, false);
        zpSDK.drawText(10, yheight += 30, "业务日期：" + printRecord.getTableDate(), 2, 0, 0, false, false);
        zpSDK.drawText(10, yheight += 30, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);
        zpSDK.drawText(10, yheight += 30, "总欠款：", 2, 0, 0, false, false);
        zpSDK.drawText(410, yheight, "RMB " + printRecord.getDebt(), 2, 0, 0, false, false);
        zpSDK.drawText(10, yheight += 30, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);

        // The title decides whether the amount is labelled as received or paid.
        if ("客户结账单".equals(title)) {
            zpSDK.drawText(10, yheight += 30, "本次收款：", 2, 0, 0, false, false);
        } else {
            zpSDK.drawText(10, yheight += 30, "本次付款：", 2, 0, 0, false, false);
        }

        zpSDK.drawText(410, yheight, "RMB " + printRecord.getCollectMoney(), 2, 0, 0, false, false);
        zpSDK.drawText(10, yheight += 30, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);
        zpSDK.drawText(10, yheight += 30, "尚欠款：", 2, 0, 0, false, false);
        zpSDK.drawText(410, yheight, "RMB " + printRecord.getUndebt(), 2, 0, 0, false, false);
        zpSDK.drawText(10, yheight += 30, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);

        zpSDK.drawText(10, yheight += 30, "打印时间：" + Utils.getTime(), 2, 0, 0, false, false);
        zpSDK.drawText(10, yheight += 30, "店铺名称：" + printRecord.getShop(), 2, 0, 0, false, false);
        zpSDK.drawText(10, yheight += 30, "联系方式：" + printRecord.getPhone(), 2, 0, 0, false, false);
        zpSDK.drawText(10, yheight += 30, "联系地址：" + printRecord.getAddress(), 2, 0, 0, false, false);
        if (!TextUtils.isEmpty(printRecord.bottomDetail)) {
            // With the 30 below this makes the same 40-dot gap used before addTel.
            yheight += 10;
            zpSDK.drawText(170, yheight += 30, printRecord.bottomDetail.replace("进销存", ""), 2, 0, 0, false, false);
        }
        zpSDK.drawText(10, yheight += 30, " ", 2, 0, 0, false, false);
        zpSDK.drawText(10, yheight += 30, " ", 2, 0, 0, false, false);
        zpSDK.drawText(10, yheight += 30, " ", 2, 0, 0, false, false);// 末尾留空白行
        zpSDK.print(0, 0);

        handler.sendEmptyMessageDelayed(0, 1000);
    }

    //智品打印二维码其头部文字
    public void CS4QRcodeTop(String mac, boolean break50) {
        if (!zpSDK.connect(mac)) {
            Toast.makeText(MainActivity.this, "连接失败", Toast.LENGTH_LONG).show();
        }
    }

    //智品打印二维码其身体二维码
    public void CS4QRcode(String mac, boolean break50, List<Bitmap> bitmap, int type) {

        int f = Utils.CS4QrHeight(bitmap);
        zpSDK.pageSetup(768, f);//设置纸张的大小
        int yheight = 50;

        // The first graphic sits at y=50 and each next one 200 dots lower, so n codes end at 50 +
        // 200·(n−1).
        for (int i = 0; i < bitmap.size(); i++) {
            if (i == 0) {
                yheight += 0;
            } else {
                yheight += 200;
            }
            zpSDK.drawGraphic(305, yheight, 0, 0, bitmap.get(i));
        }
        zpSDK.print(0, 0);
    }

    //智品打印条形码
    public void CS4BarCode(String mac, boolean break50, List<Bitmap> bitmap, int type) {

        int f = Utils.CS4QrHeight(bitmap);
        zpSDK.pageSetup(768, f);//设置纸张的大小
        int yheight = 50;

        // Each entry takes 110 dots: the graphic at yheight and the label 55 below it, then 55
        // more before the next.
        for (int i = 0; i < bitmap.size(); i++) {
            if (i == 0) {
                yheight += 0;
            } else {
                yheight += 55;
            }
            zpSDK.drawGraphic(255, yheight, 0, 0, bitmapBarCode);
            zpSDK.drawText(305, yheight += 55, "制单员：", 2, 0, 0, false, false);
        }
        zpSDK.drawGraphic(255, 0, 0, 0, bitmapBarCode);
        zpSDK.drawText(305, yheight += 55, "制单员：", 2, 0, 0, false, false);

        zpSDK.print(0, 0);
    }

    //智品打印二维码其底部
    public void CS4QRcodeBottom(final String mac, boolean break50) {
        try {
            // Blocks the calling thread for one second before the disconnect is even scheduled.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // new Handler() binds to the calling thread's looper, so this method must run on a thread
        // that has one. The disconnect follows 10 s later, and the dialog is closed on the UI
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                zpSDK.disconnect();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPDialog.closeDialog();
                    }
                });
            }
        }, 10000);


    }
    /*----------------智品CS4蓝牙打印部分结束----------------*/

    public void CS4PrintTop(String selectFrom, PrinterBean printerBean) {
        Utils.mLogError("==-->cs4 调用打印 start");
        // A new printer object is created on every call. If the connection fails, the user sees a
        // toast and nothing is drawn. zpSDK still points at the unconnected object.
        zpSDK = new zpBluetoothPrinter(MainActivity.this);
        boolean isBoolean = zpSDK.connect(selectFrom);// 连接蓝牙 selectFrom 蓝牙外设地址
        if (!isBoolean) {
            Toast.makeText(MainActivity.this, "连接失败", Toast.LENGTH_LONG).show();
            return;
        }
        int height = Utils.CS4GetHeightTop(false);
        zpSDK.pageSetup(880, height);
        int y = 0;
        // A non-empty title pushes every following header line down 136 dots. Without a title
        // those lines move up.
        if (!TextUtils.isEmpty(printerBean.title)) {
            y += 136;
        }
        String str = "";
        if (!TextUtils.isEmpty(printerBean.name)) {
            str = printerBean.name + printerBean.title;
        } else {
            str = printerBean.title;
        }
        int x;
        // Centering assumes about 50 dots per character at font size 4 on an 880-dot page. A
        // 6-character string is 300 wide, so x = 440 - 150 + 5 = 295. At 18 or more characters
        // (900 >= 880) the text starts at x = 0.
        if ((str.length() * 50) >= 880) {
            x = 0;
        } else {
            x = 440 - (str.length() * 50) / 2 + 5;
        }
        zpSDK.drawText(x, 80, str, 4, 0, 0, false, false);//绘制标题+名字 一起居中的

        // The QR code holds a JSON text with type 1 and the order id. It is drawn in the top-right
        // corner with its caption below it. The contains check tests for a substring, not a whole
        // code.
        if (printerBean.getPrintCode().contains("20")) {
            String json = "{\"type\":" + 1 + ",\"mid\":" + printerBean.id + "}";
            Bitmap bitmap = ZxingLite.createQRCode(mContext, json, 130);
            zpSDK.drawGraphic(695, 120, 0, 0, bitmap);
            zpSDK.drawText(705, 245, "扫码入库", 2, 0, 0, false, false);//扫码入库
        }
        if ((TextUtils.isEmpty(printerBean.customerPhone))) {
            zpSDK.drawText(5, y + 60, "客 户:" + printerBean.suppliername, 3, 0, 0, false, false);////客户
        } else {
            zpSDK.drawText(5, y + 60, "客 户:" + printerBean.suppliername + " " + printerBean.customerPhone, 3, 0, 0, false, false);////客户
        }

        String adminlabel = "采购员";
        // sellLabel must be non-null. Any value other than "sale" keeps the buyer label.
        if (printerBean.sellLabel.equals("sale")) {
            adminlabel = "销售员";
        } else if (printerBean.sellLabel.equals("buy")) {
            adminlabel = "采购员";
        }
        handleExchange = printerBean.exchange;
        zpSDK.drawText(5, y + 100, adminlabel + "：" + printerBean.adminName, 2, 0, 0, false, false); ////采购员：
        zpSDK.drawText(455, y + 100, "制 单 员：" + printerBean.makeAdmin, 2, 0, 0, false, false);////制单员：
        // The order number is drawn in every branch. Only the business date below depends on
        // template flag 17.
        if (cs4_type) {
            if (!Utils.isObjectEmpty(caiGouTem)) {
                boolean isCaiGouPrint = Utils.getIsCaiGouPrint(caiGouTem, 16);
                if (isCaiGouPrint) {
                    zpSDK.drawText(5, y + 138, "单  号：" + printerBean.purchasecode, 2, 0, 0, false, false);////单  号
                } else {
                    zpSDK.drawText(5, y + 138, "单  号：" + printerBean.purchasecode, 2, 0, 0, false, false);////单  号

                }
            } else {
                zpSDK.drawText(5, y + 138, "单  号：" + printerBean.purchasecode, 2, 0, 0, false, false);////单  号

            }
        } else {

            if (!Utils.isObjectEmpty(sellTem)) {
                boolean saleOrder = Utils.getIsSellPrint(sellTem, 16);
                if (saleOrder) {
                    zpSDK.drawText(5, y + 138, "单  号：" + printerBean.purchasecode, 2, 0, 0, false, false);////单  号
                } else {
                    zpSDK.drawText(5, y + 138, "单  号：" + printerBean.purchasecode, 2, 0, 0, false, false);////单  号
                }
            } else {
                zpSDK.drawText(5, y + 138, "单  号：" + printerBean.purchasecode, 2, 0, 0, false, false);////单  号
            }
        }

        // cs4_type selects the purchase template (caiGouTem) over the sales template (sellTem).
        // With no template object, the date is printed by default.
        if (cs4_type) {
            if (!Utils.isObjectEmpty(caiGouTem)) {
                boolean isCaiGouPrint = Utils.getIsCaiGouPrint(caiGouTem, 17);
                if (isCaiGouPrint) {
                    zpSDK.drawText(455, y + 138, "业务日期：" + printerBean.time, 2, 0, 0, false, false);////业务日期
                }
            } else {
                zpSDK.drawText(455, y + 138, "业务日期：" + printerBean.time, 2, 0, 0, false, false);////业务日期

            }
        } else {
            if (!Utils.isObjectEmpty(sellTem)) {
                boolean saleOrder = Utils.getIsSellPrint(sellTem, 17);
                if (saleOrder) {
                    zpSDK.drawText(455, y + 138, "业务日期：" + printerBean.time, 2, 0, 0, false, false);////业务日期
                }
            } else {
                zpSDK.drawText(455, y + 138, "业务日期：" + printerBean.time, 2, 0, 0, false, false);////业务日期
            }
        }


        zpSDK.drawText(5, y + 176, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);
        // The column heading follows template flags 14 (goods name) and 15 (goods code). With both
        // off, a "not set" heading is printed.
        if (cs4_type) {
            if (!Utils.isObjectEmpty(caiGouTem)) {
                boolean isCaiGouPrintg = Utils.getIsCaiGouPrint(caiGouTem, 14);
                boolean isCaiGouPrintGoodsCode = Utils.getIsCaiGouPrint(caiGouTem, 15);
                if (isCaiGouPrintg) {
                    if (isCaiGouPrintGoodsCode) {
                        zpSDK.drawText(5, y + 214, "商品/货号", 2, 0, 0, false, false);//商品/货号
                    } else {
                        zpSDK.drawText(5, y + 214, "商品", 2, 0, 0, false, false);//商品
                    }
                } else {
                    if (isCaiGouPrintGoodsCode) {
                        zpSDK.drawText(5, y + 214, "货号", 2, 0, 0, false, false);//货号
                    } else {
                        zpSDK.drawText(5, y + 214, "商品货号未设置", 2, 0, 0, false, false);//商品货号未设置
                    }
                }
            } else {
                zpSDK.drawText(5, y + 214, "商品/货号", 2, 0, 0, false, false);//商品/货号
            }
        } else {
            if (!Utils.isObjectEmpty(sellTem)) {
                boolean isCaiGouPrintg = Utils.getIsSellPrint(sellTem, 14);
                boolean isCaiGouPrintGoodsCode = Utils.getIsSellPrint(sellTem, 15);
                if (isCaiGouPrintg) {
                    if (isCaiGouPrintGoodsCode) {
                        zpSDK.drawText(5, y + 214, "商品/货号", 2, 0, 0, false, false);//商品/货号
                    } else {
                        zpSDK.drawText(5, y + 214, "商品", 2, 0, 0, false, false);//商品
                    }
                } else {
                    if (isCaiGouPrintGoodsCode) {
                        zpSDK.drawText(5, y + 214, "货号", 2, 0, 0, false, false);//货号
                    } else {
                        zpSDK.drawText(5, y + 214, "商品货号未设置", 2, 0, 0, false, false);//商品货号未设置
                    }
                }
            } else {
                zpSDK.drawText(5, y + 214, "商品/货号", 2, 0, 0, false, false);//商品/货号
            }
        }

        // The combined size/colour heading starts 20 dots further left than a single heading, so
        // the longer label fits before the quantity column at 505.
        if (printerBean.getPrintCode().contains("21") && printerBean.getPrintCode().contains("22")) {
            zpSDK.drawText(385, y + 214, "规格/颜色", 2, 0, 0, false, false);//规格/颜色
        } else if (printerBean.getPrintCode().contains("21")) {
            zpSDK.drawText(405, y + 214, "规格", 2, 0, 0, false, false);//规格
        } else if (printerBean.getPrintCode().contains("22")) {
            zpSDK.drawText(405, y + 214, "颜色", 2, 0, 0, false, false);//颜色
        }

        zpSDK.drawText(505, y + 214, "数量", 2, 0, 0, false, false);//数量
        zpSDK.drawText(605, y + 214, "单价", 2, 0, 0, false, false);//单价
        zpSDK.drawText(705, y + 214, "小计", 2, 0, 0, false, false);//小计
        // The header is sent as its own page. CS4PrintMiddle sets up and prints a separate page
        // for the rows.
        zpSDK.print(0, 0);//打印头部

    }

    /**
     * Body rows for the order. Call CS4PrintTop or EasyCS4PrintTop first: they create zpSDK and
     * set handleExchange, which this method reads. If neither has run, zpSDK is still null here.
     */
    public void CS4PrintMiddle(String selectFrom, List<GoodsItem> shoplist, PrinterBean printerBean) {
        int pageHeight = Utils.CS4GetHeightMiddleDetail(shoplist);
        Utils.mLogError("==-->height middle pageHeight " + pageHeight);
        // The page height comes from the item list. It must cover 30 dots per printed line plus
        // the separators.
        zpSDK.pageSetup(870, pageHeight);
        zpSDK.drawText(10, 0, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);
        int y = 0;
        String str = "";
        String[] subedStrings;
        for (int i = 0; i < shoplist.size(); i++) {
            GoodsItem shopClass = shoplist.get(i);

            // The name wraps at 26 when a size or colour column is printed, leaving room for that
            // column at x 370/405. Otherwise it wraps at 36.
            if (printerBean.getPrintCode().contains("21") || printerBean.getPrintCode().contains("22")) {
                subedStrings = SubByteString.getSubedStrings(shopClass.goodsname, 26);
            } else {
                subedStrings = SubByteString.getSubedStrings(shopClass.goodsname, 36);
            }

            // For a wrapped name, only the first line carries size/colour, quantity, price and
            // subtotal. The following lines hold just the name. A separator comes after the last
            // line. Each line moves y down 30.
            if (subedStrings != null && subedStrings.length > 1) {
                for (int k = 0; k < subedStrings.length; k++) {
                    if (k == 0) {
                        y += 30;
                        zpSDK.drawText(10, y, subedStrings[k], 2, 0, 0, false, false); //商品名
                        if (printerBean.getPrintCode().contains("21") && printerBean.getPrintCode().contains("22")) {
                            str = shopClass.size + "/" + shopClass.color;
                            zpSDK.drawText(370, y, str, 2, 0, 0, false, false);//规格/颜色
                        } else if (printerBean.getPrintCode().contains("21")) {
                            zpSDK.drawText(405, y, shopClass.size, 2, 0, 0, false, false);
                        } else if (printerBean.getPrintCode().contains("22")) {
                            zpSDK.drawText(405, y, shopClass.color, 2, 0, 0, false, false);
                        }
                        zpSDK.drawText(510, y, shopClass.quantity + "", 2, 0, 0, false, false);// 数量
                        zpSDK.drawText(610, y, shopClass.cprice + "", 2, 0, 0, false, false);//单价
                        zpSDK.drawText(710, y, shopClass.littleNum + "", 2, 0, 0, false, false);//小计
                    } else {
                        y += 30;
                        zpSDK.drawText(10, y, subedStrings[k], 2, 0, 0, false, false);//商品名
                    }
                    if (k == subedStrings.length - 1) {
                        y += 30;
                        zpSDK.drawText(10, y, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);
                    }
                }

            } else {
                y += 30;
                zpSDK.drawText(10, y, shopClass.goodsname, 2, 0, 0, false, false); //商品名
                if (printerBean.getPrintCode().contains("21") && printerBean.getPrintCode().contains("22")) {
                    str = shopClass.size + "/" + shopClass.color;
                    zpSDK.drawText(370, y, str, 2, 0, 0, false, false);//规格/颜色
                } else if (printerBean.getPrintCode().contains("21")) {
                    zpSDK.drawText(405, y, shopClass.size, 2, 0, 0, false, false);
                } else if (printerBean.getPrintCode().contains("22")) {
                    zpSDK.drawText(405, y, shopClass.color, 2, 0, 0, false, false);
                }
                zpSDK.drawText(510, y, shopClass.quantity + "", 2, 0, 0, false, false);// 数量
                zpSDK.drawText(610, y, shopClass.cprice + "", 2, 0, 0, false, false);//单价
                zpSDK.drawText(710, y, shopClass.littleNum + "", 2, 0, 0, false, false);//小计
                y += 30;
                // A single-line row gets a separator only when the next item has a different
                // goodscode, so variants of the same goods stay grouped. The last item always gets
                // one. This indexes printerBean.goodsItems with the shoplist index i, so both
                // lists must be in the same order.
                if (printerBean.goodsItems.size() > 1 && i < printerBean.goodsItems.size() - 1) {
                    if (!(printerBean.goodsItems.get(i).goodscode.equals(printerBean.goodsItems.get(i + 1).goodscode))) {
                        zpSDK.drawText(10, y, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);
                    }
                } else {
                    zpSDK.drawText(10, y, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);
                }
            }

            // Only for exchange orders ("1"): negative quantities add to cs4refuse and the rest
            // add to cs4out. Nothing in this class resets the two counters, so they keep adding up
            // across calls.
            if ((!TextUtils.isEmpty(handleExchange))) {
                if (handleExchange.equals("1")) {
                    if (Integer.valueOf(shopClass.quantity) < 0) {
                        cs4refuse += Integer.valueOf(shopClass.quantity);
                    } else {
                        cs4out += Integer.valueOf(shopClass.quantity);
                    }
                }
            }
        }

        zpSDK.print(0, 0);//打印1
    }


    /**
     * Header variant with a fixed salesperson label and no QR code or column headings. Every line
     * sits 30 dots lower than in CS4PrintTop.
     */
    public void EasyCS4PrintTop(String selectFrom, PrinterBean printerBean) {
        Utils.mLogError("==-->cs4 调用打印 start");
        zpSDK = new zpBluetoothPrinter(MainActivity.this);
        boolean isBoolean = zpSDK.connect(selectFrom);// 连接蓝牙 selectFrom 蓝牙外设地址
        if (!isBoolean) {
            Toast.makeText(MainActivity.this, "连接失败", Toast.LENGTH_LONG).show();
            return;
        }
        int height = Utils.CS4GetHeightTop(false);
        zpSDK.pageSetup(880, height);
        int finaly = 0;
        // A non-empty title pushes the following lines down 166 dots here, against 136 in
        // CS4PrintTop.
        if (!TextUtils.isEmpty(printerBean.title)) {
            finaly += 166;
        }
        String str = "";
        if (!TextUtils.isEmpty(printerBean.name)) {
            str = printerBean.name + printerBean.title;
        } else {
            str = printerBean.title;
        }
        int x;
        if ((str.length() * 50) >= 880) {
            x = 0;
        } else {
            x = 440 - (str.length() * 50) / 2 + 5;
        }
        zpSDK.drawText(x, 120, str, 4, 0, 0, false, false);//绘制标题+名字 一起居中的

        if ((TextUtils.isEmpty(printerBean.customerPhone))) {
            zpSDK.drawText(5, finaly + 90, "客 户:" + printerBean.suppliername, 3, 0, 0, false, false);////客户
        } else {
            zpSDK.drawText(5, finaly + 90, "客 户:" + printerBean.suppliername + " " + printerBean.customerPhone, 3, 0, 0, false, false);////客户
        }

        handleExchange = printerBean.exchange;
        zpSDK.drawText(5, finaly + 130, "销售员：" + printerBean.adminName, 2, 0, 0, false, false); ////销售员：
        zpSDK.drawText(455, finaly + 130, "制 单 员：" + printerBean.makeAdmin, 2, 0, 0, false, false);////制单员：
        if (cs4_type) {
            if (!Utils.isObjectEmpty(caiGouTem)) {
                boolean isCaiGouPrint = Utils.getIsCaiGouPrint(caiGouTem, 16);
                if (isCaiGouPrint) {
                    zpSDK.drawText(5, finaly + 168, "单  号：" + printerBean.purchasecode, 2, 0, 0, false, false);////单  号
                } else {
                    zpSDK.drawText(5, finaly + 168, "单  号：" + printerBean.purchasecode, 2, 0, 0, false, false);////单  号
                }
            } else {
                zpSDK.drawText(5, finaly + 168, "单  号：" + printerBean.purchasecode, 2, 0, 0, false, false);////单  号
            }

        } else {
            if (!Utils.isObjectEmpty(sellTem)) {
                boolean saleOrder = Utils.getIsSellPrint(sellTem, 16);
                if (saleOrder) {
                    zpSDK.drawText(5, finaly + 168, "单  号：" + printerBean.purchasecode, 2, 0, 0, false, false);////单  号
                } else {
                    zpSDK.drawText(5, finaly + 168, "单  号：" + printerBean.purchasecode, 2, 0, 0, false, false);////单  号
                }
            } else {
                zpSDK.drawText(5, finaly + 168, "单  号：" + printerBean.purchasecode, 2, 0, 0, false, false);////单  号
            }
        }


        if (cs4_type) {
            if (!Utils.isObjectEmpty(caiGouTem)) {
                boolean isCaiGouPrint = Utils.getIsCaiGouPrint(caiGouTem, 17);
                if (isCaiGouPrint) {
                    zpSDK.drawText(455, finaly + 168, "业务日期：" + printerBean.time, 2, 0, 0, false, false);////业务日期
                }
            } else {
                zpSDK.drawText(455, finaly + 168, "业务日期：" + printerBean.time, 2, 0, 0, false, false);////业务日期
            }
        } else {
            if (!Utils.isObjectEmpty(sellTem)) {
                boolean saleOrder = Utils.getIsSellPrint(sellTem, 17);
                if (saleOrder) {
                    zpSDK.drawText(455, finaly + 168, "业务日期：" + printerBean.time, 2, 0, 0, false, false);////业务日期
                }
            } else {
                zpSDK.drawText(455, finaly + 168, "业务日期：" + printerBean.time, 2, 0, 0, false, false);////业务日期
            }
        }
        zpSDK.print(0, 0);//打印头部

    }

    /*
     * cs4refuse and cs4out build up across calls and are never reset here.
     */

    /*
     * Prints the middle block of a goods label: a size/colour grid with quantity,
     * unit price and subtotal per colour.
     */
    public void EasyCS4PrintMiddle(String title, EasyGoodBean.PgoodsDTO pgoods, String goodsName, String goods_code, Object price) {
        // The page height comes from the item list, so it has to be set before anything is drawn.
        int pageHeight = Utils.EasyCS4GetHeightMiddleDetail(pgoods.getGoodsItem());
        Utils.mLogError("==-->height middle pageHeight " + pageHeight);
        zpSDK.pageSetup(870, pageHeight);
        List<String> sizeList = new ArrayList<>();
        List<String> colorList = new ArrayList<>();
        // Sizes and colours are kept once each, in the order first seen. That order fixes the
        // grid's columns and rows.
        for (int i = 0; i < pgoods.getGoodsItem().size(); i++) {
            EasyGoodBean.PgoodsDTO.GoodsItemDTO itemDTO = pgoods.getGoodsItem().get(i);
            if (!sizeList.contains(itemDTO.getSize())) {
                sizeList.add(itemDTO.getSize());
            }
            if (!colorList.contains(itemDTO.getColor())) {
                colorList.add(itemDTO.getColor());
            }
        }
        for (int i = 0; i < pgoods.getGoodsItem().size(); i++) {
            EasyGoodBean.PgoodsDTO.GoodsItemDTO itemDTO = pgoods.getGoodsItem().get(i);
            if (!sizeList.contains(itemDTO.getSize())) {
                sizeList.add(itemDTO.getSize());
            }
            if (!colorList.contains(itemDTO.getColor())) {
                colorList.add(itemDTO.getColor());
            }
        }
        // Every item matches exactly one colour, so this adds up the quantity of every item.
        int countAll = 0;
        for (int i = 0; i < colorList.size(); i++) //统计所有颜色的总量
        {
            List<EasyGoodBean.PgoodsDTO.GoodsItemDTO> temp_list = new ArrayList<>();
            for (EasyGoodBean.PgoodsDTO.GoodsItemDTO item : pgoods.getGoodsItem()) {
                if (item.getColor().equals(colorList.get(i))) {
                    temp_list.add(item);
                    countAll += item.getQuantity().intValue();
                }
            }
        }
        zpSDK.drawText(0, 0, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);
        // Names and codes are cut to 9 characters so they fit before the next field at x=350.
        zpSDK.drawText(0, 30, "商品:" + (goodsName.length() > 9 ? goodsName.substring(0, 9) : goodsName), 2, 0, 0, false, false);
        zpSDK.drawText(350, 30, "货号:" + (goods_code.length() > 9 ? goods_code.substring(0, 9) : goods_code), 2, 0, 0, false, false);
        zpSDK.drawText(625, 30, "总量:" + countAll, 2, 0, 0, false, false);

        zpSDK.drawText(0, 60, "规格", 2, 0, 0, false, false);
        // Only the first 9 sizes get a column, at x = 70, 135, … 590, which stays left of the
        // quantity column at 625.
        for (int i = 0; i < sizeList.size(); i++) {
            if (i < 9) {
                String new_size = sizeList.get(i).length() > 3 ? sizeList.get(i).substring(0, 3) : sizeList.get(i);
                if (i == 0) {
                    saveSizeX = 60 + 10;
                    zpSDK.drawText(saveSizeX, 60, new_size, 2, 0, 0, false, false);
                } else {
                    saveSizeX += 65;
                    zpSDK.drawText(saveSizeX, 60, new_size, 2, 0, 0, false, false);
                }
            }
        }
        zpSDK.drawText(625, 60, "数量", 2, 0, 0, false, false);
        zpSDK.drawText(675, 60, "单价", 2, 0, 0, false, false);
        zpSDK.drawText(740, 60, "小计", 2, 0, 0, false, false);
        int BaseH = 60;
        for (int i = 0; i < colorList.size(); i++) //对于每种颜色，打印对应的列表信息
        {
            String new_color_str = colorList.get(i).length() > 3 ? colorList.get(i).substring(0, 3) : colorList.get(i);
            // Colour rows go 30 below the last one, starting at 90 under the header at 60.
            BaseH += 30;
            zpSDK.drawText(0, BaseH, new_color_str, 2, 0, 0, false, false);
            List<EasyGoodBean.PgoodsDTO.GoodsItemDTO> temp_list = new ArrayList<>();
            for (EasyGoodBean.PgoodsDTO.GoodsItemDTO item : pgoods.getGoodsItem()) {
                if (colorList.get(i).equals(item.getColor())) {
                    temp_list.add(item);
                }
            }
            for (EasyGoodBean.PgoodsDTO.GoodsItemDTO item : temp_list) //打印数量
            {
                // The offset is added before drawing, so size k lands at 70 + 65k, matching the
                // header.
                int baseX = 5;
                for (int k = 0; k < sizeList.size(); k++) {
                    if (k < 9) {
                        baseX += 65;
                        if (item.getSize().equals(sizeList.get(k))) //如果尺码一致
                        {
                            zpSDK.drawText(baseX, BaseH, item.getQuantity() + "", 2, 0, 0, false, false);
                            // Only quantities in the first 9 size columns count here, and only
                            // when handleExchange is "1". Negatives go to cs4refuse and the rest
                            // to cs4out.
                            if (!TextUtils.isEmpty(handleExchange)) {
                                if (handleExchange.equals("1")) {
                                    if (item.getQuantity().intValue() < 0) {
                                        cs4refuse += item.getQuantity().intValue();
                                    } else {
                                        cs4out += item.getQuantity().intValue();
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Each item adds cprice × quantity, e.g. 12.5 × 3 = 37.5. The price goes in as a
            // string so BigDecimal keeps its decimal digits.
            BigDecimal sub_total = new BigDecimal(0);
            int total = 0;
            List<EasyGoodBean.PgoodsDTO.GoodsItemDTO> temp_list_2 = new ArrayList<>();
            for (EasyGoodBean.PgoodsDTO.GoodsItemDTO item : pgoods.getGoodsItem()) {
                if (item.getColor().equals(colorList.get(i))) {
                    temp_list_2.add(item);
                    sub_total = sub_total.add(new BigDecimal(item.getCprice() + "").multiply(new BigDecimal(item.getQuantity().intValue())));
                    total += item.getQuantity().intValue();
                }
            }
            zpSDK.drawText(625, BaseH, total + "", 2, 0, 0, false, false);
            // The unit price column prints the price argument as given.
            zpSDK.drawText(675, BaseH, price + "", 2, 0, 0, false, false);
            zpSDK.drawText(740, BaseH, sub_total + "", 2, 0, 0, false, false);
        }
        zpSDK.drawText(5, BaseH + 40, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);
        zpSDK.print(0, 0);
    }


    //设备断开后的连接
    public void getMacNameConnect() {
        // The target list is cleared and the reconnect flag reset before the saved device is read
        // again.
        allConnectDeviceName.clear();
        isConnectAfterDisconnect = false;
        Utils.mLogError("==-->执行连接");
        String ble_mac = sp.getString("bleMac", "");
        if (!TextUtils.isEmpty(ble_mac)) {
            String[] ble_mac_array = ble_mac.split(",");
            // The saved "bleMac" value is read as "name,mac": index 0 is the device name and index
            // 1 the address. A value without a comma throws here.
            if (ble_mac_array[0].contains("XP-420B")||ble_mac_array[0].contains("XP-420BL")){
                x460Type = "0";
            }else if (ble_mac_array[0].contains("XP-460B")||ble_mac_array[0].contains("XP-460BL")){
                x460Type = "1";
            }
            // Spaces are removed from the address before it is stored in MAC, which replaces the
            // default value.
            MAC = ble_mac_array[1].replaceAll(" ", "");
            // Exact-name checks run before the substring checks. A name that matches none of the
            // branches leaves printCode, and the stored printer setup, at their previous values.
            if (ble_mac_array[0].equals("1324D-7040B0")) {
                printCode = 0;
            } else if (ble_mac_array[0].equals("DS-1900")) {
                printCode = 1;
            } else if ((ble_mac_array[0].contains("Printer001")) || (ble_mac_array[0].contains("zensalin001"))) {
                printCode = 2;
                // xinye_adapter is only set for "zensalin001" names, so a "Printer001" name keeps
                // whatever adapter value was set before.
                if (ble_mac_array[0].contains("zensalin001")) {
                    if (ble_mac_array[0].startsWith("zensalin001-9")) {
                        xinye_adapter = 2;
                    } else {
                        xinye_adapter = 1;
                    }
                }
            } else if (ble_mac_array[0].contains("XP-460B") || ble_mac_array[0].contains("XP-460BL") || ble_mac_array[0].contains("XP-420B") || ble_mac_array[0].contains("XP-420BL")) {
                printCode = 3;//芯烨
            } else if (ble_mac_array[0].contains("zensalin002")) {
                printCode = 4;
            } else if ((ble_mac_array[0].contains("Dorvinix FP-820K"))||ble_mac_array[0].contains("Dorvinix FP-630K+") || (ble_mac_array[0].contains("zensalin004")) || (ble_mac_array[0].contains("YM-CFP536W-22120044AKY"))) {
                // printerManager must already be set when this branch runs, because its config is
                // reset before printCode switches to 5.
                printerManager.resetConfig();//映美云打印
                printCode = 5;//映美
            }
            getMacConnect();
        }
    }


    //整单金额打印
    public void CS4PrintBottom(String strZhujuan, PrinterBean printerBean) {
        Utils.mLogError("==-->cs4 调用打印 start");

        int intHeight = Utils.CS4GetHeightBottom(false, printerBean, collectBeanList);
        String title = printerBean.title;
        // The page height is fixed here from collectBeanList and the bean before anything is
        // drawn, so any row added below also needs room in that height.
        zpSDK.pageSetup(870, intHeight);
        zpSDK.drawText(5, 0, "—————————————————————————————————————————————————————————————————————", 2, 0, 0, false, false);
        if (!TextUtils.isEmpty(printerBean.exchange) && printerBean.exchange.equals("1")) {
            zpSDK.drawText(5, 20, "换出:" + cs4out, 4, 0, 0, false, false);
            zpSDK.drawText(275, 20, "退货:" + cs4refuse, 4, 0, 0, false, false);
            zpSDK.drawText(515, 20, "总额:" + Utils.fromateDoubleLone(printerBean.totalmoney,2), 4, 0, 0, false, false);
            // The exchange counters are cleared once printed, so the next bill in exchange mode
            // starts from zero.
            cs4refuse = 0;
            cs4out = 0;
        } else {
            zpSDK.drawText(5, 20, "合计:" + printerBean.adjustmentNum, 4, 0, 0, false, false);
            zpSDK.drawText(455, 20, "总额:" + Utils.fromateDoubleLone(printerBean.totalmoney,2), 4, 0, 0, false, false);
        }
        zpSDK.drawText(5, 70, "—————————————————————————————————————————————————————————————————————", 2, 0, 0, false, false);

        int intDynamic = 70;
        if (printerBean.dynamicFiled != null && printerBean.dynamicFiled.size() > 0) {

            // With one or two fields, both share a single row at y = 100 (70 + 30). When only one
            // field exists, get(1) throws, and the catch skips the right column.
            if (printerBean.dynamicFiled.size() <= 2){
                try{
                    if (!TextUtils.isEmpty(printerBean.dynamicFiled.get(0))){
                        intDynamic += 30;
                        zpSDK.drawText(5,intDynamic,printerBean.dynamicFiled.get(0),3, 0, 0, false, false);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                try{
                    if (!TextUtils.isEmpty(printerBean.dynamicFiled.get(1))){
                        zpSDK.drawText(455,intDynamic,printerBean.dynamicFiled.get(1),3, 0, 0, false, false);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else {
                // Fields are paired two per row, left at x = 5 and right at x = 455. For example,
                // four non-empty fields land on rows y = 90 and y = 130. An odd last pair makes
                // get(1) throw, and the catch leaves that right cell blank.
                List<List<String>> partList = Utils.partList(printerBean.dynamicFiled, 2);
                for (int k = 0; k < partList.size(); k++) {
                    // the line only advances when its left column has text
                    int step;
                    if (k == 0){
                        step = 20;
                    }else {
                        step = 40;
                    }
                    List<String> kList = partList.get(k);

                    try{
                        if (!TextUtils.isEmpty(kList.get(0))){
                            intDynamic += step;
                            zpSDK.drawText(5,intDynamic,kList.get(0),3, 0, 0, false, false);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try{
                        if (!TextUtils.isEmpty(kList.get(1))){
                            zpSDK.drawText(455,intDynamic,kList.get(1),3, 0, 0, false, false);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }
        }

        zpSDK.drawText(5,intDynamic += 40, "—————————————————————————————————————————————————————————————————————", 2, 0, 0, false, false);
        if (bankMarketBeanList.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < bankMarketBeanList.size(); i++) {
                stringBuffer.append(" " + bankMarketBeanList.get(i).bankname);
                stringBuffer.append(" ");
            }
            // Each bank name is printed with a space before and after it. The right column shows
            // bottomDetail with "进销存" removed.
            zpSDK.drawText(5, intDynamic += 20, "支付方式：" + stringBuffer.toString(), 2, 0, 0, false, false);
            if (!TextUtils.isEmpty(printerBean.bottomDetail)) {
                zpSDK.drawText(455, intDynamic, printerBean.bottomDetail.replace("进销存", ""), 2, 0, 0, false, false);
            }
        }
        zpSDK.drawText(5, intDynamic += 30, "打印时间： " + Utils.getTime(), 2, 0, 0, false, false);
        zpSDK.drawText(5, intDynamic += 20, " ", 2, 0, 0, false, false);
        // title must be non-null here. Purchase bills ("采购") skip both the delivery address and
        // the collection accounts.
        if (!title.contains("采购")) {
            if (!TextUtils.isEmpty(printerBean.way)) {
                zpSDK.drawText(5, intDynamic += 30, "收货地址：" + printerBean.way, 2, 0, 0, false, false);
            }
        }
        if (!TextUtils.isEmpty(printerBean.billRemark)) {
            // The remark is split into pieces of up to 58 bytes. The first piece sits on the label
            // row at x = 125, and each later piece goes 30 lower.
            String[] strings = SubByteString.getSubedStrings(printerBean.billRemark, 58);
            zpSDK.drawText(5, intDynamic += 30, "备    注： ", 2, 0, 0, false, false);
            for (int k = 0; k < strings.length; k++) {
                if (k == 0) {
                    zpSDK.drawText(125, intDynamic, strings[k], 2, 0, 0, false, false);
                } else {
                    zpSDK.drawText(125, intDynamic += 30, strings[k], 2, 0, 0, false, false);
                }
            }
        }
        if (collectBeanList.size() > 0 && !title.contains("采购")) {
            // A single account prints inline after its label. Several accounts stack under the
            // label at x = 125, 30 apart.
            if (collectBeanList.size() == 1) {
                for (int i = 0; i < 1; i++) {
                    zpSDK.drawText(5, intDynamic += 30, "收款账号: " + collectBeanList.get(i).collectMode, 2, 0, 0, false, false);
                }
            } else {
                zpSDK.drawText(5, intDynamic += 30, "收款账号： ", 2, 0, 0, false, false);
                for (int k = 0; k < collectBeanList.size(); k++) {
                    if (k == 0) {
                        zpSDK.drawText(125, intDynamic, collectBeanList.get(k).collectMode, 2, 0, 0, false, false);
                    } else {
                        zpSDK.drawText(125, intDynamic += 30, collectBeanList.get(k).collectMode, 2, 0, 0, false, false);
                    }
                }
            }
        }
        zpSDK.drawText(5, intDynamic += 30, "联系方式：" + printerBean.phone, 2, 0, 0, false, false);
        zpSDK.drawText(5, intDynamic += 30, "联系地址：" + printerBean.address, 2, 0, 0, false, false);
        if (!TextUtils.isEmpty(printerBean.printRemark)) {
            String str = "温馨提示：" + printerBean.printRemark;
            List<String> listStr = Utils.getListStr(str, 34);
            for (int i = 0; i < listStr.size(); i++) {
                String s = listStr.get(i);
                zpSDK.drawText(5, intDynamic += 30, s, 2, 0, 0, false, false);
            }
        }

        // QR codes are 210 square on the 870-wide page. Three codes sit at x = 45/305/545, two at
        // x = 135/435, and one at x = 315. Captions go 210 below the codes' top edge. The "商城"
        // caption always belongs to wetTwoCode.
        if (!TextUtils.isEmpty(printerBean.qrcode) && (!TextUtils.isEmpty(printerBean.wetTwoCode)) && (!TextUtils.isEmpty(printerBean.qrcodeTwo))) {

            Bitmap picture1 = ZxingLite.createQRCode(mContext, printerBean.qrcode, 210);
            Bitmap picture2 = ZxingLite.createQRCode(mContext, printerBean.qrcodeTwo, 210);
            Bitmap picture3 = ZxingLite.createQRCode(mContext, printerBean.wetTwoCode, 210);


            zpSDK.drawGraphic(45, intDynamic += 30, 0, 0, picture1);
            zpSDK.drawGraphic(305, intDynamic, 0, 0, picture2);
            zpSDK.drawGraphic(545, intDynamic, 0, 0, picture3);

            if (!TextUtils.isEmpty(printerBean.qrcoderemark)) {
                zpSDK.drawText(65, intDynamic += 210, printerBean.qrcoderemark, 2, 0, 0, false, false);
            }else {
                // A blank caption still advances intDynamic by 210, so the rows after it clear the
                // code.
                zpSDK.drawText(65, intDynamic += 210, " ", 2, 0, 0, false, false);
            }
            zpSDK.drawText(325, intDynamic, printerBean.qrcoderemarkTwo, 2, 0, 0, false, false);
            zpSDK.drawText(565, intDynamic, "商城", 2, 0, 0, false, false);

        }else if ((!TextUtils.isEmpty(printerBean.qrcode)) && (!TextUtils.isEmpty(printerBean.wetTwoCode)) && (TextUtils.isEmpty(printerBean.qrcodeTwo))){
            Bitmap picture1 = ZxingLite.createQRCode(mContext, printerBean.qrcode, 210);
            Bitmap picture3 = ZxingLite.createQRCode(mContext, printerBean.wetTwoCode, 210);


            zpSDK.drawGraphic(135, intDynamic += 30, 0, 0, picture1);
            zpSDK.drawGraphic(435, intDynamic, 0, 0, picture3);

            if (!TextUtils.isEmpty(printerBean.qrcoderemark)) {
                zpSDK.drawText(155, intDynamic += 210, printerBean.qrcoderemark, 2, 0, 0, false, false);
            }else {
                zpSDK.drawText(155, intDynamic += 210, " ", 2, 0, 0, false, false);
            }
            zpSDK.drawText(455, intDynamic, "商城", 2, 0, 0, false, false);
        }else if ((!TextUtils.isEmpty(printerBean.qrcode)) && (TextUtils.isEmpty(printerBean.wetTwoCode)) && (!TextUtils.isEmpty(printerBean.qrcodeTwo))){

            Bitmap picture1 = ZxingLite.createQRCode(mContext, printerBean.qrcode, 210);
            Bitmap picture2 = ZxingLite.createQRCode(mContext, printerBean.qrcodeTwo, 210);


            zpSDK.drawGraphic(135, intDynamic += 30, 0, 0, picture1);
            zpSDK.drawGraphic(435, intDynamic, 0, 0, picture2);

            if (!TextUtils.isEmpty(printerBean.qrcoderemark)) {
                zpSDK.drawText(155, intDynamic += 210, printerBean.qrcoderemark, 2, 0, 0, false, false);
            }else {
                zpSDK.drawText(155, intDynamic += 210, " ", 2, 0, 0, false, false);
            }
            zpSDK.drawText(455, intDynamic, printerBean.qrcoderemarkTwo, 2, 0, 0, false, false);

        }else if ((TextUtils.isEmpty(printerBean.qrcode)) && (!TextUtils.isEmpty(printerBean.wetTwoCode)) && (!TextUtils.isEmpty(printerBean.qrcodeTwo))) {
            Bitmap picture2 = ZxingLite.createQRCode(mContext, printerBean.qrcodeTwo, 210);
            Bitmap picture3 = ZxingLite.createQRCode(mContext, printerBean.wetTwoCode, 210);


            zpSDK.drawGraphic(135, intDynamic += 30, 0, 0, picture2);
            zpSDK.drawGraphic(435, intDynamic, 0, 0, picture3);
            zpSDK.drawText(155, intDynamic += 210, printerBean.qrcoderemarkTwo, 2, 0, 0, false, false);
            zpSDK.drawText(455, intDynamic, "商城", 2, 0, 0, false, false);

        }else if (!TextUtils.isEmpty(printerBean.qrcode) && TextUtils.isEmpty(printerBean.wetTwoCode)&& TextUtils.isEmpty(printerBean.qrcodeTwo)) {
            if (!TextUtils.isEmpty(printerBean.qrcode)) {
                Bitmap picture1 = ZxingLite.createQRCode(mContext, printerBean.qrcode, 210);
                zpSDK.drawGraphic(315, intDynamic += 30, 0, 0, picture1);
                if (!TextUtils.isEmpty(printerBean.qrcoderemark)) {
                    zpSDK.drawText(335, intDynamic += 210, printerBean.qrcoderemark, 2, 0, 0, false, false);
                }else {
                    zpSDK.drawText(335, intDynamic += 210, " ", 2, 0, 0, false, false);
                }
            }
        }else if ((TextUtils.isEmpty(printerBean.qrcode)) && TextUtils.isEmpty(printerBean.wetTwoCode)&& !TextUtils.isEmpty(printerBean.qrcodeTwo)) {
            // Unlike the other branches, intDynamic only moves past this code when its caption is
            // non-empty.
            if (!TextUtils.isEmpty(printerBean.qrcodeTwo)) {
                Bitmap picture2 = ZxingLite.createQRCode(mContext, printerBean.qrcodeTwo, 210);
                zpSDK.drawGraphic(315, intDynamic += 30, 0, 0, picture2);
                if (!TextUtils.isEmpty(printerBean.qrcoderemarkTwo)) {
                    zpSDK.drawText(335, intDynamic += 210, printerBean.qrcoderemarkTwo, 2, 0, 0, false, false);
                }

            }
        }else if ((TextUtils.isEmpty(printerBean.qrcode)) && !TextUtils.isEmpty(printerBean.wetTwoCode)&& TextUtils.isEmpty(printerBean.qrcodeTwo)) {
            if (!TextUtils.isEmpty(printerBean.wetTwoCode)) {
                Bitmap picture3 = ZxingLite.createQRCode(mContext, printerBean.wetTwoCode, 210);
                // This code is drawn 10 below the current row without advancing intDynamic, and
                // its caption is placed 210 below that row.
                zpSDK.drawGraphic(315, intDynamic + 10, 0, 0, picture3);
                zpSDK.drawText(335, intDynamic += 210, "商城", 2, 0, 0, false, false);
            }
        }else {
            zpSDK.drawText(5, intDynamic += 30, "", 2, 0, 0, false, false);
        }
        // The trailing blank rows feed extra paper past the last printed line.
        zpSDK.drawText(5, intDynamic += 30, " ", 2, 0, 0, false, false);
        zpSDK.drawText(5, intDynamic + 30, " ", 2, 0, 0, false, false);
        zpSDK.print(0, 0);
        // The disconnect is delayed one second after print is called, and runs on the handler
        // through message 0.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Tears down every printer link and receiver. Each group sits in its own try so that a throw
     * in one, such as unregisterReceiver on a receiver that is not registered
     * (IllegalArgumentException), does not skip the groups after it.
     */
    public void onDoSomeThing() {
        isConnectAfterDisconnect = false;
        try {

            if (JIA_BO_mBluetoothAdapter != null) {
                JIA_BO_mBluetoothAdapter.cancelDiscovery();

            }
            if (mFindBlueToothReceiver != null)
                unregisterReceiver(mFindBlueToothReceiver);

            unregisterReceiver(receiver);
            closeport();

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // Set before the printer flags are cleared, so code that checks whenDestroy sees the
            // shutdown state.
            whenDestroy = true;
            if (mSmartPrint != null) {

                btopenflag = false;
            }
            btopenflag = false;


        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            if (mBluetoothAdapter != null) {
                if (mBluetoothAdapter.isEnabled()) {
                    mBluetoothAdapter.cancelDiscovery();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //net
        try {
            // The binder may already be null when ISCONNECT is false, so the second block checks
            // binder itself before calling it.
            if (ISCONNECT) {
                binder.disconnectCurrentPort(new UiExecute() {
                    @Override
                    public void onsucess() {
                        Log.e("connetNet", "disconnect");

                    }

                    @Override
                    public void onfailed() {

                    }
                });
            }
            if (binder != null) {
                binder.disconnectCurrentPort(new UiExecute() {
                    @Override
                    public void onsucess() {
                        Log.e("connetNet", "disconnect");

                    }

                    @Override
                    public void onfailed() {

                    }
                });
            }
            unregisterReceiver(netReciever);
            unregisterReceiver(mReceiver460b);
            // The static binder is cleared before the service is unbound, so nothing reaches it
            // through the static field once the connection is gone.
            binder = null;
            unbindService(conn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // zpSDK starts out null and may still be null here; the catch absorbs that case as well as
        // disconnect failures.
        try {
            zpSDK.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // printerManager also starts out null, so this call can throw too; keeping it in its
            // own try lets the zpSDK step above still run.
            unregisterReceiver(mReceiver460b);
            printerManager.close();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or scanner can return no Intent, so only results with data and
        // RESULT_OK are handled below.
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request codes 100 and 2 share the pdf and picture handling.
                case 100:
                case 2: //pdf
                    if (resultCode != Activity.RESULT_OK) {
                        finish();
                    }
                    if (resultCode == 20) // pdf
                    {
                        Bundle bundle = data.getExtras();
                        String pdfPath = bundle.getString("path");

                        // pdf
                        pdf = new PdfPrint(pdfPath);
                        bmp = pdf.getBitmap();
                        //显示
                        android.view.ViewGroup.LayoutParams layoutParams = qrImgImageView.getLayoutParams();
                        // Fixed 800 px preview height for the rendered first page.
                        layoutParams.height = 800;

                        qrImgImageView.setLayoutParams(layoutParams);

                        qrImgImageView.setImageBitmap(bmp);
                        System.gc();
                    }
                    if (resultCode == 30) // picture
                    {
                        Bundle bundle = data.getExtras();
                        String picPath = bundle.getString("path");
                        pic = new PicPrint();
                        bmp = pic.getPicture(picPath);
                        // Wide pictures are scaled by 0.58, for example 2000 px wide becomes 1160
                        // px wide.
                        if (bmp.getWidth() > 1440) {
                            bmp = pic.picZoom(bmp, 0.58f);
                        }
                    }
                    break;

                //扫一扫
                case 0x10:
                    // A null scan result only shows a toast and the page is not called.
                    String result = data.getStringExtra("SCAN_RESULT");
                    //这个是扫一扫返回的方法
                    if (result == null) {
                        ToastUtil.showToastShortBottom(mContext, "抱歉，没有获取到相关信息");

                    } else {


                        try {
                            // 扫描内容作为转义后的 JS 字符串传入
                            mAgentWeb.getJsAccessEntrace().quickCallJs("getScanInfor(" + JSONObject.quote(result) + ")");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                    break;
                // Each selected image is compressed from its compress path and then uploaded.
                // listUrls is cleared first, so the page only receives URLs from this selection.
                case 188:
                    mPDialog.showDialog();
                    listUrls.clear();
                    //多图选择
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia localMedia : selectList) {
                        android.util.Log.i("图片-----》", localMedia.getPath());
                        Utils.mLogError("图片-----》" + localMedia.getPath());
                        getLuban(localMedia.getCompressPath());
                    }
                    break;
                case 1001:
                    // -1 is Activity.RESULT_OK.
                    if (resultCode == -1) {
                        System.out.println("sbma " + mSmartPrint.DSGetBTAddress());
                        mSmartPrint.DSLinkBT();
                    }
                    break;
            }
        }
    }

    /**
     * 分享到小程序
     */
    private void shareSmallRoutine() {
        // Builds its own IWXAPI and opens the release build of the mini program; it does not use
        // the api field.
        String appId = "YOUR_WX_APP_ID"; // 填应用AppId
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }


    /**
     * Compresses one image, uploads the result with Token, and reports the URLs to the page
     * through globalFn. One call is made per selected image, so these callbacks run once per
     * image.
     */
    private void getLuban(String path) {
        Luban.with(this)
                .load(path)
                .putGear(Luban.THIRD_GEAR)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // TODO 压缩开始前调用，可以在方法内启动 loading UI
                        Utils.mLogError("==-->start ");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // TODO 压缩成功后调用，返回压缩后的图片文件
                        Utils.mLogError("==-->onSuccess ");
                        // Counts every compressed file whose upload finished, whether it succeeded
                        // or failed; compression errors are not counted.
                        GET_URL_IMG_COUNT += 1;
                        Utils.mLogError("==-->file " + file);

                        CommUtils.upLoaderImg(Token, file, new CallBack() {
                            @Override
                            public void SuccessOk(String tag) {
                                // The progress dialog is closed on every upload callback, so it
                                // closes when the first upload returns, not the last.
                                mPDialog.closeDialog();
                                Utils.mLogError("==-->" + tag);
                                try {
                                    JSONObject jSONObject = new JSONObject(tag);
                                    // Only code 200 with a non-null data.src is used; any other
                                    // reply is dropped without calling the page.
                                    if (jSONObject.getInt("code") == 200) {
                                        if (jSONObject.has("data") && !jSONObject.isNull("data")) {
                                            JSONObject jSONObjectData = jSONObject.getJSONObject("data");
                                            if (jSONObjectData.has("src") && !jSONObjectData.isNull("src")) {
                                                String src = jSONObjectData.getString("src");

                                                // With isChange 0, URLs add up in the order their
                                                // uploads succeed and the whole list is sent each
                                                // time. For example, ["a", "b"] becomes
                                                // globalFn('a;b').
                                                if (isChange == 0) {
                                                    listUrls.add(src);
                                                    StringBuilder stringBuilder = new StringBuilder();
                                                    for (int i = 0; i < listUrls.size(); i++) {
                                                        if (i == (listUrls.size() - 1)) {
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

                            @Override
                            public void ErrorOk(String tag) {
                                mPDialog.closeDialog();
                                GET_URL_IMG_COUNT += 1;
                                StringBuilder stringBuilder = new StringBuilder();
                                for (int i = 0; i < listUrls.size(); i++) {
                                    if (i == (listUrls.size() - 1)) {
                                        stringBuilder.append(listUrls.get(i));
                                    } else {
                                        stringBuilder.append(listUrls.get(i) + ";");
                                    }
                                }
                                Utils.mLogError("==-->stringBuilder " + stringBuilder.toString());
                                // Unlike the success path, a failure from the web bridge here is
                                // not caught.
                                mAgentWeb.getJsAccessEntrace().quickCallJs("globalFn('" + stringBuilder.toString() + "')");
                            }
                        });


                    }

                    @Override
                    public void onError(Throwable e) {
                        // TODO 当压缩过程出现问题时调用
                        mPDialog.closeDialog();
                        Utils.mLogError("==-->onError 当压缩过程出现问题时调用");
                    }
                }).launch();    //启动压缩

    }


    /**
     * Permissions and request codes pair by position: BODY_SENSORS with 100003,
     * ACCESS_FINE_LOCATION with 100002, and ACCESS_COARSE_LOCATION with 100004. The switches below
     * rely on that pairing.
     */
    private void requestBluetoothPermission() {
        Permissions4M.get(this)
                .requestUnderM(true) //指定将会在什么版本之下申请（判断用）
                .requestPermissions(Manifest.permission.BODY_SENSORS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)//指定申请的权限（串）
                .requestCodes(100003, 100002, 100004)
                .requestListener(new ListenerWrapper.PermissionRequestListener() {
                    @Override
                    public void permissionGranted(int requestCode) {
                        switch (requestCode) {
                            case 100002:
                                Utils.mLogError("==-->地理位置权限授权成功 in fragment with annotation");

                                break;
                            case 100003:
                                Utils.mLogError("==-->传感器权限授权成功 in fragment with annotation");
                                break;
                            case 100004:
                                Utils.mLogError("==-->读取日历权限授权成功 in fragment with annotation");

                                break;
                        }
                    }

                    @Override
                    public void permissionDenied(int requestCode) {
                        switch (requestCode) {
                            case 100002:
                                Utils.mLogError("==-->地理位置权限授权失败 in fragment with annotation");

                                break;
                            case 100003:
                                Utils.mLogError("==-->传感器权限授权失败 in fragment with annotation");

                                break;
                            case 100004:
                                Utils.mLogError("==-->读取日历权限授权失败 in fragment with annotation");

                                break;
                        }
                    }

                    @Override
                    public void permissionRationale(int requestCode) {//拒绝了以后
                        switch (requestCode) {
                            case 100002:
                                Utils.mLogError("==-->请开启地理位置权限 in fragment with annotation");

                                break;
                            case 100003:
                                Utils.mLogError("==-->请开启传感器权限 in fragment with annotation");

                                break;
                            case 100004:
                                Utils.mLogError("==-->请开启读取日历权限 in fragment with annotation");

                                break;
                        }
                    }

                }).requestCustomRationaleListener(new ListenerWrapper.PermissionCustomRationaleListener() {
            @Override
            public void permissionCustomRationale(int requestCode) {
                // Only 100002 gets a custom rationale dialog. Confirming it asks again for
                // ACCESS_FINE_LOCATION alone.
                if (requestCode == 100002) {
                    Utils.mLogError("==-->请开启地理位置权限 in fragment with annotation");
                    Log.e("TAG", "permissionRationale: 请开启地理位置权限 ");
                    // Uses the static activity field, so that field must point to a live activity
                    // when this dialog is shown.
                    new androidx.appcompat.app.AlertDialog.Builder(activity).
                            setMessage("地理位置权限权限申请：\n我们需要您开启地理位置权限(in fragment with annotation)").
                            setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Permissions4M.get(activity)
                                            .requestOnRationale()
                                            .requestPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                                            .requestCodes(100002)
                                            .request();
                                }
                            }).show();
                }

            }
        }).request();
    }


    /**
     * 分享对话框
     */
    private void showShare() {
        // The layout is inflated again on every call, but a PopupWindow is only built while pWin
        // is null. Every dismiss path below therefore sets pWin to null, so the next call builds a
        // window around the new content.
        View contentView = mInflater.inflate(R.layout.sharedialog, null);
        RelativeLayout rl_sharedialog_parent = (RelativeLayout) contentView.findViewById(R.id.rl_sharedialog_parent);
        LinearLayout ll_sharedialog_wxfriend = (LinearLayout) contentView.findViewById(R.id.ll_sharedialog_wxfriend);
        LinearLayout ll_sharedialog_wxpyq = (LinearLayout) contentView.findViewById(R.id.ll_sharedialog_wxpyq);
        LinearLayout ll_sharedialog_qqfriend = (LinearLayout) contentView.findViewById(R.id.ll_sharedialog_qqfriend);
        // type 1 shows the third option, which saves the image locally. type 0 hides it.
        if (type == 1) {
            ll_sharedialog_qqfriend.setVisibility(View.VISIBLE);
        } else if (type == 0) {
            ll_sharedialog_qqfriend.setVisibility(View.GONE);
        }
        Button btn_sharedialog_cancel = (Button) contentView.findViewById(R.id.btn_sharedialog_cancel);
        if (pWin == null) {
            pWin = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
        }
        pWin.setFocusable(true);
        int[] widthHeight = Utils.getDisplayMetrics((Activity) mContext);
        // The width is set from the display metrics, overriding the MATCH_PARENT width passed to
        // the constructor.
        pWin.setWidth(widthHeight[0]);
        pWin.showAtLocation(contentView,
                Gravity.BOTTOM, 0, 0);
        rl_sharedialog_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pWin.dismiss();
                pWin = null;
            }
        });

        ll_sharedialog_wxfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pWin.dismiss();
                pWin = null;
                // Sends a webpage link when type is 0 and the image itself when type is 1.
                // wxsharetype 1 means a chat and 2 means the timeline.
                boolean isWx = Utils.isWeixinAvilible(mContext);
                if (isWx == true) {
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
        ll_sharedialog_wxpyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pWin.dismiss();
                pWin = null;
                boolean isWx = Utils.isWeixinAvilible(mContext);
                if (isWx == true) {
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
        ll_sharedialog_qqfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pWin.dismiss();
                pWin = null;
                ToastUtil.showToastShortBottom(mContext, "保存图片到本地");
                checkStoragePermissions();
            }
        });
        btn_sharedialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pWin.dismiss();
                pWin = null;
            }
        });
        ;
    }

    /**
     * 分享到朋友
     */
    private void setShareContent(int wxsharetype) {
        // Nothing is sent, and no message is shown, unless there is both an icon bitmap and a
        // non-empty shareUrl.
        if (bmpWeixin != null) {
            if (shareUrl != null && !TextUtils.isEmpty(shareUrl)) {
                //初始化一个 WXWebpageObject 对象，填写分享地址
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = shareUrl;
                //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = shareTitle;
                msg.description = shareDesc;
                Bitmap thumb = Utils.createBitmapThumbnail(bmpWeixin);
                msg.setThumbImage(thumb);
                msg.thumbData = Util_WX.bmpToByteArray(thumb, true); //缩略图
                //构造一个请求对象
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage"); //transaction字段用于唯一标识一个请求
                req.message = msg;
                // Any value other than 1 goes to the timeline.
                if (wxsharetype == 1) {  //朋友
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;//朋友圈
                }
                //调用api接口，发送数据到微信
                api.sendReq(req);
            }
        }
    }

    /**
     * 分享图片到朋友
     */
    private void setShareContentImg(int wxsharetype) {
        if (bmpWeixin != null) {
            WXImageObject imgObj = new WXImageObject(bmpWeixin);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;
            // The 250x250 thumbnail has to be made before bmpWeixin is recycled, because scaling
            // reads the source pixels.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmpWeixin, 250, 250, true); //缩小图片
            // From here on, bmpWeixin holds a recycled bitmap that is still non-null. It has to be
            // replaced before another share or gallery save draws it.
            bmpWeixin.recycle();
            msg.thumbData = Util_WX.bmpToByteArray(thumbBmp, true);
            //构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("img"); //transaction字段用于唯一标识一个请求
            req.message = msg;
            if (wxsharetype == 1) {  //朋友
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;//朋友圈
            }
            req.userOpenId = "YOUR_WX_APP_ID";
            //调用api接口，发送数据到微信
            api.sendReq(req);
        }
    }

    private String buildTransaction(final String type) {
        // Appends the current time in milliseconds to the type, for example "img" at 1234 ms gives
        // "img1234". A null type gives the time alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * The 1 here must match the request code passed to requestPermissions below, so that
     * EasyPermissions calls this method again once storage access is granted.
     */
    @AfterPermissionGranted(1)
    private void checkStoragePermissions() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            //执行自己的业务逻辑
            Utils.saveImageToGallery(bmpWeixin, mContext, mPDialog);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.permission_external_storage),
                    1, perms);
        }
    }

    class	reConnectPrinter extends Thread{
        @Override
        public void run() {
            // Keeps retrying every two seconds until btopenflag or whenDestroy is set; mSmartPrint
            // must be non-null before start.
            while(!btopenflag && !whenDestroy) {
                // A new link is attempted only when the state reads 0 or 4, so other states just
                // wait.
                if(mSmartPrint.DSGetState() == 0 || mSmartPrint.DSGetState() == 4){
                    mSmartPrint.DSLinkBT(btAddress);
                    Message msg = dsmHandler.obtainMessage(6);
                    Bundle b = new Bundle();
                    b.putString("local", "正在尝试重新连接。。。");
                    msg.setData(b);
                    dsmHandler.sendMessage(msg);//通知主Activity更新界面
                    System.out.println("正在尝试重新连接。。。");
                }
                // An interrupt is only logged, so only the two flags end the loop.
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
