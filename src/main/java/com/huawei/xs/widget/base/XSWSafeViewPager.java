/*
 * ViewPager whose touch handling discards any exception thrown by the superclass, logging nothing,
 * and then reports the event as consumed by returning true.
 */
package com.huawei.xs.widget.base;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class XSWSafeViewPager extends ViewPager {

    public XSWSafeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (ArrayIndexOutOfBoundsException e) {
        } catch (Exception e) {
        }
        return true;
    }
}
