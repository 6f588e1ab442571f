/*
 * The open state lives in expanded and the handle's position in handleTop. toggle flips the state
 * and lays the view out again at once. animateToggle also flips the state, then moves handleTop in
 * 40 px steps every 16 ms through doAnimation until it reaches the new end. onLayout places the
 * handle at handleTop and the content directly below it.
 */
package com.huawei.rcs.widget.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.xs.widget.WidgetAttrs;

/**
 * A drawer that slides its content up from the bottom: a click on the handle opens or closes it,
 * animated in steps (DrawerHandler) when animateOnClick is set. Nothing uses it.
 */
public class Unused_SlidingDrawer extends ViewGroup {

    private static final int STEP_MS = 16;
    private static final int STEP_PX = 40;
    boolean locked;
    boolean animateOnClick;
    private final int handleId;
    private final int contentId;
    private View handle;
    private View content;
    private boolean expanded;
    private boolean animating;
    /**
     * Top of the handle, from 0 (open) to the height minus the handle's (closed).
     */
    private int handleTop = -1;
    private final DrawerHandler handler = new DrawerHandler(this);

    public Unused_SlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, WidgetAttrs.SlidingDrawer);
        handleId = a.getResourceId(WidgetAttrs.SlidingDrawer_handle, 0);
        contentId = a.getResourceId(WidgetAttrs.SlidingDrawer_content, 0);
        animateOnClick = a.getBoolean(WidgetAttrs.SlidingDrawer_animateOnClick, true);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        handle = findViewById(handleId);
        content = findViewById(contentId);
        // Both ids must name children of this layout; otherwise handle is null and this call
        // throws.
        handle.setOnClickListener(new DrawerToggleListener(this));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first, so onLayout can read the handle's measured height.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // During an animation handleTop is left as doAnimation set it; otherwise it snaps to the
        // end for the current state.
        if (!animating) {
            handleTop = expanded ? 0 : getHeight() - handle.getMeasuredHeight();
        }
        handle.layout(0, handleTop, getWidth(), handleTop + handle.getMeasuredHeight());
        // The content always spans the height minus the handle's. With height 500 and a 60 px
        // handle, closed puts the handle at 440-500 and the content at 500-940, below the view;
        // open puts them at 0-60 and 60-500.
        content.layout(0, handleTop + handle.getMeasuredHeight(), getWidth(), getHeight() + handleTop);
    }

    public void toggle() {
        expanded = !expanded;
        requestLayout();
    }

    public void animateToggle() {
        expanded = !expanded;
        animating = true;
        handler.sendMessageAtTime(handler.obtainMessage(1000), SystemClock.uptimeMillis() + STEP_MS);
    }

    /**
     * One step of the slide towards the open or closed end; the last step ends the animation.
     */
    void doAnimation() {
        int end = expanded ? 0 : getHeight() - handle.getMeasuredHeight();
        // Clamped to the end: closing from 0 towards an end of 440 takes 11 steps (40, 80, ...,
        // 440).
        handleTop = expanded ? Math.max(end, handleTop - STEP_PX) : Math.min(end, handleTop + STEP_PX);
        animating = handleTop != end;
        requestLayout();
        if (animating) {
            handler.sendMessageAtTime(handler.obtainMessage(1000), SystemClock.uptimeMillis() + STEP_MS);
        }
    }
}
