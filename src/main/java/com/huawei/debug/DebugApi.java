/*
 * Puts a draggable debug button in its own window above the app and wires it to a popup menu whose
 * entries each open DebugActivity with a different start code, or hide the button. The views, the
 * popup and the broadcast receiver are all static fields, so every caller shares one debugger.
 * createCAASDebugger must run first. It sets the mail recipient, turns on error-code notification
 * in UpLogApi, registers the receiver for local error-code broadcasts, and builds the menu and the
 * float view. destroyCAASDebugger hides the views and unregisters the receiver.
 */
package com.huawei.debug;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.rcs.uplog.UpLogApi;

/**
 * The suppressed lint check covers the touch listener in createFloatView, which never calls
 * performClick.
 */
@SuppressLint("ClickableViewAccessibility")
public class DebugApi {
	private final static String TAG = "DEBUG";
	
	/**
	 * Built once and reused as the content of every new PopupWindow that showMenu creates.
	 */
	private static LinearLayout mMenuLayout = null;
	/**
	 * mFloatLayout is the view handed to WindowManager, and mFloatView is the button inside it.
	 * Both stay null until the first successful build.
	 */
	static LinearLayout mFloatLayout = null;
	static Button mFloatView = null;
	/**
	 * Replaced on each showMenu. Menu rows are reachable only through a shown popup, so it is
	 * non-null whenever a row's click handler runs.
	 */
	static PopupWindow mMenu = null;
	
	/**
	 * One shared instance, so destroyCollectErrorCode unregisters the same object that
	 * createCollectErrorCode registered.
	 */
	private static BroadcastReceiver receiveErrorCode = new DebugBrocastReceiver();

	// 创建浮动窗
	public static void createCAASDebugger (Context context, boolean bShow, String mail) {
		// Any exception is swallowed, including a failure from WindowManager.addView, so the
		// caller gets no signal that the debugger did not appear.
		try {
			// A non-empty address stored in the settings wins. Null or empty falls back to the
			// mail argument.
			String sMailTo = ACT_DebugSetting.getEmail();
			if (sMailTo != null && sMailTo.length() > 0) {
				DebugSendMail.setMailTo(sMailTo);
			} else {
				DebugSendMail.setMailTo(mail);
			}
			
			// Builds everything only when either view is missing; otherwise a repeat call registers
			// the receiver again and toggles visibility. If window attachment throws below, mFloatView stays null, so the
			// next call rebuilds.
			if (mFloatLayout == null || mFloatView == null) {
				createCollectErrorCode(context);
				createMenuLayOut(context);
				createFloatView(context, bShow);
			} else {
				// Unregistering first keeps a repeat call from adding a second registration of the
				// same receiver.
				destroyCollectErrorCode(context);
				createCollectErrorCode(context);
				showCAASDebugger(bShow);
			}
		} catch (Exception e) {
		}
	}

	private static void createMenuLayOut (final Context context) {
		mMenuLayout = new LinearLayout(context);
		mMenuLayout.setOrientation(LinearLayout.VERTICAL);
		mMenuLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The rows share one size. For example, at density 2.0 each row is 200 by 84 px.
		viewParams.width = dip2px(context,100);
		viewParams.height = dip2px(context,42);
		
		TextView tv = null;
		tv = new TextView(context);
		tv.setText("  ViewError");
		tv.setGravity(Gravity.CENTER_VERTICAL);
		tv.setTextColor(Color.RED);
		tv.setBackgroundColor(Color.BLACK);
		tv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showError(context, v);
				mMenu.dismiss();
			}
		});
		mMenuLayout.addView(tv, viewParams);

		tv = new TextView(context);
		tv.setText("  SendMail");
		tv.setGravity(Gravity.CENTER_VERTICAL);
		tv.setTextColor(Color.GREEN);
		tv.setBackgroundColor(Color.DKGRAY);
		tv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showSendMail(context, v);
				mMenu.dismiss();
			}
		});
		mMenuLayout.addView(tv, viewParams);

		tv = new TextView(context);
		tv.setText("  Setting");
		tv.setGravity(Gravity.CENTER_VERTICAL);
		tv.setTextColor(Color.BLACK);
		tv.setBackgroundColor(Color.GRAY);
		tv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showSetting(context, v);
				mMenu.dismiss();
			}
		});
		mMenuLayout.addView(tv, viewParams);

		tv = new TextView(context);
		tv.setText("  Ping");
		tv.setGravity(Gravity.CENTER_VERTICAL);
		tv.setTextColor(Color.BLACK);
		tv.setBackgroundColor(Color.LTGRAY);
		tv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showPing(context, v);
				mMenu.dismiss();
			}
		});
		mMenuLayout.addView(tv, viewParams);

		tv = new TextView(context);
		tv.setText("  Hide");
		tv.setGravity(Gravity.CENTER_VERTICAL);
		tv.setTextColor(Color.BLACK);
		tv.setBackgroundColor(Color.parseColor("#DDDDDD"));
		tv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mMenu.dismiss();
				// Hides without detaching the window or unregistering the receiver, so
				// showCAASDebugger(true) or another create call brings the button back.
				mFloatLayout.setVisibility(View.INVISIBLE);
				mFloatView.setVisibility(View.INVISIBLE);
			}
		});
		mMenuLayout.addView(tv, viewParams);
		
	}
	
	private static void createFloatView(final Context context, final boolean bShow) {

		final WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
		final WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Log.i(TAG, "---createFloatView---");
		// 设置window type

		wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;

		// 设置图片格式，效果为背景透明

		wmParams.format = 1;

		// 设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）

		wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

		// 调整悬浮窗显示的停靠位置为左侧置顶

		wmParams.gravity = Gravity.LEFT | Gravity.TOP;

		// 以屏幕左上角为原点，设置x、y初始值，相对于gravity

		wmParams.x = 100;

		// These offsets are raw pixels, not dp, unlike the size below.
		wmParams.y = 200;

		// 设置悬浮窗口长宽数据

		wmParams.width = dip2px(context,60);

		// For example, at density 3.0 the window is dip2px(60) = (int)(180.5) = 180 px wide and
		// 126 px high.
		wmParams.height = dip2px(context,42);

		mFloatLayout = new LinearLayout(context);
		// Visibility is set on both the layout and the button, and every show or hide path also
		// updates both.
		mFloatLayout.setVisibility(bShow ? View.VISIBLE : View.INVISIBLE);
		mFloatLayout.setOrientation(LinearLayout.VERTICAL);
		mFloatLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// The layout is attached first. Later moves go through updateViewLayout with the same
		// wmParams object, which the touch listener mutates.
		mWindowManager.addView(mFloatLayout, wmParams);
		mFloatView = new Button(context);
		mFloatView.setVisibility(bShow ? View.VISIBLE : View.INVISIBLE);
		mFloatView.setText("eCaaS");
		mFloatView.setTextSize(12);
		mFloatLayout.addView(mFloatView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		// Measuring with UNSPECIFIED gives the button a measured size before any layout pass, so
		// the touch handler can centre the window on the finger right away.
		mFloatLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		mFloatView.setOnTouchListener(new View.OnTouchListener() {
	        
	        @Override
	        public boolean onTouch(View v, MotionEvent event) {
	    
	            // 获取相对屏幕的坐标，::: getX()/getY()获取的是相对自身控件的坐标 getTop()/getLeft()获取的自身控件与父控件的距离 :::
	            wmParams.x = (int)event.getRawX() - (mFloatView.getMeasuredWidth() / 2);
	        
	            // 25是系统状态栏的高度

	            wmParams.y = (int)event.getRawY() - (mFloatView.getMeasuredHeight() / 2) - 25;
	            // 刷新

	            mWindowManager.updateViewLayout(mFloatLayout, wmParams);
	            // Every touch event, including the initial down, moves the window. For example,
	            // raw (300,500) with a 120x90 button gives x=240 and y=430. Returning false leaves
	            // the event unconsumed, so a tap still reaches the click listener.
	            return false;
	        }
	    });
	    
		mFloatView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DebugApi.showMenu(context, v);
			}
		});
	}
	
	/**
	 * Only hides the views; they stay attached to the window. A later create call registers the
	 * receiver again.
	 */
	public static void destroyCAASDebugger(Context context) {
		if (null != mFloatLayout) {
			mFloatLayout.setVisibility(View.INVISIBLE);
		}
		if (null != mFloatView) {
			mFloatView.setVisibility(View.INVISIBLE);
		}
		destroyCollectErrorCode(context);
	}

	/**
	 * Failures are swallowed, so the caller cannot tell whether a mail was started.
	 */
	public static void sendLogToMail(Context context, String subject, String body) {
		try {
			DebugSendMail.sendLogToMail(context, subject, body);
		} catch (Exception e) {
		}
	}
	/**
	 * Null checks make this a no-op before the views are built.
	 */
	public static void showCAASDebugger(boolean bShow) {
		if (bShow) {
			if (null != mFloatLayout) {
				mFloatLayout.setVisibility(View.VISIBLE);
			}
			if (null != mFloatView) {
				mFloatView.setVisibility(View.VISIBLE);
			}		
		} else {
			if (null != mFloatLayout) {
				mFloatLayout.setVisibility(View.INVISIBLE);
			}
			if (null != mFloatView) {
				mFloatView.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Opens the error screen directly, without the float view or menu. The view argument is not
	 * used by showError.
	 */
	public static void showCAASErrorView (Context context) {
		showError(context, null);
	}

	/**
	 * Adding 0.5 before truncating rounds to the nearest pixel for positive values. For example,
	 * 42 dp at density 1.75 is 73.5 + 0.5, giving 74.
	 */
	private static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	private static void createCollectErrorCode(Context context) {
		// Error-code notification is enabled before the receiver is registered and is not turned
		// off in destroyCollectErrorCode.
		UpLogApi.setLogNtyErrCode(true);
		IntentFilter fl = new IntentFilter();
		fl.addAction(EVENT_UPLOAD_LOG_ERROR_CODE);
        // Only broadcasts sent inside this process through LocalBroadcastManager with this exact
        // action reach the receiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiveErrorCode, fl);
	}

	private static void destroyCollectErrorCode(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiveErrorCode);

	}
	
	static void showError(Context context, View v) {
		// Each launcher clears DebugActivity state, then starts it with a start code: 1001 is
		// settings, 1002 errors, 1003 ping and 1004 mail. NEW_TASK is required because the context
		// may not be an Activity. SINGLE_TOP delivers the intent to an instance already on top
		// instead of stacking another.
		DebugActivity.clear();
		Intent intent = new Intent(context, DebugActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("INTENT_ACT_STARTTYPE", 1002);
		context.startActivity(intent);
	}

	static void showMenu(final Context context, View v) {
		// A new popup is built on every tap. Any popup still showing is dismissed first, so two
		// are never open at once.
		if (mMenu != null && mMenu.isShowing()) {
			mMenu.dismiss();
		}
		// Passing true makes the popup focusable, and the non-null background lets it close on a
		// touch outside. showAsDropDown anchors it just below the button.
		mMenu = new PopupWindow(mMenuLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mMenu.setBackgroundDrawable(new BitmapDrawable());
		mMenu.showAsDropDown(v, 0, 0);
	}
	static void showPing(Context context, View v) {
		DebugActivity.clear();
		Intent intent = new Intent(context, DebugActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("INTENT_ACT_STARTTYPE", 1003);
		context.startActivity(intent);
	}
	static void showSendMail(Context context, View v) {
		DebugActivity.clear();
		Intent intent = new Intent(context, DebugActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("INTENT_ACT_STARTTYPE", 1004);
		context.startActivity(intent);
	}

	static void showSetting(Context context, View v) {
		DebugActivity.clear();
		Intent intent = new Intent(context, DebugActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("INTENT_ACT_STARTTYPE", 1001);
		context.startActivity(intent);
	}
	/**
	 * The action must match what the error-code sender broadcasts. The three PARAM keys are the
	 * extra names for the time, code and description of an error.
	 */
	private final static String EVENT_UPLOAD_LOG_ERROR_CODE = "com.huawei.rcs.log.LOG_ERRORCODE";
	private final static String PARAM_LOG_ERRORCODE_TIME = "log_errorcode_time";
	private final static String PARAM_LOG_ERRORCODE_CODE = "log_errorcode_code";
	private final static String PARAM_LOG_ERRORCODE_DESC = "log_errorcode_desc";
}
