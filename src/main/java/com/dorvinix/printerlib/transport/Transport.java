package com.dorvinix.printerlib.transport;

/**
 * A byte link to the printer.
 */
public interface Transport {
    /** Returns the number of bytes written, or -1 when the link is not open or the write fails. */
    int write(byte[] data);

    /**
     * Reads what has arrived into buf. With wait true it waits up to a short read timeout for the
     * first bytes. Returns the count, 0 when nothing came, -1 when the link is not open, -2 when
     * the other side closed it, -3 on a read error.
     */
    int read(byte[] buf, boolean wait);

    boolean open();

    boolean close();

    boolean isConnected();
}
