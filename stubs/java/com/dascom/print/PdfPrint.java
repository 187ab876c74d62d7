// Stand-in for the Dascom printer SDK (com.dascom.print), which no registry here serves.
package com.dascom.print;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

/** A PDF file to print. */
public class PdfPrint {
    private final String path;

    public PdfPrint(String path) {
        this.path = path;
    }

    /** The first page drawn at 180 dpi on white, or null when the file cannot be read. */
    public Bitmap getBitmap() {
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            if (renderer.getPageCount() == 0) {
                return null;
            }
            try (PdfRenderer.Page page = renderer.openPage(0)) {
                // PDF sizes are in points, 72 to the inch.
                Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * 180 / 72, page.getHeight() * 180 / 72, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT);
                return bitmap;
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
