/*
 * Holds order values sent with a goods list. goods starts null, so a list must be assigned before
 * entries are added.
 */
package io.dcloud.H5E9B6619.Bean;

import java.util.ArrayList;

public class XiaBoKaiDanBean {
    public int type;
    public int cid;
    public int sid;
    public int quantity;//	商品总数
    public int comeid;
    public int adminid;
    public String remark;//	订单备注
    public int enterid;
    public int confirmid;//	订单确定人ID
    public ArrayList<GoodsJsonBean> goods = null;//	商品

}
