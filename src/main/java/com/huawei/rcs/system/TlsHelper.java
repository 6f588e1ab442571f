/*
 * Single-method contract: load brings in a plug-in and returns an int.
 */
package com.huawei.rcs.system;

/**
 * Loads a TLS plug-in of the client library; see SysApi.loadTls.
 */
public interface TlsHelper {
    int load();
}
