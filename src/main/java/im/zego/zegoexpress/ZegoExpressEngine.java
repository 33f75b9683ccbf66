package im.zego.zegoexpress;

import android.app.Application;
import android.graphics.SurfaceTexture;

import im.zego.zegoexpress.callback.IZegoCustomVideoCaptureHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoRenderHandler;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback;
import im.zego.zegoexpress.callback.IZegoMixerStartCallback;
import im.zego.zegoexpress.callback.IZegoPublisherSetStreamExtraInfoCallback;
import im.zego.zegoexpress.callback.IZegoPublisherUpdateCDNURLCallback;
import im.zego.zegoexpress.constants.ZegoAECMode;
import im.zego.zegoexpress.constants.ZegoCapturePipelineScaleMode;
import im.zego.zegoexpress.constants.ZegoLanguage;
import im.zego.zegoexpress.constants.ZegoOrientation;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoBeautifyOption;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoMixerTask;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;
import im.zego.zegoexpress.entity.ZegoWatermark;
import im.zego.zegoexpress.module.mediaplayer.ZegoMediaplayer;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * 即构引擎类。
 * 
 * 所有调用均转发给 ZegoExpressEngineJni。
 */
public class ZegoExpressEngine {
	
	/**
	 * 构造函数，禁止外部调用。
	 */
	protected ZegoExpressEngine() {
	}
	
	/**
	 * 设置引擎高级配置，在 createEngine 之前调用才生效。
	 * 
	 * @param config 引擎高级配置。
	 * 
	 */
	public static void setEngineConfig(ZegoEngineConfig config) {
		ZegoExpressEngineJni.setEngineConfig(config);
	}
	
	/**
	 * 创建即构 SDK 引擎。
	 * 
	 * @param appID 应用 ID。
	 * @param appSign 与 appID 配对的应用签名。
	 * @param isTestEnv 是否使用测试环境。
	 * @param scenario 适用场景。
	 * @param application Android 应用对象。
	 * @param eventHandler 事件回调对象。
	 * @return 引擎对象
	 * 
	 */
	public static ZegoExpressEngine createEngine(long appID,
		String appSign,
		boolean isTestEnv,
		ZegoScenario scenario,
		Application application,
		IZegoEventHandler eventHandler
	) {
		// Engine creation is static and hands back whatever the JNI layer returns; this wrapper
		// keeps no instance of its own, so callers must hold the returned object.
		return ZegoExpressEngineJni.createEngine(appID, 
			appSign, 
			isTestEnv, 
			scenario, 
			application, 
			eventHandler);
	}
	
	/**
	 * 获取已创建的引擎单例，未创建时返回 null。
	 * 
	 * @return 引擎对象
	 * 
	 */
	public static ZegoExpressEngine getEngine() {
		return ZegoExpressEngineJni.getEngine();
	}
	
	/**
	 * 销毁即构 SDK 引擎。
	 * 
	 */
	public static void destroyEngine() {
		// Static and argument-free, so it acts on the engine the JNI layer holds rather than on
		// any particular wrapper object; wrapper references kept afterwards still forward into the
		// JNI layer.
		ZegoExpressEngineJni.destroyEngine();
	}
	
	/**
	 * 添加即构事件回调监听。
	 * 
	 * @param eventHandler 即构事件回调对象。
	 * 
	 */
	public void addEventHandler(IZegoEventHandler eventHandler) {
		// Only forwards the handler; whether the same handler added twice is called twice is
		// decided in the JNI layer, not here.
		ZegoExpressEngineJni.addEventHandler(eventHandler);
	}
	
	/**
	 * 移除即构事件回调监听。
	 * 
	 * @param eventHandler 即构事件回调对象。
	 * 
	 */
	public void removeEventHandler(IZegoEventHandler eventHandler) {
		// Pass the same object that was added, since this wrapper keeps no list to match against.
		ZegoExpressEngineJni.removeEventHandler(eventHandler);
	}
	
	/**
	 * 获取当前 SDK 版本。
	 * 
	 * @return 当前 SDK 版本
	 * 
	 */
	public static String getVersion() {
		// Static, so the version can be read without creating an engine.
		return ZegoExpressEngineJni.getVersion();
	}
	
	/**
	 * 上传日志。
	 * 
	 */
	public void uploadLog() {
		ZegoExpressEngineJni.uploadLog();
	}
	
	/**
	 * 设置调试详细信息开关及语言。
	 * 
	 * @param enable 是否开启详细调试信息。
	 * @param language 调试信息语言。
	 * 
	 */
	public void setDebugVerbose(boolean enable, ZegoLanguage language) {
		ZegoExpressEngineJni.setDebugVerbose(enable, language);
	}
	
	/**
	 * 登录房间。
	 * 
	 * @param roomID 房间 ID。
	 * @param user 用户信息实体，包括用户 ID 和用户名。
	 * @param config 房间配置。
	 * 
	 */
	public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config) {
		// No token is passed here; use the four-argument overload when the room requires token
		// verification.
		ZegoExpressEngineJni.loginRoom(roomID, 
			user, 
			config);
	}
	
	/**
	 * 使用 token 登录房间。
	 * 
	 * @param roomID 房间 ID。
	 * @param user 用户信息实体，包括用户 ID 和用户名。
	 * @param config 房间配置。
	 * @param token 用于验证是否可以登录房间的 token。
	 * 
	 */
	public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config, String token) {
		// The token is forwarded as given, with no null or empty check in this layer.
		ZegoExpressEngineJni.loginRoom(roomID, 
			user, 
			config, 
			token);
	}
	
	/**
	 * 退出房间。
	 * 
	 * @param roomID 要退出的房间 ID。
	 * 
	 */
	public void logoutRoom(String roomID) {
		ZegoExpressEngineJni.logoutRoom(roomID);
	}
	
	/**
	 * 开始推流。
	 * 
	 * @param streamID 发布流 ID。
	 * 
	 */
	public void startPublishing(String streamID) {
		// Only the stream ID is passed; room and user come from the earlier loginRoom call held by
		// the JNI layer.
		ZegoExpressEngineJni.startPublishing(streamID);
	}
	
	/**
	 * 停止推流。
	 * 
	 */
	public void stopPublishing() {
		// Takes no stream ID, so it stops whatever publishing the JNI layer currently has.
		ZegoExpressEngineJni.stopPublishing();
	}
	
	/**
	 * 更新流附加信息。
	 * 
	 * @param extraInfo 要更新的流附加信息。
	 * @param callback 更新结果回调。
	 * 
	 */
	public void setStreamExtraInfo(String extraInfo, IZegoPublisherSetStreamExtraInfoCallback callback) {
		// The result arrives later through the callback; a null callback is passed through
		// unchecked.
		ZegoExpressEngineJni.setStreamExtraInfo(extraInfo, callback);
	}
	
	/**
	 * 开始预览视频画面。
	 * 
	 * @param canvas 预览画布。
	 * 
	 */
	public void startPreview(ZegoCanvas canvas) {
		ZegoExpressEngineJni.startPreview(canvas);
	}
	
	/**
	 * 停止预览。
	 * 
	 */
	public void stopPreview() {
		ZegoExpressEngineJni.stopPreview();
	}
	
	/**
	 * 设置视频配置。
	 * 
	 * @param videoConfig 即构视频配置实体。
	 * 
	 */
	public void setVideoConfig(ZegoVideoConfig videoConfig) {
		ZegoExpressEngineJni.setVideoConfig(videoConfig);
	}
	
	/**
	 * 设置视频镜像模式。
	 * 
	 * @param mirrorMode 镜像模式，详见 ZegoVideoMirrorMode 定义。
	 * 
	 */
	public void setVideoMirrorMode(ZegoVideoMirrorMode mirrorMode) {
		ZegoExpressEngineJni.setVideoMirrorMode(mirrorMode);
	}
	
	/**
	 * 设置视频采集的朝向。
	 * 
	 * @param orientation 视频采集画面的朝向，详见 ZegoOrientation。
	 * 
	 */
	public void setCaptureOrientation(ZegoOrientation orientation) {
		ZegoExpressEngineJni.setAppOrientation(orientation);
	}
	
	/**
	 * 静音推流音频。
	 * 
	 * @param mute 是否静音。
	 * 
	 */
	public void mutePublishStreamAudio(boolean mute) {
		ZegoExpressEngineJni.mutePublishStreamAudio(mute);
	}
	
	/**
	 * 停止或恢复推送视频。
	 * 
	 * @param mute 是否停止推送视频。
	 * 
	 */
	public void mutePublishStreamVideo(boolean mute) {
		ZegoExpressEngineJni.mutePublishStreamVideo(mute);
	}
	
	/**
	 * 设置采集音量。
	 * 
	 * @param volume 采集音量大小。
	 * 
	 */
	public void setCaptureVolume(int volume) {
		// The volume is not clamped here; out-of-range values reach the JNI layer unchanged.
		ZegoExpressEngineJni.setCaptureVolume(volume);
	}
	
	/**
	 * 设置音频配置。
	 * 
	 * @param config 音频配置。
	 * 
	 */
	public void setAudioConfig(ZegoAudioConfig config) {
		ZegoExpressEngineJni.setAudioConfig(config);
	}
	
	/**
	 * 增加某条流的 CDN 转推地址。
	 * 
	 * @param streamID 流 ID。
	 * @param targetURL 目标 URL 地址。
	 * @param callback 更新结果回调。
	 * 
	 */
	public void addPublishCDNURL(String streamID,
		String targetURL,
		IZegoPublisherUpdateCDNURLCallback callback
	) {
		// Adding and removing CDN URLs share one callback type, which reports the stream ID with
		// the error code.
		ZegoExpressEngineJni.addPublishCDNURL(streamID, 
			targetURL, 
			callback);
	}
	
	/**
	 * 删除某条流的 CDN 转推地址。
	 * 
	 * @param streamID 流 ID。
	 * @param targetURL 要移除的目标 URL 地址。
	 * @param callback 更新结果回调。
	 * 
	 */
	public void removePublishCDNURL(String streamID,
		String targetURL,
		IZegoPublisherUpdateCDNURLCallback callback
	) {
		ZegoExpressEngineJni.removePublishCDNURL(streamID, 
			targetURL, 
			callback);
	}
	
	/**
	 * 发送媒体增强补充信息 (SEI)。
	 * 
	 * @param data SEI 数据。
	 * @param dataLength SEI 数据长度。
	 * 
	 */
	public void sendSEI(ByteBuffer data, int dataLength) {
		ZegoExpressEngineJni.sendSEI(data, dataLength);
	}
	
	/**
	 * 设置推流水印。
	 * 
	 * @param watermark 水印。
	 * @param isPreviewVisible 预览时水印是否可见。
	 * 
	 */
	public void setPublishWatermark(ZegoWatermark watermark, boolean isPreviewVisible) {
		// The preview flag only controls local visibility; the watermark object is passed as
		// given.
		ZegoExpressEngineJni.setPublishWatermark(watermark, isPreviewVisible);
	}
	
	/**
	 * 设置是否启用硬编。
	 * 
	 * @param enable 是否启用硬编。
	 * 
	 */
	public void enableHardwareEncoder(boolean enable) {
		ZegoExpressEngineJni.enableHardwareEncoder(enable);
	}
	
	/**
	 * 设置采集画面的缩放时机。
	 * 
	 * @param mode 缩放模式。
	 * 
	 */
	public void setCapturePipelineScaleMode(ZegoCapturePipelineScaleMode mode) {
		ZegoExpressEngineJni.setCapturePipelineScaleMode(mode);
	}
	
	/**
	 * 设置是否检查 Poc。
	 * 
	 * @param enable 是否检查。
	 * 
	 */
	public void enableCheckPoc(boolean enable) {
		ZegoExpressEngineJni.enableCheckPoc(enable);
	}
	
	/**
	 * 开始拉流。
	 * 
	 * @param streamID 拉流的流 ID。
	 * @param canvas 渲染画布。
	 * 
	 */
	public void startPlayingStream(String streamID, ZegoCanvas canvas) {
		ZegoExpressEngineJni.startPlayingStream(streamID, canvas);
	}
	
	/**
	 * 停止拉流。
	 * 
	 * @param streamID 需要停止拉流的流 ID。
	 * 
	 */
	public void stopPlayingStream(String streamID) {
		ZegoExpressEngineJni.stopPlayingStream(streamID);
	}
	
	/**
	 * 设置拉流音量。
	 * 
	 * @param streamID 拉流的流 ID。
	 * @param volume 拉流音量大小。
	 * 
	 */
	public void setPlayVolume(String streamID, int volume) {
		// The volume applies to the named stream only and is not range-checked here.
		ZegoExpressEngineJni.setPlayVolume(streamID, volume);
	}
	
	/**
	 * 设置拉流音频静音。
	 * 
	 * @param streamID 拉流的流 ID。
	 * @param mute 是否静音。
	 * 
	 */
	public void mutePlayStreamAudio(String streamID, boolean mute) {
		ZegoExpressEngineJni.mutePlayStreamAudio(streamID, mute);
	}
	
	/**
	 * 设置拉流视频停止。
	 * 
	 * @param streamID 拉流的流 ID。
	 * @param mute 是否禁视频。
	 * 
	 */
	public void mutePlayStreamVideo(String streamID, boolean mute) {
		ZegoExpressEngineJni.mutePlayStreamVideo(streamID, mute);
	}
	
	/**
	 * 设置是否启用硬解码。
	 * 
	 * @param enable 是否启用硬解码。
	 * 
	 */
	public void enableHardwareDecoder(boolean enable) {
		ZegoExpressEngineJni.enableHardwareDecoder(enable);
	}
	
	/**
	 * 启动混流任务。
	 * 
	 * @param task 混流任务。
	 * @param callback 启动结果回调。
	 * 
	 */
	public void startMixerTask(ZegoMixerTask task, IZegoMixerStartCallback callback) {
		// The task ID is reported back through the callback together with the start result.
		ZegoExpressEngineJni.startMixerTask(task, callback);
	}
	
	/**
	 * 停止混流任务。
	 * 
	 * @param taskID 需要停止的混流任务 ID。
	 * 
	 */
	public void stopMixerTask(String taskID) {
		// Stopping takes only the task ID, so the ID used at start must be kept by the caller.
		ZegoExpressEngineJni.stopMixerTask(taskID);
	}
	
	/**
	 * 开关麦克风。
	 * 
	 * @param mute 是否静音麦克风，true：静音，false：开麦。
	 * 
	 */
	public void muteMicrophone(boolean mute) {
		ZegoExpressEngineJni.muteMicrophone(mute);
	}
	
	/**
	 * 开关音频输出。
	 * 
	 * @param mute 是否静音音频输出。
	 * 
	 */
	public void muteAudioOutput(boolean mute) {
		ZegoExpressEngineJni.muteAudioOutput(mute);
	}
	
	/**
	 * 启动或停止音频采集设备。
	 * 
	 * @param enable 是否启动音频采集。
	 * 
	 */
	public void enableAudioCaptureDevice(boolean enable) {
		ZegoExpressEngineJni.enableAudioCaptureDevice(enable);
	}
	
	/**
	 * 启动或停止摄像头。
	 * 
	 * @param enable 是否启动摄像头。
	 * 
	 */
	public void enableCamera(boolean enable) {
		ZegoExpressEngineJni.enableCamera(enable);
	}
	
	/**
	 * 设置使用前置摄像头或后置摄像头。
	 * 
	 * @param enable true: 前置摄像头，false：后置摄像头。
	 * 
	 */
	public void useFrontCamera(boolean enable) {
		// true selects the front camera and false the rear camera, not on and off.
		ZegoExpressEngineJni.useFrontCamera(enable);
	}
	
	/**
	 * 开始声音强度监控，结果通过 onCapturedSoundLevelUpdate 和 onRemoteSoundLevelUpdate 回调。
	 * 
	 */
	public void startSoundLevelMonitor() {
		// Levels arrive through onCapturedSoundLevelUpdate and onRemoteSoundLevelUpdate on the
		// registered handlers until stopped.
		ZegoExpressEngineJni.startSoundLevelMonitor();
	}
	
	/**
	 * 停止声音强度监控。
	 * 
	 */
	public void stopSoundLevelMonitor() {
		ZegoExpressEngineJni.stopSoundLevelMonitor();
	}
	
	/**
	 * 开始音频频谱监控，结果通过 onCapturedAudioSpectrumUpdate 和 onRemoteAudioSpectrumUpdate 回调。
	 * 
	 */
	public void startAudioSpectrumMonitor() {
		// Spectra arrive through onCapturedAudioSpectrumUpdate and onRemoteAudioSpectrumUpdate
		// until stopped.
		ZegoExpressEngineJni.startAudioSpectrumMonitor();
	}
	
	/**
	 * 停止音频频谱监控。
	 * 
	 */
	public void stopAudioSpectrumMonitor() {
		ZegoExpressEngineJni.stopAudioSpectrumMonitor();
	}
	
	/**
	 * 开启回声消除。
	 * 
	 * @param enable 是否开启。
	 * 
	 */
	public void enableAEC(boolean enable) {
		ZegoExpressEngineJni.enableAEC(enable);
	}
	
	/**
	 * 设置回声消除模式。
	 * 
	 * @param mode 回声消除模式。
	 * 
	 */
	public void setAECMode(ZegoAECMode mode) {
		ZegoExpressEngineJni.setAECMode(mode);
	}
	
	/**
	 * 开启自动增益。
	 * 
	 * @param enable 是否开启自动增益。
	 * 
	 */
	public void enableAGC(boolean enable) {
		ZegoExpressEngineJni.enableAGC(enable);
	}
	
	/**
	 * 开启噪音抑制。
	 * 
	 * @param enable 是否开启噪音抑制。
	 * 
	 */
	public void enableANS(boolean enable) {
		ZegoExpressEngineJni.enableANS(enable);
	}
	
	/**
	 * 开启视频美颜功能。
	 * 
	 * @param featureBitmask 美颜功能位掩码，可按位组合多个功能。
	 * 
	 */
	public void enableBeautify(int featureBitmask) {
		// Features are bits that can be ORed into one int; each call passes the whole mask instead
		// of toggling a single feature.
		ZegoExpressEngineJni.enableBeautify(featureBitmask);
	}
	
	/**
	 * 设置视频美颜功能细节参数。
	 * 
	 * @param option 视频美颜选项。
	 * 
	 */
	public void setBeautifyOption(ZegoBeautifyOption option) {
		ZegoExpressEngineJni.setBeautifyOption(option);
	}
	
	/**
	 * 发送广播消息。
	 * 
	 * @param message 消息内容。
	 * @param roomID 房间 ID。
	 * @param callback 发送结果回调。
	 * 
	 */
	public void sendBroadcastMessage(String message,
		String roomID,
		IZegoIMSendBroadcastMessageCallback callback
	) {
		ZegoExpressEngineJni.sendBroadcastMessage(message, 
			roomID, 
			callback);
	}
	
	/**
	 * 发送自定义指令。
	 * 
	 * @param command 自定义指令。
	 * @param toUserList 接收用户列表。
	 * @param roomID 房间 ID。
	 * @param callback 发送结果回调。
	 * 
	 */
	public void sendCustomCommand(String command,
		ArrayList<ZegoUser> toUserList,
		String roomID,
		IZegoIMSendCustomCommandCallback callback
	) {
		// The recipient list is passed as the same ArrayList reference; this layer makes no copy.
		ZegoExpressEngineJni.sendCustomCommand(command, 
			toUserList, 
			roomID, 
			callback);
	}
	
	/**
	 * 创建媒体播放器实例。
	 * 
	 * @return 媒体播放器实例，创建失败时为 null
	 * 
	 */
	public ZegoMediaplayer createMediaplayer() {
		return ZegoExpressEngineJni.createMediaplayer();
	}
	
	/**
	 * 设置自定义视频渲染回调。
	 * 
	 * @param handler 自定义视频渲染回调对象。
	 * 
	 */
	public void setCustomVideoRenderHandler(IZegoCustomVideoRenderHandler handler) {
		ZegoExpressEngineJni.setCustomVideoRenderHandler(handler);
	}
	
	/**
	 * 设置自定义视频采集回调。
	 * 
	 * @param handler 自定义视频采集回调对象。
	 * 
	 */
	public void setCustomVideoCaptureHandler(IZegoCustomVideoCaptureHandler handler) {
		ZegoExpressEngineJni.setCustomVideoCaptureHandler(handler);
	}
	
	/**
	 * 向 SDK 发送自定义采集的视频帧原始数据。
	 * 
	 * @param data 视频帧数据。
	 * @param dataLength 视频帧数据长度。
	 * @param params 视频帧参数。
	 * @param referenceTimeMillisecond 视频帧的参考时间戳，单位毫秒。
	 * 
	 */
	public void sendCustomVideoCaptureRawData(ByteBuffer data, int dataLength, ZegoVideoFrameParam params, long referenceTimeMillisecond) {
		ZegoExpressEngineJni.sendCustomVideoCaptureRawData(data, dataLength, params, referenceTimeMillisecond);
	}
	
	/**
	 * 向 SDK 发送自定义采集的视频帧纹理数据。
	 * 
	 * @param textureID 纹理 ID。
	 * @param width 视频帧宽。
	 * @param height 视频帧高。
	 * @param referenceTimeMillisecond 视频帧的参考时间戳，单位毫秒。
	 * 
	 */
	public void sendCustomVideoCaptureTextureData(int textureID, int width, int height, double referenceTimeMillisecond) {
		ZegoExpressEngineJni.sendCustomVideoCaptureTextureData(textureID, width, height, referenceTimeMillisecond);
	}
	
	/**
	 * 设置自定义视频采集画面的填充模式。
	 * 
	 * @param value 填充模式。
	 * 
	 */
	public void setCustomVideoCaptureFillMode(int value) {
		ZegoExpressEngineJni.setCustomVideoCaptureFillMode(value);
	}
	
	/**
	 * 获取自定义视频采集所用的 SurfaceTexture。
	 * 
	 * @return SurfaceTexture 对象，采集缓冲类型不符时为 null
	 * 
	 */
	public SurfaceTexture getCustomVideoCaptureSurfaceTexture() {
		return ZegoExpressEngineJni.getCustomVideoCaptureSurfaceTexture();
	}
	
}
