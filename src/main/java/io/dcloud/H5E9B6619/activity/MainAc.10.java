package io.dcloud.H5E9B6619.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import com.dascom.print.SmartPrint;
import com.youth.banner.listener.OnBannerListener;
import io.dcloud.H5E9B6619.Bean.PGoodsItem;
import io.dcloud.H5E9B6619.Bean.PrintAllocation;
import io.dcloud.H5E9B6619.Bean.PrintRecord;
import io.dcloud.H5E9B6619.base.impl.BaseActivity;
import io.dcloud.H5E9B6619.jiaboUtils.SubByteString;
import io.dcloud.H5E9B6619.mvp.mainac.Contract.MainAcContract;
import io.dcloud.H5E9B6619.mvp.mainac.Presenter.MainAcPresenter;
import io.dcloud.H5E9B6619.utils.Utils;
import java.util.List;
import java.util.Set;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.UiExecute;

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * Activity that lays out and prints receipts on a Bluetooth printer through zpSDK, and tears down
 * the other printer connections it holds. zpSDK starts null and must be assigned before any CS4
 * print method runs.
 */
public class MainAc extends BaseActivity<MainAcPresenter> implements MainAcContract.MainAcView, OnBannerListener {

    public BluetoothAdapter myBluetoothAdapter;
    public boolean isConnectAfterDisconnect = false;
    public boolean isHasMac = false;
    public String MAC = "34:81:F4:4A:19:19";
    public PrintAllocation printAllocation = new PrintAllocation();
    public zpBluetoothPrinter zpSDK = null;

    /**
     * Prints the goods section. It does not connect, so zpSDK must already be connected. The page
     * height comes from comp, and every row, name line and separator takes 30 dots.
     */
    public void CS4PrintAdjustmentMiddle(String toString, List<PGoodsItem> comp) {
        Utils.mLogError("==-->cs4 调用打印 middle");
        int mWidthD = 870;
        int mHeightD = Utils.CS4GetHeightAdjustmentMiddleDetail(comp);
        zpSDK.pageSetup(mWidthD,mHeightD);
        // Two single-line items give a separator at 0, item one at 30, a separator at 60, item two
        // at 90 and a separator at 120, leaving lp at 150.
        int lp = 0;
        zpSDK.drawText(10,lp,"- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -",2,0,0,false,false); //默认间隔短横线
        lp+=30;
        for (int i = 0; i < printAllocation.pGoodsItems.size(); i++) {
            PGoodsItem pGoodsItem = printAllocation.pGoodsItems.get(i);
            String[] substrings = SubByteString.getSubedStrings(pGoodsItem.goodsName, 26);
            // If the splitter returns no pieces, such as for an empty name, the whole name is used
            // so the item still prints one row.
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
                       zpSDK.drawText(510, lp, pGoodsItem.goodsSize + "", 2, 0, 0, false,false);
                       zpSDK.drawText(710, lp, pGoodsItem.goodsQuantity + "", 2, 0, 0, false,false);
                       lp+=30;

                    } else {
                     // Continuation lines carry only the next piece of the name, so colour, size
                     // and quantity appear once, on the first line.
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
        // This only sends the page. The connection stays open for the bottom section, which
        // schedules the disconnect.
        zpSDK.print(0,0);
    }

    /**
     * Prints the totals and shop footer at fixed rows 30 to 210. An optional extra line goes 40
     * dots lower, then three blank rows follow.
     */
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

        // Without addTel the blanks fall at 240, 270 and 300. With it the extra line is at 250 and
        // the blanks at 280, 310 and 340.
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

        // Message 0 makes the handler disconnect and close the dialog one second after print
        // returns.
        handler.sendEmptyMessageDelayed(0,1000);

    }


    /**
     * Connects to the address in toString and prints a whole settlement slip. On a failed connect
     * it shows a toast and returns without printing.
     */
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
            // With a title the header block ends at 110, so the first detail row lands at 160.
            // Without one it lands at 50.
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
        // The payment label depends on the title: customer settlement slips read as money
        // received, and all others as money paid.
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
        // These blank rows exist only to feed extra paper after the address.
        zpSDK.drawText(10,lp+30," ",2,0,0,false,false);//确保走纸长度
        zpSDK.print(0,0);

        handler.sendEmptyMessageDelayed(0,1000);
    }

    /**
     * Handles the delayed close-out after printing. The disconnect runs first, so a failure while
     * closing the dialog is logged and does not keep the printer connected.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0){
                zpSDK.disconnect();
                try {
                    mPDialog.closeDialog();

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    };



    /**
     * Returns false when there is no adapter, when Bluetooth is off and the connect permission is
     * missing, or when nothing is paired. Otherwise it returns true whether or not MAC is paired.
     * isHasMac is only ever set to true here.
     */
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
            // The enable request is started without waiting for its result, and the bonded devices
            // are read right away.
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


    public static boolean ISCONNECT = false;
    public static IMyBinder binder;
    private BluetoothAdapter mBluetoothAdapter;

    SmallXprinterReceiver netReciever;

    private SmartPrint mSmartPrint = null;
    private boolean btopenflag = false;

    boolean whenDestroy = false;

    /**
     * Teardown. Each step has its own try block so one failure does not stop the steps after it.
     */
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
                if (ActivityCompat.checkSelfPermission(MainAc.this,Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                    // Without the scan permission the method returns here, and the binder,
                    // receiver and zpSDK steps below do not run.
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

            // If an unregister throws, the lines after it in this block are skipped, including
            // clearing binder and unbinding conn.
            this.unregisterReceiver(netReciever);
            this.unregisterReceiver(mReceiver460b);

            // binder is static, so clearing it affects every instance of this activity.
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
}
