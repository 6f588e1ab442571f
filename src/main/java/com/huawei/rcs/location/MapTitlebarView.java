/*
 * A title bar with left, title and right text views, set up from six styled attributes. The
 * constructor copies the attributes and inflates the child layout into itself. onFinishInflate
 * then fills each child: an icon beats text, and a side button with neither is hidden. Each
 * clickable child gets a TitlebarClickHandler holding this bar and its listener, and the public
 * setters check for null because the children are found only in onFinishInflate.
 */
package com.huawei.rcs.location;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.Layout;
import com.huawei.rcs.ViewAttrIds;
import com.huawei.rcs.ViewIds;

public class MapTitlebarView extends RelativeLayout {

	Drawable leftIcon;
	Drawable rightIcon;
	Drawable titleIcon;

	TextView leftButton;
	TextView rightButton;
	TextView titleView;

	MapTitlebarListener titleBarClickListener;

	String leftText;
	String titleText;
	String rightText;

	public MapTitlebarView(Context context) {
		this(context, null);
	}

	public MapTitlebarView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MapTitlebarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// The indexes follow the assignments below: 0 and 1 are the left text and icon, 2 and 3
		// the title's, and 4 and 5 the right's.
		TypedArray a = context.obtainStyledAttributes(attrs, ViewAttrIds.map_title, defStyle, 0);

		leftIcon = a.getDrawable(1);
		titleIcon = a.getDrawable(3);
		rightIcon = a.getDrawable(5);
		leftText = a.getString(0);
		titleText = a.getString(2);
		rightText = a.getString(4);
		LayoutInflater.from(context).inflate(Layout.view_title_bar, this, true);
		a.recycle();

	}

	/**
	 * Shows the icon if there is one, else the text, else hides the button. The click handler is
	 * attached in all three cases.
	 */
	private void setupLeftButton() {
		leftButton = (TextView) findViewById(ViewIds.tv_left_button);
		leftButton.setTag("tag_left_button");
		if (leftIcon != null) {
			setButtonIcon(leftButton, leftIcon);
		} else if (!TextUtils.isEmpty(leftText)) {
			leftButton.setText(leftText);
		} else {
			leftButton.setVisibility(View.GONE);
		}
		setOnClickEvent(leftButton);
	}

	/**
	 * Bounds must be set before setCompoundDrawables, which does not size the drawable. The icon
	 * sits to the right of the text.
	 */
	private void setButtonIcon(TextView button, Drawable icon) {
		setBounds(icon);
		button.setCompoundDrawables(null, null, icon, null);
	}

	/**
	 * The title is clickable only when it has an icon, and its text is set independently.
	 */
	private void setupTitle() {
		titleView = (TextView) findViewById(ViewIds.tv_title);
		titleView.setTag("tag_title_textview");
		if (titleIcon != null) {
			setButtonIcon(titleView, titleIcon);
			setOnClickEvent(titleView);
		}
		if (!TextUtils.isEmpty(titleText)) {
			titleView.setText(titleText);
		}
	}

	private void setupRightButton() {
		rightButton = (TextView) findViewById(ViewIds.tv_right_button);
		rightButton.setTag("tag_right_button");
		if (rightIcon != null) {
			setButtonIcon(rightButton, rightIcon);
		} else if (!TextUtils.isEmpty(rightText)) {
			rightButton.setText(rightText);
		} else {
			rightButton.setVisibility(View.GONE);
		}
		setOnClickEvent(rightButton);
	}

	private void setBounds(Drawable icon) {
		icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
	}

	private void setOnClickEvent(TextView view) {
		view.setClickable(true);
		view.setOnClickListener(new TitlebarClickHandler(this));
	}

	/**
	 * Android calls this only after inflation from XML. A bar created in code never finds its
	 * children, so the setters leave it unchanged.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		setupLeftButton();
		setupTitle();
		setupRightButton();
	}
	
	/**
	 * Holds a single listener, so a later call replaces the earlier one.
	 */
	public void setOnTitleBarClickEvent(MapTitlebarListener clickEvent) {
		titleBarClickListener = clickEvent;
	}
	
	public void setRightEnable(boolean enable){
		if (rightButton != null) {
			rightButton.setEnabled(enable);
		}
	}

	public void setRightIcon(int icon) {
		if(rightButton != null) {
			rightButton.setVisibility(View.VISIBLE);
			Drawable drawable = getResources().getDrawable(icon);
			setButtonIcon(rightButton, drawable);
		}
	}

	public void setRightLabel(String text) {
		if (rightButton != null){
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText(text);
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
    
    public void setTitleEllipsize(TextUtils.TruncateAt truncateAt){
    	if (titleView != null) {
			titleView.setEllipsize(truncateAt);
		}
    }
    
    public void setTitleVisibility(int visibility){
    	if (titleView != null) {
			titleView.setVisibility(visibility);
		}
    }
}
