/*
 * Holds the error code reported for one instant-message send result.
 */
package com.zego.zegoexpress.callback;

public class ZegoIMSendResult {
    //错误码
    public int errorCode;
}
