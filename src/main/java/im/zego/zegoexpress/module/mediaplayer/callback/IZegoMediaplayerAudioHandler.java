package im.zego.zegoexpress.module.mediaplayer.callback;

import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import im.zego.zegoexpress.module.mediaplayer.ZegoMediaplayer;

import java.nio.ByteBuffer;

/**
 * Implementations receive one call per audio frame; dataLength gives the valid byte count of
 * audioData, and param gives its sample format.
 */
public interface IZegoMediaplayerAudioHandler {

	/**
	 * ZegoMediaplayer 音频数据的实时回调的回调
	 *
	 * 触发时机: ZegoMediaplayer 音频数据回调
	 * @param mediaPlayer 媒体播放器对象，指定音频数据的播放器
	 * @param audioData 音频帧数据
	 * @param dataLength 音频帧数据长度
	 * @param param 音频帧参数
	 */
	void onAudioFrame(ZegoMediaplayer mediaPlayer, ByteBuffer audioData, int dataLength, ZegoAudioFrameParam param);
}
