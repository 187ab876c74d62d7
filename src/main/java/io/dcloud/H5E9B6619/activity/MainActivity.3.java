package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.usb.UsbManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import cn.bertsir.zbar.QrConfig;
import com.dascom.print.SmartPrint;
import com.google.gson.JsonSyntaxException;
import com.dorvinix.printerlib.VAR;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import io.dcloud.H5E9B6619.Bean.Login;
import io.dcloud.H5E9B6619.Bean.PushInform;
import io.dcloud.H5E9B6619.Bean.ShopBean;
import io.dcloud.H5E9B6619.Bean.UnConnectBle;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.YingMei.Event;
import io.dcloud.H5E9B6619.YingMei.PrinterManager;
import io.dcloud.H5E9B6619.adapter.DrawShopListAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.fragment.FragmentMain;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.Global;
import io.dcloud.H5E9B6619.utils.SoftKeyBoardListener;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.MDialog;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import net.posprinter.service.PosprinterService;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zpSDK.zpSDK.zpBluetoothPrinter;

public class MainActivity extends BaseActivityUnMvpActivity {

    public static MainActivity activity;
    public static DrawerLayout drawerLayout;
    public static List<String> allConnectDeviceName;

    @BindView(R.id.shopListView)
    ListView shopListView;
    private String isType;
    private BluetoothAdapter mBluetoothAdapter;

    /**
     * Chooses the branch in getMacConnect and TimerConnect; the default 1 starts the DS path.
     */
    public int printCode = 1;   //打印类型 0 嘉博 1 DS
    /**
     * Once true, the pending TimerConnect run stops instead of retrying.
     */
    public boolean isConnectAfterDisconnect = false; //打印机是否断开后重连
    List<ShopBean.DataBean> shopList;


    public boolean isZongCang;
    public Login login;

    public int maxSelectNum = 8;
    public List<LocalMedia> selectList = new ArrayList<>();
    private int themeId = R.style.picture_default_style;
    private int chooseMode = PictureMimeType.ofImage();
    private int aspect_ratio_x;
    private int aspect_ratio_y;


    private BluetoothAdapter DSmBtAdapter;
    public zpBluetoothPrinter zpSDK = null;
    public Timer time = null;
    public TimerTask timerTask = null;
    /**
     * The address matched against bonded devices on the DS path and connected to directly on the
     * 映美 path.
     */
    public String MAC = "34:81:F4:4A:19:19";
    private List<String> unConnnectBles = new ArrayList<>();

    private SmartPrint mSmartPrint = null;
    private reConnectPrinter connectPrinter;
    String btAddress = "";
    private ArrayList<String> ds_deviceList_bonded = new ArrayList<>();


    private int  BlueTooth = 1;

    public String unConnectBles;

    private int clickShopPostion;
    public String printproductids;

    private Bitmap bitmapQrcode = null, bitmapBarCode = null;
    public List<Bitmap> bitmapList = new ArrayList<>();
    public List<List<Bitmap>> bitmapListItems = new ArrayList<>();



    QrConfig qrConfig = null;
    DrawShopListAdapter drawShopListAdapter;
    private FragmentMain fragmentMain = new FragmentMain();
    public PrinterManager printerManager = null;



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
     * instead. Each call creates a new Timer and overwrites time and timerTask.
     */
    private void TimerConnect() {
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

    ArrayList<String> per = new ArrayList<String>();
    private String[] permissions = {};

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

}
