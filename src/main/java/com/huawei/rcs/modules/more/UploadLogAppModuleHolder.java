/*
 * Holds the shared UploadLogAppModule, created when this class is first initialized.
 */
package com.huawei.rcs.modules.more;

class UploadLogAppModuleHolder {

    static final UploadLogAppModule instance = new UploadLogAppModule();

}
