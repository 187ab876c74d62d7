package io.dcloud.H5E9B6619.activity;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import com.dascom.print.SmartPrint;
import com.youth.banner.listener.OnBannerListener;
import io.dcloud.H5E9B6619.Bean.PrintBarBean;
import io.dcloud.H5E9B6619.Bean.PrintRecord;
import io.dcloud.H5E9B6619.Bean.PrinterBean;
import io.dcloud.H5E9B6619.base.impl.BaseActivity;
import io.dcloud.H5E9B6619.mvp.mainac.Contract.MainAcContract;
import io.dcloud.H5E9B6619.mvp.mainac.Presenter.MainAcPresenter;
import io.dcloud.H5E9B6619.smallxprinterUtils.DeviceReceiver;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.UiExecute;
import net.posprinter.service.PosprinterService;
import net.posprinter.utils.DataForSendToPrinterTSC;

import zpSDK.zpSDK.zpBluetoothPrinter;

public class MainAc extends BaseActivity<MainAcPresenter> implements MainAcContract.MainAcView, OnBannerListener {

    /**
     * Becomes true once a link succeeds. While it is true, a pending timer run cancels itself
     * instead of asking connHandler to connect again.
     */
    public boolean isConnectAfterDisconnect = false;
    /**
     * Static, so every MainAc instance shares this connection state.
     */
    public static boolean ISCONNECT;

    public static List<String> allConnectDeviceName = new ArrayList<>();
    //    1324D-7040B0：TSC  DS-1900：DS Printer001：CS4 Xprinter-460b
    public String MAC = "34:81:F4:4A:19:19";//默认MAC
    /**
     * Printer family: 0 TSC, 1 DS, 2 CS4, 3 XP-460B, 4 zp. A stored name that matches no family
     * leaves the previous value in place.
     */
    public int printCode = 1;//默认打印Code '1'
    String btAddress = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 1000 matters only for request 1001, where the list is reloaded with "N";
        // resultCode 1049 shows the guide whatever the request code was.
        if (resultCode == 1000) {
            if (requestCode == 1001) {
                mPDialog.showDialog();
                mPresenter.requestList(mContext, Utils.getCid(mContext), "N");
            }
        } else if (resultCode == 1049) {
            setGuide();
        }
    }

    //获取连接打印机的方式
    public void getMacNameConnect() {
        allConnectDeviceName.clear();
        isConnectAfterDisconnect = false;
        Utils.mLogError("==-->执行连接");
       /**
        * TAG：设备连接
        */
        String price = sp.getString("bleMac", "");
        if (!TextUtils.isEmpty(price)) {
            // "bleMac" holds "name,address". Spaces are stripped from the address so it can be
            // compared exactly with BluetoothDevice.getAddress().
            String[] split = price.split(",");
            MAC = split[1].replaceAll(" ", "");
            // TSC and DS must match the name exactly; the other families only need the name to
            // contain the key.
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
        // Case 0 sets nothing up here; the timer below still runs for it.
        switch (printCode) {

            case 0:

                break;
            case 1:

                // initDs must run before initDsList, because initDsList reads mBluetoothAdapter
                // and uses mSmartPrint, and initDs sets both.
                initDs();
                initDsList();

                break;
            case 2:
                Utils.mLogError("==-->Printer001   conn  0");
                // Binding is asynchronous, so the binder is not usable yet; TimerConnect gives it
                // 2 seconds before the connect message is sent.
                bindService(new Intent(MainAc.this, PosprinterService.class), conn, BIND_AUTO_CREATE);
                break;
            case 3:

                bindService(new Intent(MainAc.this, PosprinterService.class), conn, BIND_AUTO_CREATE);//460b

                break;
            case 4:
                zpSDK = new zpBluetoothPrinter(this);
                break;
        }
        // Runs for every printCode, including case 0.
        TimerConnect();
    }

    /**
     * TAG：连接DS的list  搜索
     */
    private BluetoothAdapter mBluetoothAdapter;
    private ArrayList<String> ds_deviceList_bonded = new ArrayList<>();          //listview items
    private DeviceReceiver myDevice;
    private ArrayAdapter<String> adapter1;
    private ArrayAdapter<String> adapter2;
    private ListView lv2;

    private void initDsList() {
        if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
            mSmartPrint.DSOpenBT(this);
        }
        DSmBtAdapter = BluetoothAdapter.getDefaultAdapter();
        // Without BLUETOOTH_CONNECT this returns quietly and no DS link is attempted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Set<BluetoothDevice> pairedDevices = DSmBtAdapter.getBondedDevices();
        if (pairedDevices.size() > 0) {
            for (Iterator<BluetoothDevice> iterator = pairedDevices.iterator(); iterator.hasNext(); ) {
                BluetoothDevice btd = iterator.next();
                ds_deviceList_bonded.add(btd.getName() + "\n" + btd.getAddress());
                Utils.mLogError("==-->btd.getAddress() " + btd.getAddress() + " btd.getName() " + btd.getName());
                // Exact string comparison, so MAC must use the same case and colon format as
                // getAddress(). The loop stops at the first match.
                if (MAC.equals(btd.getAddress())) {
                    Utils.mLogError("==-->btd.getAddress() " + btd.getAddress());
                    btAddress = btd.getAddress();
                    mSmartPrint.DSLinkBT(btd.getAddress());
                    break;
                }
            }
        }
    }

    //未连接时 定时发送连接消息
    public Timer time = null;
    public TimerTask timerTask = null;

    /**
     * Schedules one run 2000 ms from now, with no repeat. Further attempts happen only when an
     * onfailed callback calls TimerConnect again, and each call creates a new Timer.
     */
    private void TimerConnect() {
        time = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // When connected, the run cancels both the timer and the task instead of sending a
                // message.
                if (!isConnectAfterDisconnect) {
                    switch (printCode) {
                        case 0:                     //tsc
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


    /**
     * On the enable path this returns without asking when BLUETOOTH_CONNECT is missing. Otherwise
     * the enable request uses request code 1.
     */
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
        // Without BLUETOOTH_SCAN this returns quietly, so no receivers are registered and no
        // connect attempt is made.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (!smallXprinterBluetoothAdapter.isDiscovering()) {
            smallXprinterBluetoothAdapter.startDiscovery();
        }
        adapter1 = new ArrayAdapter<>(MainAc.this, android.R.layout.simple_list_item_1, deviceList_bonded);
        adapter2 = new ArrayAdapter<>(MainAc.this, android.R.layout.simple_list_item_1, deviceList_found);
        //用这个自定义的Receiver来接收我们注册的广播,这个时候的Receiver还没被注册过
        myDevice = new DeviceReceiver(deviceList_found, adapter2, lv2);
        IntentFilter filterStart = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        IntentFilter filterEnd = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        //注册
        registerReceiver(myDevice, filterStart);
        registerReceiver(myDevice, filterEnd);
        // Registered with priority 1000 so it sees A2DP, adapter and ACL state changes.
        registerReceiver(mReceiver460b, makeFilters());
        findAvalibleDevice();
    }

    private void findAvalibleDevice() {
        ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT);
        Set<BluetoothDevice> pairedDevices = smallXprinterBluetoothAdapter.getBondedDevices();
        // The bonded list is rebuilt from scratch. When nothing is paired, a single placeholder
        // line is shown instead.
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
            deviceList_bonded.add("No can be matched to use bluetooth");
            adapter1.notifyDataSetChanged();
        }

        // The connect attempt runs after the lists are filled, whatever was found.
        XprinterConnect();
    }

    /**
     * cs4 xp-460b连接
     */

    private void XprinterConnect() {
        if (printCode == 2) {
            Utils.mLogError("==-->Printer001   conn  2");
            connetBle();
        } else if (printCode == 3) {//xp460
            xp460b_ble();

        }
    }

    public void xp460b_ble() {

        // Connects to MAC, which comes from getMacNameConnect or the default. On failure a new
        // one-shot timer is started.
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
        // Connects only when MAC is not empty.
        if (!MAC.equals(null) && !MAC.equals("")) {
            Utils.mLogError("==-->Printer001   conn  3");
            Utils.mLogError("==-->binder==null " + (binder == null));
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
                    // After a successful link the buffer is read. The message is then handed to
                    // handleMessage directly, on the callback's thread, not posted to the
                    // handler's queue.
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

    /**
     * Passes every message to the base class and adds nothing of its own.
     */
    Handler smallXprinterhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    //===============================ds===================================
    private BluetoothAdapter DSmBtAdapter;
    private SmartPrint mSmartPrint = null;

    private int BlueTooth = 1;

    private void initDs() {
        if (mSmartPrint == null) {
            // The SmartPrint and reConnectPrinter instances are created together, once, on the
            // first call.
            mSmartPrint = new SmartPrint((Activity) mContext, dsmHandler, BlueTooth);
            connectPrinter = new reConnectPrinter();
        }
        if (mBluetoothAdapter == null) mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();  // Initializes Bluetooth adapter.
        // With no Bluetooth adapter on the device, the activity is closed.
        if (mBluetoothAdapter == null) { // Ensures Bluetooth is available on the device
            finish();
            return;
        }
        IntentFilter filterStart = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        this.registerReceiver(DSmReceiver, filterStart);
        IntentFilter filterEnd = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        this.registerReceiver(DSmReceiver, filterEnd);
    }

    //===============================cs=====================================
    public zpBluetoothPrinter zpSDK = null;


    public void CS4QRcodeTop(String addr, boolean isprint) {
        if (!zpSDK.connect(addr)) {
            Toast.makeText(this, "连接失败", 1).show();
        }
    }

    public void CS4QRcode(String addr, boolean isprint, List<Bitmap> bitmapList, int bmpSize) {
        int allHeight = Utils.CS4QrHeight(bitmapList);
        // The page is 768 dots wide; its height comes from Utils.CS4QrHeight for the same bitmaps.
        zpSDK.pageSetup(768, allHeight);

        // Each image is drawn at x 305. The first is at y 50 and each next one 200 lower: 50, 250,
        // 450 for three images.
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


    public void CS4QRcodeBottom(String addr, boolean isprint) {

        try {
            // Blocks the calling thread for one second before the delayed disconnect is scheduled.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The Handler is bound to the calling thread's Looper, so this method must be called on a
        // Looper thread. The run happens on that thread, and runOnUiThread moves the dialog close
        // onto the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                zpSDK.disconnect();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPDialog.closeDialog();
                    }
                });
            }
        }, 10000);//延迟10秒执行该线程的run方法

    }


    //===============================条码条码=====================================
    private Bitmap bitmapBarCode = null;

    public void CS4BarCode(String addr, boolean isprint, List<Bitmap> bitmapList, int bmpSize) {

        int allHeight = Utils.CS4QrHeight(bitmapList);
        zpSDK.pageSetup(768, allHeight);

        // Every row draws the bitmapBarCode field; bitmapList only sets the row count and the page
        // height. Each row advances y by 110: for two rows the graphics are at 50 and 160 and the
        // labels at 105 and 215.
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

        // One more copy of the graphic goes at the top of the page, and a last label goes 55 below
        // the final row (270 for two rows).
        zpSDK.drawGraphic(255, 0, 0, 0, bitmapBarCode);

        zpSDK.drawText(xSize, currentHeight + 55, "制单员：", 2, 0, 0, false, false);
        zpSDK.print(0, 0);
    }

    private reConnectPrinter connectPrinter;

    //460b＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝

    public static IMyBinder binder;


    /**
     * 小印
     */
    public void smallXprinter(PrinterBean bean) {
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
                        List<byte[]> list = null;
                        // 0 prints bean, 1 prints the adjustment, 2 prints printRecord. Any other
                        // value returns a null list.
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
        List<byte[]> list = new ArrayList<>();
        DataForSendToPrinterTSC.setCharsetName("gbk");
        // "barWidthAndHeight" holds "width,height" in millimetres, set in the settings. When it is
        // unset, a toast is shown and null is returned.
        String widthAndHeight = sp.getString("barWidthAndHeight", "");
        if (!TextUtils.isEmpty(widthAndHeight)) {
            String[] split = widthAndHeight.split(",");
            double width = Double.parseDouble(split[0]);
            list.add(DataForSendToPrinterTSC.sizeBymm(width, Double.parseDouble(split[1])));
            // 2 mm gap between labels, 0 offset.
            list.add(DataForSendToPrinterTSC.gapBymm(2.0, 0.0));
            list.add(DataForSendToPrinterTSC.cls());
            list.add(DataForSendToPrinterTSC.direction(0));
            list.add(DataForSendToPrinterTSC.text(10, 8, "TSS24.BF2", 0, 1, 1, "" + bean.goodname));
            list.add(DataForSendToPrinterTSC.text(10, 38, "TSS24.BF2", 0, 1, 1, bean.color + "_" + bean.size));
            //相对50毫米宽的横向偏移（点）
            double offset = (50.0 - width) * 4.0;
            list.add(DataForSendToPrinterTSC.barCode((int) (50.0 - offset), 75, "128", 100, 0, 0, 2, 2, bean.barcode));
            list.add(DataForSendToPrinterTSC.text((int) (100.0 - offset), 180, "2", 0, 1, 1, bean.barcode));
            // Right-aligns the price, taking width × 8 as the label width in dots. Width 40 with
            // lprice "25" gives 320 − (2 × 13 + 160) = 134.
            list.add(DataForSendToPrinterTSC.text((int) (width * 8.0
                    - (String.valueOf(bean.lprice).length() * 13 + 160)), 210, "TSS24.BF2", 0, 1, 1,
                    "零售价：" + bean.lprice + "元"));
            // Prints one copy of the label.
            list.add(DataForSendToPrinterTSC.print(1));
            return list;
        }
        Utils.mLogError("==-->尚未选择标签size");
        ToastUtil.showToastShortBottom(mContext, "尚未选择标签,青岛设置中选择标签宽高");
        return null;
    }


    BluetoothAdapter smallXprinterBluetoothAdapter;
    public int switchPrint = 0;//打印机 动作
    public PrintRecord printRecord = new PrintRecord();


    private ArrayList<String> deviceList_bonded = new ArrayList<>();
    private ArrayList<String> deviceList_found = new ArrayList<>();

}
