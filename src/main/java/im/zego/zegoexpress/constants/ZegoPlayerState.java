/*
 * Play stream states reported by onPlayerStateUpdate together with an error code that explains a
 * failure.
 */
package im.zego.zegoexpress.constants;

/**
 * 流播放状态
 */
public enum ZegoPlayerState {
    /**
     * 没有在播放，或播放出错误时处于此状态
     */
    NO_PLAY(0),
    /**
     * 拉流请求已发送，还没拉到流，处于连接服务器中
     */
    PLAY_REQUESTING(1),
    /**
     * 拉流成功，处于已经从服务器拉到流，正在接收流数据中
     */
    PLAYING(2);

    private int value;
    private ZegoPlayerState(int value) {
        this.value=value;
    }
    /**
     * Returns the constructor code, 0 to 2.
     */
    public int value() {
        return this.value;
    }
}
