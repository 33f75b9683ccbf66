package im.zego.zegoexpress.entity;

/**
 * 混响参数。
 */
public class ZegoReverbParam {
}
