package com.huawei.sci;

/**
 * Each flag marks one capability. All default to false, so a freshly built CAP claims no support
 * at all.
 */
public class SciCapqCb$CAP {

    //语音，视频，消息，文件,画中画, 视频分享，文本分享，是否支持缩略图，是否允许发送陌生人, 地理位置查找
    public boolean bIsSuptLs;
    public boolean bIsSuptVs;
    public boolean bIsSuptIm;
    public boolean bIsSuptFt;
    public boolean bIsSuptIs;
    public boolean bIsSuptDp;
    public boolean bIsSuptSp;
    public boolean bIsSuptAc;
    public boolean bIsSuptFTvHTTP;
    public boolean bIsSuptNab;

    public boolean bIsSuptPs;
    public boolean bIsSuptCs;
    public boolean bIsSuptMt;
    public boolean bIsSuptSms;
    public boolean bIsSuptVc;
}
