/*
 * Loads the native library "stg_svn" through SciSys and always returns 0, whatever the load does.
 */
package com.huawei.rcs.stg;

import com.huawei.rcs.system.StgHelper;
import com.huawei.sci.SciSys;

/**
 * Loads the SVN tunnel plug-in of the client library.
 */
public class SvnStgHelper implements StgHelper {

    @Override
    public int load() {
        SciSys.loadLib("stg_svn");
        return 0;
    }
}
