/*
 * Holds the one shared MessagingApplication, created when this class first loads.
 */
package com.huawei.rcs.modules.messaging;

class InstanceHolder {
    static final MessagingApplication INSTANCE;

    static {
        INSTANCE = new MessagingApplication();
    }
}
