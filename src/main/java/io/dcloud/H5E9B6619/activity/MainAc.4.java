package io.dcloud.H5E9B6619.activity;
import android.text.TextUtils;
import com.youth.banner.listener.OnBannerListener;
import io.dcloud.H5E9B6619.Bean.GoodItemNameAndCode;
import io.dcloud.H5E9B6619.Bean.GoodsItem;
import io.dcloud.H5E9B6619.Bean.PrinterBean;
import io.dcloud.H5E9B6619.base.impl.BaseActivity;
import io.dcloud.H5E9B6619.jiaboUtils.SubByteString;
import io.dcloud.H5E9B6619.mvp.mainac.Contract.MainAcContract;
import io.dcloud.H5E9B6619.mvp.mainac.Presenter.MainAcPresenter;
import io.dcloud.H5E9B6619.smallxprinterUtils.StringUtils;
import io.dcloud.H5E9B6619.utils.Utils;
import java.util.ArrayList;
import java.util.List;
import net.posprinter.utils.DataForSendToPrinterPos58;
import net.posprinter.utils.DataForSendToPrinterPos80;

/**
 * Main activity; the method shown here only builds receipt commands and does not send them.
 */
public class MainAc extends BaseActivity<MainAcPresenter> implements MainAcContract.MainAcView,
        OnBannerListener {

    // Builds the ordered list of printer command byte arrays for a receipt from a PrinterBean,
    // covering header, goods lines, totals and footer, ending with a paper cut.
    private List<byte[]> xinyeBlackQieDao(PrinterBean item
    ) {
        // item.sellLabel and item.goodsItems must be non-null. Other null text fields are
        // concatenated and print as the word "null".
        List<byte[]> byteList = new ArrayList();


        // Each printed line starts with initializePrinter, which resets the print mode. That is
        // how the enlarged title size from selectCharacterSize(1) is dropped before the customer
        // line.
        byteList.add(DataForSendToPrinterPos58.initializePrinter());

        String newtitle;
        if (TextUtils.isEmpty(item.title)) {
            newtitle = "掌大师";
        } else {
            newtitle = item.title;
        }

        // The position for the title is nL + nH×256 dots, so a 3-character title starts at 255, a
        // 5-character one at 248 and 6 or more at 232. Titles of length 1, 2 or 4 get no position
        // command and start wherever the head leaves off.
        if (!TextUtils.isEmpty(newtitle)) {
            if (newtitle.length() == 3) {
                byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(255, 0));
            } else if (newtitle.length() == 5) {
                byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(248, 0));
            } else if (newtitle.length() >= 6) {
                byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(232, 0));
            }
        }
        byteList.add(DataForSendToPrinterPos80.selectCharacterSize(1));
        byteList.add(StringUtils.strTobytes(newtitle));
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());

        byteList.add(DataForSendToPrinterPos58.initializePrinter());
        byteList.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0, 0));
        byteList.add(StringUtils.strTobytes("客户：" + item.suppliername));
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());

        String headName;
        // Any label other than "sale", including an empty one, prints the purchaser heading.
        if (item.sellLabel.equals("sale")) {
            headName = "销售员";
        } else {
            headName = "采购员";
        }

        byteList.add(DataForSendToPrinterPos58.initializePrinter());
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        byteList.add(StringUtils.strTobytes(headName + "：" + item.adminName));
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());

        byteList.add(DataForSendToPrinterPos80.initializePrinter());
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        byteList.add(StringUtils.strTobytes("制单员：" + item.makeAdmin));
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());

        byteList.add(DataForSendToPrinterPos80.initializePrinter());
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        byteList.add(StringUtils.strTobytes("单号：" + item.purchasecode));
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());

        byteList.add(DataForSendToPrinterPos80.initializePrinter());
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        byteList.add(StringUtils.strTobytes("业务日期：" + item.time));
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());

        byteList.add(DataForSendToPrinterPos80.initializePrinter());
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        byteList.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - - "));
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());

        byteList.add(DataForSendToPrinterPos58.initializePrinter());
        byteList.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0, 0));
        byteList.add(StringUtils.strTobytes("商品/货号"));
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(160, 0));
        byteList.add(StringUtils.strTobytes("颜色/规格"));
        // Positions wrap into the high byte: (34,1) is 34 + 256 = 290 dots for quantity, (128,1)
        // is 384 for price and (240,1) is 496 for subtotal. The goods rows below must use the same
        // five positions to line up under these headings.
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(34, 1));
        byteList.add(StringUtils.strTobytes("数量"));
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(128, 1));
        byteList.add(StringUtils.strTobytes("金额"));
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(240, 1));
        byteList.add(StringUtils.strTobytes("小计"));
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());

        byteList.add(DataForSendToPrinterPos80.initializePrinter());
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        byteList.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - - "));
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());

        for (int i = 0; i < item.goodsItems.size(); i++) {
            List<GoodItemNameAndCode> goodItemNameAndCodes = new ArrayList<>();

            GoodsItem myitem = item.goodsItems.get(i);
            String goodsname = myitem.goodsname + "/" + myitem.goodscode;
            // The limits 10 and 8 let a long name and a long colour/size wrap onto several rows in
            // their own columns.
            String[] strNames = SubByteString.getSubedStrings(goodsname, 10);
            String[] strCodes = SubByteString.getSubedStrings(myitem.color + "/" + myitem.size, 8);
            //解析结果：颜色/规格
            String getStrName = myitem.color + "/" + myitem.size;
            // An empty split result falls back to the whole colour/size text, so there is always
            // at least one code entry.
            if (strCodes.length == 0) {
                strCodes = new String[]{getStrName};
            }

            //处理编码与款号
            if (strNames.length >= strCodes.length) {
                for (int c = 0; c < strNames.length; c++) {
                    GoodItemNameAndCode oneItem = new GoodItemNameAndCode();
                    oneItem.itemName = strNames[c];
                    try {
                        oneItem.itemCode = strCodes[c];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A row is kept only if its name or its code is non-empty.
                    if (!TextUtils.isEmpty(oneItem.itemName)
                            || !TextUtils.isEmpty(oneItem.itemCode)) {
                        goodItemNameAndCodes.add(oneItem);
                    }
                }
            } else {
                for (int c = 0; c < strCodes.length; c++) {
                    GoodItemNameAndCode oneItem = new GoodItemNameAndCode();
                    try {
                        oneItem.itemCode = strCodes[c];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        oneItem.itemName = strNames[c];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(oneItem.itemName)
                            || !TextUtils.isEmpty(oneItem.itemCode)) {
                        goodItemNameAndCodes.add(oneItem);
                    }
                }
            }

            //打印测试日志
            for (int k = 0; k < goodItemNameAndCodes.size(); k++) {
                // Debug log of every paired name/code row.
                Utils.mLogError("==-->0000000000000000000000 " + goodItemNameAndCodes.get(k).itemName + "  "
                        + goodItemNameAndCodes.get(k).itemCode);
            }

            // When there are several rows, only the first carries quantity, price and subtotal.
            // Continuation rows print just the name and code pieces. With zero or one row, the
            // unsplit name and colour/size are printed on a single line instead.
            if (goodItemNameAndCodes.size() > 1) {
                for (int k = 0; k < goodItemNameAndCodes.size(); k++) {
                    GoodItemNameAndCode tmp = goodItemNameAndCodes.get(k);
                    if (k == 0) {
                        byteList.add(DataForSendToPrinterPos58.initializePrinter());
                        byteList.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0, 0));
                        try {
                            // For an empty string or the literal "null" this test is true and the
                            // text is printed. For null, equals throws; the catch skips only that
                            // part and the row goes on.
                            if (!TextUtils.isEmpty(tmp.itemName) || !tmp.itemName.equals("null")) {
                                byteList.add(StringUtils.strTobytes("" + tmp.itemName));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Colour/size column at 160 dots, matching the "颜色/规格" heading.
                        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(160, 0));
                        try {
                            if (!TextUtils.isEmpty(tmp.itemCode) || !tmp.itemCode.equals("null")) {
                                byteList.add(StringUtils.strTobytes("" + tmp.itemCode));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(34, 1));
                        byteList.add(StringUtils.strTobytes("" + myitem.quantity));
                        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(128, 1));
                        byteList.add(StringUtils.strTobytes("" + myitem.cprice));
                        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(240, 1));
                        byteList.add(StringUtils.strTobytes("" + myitem.littleNum));
                        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());
                    } else {
                        byteList.add(DataForSendToPrinterPos58.initializePrinter());
                        byteList.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0, 0));
                        try {
                            if (!TextUtils.isEmpty(tmp.itemName) || !tmp.itemName.equals("null")) {
                                byteList.add(StringUtils.strTobytes("" + tmp.itemName));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(160, 0));
                        try {
                            if (!TextUtils.isEmpty(tmp.itemCode) || !tmp.itemCode.equals("null")) {
                                byteList.add(StringUtils.strTobytes("" + tmp.itemCode));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());
                    }
                    // The separator goes after the last row of a good, so the wrapped rows of one
                    // good stay together.
                    if (k == goodItemNameAndCodes.size() - 1) {
                        byteList.add(DataForSendToPrinterPos80.initializePrinter());
                        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
                        byteList.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
                        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());
                    }
                }
            } else {
                byteList.add(DataForSendToPrinterPos58.initializePrinter());
                byteList.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0, 0));
                byteList.add(StringUtils.strTobytes(myitem.goodsname + "/" + myitem.goodscode));
                byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(160, 0));
                byteList.add(StringUtils.strTobytes(myitem.color + "/" + myitem.size));
                byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(34, 1));
                byteList.add(StringUtils.strTobytes("" + myitem.quantity));
                byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(128, 1));
                byteList.add(StringUtils.strTobytes("" + myitem.cprice));
                byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(240, 1));
                byteList.add(StringUtils.strTobytes("" + myitem.littleNum));
                byteList.add(DataForSendToPrinterPos58.printAndFeedLine());
                byteList.add(DataForSendToPrinterPos80.initializePrinter());
                byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
                byteList.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
                byteList.add(DataForSendToPrinterPos58.printAndFeedLine());
            }


        }
        byteList.add(DataForSendToPrinterPos80.initializePrinter());
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        // Quantity total on the left; goods amount at 290 dots, the same position as the quantity
        // column.
        byteList.add(StringUtils.strTobytes("合计:" + item.adjustmentNum));
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(34, 1));
        byteList.add(StringUtils.strTobytes("商品金额:RMB " + (Utils.fromateDoubleLone(item.totalmoney, 2))));
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());

        byteList.add(DataForSendToPrinterPos80.initializePrinter());
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        byteList.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());

        byteList.add(DataForSendToPrinterPos80.initializePrinter());
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        byteList.add(StringUtils.strTobytes("实收金额：RMB" +
                ((Utils.fromateDoubleLone(item.paymoney, 2)))));
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(34, 1));
        byteList
                .add(StringUtils.strTobytes("本次未结款：RMB"
                        + (Utils.fromateDoubleLone(item.nomoney, 2))));
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());

        byteList.add(DataForSendToPrinterPos80.initializePrinter());
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        byteList.add(StringUtils.strTobytes("上期未结款：RMB"
                + (Utils.fromateDoubleLone(item.lastNomoney, 2))));
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(34, 1));
        byteList.add(StringUtils.strTobytes("合计欠款：RMB"
                + (Utils.fromateDoubleLone(item.totalNomoney, 2))));
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());

        // The delivery address is printed unless the title contains "采购". The default title also
        // gets it.
        if (!newtitle.contains("采购")) {
            byteList.add(DataForSendToPrinterPos80.initializePrinter());
            byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
            byteList.add(StringUtils.strTobytes("收货地址：" + item.way));
            byteList.add(DataForSendToPrinterPos58.printAndFeedLine());
        }

        byteList.add(DataForSendToPrinterPos80.initializePrinter());
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        byteList.add(StringUtils.strTobytes("打印时间：" + Utils.getTime()));
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());

        byteList.add(DataForSendToPrinterPos80.initializePrinter());
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        byteList.add(StringUtils.strTobytes("店铺名称：" + item.name));
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());


        byteList.add(DataForSendToPrinterPos80.initializePrinter());
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        byteList.add(StringUtils.strTobytes("联系方式：" + item.phone));
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());


        byteList.add(DataForSendToPrinterPos80.initializePrinter());
        byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        byteList.add(StringUtils.strTobytes("联系地址：" + item.address));
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());


        // Blank line between the shop contact block and the bottom detail.
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());

        //底部详情部分
        if (!TextUtils.isEmpty(item.bottomDetail)) {
            byteList.add(DataForSendToPrinterPos80.initializePrinter());
            byteList.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
            // "进销存" is removed from the bottom detail before printing. When the detail is empty,
            // the whole block is skipped.
            byteList.add(StringUtils.strTobytes(item.bottomDetail.replace("进销存", "")));
            byteList.add(DataForSendToPrinterPos58.printAndFeedLine());
        }

        //打印之后的6个空行
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());
        byteList.add(DataForSendToPrinterPos58.printAndFeedLine());

        // The six blank feeds above move the last text past the cutter before this cut. Mode 0x42
        // feeds by n before cutting.
        byteList.add(DataForSendToPrinterPos80.selectCutPagerModerAndCutPager(0x42, 1));

        return byteList;
    }

}
