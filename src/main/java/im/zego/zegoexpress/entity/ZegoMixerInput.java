package im.zego.zegoexpress.entity;

import android.graphics.Rect;

import im.zego.zegoexpress.constants.ZegoMixerContentType;

 /**
 * 混流任务输入
 * <p>
 * 定义混流中的每条单流的配置，包含流 ID、内容类型、摆放布局。
 */
public class ZegoMixerInput {
    /**
     * 参与混流的流内容 ID
     */
    public String streamID;

    /**
     * 参与混流的流内容类型
     */
    public ZegoMixerContentType contentType;

    /**
     * 参与混流的画面在混合画面中的布局，包括起始位置X坐标、起始位置Y坐标、宽、高。
     */
    public Rect layout;

    /**
     * 创建一个混流输入
     * <p>
     * @param streamID 参与混流的流 ID
     * @param contentType 参与混流的流内容类型
     * @param layout 参与混流的画面在混合画面中的布局
     */
    public ZegoMixerInput(String streamID, ZegoMixerContentType contentType, Rect layout) {
        // The constructor stores the references as given, so later changes to the caller's Rect
        // also change this input's layout.
        this.streamID = streamID;
        this.contentType = contentType;
        this.layout = layout;
    }
}
