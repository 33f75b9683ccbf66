package com.zego.zegoexpress.callback;

/**
 * 流附加信息更新回调。
 */
public abstract class IZegoPublisherSetStreamExtraInfoCallback {
	/**
	 * 流附加信息更新回调。
	 * 
	 * @param errorCode 错误码。
	 * 
	 */
    public void onPublisherSetStreamExtraInfoResult(int errorCode){
	}
}
