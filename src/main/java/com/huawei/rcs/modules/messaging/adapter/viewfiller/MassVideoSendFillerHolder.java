/*
 * Holds the single MassVideoSendViewFiller, created when this class is first initialized.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

/**
 * 单例持有类
 */
class MassVideoSendFillerHolder
{
	static final MassVideoSendViewFiller instance = new MassVideoSendViewFiller();
}
