package com.zego.zegoexpress.callback;

/**
 * 停止混流回调。
 */
public interface IZegoMixerStopCallback {
	/**
	 * 停止混流回调。
	 * 
	 * @param taskID 混流任务 ID。
	 * @param errorCode 错误码。
	 * 
	 */
    void onMixerStopResult(String taskID, int errorCode);
}
