// Stands in for the native client library's media engine under Robolectric: SciMedia's speaker
// route and cameras. The route sets the device's speakerphone from its argument; the cameras are
// the device's own (android.hardware.Camera), a video call starting on the front one, and a switch
// is reported through SciCallCb for the foreground call. Outside com.huawei.sci, so that
// Robolectric does not instrument it.
package com.huawei.hostsci;

import android.content.Context;
import android.hardware.Camera;
import android.media.AudioManager;

import com.huawei.sci.SciCall;
import com.huawei.sci.SciCallCb;
import com.huawei.sci.SciMedia;
import com.huawei.sci.SciSys;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(SciMedia.class)
public class ShadowSciMedia {
    private static int spkPos = SciMedia.SPEAKER_EARPHONE;
    private static int camera = -1;

    @Resetter
    public static synchronized void reset() {
        spkPos = SciMedia.SPEAKER_EARPHONE;
        camera = -1;
    }

    @Implementation
    protected static synchronized int switchSpkToX(int speaker) {
        Context context = SciSys.getContext();
        if (null == context) {
            return 1;
        }
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setSpeakerphoneOn(SciMedia.SPEAKER_HANDFREE == speaker);
        spkPos = speaker;
        return 0;
    }

    @Implementation
    protected static synchronized int getSpkPos() {
        return spkPos;
    }

    @Implementation
    protected static int getCameraCount() {
        return Camera.getNumberOfCameras();
    }

    /** The camera in use: the front one until switched, else the first. */
    private static synchronized int current() {
        if (camera < 0 || camera >= Camera.getNumberOfCameras()) {
            camera = 0;
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                if (facing(i) == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    camera = i;
                    break;
                }
            }
        }
        return camera;
    }

    private static Camera.CameraInfo info(int id) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(id, info);
        return info;
    }

    private static int facing(int id) {
        return info(id).facing;
    }

    @Implementation
    protected static int getCamPos() {
        if (0 == Camera.getNumberOfCameras()) {
            return SciMedia.CAMERA_FRONT;
        }
        return facing(current()) == Camera.CameraInfo.CAMERA_FACING_FRONT ? SciMedia.CAMERA_FRONT : SciMedia.CAMERA_BACK;
    }

    /** The rotation of the camera at a position (SciMedia.CAMERA_FRONT / CAMERA_BACK). */
    @Implementation
    protected static int getCameraRotateByID(int pos) {
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            if ((facing(i) == Camera.CameraInfo.CAMERA_FACING_FRONT) == (SciMedia.CAMERA_FRONT == pos)) {
                return info(i).orientation;
            }
        }
        return 0;
    }

    @Implementation
    protected static int getCameraRotate() {
        return 0 == Camera.getNumberOfCameras() ? 0 : info(current()).orientation;
    }

    @Implementation
    protected static int switchCam() {
        if (Camera.getNumberOfCameras() < 2) {
            return 1;
        }
        synchronized (ShadowSciMedia.class) {
            camera = (current() + 1) % Camera.getNumberOfCameras();
        }
        return switched();
    }

    @Implementation
    protected static int switchCamTo(int pos) {
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            if ((facing(i) == Camera.CameraInfo.CAMERA_FACING_FRONT) == (SciMedia.CAMERA_FRONT == pos)) {
                synchronized (ShadowSciMedia.class) {
                    camera = i;
                }
                return switched();
            }
        }
        return 1;
    }

    private static int switched() {
        final long call = SciCall.getFgCall();
        SciSys.post(new Runnable() {
            public void run() {
                SciCallCb.callCbCameraSwitched(camera, call);
            }
        });
        return 0;
    }
}
