package com.dorvinix.printerlib.transport;

/**
 * A link whose incoming bytes can be fetched as one block.
 */
public interface ReadableTransport extends Transport {
    /** Waits up to timeout ms for bytes and returns all that came, or null when none did. */
    byte[] readBytes(int timeout);
}
