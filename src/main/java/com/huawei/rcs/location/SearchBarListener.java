/*
 * Callbacks for a search bar: submitted search text, dismissal and cancellation.
 */
package com.huawei.rcs.location;

public interface SearchBarListener {
	/**
	 * 点击键盘上的搜索按钮回调
	 * @param searchStr 用户输入的字符串
	 */
	public void onSearch(String searchStr);
	
	public void onDismiss();
	
	public void onCancel();
}
