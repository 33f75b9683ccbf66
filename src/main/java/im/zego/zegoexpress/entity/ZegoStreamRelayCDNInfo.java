package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoStreamRelayCDNReason;
import im.zego.zegoexpress.constants.ZegoStreamRelayCDNState;

/**
 * 转推CDN状态信息
 * <p>
 * 推流转推第三方 CDN 状态变化回调的信息。
 */
public class ZegoStreamRelayCDNInfo {
    /**
     * 转推的 CDN URL
     */
    public String url;

    /**
     * 转推状态
     */
    public ZegoStreamRelayCDNState state;

    /**
     * 推流转推第三方 CDN 状态变化原因
     */
    public ZegoStreamRelayCDNReason reason;

    /**
     * 状态变化的时间
     */
    public long time;
}
