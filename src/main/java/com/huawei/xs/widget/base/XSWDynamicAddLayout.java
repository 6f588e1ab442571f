/*
 * Inflates a layout into this frame and attaches the frame to the given container at full width
 * and wrapped height. The one-argument constructor does neither, which leaves getInflatedView
 * returning null.
 */
package com.huawei.xs.widget.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A view that inflates its content from a layout id and adds itself to a container given at
 * construction, so a screen can add a widget to a placeholder from code.
 */
public class XSWDynamicAddLayout extends FrameLayout {

    protected View contentView;

    public XSWDynamicAddLayout(Context context) {
        super(context);
    }

    public XSWDynamicAddLayout(Context context, int layoutId, ViewGroup container) {
        super(context);
        // Inflated without attaching, so the layout's root gets layout params from this frame
        // before addView.
        contentView = LayoutInflater.from(context).inflate(layoutId, this, false);
        addView(contentView);
        container.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public View getInflatedView() {
        return contentView;
    }
}
