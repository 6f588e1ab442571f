/*
 * Holds the single PttRecvViewFiller, created when this class is first initialized.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

/**
 * 单例持有类
 */
class PttRecvViewFillerHolder
{
	static final PttRecvViewFiller instance = new PttRecvViewFiller();
}
