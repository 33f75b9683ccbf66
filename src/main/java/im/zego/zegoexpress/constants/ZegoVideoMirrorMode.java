/*
 * Combines two independent mirror switches, preview and published stream, into four codes; 0
 * mirrors preview only, 3 mirrors the published stream only.
 */
package im.zego.zegoexpress.constants;

/**
 * 视频镜像模式
 *
 *  可以通过设置本模式来配置本地预览视频和推流视频实际的镜像效果
 */
public enum ZegoVideoMirrorMode {
    /**
     * 预览镜像，推流非镜像（默认）
     */
    ONLY_PREVIEW_MIRROR(0),
    /**
     * 预览和推流均镜像
     */
    BOTH_MIRROR(1),
    /**
     * 预览和推流均不镜像
     */
    NO_MIRROR(2),
    /**
     * 预览非镜像，推流镜像
     */
    ONLY_PUBLISH_MIRROR(3);

    private int value;
    private ZegoVideoMirrorMode(int value) {
        this.value=value;
    }
    public int value() {
        return this.value;
    }
}
