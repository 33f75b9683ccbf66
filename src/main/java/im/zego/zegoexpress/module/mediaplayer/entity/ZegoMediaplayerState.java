package im.zego.zegoexpress.module.mediaplayer.entity;

/**
 * 播放器状态
 */
public enum ZegoMediaplayerState {
	/**
	 * 无效、默认状态 此时播放器不处于任何状态
	 */
	NO_PLAY(0),
	/**
	 * 播放中 播放器处于正常播放（远程文件正常播放中）
	 *
	 */
	PLAYING(1),
	/**
	 * 暂停时的状态 播放器处于暂停状态
	 *
	 */
	PAUSING(2),
	/**
	 * 播放结束 播放器不再播放
	 */
	PLAY_ENDED(3);

	/**
	 * Holds the SDK numeric code, 0 to 3, independent of declaration order.
	 */
	private int value;

	/**
	 * Codes are given explicitly, so ordinal() and value() match only while declaration order
	 * stays 0..3.
	 */
	ZegoMediaplayerState(int value) {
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
