package im.zego.zegoexpress.entity;

/**
 * 混流任务音频配置
 * <p>
 * 混流任务音频配置，包含码率。
 */
public class ZegoMixerAudioConfig {
    /**
     * 比特率，单位 bps
     * <p>
     * 默认 48000 bps。
     */
    public int bitrate = 48000;
}
