package com.dorvinix.printerlib;

/**
 * The printer's status byte (first data byte of the reply to a status query), decoded.
 */
public class PrinterStatusInfo {
    public boolean isPrinting;
    public boolean isHadPrinterError;
    public boolean isPaperDeplenish;
    public boolean isCoverOpen;
    public boolean isKnifeError;
    public boolean isOverHeat;
}
