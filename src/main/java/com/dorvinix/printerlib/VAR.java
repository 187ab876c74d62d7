package com.dorvinix.printerlib;

/**
 * Kinds the printer library is set up with.
 */
public class VAR {
    /**
     * How the printer is reached: TRANS_WIFI takes "host:port", TRANS_BT a Bluetooth address.
     */
    public enum TransType {
        TRANS_WIFI, TRANS_BT
    }

    public enum PrinterType {
        PT_THERMAL
    }
}
