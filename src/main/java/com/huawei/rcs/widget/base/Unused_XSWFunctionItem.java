/*
 * A row showing an icon and a title, both read from XML attributes of the funcitem styleable. Only
 * the constructor that receives an AttributeSet inflates the layout and fills the views; the
 * context-only constructor leaves the layout empty.
 */
package com.huawei.rcs.widget.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.rcs.widget.LayoutIds;
import com.huawei.rcs.widget.ResourceIds;
import com.huawei.rcs.widget.WidgetAttrIds;

public class Unused_XSWFunctionItem extends LinearLayout {

    private Context context;
    private Drawable icon;
    private String title;
    private ImageView iconView;
    private TextView titleView;
    private AttributeSet attrs;

    public Unused_XSWFunctionItem(Context context) {
        super(context);
        this.context = context;
    }

    public Unused_XSWFunctionItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;

        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutIds.base_xsw_function_item, this);

        iconView = (ImageView) findViewById(ResourceIds.item_image);
        titleView = (TextView) findViewById(ResourceIds.item_text);

        // Indexes are positions inside WidgetAttrIds.funcitem: 0 is the icon drawable and 1 the
        // title; a missing attribute yields null for either.
        TypedArray a = context.obtainStyledAttributes(attrs, WidgetAttrIds.funcitem);
        title = a.getString(1);
        icon = a.getDrawable(0);
        // Recycled only after both values are read, since a recycled TypedArray must not be used
        // again.
        a.recycle();

        titleView.setText(title);
        iconView.setImageDrawable(icon);
    }
}
