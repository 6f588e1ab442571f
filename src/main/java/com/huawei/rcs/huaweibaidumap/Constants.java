/*
 * Final class with no declared members, so it cannot be subclassed.
 */
package com.huawei.rcs.huaweibaidumap;

public final class Constants {
}
