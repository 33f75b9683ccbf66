package com.zego.zegoexpress.callback;

/**
 * 消息发送结果回调。
 * 
 */
public interface IZegoIMSendResultHandler {
	/**
	 * 消息发送结果回调。
	 * 
	 */
    public void onIMSendResult(String messageId, ZegoIMSendResult sendResult);
}
