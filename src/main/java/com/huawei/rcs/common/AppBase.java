/*
 * Shared lifecycle listener for the whole app, reached through getInstance as one instance. On app
 * creation it starts analytics reporting and launches the background looper thread that fills
 * uiHandler. It then loads the UI settings, registers the yesterday and weekday strings with
 * TimeFormatUtil and creates the debugger. Finally it starts the keep-alive service and builds the
 * tab frame parameters that other code reads from tabFrame. Termination does nothing.
 */
package com.huawei.rcs.common;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;

import com.huawei.debug.DebugApi;
import com.huawei.rcs.R;
import com.huawei.rcs.analysis.AnalysisApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.analysis.TimeFormatUtil;
import com.huawei.xs.widget.base.frame.AppLifecycleListener;
import com.huawei.xs.widget.base.frame.TabParams;

public class AppBase implements AppLifecycleListener {

    private final String logTag = getClass().getName();
    /**
     * 1000 * 60 = 60000 ms, the analysis reporting interval.
     */
    private final int analysisIntervalMs = 1000 * 60; // 1 min
    
    /**
     * Set by UiThread on its own thread once its looper is prepared, so it can still be null just
     * after onAppCreate returns.
     */
    public static Handler uiHandler = null;

    /**
     * Null until onAppCreate has run.
     */
    public TabParams tabFrame;

    /**
     * Package-private, so code outside this package gets the instance only through getInstance.
     */
    AppBase() {
    };

    /**
     * getInstance .
     * @return AppBase
     */
    public static AppBase getInstance() {
        // The holder class is initialized once, on first use, and creates the instance at that
        // point.
        return AppBaseHolder.instance;
    }
    
    /**
     * onAppCreate .
     * @param context Application
     */
    @Override
    public void onAppCreate(final Application context) {
        LogApi.d(logTag, "APP_Base onCreate");

        LogApi.d(logTag, "CI version, init AnalysisApi to set up Analysis");
        AnalysisApi.init(context);
        // 默认配置为国内版本
        AnalysisApi.startAnalysis(AnalysisApi.Analysis_Supported_Type.ANALYSIS_CONFIG_DOMESTIC_TYPE, analysisIntervalMs);

        new UiThread().start();
        UiSettings.init(context);

        TimeFormatUtil.setYesterdayResId(R.string.str_base_show_yesterday);
        TimeFormatUtil.setMondayResId(R.string.str_base_week_monday);
        TimeFormatUtil.setTuesdayResId(R.string.str_base_week_tuesday);
        TimeFormatUtil.setWednesdayResId(R.string.str_base_week_wednesday);
        TimeFormatUtil.setThursdayResId(R.string.str_base_week_thursday);
        TimeFormatUtil.setFridayResId(R.string.str_base_week_friday);
        TimeFormatUtil.setSaturdayResId(R.string.str_base_week_saturday);
        TimeFormatUtil.setSundayResId(R.string.str_base_week_sunday);
        DebugApi.createCAASDebugger(context, false, null);
        // Starts the keep-alive service by its action string, within this package (an implicit
        // service intent is refused from API 21 on).
        Intent intent = new Intent("com.huawei.rcs.SERVICE_KEEP_ALIVE");
        intent.setPackage(context.getPackageName());
        context.startService(intent);

        tabFrame = new TabParams(R.layout.main_tab_frame_content, android.R.id.tabhost, R.id.realtabcontent);
    }

    /**
     * onAppTerminate .
     * @param context Application
     */
    @Override
    public void onAppTerminate(final Application context) {
    }
}
