/*
 * Serializable product summary: id, name, image, code, retail, cost and wholesale prices, a count
 * and a handChooseNum total. An optional colorBeans list nests ColorBean rows and, through them,
 * ColorSizeBean rows. Every type in that tree implements Serializable, so the whole tree can be
 * serialized as one object. toString prints every field, including the nested list.
 */
package io.dcloud.H5E9B6619.Bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 类描述：  总的数组
 */

public class GoodDetailPopBean implements Serializable {
    //[{
    //"goodsId":56,
    //"goodsName":"色大器字",
    //"num":10000,
    //"lprice":1600,
    //"cprice":1000,
    //"pprice":1200,
    //"goodsCode":"SP000011"
    //}]
    public int goodsId;//id
    public String goodsName;//名称
    public String goodsImg;//图片地址
    public String goodsCode;
    public double lprice;//零售价
    public double cprice;//原始成本价MIXmodel
    public double pprice;//批发价
    public int num;
    public int handChooseNum;//总数
    @Override
    public String toString() {
        return "GoodDetailPopBean{" +
                "goodsId=" + goodsId +
                ", goodsName='" + goodsName + '\'' +
                ", goodsImg='" + goodsImg + '\'' +
                ", goodsCode='" + goodsCode + '\'' +
                ", lprice=" + lprice +
                ", cprice=" + cprice +
                ", pprice=" + pprice +
                ", num=" + num +
                ", handChooseNum=" + handChooseNum +
                ", colorBeans=" + colorBeans +
                '}';
    }

    /**
     * Null until set, so code walking colors must check it first; toString prints null in that
     * case.
     */
    public ArrayList<ColorBean> colorBeans = null;

}
