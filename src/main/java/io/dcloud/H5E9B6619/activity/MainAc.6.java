package io.dcloud.H5E9B6619.activity;

import android.text.TextUtils;
import com.dascom.print.SmartPrint;
import com.youth.banner.listener.OnBannerListener;
import io.dcloud.H5E9B6619.Bean.GoodItemNameAndCode;
import io.dcloud.H5E9B6619.Bean.PGoodsItem;
import io.dcloud.H5E9B6619.Bean.PrintAllocation;
import io.dcloud.H5E9B6619.Bean.PrintRecord;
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

public class MainAc extends BaseActivity<MainAcPresenter> implements MainAcContract.MainAcView, OnBannerListener {

    /**
     * Stays null until assigned elsewhere. DS_AdjustmentPrint calls it first thing, so it must be
     * set before that method runs.
     */
    private SmartPrint mSmartPrint = null;

    /**
     * Builds the command list for a settlement receipt, ending with a paper cut.
     */
    private List<byte[]> xinyeBlackQieDaoRecord(PrintRecord printRecord) {
        // Commands run in list order. The list mixes 58 mm and 80 mm helpers, and the whole list
        // is one job ending in a cut.
        List<byte[]> list = new ArrayList<>();
        list.add(DataForSendToPrinterPos58.initializePrinter());

        String title = printRecord.title;

        if (!TextUtils.isEmpty(title)){
            // A longer title starts further left (length 3 at 255, 5 at 248, 6 at 232). Any other
            // length, and an empty title, gets no position command and prints from the position
            // left by initialisation.
            if (title.length() == 3) {
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(255, 0));
            } else if (title.length() == 5) {
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(248, 0));
            } else if (title.length() == 6) {
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(232, 0));
            }
        }
        // The size set here would carry into later lines. Each following line therefore begins
        // with initializePrinter to return to normal size before it sets its own position.
        list.add(DataForSendToPrinterPos80.selectCharacterSize(1));
        list.add(StringUtils.strTobytes(title));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        list.add(StringUtils.strTobytes("客户：" + printRecord.getCustomer()));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        list.add(StringUtils.strTobytes("制单人：" + printRecord.getAdmin()));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        list.add(StringUtils.strTobytes("单号：" + printRecord.getNumers()));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        list.add(StringUtils.strTobytes("业务日期：" + printRecord.getTableDate()));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - -  "));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        list.add(StringUtils.strTobytes("总欠款："));
        // Amounts go to one fixed absolute position so that all the RMB figures line up in a
        // single column after their labels.
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(40, 1));
        list.add(StringUtils.strTobytes("RMB " + printRecord.getDebt()));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - -  "));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());


        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));

        // Only the exact title 客户结账单 prints the collection label. Every other title prints the
        // payment label.
        if (title.equals("客户结账单")) {
            list.add(StringUtils.strTobytes("本次收款："));
        } else {
            list.add(StringUtils.strTobytes("本次付款："));
        }

        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(40, 1));
        list.add(StringUtils.strTobytes("RMB " + printRecord.getCollectMoney()));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - -  "));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        list.add(StringUtils.strTobytes("尚欠款："));
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(40, 1));
        list.add(StringUtils.strTobytes("RMB " + printRecord.getUndebt()));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - -  "));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        list.add(StringUtils.strTobytes("打印时间：" + Utils.getTime()));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        list.add(StringUtils.strTobytes("店铺名称：" + printRecord.getShop()));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        list.add(StringUtils.strTobytes("联系方式：" + printRecord.getPhone()));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        list.add(StringUtils.strTobytes("联系地址：" + printRecord.getAddress()));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        if (!TextUtils.isEmpty(printRecord.bottomDetail)) {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            // The substring 进销存 is removed from the footer text before printing. The footer block
            // is skipped entirely when the text is empty.
            list.add(StringUtils.strTobytes(printRecord.bottomDetail.replace("进销存", "")));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }

        // Six empty line feeds advance the paper past the last printed line before the cut.
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        // The cut must stay the final command, or anything added after it ends up on the next
        // receipt.
        list.add(DataForSendToPrinterPos80.selectCutPagerModerAndCutPager(66, 1));
        return list;
    }

    /**
     * 调拨打印
     */
    public PrintAllocation printAllocation = new PrintAllocation();
    /**
     * Read by DS_AdjustmentPrint. printAllocation and this list must be filled before a print is
     * started.
     */
    public List<PGoodsItem> pGoodsItems = new ArrayList<>();

    /**
     * 打印-调拨
     */
    public void DS_AdjustmentPrint() {
        // Printing happens only when DSIsLinkedBT returns 3. For any other value the method
        // returns without printing anything and without reporting back.
        if (mSmartPrint.DSIsLinkedBT() != 3) {
            return;
        }
        mSmartPrint.DSReset();
        mSmartPrint.DSDMSetFontStyle(false, false);

        // The page length comes from the stored "page" setting and is 0 when that setting is
        // missing or unrecognised.
        double pageHeight = setDsPageHeight();
        mSmartPrint.DSSetPageLenOnce(pageHeight);
        mSmartPrint.DSSetLocation(2.9, 0.1);
        mSmartPrint.DSScaleCharacters(2.0, 2.0);
        String title = printAllocation.title;
        // The title is scaled 2x and placed further left as it gets longer: length 3 at 3.5, 5 at
        // 3.35, and 6 or more at 3.2. Length 4 or below 3 keeps the 2.9 set just above.
        if (!TextUtils.isEmpty(title)){
            if (title.length() == 3) {
                mSmartPrint.DSSetLocation(3.5, 0.1);
            } else if (title.length() == 5) {
                mSmartPrint.DSSetLocation(3.35, 0.1);
            } else if (title.length() >= 6) {
                mSmartPrint.DSSetLocation(3.2, 0.1);
            }
        }

        mSmartPrint.DSScaleCharacters(2.0, 2.0);
        mSmartPrint.DSPrintData(title + "\r\n", false);

        // Scale drops back to 1x here so that every line after the title prints at normal size.
        mSmartPrint.DSScaleCharacters(1.0, 1.0);

        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("单号：" + printAllocation.allotCode + "\r\n", false);

        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("制单员：" + printAllocation.alloPeople + " \r\n", false);

        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("业务日期：" + printAllocation.alloteTime + "\r\n", false);

        // Only the exact title 商品调入单 treats this shop as the receiving shop. Any other title swaps
        // the two fields, so this shop is printed as the sending shop.
        if (title.equals("商品调入单")) {
            mSmartPrint.DSSetLocation(0.5, 0);
            mSmartPrint.DSPrintData("调入店铺：" + printAllocation.shopName + "\r\n", false);
            mSmartPrint.DSSetLocation(0.5, 0);
            mSmartPrint.DSPrintData("调出店铺：" + printAllocation.alloteShop + "\r\n", false);
        } else {
            mSmartPrint.DSSetLocation(0.5, 0);
            mSmartPrint.DSPrintData("调入店铺：" + printAllocation.alloteShop + "\r\n", false);
            mSmartPrint.DSSetLocation(0.5, 0);
            mSmartPrint.DSPrintData("调出店铺：" + printAllocation.shopName + "\r\n", false);
        }


        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -\r\n", false);

        // These header x positions (0.5, 2.5, 3.5, 5.0, 6.5) are the column stops reused for every
        // goods row and the total. Change them together.
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("商品", false);
        mSmartPrint.DSSetLocation(2.5, 0);
        mSmartPrint.DSPrintData("货号", false);

        mSmartPrint.DSSetLocation(3.5, 0);
        mSmartPrint.DSPrintData("颜色", false);
        mSmartPrint.DSSetLocation(5.0, 0);
        mSmartPrint.DSPrintData("规格", false);
        mSmartPrint.DSSetLocation(6.5, 0);
        mSmartPrint.DSPrintData("数量", false);

        mSmartPrint.DSSetLocation(7.5, 0);
        mSmartPrint.DSPrintData(" \r\n", false);

        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -\r\n", false);
        for (int i = 0; i < pGoodsItems.size(); i++) {
            PGoodsItem pGoodsItem = pGoodsItems.get(i);

            Utils.mLogError("==-->item " + pGoodsItem.toString());

            // Split long names and codes into chunks that fit their columns
            String[] nameArr = SubByteString.getSubedStrings(pGoodsItem.goodsName, 24);
            String[] codeArr = SubByteString.getSubedStrings(pGoodsItem.goodsCode, 13);

            List<GoodItemNameAndCode> item = new ArrayList<>();

            // Name and code chunks are paired row by row, and the longer array sets the row count.
            // Where one array is shorter, the out-of-range read is caught and that field stays
            // null for the row; the print step below prints null, empty or the text "null" as
            // blank.
            if (nameArr.length >= codeArr.length) {
                for (int j = 0; j < nameArr.length; j++) {
                    GoodItemNameAndCode itemNameAndCode = new GoodItemNameAndCode();
                    itemNameAndCode.itemName = nameArr[j];
                    try {
                        itemNameAndCode.itemCode = codeArr[j];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    item.add(itemNameAndCode);
                }
            } else {
                for (int j = 0; j < codeArr.length; j++) {
                    GoodItemNameAndCode itemNameAndCode = new GoodItemNameAndCode();
                    try {
                        itemNameAndCode.itemCode = codeArr[j];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        itemNameAndCode.itemName = nameArr[j];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    item.add(itemNameAndCode);
                }
            }

            for (int k = 0; k < item.size(); k++) {
                Utils.mLogError("==-->0000000000000000000000 " + item.get(k).itemName + "  " + item.get(k).itemCode);
            }


            // When a goods item needs more than one row, only the first row carries colour, size
            // and quantity and ends its line at x 7.5. Later rows print only the name and code
            // chunks, so the code (or a blank) carries the line break. The separator follows the
            // last row only.
            if (item.size() > 1) {
                for (int j = 0; j < item.size(); j++) {
                    GoodItemNameAndCode nameAndCode = item.get(j);

                    if (j == 0) {
                        mSmartPrint.DSSetLocation(0.5, 0);
                        if (!TextUtils.isEmpty(nameAndCode.itemName) && !nameAndCode.itemName.equals("null")) {
                            mSmartPrint.DSPrintData("" + nameAndCode.itemName, false);
                        } else {
                            mSmartPrint.DSPrintData(" ", false);
                        }

                        mSmartPrint.DSSetLocation(2.5, 0);
                        if (!TextUtils.isEmpty(nameAndCode.itemCode) && !nameAndCode.itemCode.equals("null")) {
                            mSmartPrint.DSPrintData("" + nameAndCode.itemCode, false);
                        } else {
                            mSmartPrint.DSPrintData("", false);
                        }

                        mSmartPrint.DSSetLocation(3.5, 0);
                        mSmartPrint.DSPrintData(pGoodsItem.goodsColor, false);

                        mSmartPrint.DSSetLocation(5.0, 0);
                        mSmartPrint.DSPrintData(pGoodsItem.goodsSize, false);

                        mSmartPrint.DSSetLocation(6.5, 0);
                        mSmartPrint.DSPrintData(pGoodsItem.goodsQuantity, false);


                        mSmartPrint.DSSetLocation(7.5, 0);
                        mSmartPrint.DSPrintData(" \r\n", false);
                    } else {

                        mSmartPrint.DSSetLocation(0.5, 0);
                        if (!TextUtils.isEmpty(nameAndCode.itemName) && !nameAndCode.itemName.equals("null")) {
                            mSmartPrint.DSPrintData("" + nameAndCode.itemName, false);
                        } else {
                            mSmartPrint.DSPrintData(" ", false);
                        }

                        mSmartPrint.DSSetLocation(2.5, 0);
                        if (!TextUtils.isEmpty(nameAndCode.itemCode) && !nameAndCode.itemCode.equals("null")) {
                            mSmartPrint.DSPrintData("" + nameAndCode.itemCode + "\r\n", false);
                        } else {
                            mSmartPrint.DSPrintData(" \r\n", false);
                        }

                    }
                    if (j == item.size() - 1) {
                        mSmartPrint.DSSetLocation(0.5, 0);
                        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -\r\n", false);
                    }
                }
            } else {
                // With a single row the raw goodsName and goodsCode are printed without chunking,
                // so a value that fits its column prints as is.
                mSmartPrint.DSSetLocation(0.5, 0);
                mSmartPrint.DSPrintData(pGoodsItem.goodsName, false);

                mSmartPrint.DSSetLocation(2.5, 0);
                mSmartPrint.DSPrintData("" + pGoodsItem.goodsCode, false);

                mSmartPrint.DSSetLocation(3.5, 0);
                mSmartPrint.DSPrintData(pGoodsItem.goodsColor, false);

                mSmartPrint.DSSetLocation(5.0, 0);
                mSmartPrint.DSPrintData(pGoodsItem.goodsSize, false);

                mSmartPrint.DSSetLocation(6.5, 0);
                mSmartPrint.DSPrintData(pGoodsItem.goodsQuantity, false);


                mSmartPrint.DSSetLocation(7.5, 0);
                mSmartPrint.DSPrintData(" \r\n", false);
                mSmartPrint.DSSetLocation(0.5, 0);
                mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -\r\n", false);
            }

        }

        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("\u8c03\u62e8\u5408\u8ba1\uff1a", false);
        // The total sits at 6.5 so it lines up under the quantity column.
        mSmartPrint.DSSetLocation(6.5, 0);
        mSmartPrint.DSPrintData(printAllocation.adjustmentNum + "\r\n", false);


        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -\r\n", false);

        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("打印时间：" + Utils.getTime() + "\r\n", false);

        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("店铺名称：" + printAllocation.shopName + "\r\n", false);

        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("联系方式：" + printAllocation.phone + "\r\n", false);

        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("联系地址：" + printAllocation.address + "\r\n", false);

        // addTel is printed without a label and indented to x 2.
        mSmartPrint.DSSetLocation(2, 0);
        mSmartPrint.DSPrintData(printAllocation.addTel + "\r\n", false);

        // The form feed ends the page. It must stay last so that everything above lands on this
        // page.
        mSmartPrint.DSFormFeed();
    }


    /**
     * Maps the stored "page" setting to a page length: 1 gives 11.4, 2 gives 5.6 and 3 gives 3.7.
     * Any other value, including the default 0, returns 0.
     */
    private double setDsPageHeight() {
        int page = sp.getInt("page", 0);
        double pageHeight = 0;
        if (page == 1) {
            pageHeight = 11.4;
        } else if (page == 2) {
            pageHeight = 5.6;
        } else if (page == 3) {
            pageHeight = 3.7;
        }

        return pageHeight;
    }

}
