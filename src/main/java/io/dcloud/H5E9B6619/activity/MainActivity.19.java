package io.dcloud.H5E9B6619.activity;
import android.text.TextUtils;
import io.dcloud.H5E9B6619.Bean.CaiGouTem;
import io.dcloud.H5E9B6619.Bean.GoodsItem;
import io.dcloud.H5E9B6619.Bean.PrinterBean;
import io.dcloud.H5E9B6619.Bean.SellTem;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.jiaboUtils.SubByteString;
import io.dcloud.H5E9B6619.utils.Utils;
import java.util.ArrayList;
import java.util.List;
import net.posprinter.utils.DataForSendToPrinterTSC;

/**
 * The templates decide which purchase fields print. refuse and out are exchange tallies that
 * xp460bAllCg fills and then clears.
 */
public class MainActivity extends BaseActivityUnMvpActivity {
    public int refuse = 0;
    public int out = 0;
    private CaiGouTem caiGouTem = null;
    private SellTem sellTem = null;

    /**
     * Builds the TSC command list for a purchase label on 105 mm wide media. clickY grows
     * downward, and every row is drawn at textY + lineY + clickY.
     */
    private List<byte[]> xp460bAllCg(PrinterBean pb, String topAutoLinBySize) {
        Utils.mLogError("==-->xp460bAll start");
        double height = Utils.getHeight(pb, topAutoLinBySize);
        //小标文字 和表头的行距
        int smLineY = 30;

        ArrayList<byte[]> list = new ArrayList<>();
        // The charset must be set before any text() call so the Chinese labels are encoded as GBK.
        DataForSendToPrinterTSC.setCharsetName("gbk");
        // The label header comes first: size, gap 0,0 (continuous media in TSPL), then CLS to
        // clear the image buffer. All drawing commands must follow these.
        list.add(DataForSendToPrinterTSC.sizeBymm(105, height * 0.125));
        list.add(DataForSendToPrinterTSC.gapBymm(0, 0));
        list.add(DataForSendToPrinterTSC.cls());
        int textY = 0;
        //标题
        String title = pb.title;
        // lineY depends on pb.title alone, before pb.name is prepended, so a name with no title
        // still gets offset 0.
        int lineY = TextUtils.isEmpty(title) ? 0 : smLineY + 40;//无标题 0 有标题 70
        if (!TextUtils.isEmpty(pb.name)) {
            title = pb.name + title;
        }
        // Centres the title on x = 440, counting 50 dots per character at double size. For
        // example, 4 characters give 440 - 100 + 5 = 345. From 18 characters on (900 >= 880) it
        // starts at x = 0 instead of going negative.
        int titleX = 440 - title.length() * 50 / 2 + 5;
        titleX = title.length() * 50 >= 880 ? 0 : titleX;

        list.add(DataForSendToPrinterTSC.text(titleX, textY + lineY, "TSS24.BF2", 0, 2, 2, title));
        int clickX = 5;
        int clickY = 40;

        // Two extra 30-dot rows are reserved when the sell template's print ids contain "20".
        boolean one = sellTem != null && sellTem.getData().getPrintids().contains("20");

        if (one) {
            clickY += 30;
            clickY += 30;
        }
        //客户：行位置再加一次标题行距
        clickY += lineY;
        if (TextUtils.isEmpty(pb.customerPhone)) {
            list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 2, "客  户：" + pb.suppliername));
        } else {
            list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 2, "客  户：" + pb.suppliername + " " + pb.customerPhone));
        }

        clickY += 60;
        list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, "采购员：" + pb.adminName));
        list.add(DataForSendToPrinterTSC.text(clickX + 450, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, "制 单 员：" + pb.makeAdmin));
        // With caiGouTem set, flag 16 controls the order number and flag 17 the business date;
        // with no template both are printed. The date shares the order number's row, so it does
        // not advance clickY.
        if (!Utils.isObjectEmpty(caiGouTem)) {
            if (Utils.getIsCaiGouPrint(caiGouTem, 16)) {
                clickY += 30;
                list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, "单  号：" + pb.purchasecode));
            }
        } else {
            clickY += 30;
            list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, "单  号：" + pb.purchasecode));
        }
        if (!Utils.isObjectEmpty(caiGouTem)) {
            if (Utils.getIsCaiGouPrint(caiGouTem, 17)) {
                list.add(DataForSendToPrinterTSC.text(clickX + 450, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, "业务日期：" + pb.time));
            }
        } else {
            list.add(DataForSendToPrinterTSC.text(clickX + 450, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, "业务日期：" + pb.time));
        }
        clickY += 30;
        list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1,
                "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));

        //写死的
        int defalutItemY = 45;
        Utils.mLogError("==-->是否有值 " + Utils.getIsCaiGouPrint(caiGouTem, 14) + " " + Utils.getIsCaiGouPrint(caiGouTem, 15));
        // The header text follows the same flags 14 and 15 as the item text. With no template it
        // reads goods/code.
        if (!Utils.isObjectEmpty(caiGouTem)) {
            if (Utils.getIsCaiGouPrint(caiGouTem, 14) && Utils.getIsCaiGouPrint(caiGouTem, 15)) {
                clickY += 30;
                list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, "商品/货号"));
            } else if (Utils.getIsCaiGouPrint(caiGouTem, 14) && !Utils.getIsCaiGouPrint(caiGouTem, 15)) {
                clickY += 30;
                list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, "商品"));
            } else if (!Utils.getIsCaiGouPrint(caiGouTem, 14) && Utils.getIsCaiGouPrint(caiGouTem, 15)) {
                clickY += 30;
                list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, "货号"));
            } else if (!Utils.getIsCaiGouPrint(caiGouTem, 14) && !Utils.getIsCaiGouPrint(caiGouTem, 15)) {
                clickY += 30;
                list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, "商品货号未设置"));
            }
        } else {
            clickY += 30;
            list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, "商品/货号"));
        }
        // Header x positions are 305 for size/colour, 555 for quantity, 630 for amount and 705 for
        // subtotal; defalutItemY is used as an x base of 45. Item rows reuse the same x values, so
        // headers and figures line up.
        if (pb.getPrintCode().contains("21") && pb.getPrintCode().contains("22")) {
            list.add(DataForSendToPrinterTSC.text(defalutItemY + 260, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, "规格/颜色"));
        } else if (pb.getPrintCode().contains("21")) {
            list.add(DataForSendToPrinterTSC.text(defalutItemY + 260, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, "规格"));
        } else if (pb.getPrintCode().contains("22")) {
            list.add(DataForSendToPrinterTSC.text(defalutItemY + 260, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, "颜色"));
        }
        list.add(DataForSendToPrinterTSC.text(defalutItemY + 510, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, "数量"));
        list.add(DataForSendToPrinterTSC.text(defalutItemY + 585, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, "金额"));
        list.add(DataForSendToPrinterTSC.text(defalutItemY + 660, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, "小计"));

        clickY += 30;

        list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1,
                "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));
        String[] n = null;
        for (int i = 0; i < pb.goodsItems.size(); i++) {
            GoodsItem item = pb.goodsItems.get(i);
            if (!Utils.isObjectEmpty(caiGouTem)) {
                if (Utils.getIsCaiGouPrint(caiGouTem, 14) && Utils.getIsCaiGouPrint(caiGouTem, 15)) {
                    n = SubByteString.getSubedStrings(item.goodsname + "/" + item.goodscode, 24);
                } else if (Utils.getIsCaiGouPrint(caiGouTem, 14) && !Utils.getIsCaiGouPrint(caiGouTem, 15)) {
                    n = SubByteString.getSubedStrings(item.goodsname, 24);
                } else if (!Utils.getIsCaiGouPrint(caiGouTem, 14) && Utils.getIsCaiGouPrint(caiGouTem, 15)) {
                    n = SubByteString.getSubedStrings(item.goodscode, 24);
                } else if (!Utils.getIsCaiGouPrint(caiGouTem, 14) && !Utils.getIsCaiGouPrint(caiGouTem, 15)) {
                    n = SubByteString.getSubedStrings("商品货号未设置", 24);
                }
            }
            // The wrap width is 36 when no size/colour column is printed and 24 when the column at
            // x = 305 takes space.
            if (!pb.getPrintCode().contains("21") && !pb.getPrintCode().contains("22")) {
                n = SubByteString.getSubedStrings(item.goodsname + "/" + item.goodscode, 36);
            } else {
                n = SubByteString.getSubedStrings(item.goodsname + "/" + item.goodscode, 24);
            }

            // For wrapped text, only the first line carries size/colour, quantity, price and
            // subtotal. Continuation lines print text alone, each 30 dots lower, and a dashed rule
            // follows the last line.
            if (n != null && n.length > 1) {
                for (int j = 0; j < n.length; j++) {
                    if (j == 0) {
                        clickY += 30;
                        list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, n[j]));
                        if (pb.getPrintCode().contains("21") && pb.getPrintCode().contains("22")) {
                            list.add(DataForSendToPrinterTSC.text(defalutItemY + 260, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, item.size + "/" + item.color));
                        } else if (pb.getPrintCode().contains("21")) {
                            list.add(DataForSendToPrinterTSC.text(defalutItemY + 260, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, item.size + ""));
                        } else if (pb.getPrintCode().contains("22")) {
                            list.add(DataForSendToPrinterTSC.text(defalutItemY + 260, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, item.color + ""));
                        }
                        list.add(DataForSendToPrinterTSC.text(defalutItemY + 510, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, item.quantity + ""));
                        list.add(DataForSendToPrinterTSC.text(defalutItemY + 585, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, item.cprice + ""));
                        list.add(DataForSendToPrinterTSC.text(defalutItemY + 660, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, item.littleNum + ""));

                    } else {
                        clickY += 30;
                        list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, n[j]));
                    }
                    if (j == (n.length - 1)) {
                        clickY += 30;
                        list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1,
                                "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));

                    }
                }
            } else {
                // The single-line text is chosen by flags 14 and 15: name, code, both, or a
                // placeholder. With no template, name/code is printed.
                if (!Utils.isObjectEmpty(caiGouTem)) {
                    if (Utils.getIsCaiGouPrint(caiGouTem, 14) && Utils.getIsCaiGouPrint(caiGouTem, 15)) {
                        clickY += 30;
                        list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, item.goodsname + "/" + item.goodscode));
                    } else if (Utils.getIsCaiGouPrint(caiGouTem, 14) && !Utils.getIsCaiGouPrint(caiGouTem, 15)) {
                        clickY += 30;
                        list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, item.goodsname));
                    } else if (!Utils.getIsCaiGouPrint(caiGouTem, 14) && Utils.getIsCaiGouPrint(caiGouTem, 15)) {
                        clickY += 30;
                        list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, item.goodscode));
                    } else if (!Utils.getIsCaiGouPrint(caiGouTem, 14) && !Utils.getIsCaiGouPrint(caiGouTem, 15)) {
                        clickY += 30;
                        list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, "商品货号尚未设置"));
                    }
                } else {
                    clickY += 30;
                    list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, item.goodsname + "/" + item.goodscode));
                }

                if (pb.getPrintCode().contains("21") && pb.getPrintCode().contains("22")) {
                    list.add(DataForSendToPrinterTSC.text(defalutItemY + 260, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, item.size + "/" + item.color));
                } else if (pb.getPrintCode().contains("21")) {
                    list.add(DataForSendToPrinterTSC.text(defalutItemY + 260, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, item.size + ""));
                } else if (pb.getPrintCode().contains("22")) {
                    list.add(DataForSendToPrinterTSC.text(defalutItemY + 260, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, item.color + ""));
                }
                list.add(DataForSendToPrinterTSC.text(defalutItemY + 510, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, item.quantity + ""));
                list.add(DataForSendToPrinterTSC.text(defalutItemY + 585, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, item.cprice + ""));
                list.add(DataForSendToPrinterTSC.text(defalutItemY + 660, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1, item.littleNum + ""));
                clickY += 30;
                list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1,
                        "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));
            }
            // For exchange "1", negative quantities add into refuse and zero or positive ones into
            // out. These fields keep running across items and are cleared only after the totals
            // line, so a non-exchange call leaves them untouched.
            if (!TextUtils.isEmpty(pb.exchange) && pb.exchange.equals("1")) {
                if (Integer.valueOf(item.quantity) < 0) {
                    refuse += Integer.valueOf(item.quantity);
                } else {
                    out += Integer.valueOf(item.quantity);
                }
            }
        }

        //合计
        if (!TextUtils.isEmpty(pb.exchange) && pb.exchange.equals("1")) {
            clickY += 30;
            list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 2, 2, "换出:" + out));
            list.add(DataForSendToPrinterTSC.text(clickX + 270, textY + lineY + clickY, "TSS24.BF2", 0, 2, 2, "退货:" + refuse));
            list.add(DataForSendToPrinterTSC.text(clickX + 500, textY + lineY + clickY, "TSS24.BF2", 0, 2, 2, "总额:" + Utils.fromateDoubleLone(pb.totalmoney, 2)));
            // Resetting here makes the next exchange print start its tallies from zero.
            refuse = 0;
            out = 0;
        } else {
            clickY += 30;
            list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 2, 2, "合计:" + pb.adjustmentNum));
            list.add(DataForSendToPrinterTSC.text(clickX + 450, textY + lineY + clickY, "TSS24.BF2", 0, 2, 2, "总额:" + Utils.fromateDoubleLone(pb.totalmoney, 2)));
        }
        // The step is 45 rather than 30 because the totals line above is double size.
        clickY += 45;
        list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1,
                "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014"));

        if (pb.dynamicFiled != null && pb.dynamicFiled.size() > 0) {
            // Prints one row of up to two fields, the left at x = 5 and the right at x = 455. With
            // a single field, get(1) throws IndexOutOfBoundsException, which is caught, so the
            // right cell is just left out.
            if (pb.dynamicFiled.size() <= 2) {
                try {
                    if (!TextUtils.isEmpty(pb.dynamicFiled.get(0))) {
                        clickY += smLineY;
                        list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 2, pb.dynamicFiled.get(0)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (!TextUtils.isEmpty(pb.dynamicFiled.get(1))) {
                        list.add(DataForSendToPrinterTSC.text(clickX + 450, textY + lineY + clickY, "TSS24.BF2", 0, 1, 2, pb.dynamicFiled.get(1)));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // More than two fields are paired into rows. The first row moves down 30, as in
                // the short case, and later rows move 50, which clears the double-height (1x2)
                // text.
                List<List<String>> strings = Utils.partList(pb.dynamicFiled, 2);
                for (int i = 0; i < strings.size(); i++) {
                    List<String> list2 = strings.get(i);
                    try {
                        if (!TextUtils.isEmpty(list2.get(0))) {
                            if (i == 0) {
                                clickY += smLineY;
                                list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 2, list2.get(0)));
                            } else {
                                clickY += 50;
                                list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 2, list2.get(0)));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A final pair holding one field throws on get(1), and the catch leaves its
                    // right cell blank.
                    try {
                        if (!TextUtils.isEmpty(list2.get(1))) {
                            list.add(DataForSendToPrinterTSC.text(clickX + 450, textY + lineY + clickY, "TSS24.BF2", 0, 1, 2, list2.get(1)));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }

        clickY += 45;
        list.add(DataForSendToPrinterTSC.text(clickX, textY + lineY + clickY, "TSS24.BF2", 0, 1, 1,
                "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014"));
        // The common footer is appended from the current y. The result is cast to ArrayList, so
        // any other List type would throw ClassCastException here.
        ArrayList<byte[]> list1 = (ArrayList<byte[]>) getPrintPublicDataCg(list, pb, textY + lineY + clickY);
        // PRINT 1 comes last so one copy of everything drawn above is printed.
        list1.add(DataForSendToPrinterTSC.print(1));
        Utils.mLogError("==-->xp460bAll end");
        return list1;

    }

}
