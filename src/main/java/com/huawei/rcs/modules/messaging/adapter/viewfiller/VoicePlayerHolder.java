package com.huawei.rcs.modules.messaging.adapter.viewfiller;

/**
 * Holds the shared player; the JVM creates it on first class access.
 */
class VoicePlayerHolder {

    static final VoicePlayer instance = new VoicePlayer();
}
