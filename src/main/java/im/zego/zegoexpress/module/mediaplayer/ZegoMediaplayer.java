/*
 * Wraps a media player whose operations each forward to a static method on ZegoMediaplayerJni,
 * with this instance passed as the first argument. The class has no fields, so all player state
 * lives behind the JNI calls. The constructor is private, so instances come only from the
 * package-private createMediaplayer. By the Javadoc, loadResource comes before start, and pause,
 * resume, seekTo and stop then control playback until destroyMediaplayer.
 */
package im.zego.zegoexpress.module.mediaplayer;

import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.module.mediaplayer.callback.IZegoMediaplayerAudioHandler;
import im.zego.zegoexpress.module.mediaplayer.callback.IZegoMediaplayerEventHandler;
import im.zego.zegoexpress.module.mediaplayer.callback.IZegoMediaplayerVideoHandler;
import im.zego.zegoexpress.module.mediaplayer.callback.ZegoMediaplayerLoadResourceCallback;
import im.zego.zegoexpress.module.mediaplayer.callback.ZegoMediaplayerSeekToCallback;
import im.zego.zegoexpress.module.mediaplayer.entity.ZegoMediaplayerState;

/**
 * 媒体播放器，提供媒体资源的加载、播放、音量及进度控制功能。
 */
public final class ZegoMediaplayer {

    /**
     * Being package-private, this factory is the only way to obtain a player, and only code in
     * this package can call it.
     */
    static ZegoMediaplayer createMediaplayer() {
        return new ZegoMediaplayer();
    }

    /**
     * The empty private constructor blocks outside creation; the object's identity is all it gives
     * to the JNI calls.
     */
    private ZegoMediaplayer() {
    }

    /**
     * 销毁媒体播放器实例
     */
    public void destroyMediaplayer() {
        // The Java object has nothing of its own to release, so destruction is handled entirely by
        // the JNI call.
        ZegoMediaplayerJni.destroyMediaplayer(this);
    }

    /**
     * 设置媒体播放器回调
     *
     * @param handler 回调句柄
     */
    public void setEventHandler(IZegoMediaplayerEventHandler handler) {
        // The handler is passed through unchanged together with this instance; the class keeps no
        // reference to it.
        ZegoMediaplayerJni.setEventHandler(this, handler);
    }

    /**
     * 设置媒体播放器视频帧数据回调
     *
     * @param handler 回调句柄
     * @param frameFormat 返回视频格式
     */
    public void setVideoHandler(IZegoMediaplayerVideoHandler handler, ZegoVideoFrameFormat frameFormat) {
        // The JNI call takes its arguments in a different order from this method: the frame format
        // comes before the handler.
        ZegoMediaplayerJni.setVideoHandler(this, frameFormat, handler);
    }

    /**
     * 设置媒体播放器音频帧数据回调
     *
     * @param handler 回调句柄
     */
    public void setAudioHandler(IZegoMediaplayerAudioHandler handler) {
        ZegoMediaplayerJni.setAudioHandler(this, handler);
    }

    /**
     * 播放前，传入并加载媒体资源
     * <p>
     * @param path 播放资源路径
     * @param callback 加载结果回调。
     */
    public void loadResource(String path, ZegoMediaplayerLoadResourceCallback callback) {
        // Nothing is returned; the load outcome reaches the caller only through the callback.
        ZegoMediaplayerJni.loadResource(this, path, callback);
    }

    /**
     * 播放已经加载的媒体资源
     */
    public void start() {
        ZegoMediaplayerJni.start(this);
    }

    /**
     * 停止播放媒体资源
     */
    public void stop() {
        ZegoMediaplayerJni.stop(this);
    }

    /**
     * 暂停播放媒体资源
     */
    public void pause() {
        ZegoMediaplayerJni.pause(this);
    }

    /**
     * 继续播放媒体资源
     */
    public void resume() {
        ZegoMediaplayerJni.resume(this);
    }

    /**
     * 跳到指定的播放位置
     * <p>
     * @param millisecond 要跳转到的位置，单位 ms
     * @param callback 操作结果
     */
    public void seekTo(long millisecond, ZegoMediaplayerSeekToCallback callback) {
        // The position is in milliseconds, and the result comes back through the callback rather
        // than a return value.
        ZegoMediaplayerJni.seekTo(this, millisecond, callback);
    }

    /**
     * 启用重复播放
     * <p>
     * @param enable true 启用，false 不启用
     */
    public void enableRepeat(boolean enable) {
        ZegoMediaplayerJni.enableRepeat(this, enable);
    }

    /**
     * 启用辅音效功能
     *
     * @param enable true 启用，false 不启用
     */
    public void enableAux(boolean enable) {
        ZegoMediaplayerJni.enableAux(this, enable);
    }

    /**
     * 通过此接口控制媒体播放器本地静音
     * <p>
     * @param mute true 静音，false 不静音
     */
    public void muteLocal(boolean mute) {
        ZegoMediaplayerJni.muteLocal(this, mute);
    }

    /**
     * 设置媒体播放器渲染画布
     * <p>
     * @param canvas 播放视图
     */
    public void setPlayerCanvas(ZegoCanvas canvas) {
        ZegoMediaplayerJni.setPlayerCanvas(this, canvas);
    }

    /**
     * 设置媒体播放器的音量
     * <p>
     * @param volume 音量大小
     */
    public void setVolume(int volume) {
        // The volume is forwarded without any range check in Java.
        ZegoMediaplayerJni.setVolume(this, volume);
    }

    /**
     * 获取媒体播放器的音量
     */
    public int getVolume() {
        // Returns whatever value the JNI layer reports, unchanged.
        return ZegoMediaplayerJni.getVolume(this);
    }

    /**
     * 设置媒体播放器的进度回调时间间隔，每隔一段时间回调媒体播放进度
     * <p>
     * @param millisecond 具体的时间间隔，单位是毫秒
     */
    public void setProgressInterval(long millisecond) {
        // Sets how often progress is reported, in milliseconds; the value is forwarded without
        // checks.
        ZegoMediaplayerJni.setProgressInterval(this, millisecond);
    }

    /**
     * 获取媒体播放器当前播放的文件总长度
     */
    public long getTotalDuration() {
        // Returns the JNI layer's long value unchanged.
        return ZegoMediaplayerJni.getTotalDuration(this);
    }

    /**
     * 获取媒体播放器当前播放的文件的进度
     */
    public long getCurrentProgress() {
        return ZegoMediaplayerJni.getCurrentProgress(this);
    }

    /**
     * 获取媒体播放器的当前播放状态
     */
    public ZegoMediaplayerState getCurrentState() {
        // Returns the state object straight from the JNI layer; nothing is cached in Java.
        return ZegoMediaplayerJni.getCurrentState(this);
    }

}
