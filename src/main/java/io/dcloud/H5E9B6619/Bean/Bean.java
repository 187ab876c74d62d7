package io.dcloud.H5E9B6619.Bean;

public class Bean {
    public String goodsName;//名称
    public String goodsCode;//编码
    public String goodsColor;//颜色
    public String goodsSize;//尺码
    /**
     * goodsNum is a String while goodsPrice is a double, so parse the count before any arithmetic.
     */
    public String goodsNum;//数量
    public double goodsPrice;//价格
}
