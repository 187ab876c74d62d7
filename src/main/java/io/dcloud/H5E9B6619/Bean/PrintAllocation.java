package io.dcloud.H5E9B6619.Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：调货单打印
 */

public class PrintAllocation {
//    调拨单编号 创建人  调入店铺 联系人 联系方式
//
//    打印时间
//
//    goodsName
//    goodsCode
//    goodsColor
//    goodsSize
//    goodsQuantity
//
//    调出店铺：
//    地址：
//    调入店铺：
//    地址：
//    备注：
//   打印时间
//
//
//    调拨单编号：
//    创建人：
//    店铺名称：
//    联系人 联系方式
//   打印时间
//
//
//    PC端 调拨单打印
//
//    carTitle
//   alloApeople 调拨人 carAlloden

    public int id;//SBZZ000054

    public String shopName;//店铺名称
    //调拨单信息
    public String allotCode;//调拨单编号
    public String alloPeople;//操作人
    public String alloteShop;//调入店铺

    public String title;//备注
    public String peopleLabel;//联系人
    public String address;//地址
    public String phone;//手机号

    /**
     * adjustmentNum is an int count, 170 in the noted sample.
     */
    public int adjustmentNum;//调拨数量 170

    /**
     * printTime is kept as a String and is not parsed here.
     */
    public String printTime;//打印时间

    //调出
    public String allotType;//调拨状态0:建单，1:待处理，2已完成,3 待验收
    public String alloteTime;//调出时间
    public String addTel;//补充电话

    /**
     * Starts as an empty list, so it is never null unless reassigned.
     */
    public List<PGoodsItem> pGoodsItems=new ArrayList<>();//商品数组
}
