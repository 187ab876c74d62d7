package io.dcloud.H5E9B6619.activity;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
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

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.bertsir.zbar.QrConfig;
import com.dascom.print.BluetoothService;
import com.dascom.print.PdfPrint;
import com.dascom.print.PicPrint;
import com.dascom.print.SmartPrint;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;
import com.just.agentweb.download.AgentWebDownloader;
import com.just.agentweb.download.DownloadingService;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.dcloud.H5E9B6619.Bean.BankMarketBean;
import io.dcloud.H5E9B6619.Bean.CaiGouTem;
import io.dcloud.H5E9B6619.Bean.CollectBean;
import io.dcloud.H5E9B6619.Bean.GoodsItem;
import io.dcloud.H5E9B6619.Bean.Login;
import io.dcloud.H5E9B6619.Bean.PGoodsItem;
import io.dcloud.H5E9B6619.Bean.PrintAllocation;
import io.dcloud.H5E9B6619.Bean.PrintBarBean;
import io.dcloud.H5E9B6619.Bean.PrintRecord;
import io.dcloud.H5E9B6619.Bean.PrinterBean;
import io.dcloud.H5E9B6619.Bean.SellTem;
import io.dcloud.H5E9B6619.Bean.ShopBean;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.YingMei.PrinterManager;
import io.dcloud.H5E9B6619.adapter.DrawShopListAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.fragment.FragmentMain;
import io.dcloud.H5E9B6619.fragment.FragmentMy;
import io.dcloud.H5E9B6619.fragment.FragmentStatistics;
import io.dcloud.H5E9B6619.fragment.FragmentStock;
import io.dcloud.H5E9B6619.jiaboUtils.ThreadPool;
import io.dcloud.H5E9B6619.smallxprinterUtils.DeviceReceiver;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.posprinter.posprinterface.IMyBinder;

import zpSDK.zpSDK.zpBluetoothPrinter;

public class MainActivity extends BaseActivityUnMvpActivity {

    // Forwards the printer service's disconnect broadcast to the small Xprinter handler
    private class SmallXprinterReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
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
    public static MainActivity activity;
    public static IMyBinder binder;
    public static List<String> allConnectDeviceName;

    public Login login;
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

    boolean cs4_type = false;

    public int refuse = 0;
    public int out = 0;

    public int cs4refuse = 0;
    public int cs4out = 0;

    public int eightrefuse = 0;
    public int eightout = 0;

//=======================================CaiGou

    /*存放采购模板*/
    private CaiGouTem caiGouTem = null;
    /*是否带的采购模板*/
    private boolean isCaiGou = false;


//=======================================Sell

    /*存放销售模板*/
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
    @BindView(R.id.imgMain)
    ImageView imgMain;
    @BindView(R.id.imgMy)
    ImageView imgMy;
    @BindView(R.id.imgStatistics)
    ImageView imgStatistics;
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

    public String handleExchange;


    private UsbManager usbManager;
    private String usbName;
    private PendingIntent mPermissionIntent;
    byte[] tempdat;
    private BluetoothAdapter mBluetoothAdapter;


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
    public String printproductids;
    private ImageView qrImgImageView;
    private int saveSizeX;
    private int saveX;
    private int saveY;
    private ThreadPool threadPool;
    private TextView tvConnState;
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
    private int printcount = 0;
    private boolean continuityprint = false;

    private List<GoodsItem> goodsItems = new ArrayList<>();
    public PrinterBean printerBean = null;
    public List<PGoodsItem> pGoodsItems = new ArrayList<>();
    public PrintAllocation printAllocation = null;
    public PrintRecord printRecord = null;
    public List<PrintBarBean> barBeanList = new ArrayList<>();
    public List<BankMarketBean> bankMarketBeanList = new ArrayList<>();
    public List<CollectBean> collectBeanList = new ArrayList<>();

    private ListView lvPairedDevice = null;
    private Button btDeviceScan = null;
    private int BlueTooth = 1;
    private PdfPrint pdf = null;
    private String mConnectedDeviceName = null;
    private SmartPrint mSmartPrint = null;
    private boolean hexFlag = false;
    private PicPrint pic = null;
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

    private ArrayList<String> deviceList_bonded = new ArrayList<>();
    private ArrayList<String> deviceList_found = new ArrayList<>();
    int pos = 1;
    public boolean isHasMac = false;
    public String MAC = "00:11:22:33:44:55";
    public int printCode = 1;
    public int switchPrint = 0;
    public int xinye_adapter = 1;
    private List<String> deviceNameList = new ArrayList<>();
    private List<String> deviceMacList = new ArrayList<>();
    public boolean isConnectAfterDisconnect = false;

    private int themeId = R.style.picture_default_style;
    private int chooseMode = PictureMimeType.ofImage();
    public int maxSelectNum = 8;
    public int isChange = 0;
    public List<LocalMedia> selectList = new ArrayList<>();
    public List<String> listUrls = new ArrayList<>();
    private int GET_URL_IMG_COUNT = 0;
    private boolean isLogin = true;
    private String shareTitle = "Acme\u6d4b\u8bd5";
    private String shareDesc = "Acme";
    private int type = 0;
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

}
