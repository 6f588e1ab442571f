/*
 * Immutable value holding one error's code, description and time as strings, all set once in the
 * constructor; any of them may be null, since nothing here checks them.
 */
package com.huawei.debug;

/**
 * One error reported by the client library: its decoded code, description and time.
 */
public class ST_ErrorMsg {
    private final String code;
    private final String desc;
    private final String time;

    public ST_ErrorMsg(String code, String desc, String time) {
        this.code = code;
        this.desc = desc;
        this.time = time;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getTime() {
        return time;
    }
}
