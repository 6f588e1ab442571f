/*
 * Tracks one gesture at a time. ACTION_DOWN records the start point and row, and ACTION_MOVE opens
 * that row through slideRow once the drag qualifies. slidView holds the opened part until the next
 * down or resetState puts it back. Both part ids must be set before a swipe, since slideRow finds
 * the parts by them.
 */
package com.huawei.xs.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * A list whose rows hold a visible part over an invisible part (quick actions). Swiping a row left
 * moves its visible part aside to uncover the actions; a touch on another row, or resetState(),
 * puts it back.
 */
public class XSWSlidingItemListView extends ListView {

    private int visiblePartId;
    private int invisiblePartId;
    /**
     * The shifted visible part, or null when no row is open; at most one row is open at a time.
     */
    private View slidView;
    private float downX;
    private float downY;
    private int downPosition = INVALID_POSITION;
    private final int touchSlop;

    public XSWSlidingItemListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setVisibleScrollItemPartId(int id) {
        this.visiblePartId = id;
    }

    public void setInvisibleScrollItemPartId(int id) {
        this.invisiblePartId = id;
    }

    public void resetState() {
        if (slidView != null) {
            slidView.setTranslationX(0);
            slidView = null;
        }
    }

    /**
     * Example: two action buttons 80 and 120 px wide give a translation of -200. Returns false,
     * opening nothing, if the row is off screen or lacks either part.
     */
    private boolean slideRow(int position) {
        View row = getChildAt(position - getFirstVisiblePosition());
        if (row == null) {
            return false;
        }
        View visible = row.findViewById(visiblePartId);
        ViewGroup invisible = (ViewGroup) row.findViewById(invisiblePartId);
        if (visible == null || invisible == null) {
            return false;
        }
        int actionsWidth = 0;
        for (int i = 0; i < invisible.getChildCount(); i++) {
            actionsWidth += invisible.getChildAt(i).getWidth();
        }
        visible.setTranslationX(-actionsWidth);
        slidView = visible;
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downPosition = pointToPosition((int) downX, (int) downY);
                if (slidView != null) {
                    // A touch on any row while one is open only closes it.
                    resetState();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Example with slop 16: dx -30 and dy 10 opens the row; dx -30 and dy 40 does not,
                // nor does any rightward drag.
                if (slidView == null && downPosition != INVALID_POSITION && -dx > touchSlop
                        && -dx > Math.abs(ev.getY() - downY) && slideRow(downPosition)) {
                    // The cancel copy makes the list drop its pending press and scroll, so the row
                    // is not also clicked.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            default:
                break;
        }
        return slidView != null || super.onTouchEvent(ev);
    }
}
