/*
 * Loads the native library "stg_nat" through SciSys and always returns 0, whatever the load does.
 */
package com.huawei.rcs.stg;

import com.huawei.rcs.system.StgHelper;
import com.huawei.sci.SciSys;

/**
 * Loads the NAT tunnel plug-in of the client library.
 */
public class NatStgHelper implements StgHelper {

    @Override
    public int load() {
        SciSys.loadLib("stg_nat");
        return 0;
    }
}
