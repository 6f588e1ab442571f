/*
 * Inflates a SlidingPaneLayout holding a left menu frame and a content frame, then sizes all three
 * in code. The pane and content span the screen width, the menu takes leftWeight thirds of it, and
 * every height equals the default avatar's intrinsic height plus 20 dip. The covered fade colour
 * is made transparent, and callers attach a slide listener through setPanelSlideListener.
 */
package com.huawei.rcs.widget.base;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SlidingPaneLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.huawei.xs.widget.DrawableIds;
import com.huawei.rcs.widget.LayoutIds;
import com.huawei.rcs.widget.ResourceIds;
import com.huawei.xs.widget.base.analysis.DensityUtil;

public class Unused_XSPSlidingPaneItemView extends LinearLayout {

    SlidingPaneLayout slidingPaneLayout;
    LinearLayout leftMenuFrame;
    LinearLayout contentFrame;
    /**
     * Numerator over a fixed 3: on a 1080 px screen, 1 gives a 360 px menu.
     */
    private int leftWeight = 1;

    public Unused_XSPSlidingPaneItemView(Context context) {
        this(context, null);
    }

    public Unused_XSPSlidingPaneItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(LayoutIds.base_xsp_view_004_sliding_pane_item, this, true);
        initViews();
    }

    private void initViews() {
        slidingPaneLayout = (SlidingPaneLayout) findViewById(ResourceIds.sliding_pane_layout);
        leftMenuFrame = (LinearLayout) findViewById(ResourceIds.left_menu_frame);
        contentFrame = (LinearLayout) findViewById(ResourceIds.content_frame);

        layoutViews();

        // A transparent fade leaves the content untinted while the menu is open.
        slidingPaneLayout.setCoveredFadeColor(Color.TRANSPARENT);
    }

    private void layoutViews() {
        int height = getItemHeight();
        int width = DensityUtil.getScreenWidth(getContext());

        slidingPaneLayout.getLayoutParams().width = width;
        slidingPaneLayout.getLayoutParams().height = height;
        leftMenuFrame.getLayoutParams().width = (int) (width * (1f * leftWeight/3));
        leftMenuFrame.getLayoutParams().height = height;
        contentFrame.getLayoutParams().width = width;
        contentFrame.getLayoutParams().height = height;
    }

    /**
     * Row height is the avatar drawable's intrinsic height plus 20 dip converted to pixels, so the
     * row fits the avatar with spacing.
     */
    private int getItemHeight() {
        return getResources().getDrawable(DrawableIds.common_default_avatar_a).getIntrinsicHeight()
                + DensityUtil.dipToPx(getContext(), 20);
    }

    public void setPanelSlideListener(SlidingPaneLayout.PanelSlideListener listener) {
        if (slidingPaneLayout != null) {
            slidingPaneLayout.setPanelSlideListener(listener);
        }
    }
}
