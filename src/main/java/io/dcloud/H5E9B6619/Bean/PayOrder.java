package io.dcloud.H5E9B6619.Bean;

public class PayOrder {
    /**
     * id : 完成情况支付费用(3:入驻费.4.缴纳保证金,5.购买商城订单, 6.购买护胸)
     * orderCode : 应用费用入驻订单或商城订单
     * productName : 应用名称
     * productPrice : 应用名称费用
     * creatorId : 应用费用支付（支付宝或者微信）1.支付宝 2 微信 3 账期
     * creatorName :
     * createTime :
     * orderType : 1.店铺入驻、2.商场、 3[缴纳] , 4[缴纳] 押金费
     * isCorporation :
     * principal :
     * storeId :
     * prodectId : 缴纳费用 计算 1申请费用2促销费用3保证金护胸
     * lengthTime : 期限
     * preferentialMoney :
     * payType :
     * payTime :
     * mailAddress :
     * ispay : 1：为账期付款，不是账期付款为0
     * remoteaddr :
     * presentMoney: 抵扣金额
     * productPriceId
     * payMoney : 0(可以为野  如果为账期的话是0,缴纳保证金购买护胸用到)
     * payWayCode : 444
     * cid : 公司编号
     * productids : 0
     * sids :
     * sid : 1,
     * remark:  1
     */
    public String remark;
    /**
     * Per the notes above, payMoney is 0 for an account-period payment.
     */
    public double payMoney;
    public String payWayCode;
    /**
     * Per the notes above, id holds a code from 3 to 6.
     */
    public int id;
    public String orderCode;
    public String productName;
    public double productPrice;
    public int productPriceId;
    public int creatorId;
    public String creatorName;
    public String createTime;
    public String orderType;
    public String isCorporation;
    public String principal;
    public String storeId;
    public String remoteaddr;
    public int prodectId;
    public String lengthTime;
    public String preferentialMoney;
    public String payType;
    public String payTime;
    public String mailAddress;
    /**
     * ispay is a String, "1" for account-period payment and otherwise "0", so compare it as text.
     */
    public String ispay;
    public int cid;
    public int sid;
    /**
     * presentMoney is an int while the other amounts are doubles, so a fractional deduction cannot
     * be held.
     */
    public int presentMoney;
    public String productids;
    public String sids;
    public String presentTime;
}
