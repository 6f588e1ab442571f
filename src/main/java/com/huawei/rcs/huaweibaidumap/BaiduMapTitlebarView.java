/*
 * Inflates its layout into itself, then sets up the three views from the styled attributes. Every
 * click goes to a TitlebarClickListener built with this view. The listener field stays null until
 * setOnTitleBarClickEvent is called.
 */
package com.huawei.rcs.huaweibaidumap;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar of the map screen: left button, title and right button, read from the baiduMap_title
 * attributes, like location.MapTitlebarView. Clicks go to the TitlebarListener by the view's tag.
 */
public class BaiduMapTitlebarView extends RelativeLayout {

	TitlebarListener listener;

	private TextView titleView;
	private TextView rightButton;

	public BaiduMapTitlebarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Attribute indices: 0 left text, 1 left icon, 2 title text, 3 title icon, 4 right text, 5
		// right icon.
		TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.baiduMap_title);
		// Inflated with attachToRoot set to true, so the findViewById calls below search this
		// view's own children.
		LayoutInflater.from(context).inflate(LayoutRes.view_title_bar, this, true);
		setupButton((TextView) findViewById(ViewIds.tv_left_button), "tag_left_button", a.getString(0), a.getDrawable(1));
		titleView = (TextView) findViewById(ViewIds.tv_title);
		titleView.setTag("tag_title_textview");
		titleView.setText(a.getString(2));
		rightButton = (TextView) findViewById(ViewIds.tv_right_button);
		setupButton(rightButton, "tag_right_button", a.getString(4), a.getDrawable(5));
		// Recycled only after all reads, since the array must not be used after recycle.
		a.recycle();
	}

	/**
	 * An icon takes precedence over text and is drawn at the right end of the button. With
	 * neither, the button is hidden. The click listener is attached in every case, even to a
	 * hidden button.
	 */
	private void setupButton(TextView button, String tag, String text, Drawable icon) {
		button.setTag(tag);
		if (icon != null) {
			// setCompoundDrawables uses the drawable's bounds as they are, so they are set to its
			// minimum size first.
			icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
			button.setCompoundDrawables(null, null, icon, null);
		} else if (!TextUtils.isEmpty(text)) {
			button.setText(text);
		} else {
			button.setVisibility(View.GONE);
		}
		button.setOnClickListener(new TitlebarClickListener(this));
	}

	public void setOnTitleBarClickEvent(TitlebarListener listener) {
		this.listener = listener;
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	public void setRightVisibility(int visibility) {
		rightButton.setVisibility(visibility);
	}
}
