/*
 * Holds a participant row's portrait, name and status icon views, plus the ADA_MultiCallContact
 * adapter that created it, which is also passed to ViewHolder.
 */
package com.huawei.rcs.modules.call.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.xs.widget.base.frame.ViewHolder;

class ParticipantViewHolder extends ViewHolder {
	final ADA_MultiCallContact owner;
	public ImageView portraitImage;
	public TextView nameText;
	public ImageView rightIcon;

	ParticipantViewHolder(ADA_MultiCallContact adaMultiCallContact) {
		super(adaMultiCallContact);
		owner = adaMultiCallContact;
	}
}
