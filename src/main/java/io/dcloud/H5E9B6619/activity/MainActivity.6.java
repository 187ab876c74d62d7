package io.dcloud.H5E9B6619.activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.dascom.print.SmartPrint;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.tools.command.EscCommand;
import com.tools.command.LabelCommand;
import io.dcloud.H5E9B6619.Bean.PrintAllocation;
import io.dcloud.H5E9B6619.Bean.PrintRecord;
import io.dcloud.H5E9B6619.Bean.PrinterBean;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.YingMei.PrinterManager;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.fragment.FragmentMain;
import io.dcloud.H5E9B6619.fragment.FragmentMy;
import io.dcloud.H5E9B6619.fragment.FragmentStatistics;
import io.dcloud.H5E9B6619.fragment.FragmentStock;
import io.dcloud.H5E9B6619.jiaboUtils.PrinterCommand;
import io.dcloud.H5E9B6619.jiaboUtils.ThreadFactoryBuilder;
import io.dcloud.H5E9B6619.jiaboUtils.ThreadPool;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.utils.ZxingLite;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.UiExecute;

import org.greenrobot.eventbus.EventBus;

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * Hosts the four bottom tabs and the side drawer, and owns the Bluetooth and network printer
 * connections, all of which are released in onDestroy.
 */
public class MainActivity extends BaseActivityUnMvpActivity {
    //首页
    @BindView(R.id.imgMain)
    ImageView imgMain;
    //库存
    @BindView(R.id.imgStock)
    ImageView imgStock;
    //统计
    @BindView(R.id.imgStatistics)
    ImageView imgStatistics;
    //我的
    @BindView(R.id.imgMy)
    ImageView imgMy;
    /**
     * Index into DeviceConnFactoryManager.getDeviceConnFactoryManagers(). This class never changes
     * it from 0.
     */
    private int id = 0;
    // 监听退出触发的变量
    private long mExitTime;
    /** 记录打印次数*/
    private int printcount = 0;
    /** 是否连续打印*/
    private boolean continuityprint = false;
    public static DrawerLayout drawerLayout;
    public static String Token;
    public static String Cid;
    /**
     * This flag is static and shared across instances; onDestroy reads it to decide whether to
     * disconnect.
     */
    public static boolean ISCONNECT = false;
    public PrinterBean printerBean = null;
    public PrintAllocation printAllocation = null;
    public PrintRecord printRecord = null;
    //蓝牙
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothAdapter JIA_BO_mBluetoothAdapter = null;
    private SmartPrint mSmartPrint = null;
    boolean whenDestroy = false;
    private boolean btopenflag = false;
    //蓝牙连接MAC
    public String MAC = "34:81:F4:4A:19:19";
    /**
     * Selects the TSC job: 0 prints printerBean, 1 runs the adjustment, 2 prints printRecord. Any
     * other value prints nothing.
     */
    public int switchPrint = 0;
    public boolean isConnectAfterDisconnect = false;
    public static AgentWeb mAgentWeb;
    public zpBluetoothPrinter zpSDK = null;
    public Timer time = null;
    public Timer timeDialog = null;
    public TimerTask timerTask = null;
    public TimerTask timerTaskDialog = null;
    private Bitmap bitmapQrcode = null;
    private String isType;
    /**
     * Starts as an empty Fragment so the first switch has something to hide. It is replaced by the
     * first target.
     */
    private Fragment currentFragment = new Fragment();
    private FragmentMain fragmentMain = new FragmentMain();
    private FragmentStock fragmentStock = new FragmentStock();
    private FragmentStatistics fragmentStatistics = new FragmentStatistics();
    private FragmentMy fragmentMy = new FragmentMy();
    public static IMyBinder binder;
    SmallXprinterReceiver netReciever;
    public PrinterManager printerManager = null;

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
    private ThreadPool threadPool;
    private int counts;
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
}
