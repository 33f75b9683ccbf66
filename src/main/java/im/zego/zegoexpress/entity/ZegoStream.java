package im.zego.zegoexpress.entity;

/**
 * 流信息。
 * <p>
 * 包含单条流的用户信息、流 ID、流附加信息。
 */
public class ZegoStream {
    /**
     * 用户信息
     */
    public ZegoUser user;

    /**
     * 用于区分每条流的 ID。
     */
    public String streamId;

    /**
     * 流附加信息
     */
    public String extraInfo;
}
