/*
 * Holds the single MassVcardSendViewFiller, created when this class is first initialized.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

/**
 * 单例持有类
 */
class MassVcardSendFillerHolder
{
	static final MassVcardSendViewFiller instance = new MassVcardSendViewFiller();
}
