package io.dcloud.H5E9B6619.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import net.posprinter.service.PosprinterService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.jiaboUtils.DeviceConnFactoryManager;
import io.dcloud.H5E9B6619.jiaboUtils.PrinterCommand;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.Utils;
import stubserver.StubServer;

import static io.dcloud.H5E9B6619.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * MainActivity's print paths: a bill printed from the screen that shows it reaches the paired
 * Bluetooth printer (Robolectric's shadow Bluetooth socket) as the bytes of that printer family.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityPrintTest {
    private static final String MAC = "00:11:22:33:44:55";
    private static final String GPRINTER = "1324D-7040B0";
    private static final Charset GBK = Charset.forName("GBK");
    private StubServer server;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private volatile boolean draining = true;

    @Before
    public void start() throws Exception {
        server = startServer();
    }

    @After
    public void stop() {
        // Runs what the last tap left queued (ButterKnife takes taps again only after it).
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        draining = false;
        server.stop();
    }

    @Test
    public void xprinterReceiptPrintsEachBillOn58mm() throws Exception {
        Activity home = ready("Printer001", "58mm");
        printPurchase(home);
        String slip = job("\u001dVB");
        assertTrue(slip, slip.startsWith("\u001b@"));
        assertTrue(slip, slip.contains("采购单"));
        assertTrue(slip, slip.contains("T恤A/A01"));
        assertTrue(slip, slip.contains("合计:3"));
        assertTrue(slip, slip.contains("商品金额:90.00"));
        printTransfer(home);
        String transfer = job("\u001dVB");
        assertTrue(transfer, transfer.contains("下拨单"));
        assertTrue(transfer, transfer.contains("A01"));
        assertTrue(transfer, transfer.contains("调拨合计：2"));
        printSettlement(home);
        String record = job("\u001dVB");
        assertTrue(record, record.contains("供货商结算单"));
        assertTrue(record, record.contains("测试供应商"));
    }

    @Test
    public void xprinterReceiptPrintsEachBillOn80mm() throws Exception {
        Activity home = ready("Printer001", "80mm");
        printPurchase(home);
        String slip = job("\u001dVB");
        assertTrue(slip, slip.startsWith("\u001b@"));
        assertTrue(slip, slip.contains("采购单"));
        assertTrue(slip, slip.contains("T恤A"));
        printTransfer(home);
        String transfer = job("\u001dVB");
        assertTrue(transfer, transfer.contains("下拨单"));
        assertTrue(transfer, transfer.contains("T恤A"));
        printSettlement(home);
        String record = job("\u001dVB");
        assertTrue(record, record.startsWith("\u001b@"));
        assertTrue(record, record.contains("供货商结算单"));
        assertTrue(record, record.contains("测试供应商"));
        assertTrue(record, record.contains("40"));
    }

    @Test
    public void dascomPrintsEachBill() throws Exception {
        Activity home = ready("DS-1900", "针式");
        choosePageStyle(home, "样式二");
        printPurchase(home);
        String slip = job("\f");
        // ESC/P2: reset, unit 1/360 inch, the page length of 样式二 (5.5 in = 1984 units)
        assertTrue(slip, slip.startsWith("\u001b@\u001b(U"));
        assertTrue(slip, slip.contains("采购单"));
        assertTrue(slip, slip.contains("T恤A"));
        printTransfer(home);
        String transfer = job("\f");
        assertTrue(transfer, transfer.contains("下拨单"));
        assertTrue(transfer, transfer.contains("T恤AA01"));
        assertTrue(transfer, transfer.contains("调拨合计：\u001b$"));
        printSettlement(home);
        String record = job("\f");
        assertTrue(record, record.contains("供货商结算单"));
        assertTrue(record, record.contains("测试供应商"));
        assertTrue(pages, pages.contains("\u001b(C\u0002\u0000" + (char) (1984 & 0xFF) + (char) (1984 >> 8)));
    }

    @Test
    public void xp460bPrintsEachBillAsLabelPages() throws Exception {
        Activity home = ready("XP-460B", "110mm");
        printPurchase(home);
        String slip = job("PRINT");
        assertTrue(slip, slip.startsWith("SIZE 105 mm,"));
        assertTrue(slip, slip.contains("\"一号店采购单\""));
        assertTrue(slip, slip.contains("\"T恤A/A01\""));
        assertTrue(slip, slip.contains("\"合计:3\""));
        printTransfer(home);
        String transfer = job("PRINT");
        assertTrue(transfer, transfer.startsWith("SIZE 105 mm,"));
        assertTrue(transfer, transfer.contains("下拨单"));
        assertTrue(transfer, transfer.contains("T恤A"));
        printSettlement(home);
        String record = job("PRINT");
        assertTrue(record, record.contains("供货商结算单"));
        assertTrue(record, record.contains("测试供应商"));
    }

    @Test
    public void cs4PrintsAPurchaseSlip() throws Exception {
        Activity home = ready("zensalin002", "110mm");
        printPurchase(home);
        // CPCL pages: the top, the goods, the totals
        String slip = job("\r\nPRINT\r\n", 3);
        assertTrue(slip, slip.startsWith("! 0 200 200 "));
        assertTrue(slip, slip.contains("一号店采购单"));
        assertTrue(slip, slip.contains("T恤A(A01)"));
        assertTrue(slip, slip.contains("合计"));
    }

    // The CS4 printer is connected for each job and let go after it; the shadow socket does not
    // open twice, so one job per test.
    @Test
    public void cs4PrintsATransferSlip() throws Exception {
        Activity home = ready("zensalin002", "110mm");
        printTransfer(home);
        String transfer = job("\r\nPRINT\r\n", 3);
        assertTrue(transfer, transfer.startsWith("! 0 200 200 "));
        assertTrue(transfer, transfer.contains("下拨单"));
        assertTrue(transfer, transfer.contains("T恤A(A01)"));
    }

    @Test
    public void cs4PrintsASettlementRecord() throws Exception {
        Activity home = ready("zensalin002", "110mm");
        printSettlement(home);
        String record = job("\r\nPRINT\r\n");
        assertTrue(record, record.contains("供货商结算单"));
        assertTrue(record, record.contains("测试供应商"));
    }

    @Test
    public void cs4SettlementRecordShowsWhatIsStillOwed() throws Exception {
        Activity home = ready("zensalin002", "110mm");
        printSettlement(home);
        String record = job("\r\nPRINT\r\n");
        // the purchase's ledger row: 90 due, 50 paid, so 40 is still owed
        String owed = record.substring(record.indexOf("尚欠款："));
        assertTrue(record, owed.substring(owed.indexOf("RMB ")).startsWith("RMB 40.0"));
    }

    @Test
    public void aProxyOrderPrintedTwicePrintsItsFieldsOnce() throws Exception {
        ready("Printer001", "58mm");
        io.dcloud.H5E9B6619.Bean.ProxyPurchaseOrderBean bill = new com.google.gson.Gson().fromJson(
                "{\"data\":{\"purchasecode\":\"XC1\",\"suppliername\":\"测试供应商\",\"pgoods\":[],\"printNames\":[\"经手人：甲\"]}}",
                io.dcloud.H5E9B6619.Bean.ProxyPurchaseOrderBean.class);
        MainActivity.activity.setAndroidPrint(bill, 6);
        job("\u001dVB");
        MainActivity.activity.setAndroidPrint(bill, 6);
        String slip = job("\u001dVB");
        assertEquals(slip, 2, slip.split("经手人：甲", -1).length);
    }

    @Test
    public void yingMeiPrintsEachBillOnA4() throws Exception {
        Activity home = ready("Dorvinix FP-820K", "针式");
        choosePageStyle(home, "样式一");
        printPurchase(home);
        String slip = job("\f");
        assertTrue(slip, slip.startsWith("\u001b@"));
        assertTrue(slip, slip.contains("一号店采购单"));
        assertTrue(slip, slip.contains("T恤A/A01"));
        assertTrue(slip, slip.contains("合计:3"));
        printTransfer(home);
        String transfer = job("\f");
        assertTrue(transfer, transfer.contains("下拨单"));
        assertTrue(transfer, transfer.contains("T恤A"));
        printSettlement(home);
        String record = job("\f");
        assertTrue(record, record.contains("供货商结算单"));
        assertTrue(record, record.contains("测试供应商"));
    }

    @Test
    public void gprinterInTscPrintsATransferAsALabel() throws Exception {
        Activity home = ready(GPRINTER, "110mm");
        assertEquals(PrinterCommand.TSC, DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getCurrentPrinterCommand());
        printTransfer(home);
        String transfer = job("PRINT 1,1");
        assertTrue(transfer, transfer.contains("下拨单"));
        // The goods line: name, code, colour, size, quantity.
        assertTrue(transfer, transfer.contains("\"T恤AA01\"\r\nTEXT 120,485,\"TSS24.BF2\",0,1,1,\"A01\"\r\nTEXT 210,485,\"TSS24.BF2\",0,1,1,\"黑色\""));
        assertTrue(transfer, transfer.contains("TEXT 410,485,\"TSS24.BF2\",0,1,1,\"2\""));
        assertTrue(transfer, transfer.contains("\"调拨合计：2\""));
        // The connection stays open across test classes otherwise.
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
    }

    @Test
    public void xprinterPrintsBarcodeLabels() throws Exception {
        Activity home = ready("Printer001", "58mm");
        openMenu(home, "打印设置");
        Activity setting = next(home, PrintSetting.class);
        click(setting, R.id.textChooseBarCodeStyle);
        clickText(next(setting, ChooseBarPageActivity.class), "样式一");
        newPurchase();
        int goods = server.store().where("goods", "sid", 2).get(0).get("id").getAsInt();
        Intent intent = new Intent(home, BarCodeActivity.class);
        intent.putExtra("goodsId", goods);
        intent.putExtra("goodname", "T恤A");
        intent.putExtra("lPrice", 50D);
        Activity barcodes = launch(BarCodeActivity.class, intent);
        settle();
        ListView rows = ((io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshListView) barcodes.findViewById(R.id.pullListView)).getRefreshableView();
        // Position 0 is the list's header row.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.imgChoose).performClick();
        click(barcodes, R.id.buttonPrint);
        awaitPrinted("PRINT 1");
        String labels = text();
        assertTrue(labels, labels.startsWith("SIZE 50 mm,30 mm"));
        assertTrue(labels, labels.contains("BARCODE 80,75,\"128\""));
        assertTrue(labels, labels.contains("\"售价：50.0元 黑色_S\""));
    }

    @Test
    public void theWebPagePrintsASalesSlip() throws Exception {
        Activity home = ready("Printer001", "58mm");
        // 开单 opens the sales page in the web host; the page hands the bill to its 打印 bridge.
        settle();
        startedScreens(home);
        click(home, R.id.imgBigMiddle);
        Intent newSale = shadowOf(home).getNextStartedActivity();
        assertEquals(ADActivity.class.getName(), newSale.getComponent().getClassName());
        Activity web = launch(ADActivity.class, newSale);
        settle();
        Object bridge = shadowOf(ADActivity.mAgentWeb.getWebCreator().getWebView()).getJavascriptInterface("fromh5data");
        String order = "{\"id\":7,\"suppliername\":\"王顾客\",\"adminName\":\"李店员\",\"makeAdmin\":\"李店员\","
                + "\"purchasecode\":\"XS0007\",\"time\":\"2024-05-01 10:00:00\",\"customer\":{\"phone\":\"13900000008\"},"
                + "\"pgoods\":[{\"goodsname\":\"T恤A\",\"goodscode\":\"A01\",\"goodsItem\":[{\"color\":\"黑色\",\"size\":\"S\","
                + "\"quantity\":\"2\",\"cprice\":\"50\"}]}],\"totalmoney\":100,\"paymoney\":100,\"nomoney\":0}";
        String shop = "{\"name\":\"一号店\",\"phone\":\"13800000003\",\"address\":\"商业街2号\"}";
        Thread page = new Thread(() -> {
            try {
                bridge.getClass().getMethod("Print", String.class, String.class, String.class, String.class, String.class, int.class)
                        .invoke(bridge, order, shop, "sale", "销售单", "谢谢惠顾", 0);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        page.start();
        page.join();
        awaitPrinted("\u001dVB");
        String slip = text();
        assertTrue(slip, slip.contains("销售单"));
        assertTrue(slip, slip.contains("王顾客"));
        assertTrue(slip, slip.contains("XS0007"));
        assertTrue(slip, slip.contains("T恤A"));
        assertTrue(slip, slip.contains("谢谢惠顾"));
        web.finish();
    }

    @Test
    public void theSavedPurchaseTemplateShapesTheSlip() throws Exception {
        server.store().buyPrintService(2, "1", "58mm,80mm,110mm,针式");
        pair("XP-460B");
        Activity first = signIn(STAFF, PASSWORD);
        settle();
        // 打印设置 → 打印模板 → 采购打印模板: neither the goods code nor the bill number.
        openMenu(first, "打印设置");
        Activity setting = next(first, PrintSetting.class);
        click(setting, R.id.textPrintMoBan);
        Activity templates = next(setting, QueryShopTemplateActivity.class);
        settle();
        clickRow(templates.findViewById(R.id.listTemplate), "采购打印模板");
        Activity edit = next(templates, ChoosePrintTypeActivity.class);
        settle();
        ListView fields = edit.findViewById(R.id.listPrintType);
        for (String name : new String[]{"商品货号", "单号"}) {
            for (int i = 0; i < fields.getCount(); i++) {
                View row = fields.getAdapter().getView(i, null, fields);
                if (((TextView) row.findViewById(R.id.textViewTitle)).getText().toString().equals(name)) {
                    row.findViewById(R.id.imgSwitch).performClick();
                }
            }
        }
        settle();
        click(edit, R.id.textViewSave);
        await(() -> !Utils.SystemIsOpen(edit, "采购打印模板").isEmpty());
        // MainActivity reads the templates when it starts: the next start prints with it.
        Activity home = launch(MainActivity.class, first.getIntent());
        settle();
        pickPrinter(home, "XP-460B");
        choosePaper(home, "110mm");
        printPurchase(home);
        awaitPrinted("PRINT");
        String slip = text();
        assertTrue(slip, slip.contains("\"商品\""));
        assertTrue(slip, slip.contains("\"T恤A\""));
        assertTrue(slip, !slip.contains("A01"));
        assertTrue(slip, !slip.contains("单  号"));
        assertTrue(slip, slip.contains("业务日期"));
    }

    @Test
    public void nothingIsPrintedBeforeThePrintServiceIsBought() throws Exception {
        pair("Printer001");
        Activity home = signIn(STAFF, PASSWORD);
        settle();
        pickPrinter(home, "Printer001");
        printPurchase(home);
        await(() -> "请购买打印服务".equals(lastToast()));
        settle();
        assertEquals("", text());
    }

    @Test
    public void aPrinterTheServiceLeavesOutIsRefused() throws Exception {
        // Bought, but its paper group leaves this printer out.
        server.store().buyPrintService(2, "1", "58mm,80mm,Printer001");
        pair("Printer001");
        Activity home = signIn(STAFF, PASSWORD);
        settle();
        pickPrinter(home, "Printer001");
        choosePaper(home, "58mm");
        printPurchase(home);
        await(() -> "当前打印机尚未开通打印服务,请开通后重试".equals(lastToast()));
        settle();
        assertEquals("", text());
    }

    @Test
    public void aReceiptPrinterRefusesAPaperItCannotTake() throws Exception {
        Activity home = ready("Printer001", "110mm");
        printPurchase(home);
        await(() -> "当前打印机纸张类型不符".equals(lastToast()));
        settle();
        assertEquals("", text());
    }

    @Test
    public void theLabelPrinterNeedsThe110mmPaper() throws Exception {
        Activity home = ready("XP-460B", "58mm");
        printPurchase(home);
        await(() -> "请先在打印设置中选择110mm纸张".equals(lastToast()));
        settle();
        assertEquals("", text());
    }

    @Test
    public void aMissingPageStyleOrLabelSizeOpensItsChooserFirst() throws Exception {
        Activity home = ready("DS-1900", "针式");
        printBill(home, newPurchase());
        await(() -> "请选择针式打印机纸样式".equals(lastToast()));
        assertTrue(startedScreens(home).contains(ChoosePageActivity.class.getName()));
        choosePageStyle(home, "样式一");

        Intent intent = new Intent(home, BarCodeActivity.class);
        intent.putExtra("goodsId", server.store().where("goods", "sid", 2).get(0).get("id").getAsInt());
        intent.putExtra("goodname", "T恤A");
        intent.putExtra("lPrice", 50D);
        Activity barcodes = launch(BarCodeActivity.class, intent);
        settle();
        ListView rows = ((io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshListView) barcodes.findViewById(R.id.pullListView)).getRefreshableView();
        // Position 0 is the list's header row.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.imgChoose).performClick();
        click(barcodes, R.id.buttonPrint);
        assertTrue(startedScreens(home).contains(ChooseBarPageActivity.class.getName()));
        settle();
        assertEquals("", text());
    }

    // ------------------------------------------------------------------ helpers

    /**
     * The shop has bought the print service for all papers; a paired printer of that name is
     * picked in the Bluetooth list and the paper chosen in the print settings.
     */
    private Activity ready(String printer, String paper) throws Exception {
        server.store().buyPrintService(2, "1", "58mm,80mm,110mm,针式");
        pair(printer);
        Activity home = signIn(STAFF, PASSWORD);
        settle();
        pickPrinter(home, printer);
        choosePaper(home, paper);
        return home;
    }

    /** The purchase detail screen as the purchase history opens it; its 打印 button. */
    private void printPurchase(Activity home) {
        printBill(home, newPurchase());
    }

    /** The transfer detail screen as the transfer history opens it; its 打印 button. */
    private void printTransfer(Activity home) {
        Intent intent = new Intent(home, CaiGouHistoryDetailActivity.class);
        intent.putExtra("id", newTransfer());
        intent.putExtra("previous", 1043);
        Activity detail = launch(CaiGouHistoryDetailActivity.class, intent);
        settle();
        click(detail, R.id.btnPrint);
    }

    /** The supplier payment's detail screen as the supplier ledger opens it; its 打印 button. */
    private void printSettlement(Activity home) {
        Intent intent = new Intent(home, GongYingShangCloseAccountDetail.class);
        intent.putExtra("code", newPayment());
        intent.putExtra("statusName", "付款单");
        Activity detail = launch(GongYingShangCloseAccountDetail.class, intent);
        settle();
        click(detail, R.id.buttonToPrint);
    }

    private void printBill(Activity home, int purchase) {
        Intent intent = new Intent(home, CaiGouHistoryDetailActivity.class);
        intent.putExtra("id", purchase);
        intent.putExtra("previous", 1042);
        Activity detail = launch(CaiGouHistoryDetailActivity.class, intent);
        settle();
        click(detail, R.id.btnPrint);
    }

    /** 我的 → 打印设置 → 针式打印机纸张 → the style. */
    private void choosePageStyle(Activity home, String style) {
        openMenu(home, "打印设置");
        Activity setting = next(home, PrintSetting.class);
        click(setting, R.id.textChooseZhenStyle);
        clickText(next(setting, ChoosePageActivity.class), style);
    }

    /** A paired printer of that name; what the app writes to it is collected in printed. */
    private void pair(String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice(MAC);
        shadowOf(printer).setName(name);
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        // Android binds the printer SDK's service for the app.
        PosprinterService service = Robolectric.setupService(PosprinterService.class);
        Intent bind = new Intent(app, PosprinterService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, PosprinterService.class), service.onBind(bind));
        ShadowBluetoothSocket socket = Shadow.extract(printer.createRfcommSocketToServiceRecord(null));
        InputStream sink = socket.getOutputStreamSink();
        Thread reader = new Thread(() -> {
            byte[] buf = new byte[4096];
            try {
                while (draining) {
                    int n = sink.available();
                    if (n > 0) {
                        n = sink.read(buf, 0, Math.min(n, buf.length));
                        synchronized (printed) {
                            printed.write(buf, 0, n);
                        }
                        // The Gprinter answers the status request of TSPL (ESC ! ?).
                        if (name.equals(GPRINTER) && raw().endsWith("\u001b!?")) socket.getInputStreamFeeder().write(0);
                    } else {
                        Thread.sleep(5);
                    }
                }
            } catch (Exception ignored) {
                // the test is over
            }
        });
        reader.setDaemon(true);
        reader.start();
    }

    /** The raw bytes of the jobs taken so far, one char each. */
    private String pages = "";

    /** Waits for the end of a job (its marker, times times); returns what it printed and starts the next. */
    private String job(String marker) {
        return job(marker, 1);
    }

    private String job(String marker, int times) {
        awaitPrinted(marker, times);
        synchronized (printed) {
            pages += raw();
            String text = text();
            printed.reset();
            return text;
        }
    }

    /** Waits until the printer has received the marker (the end of a job). */
    private void awaitPrinted(String marker) {
        awaitPrinted(marker, 1);
    }

    private void awaitPrinted(String marker, int times) {
        try {
            await(() -> text().split(java.util.regex.Pattern.quote(marker), -1).length > times);
        } catch (AssertionError e) {
            throw new AssertionError("toast: " + lastToast() + "; printed: " + text(), e);
        }
    }

    /** The bytes as they are, one char each. */
    private String raw() {
        synchronized (printed) {
            return new String(printed.toByteArray(), java.nio.charset.StandardCharsets.ISO_8859_1);
        }
    }

    private String text() {
        synchronized (printed) {
            return new String(printed.toByteArray(), GBK);
        }
    }

    /** 我的 → 蓝牙列表 → the paired printer; waits until MainActivity has connected to it. */
    private void pickPrinter(Activity home, String name) {
        // The CS4 printer is connected for each job, the others at once.
        pickPrinter(home, name, !name.equals("zensalin002"));
    }

    private void pickPrinter(Activity home, String name, boolean connects) {
        openMenu(home, "蓝牙列表");
        Activity list = next(home, io.dcloud.H5E9B6619.jiaboactivity.BluetoothDeviceList.class);
        clickRow(list.findViewById(R.id.pairDevicesList), name);
        if (name.equals(GPRINTER)) {
            // Once the port is open and the language known, the system reports the link up.
            await(() -> DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null
                    && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getCurrentPrinterCommand() != null);
            home.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED)
                    .putExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC)));
        }
        if (connects) await(() -> MainActivity.activity.isConnectAfterDisconnect);
    }

    /** The screens the app has started (since those already followed). */
    private static String startedScreens(Activity activity) {
        StringBuilder started = new StringBuilder();
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) started.append(next.getComponent().getClassName()).append('\n');
        }
        return started.toString();
    }

    /** 我的 → 打印设置 → 打印类型 → the paper. */
    private void choosePaper(Activity home, String paper) {
        openMenu(home, "打印设置");
        Activity setting = next(home, PrintSetting.class);
        click(setting, R.id.textPrintType);
        Activity choose = next(setting, PrintPageChooseActivity.class);
        clickText(choose, paper);
        assertTrue(choose.isFinishing());
    }

    private void openMenu(Activity home, String name) {
        click(home, R.id.layoutFive);
        settle();
        clickRow(home.findViewById(R.id.listItem), name);
    }

    private int supplierId;

    /**
     * A purchase of 3 pieces of T恤A (A01, 黑色 S, cost 30, barcode made) from a new supplier,
     * 50 paid and 40 owed: its id.
     */
    private int newPurchase() {
        if (supplierId != 0) return server.store().where("purchases", "sid", 2).get(0).get("id").getAsInt();
        String token = Utils.getToken(RuntimeEnvironment.getApplication());
        String supplier = call(cb -> CommUtils.addSupplier(token, 1, 2, "测试供应商", "张三", "13900000009", "", "", "", "", 1, cb));
        supplierId = new com.google.gson.JsonParser().parse(supplier).getAsJsonObject().get("data").getAsInt();
        call(cb -> CommUtils.addGoodsAndStock(token, 1, 2, "T恤A", "", "A01", "30", "50", "", "", "", "", "1", "1", "1", "1", "[]", 2,
                "现金", 1, 90, 50, 40, supplierId, "测试供应商", "[{\"colorid\":1,\"sizeid\":1,\"quantity\":3}]", 2, "", 3, cb));
        return server.store().where("purchases", "sid", 2).get(0).get("id").getAsInt();
    }

    /** After a purchase, 2 pieces sent from this shop to the central warehouse: the slip's id. */
    private int newTransfer() {
        newPurchase();
        String token = Utils.getToken(RuntimeEnvironment.getApplication());
        int goods = server.store().where("goods", "sid", 2).get(0).get("id").getAsInt();
        String slip = "{\"sid\":2,\"comeid\":1,\"goods\":[{\"goodsid\":" + goods + ",\"itmes\":[{\"colorid\":1,\"sizeid\":1,\"quantity\":2}]}]}";
        String reply = call(cb -> CommUtils.addTransferSlip(token, slip, cb));
        return new com.google.gson.JsonParser().parse(reply).getAsJsonObject().get("data").getAsInt();
    }

    /** After a purchase, the 40 owed paid to the supplier in cash: the payment's code. */
    private String newPayment() {
        newPurchase();
        String token = Utils.getToken(RuntimeEnvironment.getApplication());
        call(cb -> CommUtils.addDebt(token, 1, 2, 2, 1, supplierId, 1, 1, 40, 0, "", cb));
        return server.store().where("debts", "status", "1").get(0).get("code").getAsString();
    }

    private static String call(Consumer<CallBack> request) {
        AtomicReference<String> reply = new AtomicReference<>();
        request.accept(new CallBack() {
            @Override
            public void SuccessOk(String json) {
                reply.set(json);
            }

            @Override
            public void ErrorOk(String error) {
                reply.set("error " + error);
            }
        });
        await(() -> reply.get() != null);
        assertTrue(reply.get(), reply.get().contains("\"code\":200"));
        return reply.get();
    }

    private static void clickRow(ListView list, String text) {
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).contains(text)) {
                list.performItemClick(row, i, list.getItemIdAtPosition(i));
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static void clickText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no " + text);
        // A tap on a plain label lands on the row that holds it.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) b.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return b.toString();
    }
}
