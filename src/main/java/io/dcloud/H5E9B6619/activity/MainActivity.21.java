package io.dcloud.H5E9B6619.activity;
import android.text.TextUtils;
import io.dcloud.H5E9B6619.Bean.CaiGouTem;
import io.dcloud.H5E9B6619.Bean.CollectBean;
import io.dcloud.H5E9B6619.Bean.GoodsItem;
import io.dcloud.H5E9B6619.Bean.PrinterBean;
import io.dcloud.H5E9B6619.Bean.SellTem;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.jiaboUtils.SubByteString;
import io.dcloud.H5E9B6619.utils.Utils;
import java.util.ArrayList;
import java.util.List;
import net.posprinter.utils.DataForSendToPrinterTSC;

public class MainActivity extends BaseActivityUnMvpActivity {
    public List<CollectBean> collectBeanList = new ArrayList<>();
    public int refuse = 0;//退货
    public int out = 0;//出货

    private CaiGouTem caiGouTem = null;
    private SellTem sellTem = null;

    /**
     * Builds the TSC command list for one 105 mm wide sales or purchase slip: page setup, header,
     * item rows, then the shared footer and the print command. yushou is only passed to the height
     * calculation.
     */
    private List<byte[]> xp460bAllXs(PrinterBean printerPublicBean, String yushou) {
        Utils.mLogError("==-->xp460bAll start");
        ArrayList<byte[]> datas = new ArrayList<>();
        // The charset has to be set before any text command is built, or the Chinese labels will
        // not be encoded as GBK.
        DataForSendToPrinterTSC.setCharsetName("gbk");

        int lineCount = Utils.getHeightXs(printerPublicBean, collectBeanList, yushou);
        if (sellTem != null && sellTem.getData().getPrintids().contains("20")) {
            // The extra 60 matches the top offset growing from 40 to 100 further down when
            // printids contains "20".
            lineCount += 60;
        }
        // Label height in mm is lineCount * .125, so a lineCount of 800 gives 100 mm. The height
        // is fixed before layout, so rows added below that getHeightXs does not count will run
        // past the page.
        datas.add(DataForSendToPrinterTSC.sizeBymm(105, lineCount * .125));
        datas.add(DataForSendToPrinterTSC.gapBymm(0, 0));
        // Clears the printer's image buffer, so nothing left from an earlier job prints on this
        // label.
        datas.add(DataForSendToPrinterTSC.cls());

        int titleLength = 0;
        String printtitle = printerPublicBean.title;
        if (!TextUtils.isEmpty(printtitle)) {
            // With a title, the title prints at y 70 and the whole body moves down 70. Without
            // one, the title prints at y 0.
            titleLength = 70;
        }
        if (!TextUtils.isEmpty(printerPublicBean.name)) {
            printtitle = printerPublicBean.name + printtitle;
        }
        boolean isCaiGou = false;
        // Whether "采购" appears in the combined name and title decides the purchase or sales branch
        // for the order-code line.
        if (printtitle.contains("采购")) {
            isCaiGou = true;
        }
        // Rough width at double scale, 50 dots per character, used to center on x 440. With 6
        // characters: width 300, x = 440 - 150 + 5 = 295. At 18 or more characters (width 900 or
        // more) the title starts at x 0.
        int width = printtitle.length() * 50;
        int textStartX = 440 - width / 2 + 5;
        if (width >= 880) {
            textStartX = 0;
        }
        datas.add(DataForSendToPrinterTSC.text(textStartX, titleLength, "TSS24.BF2", 0, 2, 2, printtitle));
        int strtDis = 40;
        if (sellTem != null && sellTem.getData().getPrintids().contains("20")) {
            strtDis = 100;
        }
        // running y position of the current printed line
        int lineY = strtDis + titleLength;
        // This line prints at double height, so the next line is 60 lower instead of 30.
        if (TextUtils.isEmpty(printerPublicBean.customerPhone)) {
            datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 2, "客  户：" + printerPublicBean.suppliername));
        } else {
            datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 2, "客  户：" + printerPublicBean.suppliername + " " + printerPublicBean.customerPhone));
        }
        lineY += 60;
        datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, "销售员：" + printerPublicBean.adminName));
        datas.add(DataForSendToPrinterTSC.text(455, lineY, "TSS24.BF2", 0, 1, 1, "制 单 员：" + printerPublicBean.makeAdmin));
        // Every branch here moves down 30 and prints the same order-code line.
        if (isCaiGou) {//采购单
            if (!Utils.isObjectEmpty(caiGouTem)) {
                if (Utils.getIsCaiGouPrint(caiGouTem, 16)) {
                    lineY += 30;
                    datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, "单  号：" + printerPublicBean.purchasecode));
                } else {
                    lineY += 30;
                    datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, "单  号：" + printerPublicBean.purchasecode));
                }
            } else {
                lineY += 30;
                datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, "单  号：" + printerPublicBean.purchasecode));
            }
        } else {//销售单
            if (!Utils.isObjectEmpty(sellTem)) {
                if (Utils.getIsSellPrint(sellTem, 16)) {
                    lineY += 30;
                    datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, "单  号：" + printerPublicBean.purchasecode));
                } else {
                    lineY += 30;
                    datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, "单  号：" + printerPublicBean.purchasecode));
                }
            } else {
                lineY += 30;
                datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, "单  号：" + printerPublicBean.purchasecode));
            }
        }
        // The business date shares the order-code line at x 455. It is left out only when sellTem
        // exists and flag 17 is off, even on purchase slips.
        if (!Utils.isObjectEmpty(sellTem)) {
            if (Utils.getIsSellPrint(sellTem, 17)) {
                datas.add(DataForSendToPrinterTSC.text(455, lineY, "TSS24.BF2", 0, 1, 1, "业务日期：" + printerPublicBean.time));
            }
        } else {
            datas.add(DataForSendToPrinterTSC.text(455, lineY, "TSS24.BF2", 0, 1, 1, "业务日期：" + printerPublicBean.time));
        }
        lineY += 30;

        datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));
        Utils.mLogError("==-->是否有值 " + Utils.getIsCaiGouPrint(caiGouTem, 14) + " " + Utils.getIsCaiGouPrint(caiGouTem, 15));
        // Flags 14 and 15 pick the first column header. When both are off, a blank header still
        // takes a row, so the columns stay aligned.
        if (!Utils.isObjectEmpty(sellTem)) {
            if (Utils.getIsSellPrint(sellTem, 14) && Utils.getIsSellPrint(sellTem, 15)) {//商品/货号
                lineY += 30;
                datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, "商品/货号"));
            } else if (Utils.getIsSellPrint(sellTem, 14) && !Utils.getIsSellPrint(sellTem, 15)) {//商品
                lineY += 30;
                datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, "商品"));
            } else if (!Utils.getIsSellPrint(sellTem, 14) && Utils.getIsSellPrint(sellTem, 15)) {//货号
                lineY += 30;
                datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, "货号"));
            } else if (!Utils.getIsSellPrint(sellTem, 14) && !Utils.getIsSellPrint(sellTem, 15)) {
                lineY += 30;
                datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, " "));
            }
        } else {//商品/货号
            lineY += 30;
            datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, "商品/货号"));
        }

        // Print codes "21" and "22" control the size/color column at x 305. Quantity, price and
        // subtotal always sit at x 555, 630 and 705.
        if (printerPublicBean.getPrintCode().contains("21") && printerPublicBean.getPrintCode().contains("22")) {
            datas.add(DataForSendToPrinterTSC.text(305, lineY, "TSS24.BF2", 0, 1, 1, "规格/颜色"));
        } else if (printerPublicBean.getPrintCode().contains("21")) {
            datas.add(DataForSendToPrinterTSC.text(305, lineY, "TSS24.BF2", 0, 1, 1, "规格"));
        } else if (printerPublicBean.getPrintCode().contains("22")) {
            datas.add(DataForSendToPrinterTSC.text(305, lineY, "TSS24.BF2", 0, 1, 1, "颜色"));
        }
        datas.add(DataForSendToPrinterTSC.text(555, lineY, "TSS24.BF2", 0, 1, 1, "数量"));
        datas.add(DataForSendToPrinterTSC.text(630, lineY, "TSS24.BF2", 0, 1, 1, "金额"));
        datas.add(DataForSendToPrinterTSC.text(705, lineY, "TSS24.BF2", 0, 1, 1, "小计"));

        lineY += 30;
        datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));
        for (int i = 0; i < printerPublicBean.goodsItems.size(); i++) {
            GoodsItem goodsItem = printerPublicBean.goodsItems.get(i);
            if (!Utils.isObjectEmpty(sellTem)) {
                if (Utils.getIsSellPrint(sellTem, 14) && Utils.getIsSellPrint(sellTem, 15)) {//商品/货号
                    SubByteString.getSubedStrings(goodsItem.goodsname + "/" + goodsItem.goodscode, 24);
                } else if (Utils.getIsSellPrint(sellTem, 14) && !Utils.getIsSellPrint(sellTem, 15)) {//商品
                    SubByteString.getSubedStrings(goodsItem.goodsname, 24);
                } else if (!Utils.getIsSellPrint(sellTem, 14) && Utils.getIsSellPrint(sellTem, 15)) {//货号
                    SubByteString.getSubedStrings(goodsItem.goodscode, 24);
                } else if (!Utils.getIsSellPrint(sellTem, 14) && !Utils.getIsSellPrint(sellTem, 15)) {
                    SubByteString.getSubedStrings("商品货号未设置", 24);
                }
            } else {
                SubByteString.getSubedStrings(goodsItem.goodsname + "/" + goodsItem.goodscode, 24);
            }
            String[] goodsNames;
            // Names wrap narrower when the size/color column takes the space from x 305.
            if (printerPublicBean.getPrintCode().contains("21") || printerPublicBean.getPrintCode().contains("22")) {
                goodsNames = SubByteString.getSubedStrings(goodsItem.goodsname + "/" + goodsItem.goodscode, 24);
            } else {
                goodsNames = SubByteString.getSubedStrings(goodsItem.goodsname + "/" + goodsItem.goodscode, 36);
            }
            // A wrapped name always uses name/code whatever flags 14 and 15 say. The numbers go on
            // the first piece only, and a separator follows the last piece.
            if (goodsNames.length > 1) {
                for (int k = 0; k < goodsNames.length; k++) {
                    if (k == 0) {
                        lineY += 30;
                        datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, goodsNames[k]));
                        if (printerPublicBean.getPrintCode().contains("21") && printerPublicBean.getPrintCode().contains("22")) {
                            datas.add(DataForSendToPrinterTSC.text(305, lineY, "TSS24.BF2", 0, 1, 1, goodsItem.size + "/" + goodsItem.color));
                        } else if (printerPublicBean.getPrintCode().contains("21")) {
                            datas.add(DataForSendToPrinterTSC.text(305, lineY, "TSS24.BF2", 0, 1, 1, "" + goodsItem.size));
                        } else if (printerPublicBean.getPrintCode().contains("22")) {
                            datas.add(DataForSendToPrinterTSC.text(305, lineY, "TSS24.BF2", 0, 1, 1, goodsItem.color + ""));
                        }
                        datas.add(DataForSendToPrinterTSC.text(555, lineY, "TSS24.BF2", 0, 1, 1, goodsItem.quantity + ""));
                        datas.add(DataForSendToPrinterTSC.text(630, lineY, "TSS24.BF2", 0, 1, 1, goodsItem.cprice + ""));
                        datas.add(DataForSendToPrinterTSC.text(705, lineY, "TSS24.BF2", 0, 1, 1, goodsItem.littleNum + ""));
                    } else {
                        lineY += 30;
                        datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, goodsNames[k]));
                    }
                    if (k == goodsNames.length - 1) {
                        lineY += 30;
                        datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));
                    }
                }
            } else {
                // A name that fits on one line follows flags 14 and 15, the same as the header.
                if (!Utils.isObjectEmpty(sellTem)) {
                    if (Utils.getIsSellPrint(sellTem, 14) && Utils.getIsSellPrint(sellTem, 15)) {//商品/货号
                        lineY += 30;
                        datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, goodsItem.goodsname + "/" + goodsItem.goodscode));
                    } else if (Utils.getIsSellPrint(sellTem, 14) && !Utils.getIsSellPrint(sellTem, 15)) {//商品
                        lineY += 30;
                        datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, goodsItem.goodsname));
                    } else if (!Utils.getIsSellPrint(sellTem, 14) && Utils.getIsSellPrint(sellTem, 15)) {//货号
                        lineY += 30;
                        datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, goodsItem.goodscode));
                    } else if (!Utils.getIsSellPrint(sellTem, 14) && !Utils.getIsSellPrint(sellTem, 15)) {
                        lineY += 30;
                        datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, "商品货号尚未设置"));
                    }
                } else {//商品/货号
                    lineY += 30;
                    datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, goodsItem.goodsname + "/" + goodsItem.goodscode));
                }
                if (printerPublicBean.getPrintCode().contains("21") && printerPublicBean.getPrintCode().contains("22")) {
                    datas.add(DataForSendToPrinterTSC.text(305, lineY, "TSS24.BF2", 0, 1, 1, goodsItem.size + "/" + goodsItem.color));
                } else if (printerPublicBean.getPrintCode().contains("21")) {
                    datas.add(DataForSendToPrinterTSC.text(305, lineY, "TSS24.BF2", 0, 1, 1, "" + goodsItem.size));
                } else if (printerPublicBean.getPrintCode().contains("22")) {
                    datas.add(DataForSendToPrinterTSC.text(305, lineY, "TSS24.BF2", 0, 1, 1, goodsItem.color + ""));
                }
                datas.add(DataForSendToPrinterTSC.text(555, lineY, "TSS24.BF2", 0, 1, 1, goodsItem.quantity + ""));
                datas.add(DataForSendToPrinterTSC.text(630, lineY, "TSS24.BF2", 0, 1, 1, goodsItem.cprice + ""));
                datas.add(DataForSendToPrinterTSC.text(705, lineY, "TSS24.BF2", 0, 1, 1, goodsItem.littleNum + ""));

                // a separator only between items with different goods codes
                if (printerPublicBean.goodsItems.size() > 1 && i < printerPublicBean.goodsItems.size() - 1) {
                    // Rows with equal goods codes get only a 15-dot gap. The last item always gets
                    // a full separator.
                    if (!printerPublicBean.goodsItems.get(i).goodscode.equals(printerPublicBean.goodsItems.get(i + 1).goodscode)) {
                        lineY += 30;
                        datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));
                    } else {
                        lineY += 15;
                    }
                } else {
                    lineY += 30;
                    datas.add(DataForSendToPrinterTSC.text(5, lineY, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));
                }
            }
            // The totals are kept only when exchange is "1". Negative quantities add to refuse and
            // the rest add to out. This method only adds to the fields, so repeated calls keep
            // adding to them. Integer.valueOf throws NumberFormatException if a quantity is not a
            // whole number.
            if (!TextUtils.isEmpty(printerPublicBean.exchange)) {
                if (printerPublicBean.exchange.equals("1")) {
                    if (Integer.valueOf(goodsItem.quantity) < 0) {
                        refuse += Integer.valueOf(goodsItem.quantity);
                    } else {
                        out += Integer.valueOf(goodsItem.quantity);
                    }
                }
            }
        }
        // The footer starts from the final lineY. The cast requires getPrintPublicDataXs to return
        // an ArrayList.
        ArrayList<byte[]> dataPublic = (ArrayList<byte[]>) getPrintPublicDataXs(datas, printerPublicBean, lineY);
        // The print command must come last, after every text command, so that one copy of the
        // finished label prints.
        dataPublic.add(DataForSendToPrinterTSC.print(1));
        Utils.mLogError("==-->xp460bAll end");
        return dataPublic;
    }

}
