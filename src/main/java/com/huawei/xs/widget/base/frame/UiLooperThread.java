/*
 * Runs a message loop on a separate thread and publishes a Handler bound to it in
 * XSApplication.uiHandler, which stays null until this thread gets that far.
 */
package com.huawei.xs.widget.base.frame;

import android.os.Handler;
import android.os.Looper;

class UiLooperThread extends Thread
{
	//运行带消息循环的线程
	@Override
	public void run() 
	{
		//设置线程名
		setName("UIThread");
		// Must come before the Handler is created, because a Handler made with no arguments binds
		// to the current thread's looper.
		Looper.prepare();
		//定义一个Handler来处理该线程上的消息
		XSApplication.uiHandler = new Handler();
		//启动消息循环
		Looper.loop();
	}
}
