package com.huawei.xs.widget.call;

/**
 * OneUIWidgetDialKeyboard的输入内容变化监听器，{@link XSWDialKeyboard}
 * 
 * 
 */
public interface OnInputTextChangedListener {

	/**
	 * 拨号键盘输入内容变化通知.
	 * 
	 * @param text
	 *            :变化后的心内容
	 */

	public void onInputTextChanged(String text);

}
