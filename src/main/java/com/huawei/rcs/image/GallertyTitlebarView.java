/*
 * Title bar with a left button, a title and a right button, each a TextView from the
 * view_title_bar layout. The three-argument constructor reads icons and labels from the
 * gallerty_title attributes and inflates the child layout. onFinishInflate then finds the
 * children, applies the icon-or-label rules and attaches click listeners. onFinishInflate runs
 * only when the bar itself is inflated from XML, so a bar created with new keeps null TextView
 * fields, and most setters check for that.
 */
package com.huawei.rcs.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class GallertyTitlebarView extends RelativeLayout {

    Drawable leftIcon;
     Drawable titleIcon;
    Drawable rightIcon;
    String leftLabel;
    String titleLabel;
    String rightLabel;
    TitlebarActionListener clickListener;
     TextView leftButton;
    TextView titleView;
    TextView rightButton;


    public GallertyTitlebarView(Context context) {
        this(context, null);
    }

    public GallertyTitlebarView(Context context, AttributeSet properties) {
        this(context, properties, -1);
    }

    @SuppressWarnings("null")
    public GallertyTitlebarView(Context context, AttributeSet properties, int style) {
        super(context, properties, style);
        // The literal indices below match the gallerty_title_* constants: 1 left icon, 3 title
        // icon, 5 right icon, 0 left label, 2 title label, 4 right label. An attribute that is not
        // set yields null.
        TypedArray attrs = context.obtainStyledAttributes(properties, ResourceIds.gallerty_title,style, 0);
        leftIcon = attrs.getDrawable(1);
        titleIcon = attrs.getDrawable(3);
        rightIcon = attrs.getDrawable(5);
        leftLabel = attrs.getString(0);
        titleLabel = attrs.getString(2);
        rightLabel = attrs.getString(4);
        // attachToRoot true adds the inflated children directly under this RelativeLayout, which
        // is where the later findViewById calls look.
        LayoutInflater.from(context).inflate(LayoutResources.view_title_bar, this, true);
        attrs.recycle();
    }

    private void initLeftButton() {
        leftButton = (TextView)this.findViewById(ImageViewIds.tv_left_button);
        leftButton.setTag("tag_left_button");

        // An icon takes precedence over a label. With neither, the button is GONE but still
        // gets a click listener.
        if (null != leftIcon) {
            setButtonIcon(leftButton, leftIcon);
        } else {
            if (!TextUtils.isEmpty(leftLabel)) {
                leftButton.setText(leftLabel);
            } else {
                leftButton.setVisibility(View.GONE);
            }
        }
        setOnClickEvent(leftButton);
    }

    private void setButtonIcon(TextView TextView, Drawable drawable) {
        setBounds(drawable);
        // The icon goes in the right-hand compound slot, index 2 of left, top, right, bottom.
        // getRightIcon reads the same slot back.
        TextView.setCompoundDrawables(null, null, drawable, null);
    }

    private void initTitle() {
        titleView = (TextView)this.findViewById(ImageViewIds.tv_title);
        titleView.setTag("tag_title_textview");
        // An icon also makes the title clickable, and a label is set independently, so a title can
        // show both. Without an icon the title gets no listener.
        if (null != titleIcon) {
            setButtonIcon(titleView, titleIcon);
            setOnClickEvent(titleView);
        }

        if (!TextUtils.isEmpty(titleLabel)) {
            titleView.setText(titleLabel);
        }
    }

    private void initRightButton() {
        rightButton = (TextView)this.findViewById(ImageViewIds.tv_right_button);
        rightButton.setTag("tag_right_button");
        // Same rule as the left button: icon first, else label, else GONE, with the listener
        // attached in every case.
        if (null != rightIcon) {
            setButtonIcon(rightButton, rightIcon);
        } else {
            if (!TextUtils.isEmpty(rightLabel)) {
                rightButton.setText(rightLabel);
            } else {
                rightButton.setVisibility(View.GONE);
            }
        }
        setOnClickEvent(rightButton);

    }

    private void setBounds(Drawable drawable) {
        // setCompoundDrawables draws with the drawable's current bounds, so the bounds are set to
        // its minimum size first; an icon with empty bounds would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    }

    private void setOnClickEvent(TextView TextView) {
        TextView.setClickable(true);
        // Each clickable child gets its own listener built with this bar; the tags set in the init
        // methods distinguish the views.
        TextView.setOnClickListener(new GallertyTitlebarClickListener(this));
    }

    public Drawable getRightIcon() {
        return rightButton == null ? null : rightButton.getCompoundDrawables()[2];
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initLeftButton();
        initTitle();
        initRightButton();
        
    }

    public void setOnTitleBarClickEvent(TitlebarActionListener clickEvent) {
        this.clickListener = clickEvent;
    }

    public void setRightEnable(boolean enable) {
        if (rightButton != null) {
            rightButton.setEnabled(enable);
        }
    }

    public void setRightIcon(int resId) {
        if (rightButton != null) {
            // Making the button visible matters when it was GONE because neither an icon nor a
            // label was configured; any existing label stays.
            rightButton.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(resId);
            setButtonIcon(rightButton, drawable);
        }
    }

    public void setRightLabel(String label) {
        if (rightButton != null) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(label);
        }
    }

    public void setRightVisibility(int visibility) {
        if (rightButton != null) {
            rightButton.setVisibility(visibility);
        }
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setTitleColor(int color) {
        // Requires onFinishInflate to have run, since titleView is used here without a null check.
        titleView.setTextColor(color);
    }

    public void setTitleEllipsize(TextUtils.TruncateAt where) {
        if (titleView != null) {
            titleView.setEllipsize(where);
        }
    }

    public void setTitleVisibility(int visibility) {
        if (titleView != null) {
            titleView.setVisibility(visibility);
        }
    }

    public void setTitlelayoutHeight(int height) {
        // The cast requires a RelativeLayout parent and existing layout params, so call this only
        // after the bar is attached.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        layoutParams.height = height;
        setLayoutParams(layoutParams);
    }
}
