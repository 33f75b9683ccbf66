package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.constants.ZegoPlayerFirstFrameEvent;
import im.zego.zegoexpress.constants.ZegoPlayerMediaEvent;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherFirstFrameEvent;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoMessageInfo;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoStreamRelayCDNInfo;
import im.zego.zegoexpress.entity.ZegoUser;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Event callback
 *
 *  It includes error notifications for the entire SDK or error warning notifications for room status.
 *
 *  You need to set related event handler objects before using related callback functions.
 *  The callback needs to be set before logging in or logging out the room at the first time.
 *
 * Callback function.
 *
 */
public abstract class IZegoEventHandler {

    /**
     * Debug error callback.
     *
     *  If an error occurs in the SDK operation, this callback will be received.
     *
     * @param errorCode The error code is to identify the current callback.
     * @param funcName The name of the function that went wrong.
     * @param info Additional information.
     *
     */
    public void onDebugError(int errorCode, String funcName, String info) { }

    /**
     * The room status changed callback.
     *
     *  The callback triggered by the room status changed.
     *  This callback will be triggered when the room connection status changes,
     *  including successful room connection, room reconnection, room disconnection, and login failure.
     *
     *  Check room status and reason through [state] and [errorCode].
     *
     *  When [ZEGO_ROOM_STATE_CONNECTING], Just wait for the Expression Cloud SDK to reconnect without any operation.
     *
     *  When [ZEGO_ROOM_STATE_DISCONNECTED], Check parameter [errorCode] for the specific reason for logging out.
     *
     * @param roomID Room ID, a string up to 128 bytes long. Only support numbers, English characters, and '~','!','@','#','$','%','^','&','*','(',')','_','+','=','-','`',';',''',',','.','<','>','/','\'.
     * @param state Room connection status.
     * @param errorCode Room error code, when the room status changes, the reason will be notified.
     *
     */
    public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode) { }

    /**
     * The room user changed callback.
     *
     *  If you first log in to the room, you will receive callback notifications of other users
     *  who have logged in to the room earlier; If a user subsequently logs in or out of the room,
     *  the remaining local room users will also receive a callback notification of the user's
     *  additions and deletions.
     *
     *  Note that the callback triggered by this SDK will be affected by the current network quality.
     *  The worse the network quality, the slower the callback, and when the network is disconnected,
     *  the callback will no longer be received.
     *
     * @param roomID Room ID, a string of up to 128 bytes in length. Only support numbers, English characters, and '~','!','@','#','$','%','^','&','*','(',')','_','+','=','-','`',';',''',',','.','<','>','/','\'.
     * @param updateType The type of user update.
     * @param userList Room user information, including user ID and user name.
     *
     */
    public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) { }

    /**
     * The room stream changed callback.
     *
     *  If you first log in to the room, you will receive a callback notification of the streams
     *  that exist in the room at that time; If a new stream is added or deleted in the room before
     *  logging out of the room, you will be called back to notify the addition or deletion of the stream.
     *
     *  Note that the callback triggered by this SDK will be affected by the current network quality.
     *
     *  When the network quality is not good, it may cause callback delay. The worse the network is,
     *  the greater the callback delay will be. When the network is disconnected, this callback will
     *  not be received.
     *
     *  In addition, if it is caused by a user interruption with the `STATE_UPDATED` status, this callback
     *  will not be received either.
     *
     * @param roomID Room ID, a string of up to 128 bytes in length. Only support numbers, English characters, and '~','!','@','#','$','%','^','&','*','(',')','_','+','=','-','`',';',''',',','.','<','>','/','\'.
     * @param updateType The type of stream update.
     * @param streamList Added or deleted stream list.
     *
     */
    public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList) { }

    /**
     * The additional information callback when there is an update to the flow in the room.
     *
     * When a user in the room sets the `ZegoExpressEngine.ZegoExpressEngine.setStreamExtraInfo()` method to notify all users
     * in the room that the stream's additional information has been updated, the other users in the room can receive the
     * additional information update callback notification.
     *
     * Note that the callback triggered by this SDK is affected by the current network quality,
     * and this callback will not be received when the network is disconnected.
     *
     * @param roomID Room ID, a string of up to 128 bytes in length. Only support numbers, English characters, and '~','!','@','#','$','%','^','&','*','(',')','_','+','=','-','`',';',''',',','.','<','>','/','\'.
     * @param streamList List of stream information when the additional information field has been updated.
     *
     */
    public void onRoomStreamExtraInfoUpdate(String roomID, ArrayList<ZegoStream> streamList) { }

    /**
     * The current publishing stream status notification.
     *
     *  When a stream is published, the current stream state can be known through this callback.
     *  If a stream publishing error occurs, it can be judged by the parameter [errorCode]
     *
     * @param streamID Stream ID, a string of up to 256 characters. You can customize it. The stream ID needs to be globally unique under the same appID.
     * @param state State of the current publishing stream.
     * @param errorCode Error code.
     *
     */
    public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode) { }

    /**
     * Publishing stream quality status callback.
     *
     *  When a stream is published, the quality status of the current stream can be notified through this callback.
     *  The indicators include audio and video frame rate, bit rate, RTT and packet loss rate, etc.
     *
     * @param streamID Stream ID, a string of up to 256 characters. You can customize it. The stream ID needs to be globally unique under the same appID.
     * @param quality Publish stream quality.
     *
     */
    public void onPublisherQualityUpdate(String streamID, ZegoPublishStreamQuality quality) { }

    /**
     * The current publishing stream first frame data sent notification.
     *
     *  When a stream is published, the first frame of audio and video data is collected,
     *  and this callback is received when the encoded packet is sent.
     *
     * @param event Published stream first frame event.
     *
     */
    public void onPublisherRecvFirstFrameEvent(ZegoPublisherFirstFrameEvent event) { }

    /**
     * The current publishing video frame size has changed notification.
     *
     *  When a stream is published, if the video frame size is changed, you will receive this callback notification.
     *
     * @param width The width of the current video frame, in pixels.
     * @param height The height of the current video frame, in pixels.
     *
     */
    public void onPublisherVideoSizeChanged(int width, int height) { }

    /**
     * Published audio and video stream status notification to CDN.
     *
     *  To listen for CDN relay status changes
     *
     * @param streamID Published stream ID
     * @param streamInfoList Published CDN information list
     *
     */
    public void onPublisherRelayCDNStateUpdate(String streamID, ArrayList<ZegoStreamRelayCDNInfo> streamInfoList) { }

    /**
     * Current status notifications for playing streams.
     *
     *  When a stream is played, the current stream state can be known by this callback.
     *  When a stream error occurs in playing, it can be judged by the parameter [errorCode].
     *
     * @param streamID Playing stream ID.
     * @param state Play stream status including:`NO_PLAY`, `PLAY_REQUESTING`, `PLAYING`.
     * @param errorCode Error code.
     *
     */
    public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode) { }

    /**
     * Play stream quality status callback
     *
     *  When a stream is played, the current stream quality can be notified by this callback.
     *
     * @param streamID Playing stream ID.
     * @param quality Play stream quality.
     *
     */
    public void onPlayerQualityUpdate(String streamID, ZegoPlayStreamQuality quality) { }

    /**
     * A stream played a media event.
     *
     *  When stream player plays stream, some media events of playing stream can be received through this callback.
     *
     * @param streamID Playing stream ID.
     * @param event Played a media event.
     *
     */
    public void onPlayerMediaEvent(String streamID, ZegoPlayerMediaEvent event) { }

    /**
     * The first frame data notification for audio, video stream playing.
     *
     *  When the stream is playing, the first audio and video data will be received,
     *  decoded and this callback will be received when rendering.
     *
     * @param streamID Playing stream ID.
     * @param event Play stream first frame event.
     *
     */
    public void onPlayerRecvFirstFrameEvent(String streamID, ZegoPlayerFirstFrameEvent event) { }

    /**
     * Callback when the current audio and video stream playing resolution changes.
     *
     *  When the stream is playing, if the size of the video frame is changed, it will be callback.
     *  Callback such as network cut off and rate switching which leads the assigned resolution from
     *  the publisher changes.
     *
     * @param streamID Playing stream ID.
     * @param width The width of the current video frame, in pixels.
     * @param height The height of the current video frame, in pixels.
     *
     */
    public void onPlayerVideoSizeChanged(String streamID, int width, int height) { }

    /**
     * Playing the audio and video streams in the SEI callback.
     *
     *  This callback will be received when receiving a SEI message sent by the playing stream terminal.
     *
     * @param streamID Playing stream ID.
     * @param data SEI content.
     * @param dataLength SEI length.
     *
     */
    public void onPlayerRecvSEI(String streamID, ByteBuffer data, int dataLength) { }

    /**
     * The status of audio and video streams converged to CDN is turned back to the SDK through the notification.
     *
     *  To listen for CDN relay status changes
     *
     * @param infoList Mixer stream Relay CDN information list.
     * @param taskID Mixer task ID
     *
     */
    public void onMixerRelayCDNStateUpdate(ArrayList<ZegoStreamRelayCDNInfo> infoList, String taskID) { }

    /**
     * Local audio sound level callback.
     *
     *  You can preview local sound level through this callback.
     *  Before using the callback, you need to call [enableSoundLevelMonitor] (ZegoEngine) interface to enable sound level monitoring and set the monitoring interval.
     *
     * @param soundLevel Sound level, in the range of [0.0, 100.0].
     *
     */
    public void onCapturedSoundLevelUpdate(double soundLevel) { }

    /**
     * Remote audio sound level callback.
     *
     *  You can preview remote sound level through this callback.
     *  Before using the callback, you need to call [enableSoundLevelMonitor] (ZegoEngine) interface to enable sound level monitoring and set the monitoring interval.
     *
     * @param soundLevels Sound level and stream ID mapping collection, key is stream ID, value is sound level, value range is [0.0, 100.0].
     *
     */
    public void onRemoteSoundLevelUpdate(HashMap<String, Double> soundLevels) { }

    /**
     * Local audio audio spectrum callback.
     *
     *  You can preview local audio spectrum through this callback.
     *  Before using the callback, you need to call [enableAudioSpectrumMonitor] (ZegoEngine) interface to enable audio spectrum monitoring and set the monitoring interval.
     *
     * @param audioSpectrum Local audio spectrum values.
     *
     */
    public void onCapturedAudioSpectrumUpdate(double[] audioSpectrum) { }

    /**
     * Remote audio audio spectrum callback.
     *
     *  You can preview remote audio spectrum through this callback.
     *  Before using the callback, you need to call [enableAudioSpectrumMonitor] (ZegoEngine) interface to enable audio spectrum monitoring and set the monitoring interval.
     *
     * @param audioSpectrums Audio spectrum and stream ID mapping collection, key is stream ID.
     *
     */
    public void onRemoteAudioSpectrumUpdate(HashMap<String, double[]> audioSpectrums) { }

    /**
     * Device exception notification
     *
     *  You will receive this callback when a microphone or camera exception occurs, such as a device startup failure.
     *
     * @param errorCode Device error code.
     * @param deviceName Name of the device that went wrong.
     *
     */
    public void onDeviceError(int errorCode, String deviceName) { }

    /**
     * Remote camera state notification
     *
     *  You will receive this callback when the on/off state of the remote camera changes.
     *
     * @param streamID Stream ID.
     * @param state Current camera state.
     *
     */
    public void onRemoteCameraStateUpdate(String streamID, ZegoRemoteDeviceState state) { }

    /**
     * Remote microphone state notification
     *
     *  You will receive this callback when the on/off state of the remote microphone changes.
     *
     * @param streamID Stream ID.
     * @param state Current microphone state.
     *
     */
    public void onRemoteMicStateUpdate(String streamID, ZegoRemoteDeviceState state) { }

    /**
     * Receive broadcast message callback
     *
     *  The callback for receiving broadcast messages.
     *  When the message is sent through `sendBroadcastMessage` method or the message is sent through the Playground server SendBroadcastMessage interface, the user will receive the message.
     *  Broadcast messages can be received after joining the room, and RoomID can be obtained through [messageList] in the callback.
     *
     * @param roomID Room ID  that can receive broadcast message.
     * @param messageList A list of received broadcast message, where each item contains message content, message type, message ID, message sender's username and user ID
     *
     */
    public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoMessageInfo> messageList) { }

    /**
     * Receive custom command callback
     *
     *  After the caller calls the sendCustomCommand(String, String, ZegoUserIDList) method, the receiver of the custom signaling can receive the custom signaling through this callback.
     *
     * @param roomID Room ID (the room ID that received the custom signaling).
     * @param fromUser The user information of the sender.
     * @param command The content of the received command.
     *
     */
    public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) { }

}
