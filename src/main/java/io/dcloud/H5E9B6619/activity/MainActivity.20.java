package io.dcloud.H5E9B6619.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import io.dcloud.H5E9B6619.Bean.BankMarketBean;
import io.dcloud.H5E9B6619.Bean.PrinterBean;
import io.dcloud.H5E9B6619.Bean.SellTem;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.jiaboUtils.SubByteString;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.utils.ZxingLite;
import java.util.ArrayList;
import java.util.List;
import net.posprinter.utils.BitmapToByteData;
import net.posprinter.utils.DataForSendToPrinterTSC;

/**
 * Builds TSC label commands for a receipt footer. Text rows use font TSS24.BF2, and each new row
 * moves y down by 30.
 */
public class MainActivity extends BaseActivityUnMvpActivity {

    public static final String TAG;
    /**
     * When this list is empty, neither the payment-method row nor bottomDetail is printed.
     */
    public List<BankMarketBean> bankMarketBeanList = new ArrayList<>();
    /**
     * When null, the stock-in code and its extra blank row are both skipped.
     */
    private SellTem sellTem = null;
    private Bitmap bitmap;

    // Appends the receipt footer (payment methods, print time, remarks, contact, tips) and the QR codes.
    private List<byte[]> getPrintPublicDataCg(ArrayList<byte[]> datas, PrinterBean printerBean, int endHeight){
        // height always holds the y of the last printed row. Each row adds 30 before printing, so
        // the first footer row lands at endHeight + 30; for example, 400 gives 430.
        int height = endHeight;
        if (bankMarketBeanList.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < bankMarketBeanList.size(); i++) {
                stringBuffer.append(" "+bankMarketBeanList.get(i).bankname);
                stringBuffer.append(" ");
            }
            height = height + 30;
            datas.add(DataForSendToPrinterTSC.text(5, height, "TSS24.BF2", 0, 1, 1, "支付方式:"+ stringBuffer));
        }
        // bottomDetail shares the payment row at x=455, so it only appears when that row was
        // printed.
        if (bankMarketBeanList.size() > 0 && !TextUtils.isEmpty(printerBean.bottomDetail)){
            if (!TextUtils.isEmpty(printerBean.qrcode) && !TextUtils.isEmpty(printerBean.wetTwoCode)){
                datas.add(DataForSendToPrinterTSC.text(455, height, "TSS24.BF2", 0, 1, 1, printerBean.bottomDetail));
            }else if (TextUtils.isEmpty(printerBean.qrcode) && TextUtils.isEmpty(printerBean.wetTwoCode)){
                datas.add(DataForSendToPrinterTSC.text(455, height, "TSS24.BF2", 0, 1, 1, printerBean.bottomDetail));
            }else {
                // This branch is reached only when exactly one of qrcode and wetTwoCode is set. If
                // qrcoderemark and wetTwoCode are both empty, bottomDetail drops 160 lower. That
                // shift stays in height, so every later footer row is also 160 lower.
                if (TextUtils.isEmpty(printerBean.qrcoderemark) && TextUtils.isEmpty(printerBean.wetTwoCode)){
                    height = height + 160;
                    datas.add(DataForSendToPrinterTSC.text(455, height, "TSS24.BF2", 0, 1, 1, printerBean.bottomDetail));
                }else {
                    datas.add(DataForSendToPrinterTSC.text(455, height, "TSS24.BF2", 0, 1, 1, printerBean.bottomDetail));
                }
            }
        }
        height = height + 30;
        datas.add(DataForSendToPrinterTSC.text(5, height, "TSS24.BF2", 0, 1, 1, "打印时间：" + Utils.getTime()));
        height = height + 30;
        // A blank row that spaces the print time from the remark block.
        datas.add(DataForSendToPrinterTSC.text(5, height, "TSS24.BF2", 0, 1, 1,  " " ));
        if (!TextUtils.isEmpty(printerBean.billRemark)){
            // The first piece goes on the label row at x=125, right after the label. Each further
            // piece goes 30 lower at the same x.
            String[] billRemark = SubByteString.getSubedStrings(printerBean.billRemark, 58);
            height = height + 30;
            datas.add(DataForSendToPrinterTSC.text(5, height, "TSS24.BF2", 0, 1, 1,  "备    注: "));
            for (int i = 0; i < billRemark.length; i++){
                if (i == 0){
                    datas.add(DataForSendToPrinterTSC.text(125, height, "TSS24.BF2", 0, 1, 1,  billRemark[i]));
                }else {
                    height = height + 30;
                    datas.add(DataForSendToPrinterTSC.text(125, height, "TSS24.BF2", 0, 1, 1,  billRemark[i]));
                }
            }
        }
        height = height + 30;
        datas.add(DataForSendToPrinterTSC.text(5, height, "TSS24.BF2", 0, 1, 1, "联系方式："+printerBean.phone));
        height = height + 30;
        datas.add(DataForSendToPrinterTSC.text(5, height, "TSS24.BF2", 0, 1, 1, "联系地址："+printerBean.address));

        if (!TextUtils.isEmpty(printerBean.printRemark) && !TextUtils.isEmpty(printerBean.printRemark)){
            // The prefix is added before wrapping at 34, so it takes room on the first line. Every
            // piece, the first included, gets its own new row.
            List<String> printRemarks = Utils.getListStr("温馨提示：" + printerBean.printRemark, 34);
            for (int i = 0; i < printRemarks.size(); i++){
                String printRemark = printRemarks.get(i);
                height = height + 30;
                datas.add(DataForSendToPrinterTSC.text(5, height, "TSS24.BF2", 0, 1, 1, printRemark));
            }
        }
        // getQRcodeImage returns the very list it is given, so qRcodeImageDatas and datas are one
        // list. The y reached by the QR block is not passed back, so the rows below are placed
        // from the text height alone.
        List<byte[]> qRcodeImageDatas = getQRcodeImage(datas, printerBean, height);
        if (sellTem != null){
            // Adds a blank row when the stock-in code was printed.
            if (sellTem.getData().getPrintids().contains("20"))
            {
                height = height + 30;
                qRcodeImageDatas.add(DataForSendToPrinterTSC.text(5, height, "TSS24.BF2", 0, 1, 1,  ""));
            }
        }
        height = height + 30;
        // Two trailing blank rows, 30 apart, pad the end of the label.
        qRcodeImageDatas.add( DataForSendToPrinterTSC.text(5, height, "TSS24.BF2", 0, 1, 1,  ""));
        qRcodeImageDatas.add( DataForSendToPrinterTSC.text(5, height +30, "TSS24.BF2", 0, 1, 1,  ""));

        return qRcodeImageDatas;

    }

    // Lays out the QR codes with their remarks side by side, depending on which codes are set.
    private List<byte[]> getQRcodeImage(ArrayList<byte[]> datas, PrinterBean printerBean, int endHeight){
        // height stays at the footer's last row. heightData becomes the top of the code row
        // (height + 30), and every code in that row shares it.
        int height = endHeight;
        int heightData = endHeight;
        Log.d(TAG, "getQRcodeImage: "+ (sellTem != null));
        if (sellTem != null){
            // The stock-in code is placed at a fixed x=700, y=120 with size 110, whatever height
            // is. Its caption sits at y=228, just under it. The encoded JSON carries
            // printerBean.id.
            if (sellTem.getData().getPrintids().contains("20")){
                datas.add(DataForSendToPrinterTSC.bitmap(700, 120, 0, ZxingLite.createQRCode(mContext, "{\"type\":1,\"mid\":"+printerBean.id+"}", 110), BitmapToByteData.BmpType.Dithering));
                datas.add(DataForSendToPrinterTSC.text(705, 228, "TSS24.BF2", 0, 1, 1,  "扫码入库"));
            }
        }

        // The branches cover each combination of qrcode, qrcodeTwo and wetTwoCode being set. When
        // none is set, only the stock-in code is added. Each code is 200 wide, and its remark
        // starts 200 to its right.
        if (!TextUtils.isEmpty(printerBean.qrcode) && !TextUtils.isEmpty(printerBean.wetTwoCode) && !TextUtils.isEmpty(printerBean.qrcodeTwo)) {
            if (!TextUtils.isEmpty(printerBean.qrcode)) {
                // split("") yields one string per character, so the remark prints vertically, one
                // character per row, 30 apart. "商城" gives two rows.
                String[] qrcodeRemarks = printerBean.qrcoderemark.split("");
                Bitmap qrCodeOne = ZxingLite.createQRCode(mContext, printerBean.qrcode, 200);
                heightData = height + 30;
                datas.add(DataForSendToPrinterTSC.bitmap(45, heightData, 0, qrCodeOne, BitmapToByteData.BmpType.Dithering));
                if (!TextUtils.isEmpty(printerBean.qrcoderemark)) {
                    // A local remarkHeight leaves heightData at the top of the row, so the codes
                    // after this one stay level with it.
                    int remarkHeight = heightData;
                    for (int i = 0; i < qrcodeRemarks.length; i++) {
                        if (i == 0) {
                            datas.add(DataForSendToPrinterTSC.text(245, remarkHeight, "TSS24.BF2", 0, 1, 1, qrcodeRemarks[i]));
                        } else {
                            remarkHeight = remarkHeight + 30;
                            datas.add(DataForSendToPrinterTSC.text(245, remarkHeight, "TSS24.BF2", 0, 1, 1, qrcodeRemarks[i]));
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(printerBean.qrcodeTwo)) {
                String[] qrcode2Remarks = printerBean.qrcoderemarkTwo.split("");
                Bitmap qrCodeTwo = ZxingLite.createQRCode(mContext, printerBean.qrcodeTwo, 200);
                // This uses the heightData set by the first code, so it must stay after that
                // block.
                datas.add(DataForSendToPrinterTSC.bitmap(305, heightData, 0, qrCodeTwo, BitmapToByteData.BmpType.Dithering));
                if (!TextUtils.isEmpty(printerBean.qrcoderemarkTwo)) {
                    int remarkHeight = heightData;
                    for (int i = 0; i < qrcode2Remarks.length; i++) {
                        if (i == 0) {
                            datas.add(DataForSendToPrinterTSC.text(505, remarkHeight, "TSS24.BF2", 0, 1, 1, qrcode2Remarks[i]));
                        } else {
                            remarkHeight = remarkHeight + 30;
                            datas.add(DataForSendToPrinterTSC.text(505, remarkHeight, "TSS24.BF2", 0, 1, 1, qrcode2Remarks[i]));
                        }
                    }
                }
            }
            // The fixed caption is also split into characters and printed vertically.
            String[] wetCodeRemarks = "商城".split("");
            Bitmap wetTwoCodeTwo = ZxingLite.createQRCode(mContext, printerBean.wetTwoCode, 200);
            datas.add(DataForSendToPrinterTSC.bitmap(545, heightData, 0, wetTwoCodeTwo, BitmapToByteData.BmpType.Dithering));
            for (int i = 0; i < wetCodeRemarks.length; i++) {
                if (i == 0) {
                    datas.add(DataForSendToPrinterTSC.text(745, heightData, "TSS24.BF2", 0, 1, 1, wetCodeRemarks[i]));
                } else {
                    // Moving heightData itself is harmless here, since this caption is the last
                    // thing placed in the branch.
                    heightData = heightData + 30;
                    datas.add(DataForSendToPrinterTSC.text(745, heightData, "TSS24.BF2", 0, 1, 1, wetCodeRemarks[i]));
                }
            }
        } else if (!TextUtils.isEmpty(printerBean.qrcode) && !TextUtils.isEmpty(printerBean.qrcodeTwo) && TextUtils.isEmpty(printerBean.wetTwoCode)) {
            if (!TextUtils.isEmpty(printerBean.qrcode)) {
                String[] qrcodeRemarks = printerBean.qrcoderemark.split("");
                Bitmap qrCodeOne = ZxingLite.createQRCode(mContext, printerBean.qrcode, 200);
                heightData = height + 30;
                // With two codes, the pair shifts toward the middle: codes at x=135 and x=435.
                datas.add(DataForSendToPrinterTSC.bitmap(135, heightData, 0, qrCodeOne, BitmapToByteData.BmpType.Dithering));
                if (!TextUtils.isEmpty(printerBean.qrcoderemark)) {
                    int remarkHeight = heightData;
                    for (int i = 0; i < qrcodeRemarks.length; i++) {
                        if (i == 0) {
                            datas.add(DataForSendToPrinterTSC.text(335, remarkHeight, "TSS24.BF2", 0, 1, 1, qrcodeRemarks[i]));
                        } else {
                            remarkHeight = remarkHeight + 30;
                            datas.add(DataForSendToPrinterTSC.text(335, remarkHeight, "TSS24.BF2", 0, 1, 1, qrcodeRemarks[i]));
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(printerBean.qrcodeTwo)) {
                String[] qrcode2Remarks = printerBean.qrcoderemarkTwo.split("");
                Bitmap qrCodeTwo = ZxingLite.createQRCode(mContext, printerBean.qrcodeTwo, 200);
                datas.add(DataForSendToPrinterTSC.bitmap(435, heightData, 0, qrCodeTwo, BitmapToByteData.BmpType.Dithering));
                if (!TextUtils.isEmpty(printerBean.qrcoderemarkTwo)) {
                    for (int i = 0; i < qrcode2Remarks.length; i++) {
                        if (i == 0) {
                            // Here the second remark moves heightData itself. Nothing is placed
                            // after it in this branch.
                            datas.add(DataForSendToPrinterTSC.text(635, heightData, "TSS24.BF2", 0, 1, 1, qrcode2Remarks[i]));
                        } else {
                            heightData = heightData + 30;
                            datas.add(DataForSendToPrinterTSC.text(635, heightData, "TSS24.BF2", 0, 1, 1, qrcode2Remarks[i]));
                        }
                    }
                }
            }
        } else if (!TextUtils.isEmpty(printerBean.qrcode) && TextUtils.isEmpty(printerBean.qrcodeTwo) && !TextUtils.isEmpty(printerBean.wetTwoCode)) {
            if (!TextUtils.isEmpty(printerBean.qrcode)) {
                String[] qrcodeRemarks = printerBean.qrcoderemark.split("");
                Bitmap qrCodeOne = ZxingLite.createQRCode(mContext, printerBean.qrcode, 200);
                heightData = height + 30;
                // Same two-code layout, but the first code sits at x=140 instead of 135.
                datas.add(DataForSendToPrinterTSC.bitmap(140, heightData, 0, qrCodeOne, BitmapToByteData.BmpType.Dithering));
                if (!TextUtils.isEmpty(printerBean.qrcoderemark)) {
                    int remarkHeight = heightData;
                    for (int i = 0; i < qrcodeRemarks.length; i++) {
                        if (i == 0) {
                            datas.add(DataForSendToPrinterTSC.text(335, remarkHeight, "TSS24.BF2", 0, 1, 1, qrcodeRemarks[i]));
                        } else {
                            remarkHeight = remarkHeight + 30;
                            datas.add(DataForSendToPrinterTSC.text(335, remarkHeight, "TSS24.BF2", 0, 1, 1, qrcodeRemarks[i]));
                        }
                    }
                }

            }
            if (!TextUtils.isEmpty(printerBean.wetTwoCode)) {
                String[] wetCodeRemarks = "商城".split("");
                Bitmap qrCodeTwo = ZxingLite.createQRCode(mContext, printerBean.wetTwoCode, 200);
                datas.add(DataForSendToPrinterTSC.bitmap(435, heightData, 0, qrCodeTwo, BitmapToByteData.BmpType.Dithering));
                for (int i = 0; i < wetCodeRemarks.length; i++) {
                    if (i == 0) {
                        datas.add(DataForSendToPrinterTSC.text(635, heightData, "TSS24.BF2", 0, 1, 1, wetCodeRemarks[i]));
                    } else {
                        heightData = heightData + 30;
                        datas.add(DataForSendToPrinterTSC.text(635, heightData, "TSS24.BF2", 0, 1, 1, wetCodeRemarks[i]));
                    }
                }
            }
        } else if (TextUtils.isEmpty(printerBean.qrcode) && !TextUtils.isEmpty(printerBean.qrcodeTwo) && !TextUtils.isEmpty(printerBean.wetTwoCode)) {
            if (!TextUtils.isEmpty(printerBean.qrcodeTwo)) {
                String[] qrcode2Remarks = printerBean.qrcoderemarkTwo.split("");
                Bitmap qrCodeOne = ZxingLite.createQRCode(mContext, printerBean.qrcodeTwo, 200);
                // qrcodeTwo takes the left slot when qrcode is empty.
                heightData = height + 30;
                datas.add(DataForSendToPrinterTSC.bitmap(140, heightData, 0, qrCodeOne, BitmapToByteData.BmpType.Dithering));
                if (!TextUtils.isEmpty(printerBean.qrcoderemarkTwo)) {
                    int remarkHeight = heightData;
                    for (int i = 0; i < qrcode2Remarks.length; i++) {
                        if (i == 0) {
                            datas.add(DataForSendToPrinterTSC.text(335, remarkHeight, "TSS24.BF2", 0, 1, 1, qrcode2Remarks[i]));
                        } else {
                            remarkHeight = remarkHeight + 30;
                            datas.add(DataForSendToPrinterTSC.text(335, remarkHeight, "TSS24.BF2", 0, 1, 1, qrcode2Remarks[i]));
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(printerBean.wetTwoCode)) {
                String[] wetCodeRemarks = "商城".split("");
                Bitmap qrCodeTwo = ZxingLite.createQRCode(mContext, printerBean.wetTwoCode, 200);
                datas.add(DataForSendToPrinterTSC.bitmap(435, heightData, 0, qrCodeTwo, BitmapToByteData.BmpType.Dithering));
                for (int i = 0; i < wetCodeRemarks.length; i++) {
                    if (i == 0) {
                        datas.add(DataForSendToPrinterTSC.text(635, heightData, "TSS24.BF2", 0, 1, 1, wetCodeRemarks[i]));
                    } else {
                        heightData = heightData + 30;
                        datas.add(DataForSendToPrinterTSC.text(635, heightData, "TSS24.BF2", 0, 1, 1, wetCodeRemarks[i]));
                    }
                }
            }
        }else if (!TextUtils.isEmpty(printerBean.qrcode) && TextUtils.isEmpty(printerBean.qrcodeTwo) && TextUtils.isEmpty(printerBean.wetTwoCode)) {
            if (!TextUtils.isEmpty(printerBean.qrcode)) {
                String[] qrcodeRemarks = printerBean.qrcoderemark.split("");
                Bitmap qrCodeOne = ZxingLite.createQRCode(mContext, printerBean.qrcode, 200);
                heightData = height + 30;
                // A single code is placed at x=315, with its remark at x=535.
                datas.add(DataForSendToPrinterTSC.bitmap(315, heightData, 0, qrCodeOne, BitmapToByteData.BmpType.Dithering));
                if (!TextUtils.isEmpty(printerBean.qrcoderemark)) {
                    for (int i = 0; i < qrcodeRemarks.length; i++) {
                        if (i == 0) {
                            datas.add(DataForSendToPrinterTSC.text(535, heightData, "TSS24.BF2", 0, 1, 1, qrcodeRemarks[i]));
                        } else {
                            heightData = heightData + 30;
                            datas.add(DataForSendToPrinterTSC.text(535, heightData, "TSS24.BF2", 0, 1, 1, qrcodeRemarks[i]));
                        }
                    }
                }

            }
        }else if (TextUtils.isEmpty(printerBean.qrcode) && !TextUtils.isEmpty(printerBean.qrcodeTwo) && TextUtils.isEmpty(printerBean.wetTwoCode)) {
            if (!TextUtils.isEmpty(printerBean.qrcodeTwo)) {
                String[] qrcode2Remarks = printerBean.qrcoderemarkTwo.split("");
                Bitmap qrCodeTwo = ZxingLite.createQRCode(mContext, printerBean.qrcodeTwo, 200);
                heightData = height + 30;
                datas.add(DataForSendToPrinterTSC.bitmap(315, heightData, 0, qrCodeTwo, BitmapToByteData.BmpType.Dithering));
                if (!TextUtils.isEmpty(printerBean.qrcoderemarkTwo)) {
                    for (int i = 0; i < qrcode2Remarks.length; i++) {
                        if (i == 0) {
                            datas.add(DataForSendToPrinterTSC.text(535, heightData, "TSS24.BF2", 0, 1, 1, qrcode2Remarks[i]));
                        } else {
                            heightData = heightData + 30;
                            datas.add(DataForSendToPrinterTSC.text(535, heightData, "TSS24.BF2", 0, 1, 1, qrcode2Remarks[i]));
                        }
                    }
                }
            }
        }else if (TextUtils.isEmpty(printerBean.qrcode) && TextUtils.isEmpty(printerBean.qrcodeTwo) && !TextUtils.isEmpty(printerBean.wetTwoCode)  && !TextUtils.isEmpty(printerBean.wetTwoCode)) {
                String[] wetCodeRemarks = "商城".split("");
                Bitmap qrCodeTwo = ZxingLite.createQRCode(mContext, printerBean.wetTwoCode, 200);
                // With only wetTwoCode set, the code starts at height + 10, not + 30. The caption
                // rows then step by 40 from height, which puts them 30 apart. For example, height
                // 500 puts the code and the first character at 510 and the second character at
                // 540.
                datas.add(DataForSendToPrinterTSC.bitmap(315, height + 10, 0, qrCodeTwo, BitmapToByteData.BmpType.Dithering));
                for (int i = 0; i < wetCodeRemarks.length; i++) {
                    if (i == 0) {
                        datas.add(DataForSendToPrinterTSC.text(535, height + 10, "TSS24.BF2", 0, 1, 1, wetCodeRemarks[i]));
                    } else {
                        height = height + 40;
                        datas.add(DataForSendToPrinterTSC.text(535, height, "TSS24.BF2", 0, 1, 1, wetCodeRemarks[i]));
                    }
                }

        }
        // This is the same list the caller passed in, now with the codes appended.
        return datas;
    }
}
