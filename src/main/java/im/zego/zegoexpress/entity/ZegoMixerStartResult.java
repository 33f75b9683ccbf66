package im.zego.zegoexpress.entity;

/**
 * 混流任务开始结果
 * <p>
 * 定义开始混流的结果，包括错误码。
 */
public class ZegoMixerStartResult {
    /**
     * 错误码
     */
    int errorCode;
}
