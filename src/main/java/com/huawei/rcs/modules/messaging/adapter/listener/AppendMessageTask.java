/*
 * Runnable that adds one message row to the owning listener's chat adapter, then moves the
 * activity's message list selection to that row.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import com.huawei.rcs.modules.messaging.ACT_MessgingBase;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;

class AppendMessageTask implements Runnable {
    final MessageItem item;
    final FileLongClickListener owner;

    AppendMessageTask(final FileLongClickListener owner, final MessageItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
    	// getCount() is read after addItem, so count minus one is the new row: with 10 rows before
    	// the add, index 10 is selected.
    	owner.adapter.addItem(item);
        ((ACT_MessgingBase)owner.context).messageList.setSelection(owner.adapter.getCount() - 1);
    }
}
