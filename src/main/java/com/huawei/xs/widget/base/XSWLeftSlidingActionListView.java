/*
 * onTouchEvent watches each gesture. ACTION_DOWN records the start point and row, and a leftward
 * move opens that row through openSlidingItem. While a row is open, the list's own handling gets a
 * cancel instead of the event, so it neither scrolls nor clicks. slidePosition and actionView
 * together record the one open row, and closeSlidingItem clears both.
 */
package com.huawei.xs.widget.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.huawei.xs.widget.WidgetAttrs;

/**
 * A list whose rows swipe left to reveal a quick action button (the row view with the
 * quickActionItem id). A click on the button tells the LayoutStateListener the row's position and
 * closes the row again; a touch on another row, or reset(), closes it too.
 */
public class XSWLeftSlidingActionListView extends ListView {

    LayoutStateListener onActionClickListener;
    /**
     * Position of the row whose button is shown, -1 for none.
     */
    int slidePosition = -1;
    private int quickActionItemId;
    private View actionView;
    private float downX;
    private float downY;
    /**
     * Adapter position under the last ACTION_DOWN; INVALID_POSITION when the touch hit no row.
     */
    private int downPosition = INVALID_POSITION;
    private final int touchSlop;

    public XSWLeftSlidingActionListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XSWLeftSlidingActionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, WidgetAttrs.RightSlideList, defStyle, 0);
        quickActionItemId = a.getResourceId(WidgetAttrs.RightSlideList_quickActionItem, 0);
        a.recycle();
        // System distance a finger may move before the move counts as a drag; smaller leftward
        // moves never open a row.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setQuickActionItemId(int id) {
        this.quickActionItemId = id;
    }

    public void setOnQuickActionClickListenor(LayoutStateListener listener) {
        this.onActionClickListener = listener;
    }

    public void closeSlidingItem() {
        if (actionView != null) {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            actionView = null;
        }
        slidePosition = -1;
    }

    public void reset() {
        closeSlidingItem();
    }

    private void openSlidingItem(int position) {
        // Converts the adapter position to a child index; a row scrolled off screen or lacking the
        // action view opens nothing, and slidePosition stays -1.
        View row = getChildAt(position - getFirstVisiblePosition());
        View action = row == null ? null : row.findViewById(quickActionItemId);
        if (action != null) {
            actionView = action;
            slidePosition = position;
            action.setVisibility(View.VISIBLE);
            action.setOnClickListener(new ActionClickListener(this));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downPosition = pointToPosition((int) downX, (int) downY);
                // A touch on the open row itself falls through to the list's normal handling.
                if (slidePosition != -1 && downPosition != slidePosition) {
                    // A touch elsewhere only closes the open row.
                    closeSlidingItem();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Opens only for a leftward drag past touchSlop that is more horizontal than
                // vertical. With a touchSlop of 24, a move from x 300 to 270 with 5 px of vertical
                // travel gives 30 > 24 and 30 > 5, so the row opens.
                if (slidePosition == -1 && downPosition != INVALID_POSITION && -dx > touchSlop
                        && -dx > Math.abs(ev.getY() - downY)) {
                    openSlidingItem(downPosition);
                    // The cancel makes the list drop its pending press, long press and click for
                    // this gesture.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                // Further moves are consumed, so the list does not scroll while a row is open.
                if (slidePosition != -1) {
                    return true;
                }
                break;
            default:
                // For UP, CANCEL and any other action the list gets a cancel instead, so lifting
                // the finger after a swipe clicks no item.
                if (slidePosition != -1) {
                    MotionEvent cancelEvent = MotionEvent.obtain(ev);
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
