/*
 * Builds complete command byte streams for a page printer: a fixed sample sales slip, sales and
 * purchase bills, quick bills parsed from JSON, stock transfer slips and payment record slips.
 * Each builder grows one byte array by appending, in order, Command positioning sequences and text
 * from ByteArrayUtils.stringToByte. Positions are given in millimetres and turned into 180-dpi low
 * and high byte pairs by getn1 and getn2. Every builder except the sample appends a font-size
 * sequence picked from the int stored under "page" in shared preferences, and ends with the 0x0C
 * byte that the code labels as the end of a page. Both bill builders pass their buffer and a
 * running line count to getBottemdataZs, which prints totals, footer fields and QR codes, and may
 * add a page end based on that count. sendPurchaseAndSaleData adds to the static DSout and
 * DSrefuse totals, which getBottemdataZs prints and then clears, so builds running at the same
 * time would share those totals.
 */
package io.dcloud.H5E9B6619.YingMei;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.dorvinix.printerlib.util.ByteArrayUtils;

import io.dcloud.H5E9B6619.Bean.BankMarketBean;
import io.dcloud.H5E9B6619.Bean.CollectBean;
import io.dcloud.H5E9B6619.Bean.EasyGoodBean;
import io.dcloud.H5E9B6619.Bean.GoodItemNameAndCode;
import io.dcloud.H5E9B6619.Bean.GoodsItem;
import io.dcloud.H5E9B6619.Bean.PGoodsItem;
import io.dcloud.H5E9B6619.Bean.PrintAllocation;
import io.dcloud.H5E9B6619.Bean.PrintRecord;
import io.dcloud.H5E9B6619.Bean.PrinterBean;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.jiaboUtils.SubByteString;
import io.dcloud.H5E9B6619.utils.SharedPreferenceTagValueUtil;
import io.dcloud.H5E9B6619.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 总体测试类：汇总所有指令生成byte[]发送
 */
public class WanheTest
{
    /**
     * A class-wide field. sendEasyPurchaseAndSaleData declares a local saveX of its own, so the
     * size-column positions it computes are never stored here.
     */
    private static int saveX;
    private static int saveY;
    private static int saveSizeX;

    /**
     * Returns a fixed sample sales slip with hard-coded header fields, one goods row and totals,
     * so the layout can be checked without any bean. Each field is preceded by an absolute
     * horizontal move, and a printed line ends only where a string carries CRLF. Several moves and
     * strings before one CRLF therefore land side by side on the same line.
     */
    public static byte[] sendTestData()
    {
        String name = "总体测试qq销售单";
        // bs stays null. The buffer begins with the call on the next line, which appends the
        // Command.a17 sequence, the same opening step every builder here uses.
        byte[] bs = null;
        byte[] allbyte = ByteArrayUtils.twoToOne(bs, Command.a17);//初始化
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addUnitSet());//添加单位设置
        // Worked conversion: 60 mm is 60 * 180 / 25.4 = 425.2, truncated to 425 dots. That is sent
        // as high byte 1 and low byte 425 - 256 = 169.
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(60), getn2(60)));//设置横坐标60mm
        // Only the first element gets an absolute vertical position. Every later line moves down
        // through the CRLF at the end of its text, so removing a CRLF merges two lines.
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addVPosition(getn1(10), getn2(10)));//设置纵坐标10mm
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(name + "\r\n"));//打印字符串

        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标10mm
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("客户: 零散客户" + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标10mm
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("销售员: 示例员工" + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标10mm
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("制单员: 示例员工" + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标10mm
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("单号: XS20191021165020377852958" + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标10mm
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("业务日期: 2019-10-21 16:50:20" + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标10mm
        // The dashed separator is plain text that starts at 10 mm, so its printed length depends
        // on the font and the number of characters, not on any position command.
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - " + "\r\n"));//打印分割线
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标10mm
        // The column header row is built from five strings at 10, 70, 90, 100 and 115 mm. Only the
        // last string carries CRLF, so all five print on one line, and the goods row below reuses
        // the same x values.
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("商品/货号"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(70), getn2(70)));//设置横坐标70mm
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("规格/颜色"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(90), getn2(90)));//设置横坐标90mm
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("数量"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(100), getn2(100)));//设置横坐标100mm
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("金额"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(115), getn2(115)));//设置横坐标115mm
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("小计" + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标10mm
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - " + "\r\n"));//打印分割线

        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标10mm
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("测试打印条码/条码"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(70), getn2(70)));//设置横坐标70mm
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("均码/112"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(90), getn2(90)));//设置横坐标90mm
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("1"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(100), getn2(100)));//设置横坐标100mm
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("6"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(115), getn2(115)));//设置横坐标115mm
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("6.00" + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标10mm
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - " + "\r\n"));//打印分割线
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标10mm
        // Each summary pair puts the left label at 10 mm and the right label at 90 mm, with CRLF
        // only on the right label, so each pair shares one line.
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("合计: 1"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(90), getn2(90)));//设置横坐标90mm
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("商品金额: 66.00" + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标10mm
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - " + "\r\n"));//打印分割线
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标10mm
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("实付金额: RMB 6.00"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(90), getn2(90)));//设置横坐标90mm
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("优惠金额: RMB 0.00" + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标10mm
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("抹零金额: RMB 0.00"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(90), getn2(90)));//设置横坐标90mm
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("本期未结: RMB 0.00" + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标10mm
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("往期欠款: RMB 2795.00"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(90), getn2(90)));//设置横坐标90mm
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("总欠款:   RMB 2795.00" + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标10mm
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("账户余额: RMB 2795.00"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(90), getn2(90)));//设置横坐标90mm
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("本单积分: RMB 0" + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标10mm
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("客户积分: 0"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(90), getn2(90)));//设置横坐标90mm
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("会员卡余额: RMB 11100.00" + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标10mm
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("打印时间: " + "2019-10-21 10：33：45" + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标10mm
        // The doubled CRLF here, and after the contact address below, leaves a blank line after
        // that field.
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("收货地址: 自提" + "\r\n" + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标10mm
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("联系方式: " + "12300000000" + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标10mm
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("联系地址: 示例省示例市示例区" + "\r\n" + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标10mm
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("温馨提示: " + "我是备注信息" + "\r\n"));//打印字符串
        // The closing line starts at 40 mm and ends with three CRLFs. Unlike the other builders,
        // no page-end byte is appended before the buffer is returned.
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(40), getn2(40)));//设置横坐标40mm
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("示例软件 400-000-0000" + "\r\n" + "\r\n" + "\r\n"));//打印字符串
        return allbyte;
    }

    /**
     * Running total of the non-negative quantities that sendPurchaseAndSaleData adds when the
     * bill's exchange flag is "1". getBottemdataZs prints it as 换出 and then sets it back to 0.
     */
    public static int DSout;
    /**
     * Running total of the negative quantities under the same condition, so it is zero or
     * negative. It is printed as 退货 and reset together with DSout.
     */
    public static int DSrefuse;

    /**
     * 销售-进销存
     */
    public static byte[] sendPurchaseAndSaleData(PrinterBean printerBean,List<CollectBean> beanList, List<BankMarketBean> bankMarketBeans) {
        // Builds a sales or purchase bill: init and unit commands, an optional size sequence, the
        // title, a header block with three columns, and then one block per goods item. After that
        // come the shared footer from getBottemdataZs and this final page-end byte. printerBean,
        // its goodsItems list and its sellLabel must be non-null, and beanList and bankMarketBeans
        // are read in the footer.
        byte[] endbyte1={0x0C};
        byte[] b1={0x1B,0x28,0x43,0x02,0x00,(byte)0xC0,0x07};//大号
        byte[] b2={0x1B,0x28,0x43,0x02,0x00,(byte)0xE0,0x03};//中号
        byte[] b3={0x1B,0x28,0x43,0x02,0x00,(byte)0x93,0x02};//小号
        byte[] allbyte = ByteArrayUtils.twoToOne(null, Command.a17);//初始化
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addUnitSet());//添加单位设置
        // Each getPageLevel call reads shared preferences, so up to three reads happen here. A
        // stored value other than 1, 2 or 3, including the default 0, appends no size sequence at
        // all.
        if (getPageLevel() == 1) {
            allbyte = ByteArrayUtils.twoToOne(allbyte, b1);//大字体
        } else if (getPageLevel() == 2) {
            allbyte = ByteArrayUtils.twoToOne(allbyte, b2);//中字体
        } else if (getPageLevel() == 3) {
            allbyte = ByteArrayUtils.twoToOne(allbyte, b3);//小字体
        }

        //打印标头
        String printTitle = "";
        // A non-empty shop name is placed in front of the title. Otherwise the title prints alone.
        if (!TextUtils.isEmpty(printerBean.name)) {
            printTitle = printerBean.name + printerBean.title;
        } else {
            printTitle = printerBean.title;
        }
        // The x position in mm comes from Utils.setYingMeiX applied to the title text and 5. The
        // same result feeds both getn1 and getn2, so the low and high bytes describe one position.
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(Utils.setYingMeiX(printTitle, 5)), getn2(Utils.setYingMeiX(printTitle, 5))));//设置横坐标
        // The vertical position is set only once, at 5 mm. Every following line moves down through
        // CRLF.
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addVPosition(getn1(5), getn2(5)));//设置纵坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.a29);
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(printTitle + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.a30);
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(5), getn2(5)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.a31);

        //收单详情
        if (TextUtils.isEmpty(printerBean.customerPhone)) {
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("客户:" + printerBean.suppliername));//打印字符串
        } else {
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("客户:" + printerBean.suppliername + "(" + printerBean.customerPhone + ")"));//打印字符串
        }
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.b11);
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(85), getn2(85)));//设置横坐标
        String isDhPrinter = "";
        // Any sellLabel other than "sale" labels the person as a purchaser. sellLabel must not be
        // null, or the equals call throws NullPointerException.
        if (printerBean.sellLabel.equals("sale")) {
            isDhPrinter = "销售员";
        } else {
            isDhPrinter = "采购员";
        }

        // The header uses three columns at 5, 85 and 150 mm. Only the right-most string of each
        // line ends with CRLF.
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(isDhPrinter + "：" + printerBean.adminName));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(150), getn2(150)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("制单员:" + printerBean.makeAdmin + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(5), getn2(5)));//设置横坐标
        // Bill number at 5 mm and business date at 85 mm share a line with the print time at 150
        // mm, which closes it.
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("单号:" + printerBean.purchasecode));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(85), getn2(85)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("业务日期:" + printerBean.time));//打印字符串

        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(150), getn2(150)));//设置横坐标
        // Utils.getTime supplies the moment the bytes are built. This is separate from
        // printerBean.time, the business date printed just before.
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("打印时间：" + Utils.getTime() + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(5), getn2(5)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("- - - - - - - - - - - -- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - " + "\r\n"));//打印分割线
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(5), getn2(5)));//设置横坐标
        // Goods columns: name/code at 5, size/color at 85, quantity at 155, price at 170 and
        // subtotal at 185 mm. The goods rows below must use the same x values to stay under these
        // titles.
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("商品/货号"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(85), getn2(85)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("规格/颜色"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(155), getn2(155)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("数量"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(170), getn2(170)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("金额"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(185), getn2(185)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("小计" + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(5), getn2(5)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("- - - - - - - - - - - -- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - " + "\r\n"));//打印分割线

        // Counts printed goods lines and separators. getBottemdataZs adds some footer lines to
        // this count and uses the sum to decide whether to append a page-end byte before the QR
        // codes.
        int lineCont = 0;//行数
        for (int j = 0; j < printerBean.goodsItems.size(); j++) {
            GoodsItem goodsItem = printerBean.goodsItems.get(j);
            //商品名称进一步拆分
            List<GoodItemNameAndCode> itemList = new ArrayList<>();
            // Name and code are joined with a slash and cut by SubByteString into pieces bounded
            // by 24. Size and color are cut into pieces bounded by 13. This way long text
            // continues on extra rows inside its own column instead of running into the next one.
            String[] itemNames = SubByteString.getSubedStrings(goodsItem.goodsname + "/" + goodsItem.goodscode, 24);//分割字符串
            String[] itemCodes = SubByteString.getSubedStrings(goodsItem.size + "/" + goodsItem.color, 13);//分割字符串
            // Pieces are paired by index, and the longer array sets the number of rows. Example: 3
            // name pieces and 1 size piece give 3 rows. Reading itemCodes at indexes 1 and 2
            // throws ArrayIndexOutOfBoundsException, which is caught and leaves itemCode null, so
            // those rows later print a blank.
            if (itemNames.length >= itemCodes.length) {
                for (int k = 0; k < itemNames.length; k++) {
                    GoodItemNameAndCode goodItemNameAndCode = new GoodItemNameAndCode();
                    goodItemNameAndCode.itemName = itemNames[k];
                    try {
                        goodItemNameAndCode.itemCode = itemCodes[k];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    itemList.add(goodItemNameAndCode);
                }
            } else {
                // When the size/color text splits into more pieces, both reads are guarded.
                // itemNames runs out first here, so the extra rows keep a null itemName.
                for (int k = 0; k < itemCodes.length; k++) {
                    GoodItemNameAndCode goodItemNameAndCode = new GoodItemNameAndCode();
                    try {
                        goodItemNameAndCode.itemCode = itemCodes[k];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        goodItemNameAndCode.itemName = itemNames[k];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    itemList.add(goodItemNameAndCode);
                }
            }

            for (int p = 0; p < itemList.size(); p++) {
                // Logs each pair of pieces. It does not change the output bytes.
                Utils.mLogError("==-->0000000000000000000000 " + itemList.get(p).itemName + "  " + itemList.get(p).itemCode);
            }

            //可能出现换行的打印
            if (itemList.size() > 1) {
                // With several pieces, the first row carries quantity, price and subtotal, and
                // ends with CRLF after the subtotal. The rest carry only name and size pieces,
                // each ending with its own CRLF.
                for (int k = 0; k < itemList.size(); k++) {
                    GoodItemNameAndCode goodItemNameAndCode = itemList.get(k);
                    if (k == 0) {
                        //第一条打印商品名称
                        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(5), getn2(5)));//设置横坐标
                        // A null, empty or literal "null" piece prints as a single space in place
                        // of the text. The horizontal move before the next column still follows
                        // it.
                        if (!TextUtils.isEmpty(goodItemNameAndCode.itemName) && !goodItemNameAndCode.itemName.equals("null")) {
                            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(goodItemNameAndCode.itemName));//打印字符串
                        } else {
                            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(" "));//打印字符串
                        }
                        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(85), getn2(85)));//设置横坐标85mm
                        if (!TextUtils.isEmpty(goodItemNameAndCode.itemCode) && !goodItemNameAndCode.itemCode.equals("null")) {
                            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(goodItemNameAndCode.itemCode));//打印字符串
                        } else {
                            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(" "));//打印字符串
                        }
                        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(155), getn2(155)));//设置横坐标
                        // quantity, cprice and littleNum are printed exactly as the strings
                        // GoodsItem holds. No formatting or rounding happens here.
                        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(goodsItem.quantity));//打印字符串
                        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(170), getn2(170)));//设置横坐标
                        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(goodsItem.cprice));//打印字符串
                        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(185), getn2(185)));//设置横坐标
                        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(goodsItem.littleNum + "\r\n"));//打印字符串
                    } else {
                        //剩余条打印商品名称  商品名称/r/n  商品规格
                        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(5), getn2(5)));//设置横坐标
                        if (!TextUtils.isEmpty(goodItemNameAndCode.itemName) && !goodItemNameAndCode.itemName.equals("null")) {
                            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(goodItemNameAndCode.itemName));//打印字符串
                        } else {
                            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(" "));//打印字符串
                        }
                        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(85), getn2(85)));//设置横坐标85mm
                        if (!TextUtils.isEmpty(goodItemNameAndCode.itemCode) && !goodItemNameAndCode.itemCode.equals("null")) {
                            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(goodItemNameAndCode.itemCode + "\r\n"));//打印字符串
                        } else {
                            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(" " + "\r\n"));//打印字符串
                        }
                    }
                    // Each printed piece row counts once, and the separator after the last row
                    // counts once more. Example: an item split into 3 rows adds 4 to lineCont.
                    lineCont++;
                    if (k==itemList.size()-1){
                        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(5), getn2(5)));//设置横坐标
                        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("- - - - - - - - - - - -- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - " + "\r\n"));//打印分割线
                        lineCont++;
                    }
                }
            } else {
                // With at most one piece, no wrapping is needed, so the original fields print
                // directly. This gives one row plus a separator and adds 2 to lineCont.
                allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(5), getn2(5)));//设置横坐标
                allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(goodsItem.goodsname + "/" + goodsItem.goodscode));//打印字符串
                allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(85), getn2(85)));//设置横坐标
                allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(goodsItem.size + "/" + goodsItem.color));//打印字符串
                allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(155), getn2(155)));//设置横坐标
                allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(goodsItem.quantity));//打印字符串
                allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(170), getn2(170)));//设置横坐标
                allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(goodsItem.cprice));//打印字符串
                allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(185), getn2(185)));//设置横坐标
                allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(goodsItem.littleNum + "\r\n"));//打印字符串
                lineCont++;
                //显示分割线
                allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(5), getn2(5)));//设置横坐标
                allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("- - - - - - - - - - - -- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - " + "\r\n"));//打印分割线
                lineCont++;
            }
            // Only for exchange bills: each item's quantity string is parsed as an int, with
            // negatives added to DSrefuse and the rest to DSout. A quantity that is not a plain
            // integer throws NumberFormatException out of this method.
            if (!TextUtils.isEmpty(printerBean.exchange) && printerBean.exchange.equals("1")) {
                int num = Integer.valueOf(goodsItem.quantity);
                if (num < 0) {
                    DSrefuse += Integer.valueOf(goodsItem.quantity);
                } else {
                    DSout += Integer.valueOf(goodsItem.quantity);
                }

            }
        }
        // getBottemdataZs prints totals, footer fields and QR codes, and for exchange bills clears
        // DSout and DSrefuse. It may already have added its own page-end byte before the QR codes,
        // ahead of the one added next.
        allbyte = getBottemdataZs(allbyte,printerBean,lineCont,beanList,bankMarketBeans);
        allbyte = ByteArrayUtils.twoToOne(allbyte, endbyte1);//一张A4纸纸张走纸结束
        // Logs the whole command stream decoded with the platform default charset, so the command
        // bytes show up mixed with the text.
        Log.d("WanheTest", "content: "+new String(allbyte));
        return allbyte;//添加一张A4纸张走纸结束
    }

    /**
     * 快速采购和 快速销售合并在一起
     */
    public static byte[] sendEasyPurchaseAndSaleData(PrinterBean printerBean, String bean, List<CollectBean> collectBeans, List<BankMarketBean> bankMarketBeans) {

        // Builds a quick sales or purchase bill from the JSON string bean. It uses the same header
        // as sendPurchaseAndSaleData, then for each product a summary line, a size title row and
        // one grid row per color, and then the shared footer. lineG plays the part of lineCont for
        // the page-end estimate. Quantities are never added to DSout or DSrefuse here, so an
        // exchange footer prints whatever those statics hold at that moment.
        byte[] endbyte = {0x0C};
        byte[] b1 = {0x1B, 0x28, 0x43, 0x02, 0x00, (byte) 0xC0, 0x07};//大号
        byte[] b2 = {0x1B, 0x28, 0x43, 0x02, 0x00, (byte) 0xE0, 0x03};//中号
        byte[] b3 = {0x1B, 0x28, 0x43, 0x02, 0x00, (byte) 0x93, 0x02};//小号
        byte[] allbyte = ByteArrayUtils.twoToOne(null, Command.a17);//初始化
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addUnitSet());//添加单位设置
        // Same opening as the other builders: init, unit setting, and a size sequence only for
        // page levels 1 to 3.
        if (getPageLevel() == 1) {
            allbyte = ByteArrayUtils.twoToOne(allbyte, b1);//大字体
        } else if (getPageLevel() == 2) {
            allbyte = ByteArrayUtils.twoToOne(allbyte, b2);//中字体
        } else if (getPageLevel() == 3) {
            allbyte = ByteArrayUtils.twoToOne(allbyte, b3);//小字体
        }
        //打印标头
        String printTitle = "";
        if (!TextUtils.isEmpty(printerBean.name)) {
            printTitle = printerBean.name + printerBean.title;
        } else {
            printTitle = printerBean.title;
        }
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(Utils.setYingMeiX(printTitle, 5)), getn2(Utils.setYingMeiX(printTitle, 5))));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addVPosition(getn1(5), getn2(5)));//设置纵坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.a29);
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(printTitle + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.a30);

        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(5), getn2(5)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.a31);

        //客户行
        if (TextUtils.isEmpty(printerBean.customerPhone)) {
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("客户:" + printerBean.suppliername));//打印字符串
        } else {
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("客户:" + printerBean.suppliername + "(" + printerBean.customerPhone + ")"));//打印字符串
        }
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.b11);
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(85), getn2(85)));//设置横坐标
        // Unlike sendPurchaseAndSaleData, this label is fixed and does not look at sellLabel.
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("销售员：" + printerBean.adminName));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(150), getn2(150)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("制单员:" + printerBean.makeAdmin + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(5), getn2(5)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("单号:" + printerBean.purchasecode));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(85), getn2(85)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("业务日期:" + printerBean.time));//打印字符串

        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(150), getn2(150)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("打印时间：" + Utils.getTime() + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(5), getn2(5)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("- - - - - - - - - - - -- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - " + "\r\n"));//打印分割线

        // bean is parsed by Gson into EasyGoodBean. A string that is not valid JSON for it throws
        // JsonSyntaxException out of this method.
        Gson gson = new Gson();
        EasyGoodBean easyGoodBean = gson.fromJson(bean, EasyGoodBean.class);
        List<EasyGoodBean.PgoodsDTO> goodList = easyGoodBean.getPgoods();
        int lineG = 0;
        // Each product in goodList gets its own block. An empty list goes straight to the footer
        // with lineG at 0.
        for (int i = 0; i < goodList.size(); i++) {
            EasyGoodBean.PgoodsDTO pgoodsDTO = goodList.get(i);
            List<String> sizeList = new ArrayList<>();
            List<String> colorList = new ArrayList<>();

            // 第一步: 按顺序, 将 规格 与 颜色值 添加进集合内.
            for (int k = 0; k < pgoodsDTO.getGoodsItem().size(); k++) {
                EasyGoodBean.PgoodsDTO.GoodsItemDTO goodsItemBean = pgoodsDTO.getGoodsItem().get(k);
                if (!sizeList.contains(goodsItemBean.getSize())) {
                    sizeList.add(goodsItemBean.getSize());
                }
                if (!colorList.contains(goodsItemBean.getColor())) {
                    colorList.add(goodsItemBean.getColor());
                }
            }

            // Each item matches exactly one entry of the distinct colorList, so every quantity is
            // added once. Example: quantities 2, 3 and 1 give totalMun 6. A null color throws
            // NullPointerException on equals.
            int totalMun = 0;//总数量
            // 统计该商品总数量
            for (int g = 0; g < colorList.size(); g++) {
                List<EasyGoodBean.PgoodsDTO.GoodsItemDTO> itemList = new ArrayList<>();
                for (EasyGoodBean.PgoodsDTO.GoodsItemDTO goodsItemDTO : pgoodsDTO.getGoodsItem()) {
                    if (goodsItemDTO.getColor().equals(colorList.get(g))) {
                        itemList.add(goodsItemDTO);
                        totalMun += goodsItemDTO.getQuantity();
                    }
                }
            }

            //1.  打印 商品货号 和 商品总数
            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(5), getn2(5)));
            // The product line puts the name at 5, the code at 85 and the total at 160 mm. It
            // counts as one line in lineG.
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("商品:" + pgoodsDTO.getGoodsname()));
            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(85), getn2(85)));
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("货号:" + pgoodsDTO.getGoodscode()));
            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(160), getn2(160)));
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("总量:" + totalMun + "\r\n"));
            lineG++;

            // 2. 打印标题行 ---- 规格 小口样式
            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(5), getn2(5)));
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(("规格")));
            // Size columns start 20 mm after the 5 mm label and then step 10 mm. Example: sizes S,
            // M, L print at 25, 35 and 45 mm.
            int saveX = 5;
            for (int g = 0; g < sizeList.size(); g++) {
                //最多打印13个规格
                if (g < 13) {
                    if (g == 0) {
                        saveX += 20;
                        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(saveX), getn2(saveX)));
                        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte((sizeList.get(0))));
                    } else {
                        saveX += 10;
                        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(saveX), getn2(saveX)));
                        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte((sizeList.get(g))));
                    }
                }
            }
            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(160), getn2(160)));
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(("数量")));
            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(170), getn2(170)));
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(("单价")));
            // getn1(190) gives 1346 dots with low byte 66. getn2(185) and getn2(190) both give
            // high byte 5, so the pair encodes 1346 dots, the same x as 190 mm.
            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(190), getn2(185)));
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(("小计" + "\r\n")));
            lineG++;

            // 3. 打印 规格 个数
            for (int g = 0; g < colorList.size(); g++) {
                // The color name opens the row at 5 mm, under the 规格 label of the title row.
                allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(5), getn2(5)));
                allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte((colorList.get(g)))); //每一种颜色
                // 获取出当前 颜色 的 所有item
                List<EasyGoodBean.PgoodsDTO.GoodsItemDTO> itemList = new ArrayList<>();
                for (EasyGoodBean.PgoodsDTO.GoodsItemDTO pa : pgoodsDTO.getGoodsItem()) {
                    if (colorList.get(g).equals(pa.getColor())) {
                        itemList.add(pa);
                    }
                }

                // 打印当前 颜色 对应的数量
                for (EasyGoodBean.PgoodsDTO.GoodsItemDTO p : itemList) {
                    // sX is recomputed from 5 for every item, using the same steps as the title
                    // row, so a quantity prints under the header of the size it matches. Example:
                    // an item of size M in [S, M, L] prints at 35 mm.
                    int sX = 5;
                    for (int q = 0; q < sizeList.size(); q++) {
                        if (q < 13) {
                            if (q == 0) {
                                sX += 20;
                            } else {
                                sX += 10;
                            }
                            if (p.getSize().equals(sizeList.get(q))) {
                                allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(sX), getn2(sX)));
                                allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(p.getQuantity() + ""));

                            }
                        }
                    }
                }
                //4.统计当前 颜色的个数
                BigDecimal colorPrice = new BigDecimal(0);
                List<EasyGoodBean.PgoodsDTO.GoodsItemDTO> itemList1 = new ArrayList<>();
                int colorNum = 0;
                for (EasyGoodBean.PgoodsDTO.GoodsItemDTO itemDTO : pgoodsDTO.getGoodsItem()) {
                    if (itemDTO.getColor().equals(colorList.get(g))) {
                        itemList1.add(itemDTO);
                        colorPrice = colorPrice.add(new BigDecimal(itemDTO.getCprice() + "").multiply(new BigDecimal(itemDTO.getQuantity().intValue())));
                        colorNum += itemDTO.getQuantity();
                    }
                }

                // Color quantity at 160, unit price at 170 and colorPrice at 190 mm end the grid
                // row with CRLF.
                allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(160), getn2(160)));
                allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(colorNum + ""));
                allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(170), getn2(170)));
                // The unit price column always shows the cprice of the product's first item,
                // whichever color the row is for.
                allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(pgoodsDTO.getGoodsItem().get(0).getCprice() + ""));
                allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(190), getn2(185)));
                allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(colorPrice + "\r\n"));
                // Each color row counts one line. A product with c colors adds c + 3 to lineG once
                // the product line, title row and separator are included.
                lineG++;
            }

            //显示分割线
            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(5), getn2(5)));//设置横坐标
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("- - - - - - - - - - - -- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - " + "\r\n"));//打印分割线
            lineG++;
        }

        //底部提示信息 / 合计行打印
        allbyte = getBottemdataZs(allbyte,printerBean,lineG,collectBeans,bankMarketBeans);
        return ByteArrayUtils.twoToOne(allbyte, endbyte);//添加一张A4纸张走纸结束
    }

    /**
     * Appends the footer shared by both bill builders: a totals line, optional dynamic fields,
     * payment methods, contact data, collection accounts, delivery address and remarks, then a
     * page-end estimate and up to three QR codes. contt arrives as the caller's goods line count
     * and grows with some of the footer lines. That sum plus 18 is measured against the page for
     * the current level. printData, printData.title, list and bankMarketBeans must be non-null.
     */
    private static byte[] getBottemdataZs(byte[] allbyte,PrinterBean printData, int contt, List<CollectBean> list, List<BankMarketBean> bankMarketBeans) {
        byte[] endbyte = {0x0C};
        //显示换出和退货
        if (!TextUtils.isEmpty(printData.exchange) && printData.exchange.equals("1")) {
            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.a31);
            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(5), getn2(5)));//设置横坐标
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("换出:" + DSout));//打印字符串
            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(85), getn2(85)));//设置横坐标
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("退货:" + DSrefuse));//打印字符串
            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(150), getn2(150)));//设置横坐标
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("总额: " + Utils.fromateDoubleLone(printData.totalmoney, 2) + "\r\n"));//打印字符串
            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.b11);
            DSrefuse = 0;
            DSout = 0;
            // Only the exchange branch adds its line to contt. The totals line of the other branch
            // is not counted.
            contt++;
        } else {
            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.a31);
            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(5), getn2(5)));//设置横坐标
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("合计:" + printData.adjustmentNum));//打印字符串
            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(85), getn2(85)));//设置横坐标
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("总额: " + Utils.fromateDoubleLone(printData.totalmoney, 2) + "\r\n"));//打印字符串
            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.b11);
        }

        // A separator follows the totals line in every case.
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(5), getn2(5)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("- - - - - - - - - - - -- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - " + "\r\n"));//打印分割线


        // Up to two dynamic fields share one line at 5 and 90 mm. With a single field, get(1)
        // throws IndexOutOfBoundsException, which is caught, so only the first field prints and
        // the line still ends below.
        if (printData.dynamicFiled != null && printData.dynamicFiled.size() > 0) {
            if (printData.dynamicFiled.size() <= 2) {
                try {
                    if (!TextUtils.isEmpty(printData.dynamicFiled.get(0))) {
                        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(5), getn2(5)));//设置横坐标
                        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(printData.dynamicFiled.get(0)));//打印字符串
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!TextUtils.isEmpty(printData.dynamicFiled.get(1))) {
                        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(90), getn2(90)));//设置横坐标
                        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(printData.dynamicFiled.get(1)));//打印字符串
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The CRLF is sent after moving back to 5 mm, which ends the line whether or not
                // any field printed. It adds one line to contt.
                allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(5), getn2(5)));//设置横坐标
                allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("\r\n"));//打印字符串
                contt++;
            } else {
                // With more than two fields, Utils.partList splits the list with 3, and each group
                // becomes one line with columns at 5, 85 and 150 mm. In a group of one, get(1)
                // throws and is caught. The third column is read only when the group has more than
                // two entries.
                List<List<String>> listString = Utils.partList(printData.dynamicFiled, 3);
                //每隔三个换行打印
                for (int j = 0; j < listString.size(); j++) {
                    List<String> subStr = listString.get(j);
                    try {
                        if (!TextUtils.isEmpty(subStr.get(0))) {
                            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(5), getn2(5)));//设置横坐标
                            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(subStr.get(0)));//打印字符串
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (!TextUtils.isEmpty(subStr.get(1))) {
                            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(85), getn2(85)));//设置横坐标
                            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(subStr.get(1)));//打印字符串
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (subStr.size() > 2) {
                            if (!TextUtils.isEmpty(subStr.get(2))) {
                                allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(150), getn2(150)));//设置横坐标
                                allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(subStr.get(2)));//打印字符串
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(5), getn2(5)));//设置横坐标
                    allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("\r\n"));//打印字符串
                    contt++;
                }
            }
        }

        // A second separator closes the dynamic-field block, and it prints even when there are no
        // fields.
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(5), getn2(5)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("- - - - - - - - - - - -- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - " + "\r\n"));//打印分割线

        // Each bank name is added with spaces around it. bottomDetail prints at 120 mm only inside
        // this branch, so with no payment methods it never appears.
        if (bankMarketBeans.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int j = 0; j < bankMarketBeans.size(); j++) {
                stringBuffer.append(" " + bankMarketBeans.get(j).bankname);
                stringBuffer.append(" ");
            }
            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(5), getn2(5)));//设置横坐标
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("支付方式：" + stringBuffer.toString()));//打印字符串

            if (!TextUtils.isEmpty(printData.bottomDetail)) {
                allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(120), getn2(120)));//设置横坐标
                allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(printData.bottomDetail + "\r\n"));//打印字符串
            }
        }

        // This CRLF ends the payment line when that line had no bottomDetail. Otherwise it leaves
        // a blank line. With no payment methods it is just a blank line.
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(5), getn2(5)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("" + "\r\n"));//打印字符串

        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(5), getn2(5)));//设置横坐标
        // The contact phone at 5 mm and the address at 120 mm share one line.
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("联系方式：" + printData.phone));//打印字符串

        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(120), getn2(120)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("联系地址：" + printData.address + "\r\n"));//打印字符串


        //收款账号/  收货地址//   备注信息// 温馨提示 //
        if (list.size() <= 0 || printData.title.contains("采购")) {
        } else {
            // Collection accounts are skipped when the list is empty or the title contains 采购. One
            // account prints on its own line. With two or more, the first prints at 25 mm and the
            // second at 120 mm with the CRLF, and any further accounts are not printed.
            if (list.size() == 1) {
                for (int i = 0; i < 1; i++) {
                    allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(5), getn2(5)));//设置横坐标
                    allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("收款账号：" + list.get(i).collectMode + "\r\n"));//打印字符串
                }
            } else {
                allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(5), getn2(5)));//设置横坐标
                allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("收款账号："));//打印字符串
                for (int i = 0; i < list.size(); i++) {
                    if (i == 0) {
                        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(25), getn2(25)));//设置横坐标
                        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(list.get(i).collectMode));//打印字符串
                    } else if (i == 1) {
                        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(120), getn2(120)));//设置横坐标
                        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(list.get(i).collectMode + "\r\n"));//打印字符串
                    }
                }
            }
        }

        // The delivery address line also skips titles containing 采购. When printed it adds one line
        // to contt.
        if (!printData.title.contains("采购") && !TextUtils.isEmpty(printData.way)) {
            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("收货地址：" + printData.way + "\r\n"));//打印字符串
            contt++;
        }

        // The bill remark and the print remark each take a line only when non-empty, and each adds
        // 1 to contt.
        if (!TextUtils.isEmpty(printData.billRemark)) {
            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(5), getn2(5)));//设置横坐标
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("备    注：" + " " + printData.billRemark + "\r\n"));//打印字符串
            contt++;
        }

        if (!TextUtils.isEmpty(printData.printRemark)) {
            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(5), getn2(5)));//设置横坐标
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("温馨提示：" + printData.printRemark + "\r\n"));//打印字符串
            contt++;
        }

        // At this point contt counts the goods lines plus the exchange line, the dynamic-field
        // lines, the address line and the remark lines. Separators, payment, contact and account
        // lines are not added.
        Utils.mLogError("==-->高度0 ");
        Utils.mLogError("==-->lineCount " + contt);
        // 18 is added to the counted lines before the page check. When the page level is not 1, 2
        // or 3, no check runs and this method adds no page-end byte.
        int contX = contt + 18;
        // Level 1 treats 66 lines as a page. Above 66, it subtracts 66 and takes the remainder
        // modulo 66, then estimates the space left as 280 - int(contX * 4.62). Example: contt 40
        // gives contX 58 and 280 - 267 = 13, which is below 15, so a page-end byte is appended.
        // contt 30 gives 48 and 280 - 221 = 59, so there is no feed.
        if (getPageLevel() == 1) {
            //大的判读
            if (contX > 66) {
                contX -= 66;
                contX = contX % 66;
            }
            double hg = 280 - (int) (contX * 4.62);
            if (hg < 15) {
                allbyte = ByteArrayUtils.twoToOne(allbyte, endbyte);//换页
            }
        } else if (getPageLevel() == 2) {
            // Level 2 uses 33 lines and a height of 140. The feed happens once contX reaches 28:
            // 28 * 4.62 = 129.36 gives 140 - 129 = 11, while 27 gives 140 - 124 = 16. contX is at
            // least 18, so contt 10 already triggers it.
            if (contX > 33) {
                contX -= 33;
                contX = contX % 33;
            }
            double hg1 = 140 - (int) (contX * 4.62);
            if (hg1 < 15) {
                allbyte = ByteArrayUtils.twoToOne(allbyte, endbyte);//换页
            }
        } else if (getPageLevel() == 3) {
            // Above 22, level 3 subtracts 22, and then works from the remainder modulo 22; % and *
            // share precedence, so the remainder is taken before the multiplication by 4.62.
            // Example: contt 25 gives contX 43, then 21, and 93.1 - 97 = -3.9, so a feed is
            // sent. A remainder of 17 leaves 93.1 - 78 = 15.1, so there is no feed.
            if (contX > 22) {
                contX = contX - 22;
            }
            double hg2 = 93.1 - (int) (contX % 22 * 4.62);
            if (hg2 < 15) {
                allbyte = ByteArrayUtils.twoToOne(allbyte, endbyte);//换页
            }
        }

        // The branches below cover every combination of qrcode, qrcodeTwo and wetTwoCode being
        // non-empty. Present codes fill the columns at 35, 85 and 135 mm in that order, and their
        // captions print on one text line above them. The caption for wetTwoCode is always 商城.
        // This page check runs before the codes are appended, so any page-end byte it added comes
        // before them.
        if (!TextUtils.isEmpty(printData.qrcode) && !TextUtils.isEmpty(printData.wetTwoCode) && !TextUtils.isEmpty(printData.qrcodeTwo)) {
            if (!TextUtils.isEmpty(printData.qrcoderemark)) {
                allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(35), getn2(35)));//设置横坐标
                allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(printData.qrcoderemark));//打印字符串
            }
            if (!TextUtils.isEmpty(printData.qrcoderemarkTwo)) {
                allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(85), getn2(85)));//设置横坐标
                allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(printData.qrcoderemarkTwo));//打印字符串
            }
            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(135), getn2(135)));//设置横坐标
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("商城"));//打印字符串

            // A relative vertical move of 5 mm separates the caption line from the codes. Each
            // code comes from stringCovertQrcode with 200, 200 and its column's position bytes.
            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addRelaVPosition(getn1(5),getn2(5)));//设置相对纵坐标
            //打印二维码
            allbyte = ByteArrayUtils.twoToOne(allbyte,ByteArrayUtils.stringCovertQrcode(printData.qrcode, 200, 200, getn1(35), getn2(35)));
            allbyte = ByteArrayUtils.twoToOne(allbyte,ByteArrayUtils.stringToByte("\n"));//打印字符串

            // getn5(34) gives 6120 / 25.4 = 240 dots of feed between the first and second codes.
            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addPageFeed(getn5(34)));//走纸
            allbyte = ByteArrayUtils.twoToOne(allbyte,ByteArrayUtils.stringCovertQrcode(printData.qrcodeTwo, 200, 200, getn1(85), getn2(85)));
            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addPageFeed(getn5(34)));//走纸

            // With all three codes present, wetTwoCode sits at 135 mm under the 商城 caption printed
            // at the same x.
            allbyte = ByteArrayUtils.twoToOne(allbyte,ByteArrayUtils.stringCovertQrcode(printData.wetTwoCode, 200, 200, getn1(135), getn2(135)));
            allbyte = ByteArrayUtils.twoToOne(allbyte,ByteArrayUtils.stringToByte("\n"));//打印字符串
        } else if (!TextUtils.isEmpty(printData.qrcode) && !TextUtils.isEmpty(printData.qrcodeTwo) && TextUtils.isEmpty(printData.wetTwoCode)) {
            if (!TextUtils.isEmpty(printData.qrcoderemark)) {
                allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(35), getn2(35)));//设置横坐标
                allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(printData.qrcoderemark));//打印字符串
            }
            if (!TextUtils.isEmpty(printData.qrcoderemarkTwo)) {
                allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(85), getn2(85)));//设置横坐标
                allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(printData.qrcoderemarkTwo));//打印字符串
            }

            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addRelaVPosition(getn1(5),getn2(5)));//设置相对纵坐标

            //打印二维码
            allbyte = ByteArrayUtils.twoToOne(allbyte,ByteArrayUtils.stringCovertQrcode(printData.qrcode, 200, 200, getn1(35), getn2(35)));
            allbyte = ByteArrayUtils.twoToOne(allbyte,ByteArrayUtils.stringToByte("\n"));//打印字符串

            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addPageFeed(getn5(34)));//走纸
            // With two codes and no wetTwoCode, qrcodeTwo takes the 85 mm column after the same
            // 240-dot feed, and nothing follows it.
            allbyte = ByteArrayUtils.twoToOne(allbyte,ByteArrayUtils.stringCovertQrcode(printData.qrcodeTwo, 200, 200, getn1(85), getn2(85)));
        } else if (!TextUtils.isEmpty(printData.qrcode) && TextUtils.isEmpty(printData.qrcodeTwo) && !TextUtils.isEmpty(printData.wetTwoCode)) {
            if (!TextUtils.isEmpty(printData.qrcoderemark)) {
                allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(35), getn2(35)));//设置横坐标
                allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(printData.qrcoderemark));//打印字符串
            }
            if (!TextUtils.isEmpty(printData.wetTwoCode)) {
                allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(85), getn2(85)));//设置横坐标
                allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("商城"));//打印字符串
            }
            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addRelaVPosition(getn1(5),getn2(5)));//设置相对纵坐标
            //打印二维码
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringCovertQrcode(printData.qrcode, 200, 200, getn1(35), getn2(35)));
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("\n"));//打印字符串

            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addPageFeed(getn5(34)));//走纸
            // When qrcodeTwo is empty, wetTwoCode moves into the 85 mm column, and its 商城 caption
            // moves there with it.
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringCovertQrcode(printData.wetTwoCode, 200, 200, getn1(85), getn2(85)));
        } else if (TextUtils.isEmpty(printData.qrcode) && !TextUtils.isEmpty(printData.qrcodeTwo) && !TextUtils.isEmpty(printData.wetTwoCode)) {
            if (!TextUtils.isEmpty(printData.qrcoderemarkTwo)) {
                allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(35), getn2(35)));//设置横坐标
                allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(printData.qrcoderemarkTwo));//打印字符串
            }
            if (!TextUtils.isEmpty(printData.wetTwoCode)) {
                allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(85), getn2(85)));//设置横坐标
                allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("商城"));//打印字符串
            }
            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addRelaVPosition(getn1(5),getn2(5)));//设置相对纵坐标
            //打印二维码
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringCovertQrcode(printData.qrcodeTwo, 200, 200, getn1(35), getn2(35)));
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("\n"));//打印字符串

            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addPageFeed(getn5(34)));//走纸
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringCovertQrcode(printData.wetTwoCode, 200, 200, getn1(85), getn2(85)));
        } else if (!TextUtils.isEmpty(printData.qrcode) && TextUtils.isEmpty(printData.qrcodeTwo) && TextUtils.isEmpty(printData.wetTwoCode)) {
            if (!TextUtils.isEmpty(printData.qrcoderemark)) {
                allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(35), getn2(35)));//设置横坐标
                allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(printData.qrcoderemark));//打印字符串
            }
            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addRelaVPosition(getn1(5),getn2(5)));//设置相对纵坐标

            //打印二维码
            allbyte = ByteArrayUtils.twoToOne(allbyte,  ByteArrayUtils.stringCovertQrcode(printData.qrcode, 200, 200, getn1(35), getn2(35)));
        } else if (TextUtils.isEmpty(printData.qrcode) && !TextUtils.isEmpty(printData.qrcodeTwo) && TextUtils.isEmpty(printData.wetTwoCode)) {
            if (!TextUtils.isEmpty(printData.qrcoderemarkTwo)) {
                allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(35), getn2(35)));//设置横坐标
                allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(printData.qrcoderemarkTwo));//打印字符串
            }
            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addRelaVPosition(getn1(5),getn2(5)));//设置相对纵坐标

            //打印二维码
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringCovertQrcode(printData.qrcodeTwo, 200, 200, getn1(35), getn2(35)));
        } else if (TextUtils.isEmpty(printData.qrcode) && TextUtils.isEmpty(printData.qrcodeTwo) && !TextUtils.isEmpty(printData.wetTwoCode)) {
            // With only wetTwoCode present, the caption is followed by getn5(5) = 900 / 25.4 = 35
            // dots of feed instead of a relative vertical move.
            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(35), getn2(35)));//设置横坐标
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("商城"));//打印字符串
            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addPageFeed(getn5(5)));//走纸
            //打印二维码
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringCovertQrcode(printData.wetTwoCode, 200, 200, getn1(35), getn2(35)));
            allbyte = ByteArrayUtils.twoToOne(allbyte,ByteArrayUtils.stringToByte("\n"));//打印字符串
        } else {
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(""));//打印字符串
        }

        return allbyte;
    }


    /**
     * 调拨单
     */
    public static byte[] sendAdjustmentData(PrintAllocation printerBean) {

        // Builds a stock transfer slip from PrintAllocation: title, header lines, a goods table
        // with five columns, the transfer total, footer fields and an addTel line, then one
        // page-end byte. Unlike the bills, it keeps no line count and adds no page-end estimate.
        byte[] allbyte = ByteArrayUtils.twoToOne(null, Command.a17);//初始化
        byte[] endbyte = {0x0C};
        byte[] b1 = {0x1B, 0x28, 0x43, 0x02, 0x00, (byte) 0xC0, 0x07};//大号
        byte[] b2 = {0x1B, 0x28, 0x43, 0x02, 0x00, (byte) 0xE0, 0x03};//中号
        byte[] b3 = {0x1B, 0x28, 0x43, 0x02, 0x00, (byte) 0x93, 0x02};//小号
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addUnitSet());//添加单位设置

        //大字体 中字体  小字体

        if (getPageLevel() == 1) {
            allbyte = ByteArrayUtils.twoToOne(allbyte, b1);//大字体
        } else if (getPageLevel() == 2) {
            allbyte = ByteArrayUtils.twoToOne(allbyte, b2);//中字体
        } else if (getPageLevel() == 3) {
            allbyte = ByteArrayUtils.twoToOne(allbyte, b3);//小字体
        }

        //打印标头
        String printTitle = "";
        // Both branches take the title as it is. An empty title still goes through
        // Utils.setYingMeiX with 6 and prints.
        if (!TextUtils.isEmpty(printerBean.title)) {
            printTitle = printerBean.title;
        } else {
            printTitle = printerBean.title;
        }
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(Utils.setYingMeiX(printTitle, 6)), getn2(Utils.setYingMeiX(printTitle, 6))));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addVPosition(getn1(10), getn2(10)));//设置纵坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.a29);
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(printTitle + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.a30);
        // The header lines sit at 10 mm and each ends with its own CRLF, unlike the bills'
        // three-column header.
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("单号：" + printerBean.allotCode + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("制单员：" + printerBean.alloPeople + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("业务日期：" + printerBean.alloteTime + "\r\n"));//打印字符串

        // For 商品调入单, shopName is printed as the receiving shop and alloteShop as the sending one.
        // Every other title swaps the two.
        if (printTitle.equals("商品调入单")) {
            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("调入店铺：" + printerBean.shopName + "\r\n"));//打印字符串
            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("调出店铺：" + printerBean.alloteShop + "\r\n"));//打印字符串
        } else {
            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("调入店铺：" + printerBean.alloteShop + "\r\n"));//打印字符串

            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("调出店铺：" + printerBean.shopName + "\r\n"));//打印字符串
        }


        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -" + "\r\n"));//打印分割线
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
        // Table columns: goods at 10, code at 80, size at 110, color at 130 and quantity at 150
        // mm. The goods rows below reuse these x values.
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("商品"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(80), getn2(80)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("货号"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(110), getn2(110)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("规格"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(130), getn2(130)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("颜色"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(150), getn2(150)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("数量" + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -" + "\r\n"));//打印分割线

        List<PGoodsItem> list = printerBean.pGoodsItems;

        // Each PGoodsItem is logged through its toString before it is laid out.
        for (int i = 0; i < list.size(); i++) {
            PGoodsItem goods = list.get(i);
            Utils.mLogError("==-->item " + goods.toString());
            // 自动切割 商品
            // 第一步 : 拆分商品 与 货号
            List<GoodItemNameAndCode> itemList = new ArrayList<>();
            // Unlike the bill, name and code are split separately, bounded by 24 and 13, and
            // paired by index with the same caught out-of-range reads.
            String[] itemNames = SubByteString.getSubedStrings(goods.goodsName, 24);//分割字符串
            String[] itemCodes = SubByteString.getSubedStrings(goods.goodsCode, 13);//分割字符串

            if (itemNames.length >= itemCodes.length) {
                for (int j = 0; j < itemNames.length; j++) {
                    GoodItemNameAndCode goodItemNameAndCode = new GoodItemNameAndCode();
                    goodItemNameAndCode.itemName = itemNames[j];
                    try {
                        goodItemNameAndCode.itemCode = itemCodes[j];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    itemList.add(goodItemNameAndCode);
                }
            } else {
                for (int k = 0; k < itemCodes.length; k++) {
                    GoodItemNameAndCode goodItemNameAndCode = new GoodItemNameAndCode();
                    try {
                        goodItemNameAndCode.itemCode = itemCodes[k];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        goodItemNameAndCode.itemName = itemNames[k];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    itemList.add(goodItemNameAndCode);
                }
            }

            // 商品名称 / 货号 需要换行打印
            if (itemList.size() > 1) {
                // With several pieces, the first row carries size, color and quantity, and later
                // rows carry only name and code pieces. A separator follows the last row.
                for (int j = 0; j < itemList.size(); j++) {
                    GoodItemNameAndCode goodItemNameAndCode = itemList.get(j);
                    if (j == 0) {
                        //第一条打印商品名称
                        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
                        if (!TextUtils.isEmpty(goodItemNameAndCode.itemName) && !goodItemNameAndCode.itemName.equals("null")) {
                            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(goodItemNameAndCode.itemName));//打印字符串
                        } else {
                            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(" "));//打印字符串
                        }
                        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(80), getn2(80)));//设置横坐标80mm
                        if (!TextUtils.isEmpty(goodItemNameAndCode.itemCode) && !goodItemNameAndCode.itemCode.equals("null")) {
                            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(goodItemNameAndCode.itemCode));//打印字符串
                        } else {
                            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(" "));//打印字符串
                        }
                        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(110), getn2(110)));//设置横坐标
                        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(goods.goodsSize));//打印字符串
                        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(130), getn2(130)));//设置横坐标
                        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(goods.goodsColor));//打印字符串
                        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(150), getn2(150)));//设置横坐标
                        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(goods.goodsQuantity + "\r\n"));//打印字符串
                    } else {
                        //剩余条打印商品名称  商品名称/r/n  商品规格
                        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
                        if (!TextUtils.isEmpty(goodItemNameAndCode.itemName) && !goodItemNameAndCode.itemName.equals("null")) {
                            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(goodItemNameAndCode.itemName));//打印字符串
                        } else {
                            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(" "));//打印字符串
                        }
                        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(80), getn2(80)));//设置横坐标80mm
                        if (!TextUtils.isEmpty(goodItemNameAndCode.itemCode) && !goodItemNameAndCode.itemCode.equals("null")) {
                            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(goodItemNameAndCode.itemCode + "\r\n"));//打印字符串
                        } else {
                            // An empty code piece ends the row with CRLF alone, where the bill
                            // builder prints a space before it.
                            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("" + "\r\n"));//打印字符串
                        }
                    }
                    if (j == itemList.size() - 1) {
                        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
                        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -" + "\r\n"));//打印分割线
                    }
                }
            } else {
                // With at most one piece, the original name and code fields print directly,
                // followed by one separator.
                allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
                allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(goods.goodsName));//打印字符串
                allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(80), getn2(80)));//设置横坐标
                allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(goods.goodsCode));//打印字符串
                allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(110), getn2(110)));//设置横坐标
                allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(goods.goodsSize));//打印字符串
                allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(130), getn2(130)));//设置横坐标
                allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(goods.goodsColor));//打印字符串
                allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(150), getn2(150)));//设置横坐标
                allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(goods.goodsQuantity + "\r\n"));//打印字符串
                allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
                allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -" + "\r\n"));//打印分割线
            }
        }


        // The transfer total prints adjustmentNum at 110 mm, under the size column.
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("调拨合计："));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(110), getn2(110)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(printerBean.adjustmentNum + "\r\n"));//打印字符串

        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -" + "\r\n"));//打印分割线
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("打印时间：" + Utils.getTime() + "\r\n"));//打印字符串

        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("店铺名称：" + printerBean.shopName + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("联系方式：" + printerBean.phone + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("联系地址：" + printerBean.address + "\r\n"));//打印字符串

        // addTel is positioned by Utils.setYingMeiX with 4. It is the last line before the
        // page-end byte.
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(Utils.setYingMeiX(printerBean.addTel, 4)), getn2(Utils.setYingMeiX(printerBean.addTel, 4))));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(printerBean.addTel + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, endbyte);
        return allbyte;
    }

    /**
     * 收付款记录单
     */
    public static byte[] sendRecordData(PrintRecord printerBean) {

        // Builds a payment record slip from PrintRecord: title, four header lines, then total
        // debt, this payment and remaining debt. Each of those three has its amount at 170 mm and
        // a separator after it. Then come print time, shop, contact, address and bottomDetail,
        // ending with one page-end byte. It keeps no line count and adds no page-end estimate.
        byte[] allbyte = ByteArrayUtils.twoToOne(null, Command.a17);//初始化
        byte[] endbyte = {0x0C};

        byte[] b1 = {0x1B, 0x28, 0x43, 0x02, 0x00, (byte) 0xC0, 0x07};//大号
        byte[] b2 = {0x1B, 0x28, 0x43, 0x02, 0x00, (byte) 0xE0, 0x03};//中号
        byte[] b3 = {0x1B, 0x28, 0x43, 0x02, 0x00, (byte) 0x93, 0x02};//小号
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addUnitSet());//添加单位设置

        //大字体 中字体  小字体
        if (getPageLevel() == 1) {
            allbyte = ByteArrayUtils.twoToOne(allbyte, b1);//大字体
        } else if (getPageLevel() == 2) {
            allbyte = ByteArrayUtils.twoToOne(allbyte, b2);//中字体
        } else if (getPageLevel() == 3) {
            allbyte = ByteArrayUtils.twoToOne(allbyte, b3);//小字体
        }


        //打印标头
        String printTitle = "";
        // Both branches build shop plus title. The label check below uses the title alone.
        if (!TextUtils.isEmpty(printerBean.getShop())) {
            printTitle = printerBean.getShop() + printerBean.title;
        } else {
            printTitle = printerBean.getShop() + printerBean.title;
        }
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(Utils.setYingMeiX(printTitle, 6)), getn2(Utils.setYingMeiX(printTitle, 6))));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addVPosition(getn1(10), getn2(10)));//设置纵坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.a29);
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(printTitle + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.a30);
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
        // Customer, operator, number and date each take their own line at 10 mm.
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("客户：" + printerBean.getCustomer() + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("制单员：" + printerBean.getAdmin() + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("单号：" + printerBean.getNumers() + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("业务日期：" + printerBean.getTableDate() + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -" + "\r\n"));//打印分割线

        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
        // Amounts print as RMB followed by the getter's value as it is, with no formatting here.
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("总欠款：" ));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(170), getn2(170)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("RMB " + printerBean.getDebt() + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -" + "\r\n"));//打印分割线

        // 本次收款 prints only when the title, without the shop prefix, is exactly 客户结账单. Any
        // other title prints 本次付款.
        if ("客户结账单".equals(printerBean.title)) {
            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("本次收款："));//打印字符串
        } else {
            allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
            allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("本次付款："));//打印字符串
        }
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(170), getn2(170)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("RMB " + printerBean.getCollectMoney() + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -" + "\r\n"));//打印分割线

        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("尚欠款：" ));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(170), getn2(170)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("RMB " + printerBean.getUndebt() + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -" + "\r\n"));//打印分割线

        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("打印时间：" + Utils.getTime() + "\r\n"));//打印字符串

        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("店铺名称：" + printerBean.getShop() + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("联系方式：" + printerBean.getPhone() + "\r\n"));//打印字符串
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(10), getn2(10)));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte("联系地址：" + printerBean.getAddress() + "\r\n"));//打印字符串

        // bottomDetail is positioned by Utils.setYingMeiX with 4, like addTel on the transfer
        // slip.
        allbyte = ByteArrayUtils.twoToOne(allbyte, Command.addHPosition(getn1(Utils.setYingMeiX(printerBean.bottomDetail, 4)), getn2(Utils.setYingMeiX(printerBean.bottomDetail, 4))));//设置横坐标
        allbyte = ByteArrayUtils.twoToOne(allbyte, ByteArrayUtils.stringToByte(printerBean.bottomDetail + "\r\n"));//打印字符串

        allbyte = ByteArrayUtils.twoToOne(allbyte, endbyte);//换页
        return allbyte;

    }

    /**
     * Reads the int stored under "page" from shared preferences on BaseApplication.mContext, or 0
     * when none is stored. The values 1, 2 and 3 select the size sequences b1, b2 and b3, and the
     * line limits 66, 33 and 22 in getBottemdataZs. Any other value selects neither.
     */
    private  static int getPageLevel() {
        SharedPreferenceTagValueUtil instance = SharedPreferenceTagValueUtil.getInstance(BaseApplication.mContext);
        return instance.getInt("page", 0);
    }

    /**
     * 毫米按180dpi换算成点数后的低字节
     *
     * @param a 传入的是毫米数
     */
    static int getn1(int a) {
        // Converts millimetres to dots at 180 per 25.4 mm and returns the low byte, which is the
        // dot count minus 256 times getn2's high byte. a * 180 is computed in int and the division
        // in double, and intValue truncates the result. Example: 60 mm gives 425 dots, high byte
        // 1, low byte 425 - 256 = 169.
        int arrayValue = 0;
        arrayValue = new Double(a * 180 / 25.4).intValue();
        int value = arrayValue - getn2(a) * 256;

        return value;
    }

    /**
     * 毫米按180dpi换算成点数后的高字节
     */
    static int getn2(int a) {
        // 6502.4 is 25.4 * 256, so this is the exact dot count divided by 256 and truncated, which
        // matches the high byte getn1 subtracts. Example: 190 mm gives 34200 / 6502.4 = 5.26, so
        // 5.
        int arrayValue = 0;
        arrayValue = new Double(a * 180 / 6502.4).intValue();
        return arrayValue;
    }

    /**
     * 反向偏移（65536减点数）的低字节
     */
    static int getn3(int a) {
        // Measures a backwards from 65536 in dots, the 16-bit two's-complement form of the negated
        // dot count, and returns the low byte. Example: 10 mm is 70.87 dots, 65536 - 70.87
        // truncates to 65465, the high byte is 255, and the low byte is 65465 - 65280 = 185.
        int arrayValue = 0;
        arrayValue = new Double(65536.0 - a * 180 / 25.4).intValue();
        int value = arrayValue - getn4(a) * 256;

        return value;
    }

    /**
     * 反向偏移（65536减点数）的高字节
     */
    static int getn4(int a) {
        // Divides the same value based on 65536 by 256 before any truncation, then truncates. For
        // 10 mm, 65465.13 / 256 = 255.72 gives 255.
        double arrayValue = 0;
        arrayValue = 65536.0 - a * 180 / 25.4;
        int value = new Double(arrayValue / 256.0).intValue();
        return value;
    }

    /**
     * 走纸
     */
    static int getn5(int a) {
        // Returns the plain dot count for a length in mm, used as the feed amount for
        // Command.addPageFeed, without splitting it into bytes. Example: 34 mm gives 240 dots and
        // 5 mm gives 35.
        int arrayValue = 0;
        arrayValue = new Double(a * 180 / 25.4).intValue();
        return arrayValue;
    }
}
