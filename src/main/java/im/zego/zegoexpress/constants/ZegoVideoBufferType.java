package im.zego.zegoexpress.constants;

/**
 * 视频帧数据类型
 */
public enum ZegoVideoBufferType {
    /**
     * 未知类型
     */
    UNKNOWN(0),
    /**
     * 通过 memory 传递视频帧
     */
    RAW_DATA(1),
    /**
     * 通过 GL scene 传递视频帧数据
     */
    GL_TEXTURE_2D(3),
    /**
     * 通过 Surface 传递视频帧
     */
    SURFACE_TEXTURE(5);

    /**
     * Codes are not contiguous (0, 1, 3, 5), so neither ordinal() nor array indexing can stand in
     * for value().
     */
    private int value;
    private ZegoVideoBufferType(int value) {
        this.value=value;
    }
    public int value() {
        return this.value;
    }
}
