/*
 * Product header with id, name, code and image, grouping its GoodItemToJsonBean lines in
 * goodsItem, which is null until set.
 */
package io.dcloud.H5E9B6619.Bean;

import java.util.ArrayList;

public class PgoodsJsonBean {
//					"goodsname":"测试商品",
//                    "goodscode":"SP000001",

    public int goodsid;
    public String goodsname;
    public String goodscode;
    public String goodsimg;
    public ArrayList<GoodItemToJsonBean> goodsItem = null;
}
