/*
 * Holds four frame bitmaps and one default bitmap in static fields, chosen by a number modulo 4.
 * setFrameResIds and setDefaultResId must be called before loadFrames, which decodes the bitmaps;
 * getFrame and getDefaultFrame read what loadFrames stored.
 */
package com.huawei.xs.widget.base.analysis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class FrameBitmaps {

    private static int[] frameResIds;
    private static int defaultResId;
    private static Bitmap[] frames;
    private static Bitmap defaultFrame;

    public static int getFrameResId(long number) {
        // Zero and negative numbers map to the first entry; others cycle, e.g. 7 % 4 gives index
        // 3.
        if (number <= 0) {
            return frameResIds[0];
        }

        return frameResIds[(int) (number % 4)];
    }

    public static Bitmap getDefaultFrame() {
        return defaultFrame;
    }

    public static void setDefaultResId(int defaultResId) {
        FrameBitmaps.defaultResId = defaultResId;
    }

    public static void loadFrames(Context context) {
        // frameResIds must hold exactly four ids, since this array has four slots and the modulo
        // lookups reach index 3.
        frames = new Bitmap[FRAME_NUM_4];

        for (int i = 0; i < frameResIds.length; i++) {
            frames[i] = BitmapFactory.decodeResource(context.getResources(),
                    frameResIds[i]);
        }

        defaultFrame = BitmapFactory.decodeResource(context.getResources(),
                defaultResId);
    }

    public static void setFrameResIds(int[] frameResIds) {
        FrameBitmaps.frameResIds = frameResIds;
    }

    public static Bitmap getFrame(long number) {
        if (number <= 0) {
            return frames[0];
        }

        return frames[(int) (number % 4)];
    }

    private static final int FRAME_NUM_4 = 4;
}
