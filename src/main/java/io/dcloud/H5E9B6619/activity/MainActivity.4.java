package io.dcloud.H5E9B6619.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import com.google.gson.Gson;

import io.dcloud.H5E9B6619.Bean.BankMarketBean;
import io.dcloud.H5E9B6619.Bean.CaiGouTem;
import io.dcloud.H5E9B6619.Bean.CollectBean;
import io.dcloud.H5E9B6619.Bean.GoodsItem;
import io.dcloud.H5E9B6619.Bean.PGoodsItem;
import io.dcloud.H5E9B6619.Bean.PrintAllocation;
import io.dcloud.H5E9B6619.Bean.PrintBarBean;
import io.dcloud.H5E9B6619.Bean.PrintRecord;
import io.dcloud.H5E9B6619.Bean.PrinterBean;
import io.dcloud.H5E9B6619.Bean.SellTem;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.utils.Utils;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivityUnMvpActivity {

    private List<GoodsItem> goodsItems = new ArrayList<>();
    public PrinterBean printerBean = null;
    public List<PGoodsItem> pGoodsItems = new ArrayList<>();
    public PrintAllocation printAllocation = null;
    public PrintRecord printRecord = null;
    public List<PrintBarBean> barBeanList = new ArrayList<>();

    //我公司的银行账户
    public List<BankMarketBean> bankMarketBeanList = new ArrayList<>();
    //收款方式
    public List<CollectBean> collectBeanList = new ArrayList<>();

    /**
     * Compared with 4 when building goods labels; any other value keeps the plain names.
     */
    public int printCode = 1;
    /**
     * Set per print type: 0 order, 1 transfer, 2 receipt, 4 barcode labels.
     */
    public int switchPrint = 0;
    private Bitmap bitmapQrcode = null;
    private Bitmap bitmapBarCode = null;

    private String easyJson;
    private String shopName;

    /**
     * Recomputed for each goods row, and only when printCode is 4.
     */
    boolean cs4_type = false;
    //采购单新增模板
    private CaiGouTem caiGouTem = null;
    private boolean isCaiGou = false;
    //新增销售单模板
    private SellTem sellTem = null;
    private boolean  isSell=false;


    /**
     * H5传递过来的数据
     */
    public void getH5Data(String orderInfo, String shopAddress, String peopleLabel,
                          String title, String bottomDetail, int print_type) {
        easyJson = orderInfo;
        //采购模板
        String templateCaiGou = Utils.SystemIsOpen(mContext, "采购打印模板");
        // A blank setting means no purchase template; the null template later falls back to the
        // name(code) label.
        if (TextUtils.isEmpty(templateCaiGou)) {
            isCaiGou = false;
            caiGouTem = null;
        } else {
            isCaiGou = true;
            caiGouTem = gson.fromJson(templateCaiGou, CaiGouTem.class);
        }
        //销售模板
        String templateSell = Utils.SystemIsOpen(mContext, "销售打印模板");
        // Same rule for the sales template.
        if (TextUtils.isEmpty(templateSell)) {
            isSell = false;
            sellTem = null;
        } else {
            isSell = true;
            sellTem = gson.fromJson(templateSell, SellTem.class);
        }
        // Fresh beans on every call, so fields absent from this order never carry over from an
        // earlier one.
        printerBean = new PrinterBean();
        printAllocation = new PrintAllocation();

        try {
            // The raw, undecoded shopAddress is parsed here, before the backslash stripping below.
            // If it is not valid JSON, the JSONException skips both shopName and the print code
            // copied into printerBean, and the method carries on without them.
            JSONObject jsonObjectShopAddress = new JSONObject(shopAddress);
            shopName = jsonObjectShopAddress.getString("name");

            // easyJson is the undecoded orderInfo, so Gson reads the print code from the text as
            // it arrived. The lines at 261 and 502 test this activity's own printCode field, not
            // the value stored on printerBean.
            PrinterBean printerBeanPeopleInfo = new Gson().fromJson(easyJson, PrinterBean.class);
            printerBean.setPrintCode(printerBeanPeopleInfo.getPrintCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        printRecord = new PrintRecord();
        // These resets run before the empty-input check, so an empty call still clears the
        // previous print data.
        goodsItems.clear();
        pGoodsItems.clear();
        barBeanList.clear();
        bitmapQrcode = null;
        bitmapBarCode = null;
        printAllocation.pGoodsItems.clear();
        printerBean.goodsItems.clear();
        Utils.mLogError("==-->orderInfo " + orderInfo);
        Utils.mLogError("==-->shopAddress " + shopAddress);
        Utils.mLogError("==-->peopleLabel " + peopleLabel);
        // The single-argument decode uses the platform default charset and turns '+' into a space.
        String decode = URLDecoder.decode(orderInfo);
        String shopAddress_decode = URLDecoder.decode(shopAddress);
        URLDecoder.decode(peopleLabel);

        if (!TextUtils.isEmpty(shopAddress_decode)) {
            // The regex "\\\\" matches one literal backslash. Removing every backslash turns an
            // escaped text such as {\"name\":\"A\"} into {"name":"A"} so the parse at 206
            // succeeds. A backslash that belongs inside a value is dropped as well.
            shopAddress_decode = shopAddress_decode.replaceAll("\\\\", "");
        }
        Utils.mLogError("==-->shopAddress " + shopAddress_decode);
        Utils.mLogError("==-->decode " + decode);
        // An empty order still leaves every list and bitmap reset above. switchPrint is not
        // touched, so it keeps whatever the previous call set.
        if (TextUtils.isEmpty(decode)) {
            return;
        }
        switch (print_type) {
            case 0:
                //采购单
                try {
                    JSONObject jsonObjectPlan = new JSONObject(decode);
                    switchPrint = 0;
                    // Each field is copied only when present and non-null; otherwise the
                    // PrinterBean default stays.
                    if (jsonObjectPlan.has("id") && !jsonObjectPlan.isNull("id")) {
                        int id = jsonObjectPlan.getInt("id");
                        printerBean.id = id;
                    }
                    if (jsonObjectPlan.has("suppliername") && !jsonObjectPlan.isNull("suppliername")) {
                        String suppliername = jsonObjectPlan.getString("suppliername");
                        printerBean.suppliername = suppliername;
                    }
                    if (jsonObjectPlan.has("adminName") && !jsonObjectPlan.isNull("adminName")) {
                        String adminName = jsonObjectPlan.getString("adminName");
                        printerBean.adminName = adminName;
                    }
                    if (jsonObjectPlan.has("makeAdmin") && !jsonObjectPlan.isNull("makeAdmin")) {
                        String makeAdmin = jsonObjectPlan.getString("makeAdmin");
                        printerBean.makeAdmin = makeAdmin;
                    }
                    if (jsonObjectPlan.has("purchasecode") && !jsonObjectPlan.isNull("purchasecode")) {
                        String purchasecode = jsonObjectPlan.getString("purchasecode");
                        printerBean.purchasecode = purchasecode;
                    }
                    if (jsonObjectPlan.has("time") && !jsonObjectPlan.isNull("time")) {
                        String time = jsonObjectPlan.getString("time");
                        printerBean.time = time;
                    }
                    if (jsonObjectPlan.has("qrcode") && !jsonObjectPlan.isNull("qrcode")) {
                        String qrCode = jsonObjectPlan.getString("qrcode");
                        printerBean.qrcode = qrCode;
                    }
                    if (jsonObjectPlan.has("qrcodeTwo") && !jsonObjectPlan.isNull("qrcodeTwo")) {
                        String qrcodeTwo = jsonObjectPlan.getString("qrcodeTwo");
                        printerBean.qrcodeTwo = qrcodeTwo;
                    }
                    if (jsonObjectPlan.has("qrcoderemark") && !jsonObjectPlan.isNull("qrcoderemark")) {
                        String qrcoderemark = jsonObjectPlan.getString("qrcoderemark");
                        printerBean.qrcoderemark = qrcoderemark;
                    }
                    if (jsonObjectPlan.has("qrcoderemarkTwo") && !jsonObjectPlan.isNull("qrcoderemarkTwo")) {
                        String qrcoderemark = jsonObjectPlan.getString("qrcoderemarkTwo");
                        printerBean.qrcoderemarkTwo = qrcoderemark;
                    }
                    if (jsonObjectPlan.has("wetTwoCode") && !jsonObjectPlan.isNull("wetTwoCode")) {
                        String wetTwoCode = jsonObjectPlan.getString("wetTwoCode");
                        printerBean.wetTwoCode = wetTwoCode;
                    }
                    if (jsonObjectPlan.has("printRemark") && !jsonObjectPlan.isNull("printRemark")) {
                        String printRemark = jsonObjectPlan.getString("printRemark");
                        printerBean.printRemark = printRemark;
                    }
                    if (jsonObjectPlan.has("billRemark") && !jsonObjectPlan.isNull("billRemark")) {
                        String billRemark = jsonObjectPlan.getString("billRemark");
                        printerBean.billRemark = billRemark;
                    }
                    if (jsonObjectPlan.has("exchange") && !jsonObjectPlan.isNull("exchange")) {
                        String exchange = jsonObjectPlan.getString("exchange");
                        printerBean.exchange = exchange;
                    }
                    if (jsonObjectPlan.has("qrcodeTwo") && !jsonObjectPlan.isNull("qrcodeTwo")) {
                        String qrcodeTwo = jsonObjectPlan.getString("qrcodeTwo");
                        printerBean.qrcodeTwo = qrcodeTwo;
                    }
                    if (jsonObjectPlan.has("qrcoderemarkTwo") && !jsonObjectPlan.isNull("qrcoderemarkTwo")) {
                        String qrcoderemark = jsonObjectPlan.getString("qrcoderemarkTwo");
                        printerBean.qrcoderemarkTwo = qrcoderemark;
                    }
                    if (jsonObjectPlan.has("printNames") && !jsonObjectPlan.isNull("printNames")) {
                        JSONArray jsonArrayPrintNames = jsonObjectPlan.getJSONArray("printNames");
                        if (jsonArrayPrintNames.length() > 0) {
                            // dynamicFiled is replaced only when the array has entries. An empty
                            // or missing "printNames" leaves the PrinterBean default.
                            printerBean.dynamicFiled = new ArrayList<>();
                            for (int j = 0; j < jsonArrayPrintNames.length(); j++) {
                                printerBean.dynamicFiled.add(jsonArrayPrintNames.getString(j));
                            }
                        }
                    }
                    if (jsonObjectPlan.has("customer") && !jsonObjectPlan.isNull("customer")) {
                        JSONObject jsonObjectCustomer = jsonObjectPlan.getJSONObject("customer");
                        if (jsonObjectCustomer.has("phone") && !jsonObjectCustomer.isNull("phone")) {
                            String phone = jsonObjectCustomer.getString("phone");
                            printerBean.customerPhone = phone;
                        }
                    }
                    //店铺信息
                    JSONObject jsonObjectPublish = new JSONObject(shopAddress_decode);

                    if (jsonObjectPlan.has("pgoods") && !jsonObjectPlan.isNull("pgoods")) {
                        JSONArray jsonArrayPgoods = jsonObjectPlan.getJSONArray("pgoods");
                        if (jsonArrayPgoods.length() > 0) {
                            printerBean.goodsItems.clear();
                            int adjustNumN = 0;
                            for (int i = 0; i < jsonArrayPgoods.length(); i++) {
                                if (jsonArrayPgoods.length() > 0) {
                                    String goodsname = "";
                                    // When "goodscode" is missing or null, the code defaults to
                                    // "0". A name-plus-code label then reads, for example,
                                    // "Shirt(0)".
                                    String goodscode = "0";
                                    JSONObject jsonObjectGoods = jsonArrayPgoods.getJSONObject(i);
                                    if (jsonObjectGoods.has("goodsname") && !jsonObjectGoods.isNull("goodsname")) {
                                        goodsname = jsonObjectGoods.getString("goodsname");
                                    }
                                    if (jsonObjectGoods.has("goodscode") && !jsonObjectGoods.isNull("goodscode")) {
                                        goodscode = jsonObjectGoods.getString("goodscode");
                                    }
                                    if (jsonObjectGoods.has("goodsItem") && !jsonObjectGoods.isNull("goodsItem")) {
                                        JSONArray jsonArrayGoodItem = jsonObjectGoods.getJSONArray("goodsItem");
                                        if (jsonArrayGoodItem.length() > 0) {
                                            for (int j = 0; j < jsonArrayGoodItem.length(); j++) {
                                                GoodsItem goodsItem = new GoodsItem();
                                                JSONObject jsonObject = jsonArrayGoodItem.getJSONObject(j);
                                                if (jsonObject.has("color") && !jsonObject.isNull("color")) {
                                                    String color = jsonObject.getString("color");
                                                    goodsItem.color = color;
                                                }
                                                if (jsonObject.has("size") && !jsonObject.isNull("size")) {
                                                    String size = jsonObject.getString("size");
                                                    goodsItem.size = size;
                                                }
                                                if (jsonObject.has("quantity") && !jsonObject.isNull("quantity")) {
                                                    String quantity = jsonObject.getString("quantity");
                                                    goodsItem.quantity = quantity;
                                                    try {
                                                        adjustNumN = adjustNumN + Integer.parseInt(quantity);
                                                        Utils.mLogError("==-->订单数量 " + adjustNumN);
                                                    } catch (NumberFormatException e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                if (jsonObject.has("cprice") && !jsonObject.isNull("cprice")) {
                                                    String cprice = jsonObject.getString("cprice");
                                                    goodsItem.cprice = cprice;
                                                }
                                                goodsItem.goodsname = goodsname;
                                                goodsItem.goodscode = goodscode;
                                                //小计
                                                double percentage = Integer.parseInt(goodsItem.quantity) * Double.parseDouble(goodsItem.cprice);
                                                // new BigDecimal(double) takes the exact binary
                                                // value of the product. A result that prints as
                                                // x.xx5 can therefore round down under HALF_UP.
                                                BigDecimal bigDecimal = new BigDecimal(percentage);
                                                double littleNum = bigDecimal.setScale(2, RoundingMode.HALF_UP).doubleValue();
                                                goodsItem.littleNum = littleNum;

                                                // The label name depends on a template only when
                                                // printCode is 4. In every other mode it stays the
                                                // plain goodsname set just above.
                                                if (printCode == 4) {
                                                    // The shop name is written once per item here, and
                                                    // again at 390 for every print code. The later write
                                                    // is the one that holds.
                                                    if (jsonObjectPublish.has("name") && !jsonObjectPublish.isNull("name")) {
                                                        String name = jsonObjectPublish.getString("name");
                                                        printerBean.name = name;
                                                    }
                                                    /**
                                                     * 判断是采购打印，还是销售打印
                                                     */
                                                    if (title.contains("采购")) {
                                                        cs4_type = true;
                                                    } else {
                                                        cs4_type = false;
                                                    }
                                                    if (cs4_type) {
                                                        // Template flags 14 and 15 choose the label: both
                                                        // set gives name(code), 14 alone gives the name, 15
                                                        // alone gives the code, and neither gives the
                                                        // placeholder text. When no template was saved, the
                                                        // label falls back to name(code).
                                                        if (!Utils.isObjectEmpty(caiGouTem)) {
                                                            if (Utils.getIsCaiGouPrint(caiGouTem, 14) &&
                                                                    Utils.getIsCaiGouPrint(caiGouTem, 15)) {
                                                                goodsItem.goodsname = goodsname + "(" + goodscode + ")";

                                                            } else if (Utils.getIsCaiGouPrint(caiGouTem, 14) &&
                                                                    !Utils.getIsCaiGouPrint(caiGouTem, 15)) {
                                                                goodsItem.goodsname = goodsname;

                                                            } else if (!Utils.getIsCaiGouPrint(caiGouTem, 14) &&
                                                                    Utils.getIsCaiGouPrint(caiGouTem, 15)) {
                                                                goodsItem.goodsname = goodscode;

                                                            } else if (!Utils.getIsCaiGouPrint(caiGouTem, 14) &&
                                                                    !Utils.getIsCaiGouPrint(caiGouTem, 15)) {
                                                                goodsItem.goodsname = "商品货号未设置";

                                                            }
                                                        } else {
                                                            //名称+ 货号
                                                            goodsItem.goodsname = goodsname + "(" + goodscode + ")";

                                                        }
                                                    }else {
                                                        // This mirrors the purchase branch, using the sales
                                                        // template and the same flags 14 and 15.
                                                        if (!Utils.isObjectEmpty(sellTem)) {
                                                            if (Utils.getIsSellPrint(sellTem, 14) &&
                                                                    Utils.getIsSellPrint(sellTem, 15)) {
                                                                goodsItem.goodsname = goodsname + "(" + goodscode + ")";

                                                            } else if (Utils.getIsSellPrint(sellTem, 14) &&
                                                                    !Utils.getIsSellPrint(sellTem, 15)) {
                                                                goodsItem.goodsname = goodsname;

                                                            } else if (!Utils.getIsSellPrint(sellTem, 14) &&
                                                                    Utils.getIsSellPrint(sellTem, 15)) {
                                                                goodsItem.goodsname = goodscode;

                                                            } else if (!Utils.getIsSellPrint(sellTem, 14) &&
                                                                    !Utils.getIsSellPrint(sellTem, 15)) {
                                                                goodsItem.goodsname = "商品货号未设置";

                                                            }
                                                        } else {
                                                            //名称+ 货号
                                                            goodsItem.goodsname = goodsname + "(" + goodscode + ")";

                                                        }
                                                    }
                                                }
                                                Utils.mLogError("==-->goodsItem.goodsname " + goodsItem.goodsname);
                                                printerBean.goodsItems.add(goodsItem);
                                                // This is written on every item, so after the loop
                                                // it holds the sum of all parsed quantities. A
                                                // quantity that is not an integer adds nothing to
                                                // the sum. With no items, the field keeps its
                                                // PrinterBean default.
                                                printerBean.adjustmentNum = adjustNumN;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    //我公司的银行账户
                    if (jsonObjectPlan.has("bankmarket") && !jsonObjectPlan.isNull("bankmarket")) {
                        JSONArray jsonArrayBankMarket = jsonObjectPlan.getJSONArray("bankmarket");
                        // Unlike the lists reset near the top, the bank account list is cleared
                        // only when "bankmarket" is present. Without that key, the previous call's
                        // accounts remain. Every entry must have "bankname"; if one lacks it,
                        // getString throws and the rest of this case is skipped.
                        bankMarketBeanList.clear();
                        if (jsonArrayBankMarket.length() > 0) {
                            for (int i = 0; i < jsonArrayBankMarket.length(); i++) {
                                BankMarketBean bankMarketBean = new BankMarketBean();
                                JSONObject jsonObjectBankMarket = jsonArrayBankMarket.getJSONObject(i);
                                String bankname = jsonObjectBankMarket.getString("bankname");
                                bankMarketBean.bankname = bankname;
                                bankMarketBeanList.add(bankMarketBean);
                            }
                        }
                    }
                    //收款方式
                    if (jsonObjectPlan.has("collectModeList") && !jsonObjectPlan.isNull("collectModeList")) {
                        JSONArray jsonArrayCollectModeList = jsonObjectPlan.getJSONArray("collectModeList");
                        // Same rule as the bank accounts. The list is cleared only when
                        // "collectModeList" is present, and each entry must have "collectMode".
                        collectBeanList.clear();
                        if (jsonArrayCollectModeList.length() > 0) {
                            for (int i = 0; i < jsonArrayCollectModeList.length(); i++) {
                                CollectBean collectBean = new CollectBean();
                                JSONObject jsonObjectCollectMode = jsonArrayCollectModeList.getJSONObject(i);
                                String collectMode = jsonObjectCollectMode.getString("collectMode");
                                collectBean.collectMode = collectMode;
                                collectBeanList.add(collectBean);
                            }
                        }
                    }

                    goodsItems.size();
                    if (jsonObjectPlan.has("totalmoney") && !jsonObjectPlan.isNull("totalmoney")) {
                        double totalmoney = jsonObjectPlan.getDouble("totalmoney");
                        printerBean.totalmoney = totalmoney;
                    }
                    if (jsonObjectPlan.has("paymoney") && !jsonObjectPlan.isNull("paymoney")) {
                        double paymoney = jsonObjectPlan.getDouble("paymoney");
                        printerBean.paymoney = paymoney;
                    }
                    if (jsonObjectPlan.has("nomoney") && !jsonObjectPlan.isNull("nomoney")) {
                        double nomoney = jsonObjectPlan.getDouble("nomoney");
                        printerBean.nomoney = nomoney;
                    }
                    if (jsonObjectPlan.has("lastNomoney") && !jsonObjectPlan.isNull("lastNomoney")) {
                        double lastNomoney = jsonObjectPlan.getDouble("lastNomoney");
                        printerBean.lastNomoney = lastNomoney;
                    }
                    if (jsonObjectPlan.has("totalNomoney") && !jsonObjectPlan.isNull("totalNomoney")) {
                        double totalNomoney = jsonObjectPlan.getDouble("totalNomoney");
                        printerBean.totalNomoney = totalNomoney;
                    }
                    // When "way" is missing or null, the delivery method defaults to "自提".
                    if (jsonObjectPlan.has("way") && !jsonObjectPlan.isNull("way")) {
                        String way = jsonObjectPlan.getString("way");
                        printerBean.way = way;
                    } else {
                        printerBean.way = "自提";
                    }
                    if (jsonObjectPublish.has("name") && !jsonObjectPublish.isNull("name")) {
                        String name = jsonObjectPublish.getString("name");
                        printerBean.name = name;
                    }
                    if (jsonObjectPublish.has("phone") && !jsonObjectPublish.isNull("phone")) {
                        String phone = jsonObjectPublish.getString("phone");
                        printerBean.phone = phone;
                    }
                    if (jsonObjectPublish.has("address") && !jsonObjectPublish.isNull("address")) {
                        String address = jsonObjectPublish.getString("address");
                        printerBean.address = address;
                    }
                    // These labels are stored exactly as passed in, without URL decoding.
                    printerBean.sellLabel = peopleLabel;
                    printerBean.title = title;
                    printerBean.bottomDetail = bottomDetail;
                    Utils.mLogError("==-->getH5Data ");
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utils.mLogError("==-->getH5Data " + e.getMessage());
                }
                break;
            case 1:
                //调拨单
                try {
                    JSONObject jsonObject = new JSONObject(decode);
                    switchPrint = 1;
                    Utils.mLogError("==-->111111111111");
                    // Goods, labels, title and addTel sit at the top level of the JSON, but all of
                    // them are read only when "orderInfo" is present.
                    if (jsonObject.has("orderInfo") && !jsonObject.isNull("orderInfo")) {
                        JSONObject jsonObjectOrder = jsonObject.getJSONObject("orderInfo");
                        // Same present-and-non-null rule as the order fields.
                        if (jsonObjectOrder.has("id") && !jsonObjectOrder.isNull("id")) {
                            int id = jsonObjectOrder.getInt("id");
                            printAllocation.id = id;
                        }
                        if (jsonObjectOrder.has("allotType") && !jsonObjectOrder.isNull("allotType")) {
                            String allotType = jsonObjectOrder.getString("allotType");
                            printAllocation.allotType = allotType;
                        }
                        if (jsonObjectOrder.has("allotCode") && !jsonObjectOrder.isNull("allotCode")) {
                            String allotCode = jsonObjectOrder.getString("allotCode");
                            printAllocation.allotCode = allotCode;
                        }
                        if (jsonObjectOrder.has("alloPeople") && !jsonObjectOrder.isNull("alloPeople")) {
                            String alloPeople = jsonObjectOrder.getString("alloPeople");
                            printAllocation.alloPeople = alloPeople;
                        }
                        if (jsonObjectOrder.has("alloteTime") && !jsonObjectOrder.isNull("alloteTime")) {
                            String alloteTime = jsonObjectOrder.getString("alloteTime");
                            printAllocation.alloteTime = alloteTime;
                        }
                        if (jsonObjectOrder.has("alloteShop") && !jsonObjectOrder.isNull("alloteShop")) {
                            String alloteShop = jsonObjectOrder.getString("alloteShop");
                            printAllocation.alloteShop = alloteShop;
                        }
                        if (jsonObjectOrder.has("printTime") && !jsonObjectOrder.isNull("printTime")) {
                            String printTime = jsonObjectOrder.getString("printTime");
                            printAllocation.printTime = printTime;
                        }
                        if (jsonObjectOrder.has("shopName") && !jsonObjectOrder.isNull("shopName")) {
                            String shopName = jsonObjectOrder.getString("shopName");
                            printAllocation.shopName = shopName;
                        }
                        if (jsonObjectOrder.has("phone") && !jsonObjectOrder.isNull("phone")) {
                            String phone_al = jsonObjectOrder.getString("phone");
                            printAllocation.phone = phone_al;
                        }
                        if (jsonObjectOrder.has("address") && !jsonObjectOrder.isNull("address")) {
                            String address = jsonObjectOrder.getString("address");
                            printAllocation.address = address;
                        }

                        //调拨单打印商品列表
                        int adjustNum = 0;
                        if (jsonObject.has("pgoods") && !jsonObject.isNull("pgoods")) {
                            JSONArray jsonArrayPgoods = jsonObject.getJSONArray("pgoods");
                            if (jsonArrayPgoods.length() > 0) {
                                for (int i = 0; i < jsonArrayPgoods.length(); i++) {
                                    JSONObject jsonObjectGoods = jsonArrayPgoods.getJSONObject(i);
                                    String goodsName = "";
                                    String goodsCode = "0";
                                    if (jsonObjectGoods.has("goodsName") && !jsonObjectGoods.isNull("goodsName")) {
                                        goodsName = jsonObjectGoods.getString("goodsName");
                                    }
                                    if (jsonObjectGoods.has("goodsCode") && !jsonObjectGoods.isNull("goodsCode")) {
                                        goodsCode = jsonObjectGoods.getString("goodsCode");
                                    }
                                    if (jsonObjectGoods.has("goodsItem") && !jsonObjectGoods.isNull("goodsItem")) {
                                        JSONArray jsonArrayGoodItem = jsonObjectGoods.getJSONArray("goodsItem");
                                        if (jsonArrayGoodItem.length() > 0) {
                                            for (int j = 0; j < jsonArrayGoodItem.length(); j++) {
                                                PGoodsItem pGoodsItem = new PGoodsItem();
                                                JSONObject jsonObject1 = jsonArrayGoodItem.getJSONObject(j);
                                                if (jsonObject1.has("goodsColor") && !jsonObject1.isNull("goodsColor")) {
                                                    String goodsColor = jsonObject1.getString("goodsColor");
                                                    pGoodsItem.goodsColor = goodsColor;
                                                }
                                                if (jsonObject1.has("goodsSize") && !jsonObject1.isNull("goodsSize")) {
                                                    String goodsSize = jsonObject1.getString("goodsSize");
                                                    pGoodsItem.goodsSize = goodsSize;
                                                }
                                                if (jsonObject1.has("goodsQuantity") && !jsonObject1.isNull("goodsQuantity")) {
                                                    String goodsQuantity = jsonObject1.getString("goodsQuantity");
                                                    pGoodsItem.goodsQuantity = goodsQuantity;
                                                    try {
                                                        adjustNum = adjustNum + Integer.parseInt(goodsQuantity);
                                                    } catch (NumberFormatException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                //名称
                                                pGoodsItem.goodsName = goodsName + goodsCode;
                                                //货号
                                                pGoodsItem.goodsCode = goodsCode;
                                                if (printCode == 4) {
                                                    pGoodsItem.goodsName = goodsName + "(" + goodsCode + ")";
                                                }

                                                // The same PGoodsItem instance is added to both
                                                // lists, so editing one entry changes what both
                                                // lists hold.
                                                pGoodsItems.add(pGoodsItem);
                                                printAllocation.pGoodsItems.add(pGoodsItem);
                                            }
                                        }

                                    }
                                }
                            }
                        }
                        // The total is stored only when at least one goods row was parsed.
                        // Otherwise adjustmentNum keeps its PrintAllocation default.
                        if (pGoodsItems.size() != 0) {
                            printAllocation.adjustmentNum = adjustNum;
                        }

                        if (jsonObject.has("peopleLabel") && !jsonObject.isNull("peopleLabel")) {
                            String peopleLabel_all = jsonObject.getString("peopleLabel");
                            printAllocation.peopleLabel = peopleLabel_all;
                        }
                        if (jsonObject.has("title") && !jsonObject.isNull("title")) {
                            String title_all = jsonObject.getString("title");
                            printAllocation.title = title_all;
                        }
                        if (jsonObject.has("addTel") && !jsonObject.isNull("addTel")) {
                            String addTel = jsonObject.getString("addTel");
                            printAllocation.addTel = addTel;
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utils.mLogError("==-->getH5Data " + e.getMessage());
                }
                break;
            case 2:
                //小票 售值单。
                try {
                    // 先校验是否为合法 JSON
                    new JSONObject(decode);
                    switchPrint = 2;
                    Utils.mLogError("==-->2222222222222222222");
                    // This replaces the PrintRecord created at 96. Gson reports bad input with its
                    // own unchecked exceptions, not JSONException, so the check above only catches
                    // text that org.json rejects.
                    printRecord = gson.fromJson(decode, PrintRecord.class);
                    // These are set after deserialisation, so they override any matching values in
                    // the JSON.
                    printRecord.sellLabel = peopleLabel;
                    printRecord.bottomDetail = bottomDetail;
                    printRecord.title = title;
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utils.mLogError("==-->getH5Data " + e.getMessage());
                }
                break;
            case 5:
                barBeanList.clear();
                try {
                    // Print type 5 maps to switchPrint 4; the two numbering schemes differ.
                    switchPrint = 4;
                    Utils.mLogError("==-->result " + decode);
                    // The barcode payload must be a top-level JSON array; an object fails here.
                    JSONArray resultA = new JSONArray(decode);
                    if (resultA.length() > 0) {
                        for (int i = 0; i < resultA.length(); i++) {
                            PrintBarBean printBarBean = new PrintBarBean();
                            JSONObject object = resultA.getJSONObject(i);
                            if (object.has("shopName") && !object.isNull("shopName")) {
                                printBarBean.shopName = object.getString("shopName");
                            }
                            if (object.has("goodname") && !object.isNull("goodname")) {
                                printBarBean.goodname = object.getString("goodname");
                            }
                            // Both "goodname" and "goodsname" are copied, each only when present,
                            // so either spelling can reach the label.
                            if (object.has("goodsname") && !object.isNull("goodsname")) {
                                printBarBean.goodsname = object.getString("goodsname");
                            }
                            if (object.has("color") && !object.isNull("color")) {
                                printBarBean.color = object.getString("color");
                            }
                            if (object.has("size") && !object.isNull("size")) {
                                printBarBean.size = object.getString("size");
                            }
                            if (object.has("barcode") && !object.isNull("barcode")) {
                                printBarBean.barcode = object.getString("barcode");
                            }
                            if (object.has("barcode") && !object.isNull("barcode")) {
                                printBarBean.barcode = object.getString("barcode");
                            }
                            if (object.has("lprice") && !object.isNull("lprice")) {
                                // getDouble also accepts numeric strings. A non-numeric price
                                // throws, which ends the loop, and the labels added before it stay
                                // in barBeanList.
                                printBarBean.lprice = object.getDouble("lprice");
                            }
                            if (object.has("goodscode") && !object.isNull("goodscode")) {
                                printBarBean.goodscode = object.getString("goodscode");
                            }
                            barBeanList.add(printBarBean);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utils.mLogError("==-->getH5Data " + e.getMessage());
                }
                break;
        }
    }
}
