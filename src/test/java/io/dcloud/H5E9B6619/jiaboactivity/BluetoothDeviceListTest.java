/*
 * Tests the Bluetooth printer picker and MainActivity's printer link on Robolectric's shadow
 * adapter, devices and sockets. start() grants the Bluetooth permissions and enables the default
 * adapter before anything signs in. Each test then sets bonded devices, and for the saved-printer
 * cases the stored preferences, before calling signIn, and waits with await for MainActivity's
 * connect flag. For a saved printer, gprinter runs a daemon thread at the far end of the socket
 * that records every byte and answers one language's status request. linkUp waits until the first
 * DeviceConnFactoryManager knows its command language, broadcasts ACL_CONNECTED, and returns that
 * manager.
 */
package io.dcloud.H5E9B6619.jiaboactivity;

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
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Collections;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.activity.MainActivity;
import io.dcloud.H5E9B6619.jiaboUtils.DeviceConnFactoryManager;
import io.dcloud.H5E9B6619.jiaboUtils.PrinterCommand;
import io.dcloud.H5E9B6619.utils.SharedPreferenceTagValueUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import stubserver.StubServer;

import static io.dcloud.H5E9B6619.AppDriver.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Bluetooth printer list (我的 → 蓝牙列表): paired and found devices, the pick saved as the
 * printer (name and address), and MainActivity connecting to the saved printer. The printer is
 * Robolectric's shadow Bluetooth device and socket.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothDeviceListTest {
    /**
     * The two addresses differ only in the last byte. PAIRED is bonded in the adapter, while FOUND
     * appears only through discovery broadcasts.
     */
    private static final String PAIRED = "00:11:22:33:44:55";
    private static final String FOUND = "00:11:22:33:44:66";
    private StubServer server;
    /**
     * The default adapter, shared by device() and linkUp so the devices they return belong to the
     * same shadow adapter.
     */
    private BluetoothAdapter adapter;

    @Before
    public void start() throws Exception {
        server = startServer();
        Application app = RuntimeEnvironment.getApplication();
        // Granted on the application so the app's permission checks report both as granted.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
    }

    @After
    public void stop() {
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    @Test
    public void listsPairedAndFoundPrintersAndConnectsToThePick() throws Exception {
        // The paired printer is bonded and the printer service bound before sign-in, so both are
        // in place when the home and the list start.
        BluetoothDevice paired = device(PAIRED, "Printer001");
        shadowOf(adapter).setBondedDevices(Collections.singleton(paired));
        BluetoothDevice found = device(FOUND, "XP-460B");
        bindPrinterService();
        Activity home = signIn(STAFF, PASSWORD);
        BluetoothDeviceList list = openList(home);
        // rows() writes each row as its visible texts joined by "|", so
        // "Printer001|00:11:22:33:44:55" means that name followed by that address. The rows are
        // also the failure message.
        assertTrue(rows(list.findViewById(R.id.pairDevicesList)), rows(list.findViewById(R.id.pairDevicesList)).contains("Printer001|" + PAIRED));

        click(list, R.id.buttonSearchDevices);
        assertTrue(adapter.isDiscovering());
        // What the system reports while it searches.
        list.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        // The same device is reported twice. The count check below shows the list keeps it once.
        list.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        list.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        settle();
        ListView search = list.findViewById(R.id.SearchDevicesList);
        assertEquals(1, search.getCount());
        assertTrue(rows(search), rows(search).contains("XP-460B|" + FOUND));

        // Picking a row finishes the list and saves "name,address" under bleMac, here
        // "XP-460B,00:11:22:33:44:66". It also sets isBlue to "0", and getMacName gives back the
        // name part.
        clickRow(search, "XP-460B");
        assertTrue(list.isFinishing());
        assertEquals("XP-460B," + FOUND, SharedPreferenceTagValueUtil.getInstance(list).getString("bleMac", ""));
        assertEquals("0", Utils.SystemIsOpen(list, "isBlue"));
        assertEquals("XP-460B", Utils.getMacName(list));
        // MainActivity reads the family from the name (3: the XP-460B label printer) and connects.
        await(() -> MainActivity.activity.isConnectAfterDisconnect);
        assertEquals(3, MainActivity.activity.printCode);
        assertEquals(FOUND, MainActivity.activity.MAC);
    }

    @Test
    public void theSavedGprinterIsConnectedOnStartAndSpeaksEsc() throws Exception {
        // A printer saved under the name "1324D-7040B0" on the PAIRED address, answering only the
        // ESC/POS status request.
        ByteArrayOutputStream asked = gprinter(savedPrinter("1324D-7040B0"), true);
        signIn(STAFF, PASSWORD);
        // On start MainActivity opens the port and asks the printer for its status in ESC/POS.
        DeviceConnFactoryManager printer = linkUp();
        assertTrue(printer.getConnState());
        assertEquals(PrinterCommand.ESC, printer.getCurrentPrinterCommand());
        // Only the ESC/POS status request reached the printer, because it was answered at once.
        assertArrayEquals(new byte[]{0x10, 0x04, 0x02}, asked.toByteArray());
        // The family number read from this saved name is 0, while the picked XP-460B gave 3.
        assertEquals(0, MainActivity.activity.printCode);
    }

    @Test
    public void aGprinterThatDoesNotAnswerEscIsAskedInTsc() throws Exception {
        // This printer stays silent on ESC/POS. The bytes show the TSPL query sent after the
        // unanswered ESC/POS one, in that order.
        ByteArrayOutputStream asked = gprinter(savedPrinter("1324D-7040B0"), false);
        signIn(STAFF, PASSWORD);
        DeviceConnFactoryManager printer = linkUp();
        assertEquals(PrinterCommand.TSC, printer.getCurrentPrinterCommand());
        assertArrayEquals(new byte[]{0x10, 0x04, 0x02, 0x1b, '!', '?'}, asked.toByteArray());
    }

    /**
     * The printer at the other end of the socket: it answers the status request of its language
     * (ESC/POS DLE EOT 2, else TSPL ESC ! ?) at once, and the system reports the link up. Returns
     * what the printer was sent.
     */
    private ByteArrayOutputStream gprinter(ShadowBluetoothSocket socket, boolean esc) {
        // Polls the socket's sink every 5 ms and appends each byte. After every byte it checks
        // whether the last three form the status request this printer speaks, and writes one reply
        // byte when they do, so a repeated request gets another reply. The loop ends only when a
        // stream or sleep throws. Holding the got lock covers the write and the tail check
        // together while the test thread reads got.
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        Thread printer = new Thread(() -> {
            InputStream sink = socket.getOutputStreamSink();
            try {
                while (true) {
                    if (sink.available() == 0) {
                        Thread.sleep(5);
                        continue;
                    }
                    synchronized (got) {
                        got.write(sink.read());
                        byte[] b = got.toByteArray();
                        int n = b.length;
                        boolean escAsked = n >= 3 && b[n - 3] == 0x10 && b[n - 2] == 0x04 && b[n - 1] == 0x02;
                        boolean tscAsked = n >= 3 && b[n - 3] == 0x1b && b[n - 2] == '!' && b[n - 1] == '?';
                        if ((esc && escAsked) || (!esc && tscAsked)) socket.getInputStreamFeeder().write(esc ? 0x12 : 0x00);
                    }
                }
            } catch (Exception ignored) {
                // the test is over
            }
        });
        // As a daemon, the thread does not keep the JVM running after the tests.
        printer.setDaemon(true);
        printer.start();
        return got;
    }

    /** Once the port is open and the language known, the system reports the link up. */
    private DeviceConnFactoryManager linkUp() {
        // Slot 0 must exist and have its command language before the link is reported.
        await(() -> DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null
                && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getCurrentPrinterCommand() != null);
        // The broadcast names the PAIRED device that savedPrinter bonded.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, adapter.getRemoteDevice(PAIRED)));
        await(() -> MainActivity.activity.isConnectAfterDisconnect);
        return DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0];
    }

    /** A paired printer that an earlier session picked in this list (kept across sign-outs). */
    private ShadowBluetoothSocket savedPrinter(String name) throws Exception {
        // The saved pick uses the same "name,address" form and isBlue value that the list writes,
        // so on start MainActivity finds a printer to connect.
        BluetoothDevice printer = device(PAIRED, name);
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        SharedPreferenceTagValueUtil.getInstance(RuntimeEnvironment.getApplication()).saveString("bleMac", name + "," + PAIRED);
        Utils.saveSystemIsOpen(RuntimeEnvironment.getApplication(), "isBlue", "0");
        // The shadow of the socket this device creates; gprinter talks to the app through its sink
        // and feeder streams.
        return Shadow.extract(printer.createRfcommSocketToServiceRecord(null));
    }

    private BluetoothDevice device(String address, String name) {
        // The name is set on the shadow of the adapter's device for the address; nothing is bonded
        // here.
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        return device;
    }

    /** Android binds the printer SDK's service for the app. */
    private static void bindPrinterService() {
        Application app = RuntimeEnvironment.getApplication();
        // Creates the SDK service and registers its binder, so a bindService call with this intent
        // connects to this instance.
        PosprinterService service = Robolectric.setupService(PosprinterService.class);
        Intent bind = new Intent(app, PosprinterService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, PosprinterService.class), service.onBind(bind));
    }

    /** 我的 → 蓝牙列表 */
    private static BluetoothDeviceList openList(Activity home) {
        click(home, R.id.layoutFive);
        settle();
        clickRow(home.findViewById(R.id.listItem), "蓝牙列表");
        // next() from AppDriver returns the BluetoothDeviceList that the row click started.
        BluetoothDeviceList list = next(home, BluetoothDeviceList.class);
        settle();
        return list;
    }

    private static String rows(ListView list) {
        StringBuilder b = new StringBuilder();
        // getView is called with no convertView, so every row is built fresh from the adapter.
        for (int i = 0; i < list.getCount(); i++) b.append(texts(list.getAdapter().getView(i, null, list))).append('\n');
        return b.toString();
    }

    /**
     * Clicks the first row whose texts contain the given text, with the adapter's item id; fails
     * the test if no row matches.
     */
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

    private static String texts(View view) {
        // Hidden TextViews add nothing, so only what the user sees can match. Subclasses such as
        // Button count as TextViews too.
        if (view instanceof TextView) return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + "|" : "";
        StringBuilder b = new StringBuilder();
        // Children are read depth-first in layout order, giving for example
        // "Printer001|00:11:22:33:44:55|" for a two-label row.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) b.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return b.toString();
    }
}
