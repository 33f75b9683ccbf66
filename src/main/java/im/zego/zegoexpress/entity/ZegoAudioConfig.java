/*
 * Maps an audio preset to a bitrate, a channel count and a codec ID, which are stored in public
 * fields that callers can still change after construction. The no-argument constructor delegates
 * to the preset constructor, so both ways of building the object fill the fields through the same
 * switch.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoAudioConfigPreset;

/**
 * 音频配置
 * <p>
 * ZegoAudioConfig记录了音频的码率、音频设备声道数目、音频编码ID。
 */
public class ZegoAudioConfig {
    /**
     * 音频的码率 (bps)
     */
    public int bitrate;

    /**
     * 音频设备声道数 (1 or 2)
     */
    public int channels;

    /**
     * 音频编码ID（0 / 1 / 5）
     * <p>
     * 低延迟预设使用 5，普通延迟预设使用 0 或 1。
     */
    public int codecID;

    /**
     * 创建音频配置
     * <p>
     * 预设为低延迟标准音质 (ZegoAudioConfigPreset.LOW_LATENCY_STANDARD_QUALITY) 。
     */
    public ZegoAudioConfig() {
        // Delegating keeps the default values in the switch: this preset gives 48000 bps, mono,
        // codec 5.
        this(ZegoAudioConfigPreset.LOW_LATENCY_STANDARD_QUALITY);
    }

    /**
     * 设置与预设值对应的音频配置
     *
     * @param presetType 预设的音频配置
     */
    public ZegoAudioConfig(final ZegoAudioConfigPreset presetType) {
        switch (presetType) {
            // Each low-latency preset uses codec 5, whatever its bitrate or channel count.
            case LOW_LATENCY_BASIC_QUALITY:
                this.bitrate = 16000;
                this.channels = 1;
                this.codecID = 5;
                break;

            case LOW_LATENCY_STANDARD_QUALITY:
                this.bitrate = 48000;
                this.channels = 1;
                this.codecID = 5;
                break;

            // The stereo variant raises the bitrate and sets channels to 2, for example from 48000
            // bps mono to 56000 bps stereo for standard quality.
            case LOW_LATENCY_STANDARD_QUALITY_STEREO:
                this.bitrate = 56000;
                this.channels = 2;
                this.codecID = 5;
                break;

            case LOW_LATENCY_HIGH_QUALITY:
                this.bitrate = 128000;
                this.channels = 1;
                this.codecID = 5;
                break;

            case LOW_LATENCY_HIGH_QUALITY_STEREO:
                this.bitrate = 192000;
                this.channels = 2;
                this.codecID = 5;
                break;

            // The normal-latency presets reuse the bitrate and channel values of their low-latency
            // counterparts and differ only in codec ID: 0 for standard quality, 1 for high
            // quality.
            case NORMAL_LATENCY_STANDARD_QUALITY:
                this.bitrate = 48000;
                this.channels = 1;
                this.codecID = 0;
                break;

            case NORMAL_LATENCY_STANDARD_QUALITY_STEREO:
                this.bitrate = 56000;
                this.channels = 2;
                this.codecID = 0;
                break;

            case NORMAL_LATENCY_HIGH_QUALITY:
                this.bitrate = 128000;
                this.channels = 1;
                this.codecID = 1;
                break;

            case NORMAL_LATENCY_HIGH_QUALITY_STEREO:
                this.bitrate = 192000;
                this.channels = 2;
                this.codecID = 1;
                break;

            // A null preset throws NullPointerException at the switch. A preset with no case of
            // its own ends here and leaves all three fields at 0.
            default:
                break;
        }
    }

}
