// Stands in for the media engine's video renderer: a renderer is a plain SurfaceView.
package com.huawei.videoengine;

import android.content.Context;
import android.view.SurfaceView;

public class ViERenderer {
    private static SurfaceView localRenderer;

    public static SurfaceView CreateRenderer(Context context, boolean useOpenGL) {
        return new SurfaceView(context);
    }

    public static SurfaceView CreateLocalRenderer(Context context) {
        localRenderer = new SurfaceView(context);
        return localRenderer;
    }

    public static void setSurfaceNull(SurfaceView view) {
        if (view == localRenderer) {
            localRenderer = null;
        }
    }

    public static void FreeLocalRenderResource() {
        localRenderer = null;
    }
}
