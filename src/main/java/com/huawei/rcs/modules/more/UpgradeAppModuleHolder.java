/*
 * Holds the shared UpgradeAppModule, created when this class is first initialized.
 */
package com.huawei.rcs.modules.more;

class UpgradeAppModuleHolder {

    static final UpgradeAppModule instance = new UpgradeAppModule();

}
