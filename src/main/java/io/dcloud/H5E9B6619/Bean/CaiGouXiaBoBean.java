package io.dcloud.H5E9B6619.Bean;

import java.util.ArrayList;

public class CaiGouXiaBoBean {
    //{
    //  "adminid":1,
    //  "sid":1,
    //  "cid":1,
    //  "supplierid":1,
    //  "suppliername":"测试供应商",
    //  "bank":"1",
    //  "bankid": 3,
    //  "money":0,
    //  "paymoney":0,
    //  "nomoney":0,
    //  "remark":"无",
    //  "status":1,
    //  "pgoods":[
    //  {
    //      "goodsid":12,
    //      "goodscode":"SP000001",
    //      "goodsname":"测试商品",
    //      "goodsItem":[{
    //      "goodsid":12,
    //      "colorid":1,
    //      "color":"黑色",
    //      "sizeid":2,
    //      "size":"长袖",
    //      "quantity":100,
    //      "cprice":1
    //   }]
    //  }],
    //}
    public int adminid;
    public int sid;
    public int cid;
    public int supplierid;
    public String suppliername;
    public String bank;
    public int bankid;
    public double money;
    public double paymoney;
    public double nomoney;
    public String remark;
    /**
     * status is a String although the sample shows the number 1.
     */
    public String status;
    /**
     * total is not in the sample JSON.
     */
    public int total;//条数
    /**
     * pgoods starts null, not empty, so check it before iterating.
     */
    public ArrayList<PgoodsJsonBean> pgoods = null;
}
