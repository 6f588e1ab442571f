/*
 * An ImageView that reads its on and off drawables and start state from attributes and registers
 * SwitchClickListener on itself; checked and switchListener are package-private so that listener
 * can reach them.
 */
package com.huawei.rcs.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.huawei.xs.widget.WidgetAttrs;

/**
 * A two-state image: a click flips the state, shows the on or off drawable and tells the
 * OnSwitchChangeListener (see SwitchClickListener).
 */
public class XSWSwitchWindow extends ImageView {

    boolean checked;
    OnSwitchChangeListener switchListener;
    private int onDrawable;
    private int offDrawable;

    public XSWSwitchWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XSWSwitchWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, WidgetAttrs.switchWindow, defStyle, 0);
        onDrawable = a.getResourceId(WidgetAttrs.switchWindow_onDrawable, 0);
        offDrawable = a.getResourceId(WidgetAttrs.switchWindow_offDrawable, 0);
        // The image is not set here; until setSwitchState or a drawable setter runs, the view
        // shows whatever source its attributes gave it.
        checked = a.getBoolean(WidgetAttrs.switchWindow_switchstate, false);
        a.recycle();
        setOnClickListener(new SwitchClickListener(this));
    }

    public void setOnDrawable(int resId) {
        onDrawable = resId;
        // Reapplies the current state, so a new drawable shows at once when it belongs to that
        // state.
        setSwitchState(checked);
    }

    public void setOffDrawable(int resId) {
        offDrawable = resId;
        setSwitchState(checked);
    }

    public void setSwitchState(boolean state) {
        checked = state;
        // A drawable id of 0, as when the attribute is missing, clears the image.
        setImageResource(checked ? onDrawable : offDrawable);
    }

    public void setXSPSwitchStateChangedListenr(OnSwitchChangeListener listener) {
        // Only one listener is held; a new one replaces the old.
        switchListener = listener;
    }
}
