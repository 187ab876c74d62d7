/*
 * Connects over RFCOMM to the Bluetooth address given at construction and moves bytes through the
 * socket's streams. The socket and stream fields are volatile, and each method copies one into a
 * local before using it, so close() on another thread can clear them at any time. readBytes()
 * gathers read() results until a read comes back empty.
 */
package com.dorvinix.printerlib.transport;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * An RFCOMM (serial port profile) connection to a Bluetooth printer.
 */
public class BluetoothTransport implements ReadableTransport {
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * How long read(buf, true) polls for the first bytes, checking about every 10 ms.
     */
    private static final int READ_TIMEOUT_MS = 100;
    private final String address;
    private volatile BluetoothSocket socket;
    private volatile InputStream in;
    private volatile OutputStream out;

    public BluetoothTransport(String address) {
        this.address = address;
    }

    @Override
    public boolean open() {
        // Drops any earlier socket so repeated open() calls do not leave one connected.
        close();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // checkBluetoothAddress accepts only the upper-case colon form, such as 00:11:22:AA:BB:CC.
        if (adapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return false;
        }
        BluetoothSocket s = null;
        try {
            BluetoothDevice device = adapter.getRemoteDevice(address);
            s = device.createRfcommSocketToServiceRecord(SPP_UUID);
            // Published before the blocking connect() so a close() meanwhile can close it and make
            // connect() throw.
            socket = s;
            adapter.cancelDiscovery();
            s.connect();
            in = s.getInputStream();
            out = s.getOutputStream();
            // False when close() ran during the connect, because close() set socket to null.
            return socket == s;
        } catch (IOException | SecurityException e) {
            if (s != null) {
                // Cleared only if the field still holds this socket, so a socket from a newer
                // open() is kept.
                if (socket == s) {
                    socket = null;
                }
                try {
                    s.close();
                } catch (IOException ignored) {
                }
            }
            return false;
        }
    }

    /** Also ends an open() that is still connecting. */
    @Override
    public boolean close() {
        BluetoothSocket s = socket;
        // The fields are cleared before closing, so other methods see the link as gone at once.
        socket = null;
        in = null;
        out = null;
        if (s == null) {
            return true;
        }
        try {
            s.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public boolean isConnected() {
        BluetoothSocket s = socket;
        return s != null && s.isConnected();
    }

    @Override
    public int write(byte[] data) {
        OutputStream o = out;
        if (o == null) {
            return -1;
        }
        try {
            o.write(data);
            o.flush();
            return data.length;
        } catch (IOException e) {
            return -1;
        }
    }

    /** A Bluetooth stream has no read timeout, so this polls available(). */
    @Override
    public int read(byte[] buf, boolean wait) {
        InputStream i = in;
        if (i == null) {
            return -1;
        }
        try {
            long end = System.currentTimeMillis() + (wait ? READ_TIMEOUT_MS : 0);
            while (i.available() == 0) {
                if (System.currentTimeMillis() >= end) {
                    return 0;
                }
                Thread.sleep(10);
            }
            // Reads no more than available() reports, so the call does not block; with 30 bytes
            // waiting and a 1024-byte buffer it returns 30.
            int n = i.read(buf, 0, Math.min(buf.length, i.available()));
            return n < 0 ? -2 : n;
        } catch (IOException e) {
            return -3;
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set for the caller.
            Thread.currentThread().interrupt();
            return 0;
        }
    }

    @Override
    public byte[] readBytes(int timeout) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        long end = System.currentTimeMillis() + timeout;
        // The timeout is only checked between reads, so it can run over by one read wait of about
        // 100 ms.
        while (System.currentTimeMillis() < end) {
            int n = read(buf, true);
            if (n > 0) {
                bytes.write(buf, 0, n);
            } else if (n < 0 || bytes.size() > 0) {
                break;
            }
        }
        return bytes.size() > 0 ? bytes.toByteArray() : null;
    }
}
