/*
 * Static helpers over the context's DisplayMetrics, read afresh on each call, so results follow
 * the current configuration.
 */
package com.huawei.xs.widget.base.analysis;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Converts between dip and pixels with the display density, and reads the screen size.
 */
public class DensityUtil {

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 before the int cast rounds to nearest for positive values: at density 2.0,
        // 10.3 dip gives 20.6 + 0.5 = 21.1, so 21 px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDip(Context context, float px) {
        // Same rounding the other way: 21 px at density 2.0 is 10.5 + 0.5 = 11.0, so 11 dip.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Height of the system status bar, 0 when the platform does not name one.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
