/*
 * Holds the CallModuleInitializer that getInstance returns; it is created on first use of this
 * class.
 */
package com.huawei.rcs.modules.call;

class CallModuleHolder
{
    static final CallModuleInitializer INSTANCE = new CallModuleInitializer();
}
