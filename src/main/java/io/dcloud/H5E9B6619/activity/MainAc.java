/*
 * Runs the home screen: it lists the user's shops, loads banners, notices and service icons
 * through MainAcPresenter, and also owns the Bluetooth printer link and the receipt printing for
 * the screens it opens. getMacNameConnect reads the saved "name,mac" pair under bleMac, sets
 * printCode and MAC, starts that family's connection in getMacConnect and arms TimerConnect, whose
 * 2 s run posts to connHandler until isConnectAfterDisconnect turns true. Broadcast receivers and
 * dsmHandler keep that flag and the static allConnectDeviceName in step with link events.
 * setAndroidPrint copies an order, transfer, settlement or label bean into printerBean,
 * printAllocation, printRecord or barBeanList, sets switchPrint, and hands off to the DS,
 * posprinter-binder or zpSDK builders chosen by printCode.
 */
package io.dcloud.H5E9B6619.activity;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import cn.jpush.android.api.JPushInterface;
import cn.solbetia.model.UserLogout;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.dascom.print.SmartPrint;
import com.google.gson.JsonSyntaxException;
import com.just.agentweb.AgentWebConfig;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import io.dcloud.H5E9B6619.Bean.Banners;
import io.dcloud.H5E9B6619.Bean.BossServiceIcon;
import io.dcloud.H5E9B6619.Bean.CaiGouBaoBiaoDetail;
import io.dcloud.H5E9B6619.Bean.CompanyBean;
import io.dcloud.H5E9B6619.Bean.DebitGongYingShang;
import io.dcloud.H5E9B6619.Bean.DeleteShop;
import io.dcloud.H5E9B6619.Bean.GoodDetail;
import io.dcloud.H5E9B6619.Bean.GoodItemNameAndCode;
import io.dcloud.H5E9B6619.Bean.GoodsItem;
import io.dcloud.H5E9B6619.Bean.Login;
import io.dcloud.H5E9B6619.Bean.PGoodsItem;
import io.dcloud.H5E9B6619.Bean.PrintAllocation;
import io.dcloud.H5E9B6619.Bean.PrintBarBean;
import io.dcloud.H5E9B6619.Bean.PrintRecord;
import io.dcloud.H5E9B6619.Bean.PrinterBean;
import io.dcloud.H5E9B6619.Bean.PushInform;
import io.dcloud.H5E9B6619.Bean.ShopBean;
import io.dcloud.H5E9B6619.Bean.UnConnectBle;
import io.dcloud.H5E9B6619.Bean.XiaBoBeanDetail;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.CustomJzvd.jzvd.Jzvd;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.adapter.IconsRecyAdapter;
import io.dcloud.H5E9B6619.adapter.MainAcShopAdapter;
import io.dcloud.H5E9B6619.adapter.SaleAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.jiaboUtils.SubByteString;
import io.dcloud.H5E9B6619.mvp.mainac.Contract.MainAcContract;
import io.dcloud.H5E9B6619.mvp.mainac.Presenter.MainAcPresenter;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.smallxprinterUtils.DeviceReceiver;
import io.dcloud.H5E9B6619.smallxprinterUtils.StringUtils;
import io.dcloud.H5E9B6619.utils.Global;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.GlideImageLoaderFourRound;
import io.dcloud.H5E9B6619.view.MDialog;
import io.dcloud.H5E9B6619.view.MListview;
import io.dcloud.H5E9B6619.view.MyLinearLayoutManager;
import io.dcloud.H5E9B6619.view.SlideRecyclerView;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import me.bakumon.library.view.BulletinView;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.UiExecute;
import net.posprinter.service.PosprinterService;
import net.posprinter.utils.DataForSendToPrinterPos58;
import net.posprinter.utils.DataForSendToPrinterPos80;
import net.posprinter.utils.DataForSendToPrinterTSC;
import org.json.JSONException;
import org.json.JSONObject;

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * 首页
 */
@SuppressWarnings({"unchecked"})
public class MainAc extends BaseActivity<MainAcPresenter> implements MainAcContract.MainAcView, OnBannerListener {

    // Forwards the printer disconnect broadcast to the small Xprinter handler
    private class SmallXprinterReceiver extends BroadcastReceiver {
        /**
         * Compares the action with DISCONNECT and then calls smallXprinterhandler.handleMessage
         * directly on the receiver's thread instead of posting it; that handler only calls super,
         * so message 4 has no further effect.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(DISCONNECT)) {
                // A fresh Message is built rather than obtained from a pool, because it is passed
                // straight to handleMessage and never goes through a queue.
                Message message = new Message();
                message.what = 4;
                smallXprinterhandler.handleMessage(message);
            }
        }
    }

    // Every @BindView field below is filled when ButterKnife.bind(this) runs in onCreate, after
    // super.onCreate has returned; each stays null until then.
    @BindView(R.id.topTitle)
    TextView topTitle;
    @BindView(R.id.canDeleteRecycle)
    SlideRecyclerView canDeleteRecycle;
    @BindView(R.id.topShopList)
    MListview topShopList;
    @BindView(R.id.bannerItemDetail)
    Banner bannerItemDetail;
    @BindView(R.id.textViewHelp)
    TextView textViewHelp;
    @BindView(R.id.textViewHelpVideo)
    TextView textViewHelpVideo;
    @BindView(R.id.imgHelpTwo)
    ImageView imgHelpTwo;
    @BindView(R.id.imgHelp)
    ImageView imgHelp;
    @BindView(R.id.layoutHelp)
    LinearLayout layoutHelp;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.bottomIcons)
    RecyclerView bottomIcons;
    @BindView(R.id.bulletinView)
    BulletinView bulletinView;
    @BindView(R.id.textViewCancle)
    TextView textViewCancle;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.layoutClick)
    LinearLayout layoutClick;
    @BindView(R.id.imgRightClose)
    ImageView imgRightClose;

    // Rebuilt by each showList call around the current dataBeans; updateShopList notifies it after
    // removing the deleted shop from that same list.
    MainAcShopAdapter mainShopListRecyAdapter;
    // Id of the shop chosen for deletion; stays -1 until a delete click sets it, and is passed as
    // shopSid to DeleteShopActivity by goDeleteShop and by showDetail type 1.
    private int shopSid = -1;
    // Index into dataBeans of the last tapped shop; sent to MainActivity as clickShopPostion and
    // read again by showUnConnectBles, so it has to be a valid index there.
    private int clickShopPostion;
    // Image URLs for the banner; initView clears it and the carousel callback fills it before
    // setBanner starts the banner.
    private ArrayList<String> listBannerStr = new ArrayList<>();
    // Screen width in pixels from Utils.getDisplayMetrics, refreshed on each onResume and used by
    // setLayout to size the banner.
    private int mWidth = 0;
    // Taken from the launching intent or, when that is missing, parsed from the stored loginObj
    // JSON; initView hands over to LoginActivity when both give null.
    private Login login;
    // Both guides are built only by setGuide when the shop list is empty; guideViewHelp is shown
    // once the first guide is tapped.
    GuideView guideView, guideViewHelp;
    // Shop list from the last showList call; null until that callback arrives, and setGuide,
    // showUnConnectBles, updateShopList and the icon click read it.
    List<ShopBean.DataBean> dataBeans;
    //点击删除实时更换门店列表的门店
    private int removePostion;
    // Time in milliseconds of the last back press that showed the exit hint; exit compares the
    // current time against it for the 2 s double-press window.
    private long mExitTime;
    /**
     * This list is static, so it outlives this activity instance and is shared by every receiver
     * and handler that edits it.
     */
    // This list is static, so it is shared by every MainAc instance and outlives any one of them.
    public static List<String> allConnectDeviceName = new ArrayList<>();
    /**
     * When this is true, onDestroy asks binder to disconnect the current port.
     *
     * Static, so every MainAc instance shares this connection state.
     */
    public static boolean ISCONNECT;
    // Action string that SmallXprinterReceiver compares incoming broadcasts against; any other
    // action is ignored there.
    public static String DISCONNECT = "com.posconsend.net.disconnetct";
    // Same value as the literal 4 passed to requestPermissions in requestPermission.
    private static final int REQUEST_CODE = 4;
    // Set in setBluetooth from the default adapter; showblueboothlist and findAvalibleDevice
    // dereference it, so setBluetooth has to run before them.
    BluetoothAdapter smallXprinterBluetoothAdapter;
    // Receiver for devices found during discovery; showblueboothlist unregisters any earlier one
    // before registering a new instance, and onDestroy unregisters it when set.
    private DeviceReceiver myDevice;
    // Unregistered in onDestroy and onDoSomeThing inside a try block, so an exception from that
    // call skips the later steps of the same block, including unregistering mReceiver460b and
    // unbinding the service.
    SmallXprinterReceiver netReciever;
    // Text listing printer names that are not yet enabled; setAndroidPrint searches it with
    // contains, and when it is null that exception is caught and the check is skipped.
    public String unConnectBles;
    /**
     * Becomes true once a link succeeds. While it is true, a pending timer run cancels itself
     * instead of asking connHandler to connect again.
     */
    //打印机是否已连接
    public boolean isConnectAfterDisconnect = false;
    // Filled by ListBluetoothDevice for the zp bonded-device check.
    public BluetoothAdapter myBluetoothAdapter;
    // Set true by ListBluetoothDevice when MAC appears among bonded devices; setAndroidPrint
    // prints on the zp path only while it is true.
    public boolean isHasMac = false;
    //    1324D-7040B0：TSC  DS-1900：DS Printer001：CS4 Xprinter-460b
    //默认MAC
    public String MAC = "00:11:22:33:44:55";
    // Assigned at the start of initView, so it points at the most recent instance that ran
    // initView.
    public static MainAc mainAc;
    /**
     * Printer family: 0 TSC, 1 DS, 2 CS4, 3 XP-460B, 4 zp. A stored name that matches no family
     * leaves the previous value in place.
     */
    //默认打印Code '1'
    //1默认，负值表示对应打印机尚未开通打印服务
    public int printCode = 1;
    //打印机 动作
    //0自提
    //1调拨
    //2结算单
    public int switchPrint = 0;
    //结算单详情
    public PrintRecord printRecord = new PrintRecord();
    //采购订单详情
    public PrinterBean printerBean = new PrinterBean();
    /**
     * 调拨打印
     *
     * xp460bAdjustment reads all its data from this field, so it has to be filled before that
     * method is called.
     */
    //调拨订单详情
    public PrintAllocation printAllocation = new PrintAllocation();
    // Flat list of transfer lines that setAndroidPrint clears and fills alongside
    // printAllocation.pGoodsItems; DS_AdjustmentPrint reads this copy, while the other transfer
    // builders read the one on printAllocation.
    public List<PGoodsItem> pGoodsItems = new ArrayList<>();
    // Label data for dyType 5, rebuilt by setAndroidPrint; each entry becomes one smallXprinterBar
    // call on the posprinter family.
    public List<PrintBarBean> barBeanList = new ArrayList<>();
    //listview items
    private ArrayList<String> ds_deviceList_bonded = new ArrayList<String>();

    // Created once by initDs; the DS print methods, initDsList, dsmHandler's STATE_CONNECTED case
    // and reConnectPrinter all dereference it, so initDs must run before any of them.
    private SmartPrint mSmartPrint = null;
    //===============================ds===================================
    private BluetoothAdapter DSmBtAdapter;


    // Connection mode passed to the SmartPrint constructor in initDs.
    private int BlueTooth = 1;

    // Bundle key that dsmHandler reads in its MESSAGE_DEVICE_NAME case.
    public static final String DEVICE_NAME = "device_name";


    private String mConnectedDeviceName = null;
    // Addresses of discovered devices whose names contain DS- or DL-, each added once by
    // DSmReceiver.
    ArrayList<String> DsBuletoothList = new ArrayList<String>();
    // Address reConnectPrinter relinks to; set when initDsList finds MAC among bonded devices and
    // replaced by the library's value on STATE_CONNECTED.
    String btAddress = "";
    // 网口server端是否已经连接，默认为false
    private boolean btopenflag = false;

    // 蓝牙连接结果编码
    public static final int STATE_NONE = 0;       // we're doing nothing
    public static final int STATE_LISTEN = 1;     // now listening for incoming connections
    public static final int STATE_CONNECTING = 2; // now initiating an outgoing connection
    public static final int STATE_CONNECTED = 3;  // now connected to a remote device




    // Stop flag for reConnectPrinter; onDestroy and onDoSomeThing set it and no code here clears
    // it, so a reconnect loop started afterwards ends at its first check.
    boolean whenDestroy = false;
    //未连接时 定时发送连接消息
    public Timer time = null;
    // The DS relink thread; dsmHandler starts a new one on STATE_CONNECTING only when this is null
    // or no longer alive.
    private reConnectPrinter connectPrinter;
    // One-shot timer armed in setAndroidPrint for the zp family; after 9 s its task posts message
    // 5 to connHandler, which closes the progress dialog.
    public Timer timeDialog = null;
    // Paired with time; wherever a link succeeds both are cancelled together so no retry fires
    // later.
    public TimerTask timerTask = null;
    public TimerTask timerTaskDialog = null;
    // what codes handled by dsmHandler; with MESSAGE_STATE_CHANGE, arg1 carries one of the STATE_
    // values below or 4 for a lost link.
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;
    //460b＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝
    public static IMyBinder binder;
    /**
     * TAG：连接DS的list  搜索
     */
    private BluetoothAdapter mBluetoothAdapter;
    // Bonded names and addresses shown through adapter1; findAvalibleDevice clears and refills it
    // and adds a placeholder text when nothing is bonded.
    private ArrayList<String> deviceList_bonded = new ArrayList<>();
    // Filled by DeviceReceiver while the discovery started in showblueboothlist runs.
    private ArrayList<String> deviceList_found = new ArrayList<>();
    private ListView lv_usb;
    private ListView lv1;
    private ListView lv2;
    // Passed through to the zp image methods as their isprint argument.
    public boolean isQrcode = true;
    // Images delivered as msg.obj with connHandler messages 6, 7 and 8.
    public List<Bitmap> bitmapList = new ArrayList<>();
    // bitmapList cut by Utils.partList into sublists of at most 10, each printed as one zp page.
    public List<List<Bitmap>> bitmapListItems = new ArrayList<>();
    //===============================条码条码=====================================
    private Bitmap bitmapBarCode = null;
    // Footer text copied into each bean by setAndroidPrint; several builders remove the substring
    // 进销存 from it before printing.
    private String bottomDetail = "示例ERP 400-000-0000";




    // Bound in getMacConnect for printCode 2 and 3; once connected it stores the binder in the
    // static field and continues the connect chain through setBluetooth.
    ServiceConnection conn = new ServiceConnection() {
        //if the connection is approved run this
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // binder stays null until this runs, and every posprinter call in this class
            // dereferences it, so printing on those families depends on the bind having completed.
            binder = (IMyBinder) service;
            Log.e("binder", "connected");
            // setBluetooth either asks the user to turn Bluetooth on or goes on to discovery and
            // XprinterConnect, so the first connect attempt waits until the binder exists.
            setBluetooth();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only logs; the static binder keeps its old reference.
            Log.e("disbinder", "disconnected");
        }
    };

    // Permissions from the permissions array that are not yet granted; checkPermission fills it
    // and requestPermission sends it.
    ArrayList<String> per = new ArrayList<>();
    // Location and Bluetooth permissions checked at startup by checkPermission.
    private String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH,};
    // Main-thread dispatcher for connection retries and zp image printing: 1 starts the DS
    // bonded-device link, 2 and 3 call XprinterConnect, 5 closes the dialog, 6 and 7 print image
    // batches and 8 prints printerBean through smallXprinter. TimerConnect sends printCode as the
    // what value, so codes 0 and 4 reach the default branch and do nothing.
    @SuppressLint({"SetTextI18n","HandlerLeak"})
    public Handler connHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Messages 2 and 3 both run XprinterConnect, which branches on printCode itself,
                // so the message value only triggers the call.
                case 2:
                    XprinterConnect();
                    break;
                case 3:
                    XprinterConnect();
                    break;
                case 1:
                    // Skips the bonded-device link once dsmHandler has reported STATE_CONNECTED
                    // and set btopenflag.
                    if (!btopenflag) {
                        initDsList();
                    }
                    // Cancelling here means the timer drives the DS link once; later DS retries
                    // come from reConnectPrinter threads that dsmHandler starts. Exceptions from a
                    // null timer are only logged.
                    try {
                        time.cancel();
                        timerTask.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                //dissDialog
                case 5:
                    // Dialog close for the zp print path, fired by the 9 s timer armed in
                    // setAndroidPrint.
                    if (mPDialog.isShowing()) {
                        mPDialog.closeDialog();
                    }
                    try {
                        // Stops the one-shot dialog timer; any exception here is only logged.
                        timeDialog.cancel();
                        timerTaskDialog.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 6:
                    // msg.obj must be a List<Bitmap>; the cast is unchecked, so a wrong element
                    // type only fails when an element is used.
                    bitmapList = (List<Bitmap>) msg.obj;
                    // Opens the zp connection to MAC before any page is drawn; a failed connect
                    // shows a toast, but the batches below are still sent.
                    CS4QRcodeTop(MAC,isQrcode);
                     // The bitmaps are split with Utils.partList and each sublist is printed with
                     // its index, between one top call and one bottom call. Every batch is
                     // followed by a 2 s sleep on a worker thread, and the bottom part is then
                     // posted back to this Handler.
                     bitmapListItems =Utils.partList(bitmapList,10);
                    Utils.mLogError("==-->bitmapListItems size "+bitmapListItems.size());
                    // Captured in a final local so the worker thread keeps this split even if a
                    // later message reassigns bitmapListItems.
                    final List<List<Bitmap>> qrItems = bitmapListItems;
                    // The batch loop runs on its own thread so the 2 s sleep after each batch does
                    // not block the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                    for (int i = 0; i <  qrItems.size(); i++) {
                        List<Bitmap> bitmaps =  qrItems.get(i);
                        Utils.mLogError("==-->bitmaps size "+bitmaps.size());
                        // Each sublist becomes one zp page, passing its index i as bmpSize; with
                        // 25 images, partList gives sublists of 10, 10 and 5, so three pages go
                        // out about 2 s apart.
                        CS4QRcode(MAC,isQrcode,bitmaps,i);
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // Posting back runs CS4QRcodeBottom on the main thread, where its new
                    // Handler() finds a Looper; the worker thread has none.
                    connHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            CS4QRcodeBottom(MAC,isQrcode);
                        }
                    });
                        }
                    }).start();
                    break;
                case 7:
                    // Same flow as message 6, but each batch goes through CS4BarCode instead of
                    // CS4QRcode.
                    bitmapList = (List<Bitmap>) msg.obj;
                    CS4QRcodeTop(MAC,isQrcode);
                    bitmapListItems =Utils.partList(bitmapList,10);
                    Utils.mLogError("==-->bitmapListItems size "+bitmapListItems.size());
                    final List<List<Bitmap>> barItems = bitmapListItems;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                    for (int i = 0; i <  barItems.size(); i++) {
                        List<Bitmap> bitmaps =  barItems.get(i);
                        Utils.mLogError("==-->bitmaps size "+bitmaps.size());
                        CS4BarCode(MAC,isQrcode,bitmaps,i);
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    connHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            CS4QRcodeBottom(MAC,isQrcode);
                        }
                    });
                        }
                    }).start();

                    break;
                case 8:
                    bitmapList = (List<Bitmap>) msg.obj;
                    // bitmapList is stored, but smallXprinter builds its command list from
                    // printerBean according to switchPrint; the images are not part of it.
                    smallXprinter(printerBean);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Remains null until assigned elsewhere; every print method and the handler dereference it.
     */
    //===============================cs=====================================
    public zpBluetoothPrinter zpSDK = null;
    public Timer timerPop = null;
    public TimerTask timerTaskPop = null;

    // adapter1 backs deviceList_bonded and adapter2 backs deviceList_found; both are created in
    // showblueboothlist, which has to run before findAvalibleDevice notifies adapter1.
    private ArrayAdapter<String> adapter1,adapter2,adapter3;

    // Only calls through to super, so the messages SmallXprinterReceiver and connetBle hand to it
    // have no further effect.
    Handler smallXprinterhandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    // Tracks Bluetooth connection changes and reconnects to the saved printer
    private BroadcastReceiver mReceiver460b = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Registered with makeFilters from showblueboothlist, so only the posprinter connect
            // path listens here; device is read for every action but only used in the two ACL
            // cases.
            String action = intent.getAction();
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            Utils.mLogError("==-->监听蓝牙变化");
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    break;
                case BluetoothDevice.ACTION_ACL_CONNECTED:
                    // Without BLUETOOTH_CONNECT the device name is not read, so the broadcast is
                    // dropped and neither the flag nor the list changes.
                    if (ActivityCompat.checkSelfPermission(MainAc.this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    Utils.mLogError("==-->蓝牙设备:" + device.getName() + "已链接");
                    // Adds the name, then removes every entry that differs from it; the list ends
                    // up holding only this name, e.g. ["A","B"] plus "A" becomes ["A","A"].
                    allConnectDeviceName.add(device.getName());
                    // Marks the link so a pending TimerConnect run cancels itself; the timer is
                    // also cancelled right here.
                    isConnectAfterDisconnect = true;
                    try {
                        time.cancel();
                        timerTask.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Iterator<String> connectedIterator = allConnectDeviceName.iterator();
                    while (connectedIterator.hasNext()) {
                        if (!connectedIterator.next().equals(device.getName())) {
                            connectedIterator.remove();
                        }
                    }
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    Utils.mLogError("==-->蓝牙设备:" + device.getName() + "断开链接");
                    // Clears the flag before looking at the saved printer, so the next timer run
                    // tries to connect again.
                    isConnectAfterDisconnect = false;
                    Iterator<String> disconnectedIterator = allConnectDeviceName.iterator();
                    while (disconnectedIterator.hasNext()) {
                        if (disconnectedIterator.next().equals(device.getName())) {
                            disconnectedIterator.remove();
                        }
                    }
                    // Reconnects only when the dropped device's name equals the name half of the
                    // saved bleMac pair; other devices dropping only update the list.
                    String bleMac = sp.getString("bleMac", "");
                    if (!TextUtils.isEmpty(bleMac)) {
                        // saved as "name,mac"
                        String[] nameAndMac = bleMac.split(",");
                        // MAC is refreshed from storage even when the names differ; a stored value
                        // like "P, 00:11:22:33:44:55" gives "00:11:22:33:44:55". The stored value
                        // needs a comma, or index 1 is out of range.
                        MAC = nameAndMac[1].replaceAll(" ", "");
                        if (nameAndMac[0].equals(device.getName())) {
                            TimerConnect();
                        }
                    }
                    break;
                default:
                    break;
            }
            Utils.mLogError("==-->蓝牙连接状态值 " + isConnectAfterDisconnect);
        }
    };

    // For ACL events it only shows a toast; when discovery finishes it hides the progress
    // indicator and resets the window title.
    private final BroadcastReceiver mFindBlueToothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (ActivityCompat.checkSelfPermission(MainAc.this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                device.getBondState();
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                setProgressBarIndeterminateVisibility(false);
                setTitle(R.string.select_bluetooth_device);
            }
            if (action.equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                ToastUtil.showToastShortCenter(mContext, "ACTION_ACL_CONNECTED");
            } else if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                ToastUtil.showToastShortCenter(mContext, "ACTION_ACL_DISCONNECTED");
            }
        }
    };

    // Collects the addresses of discovered DS-/DL- printers
    private final BroadcastReceiver DSmReceiver = new BroadcastReceiver() {
        // Registered by initDs for both ACTION_FOUND and ACTION_DISCOVERY_FINISHED; only the found
        // action does any work.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                try {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (ActivityCompat.checkSelfPermission(MainAc.this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    String name = device.getName();
                    String address = device.getAddress();
                    // Devices without a name are skipped; name and address are trimmed before
                    // matching and storing.
                    if (name != null && !name.isEmpty()) {
                        String deviceName = name.trim();
                        String deviceAddress = address.trim();
                        // Matching is by substring, so any name containing DS- or DL- counts;
                        // duplicates are checked by address, so the same printer found twice in a
                        // scan is stored once.
                        if ((deviceName.contains("DS-") || deviceName.contains("DL-")) && !DsBuletoothList.contains(deviceAddress)) {
                            DsBuletoothList.add(deviceAddress);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    // Receives state reports from the SmartPrint library, which initDs hands this handler to; it
    // is the only place the DS link updates the link flag and the shared device list.
    @SuppressLint("HandlerLeak")
    private final Handler dsmHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_STATE_CHANGE:
                    switch (msg.arg1) {
                        // STATE_NONE and STATE_LISTEN both mean there is no link.
                        case STATE_NONE:
                        case STATE_LISTEN:
                            Utils.mLogError("==-->没有连接..... ");
                            isConnectAfterDisconnect = false;
                            break;
                        case STATE_CONNECTING:
                            Utils.mLogError("==-->正在连接..... ");
                            isConnectAfterDisconnect = false;
                            // A STATE_CONNECTING report starts a reConnectPrinter thread unless one
                            // is still running.
                            if (connectPrinter == null || !connectPrinter.isAlive()) {
                                connectPrinter = new reConnectPrinter();
                                connectPrinter.start();
                            }
                            break;
                        case STATE_CONNECTED:
                            Utils.mLogError("==-->已连接 :server");
                            isConnectAfterDisconnect = true;
                            // btopenflag true ends any reConnectPrinter loop at its next check and
                            // makes connHandler's message 1 skip initDsList.
                            btopenflag = true;
                            // The library's address replaces the one chosen in initDsList, so
                            // later relinks target the device that actually connected.
                            btAddress = mSmartPrint.DSGetBTAddress();
                            // DS links are tracked under the fixed name DS_1900 rather than the
                            // device name, and the loop then drops every other entry.
                            allConnectDeviceName.add("DS_1900");
                            Iterator<String> connectedIterator = allConnectDeviceName.iterator();
                            while (connectedIterator.hasNext()) {
                                if (!connectedIterator.next().equals("DS_1900")) {
                                    connectedIterator.remove();
                                }
                            }
                            break;
                        // A lost link clears both flags, removes DS_1900 from the list and starts
                        // a fresh reConnectPrinter thread; this thread is not stored in
                        // connectPrinter.
                        case 4:
                            // device lost, try to reconnect
                            Utils.mLogError("==-->设备丢失，正在尝试重新连接。。。..... ");
                            isConnectAfterDisconnect = false;
                            Iterator<String> lostIterator = allConnectDeviceName.iterator();
                            while (lostIterator.hasNext()) {
                                if (lostIterator.next().equals("DS_1900")) {
                                    lostIterator.remove();
                                }
                            }
                            btopenflag = false;
                            new reConnectPrinter().start();
                            break;
                        default:
                            break;
                    }
                    break;
                case MESSAGE_DEVICE_NAME:
                    mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
                    break;
                // Message 6 comes from reConnectPrinter with its text under the key local; 1111
                // carries its text directly in obj.
                case 6:
                    ToastUtil.showToastShortBottom(mContext, msg.getData().getString("local"));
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
     * Handles the delayed close-out after printing. The disconnect runs first, so a failure while
     * closing the dialog is logged and does not keep the printer connected.
     */
    // 打印完成后断开打印机并关闭进度框
    Handler handler = new Handler() {
        // Only what 0 is handled; CS4PrintBottom, CS4PrintAdjustmentBottom and CS4PrintRecord post
        // it 1 s after their final print.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // zpSDK must be non-null here; it is created only on the printCode 4 path, which
                // is the one that posts this message.
                zpSDK.disconnect();
                try {
                    mPDialog.closeDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };


    // Startup sequence: register for push, resolve the login, start the presenter requests, then
    // load banners and the tutorial check through CommUtils callbacks.
    @Override
    public void initView() {
        // Set first, so the static reference exists even when initView returns early for the login
        // redirect.
        mainAc = this;
        // JPush is initialised before the registration id is read; addJPushregistrationId below
        // sends whatever Global.getPushId returns, which may be an id saved on an earlier run.
        JPushInterface.init(getApplicationContext());
        int badgeCount = 1;
        JPushInterface.setLatestNotificationNumber(getApplicationContext(), badgeCount);
        String registrationId = JPushInterface.getRegistrationID(getApplicationContext());
        // An empty id is not saved, so a previously stored id is kept.
        if (!registrationId.isEmpty()) {
            Global.SavePushId(mContext, registrationId);
        }
        Utils.mLogError("==-->推送注册id "+registrationId);
        imgBack.setVisibility(View.GONE);
        imgRightClose.setVisibility(View.GONE);
        textViewCancle.setVisibility(View.GONE);
        textViewEdit.setVisibility(View.VISIBLE);
        textViewEdit.setText("新建店铺");
        removePostion = -1;
        // The intent extra wins; the stored loginObj JSON is only the fallback, and malformed JSON
        // leaves login null.
        login = (Login) getIntent().getSerializableExtra("login");
        if (login == null) {
            try {
                String loginObj = sp.getString("loginObj", "");
                login = gson.fromJson(loginObj, Login.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            // With no login from either source the screen hands over to LoginActivity and stops,
            // so nothing below runs.
            if (login == null) {
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
                return;
            }
        }
        // This single progress dialog is closed by the first of the presenter callbacks (showList,
        // showIcons, showError, showDetail, showNotices) to arrive.
        mPDialog.showDialog();

        // Shop list and service menu are requested together; this activity implements the
        // MainAcView methods the presenter reports back to.
        mPresenter.requestList(mContext, Utils.getCid(mContext), "N");
        mPresenter.getSysMenu(mContext, Utils.getCid(mContext), Utils.getSid(mContext), "0");
        // Registration payload: company id, the admin's shop id and account from login, and the
        // stored push id.
        PushInform pushInform = new PushInform();
        pushInform.cid = Utils.getCid(mContext);
        pushInform.sid = login.getData().getAdmin().getSid();
        pushInform.androidRegistrationId = Global.getPushId(mContext);
        pushInform.account = login.getData().getAdmin().getAccount();
        mPresenter.addJPushregistrationId(mContext, pushInform);


        // Cleared before the request so a repeated initView does not append the same banner URLs
        // again.
        listBannerStr.clear();
        CommUtils.getCarouselList(Utils.getToken(mContext), 0, 1, 1000, new CallBack() {
            @Override
            public void SuccessOk(String obj) {
                // Utils.getJson gates parsing; when it rejects the reply the list stays empty and
                // setBanner is not called.
                if (Utils.getJson(obj)) {
                    Banners banners = gson.fromJson(obj, Banners.class);
                    List<Banners.DataBean> data = banners.getData();
                    for (int i = 0; i < data.size(); i++) {
                        listBannerStr.add(data.get(i).getImgurl());
                    }
                }
                if (listBannerStr.size() > 0)
                    setBanner();
            }

            @Override
            public void ErrorOk(String errorMsg) {

            }
        });

        // Each level (data, then status) is checked for presence and null before use, so a reply
        // missing either is ignored; JSON errors are only logged.
        CommUtils.getGoordsCountBycid(Utils.getToken(mContext), Utils.getCid(mContext), new CallBack() {
            @Override
            public void SuccessOk(String obj) {
                try {
                    if (Utils.getJson(obj)) {
                        JSONObject object = new JSONObject(obj);
                        if (object.has("data") && !object.isNull("data")) {
                            JSONObject data = object.getJSONObject("data");
                            if (data.has("status") && !data.isNull("status")) {
                                //在status为1时弹出选择框确定是否播放新手教学视频
                                if (data.getInt("status") == 1) {
                                    new MDialog.Builder(mContext)
                                            .setType(MDialog.DIALOGTYPE_CONFIRM)
                                            .setMessage("是否播放新手教学视频")
                                            .setCancelStr("取消").setOKStr("观看")
                                            .setCancelTextColor(getResources().getColor(R.color.a999999))
                                            .setOKTextColor(getResources().getColor(R.color.a999999))
                                            .setMsgTextColor(getResources().getColor(R.color.black))
                                            .positiveListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent = new Intent(mContext, VideoPlayingActivity.class);
                                                    // Request code 1049 here; onActivityResult reacts to
                                                    // a result code of 1049 by calling setGuide.
                                                    startActivityForResult(intent,1049);
                                                }
                                            })
                                            .negativeListener(new View.OnClickListener() {
                                                public void onClick(View v) {
                                                }
                                            }).build().show();
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void ErrorOk(String error) {

            }
        });
    }

    // Registers this activity as the click listener; OnBannerClick has an empty body, so taps on
    // an image do nothing.
    private void setBanner() {
        bannerItemDetail
                .setImages(listBannerStr)
                .setImageLoader(new GlideImageLoaderFourRound())
                .setOnBannerListener(this)
                .start();
    }

    @Override
    public void setTitle() {
        // Default title; showDetail type 2 replaces it with the company name when one comes back.
        topTitle.setText("掌大师");
    }

    // Returns true when the shop list is empty and the guide was shown, false when shops exist;
    // dataBeans must already be set by showList.
    private boolean setGuide() {
        if (dataBeans.size() > 0) {
            canDeleteRecycle.setVisibility(View.VISIBLE);
            return false;
        } else {
            canDeleteRecycle.setVisibility(View.INVISIBLE);
            // The guide image is sized to 334 by 281 pixels and placed at the lower left of the
            // new-shop button.
            ImageView view = new ImageView(this);
            view.setImageResource(R.mipmap.guide_addshop);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width = 334;
            layoutParams.height = 281;
            view.setLayoutParams(layoutParams);
            guideView = GuideView.Builder.newInstance(this)
                    .setTargetView(textViewEdit)//设置目标
                    .setCustomGuideView(view)
                    .setDirction(GuideView.Direction.LEFT_BOTTOM)
                    .setShape(GuideView.MyShape.CIRCULAR)   // 设置圆形显示区域，
                    .setBgColor(getResources().getColor(R.color.shadow))
                    .setOnclickListener(new GuideView.OnClickCallback() {
                        @Override
                        public void onClickedGuideView() {
                            guideView.hide();
                            guideViewHelp.show();//开启添加引导帮助提示
                        }
                    })
                    .build();
            // Only the first guide is shown now; guideViewHelp is built here and shown from the
            // first guide's click callback.
            guideView.show();


            ImageView viewHelp = new ImageView(this);
            viewHelp.setImageResource(R.mipmap.guide_add_help);
            RelativeLayout.LayoutParams layoutParamsHelp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            viewHelp.setLayoutParams(layoutParamsHelp);
            guideViewHelp = GuideView.Builder.newInstance(this)
                    .setTargetView(imgHelpTwo)//设置目标
                    .setCustomGuideView(viewHelp)
                    .setDirction(GuideView.Direction.RIGHT_TOP)
                    .setShape(GuideView.MyShape.CIRCULAR)   // 设置圆形显示区域，
                    .setBgColor(getResources().getColor(R.color.shadow))
                    .setOnclickListener(new GuideView.OnClickCallback() {
                        @Override
                        public void onClickedGuideView() {
                            guideViewHelp.hide();
                        }
                    })
                    .build();
            return true;
        }
    }

    @Override
    public void initData() {
        // A url extra opens ADActivity on top right away; the home screen still loads underneath
        // it.
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(mContext, ADActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }

    @Override
    public MainAcPresenter createPresenter() {
        return new MainAcPresenter();
    }

    @Override
    public void showList(Object obj) {
        // The dialog closes even for an empty result, and the list then keeps whatever adapter it
        // had before.
        mPDialog.closeDialog();
        if (Utils.isObjectEmpty(obj)) {
            return;
        }
        ShopBean shopBean = (ShopBean) obj;
        // This list instance is shared by the adapter, the intents and updateShopList, so removing
        // from it also changes what the adapter shows.
        dataBeans = shopBean.getData();
        canDeleteRecycle.setLayoutManager(new MyLinearLayoutManager(MainAc.this, RecyclerView.VERTICAL, false));
        mainShopListRecyAdapter = new MainAcShopAdapter(mContext, dataBeans);
        canDeleteRecycle.setAdapter(mainShopListRecyAdapter);
        canDeleteRecycle.setHasFixedSize(true);
        canDeleteRecycle.setNestedScrollingEnabled(true);

        // Deleting first asks the presenter for a verification code; the reply arrives in
        // showDetail type 1, which opens DeleteShopActivity with shopSid.
        mainShopListRecyAdapter.setOnDeleteClickListener(new MainAcShopAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View view, int postion) {
                //点击删除
                mPDialog.showDialog();
                mPresenter.sendCodeByCid(mContext, Utils.getCid(mContext));
                shopSid = dataBeans.get(postion).getId();
                removePostion = postion;
            }
        });
        mainShopListRecyAdapter.setOnMainClickLister(new MainAcShopAdapter.OnMainClickLister() {
            @Override
            public void click(View view, int postion) {
                //点击主布局
                clickShopPostion = postion;

                // The whole list plus the tapped index go to MainActivity, which picks the shop
                // from them.
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("shopList", (Serializable) dataBeans);
                intent.putExtra("login", login);
                intent.putExtra("clickShopPostion", clickShopPostion);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showError(String errorMsg) {
        // Only closes the dialog and logs the message; nothing is shown to the user.
        mPDialog.closeDialog();
        try {
            Utils.mLogError("==-->errorMsg " + errorMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showIcons(Object obj) {
        // Icons go into a three-column grid with nested scrolling turned off, so the outer layout
        // does the scrolling.
        mPDialog.closeDialog();
        if (Utils.isObjectEmpty(obj))
            return;
        final List<BossServiceIcon.DataBean> data = ((BossServiceIcon) obj).getData();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(MainAc.this, 3, RecyclerView.VERTICAL, false);
        bottomIcons.setLayoutManager(gridLayoutManager);
        IconsRecyAdapter iconsRecyAdapter = new IconsRecyAdapter(R.layout.adapter_service_icons_item, data);
        bottomIcons.setAdapter(iconsRecyAdapter);
        bottomIcons.setHasFixedSize(true);
        bottomIcons.setNestedScrollingEnabled(false);
        iconsRecyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Id 113 opens MainActivity in head-warehouse mode with the shop list instead of a web
            // page; every other icon goes through goNext.
            if (data.get(position).getId() == 113) {
                // 跳总仓页面，把门店列表传过去
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("shopList", (Serializable) dataBeans);
                intent.putExtra("isZongCang", true);
                startActivity(intent);
            } else goNext(position, data);

        });

    }


    private void goNext(int position, List<BossServiceIcon.DataBean> data) {
        // Status "2" sends the user to the fixed /activityPage route instead of the icon's own
        // url; getStatus must not be null.
        if (data.get(position).getStatus().equals("2")) {
            Intent intent = new Intent(mContext, ADActivity.class);
            intent.putExtra("url", "/activityPage");
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, ADActivity.class);
            intent.putExtra("url", data.get(position).getUrl());
            startActivity(intent);
        }
    }

    // Passes the DeleteShop reply's data as an intent extra named token, whereas showDetail type 1
    // stores the code in preferences under token.
    private void goDeleteShop(DeleteShop deleteShop) {
        Intent intent = new Intent(mContext, DeleteShopActivity.class);
        intent.putExtra("token", deleteShop.getData());
        intent.putExtra("shopSid", shopSid);
        startActivity(intent);
    }

    @Override
    public void showUnConnectBles(Object Obj) {
        mPDialog.closeDialog();
        ShopBean.DataBean dataBean = dataBeans.get(clickShopPostion);
        UnConnectBle unConnectBle = (UnConnectBle) Obj;
        String Shop = gson.toJson(unConnectBle.getData());
        sp.saveString("shop", Shop);
        Intent intent = new Intent(mContext, MainActivity.class);
        String unRemoveBleStr = "";
        intent.putExtra("shopList", (Serializable) dataBeans);
        intent.putExtra("login", login);
        intent.putExtra("clickShopPostion", clickShopPostion);
        if (unConnectBle.getData().getPrintgroup() != null) {
            // The print group is turned into text with toString, so MainActivity receives that
            // object's text form.
            unRemoveBleStr = unConnectBle.getData().getPrintgroup().toString();
            intent.putExtra("unConnectBles", unRemoveBleStr);
        } else {
            intent.putExtra("unConnectBles", "");
        }
        startActivity(intent);
    }

    @Override
    public void showDetail(Object obj, int type) {
        mPDialog.closeDialog();
        Utils.mLogError("==-->object " + obj.toString() + "  type " + type);
        switch (type) {
            case 0:
                Utils.mLogError("==-->obj" + obj.toString());
                break;

            case 1:
                try {
                    Utils.mLogError("==-->获取删除店铺验证码" + obj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject jsonObject = new JSONObject(obj.toString());
                    // Only code 200 with a non-null data field proceeds; any other reply shows the
                    // server's msg as a toast.
                    if (jsonObject.getInt("code") == 200) {
                        if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                            // The code is stored under token before DeleteShopActivity starts, so
                            // that screen can read it from preferences.
                            sp.saveString("token", jsonObject.getString("data"));
                            Intent intent = new Intent(mContext, DeleteShopActivity.class);
                            intent.putExtra("shopSid", shopSid);
                            startActivity(intent);
                        } else {
                            ToastUtil.showToastShortBottom(mContext, jsonObject.getString("msg"));
                        }
                    } else {
                        ToastUtil.showToastShortBottom(mContext, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    // Parse errors and a missing company are caught here and leave the current
                    // title in place.
                    CompanyBean companyBean = gson.fromJson(obj.toString(), CompanyBean.class);
                    if (!TextUtils.isEmpty(companyBean.getData().getName()))
                        topTitle.setText("" + companyBean.getData().getName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    @Override
    public void showNotices(List list) {
        // The dialog close is wrapped because this may be the second callback to close the same
        // dialog; the list goes unchecked into SaleAdapter.
        try {
            mPDialog.closeDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
        bulletinView.setAdapter(new SaleAdapter(mContext, list));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds views, adds this activity to the global activity list, checks for a new app
        // version without forcing it, then gathers and requests missing permissions.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        BaseApplication.activityList.add(this);
        for (int i = 0; i < BaseApplication.activityList.size(); i++) {
            Utils.mLogError("==-->BaseApplication.activityList " + BaseApplication.activityList.get(i));
        }
        BaseApplication.UpdateVersion(false);
        // checkPermission must run before requestPermission, because requestPermission only sends
        // what checkPermission put into per.
        checkPermission();
        requestPermission();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void requestPermission() {
        // Nothing is requested when every permission in the array is already granted.
        if (per.size() > 0) {
            String[] permission = new String[per.size()];
            ActivityCompat.requestPermissions(this, per.toArray(permission), 4);
        }
    }

    private void checkPermission() {
        for (String permission : permissions) {
            int checkSelfPermission = ContextCompat.checkSelfPermission(this,
                    permission);
            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                per.add(permission);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getCompanyId(mContext, Utils.getCid(mContext));
        mWidth = Utils.getDisplayMetrics(this)[0];
        setLayout(mWidth);
        mPresenter.requestNotice(mContext);
    }



    @Override
    protected void onDestroy() {
        // Teardown is split into separate try blocks so one failing step does not stop the others;
        // within a block, the first exception skips its remaining steps.
        super.onDestroy();
        Utils.mLogError("==-->onDestroy");
        isConnectAfterDisconnect = false;
        try {
            // Stops any reConnectPrinter loop at its next check.
            whenDestroy = true;
            if (mSmartPrint != null) {
                btopenflag = false;
            }
            // DSmReceiver is registered only by initDs; unregistering a receiver that was never
            // registered throws, and that lands in this catch.
            unregisterReceiver(DSmReceiver);
        } catch (Exception w) {
            w.printStackTrace();
        }
        try {
            if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
                if (ActivityCompat.checkSelfPermission(MainAc.this,
                        android.Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED) {
                    // Discovery is cancelled only while BLUETOOTH_SCAN is granted and the adapter
                    // is on.
                    mBluetoothAdapter.cancelDiscovery();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The port is released before the receivers are unregistered and the service is
            // unbound.
            if (ISCONNECT)
                binder.disconnectCurrentPort(new UiExecute() {
                    @Override
                    public void onsucess() {
                        Log.e("connetNet", "disconnect");
                    }

                    @Override
                    public void onfailed() {

                    }
                });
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
            // binder is static, so clearing it here affects every instance of this class.
            binder = null;
            // conn is bound only for printCode 2 and 3; unbinding a service that was never bound
            // throws and is caught below.
            unbindService(conn); //解除服务绑定
        } catch (Exception w) {
            w.printStackTrace();
        }
        try {
            if (myDevice != null) {
                unregisterReceiver(myDevice);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // When zpSDK is null the resulting NullPointerException is caught and logged.
            zpSDK.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Clears the picture selector library's cache directory for this context.
            PictureFileUtils.deleteCacheDirFile(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Cancels the reconnect timer and drops both references; a null timer just lands in
            // the catch.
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
        finish();
    }

    // Keeps the banner at a 400:1400 height-to-width ratio, e.g. 1080 px wide gives 1080*400/1400
    // = 308 px high with integer division.
    private void setLayout(int width) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerItemDetail.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = (int) (width * 400 / 1400);
        bannerItemDetail.setLayoutParams(layoutParams);
    }

    // Expects removePostion to hold a valid index from the last delete click; it is not reset
    // afterwards.
    public void updateShopList(){
        dataBeans.remove(removePostion);
        mainShopListRecyAdapter.notifyDataSetChanged();
        canDeleteRecycle.closeMenu();
    }

    public void exit() {
        // Two back presses within 2000 ms exit: e.g. presses at 0 and 1500 ms quit, while presses
        // at 0 and 2500 ms show the hint twice. The exit cancels version-check work, finishes and
        // ends the process with System.exit.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtil.showToastShortBottom(mContext, "再按一次退出掌大师");
            mExitTime = System.currentTimeMillis();
        } else {
            AllenVersionChecker.getInstance().cancelAllMission(mContext);
            finish();
            System.exit(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true without calling super consumes the back key, so the activity's default
        // back handling does not run for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1000 after request 1001 (the add-shop screen) reloads the shop list; result
        // code 1049 from the video screen shows the add-shop guide. These codes are agreed with
        // those screens, not platform values.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1000) {
            if (requestCode == 1001) {
                mPDialog.showDialog();
                mPresenter.requestList(mContext, Utils.getCid(mContext), "N");
            }
        } else if (resultCode == 1049) {
            // setGuide only shows the guide when the shop list is empty.
            setGuide();
        }
    }

    //获取连接打印机的方式
    public void getMacNameConnect() {
        // Resets the linked-device list and the link flag before reading bleMac, so every call
        // starts from not connected.
        allConnectDeviceName.clear();
        isConnectAfterDisconnect = false;
        Utils.mLogError("==-->执行连接");
       /**
        * TAG：设备连接
        */
        String price = sp.getString("bleMac", "");
        // Nothing connects when no printer has been saved.
        if (!TextUtils.isEmpty(price)) {
            String[] split = price.split(",");
            MAC = split[1].replaceAll(" ", "");
            // The first two families need an exact name match; the others match by substring and
            // are tried in this order, so the first family whose text the saved name contains
            // wins.
            if (split[0].equals("1324D-7040B0")) {//tsc

                printCode = 0;

            } else if (split[0].equals("DS-1900")) {//ds

                printCode = 1;

            } else if (split[0].contains("Printer001") || split[0].contains("zensalin001")) {//cs4

                printCode = 2;

            } else if (split[0].contains("XP-460B")) {//Xprinter-460b

                printCode = 3;

            } else if (split[0].contains("zensalin002")) {//smallXprinter

                printCode = 4;
            }

            getMacConnect();
        }
    }

    //蓝牙连接方式
    public void getMacConnect() {
        // Starts the family-specific connection, then always arms TimerConnect; for code 0 only
        // the timer is armed.
        switch (printCode) {

            case 0:

                break;
            case 1:

                // initDs must come before initDsList, which calls into mSmartPrint.
                initDs();
                initDsList();

                break;
            case 2:
                Utils.mLogError("==-->Printer001   conn  0");
                // Binding is asynchronous; the connect chain continues in conn.onServiceConnected.
                bindService(new Intent(MainAc.this, PosprinterService.class), conn, BIND_AUTO_CREATE);
                break;
            case 3:

                bindService(new Intent(MainAc.this, PosprinterService.class), conn, BIND_AUTO_CREATE);//460b

                break;
            case 4:
                // The zp family connects per print job in the CS4 methods, so here only the
                // printer object is created.
                zpSDK = new zpBluetoothPrinter(this);
                break;
        }
        TimerConnect();
    }

    private void initDsList() {
        // Asks the library to turn Bluetooth on when the adapter saved by initDs is off;
        // mSmartPrint must already exist.
        if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
            mSmartPrint.DSOpenBT(this);
        }
        DSmBtAdapter = BluetoothAdapter.getDefaultAdapter();
        // Without BLUETOOTH_CONNECT the bonded set cannot be read, so no link is attempted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Set<BluetoothDevice> pairedDevices = DSmBtAdapter.getBondedDevices();
        if (pairedDevices.size() > 0) {
            for (Iterator<BluetoothDevice> iterator = pairedDevices.iterator(); iterator.hasNext(); ) {
                BluetoothDevice btd = iterator.next();
                ds_deviceList_bonded.add(btd.getName() + "\n" + btd.getAddress());
                Utils.mLogError("==-->btd.getAddress() " + btd.getAddress() + " btd.getName() " + btd.getName());
                // MAC must equal the bonded address exactly, case included; getMacNameConnect only
                // strips spaces from the stored value.
                if (MAC.equals(btd.getAddress())) {
                    Utils.mLogError("==-->btd.getAddress() " + btd.getAddress());
                    btAddress = btd.getAddress();
                    mSmartPrint.DSLinkBT(btd.getAddress());
                    break;
                }
            }
        }
    }

    // Schedules one run 2000 ms later, not a repeating one; further retries come from callers,
    // such as the binder onfailed callbacks, calling TimerConnect again.
    private void TimerConnect() {
        // Timer.cancel also discards its scheduled task, so at most one retry is pending at a
        // time.
        if (time != null) {
            time.cancel();
        }
        time = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // This check runs on the Timer's own thread; the message hands the actual connect
                // work to connHandler on the main thread.
                if (!isConnectAfterDisconnect) {
                    switch (printCode) {
                        case 0:                     //tsc
                            // Codes 0 and 4 are sent like the others, but connHandler has no case
                            // for them.
                            connHandler.sendEmptyMessage(0);

                            break;
                        case 1:                     //ds
                            connHandler.sendEmptyMessage(1);
                            break;
                        case 2:                     //cs
                            connHandler.sendEmptyMessage(2);
                            break;
                        case 3:                     //xp
                            connHandler.sendEmptyMessage(3);
                            break;
                        case 4:                     //zp
                            connHandler.sendEmptyMessage(4);
                            break;
                    }
                } else {
                    // Already linked: the timer is cancelled from inside its own task.
                    try {
                        time.cancel();
                        timerTask.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        time.schedule(timerTask, 2000);
    }


    // When Bluetooth is off it requests enabling with request code 1 and stops there; discovery
    // and the connect chain continue only when Bluetooth is already on.
    public void setBluetooth() {
        smallXprinterBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!smallXprinterBluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {

                return;
            }
            startActivityForResult(enableBtIntent, 1);
        } else {
            showblueboothlist();
        }
    }

    private void showblueboothlist() {
        Utils.mLogError("==-->Printer001   conn  1");
        // Discovery and receiver setup need BLUETOOTH_SCAN; without it nothing else runs,
        // including the connect at the end of findAvalibleDevice.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (!smallXprinterBluetoothAdapter.isDiscovering()) {
            smallXprinterBluetoothAdapter.startDiscovery();
        }
        adapter1 = new ArrayAdapter<>(MainAc.this, android.R.layout.simple_list_item_1, deviceList_bonded);
        adapter2 = new ArrayAdapter<>(MainAc.this, android.R.layout.simple_list_item_1, deviceList_found);
        // Any earlier DeviceReceiver is unregistered first, so repeated calls leave only the new
        // instance registered.
        if (myDevice != null) {
            try {
                unregisterReceiver(myDevice);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //用这个自定义的Receiver来接收我们注册的广播,这个时候的Receiver还没被注册过
        myDevice = new DeviceReceiver(deviceList_found, adapter2, lv2);
        IntentFilter filterStart = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        IntentFilter filterEnd = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        //注册
        registerReceiver(myDevice, filterStart);
        registerReceiver(myDevice, filterEnd);
        // mReceiver460b starts listening for the link broadcasts from makeFilters here, before the
        // first connect attempt.
        registerReceiver(mReceiver460b, makeFilters());
        findAvalibleDevice();
    }

    // Rebuilds deviceList_bonded from the adapter's bonded set, then calls XprinterConnect, so
    // each discovery start ends in a connect attempt.
    private void findAvalibleDevice() {
        ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT);
        Set<BluetoothDevice> pairedDevices = smallXprinterBluetoothAdapter.getBondedDevices();
        deviceList_bonded.clear();
        if (smallXprinterBluetoothAdapter != null && smallXprinterBluetoothAdapter.isDiscovering()) {
            adapter1.notifyDataSetChanged();
        }
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                deviceList_bonded.add(device.getName() + "\n" + device.getAddress());
                adapter1.notifyDataSetChanged();
            }
        } else {
            // A placeholder text stands in when nothing is bonded, so the list is never empty.
            deviceList_bonded.add("No can be matched to use bluetooth");
            adapter1.notifyDataSetChanged();
        }

        XprinterConnect();
    }

    /**
     * cs4 xp-460b连接
     */

    private void XprinterConnect() {
        // Other printCode values do nothing, so connHandler messages 2 and 3 only act for these
        // two families.
        if (printCode == 2) {
            Utils.mLogError("==-->Printer001   conn  2");
            connetBle();
        } else if (printCode == 3) {//xp460
            xp460b_ble();

        }
    }

    // binder must already be set by conn. Success sets ISCONNECT and the link flag and cancels the
    // retry timer; failure clears both and arms another 2 s retry through TimerConnect, so
    // attempts repeat until one succeeds.
    public void xp460b_ble() {

        binder.connectBtPort(MAC, new UiExecute() {
            @Override
            public void onsucess() {
                ISCONNECT = true;
                Utils.mLogError("==-->芯烨460b连接成功");
                isConnectAfterDisconnect = true;

                try {
                    time.cancel();
                    timerTask.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onfailed() {
                ISCONNECT = false;
                isConnectAfterDisconnect = false;
                //执行TIMER
                TimerConnect();

            }


        });
    }

    private void connetBle() {
        // Skips the connect when MAC is empty.
        if (!MAC.equals(null) && !MAC.equals("")) {
            Utils.mLogError("==-->Printer001   conn  3");
            Utils.mLogError("==-->binder==null " + (binder == null));
            // Same retry loop as xp460b_ble: onfailed arms TimerConnect, whose message 2 leads
            // back here through XprinterConnect.
            binder.connectBtPort(MAC, new UiExecute() {
                @Override
                public void onsucess() {
                    ISCONNECT = true;
                    Utils.mLogError("==-->print001连接成功");
                    isConnectAfterDisconnect = true;
                    try {
                        time.cancel();
                        timerTask.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // readBuffer is called on the binder right after linking, then message 1 is
                    // handed straight to smallXprinterhandler.
                    binder.readBuffer();
                    Message message = new Message();
                    message.what = 1;
                    smallXprinterhandler.handleMessage(message);
                }

                @Override
                public void onfailed() {
                    ISCONNECT = false;
                    isConnectAfterDisconnect = false;
                    //执行TIMER
                    TimerConnect();
                }
            });

        }
    }

    //蓝牙状态变化的广播过滤
    private IntentFilter makeFilters() {
        // Collects the adapter state and ACL link actions that mReceiver460b switches on; its
        // switch acts on ACL_CONNECTED and ACL_DISCONNECTED, only reads STATE_CHANGED, and lets
        // the rest fall to default.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        filter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
        filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        filter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        filter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");
        filter.setPriority(1000);
        return filter;
    }

    // Creates the SmartPrint object once, giving it dsmHandler for its state messages, and
    // registers DSmReceiver for discovery results.
    private void initDs() {
        if (mSmartPrint == null) {
            mSmartPrint = new SmartPrint((Activity) mContext, dsmHandler, BlueTooth);
            // A reConnectPrinter is created here but not started; dsmHandler starts one when the
            // library reports STATE_CONNECTING.
            connectPrinter = new reConnectPrinter();
        }
        if (mBluetoothAdapter == null) mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();  // Initializes Bluetooth adapter.
        // No default adapter means the device has no Bluetooth, and the activity finishes.
        if (mBluetoothAdapter == null) { // Ensures Bluetooth is available on the device
            finish();
            return;
        }
        IntentFilter filterStart = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        // The same receiver is registered twice with one action each; unregistering it once in
        // onDestroy removes both registrations.
        this.registerReceiver(DSmReceiver, filterStart);
        IntentFilter filterEnd = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        this.registerReceiver(DSmReceiver, filterEnd);
    }


    // Only opens the zp connection; drawing and the disconnect happen in CS4QRcode and
    // CS4QRcodeBottom.
    public void CS4QRcodeTop(String addr, boolean isprint) {
        if (!zpSDK.connect(addr)) {
            // The literal 1 is the value of Toast.LENGTH_LONG.
            Toast.makeText(this, "连接失败", 1).show();
        }
    }

    // Page is 768 wide and as tall as Utils.CS4QrHeight gives for the batch; images sit at x=305,
    // the first at y=50 and each next one 200 lower, so a batch of 10 spans y=50 to y=1850.
    public void CS4QRcode(String addr, boolean isprint, List<Bitmap> bitmapList, int bmpSize) {
        int allHeight = Utils.CS4QrHeight(bitmapList);
        zpSDK.pageSetup(768, allHeight);

        int currentHeight = 50;
        int xSize = 305;
        for (int i = 0; i < bitmapList.size(); i++) {
            if (i == 0) {
                currentHeight += 0;
            } else {
                currentHeight += 200;
            }
            zpSDK.drawGraphic(xSize, currentHeight, 0, 0, bitmapList.get(i));
        }
        zpSDK.print(0, 0);
    }


    // Blocks the calling thread for 1 s, then schedules the disconnect and dialog close 10 s later
    // on a Handler bound to the current thread's Looper, so it has to be called on a Looper
    // thread, as connHandler.post provides.
    public void CS4QRcodeBottom(String addr, boolean isprint) {

        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                zpSDK.disconnect();
                // Posted from connHandler, this Handler already runs on the main thread, so
                // runOnUiThread closes the dialog at once.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPDialog.closeDialog();
                    }
                });
            }
        }, 10000);//延迟10秒执行该线程的run方法

    }

    // Draws bitmapBarCode, not the list's images, once per list entry; the list only sets the row
    // count and page height. For i=0 the image is at y=50 with its caption at 105, for i=1 at 160
    // with the caption at 215.
    public void CS4BarCode(String addr, boolean isprint, List<Bitmap> bitmapList, int bmpSize) {

        int allHeight = Utils.CS4QrHeight(bitmapList);
        zpSDK.pageSetup(768, allHeight);

        int currentHeight = 50;
        int xSize = 305;
        for (int i = 0; i < bitmapList.size(); i++) {
            if (i == 0) {
                currentHeight += 0;
            } else {
                currentHeight += 55;
            }

            zpSDK.drawGraphic(255, currentHeight, 0, 0, bitmapBarCode);

            currentHeight = currentHeight + 55;
            zpSDK.drawText(xSize, currentHeight, "制单员：", 2, 0, 0, false, false);
        }

        // After the loop one more barcode is drawn at y=0 and one more caption 55 below the last
        // row.
        zpSDK.drawGraphic(255, 0, 0, 0, bitmapBarCode);

        zpSDK.drawText(xSize, currentHeight + 55, "制单员：", 2, 0, 0, false, false);
        zpSDK.print(0, 0);
    }


    /**
     * 小印
     */
    public void smallXprinter(PrinterBean bean) {
        // bean feeds only the sale/purchase layout; switchPrint picks the builder, and the
        // transfer and settlement layouts read printAllocation and printRecord instead. For any
        // other switchPrint value the list sent is null.
        binder.writeDataByYouself(
                new UiExecute() {
                    @Override
                    public void onsucess() {
                        // A successful write marks the port as connected; both outcomes close the
                        // progress dialog through runOnUiThread.
                        ISCONNECT = true;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mPDialog.closeDialog();
                            }
                        });

                    }

                    @Override
                    public void onfailed() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mPDialog.closeDialog();
                            }
                        });
                    }
                }, new ProcessData() {
                    @Override
                    public List<byte[]> processDataBeforeSend() {
                        List<byte[]> list = null;
                        if (switchPrint == 0) {
                            list = xinyeBlackQieDao(bean);
                        } else if (switchPrint == 1) {
                            list = xinyeBlackQieDaoAdjustment();
                        } else if (switchPrint == 2) {
                            list = xinyeBlackQieDaoRecord(printRecord);
                        }
                        return list;
                    }


                });

    }

    // One write per label; setAndroidPrint loops over barBeanList calling this. When no label size
    // is saved the builder shows a toast and returns null.
    public void smallXprinterBar(PrintBarBean printBarBean) {
        binder.writeDataByYouself(
                new UiExecute() {
                    @Override
                    public void onsucess() {
                        ISCONNECT = true;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mPDialog.closeDialog();
                            }
                        });

                    }

                    @Override
                    public void onfailed() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mPDialog.closeDialog();
                            }
                        });
                    }
                }, new ProcessData() {
                    @Override
                    public List<byte[]> processDataBeforeSend() {
                        List<byte[]> list = xinyeBlackQieDaoBarcode(printBarBean);
                        return list;
                    }


                });
    }

    /**
     * xp-460b
     */

    public void Xp460BPrint(PrinterBean bean) {
        // Same dispatch on switchPrint as smallXprinter but with the TSC page builders; both
        // callbacks are empty, and setAndroidPrint closes the dialog for this family after
        // sending.
        binder.writeDataByYouself(
                new UiExecute() {
                    @Override
                    public void onsucess() {
                    }

                    @Override
                    public void onfailed() {
                    }
                }, new ProcessData() {
                    @Override
                    public List<byte[]> processDataBeforeSend() {
                        List<byte[]> list = null;
                        if (switchPrint == 0) {
                            list = xp460bAll(bean);
                        } else if (switchPrint == 1) {
                            list = xp460bAdjustment();
                        } else if (switchPrint == 2) {
                            list = xp460bRecord(printRecord);
                        }
                        return list;
                    }
                });
    }

    /**
     * 标签条码 宽高取自设置（毫米）
     */
    private List<byte[]> xinyeBlackQieDaoBarcode(PrintBarBean bean) {
        // Lays out one TSC label whose size comes from the saved barWidthAndHeight "width,height"
        // in millimetres: name, colour_size, a Code 128 barcode, its digits and the retail price.
        List<byte[]> list = new ArrayList<>();
        DataForSendToPrinterTSC.setCharsetName("gbk");
        String widthAndHeight = sp.getString("barWidthAndHeight", "");
        if (!TextUtils.isEmpty(widthAndHeight)) {
            // Both parts must parse as numbers; a saved value without a comma fails at split[1].
            String[] split = widthAndHeight.split(",");
            double width = Double.parseDouble(split[0]);
            list.add(DataForSendToPrinterTSC.sizeBymm(width, Double.parseDouble(split[1])));
            // 2 mm gap between labels.
            list.add(DataForSendToPrinterTSC.gapBymm(2.0, 0.0));
            list.add(DataForSendToPrinterTSC.cls());
            list.add(DataForSendToPrinterTSC.direction(0));
            list.add(DataForSendToPrinterTSC.text(10, 8, "TSS24.BF2", 0, 1, 1, "" + bean.goodname));
            list.add(DataForSendToPrinterTSC.text(10, 38, "TSS24.BF2", 0, 1, 1, bean.color + "_" + bean.size));
            //相对50毫米宽的横向偏移（点）
            double offset = (50.0 - width) * 4.0;
            // At 50 mm wide the offset is 0 and the barcode starts at x=50; a 40 mm label gives
            // offset (50-40)*4 = 40, so the barcode moves to x=10 and the digits from x=100 to
            // x=60.
            list.add(DataForSendToPrinterTSC.barCode((int) (50.0 - offset), 75, "128", 100, 0, 0, 2, 2, bean.barcode));
            list.add(DataForSendToPrinterTSC.text((int) (100.0 - offset), 180, "2", 0, 1, 1, bean.barcode));
            // The price is placed against width*8: for a 40 mm label and lprice 25.0 (4
            // characters), x = 320 - (4*13 + 160) = 108.
            list.add(DataForSendToPrinterTSC.text((int) (width * 8.0
                    - (String.valueOf(bean.lprice).length() * 13 + 160)), 210, "TSS24.BF2", 0, 1, 1,
                    "零售价：" + bean.lprice + "元"));
            list.add(DataForSendToPrinterTSC.print(1));
            return list;
        }
        // Returns null after the toast; setAndroidPrint normally sends dyType 5 to
        // ChooseBarPageActivity before reaching this point.
        Utils.mLogError("==-->尚未选择标签size");
        ToastUtil.showToastShortBottom(mContext, "尚未选择标签,青岛设置中选择标签宽高");
        return null;
    }


    // Builds the ordered list of printer command byte arrays for a receipt from a PrinterBean,
    // covering header, goods lines, totals and footer, ending with a paper cut.
    private List<byte[]> xinyeBlackQieDao(PrinterBean item
    ) {
        // Commands from the Pos58 and Pos80 helpers are mixed freely; each line starts with
        // initializePrinter so the size and position of the previous line do not carry over.
        List<byte[]> byteList = new ArrayList();


        byteList.add(DataForSendToPrinterPos58.initializePrinter());

        String newtitle;
        // An empty title falls back to a default, so the title line always has text.
        if (TextUtils.isEmpty(item.title)) {
            newtitle = "掌大师";
        } else {
            newtitle = item.title;
        }

        if (!TextUtils.isEmpty(newtitle)) {
            // Start positions exist only for titles of 3, 5 or 6+ characters; titles of 1, 2 or 4
            // characters get no position command and print from the left.
            if (newtitle.length() == 3) {
                byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(255, 0));
            } else if (newtitle.length() == 5) {
                byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(248, 0));
            } else if (newtitle.length() >= 6) {
                byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(232, 0));
            }
        }
        // Size 1 applies only to the title; the next initializePrinter resets it.
        byteList.add(DataForSendToPrinterPos80.selectCharacterSize(1));
        byteList.add(StringUtils.strTobytes(newtitle));
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());

        byteList.add(DataForSendToPrinterPos58.initializePrinter());
        byteList.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0, 0));
        byteList.add(StringUtils.strTobytes("客户：" + item.suppliername));
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());

        String headName;
        // Any sellLabel other than sale prints the buyer role; sellLabel must be non-null.
        if (item.sellLabel.equals("sale")) {
            headName = "销售员";
        } else {
            headName = "采购员";
        }

        byteList.add(DataForSendToPrinterPos58.initializePrinter());
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        byteList.add(StringUtils.strTobytes(headName + "：" + item.adminName));
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());

        byteList.add(DataForSendToPrinterPos80.initializePrinter());
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        byteList.add(StringUtils.strTobytes("制单员：" + item.makeAdmin));
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());

        byteList.add(DataForSendToPrinterPos80.initializePrinter());
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        byteList.add(StringUtils.strTobytes("单号：" + item.purchasecode));
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());

        byteList.add(DataForSendToPrinterPos80.initializePrinter());
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        byteList.add(StringUtils.strTobytes("业务日期：" + item.time));
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());

        byteList.add(DataForSendToPrinterPos80.initializePrinter());
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        byteList.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - - "));
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());

        byteList.add(DataForSendToPrinterPos58.initializePrinter());
        byteList.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0, 0));
        byteList.add(StringUtils.strTobytes("商品/货号"));
        // Positions are a low and a high byte, as in the standard ESC $ command: (160,0) is 160
        // and (34,1) is 256+34 = 290, so the header columns start at 0, 160, 290, 384 and 496
        // dots.
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(160, 0));
        byteList.add(StringUtils.strTobytes("颜色/规格"));
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(34, 1));
        byteList.add(StringUtils.strTobytes("数量"));
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(128, 1));
        byteList.add(StringUtils.strTobytes("金额"));
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(240, 1));
        byteList.add(StringUtils.strTobytes("小计"));
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());

        byteList.add(DataForSendToPrinterPos80.initializePrinter());
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        byteList.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - - "));
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());

        for (int i = 0; i < item.goodsItems.size(); i++) {
            List<GoodItemNameAndCode> goodItemNameAndCodes = new ArrayList<>();

            GoodsItem myitem = item.goodsItems.get(i);
            String goodsname = myitem.goodsname + "/" + myitem.goodscode;
            // Each goods line is wrapped: name/code into 10-unit pieces and colour/size into
            // 8-unit pieces by SubByteString, then the pieces are paired row by row.
            String[] strNames = SubByteString.getSubedStrings(goodsname, 10);
            String[] strCodes = SubByteString.getSubedStrings(myitem.color + "/" + myitem.size, 8);
            //解析结果：颜色/规格
            String getStrName = myitem.color + "/" + myitem.size;
            // An empty split of colour/size falls back to the whole text as a single piece.
            if (strCodes.length == 0) {
                strCodes = new String[]{getStrName};
            }

            //处理编码与款号
            if (strNames.length >= strCodes.length) {
                // The longer array sets the row count; indexing past the shorter one throws, is
                // caught, and leaves that field null. E.g. 3 name pieces and 1 colour piece give 3
                // rows, the last two with no colour text.
                for (int c = 0; c < strNames.length; c++) {
                    GoodItemNameAndCode oneItem = new GoodItemNameAndCode();
                    oneItem.itemName = strNames[c];
                    try {
                        oneItem.itemCode = strCodes[c];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Rows where both fields are empty are dropped.
                    if (!TextUtils.isEmpty(oneItem.itemName)
                            || !TextUtils.isEmpty(oneItem.itemCode)) {
                        goodItemNameAndCodes.add(oneItem);
                    }
                }
            } else {
                for (int c = 0; c < strCodes.length; c++) {
                    GoodItemNameAndCode oneItem = new GoodItemNameAndCode();
                    try {
                        oneItem.itemCode = strCodes[c];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        oneItem.itemName = strNames[c];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(oneItem.itemName)
                            || !TextUtils.isEmpty(oneItem.itemCode)) {
                        goodItemNameAndCodes.add(oneItem);
                    }
                }
            }

            //打印测试日志
            for (int k = 0; k < goodItemNameAndCodes.size(); k++) {
                Utils.mLogError("==-->0000000000000000000000 " + goodItemNameAndCodes.get(k).itemName + "  "
                        + goodItemNameAndCodes.get(k).itemCode);
            }

            // Only wrapped items take this path: the first row carries quantity, price and
            // subtotal, later rows only the name and colour pieces, and a dashed rule follows the
            // last row.
            if (goodItemNameAndCodes.size() > 1) {
                for (int k = 0; k < goodItemNameAndCodes.size(); k++) {
                    GoodItemNameAndCode tmp = goodItemNameAndCodes.get(k);
                    if (k == 0) {
                        byteList.add(DataForSendToPrinterPos58.initializePrinter());
                        byteList.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0, 0));
                        try {
                            // An empty string, null or the literal "null" is skipped, and the row
                            // goes on.
                            if (!TextUtils.isEmpty(tmp.itemName) && !tmp.itemName.equals("null")) {
                                byteList.add(StringUtils.strTobytes("" + tmp.itemName));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(160, 0));
                        try {
                            if (!TextUtils.isEmpty(tmp.itemCode) && !tmp.itemCode.equals("null")) {
                                byteList.add(StringUtils.strTobytes("" + tmp.itemCode));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(34, 1));
                        byteList.add(StringUtils.strTobytes("" + myitem.quantity));
                        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(128, 1));
                        byteList.add(StringUtils.strTobytes("" + myitem.cprice));
                        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(240, 1));
                        byteList.add(StringUtils.strTobytes("" + myitem.littleNum));
                        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());
                    } else {
                        byteList.add(DataForSendToPrinterPos58.initializePrinter());
                        byteList.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0, 0));
                        try {
                            if (!TextUtils.isEmpty(tmp.itemName) && !tmp.itemName.equals("null")) {
                                byteList.add(StringUtils.strTobytes("" + tmp.itemName));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(160, 0));
                        try {
                            if (!TextUtils.isEmpty(tmp.itemCode) && !tmp.itemCode.equals("null")) {
                                byteList.add(StringUtils.strTobytes("" + tmp.itemCode));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());
                    }
                    if (k == goodItemNameAndCodes.size() - 1) {
                        byteList.add(DataForSendToPrinterPos80.initializePrinter());
                        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
                        byteList.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
                        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());
                    }
                }
            } else {
                // A single-row item prints its unsplit texts directly, followed by its rule.
                byteList.add(DataForSendToPrinterPos58.initializePrinter());
                byteList.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0, 0));
                byteList.add(StringUtils.strTobytes(myitem.goodsname + "/" + myitem.goodscode));
                byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(160, 0));
                byteList.add(StringUtils.strTobytes(myitem.color + "/" + myitem.size));
                byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(34, 1));
                byteList.add(StringUtils.strTobytes("" + myitem.quantity));
                byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(128, 1));
                byteList.add(StringUtils.strTobytes("" + myitem.cprice));
                byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(240, 1));
                byteList.add(StringUtils.strTobytes("" + myitem.littleNum));
                byteList.add(DataForSendToPrinterPos58.printAndFeedLine());
                byteList.add(DataForSendToPrinterPos80.initializePrinter());
                byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
                byteList.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
                byteList.add(DataForSendToPrinterPos58.printAndFeedLine());
            }


        }
        // Totals block; money values go through Utils.fromateDoubleLone with 2 decimal places.
        byteList.add(DataForSendToPrinterPos80.initializePrinter());
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        byteList.add(StringUtils.strTobytes("合计:" + item.adjustmentNum));
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(34, 1));
        byteList.add(StringUtils.strTobytes("商品金额:RMB " + (Utils.fromateDoubleLone(item.totalmoney, 2))));
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());

        byteList.add(DataForSendToPrinterPos80.initializePrinter());
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        byteList.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());

        byteList.add(DataForSendToPrinterPos80.initializePrinter());
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        byteList.add(StringUtils.strTobytes("实收金额：RMB" +
                ((Utils.fromateDoubleLone(item.paymoney, 2)))));
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(34, 1));
        byteList
                .add(StringUtils.strTobytes("本次未结款：RMB"
                        + (Utils.fromateDoubleLone(item.nomoney, 2))));
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());

        byteList.add(DataForSendToPrinterPos80.initializePrinter());
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        byteList.add(StringUtils.strTobytes("上期未结款：RMB"
                + (Utils.fromateDoubleLone(item.lastNomoney, 2))));
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(34, 1));
        byteList.add(StringUtils.strTobytes("合计欠款：RMB"
                + (Utils.fromateDoubleLone(item.totalNomoney, 2))));
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());

        // Titles containing 采购 leave out the delivery line.
        if (!newtitle.contains("采购")) {
            byteList.add(DataForSendToPrinterPos80.initializePrinter());
            byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
            byteList.add(StringUtils.strTobytes("收货地址：" + item.way));
            byteList.add(DataForSendToPrinterPos58.printAndFeedLine());
        }

        byteList.add(DataForSendToPrinterPos80.initializePrinter());
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        byteList.add(StringUtils.strTobytes("打印时间：" + Utils.getTime()));
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());

        byteList.add(DataForSendToPrinterPos80.initializePrinter());
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        byteList.add(StringUtils.strTobytes("店铺名称：" + item.name));
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());


        byteList.add(DataForSendToPrinterPos80.initializePrinter());
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        byteList.add(StringUtils.strTobytes("联系方式：" + item.phone));
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());


        byteList.add(DataForSendToPrinterPos80.initializePrinter());
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        byteList.add(StringUtils.strTobytes("联系地址：" + item.address));
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());


        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());

        //底部详情部分
        if (!TextUtils.isEmpty(item.bottomDetail)) {
            byteList.add(DataForSendToPrinterPos80.initializePrinter());
            byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
            byteList.add(StringUtils.strTobytes(item.bottomDetail.replace("进销存", "")));
            byteList.add(DataForSendToPrinterPos58.printAndFeedLine());
        }

        //打印之后的6个空行
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());

        // Ends with the cut command using 0x42 and 1, the same arguments (66 is 0x42) the other
        // Pos builders pass.
        byteList.add(DataForSendToPrinterPos80.selectCutPagerModerAndCutPager(0x42, 1));

        return byteList;
    }



    // Reads only printAllocation, so setAndroidPrint has to fill it first; the title must be
    // non-null because title.equals is called below.
    private List<byte[]> xinyeBlackQieDaoAdjustment() {
        List<byte[]> data = new ArrayList<>();
        //  * 初始化打印机  1B 40
        data.add(DataForSendToPrinterPos58.initializePrinter());
        String title = printAllocation.title;
        if (!TextUtils.isEmpty(title)) {
            if (title.length() == 3) {
                data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(255, 0));//设置标题居中 3个字的标题
            } else if (title.length() == 5) {
                data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(248, 0));//设置标题居中 5个字的标题
            } else if (title.length() >= 6) {
                data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(232, 0));//设置标题居中 6个及以上字的标题
            }
        }
        /**字体大小 */
        data.add(DataForSendToPrinterPos80.selectCharacterSize(1));
        data.add(StringUtils.strTobytes(title));//标题内容
        data.add(DataForSendToPrinterPos58.printAndFeedLine());

        //单号
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        data.add(StringUtils.strTobytes("单号：" + printAllocation.allotCode));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());

        //制单员
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        data.add(StringUtils.strTobytes("制单员：" + printAllocation.alloPeople));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());

        //业务日期
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        data.add(StringUtils.strTobytes("业务日期：" + printAllocation.alloteTime));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());

        //调入单与调出单的调出/调入店铺对调
        if (title.equals("商品调入单")) {
            //调出店铺
            data.add(DataForSendToPrinterPos80.initializePrinter());
            // For an incoming transfer, alloteShop is printed as the source and shopName as the
            // destination; other titles swap the two.
            data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            data.add(StringUtils.strTobytes("调出店铺：" + printAllocation.alloteShop));
            data.add(DataForSendToPrinterPos58.printAndFeedLine());


            //调入店铺
            data.add(DataForSendToPrinterPos80.initializePrinter());
            data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            data.add(StringUtils.strTobytes("调入店铺：" + printAllocation.shopName));
            data.add(DataForSendToPrinterPos58.printAndFeedLine());

        } else {
            //调出店铺
            data.add(DataForSendToPrinterPos80.initializePrinter());
            data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            data.add(StringUtils.strTobytes("调出店铺：" + printAllocation.shopName));
            data.add(DataForSendToPrinterPos58.printAndFeedLine());


            //调入店铺
            data.add(DataForSendToPrinterPos80.initializePrinter());
            data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            data.add(StringUtils.strTobytes("调入店铺：" + printAllocation.alloteShop));
            data.add(DataForSendToPrinterPos58.printAndFeedLine());
        }


        /** 分割线              */
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        data.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));//分割线
        data.add(DataForSendToPrinterPos58.printAndFeedLine());

        //"商品    货号       颜色     规格    数量"
        data.add(DataForSendToPrinterPos58.initializePrinter());
        data.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(1, 0));//设置左间距
        data.add(StringUtils.strTobytes("商品 "));//标题内容

        // 17*8 = 136 and 27*8 = 216 dots; the high-byte positions (40,1) and (150,1) are 296 and
        // 406 dots.
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(17 * 8, 0));//设置左间距
        data.add(StringUtils.strTobytes("货号"));//标题内容


        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(27 * 8, 0));//设置左间距
        data.add(StringUtils.strTobytes("颜色"));//标题内容

        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(40, 1));//设置位置
        data.add(StringUtils.strTobytes("规格"));//标题内容

        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(150, 1));//设置位置
        data.add(StringUtils.strTobytes("数量"));//标题内容


        data.add(DataForSendToPrinterPos58.printAndFeedLine());


        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        data.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));//分割线
        data.add(DataForSendToPrinterPos58.printAndFeedLine());


        //循环 名字 货号 颜色 规格 数量

        for (int i = 0; i < printAllocation.pGoodsItems.size(); i++) {
            PGoodsItem pGoodsItem = printAllocation.pGoodsItems.get(i);
            //拆分名字
            String[] itemNames = SubByteString.getSubedStrings(pGoodsItem.goodsName, 8);
            //拆分货号
            String[] itemCodes = SubByteString.getSubedStrings(pGoodsItem.goodsCode, 4);
            List<GoodItemNameAndCode> goodItemNameAndCodes = new ArrayList<>();//名字和code组合 保证一样多
            // Pairs 8-unit name pieces with 4-unit code pieces; unlike the receipt builder, empty
            // pairs are kept, and missing pieces stay null and print as empty text.
            if (itemNames.length >= itemCodes.length) {
                for (int j = 0; j < itemNames.length; j++) {
                    GoodItemNameAndCode goodItemNameAndCode = new GoodItemNameAndCode();
                    goodItemNameAndCode.itemName = itemNames[j];
                    try {
                        goodItemNameAndCode.itemCode = itemCodes[j];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    goodItemNameAndCodes.add(goodItemNameAndCode);
                }

            } else {
                for (int j = 0; j < itemCodes.length; j++) {
                    GoodItemNameAndCode goodItemNameAndCode = new GoodItemNameAndCode();
                    try {
                        goodItemNameAndCode.itemCode = itemCodes[j];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        goodItemNameAndCode.itemName = itemNames[j];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    goodItemNameAndCodes.add(goodItemNameAndCode);
                }
            }
            //名字-code list

            for (int j = 0; j < goodItemNameAndCodes.size(); j++) {
                Utils.mLogError("==-->0000000000000000000000 " + goodItemNameAndCodes.get(j).itemName + "  " + goodItemNameAndCodes.get(j).itemCode);
            }

            //一个商品超出一行
            if (goodItemNameAndCodes.size() > 1) {
                //逐行打印
                for (int j = 0; j < goodItemNameAndCodes.size(); j++) {
                    // The first row of a wrapped item carries colour, size and quantity; later
                    // rows carry only name and code pieces, and the last row is followed by a
                    // rule.
                    GoodItemNameAndCode goodItemNameAndCode = goodItemNameAndCodes.get(j);

                    if (j == 0) {

                        data.add(DataForSendToPrinterPos58.initializePrinter());
                        data.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(1, 0));//设置左间距 商品名称
                        if (!TextUtils.isEmpty(goodItemNameAndCode.itemName) && !goodItemNameAndCode.itemName.equals("null")) {
                            data.add(StringUtils.strTobytes("" + goodItemNameAndCode.itemName));
                        } else {
                            data.add(StringUtils.strTobytes(""));

                        }

                        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(17 * 8, 0));//设置左间距 货号

                        if (!TextUtils.isEmpty(goodItemNameAndCode.itemCode) && !goodItemNameAndCode.itemCode.equals("null")) {
                            data.add(StringUtils.strTobytes("" + goodItemNameAndCode.itemCode));
                        } else {
                            data.add(StringUtils.strTobytes(""));

                        }


                        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(27 * 8, 0));//颜色
                        data.add(StringUtils.strTobytes(pGoodsItem.goodsColor));

                        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(40, 1));//设置位置 商品 规格
                        data.add(StringUtils.strTobytes("" + pGoodsItem.goodsSize));

                        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(150, 1));//设置位置 商品数量
                        data.add(StringUtils.strTobytes("" + pGoodsItem.goodsQuantity));

                        data.add(DataForSendToPrinterPos58.printAndFeedLine());
                    } else {
                        // 新行仅仅显示名字和code

                        data.add(DataForSendToPrinterPos58.initializePrinter());
                        data.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(1, 0));//设置左间距 商品名称


                        if (!TextUtils.isEmpty(goodItemNameAndCode.itemName) && !goodItemNameAndCode.itemName.equals("null")) {
                            data.add(StringUtils.strTobytes("" + goodItemNameAndCode.itemName));
                        } else {
                            data.add(StringUtils.strTobytes(""));

                        }


                        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(17 * 8, 0));//设置左间距 货号

                        if (!TextUtils.isEmpty(goodItemNameAndCode.itemCode) && !goodItemNameAndCode.itemCode.equals("null")) {
                            data.add(StringUtils.strTobytes("" + goodItemNameAndCode.itemCode));
                        } else {
                            data.add(StringUtils.strTobytes(""));

                        }

                        data.add(DataForSendToPrinterPos58.printAndFeedLine());


                    }

                    if (j == goodItemNameAndCodes.size() - 1) {
                        //分割线
                        data.add(DataForSendToPrinterPos80.initializePrinter());
                        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
                        data.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
                        data.add(DataForSendToPrinterPos58.printAndFeedLine());
                    }
                }

            } else {
                // A single-row item prints the full name and code unsplit.
                data.add(DataForSendToPrinterPos58.initializePrinter());
                data.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(1, 0));//设置左间距 商品名称
                data.add(StringUtils.strTobytes(pGoodsItem.goodsName));

                data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(17 * 8, 0));//设置左间距 货号
                data.add(StringUtils.strTobytes("" + pGoodsItem.goodsCode));

                data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(27 * 8, 0));//颜色
                data.add(StringUtils.strTobytes(pGoodsItem.goodsColor));

                data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(40, 1));//设置位置 规格
                data.add(StringUtils.strTobytes("" + pGoodsItem.goodsSize));

                data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(150, 1));//设置位置 数量
                data.add(StringUtils.strTobytes("" + pGoodsItem.goodsQuantity));

                data.add(DataForSendToPrinterPos58.printAndFeedLine());

                //分割线
                data.add(DataForSendToPrinterPos80.initializePrinter());
                data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
                data.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
                data.add(DataForSendToPrinterPos58.printAndFeedLine());
            }


        }


        //调拨合计：
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(40, 1));//合计：
        // The total is placed at 296 dots without a fresh initializePrinter, so it follows
        // straight after the last goods rule.
        data.add(StringUtils.strTobytes("调拨合计：" + printAllocation.adjustmentNum));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());

        /** 分割线              */
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        data.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());

        //打印时间：
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        String printTime = Utils.getTime();
        data.add(StringUtils.strTobytes("打印时间：" + printTime));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());


        //商铺名字
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        data.add(StringUtils.strTobytes("店铺名称：" + printAllocation.shopName));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());


        //联系电话：

        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        data.add(StringUtils.strTobytes("联系方式：" + printAllocation.phone));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());


        //联系地址：
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        data.add(StringUtils.strTobytes("联系地址：" + printAllocation.address));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());


        // The footer prints only when set, with 进销存 removed.
        if (!TextUtils.isEmpty(printAllocation.addTel)) {
            data.add(DataForSendToPrinterPos80.initializePrinter());
            data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            String replace = printAllocation.addTel.replace("进销存", "");
            data.add(StringUtils.strTobytes(replace));
            data.add(DataForSendToPrinterPos58.printAndFeedLine());
        }


        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos58.printAndFeedLine());

        //半切纸
        data.add(DataForSendToPrinterPos80.selectCutPagerModerAndCutPager(66, 1));

        return data;
    }

    /**
     * Builds the command list for a settlement receipt, ending with a paper cut.
     */
    private List<byte[]> xinyeBlackQieDaoRecord(PrintRecord printRecord) {
        List<byte[]> list = new ArrayList<>();
        list.add(DataForSendToPrinterPos58.initializePrinter());

        String title = printRecord.title;

        // Only lengths 3, 5 and exactly 6 get a start position here; other lengths start at the
        // left.
        if (!TextUtils.isEmpty(title)){
            if (title.length() == 3) {
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(255, 0));
            } else if (title.length() == 5) {
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(248, 0));
            } else if (title.length() == 6) {
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(232, 0));
            }
        }
        list.add(DataForSendToPrinterPos80.selectCharacterSize(1));
        // title must be non-null, since title.equals is called further down.
        list.add(StringUtils.strTobytes(title));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        list.add(StringUtils.strTobytes("客户：" + printRecord.getCustomer()));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        list.add(StringUtils.strTobytes("制单人：" + printRecord.getAdmin()));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        list.add(StringUtils.strTobytes("单号：" + printRecord.getNumers()));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        list.add(StringUtils.strTobytes("业务日期：" + printRecord.getTableDate()));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - -  "));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        list.add(StringUtils.strTobytes("总欠款："));
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(40, 1));
        // Amounts are joined to text as the raw getter values, with no decimal formatting.
        list.add(StringUtils.strTobytes("RMB " + printRecord.getDebt()));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - -  "));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());


        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));

        // Only the exact title 客户结账单 prints the received label; every other title, including the
        // supplier title set by setAndroidPrint, prints the paid label.
        if (title.equals("客户结账单")) {
            list.add(StringUtils.strTobytes("本次收款："));
        } else {
            list.add(StringUtils.strTobytes("本次付款："));
        }

        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(40, 1));
        list.add(StringUtils.strTobytes("RMB " + printRecord.getCollectMoney()));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - -  "));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        list.add(StringUtils.strTobytes("尚欠款："));
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(40, 1));
        list.add(StringUtils.strTobytes("RMB " + printRecord.getUndebt()));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - -  "));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        list.add(StringUtils.strTobytes("打印时间：" + Utils.getTime()));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        list.add(StringUtils.strTobytes("店铺名称：" + printRecord.getShop()));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        list.add(StringUtils.strTobytes("联系方式：" + printRecord.getPhone()));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        list.add(StringUtils.strTobytes("联系地址：" + printRecord.getAddress()));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        if (!TextUtils.isEmpty(printRecord.bottomDetail)) {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            list.add(StringUtils.strTobytes(printRecord.bottomDetail.replace("进销存", "")));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }

        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.selectCutPagerModerAndCutPager(66, 1));
        return list;
    }

    /**
     * 打印-调拨
     */
    public void DS_AdjustmentPrint() {
        // Prints only while DSIsLinkedBT reports 3, the value the DS methods treat as connected;
        // otherwise it returns without any message.
        if (mSmartPrint.DSIsLinkedBT() != 3) {
            return;
        }
        mSmartPrint.DSReset();
        mSmartPrint.DSDMSetFontStyle(false, false);

        // Page length follows the paper type saved earlier; setAndroidPrint sends the user to
        // ChoosePageActivity while that value is 0.
        double pageHeight = setDsPageHeight();
        mSmartPrint.DSSetPageLenOnce(pageHeight);
        // The title starts at 2.9, then moves to 3.5, 3.35 or 3.2 for 3, 5 or 6+ characters; other
        // lengths keep 2.9.
        mSmartPrint.DSSetLocation(2.9, 0.1);
        mSmartPrint.DSScaleCharacters(2.0, 2.0);
        String title = printAllocation.title;
        if (!TextUtils.isEmpty(title)){
            if (title.length() == 3) {
                mSmartPrint.DSSetLocation(3.5, 0.1);
            } else if (title.length() == 5) {
                mSmartPrint.DSSetLocation(3.35, 0.1);
            } else if (title.length() >= 6) {
                mSmartPrint.DSSetLocation(3.2, 0.1);
            }
        }

        mSmartPrint.DSScaleCharacters(2.0, 2.0);
        // Lines end with \r\n; fields printed without it stay on the same line at their own
        // locations.
        mSmartPrint.DSPrintData(title + "\r\n", false);

        mSmartPrint.DSScaleCharacters(1.0, 1.0);

        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("单号：" + printAllocation.allotCode + "\r\n", false);

        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("制单员：" + printAllocation.alloPeople + " \r\n", false);

        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("业务日期：" + printAllocation.alloteTime + "\r\n", false);

        // The destination line comes first here; the shop-to-role mapping matches the other
        // transfer builders.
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

        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("商品", false);
        mSmartPrint.DSSetLocation(2.5, 0);
        mSmartPrint.DSPrintData("货号", false);

        mSmartPrint.DSSetLocation(3.5, 0);
        mSmartPrint.DSPrintData("颜色", false);
        mSmartPrint.DSSetLocation(5.0, 0);
        mSmartPrint.DSPrintData("规格", false);
        mSmartPrint.DSSetLocation(6.5, 0);
        mSmartPrint.DSPrintData("数量", false);

        mSmartPrint.DSSetLocation(7.5, 0);
        mSmartPrint.DSPrintData(" \r\n", false);

        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -\r\n", false);
        // Reads pGoodsItems, the activity-level copy filled alongside printAllocation.pGoodsItems.
        for (int i = 0; i < pGoodsItems.size(); i++) {
            PGoodsItem pGoodsItem = pGoodsItems.get(i);

            Utils.mLogError("==-->item " + pGoodsItem.toString());

            // Split long names and codes into chunks that fit their columns
            String[] nameArr = SubByteString.getSubedStrings(pGoodsItem.goodsName, 24);
            // Name pieces of 24 and code pieces of 13 units are paired as in the other builders;
            // missing pieces stay null.
            String[] codeArr = SubByteString.getSubedStrings(pGoodsItem.goodsCode, 13);

            List<GoodItemNameAndCode> item = new ArrayList<>();

            if (nameArr.length >= codeArr.length) {
                for (int j = 0; j < nameArr.length; j++) {
                    GoodItemNameAndCode itemNameAndCode = new GoodItemNameAndCode();
                    itemNameAndCode.itemName = nameArr[j];
                    try {
                        itemNameAndCode.itemCode = codeArr[j];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    item.add(itemNameAndCode);
                }
            } else {
                for (int j = 0; j < codeArr.length; j++) {
                    GoodItemNameAndCode itemNameAndCode = new GoodItemNameAndCode();
                    try {
                        itemNameAndCode.itemCode = codeArr[j];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        itemNameAndCode.itemName = nameArr[j];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    item.add(itemNameAndCode);
                }
            }

            for (int k = 0; k < item.size(); k++) {
                Utils.mLogError("==-->0000000000000000000000 " + item.get(k).itemName + "  " + item.get(k).itemCode);
            }


            // Wrapped items: the first row has every column, later rows only name and code, ending
            // the line on the code column.
            if (item.size() > 1) {
                for (int j = 0; j < item.size(); j++) {
                    GoodItemNameAndCode nameAndCode = item.get(j);

                    if (j == 0) {
                        mSmartPrint.DSSetLocation(0.5, 0);
                        if (!TextUtils.isEmpty(nameAndCode.itemName) && !nameAndCode.itemName.equals("null")) {
                            mSmartPrint.DSPrintData("" + nameAndCode.itemName, false);
                        } else {
                            mSmartPrint.DSPrintData(" ", false);
                        }

                        mSmartPrint.DSSetLocation(2.5, 0);
                        if (!TextUtils.isEmpty(nameAndCode.itemCode) && !nameAndCode.itemCode.equals("null")) {
                            mSmartPrint.DSPrintData("" + nameAndCode.itemCode, false);
                        } else {
                            mSmartPrint.DSPrintData("", false);
                        }

                        mSmartPrint.DSSetLocation(3.5, 0);
                        mSmartPrint.DSPrintData(pGoodsItem.goodsColor, false);

                        mSmartPrint.DSSetLocation(5.0, 0);
                        mSmartPrint.DSPrintData(pGoodsItem.goodsSize, false);

                        mSmartPrint.DSSetLocation(6.5, 0);
                        // goodsQuantity is already text, built from the integer quantity in
                        // setAndroidPrint.
                        mSmartPrint.DSPrintData(pGoodsItem.goodsQuantity, false);


                        mSmartPrint.DSSetLocation(7.5, 0);
                        mSmartPrint.DSPrintData(" \r\n", false);
                    } else {

                        mSmartPrint.DSSetLocation(0.5, 0);
                        if (!TextUtils.isEmpty(nameAndCode.itemName) && !nameAndCode.itemName.equals("null")) {
                            mSmartPrint.DSPrintData("" + nameAndCode.itemName, false);
                        } else {
                            mSmartPrint.DSPrintData(" ", false);
                        }

                        mSmartPrint.DSSetLocation(2.5, 0);
                        if (!TextUtils.isEmpty(nameAndCode.itemCode) && !nameAndCode.itemCode.equals("null")) {
                            mSmartPrint.DSPrintData("" + nameAndCode.itemCode + "\r\n", false);
                        } else {
                            mSmartPrint.DSPrintData(" \r\n", false);
                        }

                    }
                    if (j == item.size() - 1) {
                        mSmartPrint.DSSetLocation(0.5, 0);
                        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -\r\n", false);
                    }
                }
            } else {
                mSmartPrint.DSSetLocation(0.5, 0);
                mSmartPrint.DSPrintData(pGoodsItem.goodsName, false);

                mSmartPrint.DSSetLocation(2.5, 0);
                mSmartPrint.DSPrintData("" + pGoodsItem.goodsCode, false);

                mSmartPrint.DSSetLocation(3.5, 0);
                mSmartPrint.DSPrintData(pGoodsItem.goodsColor, false);

                mSmartPrint.DSSetLocation(5.0, 0);
                mSmartPrint.DSPrintData(pGoodsItem.goodsSize, false);

                mSmartPrint.DSSetLocation(6.5, 0);
                mSmartPrint.DSPrintData(pGoodsItem.goodsQuantity, false);


                mSmartPrint.DSSetLocation(7.5, 0);
                mSmartPrint.DSPrintData(" \r\n", false);
                mSmartPrint.DSSetLocation(0.5, 0);
                mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -\r\n", false);
            }

        }

        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("\u8c03\u62e8\u5408\u8ba1\uff1a", false);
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

        // The footer is printed without a null check; a null addTel is printed as the text null.
        mSmartPrint.DSSetLocation(2, 0);
        mSmartPrint.DSPrintData(printAllocation.addTel + "\r\n", false);

        // The form feed ends this page.
        mSmartPrint.DSFormFeed();
    }


    // Maps the saved page choice to a page length: 1 gives 11.4, 2 gives 5.6, 3 gives 3.7 and
    // anything else 0.
    private double setDsPageHeight() {
        int page = sp.getInt("page", 0);
        double pageHeight = 0;
        if (page == 1) {
            pageHeight = 11.4;
        } else if (page == 2) {
            pageHeight = 5.6;
        } else if (page == 3) {
            pageHeight = 3.7;
        }

        return pageHeight;
    }


    //单据打印
    public void DS_PrintSelf(PrinterBean bean) {
        // Sale/purchase receipt on the DS printer; bean.sellLabel, bean.title and
        // bean.bottomDetail must be non-null because each is dereferenced below.
        if (mSmartPrint.DSIsLinkedBT() != 3)// 3:Bluetooth Connected
            return;

        mSmartPrint.DSReset();
        mSmartPrint.DSDMSetFontStyle(false, false);

        double pageLen = setDsPageHeight();
        mSmartPrint.DSSetPageLenOnce(pageLen);


        mSmartPrint.DSSetLocation(2.9, 0.1);
        mSmartPrint.DSScaleCharacters(2.0, 2.0);

        String title = bean.title;

        // 按标题长度调整标题的起始位置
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
        mSmartPrint.DSPrintData("客户：" + bean.suppliername + "\r\n", false);
        //销售或者采购员
        String admin = "";
        if (bean.sellLabel.equals("sale")) {
            admin = "销售员";
        } else {
            admin = "采购员";
        }

        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData(admin + "：" + bean.adminName + " " + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("制单人：" + bean.makeAdmin + " " + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("单号：" + bean.purchasecode + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("业务日期：" + bean.time + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -" + "\r\n", false);

        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("商品/货号", false);
        mSmartPrint.DSSetLocation(2.5, 0);
        mSmartPrint.DSPrintData("颜色/规格", false);
        mSmartPrint.DSSetLocation(4.5, 0);
        mSmartPrint.DSPrintData("数量", false);
        mSmartPrint.DSSetLocation(6.0, 0);
        mSmartPrint.DSPrintData("金额", false);
        mSmartPrint.DSSetLocation(7.5, 0);
        mSmartPrint.DSPrintData("小计" + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -" + "\r\n", false);

        //合并分割
        for (int i = 0; i < bean.goodsItems.size(); i++) {
            GoodsItem item = bean.goodsItems.get(i);
            // Name/code pieces of 24 units and colour/size pieces of 13 units, paired as in the
            // other builders.
            String[] errorGoods = SubByteString.getSubedStrings(item.goodsname + "/" + item.goodscode, 24);

            String[] errorColor = SubByteString.getSubedStrings(item.color + "/" + item.size, 13);

            List<GoodItemNameAndCode> goodItemNameAndCodes = new ArrayList<>();

            if (errorGoods.length >= errorColor.length) {
                for (int t = 0; t < errorGoods.length; t++) {
                    GoodItemNameAndCode itemNameAndCode = new GoodItemNameAndCode();
                    itemNameAndCode.itemName = errorGoods[t];
                    try {
                        itemNameAndCode.itemCode = errorColor[t];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    goodItemNameAndCodes.add(itemNameAndCode);
                }

            } else {
                for (int t = 0; t < errorColor.length; t++) {
                    GoodItemNameAndCode itemNameAndCode = new GoodItemNameAndCode();
                    try {
                        itemNameAndCode.itemCode = errorColor[t];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        itemNameAndCode.itemName = errorGoods[t];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    goodItemNameAndCodes.add(itemNameAndCode);
                }

            }
            for (int c = 0; c < goodItemNameAndCodes.size(); c++) {
                Utils.mLogError("==-->0000000000000000000000 " + goodItemNameAndCodes.get(c).itemName + "  " + goodItemNameAndCodes.get(c).itemCode);
            }

            if (goodItemNameAndCodes.size() > 1) {
                for (int goodsIndex = 0; goodsIndex < goodItemNameAndCodes.size(); goodsIndex++) {
                    GoodItemNameAndCode goodItemNameAndCode = goodItemNameAndCodes.get(goodsIndex);
                    if (goodsIndex == 0) {
                        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
                        if (!TextUtils.isEmpty(goodItemNameAndCode.itemName) && !goodItemNameAndCode.itemName.equals("null")) {
                            mSmartPrint.DSPrintData(goodItemNameAndCode.itemName + "", false);
                        } else {
                            mSmartPrint.DSPrintData(" ", false);
                        }

                        mSmartPrint.DSSetLocation(2.5, 0);//左右边距
                        if (!TextUtils.isEmpty(goodItemNameAndCode.itemCode) && !goodItemNameAndCode.itemCode.equals("null")) {
                            mSmartPrint.DSPrintData(goodItemNameAndCode.itemCode + "", false);
                        } else {
                            mSmartPrint.DSPrintData("", false);
                        }
                        mSmartPrint.DSSetLocation(4.5, 0);//左右边距
                        mSmartPrint.DSPrintData(item.quantity, false);
                        mSmartPrint.DSSetLocation(6.0, 0);//左右边距
                        mSmartPrint.DSPrintData(item.cprice, false);
                        mSmartPrint.DSSetLocation(7.5, 0);//左右边距
                        mSmartPrint.DSPrintData(item.littleNum + "\r\n", false);

                    } else {
                        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
                        if (!TextUtils.isEmpty(goodItemNameAndCode.itemName) && !goodItemNameAndCode.itemName.equals("null")) {
                            mSmartPrint.DSPrintData(goodItemNameAndCode.itemName + "", false);
                        } else {
                            mSmartPrint.DSPrintData(" ", false);
                        }

                        mSmartPrint.DSSetLocation(2.5, 0);//左右边距
                        if (!TextUtils.isEmpty(goodItemNameAndCode.itemCode) && !goodItemNameAndCode.itemCode.equals("null")) {
                            mSmartPrint.DSPrintData(goodItemNameAndCode.itemCode + "\r\n", false);
                        } else {
                            mSmartPrint.DSPrintData(" " + "\r\n", false);
                        }
                    }
                    if (goodsIndex == goodItemNameAndCodes.size() - 1) {
                        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
                        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -" + "\r\n", false);
                    }
                }
            } else {
                mSmartPrint.DSSetLocation(0.5, 0);//左右边距
                mSmartPrint.DSPrintData(item.goodsname + "/" + item.goodscode, false);
                mSmartPrint.DSSetLocation(2.5, 0);//左右边距
                mSmartPrint.DSPrintData(item.color + "/" + item.size, false);
                mSmartPrint.DSSetLocation(4.5, 0);//左右边距
                mSmartPrint.DSPrintData(item.quantity, false);
                mSmartPrint.DSSetLocation(6.0, 0);//左右边距
                mSmartPrint.DSPrintData(item.cprice, false);
                mSmartPrint.DSSetLocation(7.5, 0);//左右边距
                mSmartPrint.DSPrintData(item.littleNum + "\r\n", false);
                mSmartPrint.DSSetLocation(0.5, 0);//左右边距
                mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -" + "\r\n", false);
            }
        }

        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("合计:" + bean.adjustmentNum, false);
        mSmartPrint.DSSetLocation(5.5, 0);//左右边距
        mSmartPrint.DSPrintData("商品金额:RMB " + Utils.fromateDoubleLone(bean.totalmoney, 2) + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -" + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("实收金额：RMB " + Utils.fromateDoubleLone(bean.paymoney, 2), false);
        mSmartPrint.DSSetLocation(5.5, 0);//左右边距
        mSmartPrint.DSPrintData("本次未结款：RMB " + Utils.fromateDoubleLone(bean.nomoney, 2) + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("上期未结款：RMB " + Utils.fromateDoubleLone(bean.lastNomoney, 2), false);
        mSmartPrint.DSSetLocation(5.5, 0);//左右边距
        mSmartPrint.DSPrintData("合计欠款：RMB " + Utils.fromateDoubleLone(bean.totalNomoney, 2) + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("打印时间：" + Utils.getTime() + "\r\n", false);
        // Purchase titles skip the delivery line, as in the other sale/purchase builders.
        if (!title.contains("采购")) {
            mSmartPrint.DSSetLocation(0.5, 0);//左右边距
            mSmartPrint.DSPrintData("收货地址：" + bean.way + "\r\n", false);
        }
        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("店铺名称：" + bean.name + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("联系方式：" + bean.phone + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("联系地址：" + bean.address + "\r\n", false);
        mSmartPrint.DSSetLocation(2.0, 0);//左右边距
        // The footer is printed with 进销存 removed.
        mSmartPrint.DSPrintData(bean.bottomDetail.replace("进销存", "") + "\r\n", false);
        mSmartPrint.DSFormFeed();//跳转下一页
    }


    //记录类打印
    public void DS_RecordPrint(PrintRecord bean) {
        // Same layout as xinyeBlackQieDaoRecord with the amounts in a right column at 7.0; here
        // bottomDetail is printed as stored, without removing 进销存.
        if (mSmartPrint.DSIsLinkedBT() != 3)// 3:Bluetooth Connected
            return;
        mSmartPrint.DSReset();
        mSmartPrint.DSDMSetFontStyle(false, false);

        double pageLen = setDsPageHeight();
        mSmartPrint.DSSetPageLenOnce(pageLen);

        mSmartPrint.DSSetLocation(2.9, 0.1);
        mSmartPrint.DSScaleCharacters(2.0, 2.0);

        String title = bean.title;

        // 按标题长度调整标题的起始位置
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
        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("客户：" + bean.getCustomer() + " " + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("制单员：" + bean.getAdmin() + " " + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("单号：" + bean.getNumers() + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("业务日期：" + bean.getTableDate() + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -" + "\r\n", false);

        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("总欠款：", false);
        mSmartPrint.DSSetLocation(7.0, 0);//左右边距
        mSmartPrint.DSPrintData("RMB " + bean.getDebt() + "\r\n", false);

        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -" + "\r\n", false);

        if (title.equals("客户结账单")) {
            mSmartPrint.DSSetLocation(0.5, 0);//左右边距
            mSmartPrint.DSPrintData("本次收款：", false);
        } else {
            mSmartPrint.DSSetLocation(0.5, 0);//左右边距
            mSmartPrint.DSPrintData("本次付款：", false);
        }
        mSmartPrint.DSSetLocation(7.0, 0);//左右边距
        mSmartPrint.DSPrintData("RMB " + bean.getCollectMoney() + "\r\n", false);

        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -" + "\r\n", false);

        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("尚欠款：", false);
        mSmartPrint.DSSetLocation(7.0, 0);//左右边距
        mSmartPrint.DSPrintData("RMB " + bean.getUndebt() + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -" + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("打印时间：" + Utils.getTime() + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("店铺名称：" + bean.getShop() + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("联系方式：" + bean.getPhone() + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("联系地址：" + bean.getAddress() + "\r\n", false);
        mSmartPrint.DSSetLocation(2.0, 0);//左右边距
        mSmartPrint.DSPrintData(bean.bottomDetail + "\r\n", false);
        mSmartPrint.DSFormFeed();//跳转下一页
    }


    /**
     * Builds the TSC label commands for a sales or purchase receipt on the XP-460B printer.
     */
    private List<byte[]> xp460bAll(PrinterBean printerBean) {
        // The label height comes from Utils.getHeight scaled by 0.125 before sizeBymm; every y
        // below is in dots.
        List<byte[]> list = new ArrayList<>();
        Utils.mLogError("==-->xp460bAll start");

        // y is advanced inside the call with y += 30, so each line lands 30 below the last, while
        // columns on the same row reuse y unchanged.
        int y = 0;

         String title = printerBean.title;
         DataForSendToPrinterTSC.setCharsetName("gbk");
        list.add( DataForSendToPrinterTSC.sizeBymm(105f, Utils.getHeight(printerBean, "") * 0.125));
        list.add( DataForSendToPrinterTSC.gapBymm(0f, 0f));
        list.add(DataForSendToPrinterTSC.cls());

        // Title, roughly centred depending on its length
        if (!TextUtils.isEmpty(title)) {
            // Without a title y stays 0 and the customer line lands at 50.
            y = 80;
            if (title.length() == 3) {
                // Length 3 starts at x=355, 5 at 245, 6 or more at 225; other lengths print no
                // title but still leave y at 80.
                list.add(DataForSendToPrinterTSC.text(355, y, "TSS24.BF2", 0, 2, 2, title));
            } else if (title.length() == 5) {
                list.add(DataForSendToPrinterTSC.text(245, y, "TSS24.BF2", 0, 2, 2, title));

            } else if (title.length() >= 6) {
                list.add(DataForSendToPrinterTSC.text(225, y, "TSS24.BF2", 0, 2, 2, title));

            }
        }

        list.add( DataForSendToPrinterTSC.text(1, y += 50, "TSS24.BF2", 0, 1, 1, "客户：" + printerBean.suppliername));

        String type;
        // Any label other than sale prints the purchase role; the inner buy check gives the same
        // text.
        if (printerBean.sellLabel.equals("sale")) {
            type = "销售员";
        } else {
            type = "采购员";
            if (printerBean.sellLabel.equals("buy")) {
                type = "采购员";
            }

        }
        list.add( DataForSendToPrinterTSC.text(1, y += 30, "TSS24.BF2", 0, 1, 1, type + "：" + printerBean.adminName));

        list.add( DataForSendToPrinterTSC.text(1, y += 30, "TSS24.BF2", 0, 1, 1, "制单员：" + printerBean.makeAdmin));

        list.add( DataForSendToPrinterTSC.text(1, y += 30, "TSS24.BF2", 0, 1, 1, "单号：" + printerBean.purchasecode));

        list.add( DataForSendToPrinterTSC.text(1, y += 30, "TSS24.BF2", 0, 1, 1, "业务日期：" + printerBean.time));

        list.add( DataForSendToPrinterTSC.text(1, y += 30, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));

        // Column headers
        list.add( DataForSendToPrinterTSC.text(1,   y += 30, "TSS24.BF2", 0, 1, 1, "商品/货号"));
        // Columns sit at x = 1, 301, 501, 601 and 701 for every goods row below.
        list.add( DataForSendToPrinterTSC.text(301,  y, "TSS24.BF2", 0, 1, 1, "颜色/规格"));
        list.add( DataForSendToPrinterTSC.text(501,  y, "TSS24.BF2", 0, 1, 1, "数量"));
        list.add( DataForSendToPrinterTSC.text(601,  y, "TSS24.BF2", 0, 1, 1, "金额"));
        list.add( DataForSendToPrinterTSC.text(701,  y, "TSS24.BF2", 0, 1, 1, "小计"));


        list.add( DataForSendToPrinterTSC.text(1,   y += 30, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));


        for (int i = 0; i < printerBean.goodsItems.size(); i++) {
            GoodsItem item = printerBean.goodsItems.get(i);

            // Long "name/code" texts are split over several lines
            int numLength = 24;

            // 24-unit pieces; only the first row carries colour/size and the amounts, and an empty
            // split falls back to the whole text.
            String[] strings = SubByteString.getSubedStrings(item.goodsname + "/" + item.goodscode, numLength);
            String resume = item.goodsname + "/" + item.goodscode;
            if (strings.length == 0) {
                strings = new String[]{resume};
            }

            if (strings.length > 1) {
                for (int j = 0; j < strings.length; j++) {
                    if (j == 0) {
                        list.add( DataForSendToPrinterTSC.text(1, y += 30, "TSS24.BF2", 0, 1, 1, strings[j]));
                        list.add( DataForSendToPrinterTSC.text(301, y, "TSS24.BF2", 0, 1, 1, item.color + "/" + item.size));
                        list.add( DataForSendToPrinterTSC.text(501, y, "TSS24.BF2", 0, 1, 1, "" + item.quantity));
                        list.add( DataForSendToPrinterTSC.text(601, y, "TSS24.BF2", 0, 1, 1, "" + item.cprice));
                        list.add( DataForSendToPrinterTSC.text(701, y, "TSS24.BF2", 0, 1, 1, "" + item.littleNum));
                    } else {
                        list.add( DataForSendToPrinterTSC.text(1, y += 30, "TSS24.BF2", 0, 1, 1, strings[j]));
                    }
                    if (j == strings.length - 1) {
                        list.add( DataForSendToPrinterTSC.text(1,   y += 30, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));
                    }
                }

            } else {
                list.add( DataForSendToPrinterTSC.text(1, y += 30, "TSS24.BF2", 0, 1, 1, item.goodsname + "/" + item.goodscode));
                list.add( DataForSendToPrinterTSC.text(301, y, "TSS24.BF2", 0, 1, 1, item.color + "/" + item.size));
                list.add( DataForSendToPrinterTSC.text(501, y, "TSS24.BF2", 0, 1, 1, "" + item.quantity));
                list.add( DataForSendToPrinterTSC.text(601, y, "TSS24.BF2", 0, 1, 1, "" + item.cprice));
                list.add( DataForSendToPrinterTSC.text(701, y, "TSS24.BF2", 0, 1, 1, "" + item.littleNum));

                list.add( DataForSendToPrinterTSC.text(1,   y += 30, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));
            }

        }

        list.add( DataForSendToPrinterTSC.text(1,  y += 30, "TSS24.BF2", 0, 1, 1, "合计:" + printerBean.adjustmentNum));
        list.add( DataForSendToPrinterTSC.text(501,  y, "TSS24.BF2", 0, 1, 1, "商品金额：RMB " + Utils.fromateDoubleLone(printerBean.totalmoney, 2)));

         list.add( DataForSendToPrinterTSC.text(1,   y += 30, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));

        list.add( DataForSendToPrinterTSC.text(1,   y += 30, "TSS24.BF2", 0, 1, 1, "实收金额：RMB " + Utils.fromateDoubleLone(printerBean.paymoney, 2)));
        list.add( DataForSendToPrinterTSC.text(501, y , "TSS24.BF2", 0, 1, 1, "本次未结款：RMB" + Utils.fromateDoubleLone(printerBean.nomoney, 2)));

        list.add( DataForSendToPrinterTSC.text(1,    y += 30, "TSS24.BF2", 0, 1, 1, "上期未结款：RMB" + Utils.fromateDoubleLone(printerBean.lastNomoney, 2)));
        list.add( DataForSendToPrinterTSC.text(501, y , "TSS24.BF2", 0, 1, 1, "合计欠款：RMB" + Utils.fromateDoubleLone(printerBean.totalNomoney, 2)));
        list.add( DataForSendToPrinterTSC.text(1,    y += 30, "TSS24.BF2", 0, 1, 1,"打印时间：" + Utils.getTime()));
        // Purchase receipts have no delivery address
        if (!title.contains("采购")) {

            list.add( DataForSendToPrinterTSC.text(1,    y += 30, "TSS24.BF2", 0, 1, 1,"收货地址：" + printerBean.way));
        }
        list.add( DataForSendToPrinterTSC.text(1,    y += 30, "TSS24.BF2", 0, 1, 1,"店铺名称：" + printerBean.name));
        list.add( DataForSendToPrinterTSC.text(1,    y += 30, "TSS24.BF2", 0, 1, 1,"联系方式：" + printerBean.phone));
        list.add( DataForSendToPrinterTSC.text(1,   y += 30, "TSS24.BF2", 0, 1, 1,"联系地址：" + printerBean.address));
        if (!TextUtils.isEmpty(printerBean.bottomDetail)) {
            // Adds 10 extra dots before the footer, so it sits 40 below the address.
            y+=10;
            list.add( DataForSendToPrinterTSC.text(100,  y+=30, "TSS24.BF2", 0, 1, 1, printerBean.bottomDetail));
        }
        list.add( DataForSendToPrinterTSC.print(1));

        Utils.mLogError("==-->xp460bAll end");
        return list;
    }

    /**
     * Builds the TSC label commands for the goods allocation in {@link #printAllocation} on the XP-460B printer.
     */
    private List<byte[]> xp460bAdjustment() {
        // Title sits at y=110 here, against 80 in xp460bAll; printAllocation.title must be
        // non-null because of the equals check below.
        Utils.mLogError("==-->xp460bAdjustment");
        List<byte[]> list = new ArrayList<>();
        int y = 0;

        String title = printAllocation.title;
        DataForSendToPrinterTSC.setCharsetName("gbk");
        list.add(DataForSendToPrinterTSC.sizeBymm(105f,  Utils.getHeightXp460bAdjustment(printAllocation) * 0.125));
        list.add(DataForSendToPrinterTSC.gapBymm(0f, 0f));
        list.add(DataForSendToPrinterTSC.cls());

        // Title, roughly centred depending on its length
        if (!TextUtils.isEmpty(title)) {
            y = 110;
            if (title.length() == 3) {
                list.add(DataForSendToPrinterTSC.text(255, y, "TSS24.BF2", 0, 2, 2, title));
            } else if (title.length() == 5) {
                list.add(DataForSendToPrinterTSC.text(245, y, "TSS24.BF2", 0, 2, 2, title));

            } else if (title.length() >= 6) {
                list.add(DataForSendToPrinterTSC.text(225, y, "TSS24.BF2", 0, 2, 2, title));

            }
        }

        list.add( DataForSendToPrinterTSC.text(1, y += 50, "TSS24.BF2", 0, 1, 1, "单号：" + printAllocation.allotCode));


        list.add( DataForSendToPrinterTSC.text(1, y += 30, "TSS24.BF2", 0, 1, 1, "制单人：" + printAllocation.alloPeople));

        list.add( DataForSendToPrinterTSC.text(1, y += 30, "TSS24.BF2", 0, 1, 1, "业务日期：" + printAllocation.alloteTime));

        // For an incoming transfer the other shop is the source, otherwise the target
        if (title.equals("商品调入单")) {
            list.add( DataForSendToPrinterTSC.text(1, y += 30, "TSS24.BF2", 0, 1, 1, "调出店铺：" + printAllocation.alloteShop));

            list.add( DataForSendToPrinterTSC.text(1, y += 30, "TSS24.BF2", 0, 1, 1, "调入店铺：" + printAllocation.shopName));
        } else {
            list.add( DataForSendToPrinterTSC.text(1, y += 30, "TSS24.BF2", 0, 1, 1, "调出店铺：" + printAllocation.shopName));

            list.add( DataForSendToPrinterTSC.text(1, y += 30, "TSS24.BF2", 0, 1, 1, "调入店铺：" + printAllocation.alloteShop));
        }

        list.add( DataForSendToPrinterTSC.text(1,  y += 30, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));


        // Column headers
        list.add( DataForSendToPrinterTSC.text(1,   y += 30, "TSS24.BF2", 0, 1, 1, "商品"));
        list.add( DataForSendToPrinterTSC.text(201,  y, "TSS24.BF2", 0, 1, 1, "货号"));

        list.add( DataForSendToPrinterTSC.text(401,  y, "TSS24.BF2", 0, 1, 1, "颜色"));
        list.add( DataForSendToPrinterTSC.text(601,  y, "TSS24.BF2", 0, 1, 1, "规格"));
        list.add( DataForSendToPrinterTSC.text(701,  y, "TSS24.BF2", 0, 1, 1, "数量"));


        list.add( DataForSendToPrinterTSC.text(1,   y += 30, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));

        for (int i = 0; i < printAllocation.pGoodsItems.size(); i++) {
            PGoodsItem item = printAllocation.pGoodsItems.get(i);

            // Split goods name and code into lines and pair them up line by line
            String[] goodNameChar = SubByteString.getSubedStrings(item.goodsName, 16);
            // 16-unit name pieces and 12-unit code pieces, paired with nulls filling the shorter
            // side.
            String[] goodCodeChar = SubByteString.getSubedStrings(item.goodsCode, 12);

            List<GoodItemNameAndCode> itemNameAndCodes = new ArrayList<>();
            if (goodNameChar.length >= goodCodeChar.length) {
                for (int j = 0; j < goodNameChar.length; j++) {

                    GoodItemNameAndCode itemNameAndCode = new GoodItemNameAndCode();
                    itemNameAndCode.itemName = goodNameChar[j];

                    try {
                        itemNameAndCode.itemCode = goodCodeChar[j];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    itemNameAndCodes.add(itemNameAndCode);
                }
            } else {
                for (int j = 0; j < goodCodeChar.length; j++) {
                    GoodItemNameAndCode itemNameAndCode = new GoodItemNameAndCode();
                    try {
                        itemNameAndCode.itemCode = goodCodeChar[j];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        itemNameAndCode.itemName = goodNameChar[j];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    itemNameAndCodes.add(itemNameAndCode);
                }
            }
            for (int j = 0; j < itemNameAndCodes.size(); j++) {
                Utils.mLogError("==-->0000000000000000000000 " + itemNameAndCodes.get(j).itemName + "  " + itemNameAndCodes.get(j).itemCode);
            }
            if (itemNameAndCodes.size() > 1) {
                for (int j = 0; j < itemNameAndCodes.size(); j++) {
                    GoodItemNameAndCode itemNameAndCode = itemNameAndCodes.get(j);
                    if (j == 0) {
                        // Null, empty or "null" pieces print as empty text at the same y, so the
                        // columns stay aligned.
                        if (!TextUtils.isEmpty(itemNameAndCode.itemName)&&!itemNameAndCode.itemName.equals("null")){

                            list.add( DataForSendToPrinterTSC.text(1, y += 30, "TSS24.BF2", 0, 1, 1, itemNameAndCode.itemName));
                        }else {
                            list.add( DataForSendToPrinterTSC.text(1, y += 30, "TSS24.BF2", 0, 1, 1, ""));
                        }
                        if (!TextUtils.isEmpty(itemNameAndCode.itemCode)&&!itemNameAndCode.itemCode.equals("null")){
                            list.add( DataForSendToPrinterTSC.text(201, y, "TSS24.BF2", 0, 1, 1, ""+itemNameAndCode.itemCode));
                        }else {
                            list.add( DataForSendToPrinterTSC.text(201,  y, "TSS24.BF2", 0, 1, 1, ""));
                        }

                        list.add( DataForSendToPrinterTSC.text(401, y, "TSS24.BF2", 0, 1, 1, ""+item.goodsColor));
                        list.add( DataForSendToPrinterTSC.text(601,  y, "TSS24.BF2", 0, 1, 1, ""+item.goodsSize));
                        list.add( DataForSendToPrinterTSC.text(701,  y, "TSS24.BF2", 0, 1, 1, ""+item.goodsQuantity));

                    } else {
                        if (!TextUtils.isEmpty(itemNameAndCode.itemName)&&!itemNameAndCode.itemName.equals("null")){

                            list.add( DataForSendToPrinterTSC.text(1, y += 30, "TSS24.BF2", 0, 1, 1, itemNameAndCode.itemName));
                        }else {
                            list.add( DataForSendToPrinterTSC.text(1, y += 30, "TSS24.BF2", 0, 1, 1, ""));
                        }
                        if (!TextUtils.isEmpty(itemNameAndCode.itemCode)&&!itemNameAndCode.itemCode.equals("null")){
                            list.add( DataForSendToPrinterTSC.text(201,  y, "TSS24.BF2", 0, 1, 1, ""+itemNameAndCode.itemCode));
                        }else {
                            list.add( DataForSendToPrinterTSC.text(201,y, "TSS24.BF2", 0, 1, 1, ""));
                        }
                    }
                    if (j == itemNameAndCodes.size() - 1) {
                        list.add( DataForSendToPrinterTSC.text(1,  y += 30, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));
                    }
                }

            } else {
                list.add( DataForSendToPrinterTSC.text(1,  y += 30, "TSS24.BF2", 0, 1, 1, item.goodsName));
                list.add( DataForSendToPrinterTSC.text(201,  y , "TSS24.BF2", 0, 1, 1, ""+item.goodsCode));

                list.add( DataForSendToPrinterTSC.text(401,  y, "TSS24.BF2", 0, 1, 1, item.goodsColor));
                list.add( DataForSendToPrinterTSC.text(601,  y, "TSS24.BF2", 0, 1, 1, ""+item.goodsSize));
                list.add( DataForSendToPrinterTSC.text(701,  y , "TSS24.BF2", 0, 1, 1, ""+item.goodsQuantity));
                list.add( DataForSendToPrinterTSC.text(1,  y += 30, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));
            }

        }

        // The transfer total sits in the right-hand column at x=601.
        list.add( DataForSendToPrinterTSC.text(601,  y += 30, "TSS24.BF2", 0, 1, 1, "调拨合计：" + printAllocation.adjustmentNum));
        list.add( DataForSendToPrinterTSC.text(1,   y += 30, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));

        list.add( DataForSendToPrinterTSC.text(1,  y += 30, "TSS24.BF2", 0, 1, 1, "打印时间：" + Utils.getTime()));
        list.add( DataForSendToPrinterTSC.text(1,  y += 30, "TSS24.BF2", 0, 1, 1, "店铺名称：" + printAllocation.shopName));
        list.add( DataForSendToPrinterTSC.text(1,  y += 30, "TSS24.BF2", 0, 1, 1, "联系方式：" + printAllocation.phone));
        list.add( DataForSendToPrinterTSC.text(1,  y += 30, "TSS24.BF2", 0, 1, 1, "联系地址：" + printAllocation.address));
        if (!TextUtils.isEmpty(printAllocation.addTel)) {
            y+=10;
            list.add(DataForSendToPrinterTSC.text(100,  y+=30, "TSS24.BF2", 0, 1, 1, printAllocation.addTel));
        }


        list.add( DataForSendToPrinterTSC.print(1));

        return list;
    }

    /**
     * 打印记录 xp460b打印机
     */
    private List<byte[]> xp460bRecord(PrintRecord geneRecord) {
        // Mirrors xinyeBlackQieDaoRecord in TSC commands, with amounts at x=601 and the footer at
        // x=200; geneRecord.title must be non-null for the equals check further down.
        Utils.mLogError("==-->xp460bRecord");
        List<byte[]> bytelist = new ArrayList<>();
        DataForSendToPrinterTSC.setCharsetName("gbk");
        // 设置标签尺寸，按照实际尺寸设置
        bytelist.add(DataForSendToPrinterTSC.sizeBymm(105, Utils.getHeightXp460bRecord(geneRecord) * 0.125));
        // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        bytelist.add(DataForSendToPrinterTSC.gapBymm(0, 0));
        // 清除打印缓冲区
        bytelist.add(DataForSendToPrinterTSC.cls());
        // paddingTop plays the role of y in the other TSC builders but is advanced in separate
        // statements; without a title the customer line lands at 50.
        int paddingTop = 0;
        if (!TextUtils.isEmpty(geneRecord.title)) {
            paddingTop += 110;
            if (geneRecord.title.length() == 3) {
                bytelist.add(DataForSendToPrinterTSC.text(255, paddingTop,
                        "TSS24.BF2", 0, 2, 2, geneRecord.title));
            } else if (geneRecord.title.length() == 5) {
                bytelist.add(DataForSendToPrinterTSC.text(245, paddingTop,
                        "TSS24.BF2", 0, 2, 2, geneRecord.title));
            } else if (geneRecord.title.length() >= 6) {
                bytelist.add(DataForSendToPrinterTSC.text(225, paddingTop,
                        "TSS24.BF2", 0, 2, 2, geneRecord.title));
            }
        }
        paddingTop += 50;
        bytelist.add(DataForSendToPrinterTSC.text(1, paddingTop,
                "TSS24.BF2", 0, 1, 1, "客户：" + geneRecord.getCustomer()));
        paddingTop += 30;
        bytelist.add(DataForSendToPrinterTSC.text(1, paddingTop,
                "TSS24.BF2", 0, 1, 1, "制单人：" + geneRecord.getAdmin()));
        paddingTop += 30;
        bytelist.add(DataForSendToPrinterTSC.text(1, paddingTop,
                "TSS24.BF2", 0, 1, 1, "单号：" + geneRecord.getNumers()));
        paddingTop += 30;
        bytelist.add(DataForSendToPrinterTSC.text(1, paddingTop,
                "TSS24.BF2", 0, 1, 1, "业务日期：" + geneRecord.getTableDate()));
        paddingTop += 30;
        bytelist.add(DataForSendToPrinterTSC.text(1, paddingTop,
                "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));
        paddingTop += 30;
        bytelist.add(DataForSendToPrinterTSC.text(1, paddingTop,
                "TSS24.BF2", 0, 1, 1, "总欠款："));
        bytelist.add(DataForSendToPrinterTSC.text(601, paddingTop,
                "TSS24.BF2", 0, 1, 1, "RMB " + geneRecord.getDebt()));
        paddingTop += 30;
        bytelist.add(DataForSendToPrinterTSC.text(1, paddingTop,
                "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));

        if (geneRecord.title.equals("客户结账单")) {
            paddingTop += 30;
            bytelist.add(DataForSendToPrinterTSC.text(1, paddingTop,
                    "TSS24.BF2", 0, 1, 1, "本次收款："));
        } else {
            paddingTop += 30;
            bytelist.add(DataForSendToPrinterTSC.text(1, paddingTop,
                    "TSS24.BF2", 0, 1, 1, "本次付款："));
        }
        bytelist.add(DataForSendToPrinterTSC.text(601, paddingTop,
                "TSS24.BF2", 0, 1, 1, "RMB " + geneRecord.getCollectMoney()));


        paddingTop += 30;
        bytelist.add(DataForSendToPrinterTSC.text(1, paddingTop,
                "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));
        paddingTop += 30;
        bytelist.add(DataForSendToPrinterTSC.text(1, paddingTop,
                "TSS24.BF2", 0, 1, 1, "尚欠款："));
        bytelist.add(DataForSendToPrinterTSC.text(601, paddingTop,
                "TSS24.BF2", 0, 1, 1, "RMB " + geneRecord.getUndebt()));

        paddingTop += 30;
        bytelist.add(DataForSendToPrinterTSC.text(1, paddingTop,
                "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));
        paddingTop += 30;
        bytelist.add(DataForSendToPrinterTSC.text(1, paddingTop,
                "TSS24.BF2", 0, 1, 1, "打印时间：" + Utils.getTime()));
        paddingTop += 30;
        bytelist.add(DataForSendToPrinterTSC.text(1, paddingTop,
                "TSS24.BF2", 0, 1, 1, "店铺名称：" + geneRecord.getShop()));
        paddingTop += 30;
        bytelist.add(DataForSendToPrinterTSC.text(1, paddingTop,
                "TSS24.BF2", 0, 1, 1, "联系方式：" + geneRecord.getPhone()));
        paddingTop += 30;
        bytelist.add(DataForSendToPrinterTSC.text(1, paddingTop,
                "TSS24.BF2", 0, 1, 1, "联系地址：" + geneRecord.getAddress()));

        if (!TextUtils.isEmpty(geneRecord.bottomDetail)) {
            String content = geneRecord.bottomDetail.replace("进销存", "");
            paddingTop += 10;
            paddingTop += 30;
            bytelist.add(DataForSendToPrinterTSC.text(200, paddingTop,
                    "TSS24.BF2", 0, 1, 1, content));
        }
        bytelist.add(DataForSendToPrinterTSC.print(1));
        return bytelist;
    }

    /**
     * cs4打印
     * 顶部项+商品列表
     */
    public void CS4PrintTop(String macAddress, PrinterBean printerBean) {
        // CS4 jobs are split into top, middle and bottom pages on zpSDK; this top part opens the
        // connection, and the middle and bottom parts draw on it without reconnecting. A failed
        // connect returns after a toast, while setAndroidPrint still calls the middle and bottom
        // parts.
        Utils.mLogError("==-->cs4 调用打印 start");
        boolean isConnected = zpSDK.connect(macAddress);
        if (!isConnected) {
            ToastUtil.showToastShortBottom(mContext, "连接失败请重试");
            return;
        }
        // Page width 870 with the height from Utils.CS4GetHeightTop(false) for the sale/purchase
        // layout.
        int height = Utils.CS4GetHeightTop(false);
        zpSDK.pageSetup(870, height);
        int paddingTop = 0;
        if (!TextUtils.isEmpty(printerBean.title)) {
            paddingTop += 110;
            // Title at y=110 in font size 3; x is 364, 354 or 344 for 3, 5 or 6+ characters.
            if (printerBean.title.length() == 3) {
                zpSDK.drawText(364, paddingTop, printerBean.title, 3, 0, 0, false, false);
            } else if (printerBean.title.length() == 5) {
                zpSDK.drawText(354, paddingTop, printerBean.title, 3, 0, 0, false, false);
            } else if (printerBean.title.length() >= 6) {
                zpSDK.drawText(344, paddingTop, printerBean.title, 3, 0, 0, false, false);
            }
        }
        paddingTop += 50;
        zpSDK.drawText(10, paddingTop, "客户：" + printerBean.suppliername, 2, 0, 0, false, false);
        String name;
        if (printerBean.sellLabel.equals("sale")) {
            name = "销售员";
        } else {
            name = "采购员";
        }
        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, name + "：" + printerBean.adminName, 2, 0, 0, false, false);
        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, "制单员：" + printerBean.makeAdmin, 2, 0, 0, false, false);
        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, "单号：" + printerBean.purchasecode, 2, 0, 0, false, false);
        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, "业务日期：" + printerBean.time, 2, 0, 0, false, false);
        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);
        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, "商品:货号", 2, 0, 0, false, false);
        zpSDK.drawText(310, paddingTop, "颜色/规格", 2, 0, 0, false, false);
        zpSDK.drawText(510, paddingTop, "数量", 2, 0, 0, false, false);
        zpSDK.drawText(610, paddingTop, "金额", 2, 0, 0, false, false);
        zpSDK.drawText(710, paddingTop, "小计", 2, 0, 0, false, false);
        zpSDK.print(0, 0);
    }

    // Prints one batch of at most 30 goods on its own page sized by
    // Utils.CS4GetHeightMiddleDetail; rows are 30 apart below a rule at y=0.
    public void CS4PrintMiddle(String macAddress, List<GoodsItem> goodsItems) {
        int height = Utils.CS4GetHeightMiddleDetail(goodsItems);
        Utils.mLogError("==-->height middle pageHeight " + height);
        zpSDK.pageSetup(870, height);
        int paddingTop = 0;
        zpSDK.drawText(10, paddingTop, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);
        for (int i = 0; i < goodsItems.size(); i++) {
            GoodsItem goodsItem = goodsItems.get(i);
            // 商品名过长时按字节拆成多行
            String[] goodsName = SubByteString.getSubedStrings(goodsItem.goodsname, 26);
            // An empty split falls back to the whole name, so each item prints at least one row;
            // e.g. a 2-piece item at row y uses y for the full row, y+30 for the second piece and
            // y+60 for its rule.
            if (goodsName.length == 0) {
                goodsName = new String[1];
                goodsName[0] = goodsItem.goodsname;
            }
            if (goodsName.length > 1) {
                for (int j = 0; j < goodsName.length; j++) {
                    if (j == 0) {
                        paddingTop += 30;
                        zpSDK.drawText(10, paddingTop, goodsName[j], 2, 0, 0, false, false);
                        zpSDK.drawText(310, paddingTop, goodsItem.color + "/" + goodsItem.size, 2, 0, 0, false, false);
                        zpSDK.drawText(510, paddingTop, goodsItem.quantity + "", 2, 0, 0, false, false);
                        zpSDK.drawText(610, paddingTop, goodsItem.cprice + "", 2, 0, 0, false, false);
                        zpSDK.drawText(710, paddingTop, goodsItem.littleNum + "", 2, 0, 0, false, false);
                    } else {
                        paddingTop += 30;
                        zpSDK.drawText(10, paddingTop, goodsName[j], 2, 0, 0, false, false);
                    }
                    if (j == goodsName.length - 1) {
                        paddingTop += 30;
                        zpSDK.drawText(10, paddingTop, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);
                    }
                }
            } else {
                paddingTop += 30;
                zpSDK.drawText(10, paddingTop, goodsItem.goodsname, 2, 0, 0, false, false);
                zpSDK.drawText(310, paddingTop, goodsItem.color + "/" + goodsItem.size, 2, 0, 0, false, false);
                zpSDK.drawText(510, paddingTop, goodsItem.quantity + "", 2, 0, 0, false, false);
                zpSDK.drawText(610, paddingTop, goodsItem.cprice + "", 2, 0, 0, false, false);
                zpSDK.drawText(710, paddingTop, goodsItem.littleNum + "", 2, 0, 0, false, false);
                paddingTop += 30;
                zpSDK.drawText(10, paddingTop, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);
            }
        }
        zpSDK.print(0, 0);
    }

    // Totals and footer on a page sized by CS4GetHeightBottom; after print, handler message 0
    // arrives 1 s later to disconnect and close the dialog.
    public void CS4PrintBottom(String macAddress, PrinterBean printerBean) {
        Utils.mLogError("==-->cs4 调用打印 start");
        int height = Utils.CS4GetHeightBottom(false, printerBean, null);
        String title = printerBean.title;
        zpSDK.pageSetup(870, height);
        int paddingTop = 0;
        zpSDK.drawText(10, paddingTop, "合计:" + printerBean.adjustmentNum, 2, 0, 0, false, false);
        zpSDK.drawText(460, paddingTop, "商品金额:RMB " + Utils.fromateDoubleLone(printerBean.totalmoney, 2), 2, 0, 0, false, false);
        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);
        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, "实收金额：RMB " + Utils.fromateDoubleLone(printerBean.paymoney, 2), 2, 0, 0, false, false);
        zpSDK.drawText(460, paddingTop, "本次未结款：RMB" + Utils.fromateDoubleLone(printerBean.nomoney, 2), 2, 0, 0, false, false);
        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, "上期未结款：RMB" + Utils.fromateDoubleLone(printerBean.lastNomoney, 2), 2, 0, 0, false, false);
        zpSDK.drawText(460, paddingTop, "合计欠款：RMB" + Utils.fromateDoubleLone(printerBean.totalNomoney, 2), 2, 0, 0, false, false);

        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, "打印时间：" + Utils.getTime(), 2, 0, 0, false, false);
        if (!title.contains("采购")) {
            paddingTop += 30;
            zpSDK.drawText(10, paddingTop, "收货地址：" + printerBean.way, 2, 0, 0, false, false);
        }
        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, "店铺名称：" + printerBean.name, 2, 0, 0, false, false);

        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, "联系方式：" + printerBean.phone, 2, 0, 0, false, false);

        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, "联系地址：" + printerBean.address, 2, 0, 0, false, false);

        // The footer sits 40 below the address at x=170, with 进销存 removed.
        if (!TextUtils.isEmpty(printerBean.bottomDetail)) {
            paddingTop += 10;
            paddingTop += 30;
            zpSDK.drawText(170, paddingTop, printerBean.bottomDetail.replace("进销存", ""), 2, 0, 0, false, false);
        }
        // Three rows of blank text extend the page below the content.
        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, " ", 2, 0, 0, false, false);
        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, " ", 2, 0, 0, false, false);
        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, " ", 2, 0, 0, false, false);
        zpSDK.print(0, 0);
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * cs4打印
     * 顶部项+商品列表
     * 调拨打印
     */
    public void CS4PrintAdjustmentTop(String macAddress) {
        // Same connect-and-header step as CS4PrintTop for printAllocation, sized by
        // CS4GetHeightTop(true); printAllocation.title must be non-null.
        Utils.mLogError("==-->cs4 调用打印 start");
        boolean isConnected = zpSDK.connect(macAddress);
        if (!isConnected) {
            ToastUtil.showToastShortBottom(mContext, "连接失败请重试");
            return;
        }
        int height = Utils.CS4GetHeightTop(true);
        zpSDK.pageSetup(870, height);
        int paddingTop = 0;
        if (!TextUtils.isEmpty(printAllocation.title)) {
            paddingTop += 110;
            if (printAllocation.title.length() == 3) {
                zpSDK.drawText(364, paddingTop, printAllocation.title, 3, 0, 0, false, false);
            } else if (printAllocation.title.length() == 5) {
                zpSDK.drawText(354, paddingTop, printAllocation.title, 3, 0, 0, false, false);
            } else if (printAllocation.title.length() >= 6) {
                zpSDK.drawText(344, paddingTop, printAllocation.title, 3, 0, 0, false, false);
            }
        }
        paddingTop += 50;
        zpSDK.drawText(10, paddingTop, "单号：" + printAllocation.allotCode, 2, 0, 0, false, false);
        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, "制单员：" + printAllocation.alloPeople, 2, 0, 0, false, false);
        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, "业务日期：" + printAllocation.alloteTime, 2, 0, 0, false, false);
        if (printAllocation.title.equals("商品调入单")) {
            paddingTop += 30;
            zpSDK.drawText(10, paddingTop, "调出店铺：" + printAllocation.alloteShop, 2, 0, 0, false, false);
            paddingTop += 30;
            zpSDK.drawText(10, paddingTop, "调入店铺：" + printAllocation.shopName, 2, 0, 0, false, false);
        } else {
            paddingTop += 30;
            zpSDK.drawText(10, paddingTop, "调出店铺：" + printAllocation.shopName, 2, 0, 0, false, false);
            paddingTop += 30;
            zpSDK.drawText(10, paddingTop, "调入店铺：" + printAllocation.alloteShop, 2, 0, 0, false, false);
        }
        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);
        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, "商品:货号", 2, 0, 0, false, false);
        zpSDK.drawText(410, paddingTop, "颜色", 2, 0, 0, false, false);
        zpSDK.drawText(610, paddingTop, "规格", 2, 0, 0, false, false);
        zpSDK.drawText(710, paddingTop, "数量", 2, 0, 0, false, false);
        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);
        zpSDK.print(0, 0);
    }


    // Here lp advances after each row is drawn, so the first item row sits at 30, directly below
    // the rule at 0; names are split into 26-unit pieces with the whole name as fallback.
    public void CS4PrintAdjustmentMiddle(String toString, List<PGoodsItem> comp) {
        Utils.mLogError("==-->cs4 调用打印 middle");
        int mWidthD = 870;
        int mHeightD = Utils.CS4GetHeightAdjustmentMiddleDetail(comp);
        zpSDK.pageSetup(mWidthD,mHeightD);
        int lp = 0;
        zpSDK.drawText(10,lp,"- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -",2,0,0,false,false); //默认间隔短横线
        lp+=30;
        for (int i = 0; i < comp.size(); i++) {
            PGoodsItem pGoodsItem = comp.get(i);
            String[] substrings = SubByteString.getSubedStrings(pGoodsItem.goodsName, 26);
            if (substrings.length == 0) {
                substrings = new String[]{pGoodsItem.goodsName};
            }
            // 如果存在超过1行的货品
            if (substrings.length > 1) {
                // 遍历多行内容
                for (int k = 0; k < substrings.length; k++) {
                    //1. 第一行打印商品信息
                    if (k == 0) {
                       zpSDK.drawText(10, lp, substrings[k], 2, 0, 0, false,false);
                       zpSDK.drawText(410, lp, pGoodsItem.goodsColor, 2, 0, 0, false,false);
                       zpSDK.drawText(610, lp, pGoodsItem.goodsSize + "", 2, 0, 0, false,false);
                       zpSDK.drawText(710, lp, pGoodsItem.goodsQuantity + "", 2, 0, 0, false,false);
                       lp+=30;

                    } else {
                     zpSDK.drawText(10, lp, substrings[k], 2, 0, 0, false,false);   //打印多余的字符
                     lp+=30;
                    }
                    //3. 如果是最后一行 打印分隔线
                    if (k == substrings.length - 1) {
                     zpSDK.drawText(10, lp,"- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -",2,0,0,false,false);
                     lp+=30;
                    }
                }
            } else {
                //1. 打印商品信息
               zpSDK.drawText(10, lp, pGoodsItem.goodsName,2,0,0,false,false);
               zpSDK.drawText(410, lp, pGoodsItem.goodsColor,2,0,0,false,false);
               zpSDK.drawText(610, lp, pGoodsItem.goodsSize + "",2,0,0,false,false);
               zpSDK.drawText(710, lp, pGoodsItem.goodsQuantity + "",2,0,0,false,false);
               lp+=30;
                //3.打印分隔线
               zpSDK.drawText(10, lp, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -",2,0,0,false,false);
               lp+=30;
            }

        }
        zpSDK.print(0,0);
    }

    // Summary lines use fixed positions from 30 to 210; an optional footer at 250 pushes the
    // spacer rows down by 40.
    public void CS4PrintAdjustmentBottom(String toString) {
        Utils.mLogError("==-->cs4 调用打印 end");
        int mWidth = 870;
        int mHeight = Utils.CS4GetHeightBottom(true,printAllocation);
        zpSDK.pageSetup(mWidth,mHeight);

        zpSDK.drawText(10,30,"- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -",2,0,0,false,false); //默认间隔短横线
        zpSDK.drawText(510,60,"调拨合计： " + printAllocation.adjustmentNum,2,0,0,false,false);               //合计
        zpSDK.drawText(10,90,"- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -",2,0,0,false,false); //默认间隔短横线
        zpSDK.drawText(10,120,"打印时间：" + Utils.getTime(),2,0,0,false,false);            //时间
        zpSDK.drawText(10,150,"店铺名称：" + printAllocation.shopName,2,0,0,false,false);        //店铺名称
        zpSDK.drawText(10,180,"联系方式：" + printAllocation.phone,2,0,0,false,false);          //联系方式
        zpSDK.drawText(10,210,"联系地址：" + printAllocation.address,2,0,0,false,false);        //联系地址

        // Without a footer the spacers land at 240, 270 and 300; with one they land at 280, 310
        // and 340.
        int last = 210;
        if (!TextUtils.isEmpty(printAllocation.addTel)){
            last+=40;
            zpSDK.drawText(170,last,printAllocation.addTel.replace("进销存",""),2,0,0,false,false);
        }
        last +=30;
        zpSDK.drawText(10,last," ",2,0,0,false,false);//确保走纸长度
        last +=30;
        zpSDK.drawText(10,last," ",2,0,0,false,false);//确保走纸长度
        zpSDK.drawText(10,last+30," ",2,0,0,false,false);//确保走纸长度
        zpSDK.print(0,0);

        handler.sendEmptyMessageDelayed(0,1000);

    }


    // One page: connects, draws the whole settlement and schedules the disconnect; the title is
    // drawn at y=110 whenever it is set, and its length only changes x.
    public void CS4PrintRecord(String toString, PrintRecord printRecord) {
        Utils.mLogError("==-->cs4 调用打印 start");
        boolean connect = zpSDK.connect(toString);
        if (!connect){
           Toast.makeText(this, "连接失败", Toast.LENGTH_LONG).show();
           return;
        }
        int mHeight = Utils.CS4getHeightRecord(printRecord);
        int mWidth = 870;
        zpSDK.pageSetup(mWidth,mHeight);

        int lp = 0;
        if (!TextUtils.isEmpty(printRecord.title)) {
            lp +=110;
            if (printRecord.title.length() == 3){
                zpSDK.drawText(364,110,printRecord.title,3,0,0,false,false);
            } else if (printRecord.title.length() == 5){
                zpSDK.drawText(354,110,printRecord.title,3,0,0,false,false);
            } else if  (printRecord.title.length() >= 6){
                zpSDK.drawText(344,110,printRecord.title,3,0,0,false,false);
            }
        }
        lp += 50;
        zpSDK.drawText(10,lp,"客户：" + printRecord.getCustomer(),2,0,0,false,false); //客户
        lp += 30;
        zpSDK.drawText(10,lp,"制单员：" + printRecord.getAdmin(),2,0,0,false,false); //制单员
        lp+=30;
        zpSDK.drawText(10,lp,"单号：" + printRecord.getNumers(),2,0,0,false,false); //单号
        lp+=30;
        zpSDK.drawText(10,lp,"业务日期：" + printRecord.getTableDate(),2,0,0,false,false); //业务日期
        lp+=30;
        zpSDK.drawText(10,lp,"- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -",2,0,0,false,false); //默认间隔短横线
        lp+=30;
        zpSDK.drawText(10,lp,"总欠款：",2,0,0,false,false);

        zpSDK.drawText(410,lp,"RMB " + printRecord.getDebt(),2,0,0,false,false); //RMB

        lp+=30;
        zpSDK.drawText(10,lp,"- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -",2,0,0,false,false); //默认间隔短横线
        if (printRecord.title.equals("客户结账单")){
            lp+=30;
            zpSDK.drawText(10,lp,"本次收款：",2,0,0,false,false);
        } else {
            lp+=30;
            zpSDK.drawText(10,lp,"本次付款：",2,0,0,false,false);
        }
        zpSDK.drawText(410,lp,"RMB " + printRecord.getCollectMoney(),2,0,0,false,false); //RMB
        lp+=30;
        zpSDK.drawText(10,lp,"- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -",2,0,0,false,false); //默认间隔短横线
        lp+=30;
        zpSDK.drawText(10,lp,"尚欠款：",2,0,0,false,false);

        zpSDK.drawText(410,lp,"RMB " + printRecord.getUndebt(),2,0,0,false,false); //RMB
        lp+=30;

        zpSDK.drawText(10,lp,"- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -",2,0,0,false,false); //默认间隔短横线
        lp+=30;
        zpSDK.drawText(10,lp,"打印时间：" + Utils.getTime(),2,0,0,false,false);               //时间
        lp+=30;
        zpSDK.drawText(10,lp,"店铺名称：" + printRecord.getShop(),2,0,0,false,false);        //店铺名称
        lp+=30;
        zpSDK.drawText(10,lp,"联系方式：" + printRecord.getPhone(),2,0,0,false,false);          //联系方式
        lp+=30;
        zpSDK.drawText(10,lp,"联系地址：" + printRecord.getAddress(),2,0,0,false,false);        //联系地址

        if (!TextUtils.isEmpty(printRecord.bottomDetail)){
            lp+=40;
            zpSDK.drawText(170,lp,printRecord.bottomDetail.replace("进销存",""),2,0,0,false,false);
        }
        lp += 30;
        zpSDK.drawText(10,lp," ",2,0,0,false,false);//确保走纸长度
        lp += 30;
        zpSDK.drawText(10,lp," ",2,0,0,false,false);//确保走纸长度
        zpSDK.drawText(10,lp+30," ",2,0,0,false,false);//确保走纸长度
        zpSDK.print(0,0);

        handler.sendEmptyMessageDelayed(0,1000);
    }



    // Returns false without an adapter, without BLUETOOTH_CONNECT while Bluetooth is off, or with
    // no bonded devices; otherwise true, setting isHasMac when MAC is bonded. Turning Bluetooth on
    // is only requested, and the bonded set is read right away either way.
    public boolean ListBluetoothDevice() {
        myBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (myBluetoothAdapter == null) {
            Toast.makeText(this, "没有找到蓝牙适配器", Toast.LENGTH_LONG).show();
            return false;
        }
        if (!myBluetoothAdapter.isEnabled()) {
            Intent i = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            if (ActivityCompat.checkSelfPermission(MainAc.this,Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            startActivityForResult(i, 2);
        }
        Set<BluetoothDevice> pairedDevices = myBluetoothAdapter.getBondedDevices();
        if (!(pairedDevices.size() > 0)) {
            return false;
        } else {
            for (BluetoothDevice device : pairedDevices) {
                Utils.mLogError("==-->CS4 "+device.getAddress());
                if (MAC.equals(device.getAddress())) {
                    isHasMac = true;
                }
            }
            return true;
        }
    }

    // Public teardown of every printer link, matching onDestroy's connection steps but without
    // finishing the activity or clearing caches.
    public void onDoSomeThing(){
        isConnectAfterDisconnect = false;

        try{
            whenDestroy = true;
            if(mSmartPrint!=null){

                btopenflag = false;
            }
            btopenflag = false;
        }catch(Exception e){
            e.printStackTrace();
        }
        try{
            if(mBluetoothAdapter!=null && mBluetoothAdapter.isEnabled()){
                // Missing BLUETOOTH_SCAN returns from the whole method here, so the binder and zp
                // disconnects below are skipped.
                if (ActivityCompat.checkSelfPermission(MainAc.this,Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mBluetoothAdapter.cancelDiscovery();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        try{
            if(ISCONNECT){
                binder.disconnectCurrentPort(new UiExecute() {
                    @Override
                    public void onsucess() {
                        Log.e("connetNet","disconnect");
                    }
                    @Override
                    public void onfailed() {

                    }
                });
            }
            if(binder!=null) {
                binder.disconnectCurrentPort(new UiExecute() {
                    @Override
                    public void onsucess() {
                        Log.e("connetNet","disconnect");
                    }
                    @Override
                    public void onfailed() {

                    }
                });
            }

            this.unregisterReceiver(netReciever);
            this.unregisterReceiver(mReceiver460b);

            binder=null;
            this.unbindService(conn);
        }catch(Exception e){
            e.printStackTrace();
        }

        try{
            zpSDK.disconnect();
        }catch(Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void OnBannerClick(int position) {
    }
    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_mainac;
    }
    // Print entry point: dyType says what bean is (0 purchase order, 1 supplier settlement, 3
    // transfer, 5 label list) and printCode picks the printer family. A printer name must be
    // saved, then its name is looked up in unConnectBles before anything prints.
    public void setAndroidPrint(final Object bean, int dyType) {
        if (TextUtils.isEmpty(Utils.getMacName(mContext))) {
            ToastUtil.showToastShortCenter(mContext, "请到店铺服务-设置-蓝牙列表-选择打印机");
            return;
        }else {
            // Only warns: printing continues when no link is known; the zp name is exempt because
            // that family connects per job.
            if(!isConnectAfterDisconnect&&allConnectDeviceName.size()<1&&!Utils.getMacName(mContext).equals("zensalin002")){
                ToastUtil.showToastShortBottom(mContext,"打印机尚未连接，请尝试重连...");
            }
        }
        Utils.mLogError("==-->打印时候检测打印机连接状态 "+isConnectAfterDisconnect+"  dyType "+dyType);
        // A listed name turns printCode negative; nothing here restores it, so later calls keep
        // stopping until getMacNameConnect sets printCode again.
        if (Utils.getMacName(mContext).equals("1324D-7040B0")) {
            try {
                // A null unConnectBles throws inside the try and is logged, leaving printCode
                // unchanged.
                if (unConnectBles.contains("1324D-7040B0")) {
                    printCode = -1;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        } else if (Utils.getMacName(mContext).equals("DS-1900")) {
            try {
                if (unConnectBles.contains("DS-1900")) {
                    printCode = -2;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        } else if (Utils.getMacName(mContext).equals("Printer001")) {
            try {
                if (unConnectBles.contains("Printer001")) {
                    printCode = -3;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        } else if (Utils.getMacName(mContext).equals("XP-460B")) {
            try {
                if (unConnectBles.contains("XP-460B")) {
                    printCode = -4;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if (Utils.getMacName(mContext).equals("zensalin002")) {
            try {
                if (unConnectBles.contains("zensalin002")) {
                    printCode = -5;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        if (printCode < 0) {
            switch (printCode){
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
        }else {
            // DS printing needs a saved page type; a value of 0 sends the user to
            // ChoosePageActivity and stops.
            if (Utils.getMacName(mContext).equals("DS-1900") && sp.getInt("page",0)==0) {
                startActivity(new Intent(mContext,ChoosePageActivity.class));
                ToastUtil.showToastShortBottom(mContext,"请选择针式打印机纸样式");
                return;
            }
            // Labels need a saved size; without one the user is sent to ChooseBarPageActivity and
            // nothing prints.
            if(dyType==5&&TextUtils.isEmpty(sp.getString("barWidthAndHeight",""))){
                Utils.mLogError("==-->尚未选择标签size");
                startActivity(new Intent(mContext,ChooseBarPageActivity.class));
                return;
            }
            // For the zp family the dialog is shown further down together with its own 9 s close
            // timer.
            if (printCode != 4) {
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
            // The three goods lists are cleared first, because the beans are reused fields and
            // would otherwise keep the previous job's lines.
            printerBean.goodsItems.clear();
            printAllocation.pGoodsItems.clear();
            pGoodsItems.clear();
            switch (dyType) {
                case 0:
                    //采购
                    CaiGouBaoBiaoDetail bean2 = (CaiGouBaoBiaoDetail) bean;
                    //填充打印机的bean
                    switchPrint = 0;
                    int allNum = 0;
                    printerBean.suppliername = bean2.getData().getSuppliername();
                    printerBean.adminName = bean2.getData().getAdminName();
                    printerBean.makeAdmin = Utils.getAdminName(mContext);
                    printerBean.purchasecode = bean2.getData().getPurchasecode();
                    printerBean.time = bean2.getData().getTime();
                    ArrayList<CaiGouBaoBiaoDetail.DataBean.PgoodsBean> pgoods = (ArrayList<CaiGouBaoBiaoDetail.DataBean.PgoodsBean>) bean2.getData().getPgoods();
                    for (int p = 0; p < pgoods.size(); p++) {
                        CaiGouBaoBiaoDetail.DataBean.PgoodsBean pgoodsBean = pgoods.get(p);
                        ArrayList<CaiGouBaoBiaoDetail.DataBean.PgoodsBean.NewPurchaseDetailBean> newPurchaseDetail = (ArrayList<CaiGouBaoBiaoDetail.DataBean.PgoodsBean.NewPurchaseDetailBean>) pgoodsBean.getNewPurchaseDetail();
                        for (int p1 = 0; p1 < newPurchaseDetail.size(); p1++) {
                            CaiGouBaoBiaoDetail.DataBean.PgoodsBean.NewPurchaseDetailBean newPurchaseDetailBean = newPurchaseDetail.get(p1);
                            GoodsItem goodsItem = new GoodsItem();
                            goodsItem.color = newPurchaseDetailBean.getColor();
                            goodsItem.size = newPurchaseDetailBean.getSize();
                            goodsItem.quantity = newPurchaseDetailBean.getQuantity() + "";
                            goodsItem.cprice = newPurchaseDetailBean.getCprice() + "";
                            goodsItem.goodsname = pgoodsBean.getGoodsname();
                            goodsItem.goodscode = pgoodsBean.getGoodscode();
                            // Subtotal is quantity times unit price, e.g. 3 and 12.5 give 37.5;
                            // quantity must parse as an integer, since this parse runs outside the
                            // guarded sum below.
                            goodsItem.littleNum = Integer.parseInt(goodsItem.quantity) * Double.parseDouble(goodsItem.cprice);
                            try {
                                int nu = Integer.parseInt(goodsItem.quantity);
                                allNum += nu;
                                Utils.mLogError("==-->订单数量 " + allNum);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            // For the zp family the code is appended to the name in brackets,
                            // because those builders print the name column only.
                            if (printCode == 4) {
                                goodsItem.goodsname = goodsItem.goodsname + "(" + goodsItem.goodscode + ")";
                            }
                            printerBean.goodsItems.add(goodsItem);
                            // adjustmentNum is the running quantity total, e.g. lines of 3 and 2
                            // give 5.
                            printerBean.adjustmentNum = allNum;
                        }
                    }
                    printerBean.totalmoney = bean2.getData().getMoney();
                    printerBean.paymoney = bean2.getData().getPaymoney();
                    printerBean.nomoney = bean2.getData().getNomoney();
                    printerBean.lastNomoney = bean2.getData().getLastNomoney();
                    printerBean.totalNomoney = bean2.getData().getTotalNomoney();
                    // The delivery text is fixed; the purchase-title check in the builders decides
                    // whether it is printed.
                    printerBean.way = "自提";
                    printerBean.name = bean2.getData().getShopName();
                    printerBean.phone = bean2.getData().getPhone();
                    printerBean.address = bean2.getData().getAddress();

                    // sellLabel buy makes every builder print the purchase role.
                    printerBean.sellLabel= "buy";
                    printerBean.title = bean2.title;
                    printerBean.bottomDetail = bottomDetail;

                    break;
                case 1:
                    //供应商
                    switchPrint = 2;
                    DebitGongYingShang bean3 = (DebitGongYingShang) bean;
                    printRecord.setTitle("供货商结算单");
                    printRecord.setCustomer(bean3.getData().getCustomerName());
                    printRecord.setAdmin(bean3.getData().getAdminname());
                    printRecord.setNumers(bean3.getData().getCode());
                    printRecord.setTableDate(bean3.getData().getTime());
                    // Debt and remaining debt are both shouldmoney minus truemoney, e.g. 500 - 300
                    // = 200 for each.
                    printRecord.setDebt(bean3.getData().getShouldmoney()-bean3.getData().getTruemoney());
                    printRecord.setCollectMoney(bean3.getData().getTruemoney());
                    printRecord.setUndebt(bean3.getData().getShouldmoney()-bean3.getData().getTruemoney());
                    // Shop name, phone and address come from saved preferences, with fallback
                    // texts when none are saved.
                    printRecord.setShop(sp.getString("zName","总仓")+"（总仓）");
                    printRecord.setPhone(sp.getString("zPhone","暂无"));
                    printRecord.setAddress(sp.getString("zAddress","暂无"));
                    printRecord.setBottomDetail(bottomDetail);
                    break;
                case 3:
                    //调拨订单
                    switchPrint = 1;
                    // Transfer lines are flattened to one PGoodsItem per colour/size entry of each
                    // goods.
                    XiaBoBeanDetail bean1 = (XiaBoBeanDetail) bean;

                    printAllocation.allotCode = bean1.getData().getCode();
                    printAllocation.alloPeople = bean1.getData().getAdminName();
                    printAllocation.alloteTime = bean1.getData().getTime();
                    printAllocation.shopName = sp.getString("zName", "总仓");
                    printAllocation.alloteShop = bean1.getData().getComename();

                    int allNum1 = 0;
                    List<XiaBoBeanDetail.DataBean.GoodsBean> goods = bean1.getData().getGoods();
                    for (int i = 0; i < goods.size(); i++) {
                        XiaBoBeanDetail.DataBean.GoodsBean goodsBean = goods.get(i);
                        String goodsname = goodsBean.getGoodsname();
                        String goodscode = goodsBean.getGoodscode();
                        List<XiaBoBeanDetail.DataBean.GoodsBean.ItmesBean> itmes = goodsBean.getItmes();
                        for (int p = 0; p < itmes.size(); p++) {
                            XiaBoBeanDetail.DataBean.GoodsBean.ItmesBean itmesBean = itmes.get(p);
                            PGoodsItem pgoodsItem = new PGoodsItem();
                            pgoodsItem.goodsColor = itmesBean.getColor();
                            pgoodsItem.goodsSize = itmesBean.getSize();
                            pgoodsItem.goodsQuantity = itmesBean.getQuantity() + "";
                            allNum1 += itmesBean.getQuantity();
                            // Name and code are joined without a separator; the zp family uses
                            // name(code) instead.
                            pgoodsItem.goodsName = goodsname + goodscode;
                            pgoodsItem.goodsCode = goodscode;
                            if (printCode == 4) {

                                pgoodsItem.goodsName = goodsname + "(" + goodscode + ")";
                            }
                            pGoodsItems.add(pgoodsItem);
                            printAllocation.pGoodsItems.add(pgoodsItem);
                        }
                        // These header fields are set inside the goods loop, so a transfer with no
                        // goods keeps the previous job's values.
                        printAllocation.adjustmentNum = allNum1;
                        printAllocation.title = bean1.title;
                        printAllocation.peopleLabel = "sale";
                        printAllocation.phone = sp.getString("zPhone","暂无");
                        printAllocation.address = sp.getString("zAddress","暂无");
                        printAllocation.addTel = bottomDetail;
                    }
                    break;
                case 5:
                    //商品条码
                    barBeanList.clear();
                    // The bean is cast to the list type without a check; an entry whose price does
                    // not parse keeps lprice unset.
                    ArrayList<GoodDetail.DataBean.GoodsItemBean> mList = (ArrayList<GoodDetail.DataBean.GoodsItemBean>)bean;
                    for (int i = 0; i < mList.size(); i++) {
                        GoodDetail.DataBean.GoodsItemBean goodsItemBean = mList.get(i);
                        PrintBarBean printBarBean = new PrintBarBean();
                        printBarBean.shopName = goodsItemBean.shopName;
                        printBarBean.goodname = goodsItemBean.goodname;
                        printBarBean.color = goodsItemBean.getColor();
                        printBarBean.size = goodsItemBean.getSize();
                        printBarBean.barcode = goodsItemBean.getBarcode();
                        try {
                            printBarBean.lprice = Double.parseDouble(goodsItemBean.getLprice().toString());
                        }catch (NumberFormatException e){
                            e.printStackTrace();
                        }

                        barBeanList.add(printBarBean);
                    }
                    break;
            }
            // Dispatch by family: 1 DS, 2 posprinter with Pos commands or labels, 3 posprinter
            // with TSC pages, 4 zp; code 0 falls to default and prints nothing.
            switch (printCode) {
                case 1:
                    switch (switchPrint) {
                        case 0:
                            DS_PrintSelf(printerBean);
                            break;
                        case 1:
                            //调拨
                            DS_AdjustmentPrint();
                            break;
                        case 2:
                            DS_RecordPrint(printRecord);
                            break;
                        default:
                            break;
                    }

                    break;
                case 2:
                    // Every non-label dyType goes through smallXprinter, which picks the layout
                    // from switchPrint.
                    if(dyType!=5){
                        smallXprinter(printerBean);
                    }else {
                        //标签打印
                        for (int i = 0; i < barBeanList.size(); i++) {
                            smallXprinterBar(barBeanList.get(i));
                        }
                    }
                    break;
                case 3:
                    Xp460BPrint(printerBean);
                    break;
                case 4:

                    switch (printCode) {
                        case -5:
                            ToastUtil.showToastShortBottom(mContext, "当前打印机尚未开通打印服务,请开通后重试");
                            return;
                        default:
                            break;
                    }
                    // The zp path needs a bonded printer; ListBluetoothDevice also sets isHasMac
                    // for the check below.
                    if (!ListBluetoothDevice()) {
                        ToastUtil.showToastShortCenter(mContext, "暂无配对打印机");
                        return;
                    } else {
                        timeDialog = new Timer();
                        timerTaskDialog = new TimerTask() {
                            @Override
                            public void run() {
                                connHandler.sendEmptyMessage(5);
                            }
                        };
                        // The dialog close is forced 9 s later whatever the print outcome.
                        timeDialog.schedule(timerTaskDialog, 9000);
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
                        // When MAC is not bonded nothing prints, and the dialog closes when the 9
                        // s timer fires.
                        if (isHasMac) {
                            switch (switchPrint) {
                                case 0:
                                    CS4PrintTop(MAC, printerBean);
                                    // Goods go out in pages of 30: e.g. 65 lines give middle pages
                                    // of 30, 30 and 5, each followed by a 1 s Thread.sleep on the
                                    // calling thread when the order has 30 or more lines.
                                    List<List<GoodsItem>> printerBeanList = Utils.partList(printerBean.goodsItems, 30);
                                    Utils.mLogError("==-->printerBeanList " + printerBeanList.size());
                                    for (int i = 0; i < printerBeanList.size(); i++) {
                                        List<GoodsItem> item = printerBeanList.get(i);
                                        Utils.mLogError("==-->item " + item);
                                        CS4PrintMiddle(MAC, item);
                                        if (printerBean.goodsItems.size() >= 30) {
                                            try {
                                                Thread.sleep(1000);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                    CS4PrintBottom(MAC, printerBean);
                                    break;
                                case 1:

                                    CS4PrintAdjustmentTop(MAC);
                                    // Same batching for transfer lines, with the same 1 s pause
                                    // rule.
                                    List<List<PGoodsItem>> list = Utils.partList(printAllocation.pGoodsItems, 30);
                                    for (int i = 0; i < list.size(); i++) {
                                        List<PGoodsItem> pGoodsItems = list.get(i);
                                        CS4PrintAdjustmentMiddle(MAC, pGoodsItems);
                                        if (printAllocation.pGoodsItems.size() >= 30) {
                                            try {
                                                Thread.sleep(1000);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                    CS4PrintAdjustmentBottom(MAC);
                                    break;
                                case 2:
                                    CS4PrintRecord(MAC, printRecord);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
            // Families 2 and 4 close the dialog from their own callbacks or timers; the others
            // close it here right after sending.
            if (printCode != 4 && printCode!=2) {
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


    @Override
    protected void onPause() {
        // Stops any playing video when the screen leaves the foreground.
        super.onPause();
        Jzvd.releaseAllVideos();
    }
    @Override
    public void onBackPressed() {
        // Jzvd.backPress gets the first claim on back; only when it returns false does the default
        // handling run.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    // Click routing for the header and help views; the switch matches view ids through R.id
    // constants.
    @OnClick({2131362267, 2131362398, 2131362934, 2131363109, 2131362310, 2131362964, 2131362290, 2131362978,
            2131362406, 2131362979})
    public void onViewClicked(View view) {
        Intent intent=null;
        switch (view.getId()) {
            // Back, cancel and the header click area all log the user out through UserLogout.
            case R.id.imgBack:
            case R.id.textViewCancle:
            case R.id.layoutClick:
                UserLogout userLogout = new UserLogout();
                userLogout.logout(this);
                break;
            case R.id.textViewEdit:
                // Request code 1001 pairs with result code 1000 in onActivityResult to reload the
                // shop list.
                startActivityForResult(new Intent(mContext, AddShopActivity.class),1001);
                break;
            case R.id.imgHelp:
            case R.id.textViewHelpVideo:
                //播放帮助
                intent = new Intent(mContext, VideoPlayingActivity.class);
                // selfClick marks a video the user opened from the help views; the offer in
                // initView opens the same screen without it.
                intent.putExtra("selfClick",true);
                startActivityForResult(intent,1049);
                break;
            case R.id.textViewHelp:
                Utils.goWeb(mContext,"http://www.shop-vendor.example/");
                break;
            case R.id.imgRightClose:
                startActivityForResult(new Intent(mContext, AddShopActivity.class),1001);
                break;
        }
    }
    // Loops every 2 s until btopenflag or whenDestroy turns true; while the library reports state
    // 0 or 4, the none and lost values dsmHandler also handles, it relinks to btAddress and sends
    // message 6 with a status text to dsmHandler.
    class reConnectPrinter extends Thread {
        public void run() {
            while ((!btopenflag) && (!whenDestroy)){
                if ((mSmartPrint.DSGetState() == 0)
                        || (mSmartPrint.DSGetState() == 4)) {
                    mSmartPrint.DSLinkBT(btAddress);
                    Message localMessage = dsmHandler.obtainMessage(
                            6);
                    Bundle localBundle = new Bundle();
                    localBundle.putString("local", "正在尝试重新连接。。。");
                    localMessage.setData(localBundle);
                    dsmHandler.sendMessage(localMessage);
                    System.out.println("正在尝试重新连接。。。");
                }

                try {
                    Thread.sleep(2000L);
                } catch (InterruptedException localInterruptedException) {
                    localInterruptedException.printStackTrace();
                }

            }
        }
    }
}
