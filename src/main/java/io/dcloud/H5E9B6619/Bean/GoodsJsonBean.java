/*
 * Product header with id, code, name and image, holding its GoodItemToJsonXiaBo lines in the field
 * itmes, which is null until set.
 */
package io.dcloud.H5E9B6619.Bean;

import java.util.ArrayList;

public class GoodsJsonBean {
//					"goodsid":12,
//                    "goodscode":"SP000001",
    public int goodsid;
    public String goodscode;
    public String goodsname;
    public String goodsimg;
    public ArrayList<GoodItemToJsonXiaBo> itmes = null;
}
