package io.dcloud.H5E9B6619.activity;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import com.tools.command.EscCommand;
import com.tools.command.LabelCommand;
import io.dcloud.H5E9B6619.Bean.GoodItemNameAndCode;
import io.dcloud.H5E9B6619.Bean.PGoodsItem;
import io.dcloud.H5E9B6619.Bean.PrintAllocation;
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
     * Index into the connection manager array. Nothing shown changes it from 0.
     */
    private int id = 0;

    public PrinterBean printerBean = null;
    public PrintAllocation printAllocation = null;


    /**
     * Prints the allocation label: title, header fields, goods rows and footer.
     */
    private void jiaboAdjustment() {
        // The label length comes from this value, not from the final y below, so it must cover
        // every row drawn here. Both printAllocation and printerBean must be set before this
        // method runs.
        int height = Utils.getHeightAll(true, printAllocation, printerBean);
        LabelCommand labelCommand = new LabelCommand();
        // Commands are queued in this order: gap, direction, status query, reference, tear, then
        // clear. The clear comes before any text so the buffer starts empty.
        labelCommand.addGap(0);
        // BACKWARD rotates the printed layout relative to the feed direction, while every
        // coordinate below stays in the same unrotated frame.
        labelCommand.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        labelCommand.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.OFF);
        labelCommand.addReference(0, 0);
        labelCommand.addTear(EscCommand.ENABLE.ON);
        labelCommand.addCls();

        BitmapFactory.decodeResource(getResources(), R.drawable.little_logo);
        String title = printAllocation.title;
        // Only titles of length 3, 5 or 6 and more are placed. At double width, x moves left by 45
        // for two extra characters, and titles of other lengths are not printed.
        if (!TextUtils.isEmpty(title)){
            if(title.length()==3) {
                labelCommand.addText(210, 210, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, title);

            }else if(title.length()==5){
                labelCommand.addText(165, 210, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, title);

            }else if(title.length()>=6){
                labelCommand.addText(120, 210, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, title);

            }
        }

        labelCommand.addText(0, 285, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "单号：" + printAllocation.allotCode);
        labelCommand.addText(0, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "制单员：" + printAllocation.alloPeople);
        labelCommand.addText(0, 335, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "业务日期：" + printAllocation.alloteTime);

        // For the inbound title, the two shop fields swap roles. Here alloteShop is the source and
        // shopName the destination. For any other title it is the reverse.
        if (title.equals("商品调入单")){
            labelCommand.addText(0, 360, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "调出店铺：" + printAllocation.alloteShop);
            labelCommand.addText(0, 385, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "调入店铺：" + printAllocation.shopName);

        }else {
            labelCommand.addText(0, 360, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "调出店铺：" + printAllocation.shopName);
            labelCommand.addText(0, 385, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "调入店铺：" + printAllocation.alloteShop);

        }
        labelCommand.addText(0, 410, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "- - - - - - - - - - - - - - - - - - - - - - - -");
        labelCommand.addText(0, 435, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, " 商品");
        labelCommand.addText(120, 435, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, " 货号");
        labelCommand.addText(210, 435, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, " 颜色");
        labelCommand.addText(310, 435, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, " 规格");
        labelCommand.addText(410, 435, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, " 数量");
        labelCommand.addText(0, 460, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "- - - - - - - - - - - - - - - - - - - - - - - -");
         // Starts at the header separator, so the first goods row lands 25 below it at 485.
         int y  =460;
        for (int i = 0; i < printAllocation.pGoodsItems.size(); i++) {
            PGoodsItem item = printAllocation.pGoodsItems.get(i);
            // Name chunks of 10 and code chunks of 6 keep each piece inside its column: name from
            // x 0 to 120, code from x 120 to 210.
            String[] subedLes = SubByteString.getSubedStrings(item.goodsName, 10);//超出的商品名称字符串数组
            String[] subedLeCode = SubByteString.getSubedStrings(item.goodsCode, 6);//超出的商品货号字符串数组
            List<GoodItemNameAndCode> goodItemNameAndCodes = new ArrayList<>();
            // Pairs name chunks with code chunks row by row, and the longer array sets the row
            // count. When one side has fewer chunks, the index runs past its end, the exception is
            // caught, and that field keeps its initial value. Its cell then prints blank.
            if (subedLes.length>=subedLeCode.length){
                for (int j = 0; j < subedLes.length; j++) {
                    GoodItemNameAndCode goodItemNameAndCode = new GoodItemNameAndCode();
                    goodItemNameAndCode.itemName = subedLes[j];
                    try {
                        goodItemNameAndCode.itemCode = subedLeCode[j];
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    goodItemNameAndCodes.add(goodItemNameAndCode);
                }
            }else {
                for (int j = 0; j < subedLeCode.length; j++) {
                    GoodItemNameAndCode goodItemNameAndCode = new GoodItemNameAndCode();
                    try {
                        goodItemNameAndCode.itemCode = subedLeCode[j];
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try {
                        goodItemNameAndCode.itemName = subedLes[j];
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    goodItemNameAndCodes.add(goodItemNameAndCode);
                }
            }
            for (int j = 0; j < goodItemNameAndCodes.size(); j++) {
                Utils.mLogError("==-->0000000000000000000000 " + goodItemNameAndCodes.get(j).itemName +"  "+ goodItemNameAndCodes.get(j).itemCode);
            }

                // Only wrapped items take this path. Colour, size and quantity print on the first
                // row only. Later rows carry just the remaining name and code pieces, and a
                // separator follows the last one.
                if (goodItemNameAndCodes.size()>1){
                    for (int k = 0; k < goodItemNameAndCodes.size(); k++) {
                        GoodItemNameAndCode goodItemNameAndCode = goodItemNameAndCodes.get(k);
                        // y moves down 25 before each row is drawn. For example, three rows
                        // starting from y 460 land at 485, 510 and 535, and the separator lands at
                        // 560.
                        y += 25;
                        if (k==0){
                            // Both an empty value and the literal text "null" print as an empty
                            // cell rather than the word.
                            if(!TextUtils.isEmpty(goodItemNameAndCode.itemName)&&!goodItemNameAndCode.itemName.equals("null")){
                                labelCommand.addText(0, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, goodItemNameAndCode.itemName);
                            }else {
                                labelCommand.addText(0, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "");
                            }
                            if(!TextUtils.isEmpty(goodItemNameAndCode.itemCode)&&!goodItemNameAndCode.itemCode.equals("null")){
                                labelCommand.addText(120, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "" + goodItemNameAndCode.itemCode);
                            }else{
                                labelCommand.addText(120, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "");
                            }
                            labelCommand.addText(210, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, item.goodsColor);
                            labelCommand.addText(310, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, item.goodsSize);
                            labelCommand.addText(410, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, item.goodsQuantity);
                        }else {
                            if(!TextUtils.isEmpty(goodItemNameAndCode.itemName)&&!goodItemNameAndCode.itemName.equals("null")){
                                labelCommand.addText(0, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, goodItemNameAndCode.itemName);
                            }else {
                                labelCommand.addText(0, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "");
                            }
                            if(!TextUtils.isEmpty(goodItemNameAndCode.itemCode)&&!goodItemNameAndCode.itemCode.equals("null")){
                                labelCommand.addText(120, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "" + goodItemNameAndCode.itemCode);
                            }else{
                                labelCommand.addText(120, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "");
                            }
                            // A single-row list never reaches here because it takes the else
                            // branch, so this separator is drawn only after multi-row items.
                            if (k==goodItemNameAndCodes.size()-1){
                                y += 25;
                                labelCommand.addText(0, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "- - - - - - - - - - - - - - - - - - - - - - - -");
                            }
                        }

                    }

                }else {
                    // A one-row item prints its raw fields and takes two 25-dot steps, one for the
                    // row and one for the separator. For example, from y 460 the row is at 485,
                    // and the separator and new y are both at 510.
                    int height6 = y;
                    height6 += (25);
                    labelCommand.addText(0, height6, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, item.goodsName);
                    labelCommand.addText(120, height6, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "" + item.goodsCode);
                    labelCommand.addText(210, height6, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, item.goodsColor);
                    labelCommand.addText(310, height6, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, item.goodsSize);
                    labelCommand.addText(410, height6, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, item.goodsQuantity);
                    height6 += (25);
                    y = height6;
                    labelCommand.addText(0, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "- - - - - - - - - - - - - - - - - - - - - - - -");
                }
        }

        y+=25;
        // The total sits under the quantity column at x 410.
        labelCommand.addText(410, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "调拨合计：" + printAllocation.adjustmentNum);
        y+=25;

        labelCommand.addText(0, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "- - - - - - - - - - - - - - - - - - - - - - - -");
        y+=25;
        labelCommand.addText(0, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "打印时间：" + Utils.getTime());
        y+=25;
        labelCommand.addText(0, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "店铺名称：" + printAllocation.shopName);
        y+=25;
        labelCommand.addText(0, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "联系方式：" + printAllocation.phone);
        y+=25;
        labelCommand.addText(0, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "联系地址：" + printAllocation.address);
        if (!TextUtils.isEmpty(printAllocation.addTel)) {
            String[] split;
            // Splits on the full-width stop. The first part prints at x 100 after an extra 10-dot
            // gap, and the second part prints at x 140. Any further parts are not printed.
            split = printAllocation.addTel.split("。");
                y+=25;
                y+=10;
                labelCommand.addText(100, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, split[0]);
                // y is advanced even when there is no second part, but later steps only log it.
                y+=25;
                if (split.length > 1) {
                    labelCommand.addText(140, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, split[1]);
                }

        }
        Log.e("TAG",y+" 长度 ");

        Utils.mLogError("==-->height print "+y);
        // Label length is height / 8 plus a margin of 20. For example, a height of 800 gives 800 *
        // 0.125 = 100, plus 20 = 120. The final y is only logged, so rows that go past this length
        // are not accounted for.
        labelCommand.addSize(60, (int) (height * 0.125)+20);
        Utils.mLogError("==-->height print "+0);
        labelCommand.addPrint(1, 1);
        labelCommand.addSound(2, 100);
        labelCommand.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        Vector<Byte> datas = labelCommand.getCommand();
        // Commands are built even when no connection exists at this index. In that case they are
        // dropped without being sent.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] == null) {
            Utils.mLogError("==-->height print "+5);
            return;
        }
        Utils.mLogError("==-->height print "+6);

        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id]
                .sendDataImmediately(datas);
    }

}
