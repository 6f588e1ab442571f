/*
 * Holds the single shared ExpressionSendFiller, which is created when getInstance first reads this
 * class's field.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

class ExpressionSendFillerHolder {
    static final ExpressionSendFiller instance = new ExpressionSendFiller();
}
