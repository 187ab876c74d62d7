/*
 * Checks JsonPrintBuilder.toPrintBytes, which turns a JSON template into printer command bytes.
 * Expected output is assembled from byte arrays and GBK-encoded strings and compared range by
 * range; the QR raster is decoded with ZXing rather than matched bit for bit. Other tests cover an
 * unknown barcode type, empty content and a missing print body.
 */
package com.dorvinix.printerlib.json;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JsonPrintBuilderTest {
    /**
     * Compared byte for byte wherever the builder ends a styled piece or the whole job.
     */
    private static final byte[] RESET = {0x1D, 0x4C, 0, 0, 0x1B, 0x21, 0, 0x1D, 0x21, 0};
    private static final byte[] ALIGN_LEFT = {0x1B, 0x61, 0};

    @Test
    public void templateWithTextTableQrCodeAndBarcodeGivesTheCommandBytes() throws Exception {
        String template = "{\"print-width\":\"384\",\"print-body\":["
                + "{\"content-type\":\"p\",\"content\":\"Shop\",\"attribute\":{\"text-align\":\"center\",\"font-weight\":\"bold\"}},"
                + "{\"content-type\":\"table\",\"content\":[{\"content-type\":\"tr\",\"content\":["
                + "{\"content-type\":\"text\",\"content\":\"Tea\",\"attribute\":{\"width\":\"50%\"}},"
                + "{\"content-type\":\"text\",\"content\":\"2\"}]}]},"
                + "{\"content-type\":\"qrcode\",\"content\":\"https://shop.example/order/7\"},"
                + "{\"content-type\":\"barcode\",\"content\":\"12345678\",\"attribute\":{\"barcode-type\":\"code39\"}}]}";

        byte[] out = JsonPrintBuilder.getInstance().toPrintBytes(template);

        // width 384 dots: GS W 0x80 0x01
        byte[] head = bytes(new byte[]{0x1D, 0x57, (byte) 0x80, 0x01},
                // bold, centred by 14 spaces on each side ((384 - 4 * 12) / 2 / 12), reset, CR LF
                new byte[]{0x1B, 0x21, 8}, spaces(14), "Shop", spaces(14), RESET, "\r\n",
                // a cell half the width (192 dots): "Tea" and (192 - 36) / 12 = 13 spaces, then "2"
                "Tea", spaces(13), RESET, "2", "\r\n");
        // Only the prefix is compared here, since the QR raster follows it.
        assertArrayEquals(head, Arrays.copyOf(out, head.length));

        // the QR code: GS v 0, 16 bytes x 128 rows, which read back as the content
        int qrAt = head.length;
        // 16 bytes per row at 8 dots a byte give 128 dots across, with 128 rows, so the raster is
        // 16 * 128 = 2048 bytes.
        assertArrayEquals(new byte[]{0x1D, 0x76, 0x30, 0, 16, 0, (byte) 128, 0}, Arrays.copyOfRange(out, qrAt, qrAt + 8));
        assertEquals("https://shop.example/order/7", readQrCode(Arrays.copyOfRange(out, qrAt + 8, qrAt + 8 + 16 * 128), 128));

        // CODE39 (GS k 4 ... NUL), then left alignment and the reset
        byte[] tail = bytes(ALIGN_LEFT, new byte[]{0x1D, 0x6B, 4}, "12345678", new byte[]{0}, ALIGN_LEFT, RESET);
        // The tail runs to the end of the output, so any extra byte after the reset fails the
        // test.
        assertArrayEquals(tail, Arrays.copyOfRange(out, qrAt + 8 + 16 * 128, out.length));
    }

    @Test(expected = JSONException.class)
    public void unknownBarcodeTypeIsRefused() throws Exception {
        // The barcode type is checked against known names, and pdf417 must make the call throw
        // JSONException.
        JsonPrintBuilder.getInstance().toPrintBytes("{\"print-body\":[{\"content-type\":\"barcode\",\"content\":\"1\","
                + "\"attribute\":{\"barcode-type\":\"pdf417\"}}]}");
    }

    @Test
    public void anEmptyCellOrLineStillPrints() throws Exception {
        byte[] out = JsonPrintBuilder.getInstance().toPrintBytes("{\"print-body\":["
                + "{\"content-type\":\"table\",\"content\":[{\"content-type\":\"tr\",\"content\":["
                + "{\"content-type\":\"text\",\"content\":\"\"},{\"content-type\":\"text\",\"content\":\"2\"}]}]},"
                + "{\"content-type\":\"p\",\"content\":\"\"}]}");
        // The empty cell adds no text and no padding, and the empty paragraph still ends its line,
        // giving the two CR LF pairs.
        assertEquals("2\r\n\r\n", new String(out, Charset.forName("GBK")));
    }

    @Test
    public void missingBodyIsReported() {
        // If the call succeeds, the AssertionError below is thrown; a wrong message fails in the
        // catch.
        try {
            JsonPrintBuilder.getInstance().toPrintBytes("{\"print-width\":\"384\"}");
        } catch (Exception e) {
            assertEquals("JSON parsing errors, missing \"print-body\"", e.getMessage());
            return;
        }
        throw new AssertionError("no error");
    }

    /** Decodes a 1-bit raster (high bit first, 1 = black) with a white border around it. */
    private static String readQrCode(byte[] raster, int size) throws Exception {
        // A 16-pixel white margin gives the reader the quiet zone it needs to find the finder
        // patterns.
        int border = 16;
        int side = size + 2 * border;
        int[] pixels = new int[side * side];
        // Opaque white ARGB; set bits are painted opaque black below.
        Arrays.fill(pixels, 0xFFFFFFFF);
        int rowBytes = size / 8;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Bits are read high first: x = 9 reads byte 1 of the row with mask 0x40.
                if ((raster[y * rowBytes + x / 8] & (0x80 >> (x % 8))) != 0) {
                    pixels[(y + border) * side + x + border] = 0xFF000000;
                }
            }
        }
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(side, side, pixels)));
        // TRY_HARDER makes ZXing search longer, which suits a synthetic image with no scanning
        // noise.
        return new QRCodeReader().decode(image, Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
    }

    private static String spaces(int n) {
        char[] chars = new char[n];
        Arrays.fill(chars, ' ');
        return new String(chars);
    }

    private static byte[] bytes(Object... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object part : parts) {
            byte[] b = part instanceof String ? ((String) part).getBytes(Charset.forName("GBK")) : (byte[]) part;
            out.write(b, 0, b.length);
        }
        return out.toByteArray();
    }
}
