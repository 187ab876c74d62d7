package io.dcloud.H5E9B6619.jiaboUtils;

/**
 * The command language a Gprinter printer speaks: ESC/POS receipts or TSPL labels.
 */
public enum PrinterCommand {
    ESC,
    TSC
}
