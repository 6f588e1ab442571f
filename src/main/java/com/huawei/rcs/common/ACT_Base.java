/*
 * Base activity that screens extend to share window setup and analytics. onCreate hides the title
 * bar, then calls ScreenDensityUtil.applyDefaultDensity unless the device is low density, and only
 * after that runs the subclass setup hooks. onResume repeats the density step. onPause and
 * onResume also report to AnalysisApi, so subclasses that override them must call super to keep
 * both. The destroy and stop overrides only defer to the parent.
 */
package com.huawei.rcs.common;

import android.os.Bundle;
import android.view.Window;

import com.huawei.rcs.analysis.AnalysisApi;
import com.huawei.xs.widget.base.analysis.ScreenDensityUtil;
import com.huawei.xs.widget.base.frame.XSActivity;

/**
 * Base activity. Unless needsInit returns false, onCreate runs initView, initData and
 * initListener in that order.
 */
public abstract class ACT_Base extends XSActivity {

    /**
     * 在onCreate中是否进行initView initData and initListener操作 .
     * @return boolean 需要初始化情况 true, 否则false
     */
    public boolean needsInit() {
        // Subclasses return false to skip the three setup hooks in onCreate and run them at a time
        // of their own choosing.
        return true;
    }

    /**.
     * 初始化页面UI控件对象 .
     */
    protected abstract void initView();

    /**.
     *  获取数据，赋值给UI控件，和UI控件的附件 .
     */
    protected abstract void initData();

    /**.
     * 给UI控件添加监听事件 .
     */
    protected abstract void initListener();

    /**
     * onCreate .
     * @param savedInstanceState : 
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* 请求不显示标题栏 */
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (false == ScreenDensityUtil.isLowDensity(activity)) {
            ScreenDensityUtil.applyDefaultDensity(activity);
        }
        if (needsInit()) {
            this.initView();
            this.initData();
            this.initListener();
        }
    }

    /**
     * onDestroy .
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * onPause .
     */
    @Override
    protected void onPause() {
        super.onPause();
        /**************************** begin Analysis *****************************/
        AnalysisApi.onAnalysisPause(this);
        /**************************** end Analysis *****************************/
    }

    /**
     * onResume .
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Density is applied again on every resume, not only at creation.
        if (false == ScreenDensityUtil.isLowDensity(activity)) {
            ScreenDensityUtil.applyDefaultDensity(activity);
        }
        /**************************** begin Analysis *****************************/
        AnalysisApi.onAnalysisResume(this);
        /**************************** end Analysis *****************************/
    }

    /**
     * onStop .
     */
    @Override
    protected void onStop() {
        super.onStop();
    }

}
