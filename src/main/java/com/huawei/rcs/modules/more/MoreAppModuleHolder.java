/*
 * Holds the shared MoreAppModule, created when this class is first initialized.
 */
package com.huawei.rcs.modules.more;

class MoreAppModuleHolder {

    static final MoreAppModule instance = new MoreAppModule();

}
