/*
 * Stutter events of a played stream, passed to onPlayerMediaEvent; audio and video each have an
 * occur code and a resume code.
 */
package im.zego.zegoexpress.constants;

/**
 * 拉流的媒体事件类型
 */
public enum ZegoPlayerMediaEvent {
    /**
     * 音频卡顿
     *  音频卡顿首次发生时
     */
    AUDIO_BREAK_OCCUR(0),
    /**
     * 音频卡顿恢复
     *  音频由卡顿到恢复正常时
     */
    AUDIO_BREAK_RESUME(1),
    /**
     * 画面卡顿首次发生
     *  视频卡顿首次发生
     *  注意：视频卡顿事件的判定更为严格，当前后渲染的两帧之间间隔 500 毫秒以上时，即认为发生了视频卡顿事件。如果需要在卡顿超过一定时间后才进行处理，可自行添加定时器进行判定。
     */
    VIDEO_BREAK_OCCUR(2),
    /**
     * 画面卡顿恢复
     *  视频由卡顿到恢复正常时
     */
    VIDEO_BREAK_RESUME(3);

    private int value;
    private ZegoPlayerMediaEvent(int value) {
        this.value=value;
    }
    /**
     * Returns the code given in the constructor, for example 2 for VIDEO_BREAK_OCCUR.
     */
    public int value() {
        return this.value;
    }
}
