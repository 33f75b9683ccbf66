/*
 * STAND-IN, not the engine. The native engine library (the media engine with its cloud service,
 * camera, microphone and speaker) is not in this repository and is not rebuilt. This Robolectric
 * shadow answers ZegoExpressEngineJni's natives in its place, for tests and the example: appID and
 * appSign are checked for their form only, the devices are silent, and the only peers in a room are
 * those the ZegoUnitTest hooks add. Natives that it does not shadow answer 0, false or null.
 * Events are fired by calling the Jni's on* methods inside the native call; they post them.
 */
package im.zego.zegoexpress;

import android.content.Context;
import android.graphics.SurfaceTexture;

import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoStreamRelayCDNReason;
import im.zego.zegoexpress.constants.ZegoStreamRelayCDNState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.constants.ZegoVideoBufferType;
import im.zego.zegoexpress.constants.ZegoVideoFlipMode;
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoMessageInfo;
import im.zego.zegoexpress.entity.ZegoMixerTask;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoStreamRelayCDNInfo;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;
import im.zego.zegoexpress.utils.ZegoUnitTest.ZegoUnitTestGroup;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import static im.zego.zegoexpress.utils.ZegoUnitTest.ZegoUnitTestCaseID.*;

@Implements(ZegoExpressEngineJni.class)
public class ShadowZegoExpressEngineJni {
    // 1000000 + 1000 x module + index, as the Jni builds its own codes
    static final int ENGINE_NOT_CREATED = 1000001;
    static final int INVALID_ARGUMENT = 1000002;
    static final int APPID_ZERO = 1001000;
    static final int APPSIGN_INVALID_LENGTH = 1001001;
    static final int APPSIGN_INVALID_CHARACTER = 1001002;
    static final int APPSIGN_NULL = 1001003;
    static final int NOT_IN_ROOM = 1002001;
    static final int LOGIN_REFUSED = 1002002;
    static final int NOT_PUBLISHING = 1003001;
    static final int UNKNOWN_MIXER_TASK = 1005001;
    static final int DEVICE_ERROR = 1006001;
    static final int CUSTOM_CAPTURE_UNAVAILABLE = 1011001;

    private static final int PEER_VIDEO_WIDTH = 360;
    private static final int PEER_VIDEO_HEIGHT = 640;
    private static final int SPECTRUM_BANDS = 64;

    private static boolean created;
    private static boolean customRender;
    private static boolean customCapture;
    private static int captureBufferType;
    private static String logPath;

    private static String roomID;
    private static ZegoUser user;
    private static boolean userStateNotify;
    private static boolean nextLoginRefused;
    private static ArrayList<ZegoUser> peers;
    private static LinkedHashMap<String, ZegoStream> peerStreams;

    private static boolean previewing;
    private static String publishing;
    private static int encodeWidth;
    private static int encodeHeight;
    private static int videoBitrate;
    private static int fps;
    private static int audioBitrate;
    private static int mirrorMode;
    private static boolean hardwareEncoder;
    private static boolean hardwareDecoder;
    private static boolean cameraOn;
    private static boolean videoMuted;
    private static boolean captureDeviceOn;
    private static boolean micMuted;
    private static boolean audioMuted;

    private static LinkedHashSet<String> playing;
    private static HashSet<String> mixerTasks;
    private static int seq;

    private static Integer testCaseID;
    private static String testCaseDesc;

    static {
        forget();
    }

    /** Back to the state before any engine: one engine at a time, and nothing survives it. */
    private static void forget() {
        created = false;
        customRender = false;
        customCapture = false;
        captureBufferType = -1;
        logPath = null;
        roomID = null;
        user = null;
        userStateNotify = false;
        nextLoginRefused = false;
        peers = new ArrayList<>();
        peerStreams = new LinkedHashMap<>();
        previewing = false;
        publishing = null;
        readVideoConfig(new ZegoVideoConfig());
        audioBitrate = new ZegoAudioConfig().bitrate;
        mirrorMode = ZegoVideoMirrorMode.ONLY_PREVIEW_MIRROR.value();
        hardwareEncoder = false;
        hardwareDecoder = false;
        cameraOn = true;
        videoMuted = false;
        captureDeviceOn = true;
        micMuted = false;
        audioMuted = false;
        playing = new LinkedHashSet<>();
        mixerTasks = new HashSet<>();
        seq = 0;
        testCaseID = null;
        testCaseDesc = null;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /* ---------- engine ---------- */

    @Implementation
    protected static int engineInitJni(long appID, String appSign, boolean isTestEnv, int scenario, Context context) {
        // Form only: the cloud's check of the credentials is not rebuilt.
        if (appID == 0) {
            return APPID_ZERO;
        }
        if (isEmpty(appSign)) {
            return APPSIGN_NULL;
        }
        if (appSign.length() != 64) {
            return APPSIGN_INVALID_LENGTH;
        }
        if (!appSign.matches("[0-9a-fA-F]+")) {
            return APPSIGN_INVALID_CHARACTER;
        }
        created = true;
        return 0;
    }

    @Implementation
    protected static void setEngineInitConfigToJni(ZegoEngineConfig engineConfig, boolean enableCustomVideoRender, int renderFrameFormatSeries, boolean isEngineRender, int renderBufferType,
                                                   boolean enableCustomVideoCapture, int captureBufferType, String logPath, int logSize, String advanceConfig) {
        customRender = enableCustomVideoRender;
        customCapture = enableCustomVideoCapture;
        ShadowZegoExpressEngineJni.captureBufferType = captureBufferType;
        ShadowZegoExpressEngineJni.logPath = logPath;
    }

    @Implementation
    protected static int engineUninitJni() {
        forget();
        return 0;
    }

    @Implementation
    protected static String getVersionJni() {
        // A fixed text, where the real SDK returns the version string of its native library.
        return "stand-in engine 1.0 (Robolectric shadow, no native library)";
    }

    @Implementation
    protected static void printDebugInfoJni(int level, int module, String funcName, int errorCode, Object... args) {
        if (created) {
            ZegoExpressEngineJni.onDebugError(errorCode, funcName, errorCode == 0 ? "" : textOf(errorCode));
        }
    }

    static String textOf(int errorCode) {
        switch (errorCode) {
            case ENGINE_NOT_CREATED: return "engine not created";
            case INVALID_ARGUMENT: return "null or empty argument";
            case APPID_ZERO: return "appID is 0";
            case APPSIGN_INVALID_LENGTH: return "appSign is not 64 characters long";
            case APPSIGN_INVALID_CHARACTER: return "appSign is not hexadecimal";
            case APPSIGN_NULL: return "appSign is empty";
            case NOT_IN_ROOM: return "not in that room";
            case LOGIN_REFUSED: return "login refused";
            case NOT_PUBLISHING: return "not publishing";
            case UNKNOWN_MIXER_TASK: return "unknown mixer task";
            case DEVICE_ERROR: return "device error";
            case CUSTOM_CAPTURE_UNAVAILABLE: return "custom capture not enabled or wrong buffer type";
            default: return "error " + errorCode;
        }
    }

    @Implementation
    protected static void logInfoJni(String fileName, String funcName, int line, int level, int layer, int module, String format, Object... args) {
        if (logPath == null) {
            return;
        }
        try (FileWriter writer = new FileWriter(new File(logPath, "zegoexpress.log"), true)) {
            writer.write(fileName + ":" + line + " " + funcName + ": " + String.format(format, args) + "\n");
        } catch (IOException e) {
            // a log line that can't be written is dropped
        }
    }

    /* ---------- room ---------- */

    @Implementation
    protected static int loginRoomJni(ZegoUser user, String roomID, ZegoRoomConfig config) {
        return login(user, roomID, config);
    }

    @Implementation
    protected static int loginRoomJni(ZegoUser user, String roomID, ZegoRoomConfig config, String token) {
        // The token is ignored here, while the real SDK sends it to the server to authenticate the
        // login.
        return login(user, roomID, config);
    }

    private static int login(ZegoUser newUser, String newRoomID, ZegoRoomConfig config) {
        if (!created) {
            return ENGINE_NOT_CREATED;
        }
        if (newUser == null || isEmpty(newUser.userID) || isEmpty(newRoomID)) {
            return INVALID_ARGUMENT;
        }
        ZegoExpressEngineJni.onRoomStateUpdate(newRoomID, ZegoRoomState.CONNECTING.value(), 0);
        if (nextLoginRefused) {
            nextLoginRefused = false;
            ZegoExpressEngineJni.onRoomStateUpdate(newRoomID, ZegoRoomState.DISCONNECTED.value(), LOGIN_REFUSED);
            return LOGIN_REFUSED;
        }
        roomID = newRoomID;
        user = newUser;
        userStateNotify = config != null && config.isUserStateNotify;
        ZegoExpressEngineJni.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTED.value(), 0);
        if (!peerStreams.isEmpty()) {
            ZegoExpressEngineJni.onRoomStreamUpdate(roomID, ZegoUpdateType.ADD.value(), peerStreams.values().toArray(new ZegoStream[0]));
        }
        return 0;
    }

    @Implementation
    protected static int logoutRoomJni(String oldRoomID) {
        if (!created) {
            return ENGINE_NOT_CREATED;
        }
        if (isEmpty(oldRoomID)) {
            return INVALID_ARGUMENT;
        }
        if (!oldRoomID.equals(roomID)) {
            return NOT_IN_ROOM;
        }
        // publishing and playing end quietly with the room
        boolean wasCapturing = isCapturing();
        publishing = null;
        playing.clear();
        roomID = null;
        user = null;
        captureChanged(wasCapturing);
        ZegoExpressEngineJni.onRoomStateUpdate(oldRoomID, ZegoRoomState.DISCONNECTED.value(), 0);
        return 0;
    }

    /* ---------- publisher ---------- */

    private static boolean isCapturing() {
        return customCapture && (previewing || publishing != null);
    }

    private static void captureChanged(boolean wasCapturing) {
        if (!wasCapturing && isCapturing()) {
            ZegoExpressEngineJni.onCustomVideoCaptureWillStart();
        } else if (wasCapturing && !isCapturing()) {
            ZegoExpressEngineJni.onCustomVideoCaptureWillStop();
        }
    }

    @Implementation
    protected static int startPreviewJni(Object view, int viewMode, int backgroundColor) {
        // The view, view mode and background colour are ignored and nothing is drawn, while the
        // real engine renders the local preview into the given view.
        return setPreview(true);
    }

    @Implementation
    protected static int stopPreviewJni() {
        return setPreview(false);
    }

    private static int setPreview(boolean on) {
        if (!created) {
            return ENGINE_NOT_CREATED;
        }
        boolean wasCapturing = isCapturing();
        previewing = on;
        captureChanged(wasCapturing);
        return 0;
    }

    @Implementation
    protected static int startPublishingJni(String streamID) {
        if (!created) {
            return ENGINE_NOT_CREATED;
        }
        if (isEmpty(streamID)) {
            return INVALID_ARGUMENT;
        }
        if (roomID == null) {
            return NOT_IN_ROOM;
        }
        boolean wasCapturing = isCapturing();
        publishing = streamID;
        ZegoExpressEngineJni.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISH_REQUESTING.value(), 0);
        ZegoExpressEngineJni.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISHING.value(), 0);
        ZegoExpressEngineJni.onPublisherRecvAudioFirstFrame();
        if (cameraOn || customCapture) {
            ZegoExpressEngineJni.onPublisherRecvVideoFirstFrame();
        }
        ZegoExpressEngineJni.onPublisherVideoSizeChanged(encodeWidth, encodeHeight);
        captureChanged(wasCapturing);
        if (playing.contains(streamID)) {
            playStarted(streamID);
        }
        return 0;
    }

    @Implementation
    protected static int stopPublishingJni() {
        if (!created) {
            return ENGINE_NOT_CREATED;
        }
        if (publishing != null) {
            String streamID = publishing;
            boolean wasCapturing = isCapturing();
            publishing = null;
            ZegoExpressEngineJni.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH.value(), 0);
            captureChanged(wasCapturing);
        }
        return 0;
    }

    private static void readVideoConfig(ZegoVideoConfig config) {
        encodeWidth = privateInt(config, "encodeWidth");
        encodeHeight = privateInt(config, "encodeHeight");
        videoBitrate = privateInt(config, "bitrate");
        fps = privateInt(config, "fps");
    }

    private static int privateInt(ZegoVideoConfig config, String name) {
        try {
            Field field = ZegoVideoConfig.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.getInt(config);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected static int setVideoConfigJni(ZegoVideoConfig videoConfig) {
        if (!created) {
            return ENGINE_NOT_CREATED;
        }
        if (videoConfig == null) {
            return INVALID_ARGUMENT;
        }
        int oldWidth = encodeWidth;
        int oldHeight = encodeHeight;
        readVideoConfig(videoConfig);
        if (publishing != null && (oldWidth != encodeWidth || oldHeight != encodeHeight)) {
            ZegoExpressEngineJni.onPublisherVideoSizeChanged(encodeWidth, encodeHeight);
        }
        return 0;
    }

    @Implementation
    protected static int setAudioConfigJni(ZegoAudioConfig config) {
        if (!created) {
            return ENGINE_NOT_CREATED;
        }
        if (config == null) {
            return INVALID_ARGUMENT;
        }
        audioBitrate = config.bitrate;
        return 0;
    }

    @Implementation
    protected static int ZegoVideoMirrorModeJni(int mode) {
        if (!created) {
            return ENGINE_NOT_CREATED;
        }
        mirrorMode = mode;
        return 0;
    }

    @Implementation
    protected static int enableHardwareEncoderJni(boolean enable) {
        if (!created) {
            return ENGINE_NOT_CREATED;
        }
        hardwareEncoder = enable;
        return 0;
    }

    @Implementation
    protected static int enableHardwareDecoderJni(boolean enable) {
        if (!created) {
            return ENGINE_NOT_CREATED;
        }
        hardwareDecoder = enable;
        return 0;
    }

    /* camera and microphone of this user's stream */

    private static int cameraState() {
        ZegoRemoteDeviceState state = !cameraOn ? ZegoRemoteDeviceState.REMOTE_DEVICE_STATE_DISABLE
                : videoMuted ? ZegoRemoteDeviceState.REMOTE_DEVICE_STATE_MUTE : ZegoRemoteDeviceState.REMOTE_DEVICE_STATE_OPEN;
        return state.value();
    }

    private static int micState() {
        ZegoRemoteDeviceState state = !captureDeviceOn ? ZegoRemoteDeviceState.REMOTE_DEVICE_STATE_DISABLE
                : (micMuted || audioMuted) ? ZegoRemoteDeviceState.REMOTE_DEVICE_STATE_MUTE : ZegoRemoteDeviceState.REMOTE_DEVICE_STATE_OPEN;
        return state.value();
    }

    private static int cameraChanged() {
        if (isPlayed(publishing)) {
            ZegoExpressEngineJni.onRemoteCameraStateUpdate(publishing, cameraState());
        }
        return 0;
    }

    private static int micChanged() {
        if (isPlayed(publishing)) {
            ZegoExpressEngineJni.onRemoteMICStateUpdate(publishing, micState());
        }
        return 0;
    }

    @Implementation
    protected static int enableCameraJni(boolean enable) {
        if (!created) {
            return ENGINE_NOT_CREATED;
        }
        cameraOn = enable;
        return cameraChanged();
    }

    @Implementation
    protected static int mutePublishStreamVideoJni(boolean mute) {
        if (!created) {
            return ENGINE_NOT_CREATED;
        }
        videoMuted = mute;
        return cameraChanged();
    }

    @Implementation
    protected static int enableCaptureDeviceJni(boolean enable) {
        if (!created) {
            return ENGINE_NOT_CREATED;
        }
        captureDeviceOn = enable;
        return micChanged();
    }

    @Implementation
    protected static int muteMicrophoneJni(boolean mute) {
        if (!created) {
            return ENGINE_NOT_CREATED;
        }
        micMuted = mute;
        return micChanged();
    }

    @Implementation
    protected static int mutePublishStreamAudioJni(boolean mute) {
        if (!created) {
            return ENGINE_NOT_CREATED;
        }
        audioMuted = mute;
        return micChanged();
    }

    @Implementation
    protected static int setStreamExtraInfoJni(String extraInfo) {
        int result = !created ? ENGINE_NOT_CREATED : extraInfo == null ? INVALID_ARGUMENT : publishing == null ? NOT_PUBLISHING : 0;
        ZegoExpressEngineJni.onPublisherUpdateStreamExtraInfoResult(result, ++seq);
        return seq;
    }

    @Implementation
    protected static int addPublishCDNURLJni(String streamID, String targetURL) {
        return updateCDNURL(streamID, targetURL, ZegoStreamRelayCDNState.START);
    }

    @Implementation
    protected static int removePublishCDNURLJni(String streamID, String targetURL) {
        return updateCDNURL(streamID, targetURL, ZegoStreamRelayCDNState.STOP);
    }

    private static int updateCDNURL(String streamID, String targetURL, ZegoStreamRelayCDNState state) {
        int result = !created ? ENGINE_NOT_CREATED : (isEmpty(streamID) || isEmpty(targetURL)) ? INVALID_ARGUMENT
                : !streamID.equals(publishing) ? NOT_PUBLISHING : 0;
        ZegoExpressEngineJni.onPublisherUpdateCDNURLResult(streamID, result, ++seq);
        if (result == 0) {
            ZegoStreamRelayCDNInfo info = new ZegoStreamRelayCDNInfo();
            info.url = targetURL;
            info.state = state;
            info.reason = ZegoStreamRelayCDNReason.STREAM_RELAY_CDN_REASON_NONE;
            info.time = System.currentTimeMillis();
            ZegoExpressEngineJni.onPublisherRelayCDNStateUpdate(streamID, new ZegoStreamRelayCDNInfo[]{info});
        }
        return seq;
    }

    @Implementation
    protected static int sendSEIJni(ByteBuffer data, int dataLength) {
        if (!created) {
            return ENGINE_NOT_CREATED;
        }
        if (data == null || dataLength <= 0) {
            return INVALID_ARGUMENT;
        }
        if (publishing == null) {
            return NOT_PUBLISHING;
        }
        if (isPlayed(publishing)) {
            ByteBuffer copy = ByteBuffer.allocateDirect(dataLength);
            for (int i = 0; i < dataLength; i++) {
                copy.put(data.get(i));
            }
            copy.flip();
            ZegoExpressEngineJni.onPlayerRecvSEI(publishing, copy, dataLength);
        }
        return 0;
    }

    /* ---------- player ---------- */

    private static boolean isPublished(String streamID) {
        return streamID != null && (streamID.equals(publishing) || peerStreams.containsKey(streamID));
    }

    private static boolean isPlayed(String streamID) {
        return playing.contains(streamID) && isPublished(streamID);
    }

    private static ArrayList<String> playedStreams() {
        ArrayList<String> played = new ArrayList<>();
        for (String streamID : playing) {
            if (isPublished(streamID)) {
                played.add(streamID);
            }
        }
        return played;
    }

    private static void playStarted(String streamID) {
        boolean own = streamID.equals(publishing);
        ZegoExpressEngineJni.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAYING.value(), 0);
        ZegoExpressEngineJni.onPlayerRecvAudioFirstFrame(streamID);
        ZegoExpressEngineJni.onPlayerRecvVideoFirstFrame(streamID);
        ZegoExpressEngineJni.onPlayerRenderVideoFirstFrame(streamID);
        playerVideoSize(streamID);
        int open = ZegoRemoteDeviceState.REMOTE_DEVICE_STATE_OPEN.value();
        ZegoExpressEngineJni.onRemoteCameraStateUpdate(streamID, own ? cameraState() : open);
        ZegoExpressEngineJni.onRemoteMICStateUpdate(streamID, own ? micState() : open);
    }

    private static void playerVideoSize(String streamID) {
        boolean own = streamID.equals(publishing);
        ZegoExpressEngineJni.onPlayerVideoSizeChanged(streamID, own ? encodeWidth : PEER_VIDEO_WIDTH, own ? encodeHeight : PEER_VIDEO_HEIGHT);
    }

    @Implementation
    protected static int startPlayingStreamJni(String streamID, Object view, int viewMode, int backgroundColor) {
        if (!created) {
            return ENGINE_NOT_CREATED;
        }
        if (isEmpty(streamID)) {
            return INVALID_ARGUMENT;
        }
        if (roomID == null) {
            return NOT_IN_ROOM;
        }
        playing.add(streamID);
        ZegoExpressEngineJni.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAY_REQUESTING.value(), 0);
        if (isPublished(streamID)) {
            playStarted(streamID);
        }
        return 0;
    }

    @Implementation
    protected static int stopPlayingStreamJni(String streamID) {
        if (!created) {
            return ENGINE_NOT_CREATED;
        }
        if (playing.remove(streamID)) {
            ZegoExpressEngineJni.onPlayerStateUpdate(streamID, ZegoPlayerState.NO_PLAY.value(), 0);
        }
        return 0;
    }

    /* ---------- mixer ---------- */

    @Implementation
    protected static int startMixerJni(ZegoMixerTask task) {
        String taskID = task == null ? null : task.taskID;
        int result = !created ? ENGINE_NOT_CREATED
                : (isEmpty(taskID) || task.inputList == null || task.inputList.isEmpty()) ? INVALID_ARGUMENT : 0;
        if (result == 0) {
            mixerTasks.add(taskID);
        }
        ZegoExpressEngineJni.onMixerStartResult(taskID, ++seq, result);
        return seq;
    }

    @Implementation
    protected static int stopMixerJni(String taskID) {
        if (!created) {
            return ENGINE_NOT_CREATED;
        }
        if (isEmpty(taskID)) {
            return INVALID_ARGUMENT;
        }
        return mixerTasks.remove(taskID) ? 0 : UNKNOWN_MIXER_TASK;
    }

    /* ---------- IM ---------- */

    private static int messageResult(String message, String toRoomID) {
        return !created ? ENGINE_NOT_CREATED : (isEmpty(message) || isEmpty(toRoomID)) ? INVALID_ARGUMENT
                : !toRoomID.equals(roomID) ? NOT_IN_ROOM : 0;
    }

    @Implementation
    protected static int sendBroadcastMessageJni(String message, String toRoomID) {
        ZegoExpressEngineJni.onIMSendBroadcastMessageResult(toRoomID, messageResult(message, toRoomID), ++seq);
        return seq;
    }

    @Implementation
    protected static int sendCustomerMessageJni(String command, ZegoUser[] toUserList, String toRoomID) {
        // an empty user list is an empty argument, like an empty command
        boolean noUsers = toUserList == null || toUserList.length == 0;
        int result = messageResult(noUsers ? null : command, toRoomID);
        ZegoExpressEngineJni.onIMSendCustomCommandResult(toRoomID, result, ++seq);
        if (result == 0) {
            // peers are not observable here; this user, when listed, gets the command
            for (ZegoUser to : toUserList) {
                if (to != null && user.userID.equals(to.userID)) {
                    ZegoExpressEngineJni.onIMRecvCustomCommand(toRoomID, user, command);
                }
            }
        }
        return seq;
    }

    /* ---------- devices: the stand-in hears silence ---------- */

    @Implementation
    protected static int startSoundLevelMonitorJni() {
        if (!created) {
            return ENGINE_NOT_CREATED;
        }
        // One reading of silence is sent at once, where the real engine keeps sending sound levels
        // at an interval until the monitor is stopped.
        soundLevels(0.0, true, true);
        return 0;
    }

    private static void soundLevels(double level, boolean captured, boolean played) {
        if (captured) {
            ZegoExpressEngineJni.onCapturedSoundLevelUpdate(level);
        }
        if (played) {
            HashMap<String, Double> levels = new HashMap<>();
            for (String streamID : playedStreams()) {
                levels.put(streamID, level);
            }
            ZegoExpressEngineJni.onPlayerSoundLevelUpdate(levels);
        }
    }

    @Implementation
    protected static int startFrequencySpectrumMonitorJni() {
        if (!created) {
            return ENGINE_NOT_CREATED;
        }
        // Likewise a single spectrum of zeros is sent once instead of periodic updates.
        ZegoExpressEngineJni.onCapturedFrequencySpectrumUpdate(new double[SPECTRUM_BANDS]);
        HashMap<String, double[]> spectrums = new HashMap<>();
        for (String streamID : playedStreams()) {
            spectrums.put(streamID, new double[SPECTRUM_BANDS]);
        }
        ZegoExpressEngineJni.onPlayerFrequencySpectrumUpdate(spectrums);
        return 0;
    }

    /* ---------- custom video ---------- */

    private static boolean captureBufferIs(ZegoVideoBufferType type) {
        return created && customCapture && captureBufferType == type.value();
    }

    @Implementation
    protected static int sendCustomVideoCaptureRawDataJni(ByteBuffer data, int dataLength, int format, int[] strides, int width, int height, long referenceTimeMillisecond) {
        if (!created) {
            return ENGINE_NOT_CREATED;
        }
        if (data == null) {
            return INVALID_ARGUMENT;
        }
        if (!captureBufferIs(ZegoVideoBufferType.RAW_DATA)) {
            return CUSTOM_CAPTURE_UNAVAILABLE;
        }
        if (customRender) {
            ByteBuffer[] buffers = {data};
            int[] dataLengths = {dataLength};
            boolean previewMirrored = mirrorMode == ZegoVideoMirrorMode.ONLY_PREVIEW_MIRROR.value()
                    || mirrorMode == ZegoVideoMirrorMode.BOTH_MIRROR.value();
            ZegoExpressEngineJni.onCustomVideoRenderCapturedFrameData(buffers, dataLengths, strides, width, height, format,
                    (previewMirrored ? ZegoVideoFlipMode.X : ZegoVideoFlipMode.NONE).value());
            if (isPlayed(publishing)) {
                ZegoExpressEngineJni.onCustomVideoRenderRemoteFrameData(buffers, dataLengths, strides, width, height, format, publishing);
            }
        }
        return 0;
    }

    @Implementation
    protected static int sendCustomVideoCaptureTextureDataJni(int textureID, int width, int height, double referenceTimeMillisecond) {
        if (!created) {
            return ENGINE_NOT_CREATED;
        }
        // The texture is never read and only the buffer type is checked, where the real engine
        // takes the texture's frames for the published stream.
        return captureBufferIs(ZegoVideoBufferType.GL_TEXTURE_2D) ? 0 : CUSTOM_CAPTURE_UNAVAILABLE;
    }

    @Implementation
    protected static SurfaceTexture getCustomVideoCaptureSurfaceTextureJni() {
        return captureBufferIs(ZegoVideoBufferType.SURFACE_TEXTURE) ? new SurfaceTexture(0) : null;
    }

    /* ---------- auto-test hooks ---------- */

    @Implementation
    protected static int setTestCase(int group, int testcaseID, String testcaseDesc, boolean enableStub) {
        if (!created) {
            return ENGINE_NOT_CREATED;
        }
        testCaseID = testcaseID;
        testCaseDesc = testcaseDesc;
        if (enableStub && testcaseID == TEST_CASE_ID_ROOM_LOGIN_ROOM_FAIL) {
            nextLoginRefused = true;
        } else if (enableStub && testcaseID == TEST_CASE_ID_ROOM_LOGIN_ROOM_OK) {
            nextLoginRefused = false;
        }
        return 0;
    }

    private static ZegoStream peerStream(ZegoUser peer, String streamID, String extraInfo) {
        ZegoStream stream = new ZegoStream();
        stream.user = peer;
        stream.streamId = streamID;
        stream.extraInfo = extraInfo;
        return stream;
    }

    private static ZegoUser peer() {
        return peers.isEmpty() ? new ZegoUser("peer", "peer") : peers.get(peers.size() - 1);
    }

    @Implementation
    protected static int triggerCallback() {
        if (!created) {
            return ENGINE_NOT_CREATED;
        }
        if (testCaseID == null) {
            return INVALID_ARGUMENT;
        }
        int id = testCaseID;
        String desc = testCaseDesc;
        if (id == TEST_CASE_ID_ROOM_USER_UPDATE_CASE1 || id == TEST_CASE_ID_ROOM_STREAM_UPDATE_OK || id == TEST_CASE_ID_IM_RECV_ROOM_MESSAGE_CASE1) {
            return isEmpty(desc) ? INVALID_ARGUMENT : peerEvent(id, desc);
        }
        if (id == TEST_CASE_ID_ROOM_GET_STREAM_CASE1) {
            if (desc == null) {
                return INVALID_ARGUMENT;
            }
            // new objects, as the native layer hands each callback its own
            for (ZegoStream old : peerStreams.values()) {
                peerStreams.put(old.streamId, peerStream(old.user, old.streamId, desc));
            }
            if (roomID != null && !peerStreams.isEmpty()) {
                ZegoExpressEngineJni.onRoomStreamExtraInfoUpdate(roomID, peerStreams.values().toArray(new ZegoStream[0]));
            }
        } else if (id == TEST_CASE_ID_ROOM_STATE_UPDATE_CASE1) {
            if (roomID == null) {
                return NOT_IN_ROOM;
            }
            ZegoExpressEngineJni.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTING.value(), 0);
            ZegoExpressEngineJni.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTED.value(), 0);
        } else if ((id >> 24) == ZegoUnitTestGroup.TEST_CASE_GROUP_PUBLISHER) {
            return publisherEvent(id);
        } else if ((id >> 24) == ZegoUnitTestGroup.TEST_CASE_GROUP_PLAYER) {
            return playerEvent(id, desc);
        } else if (id == TEST_CASE_ID_DEVICE_ON_ERROR_CASE1) {
            ZegoExpressEngineJni.onDeviceError(DEVICE_ERROR, desc);
        } else if (id == TEST_CASE_ID_DEVICE_ON_SOUNDLEVEL_CASE1 || id == TEST_CASE_ID_DEVICE_ON_CAPTURE_SOUNDLEVEL_CASE1) {
            Double level = number(desc);
            if (level == null) {
                return INVALID_ARGUMENT;
            }
            boolean captured = id == TEST_CASE_ID_DEVICE_ON_CAPTURE_SOUNDLEVEL_CASE1;
            soundLevels(level, captured, !captured);
        }
        // INITSDK_* and IM_SEND_ROOM_MESSAGE_CASE1 have nothing to fire
        return 0;
    }

    private static Double number(String desc) {
        try {
            return Double.valueOf(desc);
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
    }

    /** A peer joins, publishes or broadcasts; this user hears of it only while in the room. */
    private static int peerEvent(int id, String desc) {
        if (id == TEST_CASE_ID_ROOM_USER_UPDATE_CASE1) {
            ZegoUser peer = new ZegoUser(desc, desc);
            peers.add(peer);
            if (roomID != null && userStateNotify) {
                ZegoExpressEngineJni.onRoomUserUpdate(roomID, ZegoUpdateType.ADD.value(), new ZegoUser[]{peer});
            }
        } else if (id == TEST_CASE_ID_ROOM_STREAM_UPDATE_OK) {
            ZegoStream stream = peerStream(peer(), desc, "");
            peerStreams.put(desc, stream);
            if (roomID != null) {
                ZegoExpressEngineJni.onRoomStreamUpdate(roomID, ZegoUpdateType.ADD.value(), new ZegoStream[]{stream});
                if (playing.contains(desc)) {
                    playStarted(desc);
                }
            }
        } else {
            if (roomID == null) {
                return NOT_IN_ROOM;
            }
            ZegoMessageInfo message = new ZegoMessageInfo();
            message.message = desc;
            message.fromUser = peer();
            message.sendTime = System.currentTimeMillis();
            ZegoExpressEngineJni.onIMRecvBroadcastMessage(roomID, new ZegoMessageInfo[]{message});
        }
        return 0;
    }

    private static int publisherEvent(int id) {
        if (publishing == null) {
            return NOT_PUBLISHING;
        }
        if (id == TEST_CASE_ID_PUBLISHER_STATE_UPDATE_CASE1) {
            ZegoExpressEngineJni.onPublisherStateUpdate(publishing, ZegoPublisherState.PUBLISHING.value(), 0);
        } else if (id == TEST_CASE_ID_PUBLISHER_QUALITY_UPDATE_CASE1) {
            ZegoPublishStreamQuality quality = new ZegoPublishStreamQuality();
            quality.videoCaptureFPS = fps;
            quality.videoEncodeFPS = fps;
            quality.videoSendFPS = fps;
            quality.videoKBPS = videoBitrate / 1000.0;
            quality.audioKBPS = audioBitrate / 1000.0;
            quality.isHardwareEncode = hardwareEncoder;
            ZegoExpressEngineJni.onPublisherQualityUpdate(publishing, quality);
        } else if (id == TEST_CASE_ID_PUBLISHER_MEDIA_EVENT_CASE1) {
            ZegoExpressEngineJni.onPublisherMediaEvent(0, 0, publishing);
        } else if (id == TEST_CASE_ID_PUBLISHER_RECV_AUDIO_FIRST_FRAME_CASE1) {
            ZegoExpressEngineJni.onPublisherRecvAudioFirstFrame();
        } else if (id == TEST_CASE_ID_PUBLISHER_RECV_VIDEO_FIRST_FRAME_CASE1) {
            ZegoExpressEngineJni.onPublisherRecvVideoFirstFrame();
        } else {
            // VIDEO_CONFIG_CASE1 and VIDEO_SIZE_CHANGED_CASE1: the size of the current video config
            ZegoExpressEngineJni.onPublisherVideoSizeChanged(encodeWidth, encodeHeight);
        }
        return 0;
    }

    private static int playerEvent(int id, String desc) {
        ArrayList<String> played = playedStreams();
        if (played.isEmpty()) {
            return INVALID_ARGUMENT;
        }
        String streamID = played.get(0);
        if (id == TEST_CASE_ID_PLAYER_STATE_UPDATE_CASE1) {
            ZegoExpressEngineJni.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAYING.value(), 0);
        } else if (id == TEST_CASE_ID_PLAYER_QUALITY_UPDATE_CASE1) {
            ZegoPlayStreamQuality quality = new ZegoPlayStreamQuality();
            quality.videoRecvFPS = fps;
            quality.videoDecodeFPS = fps;
            quality.videoRenderFPS = fps;
            quality.videoKBPS = videoBitrate / 1000.0;
            quality.audioKBPS = audioBitrate / 1000.0;
            quality.isHardwareDecode = hardwareDecoder;
            ZegoExpressEngineJni.onPlayerQualityUpdate(streamID, quality);
        } else if (id == TEST_CASE_ID_PLAYER_MEDIA_EVENT_CASE1) {
            Double event = number(desc);
            if (event == null || event < 0 || event > 3 || event != Math.floor(event)) {
                return INVALID_ARGUMENT;
            }
            ZegoExpressEngineJni.onPlayerMediaEvent(streamID, event.intValue());
        } else if (id == TEST_CASE_ID_PLAYER_RECV_AUDIO_FIRST_FRAME_CASE1) {
            ZegoExpressEngineJni.onPlayerRecvAudioFirstFrame(streamID);
        } else if (id == TEST_CASE_ID_PLAYER_RECV_VIDEO_FIRST_FRAME_CASE1) {
            ZegoExpressEngineJni.onPlayerRecvVideoFirstFrame(streamID);
        } else if (id == TEST_CASE_ID_PLAYER_RENDER_VIDEO_FIRST_FRAME_CASE1) {
            ZegoExpressEngineJni.onPlayerRenderVideoFirstFrame(streamID);
        } else {
            playerVideoSize(streamID);
        }
        return 0;
    }
}
