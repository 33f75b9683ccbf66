package im.zego.zegoexpress.module.mediaplayer.callback;

/**
 * Single-method interface; errorCode reports whether the resource load failed, so dependent
 * settings belong after this call.
 */
public interface ZegoMediaplayerLoadResourceCallback {

    /**
     * 加载媒体资源回调
     * <p>
     * 加载资源后设置将会收到该回调
     *
     * Description: 加载资源后设置将会收到该回调
     *
     * Use case: 加载资源后设置播放位置、播放速率等需要加载完成后才能设置的项
     *
     * When: 调用 [MediaPlayer.loadResource] 接口后，会收到该回调
     *
     * Caution: 1. 该对象中的方法都为 callback 回调，由 SDK 回调给用户，每个 ZegoMediaPlayer 对象都需要设置新的回调，否则会一直使用上一个 MediaPlayer 对象的回调。
     * @param errorCode 错误码，资源加载失败后的错误码，取值请参考资源加载失败后相关的错误码
     *
     */
    void onLoadResourceCallback(int errorCode);
}
