/*
 * Serializable color entry for one product, with an ifChoose selection flag, a cost price and an
 * optional list of per-size ColorSizeBean rows. That list starts null. toString nests each size
 * row's default text and leaves out cprice.
 */
package io.dcloud.H5E9B6619.Bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ColorBean implements Serializable {
    public int id;//商品颜色
    public int colorid;//白色
    public int goodsid;//ID
    public String color;//颜色
    public boolean ifChoose;//是否是选中的状态
    public double cprice;//成本价格
    public ArrayList<ColorSizeBean> colorSizeBeans = null;

    @Override
    public String toString() {
        return "ColorBean{" +
                "id=" + id +
                ", colorid=" + colorid +
                ", goodsid=" + goodsid +
                ", color='" + color + '\'' +
                ", ifChoose=" + ifChoose +
                ", colorSizeBeans=" + colorSizeBeans +
                '}';
    }
}
