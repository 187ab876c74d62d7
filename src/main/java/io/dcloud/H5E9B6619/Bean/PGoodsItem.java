/*
 * One goods line of name, code, color, size and quantity, all held as strings, so a quantity like
 * 66 in the sample is stored as text. toString wraps the fields in square brackets with its own
 * spacing instead of a class-name prefix.
 */
package io.dcloud.H5E9B6619.Bean;

/**
 * 类描述：  ===================商品详情====================
 */

public class PGoodsItem {
//  "goodsCode":"SP000005",
//          "goodsColor":"黑色",
//          "goodsName":"鞋子",
//          "goodsQuantity":66,
//          "goodsSize":"3双"

    public String goodsName;//名字
    public String goodsCode;//编码
    public String goodsColor;//颜色
    public String goodsSize;//尺码
    public String goodsQuantity;//数量

    @Override
    public String toString() {
        return "[" +
                "goodsName=" + goodsName +
                " goodsCode= " + goodsCode +
                "  goodsColor= " + goodsColor +
                " goodsSize= " + goodsSize +
                " goodsQuantity= " + goodsQuantity +
                "]";
    }
}
