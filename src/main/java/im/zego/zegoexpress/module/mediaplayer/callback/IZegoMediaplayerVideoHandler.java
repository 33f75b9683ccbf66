package im.zego.zegoexpress.module.mediaplayer.callback;

import im.zego.zegoexpress.entity.ZegoVideoFrameParam;
import im.zego.zegoexpress.module.mediaplayer.ZegoMediaplayer;

import java.nio.ByteBuffer;

/**
 * For planar formats data and dataLength are parallel arrays; entry i of dataLength is the length
 * of data[i], so RGBA uses one entry and YUV420 three.
 */
public interface IZegoMediaplayerVideoHandler {

	/**
	 * ZegoMediaplayer 视频数据的实时回调的回调
	 *
	 * 触发时机: ZegoMediaplayer 视频数据回调
	 * @param mediaPlayer 媒体播放器对象，指定视频数据的播放器
	 * @param data 	视频数据帧数据数组。视频数据根据 ZegoVideoFrameFormat 枚举，将从第一位到最后一位排序。例如：RGBA 格式，则只会返回 data[0]，YUV420 格式，则会返回 data[0]_data[1]_data[2]
	 * @param dataLength 数据帧数据长度。根据*_data 数组的索引，一一返回对应的数据信息。例如：RGBA 格式，则只会返回 dataLength[0]，YUV420 格式，则返回 dataLength[0]_dataLength[1]_dataLength[2]
	 * @param param 视频帧参数
	 */
	void onVideoFrame(ZegoMediaplayer mediaPlayer, ByteBuffer[] data, int[] dataLength, ZegoVideoFrameParam param);
}
