package com.zego.zegoexpress.callback;

/**
 * 发送广播消息结果回调。
 */
public interface IZegoIMSendBroadcastMessageCallback {
	/**
	 * 发送广播消息结果回调。
	 * 
	 * @param errorCode 错误码。
	 * 
	 */
    void onIMSendBroadcastMessageResult(int errorCode);
}
