/*
 * Starts the SCI SDK: copies the log file count, size and name reported by UpLogApi into a
 * SciLogCfg and passes it with the context and key to SciSys.init; isVersionChanged always answers
 * false.
 */
package com.huawei.rcs.clientex;

import android.content.Context;
import android.util.Log;

import com.huawei.rcs.uplog.UpLogApi;
import com.huawei.sci.SciLogCfg;
import com.huawei.sci.SciSys;

public class ClientApi {
    public static final String SDK_VERSION = "1.3.130219.xxxx";

    /**
     * clientapi初始化,clientapi内部调用sdk的初始化函数 .
     * @param app Context
     * @param key String
     */
    public static void init(final Context app, final String key) {
        // SCI配置日志信息
        SciLogCfg log_cfg = new SciLogCfg();
        log_cfg.fileCount = UpLogApi.getLogFileInfo().fileCount;
        log_cfg.fileSize = UpLogApi.getLogFileInfo().fileSize;
        log_cfg.fileName = UpLogApi.getLogFileInfo().fileName;
        int retSciInit = SciSys.init(app, key, log_cfg);
        // The init result goes only to the debug log; init returns nothing to its callers.
        Log.d("ClientApi.init", "the result of sci_sys.init is " + retSciInit);
    }

    public static boolean isVersionChanged() {
        return false;
    }
}
