package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoViewMode;

/**
 * 视图画布。
 * <p>
 * 包含用于渲染的视图、视图模式和背景色。
 */
public class ZegoCanvas {
    /**
     * 渲染视图，SurfaceView、TextureView 或 SurfaceTexture
     */
    public Object view;

    /**
     * 视图模式，为 null 时由调用的接口选择默认值
     */
    public ZegoViewMode viewMode;

    /**
     * 背景色
     */
    public int backgroundColor;

    /**
     * Only the view is set here; viewMode stays null and backgroundColor stays 0 until assigned.
     */
    public ZegoCanvas(Object view) {
        this.view = view;
    }
}
