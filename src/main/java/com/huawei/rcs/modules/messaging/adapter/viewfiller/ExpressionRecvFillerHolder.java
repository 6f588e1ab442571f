/*
 * Holds the single shared ExpressionRecvFiller, which is created when getInstance first reads this
 * class's field.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

class ExpressionRecvFillerHolder {
    static final ExpressionRecvFiller instance = new ExpressionRecvFiller();
}
