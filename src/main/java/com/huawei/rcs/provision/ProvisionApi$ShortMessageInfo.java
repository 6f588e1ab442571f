package com.huawei.rcs.provision;

/**
 * short message info class.
 */
public class ProvisionApi$ShortMessageInfo {
    /**
     * number.
     */
    public String[] number = new String[1];
    /**
     * smCharge.
     */
    public int[] smCharge = new int[1];
    /**
     * correlateId.
     */
    public String[] correlateId = new String[1];
    /**
     * message.
     */
    public String[] message = new String[1];

    public ProvisionApi$ShortMessageInfo(ProvisionApi api) {
    }

    /**
     * For check to do next operation.
     *
     * @return true, if is emty
     */
    public boolean isEmty() {
        boolean ret = false;
        // this is never null, and each array is created with length 1. True is returned only if a
        // field has been replaced by null or by an array of another length.
        if (this != null && number != null && number.length == 1 && smCharge != null && smCharge.length == 1
                && correlateId != null && correlateId.length == 1 && message != null && message.length == 1) {
            ret = false;
        } else {
            ret = true;
        }
        return ret;
    }
}
