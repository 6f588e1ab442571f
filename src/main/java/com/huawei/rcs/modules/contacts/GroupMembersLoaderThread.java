/*
 * Worker thread that queues portrait requests for the members of a range of groups in the
 * select-group adapter, then clears the activity's loadingPortraits flag when done.
 */
package com.huawei.rcs.modules.contacts;

import com.huawei.rcs.contact.ContactApi;

import java.util.List;

/**
 *
 * 加载组成员的线程对象。
 *
 */
class GroupMembersLoaderThread extends Thread {

	final ACT_SelectGroup activity;

	private int startIndex;

	private int count;

	public GroupMembersLoaderThread(ACT_SelectGroup _activity,
			int _startIndex, int _count) {
		activity = _activity;
		startIndex = _startIndex;
		count = _count;
	}

	/**
	 * @description 把组成员的号码加入头像加载器
	 * @param start
	 *            要加载头像的组的index
	 * @param count
	 *            要加载组的个数
	 *
	 */
	private void loadMembers(int start, int count) {
		int i = start;
		// The range runs from start inclusive to start+count exclusive; e.g. start 3, count 2
		// loads groups 3 and 4, and count 0 loads none.
		int end = start + count;
		for (; i < end; ++i) {
			// 把组成员添加到头像加载器中
			for (String phone : (List<String>) activity.adapter.getGroup(i).getMembers()) {
				activity.portraitLoader.requestPortrait(ContactApi.getPhone(phone));
			}
		}
	}

	@Override
	public void run() {
		loadMembers(startIndex, count);

		activity.loadingPortraits = false;
	}

}
