/*
 * Chooses where cropping and scaling sit in the capture pipeline relative to pre-processing, as a
 * fixed integer code.
 */
package im.zego.zegoexpress.constants;

/**
 * 视频采集流程裁剪时机
 */
public enum ZegoCapturePipelineScaleMode {
    /**
     * 前处理
     *
     *  先进行裁剪以及缩放，再进入前处理流程
     */
    PRE(0),
    /**
     * 后处理
     *
     *  前处理流程结束后再进行裁剪以及缩放
     */
    POST(1);

    private int value;
    private ZegoCapturePipelineScaleMode(int value) {
        this.value=value;
    }
    public int value() {
        return this.value;
    }
}
