/*
 * An info item row whose right side holds an XSWSwitcherButton. The constructor creates the button
 * before calling onFinishInflate. onFinishInflate gives the button wrap-content params and margins
 * and places it with setRightLayout, and then the left text is hidden.
 */
package com.huawei.rcs.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class XSWSwicherInfoItem extends XSPInfoItemView 
{
	private Context context;
	private XSWSwitcherButton switchButton;
	
	public XSWSwicherInfoItem(Context context) 
	{
		this(context, null);
	}
	
	public XSWSwicherInfoItem(Context context, AttributeSet attrs) 
	{
		this(context, attrs, 0);
	}

	public XSWSwicherInfoItem(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs);
		this.context = context;
		// The button must exist before onFinishInflate runs below, because that method reads
		// switchButton.
		switchButton = new XSWSwitcherButton(context);
		
		onFinishInflate();
		
		setLefTextGone();
	}
	
	public XSWSwitcherButton getSwitchButton()
	{
		// Recreates the button if it is null; a button made here is not added to the layout.
		if(switchButton == null)
		{
			switchButton = new XSWSwitcherButton(context);
		}
		return switchButton;
	}
	
	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		
		LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		rightParams.setMargins(6, 0, 28, 0);
		switchButton.setLayoutParams(rightParams);
		super.setRightLayout(switchButton);
	}
}
