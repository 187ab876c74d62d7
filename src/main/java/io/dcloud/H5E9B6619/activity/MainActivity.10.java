package io.dcloud.H5E9B6619.activity;

import android.content.Intent;
import android.text.TextUtils;
import com.dascom.print.DeviceListActivity;
import com.dascom.print.SmartPrint;

import io.dcloud.H5E9B6619.Bean.BankMarketBean;
import io.dcloud.H5E9B6619.Bean.CollectBean;
import io.dcloud.H5E9B6619.Bean.GoodItemNameAndCode;
import io.dcloud.H5E9B6619.Bean.PGoodsItem;
import io.dcloud.H5E9B6619.Bean.PrintAllocation;
import io.dcloud.H5E9B6619.Bean.PrintRecord;
import io.dcloud.H5E9B6619.Bean.PrinterBean;
import io.dcloud.H5E9B6619.Bean.UnConnectBle;
import io.dcloud.H5E9B6619.YingMei.PrinterManager;
import io.dcloud.H5E9B6619.YingMei.WanheTest;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.jiaboUtils.SubByteString;
import io.dcloud.H5E9B6619.jiaboUtils.ThreadPool;
import io.dcloud.H5E9B6619.utils.Utils;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivityUnMvpActivity {
    //捷波
    private int id = 0;
    public PrinterBean printerBean = null;
    public List<PGoodsItem> pGoodsItems =  new ArrayList<>();
    public PrintAllocation printAllocation = null;
    public PrintRecord printRecord = null;
    public List<BankMarketBean> bankMarketBeanList = new ArrayList<>();
    public List<CollectBean> collectBeanList = new ArrayList<>();
    private ThreadPool threadPool;

    private String easyJson;

    /**
     * Request code used both to launch the device picker and to recognise its result.
     */
    private static final int REQUEST_PRINT_DEVICE = 1001;
    private SmartPrint mSmartPrint = null;
    private boolean btopenflag = false;
    /**
     * Selects which slip YingMeiOrderType sends. See the switch there.
     */
    public int switchPrint = 0;

    public PrinterManager printerManager = null;

    /**
     * 开启捷波蓝牙
     */
    private void JiaBoConnectBlue(Intent data) {
        // Nothing is connected without result data from the device picker.
        if (null == data) {
            return;
        }
        // The existing port is closed before the manager for the same id is rebuilt with the new
        // address.
        closeport();
        try {
            String address = data.getStringExtra("address");

            new DeviceConnFactoryManager.Build()
                .setId(id)
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                .setMacAddress(address)
                .build();
            threadPool = ThreadPool.getInstantiation();
            threadPool.addTask(new Runnable() {
                @Override
                public void run() {
                    // The port is opened on a pool thread, looking up the manager that the builder
                    // above registered under this id.
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dsBluetooth() {
        if (btopenflag)
            return;
        // The device picker opens only when the printer state is 0, 4 or -1. Any other state
        // returns without action.
        if (mSmartPrint.DSGetState() != 0 && mSmartPrint.DSGetState() != 4 && mSmartPrint.DSGetState() != -1)
            return;
        Intent intent = new Intent(MainActivity.this, DeviceListActivity.class);
        // The chosen device comes back through the activity result under REQUEST_PRINT_DEVICE.
        startActivityForResult(intent, REQUEST_PRINT_DEVICE);
    }

    public void DS_RecordPrint(PrintRecord printRecord) {
        // Nothing prints unless the Bluetooth link status is 3.
        if (mSmartPrint.DSIsLinkedBT() != 3)
            return;
        // The printer is reset before each slip so that font, scale and location from an earlier
        // job do not carry over.
        mSmartPrint.DSReset();

        mSmartPrint.DSDMSetFontStyle(false, false);
        double pageHeight = setDsPageHeight();
        // The page length is set once, for this slip only, from the computed height.
        mSmartPrint.DSSetPageLenOnce(pageHeight);

        mSmartPrint.DSSetLocation(2.9, 0.1);
        mSmartPrint.DSScaleCharacters(2.0, 2.0);

        String title = printRecord.title;
        if (!TextUtils.isEmpty(title)) {
            // Titles are printed at double scale, and the start column moves with title length to
            // roughly centre them. Lengths 3, 5 and 6 or more get their own positions. Any other
            // length keeps the 2.9 set just above.
            if (title.length() == 3) {
                mSmartPrint.DSSetLocation(3.5, 0.1);
            } else if (title.length() == 5) {
                mSmartPrint.DSSetLocation(3.35, 0.1);
            } else if (title.length() >= 6) {
                mSmartPrint.DSSetLocation(3.2, 0.1);
            }
        }
        mSmartPrint.DSScaleCharacters(2.0, 2.0);
        mSmartPrint.DSPrintData(title + "\r\n", false);
        // Scale goes back to normal after the title, otherwise every following line would print at
        // double size.
        mSmartPrint.DSScaleCharacters(1.0, 1.0);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("客户：" + printRecord.getCustomer() + " \r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("制单员：" + printRecord.getAdmin() + " \r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("单号：" + printRecord.getNumers() + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("业务日期：" + printRecord.getTableDate() + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        // The label is sent without a line break. The amount is then placed at column 7.0 on the
        // same line.
        mSmartPrint.DSPrintData("总欠款：", false);
        mSmartPrint.DSSetLocation(7.0, 0);
        mSmartPrint.DSPrintData("RMB " + printRecord.getDebt() + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -\r\n", false);

        // Only this exact title prints the receipt label. Every other title is treated as a
        // payment.
        if (title.equals("客户结账单")) {
            mSmartPrint.DSSetLocation(0.5, 0);
            mSmartPrint.DSPrintData("本次收款：", false);
        } else {
            mSmartPrint.DSSetLocation(0.5, 0);
            mSmartPrint.DSPrintData("本次付款：", false);
        }
        mSmartPrint.DSSetLocation(7.0, 0);
        mSmartPrint.DSPrintData("RMB " + printRecord.getCollectMoney() + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("尚欠款：", false);
        mSmartPrint.DSSetLocation(7.0, 0);
        mSmartPrint.DSPrintData("RMB " + printRecord.getUndebt() + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("打印时间：" + Utils.getTime() + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("店铺名称：" + printRecord.getShop() + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("联系方式：" + printRecord.getPhone() + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("联系地址：" + printRecord.getAddress() + "\r\n", false);
        mSmartPrint.DSSetLocation(2.0, 0);

        mSmartPrint.DSPrintData(printRecord.bottomDetail + "\r\n", false);

        // The form feed ends the slip and advances the paper to the next page.
        mSmartPrint.DSFormFeed();
    }

    public void DS_AdjustmentPrint() {
        if (mSmartPrint.DSIsLinkedBT() != 3)
            return;
        mSmartPrint.DSReset();

        mSmartPrint.DSDMSetFontStyle(false, false);
        double pageHeight = setDsPageHeight();
        mSmartPrint.DSSetPageLenOnce(pageHeight);

        mSmartPrint.DSSetLocation(2.9, 0.1);
        mSmartPrint.DSScaleCharacters(2.0, 2.0);

        String title = printAllocation.title;
        if (!TextUtils.isEmpty(title)) {
            if (title.length() == 3) {
                mSmartPrint.DSSetLocation(3.5, 0.1);
            } else if (title.length() == 5) {
                mSmartPrint.DSSetLocation(3.35, 0.1);
            } else if (title.length() >= 6) {
                mSmartPrint.DSSetLocation(3.2, 0.1);
            }
        }
        mSmartPrint.DSScaleCharacters(2.0, 2.0);
        mSmartPrint.DSPrintData(title + "\r\n", false);
        mSmartPrint.DSScaleCharacters(1.0, 1.0);

        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("单号：" + printAllocation.allotCode + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("制单员：" + printAllocation.alloPeople + " \r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("业务日期：" + printAllocation.alloteTime + "\r\n", false);
        // For a transfer-in slip the current shop is the receiving one. Otherwise the two shop
        // fields swap places.
        if (title.equals("商品调入单")) {
            mSmartPrint.DSSetLocation(0.5, 0);
            mSmartPrint.DSPrintData("调入店铺：" + printAllocation.shopName + "\r\n", false);
            mSmartPrint.DSSetLocation(0.5, 0);
            mSmartPrint.DSPrintData("调出店铺：" + printAllocation.alloteShop + "\r\n", false);
        } else {
            mSmartPrint.DSSetLocation(0.5, 0);
            mSmartPrint.DSPrintData("调入店铺：" + printAllocation.alloteShop + "\r\n", false);
            mSmartPrint.DSSetLocation(0.5, 0);
            mSmartPrint.DSPrintData("调出店铺：" + printAllocation.shopName + "\r\n", false);
        }

        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -\r\n", false);

        // These header columns (0.5, 2.5, 3.5, 5.0, 6.5) must match the positions used for each
        // goods row below.
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("商品", false);
        mSmartPrint.DSSetLocation(2.5, 0);
        mSmartPrint.DSPrintData("货号", false);
        mSmartPrint.DSSetLocation(3.5, 0);
        mSmartPrint.DSPrintData("规格", false);
        mSmartPrint.DSSetLocation(5.0, 0);
        mSmartPrint.DSPrintData("颜色", false);
        mSmartPrint.DSSetLocation(6.5, 0);
        mSmartPrint.DSPrintData("数量", false);
        mSmartPrint.DSSetLocation(7.5, 0);
        mSmartPrint.DSPrintData(" \r\n", false);

        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -\r\n", false);
        for (int i = 0; i < pGoodsItems.size(); i++) {
            PGoodsItem pGoodsItem = pGoodsItems.get(i);
            Utils.mLogError("==-->item " + pGoodsItem.toString());
            // 名称与货号按字节宽度分行，逐行对齐打印
            String[] splitsName = SubByteString.getSubedStrings(pGoodsItem.goodsName, 24);
            String[] splitsCode = SubByteString.getSubedStrings(pGoodsItem.goodsCode, 13);
            List<GoodItemNameAndCode> goodItemNameAndCodes = new ArrayList<>();
            // Name and code are cut separately (24 and 13 byte widths), so they can yield
            // different line counts. Each pair takes one row, and the row count is the larger of
            // the two. For example, a name cut into 3 pieces and a code cut into 1 give 3 rows,
            // and rows 2 and 3 have no code.
            if (splitsName.length >= splitsCode.length) {
                for (int p = 0; p < splitsName.length; p++) {
                    GoodItemNameAndCode goodItemNameAndCode = new GoodItemNameAndCode();
                    goodItemNameAndCode.itemName = splitsName[p];
                    try {
                        // Past the end of the shorter code array this index throws, the exception
                        // is caught, and itemCode stays unset for that row.
                        goodItemNameAndCode.itemCode = splitsCode[p];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    goodItemNameAndCodes.add(goodItemNameAndCode);
                }
            } else {
                for (int p = 0; p < splitsCode.length; p++) {
                    GoodItemNameAndCode goodItemNameAndCode = new GoodItemNameAndCode();
                    try {
                        goodItemNameAndCode.itemCode = splitsCode[p];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        goodItemNameAndCode.itemName = splitsName[p];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    goodItemNameAndCodes.add(goodItemNameAndCode);
                }
            }

            for (int p = 0; p < goodItemNameAndCodes.size(); p++) {
                Utils.mLogError("==-->0000000000000000000000 " + goodItemNameAndCodes.get(p).itemName + "  " + goodItemNameAndCodes.get(p).itemCode);
            }

            // With more than one row, only the first row carries size, colour and quantity. Later
            // rows fill just the name and code columns. One row, or none, falls through to
            // printing the whole fields directly.
            if (goodItemNameAndCodes.size() > 1) {
                for (int p = 0; p < goodItemNameAndCodes.size(); p++) {
                    GoodItemNameAndCode goodItemNameAndCode = goodItemNameAndCodes.get(p);
                    if (p == 0) {
                        mSmartPrint.DSSetLocation(0.5, 0);
                        // Blank or literal "null" text prints as a single space so the column
                        // layout is kept.
                        if (TextUtils.isEmpty(goodItemNameAndCode.itemName) || goodItemNameAndCode.itemName.equals("null")) {
                            mSmartPrint.DSPrintData(" ", false);
                        } else {
                            mSmartPrint.DSPrintData(goodItemNameAndCode.itemName + "", false);
                        }

                        mSmartPrint.DSSetLocation(2.5, 0);
                        // An empty code on the first row prints nothing here, because the row ends
                        // later at the quantity column's newline.
                        if (TextUtils.isEmpty(goodItemNameAndCode.itemCode) || goodItemNameAndCode.itemCode.equals("null")) {
                            mSmartPrint.DSPrintData("", false);
                        } else {
                            mSmartPrint.DSPrintData(goodItemNameAndCode.itemCode + "", false);
                        }

                        mSmartPrint.DSSetLocation(3.5, 0);
                        mSmartPrint.DSPrintData(pGoodsItem.goodsSize, false);
                        mSmartPrint.DSSetLocation(5.0, 0);
                        mSmartPrint.DSPrintData(pGoodsItem.goodsColor, false);
                        mSmartPrint.DSSetLocation(6.5, 0);
                        mSmartPrint.DSPrintData(pGoodsItem.goodsQuantity, false);
                        mSmartPrint.DSSetLocation(7.5, 0);
                        mSmartPrint.DSPrintData(" \r\n", false);
                    } else {
                        mSmartPrint.DSSetLocation(0.5, 0);
                        if (TextUtils.isEmpty(goodItemNameAndCode.itemName) || goodItemNameAndCode.itemName.equals("null")) {
                            mSmartPrint.DSPrintData(" ", false);
                        } else {
                            mSmartPrint.DSPrintData(goodItemNameAndCode.itemName + "", false);
                        }

                        mSmartPrint.DSSetLocation(2.5, 0);
                        // Even when the code is blank, a newline is still sent here, otherwise the
                        // next row would print onto this line.
                        if (TextUtils.isEmpty(goodItemNameAndCode.itemCode) || goodItemNameAndCode.itemCode.equals("null")) {
                            mSmartPrint.DSPrintData(" \r\n", false);
                        } else {
                            mSmartPrint.DSPrintData(goodItemNameAndCode.itemCode + "\r\n", false);
                        }
                    }

                    // The divider follows only the last row of a goods item, so wrapped rows stay
                    // grouped under one item.
                    if (p == goodItemNameAndCodes.size() - 1) {
                        mSmartPrint.DSSetLocation(0.5, 0);
                        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -\r\n", false);
                    }
                }
            } else {
                mSmartPrint.DSSetLocation(0.5, 0);
                mSmartPrint.DSPrintData(pGoodsItem.goodsName, false);

                mSmartPrint.DSSetLocation(2.5, 0);
                mSmartPrint.DSPrintData(pGoodsItem.goodsCode + "", false);

                mSmartPrint.DSSetLocation(3.5, 0);
                mSmartPrint.DSPrintData(pGoodsItem.goodsSize, false);
                mSmartPrint.DSSetLocation(5.0, 0);
                mSmartPrint.DSPrintData(pGoodsItem.goodsColor, false);
                mSmartPrint.DSSetLocation(6.5, 0);
                mSmartPrint.DSPrintData(pGoodsItem.goodsQuantity, false);
                mSmartPrint.DSSetLocation(7.5, 0);
                mSmartPrint.DSPrintData(" \r\n", false);
                mSmartPrint.DSSetLocation(0.5, 0);
                mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -\r\n", false);
            }
        }
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("调拨合计：", false);
        mSmartPrint.DSSetLocation(6.5, 0);
        mSmartPrint.DSPrintData(printAllocation.adjustmentNum + "\r\n", false);

        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("打印时间：" + Utils.getTime() + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("店铺名称：" + printAllocation.shopName + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("联系方式：" + printAllocation.phone + "\r\n", false);
        mSmartPrint.DSSetLocation(0.5, 0);
        mSmartPrint.DSPrintData("联系地址：" + printAllocation.address + "\r\n", false);
        mSmartPrint.DSSetLocation(2.0, 0);

        mSmartPrint.DSPrintData(printAllocation.addTel + "\r\n", false);

        mSmartPrint.DSFormFeed();
    }

    /*
    按打印类型向银美打印机发送数据
     */
    public void YingMeiOrderType() {
        // switchPrint selects the slip type: 0 sends sales or purchase data, 1 sends adjustment
        // data and 2 sends record data. Any other value sends nothing.
        switch (switchPrint) {
            case 0:
                String shop = sp.getString("shop", "");
                UnConnectBle.DataBean shopData = gson.fromJson(shop, UnConnectBle.DataBean.class);
                // The simplified layout is used only when the stored shop is flagged "1" and the
                // title does not contain "采购". Purchase slips always use the full layout.
                if (shopData.getIsEasy().equals("1") && !printerBean.title.contains("采购")) {
                    byte[] bytes = WanheTest.sendEasyPurchaseAndSaleData(printerBean, easyJson, collectBeanList, bankMarketBeanList);
                    printerManager.sendData(bytes, this);
                } else {
                    byte[] bytes = WanheTest.sendPurchaseAndSaleData(printerBean, collectBeanList, bankMarketBeanList);
                    printerManager.sendData(bytes, this);
                }
                break;
            case 1:
                printerManager.sendData(WanheTest.sendAdjustmentData(printAllocation), this);
                break;
            case 2:
                printerManager.sendData(WanheTest.sendRecordData(printRecord), this);
                break;
            default:
                break;
        }
    }

}
