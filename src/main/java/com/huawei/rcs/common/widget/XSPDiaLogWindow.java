/*
 * Full-screen dialog window over a translucent dim background, laid out like a menu. Child 0 of
 * pop_layout is an optional title, and each later child is a row filled from parallel arrays of
 * text, text color and background resources and click listeners. No animations are loaded here, so
 * showAnimation and hideAnimation stay null. As a result the show methods only show, and dismiss
 * closes the window at once through dismissWindow.
 */
package com.huawei.rcs.common.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.rcs.R;

public class XSPDiaLogWindow extends PopupWindow {
    /**
     * Bound to the constructing thread's Looper and used only on the animated dismiss path.
     */
    private Handler handler = new Handler();

    View rootView;
    private LinearLayout popLayout;
    private Context context;
    private long animationDuration;
    private Animation showAnimation;
    private Animation hideAnimation;

    public XSPDiaLogWindow(final Context context, final int titleResID, final int[] resID,
            final int[] textColorResID, final int[] backgroundResID, final View.OnClickListener[] listener,
            final View.OnKeyListener keyListener) {
        super(context);
        this.context = context;

        // set list
        this.setupViews(titleResID, resID, textColorResID, backgroundResID, listener, keyListener);
    }

    private void setupViews(final int titleResID, final int[] resID, final int[] textColorResID,
            final int[] backgroundResID, final View.OnClickListener[] listener, final View.OnKeyListener keyListener) {
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = mLayoutInflater.inflate(R.layout.base_xsp_dialog_window, null);
        popLayout = (LinearLayout) rootView.findViewById(R.id.pop_layout);
        // Touches anywhere on the root view go to a DialogWindowTouchListener that holds this
        // window.
        rootView.setOnTouchListener(new DialogWindowTouchListener(this));

        // 假如监听Key事件不为空
        if (keyListener != null) {
            rootView.setFocusableInTouchMode(true);
            rootView.setOnKeyListener(keyListener);
        }

        // popwindow中包含的控件总数
        int linearlayoutCount = popLayout.getChildCount();
        if (titleResID != 0) {
            TextView tv = (TextView) popLayout.getChildAt(0);
            tv.setText(titleResID);
            tv.setVisibility(View.VISIBLE);
        }
        // 一般的清空是，listener的长度和resid的长度一定要相等，当然也有不一样的，这时候添加背景
        if ((resID != null) && (listener != null) && (resID.length != 0) && (resID.length != listener.length)) {
            Toast.makeText(context, "resID and resID != null or length!=length!=0 ", Toast.LENGTH_SHORT).show();
        } else {
            // popwindow中实际包含的控件，这里出现很有可能会有后面的一些空间没用
            for (int i = 0; (resID != null) && (i < resID.length) && (i + 1 < linearlayoutCount); i++) {
                TextView tv = (TextView) popLayout.getChildAt(i + 1);
                tv.setText(resID[i]);
                // Colors and backgrounds are optional per row: a shorter array, such as 2 colors
                // for 3 rows, leaves the later rows with their layout defaults.
                if (textColorResID != null && i < textColorResID.length) {
                    tv.setTextColor(context.getResources().getColor(textColorResID[i]));
                }
                if (backgroundResID != null && i < backgroundResID.length) {
                    tv.setBackgroundResource(backgroundResID[i]);
                }
                tv.setOnClickListener(listener[i]);
                tv.setVisibility(View.VISIBLE);
            }
            this.setContentView(rootView);
            this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            this.setFocusable(true);
            this.setAnimationStyle(R.style.AnimFade);
            // 0x50000000 is black with alpha 0x50 out of 0xFF, which dims what lies behind the
            // window.
            this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        }
    }

    /**
     * Does the real PopupWindow dismissal and ignores any exception it throws; it is
     * package-private so classes in this package can call it.
     */
    final void dismissWindow() {
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void dismiss() {
        if (hideAnimation != null) {
            rootView.startAnimation(hideAnimation);
            handler.postDelayed(new DialogWindowDismissTask(this), animationDuration);
        } else {
            this.dismissWindow();
        }
    }

    @Override
    public void showAsDropDown(final View anchor) {
        if (showAnimation != null) {
            popLayout.startAnimation(showAnimation);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(final View anchor, final int xoff, final int yoff) {
        if (showAnimation != null) {
            popLayout.startAnimation(showAnimation);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAtLocation(final View parent, final int gravity, final int xoff, final int yoff) {
        if (showAnimation != null) {
            popLayout.startAnimation(showAnimation);
        }
        super.showAtLocation(parent, gravity, xoff, yoff);
    }
}
