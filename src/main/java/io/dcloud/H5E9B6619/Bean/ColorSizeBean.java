/*
 * Serializable cell for one color and size pair, carrying the entered quantity, the stock count,
 * and the cost and retail prices.
 */
package io.dcloud.H5E9B6619.Bean;

import java.io.Serializable;

public class ColorSizeBean implements Serializable {
    public int id;
    public int colorid;
    public String color;
    public int sizeid;
    public String size;
    public int inputValue;//输入数量
    public int kuCunNum;//库存数量
    public double cprice;//成本价
    public double lprice;//零售价
}
