/*
 * Hooks for HearModeUtil: isRoutingAllowed returning true stops it changing the route, and
 * sendCommand receives its commands.
 */
package com.huawei.rcs.modules.messaging.chat;

public interface HearModeCallback {
	
    public boolean isRoutingAllowed();

	/** 发送指令 */
	public void sendCommand(int method2, int stream, int pitch, Object direction);
	
	/** 发送指令 */
	public void sendTextCommand(int method2, String method, int pitch);
}
