/*
 * Converts dp values to pixels using the density in the context's display metrics.
 */
package io.dcloud.H5E9B6619.libs;

import android.content.Context;
import android.util.DisplayMetrics;

public class Utils {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * 功 能：将dp转换为为pixel
     */
    public static float convertDpToPixel(final float dp, final Context context) {
        final DisplayMetrics metrics = getDisplayMetrics(context);
        // densityDpi / 160 is the scale, so at 480 dpi, 16 dp gives 48 px.
        final float pixel = dp * (metrics.densityDpi / 160f);
        return pixel;
    }

    public static int convertDpToPixelSize(final float dp, final Context context) {
        final float pixelFloat = convertDpToPixel(dp, context);
        // Adds 0.5 and truncates. A nonzero value that rounds to 0, such as 0.2 px, becomes 1 or
        // -1 by its sign, so it never vanishes.
        int pixelInt = (int) (pixelFloat + 0.5f);
        if (pixelInt != 0) {
            return pixelInt;
        }
        if (pixelFloat == 0) {
            pixelInt = 0;
        } else if (pixelFloat > 0) {
            pixelInt = 1;
        } else {
            pixelInt = -1;
        }
        return pixelInt;
    }
}
