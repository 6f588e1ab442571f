/*
 * Each setter does nothing for a null view, so a lookup that found no view needs no check at the
 * call site.
 */
package com.huawei.xs.widget.base.analysis;

import android.view.View;
import android.widget.TextView;

/**
 * Null-safe view setters, for views of a row that may not be inflated.
 */
public class ViewUtils {

    public static void setVisibility(View view, int visibility) {
        // Skips the call when the visibility already matches.
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }

    public static void setBackground(View view, int resId) {
        if (view != null) {
            view.setBackgroundResource(resId);
        }
    }
}
