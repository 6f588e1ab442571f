package com.huawei.rcs.modules.call;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.huawei.rcs.analysis.AnalysisApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.xs.widget.base.analysis.ScreenDensityUtil;
import com.huawei.xs.widget.call.frame.XSCallActivity;
import com.huawei.xs.widget.call.service.CallSessionInfo;
import com.huawei.xs.widget.call.state.CallStateHelper;

/**
 * 通话界面 基类
 */
public abstract class ACT_CallBase extends XSCallActivity
{

	CallSessionInfo sessionManager;

	protected abstract void initViews();

	protected abstract void afterInitCall();

	protected abstract void initCall();

	// 返回 true 表示当前没有有效的通话会话，界面已关闭
	protected boolean checkSessionValid()
	{
		boolean invalid = false;

		if (sessionManager == null)
		{
			sessionManager = CallStateHelper.getPrimaryCallWrapper();
		}

		if (sessionManager == null)
		{
			finish();
			invalid = true;
		}
		else
		{
			CallSession session = sessionManager.getCallSession();
			if ((session == null) || (CallSession.STATUS_IDLE == session.getStatus()))
			{
				finish();
				invalid = true;
			}
		}

		return invalid;
	}

	protected void finishDelayed()
	{
		// The Handler binds to the calling thread's looper, so this must be called from a thread
		// with one, such as the UI thread.
		Handler handler = new Handler();
		handler.postDelayed(new DelayedFinishRunnable(this), 500);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before any setContentView, so it has to come before
		// initViews, which sets the layout in subclasses.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏

		if (!ScreenDensityUtil.isLowDensity(activity))
		{
			ScreenDensityUtil.applyDefaultDensity(activity);
		}

		// Order matters: initViews supplies the layout and views, initCall needs them, and
		// afterInitCall runs last.
		initViews();
		initCall();
		afterInitCall();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		AnalysisApi.onAnalysisPause(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		AnalysisApi.onAnalysisResume(this);
	}
}
