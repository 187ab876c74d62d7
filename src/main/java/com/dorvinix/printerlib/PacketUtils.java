package com.dorvinix.printerlib;

import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;

/**
 * Frames of the anti-loss protocol. Every frame is 0x1A, type, sequence, length low, length high,
 * then length bytes: the payload followed by the CRC32 (low byte first) of everything before it.
 * Data packets have type 0x18. A reply frame is also type 0x18; its payload is reply type (25 or
 * 32), result, the flags byte, then any data.
 */
public class PacketUtils {
    /** Flag bits of a reply's flags byte. */
    private static final int FLAG_OFFLINE = 0x01;
    private static final int FLAG_DRAWER_OPEN = 0x02;
    private static final int FLAG_COVER_OPEN = 0x04;
    private static final int FLAG_PAPER_OUT = 0x08;
    private static final int FLAG_CUTTER_ERROR = 0x10;
    private static final int FLAG_OTHER_ERROR = 0x20;

    /** Bits of the status byte a status query returns. */
    private static final int STATUS_PRINTING = 0x01;
    private static final int STATUS_PRINT_ERROR = 0x02;
    private static final int STATUS_COVER_OPEN = 0x04;
    private static final int STATUS_PAPER_OUT = 0x08;
    private static final int STATUS_CUTTER_ERROR = 0x10;
    private static final int STATUS_OVERHEAT = 0x20;

    /** A data packet: 9 bytes longer than the payload. */
    public static byte[] wrapPacket(byte[] payload, int seq) {
        int length = payload.length + 4;
        byte[] frame = new byte[length + 5];
        frame[0] = 0x1A;
        frame[1] = 0x18;
        frame[2] = (byte) seq;
        frame[3] = (byte) (length & 0xFF);
        frame[4] = (byte) (length >> 8);
        System.arraycopy(payload, 0, frame, 5, payload.length);
        long crc = crc32(frame, payload.length + 5);
        for (int i = 0; i < 4; i++) {
            frame[payload.length + 5 + i] = (byte) (crc >> (8 * i));
        }
        return frame;
    }

    /**
     * Reads one whole reply frame. Null when the header, length or CRC is wrong, or the sequence
     * is neither seq nor 0xFF.
     */
    public static ReceivePackageInfo parsePacket(byte[] frame, int seq) {
        if (frame == null || frame.length < 12 || frame[0] != 0x1A || frame[1] != 0x18) {
            return null;
        }
        int length = (frame[3] & 0xFF) | (frame[4] & 0xFF) << 8;
        int frameSeq = frame[2] & 0xFF;
        if (length + 5 != frame.length || (frameSeq != (seq & 0xFF) && frameSeq != 0xFF)) {
            return null;
        }
        int end = frame.length - 4;
        long crc = 0;
        for (int i = 0; i < 4; i++) {
            crc |= (frame[end + i] & 0xFFL) << (8 * i);
        }
        if (crc != crc32(frame, end)) {
            return null;
        }
        ReceivePackageInfo info = new ReceivePackageInfo();
        info.packageType = frame[5] & 0xFF;
        info.result = frame[6] & 0xFF;
        int flags = frame[7] & 0xFF;
        info.isConnect = (flags & FLAG_OFFLINE) == 0;
        info.isMoneyBoxOpen = (flags & FLAG_DRAWER_OPEN) != 0;
        info.isCoverOpen = (flags & FLAG_COVER_OPEN) != 0;
        info.isPaperDeplenish = (flags & FLAG_PAPER_OUT) != 0;
        info.isKnifeError = (flags & FLAG_CUTTER_ERROR) != 0;
        info.isOtherError = (flags & FLAG_OTHER_ERROR) != 0;
        info.contentData = Arrays.copyOfRange(frame, 8, end);
        return info;
    }

    /** True when a reply with the same type, result and data is already in the list. */
    public static boolean containsPackage(List list, ReceivePackageInfo info) {
        for (Object o : list) {
            ReceivePackageInfo other = (ReceivePackageInfo) o;
            if (other.packageType == info.packageType && other.result == info.result
                    && Arrays.equals(other.contentData, info.contentData)) {
                return true;
            }
        }
        return false;
    }

    public static PrinterStatusInfo parseStatus(byte status) {
        PrinterStatusInfo info = new PrinterStatusInfo();
        info.isPrinting = (status & STATUS_PRINTING) != 0;
        info.isHadPrinterError = (status & STATUS_PRINT_ERROR) != 0;
        info.isCoverOpen = (status & STATUS_COVER_OPEN) != 0;
        info.isPaperDeplenish = (status & STATUS_PAPER_OUT) != 0;
        info.isKnifeError = (status & STATUS_CUTTER_ERROR) != 0;
        info.isOverHeat = (status & STATUS_OVERHEAT) != 0;
        return info;
    }

    private static long crc32(byte[] data, int length) {
        CRC32 crc = new CRC32();
        crc.update(data, 0, length);
        return crc.getValue();
    }
}
