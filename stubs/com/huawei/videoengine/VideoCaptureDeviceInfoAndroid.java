// Stands in for the media engine's camera device information (no engine here).
package com.huawei.videoengine;

public class VideoCaptureDeviceInfoAndroid {
}
