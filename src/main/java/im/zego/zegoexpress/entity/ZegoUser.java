package im.zego.zegoexpress.entity;

/**
 * 用户信息。
 * <p>
 * 包含用户 ID 和用户名。
 */
public class ZegoUser {
    /**
     * 用户 ID
     */
    public String userID;

    /**
     * 用户名
     */
    public String userName;

    /**
     * Both fields are stored as given, with no null or empty check.
     */
    public ZegoUser(String userID, String userName) {
        this.userID = userID;
        this.userName = userName;
    }
}
