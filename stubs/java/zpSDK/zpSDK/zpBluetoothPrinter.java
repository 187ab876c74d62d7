// Stand-in for the zpSDK (Zicox CPCL label printer) Android SDK, which no registry here serves.
package zpSDK.zpSDK;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.UUID;

/**
 * A CPCL page printer over Bluetooth: pageSetup starts a page, the draw calls add to it, and print
 * sends it.
 */
public class zpBluetoothPrinter {
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final Charset GBK = Charset.forName("GBK");
    private final ByteArrayOutputStream page = new ByteArrayOutputStream();
    private BluetoothSocket socket;
    private int pageWidth;

    public zpBluetoothPrinter(Context context) {
    }

    /** Opens an RFCOMM connection to the printer with this address; false when it fails. */
    public boolean connect(String address) {
        disconnect();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return false;
        }
        try {
            BluetoothSocket s = adapter.getRemoteDevice(address).createRfcommSocketToServiceRecord(SPP_UUID);
            adapter.cancelDiscovery();
            s.connect();
            socket = s;
            return true;
        } catch (IOException | SecurityException e) {
            return false;
        }
    }

    public void disconnect() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }

    /** Starts a page of width x height dots (200 dpi), one copy. */
    public void pageSetup(int width, int height) {
        page.reset();
        pageWidth = width;
        line("! 0 200 200 " + height + " 1");
        line("PAGE-WIDTH " + width);
    }

    /**
     * Text at x,y. size 1 is the 16-dot font, 2 the 24-dot font, 3 and up the 24-dot font
     * magnified size - 1 times; rotate is 0, 90, 180 or 270 degrees; bold is 0 to 5; reverse
     * prints it white on black.
     */
    public void drawText(int x, int y, String text, int size, int rotate, int bold, boolean underline, boolean reverse) {
        String font = size <= 1 ? "55 0" : "24 0";
        int mag = Math.max(1, size - 1);
        line("SETMAG " + mag + " " + mag);
        line("SETBOLD " + bold);
        if (underline) {
            line("UNDERLINE ON");
        }
        line((rotate == 0 ? "TEXT" : "TEXT" + rotate) + " " + font + " " + x + " " + y + " " + text);
        if (underline) {
            line("UNDERLINE OFF");
        }
        if (reverse) {
            int height = (size <= 1 ? 16 : 24) * mag;
            line("INVERSE-LINE " + x + " " + y + " " + pageWidth + " " + y + " " + height);
        }
        line("SETMAG 0 0");
        line("SETBOLD 0");
    }

    /** The bitmap scaled to width x height dots at x,y, as a CPCL EG (hex) graphic. */
    public void drawGraphic(int x, int y, int width, int height, Bitmap bitmap) {
        int srcW = bitmap.getWidth();
        int srcH = bitmap.getHeight();
        int[] src = new int[srcW * srcH];
        bitmap.getPixels(src, 0, srcW, 0, 0, srcW, srcH);
        int rowBytes = (width + 7) / 8;
        StringBuilder hex = new StringBuilder();
        for (int row = 0; row < height; row++) {
            for (int xb = 0; xb < rowBytes; xb++) {
                int b = 0;
                for (int bit = 0; bit < 8 && xb * 8 + bit < width; bit++) {
                    int c = src[(row * srcH / height) * srcW + (xb * 8 + bit) * srcW / width];
                    int grey = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
                    if (Color.alpha(c) >= 128 && grey < 128) {
                        b |= 0x80 >> bit;
                    }
                }
                hex.append(String.format("%02X", b));
            }
        }
        line("EG " + rowBytes + " " + height + " " + x + " " + y + " " + hex);
    }

    /** Ends the page (PRINT) and sends it. The app always passes 0, 0; the arguments are not used. */
    public void print(int mode, int rotation) {
        line("PRINT");
        if (socket != null) {
            try {
                socket.getOutputStream().write(page.toByteArray());
                socket.getOutputStream().flush();
            } catch (IOException ignored) {
                // the page is lost with the connection
            }
        }
        page.reset();
    }

    private void line(String command) {
        byte[] bytes = (command + "\r\n").getBytes(GBK);
        page.write(bytes, 0, bytes.length);
    }
}
