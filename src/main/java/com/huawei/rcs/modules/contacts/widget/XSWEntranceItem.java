/*
 * Entry row that shows a name between a left and a right icon, with a divider line. The
 * constructor reads and stores the styled attributes, then inflates the row layout into this view.
 * onFinishInflate binds the child views and applies the stored values to them. Every setter checks
 * a bound field first, so before that binding they do nothing.
 */
package com.huawei.rcs.modules.contacts.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.xs.widget.WidgetAttrs;

public class XSWEntranceItem extends RelativeLayout {

    private ImageView dividerView;

    private ImageView leftSign;

    private Drawable leftIcon;

    private ImageView rightSign;

    private Drawable rightIcon;

    private String name;

    private TextView nameView;

    public XSWEntranceItem(Context context) {
        this(context, null);
    }

    public XSWEntranceItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XSWEntranceItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Indexes 0, 1 and 2 are positions in WidgetAttrs.EntranceItem: left icon, name and right
        // icon; an attribute that is absent reads as null.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs,
                WidgetAttrs.EntranceItem, 0, 0);
        try {
            name = array.getString(1);
            leftIcon = array.getDrawable(0);
            rightIcon = array.getDrawable(2);
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws; it must not
            // be read afterwards.
            array.recycle();
        }
        // Attaches the inflated children to this layout, so the findViewById calls in
        // onFinishInflate can reach them.
        LayoutInflater.from(context).inflate(
                R.layout.contact_entrance_item, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        nameView = ((TextView) findViewById(R.id.entrance_name));
        leftSign = ((ImageView) findViewById(R.id.left_sign));
        rightSign = ((ImageView) findViewById(R.id.right_sign));
        dividerView = ((ImageView) findViewById(R.id.line_divider));
        this.nameView.setText(this.name);
        this.leftSign.setImageDrawable(this.leftIcon);
        this.rightSign.setImageDrawable(this.rightIcon);
    }

    public void setDividerVisibilty(int visibility) {
        if (this.dividerView != null) {
            this.dividerView.setVisibility(visibility);
        }
    }

    public void setLeftSignIcon(int resid) {
        if (this.rightSign != null)
            this.leftSign.setBackgroundResource(resid);
    }

    /**
     * Changes only the shown text, not the stored name field.
     */
    public void setName(String name) {
        if (this.nameView != null) {
            nameView.setText(name);
        }
    }

    public void setRightSignIcon(int resid) {
        if (this.rightSign != null)
            this.rightSign.setBackgroundResource(resid);

    }

}
