/*
 * Holds one ChatMassPttSendViewFiller, created when this class is first initialized.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

/**
 * 单例持有类
 */
class ChatMassFillerHolder
{
 	static final ChatMassPttSendViewFiller instance = new ChatMassPttSendViewFiller();
}
