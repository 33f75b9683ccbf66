package com.zego.zegoexpress.callback;

/**
 * 启动混流回调。
 */
public interface IZegoMixerStartCallback {
	/**
	 * 启动混流回调。
	 * 
	 * @param taskID 混流任务 ID
	 * @param result 启动结果
	 * 
	 */
    void onMixerStartResult(String taskID, ZegoMixerStartResult result);
}
