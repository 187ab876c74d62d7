package io.dcloud.H5E9B6619.activity;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import com.tools.command.EscCommand;
import com.tools.command.LabelCommand;
import io.dcloud.H5E9B6619.Bean.GoodItemNameAndCode;
import io.dcloud.H5E9B6619.Bean.GoodsItem;
import io.dcloud.H5E9B6619.Bean.PrinterBean;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.jiaboUtils.SubByteString;
import io.dcloud.H5E9B6619.utils.Utils;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class MainActivity extends BaseActivityUnMvpActivity {
  /**
   * This is the slot in DeviceConnFactoryManager's array used for both printing and closing. It is
   * never reassigned in this class.
   */
  private int id = 0;

  /**
   * Builds one label command for printerBean, in this order: title and header, a row block per
   * goods item, then totals and shop details. The command is sent to the device in slot id.
   */
  private void jiaboPrint(PrinterBean printerBean) {
    int heaght = Utils.getHeaght(printerBean);
    LabelCommand tsc = new LabelCommand();
    // These setup commands are appended before addCls and the text. The printer receives them in
    // this order from getCommand.
    tsc.addGap(0);
    tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
    tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.OFF);
    tsc.addReference(0, 0);// 设置原点坐标
    tsc.addTear(EscCommand.ENABLE.ON);// 撕纸模式开启
    tsc.addCls();// 清除打印缓冲区
    BitmapFactory.decodeResource(getResources(), R.drawable.little_logo);
    String titlesss = printerBean.title;
    if (!TextUtils.isEmpty(titlesss)) {
      int startX;
      // The title x position depends only on its length: 3 gives 210, 5 gives 165, and 6 or more
      // gives 120. Titles of length 1, 2 or 4 are not printed.
      if (titlesss.length() == 3) {
        startX = 210;
        tsc.addText(startX, 210, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, titlesss);
      } else if (titlesss.length() == 5) {
        startX = 165;
        tsc.addText(startX, 210, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, titlesss);
      } else if (titlesss.length() >= 6) {
        startX = 120;
        tsc.addText(startX, 210, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, titlesss);
      }
    }
    tsc.addText(0, 285, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "客户：" + printerBean.suppliername);
    String role;
    // sellLabel must be non-null, because equals is called on it. Any value other than "sale"
    // prints the purchasing role label.
    if (printerBean.sellLabel.equals("sale")) {
      role = "销售员";
    } else {
      role = "采购员";
    }
    tsc.addText(0, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, role + "：" + printerBean.adminName);
    tsc.addText(0, 335, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "制单人：" + printerBean.makeAdmin);
    tsc.addText(0, 360, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "单号：" + printerBean.purchasecode);
    tsc.addText(0, 385, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, printerBean.time);
    tsc.addText(0, 410, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "- - - - - - - - - - - - - - - - - - - - - - - -");
    tsc.addText(0, 435, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, " 商品");
    tsc.addText(120, 435, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, " 货号");
    tsc.addText(210, 435, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, " 颜色");
    tsc.addText(310, 435, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, " 规格");
    tsc.addText(410, 435, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, " 数量");
    tsc.addText(500, 435, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, " 金额");
    tsc.addText(0, 460, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "- - - - - - - - - - - - - - - - - - - - - - - -");
    // height is the y of the last placed row. It starts at the header's lower separator (460), and
    // every later row adds 25 before it is drawn.
    int height = 460;
    for (int i = 0; i < printerBean.goodsItems.size(); i++) {
      GoodsItem item = printerBean.goodsItems.get(i);
      // Names are cut into pieces bounded by 10 and codes by 6, so each piece fits its column:
      // name from x 0 to 120, code from x 120 to 210.
      String[] names = SubByteString.getSubedStrings(item.goodsname, 10);
      String[] codes = SubByteString.getSubedStrings(item.goodscode, 6);
      List<GoodItemNameAndCode> goodItemNameAndCodes = new ArrayList<>();
      // Name and code pieces are paired by index, and the longer array drives the loop. Where the
      // shorter array runs out, the index throws, the catch swallows it and that field stays null.
      // Example: 3 name pieces and 1 code piece give pairs (n0,c0), (n1,null), (n2,null).
      if (names.length >= codes.length) {
        for (int i2 = 0; i2 < names.length; i2++) {
          GoodItemNameAndCode code = new GoodItemNameAndCode();
          code.itemName = names[i2];
          try {
            code.itemCode = codes[i2];
          } catch (Exception e) {
            e.printStackTrace();
          }
          goodItemNameAndCodes.add(code);
        }
      } else {
        for (int i2 = 0; i2 < codes.length; i2++) {
          GoodItemNameAndCode code = new GoodItemNameAndCode();
          try {
            code.itemCode = codes[i2];
          } catch (Exception e) {
            e.printStackTrace();
          }
          try {
            code.itemName = names[i2];
          } catch (Exception e) {
            e.printStackTrace();
          }
          goodItemNameAndCodes.add(code);
        }
      }

      for (int i2 = 0; i2 < goodItemNameAndCodes.size(); i2++) {
        Utils.mLogError("==-->0000000000000000000000 " + goodItemNameAndCodes.get(i2).itemName + "  " + goodItemNameAndCodes.get(i2).itemCode);
      }
      // With more than one piece, each piece gets its own row 25 below the last. Colour, size,
      // quantity and price are printed only on the first row. Empty or null pieces print as "".
      if (goodItemNameAndCodes.size() > 1) {
        for (int i2 = 0; i2 < goodItemNameAndCodes.size(); i2++) {
          GoodItemNameAndCode code = goodItemNameAndCodes.get(i2);
          height = height + 25;
          if (i2 == 0) {
            // A literal "null" string is treated the same as empty and prints nothing.
            if (TextUtils.isEmpty(code.itemName) || code.itemName.equals("null")) {
              tsc.addText(0, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "");
            } else {
              tsc.addText(0, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, code.itemName);
            }
            if (TextUtils.isEmpty(code.itemCode) || code.itemCode.equals("null")) {
              tsc.addText(120, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "");
            } else {
              tsc.addText(120, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "" + code.itemCode);
            }

            tsc.addText(210, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, item.color);
            tsc.addText(310, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, item.size);
            tsc.addText(410, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, item.quantity);
            tsc.addText(500, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, item.cprice + "");
          } else {
            if (TextUtils.isEmpty(code.itemName) || code.itemName.equals("null")) {
              tsc.addText(0, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "");
            } else {
              tsc.addText(0, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, code.itemName);
            }
            if (TextUtils.isEmpty(code.itemCode) || code.itemCode.equals("null")) {
              tsc.addText(120, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "");
            } else {
              tsc.addText(120, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "" + code.itemCode);
            }
          }
          // The item separator follows only the last piece row. Each item therefore takes pieces +
          // 1 rows of 25.
          if (i2 == goodItemNameAndCodes.size() - 1) {
            height = height + 25;
            tsc.addText(0, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "- - - - - - - - - - - - - - - - - - - - - - - -");
          }
        }
      } else {
        height = height + 25;
        tsc.addText(0, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, item.goodsname);
        tsc.addText(120, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "" + item.goodscode);
        tsc.addText(210, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, item.color);
        tsc.addText(310, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, item.size);
        tsc.addText(410, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, item.quantity);
        tsc.addText(500, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, item.cprice + "");
        height = height + 25;
        tsc.addText(0, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "- - - - - - - - - - - - - - - - - - - - - - - -");
      }

    }
    height = height + 25;
    tsc.addText(0, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "合计：" + printerBean.adjustmentNum);
    // Totals and money fields are passed to Utils.fromateDoubleLone with 2 as the second argument.
    // Total price and goods amount both show totalmoney.
    tsc.addText(410, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "总价:RMB " + Utils.fromateDoubleLone(printerBean.totalmoney, 2));
    height = height + 25;
    tsc.addText(0, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "- - - - - - - - - - - - - - - - - - - - - - - -");
    height = height + 25;
    tsc.addText(0, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "实收金额：RMB " + Utils.fromateDoubleLone(printerBean.paymoney, 2));
    height = height + 25;
    tsc.addText(0, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "本单欠款：RMB " + Utils.fromateDoubleLone(printerBean.nomoney, 2));
    height = height + 25;
    tsc.addText(0, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "商品金额：RMB " + Utils.fromateDoubleLone(printerBean.totalmoney, 2));
    // The shipping address line is skipped only when the title is non-empty and contains 采购.
    if (TextUtils.isEmpty(titlesss) || !titlesss.contains("采购")) {
      height = height + 25;
      tsc.addText(0, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货地址：" + printerBean.way);
    }
    height = height + 25;
    tsc.addText(0, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "打印时间：" + Utils.getTime());
    height = height + 25;
    tsc.addText(0, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "店铺名称：" + printerBean.name);
    height = height + 25;
    tsc.addText(0, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "联系方式：" + printerBean.phone);
    height = height + 25;
    tsc.addText(0, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "联系地址：" + printerBean.address);
    if (!TextUtils.isEmpty(printerBean.bottomDetail)) {
      // bottomDetail is split on 。 and only the first two parts are printed, indented at x 100 and
      // 140. The first part sits 10 lower than the usual step, and height advances by 35 to match.
      String[] strsSA = printerBean.bottomDetail.split("。");
      height = height + 25;
      tsc.addText(100, height + 10, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, strsSA[0]);
      height = height + 10 + 25;
      if (strsSA.length > 1) {
        tsc.addText(140, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, strsSA[1]);
      }
    }
    Log.e("TAG", height + " 长度 ");
    Utils.mLogError("==-->height print " + height);
    // The label length comes from heaght (Utils.getHeaght), not from the running y in height,
    // which is only logged. Example: heaght 800 gives (int)(800 * 0.125) + 20 = 120. Rows placed
    // beyond that length are not covered by this size.
    tsc.addSize(60, (int) (heaght * 0.125) + 20); // 设置标签尺寸，按照实际尺寸设置
    Utils.mLogError("==-->height print 0");
    tsc.addPrint(1, 1); // 打印标签
    Utils.mLogError("==-->height print 1");
    tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
    Utils.mLogError("==-->height print 2");
    tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    Utils.mLogError("==-->height print 3");
    Vector<Byte> datas = tsc.getCommand();
    Utils.mLogError("==-->height print 4");
    // When no manager exists in slot id, the built command is dropped and nothing is sent.
    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] == null) {
      Utils.mLogError("==-->height print 5");
      return;
    }
    Utils.mLogError("==-->height print 6");
    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
  }

  /**
   * The reader is cancelled before the port closes. mPort is then set to null so the guard makes a
   * repeated call do nothing. Any exception during closing is printed and swallowed.
   */
  private void closeport() {
    try {
      if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort != null) {

        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].reader.cancel();
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort.closePort();
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort = null;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
