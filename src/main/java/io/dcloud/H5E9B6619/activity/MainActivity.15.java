package io.dcloud.H5E9B6619.activity;
import android.text.TextUtils;
import io.dcloud.H5E9B6619.Bean.GoodItemNameAndCode;
import io.dcloud.H5E9B6619.Bean.GoodsItem;
import io.dcloud.H5E9B6619.Bean.PrinterBean;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.jiaboUtils.SubByteString;
import io.dcloud.H5E9B6619.smallxprinterUtils.StringUtils;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.utils.ZxingLite;
import java.util.ArrayList;
import java.util.List;
import net.posprinter.utils.BitmapToByteData;
import net.posprinter.utils.DataForSendToPrinterPos58;
import net.posprinter.utils.DataForSendToPrinterPos80;

public class MainActivity extends BaseActivityUnMvpActivity {








    /**
     * Builds the printer command chunks for one receipt. List order is command order, so every
     * position command must come before the text it places, and the list ends with feeds and a
     * cut.
     */
    private List<byte[]> xinyeBlackQieDao58(PrinterBean printerBean) {
        List<byte[]> datas = new ArrayList<>();
        // ESC/POS initialize resets alignment and character size. Each block below starts with it
        // so that the centred, enlarged title settings do not carry into later lines.
        datas.add(DataForSendToPrinterPos58.initializePrinter());

        String titleStr = printerBean.title;
        // An empty title falls back to a fixed default. The name, when present, is printed in
        // front of the title.
        if (TextUtils.isEmpty(titleStr))
            titleStr = "掌大师";

        // Alignment 1 centres the title.
        datas.add(DataForSendToPrinterPos80.selectAlignment(1));
        // Size 1 doubles the height only; the width stays normal.
        datas.add(DataForSendToPrinterPos80.selectCharacterSize(1));
        if (!TextUtils.isEmpty(printerBean.name))
            datas.add(StringUtils.strTobytes(printerBean.name + titleStr));
        else
            datas.add(StringUtils.strTobytes(titleStr));

        datas.add(DataForSendToPrinterPos58.printAndFeedLine());

        //客户信息
        datas.add(DataForSendToPrinterPos58.initializePrinter());
        datas.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0, 0));
        if (TextUtils.isEmpty(printerBean.customerPhone)) {
            datas.add(StringUtils.strTobytes("客户：" + printerBean.suppliername));
        } else {
            datas.add(StringUtils.strTobytes("客户：" + printerBean.suppliername + "(" + printerBean.customerPhone + ")"));
        }

        datas.add(DataForSendToPrinterPos58.printAndFeedLine());

        //销售人信息

        String sellLabel = "";
        // Any value other than "sale" labels this line as purchaser.
        if (printerBean.sellLabel.equals("sale")) {
            sellLabel = "销售员";
        } else {
            sellLabel = "采购员";
        }


        datas.add(DataForSendToPrinterPos58.initializePrinter());
        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));

        datas.add(StringUtils.strTobytes(sellLabel + "：" + printerBean.adminName));

        datas.add(DataForSendToPrinterPos58.printAndFeedLine());

        //制单员
        datas.add(DataForSendToPrinterPos80.initializePrinter());
        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));

        datas.add(StringUtils.strTobytes("制单员：" + printerBean.makeAdmin));

        datas.add(DataForSendToPrinterPos58.printAndFeedLine());

        //单号
        datas.add(DataForSendToPrinterPos80.initializePrinter());
        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));

        datas.add(StringUtils.strTobytes("单号：" + printerBean.purchasecode));

        datas.add(DataForSendToPrinterPos58.printAndFeedLine());

        //业务日期
        datas.add(DataForSendToPrinterPos80.initializePrinter());
        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));


        datas.add(StringUtils.strTobytes("业务日期：" + printerBean.time));

        datas.add(DataForSendToPrinterPos58.printAndFeedLine());

        datas.add(DataForSendToPrinterPos80.initializePrinter());
        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));


        datas.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - "));


        datas.add(DataForSendToPrinterPos58.printAndFeedLine());


        datas.add(DataForSendToPrinterPos58.initializePrinter());
        datas.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0, 0));


        datas.add(StringUtils.strTobytes("商品"));

        // Header columns follow the print code. With both 21 and 22, a combined size/color header
        // goes at 112 dots. With only one of them, its header goes at 164. The quantity header is
        // always at 228.
        if (printerBean.getPrintCode().contains("21")
                && printerBean.getPrintCode().contains("22")) {
            datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(112, 0));
            datas.add(StringUtils.strTobytes("规格/颜色"));


        } else if (printerBean.getPrintCode().contains("21")
                ) {
            datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(164, 0));
            datas.add(StringUtils.strTobytes("规格"));


        } else if (printerBean.getPrintCode().contains("22")

                ) {

            datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(164, 0));

            datas.add(StringUtils.strTobytes("颜色"));


        }


        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(228, 0));

        datas.add(StringUtils.strTobytes("量"));


        // Position arguments are the low byte, then the high byte, in dots. So (4, 1) is 4 + 256 =
        // 260 dots and (64, 1) is 320 dots. These headers stay on the same line as "商品", to the
        // right of the quantity header at 228.
        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(4, 1));

        datas.add(StringUtils.strTobytes("金额"));


        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(64, 1));

        datas.add(StringUtils.strTobytes("小计"));


        datas.add(DataForSendToPrinterPos58.printAndFeedLine());
        datas.add(DataForSendToPrinterPos80.initializePrinter());
        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));


        datas.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - "));


        datas.add(DataForSendToPrinterPos58.printAndFeedLine());

        // Each goods item is printed either over several rows (name and size/color split into
        // chunks) or on a single row.
        for (int i = 0; i < printerBean.goodsItems.size(); i++) {

            List<GoodItemNameAndCode> itemNameAndCodeList = new ArrayList<>();
            //存放商品
            GoodsItem goodsItem = printerBean.goodsItems.get(i);

            // The name column narrows as columns are added: 10 with neither 21 nor 22 in the print
            // code, 8 with one of them, 6 with both.
            int niceRealNameWidth = !printerBean.getPrintCode().contains("21")
                    && !printerBean.getPrintCode().contains("22") ? 10 : 8;


            if (printerBean.getPrintCode().contains("21")
                    && printerBean.getPrintCode().contains("22")) {

                niceRealNameWidth = 6;
            }

            //2,再把他进行切割显示
            //商品名 需要切割的名字
            String[] itemNames = {};
            // The name is used whenever present, whatever the code. The code is printed only when
            // there is no name, and the placeholder only when both are empty.
            if (!TextUtils.isEmpty(goodsItem.goodsname) && !TextUtils.isEmpty(goodsItem.goodscode)) {
                itemNames = SubByteString.getSubedStrings(goodsItem.goodsname, niceRealNameWidth);

            } else if (!TextUtils.isEmpty(goodsItem.goodsname) && TextUtils.isEmpty(goodsItem.goodscode)) {
                itemNames = SubByteString.getSubedStrings(goodsItem.goodsname, niceRealNameWidth);

            } else if (TextUtils.isEmpty(goodsItem.goodsname) && !TextUtils.isEmpty(goodsItem.goodscode)) {
                itemNames = SubByteString.getSubedStrings(goodsItem.goodscode, niceRealNameWidth);
            } else {
                itemNames = new String[]{"暂未设置"};
            }


            //先对商品规格和颜色进行切割


            String str = "";

            String[] strs = {};

            if (printerBean.getPrintCode().contains("21")
                    && printerBean.getPrintCode().contains("22")) {

                // Size and color are split into chunks of width 7. When both are selected they are
                // joined with "/".
                strs = SubByteString.getSubedStrings(goodsItem.size + "/" + goodsItem.color, 7);
                str = goodsItem.color + "/" + goodsItem.size;
            } else if (printerBean.getPrintCode().contains("21")
            ) {
                strs = SubByteString.getSubedStrings(goodsItem.size, 7);
                str = goodsItem.size;

            } else if (printerBean.getPrintCode().contains("22")

                    ) {

                strs = SubByteString.getSubedStrings(goodsItem.color, 7);
                str = goodsItem.color;


            }

            // When splitting yields nothing, strs falls back to one element holding str. With
            // neither 21 nor 22 selected, that element is an empty string.
            if (strs.length == 0)
                strs = new String[]{str};


            // The number of rows is the longer of the two arrays. Reading past the end of the
            // shorter one throws, the exception is caught and that field stays null. For example,
            // 3 name chunks and 1 size chunk give three rows, and the last two have no code.
            if (itemNames.length >= strs.length) {


                for (int ssq = 0; ssq < itemNames.length; ssq++) {

                    GoodItemNameAndCode item = new GoodItemNameAndCode();
                    item.itemName = itemNames[ssq];

                    try {
                        item.itemCode = strs[ssq];
                    } catch (Exception e) {

                        e.printStackTrace();
                    }


                    // A row is kept while either half has text, so rows where both halves are
                    // empty are dropped.
                    if (!TextUtils.isEmpty(item.itemName) || !TextUtils.isEmpty(item.itemCode)) {
                        itemNameAndCodeList.add(item);
                    }


                }

            } else {
                for (int zzz = 0; zzz < strs.length; zzz++) {
                    GoodItemNameAndCode item = new GoodItemNameAndCode();

                    try {
                        item.itemCode = strs[zzz];
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                    try {
                        item.itemName = itemNames[zzz];
                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                    if (!TextUtils.isEmpty(item.itemName) || !TextUtils.isEmpty(item.itemCode)) {
                        itemNameAndCodeList.add(item);
                    }
                }


            }


            // Logs every name/code pair of the current item.
            for (int zzzzz = 0; zzzzz < itemNameAndCodeList.size(); zzzzz++) {

                Utils.mLogError("==-->0000000000000000000000 " + itemNameAndCodeList.get(zzzzz).itemName + "  " + itemNameAndCodeList.get(zzzzz).itemCode);

            }


            // Only a goods item split over two or more rows uses the chunked layout. With one row,
            // or none, the single-line form below prints the full, unsplit name and code.
            if (itemNameAndCodeList.size() > 1) {

                for (int u = 0; u < itemNameAndCodeList.size(); u++) {


                    GoodItemNameAndCode goodItemNameAndCode = itemNameAndCodeList.get(u);

                    // Quantity, price and subtotal are printed on the first row only. Later rows
                    // carry just the continuation of the name and the code.
                    if (u == 0) {

                        datas.add(DataForSendToPrinterPos58.initializePrinter());

                        datas.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0, 0));


                        try {
                            // Text that is exactly "null" is not printed.
                            if (!TextUtils.isEmpty(goodItemNameAndCode.itemName)&&!goodItemNameAndCode.itemName.equals("null"))
                                datas.add(StringUtils.strTobytes("" + goodItemNameAndCode.itemName));
                        } catch (Exception e) {

                            e.printStackTrace();
                        }

                        // A chunk containing "/" starts further left, at 132 dots, to make room
                        // for the combined size/color text. Other chunks use 164, the
                        // single-column position.
                        if (!TextUtils.isEmpty(goodItemNameAndCode.itemCode) && goodItemNameAndCode.itemCode.contains("/")) {

                            datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(132, 0));
                        } else {

                            datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(164, 0));
                        }

                        try {
                            if (!TextUtils.isEmpty(goodItemNameAndCode.itemCode)&&!goodItemNameAndCode.itemCode.equals("null"))
                                datas.add(StringUtils.strTobytes("" + goodItemNameAndCode.itemCode));
                        } catch (Exception e) {

                            e.printStackTrace();
                        }


                        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(232, 0));
                        datas.add(StringUtils.strTobytes("" + goodsItem.quantity));


                        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(8, 1));
                        datas.add(StringUtils.strTobytes("" + goodsItem.cprice));
                        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(64, 1));
                        datas.add(StringUtils.strTobytes("" + goodsItem.littleNum));
                        datas.add(DataForSendToPrinterPos58.printAndFeedLine());


                    } else {


                        datas.add(DataForSendToPrinterPos58.initializePrinter());

                        datas.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0, 0));

                        try {
                            if (!TextUtils.isEmpty(goodItemNameAndCode.itemName)&&!goodItemNameAndCode.itemName.equals("null"))
                                datas.add(StringUtils.strTobytes("" + goodItemNameAndCode.itemName));
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                        if (!TextUtils.isEmpty(goodItemNameAndCode.itemCode) && goodItemNameAndCode.itemCode.contains("/")) {

                            datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(132, 0));
                        } else {

                            datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(164, 0));
                        }

                        try {
                            if (!TextUtils.isEmpty(goodItemNameAndCode.itemCode)&&!goodItemNameAndCode.itemCode.equals("null"))
                                datas.add(StringUtils.strTobytes("" + goodItemNameAndCode.itemCode));
                        } catch (Exception e) {

                            e.printStackTrace();
                        }

                        datas.add(DataForSendToPrinterPos58.printAndFeedLine());

                    }


                    // After the last row of an item, the dashed separator is skipped when the next
                    // item has the same goodscode, so consecutive entries of one goods print as a
                    // single block. The final item always gets a separator.
                    if (u == itemNameAndCodeList.size() - 1) {

                        datas.add(DataForSendToPrinterPos80.initializePrinter());
                        if (printerBean.goodsItems.size() > 1 && i < printerBean.goodsItems.size() - 1) {
                            if (!TextUtils.equals(goodsItem.goodscode, printerBean.goodsItems.get(i + 1).goodscode)) {


                                datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));


                                datas.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
                            }
                        } else {

                            datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));


                            datas.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));

                        }

                        datas.add(DataForSendToPrinterPos58.printAndFeedLine());


                    }

                }

            } else {

                // Single-row form: name and code joined by "/", then the selected size/color
                // column, then quantity at 232, price at 264 (8 + 256) and subtotal at 320, all on
                // the same line.
                datas.add(DataForSendToPrinterPos58.initializePrinter());

                datas.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0, 0));


                datas.add(StringUtils.strTobytes(goodsItem.goodsname + "/" + goodsItem.goodscode));


                if (printerBean.getPrintCode().contains("21")
                        && printerBean.getPrintCode().contains("22")) {
                    datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(132, 0));
                    datas.add(StringUtils.strTobytes(goodsItem.size + "/" + goodsItem.color));


                } else if (printerBean.getPrintCode().contains("21")
                        ) {
                    datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(164, 0));
                    datas.add(StringUtils.strTobytes(goodsItem.size));


                } else if (printerBean.getPrintCode().contains("22")

                        ) {

                    datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(164, 0));

                    datas.add(StringUtils.strTobytes(goodsItem.color));


                }


                datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(232, 0));

                datas.add(StringUtils.strTobytes("" + goodsItem.quantity));

                datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(8, 1));
                datas.add(StringUtils.strTobytes("" + goodsItem.cprice));
                datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(64, 1));
                datas.add(StringUtils.strTobytes("" + goodsItem.littleNum));
                datas.add(DataForSendToPrinterPos58.printAndFeedLine());
                datas.add(DataForSendToPrinterPos80.initializePrinter());

                // Same separator rule as for items printed over several rows.
                if (printerBean.goodsItems.size() > 1 && i < printerBean.goodsItems.size() - 1) {
                    if (!TextUtils.equals(goodsItem.goodscode, printerBean.goodsItems.get(i + 1).goodscode)) {


                        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));


                        datas.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
                    }
                } else {

                    datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));


                    datas.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));

                }

                datas.add(DataForSendToPrinterPos58.printAndFeedLine());

            }

        }


        datas.add(DataForSendToPrinterPos80.initializePrinter());
        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));

        datas.add(StringUtils.strTobytes("合计:" + printerBean.adjustmentNum));


        // Total count at 0 and goods amount at 100 dots share one line.
        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(100, 0));


        datas.add(StringUtils.strTobytes("商品金额:" + Utils.fromateDoubleLone(printerBean.totalmoney, 2)));


        datas.add(DataForSendToPrinterPos58.printAndFeedLine());


        datas.add(DataForSendToPrinterPos80.initializePrinter());
        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));


        datas.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - "));


        datas.add(DataForSendToPrinterPos58.printAndFeedLine());

        if (printerBean.dynamicFiled != null && printerBean.dynamicFiled.size() > 0) {
            //打印动态字段

            if (printerBean.dynamicFiled.size() <= 2) {

                // Up to two dynamic fields share one line, at 0 and 100 dots. With only one field,
                // reading the second throws and is caught, so only the first prints.
                try {
                    if (!TextUtils.isEmpty(printerBean.dynamicFiled.get(0))) {
                        datas.add(DataForSendToPrinterPos80.initializePrinter());
                        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
                        datas.add(StringUtils.strTobytes(printerBean.dynamicFiled.get(0)));
                    }
                } catch (Exception ee) {

                    ee.printStackTrace();

                }

                try {
                    if (!TextUtils.isEmpty(printerBean.dynamicFiled.get(1))) {
                        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(100, 0));
                        datas.add(StringUtils.strTobytes(printerBean.dynamicFiled.get(1)));
                    }
                } catch (Exception ee) {

                    ee.printStackTrace();

                }

                datas.add(DataForSendToPrinterPos58.printAndFeedLine());


            } else {

                //切分成两两配对
                List<List<String>> stringPairList = Utils.partList(printerBean.dynamicFiled, 2);
                // More than two fields are printed in pairs, one line per pair. An odd last pair
                // prints only its first field.
                for (int po = 0; po < stringPairList.size(); po++) {

                    List<String> stringList = stringPairList.get(po);

                    try {
                        if (!TextUtils.isEmpty(stringList.get(0))) {
                            datas.add(DataForSendToPrinterPos80.initializePrinter());
                            datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
                            datas.add(StringUtils.strTobytes(stringList.get(0)));
                        }
                    } catch (Exception ee) {

                        ee.printStackTrace();

                    }

                    try {
                        if (!TextUtils.isEmpty(stringList.get(1))) {
                            datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(100, 0));
                            datas.add(StringUtils.strTobytes(stringList.get(1)));
                        }
                    } catch (Exception ee) {

                        ee.printStackTrace();

                    }

                    datas.add(DataForSendToPrinterPos58.printAndFeedLine());


                }


            }


        }

        // The receiving-address line is left out when the title contains "采购".
        if (!titleStr.contains("采购")) {

            datas.add(DataForSendToPrinterPos80.initializePrinter());
            datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
            datas.add(StringUtils.strTobytes("收货地址：" + printerBean.way));
            datas.add(DataForSendToPrinterPos58.printAndFeedLine());

        }


        datas.add(DataForSendToPrinterPos80.initializePrinter());
        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));


        datas.add(StringUtils.strTobytes("打印时间：" + Utils.getTime()));


        datas.add(DataForSendToPrinterPos58.printAndFeedLine());


        //换空行
        datas.add(DataForSendToPrinterPos58.printAndFeedLine());


        datas.add(DataForSendToPrinterPos80.initializePrinter());
        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));


        datas.add(StringUtils.strTobytes("联系方式：" + printerBean.phone));


        datas.add(DataForSendToPrinterPos58.printAndFeedLine());


        datas.add(DataForSendToPrinterPos80.initializePrinter());
        datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));


        datas.add(StringUtils.strTobytes("联系地址：" + printerBean.address));


        datas.add(DataForSendToPrinterPos58.printAndFeedLine());


        //尾部打印小票可变内容
        if (!TextUtils.isEmpty(printerBean.printRemark)) {


            datas.add(DataForSendToPrinterPos80.initializePrinter());
            datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));


            datas.add(StringUtils.strTobytes("温馨提示：" + printerBean.printRemark));
            datas.add(DataForSendToPrinterPos58.printAndFeedLine());
        }




        /*二维码*/
        if (!TextUtils.isEmpty(printerBean.qrcode)) {


            datas.add(DataForSendToPrinterPos58.initializePrinter());
            // The QR bitmap is generated at 250 pixels and printed centred, using threshold
            // conversion to black and white.
            datas.add(DataForSendToPrinterPos58.printRasterBmp(0, ZxingLite.createQRCode(mContext,
                    printerBean.qrcode,
                    250), BitmapToByteData.BmpType.Threshold, BitmapToByteData.AlignType.Center, 470));


            //说明
            if (!TextUtils.isEmpty(printerBean.qrcoderemark)) {

                datas.add(DataForSendToPrinterPos58.initializePrinter());
                datas.add(DataForSendToPrinterPos58.selectAlignment(1));
                datas.add(StringUtils.strTobytes(printerBean.qrcoderemark));
                datas.add(DataForSendToPrinterPos58.printAndFeedLine());

            }


        }




        /*二维码*/
        if (!TextUtils.isEmpty(printerBean.wetTwoCode)) {


            datas.add(DataForSendToPrinterPos80.initializePrinter());
            datas.add(DataForSendToPrinterPos58.printRasterBmp(0, ZxingLite.createQRCode(mContext,
                    printerBean.wetTwoCode,
                    250), BitmapToByteData.BmpType.Threshold, BitmapToByteData.AlignType.Center, 470));


            // A fixed caption, centred, is printed under the second QR code.
            datas.add(DataForSendToPrinterPos58.initializePrinter());
            datas.add(DataForSendToPrinterPos58.selectAlignment(1));
            datas.add(StringUtils.strTobytes("商城"));
            datas.add(DataForSendToPrinterPos58.printAndFeedLine());

        }



        if(!TextUtils.isEmpty(printerBean.bottomDetail)){
            datas.add(DataForSendToPrinterPos80.initializePrinter());
            datas.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));

            // Every occurrence of "进销存" is removed before printing.
            datas.add(StringUtils.strTobytes(printerBean.bottomDetail.replace("进销存","")));
            datas.add(DataForSendToPrinterPos58.printAndFeedLine());
        }

        //换空行
        datas.add(DataForSendToPrinterPos80.initializePrinter());
        datas.add(DataForSendToPrinterPos80.selectAlignment(1));
        // Several blank line feeds leave paper after the last text before the cut.
        datas.add(DataForSendToPrinterPos58.printAndFeedLine());


        datas.add(DataForSendToPrinterPos58.printAndFeedLine());
        datas.add(DataForSendToPrinterPos58.printAndFeedLine());
        datas.add(DataForSendToPrinterPos58.printAndFeedLine());

        datas.add(DataForSendToPrinterPos58.printAndFeedLine());

        // Mode 66 feeds paper by the second argument and then cuts.
        datas.add(DataForSendToPrinterPos80.selectCutPagerModerAndCutPager(66, 1));


        return datas;

    }



}
