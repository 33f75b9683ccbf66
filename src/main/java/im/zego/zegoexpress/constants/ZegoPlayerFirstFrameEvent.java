/*
 * Names first-frame milestones of a played stream, passed with its stream ID to
 * onPlayerRecvFirstFrameEvent.
 */
package im.zego.zegoexpress.constants;

/**
 * 拉流的首帧相关事件类型
 */
public enum ZegoPlayerFirstFrameEvent {
    /**
     * 音频
     *  音频解码并播放成功时
     */
    AUDIO_RCV(0),
    /**
     * 视频
     *  视频解码成功时
     */
    VIDEO_RCV(1),
    /**
     * 视频
     *  视频解码并渲染成功时
     */
    VIDEO_RENDER(2);

    /**
     * Set explicitly per constant, independent of declaration order.
     */
    private int value;
    private ZegoPlayerFirstFrameEvent(int value) {
        this.value=value;
    }
    public int value() {
        return this.value;
    }
}
