/*
 * Holds the capture size, encode size, bitrate and frame rate for publishing, in private fields
 * that only the constructors and setters shown here write. A preset constructor fills all six
 * fields with the capture size equal to the encode size. The setters then change the capture and
 * encode resolutions independently, so the two sizes can end up different. The no-argument
 * constructor delegates to the 360x640 preset.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoResolution;

/**
 * 视频配置
 * <p>
 * 对推流分辨率、帧率、码率的配置。
 */
public class ZegoVideoConfig {
    /**
     * 推流采集分辨率
     */
    private int captureWidth;
    /**
     * captureHeight is written together with captureWidth, both by the presets and by
     * setCaptureResolution.
     */
    private int captureHeight;

    /**
     * 推流编码分辨率
     */
    private int encodeWidth;
    /**
     * encodeHeight is written together with encodeWidth, both by the presets and by
     * setEncodeResolution.
     */
    private int encodeHeight;

    /**
     * 推流码率
     */
    private int bitrate;

    /**
     * 推流帧率
     */
    private int fps;

    /**
     * 设置与预设值对应的视频配置
     *
     * @param resolution 预设的视频配置
     */
    public ZegoVideoConfig(final ZegoResolution resolution) {
        // A null resolution throws NullPointerException here. A preset without a case leaves all
        // six fields at 0.
        switch (resolution) {
            // Each preset sets the encode size equal to the capture size and uses 15 fps. The
            // bitrates are higher than the mixer presets, for example 600000 bps here against
            // 400000 bps in ZegoMixerVideoConfig for 360x640.
            case RESOLUTION_180x320:
                this.captureWidth = 180;
                this.captureHeight = 320;
                this.encodeWidth = 180;
                this.encodeHeight = 320;
                this.bitrate = 300000;
                this.fps = 15;
                break;

            case RESOLUTION_270x480:
                this.captureWidth = 270;
                this.captureHeight = 480;
                this.encodeWidth = 270;
                this.encodeHeight = 480;
                this.bitrate = 400000;
                this.fps = 15;
                break;

            case RESOLUTION_360x640:
                this.captureWidth = 360;
                this.captureHeight = 640;
                this.encodeWidth = 360;
                this.encodeHeight = 640;
                this.bitrate = 600000;
                this.fps = 15;
                break;

            case RESOLUTION_540x960:
                this.captureWidth = 540;
                this.captureHeight = 960;
                this.encodeWidth = 540;
                this.encodeHeight = 960;
                this.bitrate = 1200000;
                this.fps = 15;
                break;

            case RESOLUTION_720x1280:
                this.captureWidth = 720;
                this.captureHeight = 1280;
                this.encodeWidth = 720;
                this.encodeHeight = 1280;
                this.bitrate = 1500000;
                this.fps = 15;
                break;

            case RESOLUTION_1080x1920:
                this.captureWidth = 1080;
                this.captureHeight = 1920;
                this.encodeWidth = 1080;
                this.encodeHeight = 1920;
                this.bitrate = 3000000;
                this.fps = 15;
                break;

            default:
                break;
        }
    }

    /**
     * 构造函数
     * <p>
     * 默认视频配置为 360x640 ( {@link ZegoResolution#RESOLUTION_360x640} )。
     */
    public ZegoVideoConfig() {
        this(ZegoResolution.RESOLUTION_360x640);
    }

    /**
     * 设置推流采集分辨率。
     *
     * @param width 采集宽度
     * @param height 采集高度
     */
    public void setCaptureResolution(int width, int height){
        // Width and height are stored as given, with no checks, and the encode resolution is left
        // as it was.
        this.captureWidth = width;
        this.captureHeight = height;
    }

    /**
     * 设置推流编码分辨率
     *
     * @param width 编码宽度
     * @param height 编码高度
     */
    public void setEncodeResolution(int width, int height){
        // Only the encode size changes, so after this call it can differ from the capture size set
        // by a preset or by setCaptureResolution.
        this.encodeWidth = width;
        this.encodeHeight = height;
    }

    /**
     * 设置推流视频码率
     *
     * @param bitrate 视频码率，单位为bps，如600kbps，请传入600000
     */
    public void setVideoBitrate(int bitrate){
        // The unit is bps, so 600 kbps is passed as 600000, the same unit as the preset values.
        this.bitrate = bitrate;
    }

    /**
     * 设置推流视频帧率
     *
     * @param fps 视频帧率，单位为fps
     */
    public void setVideoFPS(int fps){
        // This replaces the 15 fps set by every preset; the value is stored without checks.
        this.fps = fps;
    }
}
