/*
 * First-frame capture milestones of a published stream, passed to onPublisherRecvFirstFrameEvent,
 * each with a fixed integer code.
 */
package im.zego.zegoexpress.constants;

/**
 * 推流的首帧相关事件类型
 */
public enum ZegoPublisherFirstFrameEvent {
    /**
     * 音频内采
     *  音频数据采集成功时
     */
    AUDIO_CAPTURED(0),
    /**
     * 视频内采
     *  视频数据采集成功时
     */
    VIDEO_CAPTURED(1);

    private int value;
    private ZegoPublisherFirstFrameEvent(int value) {
        this.value=value;
    }
    public int value() {
        return this.value;
    }
}
