package io.dcloud.H5E9B6619.activity;
import android.text.TextUtils;
import com.youth.banner.listener.OnBannerListener;
import io.dcloud.H5E9B6619.Bean.GoodItemNameAndCode;
import io.dcloud.H5E9B6619.Bean.PGoodsItem;
import io.dcloud.H5E9B6619.Bean.PrintAllocation;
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
 * 首页
 */
public class MainAc extends BaseActivity<MainAcPresenter> implements MainAcContract.MainAcView, OnBannerListener {

    public PrintAllocation printAllocation = new PrintAllocation();


    /**
     * Builds the ESC/POS command list for one transfer slip from printAllocation, in print order,
     * with each entry either a command or a text chunk. printAllocation.title and pGoodsItems must
     * be non-null, because title.equals and pGoodsItems.size() are called on them.
     */
    private List<byte[]> xinyeBlackQieDaoAdjustment() {
        List<byte[]> data = new ArrayList<>();
        //  * 初始化打印机  1B 40
        data.add(DataForSendToPrinterPos58.initializePrinter());
        String title = printAllocation.title;
        if (!TextUtils.isEmpty(title)) {
            // Only titles of 3, 5, or 6 or more characters get an offset. Any other non-empty
            // length has no position set and starts where the printer already is after
            // initialisation.
            if (title.length() == 3) {
                data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(255, 0));//设置标题居中 3个字的标题
            } else if (title.length() == 5) {
                data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(248, 0));//设置标题居中 5个字的标题
            } else if (title.length() >= 6) {
                data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(232, 0));//设置标题居中 6个及以上字的标题
            }
        }
        /**字体大小 */
        data.add(DataForSendToPrinterPos80.selectCharacterSize(1));
        data.add(StringUtils.strTobytes(title));//标题内容
        data.add(DataForSendToPrinterPos58.printAndFeedLine());

        //单号
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        data.add(StringUtils.strTobytes("单号：" + printAllocation.allotCode));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());

        //制单员
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        data.add(StringUtils.strTobytes("制单员：" + printAllocation.alloPeople));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());

        //业务日期
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        data.add(StringUtils.strTobytes("业务日期：" + printAllocation.alloteTime));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());

        //调入单与调出单的调出/调入店铺对调
        if (title.equals("商品调入单")) {
            //调出店铺
            data.add(DataForSendToPrinterPos80.initializePrinter());
            data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            // On a transfer-in slip this shop receives the goods, so alloteShop prints as the
            // source and shopName as the destination. Every other title swaps the two.
            data.add(StringUtils.strTobytes("调出店铺：" + printAllocation.alloteShop));
            data.add(DataForSendToPrinterPos58.printAndFeedLine());


            //调入店铺
            data.add(DataForSendToPrinterPos80.initializePrinter());
            data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            data.add(StringUtils.strTobytes("调入店铺：" + printAllocation.shopName));
            data.add(DataForSendToPrinterPos58.printAndFeedLine());

        } else {
            //调出店铺
            data.add(DataForSendToPrinterPos80.initializePrinter());
            data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            data.add(StringUtils.strTobytes("调出店铺：" + printAllocation.shopName));
            data.add(DataForSendToPrinterPos58.printAndFeedLine());


            //调入店铺
            data.add(DataForSendToPrinterPos80.initializePrinter());
            data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            data.add(StringUtils.strTobytes("调入店铺：" + printAllocation.alloteShop));
            data.add(DataForSendToPrinterPos58.printAndFeedLine());
        }


        /** 分割线              */
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        data.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));//分割线
        data.add(DataForSendToPrinterPos58.printAndFeedLine());

        //"商品    货号       颜色     规格    数量"
        data.add(DataForSendToPrinterPos58.initializePrinter());
        data.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(1, 0));//设置左间距
        data.add(StringUtils.strTobytes("商品 "));//标题内容

        // The second argument is the high byte of the dot position, so 17 * 8 = 136 dots and,
        // below, 27 * 8 = 216 dots.
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(17 * 8, 0));//设置左间距
        data.add(StringUtils.strTobytes("货号"));//标题内容


        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(27 * 8, 0));//设置左间距
        data.add(StringUtils.strTobytes("颜色"));//标题内容

        // Size and quantity sit past dot 255, so the high byte is 1: (40, 1) is 40 + 256 = 296
        // dots and (150, 1) is 150 + 256 = 406 dots. The columns must stay in rising order 1, 136,
        // 216, 296, 406 for the row to read left to right.
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(40, 1));//设置位置
        data.add(StringUtils.strTobytes("规格"));//标题内容

        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(150, 1));//设置位置
        data.add(StringUtils.strTobytes("数量"));//标题内容


        data.add(DataForSendToPrinterPos58.printAndFeedLine());


        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        data.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));//分割线
        data.add(DataForSendToPrinterPos58.printAndFeedLine());


        //循环 名字 货号 颜色 规格 数量

        for (int i = 0; i < printAllocation.pGoodsItems.size(); i++) {
            PGoodsItem pGoodsItem = printAllocation.pGoodsItems.get(i);
            //拆分名字
            String[] itemNames = SubByteString.getSubedStrings(pGoodsItem.goodsName, 8);
            //拆分货号
            String[] itemCodes = SubByteString.getSubedStrings(pGoodsItem.goodsCode, 4);
            // Pairs name pieces with code pieces row by row, so the row count is the longer of the
            // two arrays. The shorter array runs out first, and its index exception is caught,
            // leaving that field unassigned on the later rows.
            List<GoodItemNameAndCode> goodItemNameAndCodes = new ArrayList<>();//名字和code组合 保证一样多
            if (itemNames.length >= itemCodes.length) {
                for (int j = 0; j < itemNames.length; j++) {
                    GoodItemNameAndCode goodItemNameAndCode = new GoodItemNameAndCode();
                    goodItemNameAndCode.itemName = itemNames[j];
                    try {
                        goodItemNameAndCode.itemCode = itemCodes[j];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    goodItemNameAndCodes.add(goodItemNameAndCode);
                }

            } else {
                // Here j stays below itemCodes.length, so only the itemNames lookup can go past
                // its end.
                for (int j = 0; j < itemCodes.length; j++) {
                    GoodItemNameAndCode goodItemNameAndCode = new GoodItemNameAndCode();
                    try {
                        goodItemNameAndCode.itemCode = itemCodes[j];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        goodItemNameAndCode.itemName = itemNames[j];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    goodItemNameAndCodes.add(goodItemNameAndCode);
                }
            }
            //名字-code list

            for (int j = 0; j < goodItemNameAndCodes.size(); j++) {
                // Logs each name and code pair at error level. It has no effect on the printed
                // output.
                Utils.mLogError("==-->0000000000000000000000 " + goodItemNameAndCodes.get(j).itemName + "  " + goodItemNameAndCodes.get(j).itemCode);
            }

            //一个商品超出一行
            if (goodItemNameAndCodes.size() > 1) {
                //逐行打印
                for (int j = 0; j < goodItemNameAndCodes.size(); j++) {
                    GoodItemNameAndCode goodItemNameAndCode = goodItemNameAndCodes.get(j);

                    // Only the first row of a wrapped item carries colour, size and quantity.
                    // Later rows hold just the next name and code pieces.
                    if (j == 0) {

                        data.add(DataForSendToPrinterPos58.initializePrinter());
                        data.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(1, 0));//设置左间距 商品名称
                        // Empty pieces and the literal text "null" print as an empty string, so
                        // the code still starts at its own column on this row.
                        if (!TextUtils.isEmpty(goodItemNameAndCode.itemName) && !goodItemNameAndCode.itemName.equals("null")) {
                            data.add(StringUtils.strTobytes("" + goodItemNameAndCode.itemName));
                        } else {
                            data.add(StringUtils.strTobytes(""));

                        }

                        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(17 * 8, 0));//设置左间距 货号

                        if (!TextUtils.isEmpty(goodItemNameAndCode.itemCode) && !goodItemNameAndCode.itemCode.equals("null")) {
                            data.add(StringUtils.strTobytes("" + goodItemNameAndCode.itemCode));
                        } else {
                            data.add(StringUtils.strTobytes(""));

                        }


                        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(27 * 8, 0));//颜色
                        data.add(StringUtils.strTobytes(pGoodsItem.goodsColor));

                        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(40, 1));//设置位置 商品 规格
                        data.add(StringUtils.strTobytes("" + pGoodsItem.goodsSize));

                        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(150, 1));//设置位置 商品数量
                        data.add(StringUtils.strTobytes("" + pGoodsItem.goodsQuantity));

                        data.add(DataForSendToPrinterPos58.printAndFeedLine());
                    } else {
                        // 新行仅仅显示名字和code

                        data.add(DataForSendToPrinterPos58.initializePrinter());
                        data.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(1, 0));//设置左间距 商品名称


                        if (!TextUtils.isEmpty(goodItemNameAndCode.itemName) && !goodItemNameAndCode.itemName.equals("null")) {
                            data.add(StringUtils.strTobytes("" + goodItemNameAndCode.itemName));
                        } else {
                            data.add(StringUtils.strTobytes(""));

                        }


                        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(17 * 8, 0));//设置左间距 货号

                        if (!TextUtils.isEmpty(goodItemNameAndCode.itemCode) && !goodItemNameAndCode.itemCode.equals("null")) {
                            data.add(StringUtils.strTobytes("" + goodItemNameAndCode.itemCode));
                        } else {
                            data.add(StringUtils.strTobytes(""));

                        }

                        data.add(DataForSendToPrinterPos58.printAndFeedLine());


                    }

                    // The separator follows the last piece row, so a wrapped item stays grouped
                    // under one line.
                    if (j == goodItemNameAndCodes.size() - 1) {
                        //分割线
                        data.add(DataForSendToPrinterPos80.initializePrinter());
                        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
                        data.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
                        data.add(DataForSendToPrinterPos58.printAndFeedLine());
                    }
                }

            } else {
                // An item that fits on one row prints the whole goodsName and goodsCode instead of
                // the pieces. The "" + makes a null code, size or quantity print as the text
                // "null".
                data.add(DataForSendToPrinterPos58.initializePrinter());
                data.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(1, 0));//设置左间距 商品名称
                data.add(StringUtils.strTobytes(pGoodsItem.goodsName));

                data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(17 * 8, 0));//设置左间距 货号
                data.add(StringUtils.strTobytes("" + pGoodsItem.goodsCode));

                data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(27 * 8, 0));//颜色
                data.add(StringUtils.strTobytes(pGoodsItem.goodsColor));

                data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(40, 1));//设置位置 规格
                data.add(StringUtils.strTobytes("" + pGoodsItem.goodsSize));

                data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(150, 1));//设置位置 数量
                data.add(StringUtils.strTobytes("" + pGoodsItem.goodsQuantity));

                data.add(DataForSendToPrinterPos58.printAndFeedLine());

                //分割线
                data.add(DataForSendToPrinterPos80.initializePrinter());
                data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
                data.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
                data.add(DataForSendToPrinterPos58.printAndFeedLine());
            }


        }


        //调拨合计：
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(40, 1));//合计：
        // No initialise comes before this line, so it keeps the default size from the last
        // separator. It starts at dot 296, under the size column.
        data.add(StringUtils.strTobytes("调拨合计：" + printAllocation.adjustmentNum));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());

        /** 分割线              */
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        data.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());

        //打印时间：
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        String printTime = Utils.getTime();
        data.add(StringUtils.strTobytes("打印时间：" + printTime));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());


        //商铺名字
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        data.add(StringUtils.strTobytes("店铺名称：" + printAllocation.shopName));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());


        //联系电话：

        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        data.add(StringUtils.strTobytes("联系方式：" + printAllocation.phone));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());


        //联系地址：
        data.add(DataForSendToPrinterPos80.initializePrinter());
        data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
        data.add(StringUtils.strTobytes("联系地址：" + printAllocation.address));
        data.add(DataForSendToPrinterPos58.printAndFeedLine());


        // This line prints only when addTel is non-empty, and any "进销存" text is removed from it
        // first.
        if (!TextUtils.isEmpty(printAllocation.addTel)) {
            data.add(DataForSendToPrinterPos80.initializePrinter());
            data.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            String replace = printAllocation.addTel.replace("进销存", "");
            data.add(StringUtils.strTobytes(replace));
            data.add(DataForSendToPrinterPos58.printAndFeedLine());
        }


        // The blank feeds push the last printed line past the cutter before the cut below.
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos58.printAndFeedLine());
        data.add(DataForSendToPrinterPos58.printAndFeedLine());

        //半切纸
        data.add(DataForSendToPrinterPos80.selectCutPagerModerAndCutPager(66, 1));

        return data;
    }

}
