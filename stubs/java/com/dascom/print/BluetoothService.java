// Stand-in for the Dascom printer SDK (com.dascom.print), which no registry here serves.
package com.dascom.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.util.UUID;

/**
 * One RFCOMM connection to a printer. Reports to the handler: what 1 with the new state in arg1,
 * what 4 with the device name under "device_name", what 6 with a message under "local".
 */
public class BluetoothService {
    static final int STATE_NONE = 0;
    static final int STATE_CONNECTING = 2;
    static final int STATE_CONNECTED = 3;
    static final int STATE_LOST = 4;
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private final Handler handler;
    private volatile int state = STATE_NONE;
    private volatile BluetoothSocket socket;
    private volatile String address;

    BluetoothService(Handler handler) {
        this.handler = handler;
    }

    int getState() {
        return state;
    }

    String getAddress() {
        return address;
    }

    /** Connects on a new thread; a connection already open is closed first. */
    synchronized void connect(final String address) {
        stop();
        this.address = address;
        setState(STATE_CONNECTING);
        new Thread() {
            @Override
            public void run() {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                try {
                    if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
                        throw new IOException("no such Bluetooth device: " + address);
                    }
                    BluetoothDevice device = adapter.getRemoteDevice(address);
                    BluetoothSocket s = device.createRfcommSocketToServiceRecord(SPP_UUID);
                    adapter.cancelDiscovery();
                    s.connect();
                    socket = s;
                    Message msg = handler.obtainMessage(4);
                    Bundle data = new Bundle();
                    data.putString("device_name", device.getName());
                    msg.setData(data);
                    handler.sendMessage(msg);
                    setState(STATE_CONNECTED);
                } catch (IOException | SecurityException e) {
                    Message msg = handler.obtainMessage(6);
                    Bundle data = new Bundle();
                    data.putString("local", "无法连接打印机");
                    msg.setData(data);
                    handler.sendMessage(msg);
                    setState(STATE_NONE);
                }
            }
        }.start();
    }

    /** Writes to the open connection; a failed write reports the device lost. */
    boolean write(byte[] bytes) {
        BluetoothSocket s = socket;
        if (s == null || state != STATE_CONNECTED) {
            return false;
        }
        try {
            s.getOutputStream().write(bytes);
            s.getOutputStream().flush();
            return true;
        } catch (IOException e) {
            stop();
            setState(STATE_LOST);
            return false;
        }
    }

    synchronized void stop() {
        BluetoothSocket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        state = STATE_NONE;
    }

    private void setState(int newState) {
        state = newState;
        handler.obtainMessage(1, newState, -1).sendToTarget();
    }
}
