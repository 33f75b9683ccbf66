/*
 * Relay states for forwarding a published or mixed stream to a CDN, each mapped to a fixed integer
 * code.
 */
package im.zego.zegoexpress.constants;

/**
 * 推流或混流状态更新事件
 */
public enum ZegoStreamRelayCDNState {
    /**
     * 转推停止
     */
    STOP(0),
    /**
     * 正在向 CDN 推流
     */
    START(1),
    /**
     * 转推失败,正在重试转推
     */
    RETRY(2);

    private int value;
    private ZegoStreamRelayCDNState(int value) {
        this.value=value;
    }
    public int value() {
        return this.value;
    }
}
