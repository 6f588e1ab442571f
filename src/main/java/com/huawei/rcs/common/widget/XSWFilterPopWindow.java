/*
 * A drop-down popup that fills its width, with one centered 56dp text row per title and a divider
 * image between rows. The constructor builds the content view first. initWindow then sizes the
 * window, sets its background and installs that view. Row i gets listener i when one exists.
 */
package com.huawei.rcs.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.rcs.R;

public class XSWFilterPopWindow extends PopupWindow {

	/**
	 * 
	 * @param context
	 *            应用上下文
	 * @param title
	 *            泡泡上显示的标题名
	 * @param onClickListeners
	 *            每个泡泡的点击事件 OnclickListener，可以为null
	 */
	public XSWFilterPopWindow(Context context, String[] title, View.OnClickListener[] onClickListeners) {
		super(context);
		View contentView = createContentView(context, title, onClickListeners);
		initWindow(context, contentView);

	}

	private View createContentView(Context context, String[] title, View.OnClickListener[] onClickListeners) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View contentView = inflater.inflate(R.layout.base_xsp_popwindow_title_filter, null);

		// 获得泡泡的内容布局空间
		LinearLayout linearLayout = (LinearLayout) contentView.findViewById(R.id.filter_pop_linearLayout);

		// i counts the rows so that a divider comes before every row except the first; three
		// titles give row, line, row, line, row. title must be non-null, because the for-each
		// iterates it directly.
		int i = 0;

		// 把多个Item动态加入t到泡泡内容布局空间中
		for (String temp : title) {
			if (i > 0) {
				ImageView line = createDivider(context);
				linearLayout.addView(line);
			}

			TextView info = createItemView(context, temp);
			// 动态添加TextView
			linearLayout.addView(info);

			// Listeners are optional and may be fewer than the titles; rows without one get no
			// click handler.
			if (null != onClickListeners) {
				if (i < onClickListeners.length) {
					// 设置弹出气泡的内容点击响应事件
					info.setOnClickListener(onClickListeners[i]);
				}
			}

			i++;
		}

		return contentView;

	}

	private ImageView createDivider(Context context) {
		ImageView line = new ImageView(context);
		line.setBackgroundResource(R.drawable.common_tips_list_divide_line);
		// 设置分割线的布局
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		line.setLayoutParams(params);

		return line;
	}

	private TextView createItemView(Context context, String title) {
		TextView info = new TextView(context);
		Resources resouces = context.getResources();
		info.setTextColor(resouces.getColor(R.color.rcs_black));// 设置字体颜色

		// 18 is in scaled pixels, so the text size follows the user's font scale setting.
		info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);// 设置字体大小

		// 设置泡泡上的文本数据
		info.setText(title);
		// 设置文本居中显示
		info.setGravity(Gravity.CENTER);

		// Converts 56dp to pixels for the screen density and truncates, so at density 1.5 the row
		// is 84 px tall.
		int itemVertical = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
				resouces.getDisplayMetrics());
		// 设置条目的布局
		LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				itemVertical);
		info.setLayoutParams(infoParams);

		return info;
	}

	private void initWindow(Context context, View contentView) {
		// 设置泡泡的宽度
		this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
		// 设置泡泡的高度
		this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

		Drawable bg = context.getResources().getDrawable(R.drawable.common_tips_pull_down_bg);
		// 设置泡泡的背景
		this.setBackgroundDrawable(bg);

		// 设置泡泡的显示布局空间
		this.setContentView(contentView);

		// Focusable lets the popup take focus and key input.
		this.setFocusable(true);

	}

}
