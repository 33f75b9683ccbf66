/*
 * Publishing states reported by onPublisherStateUpdate with the stream ID and an error code; codes
 * rise from idle through requesting to publishing.
 */
package im.zego.zegoexpress.constants;

/**
 * 推流状态
 */
public enum ZegoPublisherState {
    /**
     * 没有推流，处于推流失败或未开始推流或停止推流后的状态
     */
    NO_PUBLISH(0),
    /**
     * 推流请求已发送，还没成功，正在尝试向服务器建立推流的状态
     */
    PUBLISH_REQUESTING(1),
    /**
     * 推流成功，正在推流并且可以听到的状态
     */
    PUBLISHING(2);

    private int value;
    private ZegoPublisherState(int value) {
        this.value=value;
    }
    public int value() {
        return this.value;
    }
}
