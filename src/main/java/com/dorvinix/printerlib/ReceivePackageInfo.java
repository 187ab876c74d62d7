package com.dorvinix.printerlib;

/**
 * One reply frame of the printer, as PacketUtils.parsePacket reads it.
 */
public class ReceivePackageInfo {
    /** 25 answers a packet, 32 carries status or data. */
    public int packageType;
    /** 17 ok, 18 packet error, 19 checksum error, 20 buffer full, 21 timeout, 22 retry. */
    public int result;
    /** What follows the status byte, up to the CRC. */
    public byte[] contentData;
    public boolean isConnect;
    public boolean isMoneyBoxOpen;
    public boolean isCoverOpen;
    public boolean isPaperDeplenish;
    public boolean isKnifeError;
    public boolean isOtherError;
}
