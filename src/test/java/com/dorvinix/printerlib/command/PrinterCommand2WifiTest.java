/*
 * Runs PrinterCommand2 over a loopback TCP socket against FakePrinter, a daemon thread that reads
 * each frame, answers it and keeps the payload of each accepted data packet. Each test connects,
 * opens a send, pushes a generated job and compares the bytes the printer kept with the job, after
 * the start command that leads them. The refusal fields are set before sendBytes, because the
 * printer thread reads them as each packet arrives. The connection count tells whether a resume
 * opened a new socket.
 */
package com.dorvinix.printerlib.command;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvinix.printerlib.TErrCode;
import com.dorvinix.printerlib.VAR;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.zip.CRC32;

/**
 * PrinterCommand2 in anti-loss mode over Wi-Fi, against a printer on a loopback port that answers
 * each frame as the protocol says.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PrinterCommand2WifiTest {
    /**
     * The bytes that must lead the printer's kept data; jobBytes checks and strips them, so each
     * comparison covers only the job itself.
     */
    private static final byte[] START_COMMAND = {27, 29, 30, 5, 6, 27, 29, 31};
    private FakePrinter printer;

    @Before
    public void startPrinter() throws IOException {
        // A new printer per test binds a fresh ephemeral port, so its counters, sequence and kept
        // data start empty.
        printer = new FakePrinter();
    }

    @After
    public void stopPrinter() throws IOException {
        // Closing the server socket makes the blocked accept throw, so run's loop sees a closed
        // server and the daemon thread ends.
        printer.close();
    }

    @Test
    public void jobGoesOutInPacketsAndResumesAfterARefusedPacket() {
        // The Wi-Fi target is given as "host:port", here the port the printer bound.
        PrinterCommand2 command = new PrinterCommand2(VAR.TransType.TRANS_WIFI, "127.0.0.1:" + printer.port());
        assertTrue(command.connect(true));
        assertTrue(command.preSendData());
        // 2500 bytes is more than the 1000 returned below, so the job cannot go out as a single
        // packet.
        byte[] job = job(2500);
        // the start command is packet 1; the printer refuses packet 3 (the job's second) as out of
        // paper
        printer.refusePacket = 3;
        // Used only for the one refused packet; refusePacket is then cleared, so the resent packet
        // is accepted.
        printer.refuseResult = 20;
        printer.refuseFlags = 0x08;

        // Only the bytes accepted before the refusal are reported, and the error code is read
        // straight after the failed send.
        assertEquals(1000, command.sendBytes(job, 1000, 0));
        assertEquals(24580, TErrCode.jmGetLastErrorCode());

        // on a new connection the rest goes from the refused packet on
        assertTrue(command.prepareSend());
        // Two connections show that prepareSend reconnected rather than reusing the first socket.
        assertEquals(2, printer.connections);
        // The whole job arrives once, in order: the refused packet was not kept, and the resume
        // sent it and the rest without doubling any.
        assertArrayEquals(job, printer.jobBytes());
    }

    @Test
    public void damagedPacketIsSentAgainWithTheSameSequence() {
        PrinterCommand2 command = new PrinterCommand2(VAR.TransType.TRANS_WIFI, "127.0.0.1:" + printer.port());
        assertTrue(command.connect(true));
        assertTrue(command.preSendData());
        byte[] job = job(1500);
        // Packet 2 is the job's first one, since the start command took packet 1.
        printer.refusePacket = 2;
        printer.refuseResult = 18;

        // The full length comes back, so the command resent the packet itself instead of stopping.
        assertEquals(1500, command.sendBytes(job, 1000, 0));
        assertArrayEquals(job, printer.jobBytes());
        // The resend happened on the first connection, with no reconnect.
        assertEquals(1, printer.connections);
    }

    @Test
    public void withoutAntiLossAJobOver10KIsRefused() {
        PrinterCommand2 command = new PrinterCommand2(VAR.TransType.TRANS_WIFI, "127.0.0.1:" + printer.port());
        // Passing false turns anti-loss mode off for this connection.
        assertTrue(command.connect(false));

        // 10241 is one byte over 10 * 1024 = 10240, the smallest job the check must refuse.
        assertEquals(-1, command.sendBytes(new byte[10241], 0, 0));
        assertEquals(3, TErrCode.jmGetLastErrorCode());
        // No send is open after the refusal, so prepareSend fails and sets its own error code.
        assertEquals(false, command.prepareSend());
        assertEquals(65534, TErrCode.jmGetLastErrorCode());
    }

    /**
     * i * 7 wraps within a byte, and since 7 and 256 share no factor each run of 256 bytes holds
     * every value once, so a shifted or reordered packet shows up.
     */
    private static byte[] job(int length) {
        byte[] job = new byte[length];
        for (int i = 0; i < length; i++) {
            job[i] = (byte) (i * 7);
        }
        return job;
    }

    /**
     * Answers each frame (0x1A, type, seq, length, payload, CRC32) with a reply frame (0x1A 0x18,
     * the same seq, length, reply type, result, flags, data, CRC32): type 21 switch and 23 reset
     * with an ack (25, 17), 19 status query with status 0 (idle), 20 clear cache with 32, and data
     * packets (0x18) with an ack, or once with refuseResult and refuseFlags. A data packet with the
     * sequence of the one before is a resend and is not kept twice.
     */
    static class FakePrinter implements Runnable {
        /**
         * Port 0 gives a free ephemeral port with a backlog of one on loopback only; the socket is
         * bound in the field initializer, before the constructor starts the thread, so port() is
         * valid at once.
         */
        final ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        /**
         * Volatile because the printer thread writes connections and reads the refuse fields,
         * while the test thread does the reverse.
         */
        volatile int connections;
        volatile int refusePacket;
        volatile int refuseResult;
        volatile int refuseFlags;
        /**
         * Touched only inside the synchronized answer, on the printer thread.
         */
        int packets;
        int lastSeq = -1;

        FakePrinter() throws IOException {
            Thread thread = new Thread(this, "fake printer");
            thread.setDaemon(true);
            thread.start();
        }

        int port() {
            return server.getLocalPort();
        }

        /**
         * Synchronized with answer, so the data is not read while a packet is being appended.
         */
        synchronized byte[] jobBytes() {
            byte[] all = data.toByteArray();
            assertArrayEquals(START_COMMAND, Arrays.copyOf(all, START_COMMAND.length));
            return Arrays.copyOfRange(all, START_COMMAND.length, all.length);
        }

        void close() throws IOException {
            server.close();
        }

        @Override
        public void run() {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    connections++;
                    DataInputStream in = new DataInputStream(socket.getInputStream());
                    OutputStream out = socket.getOutputStream();
                    while (true) {
                        byte[] head = new byte[5];
                        // The head is the marker, type, sequence and a little-endian length
                        // counting the payload plus the 4-byte CRC: head[3] 0xEC and head[4] 0x03
                        // give 1004, so 1000 payload bytes.
                        in.readFully(head);
                        byte[] rest = new byte[(head[3] & 0xFF) | (head[4] & 0xFF) << 8];
                        in.readFully(rest);
                        // The type stays a signed byte, which is fine for the values below 128
                        // that answer switches on; the sequence is read unsigned, 0 to 255. The
                        // CRC is dropped unchecked.
                        out.write(answer(head[1], head[2] & 0xFF, Arrays.copyOf(rest, rest.length - 4)));
                    }
                } catch (IOException e) {
                    // the connection ended; wait for the next one
                }
            }
        }

        private synchronized byte[] answer(int type, int seq, byte[] payload) {
            switch (type) {
                case 19:
                    return reply(seq, 32, 17, 0, new byte[]{0});
                case 20:
                    return reply(seq, 32, 17, 0, new byte[0]);
                case 0x18:
                    // A data packet repeating the last accepted sequence is answered with an ack
                    // but not stored again.
                    if (seq == lastSeq) {
                        return reply(seq, 25, 17, 0, new byte[0]);
                    }
                    // packets counts accepted data packets, start command included, so
                    // refusePacket 3 refuses the job's second packet.
                    if (packets + 1 == refusePacket) {
                        // Cleared first, so the next data packet is accepted.
                        refusePacket = 0;
                        return reply(seq, 25, refuseResult, refuseFlags, new byte[0]);
                    }
                    packets++;
                    lastSeq = seq;
                    data.write(payload, 0, payload.length);
                    return reply(seq, 25, 17, 0, new byte[0]);
                default:
                    return reply(seq, 25, 17, 0, new byte[0]);
            }
        }

        private static byte[] reply(int seq, int type, int result, int flags, byte[] content) {
            // Three bytes for type, result and flags, then the content and the 4-byte CRC: empty
            // content gives 7, a 12-byte frame.
            int length = 3 + content.length + 4;
            byte[] frame = new byte[5 + length];
            frame[0] = 0x1A;
            frame[1] = 0x18;
            frame[2] = (byte) seq;
            frame[3] = (byte) length;
            frame[4] = (byte) (length >> 8);
            frame[5] = (byte) type;
            frame[6] = (byte) result;
            frame[7] = (byte) flags;
            System.arraycopy(content, 0, frame, 8, content.length);
            CRC32 crc = new CRC32();
            // The CRC covers the whole frame before the trailer, head included, and is written low
            // byte first.
            crc.update(frame, 0, frame.length - 4);
            for (int i = 0; i < 4; i++) {
                frame[frame.length - 4 + i] = (byte) (crc.getValue() >> (8 * i));
            }
            return frame;
        }
    }
}
