/*
 * Tracks whether the list is scrolled to its end with a full page loaded, and asks the chat list
 * to show its load-more control once scrolling stops there.
 */
package com.huawei.rcs.modules.messaging.widget;

import android.widget.AbsListView;

class ChatListScrollListener implements AbsListView.OnScrollListener {
	final XSWChatList chatList;

	ChatListScrollListener(XSWChatList chatList) {
		this.chatList = chatList;
	}

	/**
	 * 当滚动条滚动时执行
	 * 
	 * @param view
	 *            Listview对象
	 * @param firstVisibleItem
	 *            表示首个加载的数据
	 * @param visibleItemCount
	 *            表示总共加载的数据量
	 * @param totalItemCount
	 *            总的数据量
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// A size that is a multiple of 15 counts as a full page, so 30 conversations qualify and
		// 37 do not; an empty list also passes.
		if (totalItemCount == firstVisibleItem + visibleItemCount
				&& chatList.conversationList.size() % 15 == 0) {
			chatList.loadingMore = true;
		} else {
			chatList.loadingMore = false;
		}
	}

	/**
	 * 滚动状态发生变化时触发
	 * 
	 * @param view
	 *            Listview对象
	 * @param scrollState
	 *            表示滚动状态
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		// 表示滚动停止状态
		case SCROLL_STATE_IDLE:
			if (chatList.loadingMore) {
				chatList.showLoadMore();
			}
			break;
		default:
			break;
		}
	}
}
