/*
 * Plays voice clips through one shared MediaPlayer, held in static fields together with the
 * message it plays, so starting a clip always stops whichever clip was playing before. playOrStop
 * starts playback or toggles it off. The completion listener and stopCurrentVoice both end in
 * release, which reports the stopped clip with a broadcast before the next clip is announced.
 */
package com.huawei.rcs.message;

import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.common.PeerInfo;
import com.huawei.rcs.log.LogApi;

/**
 * Voice clip (type 6). One clip plays at a time; each change of play state is told by the local
 * broadcast EVENT_VOICE_PLAY with "status" 1 playing, 2 stopped, 3 played to the end, and the
 * "message".
 */
public class VoiceMessage extends FileMessage {
    private static MediaPlayer player;
    private static VoiceMessage current;

    protected VoiceMessage(long msgId, boolean isOutMsg, PeerInfo peer, String globalMsgId, String date, int chatType) {
        super(msgId, isOutMsg, peer, globalMsgId, date, 6, chatType);
    }

    @Override
    public int getDuration() {
        return super.getDuration();
    }

    public boolean isPlaying() {
        // Compares by row id and chat type, so another object loaded for the same row also counts
        // as playing.
        return current != null && current.getKeyId() == getKeyId() && current.getChatType() == getChatType();
    }

    /**
     * Stops this clip when it is playing; otherwise stops any other clip and plays this one.
     */
    public void playOrStop() {
        if (isPlaying()) {
            stopCurrentVoice();
            return;
        }
        // Stopping first broadcasts status 2 for the previous clip before this one is prepared.
        stopCurrentVoice();
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(getFileName());
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer done) {
                    release(3);
                }
            });
            // prepare runs synchronously; a failure anywhere in this block releases the new player
            // and leaves nothing playing, with no playing broadcast.
            mp.prepare();
            mp.start();
        } catch (Exception e) {
            LogApi.e(TAG, "playOrStop error:" + e.getMessage());
            mp.release();
            return;
        }
        player = mp;
        current = this;
        // Playing a received clip marks it read in its store.
        if (!isSender()) {
            read();
        }
        notifyState(this, 1);
    }

    public static void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    /**
     * Sends no broadcast; after a clip ends the player is already released and null, so there is
     * nothing to resume.
     */
    public static void resume() {
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    public static void stopCurrentVoice() {
        release(2);
    }

    private static void release(int status) {
        // current is captured before it is cleared so that the broadcast names the clip that
        // ended; with nothing playing, no broadcast is sent.
        VoiceMessage stopped = current;
        if (player != null) {
            player.release();
            player = null;
        }
        current = null;
        if (stopped != null) {
            notifyState(stopped, status);
        }
    }

    private static void notifyState(VoiceMessage message, int status) {
        if (MessagingApi.context == null) {
            return;
        }
        Intent intent = new Intent(MessagingApi.EVENT_VOICE_MESSAGE_PLAY_STATUS_CHANGED);
        intent.putExtra(MessagingApi.PARAM_STATUS, status);
        intent.putExtra(MessagingApi.PARAM_MESSAGE, message);
        LocalBroadcastManager.getInstance(MessagingApi.context).sendBroadcast(intent);
    }
}
