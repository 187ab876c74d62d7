package io.dcloud.H5E9B6619.activity;
import android.text.TextUtils;
import io.dcloud.H5E9B6619.Bean.GoodItemNameAndCode;
import io.dcloud.H5E9B6619.Bean.PGoodsItem;
import io.dcloud.H5E9B6619.Bean.PrintAllocation;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.jiaboUtils.SubByteString;
import io.dcloud.H5E9B6619.utils.Utils;
import java.util.ArrayList;
import java.util.List;
import net.posprinter.utils.DataForSendToPrinterTSC;

/**
 * This file shows part of the class MainActivity. This part builds the printer
 * command list for an allocation adjustment slip.
 */
public class MainActivity extends BaseActivityUnMvpActivity {
    public PrintAllocation printAllocation = null;

    private List<byte[]> xp460bAdjustment() {
        Utils.mLogError("==-->xp460bAdjustment");
        List<byte[]> list = new ArrayList<>();//指令集合
        // The charset is set before any text command is built, so the Chinese strings below are
        // encoded as GBK.
        DataForSendToPrinterTSC.setCharsetName("gbk");
        // Height is the value from Utils.getHeightXp460bAdjustment scaled by 0.125, so 1600 gives
        // a 200 mm label. The width is fixed at 105 mm.
        byte[] sizeBymm1 = DataForSendToPrinterTSC.sizeBymm(105, Utils.getHeightXp460bAdjustment(printAllocation) * 0.125);
        list.add(sizeBymm1);
        // A gap of 0,0 is for continuous paper with no gap between labels.
        byte[] gapBymm1 = DataForSendToPrinterTSC.gapBymm(0, 0);
        list.add(gapBymm1);
        // The buffer is cleared after size and gap are set and before any text is drawn.
        byte[] cls = DataForSendToPrinterTSC.cls();
        list.add(cls);
        int t = 0;//字体初始位置
        String labelTitle = printAllocation.title;
        // After this default the title is never empty, so the check below always moves the first
        // line down to y = 110.
        if (TextUtils.isEmpty(labelTitle)) {
            labelTitle = "下拨单";
        }
        if (!TextUtils.isEmpty(labelTitle)) {
            t = t + 110;
        }
        String printTitle = labelTitle;
        if (!TextUtils.isEmpty(printAllocation.shopName)) {
            //小票标题前面添加 【店铺名】/【类型】
            printTitle = printAllocation.shopName + labelTitle;
        }
        int s1 = Utils.PrintTitleX(printTitle, 50, 880);

        byte[] text = DataForSendToPrinterTSC.text(s1, t, "TSS24.BF2", 0, 2, 2, printTitle);
        list.add(text);
        t = t + 50;
        // Columns sit at x = 1, 201, 401, 601 and 701. Header and body rows must keep these
        // offsets in step so the values line up under their headings.
        int x = 1;
        byte[] text2 = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, "单号：" + printAllocation.allotCode);
        list.add(text2);
        t = t + 30;
        byte[] text3 = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, "制单人：" + printAllocation.alloPeople);
        list.add(text3);
        t = t + 30;
        byte[] text4 = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, "业务日期：" + printAllocation.alloteTime);
        list.add(text4);
        t = t + 30;
        // For 商品调入单 the shop roles swap: shopName is the receiving shop and alloteShop the sending
        // one. Every other title treats shopName as the sending shop.
        if (labelTitle.equals("商品调入单")) {
            byte[] text5 = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, "调出店铺：" + printAllocation.alloteShop);
            list.add(text5);
            t = t + 30;
            byte[] text6 = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, "调入店铺：" + printAllocation.shopName);
            list.add(text6);
            t = t + 30;
        } else {
            byte[] text5 = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, "调出店铺：" + printAllocation.shopName);
            list.add(text5);
            t = t + 30;
            byte[] text6 = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, "调入店铺：" + printAllocation.alloteShop);
            list.add(text6);
            t = t + 30;
        }
        byte[] text5 = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
        list.add(text5);
        t = t + 30;
        byte[] text6 = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, "商品");
        list.add(text6);
        byte[] text7 = DataForSendToPrinterTSC.text(x + 200, t, "TSS24.BF2", 0, 1, 1, "货号");
        list.add(text7);
        byte[] text8 = DataForSendToPrinterTSC.text(x + 400, t, "TSS24.BF2", 0, 1, 1, "规格");
        list.add(text8);
        byte[] text9 = DataForSendToPrinterTSC.text(x + 600, t, "TSS24.BF2", 0, 1, 1, "颜色");
        list.add(text9);
        byte[] text10 = DataForSendToPrinterTSC.text(x + 700, t, "TSS24.BF2", 0, 1, 1, "数量");
        list.add(text10);
        t = t + 30;
        byte[] text11 = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
        list.add(text11);
        // A null pGoodsItems list throws here. An empty list prints only the header between the
        // two divider lines.
        for (int i = 0; i < printAllocation.pGoodsItems.size(); i++) {
            PGoodsItem pGoodsItem = printAllocation.pGoodsItems.get(i);
            // These are the split limits for name and code. The 200-unit column gaps depend on
            // them, so changing one may overlap the next column.
            int nameLength = 16;//name字符串的长度大一点吧
            int numberLength = 12;//货号字符串的长度
            // Each split returns the text cut into pieces no longer than the given limit.
            String[] splitName = SubByteString.getSubedStrings(pGoodsItem.goodsName, nameLength);
            String[] splitCode = SubByteString.getSubedStrings(pGoodsItem.goodsCode, numberLength);
            List<GoodItemNameAndCode> goodItemNameAndCodes = new ArrayList<>();
            // Pieces are paired by index, giving max(name pieces, code pieces) rows. When one
            // array is shorter, the out-of-range read is caught and logged, and that field stays
            // null for the later rows.
            if (splitName.length >= splitCode.length) {
                for (int j = 0; j < splitName.length; j++) {
                    GoodItemNameAndCode goodItemNameAndCode = new GoodItemNameAndCode();
                    goodItemNameAndCode.itemName = splitName[j];
                    try {
                        goodItemNameAndCode.itemCode = splitCode[j];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    goodItemNameAndCodes.add(goodItemNameAndCode);
                }
            } else {
                for (int j = 0; j < splitCode.length; j++) {
                    GoodItemNameAndCode goodItemNameAndCode = new GoodItemNameAndCode();
                    try {
                        goodItemNameAndCode.itemCode = splitCode[j];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        goodItemNameAndCode.itemName = splitName[j];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    goodItemNameAndCodes.add(goodItemNameAndCode);
                }
            }
            for (int j = 0; j < goodItemNameAndCodes.size(); j++) {
                Utils.mLogError("==-->0000000000000000000000 " + goodItemNameAndCodes.get(j).itemName + "  " + goodItemNameAndCodes.get(j).itemCode);
            }
            // A product gets several rows only when its name or code was split. With one piece, or
            // none, it takes the single-row branch below, which prints the raw fields.
            if (goodItemNameAndCodes.size() > 1) {
                //商品名称被拆分成为多行，第一行显示商品名称、货号、规格、颜色、数量，后面的行只显示商品名称和货号，其余的列都为空
                for (int j = 0; j < goodItemNameAndCodes.size(); j++) {
                    GoodItemNameAndCode goodItemNameAndCode = goodItemNameAndCodes.get(j);
                    // Size, color and quantity are printed only on a product's first row. Later
                    // rows carry only the rest of the name and code.
                    if (j == 0) {
                        //第一行，显示商品名称、货号、规格、颜色、数量
                        if (TextUtils.isEmpty(goodItemNameAndCode.itemName) || goodItemNameAndCode.itemName.equals("null")) {
                            // y moves down 30 before each row, so the row prints below the
                            // previous line.
                            t = t + 30;
                            byte[] textN = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, "");
                            list.add(textN);
                        } else {
                            t = t + 30;
                            byte[] textN = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, goodItemNameAndCode.itemName);
                            list.add(textN);
                        }
                        if (TextUtils.isEmpty(goodItemNameAndCode.itemCode) || goodItemNameAndCode.itemCode.equals("null")) {
                            byte[] textN2 = DataForSendToPrinterTSC.text(x + 200, t, "TSS24.BF2", 0, 1, 1, "");
                            list.add(textN2);
                        } else {
                            byte[] textN2 = DataForSendToPrinterTSC.text(x + 200, t, "TSS24.BF2", 0, 1, 1, "" + goodItemNameAndCode.itemCode);
                            list.add(textN2);
                        }
                        byte[] textN3 = DataForSendToPrinterTSC.text(x + 400, t, "TSS24.BF2", 0, 1, 1, "" + pGoodsItem.goodsSize);
                        list.add(textN3);
                        byte[] textN4 = DataForSendToPrinterTSC.text(x + 600, t, "TSS24.BF2", 0, 1, 1, "" + pGoodsItem.goodsColor);
                        list.add(textN4);
                        byte[] textN5 = DataForSendToPrinterTSC.text(x + 700, t, "TSS24.BF2", 0, 1, 1, "" + pGoodsItem.goodsQuantity);
                        list.add(textN5);
                    } else {
                        if (TextUtils.isEmpty(goodItemNameAndCode.itemName) || goodItemNameAndCode.itemName.equals("null")) {
                            t = t + 30;
                            byte[] textN = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, "");
                            list.add(textN);
                        } else {
                            t = t + 30;
                            byte[] textN = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, goodItemNameAndCode.itemName);
                            list.add(textN);
                        }
                        if (TextUtils.isEmpty(goodItemNameAndCode.itemCode) || goodItemNameAndCode.itemCode.equals("null")) {
                            byte[] textN2 = DataForSendToPrinterTSC.text(x + 200, t, "TSS24.BF2", 0, 1, 1, "");
                            list.add(textN2);
                        } else {
                            byte[] textN2 = DataForSendToPrinterTSC.text(x + 200, t, "TSS24.BF2", 0, 1, 1, "" + goodItemNameAndCode.itemCode);
                            list.add(textN2);
                        }
                    }
                    // A divider follows the last row of each product.
                    if (j == goodItemNameAndCodes.size() - 1) {
                        t = t + 30;
                        byte[] text111 = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
                        list.add(text111);
                    }
                }
            } else {
                //商品名称不用拆分
                t = t + 30;
                byte[] textN = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, pGoodsItem.goodsName);
                list.add(textN);
                byte[] textN2 = DataForSendToPrinterTSC.text(x + 200, t, "TSS24.BF2", 0, 1, 1, "" + pGoodsItem.goodsCode);
                list.add(textN2);
                byte[] textN3 = DataForSendToPrinterTSC.text(x + 400, t, "TSS24.BF2", 0, 1, 1, pGoodsItem.goodsSize);
                list.add(textN3);
                byte[] textN4 = DataForSendToPrinterTSC.text(x + 600, t, "TSS24.BF2", 0, 1, 1, "" + pGoodsItem.goodsColor);
                list.add(textN4);
                byte[] textN5 = DataForSendToPrinterTSC.text(x + 700, t, "TSS24.BF2", 0, 1, 1, "" + pGoodsItem.goodsQuantity);
                list.add(textN5);

                t = t + 30;
                byte[] text11b = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
                list.add(text11b);
            }
        }
        //小票底部
        t = t + 30;
        // The total sits under the size column at x = 601.
        byte[] text12 = DataForSendToPrinterTSC.text(x + 600, t, "TSS24.BF2", 0, 1, 1, "调拨合计：" + printAllocation.adjustmentNum);
        list.add(text12);
        t = t + 30;
        byte[] text13 = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
        list.add(text13);
        t = t + 30;
        byte[] text14 = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, "打印时间：" + Utils.getTime());
        list.add(text14);
        t = t + 30;
        byte[] text15 = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, " ");
        list.add(text15);
        t = t + 30;
        byte[] text16 = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, "联系方式：" + printAllocation.phone);
        list.add(text16);
        t = t + 30;
        byte[] text17 = DataForSendToPrinterTSC.text(x, t, "TSS24.BF2", 0, 1, 1, "联系地址：" + printAllocation.address);
        list.add(text17);
        if (!TextUtils.isEmpty(printAllocation.addTel)) {
            // 电话号码
            t = t + 10;
            byte[] text18 = DataForSendToPrinterTSC.text(100, t + 30, "TSS24.BF2", 0, 1, 1, printAllocation.addTel);
            list.add(text18);
        }
        //打印
        byte[] print = DataForSendToPrinterTSC.print(1);
        list.add(print);
        return list;
    }
}
