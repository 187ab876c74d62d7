// Stand-in for the Dascom printer SDK (com.dascom.print), which no registry here serves.
package com.dascom.print;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Handler;

import java.nio.charset.Charset;

/**
 * A Dascom dot-matrix printer over Bluetooth, driven with ESC/P2 commands. Lengths are in
 * inches; DSReset sets the unit to 1/360 inch.
 */
public class SmartPrint {
    private static final Charset GBK = Charset.forName("GBK");
    /** The address last picked in DeviceListActivity. */
    static String chosenAddress;
    private final BluetoothService service;

    /** mode 1 is Bluetooth, the only link here. */
    public SmartPrint(Activity activity, Handler handler, int mode) {
        service = new BluetoothService(handler);
    }

    /** Asks the user to switch Bluetooth on when it is off. */
    public void DSOpenBT(Activity activity) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && !adapter.isEnabled()) {
            activity.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        }
    }

    /** Links to the printer picked in DeviceListActivity, else to the last one. */
    public void DSLinkBT() {
        String address = chosenAddress != null ? chosenAddress : service.getAddress();
        if (address != null) {
            service.connect(address);
        }
    }

    public void DSLinkBT(String address) {
        service.connect(address);
    }

    /** 3 when linked. */
    public int DSIsLinkedBT() {
        return service.getState();
    }

    /** 0 none, 2 connecting, 3 connected, 4 lost; -1 on a device without Bluetooth. */
    public int DSGetState() {
        return BluetoothAdapter.getDefaultAdapter() == null ? -1 : service.getState();
    }

    public String DSGetBTAddress() {
        return service.getAddress();
    }

    /** ESC @, then ESC ( U for a unit of 1/360 inch. */
    public void DSReset() {
        write(new byte[]{0x1B, 0x40, 0x1B, 0x28, 0x55, 0x01, 0x00, 0x0A});
    }

    /** ESC E / ESC F for bold, ESC 4 / ESC 5 for italic. */
    public void DSDMSetFontStyle(boolean bold, boolean italic) {
        write(new byte[]{0x1B, (byte) (bold ? 0x45 : 0x46), 0x1B, (byte) (italic ? 0x34 : 0x35)});
    }

    /** ESC ( C: the page length for this page. */
    public void DSSetPageLenOnce(double inches) {
        int units = (int) Math.round(inches * 360);
        write(new byte[]{0x1B, 0x28, 0x43, 0x02, 0x00, (byte) units, (byte) (units >> 8)});
    }

    /** ESC $ to x inches from the left margin, then ESC ( v to move y inches down (when y > 0). */
    public void DSSetLocation(double x, double y) {
        int h = (int) Math.round(x * 360);
        write(new byte[]{0x1B, 0x24, (byte) h, (byte) (h >> 8)});
        int v = (int) Math.round(y * 360);
        if (v > 0) {
            write(new byte[]{0x1B, 0x28, 0x76, 0x02, 0x00, (byte) v, (byte) (v >> 8)});
        }
    }

    /** ESC W and ESC w: double width and double height on at 2 times or more, off below. */
    public void DSScaleCharacters(double width, double height) {
        write(new byte[]{0x1B, 0x57, (byte) (width >= 2 ? 1 : 0), 0x1B, 0x77, (byte) (height >= 2 ? 1 : 0)});
    }

    /** Text in GBK. The app always passes false as the second argument; it is not used. */
    public void DSPrintData(String text, boolean flag) {
        write(text.getBytes(GBK));
    }

    /** FF */
    public void DSFormFeed() {
        write(new byte[]{0x0C});
    }

    boolean write(byte[] bytes) {
        return service.write(bytes);
    }
}
