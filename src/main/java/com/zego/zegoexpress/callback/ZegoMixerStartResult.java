package com.zego.zegoexpress.callback;

/**
 * 混流启动结果。
 * 
 */
public class ZegoMixerStartResult {
	
	/**
	 * 错误码。
	 * 
	 */
	public int errorCode;
}
