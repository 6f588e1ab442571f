/*
 * Mutable holder of public fields with no logic or checks: ports and dmMode are longs, addresses,
 * domain and URLs are strings, and a field never assigned stays 0 or null.
 */
package com.huawei.rcs.client;

/**
 * The addresses and ports edited on the network settings screen.
 */
public class NetworkSettings {
    public long dmMode;
    public String dmIp;
    public long dmPort;
    public long dmHttpPort;
    public String domain;
    public String imsIp;
    public long imsPort;
    public String rpgServerAddr;
    public long rpgServerPort;
    public String xcapIp;
    public long xcapPort;
    public String xcapProxyIp;
    public long xcapProxyPort;
    public String syncMLServerIp;
    public long syncMLServerPort;
    public String syncMLServerUrl;
    public String syncMLServerUri;
}
