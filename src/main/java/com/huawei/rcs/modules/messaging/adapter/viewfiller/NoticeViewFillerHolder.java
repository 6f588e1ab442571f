/*
 * Holds the single NoticeViewFiller, created when this class is first initialized.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

/**
 * 单例持有类
 */
class NoticeViewFillerHolder
{
	static final NoticeViewFiller instance = new NoticeViewFiller();
}
