/*
 * Turns a resolution preset into the width, height, bitrate and frame rate of a mixing task's
 * output video, stored in public fields. The no-argument constructor delegates to the preset
 * constructor with 360x640, which gives 400000 bps at 15 fps.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoResolution;

/**
 * 混流任务视频配置
 * <p>
 * 定义混流任务的视频像素、分辨率、编码质量。
 */
public class ZegoMixerVideoConfig {
    /**
     * 视频宽（像素）
     */
    public int resolutionWidth;

    /**
     * 视频高（像素）
     */
    public int resolutionHeight;

    /**
     * 视频码率
     * <p>
     * 默认视频码率为 400 kbps
     */
    public int bitrate;

    /**
     * 视频帧率
     * <p>
     * 默认视频帧率为 15 fps
     */
    public int fps;

    /**
     * 设置混流视频宽高、码率、帧率
     *
     * @param resolution 混流质量的预设值，可查看 ZegoResolution 枚举值
     */
    public ZegoMixerVideoConfig(final ZegoResolution resolution) {
        // A null resolution throws NullPointerException here. A preset without a case falls to
        // default and leaves all four fields at 0.
        switch (resolution) {
            // Every preset in this switch uses 15 fps. The bitrate grows with the pixel count,
            // from 140000 bps at 180x320 to 2600000 bps at 1080x1920.
            case RESOLUTION_180x320:
                this.resolutionWidth = 180;
                this.resolutionHeight = 320;
                this.bitrate = 140000;
                this.fps = 15;
                break;

            case RESOLUTION_270x480:
                this.resolutionWidth = 270;
                this.resolutionHeight = 480;
                this.bitrate = 280000;
                this.fps = 15;
                break;

            case RESOLUTION_360x640:
                this.resolutionWidth = 360;
                this.resolutionHeight = 640;
                this.bitrate = 400000;
                this.fps = 15;
                break;

            case RESOLUTION_540x960:
                this.resolutionWidth = 540;
                this.resolutionHeight = 960;
                this.bitrate = 780000;
                this.fps = 15;
                break;

            case RESOLUTION_720x1280:
                this.resolutionWidth = 720;
                this.resolutionHeight = 1280;
                this.bitrate = 1400000;
                this.fps = 15;
                break;

            case RESOLUTION_1080x1920:
                this.resolutionWidth = 1080;
                this.resolutionHeight = 1920;
                this.bitrate = 2600000;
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
    public ZegoMixerVideoConfig() {
        // Because the default is defined through the switch, changing the 360x640 case also
        // changes what this constructor produces.
        this(ZegoResolution.RESOLUTION_360x640);
    }
}
