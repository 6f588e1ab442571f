/*
 * A list adapter for mass-message logs, built on the base adapter with the shared view-holder and
 * view-filler factories. It owns a file message loader created from the same context. After each
 * item removal it checks whether the list is now empty and, if so, notifies an optional listener
 * and opens the empty-log screen.
 */
package com.huawei.rcs.modules.messaging.adapter_massmessage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.modules.messaging.ACT_MessagingShowNoMassMessageLog;
import com.huawei.rcs.modules.messaging.adapter.ViewFillerFactory;
import com.huawei.rcs.modules.messaging.adapter.ViewHolderFactory;
import com.huawei.rcs.modules.messaging.adapter.viewfiller.VoicePlayer;
import com.huawei.xs.widget.base.frame.IntentListener;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;
import com.huawei.xs.widget.messaging.service.FileMessageLoader;

import java.util.List;

public class XSWMassChatListAdpter extends XSBaseAdapter
{
	/**
	 * Created with a reference to this adapter; this class does not register it.
	 */
	public BroadcastReceiver receiver = new MassChatListReceiver(this);
	public FileMessageLoader messageLoader;
	private VoicePlayer viewFiller;
	
	public VoicePlayer getViewFiller() {
		return viewFiller;
	}

	public void setViewFiller(VoicePlayer viewFiller) {
		this.viewFiller = viewFiller;
	}

	private IntentListener emptyListener;

	public void setEmptyListener(IntentListener emptyListener) {
		this.emptyListener = emptyListener;
	}

	public XSWMassChatListAdpter(Context context, List items)
	{
		super(context, items, ViewHolderFactory.getInstance(), ViewFillerFactory.getInstance());
		messageLoader = new FileMessageLoader(context);
	}

	@Override
	public void removeItem(ListItem lItem)
	{
		// The base removal runs first so the emptiness check below sees the list without the
		// removed item.
		super.removeItem(lItem);
		// 判断列表消息是否为空
		if (items == null || items.isEmpty())
		{
			// The listener is optional, but the empty-log screen is launched whether or not one is
			// set.
			if (emptyListener != null) {
				Intent intent = new Intent();
				intent.setAction("MASS_LOG_LIST_IS_EMPTY");
				emptyListener.onIntent(intent);
			}

			ACT_MessagingShowNoMassMessageLog.launch(context);
		}
	}
}
