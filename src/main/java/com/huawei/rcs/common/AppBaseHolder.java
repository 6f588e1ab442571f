/*
 * JVM class initialization runs once, so AppBase is constructed exactly once here.
 */
package com.huawei.rcs.common;

// 持有AppBase单例，首次访问时才创建
class AppBaseHolder {
    static final AppBase instance = new AppBase();
}
