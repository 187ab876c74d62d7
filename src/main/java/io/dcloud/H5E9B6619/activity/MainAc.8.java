package io.dcloud.H5E9B6619.activity;

import android.text.TextUtils;
import com.youth.banner.listener.OnBannerListener;
import io.dcloud.H5E9B6619.Bean.GoodItemNameAndCode;
import io.dcloud.H5E9B6619.Bean.GoodsItem;
import io.dcloud.H5E9B6619.Bean.PGoodsItem;
import io.dcloud.H5E9B6619.Bean.PrintAllocation;
import io.dcloud.H5E9B6619.Bean.PrinterBean;
import io.dcloud.H5E9B6619.base.impl.BaseActivity;
import io.dcloud.H5E9B6619.jiaboUtils.SubByteString;
import io.dcloud.H5E9B6619.mvp.mainac.Contract.MainAcContract;
import io.dcloud.H5E9B6619.mvp.mainac.Presenter.MainAcPresenter;
import io.dcloud.H5E9B6619.utils.Utils;
import java.util.ArrayList;
import java.util.List;
import net.posprinter.utils.DataForSendToPrinterTSC;

public class MainAc extends BaseActivity<MainAcPresenter> implements MainAcContract.MainAcView, OnBannerListener {

    /**
     * xp460bAdjustment reads all its data from this field, so it has to be filled before that
     * method is called.
     */
    public PrintAllocation printAllocation = new PrintAllocation();


    /**
     * Builds the TSC label commands for a sales or purchase receipt on the XP-460B printer.
     */
    private List<byte[]> xp460bAll(PrinterBean printerBean) {
        // Commands are returned in send order: size, gap and clear come first, then the text rows,
        // and print(1) comes last, which outputs one copy.
        List<byte[]> list = new ArrayList<>();
        Utils.mLogError("==-->xp460bAll start");

        // y is the running vertical position in printer dots. Every body row moves it down 30, and
        // the step after the title row is 50.
        int y = 0;

         String title = printerBean.title;
         // The text commands below are encoded with this charset, so it has to be set before the
         // first text() call.
         DataForSendToPrinterTSC.setCharsetName("gbk");
        // The label length is one eighth of the Utils.getHeight value, so 1600 gives 200 mm. It is
        // not derived from the final y, so rows added below do not lengthen the label by
        // themselves.
        list.add( DataForSendToPrinterTSC.sizeBymm(105f, Utils.getHeight(printerBean, "") * 0.125));
        // No gap and no offset between labels.
        list.add( DataForSendToPrinterTSC.gapBymm(0f, 0f));
        list.add(DataForSendToPrinterTSC.cls());

        // Title, roughly centred depending on its length
        if (!TextUtils.isEmpty(title)) {
            // The title row sits at 80 only when a title exists. Without one, the first row lands
            // at y = 50.
            y = 80;
            // Only lengths 3, 5 and 6 or more print a title. A title of 1, 2 or 4 characters
            // prints nothing, yet y still starts from 80.
            if (title.length() == 3) {
                list.add(DataForSendToPrinterTSC.text(355, y, "TSS24.BF2", 0, 2, 2, title));
            } else if (title.length() == 5) {
                list.add(DataForSendToPrinterTSC.text(245, y, "TSS24.BF2", 0, 2, 2, title));

            } else if (title.length() >= 6) {
                list.add(DataForSendToPrinterTSC.text(225, y, "TSS24.BF2", 0, 2, 2, title));

            }
        }

        list.add( DataForSendToPrinterTSC.text(1, y += 50, "TSS24.BF2", 0, 1, 1, "客户：" + printerBean.suppliername));

        String type;
        // sellLabel must be non-null because equals is called on it. Any value other than "sale"
        // gets the purchase label.
        if (printerBean.sellLabel.equals("sale")) {
            type = "销售员";
        } else {
            type = "采购员";
            if (printerBean.sellLabel.equals("buy")) {
                type = "采购员";
            }

        }
        list.add( DataForSendToPrinterTSC.text(1, y += 30, "TSS24.BF2", 0, 1, 1, type + "：" + printerBean.adminName));

        list.add( DataForSendToPrinterTSC.text(1, y += 30, "TSS24.BF2", 0, 1, 1, "制单员：" + printerBean.makeAdmin));

        list.add( DataForSendToPrinterTSC.text(1, y += 30, "TSS24.BF2", 0, 1, 1, "单号：" + printerBean.purchasecode));

        list.add( DataForSendToPrinterTSC.text(1, y += 30, "TSS24.BF2", 0, 1, 1, "业务日期：" + printerBean.time));

        list.add( DataForSendToPrinterTSC.text(1, y += 30, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));

        // Column headers
        list.add( DataForSendToPrinterTSC.text(1,   y += 30, "TSS24.BF2", 0, 1, 1, "商品/货号"));
        // The column starts are 1, 301, 501, 601 and 701. Every goods row below uses the same x
        // values, so change them together.
        list.add( DataForSendToPrinterTSC.text(301,  y, "TSS24.BF2", 0, 1, 1, "颜色/规格"));
        list.add( DataForSendToPrinterTSC.text(501,  y, "TSS24.BF2", 0, 1, 1, "数量"));
        list.add( DataForSendToPrinterTSC.text(601,  y, "TSS24.BF2", 0, 1, 1, "金额"));
        list.add( DataForSendToPrinterTSC.text(701,  y, "TSS24.BF2", 0, 1, 1, "小计"));


        list.add( DataForSendToPrinterTSC.text(1,   y += 30, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));


        for (int i = 0; i < printerBean.goodsItems.size(); i++) {
            GoodsItem item = printerBean.goodsItems.get(i);

            // Long "name/code" texts are split over several lines
            int numLength = 24;

            // The limit 24 is passed to SubByteString. An empty result falls back to the whole
            // text so the row is still printed.
            String[] strings = SubByteString.getSubedStrings(item.goodsname + "/" + item.goodscode, numLength);
            String resume = item.goodsname + "/" + item.goodscode;
            if (strings.length == 0) {
                strings = new String[]{resume};
            }

            if (strings.length > 1) {
                // Only the first piece shares its row with colour/size, quantity, price and
                // subtotal. Later pieces get a row of their own in column 1, and a separator
                // follows the last piece. Three pieces use four rows of 30, moving y by 120.
                for (int j = 0; j < strings.length; j++) {
                    if (j == 0) {
                        list.add( DataForSendToPrinterTSC.text(1, y += 30, "TSS24.BF2", 0, 1, 1, strings[j]));
                        list.add( DataForSendToPrinterTSC.text(301, y, "TSS24.BF2", 0, 1, 1, item.color + "/" + item.size));
                        list.add( DataForSendToPrinterTSC.text(501, y, "TSS24.BF2", 0, 1, 1, "" + item.quantity));
                        list.add( DataForSendToPrinterTSC.text(601, y, "TSS24.BF2", 0, 1, 1, "" + item.cprice));
                        list.add( DataForSendToPrinterTSC.text(701, y, "TSS24.BF2", 0, 1, 1, "" + item.littleNum));
                    } else {
                        list.add( DataForSendToPrinterTSC.text(1, y += 30, "TSS24.BF2", 0, 1, 1, strings[j]));
                    }
                    if (j == strings.length - 1) {
                        list.add( DataForSendToPrinterTSC.text(1,   y += 30, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));
                    }
                }

            } else {
                // A single piece holds the same text as the unsplit name/code, so it is printed
                // directly.
                list.add( DataForSendToPrinterTSC.text(1, y += 30, "TSS24.BF2", 0, 1, 1, item.goodsname + "/" + item.goodscode));
                list.add( DataForSendToPrinterTSC.text(301, y, "TSS24.BF2", 0, 1, 1, item.color + "/" + item.size));
                list.add( DataForSendToPrinterTSC.text(501, y, "TSS24.BF2", 0, 1, 1, "" + item.quantity));
                list.add( DataForSendToPrinterTSC.text(601, y, "TSS24.BF2", 0, 1, 1, "" + item.cprice));
                list.add( DataForSendToPrinterTSC.text(701, y, "TSS24.BF2", 0, 1, 1, "" + item.littleNum));

                list.add( DataForSendToPrinterTSC.text(1,   y += 30, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));
            }

        }

        list.add( DataForSendToPrinterTSC.text(1,  y += 30, "TSS24.BF2", 0, 1, 1, "合计:" + printerBean.adjustmentNum));
        // Summary rows pair a left value at x 1 with a right value at x 501 on the same y.
        list.add( DataForSendToPrinterTSC.text(501,  y, "TSS24.BF2", 0, 1, 1, "商品金额：RMB " + Utils.fromateDoubleLone(printerBean.totalmoney, 2)));

         list.add( DataForSendToPrinterTSC.text(1,   y += 30, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));

        list.add( DataForSendToPrinterTSC.text(1,   y += 30, "TSS24.BF2", 0, 1, 1, "实收金额：RMB " + Utils.fromateDoubleLone(printerBean.paymoney, 2)));
        list.add( DataForSendToPrinterTSC.text(501, y , "TSS24.BF2", 0, 1, 1, "本次未结款：RMB" + Utils.fromateDoubleLone(printerBean.nomoney, 2)));

        list.add( DataForSendToPrinterTSC.text(1,    y += 30, "TSS24.BF2", 0, 1, 1, "上期未结款：RMB" + Utils.fromateDoubleLone(printerBean.lastNomoney, 2)));
        list.add( DataForSendToPrinterTSC.text(501, y , "TSS24.BF2", 0, 1, 1, "合计欠款：RMB" + Utils.fromateDoubleLone(printerBean.totalNomoney, 2)));
        list.add( DataForSendToPrinterTSC.text(1,    y += 30, "TSS24.BF2", 0, 1, 1,"打印时间：" + Utils.getTime()));
        // Purchase receipts have no delivery address
        if (!title.contains("采购")) {

            list.add( DataForSendToPrinterTSC.text(1,    y += 30, "TSS24.BF2", 0, 1, 1,"收货地址：" + printerBean.way));
        }
        list.add( DataForSendToPrinterTSC.text(1,    y += 30, "TSS24.BF2", 0, 1, 1,"店铺名称：" + printerBean.name));
        list.add( DataForSendToPrinterTSC.text(1,    y += 30, "TSS24.BF2", 0, 1, 1,"联系方式：" + printerBean.phone));
        list.add( DataForSendToPrinterTSC.text(1,   y += 30, "TSS24.BF2", 0, 1, 1,"联系地址：" + printerBean.address));
        if (!TextUtils.isEmpty(printerBean.bottomDetail)) {
            // Extra 10 dots of spacing go before the footer text, which is indented to x 100.
            y+=10;
            list.add( DataForSendToPrinterTSC.text(100,  y+=30, "TSS24.BF2", 0, 1, 1, printerBean.bottomDetail));
        }
        list.add( DataForSendToPrinterTSC.print(1));

        Utils.mLogError("==-->xp460bAll end");
        return list;
    }

    /**
     * Builds the TSC label commands for the goods allocation in {@link #printAllocation} on the XP-460B printer.
     */
    private List<byte[]> xp460bAdjustment() {
        Utils.mLogError("==-->xp460bAdjustment");
        List<byte[]> list = new ArrayList<>();
        int y = 0;

        String title = printAllocation.title;
        DataForSendToPrinterTSC.setCharsetName("gbk");
        list.add(DataForSendToPrinterTSC.sizeBymm(105f,  Utils.getHeightXp460bAdjustment(printAllocation) * 0.125));
        list.add(DataForSendToPrinterTSC.gapBymm(0f, 0f));
        list.add(DataForSendToPrinterTSC.cls());

        // Title, roughly centred depending on its length
        if (!TextUtils.isEmpty(title)) {
            // This layout starts the title at 110 instead of 80, and a three-character title sits
            // at x 255 rather than 355.
            y = 110;
            if (title.length() == 3) {
                list.add(DataForSendToPrinterTSC.text(255, y, "TSS24.BF2", 0, 2, 2, title));
            } else if (title.length() == 5) {
                list.add(DataForSendToPrinterTSC.text(245, y, "TSS24.BF2", 0, 2, 2, title));

            } else if (title.length() >= 6) {
                list.add(DataForSendToPrinterTSC.text(225, y, "TSS24.BF2", 0, 2, 2, title));

            }
        }

        list.add( DataForSendToPrinterTSC.text(1, y += 50, "TSS24.BF2", 0, 1, 1, "单号：" + printAllocation.allotCode));


        list.add( DataForSendToPrinterTSC.text(1, y += 30, "TSS24.BF2", 0, 1, 1, "制单人：" + printAllocation.alloPeople));

        list.add( DataForSendToPrinterTSC.text(1, y += 30, "TSS24.BF2", 0, 1, 1, "业务日期：" + printAllocation.alloteTime));

        // For an incoming transfer the other shop is the source, otherwise the target
        if (title.equals("商品调入单")) {
            list.add( DataForSendToPrinterTSC.text(1, y += 30, "TSS24.BF2", 0, 1, 1, "调出店铺：" + printAllocation.alloteShop));

            list.add( DataForSendToPrinterTSC.text(1, y += 30, "TSS24.BF2", 0, 1, 1, "调入店铺：" + printAllocation.shopName));
        } else {
            list.add( DataForSendToPrinterTSC.text(1, y += 30, "TSS24.BF2", 0, 1, 1, "调出店铺：" + printAllocation.shopName));

            list.add( DataForSendToPrinterTSC.text(1, y += 30, "TSS24.BF2", 0, 1, 1, "调入店铺：" + printAllocation.alloteShop));
        }

        list.add( DataForSendToPrinterTSC.text(1,  y += 30, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));


        // Column headers
        list.add( DataForSendToPrinterTSC.text(1,   y += 30, "TSS24.BF2", 0, 1, 1, "商品"));
        list.add( DataForSendToPrinterTSC.text(201,  y, "TSS24.BF2", 0, 1, 1, "货号"));

        list.add( DataForSendToPrinterTSC.text(401,  y, "TSS24.BF2", 0, 1, 1, "颜色"));
        list.add( DataForSendToPrinterTSC.text(601,  y, "TSS24.BF2", 0, 1, 1, "规格"));
        list.add( DataForSendToPrinterTSC.text(701,  y, "TSS24.BF2", 0, 1, 1, "数量"));


        list.add( DataForSendToPrinterTSC.text(1,   y += 30, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));

        for (int i = 0; i < printAllocation.pGoodsItems.size(); i++) {
            PGoodsItem item = printAllocation.pGoodsItems.get(i);

            // Split goods name and code into lines and pair them up line by line
            String[] goodNameChar = SubByteString.getSubedStrings(item.goodsName, 16);
            // Name and code have separate columns at x 1 and 201, so they are split separately:
            // the name with limit 16 and the code with 12.
            String[] goodCodeChar = SubByteString.getSubedStrings(item.goodsCode, 12);

            List<GoodItemNameAndCode> itemNameAndCodes = new ArrayList<>();
            // One pair is built per piece of the longer array. Reading past the shorter array
            // throws, is caught, and leaves that field null. Three name pieces and one code piece
            // give three pairs, the last two without a code.
            if (goodNameChar.length >= goodCodeChar.length) {
                for (int j = 0; j < goodNameChar.length; j++) {

                    GoodItemNameAndCode itemNameAndCode = new GoodItemNameAndCode();
                    itemNameAndCode.itemName = goodNameChar[j];

                    try {
                        itemNameAndCode.itemCode = goodCodeChar[j];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    itemNameAndCodes.add(itemNameAndCode);
                }
            } else {
                for (int j = 0; j < goodCodeChar.length; j++) {
                    GoodItemNameAndCode itemNameAndCode = new GoodItemNameAndCode();
                    try {
                        itemNameAndCode.itemCode = goodCodeChar[j];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        itemNameAndCode.itemName = goodNameChar[j];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    itemNameAndCodes.add(itemNameAndCode);
                }
            }
            for (int j = 0; j < itemNameAndCodes.size(); j++) {
                // Logs every pair before anything is printed.
                Utils.mLogError("==-->0000000000000000000000 " + itemNameAndCodes.get(j).itemName + "  " + itemNameAndCodes.get(j).itemCode);
            }
            // With zero or one pair, the raw goodsName and goodsCode are printed unsplit.
            if (itemNameAndCodes.size() > 1) {
                for (int j = 0; j < itemNameAndCodes.size(); j++) {
                    GoodItemNameAndCode itemNameAndCode = itemNameAndCodes.get(j);
                    if (j == 0) {
                        // A null, empty or literal "null" piece prints as an empty text, so the
                        // row still takes its 30-dot step and stays aligned.
                        if (!TextUtils.isEmpty(itemNameAndCode.itemName)&&!itemNameAndCode.itemName.equals("null")){

                            list.add( DataForSendToPrinterTSC.text(1, y += 30, "TSS24.BF2", 0, 1, 1, itemNameAndCode.itemName));
                        }else {
                            list.add( DataForSendToPrinterTSC.text(1, y += 30, "TSS24.BF2", 0, 1, 1, ""));
                        }
                        if (!TextUtils.isEmpty(itemNameAndCode.itemCode)&&!itemNameAndCode.itemCode.equals("null")){
                            list.add( DataForSendToPrinterTSC.text(201, y, "TSS24.BF2", 0, 1, 1, ""+itemNameAndCode.itemCode));
                        }else {
                            list.add( DataForSendToPrinterTSC.text(201,  y, "TSS24.BF2", 0, 1, 1, ""));
                        }

                        // Colour, size and quantity appear only on the first row of a split item.
                        list.add( DataForSendToPrinterTSC.text(401, y, "TSS24.BF2", 0, 1, 1, ""+item.goodsColor));
                        list.add( DataForSendToPrinterTSC.text(601,  y, "TSS24.BF2", 0, 1, 1, ""+item.goodsSize));
                        list.add( DataForSendToPrinterTSC.text(701,  y, "TSS24.BF2", 0, 1, 1, ""+item.goodsQuantity));

                    } else {
                        if (!TextUtils.isEmpty(itemNameAndCode.itemName)&&!itemNameAndCode.itemName.equals("null")){

                            list.add( DataForSendToPrinterTSC.text(1, y += 30, "TSS24.BF2", 0, 1, 1, itemNameAndCode.itemName));
                        }else {
                            list.add( DataForSendToPrinterTSC.text(1, y += 30, "TSS24.BF2", 0, 1, 1, ""));
                        }
                        if (!TextUtils.isEmpty(itemNameAndCode.itemCode)&&!itemNameAndCode.itemCode.equals("null")){
                            list.add( DataForSendToPrinterTSC.text(201,  y, "TSS24.BF2", 0, 1, 1, ""+itemNameAndCode.itemCode));
                        }else {
                            list.add( DataForSendToPrinterTSC.text(201,y, "TSS24.BF2", 0, 1, 1, ""));
                        }
                    }
                    // The separator after the last pair closes the item block.
                    if (j == itemNameAndCodes.size() - 1) {
                        list.add( DataForSendToPrinterTSC.text(1,  y += 30, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));
                    }
                }

            } else {
                list.add( DataForSendToPrinterTSC.text(1,  y += 30, "TSS24.BF2", 0, 1, 1, item.goodsName));
                list.add( DataForSendToPrinterTSC.text(201,  y , "TSS24.BF2", 0, 1, 1, ""+item.goodsCode));

                list.add( DataForSendToPrinterTSC.text(401,  y, "TSS24.BF2", 0, 1, 1, item.goodsColor));
                list.add( DataForSendToPrinterTSC.text(601,  y, "TSS24.BF2", 0, 1, 1, ""+item.goodsSize));
                list.add( DataForSendToPrinterTSC.text(701,  y , "TSS24.BF2", 0, 1, 1, ""+item.goodsQuantity));
                list.add( DataForSendToPrinterTSC.text(1,  y += 30, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));
            }

        }

        // The allocation total has its own row, starting at x 601.
        list.add( DataForSendToPrinterTSC.text(601,  y += 30, "TSS24.BF2", 0, 1, 1, "调拨合计：" + printAllocation.adjustmentNum));
        list.add( DataForSendToPrinterTSC.text(1,   y += 30, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));

        list.add( DataForSendToPrinterTSC.text(1,  y += 30, "TSS24.BF2", 0, 1, 1, "打印时间：" + Utils.getTime()));
        list.add( DataForSendToPrinterTSC.text(1,  y += 30, "TSS24.BF2", 0, 1, 1, "店铺名称：" + printAllocation.shopName));
        list.add( DataForSendToPrinterTSC.text(1,  y += 30, "TSS24.BF2", 0, 1, 1, "联系方式：" + printAllocation.phone));
        list.add( DataForSendToPrinterTSC.text(1,  y += 30, "TSS24.BF2", 0, 1, 1, "联系地址：" + printAllocation.address));
        if (!TextUtils.isEmpty(printAllocation.addTel)) {
            // The footer spacing matches the receipt layout: 10 extra dots, with the text indented
            // to x 100.
            y+=10;
            list.add(DataForSendToPrinterTSC.text(100,  y+=30, "TSS24.BF2", 0, 1, 1, printAllocation.addTel));
        }


        list.add( DataForSendToPrinterTSC.print(1));

        return list;
    }

}
