/*
 * Holds the single FileRecvFiller, created when this class first initializes.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

class FileFillerHolder {
	final static FileRecvFiller instance = new FileRecvFiller();
}
