/*
 * Builds a dialog from the base_xsp_dialog_window layout. In that layout, pop_layout holds an
 * optional title at child 0 and buttons from child 1 onward. The constructor runs initButtons
 * once. It fills the buttons from parallel arrays, removes the title bar, makes the window
 * background transparent and installs the content view.
 */
package com.huawei.rcs.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.rcs.R;

/**
 * xsp组件 按钮提示对话弹窗
 */
public class ButtonDialog extends Dialog {

	private Context context;
	private LinearLayout buttonLayout;
	private View contentView;

	/**
	 * 文本内容
	 * 
	 * @param context
	 *            Context
	 * @param title
	 *            int
	 * @param resID
	 *            int[]
	 * @param textColor
	 *            int[]
	 * @param bgID
	 *            int[]
	 * @param listener
	 *            OnClickListener[]
	 * @param keyListener
	 *            OnKeyListener
	 */
	public ButtonDialog(Context context, int title, int[] resID, int[] textColor, int[] bgID,
			View.OnClickListener[] listener, DialogInterface.OnKeyListener keyListener) {
		super(context);
		this.context = context;
		this.initButtons(title, resID, textColor, bgID, listener, keyListener);
	}

	/**
	 * 初始化按钮,放到一个方法内
	 * 
	 * @param title
	 * @param resID
	 * @param textColor
	 * @param bgID
	 * @param listener
	 * @param keyListener
	 */
	private void initButtons(int title, int[] resID, int[] textColor, int[] bgID,
			View.OnClickListener[] listener, DialogInterface.OnKeyListener keyListener) {

		/* 将布局与逻辑组合 */
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.base_xsp_dialog_window, null);

		// 找到按钮布局
		buttonLayout = (LinearLayout) contentView.findViewById(R.id.pop_layout);
		// The child count caps the loop, so a layout with 4 children shows at most 3 buttons
		// whatever resID's length.
		int buttonCount = buttonLayout.getChildCount();

		// 标题
		if (0 != title) {
			TextView titleTv = (TextView) buttonLayout.getChildAt(0);
			titleTv.setText(title);
			titleTv.setVisibility(View.VISIBLE);
		}

		// 适配按钮文本资源和监听
		if (resID != null && listener != null && (resID.length == 0 || resID.length == listener.length)) {
			for (int i = 0; i < resID.length && i + 1 < buttonCount; i++) {
				TextView buttonTv = (TextView) (buttonLayout.getChildAt(i + 1));
				buttonTv.setText(resID[i]);

				// 按钮字体颜色
				if (textColor != null && i < textColor.length) {
					buttonTv.setTextColor(context.getResources().getColor(textColor[i]));
				}
				if (bgID != null && i < bgID.length) {
					buttonTv.setBackgroundResource(bgID[i]);
				}

				buttonTv.setOnClickListener(listener[i]);
				buttonTv.setVisibility(View.VISIBLE);
			}
		} else {
			Toast.makeText(context, "resID and resID != null or length!=length!=0 ", Toast.LENGTH_SHORT).show();
			// Returning here skips the window setup below, so no title removal, background or
			// content view is applied to this dialog.
			return;
		}

		// 除去contentDialog默认的Title
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// 设置窗口背景
		getWindow().setBackgroundDrawable(new ColorDrawable(0));

		// 窗口展示内容
		this.setContentView(contentView);

		// 取消点击其他位置消失
		this.setCanceledOnTouchOutside(false);

		// for KeyCodeBack
		if (keyListener != null) {
			// The key listener is optional; passing null keeps Dialog's default key handling.
			this.setOnKeyListener(keyListener);
		}
	}
}
