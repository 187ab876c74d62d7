package io.dcloud.H5E9B6619.activity;

import android.text.TextUtils;
import android.util.Log;
import io.dcloud.H5E9B6619.Bean.PrintRecord;
import io.dcloud.H5E9B6619.Bean.PrinterBean;
import io.dcloud.H5E9B6619.Bean.UnConnectBle;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.utils.Utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.UiExecute;
import net.posprinter.utils.DataForSendToPrinterTSC;

public class MainActivity extends BaseActivityUnMvpActivity {


    public static MainActivity activity;

    /**
     * Xp460BPrint calls this without a null check, so it must be assigned before any print.
     */
    public static IMyBinder binder = null;

    private String easyJson;
    private String title;
    private String x460Type;


    /**
     * Builds the TSC command list for the layout picked by switchPrint and hands it to binder. The
     * list is built inside processDataBeforeSend, so switchPrint and printRecord are read when
     * that callback runs. Any switchPrint other than 0, 1 or 2 leaves the list null.
     */
    public void Xp460BPrint(final PrinterBean printBean) {
        binder.writeDataByYouself(
                new UiExecute() {
                    @Override
                    public void onsucess() {

                    }

                    @Override
                    public void onfailed() {

                    }
                },
                new ProcessData() {
                    @Override
                    public List<byte[]> processDataBeforeSend() {
                        List<byte[]> list = null;
                        Log.d("X460B", "switchPrint:" + switchPrint);
                        if (switchPrint == 0) {
                            String shop = sp.getString("shop", "");
                            UnConnectBle.DataBean data = gson.fromJson(shop, UnConnectBle.DataBean.class);
                            Log.d("X460B", "switchPrint:" + switchPrint + ",IsEasy:" + data.getIsEasy() + ",title:" + printBean.title);
                            // Titles containing "采购" go to xp460bAllCg with easyJson whether
                            // IsEasy is "1" or not. Only other titles switch between the easy and
                            // full layouts.
                            if (data.getIsEasy().equals("1")) {
                                if (printBean.title.contains("采购")) {
                                    list = xp460bAllCg(printBean, easyJson);
                                } else {
                                    list = xp460bEasyAllXs(printBean, easyJson, x460Type);
                                }
                            } else {
                                if (printBean.title.contains("采购")) {
                                    list = xp460bAllCg(printBean, easyJson);
                                } else {
                                    list = xp460bAllXs(printBean, x460Type);
                                }
                            }
                        } else if (switchPrint == 1) {
                            list = xp460bAdjustment();
                        } else if (switchPrint == 2) {
                            list = xp460bRecord(printRecord);
                        }

                        return list;
                    }
                });
    }

    private List<byte[]> xp460bQr() {
        List<byte[]> list = new ArrayList<>();
        //设置编码 此处为简体中文
        int width = 80;
        DataForSendToPrinterTSC.setCharsetName("gbk");
        // Height is counted in dots; times 0.125 gives millimetres at 8 dots per mm. For example
        // 1500 dots * 0.125 = 187.5 mm.
        list.add(DataForSendToPrinterTSC.sizeBymm(width, Utils.get460bQrcodeHeight() * 0.125));
        // A zero gap and offset treat the media as one continuous label.
        list.add(DataForSendToPrinterTSC.gapBymm(0.00, 0.00));
        // Clears the image buffer after SIZE and before any drawing, so nothing from an earlier
        // job is printed.
        list.add(DataForSendToPrinterTSC.cls()); //清除数据
        int start = 50;
        // The first code sits at y = 50 + 180 = 230 and each following one 180 dots lower.
        for (int i = 0; i < 50; i++) {
            start += 180;
            list.add(DataForSendToPrinterTSC.qrCode(45, start, "L", 8, "A", 0, "M2", "S7", "abcdef"));
        }
        list.add(DataForSendToPrinterTSC.print(1));
        return list;
    }

    private List<byte[]> xp460bBar() {
        List<byte[]> list = new ArrayList<>();
        //设置编码 此处为简体中文
        int width = 80;
        DataForSendToPrinterTSC.setCharsetName("gbk");
        list.add(DataForSendToPrinterTSC.sizeBymm(width, 1500 * 0.125));
        list.add(DataForSendToPrinterTSC.gapBymm(0.00, 0.00));
        list.add(DataForSendToPrinterTSC.cls()); //清除数据
        int start = 50;
        for (int i = 0; i < 50; i++) {
            // The first barcode sits at y = 200 and each following one 150 dots lower.
            start += 150;
            //int x, int y, String codeType, int height, int humanReadable, int rotation, int narrow, int wide, String content
            //x 打印起始坐标 x轴， y 打印起始坐标 y轴， codeType 条码码制
            //height 条码高度 （单位 点）
            //humanReadable 人眼识文显示位置
            //rotation 旋转角度
            //narrow 窄条纹宽
            //wide 宽条纹宽
            //content 打印内容
            list.add(DataForSendToPrinterTSC.barCode(45, start, "128", 100, 2, 0, 2, 2, "abcdef12345"));
        }
        list.add(DataForSendToPrinterTSC.print(1));
        return list;
    }

    /**
     * Writes all command arrays back to back into /sdcard/test, deleting any old file first.
     * Errors are only printed and never thrown to the caller.
     */
    private static void createFileWithByte(List<byte[]> bytes) {
         /*
         * 创建File对象，其中包含文件所在的目录以及文件的命名
         */
        File file = new File("/sdcard", "test");
        // 创建FileOutputStream对象
        FileOutputStream outputStream = null;
        // 创建BufferedOutputStream对象
        BufferedOutputStream bufferedOutputStream = null;
        try {
            // 如果文件存在则删除
            if (file.exists()) {
                file.delete();
            }
            // 在文件系统中根据路径创建一个新的空文件
            file.createNewFile();
            // 获取FileOutputStream对象
            outputStream = new FileOutputStream(file);
            // 获取BufferedOutputStream对象
            bufferedOutputStream = new BufferedOutputStream(outputStream);
            // 往文件所在的缓冲输出流中写byte数据
            int len = 0;
            for (int i = 0; i < bytes.size(); i++) {
                bufferedOutputStream.write(bytes.get(i));
                byte[] b = bytes.get(i);

                len += b.length;

            }
            // len is the total byte count of all arrays written.
            Log.d("MSG", "LENGYH OF IMAGE DATA   " + len);

            // 刷出缓冲输出流
            bufferedOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // 关闭创建的流对象
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }

    }

    /**
     * 0 prints the shop layouts, 1 the adjustment and 2 printRecord. Set this, and printRecord for
     * 2, before calling Xp460BPrint.
     */
    public int switchPrint = 0;
    public PrintRecord printRecord = null;

    private List<byte[]> xp460bRecord(final PrintRecord printRecord) {
        Utils.mLogError("==-->xp460bRecord");
        List<byte[]> list = new ArrayList<>();
        //设置编码 此处为简体中文
        int width = 105;
        DataForSendToPrinterTSC.setCharsetName("gbk");
        list.add(DataForSendToPrinterTSC.sizeBymm(width, Utils.getHeightXp460bRecord(printRecord) * 0.125));
        list.add(DataForSendToPrinterTSC.gapBymm(0.00, 0.00));
        list.add(DataForSendToPrinterTSC.cls()); //清除数据

        int start = 0;

        String title = printRecord.title;
        if (!TextUtils.isEmpty(title)) {
            // With a title the header starts 110 dots down; without one it starts at the top edge.
            start = 110;

        }

        // 标题前加上店铺名称
        String shopTitle = title;
        if (!TextUtils.isEmpty(printRecord.getShop())) {
            shopTitle = printRecord.getShop() + title;
        }

        int offset = Utils.PrintTitleX(shopTitle, 50, 880);
        list.add(DataForSendToPrinterTSC.text(offset, start, "TSS24.BF2", 0, 2, 2, shopTitle));
        // The title is drawn at double size, so the next row is 50 dots lower instead of the usual
        // 30.
        start = start + 50;
        // Each single-size row below moves down 30 dots. With a title this row is at y = 160, the
        // maker at 190 and the number at 220.
        list.add(DataForSendToPrinterTSC.text(1, start, "TSS24.BF2", 0, 1, 1, "客户：" + printRecord.getCustomer() + "(" + printRecord.getPhone() + ")"));
        start = start + 30;
        list.add(DataForSendToPrinterTSC.text(1, start, "TSS24.BF2", 0, 1, 1, "制单人：" + printRecord.getAdmin()));
        start = start + 30;
        list.add(DataForSendToPrinterTSC.text(1, start, "TSS24.BF2", 0, 1, 1, "单号：" + printRecord.getNumers()));
        start = start + 30;
        list.add(DataForSendToPrinterTSC.text(1, start, "TSS24.BF2", 0, 1, 1, "业务日期：" + printRecord.getTableDate()));
        start = start + 30;
        list.add(DataForSendToPrinterTSC.text(1, start, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));
        start = start + 30;
        list.add(DataForSendToPrinterTSC.text(1, start, "TSS24.BF2", 0, 1, 1, "总欠款："));
        // Amounts sit in a second column at x = 601 on the same row as their label.
        list.add(DataForSendToPrinterTSC.text(601, start, "TSS24.BF2", 0, 1, 1, "RMB " + printRecord.getDebt()));
        start = start + 30;
        list.add(DataForSendToPrinterTSC.text(1, start, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));
        start = start + 30;

        // Only the title "客户结账单" gets the received-money label; every other title gets the
        // paid-money label.
        if (title.equals("客户结账单")) {
            list.add(DataForSendToPrinterTSC.text(1, start, "TSS24.BF2", 0, 1, 1, "本次收款："));
        } else {
            list.add(DataForSendToPrinterTSC.text(1, start, "TSS24.BF2", 0, 1, 1, "本次付款："));
        }
        list.add(DataForSendToPrinterTSC.text(601, start, "TSS24.BF2", 0, 1, 1, "RMB " + printRecord.getCollectMoney()));
        start = start + 30;
        list.add(DataForSendToPrinterTSC.text(1, start, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));
        start = start + 30;
        list.add(DataForSendToPrinterTSC.text(1, start, "TSS24.BF2", 0, 1, 1, "尚欠款："));
        list.add(DataForSendToPrinterTSC.text(601, start, "TSS24.BF2", 0, 1, 1, "RMB " + printRecord.getUndebt()));
        start = start + 30;
        list.add(DataForSendToPrinterTSC.text(1, start, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));

        start = start + 30;
        list.add(DataForSendToPrinterTSC.text(1, start, "TSS24.BF2", 0, 1, 1, "打印时间：" + Utils.getTime()));
        start = start + 30;

        // A blank row spaces the print time from the contact lines.
        list.add(DataForSendToPrinterTSC.text(1, start, "TSS24.BF2", 0, 1, 1, " "));
        start = start + 30;
        list.add(DataForSendToPrinterTSC.text(1, start, "TSS24.BF2", 0, 1, 1, "联系方式：" + printRecord.getPhone()));
        start = start + 30;
        list.add(DataForSendToPrinterTSC.text(1, start, "TSS24.BF2", 0, 1, 1, "联系地址：" + printRecord.getAddress()));

        if (!TextUtils.isEmpty(printRecord.bottomDetail)) {
            String bottom = printRecord.bottomDetail.replace("进销存", "");
            // The bottom text lands 40 dots below the address (10 here plus 30 in the call), with
            // "进销存" removed.
            start = start + 10;
            list.add(DataForSendToPrinterTSC.text(200, start + 30, "TSS24.BF2", 0, 1, 1, bottom));
        }


        // PRINT must be the last command; 1 prints one copy of the buffer.
        list.add(DataForSendToPrinterTSC.print(1));
        return list;
    }

}
