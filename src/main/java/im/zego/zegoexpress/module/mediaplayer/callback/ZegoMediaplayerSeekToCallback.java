package im.zego.zegoexpress.module.mediaplayer.callback;

/**
 * errorCode is 0 when the seek succeeded.
 */
public interface ZegoMediaplayerSeekToCallback {

    /**
     * 媒体播放器跳转回调
     *
     * 媒体播放器执行跳转后，SDK 会通过该回调通知用户跳转的执行结果。
     *
     * @param errorCode	错误码，成功为 0
     *
     */
    void onSeekToTimeCallback(int errorCode);
}
