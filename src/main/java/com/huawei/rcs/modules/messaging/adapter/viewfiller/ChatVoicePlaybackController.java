package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.os.PowerManager;
import android.widget.ListView;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.VoiceMessage;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;
import com.huawei.rcs.modules.messaging.chat.HearModeUtil;

/**
 * Drives continuous playback of consecutive unread voice messages.
 */
public class ChatVoicePlaybackController {

    /**
     * Only voice messages with a key id above this one are auto-played next.
     */
    private long lastPlayedKeyId = 0;
    /**
     * Adapter index where the next search starts; reset to 0 once no unread voice remains.
     */
    private int nextPosition = 0;
    private boolean autoPlayPending = false;
    private ListView listView = null;
    private HearModeUtil playbackCallback = null;
    private PowerManager.WakeLock wakeLock;
    private ChatAdapter adapter;

    public ChatVoicePlaybackController(PowerManager.WakeLock wakeLock, HearModeUtil activity, ListView listView) {
        this.wakeLock = wakeLock;
        this.listView = listView;
        this.playbackCallback = activity;
    }

    /**
     * Returns the first unread, received voice message at or after nextPosition whose key id is
     * above afterKeyId, or null.
     */
    private VoiceMessage findNextUnreadVoice(long afterKeyId) {
        // Needs setAdapter to have been called first; adapter starts as null.
        for (int i = nextPosition; i < adapter.getCount(); i++) {
            Message msg = ((MessageItem) adapter.getItem(i)).message;
            long keyId = msg.getKeyId();
            if (msg.getType() == 6) {
                VoiceMessage voice = (VoiceMessage) msg;
                if (keyId > afterKeyId && !(voice.isRead() || voice.isSender())) {
                    nextPosition = i;
                    return voice;
                }
            }
        }
        return null;
    }

    private void playVoice(VoiceMessage voice) {
        lastPlayedKeyId = voice.getKeyId();
        voice.playOrStop();
    }

    public void stop() {
        VoiceMessage.stopCurrentVoice();
    }

    public void playAndHoldWakeLock(VoiceMessage voice) {
        // Checking isHeld avoids stacking acquires on the reference-counted lock, so one release
        // frees it.
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
        // The chain continues only after playing a received unread message; a sent or read one
        // ends it.
        autoPlayPending = !voice.isSender() && !voice.isRead();
        playVoice(voice);
    }

    public void setAdapter(ChatAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * With nothing pending or nothing left, re-enables hear mode and releases the wake lock.
     */
    public void playNextUnread() {
        if (!autoPlayPending) {
            if (null != playbackCallback) {
                playbackCallback.enableHearMode();
            }
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        } else {
            VoiceMessage voice = findNextUnreadVoice(lastPlayedKeyId);
            if (voice != null) {
                if (listView != null) {
                    listView.smoothScrollToPosition(nextPosition + 1);
                }
                playAndHoldWakeLock(voice);
            } else {
                nextPosition = 0;
                if (null != playbackCallback) {
                    playbackCallback.enableHearMode();
                }
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            }
        }
    }
}
