package im.zego.zegoexpress.constants;

/**
 * 视频帧的格式枚举
 */
public enum ZegoVideoFrameFormat {
    /**
     * 未知颜色格式
     */
    UNKNOWN(0),
    /**
     * I420 的颜色格式，其中 Y 占了 total 的 2/3，U 和 V 再占了 1/3
     */
    I420(1),
    /**
     * NV12 的颜色格式
     */
    NV12(2),
    /**
     * NV21 的颜色格式
     */
    NV21(3),
    /**
     * BGRA32 的颜色格式
     */
    BGRA32(4),
    /**
     * RGBA32 的颜色格式
     */
    RGBA32(5),
    /**
     * ARGB32 的颜色格式
     */
    ARGB32(6),
    /**
     * ABGR32 的颜色格式
     */
    ABGR32(7),
    /**
     * I422 的颜色格式
     */
    I422(8);

    /**
     * Code 0 means unknown. For I420, the Y plane takes 2/3 of the buffer and U and V share the
     * other 1/3. For example, a 640x360 frame has a 230400-byte Y plane and 345600 bytes in total.
     */
    private int value;
    private ZegoVideoFrameFormat(int value) {
        this.value=value;
    }
    public int value() {
        return this.value;
    }
}
