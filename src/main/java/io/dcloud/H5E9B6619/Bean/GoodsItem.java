/*
 * Line item whose name, code, color, size, quantity and price are all strings, with a double
 * littleNum and a colorIds set that starts empty. j2Entity fills only color, size, quantity and
 * cprice from JSON, so goodsname and goodscode stay null unless set separately. toString prints
 * every field, including the set.
 */
package io.dcloud.H5E9B6619.Bean;

import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsItem {
    @Override
    public String toString() {
        return "GoodsItem{" +
                "goodsname='" + goodsname + '\'' +
                ", goodscode='" + goodscode + '\'' +
                ", color='" + color + '\'' +
                ", size='" + size + '\'' +
                ", quantity='" + quantity + '\'' +
                ", cprice='" + cprice + '\'' +
                ", littleNum=" + littleNum +
                ", colorIds=" + colorIds +
                '}';
    }

    public String goodsname;//	商品名称
    public String goodscode;//	String	商品编码
    public String color;//	String	颜色
    public String size;//	String	尺码
    /**
     * Kept as text, so arithmetic on quantity or cprice needs parsing first, and parsing can fail
     * on empty or non-numeric values.
     */
    public String quantity;//	String	数量
    public String cprice;//	String	价格
    public double littleNum;//	number	位数

    public String getGoodscode() {
        return goodscode;
    }

    public String getCprice() {
        return cprice;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getSize() {
        return size;
    }

    public String getColor() {
        return color;
    }

    /**
     * A HashSet, so adding the same color id twice keeps a single entry; nothing in this class
     * adds to it.
     */
    public HashSet<Integer> colorIds = new HashSet<>();

    /**
     * A missing or null key leaves the matching field null. A JSONException is printed and stops
     * the copy, so fields after the failing key stay null while the bean is still returned.
     */
    public static GoodsItem j2Entity(JSONObject jsonObject) {
        GoodsItem ghDetailBean = new GoodsItem();
        try {
            if (jsonObject.has("color") && !jsonObject.isNull("color"))
                ghDetailBean.color = jsonObject.getString("color");

            if (jsonObject.has("size") && !jsonObject.isNull("size"))
                ghDetailBean.size = jsonObject.getString("size");

            if (jsonObject.has("quantity") && !jsonObject.isNull("quantity"))
                ghDetailBean.quantity = jsonObject.getString("quantity");

            if (jsonObject.has("cprice") && !jsonObject.isNull("cprice"))
                ghDetailBean.cprice = jsonObject.getString("cprice");


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ghDetailBean;
    }
}
