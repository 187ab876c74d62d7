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
    private static final int READ_TIMEOUT_MS = 100;
    private final String host;
    private final int port;
    private Socket socket;
    private InputStream in;
    private OutputStream out;

    public WifiTransport(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public synchronized boolean open() {
        close();
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
            s.setSoTimeout(READ_TIMEOUT_MS);
            in = s.getInputStream();
            out = s.getOutputStream();
            socket = s;
            return true;
        } catch (IOException e) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
            return false;
        }
    }

    @Override
    public synchronized boolean close() {
        if (socket == null) {
            return true;
        }
        try {
            socket.close();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            socket = null;
            in = null;
            out = null;
        }
    }

    @Override
    public boolean isConnected() {
        Socket s = socket;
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
