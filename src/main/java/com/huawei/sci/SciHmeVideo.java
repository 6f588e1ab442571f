/*
 * Loads native media libraries once, in the static initializer, and exposes native render create
 * and delete entry points plus setup and getVersion.
 */
package com.huawei.sci;

public class SciHmeVideo {

    static {
        SciSys.loadLib("hw_media");
        // Picks one of two three-library sets by SciSys.isSupportNEON(); the shared library loads
        // first in both cases.
        if (SciSys.isSupportNEON()){
            SciSys.loadLib("HME-Video");
            SciSys.loadLib("mvd_hme");
            SciSys.loadLib("sci_call_hme_video");
        }else {
            SciSys.loadLib("HME-Video-v6");
            SciSys.loadLib("mvd_hme_noneon");
            SciSys.loadLib("sci_call_hme_video_noneon");
        }
    }

    public static native int setup();

    public static native String getVersion();

    public static native int createHMERender(Object sender);

    public static native int createLocalRender(Object sender);

    public static native int deleteHMERender(Object sender);

    public static native int deleteLocalRender(Object sender);

    public static native int createAssistantHMERender(Object sender);

    public static native int deleteAssistantHMERender(Object sender);
}
