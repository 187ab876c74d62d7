/*
 * Holds one product row parsed from a JSON object by j2Entity: id, name, image, code, three prices
 * and a stock count. It also has a chosen quantity and an optional linked GoodDetailPopBean, and
 * the parser never fills either of those. Each key is copied only when it is present and non-null,
 * so an absent key leaves the Java default (0, 0.0 or null).
 */
package io.dcloud.H5E9B6619.Bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class AddShangPinBean implements Serializable {
    public int goodsId;
    public String name;
    public String goodsimg;
    public String goodscode;
    public double lprice;
    public double pprice;
    public double cprice;
    public int num;
    public int chooseNum;
    public GoodDetailPopBean goodDetailPopBean = null;

    /**
     * Always returns a bean: a JSONException from a wrongly typed value is printed and stops the
     * copy, so fields read before it stay set and the rest keep their defaults. For example
     * {"id":3,"name":"x","lprice":"abc"} gives goodsId 3 and name "x", with lprice, pprice, cprice
     * and num left at zero. The JSON key "id" lands in goodsId.
     */
    public static AddShangPinBean j2Entity(JSONObject jsonObject) {
        AddShangPinBean ghDetailBean = new AddShangPinBean();
        try {
            if (jsonObject.has("id") && !jsonObject.isNull("id"))
                ghDetailBean.goodsId = jsonObject.getInt("id");

            if (jsonObject.has("name") && !jsonObject.isNull("name"))
                ghDetailBean.name = jsonObject.getString("name");

            if (jsonObject.has("goodsimg") && !jsonObject.isNull("goodsimg"))
                ghDetailBean.goodsimg = jsonObject.getString("goodsimg");

            if (jsonObject.has("goodscode") && !jsonObject.isNull("goodscode"))
                ghDetailBean.goodscode = jsonObject.getString("goodscode");

            if (jsonObject.has("lprice") && !jsonObject.isNull("lprice"))
                ghDetailBean.lprice = jsonObject.getDouble("lprice");

            if (jsonObject.has("pprice") && !jsonObject.isNull("pprice"))
                ghDetailBean.pprice = jsonObject.getDouble("pprice");

            if (jsonObject.has("cprice") && !jsonObject.isNull("cprice"))
                ghDetailBean.cprice = jsonObject.getDouble("cprice");

            if (jsonObject.has("num") && !jsonObject.isNull("num"))
                ghDetailBean.num = jsonObject.getInt("num");


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ghDetailBean;
    }

}
