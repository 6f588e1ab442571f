/*
 * Checks display metrics against fixed density and size limits, and can force the app's Resources
 * to one fixed density.
 */
package com.huawei.xs.widget.base.analysis;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.huawei.rcs.log.LogApi;

public class ScreenDensityUtil {
    private static final String TAG = "XSScreenDensityUtil";

    public static boolean isLowDensity(Context context) {
        DisplayMetrics dmScreen = context.getResources().getDisplayMetrics();
        // True when density is above 1.5, or when the screen is smaller than 720×1200 in both
        // orientations; e.g. density 1.5 at 800×1280 gives false, density 2.0 gives true.
        if (!(dmScreen.density <= 1.5f)
                || ((dmScreen.widthPixels < 720 || dmScreen.heightPixels < 1200)
                && (dmScreen.widthPixels < 1200 || dmScreen.heightPixels < 720))) {
            return true;
        } else {
            return false;
        }
    }

    public static void applyDefaultDensity(Context context) {
        Resources resources = context.getResources();

        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();

        // Configuration.densityDpi exists only from API 17, so older versions get just the
        // DisplayMetrics changes.
        if (Build.VERSION.SDK_INT >= 17) {
            LogApi.d(TAG, "Build.VERSION >= 17 ");
            config.densityDpi = 272;
        }

        // 272 dpi divided by the 160 dpi baseline is 1.7, so density and the dpi fields agree.
        dm.density = 1.7f;
        dm.xdpi = 272.0f;
        dm.ydpi = 272.0f;
        config.fontScale = 1.0f;

        dm.densityDpi = 272;

        resources.updateConfiguration(config, dm);
    }
}
