/*
 * Crops a bitmap to the requested size around its centre, then rounds its corners with a radius of
 * four density-independent pixels, as a Glide transformation. All instances are equal, hash alike
 * and feed the same fixed identifier into the disk cache key, so Glide treats results from any
 * instance as interchangeable.
 */
package io.dcloud.H5E9B6619.view;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that crops the image to the target size and rounds its corners (4 dp).
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "io.dcloud.H5E9B6619.view.GlideRoundTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));
    /**
     * Uses the system display density, and the cast truncates: density 2.625 gives 10.5, stored as
     * 10 px.
     */
    private final int radius = (int) (Resources.getSystem().getDisplayMetrics().density * 4);

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Rounding runs after the crop, so the radius applies to the final output size rather than
        // to the source bitmap.
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
