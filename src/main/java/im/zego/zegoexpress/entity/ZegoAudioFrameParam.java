package im.zego.zegoexpress.entity;

/**
 * 自定义音频帧数据参数
 * <p>
 * 定义音频帧采样率和声道数。
 */
public class ZegoAudioFrameParam {

    /**
     * 采样率
     */
    public int sampleRate;
    /**
     * 声道数
     */
    public int channels;

}
