package im.zego.zegoexpress.constants;

/**
 * SDK 预设分辨率，所有分辨率都是按照 16:9 的比例来排定，对于传统的 4:3 分辨率也同样适用（比如 360p 模式实际使用的是分辨率 480x360）
 */
public enum ZegoResolution {
    /**
     * 预设分辨率 180p（320x180）
     */
    RESOLUTION_180x320(0),
    /**
     * 预设分辨率 270p（480X270）
     */
    RESOLUTION_270x480(1),
    /**
     * 预设分辨率 360p（640X360）
     */
    RESOLUTION_360x640(2),
    /**
     * 预设分辨率 540p（960X540）
     */
    RESOLUTION_540x960(3),
    /**
     * 预设分辨率 720p（1280X720）
     */
    RESOLUTION_720x1280(4),
    /**
     * 预设分辨率 1080p（1920X1080）
     */
    RESOLUTION_1080x1920(5);

    /**
     * The code is a preset index, not a pixel count. For example, 2 means 640x360, and a 4:3 360p
     * stream is 480x360.
     */
    private int value;
    private ZegoResolution(int value) {
        this.value=value;
    }
    public int value() {
        return this.value;
    }
}
