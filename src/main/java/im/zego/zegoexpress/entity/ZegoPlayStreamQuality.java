package im.zego.zegoexpress.entity;

/**
 * 拉流质量
 * <p>
 * 拉流时的质量情况，包括延迟、往返时延、帧率、码率、是否硬解、丢包率、质量等级。
 */
public class ZegoPlayStreamQuality {
    /**
     * 延迟
     */
    public int delay;

    /**
     * 往返时延
     */
    public int rtt;

    /**
     * 视频接收帧率 (fps)
     */
    public double videoRecvFPS;

    /**
     * 视频解码帧率 (fps)
     */
    public double videoDecodeFPS;

    /**
     * 渲染帧率
     */
    public double videoRenderFPS;

    /**
     * 视频播放码率(kb/s)
     */
    public double videoKBPS;

    /**
     * 音频接收帧率 (fps)
     */
    public double audioRecvFPS;

    /**
     * 音频解码帧率 (fps)
     */
    public double audioDecodeFPS;

    /**
     * 音频渲染帧率
     */
    public double audioRenderFPS;

    /**
     * 音频播放码率(kb/s)
     */
    public double audioKBPS;

    /**
     * 丢包率
     */
    public double packetLostRate;

    /**
     * 视频帧数据是否硬解，true表示硬解，false表示软解
     */
    public boolean isHardwareDecode;

    /**
     * 拉流质量等级
     */
    public int level;
}
