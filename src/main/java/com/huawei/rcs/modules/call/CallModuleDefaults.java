/*
 * Declares no fields or methods and holds no state.
 */
package com.huawei.rcs.modules.call;

class CallModuleDefaults
{
}
