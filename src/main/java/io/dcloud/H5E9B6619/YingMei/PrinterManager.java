package io.dcloud.H5E9B6619.YingMei;

import android.content.Context;

import com.dorvinix.printerlib.VAR;
import com.dorvinix.printerlib.transport.BluetoothTransport;
import com.dorvinix.printerlib.transport.Transport;
import com.dorvinix.printerlib.transport.WifiTransport;
import com.dorvinix.printerlib.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The one connection to the A4 slip printer (printCode 5). Results go out on EventBus as Event:
 * 291 connected, 292 connect or send failed, 293 already connected, 294 no printer set up or
 * not connected.
 */
public class PrinterManager {
    private static PrinterManager instance;
    private volatile Transport transport;

    private PrinterManager() {
    }

    public static synchronized PrinterManager getInstance() {
        if (instance == null) {
            instance = new PrinterManager();
        }
        return instance;
    }

    /**
     * Sets the printer to use: a Bluetooth address for TRANS_BT, "host:port" for TRANS_WIFI. An
     * earlier printer's connection is closed.
     */
    public void initRemotePrinter(VAR.TransType type, String mac) {
        close();
        if (type == VAR.TransType.TRANS_WIFI) {
            String[] hostPort = StringUtils.split(mac, ":");
            transport = new WifiTransport(hostPort[0], Integer.parseInt(hostPort[1]));
        } else {
            transport = new BluetoothTransport(mac);
        }
    }

    /** Opens the connection; blocks, so callers run it off the main thread. */
    public void connect() {
        Transport link = transport;
        if (link == null) {
            EventBus.getDefault().post(new Event(294));
        } else if (link.isConnected()) {
            EventBus.getDefault().post(new Event(293));
        } else if (link.open()) {
            EventBus.getDefault().post(new Event(291));
        } else {
            EventBus.getDefault().post(new Event(292, "打印机连接失败"));
        }
    }

    /** Closes the connection and forgets the printer, so the next print asks for a new one. */
    public void resetConfig() {
        close();
        transport = null;
    }

    public void close() {
        Transport link = transport;
        if (link != null) {
            link.close();
        }
    }

    /**
     * Writes a whole slip on a worker thread. Without a connection it posts 294 and writes
     * nothing; a failed write posts 292. context is the screen that prints.
     */
    public void sendData(final byte[] data, Context context) {
        final Transport link = transport;
        if (link == null || !link.isConnected()) {
            EventBus.getDefault().post(new Event(294));
            return;
        }
        new Thread() {
            @Override
            public void run() {
                if (link.write(data) != data.length) {
                    EventBus.getDefault().post(new Event(292, "打印数据发送失败"));
                }
            }
        }.start();
    }
}
