/*
 * Marks whether a user or stream list update adds or removes entries, as passed to
 * onRoomUserUpdate and onRoomStreamUpdate.
 */
package im.zego.zegoexpress.constants;

/**
 * 房间内流或用户的更新状态
 */
public enum ZegoUpdateType {
    /**
     * 新增
     */
    ADD(0),
    /**
     * 删除
     */
    DEL(1);

    private int value;
    private ZegoUpdateType(int value) {
        this.value=value;
    }
    public int value() {
        return this.value;
    }
}
