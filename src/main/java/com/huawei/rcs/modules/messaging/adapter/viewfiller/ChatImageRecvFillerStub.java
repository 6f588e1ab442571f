package com.huawei.rcs.modules.messaging.adapter.viewfiller;

/**
 * Has no fields or methods and carries no behaviour of its own.
 */
class ChatImageRecvFillerStub {
}
