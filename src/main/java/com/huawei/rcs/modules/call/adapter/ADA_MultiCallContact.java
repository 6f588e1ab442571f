/*
 * Shows conference participants as list rows with a name, a portrait and a right-hand icon chosen
 * by participant status. The name, portrait key and bitmap come from the shared ImageCache, keyed
 * by the participant's peer address. The adapter keeps its own list of participants.
 * updateParticipant replaces an entry that has the same address, and addParticipants appends
 * entries; both refresh the list. Rows whose status is 0 or 5 become clickable. A click sends
 * EVENT_RIGHT_IMG_CLICK with CONF_PEER_NUM to the listener and switches the icon to the calling
 * animation.
 */
package com.huawei.rcs.modules.call.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.call.ConfParticipant;
import com.huawei.xs.widget.base.frame.ADA_Base;
import com.huawei.xs.widget.base.frame.IntentListener;
import com.huawei.xs.widget.base.frame.ViewHolder;
import com.huawei.xs.widget.base.service.ImageCache;
import com.huawei.xs.widget.base.analysis.FrameBitmaps;

import java.util.ArrayList;
import java.util.List;

public class ADA_MultiCallContact extends ADA_Base{

	private Context context;
	/**
	 * Adapter-owned list of ConfParticipant entries, replaced entry by entry in updateParticipant
	 * and appended to in addParticipants.
	 */
	private List participants;
	ImageCache contactService = ImageCache.getInstance();
	Handler handler = new Handler();
	IntentListener eventListener;
	
	public ADA_MultiCallContact(Context context , List participants) {
		super();
		this.context = context;
		// Copies into a new list so that later changes to the caller's list do not reach the
		// adapter; a null argument leaves the adapter empty.
		this.participants = new ArrayList();
		if(participants!=null)
		this.participants.addAll(participants);
	}
	
	/**
	 * Makes the whole row clickable. A click first notifies the listener with the peer number, if
	 * a listener is set, and then always switches the row's icon to the calling animation.
	 */
	private void bindClickListener(View view,String number,ParticipantViewHolder viewholder){
		final String peerNumber = number;
		final ParticipantViewHolder holder = viewholder;
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(eventListener != null ){
					Intent intent = new Intent("EVENT_RIGHT_IMG_CLICK");
					intent.putExtra("CONF_PEER_NUM", peerNumber);
					eventListener.onIntent(intent);
				}
				showCallingAnimation(holder);
			}
		});
	}

	/**
	 * start() is posted to the handler and runs later from the queue of the thread that built the
	 * adapter; it starts the animation set here, even if the row has been bound anew since.
	 */
	private void showCallingAnimation(final ParticipantViewHolder holder){
		// The resource must inflate to an AnimationDrawable, or the cast below throws
		// ClassCastException.
		holder.rightIcon.setImageResource(R.drawable.multi_call_participant_call_animation);
		final AnimationDrawable drawable= (AnimationDrawable) holder.rightIcon.getDrawable();
		handler.post(new Runnable() {
			@Override
			public void run() {
				drawable.start();
			}
		});
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.call_item_001_multi_call_contact_list_item;
	}

	@Override
	protected ViewHolder createViewHolder(View targetView) {
		ParticipantViewHolder  holder = new ParticipantViewHolder(this);
	    holder.portraitImage = (ImageView) targetView.findViewById(R.id.img_portrait);
	    holder.nameText = (TextView) targetView.findViewById(R.id.txt_info);
	    holder.rightIcon = (ImageView) targetView.findViewById(R.id.img_right_icon);
		return holder;
	}

	@Override
	protected void bindView(int position, View targetView, ViewGroup parent,
			ViewHolder currentHolder) {
		ParticipantViewHolder holder = (ParticipantViewHolder) currentHolder;
		ConfParticipant  participant= (ConfParticipant) getItem(position);
		String peerNumber = participant.getPeerInfo().getAddress();
		// A null name falls back to the raw peer number when the text is set below.
		String name = contactService.getText(peerNumber);
		Bitmap bitmap = null;
		// A non-empty key must parse as a long, because the fallback frame below is built from it.
		String key = contactService.getString(peerNumber);
		if(!TextUtils.isEmpty(key))
		   bitmap = contactService.getBitmap(key);
		holder.nameText.setText(name != null?name:peerNumber);
		// The fallback frame parses the number or key (a contact id) as a long. A number that is
		// not plain digits (an optional leading +, up to 18 digits) takes the frame for 0.
		if(TextUtils.isEmpty(key))
		   holder.portraitImage.setImageBitmap(bitmap!=null?bitmap:FrameBitmaps.getFrame(peerNumber.matches("\\+?\\d{1,18}")?Long.parseLong(peerNumber):0L));
		else
		   holder.portraitImage.setImageBitmap(bitmap!=null?bitmap:FrameBitmaps.getFrame(Long.parseLong(key)));
		// participant status: hung up, connecting, call failed; any other status shows the calling animation
		targetView.setOnClickListener(null);
		// Only statuses 0 and 5 bind a new click listener; the call just above removes any
		// listener left from the row's previous bind.
		switch(participant.getStatus()){
		case 0:
			holder.rightIcon.setImageResource(R.drawable.call_hang_up_2x);
			bindClickListener(targetView,peerNumber,holder);
			break;
		case 4:
			holder.rightIcon.setImageResource(R.drawable.call_connecting_2x);
			break;
		case 5:
			holder.rightIcon.setImageResource(R.drawable.call_calling_failure);
			bindClickListener(targetView,peerNumber,holder);
			break;
		default:
			showCallingAnimation(holder);
		}
		
	}

	/**
	 * Replaces the first entry whose peer address equals the new participant's and refreshes. An
	 * address not already listed changes nothing and is not added.
	 */
	public void updateParticipant(ConfParticipant participant){
		if(participant==null||participants==null)
			return;
		String number = participant.getPeerInfo().getAddress();
		for(int i=0;i<participants.size();i++){
			if(number.equals(((ConfParticipant)participants.get(i)).getPeerInfo().getAddress())){
				participants.set(i, participant);
				notifyDataSetChanged();
				break;
			}
		}
	}
	
	public void setEventListener(IntentListener eventListener) {
		this.eventListener = eventListener;
	}

	/**
	 * Appends in the given order without checking for addresses already listed; a null or empty
	 * list causes no refresh.
	 */
	public void addParticipants(List participants){
		if(this.participants!=null&&participants!=null&&!participants.isEmpty()){
			this.participants.addAll(participants);
			notifyDataSetChanged();
		}
	}
		
	@Override
	protected Context getContext() {
		return context;
	}

	@Override
	public int getCount() {
		return participants==null?0:participants.size();
	}

	@Override
	public Object getItem(int position) {
		// A position out of range gives null instead of throwing.
		return participants!=null&&(position>=0&&position<participants.size())?(ConfParticipant)participants.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}
