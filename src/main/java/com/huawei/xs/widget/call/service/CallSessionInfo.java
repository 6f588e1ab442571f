/*
 * Serializable snapshot of a call session for the call UI, holding the session id, the peer
 * number, a resolved display name and the participants' addresses. The constructor fills these in
 * a fixed order. Later calls look the live session up again by id through CallApi, so no
 * CallSession is kept. Display names and avatars are read from the shared ImageCache before
 * falling back to ContactApi, and what is found is written back to the cache.
 */
package com.huawei.xs.widget.call.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.call.ConfParticipant;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.xs.widget.base.analysis.BitmapUtil;
import com.huawei.xs.widget.base.analysis.FrameBitmaps;
import com.huawei.xs.widget.base.service.ImageCache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CallSessionInfo implements Serializable {
	private static final long serialVersionUID = -3828113267246639740L;
	private long sessionId;
    private String peerNumber;
    private String displayName;
    /**
     * Cached result of whether participants is non-empty. It is set by the constructor and
     * updateSession and read by hasParticipants.
     */
    private boolean participantsPresent;
    /**
     * Holds participant address strings, not ConfParticipant objects.
     */
    private List participants;

    public CallSessionInfo(CallSession session) {
        this.sessionId = session.getSessionId();
        this.loadPeer(session);
        this.loadParticipants(session);
        // resolveDisplayName reads peerNumber, so it must run after loadPeer.
        this.resolveDisplayName();
        this.participantsPresent = this.participants != null && ! this.participants.isEmpty();
    }

    private void loadPeer(CallSession session) {
        String number = session.getPeer().getAddress();
        // An empty address leaves peerNumber null, which makes resolveDisplayName and loadAvatar
        // return early.
        if (! TextUtils.isEmpty(number)) {
            this.peerNumber = number;
        }
    }

    private void loadParticipants(CallSession session) {
        // The same list object is cleared and refilled, so a caller holding the list from
        // getParticipants sees the new contents.
        if (this.participants == null) {
            this.participants = new ArrayList();
        } else {
            this.participants.clear();
        }

        List parps = session.getParticipantList();
        if (parps == null || parps.isEmpty()) {
            return;
        }

        Iterator it = parps.iterator();
        while (it.hasNext()) {
            ConfParticipant parp = (ConfParticipant)it.next();
            this.participants.add(parp.getPeerInfo().getAddress());
        }
    }

    private void resolveDisplayName() {
    	String peer = this.peerNumber;
        if (TextUtils.isEmpty(peer)) {
            return;
        }

        ImageCache cache = ImageCache.getInstance();
        this.displayName = cache.getText(peer);
        // Lookup order is the cached text for the number, then the contact's display name. If both
        // are empty the raw number is used and not cached, so an unknown number shows as itself.
        if (TextUtils.isEmpty(this.displayName)) {
            this.displayName = ContactApi.getPhone(peer).getDisplayname();
        }

        if (TextUtils.isEmpty(this.displayName)) {
            this.displayName = peer;
            return;
        }

        cache.putText(peer, this.displayName);
    }

    public Bitmap loadAvatar(Context context) {
    	String peer = this.peerNumber;
        if (peer == null) {
        	return null;
        }
        
        Phone phone = null;
    	ImageCache cache = ImageCache.getInstance();
        // Two cache levels are used: number to contact id, then contact id to bitmap.
        // ContactApi.getPhone runs at most once per call, because phone is reused when the first
        // level missed.
        String contactId  = cache.getString(peer);
        if (TextUtils.isEmpty(contactId)){
            phone = ContactApi.getPhone(peer);
            contactId = Long.toString(phone.getContactId());
            cache.putString(peer, contactId);
        }
        
        Bitmap bitmap = cache.getBitmap(contactId);
        if (bitmap == null) {
        	if (phone == null) {
        		phone = ContactApi.getPhone(peer);
        	}
            bitmap = phone.getPhoto(context);
            if (bitmap == null) {
                // With no contact photo, a frame bitmap chosen by the contact id is used instead,
                // while a real photo is cropped to a circle. Either result is cached under the
                // contact id.
                bitmap = FrameBitmaps.getFrame(Long.parseLong(contactId));
            } else {
                bitmap = BitmapUtil.cropCircleBitmap(bitmap);
            }
            cache.putBitmap(contactId, bitmap);
        }

        return bitmap;
    }

    public CallSession getCallSession() {
        return CallApi.getCallSessionById(this.sessionId);
    }

    public void updateSession(CallSession session) {
		this.sessionId = session.getSessionId();
		// Non-conference sessions only update the id, and their participant list and flag stay as
		// they were.
		if (session.isConf())
		{
			this.loadParticipants(session);
			this.participantsPresent = this.participants != null && ! this.participants.isEmpty();
		}
    }

    public long getSessionId() {
        return this.sessionId;
    }

    public String getPeerNumber() {
        return this.peerNumber;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public boolean isOutgoing() {
    	CallSession session = CallApi.getCallSessionById(this.sessionId);
        // Detail types 2 and 5 are the outgoing audio and video calls. A session that can no
        // longer be found reports false.
        return (session != null 
        		&& (session.getDetailsType() == 2 
        		|| session.getDetailsType() == 5));
    }

    public boolean hasParticipants() {
        return this.participantsPresent;
    }

    public List getParticipants() {
        return this.participants;
    }

    /*
     * Reloads the participant list from the current call session.
     */
	public void refreshParticipants() {
		CallSession session = CallApi.getCallSessionById(this.sessionId);
		// If the session is no longer found, the previous list stays unchanged.
		if (session != null) {
			this.loadParticipants(session);
		}
	}
}
