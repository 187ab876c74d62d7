package io.dcloud.H5E9B6619.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import butterknife.OnClick;
import cn.solbetia.model.UserLogout;
import com.dascom.print.SmartPrint;
import com.youth.banner.listener.OnBannerListener;
import io.dcloud.H5E9B6619.Bean.CaiGouBaoBiaoDetail;
import io.dcloud.H5E9B6619.Bean.DebitGongYingShang;
import io.dcloud.H5E9B6619.Bean.GoodDetail;
import io.dcloud.H5E9B6619.Bean.GoodsItem;
import io.dcloud.H5E9B6619.Bean.PGoodsItem;
import io.dcloud.H5E9B6619.Bean.PrintAllocation;
import io.dcloud.H5E9B6619.Bean.PrintBarBean;
import io.dcloud.H5E9B6619.Bean.PrintRecord;
import io.dcloud.H5E9B6619.Bean.PrinterBean;
import io.dcloud.H5E9B6619.Bean.XiaBoBeanDetail;
import io.dcloud.H5E9B6619.CustomJzvd.jzvd.Jzvd;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.base.impl.BaseActivity;
import io.dcloud.H5E9B6619.mvp.mainac.Contract.MainAcContract;
import io.dcloud.H5E9B6619.mvp.mainac.Presenter.MainAcPresenter;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressWarnings({"unchecked"})
public class MainAc extends BaseActivity<MainAcPresenter> implements MainAcContract.MainAcView, OnBannerListener{
    // This is the broadcast action that SmallXprinterReceiver matches exactly.
    public static String DISCONNECT = "com.posconsend.net.disconnetct";


    @Override
    public void OnBannerClick(int position) {
    }
    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_mainac;
    }
    public void setAndroidPrint(final Object bean, int dyType) {
        if (TextUtils.isEmpty(Utils.getMacName(mContext))) {
            ToastUtil.showToastShortCenter(mContext, "请到店铺服务-设置-蓝牙列表-选择打印机");
            return;
        }else {
            // This only warns. The method still goes on to print when no device is connected.
            if(!isConnectAfterDisconnect&&allConnectDeviceName.size()<1&&!Utils.getMacName(mContext).equals("zensalin002")){
                ToastUtil.showToastShortBottom(mContext,"打印机尚未连接，请尝试重连...");
            }
        }
        Utils.mLogError("==-->打印时候检测打印机连接状态 "+isConnectAfterDisconnect+"  dyType "+dyType);
        // Only these five stored printer names can push printCode negative. Nothing in this method
        // raises it again, so once negative every later call stops at the check below.
        if (Utils.getMacName(mContext).equals("1324D-7040B0")) {
            try {
                // unConnectBles is a single String, so contains() is a substring test: "DS-1900"
                // also matches inside "DS-1900,XP-460B". A null unConnectBles throws here and is
                // swallowed by the catch, leaving printCode as it was.
                if (unConnectBles.contains("1324D-7040B0")) {
                    printCode = -1;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        } else if (Utils.getMacName(mContext).equals("DS-1900")) {
            try {
                if (unConnectBles.contains("DS-1900")) {
                    printCode = -2;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        } else if (Utils.getMacName(mContext).equals("Printer001")) {
            try {
                if (unConnectBles.contains("Printer001")) {
                    printCode = -3;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        } else if (Utils.getMacName(mContext).equals("XP-460B")) {
            try {
                if (unConnectBles.contains("XP-460B")) {
                    printCode = -4;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if (Utils.getMacName(mContext).equals("zensalin002")) {
            try {
                if (unConnectBles.contains("zensalin002")) {
                    printCode = -5;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Any negative code aborts the whole print with the same "service not enabled" toast.
        // Nothing is cleared, filled or sent.
        if (printCode < 0) {
            switch (printCode){
                case -1:
                    ToastUtil.showToastShortCenter(mContext, "当前打印机尚未开通打印服务,请开通后重试");
                    break;
                case -2:
                    ToastUtil.showToastShortCenter(mContext, "当前打印机尚未开通打印服务,请开通后重试");
                    break;
                case -3:
                    ToastUtil.showToastShortCenter(mContext, "当前打印机尚未开通打印服务,请开通后重试");
                    break;
                case -4:
                    ToastUtil.showToastShortCenter(mContext, "当前打印机尚未开通打印服务,请开通后重试");
                    break;
                case -5:
                    ToastUtil.showToastShortCenter(mContext, "当前打印机尚未开通打印服务,请开通后重试");
                    break;
            }
            return;
        }else {
            // The DS-1900 needs a paper style chosen first. While "page" is 0, the user is sent to
            // choose it and nothing prints.
            if (Utils.getMacName(mContext).equals("DS-1900") && sp.getInt("page",0)==0) {
                startActivity(new Intent(mContext,ChoosePageActivity.class));
                ToastUtil.showToastShortBottom(mContext,"请选择针式打印机纸样式");
                return;
            }
            // Labels need a stored size. An empty "barWidthAndHeight" opens the size chooser
            // instead of printing.
            if(dyType==5&&TextUtils.isEmpty(sp.getString("barWidthAndHeight",""))){
                Utils.mLogError("==-->尚未选择标签size");
                startActivity(new Intent(mContext,ChooseBarPageActivity.class));
                return;
            }
            // Code 4 shows its own non-cancelable dialog further down, so it is skipped here.
            if (printCode != 4) {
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
            // The printer, allocation and item buffers are fields reused by every call, so they
            // are emptied before filling; without this, rows from the previous print would be
            // printed again.
            printerBean.goodsItems.clear();
            printAllocation.pGoodsItems.clear();
            pGoodsItems.clear();
            // Only types 0, 1, 3 and 5 fill data. Any other dyType leaves switchPrint at its last
            // value, and the print below uses whatever the shared beans still hold.
            switch (dyType) {
                case 0:
                    //采购
                    CaiGouBaoBiaoDetail bean2 = (CaiGouBaoBiaoDetail) bean;
                    //填充打印机的bean
                    switchPrint = 0;
                    int allNum = 0;
                    printerBean.suppliername = bean2.getData().getSuppliername();
                    printerBean.adminName = bean2.getData().getAdminName();
                    printerBean.makeAdmin = Utils.getAdminName(mContext);
                    printerBean.purchasecode = bean2.getData().getPurchasecode();
                    printerBean.time = bean2.getData().getTime();
                    ArrayList<CaiGouBaoBiaoDetail.DataBean.PgoodsBean> pgoods = (ArrayList<CaiGouBaoBiaoDetail.DataBean.PgoodsBean>) bean2.getData().getPgoods();
                    for (int p = 0; p < pgoods.size(); p++) {
                        CaiGouBaoBiaoDetail.DataBean.PgoodsBean pgoodsBean = pgoods.get(p);
                        ArrayList<CaiGouBaoBiaoDetail.DataBean.PgoodsBean.NewPurchaseDetailBean> newPurchaseDetail = (ArrayList<CaiGouBaoBiaoDetail.DataBean.PgoodsBean.NewPurchaseDetailBean>) pgoodsBean.getNewPurchaseDetail();
                        for (int p1 = 0; p1 < newPurchaseDetail.size(); p1++) {
                            CaiGouBaoBiaoDetail.DataBean.PgoodsBean.NewPurchaseDetailBean newPurchaseDetailBean = newPurchaseDetail.get(p1);
                            GoodsItem goodsItem = new GoodsItem();
                            goodsItem.color = newPurchaseDetailBean.getColor();
                            goodsItem.size = newPurchaseDetailBean.getSize();
                            goodsItem.quantity = newPurchaseDetailBean.getQuantity() + "";
                            goodsItem.cprice = newPurchaseDetailBean.getCprice() + "";
                            goodsItem.goodsname = pgoodsBean.getGoodsname();
                            goodsItem.goodscode = pgoodsBean.getGoodscode();
                            // The line total is quantity times cost price: 3 × 12.5 gives 37.5.
                            goodsItem.littleNum = Integer.parseInt(goodsItem.quantity) * Double.parseDouble(goodsItem.cprice);
                            try {
                                int nu = Integer.parseInt(goodsItem.quantity);
                                allNum += nu;
                                Utils.mLogError("==-->订单数量 " + allNum);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            if (printCode == 4) {
                                goodsItem.goodsname = goodsItem.goodsname + "(" + goodsItem.goodscode + ")";
                            }
                            printerBean.goodsItems.add(goodsItem);
                            // This holds the running sum of all quantities so far. For rows of 2,
                            // 5 and 3 it ends at 10.
                            printerBean.adjustmentNum = allNum;
                        }
                    }
                    printerBean.totalmoney = bean2.getData().getMoney();
                    printerBean.paymoney = bean2.getData().getPaymoney();
                    printerBean.nomoney = bean2.getData().getNomoney();
                    printerBean.lastNomoney = bean2.getData().getLastNomoney();
                    printerBean.totalNomoney = bean2.getData().getTotalNomoney();
                    printerBean.way = "自提";
                    printerBean.name = bean2.getData().getShopName();
                    printerBean.phone = bean2.getData().getPhone();
                    printerBean.address = bean2.getData().getAddress();

                    printerBean.sellLabel= "buy";
                    printerBean.title = bean2.title;
                    printerBean.bottomDetail = bottomDetail;

                    break;
                case 1:
                    //供应商
                    switchPrint = 2;
                    DebitGongYingShang bean3 = (DebitGongYingShang) bean;
                    printRecord.setTitle("供货商结算单");
                    printRecord.setCustomer(bean3.getData().getCustomerName());
                    printRecord.setAdmin(bean3.getData().getAdminname());
                    printRecord.setNumers(bean3.getData().getCode());
                    printRecord.setTableDate(bean3.getData().getTime());
                    // The debt is what is due minus what was paid: 500 − 300 gives 200.
                    printRecord.setDebt(bean3.getData().getShouldmoney()-bean3.getData().getTruemoney());
                    printRecord.setCollectMoney(bean3.getData().getTruemoney());
                    printRecord.setUndebt(bean3.getData().getTruemoney());
                    // If no name is stored this reads "总仓（总仓）". Otherwise the stored name gets the
                    // suffix.
                    printRecord.setShop(sp.getString("zName","总仓")+"（总仓）");
                    printRecord.setPhone(sp.getString("zPhone","暂无"));
                    printRecord.setAddress(sp.getString("zAddress","暂无"));
                    printRecord.setBottomDetail(bottomDetail);
                    break;
                case 3:
                    //调拨订单
                    switchPrint = 1;
                    XiaBoBeanDetail bean1 = (XiaBoBeanDetail) bean;

                    printAllocation.allotCode = bean1.getData().getCode();
                    printAllocation.alloPeople = bean1.getData().getAdminName();
                    printAllocation.alloteTime = bean1.getData().getTime();
                    printAllocation.shopName = sp.getString("zName", "总仓");
                    printAllocation.alloteShop = bean1.getData().getComename();

                    int allNum1 = 0;
                    List<XiaBoBeanDetail.DataBean.GoodsBean> goods = bean1.getData().getGoods();
                    for (int i = 0; i < goods.size(); i++) {
                        XiaBoBeanDetail.DataBean.GoodsBean goodsBean = goods.get(i);
                        String goodsname = goodsBean.getGoodsname();
                        String goodscode = goodsBean.getGoodscode();
                        List<XiaBoBeanDetail.DataBean.GoodsBean.ItmesBean> itmes = goodsBean.getItmes();
                        for (int p = 0; p < itmes.size(); p++) {
                            XiaBoBeanDetail.DataBean.GoodsBean.ItmesBean itmesBean = itmes.get(p);
                            PGoodsItem pgoodsItem = new PGoodsItem();
                            pgoodsItem.goodsColor = itmesBean.getColor();
                            pgoodsItem.goodsSize = itmesBean.getSize();
                            pgoodsItem.goodsQuantity = itmesBean.getQuantity() + "";
                            allNum1 += itmesBean.getQuantity();
                            // By default the name and code are joined with no separator, for
                            // example "ShirtA01". The branch below turns this into "Shirt(A01)".
                            pgoodsItem.goodsName = goodsname + goodscode;
                            pgoodsItem.goodsCode = goodscode;
                            if (printCode == 4) {

                                pgoodsItem.goodsName = goodsname + "(" + goodscode + ")";
                            }
                            pGoodsItems.add(pgoodsItem);
                            printAllocation.pGoodsItems.add(pgoodsItem);
                        }
                        // These header fields are set inside the goods loop, so an empty goods
                        // list leaves them holding the previous allocation's values.
                        printAllocation.adjustmentNum = allNum1;
                        printAllocation.title = bean1.title;
                        printAllocation.peopleLabel = "sale";
                        printAllocation.phone = sp.getString("zPhone","暂无");
                        printAllocation.address = sp.getString("zAddress","暂无");
                        printAllocation.addTel = bottomDetail;
                    }
                    break;
                case 5:
                    //商品条码
                    barBeanList.clear();
                    // For labels the argument is a list of goods items, not a single bean. Any
                    // other type here fails the cast.
                    ArrayList<GoodDetail.DataBean.GoodsItemBean> mList = (ArrayList<GoodDetail.DataBean.GoodsItemBean>)bean;
                    for (int i = 0; i < mList.size(); i++) {
                        GoodDetail.DataBean.GoodsItemBean goodsItemBean = mList.get(i);
                        PrintBarBean printBarBean = new PrintBarBean();
                        printBarBean.shopName = goodsItemBean.shopName;
                        printBarBean.goodname = goodsItemBean.goodname;
                        printBarBean.color = goodsItemBean.getColor();
                        printBarBean.size = goodsItemBean.getSize();
                        printBarBean.barcode = goodsItemBean.getBarcode();
                        // A price that does not parse leaves lprice unset, and the label is still
                        // added.
                        try {
                            printBarBean.lprice = Double.parseDouble(goodsItemBean.getLprice().toString());
                        }catch (NumberFormatException e){
                            e.printStackTrace();
                        }

                        barBeanList.add(printBarBean);
                    }
                    break;
            }
            switch (printCode) {
                case 1:
                    // switchPrint picks the document: 0 purchase, 1 allocation, 2 settlement. It
                    // is set by the dyType switch above.
                    switch (switchPrint) {
                        case 0:
                            DS_PrintSelf(printerBean);
                            break;
                        case 1:
                            //调拨
                            DS_AdjustmentPrint();
                            break;
                        case 2:
                            DS_RecordPrint(printRecord);
                            break;
                        default:
                            break;
                    }

                    break;
                case 2:
                    if(dyType!=5){
                        smallXprinter(printerBean);
                    }else {
                        //标签打印
                        for (int i = 0; i < barBeanList.size(); i++) {
                            smallXprinterBar(barBeanList.get(i));
                        }
                    }
                    break;
                case 3:
                    // This path always prints the purchase bean, whatever dyType filled.
                    Xp460BPrint(printerBean);
                    break;
                case 4:

                    switch (printCode) {
                        case -5:
                            ToastUtil.showToastShortBottom(mContext, "当前打印机尚未开通打印服务,请开通后重试");
                            return;
                        default:
                            break;
                    }
                    if (!ListBluetoothDevice()) {
                        ToastUtil.showToastShortCenter(mContext, "暂无配对打印机");
                        return;
                    } else {
                        timeDialog = new Timer();
                        timerTaskDialog = new TimerTask() {
                            @Override
                            public void run() {
                                connHandler.sendEmptyMessage(5);
                            }
                        };
                        // After 9 seconds message 5 is posted to connHandler, whether or not
                        // printing has finished.
                        timeDialog.schedule(timerTaskDialog, 9000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    mPDialog.showDialog();
                                    // This dialog cannot be dismissed by the user, so the timer
                                    // message above is the only path shown here that follows up on
                                    // it.
                                    mPDialog.setCancelable(false);
                                    mPDialog.setCanceledOnTouchOutside(false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        // Without a known MAC nothing is printed, but the dialog and the timer are
                        // already running.
                        if (isHasMac) {
                            switch (switchPrint) {
                                case 0:
                                    CS4PrintTop(MAC, printerBean);
                                    // Rows are sent in chunks of 30. For example, 75 items go out
                                    // as 30, 30 and 15.
                                    List<List<GoodsItem>> printerBeanList = Utils.partList(printerBean.goodsItems, 30);
                                    Utils.mLogError("==-->printerBeanList " + printerBeanList.size());
                                    for (int i = 0; i < printerBeanList.size(); i++) {
                                        List<GoodsItem> item = printerBeanList.get(i);
                                        Utils.mLogError("==-->item " + item);
                                        CS4PrintMiddle(MAC, item);
                                        // The one-second pause runs after every chunk, including
                                        // the last, once the list has 30 or more rows. For 75
                                        // items that is three pauses on the calling thread.
                                        if (printerBean.goodsItems.size() >= 30) {
                                            try {
                                                Thread.sleep(1000);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                    CS4PrintBottom(MAC, printerBean);
                                    break;
                                case 1:

                                    CS4PrintAdjustmentTop(MAC);
                                    List<List<PGoodsItem>> list = Utils.partList(printAllocation.pGoodsItems, 30);
                                    for (int i = 0; i < list.size(); i++) {
                                        List<PGoodsItem> pGoodsItems = list.get(i);
                                        CS4PrintAdjustmentMiddle(MAC, pGoodsItems);
                                        if (printAllocation.pGoodsItems.size() >= 30) {
                                            try {
                                                Thread.sleep(1000);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                    CS4PrintAdjustmentBottom(MAC);
                                    break;
                                case 2:
                                    CS4PrintRecord(MAC, printRecord);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
            if (printCode != 4 || printCode!=2) {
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

    // This list is static, so it is shared by every MainAc instance and outlives any one of them.
    public static List<String> allConnectDeviceName = new ArrayList<>();


    @Override
    protected void onPause() {
        super.onPause();
        // Releasing videos on pause keeps playback from continuing after the activity leaves the
        // foreground.
        Jzvd.releaseAllVideos();
    }
    @Override
    public void onBackPressed() {
        // When Jzvd handles the back press, the activity must not also go back.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    public String unConnectBles;
    //打印机是否已连接
    public boolean isConnectAfterDisconnect=false;
    public boolean isHasMac = false;
    public String MAC = "34:81:F4:4A:19:19";
    //1默认，负值表示对应打印机尚未开通打印服务
    public int  printCode = 1;

    //0自提
    //1调拨
    //2结算单
    public int switchPrint = 0;
    //结算单详情
    public PrintRecord printRecord = new PrintRecord();
    //采购订单详情
    public PrinterBean printerBean = new PrinterBean();
    //调拨订单详情
    public PrintAllocation printAllocation = new PrintAllocation();
    public List<PGoodsItem> pGoodsItems = new ArrayList<>();

    public List<PrintBarBean> barBeanList = new ArrayList<>();

    @OnClick({2131362267, 2131362398, 2131362934, 2131363109, 2131362310, 2131362964, 2131362290, 2131362978,
            2131362406, 2131362979})
    public void onViewClicked(View view) {
        Intent intent=null;
        switch (view.getId()) {
            // All three controls log the user out.
            case R.id.imgBack:
            case R.id.textViewCancle:
            case R.id.layoutClick:
                UserLogout userLogout = new UserLogout();
                userLogout.logout(this);
                break;
            case R.id.textViewEdit:
                // The same request code 1001 is used for the imgRightClose path, so both results
                // arrive together.
                startActivityForResult(new Intent(mContext, AddShopActivity.class),1001);
                break;
            case R.id.imgHelp:
            case R.id.textViewHelpVideo:
                //播放帮助
                intent = new Intent(mContext, VideoPlayingActivity.class);
                intent.putExtra("selfClick",true);
                // selfClick marks the help video as opened from this screen, under request code
                // 1049.
                startActivityForResult(intent,1049);
                break;
            case R.id.textViewHelp:
                Utils.goWeb(mContext,"http://www.shop-vendor.example/");
                break;
            case R.id.imgRightClose:
                startActivityForResult(new Intent(mContext, AddShopActivity.class),1001);
                break;
        }
    }
    private SmartPrint mSmartPrint = null;
    String btAddress = "";
    private boolean btopenflag = false;
    boolean whenDestroy = false;
    private class SmallXprinterReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(MainAc.DISCONNECT)) {
                Message localMessage = new Message();
                localMessage.what = 4;
                // handleMessage is called directly rather than posted, so it runs synchronously on
                // the receiver's thread.
                smallXprinterhandler.handleMessage(localMessage);
            }
        }
    }
    // This loop polls every 2 seconds until btopenflag or whenDestroy is set. It relinks only
    // while DSGetState() reports 0 or 4.
    class reConnectPrinter extends Thread {
        public void run() {
            while ((!btopenflag) && (!whenDestroy)){
                if ((mSmartPrint.DSGetState() == 0)
                        || (mSmartPrint.DSGetState() == 4)) {
                    mSmartPrint.DSLinkBT(btAddress);
                    Message localMessage = dsmHandler.obtainMessage(
                            6);
                    Bundle localBundle = new Bundle();
                    localBundle.putString("local", "正在尝试重新连接。。。");
                    localMessage.setData(localBundle);
                    // Message 6 carries the status text under the key "local" for dsmHandler to
                    // show.
                    dsmHandler.sendMessage(localMessage);
                    System.out.println("正在尝试重新连接。。。");
                }

                try {
                    Thread.sleep(2000L);
                } catch (InterruptedException localInterruptedException) {
                    localInterruptedException.printStackTrace();
                }

            }
        }
    }
    Handler smallXprinterhandler = new Handler() {
        public void handleMessage(Message paramAnonymousMessage) {
            super.handleMessage(paramAnonymousMessage);
            switch (paramAnonymousMessage.what) {

            }
        }
    };
    // This footer text goes at the bottom of purchase, settlement and allocation prints.
    private String bottomDetail = "示例商店 400-000-0000";

    public Timer time = null;

    public Timer timeDialog = null;
    public TimerTask timerTaskDialog = null;
}
