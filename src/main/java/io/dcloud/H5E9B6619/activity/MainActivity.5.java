package io.dcloud.H5E9B6619.activity;

import android.content.Intent;
import android.text.TextUtils;
import io.dcloud.H5E9B6619.Bean.CaiGouBaoBiaoDetail;
import io.dcloud.H5E9B6619.Bean.DebitGongYingShang;
import io.dcloud.H5E9B6619.Bean.GoodDetail;
import io.dcloud.H5E9B6619.Bean.GoodsItem;
import io.dcloud.H5E9B6619.Bean.PGoodsItem;
import io.dcloud.H5E9B6619.Bean.PrintAllocation;
import io.dcloud.H5E9B6619.Bean.PrintBarBean;
import io.dcloud.H5E9B6619.Bean.PrintRecord;
import io.dcloud.H5E9B6619.Bean.PrinterBean;
import io.dcloud.H5E9B6619.Bean.ProxyPurchaseOrderBean;
import io.dcloud.H5E9B6619.Bean.ProxySellOrderBean;
import io.dcloud.H5E9B6619.Bean.XiaBoBeanDetail;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds the printer connection state and the data of the document being printed.
 */
public class MainActivity extends BaseActivityUnMvpActivity {

    /**
     * Static handle used by setAndroidPrint to reach printer state and print routines.
     */
    public static MainActivity activity;

    public boolean isHasMac = false;//初始化没有默认mac

    public Timer time = null;

    /**
     * 打印机类型代码，负数表示当前打印机未开通打印服务
     */
    public int printCode = 1;

    public static List<String> allConnectDeviceName;//存储所有已连接的蓝牙

    /**
     * 未連接的藍芽
     */
    public String unConnectBles;

    /**
     * Used as the CS4 print target when isHasMac is true.
     */
    public String MAC = "34:81:F4:4A:19:19";//初始默认MAC地址

    /**
     * Empty or null means no print service was bought, and setAndroidPrint then refuses to print.
     */
    public String printproductids;

    private String shopName;

    public boolean isConnectAfterDisconnect = false;//打印机是否断开连接后发起重新连接


    /**
     * Chooses which document bean is printed: 0 printerBean (sales, purchase), 1 printAllocation
     * (allocation), 2 printRecord (settlement).
     */
    public int switchPrint = 0;

    private String title;

    private List<GoodsItem> goodsItems = new ArrayList<>();
    /**
     * Filled for dyTypes 0, 6 and 7 and created on first use.
     */
    public PrinterBean printerBean = null;

    public List<PGoodsItem> pGoodsItems = new ArrayList<>();
    /**
     * Filled for dyType 3 and created on first use.
     */
    public PrintAllocation printAllocation = null;
    public PrintRecord printRecord = null;
    /**
     * One entry per label for dyType 5.
     */
    public List<PrintBarBean> barBeanList = new ArrayList<>();

    /**
     * Printed at the foot of each document type.
     */
    private String bottomDetail = "示例软件 400-000-0000";

    /**
     * Timeout timer for CS4 printing, replaced on every CS4 job.
     */
    public Timer timeDialog = null;
    public TimerTask timerTaskDialog = null;
    /**
     * Builds the print data for one document and sends it to the selected printer. dyType picks
     * the document and the type of obj: 0 CaiGouBaoBiaoDetail, 1 DebitGongYingShang, 3
     * XiaBoBeanDetail, 5 a list of GoodDetail goods items for labels, 6 ProxyPurchaseOrderBean, 7
     * ProxySellOrderBean.
     */
    public void setAndroidPrint(Object obj, int dyType) {
        // Without a chosen printer nothing is built or sent.
        if (TextUtils.isEmpty(Utils.getMacName(mContext))) {
            ToastUtil.showToastShortCenter(mContext, "请到店铺服务-设置-蓝牙列表-选择打印机");
            return;
        }
        // This only warns; printing still goes ahead when no device is connected. The
        // "zensalin002" printer is exempt from the warning.
        if (!isConnectAfterDisconnect){
            if(allConnectDeviceName.size()<1&&!Utils.getMacName(mContext).equals("zensalin002")){
                ToastUtil.showToastShortBottom(mContext, "打印机尚未连接，请尝试重连...");
            }
        }
        Utils.mLogError("==-->打印时候检测打印机连接状态 " + isConnectAfterDisconnect+"  dyType "+dyType);
        //没有购买打印服务
        if (TextUtils.isEmpty(printproductids)){
            ToastUtil.showToastShortBottom(mContext, "请购买打印服务");
            return;
        }
        if (Utils.getMacName(mContext).equals("1324D-7040B0")) {
            try {
                // If unConnectBles is null the exception is caught and printCode is left as it
                // was, so printing goes on.
                if (unConnectBles.contains("1324D-7040B0")){
                    printCode = -1;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if (Utils.getMacName(mContext).equals("DS-1900")) {
            try {
                if (unConnectBles.contains("DS-1900")){
                    printCode = -2;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        } else if (Utils.getMacName(mContext).equals("Dorvinix FP-820K")) {
            try {
                if (unConnectBles.contains("Dorvinix FP-820K")){
                    printCode = -2;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        } else if (Utils.getMacName(mContext).equals("Printer001")) {
            try {
                if (unConnectBles.contains("Printer001")){
                    printCode = -3;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        } else if (Utils.getMacName(mContext).equals("XP-460B")) {
            try {
                if (unConnectBles.contains("XP-460B")){
                    printCode = -4;
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        } else if (Utils.getMacName(mContext).equals("zensalin002")) {
            try {
                if (unConnectBles.contains("zensalin002")){
                    printCode = -5;
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }else if (Utils.getMacName(mContext).equals("Dorvinix FP-820K")) {
            try {
                if (unConnectBles.contains("Dorvinix FP-820K")){
                    printCode = -6;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // This method only ever sets printCode to negative values and never back, so once a
        // printer is marked unserviced every later call stops here.
        if (printCode < 0) {
            switch (printCode){
                case -1:
                case -2:
                case -3:
                case -4:
                case -5:
                case -6:
                    ToastUtil.showToastShortCenter(mContext, "当前打印机尚未开通打印服务,请开通后重试");
                    break;
            }
            return;
        }
        //针式打印机尚未选择纸样式时先去选择
        if ((Utils.getMacName(mContext).equals("DS-1900")
                || Utils.getMacName(mContext).equals("Dorvinix FP-820K")
                || Utils.getMacName(mContext).equals("Dorvinix FP-630K+")
                || Utils.getMacName(mContext).equals("zensalin004"))) {
            // Pin printers need a paper style first; page 0 means none chosen, so the chooser
            // opens and this job is dropped.
            if (sp.getInt("page",0)==0){
                startActivity(new Intent(mContext, ChoosePageActivity.class));
                ToastUtil.showToastShortBottom(mContext, "请选择针式打印机纸样式");
                return;
            }
        }
        //如果打印标签则判断是否选择了标签尺寸
        if (dyType==5){
            // Labels need a chosen size; when it is empty the size chooser opens and this job is
            // dropped.
            if (TextUtils.isEmpty(sp.getString("barWidthAndHeight", ""))){
                Utils.mLogError("==-->尚未选择标签size");
                startActivity(new Intent(mContext, ChooseBarPageActivity.class));
                return;
            }
        }
        // The CS4 printer opens its own non-cancelable dialog further down, so the generic one is
        // skipped for it.
        if (printCode!=4) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mPDialog.showDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        try {
            if (printerBean == null) {
                printerBean = new PrinterBean();
            }
            // Lines from the previous job are cleared before this document is filled in, so they
            // are never printed twice.
            printerBean.goodsItems.clear();
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            if (printAllocation == null) {
                printAllocation = new PrintAllocation();
            }
            printAllocation.pGoodsItems.clear();
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            pGoodsItems.clear();
        }catch (Exception e){
            e.printStackTrace();
        }
        switch (dyType) {
            case 7: {
                ProxySellOrderBean sellOrderBean = ((ProxySellOrderBean)obj);
                //单据类型 0销售单 1调拨单 2结算单
                switchPrint = 0;
                ProxySellOrderBean.DataBean dataBean = sellOrderBean.getData();
                printerBean.suppliername = dataBean.getCustomer().getName();
                printerBean.adminName = dataBean.getAdminName();
                printerBean.makeAdmin = Utils.getAdminName(mContext);
                printerBean.purchasecode = dataBean.getMarkcode();
                printerBean.time = dataBean.getTime();
                //颜色、尺码、数量、价格、货品名称、货品编号 商品列表
                List<ProxySellOrderBean.DataBean.GoodslistBean> pgoods = dataBean.getGoodslist();
                int adjustmentNum = 0;
                for (int i = 0; i < pgoods.size(); i++) {
                    ProxySellOrderBean.DataBean.GoodslistBean pgoodsBean = pgoods.get(i);
                    List<ProxySellOrderBean.DataBean.GoodslistBean.GoodsItemBean> newPurchaseDetail = pgoodsBean.getGoodsItem();
                    for (int j = 0; j < newPurchaseDetail.size(); j++) {
                        ProxySellOrderBean.DataBean.GoodslistBean.GoodsItemBean newPurchaseDetailBean = newPurchaseDetail.get(j);
                        GoodsItem goodsItem = new GoodsItem();
                        goodsItem.color = newPurchaseDetailBean.getColor();
                        goodsItem.size = newPurchaseDetailBean.getSize();
                        goodsItem.quantity = newPurchaseDetailBean.getQuantity()+"";
                        goodsItem.cprice = newPurchaseDetailBean.getCprice()+"";
                        goodsItem.goodsname = pgoodsBean.getGoodsname();
                        goodsItem.goodscode = pgoodsBean.getGoodscode();
                        try {
                            // Line total is quantity times cost price, rounded half-up to 2
                            // places; for example 3 × 3.333 = 9.999 becomes 10.00. If either value
                            // fails to parse, littleNum keeps its default.
                            double sum = (double) (Integer.parseInt(goodsItem.quantity)) * Double.parseDouble(goodsItem.cprice);
                            BigDecimal bigDecimal = new BigDecimal(sum);
                            goodsItem.littleNum = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        }catch (NumberFormatException e){
                            e.printStackTrace();
                        }

                        try {
                            // Running total of pieces on the document. A quantity that fails to
                            // parse adds nothing, so the total can be lower than the listed lines;
                            // for example lines of 2, "x" and 3 give 5.
                            adjustmentNum += Integer.parseInt(goodsItem.quantity);
                            Utils.mLogError("==-->订单数量 " + adjustmentNum);
                        }catch (NumberFormatException e){
                            e.printStackTrace();
                        }

                        // The CS4 printer (printCode 4) shows the goods code in brackets after the
                        // name, for example "Shirt(A01)".
                        if (printCode == 4) {
                            goodsItem.goodsname = goodsItem.goodsname + "(" + goodsItem.goodscode + ")";
                        }
                        printerBean.goodsItems.add(goodsItem);
                        printerBean.adjustmentNum =adjustmentNum;
                    }
                }
                // Each print name is appended to dynamicFiled, which is created on first use.
                List<String> printNames = dataBean.getPrintNames();
                for (int i = 0; i < printNames.size(); i++) {
                    if (printerBean.dynamicFiled==null){
                        printerBean.dynamicFiled = new ArrayList<>();
                    }
                    printerBean.dynamicFiled.add(printNames.get(i));
                }
                printerBean.qrcode = dataBean.getQrcode();
                printerBean.qrcoderemark = dataBean.getQrcoderemark();
                printerBean.wetTwoCode = dataBean.getWetTwoCode();
                printerBean.printRemark = dataBean.getPrintRemark();
                printerBean.totalmoney = dataBean.getMoney();
                printerBean.paymoney = dataBean.getPaymoney();
                printerBean.nomoney = dataBean.getNomoney();
                printerBean.way = "自提";
                printerBean.name = Utils.getShopName(mContext);
                printerBean.customerPhone = dataBean.getCustomer().getPhone();
                printerBean.phone = dataBean.getPhone();
                printerBean.address = dataBean.getCustomer().getAddress();
                printerBean.sellLabel = "sale";
                printerBean.title = ((ProxySellOrderBean) obj).title;
                printerBean.bottomDetail = bottomDetail;
                break;
            }
            case 6: {
                ProxyPurchaseOrderBean purchaseOrderBean = ((ProxyPurchaseOrderBean)obj);
                ProxyPurchaseOrderBean.DataBean dataBean = purchaseOrderBean.getData();
                switchPrint = 0;
                printerBean.suppliername = dataBean.getSuppliername();
                printerBean.adminName = dataBean.getAdminName();
                printerBean.makeAdmin = Utils.getAdminName(mContext);
                printerBean.purchasecode = dataBean.getPurchasecode();
                printerBean.time = dataBean.getTime();
                //颜色、尺码、数量、价格、货品名称、货品编号 商品列表
                List<ProxyPurchaseOrderBean.DataBean.PgoodsBean> pgoods = dataBean.getPgoods();
                int adjustmentNum = 0;
                for (int i = 0; i < pgoods.size(); i++) {
                    ProxyPurchaseOrderBean.DataBean.PgoodsBean pgoodsBean = pgoods.get(i);
                    List<ProxyPurchaseOrderBean.DataBean.PgoodsBean.GoodsItemBean> newPurchaseDetail = pgoodsBean.getGoodsItem();
                    for (int j = 0; j < newPurchaseDetail.size(); j++) {
                        ProxyPurchaseOrderBean.DataBean.PgoodsBean.GoodsItemBean newPurchaseDetailBean = newPurchaseDetail.get(j);
                        GoodsItem goodsItem = new GoodsItem();
                        goodsItem.color = newPurchaseDetailBean.getColor();
                        goodsItem.size = newPurchaseDetailBean.getSize();
                        goodsItem.quantity = newPurchaseDetailBean.getQuantity()+"";
                        goodsItem.cprice = newPurchaseDetailBean.getCprice()+"";
                        goodsItem.goodsname = pgoodsBean.getGoodsname();
                        goodsItem.goodscode = pgoodsBean.getGoodscode();
                        try {
                            double sum = (double) (Integer.parseInt(goodsItem.quantity)) * Double.parseDouble(goodsItem.cprice);
                            BigDecimal bigDecimal = new BigDecimal(sum);
                            goodsItem.littleNum = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        }catch (NumberFormatException e){
                            e.printStackTrace();
                        }

                        try {
                            adjustmentNum += Integer.parseInt(goodsItem.quantity);
                            Utils.mLogError("==-->订单数量 " + adjustmentNum);
                        }catch (NumberFormatException e){
                            e.printStackTrace();
                        }

                        if (printCode == 4) {
                            goodsItem.goodsname = goodsItem.goodsname + "(" + goodsItem.goodscode + ")";
                        }
                        printerBean.goodsItems.add(goodsItem);
                        printerBean.adjustmentNum =adjustmentNum;
                    }
                }
                List<String> printNames = dataBean.getPrintNames();
                for (int i = 0; i < printNames.size(); i++) {
                    if (printerBean.dynamicFiled==null){
                        printerBean.dynamicFiled = new ArrayList<>();
                    }
                    printerBean.dynamicFiled.add(printNames.get(i));
                }
                printerBean.qrcode = dataBean.getQrcode();
                printerBean.qrcoderemark = dataBean.getQrcoderemark();
                printerBean.wetTwoCode = dataBean.getWetTwoCode();
                printerBean.printRemark = dataBean.getPrintRemark();
                printerBean.totalmoney = dataBean.getMoney();
                printerBean.paymoney = dataBean.getPaymoney();
                printerBean.nomoney = dataBean.getNomoney();
                printerBean.way = "自提";
                printerBean.name = Utils.getShopName(mContext);
                printerBean.makeAdmin = Utils.getAdminName(mContext);
                printerBean.phone = "暂无";
                printerBean.address = "暂无";
                printerBean.sellLabel = "buy";
                printerBean.title = purchaseOrderBean.title;
                printerBean.bottomDetail = bottomDetail;
                break;
            }
            case 5:
                // Labels are rebuilt from scratch on each call. switchPrint is left unchanged,
                // since labels are sent by their own path below.
                barBeanList.clear();
                ArrayList<GoodDetail.DataBean.GoodsItemBean> barGoodsItems = (ArrayList<GoodDetail.DataBean.GoodsItemBean>) obj;
                for (int i = 0; i < barGoodsItems.size(); i++) {
                    GoodDetail.DataBean.GoodsItemBean goodsItemBean = barGoodsItems.get(i);
                    PrintBarBean barBean = new PrintBarBean();
                    barBean.shopName = goodsItemBean.shopName;
                    barBean.goodname = goodsItemBean.goodname;
                    barBean.color = goodsItemBean.getColor();
                    barBean.size = goodsItemBean.getSize();
                    barBean.barcode = goodsItemBean.getBarcode();
                    barBean.goodscode = goodsItemBean.getGoodscode();
                    try {
                        // A label price that fails to parse leaves lprice at its default.
                        barBean.lprice = Double.parseDouble(goodsItemBean.getLprice().toString());
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    barBeanList.add(barBean);
                }
                break;
            case 1:
                switchPrint = 2;
                DebitGongYingShang debit = ((DebitGongYingShang) obj);
                // printRecord is never created in this method, so it must already be set before a
                // type 1 document is printed.
                printRecord.setTitle("供货商结算单");
                printRecord.setCustomer(debit.getData().getCustomerName());
                printRecord.setAdmin(debit.getData().getAdminname());
                printRecord.setNumers(debit.getData().getCode());

                printRecord.setTableDate(debit.getData().getTime());
                // Outstanding debt is the amount due minus the amount paid; for example 500 - 300
                // gives 200.
                printRecord.setDebt(debit.getData().getShouldmoney()-debit.getData().getTruemoney());
                printRecord.setCollectMoney(debit.getData().getTruemoney());
                printRecord.setUndebt(debit.getData().getTruemoney());
                printRecord.setShop(sp.getString("zName", "总仓") + "（总仓）");
                printRecord.setPhone(sp.getString("zPhone", "暂无"));
                printRecord.setAddress(sp.getString("zAddress", "暂无"));
                printRecord.setBottomDetail(bottomDetail);
                break;
            case 3: {
                //单据类型 0销售单 1调拨单 2结算单
                switchPrint = 1;
                XiaBoBeanDetail xia = ((XiaBoBeanDetail) obj);
                printAllocation.allotCode = xia.getData().getCode();
                printAllocation.alloPeople = xia.getData().getAdminName();
                printAllocation.alloteTime = xia.getData().getTime();
                printAllocation.shopName = sp.getString("zName", "总仓");
                printAllocation.alloteShop = xia.getData().getComename();
                List<XiaBoBeanDetail.DataBean.GoodsBean> item = xia.getData().getGoods();
                int adjustmentNum = 0;
                for (int i = 0; i < item.size(); i++) {
                    XiaBoBeanDetail.DataBean.GoodsBean goodsBean = item.get(i);
                    String name = goodsBean.getGoodsname();
                    String code = goodsBean.getGoodscode();
                    List<XiaBoBeanDetail.DataBean.GoodsBean.ItmesBean> detailList = goodsBean.getItmes();
                    for (int j = 0; j < detailList.size(); j++) {
                        XiaBoBeanDetail.DataBean.GoodsBean.ItmesBean itmesBean = detailList.get(j);
                        PGoodsItem pGoods = new PGoodsItem();
                        pGoods.goodsColor = itmesBean.getColor();
                        pGoods.goodsSize = itmesBean.getSize();
                        pGoods.goodsQuantity = itmesBean.getQuantity() + "";
                        adjustmentNum += itmesBean.getQuantity();
                        // Without a separator name and code run together, for example "Shirt" and
                        // "A01" give "ShirtA01"; the CS4 printer gets "Shirt(A01)" instead.
                        pGoods.goodsName = name + code;
                        pGoods.goodsCode = code;
                        if (printCode == 4) {
                            pGoods.goodsName = name + "(" + code + ")";
                        }
                        pGoodsItems.add(pGoods);
                        printAllocation.pGoodsItems.add(pGoods);
                    }
                    // These header fields are written inside the goods loop, so an allocation with
                    // no goods leaves title, phone and address from the previous job.
                    printAllocation.adjustmentNum = adjustmentNum;
                    printAllocation.title = xia.title;
                    printAllocation.peopleLabel = "sale";

                    printAllocation.phone = sp.getString("zPhone", "暂无");
                    printAllocation.address = sp.getString("zAddress", "暂无");
                    printAllocation.addTel = bottomDetail;
                }
                break;
            }
            case 0: {//采购列表
                CaiGouBaoBiaoDetail caiGouBaoBiaoDetail = ((CaiGouBaoBiaoDetail)obj);
                switchPrint = 0;
                printerBean.suppliername = caiGouBaoBiaoDetail.getData().getSuppliername();
                printerBean.adminName = caiGouBaoBiaoDetail.getData().getAdminName();
                printerBean.makeAdmin =  Utils.getAdminName(mContext);
                printerBean.purchasecode = caiGouBaoBiaoDetail.getData().getPurchasecode();
                printerBean.time = caiGouBaoBiaoDetail.getData().getTime();
                //颜色、尺码、数量、价格、货品名称、货品编号 商品列表
                List<CaiGouBaoBiaoDetail.DataBean.PgoodsBean> pgoods = caiGouBaoBiaoDetail.getData().getPgoods();
                int adjustmentNum = 0;
                for (int i = 0; i < pgoods.size(); i++) {
                    CaiGouBaoBiaoDetail.DataBean.PgoodsBean pgoodsBean = pgoods.get(i);
                    List<CaiGouBaoBiaoDetail.DataBean.PgoodsBean.NewPurchaseDetailBean> newPurchaseDetail = pgoodsBean.getNewPurchaseDetail();
                    for (int j = 0; j < newPurchaseDetail.size(); j++) {
                        CaiGouBaoBiaoDetail.DataBean.PgoodsBean.NewPurchaseDetailBean newPurchaseDetailBean = newPurchaseDetail.get(j);
                        GoodsItem goodsItem = new GoodsItem();
                        goodsItem.color = newPurchaseDetailBean.getColor();
                        goodsItem.size = newPurchaseDetailBean.getSize();
                        goodsItem.quantity = newPurchaseDetailBean.getQuantity()+"";
                        goodsItem.cprice = newPurchaseDetailBean.getCprice()+"";
                        goodsItem.goodsname = pgoodsBean.getGoodsname();
                        goodsItem.goodscode = pgoodsBean.getGoodscode();

                        // Unlike types 6 and 7, this parse is not caught, so a quantity or price
                        // that is not numeric ends the whole call with NumberFormatException.
                        double sum = (double) (Integer.parseInt(goodsItem.quantity)) * Double.parseDouble(goodsItem.cprice);
                        BigDecimal bigDecimal = new BigDecimal(sum);
                        goodsItem.littleNum = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                        try {
                            adjustmentNum += Integer.parseInt(goodsItem.quantity);
                            Utils.mLogError("==-->订单数量 " +adjustmentNum);
                        }catch (NumberFormatException e){
                            e.printStackTrace();
                        }

                        if (printCode == 4) {
                            goodsItem.goodsname = goodsItem.goodsname + "(" + goodsItem.goodscode + ")";
                        }
                        printerBean.goodsItems.add(goodsItem);
                        printerBean.adjustmentNum =adjustmentNum;
                    }
                }
                printerBean.totalmoney = caiGouBaoBiaoDetail.getData().getMoney();
                printerBean.paymoney = caiGouBaoBiaoDetail.getData().getPaymoney();
                printerBean.nomoney = caiGouBaoBiaoDetail.getData().getNomoney();
                printerBean.way = "自提";
                printerBean.name = caiGouBaoBiaoDetail.getData().getShopName();
                printerBean.phone = caiGouBaoBiaoDetail.getData().getPhone();
                printerBean.address = caiGouBaoBiaoDetail.getData().getAddress();
                printerBean.sellLabel = "buy";
                printerBean.title = ((CaiGouBaoBiaoDetail) obj).title;
                printerBean.bottomDetail = bottomDetail;
                break;
            }
        }
        // The paper group setting must be chosen; the data built above is kept but nothing is
        // sent.
        if (TextUtils.isEmpty(Utils.SystemIsOpen(mContext, "printGroup"))) {
            ToastUtil.showToastShort(mContext, "您还没有选纸");
            return;
        }
        // Dispatch reads printCode, switchPrint and the beans through the static activity field,
        // not this instance, so activity must be the instance that just filled them.
        switch (activity.printCode) {
            case 1://针式打印机
                // Utils.setIsChoosePageSize returning true stops the job before anything is
                // printed.
                if ( Utils.setIsChoosePageSize("针式")) return;
                //单据类型 0销售单 1调拨单 2结算单
                switch (activity.switchPrint) {
                    case 0:
                        activity.DS_PrintSelf(activity.printerBean);
                        break;
                    case 1:
                        activity.DS_AdjustmentPrint();
                        break;
                    case 2:
                        activity.DS_RecordPrint(activity.printRecord);
                        break;
                }
                break;
            case 2:
                // Small printers print the document in one call, but labels one call per label.
                if (dyType!=5) {
                    activity.smallXprinter(activity.printerBean);
                }else {
                    for (int i = 0; i < activity.barBeanList.size(); i++) {
                        activity.smallXprinterBar(activity.barBeanList.get(i));
                    }
                }
                break;
            case 3:
            case 6:
                if ( Utils.setIsChoosePageSize("110mm")) return;
                activity.Xp460BPrint(activity.printerBean);
                break;
            case 4://CS4
                if ( Utils.setIsChoosePageSize("110mm")) return;
                if (activity.printCode ==-5){
                    ToastUtil.showToastShortBottom(mContext, "当前打印机尚未开通打印服务,请开通后重试");
                    return;
                }
                if (!activity.ListBluetoothDevice()) {
                    ToastUtil.showToastShortCenter(mContext, "暂无配对打印机");
                    return;
                }
                //超时--9s
                activity.timeDialog = new Timer();
                activity.timerTaskDialog = new TimerTask() {
                    @Override
                    public void run() {
                        activity.connHandler.sendEmptyMessage(5);
                    }
                };
                activity.timeDialog.schedule(activity.timerTaskDialog, 9 * 1000);

                // The dialog is made non-cancelable so the job cannot be dismissed while the CS4
                // printer is busy.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mPDialog.showDialog();
                            mPDialog.setCancelable(false);
                            mPDialog.setCanceledOnTouchOutside(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                Utils.mLogError("==-->cs4销售采购 start");
                // Without a known MAC nothing is sent to the CS4 printer, though the dialog and
                // the timeout above are already set up.
                if (activity.isHasMac) {
                    switch (activity.switchPrint) {
                        case 0:
                            activity.CS4PrintTop(activity.MAC, activity.printerBean);
                            // Goods go to the printer in groups built by partList with size 30,
                            // each framed by one top and one bottom section.
                            List<List<GoodsItem>> printerBeanList = Utils.partList(activity.printerBean.goodsItems, 30);
                            Utils.mLogError("==-->printerBeanList " + printerBeanList.size());
                            for (int i = 0; i < printerBeanList.size(); i++) {
                                List<GoodsItem> item = printerBeanList.get(i);
                                Utils.mLogError("==-->item " + item);
                                activity.CS4PrintMiddle(activity.MAC, item, activity.printerBean);
                                //每段商品打印后暂停1秒进行下一步
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            activity.CS4PrintBottom(activity.MAC, activity.printerBean);
                            break;
                        case 1://调拨
                            activity.CS4PrintAdjustmentTop(activity.MAC);
                            List<List<PGoodsItem>> pGoodsItems = Utils.partList(activity.printAllocation.pGoodsItems, 30);
                            for (int i = 0; i < pGoodsItems.size(); i++) {
                                List<PGoodsItem> item = pGoodsItems.get(i);
                                activity.CS4PrintAdjustmentMiddle(activity.MAC, item);
                                // Allocation groups only pause when the whole list has 30 or more
                                // items; shorter lists go out without a wait.
                                if (activity.printAllocation.pGoodsItems.size()>=30){
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            activity.CS4PrintAdjustmentBottom(activity.MAC);
                            break;
                        case 2:
                            activity.CS4PrintRecord(activity.MAC,activity.printRecord);
                            break;
                    }
                }
                break;
            case 5://有美云
                YingMeiOrderType();
                break;
        }
        if (activity.printCode != 4 || activity.printCode != 2) {
            // Dialog calls go through runOnUiThread so this method can also be called from a
            // worker thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mPDialog.closeDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
