package io.dcloud.H5E9B6619.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import com.youth.banner.listener.OnBannerListener;
import io.dcloud.H5E9B6619.Bean.GoodsItem;
import io.dcloud.H5E9B6619.Bean.PrintAllocation;
import io.dcloud.H5E9B6619.Bean.PrintRecord;
import io.dcloud.H5E9B6619.Bean.PrinterBean;
import io.dcloud.H5E9B6619.base.impl.BaseActivity;
import io.dcloud.H5E9B6619.jiaboUtils.SubByteString;
import io.dcloud.H5E9B6619.mvp.mainac.Contract.MainAcContract;
import io.dcloud.H5E9B6619.mvp.mainac.Presenter.MainAcPresenter;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import java.util.ArrayList;
import java.util.List;
import net.posprinter.utils.DataForSendToPrinterTSC;

import zpSDK.zpSDK.zpBluetoothPrinter;

public class MainAc extends BaseActivity<MainAcPresenter> implements MainAcContract.MainAcView
        , OnBannerListener {
    public PrintAllocation printAllocation = new PrintAllocation();

    /**
     * Remains null until assigned elsewhere; every print method and the handler dereference it.
     */
    public zpBluetoothPrinter zpSDK = null;
    // 打印完成后断开打印机并关闭进度框
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 0 is handled. The dialog close is wrapped so a failure there cannot stop
            // the disconnect, which has already run.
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

    /**
     * 打印记录 xp460b打印机
     */
    private List<byte[]> xp460bRecord(PrintRecord geneRecord) {
        Utils.mLogError("==-->xp460bRecord");
        List<byte[]> bytelist = new ArrayList<>();
        // GBK is set before any text command so the Chinese labels are encoded in that charset.
        DataForSendToPrinterTSC.setCharsetName("gbk");
        // 设置标签尺寸，按照实际尺寸设置
        bytelist.add(DataForSendToPrinterTSC.sizeBymm(105, Utils.getHeightXp460bRecord(geneRecord) * 0.125));
        // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        bytelist.add(DataForSendToPrinterTSC.gapBymm(0, 0));
        // 清除打印缓冲区
        bytelist.add(DataForSendToPrinterTSC.cls());
        int paddingTop = 0;
        // Only titles of length 3, 5 or 6 and more are drawn, each with its own x to roughly
        // center it. Other lengths still advance paddingTop by 110 and leave that band empty.
        if (!TextUtils.isEmpty(geneRecord.title)) {
            paddingTop += 110;
            if (geneRecord.title.length() == 3) {
                bytelist.add(DataForSendToPrinterTSC.text(255, paddingTop,
                        "TSS24.BF2", 0, 2, 2, geneRecord.title));
            } else if (geneRecord.title.length() == 5) {
                bytelist.add(DataForSendToPrinterTSC.text(245, paddingTop,
                        "TSS24.BF2", 0, 2, 2, geneRecord.title));
            } else if (geneRecord.title.length() >= 6) {
                bytelist.add(DataForSendToPrinterTSC.text(225, paddingTop,
                        "TSS24.BF2", 0, 2, 2, geneRecord.title));
            }
        }
        paddingTop += 50;
        bytelist.add(DataForSendToPrinterTSC.text(1, paddingTop,
                "TSS24.BF2", 0, 1, 1, "客户：" + geneRecord.getCustomer()));
        paddingTop += 30;
        bytelist.add(DataForSendToPrinterTSC.text(1, paddingTop,
                "TSS24.BF2", 0, 1, 1, "制单人：" + geneRecord.getAdmin()));
        paddingTop += 30;
        bytelist.add(DataForSendToPrinterTSC.text(1, paddingTop,
                "TSS24.BF2", 0, 1, 1, "单号：" + geneRecord.getNumers()));
        paddingTop += 30;
        bytelist.add(DataForSendToPrinterTSC.text(1, paddingTop,
                "TSS24.BF2", 0, 1, 1, "业务日期：" + geneRecord.getTableDate()));
        paddingTop += 30;
        bytelist.add(DataForSendToPrinterTSC.text(1, paddingTop,
                "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));
        paddingTop += 30;
        bytelist.add(DataForSendToPrinterTSC.text(1, paddingTop,
                "TSS24.BF2", 0, 1, 1, "总欠款："));
        // Amounts sit in a right-hand column at x 601, on the same row as their label.
        bytelist.add(DataForSendToPrinterTSC.text(601, paddingTop,
                "TSS24.BF2", 0, 1, 1, "RMB " + geneRecord.getDebt()));
        paddingTop += 30;
        bytelist.add(DataForSendToPrinterTSC.text(1, paddingTop,
                "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));

        // Only the exact title 客户结账单 prints the collection label; any other title prints the
        // payment label on the same row.
        if (geneRecord.title.equals("客户结账单")) {
            paddingTop += 30;
            bytelist.add(DataForSendToPrinterTSC.text(1, paddingTop,
                    "TSS24.BF2", 0, 1, 1, "本次收款："));
        } else {
            paddingTop += 30;
            bytelist.add(DataForSendToPrinterTSC.text(1, paddingTop,
                    "TSS24.BF2", 0, 1, 1, "本次付款："));
        }
        bytelist.add(DataForSendToPrinterTSC.text(601, paddingTop,
                "TSS24.BF2", 0, 1, 1, "RMB " + geneRecord.getCollectMoney()));


        paddingTop += 30;
        bytelist.add(DataForSendToPrinterTSC.text(1, paddingTop,
                "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));
        paddingTop += 30;
        bytelist.add(DataForSendToPrinterTSC.text(1, paddingTop,
                "TSS24.BF2", 0, 1, 1, "尚欠款："));
        bytelist.add(DataForSendToPrinterTSC.text(601, paddingTop,
                "TSS24.BF2", 0, 1, 1, "RMB " + geneRecord.getUndebt()));

        paddingTop += 30;
        bytelist.add(DataForSendToPrinterTSC.text(1, paddingTop,
                "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));
        paddingTop += 30;
        bytelist.add(DataForSendToPrinterTSC.text(1, paddingTop,
                "TSS24.BF2", 0, 1, 1, "打印时间：" + Utils.getTime()));
        paddingTop += 30;
        bytelist.add(DataForSendToPrinterTSC.text(1, paddingTop,
                "TSS24.BF2", 0, 1, 1, "店铺名称：" + geneRecord.getShop()));
        paddingTop += 30;
        bytelist.add(DataForSendToPrinterTSC.text(1, paddingTop,
                "TSS24.BF2", 0, 1, 1, "联系方式：" + geneRecord.getPhone()));
        paddingTop += 30;
        bytelist.add(DataForSendToPrinterTSC.text(1, paddingTop,
                "TSS24.BF2", 0, 1, 1, "联系地址：" + geneRecord.getAddress()));

        // The bottom detail is printed with 进销存 removed, 40 below the previous row instead of the
        // usual 30.
        if (!TextUtils.isEmpty(geneRecord.bottomDetail)) {
            String content = geneRecord.bottomDetail.replace("进销存", "");
            paddingTop += 10;
            paddingTop += 30;
            bytelist.add(DataForSendToPrinterTSC.text(200, paddingTop,
                    "TSS24.BF2", 0, 1, 1, content));
        }
        // print(1) requests one copy. The list is only returned here, so the caller must send it
        // to the printer.
        bytelist.add(DataForSendToPrinterTSC.print(1));
        return bytelist;
    }

    /**
     * cs4打印
     * 顶部项+商品列表
     */
    public void CS4PrintTop(String macAddress, PrinterBean printerBean) {
        Utils.mLogError("==-->cs4 调用打印 start");
        boolean isConnected = zpSDK.connect(macAddress);
        if (!isConnected) {
            ToastUtil.showToastShortBottom(mContext, "连接失败请重试");
            return;
        }
        // The page height must match the rows drawn below. false selects the non-transfer layout;
        // CS4PrintAdjustmentTop passes true.
        int height = Utils.CS4GetHeightTop(false);
        zpSDK.pageSetup(870, height);
        int paddingTop = 0;
        if (!TextUtils.isEmpty(printerBean.title)) {
            paddingTop += 110;
            if (printerBean.title.length() == 3) {
                zpSDK.drawText(364, paddingTop, printerBean.title, 3, 0, 0, false, false);
            } else if (printerBean.title.length() == 5) {
                zpSDK.drawText(354, paddingTop, printerBean.title, 3, 0, 0, false, false);
            } else if (printerBean.title.length() >= 6) {
                zpSDK.drawText(344, paddingTop, printerBean.title, 3, 0, 0, false, false);
            }
        }
        paddingTop += 50;
        zpSDK.drawText(10, paddingTop, "客户：" + printerBean.suppliername, 2, 0, 0, false, false);
        String name;
        // Only sellLabel "sale" gives the salesperson label; any other value gives the purchaser
        // label.
        if (printerBean.sellLabel.equals("sale")) {
            name = "销售员";
        } else {
            name = "采购员";
        }
        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, name + "：" + printerBean.adminName, 2, 0, 0, false, false);
        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, "制单员：" + printerBean.makeAdmin, 2, 0, 0, false, false);
        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, "单号：" + printerBean.purchasecode, 2, 0, 0, false, false);
        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, "业务日期：" + printerBean.time, 2, 0, 0, false, false);
        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);
        paddingTop += 30;
        // Column x positions 10, 310, 510, 610 and 710 must match those used for each goods row in
        // CS4PrintMiddle.
        zpSDK.drawText(10, paddingTop, "商品:货号", 2, 0, 0, false, false);
        zpSDK.drawText(310, paddingTop, "颜色/规格", 2, 0, 0, false, false);
        zpSDK.drawText(510, paddingTop, "数量", 2, 0, 0, false, false);
        zpSDK.drawText(610, paddingTop, "金额", 2, 0, 0, false, false);
        zpSDK.drawText(710, paddingTop, "小计", 2, 0, 0, false, false);
        zpSDK.print(0, 0);
    }

    /**
     * Does not connect and ignores macAddress. It relies on the connection CS4PrintTop or
     * CS4PrintAdjustmentTop opened, so call it only after one of them succeeded. The page height
     * must cover every row drawn below: each name line takes 30, plus 30 for the separator after
     * the item. A name split into 3 lines needs 120; a one-line item needs 60.
     */
    public void CS4PrintMiddle(String macAddress, List<GoodsItem> goodsItems) {
        int height = Utils.CS4GetHeightMiddleDetail(goodsItems);
        Utils.mLogError("==-->height middle pageHeight " + height);
        zpSDK.pageSetup(870, height);
        int paddingTop = 0;
        zpSDK.drawText(10, paddingTop, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);
        for (int i = 0; i < goodsItems.size(); i++) {
            GoodsItem goodsItem = goodsItems.get(i);
            // 商品名过长时按字节拆成多行
            String[] goodsName = SubByteString.getSubedStrings(goodsItem.goodsname, 26);
            // If the splitter returns no pieces, the whole name is used as one line, so every item
            // prints at least one name row.
            if (goodsName.length == 0) {
                goodsName = new String[1];
                goodsName[0] = goodsItem.goodsname;
            }
            // For a multi-line name, only the first line carries color/size, quantity, price and
            // subtotal. The other lines carry just the name, and the separator follows the last
            // line.
            if (goodsName.length > 1) {
                for (int j = 0; j < goodsName.length; j++) {
                    if (j == 0) {
                        paddingTop += 30;
                        zpSDK.drawText(10, paddingTop, goodsName[j], 2, 0, 0, false, false);
                        zpSDK.drawText(310, paddingTop, goodsItem.color + "/" + goodsItem.size, 2, 0, 0, false, false);
                        zpSDK.drawText(510, paddingTop, goodsItem.quantity + "", 2, 0, 0, false, false);
                        zpSDK.drawText(610, paddingTop, goodsItem.cprice + "", 2, 0, 0, false, false);
                        zpSDK.drawText(710, paddingTop, goodsItem.littleNum + "", 2, 0, 0, false, false);
                    } else {
                        paddingTop += 30;
                        zpSDK.drawText(10, paddingTop, goodsName[j], 2, 0, 0, false, false);
                    }
                    if (j == goodsName.length - 1) {
                        paddingTop += 30;
                        zpSDK.drawText(10, paddingTop, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);
                    }
                }
            } else {
                paddingTop += 30;
                zpSDK.drawText(10, paddingTop, goodsItem.goodsname, 2, 0, 0, false, false);
                zpSDK.drawText(310, paddingTop, goodsItem.color + "/" + goodsItem.size, 2, 0, 0, false, false);
                zpSDK.drawText(510, paddingTop, goodsItem.quantity + "", 2, 0, 0, false, false);
                zpSDK.drawText(610, paddingTop, goodsItem.cprice + "", 2, 0, 0, false, false);
                zpSDK.drawText(710, paddingTop, goodsItem.littleNum + "", 2, 0, 0, false, false);
                paddingTop += 30;
                zpSDK.drawText(10, paddingTop, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);
            }
        }
        zpSDK.print(0, 0);
    }

    /**
     * Also prints over the existing connection without connecting. The page height comes from
     * CS4GetHeightBottom, so rows added or removed here must be matched there.
     */
    public void CS4PrintBottom(String macAddress, PrinterBean printerBean) {
        Utils.mLogError("==-->cs4 调用打印 start");
        int height = Utils.CS4GetHeightBottom(false, printerBean, null);
        String title = printerBean.title;
        zpSDK.pageSetup(870, height);
        int paddingTop = 0;
        zpSDK.drawText(10, paddingTop, "合计:" + printerBean.adjustmentNum, 2, 0, 0, false, false);
        zpSDK.drawText(460, paddingTop, "商品金额:RMB " + Utils.fromateDoubleLone(printerBean.totalmoney, 2), 2, 0, 0, false, false);
        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);
        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, "实收金额：RMB " + Utils.fromateDoubleLone(printerBean.paymoney, 2), 2, 0, 0, false, false);
        zpSDK.drawText(460, paddingTop, "本次未结款：RMB" + Utils.fromateDoubleLone(printerBean.nomoney, 2), 2, 0, 0, false, false);
        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, "上期未结款：RMB" + Utils.fromateDoubleLone(printerBean.lastNomoney, 2), 2, 0, 0, false, false);
        zpSDK.drawText(460, paddingTop, "合计欠款：RMB" + Utils.fromateDoubleLone(printerBean.totalNomoney, 2), 2, 0, 0, false, false);

        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, "打印时间：" + Utils.getTime(), 2, 0, 0, false, false);
        // The receiving address row is left out when the title contains 采购. CS4GetHeightBottom has
        // to account for that missing row.
        if (!title.contains("采购")) {
            paddingTop += 30;
            zpSDK.drawText(10, paddingTop, "收货地址：" + printerBean.way, 2, 0, 0, false, false);
        }
        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, "店铺名称：" + printerBean.name, 2, 0, 0, false, false);

        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, "联系方式：" + printerBean.phone, 2, 0, 0, false, false);

        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, "联系地址：" + printerBean.address, 2, 0, 0, false, false);

        if (!TextUtils.isEmpty(printerBean.bottomDetail)) {
            paddingTop += 10;
            paddingTop += 30;
            zpSDK.drawText(170, paddingTop, printerBean.bottomDetail.replace("进销存", ""), 2, 0, 0, false, false);
        }
        // Three blank rows add 90 dots of empty space at the end of the page.
        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, " ", 2, 0, 0, false, false);
        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, " ", 2, 0, 0, false, false);
        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, " ", 2, 0, 0, false, false);
        zpSDK.print(0, 0);
        // Message 0 makes the handler disconnect and close the dialog after one second. Bottom
        // must be the last call in a print run, since later calls would find the printer
        // disconnected.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * cs4打印
     * 顶部项+商品列表
     * 调拨打印
     */
    public void CS4PrintAdjustmentTop(String macAddress) {
        Utils.mLogError("==-->cs4 调用打印 start");
        boolean isConnected = zpSDK.connect(macAddress);
        if (!isConnected) {
            ToastUtil.showToastShortBottom(mContext, "连接失败请重试");
            return;
        }
        int height = Utils.CS4GetHeightTop(true);
        zpSDK.pageSetup(870, height);
        int paddingTop = 0;
        if (!TextUtils.isEmpty(printAllocation.title)) {
            paddingTop += 110;
            if (printAllocation.title.length() == 3) {
                zpSDK.drawText(364, paddingTop, printAllocation.title, 3, 0, 0, false, false);
            } else if (printAllocation.title.length() == 5) {
                zpSDK.drawText(354, paddingTop, printAllocation.title, 3, 0, 0, false, false);
            } else if (printAllocation.title.length() >= 6) {
                zpSDK.drawText(344, paddingTop, printAllocation.title, 3, 0, 0, false, false);
            }
        }
        paddingTop += 50;
        zpSDK.drawText(10, paddingTop, "单号：" + printAllocation.allotCode, 2, 0, 0, false, false);
        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, "制单员：" + printAllocation.alloPeople, 2, 0, 0, false, false);
        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, "业务日期：" + printAllocation.alloteTime, 2, 0, 0, false, false);
        // For a transfer-in slip, the other shop (alloteShop) is the source and shopName is the
        // destination. Every other title reverses the two roles.
        if (printAllocation.title.equals("商品调入单")) {
            paddingTop += 30;
            zpSDK.drawText(10, paddingTop, "调出店铺：" + printAllocation.alloteShop, 2, 0, 0, false, false);
            paddingTop += 30;
            zpSDK.drawText(10, paddingTop, "调入店铺：" + printAllocation.shopName, 2, 0, 0, false, false);
        } else {
            paddingTop += 30;
            zpSDK.drawText(10, paddingTop, "调出店铺：" + printAllocation.shopName, 2, 0, 0, false, false);
            paddingTop += 30;
            zpSDK.drawText(10, paddingTop, "调入店铺：" + printAllocation.alloteShop, 2, 0, 0, false, false);
        }
        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);
        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, "商品:货号", 2, 0, 0, false, false);
        zpSDK.drawText(410, paddingTop, "颜色", 2, 0, 0, false, false);
        zpSDK.drawText(610, paddingTop, "规格", 2, 0, 0, false, false);
        zpSDK.drawText(710, paddingTop, "数量", 2, 0, 0, false, false);
        paddingTop += 30;
        zpSDK.drawText(10, paddingTop, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);
        zpSDK.print(0, 0);
    }
}
