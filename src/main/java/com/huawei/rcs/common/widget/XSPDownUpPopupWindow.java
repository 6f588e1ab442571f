/*
 * The constructor inflates the sheet, fills the title and item rows from resource id arrays and
 * sets up a full-screen, focusable window over a translucent background. showAtLocation starts the
 * slide-in; dismiss starts the slide-out and posts DownUpPopupDismissTask for when that animation
 * ends. dismissWindow is the path to the real PopupWindow.dismiss.
 */
package com.huawei.rcs.common.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.rcs.R;

/**
 * Action sheet that slides up from the bottom over a dim. Child 0 of pop_layout is the title and
 * the rest are the items; unlike XSPDiaLogWindow the backgrounds come before the text colours. A
 * touch above the sheet or dismiss() slides it down before the window closes.
 */
public class XSPDownUpPopupWindow extends PopupWindow {
    /**
     * Created on the thread that builds the window, so the delayed dismiss task runs on that
     * thread.
     */
    private Handler handler = new Handler();

    View rootView;
    private LinearLayout popLayout;
    private Animation showAnimation;
    private Animation hideAnimation;

    public XSPDownUpPopupWindow(final Context context, final int titleResID, final int[] resID,
            final int[] backgroundResID, final int[] textColorResID, final View.OnClickListener[] listener,
            final View.OnKeyListener keyListener) {
        super(context);
        showAnimation = AnimationUtils.loadAnimation(context, R.anim.base_anim_set_003_push_bottom_in);
        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.base_anim_set_004_push_bottom_out);
        rootView = LayoutInflater.from(context).inflate(R.layout.base_xsp_popwindow_001_down_up, null);
        popLayout = (LinearLayout) rootView.findViewById(R.id.pop_layout);
        // The touch listener is handed this window so it can close it.
        rootView.setOnTouchListener(new DownUpPopupTouchListener(this));
        // Only with a key listener does the root take focus in touch mode, which lets it receive
        // key events such as back.
        if (keyListener != null) {
            rootView.setFocusableInTouchMode(true);
            rootView.setOnKeyListener(keyListener);
        }
        // A title id of 0 leaves the title row as the layout defines it.
        if (titleResID != 0) {
            TextView tv = (TextView) popLayout.getChildAt(0);
            tv.setText(titleResID);
            tv.setVisibility(View.VISIBLE);
        }
        // Fills at most as many rows as the layout has after the title: with 5 ids and 3 item rows
        // only ids 0 to 2 are used. Shorter background or colour arrays leave the later rows with
        // the layout's own look.
        for (int i = 0; resID != null && i < resID.length && i + 1 < popLayout.getChildCount(); i++) {
            TextView tv = (TextView) popLayout.getChildAt(i + 1);
            tv.setText(resID[i]);
            if (backgroundResID != null && i < backgroundResID.length) {
                tv.setBackgroundResource(backgroundResID[i]);
            }
            if (textColorResID != null && i < textColorResID.length) {
                tv.setTextColor(context.getResources().getColor(textColorResID[i]));
            }
            // listener needs an entry for every row filled here.
            tv.setOnClickListener(listener[i]);
            tv.setVisibility(View.VISIBLE);
        }
        setContentView(rootView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Full-screen height makes the area above the sheet part of the window, so touches there
        // reach rootView.
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Alpha 0x50 over black dims what lies behind the sheet.
        setBackgroundDrawable(new ColorDrawable(0x50000000));
    }

    /**
     * Closes the window at once, skipping the animated dismiss.
     */
    final void dismissWindow() {
        // Any exception from PopupWindow.dismiss is swallowed here.
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void dismiss() {
        popLayout.startAnimation(hideAnimation);
        // The window stays open for the animation's duration so the slide-down is seen before it
        // closes; each call to dismiss posts its own task.
        handler.postDelayed(new DownUpPopupDismissTask(this), hideAnimation.getDuration());
    }

    @Override
    public void showAtLocation(final View parent, final int gravity, final int xoff, final int yoff) {
        // Started first, so the sheet slides in as soon as the window appears.
        popLayout.startAnimation(showAnimation);
        super.showAtLocation(parent, gravity, xoff, yoff);
    }
}
