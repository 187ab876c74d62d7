package io.dcloud.H5E9B6619.activity;

import android.text.TextUtils;
import io.dcloud.H5E9B6619.Bean.EasyGoodBean;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.utils.Utils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * cs4refuse and cs4out build up across calls and are never reset here.
 */
public class MainActivity extends BaseActivityUnMvpActivity {
    public zpBluetoothPrinter zpSDK = null;
    public String handleExchange;
    public int cs4refuse = 0;
    public int cs4out = 0;

    private int saveSizeX;

    /*
     * Prints the middle block of a goods label: a size/colour grid with quantity,
     * unit price and subtotal per colour.
     */
    public void EasyCS4PrintMiddle(String title, EasyGoodBean.PgoodsDTO pgoods, String goodsName, String goods_code, Object price) {
        // The page height comes from the item list, so it has to be set before anything is drawn.
        int pageHeight = Utils.EasyCS4GetHeightMiddleDetail(pgoods.getGoodsItem());
        Utils.mLogError("==-->height middle pageHeight " + pageHeight);
        zpSDK.pageSetup(870, pageHeight);
        List<String> sizeList = new ArrayList<>();
        List<String> colorList = new ArrayList<>();
        // Sizes and colours are kept once each, in the order first seen. That order fixes the
        // grid's columns and rows.
        for (int i = 0; i < pgoods.getGoodsItem().size(); i++) {
            EasyGoodBean.PgoodsDTO.GoodsItemDTO itemDTO = pgoods.getGoodsItem().get(i);
            if (!sizeList.contains(itemDTO.getSize())) {
                sizeList.add(itemDTO.getSize());
            }
            if (!colorList.contains(itemDTO.getColor())) {
                colorList.add(itemDTO.getColor());
            }
        }
        for (int i = 0; i < pgoods.getGoodsItem().size(); i++) {
            EasyGoodBean.PgoodsDTO.GoodsItemDTO itemDTO = pgoods.getGoodsItem().get(i);
            if (!sizeList.contains(itemDTO.getSize())) {
                sizeList.add(itemDTO.getSize());
            }
            if (!colorList.contains(itemDTO.getColor())) {
                colorList.add(itemDTO.getColor());
            }
        }
        // Every item matches exactly one colour, so this adds up the quantity of every item.
        int countAll = 0;
        for (int i = 0; i < colorList.size(); i++) //统计所有颜色的总量
        {
            List<EasyGoodBean.PgoodsDTO.GoodsItemDTO> temp_list = new ArrayList<>();
            for (EasyGoodBean.PgoodsDTO.GoodsItemDTO item : pgoods.getGoodsItem()) {
                if (item.getColor().equals(colorList.get(i))) {
                    temp_list.add(item);
                    countAll += item.getQuantity().intValue();
                }
            }
        }
        zpSDK.drawText(0, 0, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);
        // Names and codes are cut to 9 characters so they fit before the next field at x=350.
        zpSDK.drawText(0, 30, "商品:" + (goodsName.length() > 9 ? goodsName.substring(0, 9) : goodsName), 2, 0, 0, false, false);
        zpSDK.drawText(350, 30, "货号:" + (goods_code.length() > 9 ? goods_code.substring(0, 9) : goods_code), 2, 0, 0, false, false);
        zpSDK.drawText(625, 30, "总量:" + countAll, 2, 0, 0, false, false);

        zpSDK.drawText(0, 60, "规格", 2, 0, 0, false, false);
        // Only the first 9 sizes get a column, at x = 70, 135, … 590, which stays left of the
        // quantity column at 625.
        for (int i = 0; i < sizeList.size(); i++) {
            if (i < 9) {
                String new_size = sizeList.get(i).length() > 3 ? sizeList.get(i).substring(0, 3) : sizeList.get(i);
                if (i == 0) {
                    saveSizeX = 60 + 10;
                    zpSDK.drawText(saveSizeX, 60, new_size, 2, 0, 0, false, false);
                } else {
                    saveSizeX += 65;
                    zpSDK.drawText(saveSizeX, 60, new_size, 2, 0, 0, false, false);
                }
            }
        }
        zpSDK.drawText(625, 60, "数量", 2, 0, 0, false, false);
        zpSDK.drawText(675, 60, "单价", 2, 0, 0, false, false);
        zpSDK.drawText(740, 60, "小计", 2, 0, 0, false, false);
        int BaseH = 60;
        for (int i = 0; i < colorList.size(); i++) //对于每种颜色，打印对应的列表信息
        {
            String new_color_str = colorList.get(i).length() > 3 ? colorList.get(i).substring(0, 3) : colorList.get(i);
            // Colour rows go 30 below the last one, starting at 90 under the header at 60.
            BaseH += 30;
            zpSDK.drawText(0, BaseH, new_color_str, 2, 0, 0, false, false);
            List<EasyGoodBean.PgoodsDTO.GoodsItemDTO> temp_list = new ArrayList<>();
            for (EasyGoodBean.PgoodsDTO.GoodsItemDTO item : pgoods.getGoodsItem()) {
                if (colorList.get(i).equals(item.getColor())) {
                    temp_list.add(item);
                }
            }
            for (EasyGoodBean.PgoodsDTO.GoodsItemDTO item : temp_list) //打印数量
            {
                // The offset is added before drawing, so size k lands at 70 + 65k, matching the
                // header.
                int baseX = 5;
                for (int k = 0; k < sizeList.size(); k++) {
                    if (k < 9) {
                        baseX += 65;
                        if (item.getSize().equals(sizeList.get(k))) //如果尺码一致
                        {
                            zpSDK.drawText(baseX, BaseH, item.getQuantity() + "", 2, 0, 0, false, false);
                            // Only quantities in the first 9 size columns count here, and only
                            // when handleExchange is "1". Negatives go to cs4refuse and the rest
                            // to cs4out.
                            if (!TextUtils.isEmpty(handleExchange)) {
                                if (handleExchange.equals("1")) {
                                    if (item.getQuantity().intValue() < 0) {
                                        cs4refuse += item.getQuantity().intValue();
                                    } else {
                                        cs4out += item.getQuantity().intValue();
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Each item adds cprice × quantity, e.g. 12.5 × 3 = 37.5. The price goes in as a
            // string so BigDecimal keeps its decimal digits.
            BigDecimal sub_total = new BigDecimal(0);
            int total = 0;
            List<EasyGoodBean.PgoodsDTO.GoodsItemDTO> temp_list_2 = new ArrayList<>();
            for (EasyGoodBean.PgoodsDTO.GoodsItemDTO item : pgoods.getGoodsItem()) {
                if (item.getColor().equals(colorList.get(i))) {
                    temp_list_2.add(item);
                    sub_total = sub_total.add(new BigDecimal(item.getCprice() + "").multiply(new BigDecimal(item.getQuantity().intValue())));
                    total += item.getQuantity().intValue();
                }
            }
            zpSDK.drawText(625, BaseH, total + "", 2, 0, 0, false, false);
            // The unit price column prints the price argument as given.
            zpSDK.drawText(675, BaseH, price + "", 2, 0, 0, false, false);
            zpSDK.drawText(740, BaseH, sub_total + "", 2, 0, 0, false, false);
        }
        zpSDK.drawText(5, BaseH + 40, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -", 2, 0, 0, false, false);
        zpSDK.print(0, 0);
    }
}
