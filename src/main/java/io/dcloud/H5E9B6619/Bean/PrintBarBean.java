/*
 * Label data for one barcode: shop, product names, code, color, size, barcode text and a retail
 * price, matching the sample response rows. The barcode is a string, so long digit runs like the
 * 14-digit sample keep every digit and any leading zeros.
 */
package io.dcloud.H5E9B6619.Bean;

public class PrintBarBean {
//    successflag = 1
//    data =     (
//    {
//        shopName = 测试店铺;
//        goodscode = SP000001;
//        lprice = 1300;
//        barcode = 10000000000061;
//        size = 1;
//        color = 绿色;
//        goodname = 厂部测试11;
//    }
//    );
//    errno = 1;

    public String shopName;//"测试店铺",
    /**
     * Both goodname and goodsname exist and the sample repeats the same name in each, but nothing
     * here keeps them in step, so readers should check which one was filled.
     */
    public String goodname;//"厂部测试11",
    public String goodsname;//"厂部测试11",
    public String goodscode;//"SP000001",
    public String color;//"绿色",
    public String size;//"1",
    public String barcode;//"10000000000054",
    public double lprice;// 1300

    @Override
    public String toString() {
        return "PrintBarBean{" +
                "shopName='" + shopName + '\'' +
                ", goodname='" + goodname + '\'' +
                ", goodsname='" + goodsname + '\'' +
                ", goodscode='" + goodscode + '\'' +
                ", color='" + color + '\'' +
                ", size='" + size + '\'' +
                ", barcode='" + barcode + '\'' +
                ", lprice=" + lprice +
                '}';
    }
}
