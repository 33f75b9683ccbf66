package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoBufferType;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormatSeries;

/**
 * 自定义视频渲染配置。
 */
public class ZegoCustomVideoRenderConfig {
    /**
     * 视频帧缓冲类型
     */
    public ZegoVideoBufferType bufferType = ZegoVideoBufferType.RAW_DATA;

    /**
     * 视频帧数据格式系列
     */
    public ZegoVideoFrameFormatSeries frameFormatSeries = ZegoVideoFrameFormatSeries.RGB;

    /**
     * 是否在自定义渲染的同时由引擎渲染
     */
    public boolean enableEngineRender;
}
