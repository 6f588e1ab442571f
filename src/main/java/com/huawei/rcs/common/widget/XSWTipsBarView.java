/*
 * The constructor inflates the bar into itself and applies its attributes: a progress flag wins
 * over a left icon, and the title and detail go through setMessage. setMessage and show make the
 * bar visible, while hiding is left to TipsBarDismissTask, posted by hideDelayed, and
 * TipsBarHideTask, posted on a tap when cancelable. show and reset cancel a pending delayed hide
 * and hideDelayed replaces one, so at most one is ever pending.
 */
package com.huawei.rcs.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.widget.WidgetAttrIds;

/**
 * Bar under the title that tells of a state (logging in, no network, an error): a left section
 * holding either an icon or a loading ring, then a title line and a detail line. It is shown with
 * show() or by setting a message, and hidden again after a while with hideDelayed(ms).
 */
public class XSWTipsBarView extends LinearLayout {

    /**
     * Whether the delayed hide plays the hide animation first.
     */
    boolean dismissOnHide = true;
    private View leftSection;
    private ProgressBar loadingRing;
    private ImageView leftIcon;
    private TextView messageTitle;
    private TextView messageDetail;
    /**
     * One instance reused for every delayed hide, so removeCallbacks can find and cancel it.
     */
    private final Runnable dismissTask = new TipsBarDismissTask(this);

    public XSWTipsBarView(Context context) {
        this(context, null);
    }

    public XSWTipsBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.base_xsp_tips_bar, this, true);
        leftSection = findViewById(R.id.tips_left_section);
        loadingRing = (ProgressBar) findViewById(R.id.tips_ring_loading);
        leftIcon = (ImageView) findViewById(R.id.tips_left_icon);
        messageTitle = (TextView) findViewById(R.id.tips_message_title);
        messageDetail = (TextView) findViewById(R.id.tips_message_detail);
        TypedArray a = context.obtainStyledAttributes(attrs, WidgetAttrIds.tips_bar);
        // The progress flag is checked first, so with both attributes set the ring shows and the
        // icon is ignored.
        if (a.getBoolean(WidgetAttrIds.tips_bar_show_progress, false)) {
            showProgress();
        } else if (a.getResourceId(WidgetAttrIds.tips_bar_icon_left, 0) != 0) {
            setLeftIconResource(a.getResourceId(WidgetAttrIds.tips_bar_icon_left, 0));
        }
        // Colours of 0 keep the layout's colours; missing texts read as null and hide their lines.
        setMessage(a.getString(WidgetAttrIds.tips_bar_text_message_title), 0,
                a.getString(WidgetAttrIds.tips_bar_text_message_detail), 0);
        a.recycle();
    }

    public void setLeftIconResource(int resId) {
        // The icon and the ring share the left section; showing one hides the other.
        loadingRing.setVisibility(View.GONE);
        leftIcon.setImageResource(resId);
        leftIcon.setVisibility(View.VISIBLE);
    }

    public void showProgress() {
        leftIcon.setVisibility(View.GONE);
        loadingRing.setVisibility(View.VISIBLE);
    }

    public void setButtonVisible(boolean visible) {
        // Hides the whole left section, icon and ring alike, without changing which of them is
        // chosen.
        leftSection.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * A colour of 0 keeps the line's current colour; an empty detail hides the detail line. A
     * message that is not empty shows the bar.
     */
    public void setMessage(String title, int titleColor, String detail, int detailColor) {
        setLine(messageTitle, title, titleColor);
        setLine(messageDetail, detail, detailColor);
        // Only ever shows: a message with both lines empty leaves the bar's visibility as it was,
        // e.g. still shown.
        if (messageTitle.getVisibility() == View.VISIBLE || messageDetail.getVisibility() == View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * As setMessage(String, int, String, int), with string ids; 0 stands for no text.
     */
    public void setMessage(int titleResId, int titleColor, int detailResId, int detailColor) {
        // An id of 0 becomes "", which setLine hides just as it hides null.
        setMessage(titleResId == 0 ? "" : getContext().getString(titleResId), titleColor,
                detailResId == 0 ? "" : getContext().getString(detailResId), detailColor);
    }

    private void setLine(TextView line, String text, int color) {
        line.setText(text);
        line.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
        if (color != 0) {
            // color is a colour resource id, not a colour value, so it is looked up through
            // getResources.
            line.setTextColor(getResources().getColor(color));
        }
    }

    /**
     * A cancelable bar hides when tapped.
     */
    public void setCancelable(boolean cancelable) {
        // false removes the listener; true posts the hide task rather than hiding inside the click
        // itself.
        setOnClickListener(!cancelable ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                post(new TipsBarHideTask(XSWTipsBarView.this));
            }
        });
    }

    public TextView getMessageTitleTextView() {
        return messageTitle;
    }

    /**
     * Shows the bar and keeps it shown: a pending delayed hide is dropped.
     */
    public void show() {
        // Cancelled first, so an earlier hideDelayed cannot hide the bar right after it is shown.
        removeCallbacks(dismissTask);
        setVisibility(View.VISIBLE);
    }

    /**
     * Shows the bar for the given time.
     */
    public void show(int durationMs) {
        show();
        hideDelayed(durationMs);
    }

    public void hideDelayed(int delayMs) {
        // Removing first makes a second call restart the wait: hideDelayed(3000) and then
        // hideDelayed(1000) one second later hide the bar after 2 seconds in all.
        removeCallbacks(dismissTask);
        postDelayed(dismissTask, delayMs);
    }

    public void hideAnimated() {
        // Only plays the platform fade-out; the view's visibility is not changed here.
        startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
    }

    /**
     * Back to the plain state: no pending hide, no loading ring, the left section shown.
     */
    public void reset() {
        removeCallbacks(dismissTask);
        // Hides the ring without showing the left icon; message texts and the bar's visibility are
        // kept.
        loadingRing.setVisibility(View.GONE);
        leftSection.setVisibility(View.VISIBLE);
    }
}
