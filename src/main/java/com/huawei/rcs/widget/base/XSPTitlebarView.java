/*
 * Builds the bar from one inflated layout and the title attributes. Each of the three TextViews
 * gets a string tag and a TitlebarClickDispatcher given the bar, so the single listener field
 * serves all clicks. Icons go through setButtonIcon, which also makes the view visible, so the
 * icon setters can bring back a button that started hidden.
 */
package com.huawei.rcs.widget.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.xs.widget.WidgetAttrs;

/**
 * Title bar with a left button, a title and a right button, read from the title attributes. Clicks
 * go to the TitlebarClickListener by the tag of the clicked view (see TitlebarClickDispatcher).
 */
public class XSPTitlebarView extends RelativeLayout {

    TitlebarClickListener titlebarClickListener;
    private TextView leftButton;
    private TextView titleView;
    private TextView rightButton;

    public XSPTitlebarView(Context context) {
        this(context, null);
    }

    public XSPTitlebarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XSPTitlebarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attached to this view during inflation, so the findViewById calls below find the three
        // TextViews among its children.
        LayoutInflater.from(context).inflate(R.layout.base_xsp_view_003_title_bar, this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, WidgetAttrs.title, defStyle, 0);
        leftButton = (TextView) findViewById(R.id.tv_left_button);
        titleView = (TextView) findViewById(R.id.tv_title);
        rightButton = (TextView) findViewById(R.id.tv_right_button);
        leftButton.setTag("tag_left_button");
        titleView.setTag("tag_title_textview");
        rightButton.setTag("tag_right_button");
        // An icon takes precedence over a label; a button with neither is GONE.
        initButton(leftButton, a.getDrawable(WidgetAttrs.title_leftIcon), a.getString(WidgetAttrs.title_leftLabel));
        initButton(rightButton, a.getDrawable(WidgetAttrs.title_rightIcon), a.getString(WidgetAttrs.title_rightLabel));
        // The title is clickable only when it has an icon.
        Drawable titleIcon = a.getDrawable(WidgetAttrs.title_titleIcon);
        if (titleIcon != null) {
            setButtonIcon(titleView, titleIcon);
        }
        String titleLabel = a.getString(WidgetAttrs.title_titleLabel);
        // An empty or missing label keeps whatever text the layout gives the title.
        if (!TextUtils.isEmpty(titleLabel)) {
            titleView.setText(titleLabel);
        }
        a.recycle();
    }

    private void initButton(TextView button, Drawable icon, String label) {
        if (icon != null) {
            setButtonIcon(button, icon);
        } else if (!TextUtils.isEmpty(label)) {
            button.setText(label);
        } else {
            // GONE frees the button's space; a later setLeftIcon or setRightIcon makes it visible
            // again.
            button.setVisibility(View.GONE);
        }
        // The listener is attached even to a hidden button, so it works once the button is shown.
        button.setOnClickListener(new TitlebarClickDispatcher(this));
    }

    private void setButtonIcon(TextView view, Drawable drawable) {
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here to its
        // minimum width and height; otherwise unset bounds leave the icon zero-sized.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The icon sits to the right of the text, the third of the left, top, right and bottom
        // slots.
        view.setCompoundDrawables(null, null, drawable, null);
        view.setVisibility(View.VISIBLE);
        // Only the title needs its listener here, since the buttons got theirs in initButton; each
        // call sets a fresh dispatcher in place of the old one.
        if (view == titleView) {
            view.setOnClickListener(new TitlebarClickDispatcher(this));
        }
    }

    public void setOnTitleBarClickEvent(TitlebarClickListener listener) {
        this.titlebarClickListener = listener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleIcon(int resId) {
        setButtonIcon(titleView, getResources().getDrawable(resId));
    }

    public void setLeftIcon(int resId) {
        setButtonIcon(leftButton, getResources().getDrawable(resId));
    }

    public void setLeftEnable(boolean enable) {
        leftButton.setEnabled(enable);
    }

    public void setRightIcon(int resId) {
        setButtonIcon(rightButton, getResources().getDrawable(resId));
    }

    public void setRightEnable(boolean enable) {
        rightButton.setEnabled(enable);
    }

    public void setRightInvisible() {
        // INVISIBLE keeps the button's space, unlike the GONE used in initButton; setRightIcon
        // shows the button again.
        rightButton.setVisibility(View.INVISIBLE);
    }
}
