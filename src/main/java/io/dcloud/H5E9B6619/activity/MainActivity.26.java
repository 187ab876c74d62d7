package io.dcloud.H5E9B6619.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import io.dcloud.H5E9B6619.Bean.BankMarketBean;
import io.dcloud.H5E9B6619.Bean.CollectBean;
import io.dcloud.H5E9B6619.Bean.PrinterBean;
import io.dcloud.H5E9B6619.YingMei.PrinterManager;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.jiaboUtils.SubByteString;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.utils.ZxingLite;
import java.util.ArrayList;
import java.util.List;

import zpSDK.zpSDK.zpBluetoothPrinter;

public class MainActivity extends BaseActivityUnMvpActivity {

    public String MAC = "34:81:F4:4A:19:19";

    public static List<String> allConnectDeviceName;//所有需要连接的蓝牙名字

    public int printCode = 1;

    public int xinye_adapter = 1;

    public boolean isConnectAfterDisconnect = false;


    public zpBluetoothPrinter zpSDK = null;

    public PrinterManager printerManager = null;


    private Bitmap bitmap;

    private String x460Type;

    public List<BankMarketBean> bankMarketBeanList = new ArrayList<>();

    public List<CollectBean> collectBeanList = new ArrayList<>();


    /**
     * cs4refuse and cs4out are the counts printed as 退货 and 换出 in exchange mode.
     */
    public int cs4refuse = 0;

    public int cs4out = 0;


    //设备断开后的连接
    public void getMacNameConnect() {
        // The target list is cleared and the reconnect flag reset before the saved device is read
        // again.
        allConnectDeviceName.clear();
        isConnectAfterDisconnect = false;
        Utils.mLogError("==-->执行连接");
        String ble_mac = sp.getString("bleMac", "");
        if (!TextUtils.isEmpty(ble_mac)) {
            String[] ble_mac_array = ble_mac.split(",");
            // The saved "bleMac" value is read as "name,mac": index 0 is the device name and index
            // 1 the address. A value without a comma throws here.
            if (ble_mac_array[0].contains("XP-420B")||ble_mac_array[0].contains("XP-420BL")){
                x460Type = "0";
            }else if (ble_mac_array[0].contains("XP-460B")||ble_mac_array[0].contains("XP-460BL")){
                x460Type = "1";
            }
            // Spaces are removed from the address before it is stored in MAC, which replaces the
            // default value.
            MAC = ble_mac_array[1].replaceAll(" ", "");
            // Exact-name checks run before the substring checks. A name that matches none of the
            // branches leaves printCode, and the stored printer setup, at their previous values.
            if (ble_mac_array[0].equals("1324D-7040B0")) {
                printCode = 0;
            } else if (ble_mac_array[0].equals("DS-1900")) {
                printCode = 1;
            } else if ((ble_mac_array[0].contains("Printer001")) || (ble_mac_array[0].contains("zensalin001"))) {
                printCode = 2;
                // xinye_adapter is only set for "zensalin001" names, so a "Printer001" name keeps
                // whatever adapter value was set before.
                if (ble_mac_array[0].contains("zensalin001")) {
                    if (ble_mac_array[0].startsWith("zensalin001-9")) {
                        xinye_adapter = 2;
                    } else {
                        xinye_adapter = 1;
                    }
                }
            } else if (ble_mac_array[0].contains("XP-460B") || ble_mac_array[0].contains("XP-460BL") || ble_mac_array[0].contains("XP-420B") || ble_mac_array[0].contains("XP-420BL")) {
                printCode = 3;//芯烨
            } else if (ble_mac_array[0].contains("zensalin002")) {
                printCode = 4;
            } else if ((ble_mac_array[0].contains("Dorvinix FP-820K"))||ble_mac_array[0].contains("Dorvinix FP-630K+") || (ble_mac_array[0].contains("zensalin004")) || (ble_mac_array[0].contains("YM-CFP536W-22120044AKY"))) {
                // printerManager must already be set when this branch runs, because its config is
                // reset before printCode switches to 5.
                printerManager.resetConfig();//映美云打印
                printCode = 5;//映美
            }
            getMacConnect();
        }
    }


    //整单金额打印
    public void CS4PrintBottom(String strZhujuan, PrinterBean printerBean) {
        Utils.mLogError("==-->cs4 调用打印 start");

        int intHeight = Utils.CS4GetHeightBottom(false, printerBean, collectBeanList);
        String title = printerBean.title;
        // The page height is fixed here from collectBeanList and the bean before anything is
        // drawn, so any row added below also needs room in that height.
        zpSDK.pageSetup(870, intHeight);
        zpSDK.drawText(5, 0, "—————————————————————————————————————————————————————————————————————", 2, 0, 0, false, false);
        if (!TextUtils.isEmpty(printerBean.exchange) && printerBean.exchange.equals("1")) {
            zpSDK.drawText(5, 20, "换出:" + cs4out, 4, 0, 0, false, false);
            zpSDK.drawText(275, 20, "退货:" + cs4refuse, 4, 0, 0, false, false);
            zpSDK.drawText(515, 20, "总额:" + Utils.fromateDoubleLone(printerBean.totalmoney,2), 4, 0, 0, false, false);
            // The exchange counters are cleared once printed, so the next bill in exchange mode
            // starts from zero.
            cs4refuse = 0;
            cs4out = 0;
        } else {
            zpSDK.drawText(5, 20, "合计:" + printerBean.adjustmentNum, 4, 0, 0, false, false);
            zpSDK.drawText(455, 20, "总额:" + Utils.fromateDoubleLone(printerBean.totalmoney,2), 4, 0, 0, false, false);
        }
        zpSDK.drawText(5, 70, "—————————————————————————————————————————————————————————————————————", 2, 0, 0, false, false);

        int intDynamic = 70;
        if (printerBean.dynamicFiled != null && printerBean.dynamicFiled.size() > 0) {

            // With one or two fields, both share a single row at y = 100 (70 + 30). When only one
            // field exists, get(1) throws, and the catch skips the right column.
            if (printerBean.dynamicFiled.size() <= 2){
                try{
                    if (!TextUtils.isEmpty(printerBean.dynamicFiled.get(0))){
                        intDynamic += 30;
                        zpSDK.drawText(5,intDynamic,printerBean.dynamicFiled.get(0),3, 0, 0, false, false);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                try{
                    if (!TextUtils.isEmpty(printerBean.dynamicFiled.get(1))){
                        zpSDK.drawText(455,intDynamic,printerBean.dynamicFiled.get(1),3, 0, 0, false, false);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else {
                // Fields are paired two per row, left at x = 5 and right at x = 455. For example,
                // four non-empty fields land on rows y = 90 and y = 130. An odd last pair makes
                // get(1) throw, and the catch leaves that right cell blank.
                List<List<String>> partList = Utils.partList(printerBean.dynamicFiled, 2);
                for (int k = 0; k < partList.size(); k++) {
                    // the line only advances when its left column has text
                    int step;
                    if (k == 0){
                        step = 20;
                    }else {
                        step = 40;
                    }
                    List<String> kList = partList.get(k);

                    try{
                        if (!TextUtils.isEmpty(kList.get(0))){
                            intDynamic += step;
                            zpSDK.drawText(5,intDynamic,kList.get(0),3, 0, 0, false, false);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try{
                        if (!TextUtils.isEmpty(kList.get(1))){
                            zpSDK.drawText(455,intDynamic,kList.get(1),3, 0, 0, false, false);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }
        }

        zpSDK.drawText(5,intDynamic += 40, "—————————————————————————————————————————————————————————————————————", 2, 0, 0, false, false);
        if (bankMarketBeanList.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < bankMarketBeanList.size(); i++) {
                stringBuffer.append(" " + bankMarketBeanList.get(i).bankname);
                stringBuffer.append(" ");
            }
            // Each bank name is printed with a space before and after it. The right column shows
            // bottomDetail with "进销存" removed.
            zpSDK.drawText(5, intDynamic += 20, "支付方式：" + stringBuffer.toString(), 2, 0, 0, false, false);
            if (!TextUtils.isEmpty(printerBean.bottomDetail)) {
                zpSDK.drawText(455, intDynamic, printerBean.bottomDetail.replace("进销存", ""), 2, 0, 0, false, false);
            }
        }
        zpSDK.drawText(5, intDynamic += 30, "打印时间： " + Utils.getTime(), 2, 0, 0, false, false);
        zpSDK.drawText(5, intDynamic += 20, " ", 2, 0, 0, false, false);
        // title must be non-null here. Purchase bills ("采购") skip both the delivery address and
        // the collection accounts.
        if (!title.contains("采购")) {
            if (!TextUtils.isEmpty(printerBean.way)) {
                zpSDK.drawText(5, intDynamic += 30, "收货地址：" + printerBean.way, 2, 0, 0, false, false);
            }
        }
        if (!TextUtils.isEmpty(printerBean.billRemark)) {
            // The remark is split into pieces of up to 58 bytes. The first piece sits on the label
            // row at x = 125, and each later piece goes 30 lower.
            String[] strings = SubByteString.getSubedStrings(printerBean.billRemark, 58);
            zpSDK.drawText(5, intDynamic += 30, "备    注： ", 2, 0, 0, false, false);
            for (int k = 0; k < strings.length; k++) {
                if (k == 0) {
                    zpSDK.drawText(125, intDynamic, strings[k], 2, 0, 0, false, false);
                } else {
                    zpSDK.drawText(125, intDynamic += 30, strings[k], 2, 0, 0, false, false);
                }
            }
        }
        if (collectBeanList.size() > 0 && !title.contains("采购")) {
            // A single account prints inline after its label. Several accounts stack under the
            // label at x = 125, 30 apart.
            if (collectBeanList.size() == 1) {
                for (int i = 0; i < 1; i++) {
                    zpSDK.drawText(5, intDynamic += 30, "收款账号: " + collectBeanList.get(i).collectMode, 2, 0, 0, false, false);
                }
            } else {
                zpSDK.drawText(5, intDynamic += 30, "收款账号： ", 2, 0, 0, false, false);
                for (int k = 0; k < collectBeanList.size(); k++) {
                    if (k == 0) {
                        zpSDK.drawText(125, intDynamic, collectBeanList.get(k).collectMode, 2, 0, 0, false, false);
                    } else {
                        zpSDK.drawText(125, intDynamic += 30, collectBeanList.get(k).collectMode, 2, 0, 0, false, false);
                    }
                }
            }
        }
        zpSDK.drawText(5, intDynamic += 30, "联系方式：" + printerBean.phone, 2, 0, 0, false, false);
        zpSDK.drawText(5, intDynamic += 30, "联系地址：" + printerBean.address, 2, 0, 0, false, false);
        if (!TextUtils.isEmpty(printerBean.printRemark)) {
            String str = "温馨提示：" + printerBean.printRemark;
            List<String> listStr = Utils.getListStr(str, 34);
            for (int i = 0; i < listStr.size(); i++) {
                String s = listStr.get(i);
                zpSDK.drawText(5, intDynamic += 30, s, 2, 0, 0, false, false);
            }
        }

        // QR codes are 210 square on the 870-wide page. Three codes sit at x = 45/305/545, two at
        // x = 135/435, and one at x = 315. Captions go 210 below the codes' top edge. The "商城"
        // caption always belongs to wetTwoCode.
        if (!TextUtils.isEmpty(printerBean.qrcode) && (!TextUtils.isEmpty(printerBean.wetTwoCode)) && (!TextUtils.isEmpty(printerBean.qrcodeTwo))) {

            Bitmap picture1 = ZxingLite.createQRCode(mContext, printerBean.qrcode, 210);
            Bitmap picture2 = ZxingLite.createQRCode(mContext, printerBean.qrcodeTwo, 210);
            Bitmap picture3 = ZxingLite.createQRCode(mContext, printerBean.wetTwoCode, 210);


            zpSDK.drawGraphic(45, intDynamic += 30, 0, 0, picture1);
            zpSDK.drawGraphic(305, intDynamic, 0, 0, picture2);
            zpSDK.drawGraphic(545, intDynamic, 0, 0, picture3);

            if (!TextUtils.isEmpty(printerBean.qrcoderemark)) {
                zpSDK.drawText(65, intDynamic += 210, printerBean.qrcoderemark, 2, 0, 0, false, false);
            }else {
                // A blank caption still advances intDynamic by 210, so the rows after it clear the
                // code.
                zpSDK.drawText(65, intDynamic += 210, " ", 2, 0, 0, false, false);
            }
            zpSDK.drawText(325, intDynamic, printerBean.qrcoderemarkTwo, 2, 0, 0, false, false);
            zpSDK.drawText(565, intDynamic, "商城", 2, 0, 0, false, false);

        }else if ((!TextUtils.isEmpty(printerBean.qrcode)) && (!TextUtils.isEmpty(printerBean.wetTwoCode)) && (TextUtils.isEmpty(printerBean.qrcodeTwo))){
            Bitmap picture1 = ZxingLite.createQRCode(mContext, printerBean.qrcode, 210);
            Bitmap picture3 = ZxingLite.createQRCode(mContext, printerBean.wetTwoCode, 210);


            zpSDK.drawGraphic(135, intDynamic += 30, 0, 0, picture1);
            zpSDK.drawGraphic(435, intDynamic, 0, 0, picture3);

            if (!TextUtils.isEmpty(printerBean.qrcoderemark)) {
                zpSDK.drawText(155, intDynamic += 210, printerBean.qrcoderemark, 2, 0, 0, false, false);
            }else {
                zpSDK.drawText(155, intDynamic += 210, " ", 2, 0, 0, false, false);
            }
            zpSDK.drawText(455, intDynamic, "商城", 2, 0, 0, false, false);
        }else if ((!TextUtils.isEmpty(printerBean.qrcode)) && (TextUtils.isEmpty(printerBean.wetTwoCode)) && (!TextUtils.isEmpty(printerBean.qrcodeTwo))){

            Bitmap picture1 = ZxingLite.createQRCode(mContext, printerBean.qrcode, 210);
            Bitmap picture2 = ZxingLite.createQRCode(mContext, printerBean.qrcodeTwo, 210);


            zpSDK.drawGraphic(135, intDynamic += 30, 0, 0, picture1);
            zpSDK.drawGraphic(435, intDynamic, 0, 0, picture2);

            if (!TextUtils.isEmpty(printerBean.qrcoderemark)) {
                zpSDK.drawText(155, intDynamic += 210, printerBean.qrcoderemark, 2, 0, 0, false, false);
            }else {
                zpSDK.drawText(155, intDynamic += 210, " ", 2, 0, 0, false, false);
            }
            zpSDK.drawText(455, intDynamic, printerBean.qrcoderemarkTwo, 2, 0, 0, false, false);

        }else if ((TextUtils.isEmpty(printerBean.qrcode)) && (!TextUtils.isEmpty(printerBean.wetTwoCode)) && (!TextUtils.isEmpty(printerBean.qrcodeTwo))) {
            Bitmap picture2 = ZxingLite.createQRCode(mContext, printerBean.qrcodeTwo, 210);
            Bitmap picture3 = ZxingLite.createQRCode(mContext, printerBean.wetTwoCode, 210);


            zpSDK.drawGraphic(135, intDynamic += 30, 0, 0, picture2);
            zpSDK.drawGraphic(435, intDynamic, 0, 0, picture3);
            zpSDK.drawText(155, intDynamic += 210, printerBean.qrcoderemarkTwo, 2, 0, 0, false, false);
            zpSDK.drawText(455, intDynamic, "商城", 2, 0, 0, false, false);

        }else if (!TextUtils.isEmpty(printerBean.qrcode) && TextUtils.isEmpty(printerBean.wetTwoCode)&& TextUtils.isEmpty(printerBean.qrcodeTwo)) {
            if (!TextUtils.isEmpty(printerBean.qrcode)) {
                Bitmap picture1 = ZxingLite.createQRCode(mContext, printerBean.qrcode, 210);
                zpSDK.drawGraphic(315, intDynamic += 30, 0, 0, picture1);
                if (!TextUtils.isEmpty(printerBean.qrcoderemark)) {
                    zpSDK.drawText(335, intDynamic += 210, printerBean.qrcoderemark, 2, 0, 0, false, false);
                }else {
                    zpSDK.drawText(335, intDynamic += 210, " ", 2, 0, 0, false, false);
                }
            }
        }else if ((TextUtils.isEmpty(printerBean.qrcode)) && TextUtils.isEmpty(printerBean.wetTwoCode)&& !TextUtils.isEmpty(printerBean.qrcodeTwo)) {
            // Unlike the other branches, intDynamic only moves past this code when its caption is
            // non-empty.
            if (!TextUtils.isEmpty(printerBean.qrcodeTwo)) {
                Bitmap picture2 = ZxingLite.createQRCode(mContext, printerBean.qrcodeTwo, 210);
                zpSDK.drawGraphic(315, intDynamic += 30, 0, 0, picture2);
                if (!TextUtils.isEmpty(printerBean.qrcoderemarkTwo)) {
                    zpSDK.drawText(335, intDynamic += 210, printerBean.qrcoderemarkTwo, 2, 0, 0, false, false);
                }

            }
        }else if ((TextUtils.isEmpty(printerBean.qrcode)) && !TextUtils.isEmpty(printerBean.wetTwoCode)&& TextUtils.isEmpty(printerBean.qrcodeTwo)) {
            if (!TextUtils.isEmpty(printerBean.wetTwoCode)) {
                Bitmap picture3 = ZxingLite.createQRCode(mContext, printerBean.wetTwoCode, 210);
                // This code is drawn 10 below the current row without advancing intDynamic, and
                // its caption is placed 210 below that row.
                zpSDK.drawGraphic(315, intDynamic + 10, 0, 0, picture3);
                zpSDK.drawText(335, intDynamic += 210, "商城", 2, 0, 0, false, false);
            }
        }else {
            zpSDK.drawText(5, intDynamic += 30, "", 2, 0, 0, false, false);
        }
        // The trailing blank rows feed extra paper past the last printed line.
        zpSDK.drawText(5, intDynamic += 30, " ", 2, 0, 0, false, false);
        zpSDK.drawText(5, intDynamic + 30, " ", 2, 0, 0, false, false);
        zpSDK.print(0, 0);
        // The disconnect is delayed one second after print is called, and runs on the handler
        // through message 0.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Only message 0 is handled. It ends the printer session and closes the progress dialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                zpSDK.disconnect();
                try {
                    // A failure while closing the dialog is logged and ignored, so the disconnect
                    // above always stands.
                    mPDialog.closeDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    };

}
