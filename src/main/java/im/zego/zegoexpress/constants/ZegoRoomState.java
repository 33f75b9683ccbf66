/*
 * Room connection states passed to onRoomStateUpdate with the room ID and an error code, each
 * stored as a fixed integer.
 */
package im.zego.zegoexpress.constants;

/**
 * 房间连接状态
 */
public enum ZegoRoomState {
    /**
     * 处于房间连接已断开的状态
     */
    DISCONNECTED(0),
    /**
     * 处于房间连接中的状态
     */
    CONNECTING(1),
    /**
     * 处于房间连接成功的状态
     */
    CONNECTED(2);

    private int value;
    private ZegoRoomState(int value) {
        this.value=value;
    }
    public int value() {
        return this.value;
    }
}
