// Stands in for the native client library: loading its built-in TLS settings (none here).
package com.huawei.sci;

public class SciDefaultTls {
    public static int load() {
        return 0;
    }
}
