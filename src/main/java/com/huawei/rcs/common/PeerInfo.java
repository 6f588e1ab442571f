package com.huawei.rcs.common;

import java.io.Serializable;

/**
 * Serializable peer record. Only a constructor sets the address. Name and label stay null when the
 * shorter constructors are used.
 */
public class PeerInfo implements Serializable{
    private String name;
    private String address;
    private String label;
    private String number;
    
    /**
     * 构造函数.
     * @param address String
     */
    public PeerInfo(final String address) {
        // Only the address is set here; name and label start as null.
        this.address = address;
    }
    
    /**
     * 构造函数 .
     * @param name String
     * @param address String 
     */
    public PeerInfo(final String name, final String address) {
        this.name = name;
        this.address = address;
    }

    /**
     * 构造函数 .
     * @param name String
     * @param address String 
     * @param label String
     */
    public PeerInfo(final String name, final String address, final String label) {
        this.name = name;
        this.address = address;
        this.label = label;
    }

    /**
     * getName .
     * @return String
     */
    public String getName() {
        return this.name;
    }
    
    /**
     * setName .
     * @param name String
     */
    public void setName(final String name) {
        this.name = name;
    }
    
    /**
     * getAddress .
     * @return String
     */
    public String getAddress() {
        return this.address;
    }
    
    /**
     * setLabel .
     * @param label String
     */
    public void setLabel(final String label) {
        this.label = label;
    }
    
    /**
     * getLabel .
     * @return String
     */
    public String getLabel() {
        return this.label;
    }

    /**
     * The peer's number as the message store keeps it; the address while none was set.
     * @return String
     */
    public String getNumber() {
        return this.number != null ? this.number : this.address;
    }

    public void setNumber(final String number) {
        this.number = number;
    }

}
