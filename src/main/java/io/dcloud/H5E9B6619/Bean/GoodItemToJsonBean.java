/*
 * One color and size line of a product with a quantity and a cost price, named to match the JSON
 * sample keys. It also carries an extra id that the sample lacks.
 */
package io.dcloud.H5E9B6619.Bean;

/**
 * 类描述：衣服的单个角度的
 */

public class GoodItemToJsonBean {
    //					  "goodsid":12,
    //                    "colorid":1,
    //                    "color":"黑色",
    //                    "sizeid":2,
    //                    "size":"长袖",
    //                    "quantity":100,
    //                    "cprice":1
    public int id;
    public int goodsid;
    public int colorid;
    public String color;
    public int sizeid;
    public String size;
    public int quantity;
    public double cprice;

}
