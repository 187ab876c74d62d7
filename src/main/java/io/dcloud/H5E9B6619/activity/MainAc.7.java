package io.dcloud.H5E9B6619.activity;
import android.text.TextUtils;
import com.dascom.print.SmartPrint;
import com.youth.banner.listener.OnBannerListener;
import io.dcloud.H5E9B6619.Bean.GoodItemNameAndCode;
import io.dcloud.H5E9B6619.Bean.GoodsItem;
import io.dcloud.H5E9B6619.Bean.PrintRecord;
import io.dcloud.H5E9B6619.Bean.PrinterBean;
import io.dcloud.H5E9B6619.base.impl.BaseActivity;
import io.dcloud.H5E9B6619.jiaboUtils.SubByteString;
import io.dcloud.H5E9B6619.mvp.mainac.Contract.MainAcContract;
import io.dcloud.H5E9B6619.mvp.mainac.Presenter.MainAcPresenter;
import io.dcloud.H5E9B6619.utils.Utils;
import java.util.ArrayList;
import java.util.List;

public class MainAc extends BaseActivity<MainAcPresenter> implements MainAcContract.MainAcView, OnBannerListener {


    private SmartPrint mSmartPrint = null;


    //单据打印
    public void DS_PrintSelf(PrinterBean bean) {
        if (mSmartPrint.DSIsLinkedBT() != 3)// 3:Bluetooth Connected
            return;

        // The reset comes first, so the page length, font and scale set after it take effect for
        // this document.
        mSmartPrint.DSReset();
        mSmartPrint.DSDMSetFontStyle(false, false);

        // The page length is set once here, before any data is printed.
        double pageLen = setDsPageHeight();
        mSmartPrint.DSSetPageLenOnce(pageLen);


        // Titles of length 1, 2 or 4 keep this start position; only lengths 3, 5 and 6 or more are
        // moved below.
        mSmartPrint.DSSetLocation(2.9, 0.1);
        mSmartPrint.DSScaleCharacters(2.0, 2.0);

        String title = bean.title;

        // 按标题长度调整标题的起始位置
        if (!TextUtils.isEmpty(title)) {
            if (title.length() == 3) {
                mSmartPrint.DSSetLocation(3.5, 0.1);
            } else if (title.length() == 5) {
                mSmartPrint.DSSetLocation(3.35, 0.1);
            } else if (title.length() >= 6) {
                mSmartPrint.DSSetLocation(3.2, 0.1);
            }
        }

        // The 2x scale is set again right before the title is printed, so it is in place even
        // after the location changes.
        mSmartPrint.DSScaleCharacters(2.0, 2.0);
        mSmartPrint.DSPrintData(title + "\r\n", false);

        // Everything after the title prints at normal 1x size.
        mSmartPrint.DSScaleCharacters(1.0, 1.0);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("客户：" + bean.suppliername + "\r\n", false);
        //销售或者采购员
        String admin = "";
        // Any label other than "sale" prints the purchaser wording.
        if (bean.sellLabel.equals("sale")) {
            admin = "销售员";
        } else {
            admin = "采购员";
        }

        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData(admin + "：" + bean.adminName + " " + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("制单人：" + bean.makeAdmin + " " + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("单号：" + bean.purchasecode + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("业务日期：" + bean.time + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -" + "\r\n", false);

        // The header columns start at 0.5, 2.5, 4.5, 6.0 and 7.5. Item rows below reuse the same
        // positions, so changes here must be made in both places.
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("商品/货号", false);
        mSmartPrint.DSSetLocation(2.5, 0);
        mSmartPrint.DSPrintData("颜色/规格", false);
        mSmartPrint.DSSetLocation(4.5, 0);
        mSmartPrint.DSPrintData("数量", false);
        mSmartPrint.DSSetLocation(6.0, 0);
        mSmartPrint.DSPrintData("金额", false);
        mSmartPrint.DSSetLocation(7.5, 0);
        mSmartPrint.DSPrintData("小计" + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -" + "\r\n", false);

        //合并分割
        for (int i = 0; i < bean.goodsItems.size(); i++) {
            GoodsItem item = bean.goodsItems.get(i);
            // Name and code are joined with "/" and split into pieces with a limit of 24. A null
            // field turns into the text "null" through concatenation.
            String[] errorGoods = SubByteString.getSubedStrings(item.goodsname + "/" + item.goodscode, 24);

            // Colour and size are joined and split the same way, with a limit of 13.
            String[] errorColor = SubByteString.getSubedStrings(item.color + "/" + item.size, 13);

            List<GoodItemNameAndCode> goodItemNameAndCodes = new ArrayList<>();

            // The row count is the longer of the two split arrays. Indexing past the shorter one
            // throws, which is caught and leaves that field unset. For example, 3 name pieces and
            // 1 colour piece give 3 rows, and rows 2 and 3 carry no itemCode.
            if (errorGoods.length >= errorColor.length) {
                for (int t = 0; t < errorGoods.length; t++) {
                    GoodItemNameAndCode itemNameAndCode = new GoodItemNameAndCode();
                    itemNameAndCode.itemName = errorGoods[t];
                    try {
                        itemNameAndCode.itemCode = errorColor[t];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    goodItemNameAndCodes.add(itemNameAndCode);
                }

            } else {
                for (int t = 0; t < errorColor.length; t++) {
                    GoodItemNameAndCode itemNameAndCode = new GoodItemNameAndCode();
                    try {
                        itemNameAndCode.itemCode = errorColor[t];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        itemNameAndCode.itemName = errorGoods[t];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    goodItemNameAndCodes.add(itemNameAndCode);
                }

            }
            for (int c = 0; c < goodItemNameAndCodes.size(); c++) {
                Utils.mLogError("==-->0000000000000000000000 " + goodItemNameAndCodes.get(c).itemName + "  " + goodItemNameAndCodes.get(c).itemCode);
            }

            // With more than one row, only the first row prints quantity, price and subtotal;
            // later rows fill just the two text columns.
            if (goodItemNameAndCodes.size() > 1) {
                for (int goodsIndex = 0; goodsIndex < goodItemNameAndCodes.size(); goodsIndex++) {
                    GoodItemNameAndCode goodItemNameAndCode = goodItemNameAndCodes.get(goodsIndex);
                    if (goodsIndex == 0) {
                        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
                        // Empty pieces and pieces equal to the text "null" print as a blank, so
                        // the column positions stay in place.
                        if (!TextUtils.isEmpty(goodItemNameAndCode.itemName) && !goodItemNameAndCode.itemName.equals("null")) {
                            mSmartPrint.DSPrintData(goodItemNameAndCode.itemName + "", false);
                        } else {
                            mSmartPrint.DSPrintData(" ", false);
                        }

                        mSmartPrint.DSSetLocation(2.5, 0);//左右边距
                        if (!TextUtils.isEmpty(goodItemNameAndCode.itemCode) && !goodItemNameAndCode.itemCode.equals("null")) {
                            mSmartPrint.DSPrintData(goodItemNameAndCode.itemCode + "", false);
                        } else {
                            mSmartPrint.DSPrintData("", false);
                        }
                        mSmartPrint.DSSetLocation(4.5, 0);//左右边距
                        mSmartPrint.DSPrintData(item.quantity, false);
                        mSmartPrint.DSSetLocation(6.0, 0);//左右边距
                        mSmartPrint.DSPrintData(item.cprice, false);
                        mSmartPrint.DSSetLocation(7.5, 0);//左右边距
                        // The line ends only after the last column, so all five columns stay on
                        // one printed row.
                        mSmartPrint.DSPrintData(item.littleNum + "\r\n", false);

                    } else {
                        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
                        if (!TextUtils.isEmpty(goodItemNameAndCode.itemName) && !goodItemNameAndCode.itemName.equals("null")) {
                            mSmartPrint.DSPrintData(goodItemNameAndCode.itemName + "", false);
                        } else {
                            mSmartPrint.DSPrintData(" ", false);
                        }

                        mSmartPrint.DSSetLocation(2.5, 0);//左右边距
                        if (!TextUtils.isEmpty(goodItemNameAndCode.itemCode) && !goodItemNameAndCode.itemCode.equals("null")) {
                            // Continuation rows end after the second column, because they carry no
                            // numbers.
                            mSmartPrint.DSPrintData(goodItemNameAndCode.itemCode + "\r\n", false);
                        } else {
                            mSmartPrint.DSPrintData(" " + "\r\n", false);
                        }
                    }
                    // The separator follows only the last row of an item, so a multi-row item is
                    // not split by dashes.
                    if (goodsIndex == goodItemNameAndCodes.size() - 1) {
                        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
                        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -" + "\r\n", false);
                    }
                }
            } else {
                mSmartPrint.DSSetLocation(0.5, 0);//左右边距
                mSmartPrint.DSPrintData(item.goodsname + "/" + item.goodscode, false);
                mSmartPrint.DSSetLocation(2.5, 0);//左右边距
                mSmartPrint.DSPrintData(item.color + "/" + item.size, false);
                mSmartPrint.DSSetLocation(4.5, 0);//左右边距
                mSmartPrint.DSPrintData(item.quantity, false);
                mSmartPrint.DSSetLocation(6.0, 0);//左右边距
                mSmartPrint.DSPrintData(item.cprice, false);
                mSmartPrint.DSSetLocation(7.5, 0);//左右边距
                mSmartPrint.DSPrintData(item.littleNum + "\r\n", false);
                mSmartPrint.DSSetLocation(0.5, 0);//左右边距
                mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -" + "\r\n", false);
            }
        }

        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        // There is no line end here, so the goods amount at 5.5 prints on the same line as the
        // total.
        mSmartPrint.DSPrintData("合计:" + bean.adjustmentNum, false);
        mSmartPrint.DSSetLocation(5.5, 0);//左右边距
        mSmartPrint.DSPrintData("商品金额:RMB " + Utils.fromateDoubleLone(bean.totalmoney, 2) + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -" + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("实收金额：RMB " + Utils.fromateDoubleLone(bean.paymoney, 2), false);
        mSmartPrint.DSSetLocation(5.5, 0);//左右边距
        mSmartPrint.DSPrintData("本次未结款：RMB " + Utils.fromateDoubleLone(bean.nomoney, 2) + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("上期未结款：RMB " + Utils.fromateDoubleLone(bean.lastNomoney, 2), false);
        mSmartPrint.DSSetLocation(5.5, 0);//左右边距
        mSmartPrint.DSPrintData("合计欠款：RMB " + Utils.fromateDoubleLone(bean.totalNomoney, 2) + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("打印时间：" + Utils.getTime() + "\r\n", false);
        // The receiving address is left out when the title contains 采购.
        if (!title.contains("采购")) {
            mSmartPrint.DSSetLocation(0.5, 0);//左右边距
            mSmartPrint.DSPrintData("收货地址：" + bean.way + "\r\n", false);
        }
        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("店铺名称：" + bean.name + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("联系方式：" + bean.phone + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("联系地址：" + bean.address + "\r\n", false);
        mSmartPrint.DSSetLocation(2.0, 0);//左右边距
        // 进销存 is removed from the footer text before printing.
        mSmartPrint.DSPrintData(bean.bottomDetail.replace("进销存", "") + "\r\n", false);
        // Every field is sent before this call; anything printed after it goes onto the next page.
        mSmartPrint.DSFormFeed();//跳转下一页
    }


    //记录类打印
    public void DS_RecordPrint(PrintRecord bean) {
        if (mSmartPrint.DSIsLinkedBT() != 3)// 3:Bluetooth Connected
            return;
        mSmartPrint.DSReset();
        mSmartPrint.DSDMSetFontStyle(false, false);

        double pageLen = setDsPageHeight();
        mSmartPrint.DSSetPageLenOnce(pageLen);

        mSmartPrint.DSSetLocation(2.9, 0.1);
        mSmartPrint.DSScaleCharacters(2.0, 2.0);

        String title = bean.title;

        // 按标题长度调整标题的起始位置
        if (!TextUtils.isEmpty(title)) {
            if (title.length() == 3) {
                mSmartPrint.DSSetLocation(3.5, 0.1);
            } else if (title.length() == 5) {
                mSmartPrint.DSSetLocation(3.35, 0.1);
            } else if (title.length() >= 6) {
                mSmartPrint.DSSetLocation(3.2, 0.1);
            }
        }
        // The 2x scale is set again right before the title is printed, so it is in place even
        // after the location changes.
        mSmartPrint.DSScaleCharacters(2.0, 2.0);
        mSmartPrint.DSPrintData(title + "\r\n", false);
        mSmartPrint.DSScaleCharacters(1.0, 1.0);
        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("客户：" + bean.getCustomer() + " " + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("制单员：" + bean.getAdmin() + " " + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("单号：" + bean.getNumers() + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("业务日期：" + bean.getTableDate() + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -" + "\r\n", false);

        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("总欠款：", false);
        // The amounts share the column at 7.0, to the right of their labels on the same line.
        mSmartPrint.DSSetLocation(7.0, 0);//左右边距
        mSmartPrint.DSPrintData("RMB " + bean.getDebt() + "\r\n", false);

        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -" + "\r\n", false);

        // Only an exact match on this title gives the receipt label; every other title prints the
        // payment label.
        if (title.equals("客户结账单")) {
            mSmartPrint.DSSetLocation(0.5, 0);//左右边距
            mSmartPrint.DSPrintData("本次收款：", false);
        } else {
            mSmartPrint.DSSetLocation(0.5, 0);//左右边距
            mSmartPrint.DSPrintData("本次付款：", false);
        }
        mSmartPrint.DSSetLocation(7.0, 0);//左右边距
        mSmartPrint.DSPrintData("RMB " + bean.getCollectMoney() + "\r\n", false);

        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -" + "\r\n", false);

        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("尚欠款：", false);
        mSmartPrint.DSSetLocation(7.0, 0);//左右边距
        mSmartPrint.DSPrintData("RMB " + bean.getUndebt() + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -" + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("打印时间：" + Utils.getTime() + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("店铺名称：" + bean.getShop() + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("联系方式：" + bean.getPhone() + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);//左右边距
        mSmartPrint.DSPrintData("联系地址：" + bean.getAddress() + "\r\n", false);
        mSmartPrint.DSSetLocation(2.0, 0);//左右边距
        mSmartPrint.DSPrintData(bean.bottomDetail + "\r\n", false);
        mSmartPrint.DSFormFeed();//跳转下一页
    }


}
