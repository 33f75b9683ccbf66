package im.zego.zegoexpress.entity;

/**
 * 自定义信令消息内容。
 * <p>
 * 定义自定义信令消息内容，包括信令消息内容、消息发送者、消息发送时间。
 */
public class ZegoMessageInfo {
    /**
     * 消息内容
     */
    public String message;

    /**
     * 消息发送者信息
     */
    public ZegoUser fromUser;

    /**
     * 消息发送时间
     */
    public long sendTime;
}
