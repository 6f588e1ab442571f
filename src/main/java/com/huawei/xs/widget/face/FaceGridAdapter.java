package com.huawei.xs.widget.face;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.xs.widget.Id;
import com.huawei.xs.widget.LayoutIds;

import java.util.List;

/**
 * 表示gridview的适配器
 * 
 */
class FaceGridAdapter extends ArrayAdapter<Object> {

    final XSPFaceInput input;
	/**
	 * Each cell takes its height from faceUtil, so normal faces line up in rows of equal height.
	 */
	private LayoutInflater inflater;
	private int itemHeight;

	public FaceGridAdapter(XSPFaceInput input, Context context, List objects) {
		super(context, 0, objects);
		this.input = input;
		inflater = LayoutInflater.from(context);
		itemHeight = input.faceUtil.getDeleteSize();
		
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		if (view == null) {
			// Only a newly inflated cell gets the repeat-delete touch listener, and only in the
			// last cell of a normal-face grid.
			view = inflater.inflate(LayoutIds.messaging_xsp_002_face_item, null);
			View faceText = view.findViewById(Id.face_Text);
			
			if (position == getCount() - 1 && "expression_normal".equals(input.faceType)) {
                faceText.setOnTouchListener(new RepeatDeleteTouchListener(this));
            }
			
			// The tag holds the TextView, so recycled cells skip findViewById.
			view.setTag(faceText);
		}
		
		TextView text =  (TextView) view.getTag();
		if ("expression_normal".endsWith(input.faceType)) {
			
			// Normal faces sit as a left compound drawable at the fixed face height; other sets
			// use the image as a wrap-content background.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemHeight);
			text.setLayoutParams(layoutParams);
			// Items in the list must be Drawables for this cast to work.
			text.setCompoundDrawables((Drawable)getItem(position), null, null, null);
		}
		else {
			
		    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		    text.setLayoutParams(layoutParams);
			text.setBackgroundDrawable((Drawable)getItem(position));
		}

		return view;
	}

}
