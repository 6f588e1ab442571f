/*
 * Grid of member avatars that grows to the full height of all its rows instead of scrolling,
 * unless setMoreThan4Rows(true) is called. bindMembers stores the member list and creates a
 * GridAdapter from this grid once; later calls only notify the adapter. The imageSetter is
 * released when the grid leaves the window.
 */
package com.huawei.rcs.modules.messaging.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.huawei.xs.widget.messaging.service.XSNameAndHeadImageSetter;

import java.util.List;

public class XSWGridViewNoScroll extends GridView {
private int measureSpec;
    private String className = getClass().getName();

    private Context context;

    List<String> members;

    XSNameAndHeadImageSetter imageSetter;

    private GridAdapter avatarAdapter;

    private boolean moreThan4Rows;

    public XSWGridViewNoScroll(Context context) {
        this(context, null, -1);
    }

    public XSWGridViewNoScroll(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XSWGridViewNoScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        imageSetter = new XSNameAndHeadImageSetter(context);
    }

    public void refreshAdapter() {
        avatarAdapter.notifyDataSetChanged();
    }

    public void bindMembers(List<String> members) {
        this.members = members;
        if (avatarAdapter == null) {
            avatarAdapter = new GridAdapter(this, context);
            setAdapter(avatarAdapter);
        } else {
            avatarAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Valid only after bindMembers has created the adapter.
     */
    @Override
    public int getCount() {
        return avatarAdapter.getCount();
    }

    public GridAdapter getmAdapterAvatar() {
        return avatarAdapter;
    }

    @Override
    protected void onDetachedFromWindow() {
        imageSetter.releaseResources();
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // With more than four rows, the parent's height spec is kept so the grid can scroll.
        // Otherwise a very large AT_MOST bound lets it measure the height of every row.
        if (moreThan4Rows) {
            this.measureSpec = heightMeasureSpec;
        } else {
            this.measureSpec = MeasureSpec.makeMeasureSpec(0x1fffffff, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, this.measureSpec);
    }

    public void setMoreThan4Rows(boolean moreThan4Rows) {
        this.moreThan4Rows = moreThan4Rows;
    }

    public void setmMemberList(List<String> memberList) {
        bindMembers(memberList);
    }
}
