package io.dcloud.H5E9B6619.activity;

import android.text.TextUtils;
import io.dcloud.H5E9B6619.Bean.GoodItemNameAndCode;
import io.dcloud.H5E9B6619.Bean.PGoodsItem;
import io.dcloud.H5E9B6619.Bean.PrintAllocation;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.jiaboUtils.SubByteString;
import io.dcloud.H5E9B6619.smallxprinterUtils.StringUtils;
import io.dcloud.H5E9B6619.utils.Utils;
import java.util.ArrayList;
import java.util.List;
import net.posprinter.utils.DataForSendToPrinterPos58;
import net.posprinter.utils.DataForSendToPrinterPos80;

/**
 * Holds the transfer slip data and turns it into printer commands.
 */
public class MainActivity extends BaseActivityUnMvpActivity {

    public PrintAllocation printAllocation = null;

    // 信也的黑切刀打印 -- 调拨单
    private List<byte[]> xinyeBlackQieDaoAdjustment() {

        // This builds the full command sequence for one transfer slip as an ordered list of byte
        // arrays. Nothing is sent here, and list order is print order.
        List<byte[]> list = new ArrayList<>();
        // 初始化打印机
        list.add(DataForSendToPrinterPos58.initializePrinter());
        // printAllocation starts null and is read here without a check, so it must be assigned
        // before this method runs.
        String title = printAllocation.title;
        if (TextUtils.isEmpty(title)) {
            title = "下拨单";
        }
        if (!TextUtils.isEmpty(title)) {
            // Only the title's own length picks the offset; a shop name prepended below is not
            // counted. Lengths 1, 2 and 4 set no absolute position and rely on the centre
            // alignment alone. The default title has 3 characters and takes the 40 offset.
            if (title.length() == 3) {
                // 设置标题 距离左边的绝对位置
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(40, 0));
            } else if (title.length() == 5) {
                // 设置标题 距离左边的绝对位置
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(248, 0));
            } else if (title.length() >= 6) {
                // 设置标题 距离左边的绝对位置
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(232, 0));
            }
        }
        // 居中打印 标题
        list.add(DataForSendToPrinterPos80.selectAlignment(1));
        // 标题字号放大
        list.add(DataForSendToPrinterPos80.selectCharacterSize(1));
        if (!TextUtils.isEmpty(printAllocation.shopName)) {
            // The shop name and title are joined with no separator.
            list.add(StringUtils.strTobytes(printAllocation.shopName + title));
        } else {
            list.add(StringUtils.strTobytes(title));
        }

        // 换行
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        // 初始化打印机
        list.add(DataForSendToPrinterPos80.initializePrinter());
        // 设置打印的起始位置
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        // Each field begins with a printer reset, which clears the centring and enlarged size set
        // for the title. Without it, every later line would print large and centred.
        String code = printAllocation.allotCode;
        list.add(StringUtils.strTobytes("单号：" + code));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        // 初始化打印机
        list.add(DataForSendToPrinterPos80.initializePrinter());
        // 设置打印的起始位置
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        String businessName = printAllocation.alloPeople;
        list.add(StringUtils.strTobytes("制单员：" + businessName));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        // 初始化打印机
        list.add(DataForSendToPrinterPos80.initializePrinter());
        // 设置打印的起始位置
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        String businessDay = printAllocation.alloteTime;
        list.add(StringUtils.strTobytes("业务日期：" + businessDay));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        // 调出店铺 / 调入店铺，商品调入单时两者对调
        if (title.equals("商品调入单")) {
            // 初始化打印机
            list.add(DataForSendToPrinterPos80.initializePrinter());
            // 设置打印的起始位置
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            String name1 = printAllocation.alloteShop;
            list.add(StringUtils.strTobytes("调出店铺：" + name1));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());

            // 调入店铺
            // 初始化打印机
            list.add(DataForSendToPrinterPos80.initializePrinter());
            // 设置打印的起始位置
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            String name12 = printAllocation.shopName;
            list.add(StringUtils.strTobytes("调入店铺：" + name12));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        } else {
            // 初始化打印机
            list.add(DataForSendToPrinterPos80.initializePrinter());
            // 设置打印的起始位置
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            String name12 = printAllocation.shopName;
            list.add(StringUtils.strTobytes("调出店铺：" + name12));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());

            // 调入店铺
            // 初始化打印机
            list.add(DataForSendToPrinterPos80.initializePrinter());
            // 设置打印的起始位置
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            String name1 = printAllocation.alloteShop;
            list.add(StringUtils.strTobytes("调入店铺：" + name1));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }

        // 初始化打印机
        list.add(DataForSendToPrinterPos80.initializePrinter());
        // 设置打印的起始位置
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        // 初始化打印机
        list.add(DataForSendToPrinterPos58.initializePrinter());
        // 设置打印的起始位置
        list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(1, 0));
        // The header labels use the same x positions as the item rows, so both must change
        // together to keep the columns aligned.
        list.add(StringUtils.strTobytes("商品 "));

        // 商品and货号
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(136, 0));
        list.add(StringUtils.strTobytes("货号"));

        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(216, 0));
        list.add(StringUtils.strTobytes("规格"));

        // The second argument is the high byte of the position, so (40, 1) lands at 40 + 256 = 296
        // dots and (150, 1) at 406. That puts colour and quantity to the right of the size column
        // at 216, on the same printed line.
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(40, 1));
        list.add(StringUtils.strTobytes("颜色"));

        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(150, 1));
        list.add(StringUtils.strTobytes("数量"));

        // 换行
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        // 初始化打印机
        list.add(DataForSendToPrinterPos80.initializePrinter());
        // 设置打印的起始位置
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        // 商品 换行
        for (int i = 0; i < printAllocation.pGoodsItems.size(); i++) {
            // With an empty pGoodsItems list, no item rows print and the totals follow the column
            // header directly.
            PGoodsItem goodsItem = printAllocation.pGoodsItems.get(i);

            // The name and code are cut into pieces so each fits its column. Any change to the 8
            // or 4 limit must still fit before the next column start at 136 and 216.
            String[] goodsNameLine = SubByteString.getSubedStrings(goodsItem.goodsName, 8);
            String[] goodsCodeLine = SubByteString.getSubedStrings(goodsItem.goodsCode, 4);

            List<GoodItemNameAndCode> goodsNameAndCodes = new ArrayList<>();

            // 名称行数不少于货号行数
            if (goodsNameLine.length >= goodsCodeLine.length) {
                for (int k = 0; k < goodsNameLine.length; k++) {
                    GoodItemNameAndCode nameAndCode = new GoodItemNameAndCode();
                    nameAndCode.itemName = goodsNameLine[k];
                    try {
                        // Once k passes the last code piece, this index throws and the catch
                        // leaves itemCode unset. That row then prints an empty code column.
                        nameAndCode.itemCode = goodsCodeLine[k];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    goodsNameAndCodes.add(nameAndCode);
                }
            } else {
                for (int k = 0; k < goodsCodeLine.length; k++) {
                    GoodItemNameAndCode nameAndCode = new GoodItemNameAndCode();
                    try {
                        nameAndCode.itemCode = goodsCodeLine[k];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        nameAndCode.itemName = goodsNameLine[k];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    goodsNameAndCodes.add(nameAndCode);
                }
            }

            for (int k = 0; k < goodsNameAndCodes.size(); k++) {
                Utils.mLogError("==-->0000000000000000000000 " + goodsNameAndCodes.get(k).itemName + "  " + goodsNameAndCodes.get(k).itemCode);
            }

            // 商品and货号
            if (goodsNameAndCodes.size() > 1) {
                for (int k = 0; k < goodsNameAndCodes.size(); k++) {
                    GoodItemNameAndCode nameAndCode = goodsNameAndCodes.get(k);
                    // The first row of an item carries all five columns. Later rows only continue
                    // the wrapped name and code.
                    if (k == 0) {
                        // 初始化打印机
                        list.add(DataForSendToPrinterPos58.initializePrinter());
                        // 设置打印的起始位置
                        list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(1, 0));
                        // A literal "null" string is treated like an empty value, so a missing
                        // piece never prints as the word null.
                        if (!TextUtils.isEmpty(nameAndCode.itemName) && !nameAndCode.itemName.equals("null")) {
                            list.add(StringUtils.strTobytes("" + nameAndCode.itemName));
                        } else {
                            list.add(StringUtils.strTobytes(""));
                        }

                        // 商品and货号
                        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(136, 0));
                        if (!TextUtils.isEmpty(nameAndCode.itemCode) && !nameAndCode.itemCode.equals("null")) {
                            list.add(StringUtils.strTobytes("" + nameAndCode.itemCode));
                        } else {
                            list.add(StringUtils.strTobytes(""));
                        }

                        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(216, 0));
                        // Size, colour and quantity go only on the first row. Continuation rows
                        // carry just the next name and code pieces.
                        list.add(StringUtils.strTobytes(goodsItem.goodsSize));

                        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(40, 1));
                        list.add(StringUtils.strTobytes("" + goodsItem.goodsColor));

                        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(150, 1));
                        list.add(StringUtils.strTobytes("" + goodsItem.goodsQuantity));


                        // 换行
                        list.add(DataForSendToPrinterPos58.printAndFeedLine());
                    } else {
                        // 初始化打印机
                        list.add(DataForSendToPrinterPos58.initializePrinter());
                        // 设置打印的起始位置
                        list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(1, 0));
                        if (!TextUtils.isEmpty(nameAndCode.itemName) && !nameAndCode.itemName.equals("null")) {
                            list.add(StringUtils.strTobytes("" + nameAndCode.itemName));
                        } else {
                            list.add(StringUtils.strTobytes(""));
                        }

                        // 商品and货号
                        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(136, 0));
                        if (!TextUtils.isEmpty(nameAndCode.itemCode) && !nameAndCode.itemCode.equals("null")) {
                            list.add(StringUtils.strTobytes("" + nameAndCode.itemCode));
                        } else {
                            list.add(StringUtils.strTobytes(""));
                        }

                        // 换行
                        list.add(DataForSendToPrinterPos58.printAndFeedLine());
                    }

                    // 添加分割线
                    if (k == goodsNameAndCodes.size() - 1) {
                        // 初始化打印机
                        list.add(DataForSendToPrinterPos80.initializePrinter());
                        // 设置打印的起始位置
                        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
                        // The separator closes an item only after its last wrapped row, so wrapped
                        // rows stay grouped.
                        list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
                        list.add(DataForSendToPrinterPos58.printAndFeedLine());
                    }
                }
            } else {
                // 初始化打印机
                list.add(DataForSendToPrinterPos58.initializePrinter());
                // 设置打印的起始位置
                list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(1, 0));
                // This branch covers zero or one pieces. The full name and code print unsplit,
                // because nothing needed wrapping.
                list.add(StringUtils.strTobytes(goodsItem.goodsName));

                // 商品and货号
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(136, 0));
                list.add(StringUtils.strTobytes("" + goodsItem.goodsCode));

                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(216, 0));
                list.add(StringUtils.strTobytes(goodsItem.goodsSize));

                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(40, 1));
                list.add(StringUtils.strTobytes("" + goodsItem.goodsColor));

                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(150, 1));
                list.add(StringUtils.strTobytes("" + goodsItem.goodsQuantity));

                // 换行
                list.add(DataForSendToPrinterPos58.printAndFeedLine());


                // 初始化打印机
                list.add(DataForSendToPrinterPos80.initializePrinter());
                // 设置打印的起始位置
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
                list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
                list.add(DataForSendToPrinterPos58.printAndFeedLine());
            }
        }

        // 左边对齐
        list.add(DataForSendToPrinterPos80.selectAlignment(0));
        // Left alignment is set explicitly here because the preceding separator block does not
        // select an alignment.
        list.add(StringUtils.strTobytes("调拨合计：" + printAllocation.adjustmentNum));
        // 换行
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        // 初始化打印机
        list.add(DataForSendToPrinterPos80.initializePrinter());
        // 设置打印的起始位置
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        // 初始化打印机
        list.add(DataForSendToPrinterPos80.initializePrinter());
        // 设置打印的起始位置
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        String nowTime = Utils.getTime();
        list.add(StringUtils.strTobytes("打印时间：" + nowTime));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        // 设置打印的起始位置
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        // 店铺名称
        String code4 = printAllocation.shopName;
        list.add(StringUtils.strTobytes("店铺名称：" + code4));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        // 设置打印的起始位置
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        // 电话号码
        String phone = printAllocation.phone;
        list.add(StringUtils.strTobytes("联系方式：" + phone));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        // 设置打印的起始位置
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        // 地址
        String address = printAllocation.address;
        list.add(StringUtils.strTobytes("联系地址：" + address));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        // The extra contact line prints only when addTel is non-empty. The text "进销存" is removed
        // from it before printing.
        if (!TextUtils.isEmpty(printAllocation.addTel)) {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            // 设置打印的起始位置
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            String telPhone = printAllocation.addTel;
            list.add(StringUtils.strTobytes(telPhone.replace("进销存", "")));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }

        // 换行
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        // The blank lines leave a margin below the last printed line before the cut command at the
        // end.
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        //全部走完,发送切纸，
        list.add(DataForSendToPrinterPos80.selectCutPagerModerAndCutPager(66, 1));

        return list;
    }
}
