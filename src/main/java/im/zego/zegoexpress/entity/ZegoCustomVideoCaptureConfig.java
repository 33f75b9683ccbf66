package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoBufferType;

/**
 * 自定义视频采集配置。
 */
public class ZegoCustomVideoCaptureConfig {
    /**
     * 视频帧缓冲类型
     */
    public ZegoVideoBufferType bufferType = ZegoVideoBufferType.RAW_DATA;
}
