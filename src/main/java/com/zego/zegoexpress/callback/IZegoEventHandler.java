package com.zego.zegoexpress.callback;

import com.zego.zegoexpress.constants.ZegoPlayerFirstFrameEvent;
import com.zego.zegoexpress.constants.ZegoPlayerMediaEvent;
import com.zego.zegoexpress.constants.ZegoPlayerState;
import com.zego.zegoexpress.constants.ZegoPublisherFirstFrameEvent;
import com.zego.zegoexpress.constants.ZegoPublisherState;
import com.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import com.zego.zegoexpress.constants.ZegoRoomState;
import com.zego.zegoexpress.constants.ZegoUpdateType;
import com.zego.zegoexpress.entity.ZegoMessageInfo;
import com.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import com.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import com.zego.zegoexpress.entity.ZegoStream;
import com.zego.zegoexpress.entity.ZegoStreamRelayCDNInfo;
import com.zego.zegoexpress.entity.ZegoUser;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 即构事件回调类。
 * 
 * 所有回调默认不做任何处理，开发者可按需重写。
 */
public abstract class IZegoEventHandler {
	
	/**
	 * 调试错误回调。
	 * 
	 * @param errorCode 错误码。
	 * @param funcName 发生错误的函数名。
	 * @param info 详细错误信息。
	 * 
	 */
	public void onDebugError(int errorCode, String funcName, String info){
	}
	
	/**
	 * 房间状态变更回调。
	 * 
	 * @param roomID 房间 ID。
	 * @param state 房间状态。
	 * @param errorCode 错误码。
	 * 
	 */
	public void onRoomStateUpdate(String roomID,
		ZegoRoomState state,
		int errorCode
	){
	}
	
	/**
	 * 房间用户更新回调。
	 * 
	 * @param roomID 房间 ID。
	 * @param updateType 变更类型。
	 * @param userList 用户信息。
	 * 
	 */
	public void onRoomUserUpdate(String roomID,
		ZegoUpdateType updateType,
		ArrayList<ZegoUser> userList
	){
	}
	
	/**
	 * 房间流更新回调。
	 * 
	 * @param roomID 房间 ID。
	 * @param updateType 是添加还是删除。
	 * @param streamList 流信息。
	 * 
	 */
	public void onRoomStreamUpdate(String roomID,
		ZegoUpdateType updateType,
		ArrayList<ZegoStream> streamList
	){
	}
	
	/**
	 * 流附加信息更新回调。
	 * 
	 * @param roomID 房间 ID。
	 * @param streamList 附加信息更新的流列表。
	 * 
	 */
	public void onRoomStreamExtraInfoUpdate(String roomID, ArrayList<ZegoStream> streamList){
	}
	
	/**
	 * 推流状态更新回调。
	 * 
	 * @param streamID 此状态改变的流 ID。
	 * @param state 推流状态。
	 * @param errorCode 错误码。
	 * 
	 */
	public void onPublisherStateUpdate(String streamID,
		ZegoPublisherState state,
		int errorCode
	){
	}
	
	/**
	 * 推流质量更新回调。
	 * 
	 * @param streamID 当前统计质量的流 ID。
	 * @param quality 推流质量数据。
	 * 
	 */
	public void onPublisherQualityUpdate(String streamID, ZegoPublishStreamQuality quality){
	}
	
	/**
	 * 推流端首帧事件回调。
	 * 
	 * @param event 首帧事件。
	 * 
	 */
	public void onPublisherRecvFirstFrameEvent(ZegoPublisherFirstFrameEvent event){
	}
	
	/**
	 * 本地推流视频宽高回调。
	 * 
	 * @param width 视频宽。
	 * @param height 视频高。
	 * 
	 */
	public void onPublisherVideoSizeChanged(int width, int height){
	}
	
	/**
	 * 推流转推状态更新。
	 * 
	 * @param streamID 转推 URL 对应的流 ID。
	 * @param streamInfoList 转推结果详情列表。
	 * 
	 */
	public void onPublisherRelayCDNStateUpdate(String streamID,
		ArrayList<ZegoStreamRelayCDNInfo> streamInfoList
	){
	}
	
	/**
	 * 拉流状态更新回调。
	 * 
	 * @param streamID 此状态改变的流 ID。
	 * @param state 拉流状态。
	 * @param errorCode 错误码。
	 * 
	 */
	public void onPlayerStateUpdate(String streamID,
		ZegoPlayerState state,
		int errorCode
	){
	}
	
	/**
	 * 拉流质量更新回调。
	 * 
	 * @param streamID 当前统计质量的流 ID。
	 * @param quality 拉流质量数据。
	 * 
	 */
	public void onPlayerQualityUpdate(String streamID, ZegoPlayStreamQuality quality){
	}
	
	/**
	 * 拉流过程中的媒体事件回调。
	 * 
	 * @param streamID 流 ID。
	 * @param event 流事件。
	 * 
	 */
	public void onPlayerMediaEvent(String streamID, ZegoPlayerMediaEvent event){
	}
	
	/**
	 * 拉流端首帧事件回调。
	 * 
	 * @param streamID 此事件对应的流 ID。
	 * @param event 拉流首帧事件。
	 * 
	 */
	public void onPlayerRecvFirstFrameEvent(String streamID, ZegoPlayerFirstFrameEvent event){
	}
	
	/**
	 * 远端拉流视频宽高回调。
	 * 
	 * @param streamID 此事件对应的流 ID。
	 * @param width 视频宽。
	 * @param height 视频高。
	 * 
	 */
	public void onPlayerVideoSizeChanged(String streamID, int width, int height){
	}
	
	/**
	 * 混流转推状态回调。
	 * 
	 * @param infoList 转推结果详情列表。
	 * @param taskID 混流任务 ID。
	 * 
	 */
	public void onMixerRelayCDNStateUpdate(ArrayList<ZegoStreamRelayCDNInfo> infoList, String taskID){
	}
	
	/**
	 * 采集声音强度回调。
	 * 
	 * @param soundLevel 采集声音强度。
	 * 
	 */
	public void onCapturedSoundLevelUpdate(double soundLevel){
	}
	
	/**
	 * 拉流声音强度回调。
	 * 
	 * @param soundLevels 各拉流的声音强度，以流 ID 为键。
	 * 
	 */
	public void onRemoteSoundLevelUpdate(HashMap<String, Double> soundLevels){
	}
	
	/**
	 * 本地采集音频频谱回调。
	 * 
	 * @param audioSpectrum 本地采集音频频谱。
	 * 
	 */
	public void onCapturedAudioSpectrumUpdate(double[] audioSpectrum){
	}
	
	/**
	 * 拉流音频频谱回调。
	 * 
	 * @param audioSpectrums 各拉流的音频频谱，以流 ID 为键。
	 * 
	 */
	public void onRemoteAudioSpectrumUpdate(HashMap<String, double[]> audioSpectrums){
	}
	
	/**
	 * 设备错误回调。
	 * 
	 * @param errorCode 错误码。
	 * @param deviceName 设备名称。
	 * 
	 */
	public void onDeviceError(int errorCode, String deviceName){
	}
	
	/**
	 * 远端摄像头状态改变回调。
	 * 
	 * @param streamID 远端流 ID。
	 * @param state 远端设备状态。
	 * 
	 */
	public void onRemoteCameraStateUpdate(String streamID, ZegoRemoteDeviceState state){
	}
	
	/**
	 * 远端麦克风状态改变回调。
	 * 
	 * @param streamID 远端流 ID。
	 * @param state 远端设备状态。
	 * 
	 */
	public void onRemoteMicStateUpdate(String streamID, ZegoRemoteDeviceState state){
	}
	
	/**
	 * 收到房间中其他用户的广播消息回调。
	 * 
	 * @param roomID 房间 ID。
	 * @param messageList 消息列表。
	 * 
	 */
	public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoMessageInfo> messageList){
	}
	
	/**
	 * 收到自定义指令回调。
	 * 
	 * @param roomID 房间 ID。
	 * @param fromUser 发送方用户信息。
	 * @param command 自定义指令内容。
	 * 
	 */
	public void onIMRecvCustomCommand(String roomID,
		ZegoUser fromUser,
		String command
	){
	}
	
}
