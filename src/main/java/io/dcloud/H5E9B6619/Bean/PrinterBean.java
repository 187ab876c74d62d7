/*
 * Collects everything a printed bill needs: header and party details, money totals, two QR code
 * slots with remarks, GoodsItem lines, print codes, bank and collection-mode lists, and free-text
 * remarks. goodsItems and printCode start as empty lists, while dynamicFiled, bankmarket and
 * collectModeList start null, so code that iterates them must check first. The class only stores
 * values and computes no totals from goodsItems. toString prints every field except printCode.
 */
package io.dcloud.H5E9B6619.Bean;

import java.util.ArrayList;
import java.util.List;

public class PrinterBean {
    public int id;//
    public String suppliername;//供应商
    public String adminName;//供应商
    public String makeAdmin;//制单人
    public String purchasecode;//采购单编号
    public String time;//制单时间
    //[{color:"白色",goodscode:"SP000009",goodsname:"厂部测试10", littleNum:1, quantity:"2", cprice:"2",size:"长袖"}]

    public double totalmoney;//总价
    public double paymoney;
    public double nomoney;
    //==================销售单
    public String name;
    public String phone;
    public String customerPhone;
    public String address;
    public String way;
    public String sellLabel;
    public String title;
    public String bottomDetail;
    public int adjustmentNum;
    /**
     * lastNomoney and totalNomoney have no derived relation either; both print exactly as given.
     */
    public double lastNomoney;
    public double totalNomoney;
    //二维码
    public String qrcode;
    public String qrcoderemark;
    public String qrcoderemarkTwo;
    public String wetTwoCode;
    public String qrcodeTwo;
    //商品
    public List<GoodsItem> goodsItems = new ArrayList<>();//商品数组
    //标签封页
    public List<String> printCode = new ArrayList<>();
    public String printRemark;

    /**
     * Null by default, unlike goodsItems, so loops over it need a null check.
     */
    public List<String> dynamicFiled = null;

    /**
     * Returns the stored list itself, so changes made through it change this bean. Like
     * goodsItems it starts as an empty list: a bill built by setAndroidPrint sets no print codes.
     */
    public List<String> getPrintCode() {
        return printCode;
    }

    /**
     * Replaces the list reference outright, so passing null makes later getPrintCode calls return
     * null instead of the initial empty list.
     */
    public void setPrintCode(List<String> printCode) {
        this.printCode = printCode;
    }


    public String billRemark;
    //银行卡
    public List<BankMarketBean> bankmarket;
    //收款方式
    public List<CollectBean> collectModeList;
    //补交
    public String exchange;

    public String getBillRemark() {
        return billRemark;
    }

    public void setBillRemark(String billRemark) {
        this.billRemark = billRemark;
    }

    public List<BankMarketBean> getBankmarket() {
        return bankmarket;
    }

    public void setBankmarket(List<BankMarketBean> bankmarket) {
        this.bankmarket = bankmarket;
    }

    @Override
    public String toString() {
        return "PrinterBean{" +
                "id=" + id +
                ", suppliername='" + suppliername + '\'' +
                ", adminName='" + adminName + '\'' +
                ", makeAdmin='" + makeAdmin + '\'' +
                ", purchasecode='" + purchasecode + '\'' +
                ", time='" + time + '\'' +
                ", goodsItems=" + goodsItems +
                ", totalmoney=" + totalmoney +
                ", paymoney=" + paymoney +
                ", nomoney=" + nomoney +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", customerPhone='" + customerPhone + '\'' +
                ", address='" + address + '\'' +
                ", way='" + way + '\'' +
                ", sellLabel='" + sellLabel + '\'' +
                ", title='" + title + '\'' +
                ", bottomDetail='" + bottomDetail + '\'' +
                ", adjustmentNum=" + adjustmentNum +
                ", lastNomoney=" + lastNomoney +
                ", totalNomoney=" + totalNomoney +
                ", qrcode='" + qrcode + '\'' +
                ", qrcoderemark='" + qrcoderemark + '\'' +
                ", qrcoderemarkTwo='" + qrcoderemarkTwo + '\'' +
                ", wetTwoCode='" + wetTwoCode + '\'' +
                ", qrcodeTwo='" + qrcodeTwo + '\'' +
                ", printRemark='" + printRemark + '\'' +
                ", billRemark='" + billRemark + '\'' +
                ", bankmarket=" + bankmarket +
                ", collectModeList=" + collectModeList +
                ", exchange='" + exchange + '\'' +
                ", dynamicFiled=" + dynamicFiled +
                '}';
    }
}
