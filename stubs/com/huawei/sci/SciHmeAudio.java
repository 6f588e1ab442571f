// Stands in for the native client library: the media engine's audio setup (no engine here).
package com.huawei.sci;

public class SciHmeAudio {
    public static int setup() {
        return 0;
    }
}
