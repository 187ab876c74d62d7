/*
 * Drives the PrinterManager singleton over Robolectric's Bluetooth shadows. The test registers
 * itself on the default EventBus and queues each Event's msg, so each step can check the code the
 * manager posts for connect, send or failure. resetConfig runs before and after each test because
 * the singleton outlives it.
 */
package io.dcloud.H5E9B6619.YingMei;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.dorvinix.printerlib.VAR;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.DataInputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PrinterManagerTest {
    private static final String MAC = "00:11:22:33:44:55";
    /**
     * A plain poll() returns null at once, and unboxing null to int throws, so the checks below
     * need the event posted before the call returns.
     */
    private final BlockingQueue<Integer> events = new LinkedBlockingQueue<>();
    private final PrinterManager manager = PrinterManager.getInstance();

    @Subscribe
    public void onEvent(Event event) {
        events.add(event.msg);
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted and the adapter enabled before any call, so the manager
        // reaches the socket.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        EventBus.getDefault().register(this);
        manager.resetConfig();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        manager.resetConfig();
    }

    @Test
    public void connectsToThePrinterAndWritesTheSlip() throws Exception {
        manager.initRemotePrinter(VAR.TransType.TRANS_BT, MAC);
        manager.connect();
        // A second connect to the same printer posts a different code from the first.
        assertEquals(291, (int) events.poll());
        manager.connect();
        assertEquals(293, (int) events.poll());

        byte[] slip = new byte[3000];
        for (int i = 0; i < slip.length; i++) {
            slip[i] = (byte) i;
        }
        manager.sendData(slip, RuntimeEnvironment.getApplication());

        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(null);
        ShadowBluetoothSocket shadow = Shadow.extract(socket);
        byte[] written = new byte[slip.length];
        // readFully blocks until exactly slip.length bytes have been written to the shadow
        // socket's sink.
        new DataInputStream(shadow.getOutputStreamSink()).readFully(written);
        assertArrayEquals(slip, written);
        // Waiting 200 ms shows that a successful send posts no further event.
        assertEquals(null, events.poll(200, TimeUnit.MILLISECONDS));
    }

    @Test
    public void printingWithoutAConnectionAsksForOne() {
        // The same code comes back with no printer set and with a printer set but not connected.
        manager.sendData(new byte[]{0x1B, 0x40}, RuntimeEnvironment.getApplication());
        assertEquals(294, (int) events.poll());

        manager.initRemotePrinter(VAR.TransType.TRANS_BT, MAC);
        manager.sendData(new byte[]{0x1B, 0x40}, RuntimeEnvironment.getApplication());
        assertEquals(294, (int) events.poll());
    }

    @Test
    public void failedConnectIsReported() throws Exception {
        BluetoothSocket socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC).createRfcommSocketToServiceRecord(null);
        // the shadow socket refuses to connect once closed
        socket.close();
        manager.initRemotePrinter(VAR.TransType.TRANS_BT, MAC);
        manager.connect();
        // The connect fails on the closed socket, and the failure is posted as this code.
        assertEquals(292, (int) events.poll());
    }
}
