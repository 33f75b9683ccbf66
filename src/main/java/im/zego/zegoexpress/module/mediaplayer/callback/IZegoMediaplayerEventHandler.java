package im.zego.zegoexpress.module.mediaplayer.callback;

import im.zego.zegoexpress.module.mediaplayer.ZegoMediaplayer;
import im.zego.zegoexpress.module.mediaplayer.entity.ZegoMediaplayerNetworkEvent;
import im.zego.zegoexpress.module.mediaplayer.entity.ZegoMediaplayerState;

/**
 * Every method has an empty body, so a subclass overrides only the events it needs and ignores the
 * rest.
 */
public abstract class IZegoMediaplayerEventHandler {

	/**
	 * 播放器状态改变通知
	 *
	 * 调用该接口收到的 state 状态码的意义和调用接口正常执行后收到的状态码意义一致。
	 * 但调用该接口状态的改变是由 SDK 内部状态机触发，不是用户接口主动操作触发。
	 * @param mediaPlayer 状态更改所属的媒体播放器实例
	 * @param state 当前播放器的播放状态
	 * @param errorCode 播放状态改变导致的错误码
	 */
	public void onMediaplayerStateUpdate(ZegoMediaplayer mediaPlayer, ZegoMediaplayerState state, int errorCode) {}
	/**
	 * 媒体播放器网络状态改变通知
	 *
	 * 网络状态回调通知解码器缓冲区从无到有，从少到多的情况
	 * @param mediaPlayer 网络状态更改所属的媒体播放器实例
	 * @param networkEvent 播放器网络状态
	 */
	public void onMediaplayerNetworkEvent(ZegoMediaplayer mediaPlayer, ZegoMediaplayerNetworkEvent networkEvent) {}
	/**
	 * 媒体播放器播放进度回调
	 *
	 * @param mediaPlayer 播放进度更改所属的媒体播放器实例
	 * @param millisecond 当前播放进度（单位：毫秒）
	 */
	public void onMediaplayerPlayingProgress(ZegoMediaplayer mediaPlayer, long millisecond) {}

}
