package io.dcloud.H5E9B6619.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import io.dcloud.H5E9B6619.Bean.PrintBarBean;
import io.dcloud.H5E9B6619.Bean.PrintRecord;
import io.dcloud.H5E9B6619.Bean.PrinterBean;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.smallxprinterUtils.StringUtils;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.UiExecute;
import net.posprinter.utils.DataForSendToPrinterPos58;
import net.posprinter.utils.DataForSendToPrinterPos80;
import net.posprinter.utils.DataForSendToPrinterTSC;

/**
 * 专门用来放一些适配器连接类型的方法，
 */

public class MainActivity extends BaseActivityUnMvpActivity  {
    /**
     * binder is static and shared by every instance, so all print calls go through the same
     * connection object.
     */
    public static IMyBinder binder;
    public static boolean ISCONNECT = false;//用于静默连接（即不打开连接页面直接打印）
    public PrintRecord printRecord = null;
    public int printCode = 1;// 2 连接 Printer001，3 连接 xp460b
    public int switchPrint = 0; //默认使用原来的切刀打印 ，1是快排的切刀打印，2是新的对账单
    /**
     * Only the 50x30 label layout reads this value; 2 shifts that whole label 30 dots to the
     * right.
     */
    public int xinye_adapter = 1;//1是 忻业佳瑞  2是 Xprinter
    public static MainActivity activity;
    private ArrayList<String> deviceList_bonded = new ArrayList<String>();//存放已配对的设备
    private ArrayAdapter<String> adapter1;
    BluetoothAdapter smallXprinterBluetoothAdapter;//蓝牙适配器

    /***
     * 查找可用蓝牙打印设备  BluetoothDevice
     */
    private void findAvalibleDevice() {
        Set<BluetoothDevice> devices_bonded = smallXprinterBluetoothAdapter.getBondedDevices();//获取已配对设备
        // Clearing first stops repeated calls from duplicating entries.
        deviceList_bonded.clear();//clear用于移除列表中的所有数据
        //蓝牙适配器不为空  且 正在搜索设备  （意思是说这手机支持蓝牙功能并且在开始或已开始设备搜索进程）
        if (smallXprinterBluetoothAdapter != null && smallXprinterBluetoothAdapter.isDiscovering()) {
            adapter1.notifyDataSetChanged();//ListView刷新
        }
        if (devices_bonded.size() > 0) {//如果已配对设备不为空
            for (BluetoothDevice device : devices_bonded) {
                // Each entry is the name, a newline, then the address. A device without a name
                // shows as "null" before its address.
                deviceList_bonded.add(device.getName() + "\n" + device.getAddress());//赋值给已配对设备的列表
                adapter1.notifyDataSetChanged();//ListView刷新
            }
        } else {
            // With no bonded devices the list still gets one text entry, so it never ends this
            // method empty.
            deviceList_bonded.add("No can be matched to use bluetooth");
            adapter1.notifyDataSetChanged();//ListView刷新
        }
        // A connection is attempted even when no bonded device was found.
        XprinterConnect();
    }
    /**
     * 根据 printCode 连接对应的打印机，3 为 xp460b
     */
    private void XprinterConnect() {
        // Only 2 and 3 start a connection. The default 1 and any other value do nothing.
        if (printCode == 2) {
            Utils.mLogError("==-->Printer001   conn  2");
            connetBle();
        } else if (printCode == 3) {
            Utils.mLogError("==-->Xp460b   conn  xp460b_ble");
            xp460b_ble();
        }
    }
    /**
     * @方法名 smallXprinter
     * @描述 小票打印机 打印小票数据的处理
     */
    public void smallXprinter(PrinterBean printerBean) {
        //写入数据
        binder.writeDataByYouself(
                //第一个参数   回调接口  成功  失败
                new UiExecute() {
                    //发送数据成功
                    @Override
                    public void onsucess() {
                        // ISCONNECT only becomes true here, after a successful send. A failed send
                        // leaves it unchanged, and nothing in this class sets it back to false.
                        MainActivity.ISCONNECT = true;
                        // Both callbacks post the dialog close to the UI thread, so the dialog is
                        // dismissed whether the send succeeds or fails.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mPDialog.closeDialog();
                            }
                        });
                    }

                    //发送数据失败
                    @Override
                    public void onfailed() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mPDialog.closeDialog();
                            }
                        });
                    }
                },
                //第二个参数   第一个参数的接口要实现方法
                new ProcessData() {
                    //通过按要求封装要发送的数据就可发送实现打印功能
                    @Override
                    public List<byte[]> processDataBeforeSend() {
                        List<byte[]> list = null;
                        String pageWidth = Utils.SystemIsOpen(mContext, "pageWidth");
                        // Only "80mm" and "58mm" get past this check. Any other value, including
                        // an empty one, shows a toast and returns null before the switchPrint
                        // branches run.
                        if (!pageWidth.equals("80mm")) {
                            if (!pageWidth.equals("58mm")) {
                                runOnUiThread(() -> {
                                    ToastUtil.showToastShort(mContext, "当前打印机纸张类型不符");
                                });
                                return null;
                            }
                        }
                        //新旧版本适配
                        if (switchPrint == 0) {//普通打印切刀
                            if (!TextUtils.isEmpty(pageWidth)) {
                                if (pageWidth.equals("58mm")) {
                                    list = xinyeBlackQieDao58(printerBean);
                                } else if (pageWidth.equals("80mm")) {
                                    list = xinyeBlackQieDao(printerBean);
                                } else {
                                    runOnUiThread(() -> {
                                        ToastUtil.showToastShort(mContext, "纸张尺寸不对");
                                    });
                                    return null;
                                }
                            } else {
                                list = xinyeBlackQieDao(printerBean);
                            }

                        } else if (switchPrint == 1) {//快排打印切刀
                            if (!TextUtils.isEmpty(pageWidth)) {
                                if (pageWidth.equals("58mm")) {
                                    list = xinyeBlackQieDaoAdjustment58();
                                } else if (pageWidth.equals("80mm")) {
                                    list = xinyeBlackQieDaoAdjustment();
                                }
                            } else {
                                list = xinyeBlackQieDaoAdjustment();
                            }
                        } else if (switchPrint == 2) {//对账打印
                            if (!TextUtils.isEmpty(pageWidth)) {
                                if (pageWidth.equals("58mm")) {
                                    list = xinyeBlackQieDaoRecord58(printRecord);
                                } else if (pageWidth.equals("80mm")) {
                                    list = xinyeBlackQieDaoRecord(printRecord);
                                }
                            } else {
                                list = xinyeBlackQieDaoRecord(printRecord);
                            }
                        }
                        // A switchPrint other than 0, 1 or 2 leaves list null.
                        return list;
                    }
                }
        );
    }
    /**
     * @方法名 smallXprinterBar
     * @描述 打印条码 打印小票数据的处理
     */
    public void smallXprinterBar(PrintBarBean printBarBean) {
        binder.writeDataByYouself(
                //第一个参数   回调接口  成功  失败
                new UiExecute() {
                    //发送数据成功
                    @Override
                    public void onsucess() {
                        MainActivity.ISCONNECT = true;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mPDialog.closeDialog();
                            }
                        });
                    }

                    //发送数据失败
                    @Override
                    public void onfailed() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                mPDialog.closeDialog();
                            }
                        });
                    }
                },
                //第二个参数   第一个参数的接口要实现方法
                new ProcessData() {
                    //通过按要求封装要发送的数据就可发送实现打印功能
                    @Override
                    public List<byte[]> processDataBeforeSend() {
                        // This returns null when no label size has been set.
                        List<byte[]> list = xinyeBlackQieDaoBarcode(printBarBean);
                        return list;
                    }
                }
        );
    }
    /***
     * 图片缩放到指定宽高
     * @param bitmap 源图片
     * @param newWidth 新宽
     * @param newHeight 新高
     * @return
     */
    public static Bitmap imageScale(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Float division keeps fractional ratios; scaling 400x300 to 384x240 gives 0.96 and 0.8.
        // Width and height scale independently, so the aspect ratio changes unless both ratios are
        // equal.
        float scaleWidth = ((float) newWidth / width);
        float scaleHeight = ((float) newHeight / height);// 长和宽放大缩小的比例
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // Passing filter as true smooths the resize. The source is not recycled here, so the
        // caller still owns it.
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return resizeBmp;
    }
    /**
     * 打印二维码
     */
    private List<byte[]> xinyeBlackQieDaoQRCode() {
        List<byte[]> list = new ArrayList<>();
        //设置编码格式
        DataForSendToPrinterTSC.setCharsetName("gbk");
        operation:{
            //设置标签尺寸，按照实际尺寸设置
            list.add(DataForSendToPrinterTSC.sizeBymm(50, 30));//标签大小
            //设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
            list.add(DataForSendToPrinterTSC.gapBymm(2, 0));
            //清除缓存
            list.add(DataForSendToPrinterTSC.cls());
            //设置打印方向
            list.add(DataForSendToPrinterTSC.direction(0));
            //二维码
            list.add(DataForSendToPrinterTSC.qrCode(100, 40, "L", 8, "A", 0, "M2", "S7", "abcdef"));
            //      打印数量
            list.add(DataForSendToPrinterTSC.print(1));
        }
        return list;
    }

    /*************** xprinter ***********************/
    /**
     * 忻业佳瑞/xp885K整体  方法名：xinyeBlackQieDaoBarcode
     * 简介：V2条码打印整体
     */
    private List<byte[]> xinyeBlackQieDaoBarcode(PrintBarBean printBarBean) {
        // Commands take effect in list order: size and gap come before the buffer is cleared,
        // drawing comes after the clear, and print comes last. Moving print earlier would output
        // an empty or partial label.
        List<byte[]> list = new ArrayList<>();
        //设置编码格式
        DataForSendToPrinterTSC.setCharsetName("gbk");
        operation:{
            //设置标签尺寸，按照实际尺寸设置
            String barWidthAndHeight = (String) sp.getString("barWidthAndHeight", "");
            if(!TextUtils.isEmpty(barWidthAndHeight)) {
                //按,分割
                String[] split = barWidthAndHeight.split(",");
                double barWidth = Double.parseDouble(split[0]);
                double barHeight = Double.parseDouble(split[1]);
                // Only 50x30 and 40x30 get any text. Any other size still sends size, gap, clear,
                // direction and print, which produces a blank label of that size.
                list.add(DataForSendToPrinterTSC.sizeBymm(barWidth, barHeight));//标签大小
                //设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
                list.add(DataForSendToPrinterTSC.gapBymm(2, 0));
                //清除缓存
                list.add(DataForSendToPrinterTSC.cls());
                //设置打印方向
                list.add(DataForSendToPrinterTSC.direction(0));
                //打印位置，x与y坐标，基点为左上角
                // 只处理 50x30 和 40x30 两种标签
                if(barWidth==50&&barHeight==30){
                    // Positions are in printer dots from the top-left corner. On a 50x30 label the
                    // name sits at y = 10, the code at 38 and the bars at 75. The digits go at 180
                    // and the price line at 210. With xinye_adapter 2 every x becomes 110.
                    int distLeft = 80;
                    int distTop = 10;
                    //Xprinter 左边距加大
                    if (xinye_adapter == 2){
                        distLeft += 30;
                    }
                    // 此处判断的是打印商品的自定义名称，还是后台获取到的名称
                    if(!TextUtils.isEmpty(printBarBean.goodsname)){
                        list.add(DataForSendToPrinterTSC.text(distLeft, distTop, "TSS24.BF2", 0, 1, 1, (""+printBarBean.goodsname)));
                    }else if(!TextUtils.isEmpty(printBarBean.goodname)){
                        list.add(DataForSendToPrinterTSC.text(distLeft, distTop, "TSS24.BF2", 0, 1, 1, (""+printBarBean.goodname)));
                    }else{
                        list.add(DataForSendToPrinterTSC.text(distLeft, distTop, "TSS24.BF2", 0, 1, 1, (""+"")));
                    }
                    //打印商品编码/条码
                    list.add(DataForSendToPrinterTSC.text(distLeft, distTop+28, "TSS24.BF2", 0, 1, 1, (""+printBarBean.goodscode)));
                    //条形码
                    String num = printBarBean.barcode;
                    int distBarLeft =  distLeft;
                    int distBarTop =  distTop+65;
                    // The digits under the bars come from the separate text command below. That
                    // command sits 105 dots under the bar top, just past the 100-dot bar height.
                    list.add(DataForSendToPrinterTSC.barCode(distBarLeft, distBarTop, "128", 100, 0, 0, 2, 2, num));
                    // 条形码数字
                    list.add(DataForSendToPrinterTSC.text(distBarLeft, distBarTop+105, "2", 0, 1, 1, printBarBean.barcode));
                    // 规格尺寸
                    list.add(DataForSendToPrinterTSC.text(distLeft, distTop+200, "TSS24.BF2", 0, 1, 1,String.format("售价：%s元 %s_%s", printBarBean.lprice,printBarBean.color,printBarBean.size)));
                }else if(barWidth==40&&barHeight==30){//40X30
                    //此处判断的是打印商品的自定义名称，还是后台获取到的名称
                    if(!TextUtils.isEmpty(printBarBean.goodsname)){
                        list.add(DataForSendToPrinterTSC.text(20, 10, "TSS24.BF2", 0, 1, 1, (""+printBarBean.goodsname)));
                    }else if(!TextUtils.isEmpty(printBarBean.goodname)){
                        list.add(DataForSendToPrinterTSC.text(20, 10, "TSS24.BF2", 0, 1, 1, (""+printBarBean.goodname)));
                    }else{
                        list.add(DataForSendToPrinterTSC.text(20, 10, "TSS24.BF2", 0, 1, 1, (""+"")));
                    }
                    //打印商品编码/条码
                    list.add(DataForSendToPrinterTSC.text(30, 38, "TSS24.BF2", 0, 1, 1, (""+printBarBean.goodscode)));
                    //条形码
                    int num = (int) ((50-barWidth)*4);
                    list.add(DataForSendToPrinterTSC.barCode(70- num, 75, "128", 100, 0, 0, 2, 2, printBarBean.barcode));
                    // 条形码数字
                    list.add(DataForSendToPrinterTSC.text(100- num, 180, "2", 0, 1, 1, printBarBean.barcode));
                    //规格尺寸
                    list.add(DataForSendToPrinterTSC.text(30, 210, "TSS24.BF2", 0, 1, 1,String.format("售价：%s元 %s_%s", printBarBean.lprice,printBarBean.color,printBarBean.size)));
                }
                //      打印数量
                list.add(DataForSendToPrinterTSC.print(1));
            }else{
                Utils.mLogError("==-->尚未选择标签size");
                ToastUtil.showToastShortBottom(mContext,"尚未选择标签,请到设置中选择标签宽高");
                return null;
            }

        }
        return list;
    }

    /**
     * xinyeBlackQieDaoRecord58  适用于58mm的小票
     *
     * @param record
     * @return
     */
    private List<byte[]> xinyeBlackQieDaoRecord58(PrintRecord record) {
        List<byte[]> list = new ArrayList<>();
        list.add(DataForSendToPrinterPos58.initializePrinter());
        // title must be non-null, because it is compared with equals when choosing the payment
        // label further down.
        String title = record.title;
        //第一行 title
        operation:
        {
            //居中对齐
            list.add(DataForSendToPrinterPos80.selectAlignment(1));
            //放大字号
            list.add(DataForSendToPrinterPos80.selectCharacterSize(1));
            // When a shop name is present, it is joined directly in front of the title with no
            // separator.
            if (!TextUtils.isEmpty(record.getShop())) {
                list.add(StringUtils.strTobytes(record.getShop() + title));
            } else {
                list.add(StringUtils.strTobytes(title));
            }
            //打印并换行
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        //第二行 客户
        operation:
        {
            // Re-initialising before each line drops the centring and enlarged size set for the
            // title, so every following line prints at normal size from the left.
            list.add(DataForSendToPrinterPos80.initializePrinter());
            //左对齐
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            //单倍
            list.add(StringUtils.strTobytes("客户：" + record.getCustomer()));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        //第三行 制单人
        operation:
        {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            //左对齐
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            //单倍
            list.add(StringUtils.strTobytes("制单人：" + record.getAdmin()));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        //第四行 单号
        operation:
        {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            //左对齐
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            //单倍
            list.add(StringUtils.strTobytes("单号：" + record.getNumers()));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        //第五行 日期
        operation:
        {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            //左对齐
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            //单倍
            list.add(StringUtils.strTobytes("业务日期：" + record.getTableDate()));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        //第六行 - - - - - - - - - - - - - - -
        operation:
        {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            //左对齐
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            //单倍
            list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - -"));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        //第七行 总欠款
        operation:
        {
            // setAbsolutePrintPosition takes the low and high bytes of a dot offset, so (248, 0)
            // starts the amount at 248 + 0 × 256 = 248 dots from the left margin, while (1, 0)
            // starts the label at dot 1.
            list.add(DataForSendToPrinterPos80.initializePrinter());
            //左对齐
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            //单倍
            list.add(StringUtils.strTobytes("总欠款："));
            //右对齐
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(248, 0));
            //单倍
            list.add(StringUtils.strTobytes("" + record.getDebt()));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        //第八行 - - - - - - - - - - - - - - -
        operation:
        {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            //左对齐
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            //单倍
            list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - -"));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        //第九行 本次收款
        operation:
        {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            //左对齐
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            //单倍
            if (title.equals("客户结账单")) {
                list.add(StringUtils.strTobytes("本次收款："));
            } else {
                list.add(StringUtils.strTobytes("本次付款："));
            }
            //右对齐
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(248, 0));
            //单倍
            list.add(StringUtils.strTobytes("" + record.getCollectMoney()));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        //第十行 - - - - - - - - - - - - - - -
        operation:
        {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            //左对齐
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            //单倍
            list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - -"));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        //第十一行 尚欠款
        operation:
        {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            //左对齐
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            //单倍
            list.add(StringUtils.strTobytes("尚欠款："));
            //右对齐
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(248, 0));
            //单倍
            list.add(StringUtils.strTobytes("" + record.getUndebt()));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        //第十二行 - - - - - - - - - - - - - - -
        operation:
        {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            //左对齐
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            //单倍
            list.add(StringUtils.strTobytes("- - - - - - - - - - - - - - -"));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        //第十三行 打印时间
        operation:
        {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            //左对齐
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            //单倍
            list.add(StringUtils.strTobytes("打印时间：" + Utils.getTime()));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        //第十四行 店铺名称
        operation:
        {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            //左对齐
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            //单倍
            list.add(StringUtils.strTobytes("店铺名称：" + record.getShop()));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        //第十五行 联系方式
        operation:
        {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            //左对齐
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            //单倍
            list.add(StringUtils.strTobytes("联系方式：" + record.getPhone()));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        //第十六行 联系地址
        operation:
        {
            list.add(DataForSendToPrinterPos80.initializePrinter());
            //左对齐
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
            //单倍
            list.add(StringUtils.strTobytes("联系地址：" + record.getAddress()));
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        //第十七行 底部说明
        operation:
        {
            // Every occurrence of "进销存" is removed from the bottom text. An empty or null
            // bottomDetail skips the whole line, including its initialise.
            if (!TextUtils.isEmpty(record.bottomDetail)) {
                list.add(DataForSendToPrinterPos80.initializePrinter());
                //左对齐
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(1, 0));
                //单倍
                list.add(StringUtils.strTobytes(record.bottomDetail.replace("进销存", "")));
                list.add(DataForSendToPrinterPos58.printAndFeedLine());
            }
        }
        //第十八行 换行
        operation:
        {
            //换行
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
            //换行
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
            //换行
            list.add(DataForSendToPrinterPos58.printAndFeedLine());
        }
        //第十九行 切刀
        operation:
        {
            //切刀
            list.add(DataForSendToPrinterPos80.selectCutPagerModerAndCutPager(66, 1));
        }
        // The list starts with a printer initialise and ends with three blank feeds and a mode-66
        // cut, which in ESC/POS feeds by the second argument before cutting. This leaves each
        // receipt separated from the next.
        return list;
    }
}
