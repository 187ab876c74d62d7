package io.dcloud.H5E9B6619.activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import com.dascom.print.PicPrint;
import com.dascom.print.SmartPrint;
import com.king.zxing.util.CodeUtils;
import io.dcloud.H5E9B6619.Bean.GoodItemNameAndCode;
import io.dcloud.H5E9B6619.Bean.GoodsItem;
import io.dcloud.H5E9B6619.Bean.PrinterBean;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.jiaboUtils.SubByteString;
import io.dcloud.H5E9B6619.smallxprinterUtils.DeviceReceiver;
import io.dcloud.H5E9B6619.utils.Utils;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.UiExecute;

public class MainActivity extends BaseActivityUnMvpActivity {
    private Bitmap bitmapCode;
    private SmartPrint mSmartPrint = null;
    private PicPrint pic = null;
    private ArrayList<String> deviceList_bonded = new ArrayList<String>();  //存放配对过的设备的名字和地址
    private ArrayList<String> deviceList_found = new ArrayList<String>();   //存放被发现的设备的名字和地址
    private ArrayAdapter<String> adapter1;
    private ArrayAdapter<String> adapter2;
    private ListView lv2;

    /**
     * ISCONNECT and binder are static, so every instance of this activity shares them.
     */
    public static boolean ISCONNECT = false;
    BluetoothAdapter smallXprinterBluetoothAdapter;
    private DeviceReceiver myDevice;
    public static IMyBinder binder;

    /**
     * Default printer address used by connetBle.
     */
    public String MAC = "34:81:F4:4A:19:19";
    public boolean isConnectAfterDisconnect = false;
    public Timer time = null;
    public TimerTask timerTask = null;

    Handler smallXprinterhandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    break;
            }
        }
    };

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
}
