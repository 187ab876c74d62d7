package io.dcloud.H5E9B6619.activity;

import android.text.TextUtils;
import io.dcloud.H5E9B6619.Bean.GoodItemNameAndCode;
import io.dcloud.H5E9B6619.Bean.PGoodsItem;
import io.dcloud.H5E9B6619.Bean.PrintAllocation;
import io.dcloud.H5E9B6619.Bean.PrintRecord;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.jiaboUtils.SubByteString;
import io.dcloud.H5E9B6619.smallxprinterUtils.StringUtils;
import io.dcloud.H5E9B6619.utils.Utils;
import java.util.ArrayList;
import java.util.List;
import net.posprinter.utils.DataForSendToPrinterPos58;
import net.posprinter.utils.DataForSendToPrinterPos80;

public class MainActivity extends BaseActivityUnMvpActivity {
    /**
     * Input for the transfer slip builder. It stays null until assigned.
     */
    public PrintAllocation printAllocation = null;
    //新页信-黑标切刀走纸
    private List<byte[]> xinyeBlackQieDaoRecord(PrintRecord allocation) {
        // Builds the settlement slip as a list of command and text byte arrays, to be sent in list
        // order. Each body line follows the same pattern: reset, set position, write text, print
        // and feed.
        List<byte[]> data = new ArrayList<>();
        //////////////打印设置
        data.add(DataForSendToPrinterPos58.initializePrinter());
        String title = allocation.title;
        data.add(DataForSendToPrinterPos80.selectAlignment(1));//居中
        data.add(DataForSendToPrinterPos80.selectCharacterSize(1));
        // With no shop, the title prints alone. Otherwise the shop name is joined directly in
        // front of it with no separator.
        if (!TextUtils.isEmpty(allocation.getShop())) {
            data.add(StringUtils.strTobytes(allocation.getShop() + title));
        } else {
            data.add(StringUtils.strTobytes(title));
        }
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        // Re-initialising after each line clears the centred alignment and character size set for
        // the title. Each following line therefore starts from default left-aligned text.
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        data.add(StringUtils.strTobytes("客户：" + allocation.getCustomer()));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        data.add(StringUtils.strTobytes("制单人：" + allocation.getAdmin()));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        data.add(StringUtils.strTobytes("单号：" + allocation.getNumers()));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        data.add(StringUtils.strTobytes("业务日期：" + allocation.getTableDate()));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        // The divider is a fixed string, so its printed width does not follow the paper width.
        data.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - " + " "));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        data.add(StringUtils.strTobytes("总欠款："));
        // The two arguments are the low and high bytes of a dot position, so (40, 1) means 40 + 1
        // × 256 = 296 dots from the left margin. The amount therefore prints at 296 dots while its
        // label starts at 1.
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(40, 1));//第二列
        data.add(StringUtils.strTobytes("RMB " + allocation.getDebt()));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        data.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - " + " "));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        // Only the exact title "客户结账单" prints a receipt label. Any other title prints the payment
        // label. title must be non-null here or equals throws.
        if (title.equals("客户结账单")) {
            data.add(StringUtils.strTobytes("本次收款："));
        } else {
            data.add(StringUtils.strTobytes("本次付款："));
        }
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(40, 1));//第二列
        data.add(StringUtils.strTobytes("RMB " + allocation.getCollectMoney()));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        data.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - " + " "));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        data.add(StringUtils.strTobytes("尚欠款："));
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(40, 1));//第二列
        data.add(StringUtils.strTobytes("RMB " + allocation.getUndebt()));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        data.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - " + " "));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        data.add(StringUtils.strTobytes("打印时间：" + Utils.getTime()));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        data.add(StringUtils.strTobytes("店铺名称：" + allocation.getShop()));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        data.add(StringUtils.strTobytes("联系方式：" + allocation.getPhone()));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        data.add(StringUtils.strTobytes("联系地址：" + allocation.getAddress()));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        // The bottom detail line is optional. Any "进销存" text inside it is removed before printing.
        if (!TextUtils.isEmpty(allocation.bottomDetail)) {
            data.add(DataForSendToPrinterPos80.initializePrinter());
            data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
            data.add(StringUtils.strTobytes(allocation.bottomDetail.replace("进销存", "")));
            data.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        ///////////////////走纸
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos58.printAndFeedLine());

        ///////////////////切刀
        data.add(DataForSendToPrinterPos80.selectCutPagerModerAndCutPager(66, 1));
        return data;
    }





    /**
     * Builds the transfer slip from the printAllocation field rather than a parameter. The field
     * must be set first, or reading its title throws.
     */
    private List<byte[]> xinyeBlackQieDaoAdjustment58() {
        List<byte[]> data = new ArrayList<>();
        //////////////打印设置
        data.add(DataForSendToPrinterPos58.initializePrinter());
        String title = printAllocation.title;
        if (TextUtils.isEmpty(title)) {

        }
        data.add(DataForSendToPrinterPos80.selectAlignment(1));//居中
        data.add(DataForSendToPrinterPos80.selectCharacterSize(1));
        if (!TextUtils.isEmpty(printAllocation.shopName)) {
            data.add(StringUtils.strTobytes(printAllocation.shopName + title));
        } else {
            data.add(StringUtils.strTobytes(title));
        }
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        data.add(StringUtils.strTobytes("单号：" + printAllocation.allotCode));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        data.add(StringUtils.strTobytes("制单员：" + printAllocation.alloPeople));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        data.add(StringUtils.strTobytes("业务日期：" + printAllocation.alloteTime));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        //按单据类型区分调出、调入店铺
        if (title.equals("商品调入单")) {
            data.add(DataForSendToPrinterPos80.initializePrinter());
            data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
            data.add(StringUtils.strTobytes("调出店铺：" + printAllocation.alloteShop));
            data.add(DataForSendToPrinterPos58.printAndFeedLine());
            data.add(DataForSendToPrinterPos80.initializePrinter());
            data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
            data.add(StringUtils.strTobytes("调入店铺：" + printAllocation.shopName));
            data.add(DataForSendToPrinterPos58.printAndFeedLine());
        } else {
            data.add(DataForSendToPrinterPos80.initializePrinter());
            data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
            data.add(StringUtils.strTobytes("调出店铺：" + printAllocation.shopName));
            data.add(DataForSendToPrinterPos58.printAndFeedLine());
            data.add(DataForSendToPrinterPos80.initializePrinter());
            data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
            data.add(StringUtils.strTobytes("调入店铺：" + printAllocation.alloteShop));
            data.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        // This divider is shorter than the one on the settlement slip, and all item separators
        // reuse this same length.
        data.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - -"));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos58.initializePrinter());
        data.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(1, 0));//左对齐
        // Header columns start at 1, 64, 152, 248 and 320 dots. The item rows below use the same
        // positions so values line up under their headings.
        data.add(StringUtils.strTobytes("商品" + " "));
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(64, 0));//第二列
        data.add(StringUtils.strTobytes("货号"));
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(152, 0));//第三列
        data.add(StringUtils.strTobytes("规格"));
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(248, 0));//第四列
        data.add(StringUtils.strTobytes("颜色"));
        // (64, 1) is 64 + 256 = 320 dots, further right than the fourth column at 248.
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(64, 1));//第五列
        data.add(StringUtils.strTobytes("数量"));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        data.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - -"));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        //////////////遍历
        for (int i = 0; i < printAllocation.pGoodsItems.size(); i++) {
            PGoodsItem pGoodsItem = printAllocation.pGoodsItems.get(i);
            String itemName = pGoodsItem.goodsName;
            String itemCode = pGoodsItem.goodsCode;
            // Name and code are cut into pieces, and each piece goes on its own row within its
            // column.
            String[] itemNames = SubByteString.getSubedStrings(itemName, 2);//商品名称
            String[] itemCode_t = SubByteString.getSubedStrings(itemCode, 4);//商品货号
            List<GoodItemNameAndCode> goodItemNameAndCodes = new ArrayList<>();
            // Name and code pieces are paired by index, giving as many rows as the longer array
            // has. Rows where the shorter array has run out keep that field unassigned.
            if (itemNames.length >= itemCode_t.length) {
                for (int n = 0; n < itemNames.length; n++) {
                    GoodItemNameAndCode goodItemNameAndCode = new GoodItemNameAndCode();
                    goodItemNameAndCode.itemName = itemNames[n];
                    // When the code has fewer pieces than the name, this index runs past the end
                    // of the array. The exception is caught and logged, and the row is still added
                    // with only its name piece.
                    try {
                        goodItemNameAndCode.itemCode = itemCode_t[n];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    goodItemNameAndCodes.add(goodItemNameAndCode);
                }
            } else {
                for (int n = 0; n < itemCode_t.length; n++) {
                    GoodItemNameAndCode goodItemNameAndCode = new GoodItemNameAndCode();
                    // Here n stays below itemCode_t.length, so only the name access below can go
                    // out of range.
                    try {
                        goodItemNameAndCode.itemCode = itemCode_t[n];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        goodItemNameAndCode.itemName = itemNames[n];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    goodItemNameAndCodes.add(goodItemNameAndCode);
                }
            }
            for (int h = 0; h < goodItemNameAndCodes.size(); h++) {
                // Every name and code pair is logged at error level before printing.
                Utils.mLogError("==-->0000000000000000000000 " + goodItemNameAndCodes.get(h).itemName + "  " + goodItemNameAndCodes.get(h).itemCode);
            }
            // When an item splits into several rows, only the first row carries size, colour and
            // quantity. Later rows print just the remaining name and code pieces under the first
            // two columns.
            if (goodItemNameAndCodes.size() > 1) {
                for (int j = 0; j < goodItemNameAndCodes.size(); j++) {
                    GoodItemNameAndCode goodItemNameAndCode = goodItemNameAndCodes.get(j);
                    if (j == 0) {
                        data.add(DataForSendToPrinterPos58.initializePrinter());
                        data.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(1, 0));//左对齐
                        if (!TextUtils.isEmpty(goodItemNameAndCode.itemName)) {
                            // The literal text "null" prints as blank, the same as a null or empty
                            // piece.
                            if (!goodItemNameAndCode.itemName.equals("null")) {
                                data.add(StringUtils.strTobytes("" + goodItemNameAndCode.itemName));
                            } else {
                                data.add(StringUtils.strTobytes(""));
                            }
                        } else {
                            data.add(StringUtils.strTobytes(""));
                        }
                        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(64, 0));//第二列
                        if (!TextUtils.isEmpty(goodItemNameAndCode.itemCode)) {
                            if (!goodItemNameAndCode.itemCode.equals("null")) {
                                data.add(StringUtils.strTobytes("" + goodItemNameAndCode.itemCode));
                            } else {
                                data.add(StringUtils.strTobytes(""));
                            }
                        } else {
                            data.add(StringUtils.strTobytes(""));
                        }
                        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(152, 0));//第三列
                        data.add(StringUtils.strTobytes(pGoodsItem.goodsSize));
                        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(248, 0));//第四列
                        data.add(StringUtils.strTobytes("" + pGoodsItem.goodsColor));
                        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(64, 1));//第五列
                        data.add(StringUtils.strTobytes("" + pGoodsItem.goodsQuantity));
                        data.add(DataForSendToPrinterPos58.printAndFeedLine());
                    } else {
                        data.add(DataForSendToPrinterPos58.initializePrinter());
                        data.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(1, 0));//左对齐
                        if (!TextUtils.isEmpty(goodItemNameAndCode.itemName)) {
                            if (!goodItemNameAndCode.itemName.equals("null")) {
                                data.add(StringUtils.strTobytes("" + goodItemNameAndCode.itemName));
                            } else {
                                data.add(StringUtils.strTobytes(""));
                            }
                        } else {
                            data.add(StringUtils.strTobytes(""));
                        }
                        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(64, 0));//第二列
                        if (!TextUtils.isEmpty(goodItemNameAndCode.itemCode)) {
                            if (!goodItemNameAndCode.itemCode.equals("null")) {
                                data.add(StringUtils.strTobytes("" + goodItemNameAndCode.itemCode));
                            } else {
                                data.add(StringUtils.strTobytes(""));
                            }
                        } else {
                            data.add(StringUtils.strTobytes(""));
                        }
                        data.add(DataForSendToPrinterPos58.printAndFeedLine());
                    }
                    // Exactly one divider closes each item, after its last row, however many rows
                    // it took.
                    if (j == goodItemNameAndCodes.size() - 1) {
                        data.add(DataForSendToPrinterPos80.initializePrinter());
                        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
                        data.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - -"));
                        data.add(DataForSendToPrinterPos58.printAndFeedLine());
                    }
                }
            } else {
                // With a single row, the whole unsplit goodsName and goodsCode are printed, and
                // the "null" text check of the multi-row path is not applied.
                data.add(DataForSendToPrinterPos58.initializePrinter());
                data.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(1, 0));//左对齐
                data.add(StringUtils.strTobytes(pGoodsItem.goodsName));
                data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(64, 0));//第二列
                data.add(StringUtils.strTobytes("" + pGoodsItem.goodsCode));
                data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(152, 0));//第三列
                data.add(StringUtils.strTobytes(pGoodsItem.goodsSize));
                data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(248, 0));//第四列
                data.add(StringUtils.strTobytes("" + pGoodsItem.goodsColor));
                data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(64, 1));//第五列
                data.add(StringUtils.strTobytes("" + pGoodsItem.goodsQuantity));
                data.add(DataForSendToPrinterPos58.printAndFeedLine());
                data.add(DataForSendToPrinterPos80.initializePrinter());
                data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
                data.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - -"));
                data.add(DataForSendToPrinterPos58.printAndFeedLine());
            }
        }
        //合计
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(200, 0));
        data.add(StringUtils.strTobytes("调拨合计：" + printAllocation.adjustmentNum));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        data.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - -"));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        data.add(StringUtils.strTobytes("打印时间：" + Utils.getTime()));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        data.add(StringUtils.strTobytes("店铺名称：" + printAllocation.shopName));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        data.add(StringUtils.strTobytes("联系方式：" + printAllocation.phone));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
        data.add(StringUtils.strTobytes("联系地址：" + printAllocation.address));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        // The extra line is optional. Any "进销存" text in it is removed before printing.
        if (!TextUtils.isEmpty(printAllocation.addTel)) {
            data.add(DataForSendToPrinterPos80.initializePrinter());
            data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));//左对齐
            data.add(StringUtils.strTobytes(printAllocation.addTel.replace("进销存", "")));
            data.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        // The transfer slip feeds six blank lines before the cut, against three on the settlement
        // slip.
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        /////////////////切刀
        data.add(DataForSendToPrinterPos80.selectCutPagerModerAndCutPager(66, 1));
        return data;
    }
}
