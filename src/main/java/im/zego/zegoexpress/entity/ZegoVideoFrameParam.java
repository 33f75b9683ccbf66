package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;

/**
 * 自定义视频帧数据参数
 * <p>
 * 定义了视频帧的格式、宽高和跨距。
 */
public class ZegoVideoFrameParam {

    /**
     * 视频帧格式
     */
    public ZegoVideoFrameFormat format;

    /**
     * 表示视频帧宽度（像素单位）
     */
    public int width;
    /**
     * 表示视频帧高度（像素单位）
     */
    public int height;

    /**
     * 步长数组
     * <p>
     * 每个平面每一行数据所占用的字节数，最多 4 个平面。
     */
    public final int[] strides = new int[4];
}
