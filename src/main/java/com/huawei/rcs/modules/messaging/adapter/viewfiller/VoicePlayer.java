package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import com.huawei.rcs.message.VoiceMessage;

/**
 * Toggles playback of a voice message.
 */
public class VoicePlayer {

    /**
     * Shared instance, created on first access through VoicePlayerHolder.
     */
    public static VoicePlayer getInstance() {
        return VoicePlayerHolder.instance;
    }

    private void togglePlayback(VoiceMessage voiceMessage) {
        voiceMessage.playOrStop();
    }

    public void play(VoiceMessage voiceMessage) {
        togglePlayback(voiceMessage);
    }
}
