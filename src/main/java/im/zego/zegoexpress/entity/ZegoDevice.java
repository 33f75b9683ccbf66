package im.zego.zegoexpress.entity;

/**
 * 音视频设备信息
 * <p>
 * 包含音视频输入设备的名称及ID信息。
 */
public class ZegoDevice {
    /**
     * 设备名称
     */
    String name;

    /**
     * 设备的唯一标识。
     */
    String deviceId;
}
