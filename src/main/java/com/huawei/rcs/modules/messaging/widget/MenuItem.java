/*
 * Holds the three values of one "+" menu cell, set once in the constructor and read directly by
 * same-package code, since the fields are package-private and final.
 */
package com.huawei.rcs.modules.messaging.widget;

import android.view.View.OnClickListener;

/**
 * One cell of the chat "+" menu: icon, name (string resource) and what a tap does.
 */
public class MenuItem {
    final int iconResId;

    final int name;

    final OnClickListener clickListener;

    public MenuItem(int iconResId, int name, OnClickListener clickListener) {
        this.iconResId = iconResId;
        this.name = name;
        this.clickListener = clickListener;
    }
}
