/*
 * A PopupWindow subclass whose only member is a tag holding its simple class name.
 */
package com.huawei.rcs.widget.base;

import android.widget.PopupWindow;

public class Unused_XSPTitlePopupWindowWithOptions extends PopupWindow {
    private static String TAG = Unused_XSPTitlePopupWindowWithOptions.class.getSimpleName();
}
