/*
 * Declares no methods of its own beyond Android's IInterface.
 */
package com.huawei.rcs.message;

import android.os.IInterface;

public interface IChatGroupService extends IInterface {

}
