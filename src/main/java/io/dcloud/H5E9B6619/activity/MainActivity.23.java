package io.dcloud.H5E9B6619.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;
import io.dcloud.H5E9B6619.Bean.PGoodsItem;
import io.dcloud.H5E9B6619.Bean.PrintAllocation;
import io.dcloud.H5E9B6619.Bean.PrintRecord;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.jiaboUtils.SubByteString;
import io.dcloud.H5E9B6619.utils.Utils;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.UiExecute;

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * Hosts the Bluetooth printing for two printer types: a binder-driven connection for the 460b, and
 * zpSDK page drawing for the CS4 with 870-dot-wide pages (768 for code pages).
 */
public class MainActivity extends BaseActivityUnMvpActivity {

    public BluetoothAdapter myBluetoothAdapter;

    public PrintAllocation printAllocation = null;
    public boolean isHasMac = false;
    /**
     * ListBluetoothDevice compares paired addresses against this exact string, so case and colons
     * must match what getAddress returns.
     */
    public String MAC = "34:81:F4:4A:19:19";
    public zpBluetoothPrinter zpSDK = null;

    /**
     * Static, so the binder and connection flag are shared by every instance of this activity.
     */
    public static IMyBinder binder;

    public static boolean ISCONNECT;

    public boolean isConnectAfterDisconnect = false;

    public Timer time = null;
    public TimerTask timerTask = null;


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

        for (int i = 0; i < printAllocation.pGoodsItems.size(); i++) {
            PGoodsItem item = printAllocation.pGoodsItems.get(i);
            // A name longer than 26 units by SubByteString is split. The first piece shares its
            // row with size, colour and quantity; each further piece gets its own row. Three
            // pieces plus the separator take 4 × 30 = 120 dots.
            String[] d = SubByteString.getSubedStrings(item.goodsName, 26);
            if (d.length > 1) {
                for (int j = 0; j < d.length; j++) {
                    if (j == 0) {
                        zpSDK.drawText(10, yheight += 30, d[j], 2, 0, 0, false, false);
                        zpSDK.drawText(410, yheight, item.goodsSize, 2, 0, 0, false, false);
                        zpSDK.drawText(510, yheight, item.goodsColor + "", 2, 0, 0, false, false);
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

    // 打印结束后断开打印机并关闭进度框
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                zpSDK.disconnect();
                try {
                    mPDialog.closeDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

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

    private Bitmap bitmapBarCode = null;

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

}
