/*
 * The same color and size line as GoodItemToJsonBean, minus the id and cost price: it carries only
 * the goods id, color, size and quantity.
 */
package io.dcloud.H5E9B6619.Bean;

/**
 * 类描述：  衣服的角度的详情=======下拨单
 */

public class GoodItemToJsonXiaBo {
    //					  "goodsid":12,
    //                    "colorid":1,
    //                    "color":"黑色",
    //                    "sizeid":2,
    //                    "size":"长袖",
    //                    "quantity":100
    public int goodsid;
    public int colorid;
    public String color;
    public int sizeid;
    public String size;
    public int quantity;
}
