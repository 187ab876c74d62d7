/*
 * Opens a TCP socket to host and port with a 5 s connect limit and a 100 ms read timeout, and
 * moves bytes through its streams. Fields are volatile and copied into locals before use, so
 * close() on another thread can end an open() or cut off reads.
 */
package com.dorvinix.printerlib.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * A TCP connection to a network printer.
 */
public class WifiTransport implements Transport {
    private static final int CONNECT_TIMEOUT_MS = 5000;
    /**
     * Set as the socket read timeout, so read(buf, true) blocks at most this long and then returns
     * 0.
     */
    private static final int READ_TIMEOUT_MS = 100;
    private final String host;
    private final int port;
    private volatile Socket socket;
    private volatile InputStream in;
    private volatile OutputStream out;

    public WifiTransport(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public boolean open() {
        close();
        Socket s = new Socket();
        // Stored before connect() so close() can close it and abort a connect that is still
        // waiting.
        socket = s;
        try {
            s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
            s.setSoTimeout(READ_TIMEOUT_MS);
            in = s.getInputStream();
            out = s.getOutputStream();
            // False when close() cleared the field during the connect.
            return socket == s;
        } catch (IOException e) {
            if (socket == s) {
                socket = null;
            }
            try {
                s.close();
            } catch (IOException ignored) {
            }
            return false;
        }
    }

    /** Also ends an open() that is still connecting. */
    @Override
    public boolean close() {
        Socket s = socket;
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
        Socket s = socket;
        // Socket.isConnected stays true after the peer hangs up, so a remote hang-up is not seen
        // here; it shows up as -2 from read().
        return s != null && s.isConnected() && !s.isClosed();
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

    @Override
    public int read(byte[] buf, boolean wait) {
        InputStream i = in;
        if (i == null) {
            return -1;
        }
        try {
            // Without wait, nothing buffered returns 0 at once instead of blocking up to 100 ms.
            if (!wait && i.available() == 0) {
                return 0;
            }
            int n = i.read(buf);
            return n < 0 ? -2 : n;
        } catch (SocketTimeoutException e) {
            return 0;
        } catch (IOException e) {
            return -3;
        }
    }
}
