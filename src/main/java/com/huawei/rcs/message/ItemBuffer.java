/*
 * Accumulates Item records, each holding a type, thread id, name and owner address, in insertion
 * order. getItems returns the live list, so later additions and clears show through to anyone
 * holding it.
 */
package com.huawei.rcs.message;

import java.util.ArrayList;
import java.util.List;

public final class ItemBuffer {
	private List items = new ArrayList();

	public ItemBuffer(long id) {
	}

	public final List getItems() {
		return items;
	}

	public final void addItem(int type, long threadId, String name, String ownerAddr) {
		Item item = new Item(type, threadId, name, ownerAddr);
		items.add(item);
	}

	public final void clear() {
		items.clear();
	}

	/**
	 * Not static, so each Item holds a reference to the ItemBuffer that created it.
	 */
	public final class Item {
		int type;
		long threadId;
		String name;
		String ownerAddr;

		public Item(int type, long threadId, String name, String ownerAddr) {
			this.type = type;
			this.threadId = threadId;
			this.name = name;
			this.ownerAddr = ownerAddr;
		}
	}
}
