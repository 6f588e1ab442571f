/*
 * Holds the single PttSendViewFiller, created when this class is first initialized.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

/**
 * 单例持有类
 */
class PttSendViewFillerHolder
{
	static final PttSendViewFiller instance = new PttSendViewFiller();
}
