/*
 * Keeps printer connections in four static slots indexed by the Build id; building into a slot
 * closes the manager already there, and the new one stays closed until openPort. openPort opens a
 * Bluetooth RFCOMM or TCP port and starts a PrinterReader on it. It then probes the command
 * language: the asking thread writes a status request and waits on the answer lock, and the
 * reader, on any bytes, records the language being asked and wakes it. A write error closes the
 * slot, and a read that ends or fails turns getConnState false.
 */
package io.dcloud.H5E9B6619.jiaboUtils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.UUID;
import java.util.Vector;

/**
 * The connections to Gprinter printers, one a slot (id). A connection is made with
 * {@code new Build().setId(..).setConnMethod(..).setMacAddress(..) / setIp(..).setPort(..).build()}
 * and opened with {@link #openPort()} on a worker thread. Once open, the printer is asked for its
 * status in ESC/POS and then in TSPL; the language it answers in is its
 * {@link #getCurrentPrinterCommand() command language}.
 */
public class DeviceConnFactoryManager {

    private static final String TAG = "DeviceConnFactoryManager";
    /** Serial port profile of Bluetooth printers. */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /** ESC/POS real-time status request (DLE EOT 2). */
    private static final byte[] ESC_STATUS = {0x10, 0x04, 0x02};
    /** TSPL status request (ESC ! ?). */
    private static final byte[] TSC_STATUS = {0x1b, '!', '?'};
    /** How long the printer gets to answer a status request. */
    private static final long ANSWER_WAIT_MS = 2000;

    public enum CONN_METHOD {
        BLUETOOTH,
        WIFI
    }

    /**
     * The index is Build.id, so ids run from 0 to 3 only, and build() with any other id throws
     * ArrayIndexOutOfBoundsException. Slots are read and replaced without locking.
     */
    private static final DeviceConnFactoryManager[] deviceConnFactoryManagers = new DeviceConnFactoryManager[4];

    /**
     * Null while no connection is open. ask, openPort and sendDataImmediately copy it into a local
     * first, so a concurrent closePort that nulls it cannot fail them halfway.
     */
    public Port mPort;
    public PrinterReader reader;
    private final CONN_METHOD connMethod;
    private final String macAddress;
    private final String ip;
    private final int port;
    private final int id;
    private volatile boolean isOpenPort;
    private volatile PrinterCommand currentPrinterCommand;
    /**
     * Set only while ask is waiting, so onAnswer knows which language the incoming bytes answer.
     * It is null at other times, so later replies to print data change nothing.
     */
    private volatile PrinterCommand askedCommand;
    private final Object answer = new Object();

    private DeviceConnFactoryManager(Build build) {
        this.connMethod = build.connMethod;
        this.macAddress = build.macAddress;
        this.ip = build.ip;
        this.port = build.port;
        this.id = build.id;
    }

    public static DeviceConnFactoryManager[] getDeviceConnFactoryManagers() {
        return deviceConnFactoryManagers;
    }

    /** Opens the connection and learns the printer's command language; blocks, so not on the main thread. */
    public void openPort() {
        // Closing first stops any earlier reader and socket of this manager and clears the learned
        // language, so reopening probes afresh.
        closePort(id);
        if (connMethod == CONN_METHOD.BLUETOOTH) {
            mPort = new BluetoothPort(macAddress);
        } else {
            mPort = new EthernetPort(ip, port);
        }
        Port opened = mPort;
        if (!opened.openPort()) {
            Log.e(TAG, "connection failed: " + (macAddress != null ? macAddress : ip + ":" + port));
            // closePort has already set isOpenPort false, so a failed open leaves the slot closed
            // with no reader running.
            mPort = null;
            return;
        }
        isOpenPort = true;
        // The reader must be running before anything is asked, because answers arrive only through
        // its onAnswer; without it each ask would simply wait out its 2000 ms and fail.
        reader = new PrinterReader(opened);
        reader.start();
        // ESC/POS is tried first. For example, a label printer that stays silent to DLE EOT 2
        // makes this ask time out after 2000 ms; the TSPL request then gets an answer and the
        // language becomes TSC. If neither request is answered, the language stays null after
        // about 4 s.
        if (!ask(PrinterCommand.ESC, ESC_STATUS)) {
            ask(PrinterCommand.TSC, TSC_STATUS);
        }
    }

    /** Sends a status request and waits for an answer; on one, the printer speaks that language. */
    private boolean ask(PrinterCommand command, byte[] request) {
        Port p = mPort;
        if (p == null) {
            return false;
        }
        // wait() releases this lock, which lets onAnswer enter and notify while the request is
        // outstanding.
        synchronized (answer) {
            askedCommand = command;
            try {
                p.writeDataImmediately(request);
                long end = System.currentTimeMillis() + ANSWER_WAIT_MS;
                // The loop rechecks the language after every wakeup. Math.max keeps the timeout at
                // 1 ms or more, because wait(0) would block with no limit, which could happen if
                // the clock reaches end between the check and the call.
                while (currentPrinterCommand == null && System.currentTimeMillis() < end) {
                    answer.wait(Math.max(1, end - System.currentTimeMillis()));
                }
            } catch (IOException e) {
                Log.e(TAG, "status request failed", e);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            askedCommand = null;
        }
        return currentPrinterCommand == command;
    }

    private void onAnswer() {
        synchronized (answer) {
            // The first answer wins: once a language is set, later bytes keep it. notifyAll runs
            // either way so that the waiter rechecks.
            if (currentPrinterCommand == null && askedCommand != null) {
                currentPrinterCommand = askedCommand;
            }
            answer.notifyAll();
        }
    }

    /** Closes the connection of the slot; nothing happens when it is closed already. */
    public void closePort(int id) {
        // The reader is told to stop before the port closes. Closing the connection then ends its
        // blocked read, and running=false keeps it from touching isOpenPort.
        if (reader != null) {
            reader.cancel();
            reader = null;
        }
        if (mPort != null) {
            mPort.closePort();
            mPort = null;
        }
        isOpenPort = false;
        currentPrinterCommand = null;
    }

    public boolean getConnState() {
        return isOpenPort;
    }

    public PrinterCommand getCurrentPrinterCommand() {
        return currentPrinterCommand;
    }

    /** Writes the command bytes to the printer at once. */
    public void sendDataImmediately(Vector<Byte> data) {
        Port p = mPort;
        if (p == null || data == null) {
            return;
        }
        byte[] bytes = new byte[data.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = data.get(i);
        }
        try {
            p.writeDataImmediately(bytes);
        } catch (IOException e) {
            Log.e(TAG, "send failed", e);
            // A failed write closes the connection, so getConnState turns false and later sends
            // are dropped until openPort runs again.
            closePort(id);
        }
    }

    /** Reads what the printer sends back; any answer settles the language asked for. */
    public class PrinterReader extends Thread {
        private final Port readPort;
        private volatile boolean running = true;

        PrinterReader(Port readPort) {
            super("PrinterReader-" + id);
            setDaemon(true);
            this.readPort = readPort;
        }

        @Override
        public void run() {
            byte[] buffer = new byte[100];
            while (running) {
                try {
                    int n = readPort.readData(buffer);
                    if (n > 0) {
                        onAnswer();
                    } else if (n < 0) {
                        // -1 means the connection has ended; a read of 0 bytes just loops.
                        break;
                    }
                } catch (IOException e) {
                    break;
                }
            }
            // If running is still true, nobody cancelled this reader. The identity check confirms
            // its port is still the current one, so a reader left over from a replaced port cannot
            // mark the newer connection closed. mPort stays set here.
            if (running && mPort == readPort) {
                isOpenPort = false;
            }
        }

        public void cancel() {
            running = false;
            interrupt();
        }
    }

    /** One open connection to a printer. */
    public abstract static class Port {
        abstract boolean openPort();

        public abstract void closePort();

        abstract void writeDataImmediately(byte[] data) throws IOException;

        /** Bytes read into the buffer, -1 at the end of the connection. */
        abstract int readData(byte[] buffer) throws IOException;
    }

    private abstract static class StreamPort extends Port {
        InputStream in;
        OutputStream out;
        java.io.Closeable connection;

        @Override
        public void closePort() {
            try {
                if (connection != null) {
                    connection.close();
                }
            } catch (IOException e) {
                Log.e(TAG, "close failed", e);
            }
            connection = null;
        }

        @Override
        void writeDataImmediately(byte[] data) throws IOException {
            if (out == null) {
                throw new IOException("not connected");
            }
            out.write(data);
            out.flush();
        }

        @Override
        int readData(byte[] buffer) throws IOException {
            if (in == null) {
                return -1;
            }
            return in.read(buffer);
        }
    }

    /** A Bluetooth printer over the serial port profile. */
    private static class BluetoothPort extends StreamPort {
        private final String macAddress;

        BluetoothPort(String macAddress) {
            this.macAddress = macAddress;
        }

        @Override
        boolean openPort() {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // checkBluetoothAddress accepts only upper-case hex such as 00:11:22:AA:BB:CC, so a
            // lower-case address fails here without any attempt to connect.
            if (adapter == null || macAddress == null || !BluetoothAdapter.checkBluetoothAddress(macAddress)) {
                return false;
            }
            try {
                BluetoothDevice device = adapter.getRemoteDevice(macAddress);
                BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                // A discovery that is still running slows an RFCOMM connect, so it is stopped
                // first.
                adapter.cancelDiscovery();
                socket.connect();
                connection = socket;
                in = socket.getInputStream();
                out = socket.getOutputStream();
                return true;
            } catch (IOException | SecurityException e) {
                Log.e(TAG, "Bluetooth connect failed", e);
                closePort();
                return false;
            }
        }
    }

    /** A network printer (raw TCP, usually port 9100). */
    private static class EthernetPort extends StreamPort {
        private final String ip;
        private final int port;

        EthernetPort(String ip, int port) {
            this.ip = ip;
            this.port = port;
        }

        @Override
        boolean openPort() {
            if (ip == null) {
                return false;
            }
            Socket socket = new Socket();
            try {
                // The 4000 ms limit covers only connecting. Reads have no timeout, so the reader
                // blocks until data arrives, the stream ends or the port is closed.
                socket.connect(new InetSocketAddress(ip, port), 4000);
                connection = socket;
                in = socket.getInputStream();
                out = socket.getOutputStream();
                return true;
            } catch (IOException e) {
                Log.e(TAG, "network connect failed", e);
                try {
                    socket.close();
                } catch (IOException ignored) {
                    // nothing was opened
                }
                return false;
            }
        }
    }

    /** Describes a connection and puts it into its slot. */
    public static final class Build {
        private CONN_METHOD connMethod;
        private String macAddress;
        private String ip;
        /**
         * port and id stay 0 when their setters are not called, so a Build with no id fills slot
         * 0.
         */
        private int port;
        private int id;

        public Build setConnMethod(CONN_METHOD connMethod) {
            this.connMethod = connMethod;
            return this;
        }

        public Build setMacAddress(String macAddress) {
            this.macAddress = macAddress;
            return this;
        }

        public Build setIp(String ip) {
            this.ip = ip;
            return this;
        }

        public Build setPort(int port) {
            this.port = port;
            return this;
        }

        public Build setId(int id) {
            this.id = id;
            return this;
        }

        /** The connection, now in slot id (an earlier one there is closed). */
        public DeviceConnFactoryManager build() {
            // The earlier manager is closed, but the new one is not opened; the caller still has
            // to run openPort.
            DeviceConnFactoryManager old = deviceConnFactoryManagers[id];
            if (old != null) {
                old.closePort(id);
            }
            DeviceConnFactoryManager manager = new DeviceConnFactoryManager(this);
            deviceConnFactoryManagers[id] = manager;
            return manager;
        }
    }
}
