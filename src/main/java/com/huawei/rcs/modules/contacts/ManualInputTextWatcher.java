/*
 * Keeps the manual number screen in step with its input: after each edit, non-empty text shows the
 * clear button, match row and divider and looks up matches, while empty text hides them. The
 * before and on-change hooks do nothing.
 */
package com.huawei.rcs.modules.contacts;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ManualInputTextWatcher implements TextWatcher {

	final ACT_ManulInputNum activity;

	ManualInputTextWatcher(ACT_ManulInputNum _activity) {
		activity = _activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// 显示或隐藏“清除”按钮.
		if ((null != s) && (s.length() >= 1)) {
			activity.clearButton.setVisibility(View.VISIBLE);
			activity.itemMain.setVisibility(View.VISIBLE);
			activity.divideLine.setVisibility(View.VISIBLE);
			activity.showMatch(s.toString());
		} else {
			activity.clearButton.setVisibility(View.GONE);
			activity.itemMain.setVisibility(View.GONE);
			activity.divideLine.setVisibility(View.GONE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
