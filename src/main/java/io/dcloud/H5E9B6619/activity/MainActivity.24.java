package io.dcloud.H5E9B6619.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;
import io.dcloud.H5E9B6619.Bean.CaiGouTem;
import io.dcloud.H5E9B6619.Bean.GoodsItem;
import io.dcloud.H5E9B6619.Bean.PrinterBean;
import io.dcloud.H5E9B6619.Bean.SellTem;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.jiaboUtils.SubByteString;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.utils.ZxingLite;
import java.util.List;

import zpSDK.zpSDK.zpBluetoothPrinter;

public class MainActivity extends BaseActivityUnMvpActivity {

    public zpBluetoothPrinter zpSDK = null;
    boolean cs4_type = false;
    /**
     * Running totals from CS4PrintMiddle on exchange orders: cs4refuse for negative quantities,
     * cs4out for the rest.
     */
    public int cs4refuse = 0;
    public int cs4out = 0;
    private Bitmap bitmap;
    /**
     * Set from printerBean.exchange by the header methods and read by CS4PrintMiddle.
     */
    public String handleExchange;//换货

    private CaiGouTem caiGouTem = null;
    private SellTem sellTem = null;

    public void CS4PrintTop(String selectFrom, PrinterBean printerBean) {
        Utils.mLogError("==-->cs4 调用打印 start");
        // A new printer object is created on every call. If the connection fails, the user sees a
        // toast and nothing is drawn. zpSDK still points at the unconnected object.
        zpSDK = new zpBluetoothPrinter(MainActivity.this);
        boolean isBoolean = zpSDK.connect(selectFrom);// 连接蓝牙 selectFrom 蓝牙外设地址
        if (!isBoolean) {
            Toast.makeText(MainActivity.this, "连接失败", Toast.LENGTH_LONG).show();
            return;
        }
        int height = Utils.CS4GetHeightTop(false);
        zpSDK.pageSetup(880, height);
        int y = 0;
        // A non-empty title pushes every following header line down 136 dots. Without a title
        // those lines move up.
        if (!TextUtils.isEmpty(printerBean.title)) {
            y += 136;
        }
        String str = "";
        if (!TextUtils.isEmpty(printerBean.name)) {
            str = printerBean.name + printerBean.title;
        } else {
            str = printerBean.title;
        }
        int x;
        // Centering assumes about 50 dots per character at font size 4 on an 880-dot page. A
        // 6-character string is 300 wide, so x = 440 - 150 + 5 = 295. At 18 or more characters
        // (900 >= 880) the text starts at x = 0.
        if ((str.length() * 50) >= 880) {
            x = 0;
        } else {
            x = 440 - (str.length() * 50) / 2 + 5;
        }
        zpSDK.drawText(x, 80, str, 4, 0, 0, false, false);//绘制标题+名字 一起居中的

        // The QR code holds a JSON text with type 1 and the order id. It is drawn in the top-right
        // corner with its caption below it. The contains check tests for a substring, not a whole
        // code.
        if (printerBean.getPrintCode().contains("20")) {
            String json = "{\"type\":" + 1 + ",\"mid\":" + printerBean.id + "}";
            Bitmap bitmap = ZxingLite.createQRCode(mContext, json, 130);
            zpSDK.drawGraphic(695, 120, 0, 0, bitmap);
            zpSDK.drawText(705, 245, "扫码入库", 2, 0, 0, false, false);//扫码入库
        }
        if ((TextUtils.isEmpty(printerBean.customerPhone))) {
            zpSDK.drawText(5, y + 60, "客 户:" + printerBean.suppliername, 3, 0, 0, false, false);////客户
        } else {
            zpSDK.drawText(5, y + 60, "客 户:" + printerBean.suppliername + " " + printerBean.customerPhone, 3, 0, 0, false, false);////客户
        }

        String adminlabel = "采购员";
        // sellLabel must be non-null. Any value other than "sale" keeps the buyer label.
        if (printerBean.sellLabel.equals("sale")) {
            adminlabel = "销售员";
        } else if (printerBean.sellLabel.equals("buy")) {
            adminlabel = "采购员";
        }
        handleExchange = printerBean.exchange;
        zpSDK.drawText(5, y + 100, adminlabel + "：" + printerBean.adminName, 2, 0, 0, false, false); ////采购员：
        zpSDK.drawText(455, y + 100, "制 单 员：" + printerBean.makeAdmin, 2, 0, 0, false, false);////制单员：
        // The order number is drawn in every branch. Only the business date below depends on
        // template flag 17.
        if (cs4_type) {
            if (!Utils.isObjectEmpty(caiGouTem)) {
                boolean isCaiGouPrint = Utils.getIsCaiGouPrint(caiGouTem, 16);
                if (isCaiGouPrint) {
                    zpSDK.drawText(5, y + 138, "单  号：" + printerBean.purchasecode, 2, 0, 0, false, false);////单  号
                } else {
                    zpSDK.drawText(5, y + 138, "单  号：" + printerBean.purchasecode, 2, 0, 0, false, false);////单  号

                }
            } else {
                zpSDK.drawText(5, y + 138, "单  号：" + printerBean.purchasecode, 2, 0, 0, false, false);////单  号

            }
        } else {

            if (!Utils.isObjectEmpty(sellTem)) {
                boolean saleOrder = Utils.getIsSellPrint(sellTem, 16);
                if (saleOrder) {
                    zpSDK.drawText(5, y + 138, "单  号：" + printerBean.purchasecode, 2, 0, 0, false, false);////单  号
                } else {
                    zpSDK.drawText(5, y + 138, "单  号：" + printerBean.purchasecode, 2, 0, 0, false, false);////单  号
                }
            } else {
                zpSDK.drawText(5, y + 138, "单  号：" + printerBean.purchasecode, 2, 0, 0, false, false);////单  号
            }
        }

        // cs4_type selects the purchase template (caiGouTem) over the sales template (sellTem).
        // With no template object, the date is printed by default.
        if (cs4_type) {
            if (!Utils.isObjectEmpty(caiGouTem)) {
                boolean isCaiGouPrint = Utils.getIsCaiGouPrint(caiGouTem, 17);
                if (isCaiGouPrint) {
                    zpSDK.drawText(455, y + 138, "业务日期：" + printerBean.time, 2, 0, 0, false, false);////业务日期
                }
            } else {
                zpSDK.drawText(455, y + 138, "业务日期：" + printerBean.time, 2, 0, 0, false, false);////业务日期

            }
        } else {
            if (!Utils.isObjectEmpty(sellTem)) {
                boolean saleOrder = Utils.getIsSellPrint(sellTem, 17);
                if (saleOrder) {
                    zpSDK.drawText(455, y + 138, "业务日期：" + printerBean.time, 2, 0, 0, false, false);////业务日期
                }
            } else {
                zpSDK.drawText(455, y + 138, "业务日期：" + printerBean.time, 2, 0, 0, false, false);////业务日期
            }
        }


        zpSDK.drawText(5, y + 176, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);
        // The column heading follows template flags 14 (goods name) and 15 (goods code). With both
        // off, a "not set" heading is printed.
        if (cs4_type) {
            if (!Utils.isObjectEmpty(caiGouTem)) {
                boolean isCaiGouPrintg = Utils.getIsCaiGouPrint(caiGouTem, 14);
                boolean isCaiGouPrintGoodsCode = Utils.getIsCaiGouPrint(caiGouTem, 15);
                if (isCaiGouPrintg) {
                    if (isCaiGouPrintGoodsCode) {
                        zpSDK.drawText(5, y + 214, "商品/货号", 2, 0, 0, false, false);//商品/货号
                    } else {
                        zpSDK.drawText(5, y + 214, "商品", 2, 0, 0, false, false);//商品
                    }
                } else {
                    if (isCaiGouPrintGoodsCode) {
                        zpSDK.drawText(5, y + 214, "货号", 2, 0, 0, false, false);//货号
                    } else {
                        zpSDK.drawText(5, y + 214, "商品货号未设置", 2, 0, 0, false, false);//商品货号未设置
                    }
                }
            } else {
                zpSDK.drawText(5, y + 214, "商品/货号", 2, 0, 0, false, false);//商品/货号
            }
        } else {
            if (!Utils.isObjectEmpty(sellTem)) {
                boolean isCaiGouPrintg = Utils.getIsSellPrint(sellTem, 14);
                boolean isCaiGouPrintGoodsCode = Utils.getIsSellPrint(sellTem, 15);
                if (isCaiGouPrintg) {
                    if (isCaiGouPrintGoodsCode) {
                        zpSDK.drawText(5, y + 214, "商品/货号", 2, 0, 0, false, false);//商品/货号
                    } else {
                        zpSDK.drawText(5, y + 214, "商品", 2, 0, 0, false, false);//商品
                    }
                } else {
                    if (isCaiGouPrintGoodsCode) {
                        zpSDK.drawText(5, y + 214, "货号", 2, 0, 0, false, false);//货号
                    } else {
                        zpSDK.drawText(5, y + 214, "商品货号未设置", 2, 0, 0, false, false);//商品货号未设置
                    }
                }
            } else {
                zpSDK.drawText(5, y + 214, "商品/货号", 2, 0, 0, false, false);//商品/货号
            }
        }

        // The combined size/colour heading starts 20 dots further left than a single heading, so
        // the longer label fits before the quantity column at 505.
        if (printerBean.getPrintCode().contains("21") && printerBean.getPrintCode().contains("22")) {
            zpSDK.drawText(385, y + 214, "规格/颜色", 2, 0, 0, false, false);//规格/颜色
        } else if (printerBean.getPrintCode().contains("21")) {
            zpSDK.drawText(405, y + 214, "规格", 2, 0, 0, false, false);//规格
        } else if (printerBean.getPrintCode().contains("22")) {
            zpSDK.drawText(405, y + 214, "颜色", 2, 0, 0, false, false);//颜色
        }

        zpSDK.drawText(505, y + 214, "数量", 2, 0, 0, false, false);//数量
        zpSDK.drawText(605, y + 214, "单价", 2, 0, 0, false, false);//单价
        zpSDK.drawText(705, y + 214, "小计", 2, 0, 0, false, false);//小计
        // The header is sent as its own page. CS4PrintMiddle sets up and prints a separate page
        // for the rows.
        zpSDK.print(0, 0);//打印头部

    }

    /**
     * Body rows for the order. Call CS4PrintTop or EasyCS4PrintTop first: they create zpSDK and
     * set handleExchange, which this method reads. If neither has run, zpSDK is still null here.
     */
    public void CS4PrintMiddle(String selectFrom, List<GoodsItem> shoplist, PrinterBean printerBean) {
        int pageHeight = Utils.CS4GetHeightMiddleDetail(shoplist);
        Utils.mLogError("==-->height middle pageHeight " + pageHeight);
        // The page height comes from the item list. It must cover 30 dots per printed line plus
        // the separators.
        zpSDK.pageSetup(870, pageHeight);
        zpSDK.drawText(10, 0, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);
        int y = 0;
        String str = "";
        String[] subedStrings;
        for (int i = 0; i < shoplist.size(); i++) {
            GoodsItem shopClass = shoplist.get(i);

            // The name wraps at 26 when a size or colour column is printed, leaving room for that
            // column at x 370/405. Otherwise it wraps at 36.
            if (printerBean.getPrintCode().contains("21") || printerBean.getPrintCode().contains("22")) {
                subedStrings = SubByteString.getSubedStrings(shopClass.goodsname, 26);
            } else {
                subedStrings = SubByteString.getSubedStrings(shopClass.goodsname, 36);
            }

            // For a wrapped name, only the first line carries size/colour, quantity, price and
            // subtotal. The following lines hold just the name. A separator comes after the last
            // line. Each line moves y down 30.
            if (subedStrings != null && subedStrings.length > 1) {
                for (int k = 0; k < subedStrings.length; k++) {
                    if (k == 0) {
                        y += 30;
                        zpSDK.drawText(10, y, subedStrings[k], 2, 0, 0, false, false); //商品名
                        if (printerBean.getPrintCode().contains("21") && printerBean.getPrintCode().contains("22")) {
                            str = shopClass.size + "/" + shopClass.color;
                            zpSDK.drawText(370, y, str, 2, 0, 0, false, false);//规格/颜色
                        } else if (printerBean.getPrintCode().contains("21")) {
                            zpSDK.drawText(405, y, shopClass.size, 2, 0, 0, false, false);
                        } else if (printerBean.getPrintCode().contains("22")) {
                            zpSDK.drawText(405, y, shopClass.color, 2, 0, 0, false, false);
                        }
                        zpSDK.drawText(510, y, shopClass.quantity + "", 2, 0, 0, false, false);// 数量
                        zpSDK.drawText(610, y, shopClass.cprice + "", 2, 0, 0, false, false);//单价
                        zpSDK.drawText(710, y, shopClass.littleNum + "", 2, 0, 0, false, false);//小计
                    } else {
                        y += 30;
                        zpSDK.drawText(10, y, subedStrings[k], 2, 0, 0, false, false);//商品名
                    }
                    if (k == subedStrings.length - 1) {
                        y += 30;
                        zpSDK.drawText(10, y, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);
                    }
                }

            } else {
                y += 30;
                zpSDK.drawText(10, y, shopClass.goodsname, 2, 0, 0, false, false); //商品名
                if (printerBean.getPrintCode().contains("21") && printerBean.getPrintCode().contains("22")) {
                    str = shopClass.size + "/" + shopClass.color;
                    zpSDK.drawText(370, y, str, 2, 0, 0, false, false);//规格/颜色
                } else if (printerBean.getPrintCode().contains("21")) {
                    zpSDK.drawText(405, y, shopClass.size, 2, 0, 0, false, false);
                } else if (printerBean.getPrintCode().contains("22")) {
                    zpSDK.drawText(405, y, shopClass.color, 2, 0, 0, false, false);
                }
                zpSDK.drawText(510, y, shopClass.quantity + "", 2, 0, 0, false, false);// 数量
                zpSDK.drawText(610, y, shopClass.cprice + "", 2, 0, 0, false, false);//单价
                zpSDK.drawText(710, y, shopClass.littleNum + "", 2, 0, 0, false, false);//小计
                y += 30;
                // A single-line row gets a separator only when the next item has a different
                // goodscode, so variants of the same goods stay grouped. The last item always gets
                // one. This indexes printerBean.goodsItems with the shoplist index i, so both
                // lists must be in the same order.
                if (printerBean.goodsItems.size() > 1 && i < printerBean.goodsItems.size() - 1) {
                    if (!(printerBean.goodsItems.get(i).goodscode.equals(printerBean.goodsItems.get(i + 1).goodscode))) {
                        zpSDK.drawText(10, y, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);
                    }
                } else {
                    zpSDK.drawText(10, y, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);
                }
            }

            // Only for exchange orders ("1"): negative quantities add to cs4refuse and the rest
            // add to cs4out. Nothing in this class resets the two counters, so they keep adding up
            // across calls.
            if ((!TextUtils.isEmpty(handleExchange))) {
                if (handleExchange.equals("1")) {
                    if (Integer.valueOf(shopClass.quantity) < 0) {
                        cs4refuse += Integer.valueOf(shopClass.quantity);
                    } else {
                        cs4out += Integer.valueOf(shopClass.quantity);
                    }
                }
            }
        }

        zpSDK.print(0, 0);//打印1
    }


    /**
     * Header variant with a fixed salesperson label and no QR code or column headings. Every line
     * sits 30 dots lower than in CS4PrintTop.
     */
    public void EasyCS4PrintTop(String selectFrom, PrinterBean printerBean) {
        Utils.mLogError("==-->cs4 调用打印 start");
        zpSDK = new zpBluetoothPrinter(MainActivity.this);
        boolean isBoolean = zpSDK.connect(selectFrom);// 连接蓝牙 selectFrom 蓝牙外设地址
        if (!isBoolean) {
            Toast.makeText(MainActivity.this, "连接失败", Toast.LENGTH_LONG).show();
            return;
        }
        int height = Utils.CS4GetHeightTop(false);
        zpSDK.pageSetup(880, height);
        int finaly = 0;
        // A non-empty title pushes the following lines down 166 dots here, against 136 in
        // CS4PrintTop.
        if (!TextUtils.isEmpty(printerBean.title)) {
            finaly += 166;
        }
        String str = "";
        if (!TextUtils.isEmpty(printerBean.name)) {
            str = printerBean.name + printerBean.title;
        } else {
            str = printerBean.title;
        }
        int x;
        if ((str.length() * 50) >= 880) {
            x = 0;
        } else {
            x = 440 - (str.length() * 50) / 2 + 5;
        }
        zpSDK.drawText(x, 120, str, 4, 0, 0, false, false);//绘制标题+名字 一起居中的

        if ((TextUtils.isEmpty(printerBean.customerPhone))) {
            zpSDK.drawText(5, finaly + 90, "客 户:" + printerBean.suppliername, 3, 0, 0, false, false);////客户
        } else {
            zpSDK.drawText(5, finaly + 90, "客 户:" + printerBean.suppliername + " " + printerBean.customerPhone, 3, 0, 0, false, false);////客户
        }

        handleExchange = printerBean.exchange;
        zpSDK.drawText(5, finaly + 130, "销售员：" + printerBean.adminName, 2, 0, 0, false, false); ////销售员：
        zpSDK.drawText(455, finaly + 130, "制 单 员：" + printerBean.makeAdmin, 2, 0, 0, false, false);////制单员：
        if (cs4_type) {
            if (!Utils.isObjectEmpty(caiGouTem)) {
                boolean isCaiGouPrint = Utils.getIsCaiGouPrint(caiGouTem, 16);
                if (isCaiGouPrint) {
                    zpSDK.drawText(5, finaly + 168, "单  号：" + printerBean.purchasecode, 2, 0, 0, false, false);////单  号
                } else {
                    zpSDK.drawText(5, finaly + 168, "单  号：" + printerBean.purchasecode, 2, 0, 0, false, false);////单  号
                }
            } else {
                zpSDK.drawText(5, finaly + 168, "单  号：" + printerBean.purchasecode, 2, 0, 0, false, false);////单  号
            }

        } else {
            if (!Utils.isObjectEmpty(sellTem)) {
                boolean saleOrder = Utils.getIsSellPrint(sellTem, 16);
                if (saleOrder) {
                    zpSDK.drawText(5, finaly + 168, "单  号：" + printerBean.purchasecode, 2, 0, 0, false, false);////单  号
                } else {
                    zpSDK.drawText(5, finaly + 168, "单  号：" + printerBean.purchasecode, 2, 0, 0, false, false);////单  号
                }
            } else {
                zpSDK.drawText(5, finaly + 168, "单  号：" + printerBean.purchasecode, 2, 0, 0, false, false);////单  号
            }
        }


        if (cs4_type) {
            if (!Utils.isObjectEmpty(caiGouTem)) {
                boolean isCaiGouPrint = Utils.getIsCaiGouPrint(caiGouTem, 17);
                if (isCaiGouPrint) {
                    zpSDK.drawText(455, finaly + 168, "业务日期：" + printerBean.time, 2, 0, 0, false, false);////业务日期
                }
            } else {
                zpSDK.drawText(455, finaly + 168, "业务日期：" + printerBean.time, 2, 0, 0, false, false);////业务日期
            }
        } else {
            if (!Utils.isObjectEmpty(sellTem)) {
                boolean saleOrder = Utils.getIsSellPrint(sellTem, 17);
                if (saleOrder) {
                    zpSDK.drawText(455, finaly + 168, "业务日期：" + printerBean.time, 2, 0, 0, false, false);////业务日期
                }
            } else {
                zpSDK.drawText(455, finaly + 168, "业务日期：" + printerBean.time, 2, 0, 0, false, false);////业务日期
            }
        }
        zpSDK.print(0, 0);//打印头部

    }

}
