package im.zego.zegoexpress.module.mediaplayer.entity;

/**
 * 媒体播放器网络状态
 */
public enum ZegoMediaplayerNetworkEvent {
	/**
	 * 缓存开始 将要播放的多媒体网络资源进入缓存状态
	 */
	BUFFER_BEGIN(0), 
	/**
	 * 缓存结束 将要播放的多媒体网络资源缓存结束，播放将恢复正常
	 */
	BUFFER_ENDED(1);

	/**
	 * Holds the SDK numeric code; value() returns it unchanged, 0 or 1.
	 */
	private int value;

	/**
	 * Each constant passes its SDK code here, so reordering constants never changes the code.
	 */
	ZegoMediaplayerNetworkEvent(int value) {
		this.value = value;
	}

	/**
	 * 获得 SDK 定义的常量值
	 *
	 * @return 常量值
	 */
	public int value() {
		return value;
	}
}
