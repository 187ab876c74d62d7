package io.dcloud.H5E9B6619.activity;
import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.dascom.print.SmartPrint;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import io.dcloud.H5E9B6619.Bean.Login;
import io.dcloud.H5E9B6619.Bean.PGoodsItem;
import io.dcloud.H5E9B6619.Bean.PrintAllocation;
import io.dcloud.H5E9B6619.Bean.PrintBarBean;
import io.dcloud.H5E9B6619.Bean.PrintRecord;
import io.dcloud.H5E9B6619.Bean.PrinterBean;
import io.dcloud.H5E9B6619.Bean.ShopBean;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.adapter.MainAcShopAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivity;
import io.dcloud.H5E9B6619.mvp.mainac.Contract.MainAcContract;
import io.dcloud.H5E9B6619.mvp.mainac.Presenter.MainAcPresenter;
import io.dcloud.H5E9B6619.smallxprinterUtils.DeviceReceiver;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.MListview;
import io.dcloud.H5E9B6619.view.SlideRecyclerView;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.bakumon.library.view.BulletinView;

import net.posprinter.posprinterface.IMyBinder;

import zpSDK.zpSDK.zpBluetoothPrinter;

public class MainAc extends BaseActivity<MainAcPresenter> implements MainAcContract.MainAcView, OnBannerListener {

    // Forwards the printer disconnect broadcast to the small Xprinter handler
    private class SmallXprinterReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // DISCONNECT is a public static non-final field, so the action matched is whatever it
            // holds when the broadcast arrives.
            if (intent.getAction().equals(DISCONNECT)) {
                Message message = new Message();
                message.what = 4;
                // handleMessage is called directly rather than sent, so it runs synchronously on
                // the receiver's thread and is not queued behind other messages.
                smallXprinterhandler.handleMessage(message);
            }
        }
    }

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

    MainAcShopAdapter mainShopListRecyAdapter;
    private int shopSid = -1;
    private int clickShopPostion;
    private ArrayList<String> listBannerStr = new ArrayList<>();
    private int mWidth = 0;
    private Login login;
    GuideView guideView, guideViewHelp;
    List<ShopBean.DataBean> dataBeans;
    private int removePostion;
    private long mExitTime;
    /**
     * This list is static, so it outlives this activity instance and is shared by every receiver
     * and handler that edits it.
     */
    public static List<String> allConnectDeviceName = new ArrayList<>();
    public static boolean ISCONNECT;
    public static String DISCONNECT = "com.posconsend.net.disconnetct";
    private static final int REQUEST_CODE = 4;
    BluetoothAdapter smallXprinterBluetoothAdapter;
    private DeviceReceiver myDevice;
    SmallXprinterReceiver netReciever;
    public String unConnectBles;
    public boolean isConnectAfterDisconnect = false;
    public BluetoothAdapter myBluetoothAdapter;
    public boolean isHasMac = false;
    public String MAC = "00:11:22:33:44:55";
    public static MainAc mainAc;
    public int printCode = 1;
    public int switchPrint = 0;
    public PrintRecord printRecord = new PrintRecord();
    public PrinterBean printerBean = new PrinterBean();
    public PrintAllocation printAllocation = new PrintAllocation();
    public List<PGoodsItem> pGoodsItems = new ArrayList<>();
    public List<PrintBarBean> barBeanList = new ArrayList<>();
    private ArrayList<String> ds_deviceList_bonded = new ArrayList<String>();

    private SmartPrint mSmartPrint = null;
    private BluetoothAdapter DSmBtAdapter;


    private int BlueTooth = 1;

    public static final String DEVICE_NAME = "device_name";


    private String mConnectedDeviceName = null;
    ArrayList<String> DsBuletoothList = new ArrayList<String>();
    String btAddress = "";
    // 网口server端是否已经连接，默认为false
    private boolean btopenflag = false;

    // 蓝牙连接结果编码
    public static final int STATE_NONE = 0;       // we're doing nothing
    public static final int STATE_LISTEN = 1;     // now listening for incoming connections
    public static final int STATE_CONNECTING = 2; // now initiating an outgoing connection
    public static final int STATE_CONNECTED = 3;  // now connected to a remote device




    boolean whenDestroy = false;
    public Timer time = null;
    private reConnectPrinter connectPrinter;
    public Timer timeDialog = null;
    public TimerTask timerTask = null;
    public TimerTask timerTaskDialog = null;
    public static final int MESSAGE_STATE_CHANGE = 1;
    /**
     * The MESSAGE_* constants are msg.what codes for dsmHandler. The STATE_* constants are its
     * msg.arg1 values.
     */
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;
    public static IMyBinder binder;
    private BluetoothAdapter mBluetoothAdapter;
    private ArrayList<String> deviceList_bonded = new ArrayList<>();
    private ArrayList<String> deviceList_found = new ArrayList<>();
    private ListView lv_usb;
    private ListView lv1;
    private ListView lv2;
    public boolean isQrcode = true;
    public List<Bitmap> bitmapList = new ArrayList<>();
    public List<List<Bitmap>> bitmapListItems = new ArrayList<>();
    private Bitmap bitmapBarCode = null;
    private String bottomDetail = "示例ERP 400-000-0000";




    ServiceConnection conn = new ServiceConnection() {
        //if the connection is approved run this
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // binder is static and shared by all instances. setBluetooth runs only after the
            // service has handed the binder over.
            binder = (IMyBinder) service;
            Log.e("binder", "connected");
            setBluetooth();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("disbinder", "disconnected");
        }
    };

    ArrayList<String> per = new ArrayList<>();
    private String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH,};
    @SuppressLint({"SetTextI18n","HandlerLeak"})
    public Handler connHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Codes 2 and 3 both start XprinterConnect.
                case 2:
                    XprinterConnect();
                    break;
                case 3:
                    XprinterConnect();
                    break;
                case 1:
                    // initDsList runs only while the server link is down. btopenflag is set on
                    // STATE_CONNECTED and cleared when the device is lost.
                    if (!btopenflag) {
                        initDsList();
                    }
                    // time and timerTask stay null until a timer has been started. The catch
                    // absorbs that case so the message is still handled.
                    try {
                        time.cancel();
                        timerTask.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                //dissDialog
                case 5:
                    if (mPDialog.isShowing()) {
                        mPDialog.closeDialog();
                    }
                    // The same applies to the dialog timer: timeDialog and timerTaskDialog may be
                    // null here.
                    try {
                        timeDialog.cancel();
                        timerTaskDialog.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 6:
                    bitmapList = (List<Bitmap>) msg.obj;
                    CS4QRcodeTop(MAC,isQrcode);
                     // The bitmaps are split with Utils.partList and each sublist is printed with
                     // its index, between one top call and one bottom call. Every batch is
                     // followed by a 2 s sleep on the thread this Handler runs on, so 3 batches
                     // hold that thread for 6 s before the bottom part is sent.
                     bitmapListItems =Utils.partList(bitmapList,10);
                    Utils.mLogError("==-->bitmapListItems size "+bitmapListItems.size());
                    for (int i = 0; i <  bitmapListItems.size(); i++) {
                        List<Bitmap> bitmaps =  bitmapListItems.get(i);
                        Utils.mLogError("==-->bitmaps size "+bitmaps.size());
                        CS4QRcode(MAC,isQrcode,bitmaps,i);
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                     CS4QRcodeBottom(MAC,isQrcode);
                    break;
                case 7:
                    // This follows the same flow as case 6, but each batch goes to CS4BarCode.
                    // Keep the top, batch, sleep and bottom order in step with case 6.
                    bitmapList = (List<Bitmap>) msg.obj;
                    CS4QRcodeTop(MAC,isQrcode);
                    bitmapListItems =Utils.partList(bitmapList,10);
                    Utils.mLogError("==-->bitmapListItems size "+bitmapListItems.size());
                    for (int i = 0; i <  bitmapListItems.size(); i++) {
                        List<Bitmap> bitmaps =  bitmapListItems.get(i);
                        Utils.mLogError("==-->bitmaps size "+bitmaps.size());
                        CS4BarCode(MAC,isQrcode,bitmaps,i);
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    CS4QRcodeBottom(MAC,isQrcode);

                    break;
                case 8:
                    // bitmapList has to be set before smallXprinter runs, since it is only passed
                    // printerBean.
                    bitmapList = (List<Bitmap>) msg.obj;
                    smallXprinter(printerBean);
                    break;
                default:
                    break;
            }
        }
    };
    public zpBluetoothPrinter zpSDK = null;
    public Timer timerPop = null;
    public TimerTask timerTaskPop = null;

    private ArrayAdapter<String> adapter1,adapter2,adapter3;

    Handler smallXprinterhandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    // Tracks Bluetooth connection changes and reconnects to the saved printer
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
                    // Without BLUETOOTH_CONNECT the event is dropped before any state changes, so
                    // the list and the reconnect timer stay as they were.
                    if (ActivityCompat.checkSelfPermission(MainAc.this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    Utils.mLogError("==-->蓝牙设备:" + device.getName() + "已链接");
                    // The name is added first and then every other entry is removed, so the list
                    // ends up holding only this device's name. With ["A","B"] and "C" connecting
                    // it becomes ["C"], while a repeated connect of "C" leaves ["C","C"].
                    allConnectDeviceName.add(device.getName());
                    isConnectAfterDisconnect = true;
                    // A link is up, so the pending reconnect timer and its task are stopped.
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
                    isConnectAfterDisconnect = false;
                    Iterator<String> disconnectedIterator = allConnectDeviceName.iterator();
                    while (disconnectedIterator.hasNext()) {
                        // Every entry equal to this name is removed, so duplicates left by
                        // repeated connects are cleared together.
                        if (disconnectedIterator.next().equals(device.getName())) {
                            disconnectedIterator.remove();
                        }
                    }
                    String bleMac = sp.getString("bleMac", "");
                    if (!TextUtils.isEmpty(bleMac)) {
                        // saved as "name,mac"
                        String[] nameAndMac = bleMac.split(",");
                        // MAC is taken from the second comma-separated field with spaces removed,
                        // even when the names differ. A reconnect is scheduled only when the saved
                        // name matches the device that dropped.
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
                // When discovery finishes, the progress indicator is turned off and the title is
                // set back to the device selection text.
                setProgressBarIndeterminateVisibility(false);
                setTitle(R.string.select_bluetooth_device);
            }
            // This check runs after the discovery branch whatever its outcome, so ACL connect and
            // disconnect events raise a toast here.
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
                    if (name != null && !name.isEmpty()) {
                        String deviceName = name.trim();
                        String deviceAddress = address.trim();
                        // Only names containing "DS-" or "DL-" are kept. Devices with a null or
                        // empty name are skipped, and an address seen again is not added twice.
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

    @SuppressLint("HandlerLeak")
    private final Handler dsmHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_STATE_CHANGE:
                    switch (msg.arg1) {
                        case STATE_NONE:
                        case STATE_LISTEN:
                            Utils.mLogError("==-->没有连接..... ");
                            isConnectAfterDisconnect = false;
                            break;
                        case STATE_CONNECTING:
                            Utils.mLogError("==-->正在连接..... ");
                            isConnectAfterDisconnect = false;
                            // Every STATE_CONNECTING report starts a new reConnectPrinter thread.
                            new reConnectPrinter().start();
                            break;
                        case STATE_CONNECTED:
                            Utils.mLogError("==-->已连接 :server");
                            isConnectAfterDisconnect = true;
                            btopenflag = true;
                            // The connected address is recorded, and the shared list is collapsed
                            // to "DS_1900" the same way the ACL receiver collapses it to the
                            // device name.
                            btAddress = mSmartPrint.DSGetBTAddress();
                            allConnectDeviceName.add("DS_1900");
                            Iterator<String> connectedIterator = allConnectDeviceName.iterator();
                            while (connectedIterator.hasNext()) {
                                if (!connectedIterator.next().equals("DS_1900")) {
                                    connectedIterator.remove();
                                }
                            }
                            break;
                        // Here 4 is a value of msg.arg1 inside MESSAGE_STATE_CHANGE, not the what
                        // code MESSAGE_DEVICE_NAME, so the two never collide. It marks a lost
                        // link: "DS_1900" is dropped from the shared list, btopenflag is cleared
                        // and another reconnect thread is started.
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
                case 6:
                    // Message 6 carries its text under the "local" data key, while 1111 carries it
                    // as msg.obj.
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

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Message 0 disconnects zpSDK and then closes the progress dialog. A failure while
                // closing is caught, so the disconnect still stands.
                zpSDK.disconnect();
                try {
                    mPDialog.closeDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
}
