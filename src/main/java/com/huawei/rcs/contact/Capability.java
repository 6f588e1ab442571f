package com.huawei.rcs.contact;

import java.io.Serializable;

/**
 * 能力类，记录各项能力是否支持以及最近检查时间。
 * 
 */
public class Capability implements Serializable {

    /**
     * All flags start false and lastCheckTime starts at 0, so a new object reports no support
     * until the setters run. None of the fields is transient, so all of them travel when the
     * object is serialized.
     */
    private boolean isSuptIm;
    private boolean isSuptFt;
    private boolean isSuptIs;
    private boolean isSuptVs;
    private boolean isSuptSp;
    private boolean isSuptDp;
    private boolean isSuptMt;
    private boolean isSuptCs;
    private boolean isSuptAc;
    private boolean isSuptVc;
    private boolean isSuptSms;
    private boolean isSuptLs;
    private boolean isSuptNab;
    private boolean isSuptPs;
    // 通过HTTP的FT
    private boolean isSuptFtViaHttp;

    // 最近检查时间
    private long lastCheckTime;
    
    /**
     * 获取是否支持IM。
     * @return 是否支持IM
     */
    public boolean getIsSuptIm() {
        return this.isSuptIm;
    }
    
    /**
     * 获取是否支持FT。
     * @return 是否支持FT
     */
    public boolean getIsSuptFt() {
        return this.isSuptFt;
    }
    
    /**
     * 获取是否支持IS。
     * @return 是否支持IS
     */
    public boolean getIsSuptIs() {
        return this.isSuptIs;
    }
    
    /**
     * 获取是否支持VS。
     * @return 是否支持VS
     */
    public boolean getIsSuptVs() {
        return this.isSuptVs;
    }

    /**
     * 获取是否支持SP。
     * @return 是否支持SP
     */
    public boolean getIsSuptSp() {
        return this.isSuptSp;
    }

    /**
     * 获取是否支持Dp。
     * @return 是否支持Dp
     */
    public boolean getIsSuptDp() {
        return this.isSuptDp;
    }

    /**
     * 获取是否支持Mt。
     * @return 获取是否支持Mt
     */
    public boolean getIsSuptMt() {
        return this.isSuptMt;
    }

    /**
     * 获取是否支持Cs。
     * @return 获取是否支持Cs
     */
    public boolean getIsSuptCs() {
        return this.isSuptCs;
    }

    /**
     * 获取是否支持Ac。
     * @return 获取是否支持Ac
     */
    public boolean getIsSuptAc() {
        return this.isSuptAc;
    }

    /**
     * 获取是否支持VC。
     * @return 获取是否支持VC
     */
    public boolean getIsSuptVc() {
        return this.isSuptVc;
    }
    
    /**
     * 获取是否支持Sms。
     * @return 获取是否支持Sms
     */
    public boolean getIsSuptSms() {
        return this.isSuptSms;
    }
    
    /**
     * 获取是否支持Ls。
     * @return 获取是否支持Ls
     */
    public boolean getIsSuptLs() {
        return this.isSuptLs;
    }
    
    /**
     * 获取是否支持nab。
     * @return 获取是否支持nab
     */
    public boolean getIsSuptNab() {
        return this.isSuptNab;
    }
    
    /**
     * 获取是否支持Ps。
     * @return 获取是否支持Ps
     */
    public boolean getIsSuptPs() {
        return this.isSuptPs;
    }
    
    /**
     * 获取是否支持FTvHTTP。
     * @return 获取是否支持FTvHTTP
     */
    protected boolean getIsSuptbIsSuptFTviaHTTP() {
        // Unlike the other getters this one is protected, so only this package or subclasses can
        // read the FT-via-HTTP flag.
        return this.isSuptFtViaHttp;
    }
    
    /**
     * 设置是否支持AC。
     * @param isSuptAc 是否支持
     */
    protected void setIsSuptAc(final boolean isSuptAc) {
        // Setters are protected while most getters are public, so other packages can read the
        // flags but only this package or subclasses can change them.
        this.isSuptAc = isSuptAc;
    }

    /**
     * 设置是否支持CS。
     * @param isSuptCs 是否支持
     */
    protected void setIsSuptCs(final boolean isSuptCs) {
        this.isSuptCs = isSuptCs;
    }

    /**
     * 设置是否支持Dp。
     * @param isSuptDp 是否支持
     */
    protected void setIsSuptDp(final boolean isSuptDp) {
        this.isSuptDp = isSuptDp;
    }

    /**
     * 设置是否支持FT vHTTP。
     * @param isSuptFTvHTTP 是否支持
     */
    protected void setIsSuptFTvHTTP(final boolean isSuptFTvHTTP) {
        // Pairs with getIsSuptbIsSuptFTviaHTTP; both use the isSuptFtViaHttp field.
        this.isSuptFtViaHttp = isSuptFTvHTTP;
    }

    /**
     * 设置是否支持FT。
     * @param isSuptFt 是否支持
     */
    protected void setIsSuptFt(final boolean isSuptFt) {
        this.isSuptFt = isSuptFt;
    }

    /**
     * 设置是否支持IM。
     * @param isSuptIm 是否支持
     */
    protected void setIsSuptIm(final boolean isSuptIm) {
        this.isSuptIm = isSuptIm;
    }

    /**
     * 设置是否支持IS。
     * @param isSuptIs 是否支持
     */
    protected void setIsSuptIs(final boolean isSuptIs) {
        this.isSuptIs = isSuptIs;
    }

    /**
     * 设置是否支持Ls。
     * @param isSuptLs 是否支持
     */
    protected void setIsSuptLs(final boolean isSuptLs) {
        this.isSuptLs = isSuptLs;
    }

    /**
     * 设置是否支持Mt。
     * @param isSuptMt 是否支持
     */
    protected void setIsSuptMt(final boolean isSuptMt) {
        this.isSuptMt = isSuptMt;
    }

    /**
     * 设置是否支持Nab。
     * @param isSuptNab 是否支持
     */
    protected void setIsSuptNab(final boolean isSuptNab) {
        this.isSuptNab = isSuptNab;
    }

    /**
     * 设置是否支持Ps。
     * @param isSuptPs 是否支持
     */
    protected void setIsSuptPs(final boolean isSuptPs) {
        this.isSuptPs = isSuptPs;
    }
    
    /**
     * 设置是否支持SMS。
     * @param isSuptSms 是否支持
     */
    protected void setIsSuptSms(final boolean isSuptSms) {
        this.isSuptSms = isSuptSms;
    }
    
    /**
     * 设置是否支持SP。
     * @param isSuptSp 是否支持
     */
    protected void setIsSuptSp(final boolean isSuptSp) {
        this.isSuptSp = isSuptSp;
    }
    
    /**
     * 设置是否支持VC。
     * @param isSuptVc 是否支持
     */
    protected void setIsSuptVc(final boolean isSuptVc) {
        this.isSuptVc = isSuptVc;
    }
    
    /**
     * 获取最近时间.
     * @return 获取最近时间
     */
    public long getLastCheckTime() {
        return this.lastCheckTime;
    }
    
    /**
     * 设置最近时间。
     * @param lastCheckTime 需要设置的最近时间
     */
    protected void setLastCheckTime(final long lastCheckTime) {
        // Stored unchecked; the unit is whatever the caller uses, and 0 is also the default.
        this.lastCheckTime = lastCheckTime;
    }
    
    /**
     * 设置是否支持VS。
     * @param isSuptVs 是否支持
     */
    protected void setVsSuptVs(final boolean isSuptVs) {
        // The only setter for isSuptVs, read back by getIsSuptVs.
        this.isSuptVs = isSuptVs;
    }
}
