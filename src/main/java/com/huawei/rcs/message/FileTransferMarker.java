/*
 * Declares an empty interface whose only use is as a type tag.
 */
package com.huawei.rcs.message;

public interface FileTransferMarker {
}
