/*
 * Shows the screen that appears when there is no mass-message log yet. initView inflates the
 * layout, sets the title bar and shows the create-new area only when the device-management config
 * reports mass-message support. initListener attaches listeners to the title bar and the
 * new-mass-message button that initView looked up, so initView has to run first.
 */
package com.huawei.rcs.modules.messaging;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.system.SysApi;
import com.huawei.rcs.widget.base.XSPTitlebarView;

public class ACT_MessagingShowNoMassMessageLog extends ACT_Base {
	private static final String logTag = ACT_MessagingShowNoMassMessageLog.class.getSimpleName();
	private XSPTitlebarView titleBar;
	private Button newMassMessageButton;

	public static void launch(Context context) {
		LogApi.d(logTag, "launch()");
		Intent intent = new Intent(context, ACT_MessagingShowNoMassMessageLog.class);
		context.startActivity(intent);
	}
	
	/**
	 * Returns true only when the config value is exactly the string "1". A null value, "0" or any
	 * other text gives false, because equals is called on the literal.
	 */
	private boolean hasMassMessageAbility() {
		String ability = SysApi.getDMConfig("./HuaweiExt/IM/Supportmass");
		LogApi.d(logTag, "hasBraodcastMessageAbility()-->ability==" + ability);
		if ("1".equals(ability)) {
			return true;
		}
		return false;
	}

	@Override
    protected void initView() {
		setContentView(R.layout.messaging_activity_011_have_no_mass_log);
		
		//标题栏
		titleBar = (XSPTitlebarView)this.findViewById(R.id.titleLayout);
		titleBar.setRightInvisible();
		titleBar.setLeftEnable(true);
		titleBar.setTitle(this.getString(R.string.str_messaging_mass_message));
		
		newMassMessageButton = (Button)this.findViewById(R.id.new_mass_message);
		
		View messagingMassMessageView = this.findViewById(R.id.no_create_new_layout);
		// GONE rather than INVISIBLE also takes the create-new area out of the layout when the
		// ability is off.
		messagingMassMessageView.setVisibility(this.hasMassMessageAbility() ? View.VISIBLE:View.GONE);
	}

	@Override
    protected void initListener() {
		this.titleBar.setOnTitleBarClickEvent(new MassLogTitleBarListener(this));
		this.newMassMessageButton.setOnClickListener(new NoMassLogNewMassClickListener(this));
	}

	@Override
    protected void initData() {
	}
}
