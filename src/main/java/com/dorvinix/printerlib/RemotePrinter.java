package com.dorvinix.printerlib;

import android.graphics.Bitmap;

import com.dorvinix.printerlib.util.BitmapProcessor;

import java.io.ByteArrayOutputStream;

public class RemotePrinter {
    /**
     * The bitmap as one raster image command for the printer type, scaled to width x height dots
     * (0 keeps its own size); null without a bitmap.
     */
    public static byte[] ConvertImage(VAR.PrinterType type, Bitmap bitmap, int width, int height) {
        ByteArrayOutputStream bs = new ByteArrayOutputStream();
        if (new BitmapProcessor(bitmap).encode(bs, width, height) != 1) {
            return null;
        }
        return bs.toByteArray();
    }
}
