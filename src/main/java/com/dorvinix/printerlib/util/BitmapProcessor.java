package com.dorvinix.printerlib.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;

/**
 * Turns a bitmap into printer image commands, one bit per dot. A pixel prints when it is mostly
 * opaque and darker than mid grey.
 */
public class BitmapProcessor {
    private final Bitmap bitmap;
    private int[] pixels;
    private int width;
    private int height;

    public BitmapProcessor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Writes the image as one ESC/POS raster command (GS v 0), scaled to width x height dots; 0
     * keeps the bitmap's own size. Returns 1 when written, 0 without an image.
     */
    public int encode(ByteArrayOutputStream bs, int width, int height) {
        if (!load(width, height)) {
            return 0;
        }
        int rowBytes = (this.width + 7) / 8;
        bs.write(0x1D);
        bs.write(0x76);
        bs.write(0x30);
        bs.write(0);
        bs.write(rowBytes & 0xFF);
        bs.write(rowBytes >> 8);
        bs.write(this.height & 0xFF);
        bs.write(this.height >> 8);
        for (int y = 0; y < this.height; y++) {
            for (int xb = 0; xb < rowBytes; xb++) {
                int b = 0;
                for (int bit = 0; bit < 8; bit++) {
                    if (isBlack(xb * 8 + bit, y)) {
                        b |= 0x80 >> bit;
                    }
                }
                bs.write(b);
            }
        }
        return 1;
    }

    /**
     * Writes the image at its own size as ESC/POS 24-dot column images (ESC * 33), one per band
     * of 24 rows, each followed by a line feed of 24 dots. Returns 1 when written, 0 without an
     * image.
     */
    public int encodeRaw(ByteArrayOutputStream bs) {
        if (!load(0, 0)) {
            return 0;
        }
        bs.write(0x1B);
        bs.write(0x33);
        bs.write(24);
        for (int top = 0; top < height; top += 24) {
            bs.write(0x1B);
            bs.write(0x2A);
            bs.write(33);
            bs.write(width & 0xFF);
            bs.write(width >> 8);
            writeColumns(bs, top);
            bs.write(0x0A);
        }
        bs.write(0x1B);
        bs.write(0x32);
        return 1;
    }

    /**
     * Writes the band of 24 rows from top as 3 bytes per column, top dot in the high bit. Call
     * after load.
     */
    void writeColumns(ByteArrayOutputStream bs, int top) {
        for (int x = 0; x < width; x++) {
            for (int k = 0; k < 3; k++) {
                int b = 0;
                for (int bit = 0; bit < 8; bit++) {
                    if (isBlack(x, top + k * 8 + bit)) {
                        b |= 0x80 >> bit;
                    }
                }
                bs.write(b);
            }
        }
    }

    /** Samples the bitmap (nearest pixel) to width x height; 0 keeps its own size. */
    boolean load(int width, int height) {
        if (bitmap == null) {
            return false;
        }
        int srcW = bitmap.getWidth();
        int srcH = bitmap.getHeight();
        int[] src = new int[srcW * srcH];
        bitmap.getPixels(src, 0, srcW, 0, 0, srcW, srcH);
        this.width = width > 0 ? width : srcW;
        this.height = height > 0 ? height : srcH;
        pixels = new int[this.width * this.height];
        for (int y = 0; y < this.height; y++) {
            for (int x = 0; x < this.width; x++) {
                pixels[y * this.width + x] = src[(y * srcH / this.height) * srcW + x * srcW / this.width];
            }
        }
        return true;
    }

    private boolean isBlack(int x, int y) {
        if (x >= width || y >= height) {
            return false;
        }
        int c = pixels[y * width + x];
        int grey = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
        return Color.alpha(c) >= 128 && grey < 128;
    }
}
