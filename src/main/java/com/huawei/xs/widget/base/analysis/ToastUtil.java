/*
 * Thin wrappers over Toast.makeText that show the toast at once. The int overloads take a string
 * resource id and the String one takes literal text; only showLong uses LENGTH_LONG.
 */
package com.huawei.xs.widget.base.analysis;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a toast: short for tips, long for warnings the user must read.
 */
public class ToastUtil {

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }
}
