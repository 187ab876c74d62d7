/*
 * Talks to a printer over a Wi-Fi or Bluetooth Transport. It has two modes: plain byte writes, and
 * a framed protocol with sequence numbers and CRCs that is used once switchBidirectional succeeds
 * and sets antiLossEnabled. In framed mode a job runs preSendData or prepareSend (status check,
 * clearCache, resetSequence, start command), then sendBytes, which hands packets to sendData;
 * sendData writes each one and waits in receivePackets for the reply before going on. If a step
 * fails, prepareSend is called again and resumes from the first unfinished step, using the step
 * flags and the static pendingPackets and pendingIndex, then sends the sync command and polls
 * queryStatus until printing stops. The static sequence and savedSequence fields are shared by
 * every instance, and failures are reported through TErrCode codes and messages rather than
 * exceptions.
 */
package com.dorvinix.printerlib.command;

import android.graphics.Bitmap;

import com.dorvinix.printerlib.PacketUtils;
import com.dorvinix.printerlib.PrinterStatusInfo;
import com.dorvinix.printerlib.ReceivePackageInfo;
import com.dorvinix.printerlib.TErrCode;
import com.dorvinix.printerlib.VAR;
import com.dorvinix.printerlib.transport.BluetoothTransport;
import com.dorvinix.printerlib.transport.ReadableTransport;
import com.dorvinix.printerlib.transport.Transport;
import com.dorvinix.printerlib.transport.WifiTransport;
import com.dorvinix.printerlib.util.ByteArrayUtils;
import com.dorvinix.printerlib.util.LogUtils;
import com.dorvinix.printerlib.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.zip.CRC32;

/**
 * Keeps per-connection progress flags so that a failed step of the framed print flow can be redone
 * by prepareSend without repeating the steps that already succeeded.
 */
public class PrinterCommand2 {
    private Transport transport;
    /**
     * Retry counter. sendData uses it to resend one packet up to 10 times and resets it to 0 on
     * entry and on exit; queryStatus and clearCache use it to cap their recursive resends at 3.
     */
    private int m_nResendNum;
    private Callback listener;
    /**
     * Sequence number put into each framed data packet, and the only value (besides 0xFF) that
     * receivePackets accepts in byte 2 of a reply. resetSequence sets it to 0 and advanceSequence
     * moves it through 1..253. Control packets swap in a random value for the duration of one
     * exchange.
     */
    private static int sequence;
    /**
     * Holds the data sequence while a control packet runs under a random sequence. After a failed
     * sync command, waitForPrint and prepareSend also store the value that prepareSend later
     * restores.
     */
    private static int savedSequence;
    /**
     * Static, so every instance shares it: the packet list of the last sendData that stopped
     * early. Together with pendingIndex it tells prepareSend where to resume.
     */
    private static List pendingPackets;
    private int pendingIndex;
    /**
     * Pause in milliseconds after each acknowledged packet in sendData; sendBytes sets it from its
     * delay argument, and 0 means no pause.
     */
    private int sendDelayMs;
    /**
     * Loop flag for receivePackets. The loop itself clears it, and so do TimerTasks running on
     * Timer threads, which is how a read wait ends.
     */
    boolean receiving;
    /**
     * Progress flags of the print flow. resetDone, cacheCleared and sendStartDone record the
     * preparation steps; statusChecked records a passed status check; transOpened records the sync
     * command; sendComplete records the data send; printFinished records the end of printing.
     */
    private boolean resetDone;
    private boolean cacheCleared;
    private boolean sendStartDone;
    private boolean transOpened;
    private boolean statusChecked;
    private boolean preSendDone;
    private boolean sendComplete;
    private boolean printFinished;
    /**
     * True when the last sendData stopped because the printer reported a status error; it is
     * cleared at the start of each packet.
     */
    private boolean lastSendPartial;
    /**
     * Framed mode switch. It is set only from the result of switchBidirectional and cleared by
     * connect(false); every framed-mode public method returns early with code 65534 while it is
     * false.
     */
    private boolean antiLossEnabled;
    /**
     * Set by sendBytes for a framed data send, and cleared by sendData when it returns. While it
     * is true, receivePackets skips replies of packageType 32 without counting them.
     */
    private boolean cacheMode;
    /**
     * Text after byte 9 of the last successful handshake or readPacketStatus reply; it stays null
     * until one of them gets such a reply.
     */
    private String payloadString;
    public int bufferSize = 3072;
    public byte[] cachedBytes = null;
    public byte[] imageBytes = null;

    public PrinterCommand2(VAR.TransType type, String info) {
        this.transport = null;
        this.m_nResendNum = 0;
        this.listener = null;
        this.pendingIndex = 0;
        this.sendDelayMs = 0;
        this.receiving = true;
        this.resetDone = false;
        this.cacheCleared = false;
        this.sendStartDone = false;
        this.transOpened = false;
        this.statusChecked = false;
        this.preSendDone = false;
        this.sendComplete = false;
        this.printFinished = false;
        this.lastSendPartial = false;
        this.antiLossEnabled = false;
        this.cacheMode = false;
        // Wi-Fi info is split at ':' into host and port, and the port is parsed as an int. A
        // string without a second part or with a non-numeric port throws here. Any other type
        // leaves transport null until setTransport supplies one.
        switch(type) {
            case TRANS_WIFI: {
                String[] content = StringUtils.split(info, ":");
                this.transport = new WifiTransport(content[0], Integer.parseInt(content[1]));
                break;
            }
            case TRANS_BT:
                this.transport = new BluetoothTransport(info);
                break;
            default:
                break;
        }

    }

    /**
     * Sends packets from index onward, one at a time. Each packet is wrapped with the current
     * sequence and followed by a wait for a single reply. An accepted reply advances the sequence
     * and adds the payload length to the total; a rejected reply resends the same packet with the
     * same sequence. The method returns the acknowledged payload bytes, and callers compare that
     * number with the length they expected. Example: packets of 1024 and 500 bytes, each written
     * in full and accepted, give writes of 1033 and 509 bytes and a result of 1524.
     */
    private synchronized int sendData(List sourceData, int index) {
        this.m_nResendNum = 0;
        // sequence can become -1 when prepareSend restores a savedSequence of sequence - 1 taken
        // while sequence was 0; the value is moved to 1 so it fits the one-byte frame field.
        if(sequence < 0) {
            sequence = 1;
        }

        // A missing transport returns -1, unlike 0, which means nothing was acknowledged.
        if(this.transport == null) {
            return -1;
        } else {
            int totalLen;
            for(totalLen = 0; index < sourceData.size(); ++index) {
                this.lastSendPartial = false;
                int ret = this.transport.write(PacketUtils.wrapPacket((byte[])sourceData.get(index), sequence));
                // Framing adds 9 bytes (a 5-byte header and a 4-byte CRC), so a full write of a
                // 100-byte payload returns 109.
                int tempLen = ((byte[])sourceData.get(index)).length + 9;
                PacketUtils.wrapPacket((byte[])sourceData.get(index), sequence);
                // On a short write the current packet is recorded as pending, so prepareSend
                // resends it first.
                if(ret != tempLen) {
                    this.setPendingPackets(sourceData, index);
                    LogUtils.d("TjmCmdBase-sendData", "-------------- 发送不出去,包序号：" + sequence + "包位置：" + index);
                    TErrCode.setMessage("发送错误");
                    TErrCode.setLastErrorCode(16449);
                    break;
                }

                LogUtils.i("TjmCmdBase-sendData", "---------- 发送数据包成功:" + ret);
                // With ifReceiveOne false, receivePackets returns after the first reply it parses
                // for the current sequence, or returns an empty list after a timeout.
                List infos = this.receivePackets(false, 1);
                if(infos != null && !infos.isEmpty()) {
                    ReceivePackageInfo info = (ReceivePackageInfo)infos.get(0);
                    // checkResult accepts only result 17 or 22; any other result leads to a resend
                    // of this packet.
                    if(!this.checkResult(info)) {
                        // After 10 resends the method gives up, and this packet stays as the
                        // resume point.
                        if(this.m_nResendNum >= 10) {
                            LogUtils.d("TjmCmdBase-sendData", "-------------- 3次失败,包序号：" + sequence + "包位置：" + index);
                            this.setPendingPackets(sourceData, index);
                            break;
                        }

                        // For result 20, checkResult records the buffer-full code. Unless the
                        // status flags show a printer fault, the method waits 500 ms so the
                        // printer can drain before the resend.
                        if(info.result == 20) {
                            if(this.checkStatusError(info)) {
                                this.lastSendPartial = true;
                                this.setPendingPackets(sourceData, index);
                                break;
                            }

                            try {
                                Thread.sleep(500L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                        // Decrementing index makes the loop's ++index land on the same packet
                        // again, and sequence is not advanced, so the printer sees the same
                        // number.
                        ++this.m_nResendNum;
                        --index;
                        LogUtils.d("TjmCmdBase-sendData", "-------------- 再次发送传输错误的数据包：" + this.m_nResendNum + "次");
                    } else {
                        // The printer accepted this packet but reports a fault. Resumption starts
                        // at the next packet and the sequence moves on, but the payload is not
                        // added to totalLen, so the caller's length check still fails.
                        if(this.checkStatusError(info)) {
                            this.lastSendPartial = true;
                            this.setPendingPackets(sourceData, index + 1);
                            this.advanceSequence();
                            break;
                        }

                        this.m_nResendNum = 0;
                        // ret - 9 removes the framing, so only payload bytes are counted.
                        totalLen += ret - 9;
                        this.advanceSequence();
                        LogUtils.d("TjmCmdBase-sendData", "-------------- 成功发送,包序号：" + sequence + "包位置：" + index);
                        if(this.sendDelayMs != 0) {
                            try {
                                Thread.sleep(this.sendDelayMs);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    this.setPendingPackets(sourceData, index);
                    LogUtils.d("TjmCmdBase-sendData", "-------------- 没有接收到应答,包序号：" + sequence + "包位置：" + index);
                    if(TErrCode.jmGetLastErrorCode() == 65535) {
                        TErrCode.setLastErrorCode(1281);
                    }

                    TErrCode.setMessage("打印机无响应");
                    break;
                }
            }

            if(this.m_nResendNum != 0) {
                this.m_nResendNum = 0;
            }

            // Cleared on every exit after the loop; only sendBytes sets it again.
            this.cacheMode = false;
            return totalLen;
        }
    }

    /**
     * Reads and reassembles reply frames of the form 0x1A 0x18, sequence, little-endian length,
     * then length more bytes (payload plus CRC). Frames that carry another sequence, other than
     * 0xFF, are dropped. Timers bound every wait: 7 s for the first bytes, then 1 to 5 s between
     * chunks depending on state. The method returns a list of distinct parsed packets, possibly
     * empty and never null. With ifReceiveOne false it stops after the first accepted packet; with
     * true it keeps collecting until count packets arrive.
     */
    private List receivePackets(boolean ifReceiveOne, int count) {
        List receiveInfo = new ArrayList();
        byte[] resultDatas = new byte[1024];
        byte[] tempDatas2 = new byte[1024];
        // A previous call's timers leave this false, so it must be set again before the loop
        // starts.
        this.receiving = true;
        Timer timer = new Timer();
        Timer timerEnd = new Timer();
        // If nothing arrives within 7 s the loop ends and an empty list is returned.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                receiving = false;
            }
        }, 7000L);
        // true while incoming bytes still have to be scanned for a packet header (0x1A 0x18)
        boolean b接收返回包序号 = true;
        // tempSize counts the valid bytes buffered at the start of resultDatas, and iInTime counts
        // the packets accepted so far.
        int tempSize = 0;
        int iInTime = 0;

        receive:
        while(this.receiving) {
            int receiveCont = this.transport.read(tempDatas2, true);
            if(receiveCont > 0) {
                LogUtils.d("receivePackageInfo", "收到数据:" + receiveCont + "字节");
                // The first data cancels the 7 s start timer; later waits are re-armed per state.
                if(timer != null) {
                    timer.cancel();
                    timer.purge();
                    timer = null;
                }

                // While a partial frame is being completed, arriving data cancels the pending
                // inter-chunk timeout.
                if(!b接收返回包序号 && timerEnd != null) {
                    timerEnd.cancel();
                    timerEnd.purge();
                    timerEnd = null;
                }

                int headerPos;
                // Header scan. Bytes before a 0x1A 0x18 pair are zeroed. A 0x1A followed by
                // another byte is zeroed with that byte, and the scan skips past both. The loop
                // leaves with headerPos at the pair.
                if(b接收返回包序号) {
                    int i = 0;
                    while(true) {
                        if(i < receiveCont) {
                            if(tempDatas2[i] != 26) {
                                tempDatas2[i] = 0;
                                i++;
                                continue;
                            }

                            int next = i + 1;
                            if(next < receiveCont && tempDatas2[next] == 24) {
                                headerPos = i;
                            } else {
                                if(next < receiveCont) {
                                    tempDatas2[i] = 0;
                                    tempDatas2[next] = 0;
                                    i = next + 1;
                                    continue;
                                }
                                headerPos = 0;
                            }
                        } else {
                            headerPos = 0;
                        }

                        TimerTask tasknew;
                        long iTime;
                        // A chunk whose last byte is a lone 0x1A arms a 1 s wait and is discarded.
                        // A chunk with no 0x1A at all arms a 5 s wait and is discarded too. Either
                        // way the next read starts fresh.
                        if(i + 1 == receiveCont) {
                            if(timer == null) {
                                timer = new Timer();
                            }
                            tasknew = new TimerTask() {
                                @Override
                                public void run() {
                                    receiving = false;
                                }
                            };
                            iTime = 1000L;
                        } else {
                            if(i != receiveCont) {
                                break;
                            }
                            if(timer == null) {
                                timer = new Timer();
                            }
                            tasknew = new TimerTask() {
                                @Override
                                public void run() {
                                    receiving = false;
                                }
                            };
                            iTime = 5000L;
                        }

                        timer.schedule(tasknew, iTime);
                        continue receive;
                    }
                } else {
                    headerPos = 0;
                }

                // The header is shifted to the front and the vacated tail is zeroed. Example: 10
                // bytes read with the header at 3 move bytes 3..9 to 0..6 and clear 7..9.
                if(headerPos > 0) {
                    tempDatas2 = ByteArrayUtils.arraycopy(tempDatas2, headerPos, tempDatas2, 0, receiveCont - headerPos);

                    for(int k = 0; k < headerPos; ++k) {
                        tempDatas2[receiveCont - 1 - k] = 0;
                    }
                }

                int validSize = receiveCont - headerPos;
                if(validSize < 0 || validSize > tempDatas2.length) {
                    validSize = 0;
                }

                // Data that would overflow the buffer cannot complete a frame that fits, so the
                // buffer is restarted at no less than 1024 bytes.
                if(tempSize + validSize > resultDatas.length) {
                    // buffered bytes cannot belong to a packet that fits: start over
                    resultDatas = new byte[Math.max(1024, validSize)];
                    tempSize = 0;
                }

                resultDatas = ByteArrayUtils.arraycopy(tempDatas2, 0, resultDatas, tempSize, validSize);
                tempSize += validSize;

                // At least six bytes are needed: the 5-byte header plus one more before a frame
                // can be judged.
                while(tempSize > 5) {
                    if(resultDatas[0] == 26) {
                        if(resultDatas[1] == 24) {
                            // Length is little-endian in bytes 3 and 4; for example 0x08 0x00
                            // gives 8, so the whole frame is 13 bytes.
                            int contentSize = (resultDatas[3] & 255) + (resultDatas[4] & 255) * 256;
                            if(contentSize + 5 > resultDatas.length) {
                                // declared length does not fit into the receive buffer: drop the data
                                LogUtils.d("TjmCmdBase-receive", "----------包长度出错");
                                resultDatas = new byte[1024];
                                tempSize = 0;
                                b接收返回包序号 = true;
                                continue receive;
                            }

                            // A sequence byte of 0xFF (-1 as a signed byte) is accepted for any
                            // sequence; this is the value resetSequence sends. Any other mismatch
                            // drops the whole frame of contentSize + 5 bytes.
                            if((resultDatas[2] & 255) != sequence && resultDatas[2] != -1) {
                                // packet of another sequence number: drop it
                                contentSize += 5;
                                if(tempSize >= contentSize) {
                                    for(int k = 0; k < contentSize; ++k) {
                                        resultDatas[k] = 0;
                                    }
                                }

                                resultDatas = ByteArrayUtils.getByteArray(resultDatas, contentSize, tempSize - 1);
                                if(resultDatas == null) {
                                    resultDatas = new byte[1024];
                                }

                                tempSize -= contentSize;
                                if(tempSize < 0) {
                                    tempSize = 0;
                                }

                                // With more than five bytes left, the next frame is examined at
                                // once. A shorter remainder waits up to 4 s with the header scan
                                // off, so new bytes append to it. An empty buffer waits 4 s with
                                // the scan still on.
                                if(tempSize > 5) {
                                    continue;
                                }

                                if(tempSize != 0) {
                                    if(timerEnd == null) {
                                        timerEnd = new Timer();
                                    }

                                    timerEnd.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            receiving = false;
                                        }
                                    }, 4000L);
                                    b接收返回包序号 = false;
                                    continue receive;
                                }

                                if(timer == null) {
                                    timer = new Timer();
                                }

                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        receiving = false;
                                    }
                                }, 4000L);
                            } else {
                                // Compares the declared length with the bytes after the header. A
                                // smaller declared length means another frame follows, a larger
                                // one means this frame is still incomplete, and equal means
                                // exactly one frame is buffered.
                                int available = tempSize - 5;
                                if(contentSize != available) {
                                    if(contentSize < available) {
                                        // The slice 0..contentSize+4 passed to parsePacket is the
                                        // whole frame including its header.
                                        ReceivePackageInfo info = PacketUtils.parsePacket(ByteArrayUtils.getByteArray(resultDatas, 0, contentSize + 4), sequence);
                                        // A frame that fails to parse ends the whole receive,
                                        // keeping whatever was collected.
                                        if(info == null) {
                                            this.receiving = false;
                                            continue receive;
                                        }

                                        // In cacheMode, packageType 32 replies are skipped without
                                        // counting, but their bytes are still removed below.
                                        if(!this.cacheMode || info.packageType != 32) {
                                            if(!PacketUtils.containsPackage(receiveInfo, info)) {
                                                receiveInfo.add(info);
                                            }

                                            ++iInTime;
                                            if(!ifReceiveOne || iInTime >= count) {
                                                this.receiving = false;
                                                continue receive;
                                            }
                                        }

                                        // The parsed frame (header plus content) is cut from the
                                        // front, and the rest is examined in the next pass.
                                        contentSize += 5;
                                        resultDatas = ByteArrayUtils.getByteArray(resultDatas, contentSize, tempSize - 1);
                                        if(resultDatas == null) {
                                            resultDatas = new byte[1024];
                                            tempSize = 0;
                                            continue;
                                        }

                                        tempSize -= contentSize;
                                        continue;
                                    }

                                    // packet not complete yet: wait for the rest
                                    if(timerEnd == null) {
                                        timerEnd = new Timer();
                                    }

                                    timerEnd.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            receiving = false;
                                        }
                                    }, 1000L);
                                    b接收返回包序号 = false;
                                    continue receive;
                                }

                                // Exactly one complete frame is buffered, so it is parsed
                                // directly.
                                ReceivePackageInfo info = PacketUtils.parsePacket(ByteArrayUtils.getByteArray(resultDatas, 0, contentSize + 4), sequence);
                                if(info != null) {
                                    boolean done = false;
                                    if(!this.cacheMode || info.packageType != 32) {
                                        if(!PacketUtils.containsPackage(receiveInfo, info)) {
                                            receiveInfo.add(info);
                                        }

                                        ++iInTime;
                                        done = !ifReceiveOne || iInTime >= count;
                                    }

                                    if(!done) {
                                        contentSize += 5;
                                        // Cutting a frame that fills the buffer leaves nothing,
                                        // and then a 4 s wait for a further frame is armed.
                                        resultDatas = ByteArrayUtils.getByteArray(resultDatas, contentSize, tempSize - 1);
                                        if(resultDatas == null) {
                                            resultDatas = new byte[1024];
                                            if(timer == null) {
                                                timer = new Timer();
                                            }

                                            timer.schedule(new TimerTask() {
                                                @Override
                                                public void run() {
                                                    receiving = false;
                                                }
                                            }, 4000L);
                                            b接收返回包序号 = true;
                                            tempSize = 0;
                                            continue receive;
                                        }

                                        tempSize -= contentSize;
                                        b接收返回包序号 = true;
                                        continue;
                                    }
                                }

                                // Reached when the frame did not parse or enough packets were
                                // collected.
                                this.receiving = false;
                            }

                            b接收返回包序号 = true;
                            continue receive;
                        }

                        // The second header byte is wrong. The buffer is left as it is and
                        // receiving ends once a 2 s timer fires.
                        LogUtils.d("TjmCmdBase-receive", "----------包头第二个字节出错");
                        if(timer == null) {
                            timer = new Timer();
                        }

                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                receiving = false;
                            }
                        }, 2000L);
                        continue receive;
                    }

                    LogUtils.d("TjmCmdBase-receive", "----------包头第一个字节出错");
                    // The first byte is not 0x1A, so one byte is dropped and the next one is tried
                    // as a header start.
                    resultDatas = ByteArrayUtils.getByteArray(resultDatas, 1, tempSize - 1);
                    --tempSize;
                }

                // Five or fewer bytes are left over. The method waits up to 1 s for more, and they
                // are appended without a header scan.
                if(timerEnd == null) {
                    timerEnd = new Timer();
                }

                timerEnd.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        receiving = false;
                    }
                }, 1000L);
                b接收返回包序号 = false;
            } else if(receiveCont == -1 || receiveCont == -2 || receiveCont == -3) {
                TErrCode.setLastErrorCode(1285);
                break;
            }
        }

        // Cancelling both timers stops their threads, so no stale task clears receiving during the
        // next call.
        if(timer != null) {
            timer.cancel();
        }

        if(timerEnd != null) {
            timerEnd.cancel();
        }

        return receiveInfo;
    }

    /**
     * Checks the status flags in a fixed order: not connected, money box, cover, paper, knife,
     * other. The first one set records its code and message and returns true. isOtherError uses
     * 24582, the code that waitForPrint uses for isOverHeat.
     */
    private boolean checkStatusError(ReceivePackageInfo info) {
        if(!info.isConnect) {
            TErrCode.setLastErrorCode(24577);
            TErrCode.setMessage("打印机未联机");
            return true;
        } else if(info.isMoneyBoxOpen) {
            TErrCode.setLastErrorCode(24578);
            TErrCode.setMessage("钱箱打开");
            return true;
        } else if(info.isCoverOpen) {
            TErrCode.setLastErrorCode(24579);
            TErrCode.setMessage("上盖打开");
            return true;
        } else if(info.isPaperDeplenish) {
            TErrCode.setLastErrorCode(24580);
            TErrCode.setMessage("纸尽");
            return true;
        } else if(info.isKnifeError) {
            TErrCode.setLastErrorCode(24581);
            TErrCode.setMessage("切刀故障");
            return true;
        } else if(info.isOtherError) {
            TErrCode.setLastErrorCode(24582);
            TErrCode.setMessage("打印机过热");
            return true;
        } else {
            return false;
        }
    }

    public byte[] buildTextData(String strPrintData, int nDataType, int nFontType) {
        return null;
    }

    public byte[] buildBitmapData(Bitmap bmpPrinLogo, int nAlignType, int nMaxWidth) {
        return null;
    }

    /**
     * Builds a frame of 27, 16, -77, 0, a big-endian length of imageByteList.length + 6, then
     * imgLength payload bytes at offset 6, then a little-endian CRC16 over everything before it.
     * Example: 100 payload bytes give a length field of 0x00 0x6A and a 108-byte frame. The length
     * field uses the array length while the copy uses imgLength.
     */
    private byte[] buildPacket(byte[] imageByteList, int imgLength) {
        byte[] imageDataArray = new byte[imgLength + 8];
        imageDataArray[0] = 27;
        imageDataArray[1] = 16;
        imageDataArray[2] = -77;
        imageDataArray[3] = 0;
        imageDataArray[4] = (byte)((imageByteList.length + 6) >> 8);
        imageDataArray[5] = (byte)((imageByteList.length + 6) & 255);
        System.arraycopy(imageByteList, 0, imageDataArray, 6, imgLength);
        // Polynomial 0x8005 over the first imgLength + 6 bytes; only the low 16 bits are stored.
        int iCRC16 = this.crc16(imageDataArray, imgLength + 8 - 2, 0x8005);
        iCRC16 &= 0xffff;
        imageDataArray[imgLength + 8 - 2] = (byte)(iCRC16 & 255);
        imageDataArray[imgLength + 8 - 1] = (byte)(iCRC16 >> 8 & 255);
        return imageDataArray;
    }

    // Splits ESC * image data into blocks and skips long runs of blank rows with ESC $ positioning.
    public byte[] convertImageData(byte[] data) {
        // Any byte outside an ESC * command is copied unchanged. If the DataOutputStream could not
        // be created, nothing is written and an empty array comes back.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos1;

        try {
            dos1 = new DataOutputStream(baos);
        } catch (Exception e) {
            e.printStackTrace();
            dos1 = null;
        }

        int currPos = 0;
        while(currPos < data.length) {
            // ESC * is 27 42 m nL nH followed by columns of 3 bytes each. Example: nL 0x80 and nH
            // 0x01 give 384 columns, 1152 data bytes, and a next command at currPos + 1157.
            if(data[currPos] == 27 && data[currPos + 1] == 42) {
                byte m = data[currPos + 2];
                int dataLength0 = (data[currPos + 4] & 255) << 8 | data[currPos + 3] & 255;
                int dataLength0_2_ = dataLength0 * 3;
                int imageDataStart0 = currPos + 5;
                char[] rowChars = new char[3];

                for(int k = 0; k < 3; ++k) {
                    rowChars[k] = '\0';
                }

                // Three zero bytes make one blank column and 54 zero bytes make 18 blank columns;
                // this relies on the default charset encoding NUL as a single zero byte, as UTF-8
                // does.
                byte[] rowData0 = (new String(rowChars)).getBytes();
                char[] blankChars = new char[18 * 3];

                for(int k = 0; k < 18 * 3; ++k) {
                    blankChars[k] = '\0';
                }

                byte[] blankData0 = (new String(blankChars)).getBytes();
                // The scan starts in blank state if the first column is blank. A short leading
                // blank run stays in the first block, because a block starts fresh only after 18
                // or more blank columns.
                boolean isBlankLine = this.regionEquals(data, rowData0, imageDataStart0, 3);
                int iDataBlockBegin = 0;
                int rowPos = imageDataStart0;
                int iDataRow = 1;

                while(iDataRow < dataLength0) {
                    if(isBlankLine) {
                        int leng = rowPos + 3 > data.length ? data.length - rowPos : 3;
                        // A column that is not blank ends a blank run. Past the data end, rowPos >
                        // data.length also counts as not blank, and regionEquals fails on a short
                        // tail because the lengths differ.
                        if(rowPos > data.length || !this.regionEquals(data, rowData0, rowPos, leng)) {
                            if(iDataRow - iDataBlockBegin >= 18) {
                                iDataBlockBegin = iDataRow;
                            }

                            isBlankLine = false;
                        }
                    } else {
                        int blankEnd = rowPos + 18 * 3;
                        int leng;
                        if(blankEnd > data.length) {
                            leng = data.length - rowPos;
                        } else {
                            leng = 18 * 3;
                        }

                        // Requires 18 full columns still left in the image. The block so far is
                        // emitted as ESC $ (27 36) with its start column, then an ESC * with the
                        // same m and its column count. The scan then jumps 18 columns into blank
                        // state, so that run produces no output.
                        if(rowPos <= data.length && dataLength0 - iDataRow >= 18 && this.regionEquals(data, blankData0, rowPos, leng)) {
                            if(dos1 != null) {
                                try {
                                    dos1.writeByte(27);
                                    dos1.writeByte(36);
                                    dos1.writeByte(iDataBlockBegin & 255);
                                    dos1.writeByte(iDataBlockBegin >> 8);
                                    int blockLen = iDataRow - iDataBlockBegin;
                                    dos1.writeByte(27);
                                    dos1.writeByte(42);
                                    dos1.writeByte(m);
                                    dos1.writeByte(blockLen & 255);
                                    dos1.writeByte(blockLen >> 8);
                                    dos1.write(data, iDataBlockBegin * 3 + imageDataStart0, blockLen * 3);
                                    iDataBlockBegin = iDataRow;
                                    isBlankLine = true;
                                    rowPos = blankEnd;
                                    iDataRow += 18;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            continue;
                        }

                        // At the last column the open block is flushed including this column. A
                        // trailing blank run emits nothing because this branch runs only outside
                        // blank state.
                        if(iDataRow == dataLength0 - 1) {
                            if(dos1 != null) {
                                try {
                                    dos1.writeByte(27);
                                    dos1.writeByte(36);
                                    dos1.writeByte(iDataBlockBegin & 255);
                                    dos1.writeByte(iDataBlockBegin >> 8);
                                    int blockLen = iDataRow - iDataBlockBegin + 1;
                                    dos1.writeByte(27);
                                    dos1.writeByte(42);
                                    dos1.writeByte(m);
                                    dos1.writeByte(blockLen & 255);
                                    dos1.writeByte(blockLen >> 8);
                                    dos1.write(data, imageDataStart0 + iDataBlockBegin * 3, blockLen * 3);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        }
                    }

                    ++iDataRow;
                    rowPos += 3;
                }

                // Skips the 5 header bytes and 3 bytes per column to reach the next command.
                dataLength0_2_ += 5;
                currPos += dataLength0_2_;
                continue;
            }

            if(dos1 != null) {
                try {
                    dos1.writeByte(data[currPos]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            ++currPos;
        }

        if(dos1 != null) {
            try {
                dos1.size();
                dos1.flush();
                dos1.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        byte[] result = baos.toByteArray();
        return result;
    }

    /**
     * Copies compareLength bytes from sourceOffset and compares them with the whole compareData.
     * Arrays.equals returns false when the lengths differ, and a region past the end of sourceData
     * throws from System.arraycopy.
     */
    boolean regionEquals(byte[] sourceData, byte[] compareData, int sourceOffset, int compareLength) {
        byte[] dataSelected = new byte[compareLength];
        System.arraycopy(sourceData, sourceOffset, dataSelected, 0, compareLength);
        return Arrays.equals(dataSelected, compareData);
    }

    /**
     * Bitwise CRC with initial value 0. Each byte is fed in most significant bit first, the
     * polynomial is applied when the shifted-out bit 15 was set, and 16 zero bits are fed in at
     * the end. crc is never masked, so higher bits pile up, but only bit 15 and the low 16 bits
     * take part, and the caller masks the result with 0xFFFF.
     */
    int crc16(byte[] bytes, int size, int key) {
        int crc = 0;

        int bit;
        for(int i = 0; i < size; ++i) {
            for(bit = 0; bit < 8; ++bit) {
                byte c = bytes[i];
                int bit2 = (crc & 0x8000) == 0x8000?1:0;
                crc <<= 1;
                // c << bit & 128 picks bit 7 - bit of the byte, so bit 0 reads the top bit first.
                int i_c = c << bit & 128;
                if(i_c == 128) {
                    crc |= 1;
                }

                if(bit2 == 1) {
                    crc ^= key;
                }
            }
        }

        // The 16 zero bits push the last data bits fully through the register.
        for(bit = 0; bit < 16; ++bit) {
            int bit3 = (crc & 0x8000) == 0x8000?1:0;
            crc <<= 1;
            if(bit3 == 1) {
                crc ^= key;
            }
        }

        return crc;
    }

    /**
     * The 8-byte start command, sent as one framed packet by sendStartCommand; success means all 8
     * payload bytes were acknowledged.
     */
    private byte[] getStartCommand() {
        byte[] command = new byte[]{27, 29, 30, 5, 6, 27, 29, 31};
        return command;
    }

    /**
     * Stores a reference to the caller's list in the static field, so a later resume reads that
     * same list; the index is the first packet to resend.
     */
    private synchronized void setPendingPackets(List pendingPackets, int pendingIndex) {
        PrinterCommand2.pendingPackets = pendingPackets;
        this.pendingIndex = pendingIndex;
    }

    /**
     * Results 18 to 21 record their own code and message and return false. 17 and 22 return true,
     * and any other value returns false with no error recorded.
     */
    private boolean checkResult(ReceivePackageInfo info) {
        if(info.result == 18) {
            TErrCode.setMessage("数据包错误");
            TErrCode.setLastErrorCode(16465);
            return false;
        } else if(info.result == 19) {
            TErrCode.setMessage("数据校验错误");
            TErrCode.setLastErrorCode(16466);
            return false;
        } else if(info.result == 20) {
            TErrCode.setMessage("打印机接收缓冲区满");
            TErrCode.setLastErrorCode(16467);
            return false;
        } else if(info.result == 21) {
            TErrCode.setMessage("打印机接收数据超时");
            TErrCode.setLastErrorCode(16468);
            return false;
        } else {
            return info.result == 22 || info.result == 17;
        }
    }

    /**
     * Returns false both when no transport is set and when open fails, and in both cases records
     * code 1.
     */
    private boolean openSocket() {
        boolean ret = false;
        if(this.transport != null) {
            ret = this.transport.open();
            LogUtils.i("TJmCmdBase-openSocket", "打开socket连接：" + ret);
        }

        if(!ret) {
            TErrCode.setLastErrorCode(1);
            TErrCode.setMessage("打印机连接失败");
        }

        return ret;
    }

    public void setTransport(Transport transport) {
        this.transport = transport;
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    public boolean isConnected() {
        return this.transport != null?this.transport.isConnected():false;
    }

    /**
     * Without isPinged the connection stays in plain mode and framed mode is switched off. With
     * it, a successful open is followed by switchBidirectional, and failure of that step records
     * 1793. If the open fails with isPinged true, antiLossEnabled keeps its earlier value.
     */
    public boolean connect(boolean isPinged) {
        boolean ret = this.openSocket();
        if(!isPinged) {
            this.antiLossEnabled = false;
        } else if(ret) {
            ret = this.switchBidirectional();
            if(!ret) {
                TErrCode.setLastErrorCode(1793);
            }

            LogUtils.i("TJmCmdBase-openTrans", "切换结果：" + ret);
        }

        LogUtils.i("TJmCmdBase-openTrans", "打开连接结果（socket和切换操作都完成）：" + ret);
        return ret;
    }

    /**
     * Only a ReadableTransport can read with a timeout; any other transport returns null.
     */
    public byte[] readData(int timeout) {
        if(this.transport instanceof ReadableTransport) {
            ReadableTransport btTrans = (ReadableTransport)this.transport;
            return btTrans.readBytes(timeout);
        } else {
            return null;
        }
    }

    /**
     * In plain mode the data goes out in one write, capped at 10240 bytes, and the write count is
     * returned. In framed mode the data is cut into packets of length bytes (0 means one packet),
     * sent with sendData, and the acknowledged payload count is returned. sendComplete is set only
     * when that count equals the full data length.
     */
    public synchronized int sendBytes(byte[] data2send, int length, int delay) {
        if(!this.antiLossEnabled) {
            if(data2send.length > 10240) {
                TErrCode.setMessage("数据太大，在10K以内");
                TErrCode.setLastErrorCode(3);
                return -1;
            } else {
                return this.writeRaw(data2send);
            }
        } else {
            this.sendDelayMs = delay;
            List list;
            if(length == 0) {
                list = new ArrayList();
                list.add(data2send);
            } else {
                list = ByteArrayUtils.fen(data2send, length);
            }

            this.sendComplete = false;
            // Tells receivePackets to skip packageType 32 replies during this send; sendData
            // clears it when done.
            this.cacheMode = true;
            int result = this.sendData(list, 0);
            if(result == data2send.length) {
                this.sendComplete = true;
            }

            return result;
        }
    }

    public interface Callback {
        void onEvent();
    }

    /**
     * The same framing as getStartCommand except for the fifth byte. sendInitCommand sends it, and
     * the print stage of waitForPrint and prepareSend uses it.
     */
    private byte[] getSyncCommand() {
        byte[] command = new byte[]{27, 29, 30, 5, 7, 27, 29, 31};
        return command;
    }

    /**
     * Control frame of 9 bytes: 26, 23, sequence byte 0xFF, length 4 (the CRC bytes only), 0, then
     * a little-endian CRC32 of the first five bytes. Using 0xFF lets receivePackets accept the
     * reply whatever the current sequence is. A packageType 25 reply with result 17 and no status
     * fault sets sequence to 0, so the following start command goes out with 0 and data packets
     * follow from 1.
     */
    private boolean resetSequence() {
        byte[] packetDatas = new byte[9];
        boolean isSuccess = false;
        packetDatas[0] = 26;
        packetDatas[1] = 23;
        packetDatas[2] = -1;
        packetDatas[3] = 4;
        packetDatas[4] = 0;
        CRC32 crc32 = new CRC32();

        try {
            crc32.update(packetDatas, 0, 5);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long crc = crc32.getValue();
        packetDatas[5] = (byte)(crc & 255L);
        packetDatas[6] = (byte)(crc >> 8 & 255L);
        packetDatas[7] = (byte)(crc >> 16 & 255L);
        packetDatas[8] = (byte)(crc >> 24 & 255L);
        // Here transport is used without the null check that sendData and writeRaw make.
        int sendNum = this.transport.write(packetDatas);
        LogUtils.i("TJmCmdBase-openTrans", "发送重置包序号指令长度：" + sendNum);
        if(sendNum == 9) {
            List info1 = this.receivePackets(false, 1);
            if(info1 != null && !info1.isEmpty()) {
                for(ReceivePackageInfo local2info : (List<ReceivePackageInfo>)info1) {
                    if(local2info.packageType != 25) {
                        LogUtils.d("resetPackage", "包类型不对");
                    } else {
                        // A status fault returns at once, so the fault code is kept instead of
                        // 1031.
                        if(this.checkStatusError(local2info)) {
                            return false;
                        }

                        if(local2info.result == 17) {
                            LogUtils.i("TJmCmdBase-reset", "接收到应答重置序号成功");
                            sequence = 0;
                            isSuccess = true;
                        }
                    }
                }
            } else {
                TErrCode.setMessage("打印机无响应");
            }
        } else {
            TErrCode.setMessage("发送错误");
        }

        if(!isSuccess) {
            TErrCode.setLastErrorCode(1031);
        }

        LogUtils.i("TJmCmdBase-openTrans", "重置操作完成结果：" + isSuccess);
        return isSuccess;
    }

    /**
     * Success needs all 8 bytes acknowledged; sendData also advances sequence when the reply is
     * accepted.
     */
    private synchronized boolean sendStartCommand() {
        List sourceData = new ArrayList();
        sourceData.add(this.getStartCommand());
        int ret = this.sendData(sourceData, 0);
        return ret == this.getStartCommand().length;
    }

    private synchronized boolean sendInitCommand() {
        List sourceData = new ArrayList();
        sourceData.add(this.getSyncCommand());
        int ret = this.sendData(sourceData, 0);
        return ret == this.getSyncCommand().length;
    }

    /**
     * Cycles through 1..253: for example 252 becomes 253 and 253 becomes 1; 0 is reached only
     * through resetSequence.
     */
    private void advanceSequence() {
        if(sequence < 253) {
            ++sequence;
        } else {
            sequence = 1;
        }

    }

    public boolean isLegacyDevice() {
        // Compares the current four-digit year as a string with a fixed year; for four-digit years
        // string order matches numeric order.
        SimpleDateFormat aSdf = new SimpleDateFormat("yyyy");
        String strDate = aSdf.format(new Date());
        return strDate.compareTo("2013") <= 0;
    }

    public void releaseListener() {
        if(this.listener != null) {
            this.listener = null;
        }

    }

    /**
     * Set only by handshake and readPacketStatus; null until one of them succeeds with more than 9
     * reply bytes.
     */
    public String getPayloadString() {
        return this.payloadString;
    }

    @Override
    protected void finalize() throws Throwable {
        this.transport = null;
        this.cachedBytes = null;
        super.finalize();
    }

    /**
     * Sent as a plain write, outside the framed protocol: 27 29 30 4 24 0, the data length in the
     * low 4 bits, the data, then 27 29 31. Example: 3 data bytes give a 13-byte command with byte
     * 6 equal to 3. More than 10 bytes returns 0 without writing.
     */
    public int sendShortCommand(byte[] data) {
        int length = data.length;
        if(length > 10) {
            return 0;
        }

        byte[] command = new byte[length + 10];
        command[0] = 27;
        command[1] = 29;
        command[2] = 30;
        command[3] = 4;
        command[4] = 24;
        command[5] = 0;
        command[6] = (byte)(length & 15);
        System.arraycopy(data, 0, command, 7, length);
        command[length + 7] = 27;
        command[length + 8] = 29;
        command[length + 9] = 31;
        return this.transport != null?this.transport.write(command):0;
    }

    /**
     * Sends a 12-byte status request under a random sequence in 0..253: 26, 19, seq, 7 (3 payload
     * bytes plus 4 CRC bytes), 0, payload, then a CRC32 of the first 8 bytes. The content of a
     * packageType 32 reply is returned. A packageType 25 reply with result 22 resends without
     * touching the counter; results 18 to 21 resend up to 3 times through m_nResendNum.
     */
    public byte[] queryStatus() {
        if(!this.antiLossEnabled) {
            TErrCode.setMessage("未开启防丢单功能，无法使用");
            TErrCode.setLastErrorCode(65534);
            return null;
        } else {
            byte[] statusdata = null;
            Random rand = new Random();
            // The data sequence is saved so that it can be put back after this control exchange.
            savedSequence = sequence;
            sequence = rand.nextInt(254);
            byte[] packetDatas = new byte[]{16, 4, 16};
            byte[] data2send = new byte[12];
            data2send[0] = 26;
            data2send[1] = 19;
            data2send[2] = (byte)sequence;
            data2send[3] = 7;
            data2send[4] = 0;

            int byteNum;
            for(byteNum = 0; byteNum < packetDatas.length; ++byteNum) {
                data2send[byteNum + 5] = packetDatas[byteNum];
            }

            CRC32 crc32 = new CRC32();

            try {
                crc32.update(data2send, 0, 8);
            } catch (Exception e) {
                e.printStackTrace();
            }

            long crc = crc32.getValue();
            data2send[8] = (byte)(crc & 255L);
            data2send[9] = (byte)(crc >> 8 & 255L);
            data2send[10] = (byte)(crc >> 16 & 255L);
            data2send[11] = (byte)(crc >> 24 & 255L);
            byteNum = this.transport.write(data2send);
            if(byteNum == 12) {
                for(int i = 0; i < 1; ++i) {
                    List info = this.receivePackets(false, 1);
                    // Restored before any recursive resend, so the nested call saves the data
                    // sequence instead of the random one.
                    sequence = savedSequence;
                    if(info != null && !info.isEmpty()) {
                        for(ReceivePackageInfo localInfo : (List<ReceivePackageInfo>)info) {
                            if(localInfo.packageType == 32) {
                                statusdata = localInfo.contentData;
                                // A good status reply resets the counter shared with clearCache
                                // and sendData.
                                this.m_nResendNum = 0;
                            } else if(localInfo.packageType == 25) {
                                if(localInfo.result == 22) {
                                    return this.queryStatus();
                                }

                                if(localInfo.result == 18) {
                                    if(this.m_nResendNum < 3) {
                                        ++this.m_nResendNum;
                                        return this.queryStatus();
                                    }

                                    TErrCode.setMessage("数据包错误");
                                    break;
                                } else if(localInfo.result == 19) {
                                    if(this.m_nResendNum < 3) {
                                        ++this.m_nResendNum;
                                        return this.queryStatus();
                                    }

                                    TErrCode.setMessage("数据校验错误");
                                    break;
                                } else if(localInfo.result == 20) {
                                    if(this.m_nResendNum < 3) {
                                        ++this.m_nResendNum;
                                        return this.queryStatus();
                                    }

                                    TErrCode.setMessage("接收缓冲区满");
                                    break;
                                } else if(localInfo.result == 21) {
                                    if(this.m_nResendNum < 3) {
                                        ++this.m_nResendNum;
                                        return this.queryStatus();
                                    }

                                    TErrCode.setMessage("数据接收超时");
                                    break;
                                }
                            }
                        }
                    } else {
                        TErrCode.setMessage("打印机无响应");
                    }
                }
            } else {
                TErrCode.setMessage("发送错误");
            }

            // Any path that leaves no status bytes ends with code 1796, while the message set
            // above is kept.
            if(statusdata == null) {
                TErrCode.setLastErrorCode(1796);
            }

            sequence = savedSequence;
            return statusdata;
        }
    }

    /**
     * Plain-mode handshake. A 13-byte command carrying 4 random bytes is written, the method waits
     * 800 ms, then reads one reply. The reply must have byte 1 at least 4 and bytes 2..5, read
     * little-endian, equal to the CRC32 of the 4 random bytes. Byte 0 is returned as a signed
     * value and any bytes from 9 on become payloadString. Failures return -1 with code 1281
     * (nothing written or read), 1029 (byte 1 below 4) or 1282 (too short or CRC mismatch).
     */
    public int handshake() {
        byte[] result = new byte[128];
        Random rand = new Random();
        byte[] calibrationCode = new byte[4];

        for(int i = 0; i <= 3; ++i) {
            // Each byte is a random value in 0..254 multiplied by the current time in milliseconds
            // and reduced modulo 256.
            calibrationCode[i] = (byte)(Math.abs(rand.nextInt(255)) * System.currentTimeMillis() % 256L);
        }

        byte[] packetDatas = new byte[]{27, 29, 30, 4, 15, 4, calibrationCode[0], calibrationCode[1], calibrationCode[2], calibrationCode[3], 27, 29, 31};
        CRC32 crc32 = new CRC32();

        try {
            // Only the 4 random bytes go into the CRC, because the printer is expected to echo a
            // CRC over exactly those bytes.
            crc32.update(calibrationCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long crc = crc32.getValue();
        int sendRet = this.writeRaw(packetDatas);

        try {
            Thread.sleep(800L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // A write of 0 or 1 bytes counts as not sent.
        if(sendRet <= 1) {
            TErrCode.setLastErrorCode(1281);
            return -1;
        } else {
            int readRet = this.readWithRetry(result);
            if(readRet < 2) {
                TErrCode.setLastErrorCode(1281);
                return -1;
            } else {
                int oneByte = result[0];
                if(result[1] < 4) {
                    TErrCode.setLastErrorCode(1029);
                    return -1;
                } else if(readRet < 6) {
                    TErrCode.setLastErrorCode(1282);
                    return -1;
                } else {
                    long crcByte1 = result[2] & 255L;
                    long crcByte2 = (result[3] & 255L) << 8;
                    long crcByte3 = (result[4] & 255L) << 16;
                    long crcByte4 = (result[5] & 255L) << 24;
                    long crcResult = crcByte1 + crcByte2 + crcByte3 + crcByte4;
                    if(crcResult != crc) {
                        TErrCode.setLastErrorCode(1282);
                        return -1;
                    } else {
                        if(readRet > 9) {
                            byte[] bytes = new byte[readRet - 9];

                            for(int i = 0; i < readRet - 9; ++i) {
                                bytes[i] = result[i + 9];
                            }

                            this.payloadString = new String(bytes);
                        }

                        return oneByte;
                    }
                }
            }
        }
    }

    /**
     * Makes up to 11 read attempts 500 ms apart and returns the first positive count, or the last
     * result if none succeeds. With no transport it returns 0. An interrupted sleep does not count
     * as an attempt.
     */
    public int readWithRetry(byte[] result) {
        int readRet = 0;
        if(this.transport != null) {
            int i = 0;
            while(i <= 10) {
                readRet = this.transport.read(result, true);
                if(readRet > 0) {
                    break;
                }

                try {
                    Thread.sleep(500L);
                    ++i;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        return readRet;
    }

    /**
     * Framed counterpart of handshake. It sends a 13-byte frame (26, 22, random seq, length 8, 0,
     * 4 random bytes, CRC32 of the first 9 bytes) and needs a packageType 32 reply with result 17.
     * Result 22 resends. The reply content is checked like the handshake reply: byte 1 at least 4,
     * bytes 2..5 matching the CRC32 of the 4 random bytes. Byte 0 is returned and bytes from 9 on
     * become payloadString. Unlike queryStatus, antiLossEnabled is not checked here.
     */
    public int readPacketStatus() {
        boolean isSuccess = false;
        Random rand = new Random();
        byte[] calibrationCode = new byte[4];

        int byteNum;
        for(byteNum = 0; byteNum <= 3; ++byteNum) {
            calibrationCode[byteNum] = (byte)(Math.abs(rand.nextInt(255)) * System.currentTimeMillis() % 256L);
        }

        savedSequence = sequence;
        sequence = rand.nextInt(254);
        byte[] data2send = new byte[13];
        data2send[0] = 26;
        data2send[1] = 22;
        data2send[2] = (byte)sequence;
        data2send[3] = 8;
        data2send[4] = 0;
        data2send[5] = calibrationCode[0];
        data2send[6] = calibrationCode[1];
        data2send[7] = calibrationCode[2];
        data2send[8] = calibrationCode[3];
        CRC32 crc32Send = new CRC32();

        try {
            crc32Send.update(data2send, 0, 9);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long crcSend = crc32Send.getValue();
        CRC32 crc32Receive = new CRC32();

        try {
            // crcReceive covers only the random bytes at offsets 5..8, the value the reply must
            // echo.
            crc32Receive.update(data2send, 5, 4);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long crcReceive = crc32Receive.getValue();
        data2send[9] = (byte)(crcSend & 255L);
        data2send[10] = (byte)(crcSend >> 8 & 255L);
        data2send[11] = (byte)(crcSend >> 16 & 255L);
        data2send[12] = (byte)(crcSend >> 24 & 255L);
        // The null check comes after savedSequence has been taken, and the random sequence is left
        // in place on this return.
        if(this.transport == null) {
            return -1;
        } else {
            byteNum = this.transport.write(data2send);
            if(byteNum == 13) {
                ReceivePackageInfo info1 = null;

                for(int i = 0; i < 1; ++i) {
                    List info = this.receivePackets(false, 1);
                    sequence = savedSequence;

                    // receivePackets never returns null, so this loop is safe to run. isSuccess
                    // reflects the last packageType 32 reply, and a reply of any other type is
                    // ignored.
                    for(ReceivePackageInfo localInfo : (List<ReceivePackageInfo>)info) {
                        if(localInfo.packageType == 32) {
                            if(localInfo.result == 22) {
                                return this.readPacketStatus();
                            }

                            if(localInfo.result == 17) {
                                isSuccess = true;
                                info1 = localInfo;
                            } else {
                                isSuccess = false;
                            }
                        }
                    }

                    if(isSuccess) {
                        break;
                    }
                }

                sequence = savedSequence;
                if(isSuccess) {
                    // On success the restored data sequence moves one step forward.
                    this.advanceSequence();
                }

                if(info1 == null) {
                    TErrCode.setLastErrorCode(1281);
                    return -1;
                } else if(info1.result != 17) {
                    TErrCode.setLastErrorCode(1029);
                    return -1;
                } else {
                    byte[] readData = info1.contentData;
                    if(readData == null) {
                        TErrCode.setLastErrorCode(1029);
                        return -1;
                    } else {
                        int resultLength = readData.length;
                        // Needs at least 6 content bytes so that bytes 2..5 can hold the echoed
                        // CRC.
                        if(resultLength >= 6 && readData[1] >= 4) {
                            long crcByte1 = readData[2] & 255L;
                            long crcByte2 = (readData[3] & 255L) << 8;
                            long crcByte3 = (readData[4] & 255L) << 16;
                            long crcByte4 = (readData[5] & 255L) << 24;
                            long crcResult = crcByte1 + crcByte2 + crcByte3 + crcByte4;
                            if(crcResult != crcReceive) {
                                TErrCode.setLastErrorCode(1282);
                                return -1;
                            } else {
                                if(resultLength > 9) {
                                    byte[] bytes = new byte[resultLength - 9];

                                    for(int i = 0; i < resultLength - 9; ++i) {
                                        bytes[i] = readData[i + 9];
                                    }

                                    this.payloadString = new String(bytes);
                                }

                                int printStatus = readData[0];
                                return printStatus;
                            }
                        } else {
                            TErrCode.setLastErrorCode(1282);
                            return -1;
                        }
                    }
                }
            } else {
                TErrCode.setLastErrorCode(1029);
                return -1;
            }
        }
    }

    /**
     * Sends a 10-byte frame (26, 21, random seq, length 5, 0, 1, CRC32 of the first 6 bytes) and
     * waits for a packageType 25 reply. Result 17 means success, and result 22 repeats the request
     * recursively. If there is no reply or the write is short, the transport is closed. The
     * outcome always becomes antiLossEnabled, so a failure turns framed mode off.
     */
    public boolean switchBidirectional() {
        boolean isSuccess = false;
        Random rand = new Random();
        savedSequence = sequence;
        sequence = rand.nextInt(254);
        byte[] data2send = new byte[10];
        data2send[0] = 26;
        data2send[1] = 21;
        data2send[2] = (byte)sequence;
        data2send[3] = 5;
        data2send[4] = 0;
        data2send[5] = 1;
        CRC32 crc32 = new CRC32();

        try {
            crc32.update(data2send, 0, 6);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long crc = crc32.getValue();
        data2send[6] = (byte)(crc & 255L);
        data2send[7] = (byte)(crc >> 8 & 255L);
        data2send[8] = (byte)(crc >> 16 & 255L);
        data2send[9] = (byte)(crc >> 24 & 255L);
        int byteNum = this.transport.write(data2send);
        if(byteNum == 10) {
            List info1 = this.receivePackets(false, 1);
            sequence = savedSequence;
            if(info1 != null && !info1.isEmpty()) {
                for(ReceivePackageInfo localInfo : (List<ReceivePackageInfo>)info1) {
                    if(localInfo.packageType == 25) {
                        if(localInfo.result == 17) {
                            LogUtils.i("TJmCmdBase-openTrans", "切换双向成功");
                            isSuccess = true;
                        } else if(localInfo.result == 22) {
                            isSuccess = this.switchBidirectional();
                        }
                    }
                }
            } else {
                TErrCode.setMessage("打印机无响应");
                this.transport.close();
            }
        } else {
            TErrCode.setMessage("发送错误");
            this.transport.close();
        }

        sequence = savedSequence;
        this.antiLossEnabled = isSuccess;
        return isSuccess;
    }

    /**
     * Writes the bytes as given, with no framing or reply wait; without a transport it returns 0.
     */
    public synchronized int writeRaw(byte[] data2send) {
        return this.transport != null?this.transport.write(data2send):0;
    }

    /**
     * Used after the data has been sent. It reconnects if needed (openSocket alone, without
     * redoing switchBidirectional), sends the sync command through sendData, then polls
     * queryStatus once a second up to 61 times. It returns true once printing stops with no error,
     * and false for a query failure, an error during printing, paper out, cover open, knife fault
     * or overheat. If the printer is still printing after the last poll it returns true.
     */
    public synchronized boolean waitForPrint() {
        if(!this.antiLossEnabled) {
            TErrCode.setMessage("未开启防丢单功能，无法使用");
            TErrCode.setLastErrorCode(65534);
            return false;
        } else {
            this.printFinished = false;
            this.transOpened = false;
            this.statusChecked = false;
            if(!this.isTransportReady() && !this.openSocket()) {
                TErrCode.setMessage("打印机连接失败");
                return false;
            }

            // If the sync fails, savedSequence keeps the current sequence, or one less when the
            // send stopped on a printer fault; prepareSend restores that value before retrying the
            // sync.
            if(!(this.transOpened = this.sendInitCommand())) {
                if(this.lastSendPartial) {
                    savedSequence = sequence - 1;
                } else {
                    savedSequence = sequence;
                }

                return false;
            }

            for(int i = 0; i <= 60; ++i) {
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                byte[] printInfo = this.queryStatus();
                if(printInfo == null) {
                    this.statusChecked = false;
                    this.printFinished = false;
                    return false;
                }

                PrinterStatusInfo info = PacketUtils.parseStatus(printInfo[0]);
                // The printing flag is checked first, so fault flags reported together with
                // finished printing are covered only by isHadPrinterError.
                if(!info.isPrinting) {
                    this.statusChecked = true;
                    this.printFinished = true;
                    if(info.isHadPrinterError) {
                        TErrCode.setMessage("打印途中出现错误");
                        TErrCode.setLastErrorCode(2049);
                        return false;
                    }

                    return true;
                }

                if(info.isPaperDeplenish) {
                    TErrCode.setMessage("纸尽");
                    TErrCode.setLastErrorCode(24580);
                    return false;
                }

                if(info.isCoverOpen) {
                    TErrCode.setMessage("上盖打开");
                    TErrCode.setLastErrorCode(24579);
                    return false;
                }

                if(info.isKnifeError) {
                    TErrCode.setMessage("切刀故障");
                    TErrCode.setLastErrorCode(24581);
                    return false;
                }

                if(info.isOverHeat) {
                    TErrCode.setMessage("打印机过热");
                    TErrCode.setLastErrorCode(24582);
                    return false;
                }
            }

            LogUtils.d("finishSendData", "正在打印");
            return true;
        }
    }

    /**
     * Pre-job check. All step flags are cleared, then the job is refused if the cover is open,
     * paper is out, the knife has failed, or a job is still printing (1797). Otherwise clearCache,
     * resetSequence and sendStartCommand run in that order, stopping at the first failure. Each
     * result goes into its flag so that prepareSend can pick up at the failed step.
     */
    public synchronized boolean preSendData() {
        if(!this.antiLossEnabled) {
            TErrCode.setMessage("未开启防丢单功能，无法使用");
            TErrCode.setLastErrorCode(65534);
            return false;
        } else {
            this.preSendDone = false;
            this.statusChecked = false;
            this.resetDone = false;
            this.cacheCleared = false;
            this.sendStartDone = false;
            byte[] printInfo = this.queryStatus();
            if(printInfo == null) {
                return false;
            } else {
                PrinterStatusInfo info = PacketUtils.parseStatus(printInfo[0]);
                if(info.isCoverOpen) {
                    TErrCode.setMessage("上盖打开");
                    TErrCode.setLastErrorCode(24579);
                    return false;
                } else if(info.isPaperDeplenish) {
                    TErrCode.setMessage("纸尽");
                    TErrCode.setLastErrorCode(24580);
                    return false;
                } else if(info.isKnifeError) {
                    TErrCode.setMessage("切刀故障");
                    TErrCode.setLastErrorCode(24581);
                    return false;
                } else if(info.isPrinting) {
                    TErrCode.setMessage("有未完成的打印任务");
                    TErrCode.setLastErrorCode(1797);
                    return false;
                } else {
                    this.statusChecked = true;
                    boolean i = false;
                    this.cacheCleared = this.clearCache();
                    if(!this.cacheCleared) {
                        LogUtils.d("preSendData", "清除不成功");
                        i = false;
                    } else {
                        // The sequence reset must come before the start command so that the start
                        // command goes out with sequence 0 and the data follows from 1.
                        this.resetDone = this.resetSequence();
                        if(!this.resetDone) {
                            LogUtils.d("preSendData", "重置不成功");
                            i = false;
                        } else {
                            this.sendStartDone = this.sendStartCommand();
                            if(!this.sendStartDone) {
                                LogUtils.d("preSendData", "发送开始指令不成功");
                                i = false;
                            } else {
                                i = true;
                            }
                        }
                    }

                    this.preSendDone = i;
                    return i;
                }
            }
        }
    }

    /**
     * Resumable driver that runs one stage per call. First it reconnects: Wi-Fi is closed and
     * reopened after 500 ms every time, Bluetooth only if disconnected. Then it runs the first
     * unfinished stage and returns its result: the preparation steps if preSendDone is false, a
     * resend of the pending packets if sendComplete is false, or the sync command and status poll
     * if printFinished is false. It returns true once every stage is done.
     */
    public synchronized boolean prepareSend() {
        if(!this.antiLossEnabled) {
            TErrCode.setMessage("未开启防丢单功能，无法使用");
            TErrCode.setLastErrorCode(65534);
            return false;
        } else {
            if(this.transport instanceof WifiTransport) {
                this.transport.close();

                try {
                    Thread.sleep(500L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if(!this.openSocket()) {
                    TErrCode.setMessage("打印机连接失败");
                    return false;
                }
            } else if(this.transport instanceof BluetoothTransport && !this.isTransportReady() && !this.openSocket()) {
                TErrCode.setMessage("打印机连接失败");
                return false;
            }

            if(!this.preSendDone) {
                if(!this.statusChecked) {
                    // If the last error is 1797, set when the printer reported an unfinished job,
                    // the cache is cleared and the sync command sent, then the method waits 1 s
                    // and queries the status again.
                    if(TErrCode.jmGetLastErrorCode() == 1797) {
                        if(!this.cacheCleared) {
                            this.cacheCleared = this.clearCache();
                        }

                        if(!this.cacheCleared) {
                            return false;
                        }

                        this.transOpened = this.sendInitCommand();
                        if(!this.transOpened) {
                            return false;
                        }

                        try {
                            Thread.sleep(1000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    byte[] printInfo = this.queryStatus();
                    if(printInfo == null) {
                        // A failed status query records 28737, replacing the 1796 set by
                        // queryStatus.
                        TErrCode.setLastErrorCode(28737);
                        this.statusChecked = false;
                        return false;
                    }

                    PrinterStatusInfo info = PacketUtils.parseStatus(printInfo[0]);
                    if(info.isCoverOpen) {
                        TErrCode.setMessage("上盖打开");
                        TErrCode.setLastErrorCode(24579);
                        this.statusChecked = false;
                        return false;
                    }

                    if(info.isPaperDeplenish) {
                        TErrCode.setMessage("纸尽");
                        TErrCode.setLastErrorCode(24580);
                        this.statusChecked = false;
                        return false;
                    }

                    if(info.isKnifeError) {
                        TErrCode.setMessage("切刀故障");
                        TErrCode.setLastErrorCode(24581);
                        return false;
                    }

                    if(info.isPrinting) {
                        TErrCode.setMessage("有未完成的打印任务");
                        TErrCode.setLastErrorCode(1797);
                        this.statusChecked = false;
                        return false;
                    }

                    this.statusChecked = true;
                }

                if(!this.cacheCleared) {
                    this.cacheCleared = this.clearCache();
                }

                if(!this.cacheCleared) {
                    TErrCode.setLastErrorCode(1795);
                    return false;
                }

                // Each step runs only if its flag is still false, so steps that succeeded in an
                // earlier call are not repeated.
                if(!this.resetDone) {
                    this.resetDone = this.resetSequence();
                }

                if(!this.resetDone) {
                    TErrCode.setLastErrorCode(16497);
                    return false;
                }

                if(!this.sendStartDone) {
                    this.sendStartDone = this.sendStartCommand();
                }

                if(!this.sendStartDone) {
                    return false;
                }

                this.preSendDone = true;
                return true;
            }

            if(!this.sendComplete) {
                // Resumes from the packet where the last send stopped. Example: three pending
                // 1000-byte packets with pendingIndex 1 give subLen 2000, so sendData must
                // acknowledge 2000 bytes for the stage to count as complete. With no pending list
                // recorded, the stage fails.
                if(pendingPackets != null) {
                    int startIndex = this.pendingIndex;
                    int sentLen = this.sendData(pendingPackets, startIndex);
                    int subLen = 0;

                    for(int i = startIndex; i < pendingPackets.size(); ++i) {
                        subLen += ((byte[])pendingPackets.get(i)).length;
                    }

                    if(sentLen == subLen) {
                        this.sendComplete = true;
                        return true;
                    } else {
                        this.sendComplete = false;
                        return false;
                    }
                } else {
                    this.sendComplete = false;
                    return false;
                }
            }

            if(!this.printFinished) {
                if(!this.transOpened) {
                    // Puts back the sequence saved when an earlier sync attempt failed, before the
                    // sync is tried again.
                    sequence = savedSequence;
                    this.transOpened = this.sendInitCommand();
                    if(!this.transOpened) {
                        if(this.lastSendPartial) {
                            savedSequence = sequence - 1;
                        } else {
                            savedSequence = sequence;
                        }

                        return false;
                    }
                }

                // A statusChecked still true from the preparation stage skips this poll and falls
                // through to return true.
                if(!this.statusChecked) {
                    int tries = 0;

                    while(true) {
                        if(tries <= 60) {
                            ++tries;

                            try {
                                Thread.sleep(1000L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                            byte[] printInfo1 = this.queryStatus();
                            if(printInfo1 == null) {
                                this.statusChecked = false;
                                this.printFinished = false;
                                return false;
                            }

                            PrinterStatusInfo info1 = PacketUtils.parseStatus(printInfo1[0]);
                            if(!info1.isPrinting) {
                                this.statusChecked = true;
                                this.printFinished = true;
                                if(info1.isHadPrinterError) {
                                    TErrCode.setMessage("打印途中出现错误");
                                    TErrCode.setLastErrorCode(2049);
                                    return false;
                                }

                                return true;
                            }

                            if(info1.isPaperDeplenish) {
                                TErrCode.setMessage("纸尽");
                                TErrCode.setLastErrorCode(24580);
                                return false;
                            }

                            if(info1.isCoverOpen) {
                                TErrCode.setMessage("上盖打开");
                                TErrCode.setLastErrorCode(24579);
                                return false;
                            }

                            if(info1.isKnifeError) {
                                TErrCode.setMessage("切刀故障");
                                TErrCode.setLastErrorCode(24581);
                                return false;
                            }

                            if(!info1.isOverHeat) {
                                continue;
                            }

                            TErrCode.setMessage("打印机过热");
                            TErrCode.setLastErrorCode(24582);
                            return false;
                        }

                        // After 61 polls with printing still in progress, this stage reports
                        // success.
                        LogUtils.d("finishSendData", "正在打印");
                        return true;
                    }
                }
            }

            return true;
        }
    }

    /**
     * Sends a 19-byte frame (26, 20, random seq, length 14, 0, 10 fixed bytes, CRC32 of the first
     * 15 bytes). A packageType 32 reply means success. Result 22 resends, and results 18 to 21
     * resend up to 3 times through m_nResendNum. A result 17 with a status fault fails with that
     * fault's code. Every other failure records 1794. The data sequence is restored before
     * returning.
     */
    public boolean clearCache() {
        if(!this.antiLossEnabled) {
            TErrCode.setMessage("未开启防丢单功能，无法使用");
            TErrCode.setLastErrorCode(65534);
            return false;
        } else {
            boolean isSuccess = false;
            this.cacheCleared = false;
            Random rand = new Random();
            savedSequence = sequence;
            sequence = rand.nextInt(254);
            byte[] data2send = new byte[19];
            data2send[0] = 26;
            data2send[1] = 20;
            data2send[2] = (byte)sequence;
            data2send[3] = 14;
            data2send[4] = 0;
            byte[] setKey = new byte[]{16, 20, 8, 1, 3, 20, 1, 6, 2, 8};

            int byteNum;
            for(byteNum = 0; byteNum < setKey.length; ++byteNum) {
                data2send[byteNum + 5] = setKey[byteNum];
            }

            CRC32 crc32 = new CRC32();

            try {
                crc32.update(data2send, 0, 15);
            } catch (Exception e) {
                e.printStackTrace();
            }

            long crc = crc32.getValue();
            data2send[15] = (byte)(crc & 255L);
            data2send[16] = (byte)(crc >> 8 & 255L);
            data2send[17] = (byte)(crc >> 16 & 255L);
            data2send[18] = (byte)(crc >> 24 & 255L);
            int byteNum1 = this.transport.write(data2send);
            if(byteNum1 == 19) {
                List info1 = this.receivePackets(false, 1);
                // Restored before any recursive resend, so the nested call saves the data sequence
                // again instead of the random one.
                sequence = savedSequence;
                if(info1 != null && !info1.isEmpty()) {
                    for(ReceivePackageInfo localInfo : (List<ReceivePackageInfo>)info1) {
                        if(localInfo.packageType == 32) {
                            LogUtils.d("缓存", "清除缓存成功");
                            this.cacheCleared = true;
                            isSuccess = true;
                        } else if(localInfo.packageType == 25) {
                            if(localInfo.result == 22) {
                                return this.clearCache();
                            }

                            if(localInfo.result == 18) {
                                if(this.m_nResendNum < 3) {
                                    ++this.m_nResendNum;
                                    LogUtils.d("TjmCmdBase-sendData", "----------再次发送传输错误的数据包：" + this.m_nResendNum + "次");
                                    return this.clearCache();
                                }

                                LogUtils.d("TjmCmdBase-sendData", "-------------- 3次失败,包序号：" + sequence);
                                TErrCode.setMessage("数据包错误");
                                break;
                            }

                            if(localInfo.result == 19) {
                                if(this.m_nResendNum < 3) {
                                    ++this.m_nResendNum;
                                    LogUtils.d("TjmCmdBase-sendData", "----------再次发送传输错误的数据包：" + this.m_nResendNum + "次");
                                    return this.clearCache();
                                }

                                LogUtils.d("TjmCmdBase-sendData", "-------------- 3次失败,包序号：" + sequence);
                                TErrCode.setMessage("数据校验错误");
                                break;
                            }

                            if(localInfo.result == 20) {
                                if(this.m_nResendNum < 3) {
                                    ++this.m_nResendNum;
                                    LogUtils.d("TjmCmdBase-sendData", "----------再次发送传输错误的数据包：" + this.m_nResendNum + "次");
                                    return this.clearCache();
                                }

                                LogUtils.d("TjmCmdBase-sendData", "-------------- 3次失败,包序号：" + sequence);
                                TErrCode.setMessage("接收缓冲区满");
                                break;
                            }

                            if(localInfo.result == 21) {
                                if(this.m_nResendNum < 3) {
                                    ++this.m_nResendNum;
                                    LogUtils.d("TjmCmdBase-sendData", "----------再次发送传输错误的数据包：" + this.m_nResendNum + "次");
                                    return this.clearCache();
                                }

                                LogUtils.d("TjmCmdBase-sendData", "-------------- 3次失败,包序号：" + sequence);
                                TErrCode.setMessage("数据接收超时");
                                break;
                            }

                            if(localInfo.result == 17 && this.checkStatusError(localInfo)) {
                                return false;
                            }
                        }
                    }
                } else {
                    TErrCode.setMessage("打印机无响应");
                }
            } else {
                TErrCode.setMessage("发送错误");
            }

            if(!isSuccess) {
                TErrCode.setLastErrorCode(1794);
            }

            sequence = savedSequence;
            return isSuccess;
        }
    }

    /**
     * Same test as isConnected; no transport counts as not ready.
     */
    public boolean isTransportReady() {
        return this.transport != null?this.transport.isConnected():false;
    }
}
