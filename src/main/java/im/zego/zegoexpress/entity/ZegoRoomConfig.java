package im.zego.zegoexpress.entity;

/**
 * 房间配置
 * <p>
 * 包括房间最大用户数、是否接收用户进出通知。
 */
public class ZegoRoomConfig
{
    /**
     * 房间内最大用户数，默认 100
     */
    public int maxMemberCount = 100;

    /**
     * 是否接收房间内用户进出的通知，默认 false
     */
    public boolean isUserStateNotify = false;

}
