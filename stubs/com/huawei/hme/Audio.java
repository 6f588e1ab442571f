// Stands in for the media engine's audio part (no engine here).
package com.huawei.hme;

import android.content.Context;

public class Audio {
    public static int onCreate(Context context) {
        return 0;
    }

    public static int onDestroy() {
        return 0;
    }
}
