/*
 * Collects ChatMemberInfo objects in insertion order; getGroups hands out the live list, so
 * callers see later adds and clears.
 */
package com.huawei.rcs.message;

import java.util.ArrayList;
import java.util.List;

public final class ChatGroupBuffer {
	private List groups = new ArrayList();

	public ChatGroupBuffer(long id) {
	}

	public final List getGroups() {
		return groups;
	}

	public final void addGroup(ChatMemberInfo chatMemberInfo) {
		groups.add(chatMemberInfo);
	}

	public final void clear() {
		groups.clear();
	}
}
