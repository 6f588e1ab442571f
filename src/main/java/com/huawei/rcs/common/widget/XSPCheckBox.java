/*
 * Switch view that uses the common selected and unselected drawables for its on and off states.
 */
package com.huawei.rcs.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.huawei.rcs.R;

public class XSPCheckBox extends XSWSwitchWindow {

    public XSPCheckBox(final Context context) {
        this(context, null);
    }

    public XSPCheckBox(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XSPCheckBox(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // Called directly so the drawables are also set for views built in code; views inflated
        // from XML get onFinishInflate from the framework as well.
        onFinishInflate();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        super.setOnDrawable(R.drawable.common_selected);
        super.setOffDrawable(R.drawable.common_unselected);
    }
}
