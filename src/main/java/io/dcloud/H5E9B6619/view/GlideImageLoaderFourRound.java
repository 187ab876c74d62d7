package io.dcloud.H5E9B6619.view;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import io.dcloud.H5E9B6619.utils.GlideUtils;

/**
 * Banner image loader: draws each banner image (its URL) with all four corners rounded.
 */
public class GlideImageLoaderFourRound extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideUtils.loadRoundImgUrl(context, String.valueOf(path), imageView);
    }
}
