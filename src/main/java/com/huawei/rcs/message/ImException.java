/*
 * Checked exception that carries only a message text, with no cause attached.
 */
package com.huawei.rcs.message;

/**
 * Thrown by the messaging engine when a request cannot be served.
 */
public class ImException extends Exception {
    public ImException(String message) {
        super(message);
    }
}
