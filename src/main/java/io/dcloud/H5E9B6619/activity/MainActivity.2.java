package io.dcloud.H5E9B6619.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import androidx.core.app.NotificationManagerCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import cn.jpush.android.api.JPushInterface;
import com.dascom.print.SmartPrint;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import io.dcloud.H5E9B6619.Bean.CaiGouTem;
import io.dcloud.H5E9B6619.Bean.Login;
import io.dcloud.H5E9B6619.Bean.PrintAllocation;
import io.dcloud.H5E9B6619.Bean.PrinterBean;
import io.dcloud.H5E9B6619.Bean.SellTem;
import io.dcloud.H5E9B6619.Bean.ShopBean;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.YingMei.PrinterManager;
import io.dcloud.H5E9B6619.adapter.DrawShopListAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.fragment.FragmentMain;
import io.dcloud.H5E9B6619.jiaboUtils.ThreadPool;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.Global;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.MDialog;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import zpSDK.zpSDK.zpBluetoothPrinter;

public class MainActivity extends BaseActivityUnMvpActivity {

    public static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Static handles set in onCreate so other classes can reach this activity and its drawer.
     */
    public static MainActivity activity;
    public static DrawerLayout drawerLayout;
    private int id = 0;
    private int printcount = 0;

    private boolean continuityprint = false;//连续打印模式，默认是false

    public PrinterBean printerBean = null;//连续打印的打印设置
    public PrintAllocation printAllocation = null;//连续打印的工单

    /**
     * Shared by all printer callbacks; connect handlers reduce it to the newly connected name.
     */
    public static List<String> allConnectDeviceName = new ArrayList<>();

    public static String orderNo = "";

    private String mConnectedDeviceName = null;
    private SmartPrint mSmartPrint = null;
    String btAddress = "";
    private boolean btopenflag = false;
    ArrayList<String> DsBuletoothList = new ArrayList<>();
    public String MAC = "34:81:F4:4A:19:19";
    public boolean isConnectAfterDisconnect = false;
    private ThreadPool threadPool;

    private IWXAPI api;
    public Login login;
    private Bitmap bitmap;
    private Bitmap bmpWeixin;
    private String shareImg;
    private int type = 0;
    private int clickShopPostion;
    private int counts;
    DrawShopListAdapter drawShopListAdapter;
    public boolean isZongCang;
    private LayoutInflater mInflater;
    List<ShopBean.DataBean> shopList;
    @BindView(R.id.shopListView)
    ListView shopListView;
    public zpBluetoothPrinter zpSDK = null;
    public Timer time = null;
    public TimerTask timerTask = null;
    FragmentManager manager;
    private FragmentMain fragmentMain = new FragmentMain();
    public PrinterManager printerManager = null;
    private CaiGouTem caiGouTem = null;//采购打印模板
    private boolean isCaiGou = false;
    private SellTem sellTem = null;//销售打印模板
    private boolean isSell = false;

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
                // device lost. Both 2 and 4 start a reconnect thread.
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
                            new reConnectPrinter().start();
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
                            new reConnectPrinter().start();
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
}
