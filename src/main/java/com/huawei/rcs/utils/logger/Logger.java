/*
 * Thin tagged wrapper: each Logger stores one tag and passes debug, info and error to LogApi under
 * it.
 */
package com.huawei.rcs.utils.logger;

import com.huawei.rcs.log.LogApi;

/**
 * A named logger that writes through LogApi.
 */
public class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(String tag) {
        // Creates a new instance on every call; nothing is cached.
        return new Logger(tag);
    }

    /**
     * Always true: LogApi decides itself which levels reach the log.
     */
    public boolean isActivated() {
        return true;
    }

    public void debug(String msg) {
        LogApi.d(tag, msg);
    }

    public void info(String msg) {
        LogApi.i(tag, msg);
    }

    public void error(String msg) {
        LogApi.e(tag, msg);
    }

    public void error(String msg, Throwable e) {
        // The throwable is appended as its toString after ": ", so its stack trace is not part of
        // the message.
        LogApi.e(tag, msg + ": " + e);
    }
}
