package im.zego.zegoexpress.entity;

/**
 * 推流质量
 * <p>
 * 推流时的质量情况，包括往返时延、帧率、码率、是否硬编、丢包率、质量等级。
 */
public class ZegoPublishStreamQuality {
    /**
     * 往返时延
     */
    public int rtt;

    /**
     * 视频帧采集帧率 (fps)
     * <p>
     * 开发者可通过视频帧率判断采集设备处理数据是否正常
     */
    public double videoCaptureFPS;

    /**
     * 视频帧编码帧率 (fps)
     * <p>
     * 开发者可通过此帧率判断 SDK 本地编码是否正常
     */
    public double videoEncodeFPS;

    /**
     * 视频帧发送帧率 (fps)
     */
    public double videoSendFPS;

    /**
     * 视频发送码率 (kb/s)
     */
    public double videoKBPS;

    /**
     * 音频帧采集帧率 (fps)
     * <p>
     * 开发者可通过音频帧率判断采集设备处理数据是否正常
     */
    public double audioCaptureFPS;

    /**
     * 音频帧发送帧率 (fps)
     */
    public double audioSendFPS;

    /**
     * 音频发送码率 (kb/s)
     */
    public double audioKBPS;

    /**
     * 丢包率
     */
    public double packetLostRate;

    /**
     * 视频帧数据是否硬编，true表示硬编，false表示软编
     */
    public boolean isHardwareEncode;

    /**
     * 推流质量等级
     */
    public int level;
}
