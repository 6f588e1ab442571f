/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

class ChatMassLocationSendPlaceholder {
}
