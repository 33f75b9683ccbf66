package com.zego.zegoexpress.callback;

/**
 * CDN 转推地址更新回调。
 */
public abstract class IZegoPublisherUpdateCDNURLCallback {
	/**
	 * CDN 转推地址更新回调。
	 * 
	 * @param streamID 转推 URL 对应的流 ID。
	 * @param errorCode 错误码。
	 * 
	 */
    public void onPublisherUpdateCDNURLResult(String streamID, int errorCode){
	}
}
