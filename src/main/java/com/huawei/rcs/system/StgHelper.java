/*
 * Single-method contract: load brings in a plug-in and returns an int.
 */
package com.huawei.rcs.system;

/**
 * Loads a tunnel (STG) plug-in of the client library; see SysApi.loadStg.
 */
public interface StgHelper {
    int load();
}
