package com.zego.zegoexpress.callback;

/**
 * 消息发送结果回调。
 */
public interface IZegoSendCustomMessageCallback {
	
}
