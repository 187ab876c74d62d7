package io.dcloud.H5E9B6619.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import com.google.gson.Gson;

import io.dcloud.H5E9B6619.Bean.BankMarketBean;
import io.dcloud.H5E9B6619.Bean.CollectBean;
import io.dcloud.H5E9B6619.Bean.GoodItemNameAndCode;
import io.dcloud.H5E9B6619.Bean.GoodsItem;
import io.dcloud.H5E9B6619.Bean.PrinterBean;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.jiaboUtils.SubByteString;
import io.dcloud.H5E9B6619.smallxprinterUtils.StringUtils;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.utils.ZxingLite;
import io.dcloud.H5E9B6619.view.QrCodeCreateView;
import java.util.ArrayList;
import java.util.List;
import net.posprinter.utils.BitmapToByteData;
import net.posprinter.utils.DataForSendToPrinterPos58;
import net.posprinter.utils.DataForSendToPrinterPos80;

public class MainActivity extends BaseActivityUnMvpActivity {
    private Bitmap bitmap;
    public static final String TAG;
    public List<BankMarketBean> bankMarketBeanList = new ArrayList<>();
    public List<CollectBean> collectBeanList = new ArrayList<>();
    public int eightrefuse = 0;
    public int eightout = 0;

    /**
     * Builds one sales or purchase receipt as an ordered list of ESC/POS byte chunks, to be sent
     * to the printer in list order. A null bean yields an empty list, but it is still logged
     * first. Reads bankMarketBeanList, collectBeanList and the two counters, so those fields must
     * be set before the call.
     */
    private List<byte[]> xinyeBlackQieDao(PrinterBean bean) {
        Log.d(TAG, new Gson().toJson(bean));
        List<byte[]> list = new ArrayList<>();
        if (bean == null) return list;
        list.add(DataForSendToPrinterPos58.initializePrinter());
        //显示标题
        String titleName = "掌大师";
        if (!TextUtils.isEmpty(bean.title)) {
            titleName = bean.title;
        }

        //设置居中放大显示标题
        list.add(DataForSendToPrinterPos80.selectAlignment(1));
        list.add(DataForSendToPrinterPos80.selectCharacterSize(1));
        if (!TextUtils.isEmpty(bean.name))
        {
            titleName = bean.name + titleName;
            list.add(StringUtils.strTobytes(titleName));
        }else
        {
            list.add(StringUtils.strTobytes(titleName));
        }

        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        // getPrintCode() is tested with substring contains() throughout: "20" turns on the header
        // QR code and the scan label, "21" adds the size column and "22" adds the color column.
        // Any code string that holds these digits counts.
        if (bean.getPrintCode().contains("20")) {
            // The QR payload is a small JSON object with type 1 and the bean id. titleName already
            // carries the name prefix here, so the caption under the code matches the printed
            // title.
            String codeName = "{" + "\"type\":1," + "\"mid\":" + bean.id + "}";
            Bitmap mBitmap = ZxingLite.createQRCode(mContext, codeName, 120);
            // 将bitmap转换成view，因为需要在bitmap上画字
            String name = titleName;
            QrCodeCreateView mImageView = new QrCodeCreateView(mContext);
            mImageView.setData(mBitmap, name, 1);
            list.add(DataForSendToPrinterPos80.printRasterBmp(
                    0, mImageView.getBitmapResult(), BitmapToByteData.BmpType.Threshold, BitmapToByteData.AlignType.Center, 560));
        }
        // Re-initializing clears the centered, enlarged mode set for the title. Without this step
        // the customer line would inherit it.
        list.add(DataForSendToPrinterPos58.initializePrinter());
        //设置打印位置
        list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0, 0));
        if (TextUtils.isEmpty(bean.customerPhone))
            list.add(StringUtils.strTobytes("客    户：" + bean.suppliername));
        else
            list.add(StringUtils.strTobytes("客    户：" + bean.suppliername + "(" + bean.customerPhone + ")"));

        //设置打印位置
        if (bean.getPrintCode().contains("20")) {
            // The position takes a low byte then a high byte, in dots: 200 + 1×256 = 456. This
            // puts the scan label at the right of the customer line.
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(200, 1));
            list.add(StringUtils.strTobytes("扫码入库"));
        }
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        String sellStr = "";
        // sellLabel must be non-null. Only the exact value "sale" prints the salesperson label;
        // anything else prints the buyer label.
        if (bean.sellLabel.equals("sale")) {
            sellStr = "销 售 员";
        } else {
            sellStr = "采 购 员";
        }

        list.add(DataForSendToPrinterPos58.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        list.add(StringUtils.strTobytes(sellStr + "：" + bean.adminName));
        // 34 + 1×256 = 290 dots, the right half-column used for every two-field line on this
        // receipt.
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(34, 1));
        list.add(StringUtils.strTobytes("制单员：" + bean.makeAdmin));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());


        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        list.add(StringUtils.strTobytes("单    号：" + bean.purchasecode));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        list.add(StringUtils.strTobytes("业务日期：" + bean.time));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        //虚线代码
        list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - - "));

        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        //商品信息
        //先打印表头
        list.add(DataForSendToPrinterPos58.initializePrinter());
        list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0, 0));
        list.add(StringUtils.strTobytes("商品/货号"));
        // Column layout in dots: name at 0, spec at 184, quantity at 96+256=352, price at
        // 160+256=416, subtotal at 240+256=496. Item rows below reuse the same offsets, so change
        // both together.
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(184, 0));
         if (bean.getPrintCode().contains("21") && bean.getPrintCode().contains("22")) {
            list.add(StringUtils.strTobytes("规格/颜色"));
        } else if (bean.getPrintCode().contains("21")) {
            list.add(StringUtils.strTobytes("规格"));
        } else if (bean.getPrintCode().contains("22")) {
            list.add(StringUtils.strTobytes("颜色"));
        } else {
            list.add(StringUtils.strTobytes(""));
        }

        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(96, 1));
        list.add(StringUtils.strTobytes("数量"));

        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(160, 1));
        list.add(StringUtils.strTobytes("金额"));
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(240, 1));
        list.add(StringUtils.strTobytes("小计"));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        //虚线代码
        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - - "));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        // Each item's name/code and spec are wrapped into parallel line arrays. The widths are 14
        // and 12 when a spec column is shown, and 26 when it is not, because the name then uses
        // the spec column's room.
        for (int i = 0; i < bean.goodsItems.size(); i++) {
            List<GoodItemNameAndCode> listItemNameAndCode = new ArrayList<>();
            GoodsItem item = bean.goodsItems.get(i);

            String[] goodsName = null;
            String[] goodsCode = null;
            String nameGuiGe;
            if (bean.getPrintCode().contains("21") && bean.getPrintCode().contains("22")) {
                goodsName = SubByteString.getSubedStrings(item.goodsname + "/" + item.goodscode, 14);

                list.add(StringUtils.strTobytes("规格/颜色"));
                goodsCode = SubByteString.getSubedStrings(item.size + "/" + item.color, 12);
                nameGuiGe = item.size + "/" + item.color;
            } else if (bean.getPrintCode().contains("21")) {
                goodsName = SubByteString.getSubedStrings(item.goodsname + "/" + item.goodscode, 14);

                list.add(StringUtils.strTobytes("规格"));
                goodsCode = SubByteString.getSubedStrings(item.size, 12);
                nameGuiGe = item.size;
            } else if (bean.getPrintCode().contains("22")) {
                goodsName = SubByteString.getSubedStrings(item.goodsname + "/" + item.goodscode, 14);
                list.add(StringUtils.strTobytes("颜色"));
                goodsCode = SubByteString.getSubedStrings(item.color, 12);
                nameGuiGe = item.color;
            } else {
                goodsName = SubByteString.getSubedStrings(item.goodsname + "/" + item.goodscode, 26);
                list.add(StringUtils.strTobytes(""));
                goodsCode = new String[]{};
                nameGuiGe = "";
            }
            // If splitting gave no lines, one entry with the raw spec text stands in, so the
            // pairing below always has at least one spec slot.
            goodsCode = (goodsCode.length == 0) ? new String[]{nameGuiGe} : goodsCode;
            // Name and spec lines are paired by index, with the longer array driving the loop. An
            // index past the shorter array throws, is caught, and leaves that field null. Pairs
            // where both sides are empty are dropped.
            if (goodsName.length >= goodsCode.length) {
                for (int j = 0; j < goodsName.length; j++) {
                    GoodItemNameAndCode codeAnd = new GoodItemNameAndCode();
                    codeAnd.itemName = goodsName[j];
                    try {
                        codeAnd.itemCode = goodsCode[j];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(codeAnd.itemName) && TextUtils.isEmpty(codeAnd.itemCode)) {
                    } else {
                        listItemNameAndCode.add(codeAnd);
                    }
                }
            } else {
                for (int j = 0; j < goodsCode.length; j++) {
                    GoodItemNameAndCode codeAnd = new GoodItemNameAndCode();
                    try {
                        codeAnd.itemCode = goodsCode[j];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        codeAnd.itemName = goodsName[j];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(codeAnd.itemName) && TextUtils.isEmpty(codeAnd.itemCode)) {
                    } else {
                        listItemNameAndCode.add(codeAnd);
                    }
                }
            }
            for (int k = 0; k < listItemNameAndCode.size(); k++) {
                Utils.mLogError("==-->0000000000000000000000 " + listItemNameAndCode.get(k).itemName + "  " + listItemNameAndCode.get(k).itemCode);
            }
            // A wrapped item prints quantity, price and subtotal only on its first line. Later
            // lines carry only the name and spec continuations.
            if (listItemNameAndCode.size() > 1) {
                for (int k = 0; k < listItemNameAndCode.size(); k++) {
                    GoodItemNameAndCode itemNameAndCode = listItemNameAndCode.get(k);
                    if (k == 0) {
                        list.add(DataForSendToPrinterPos58.initializePrinter());
                        //设置打印位置
                        list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0, 0));
                        try {
                            if (!TextUtils.isEmpty(itemNameAndCode.itemName) || !itemNameAndCode.itemName.equals("null")) {
                                list.add(StringUtils.strTobytes("" + itemNameAndCode.itemName));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //设置位置
                        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(184, 0));
                        //打印颜色尺码
                        try {
                            if (!TextUtils.isEmpty(itemNameAndCode.itemCode) || !itemNameAndCode.itemCode.equals("null")) {
                                list.add(StringUtils.strTobytes("" + itemNameAndCode.itemCode));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //打印商品数量
                        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(96, 1));
                        list.add(StringUtils.strTobytes("" + item.quantity));

                        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(160, 1));
                        list.add(StringUtils.strTobytes("" + item.cprice));
                        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(240, 1));
                        list.add(StringUtils.strTobytes("" + item.littleNum));
                        list.add(DataForSendToPrinterPos58.printAndFeedLine());
                    } else {
                        list.add(DataForSendToPrinterPos58.initializePrinter());
                        //设置打印位置
                        list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0, 0));
                        try {
                            if (!TextUtils.isEmpty(itemNameAndCode.itemName) || !itemNameAndCode.itemName.equals("null")) {
                                list.add(StringUtils.strTobytes("" + itemNameAndCode.itemName));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //设置位置
                        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(184, 0));
                        //打印颜色尺码
                        try {
                            if (!TextUtils.isEmpty(itemNameAndCode.itemCode) || !itemNameAndCode.itemCode.equals("null")) {
                                list.add(StringUtils.strTobytes("" + itemNameAndCode.itemCode));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        list.add(DataForSendToPrinterPos58.printAndFeedLine());
                    }
                    // After an item's last line, a dashed separator is printed when there is only
                    // one item, when this is the last item, or when the next item's goodscode
                    // differs. Consecutive items with the same code are grouped under one
                    // separator. goodscode must be non-null.
                    if (k == listItemNameAndCode.size() - 1) {
                        // 与下一件商品货号不同时才打印分隔虚线
                        list.add(DataForSendToPrinterPos80.initializePrinter());
                        if (bean.goodsItems.size() <= 1)
                        {
                            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
                            list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
                        }else
                        {
                            if (i < bean.goodsItems.size() - 1) {
                                if (!item.goodscode.equals(bean.goodsItems.get(i + 1).goodscode)) {
                                    list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
                                    list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
                                }
                            }
                            else
                            {
                                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
                                list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
                            }
                        }

                        list.add(DataForSendToPrinterPos58.printAndFeedLine());
                    }
                }
            } else {
                // A single-line item prints the full name/code and spec unwrapped, in the same
                // column positions as the header.
                list.add(DataForSendToPrinterPos58.initializePrinter());
                //设置打印位置
                list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(0, 0));

                //打印商品名
                list.add(StringUtils.strTobytes(item.goodsname + "/" + item.goodscode));

                //设置位置
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(184, 0));
                //打印颜色尺码
                if (bean.getPrintCode().contains("21") && bean.getPrintCode().contains("22")) {
                    list.add(StringUtils.strTobytes(item.size + "/" + item.color));
                } else if (bean.getPrintCode().contains("21")) {
                    list.add(StringUtils.strTobytes(item.size));
                } else if (bean.getPrintCode().contains("22")) {
                    list.add(StringUtils.strTobytes(item.color));
                } else {
                    list.add(StringUtils.strTobytes(""));
                }

                //打印商品数量
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(96, 1));
                list.add(StringUtils.strTobytes("" + item.quantity));

                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(160, 1));
                list.add(StringUtils.strTobytes("" + item.cprice));
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(240, 1));
                list.add(StringUtils.strTobytes("" + item.littleNum));

                list.add(DataForSendToPrinterPos58.printAndFeedLine());

                list.add(DataForSendToPrinterPos80.initializePrinter());
                Log.d(TAG, "xinyeBlackQieDao: " + bean.goodsItems.get(i).goodscode);

                list.add(DataForSendToPrinterPos80.initializePrinter());
                // Same separator rule as for wrapped items: group consecutive equal goodscode
                // values.
                if (bean.goodsItems.size() <= 1)
                {
                    list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
                    list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
                }else
                {
                    if (i < bean.goodsItems.size() - 1) {
                        if (!item.goodscode.equals(bean.goodsItems.get(i + 1).goodscode)) {
                            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
                            list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
                        }
                    }
                    else
                    {
                        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
                        list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
                    }
                }
                list.add(DataForSendToPrinterPos58.printAndFeedLine());
            }
            // In exchange mode ("1"), negative quantities add to eightrefuse and zero or positive
            // ones add to eightout. quantity must parse as an integer, or Integer.valueOf throws.
            // For example, quantities 3, -2 and 5 give out 8 and refuse -2.
            if (!TextUtils.isEmpty(bean.exchange) && bean.exchange.equals("1")) {
                if (Integer.valueOf(item.quantity) < 0) {
                    eightrefuse = eightrefuse + Integer.valueOf(item.quantity);
                } else {
                    eightout = eightout + Integer.valueOf(item.quantity);
                }
            }
        }


        // Exchange receipts replace the count/total line with exchanged-out, returned and total
        // figures, all on one enlarged line.
        if (!TextUtils.isEmpty(bean.exchange) && bean.exchange.equals("1")) {
            String printStr = "换出:";
            String printStrtwo = "退货:";
            String printStrFour = "总额:";

            list.add(DataForSendToPrinterPos80.initializePrinter());
            list.add(DataForSendToPrinterPos80.selectCharacterSize(1));
            //设置打印位置
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
            list.add(StringUtils.strTobytes(printStr));

            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(2, 0));
            //打印数量
            list.add(StringUtils.strTobytes(Utils.fromateDoubleLone(eightout, 2)));

            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(160, 0));
            list.add(StringUtils.strTobytes(printStrtwo));
            list.add(StringUtils.strTobytes(eightrefuse + "       "));


            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(280, 0));
            list.add(StringUtils.strTobytes(printStrFour));
            list.add(StringUtils.strTobytes(Utils.fromateDoubleLone(bean.totalmoney, 2)));
            list.add(DataForSendToPrinterPos58.printAndFeed(1));

            // Reset so the next receipt starts from zero. These counters are instance fields that
            // only this branch clears, so the non-exchange path leaves them as they were.
            eightout = 0;
            eightrefuse = 0;
            list.add(DataForSendToPrinterPos80.initializePrinter());
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
            list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        } else {
            //合计  和总额
            list.add(DataForSendToPrinterPos80.initializePrinter());
            list.add(DataForSendToPrinterPos80.selectCharacterSize(1));
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
            list.add(StringUtils.strTobytes("合计:" + bean.adjustmentNum));

            // Count on the left, total at 290 dots on the same line.
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(34, 1));
            list.add(StringUtils.strTobytes("总额:" + Utils.fromateDoubleLone(bean.totalmoney, 2)));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());

            list.add(DataForSendToPrinterPos80.initializePrinter());
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
            list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        // Extra fields print two per line, left at 0 and right at 290 dots. With one or two
        // fields, the second get(1) may throw on a one-element list. That is caught, leaving only
        // the left field.
        if (bean.dynamicFiled != null && bean.dynamicFiled.size() > 0) {
            if (bean.dynamicFiled.size() <= 2) {
                try {
                    if (!TextUtils.isEmpty(bean.dynamicFiled.get(0))) {
                        list.add(DataForSendToPrinterPos80.initializePrinter());
                        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
                        list.add(StringUtils.strTobytes(bean.dynamicFiled.get(0)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!TextUtils.isEmpty(bean.dynamicFiled.get(1))) {
                        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(34, 1));
                        list.add(StringUtils.strTobytes(bean.dynamicFiled.get(1)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                list.add(DataForSendToPrinterPos58.printAndFeedLine());
            } else {
                // 每行展示两个动态数据
                List<List<String>> chmList = Utils.partList(bean.dynamicFiled, 2);
                // An odd count leaves a last pair with a single entry. The catch on get(1) covers
                // that case.
                for (int i = 0; i < chmList.size(); i++) {
                    List<String> strList = chmList.get(i);
                    try {
                        if (!TextUtils.isEmpty(strList.get(0))) {
                            list.add(DataForSendToPrinterPos80.initializePrinter());
                            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
                            list.add(StringUtils.strTobytes(strList.get(0)));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (!TextUtils.isEmpty(strList.get(1))) {
                            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(34, 1));
                            list.add(StringUtils.strTobytes(strList.get(1)));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());
                }
            }
        }

        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - - - - - - - - - - -"));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        // Payment method names come from bankMarketBeanList, each wrapped in spaces. The heading
        // is omitted entirely when the list is empty.
        if (bankMarketBeanList.size() > 0) {
            StringBuffer str = new StringBuffer();
            for (int i = 0; i < bankMarketBeanList.size(); i++) {
                str.append(" " + bankMarketBeanList.get(i).bankname);
                str.append(" ");
            }
            list.add(StringUtils.strTobytes("支付方式:" + str.toString()));
        }
        // The bottom detail shares the payment line at 290 dots, with "进销存" stripped from it.
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(34, 1));
        if (!TextUtils.isEmpty(bean.bottomDetail)) {
            list.add(StringUtils.strTobytes(bean.bottomDetail.replace("进销存", "")));
        }
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        list.add(StringUtils.strTobytes("打印时间：" + Utils.getTime()));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        // The delivery address is printed only when the title lacks "采购" and a way is given. The
        // non-short-circuit & still evaluates both sides.
        if (!titleName.contains("采购") & !TextUtils.isEmpty(bean.way)) {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
            list.add(StringUtils.strTobytes("收货地址：" + bean.way));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }

        if (!TextUtils.isEmpty(bean.billRemark)) {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
            list.add(StringUtils.strTobytes("备    注：" + bean.billRemark));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());

        }


        // One collect mode prints on a single line. With several, the first sits on the label line
        // at 34 dots, and the rest start at 120 dots after that line feed, with one final feed at
        // the end.
        if (collectBeanList.size() > 0) {
            if (collectBeanList.size() == 1) {
                for (int i = 0; i < 1; i++) {
                    list.add(DataForSendToPrinterPos80.initializePrinter());
                    list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
                    //回款
                    list.add(StringUtils.strTobytes("收款方式: " + collectBeanList.get(i).collectMode));
                    list.add(DataForSendToPrinterPos80.printAndFeedLine());
                }

            } else {
                list.add(DataForSendToPrinterPos80.initializePrinter());
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
                //回款
                list.add(StringUtils.strTobytes("收款方式: "));
                for (int i = 0; i < collectBeanList.size(); i++) {
                    if (i == 0) {
                        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(34, 0));
                        list.add(StringUtils.strTobytes(collectBeanList.get(0).collectMode));
                        list.add(DataForSendToPrinterPos80.printAndFeedLine());
                    } else {
                        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(120, 0));
                        list.add(StringUtils.strTobytes(collectBeanList.get(i).collectMode));
                    }
                }
                list.add(DataForSendToPrinterPos80.printAndFeedLine());
            }
        }

        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        list.add(StringUtils.strTobytes("联系方式：" + bean.phone));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
        list.add(StringUtils.strTobytes("联系地址：" + bean.address));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());

        if (!TextUtils.isEmpty(bean.printRemark)) {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 0));
            list.add(StringUtils.strTobytes("温馨提示：" + bean.printRemark));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());

        }


        //二维码打印

        Bitmap mBitmapleft = null;
        Bitmap mBitmapright = null;
        String qrMessage = "";
        String qrMessageRignt = "";

        Bitmap mBitmapMail = null;
        String qrMessageMail = "";

        // Up to three QR codes at size 180 are composed into one bitmap. An absent code stays null
        // and its caption stays empty. The mall code always carries the fixed caption "商城".
        if (!TextUtils.isEmpty(bean.qrcode)) {
            mBitmapleft = ZxingLite.createQRCode(mContext, bean.qrcode, 180);
            qrMessage = TextUtils.isEmpty(bean.qrcoderemark) ? "" : bean.qrcoderemark;
        }
        if (!TextUtils.isEmpty(bean.qrcodeTwo)) {
            mBitmapright = ZxingLite.createQRCode(mContext, bean.qrcodeTwo, 180);
            qrMessageRignt = TextUtils.isEmpty(bean.qrcoderemarkTwo) ? "" : bean.qrcoderemarkTwo;
        }
        if (!TextUtils.isEmpty(bean.wetTwoCode)) {
            mBitmapMail = ZxingLite.createQRCode(mContext, bean.wetTwoCode, 180);
            qrMessageMail = "商城";
        }
        // The combined image is printed only when at least one of the three codes exists.
        if (!(mBitmapleft == null && mBitmapright == null && mBitmapMail == null)) {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            QrCodeCreateView mImageView = new QrCodeCreateView(mContext);
            mImageView.setData(mBitmapleft, qrMessage, mBitmapright, qrMessageRignt, mBitmapMail, qrMessageMail);
            list.add(DataForSendToPrinterPos80.printRasterBmp(0, mImageView.getBitmapResult(), BitmapToByteData.BmpType.Threshold, BitmapToByteData.AlignType.Center, 560));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }

        // Trailing blank feeds move the last printed lines past the cutter before the cut command.
        list.add(DataForSendToPrinterPos80.initializePrinter());
        //居中
        list.add(DataForSendToPrinterPos80.selectAlignment(1));
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        list.add(DataForSendToPrinterPos58.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.selectCutPagerModerAndCutPager(66, 1));


        return list;
    }
}
