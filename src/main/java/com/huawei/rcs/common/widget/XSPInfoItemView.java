/*
 * Inflates its row layout into itself and reads its styled attributes once in the constructor to
 * set texts, images and visibility. Row clicks and, in transverse rows, content clicks go to
 * listener classes that are handed this view; clickCallback, contentText and singleLine are
 * package-private so those classes can use them.
 */
package com.huawei.rcs.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.xs.widget.WidgetAttrs;

/**
 * A settings row: an optional left image and single label, a content line over a note line, and a
 * right part (an arrow for rows that open a page, or a view such as a switch). Clicks on the row go
 * to the ItemClickCallback; in a transverse row a click on the content folds it to one line and
 * back.
 */
public class XSPInfoItemView extends LinearLayout {

    TextView contentText;
    /**
     * Starts true, in step with the setSingleLine(true) applied to transverse rows.
     */
    boolean singleLine = true;
    ItemClickCallback clickCallback;
    private TextView noteText;
    private TextView leftSingleText;
    private LinearLayout rightLayout;

    public XSPInfoItemView(Context context) {
        this(context, null);
    }

    public XSPInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this (third argument true) makes the layout's views children of this
        // LinearLayout, so findViewById below finds them.
        LayoutInflater.from(context).inflate(R.layout.base_xsp_view_002_info_item, this, true);
        contentText = (TextView) findViewById(R.id.txt_content);
        noteText = (TextView) findViewById(R.id.txt_note);
        leftSingleText = (TextView) findViewById(R.id.left_single_text);
        rightLayout = (LinearLayout) findViewById(R.id.right_layout);
        TypedArray a = context.obtainStyledAttributes(attrs, WidgetAttrs.infoItem);
        // A missing attribute reads as null, and setNoteTxt then hides the note line.
        setContentTxt(a.getString(WidgetAttrs.infoItem_contentLabel));
        setNoteTxt(a.getString(WidgetAttrs.infoItem_noteLabel));
        leftSingleText.setText(a.getString(WidgetAttrs.infoItem_leftSingleLable));
        // The left label is hidden unless showSingleLeft is true.
        if (!a.getBoolean(WidgetAttrs.infoItem_showSingleLeft, false)) {
            setLefTextGone();
        }
        ImageView leftImage = (ImageView) findViewById(R.id.left_showimg);
        Drawable leftImg = a.getDrawable(WidgetAttrs.infoItem_leftImg);
        leftImage.setImageDrawable(leftImg);
        // The left image takes no space when no drawable is given.
        leftImage.setVisibility(leftImg == null ? View.GONE : View.VISIBLE);
        ImageView rightImage = (ImageView) findViewById(R.id.img_edit);
        Drawable rightImg = a.getDrawable(WidgetAttrs.infoItem_rightImg);
        rightImage.setImageDrawable(rightImg);
        // The arrow shows only when a right image is given and jumpMode is true, its default;
        // jumpMode false hides it even with an image.
        rightImage.setVisibility(rightImg != null && a.getBoolean(WidgetAttrs.infoItem_jumpMode, true) ? View.VISIBLE : View.GONE);
        if (a.getBoolean(WidgetAttrs.infoItem_transverseDisplay, false)) {
            contentText.setSingleLine(true);
            contentText.setOnClickListener(new ToggleLineClickListener(this));
        }
        // recycle returns the TypedArray for reuse; no attribute may be read from it afterwards.
        a.recycle();
    }

    /**
     * Puts the view into the right part, in place of what was there.
     */
    public void setRightLayout(View view) {
        rightLayout.removeAllViews();
        rightLayout.addView(view);
        rightLayout.setVisibility(View.VISIBLE);
    }

    public void setLefTextGone() {
        leftSingleText.setVisibility(View.GONE);
    }

    public void setNoteTxt(String note) {
        noteText.setText(note);
        // Both null and an empty string hide the note, so no blank line takes space.
        noteText.setVisibility(note == null || note.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setContentTxt(String content) {
        contentText.setText(content);
    }

    public void setOnInfoItemClickEvent(ItemClickCallback callback) {
        this.clickCallback = callback;
        // Replaces any click listener set earlier on the row.
        setOnClickListener(new InfoItemClickListener(this));
    }
}
