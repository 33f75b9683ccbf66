/*
 * Passed beside each captured frame to onCapturedVideoFrameRawData so a custom renderer knows
 * whether to mirror the buffers; X is code 1.
 */
package im.zego.zegoexpress.constants;

/**
 * 自定义渲染回调视频帧的翻转模式
 *
 *  在使用`ZegoCustomVideoRenderConfig`时，您可以通过`mirror`参数设置本地预览视频或当前远端视频是否进行水平镜像
 *  使用原始视频数据（来自远端视频帧的回调`onCapturedVideoFrameRawData`或`onRemoteVideoFrameRawData`）时，应当根据此枚举确定是否对原始数据进行翻转
 */
public enum ZegoVideoFlipMode {
    /**
     * 不翻转
     */
    NONE(0),
    /**
     * 左右翻转（默认）
     */
    X(1);

    private int value;
    private ZegoVideoFlipMode(int value) {
        this.value=value;
    }
    public int value() {
        return this.value;
    }
}
