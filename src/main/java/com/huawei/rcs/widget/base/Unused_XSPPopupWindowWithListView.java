/*
 * A PopupWindow subclass that declares no members, so it behaves as a plain PopupWindow.
 */
package com.huawei.rcs.widget.base;

import android.widget.PopupWindow;

public class Unused_XSPPopupWindowWithListView extends PopupWindow {
}
