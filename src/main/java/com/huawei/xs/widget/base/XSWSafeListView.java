/*
 * ListView that catches exceptions from drawing its children and from touch handling, logs them
 * through LogApi, and carries on instead of rethrowing.
 */
package com.huawei.xs.widget.base;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.huawei.rcs.log.LogApi;

public class XSWSafeListView extends ListView{

    public XSWSafeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XSWSafeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XSWSafeListView(Context context) {
        super(context);
    }
    
    @Override
    protected void dispatchDraw(Canvas canvas) {
        try {
            // Only the exception message is logged; the draw call then returns normally.
            super.dispatchDraw(canvas);
        } catch (Exception e) {
            LogApi.e("XSWSafeListView dispatchDraw error", e.getMessage());
        }
    }
    
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (NullPointerException e) {
            LogApi.e("XSWSafeListView onTouchEvent null pointer error", e.getMessage());
        } catch (Exception e) {
            LogApi.e("XSWSafeListView onTouchEvent error", e.getMessage());
        }
        // After either caught exception the method falls through here, reporting the event as
        // consumed.
        return true;
    }
}
