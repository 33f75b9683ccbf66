/*
 * Records every callback it overrides as one space-separated line in the public events list, so
 * tests can compare a whole callback sequence with a list of strings. Lists and maps are reduced
 * to stable text: streams to id/user/extraInfo, users to IDs, maps to sorted TreeMaps, spectra to
 * band counts, and SEI to a string. Tests read and clear the list through EngineTestBase.events,
 * which runs the main looper first.
 */
package im.zego.zegoexpress;

import im.zego.zegoexpress.callback.IZegoEventHandler;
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
import java.util.List;
import java.util.TreeMap;

/** Writes each event it gets as one line: the callback's name and its arguments. */
public class EventRecorder extends IZegoEventHandler {
    /**
     * Appended to by each callback in arrival order; tests copy and clear it between steps.
     */
    public final List<String> events = new ArrayList<>();

    /**
     * Joins the parts with single spaces; append prints null as "null" and enums by toString. For
     * example, ("onRoomStateUpdate", "room1", CONNECTING, 0) gives "onRoomStateUpdate room1
     * CONNECTING 0".
     */
    private void add(Object... parts) {
        StringBuilder line = new StringBuilder();
        for (Object part : parts) {
            // The separator is skipped only while the builder is still empty. So if the first part
            // prints as an empty string, the second part gets no leading space either.
            line.append(line.length() == 0 ? "" : " ").append(part);
        }
        events.add(line.toString());
    }

    /**
     * Formats each stream as streamId/userID/extraInfo and keeps the list order; a stream with a
     * null user would throw.
     */
    private static List<String> streamIDs(List<ZegoStream> streams) {
        List<String> ids = new ArrayList<>();
        for (ZegoStream stream : streams) {
            ids.add(stream.streamId + "/" + stream.user.userID + "/" + stream.extraInfo);
        }
        return ids;
    }

    /**
     * The info text is left out, so expected lines do not depend on its wording.
     */
    @Override public void onDebugError(int errorCode, String funcName, String info) { add("onDebugError", errorCode, funcName); }
    @Override public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode) { add("onRoomStateUpdate", roomID, state, errorCode); }
    /**
     * Keeps only the user IDs, in list order.
     */
    @Override public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
        List<String> ids = new ArrayList<>();
        for (ZegoUser user : userList) {
            ids.add(user.userID);
        }
        add("onRoomUserUpdate", roomID, updateType, ids);
    }
    @Override public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList) { add("onRoomStreamUpdate", roomID, updateType, streamIDs(streamList)); }
    @Override public void onRoomStreamExtraInfoUpdate(String roomID, ArrayList<ZegoStream> streamList) { add("onRoomStreamExtraInfoUpdate", roomID, streamIDs(streamList)); }
    @Override public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode) { add("onPublisherStateUpdate", streamID, state, errorCode); }
    /**
     * Records four fields only: encode FPS, video and audio kbps, and the hardware flag. For
     * example, "s1 30.0 1200.0 128.0 true".
     */
    @Override public void onPublisherQualityUpdate(String streamID, ZegoPublishStreamQuality q) {
        add("onPublisherQualityUpdate", streamID, q.videoEncodeFPS, q.videoKBPS, q.audioKBPS, q.isHardwareEncode);
    }
    @Override public void onPublisherRecvFirstFrameEvent(ZegoPublisherFirstFrameEvent event) { add("onPublisherRecvFirstFrameEvent", event); }
    @Override public void onPublisherVideoSizeChanged(int width, int height) { add("onPublisherVideoSizeChanged", width, height); }
    /**
     * Only the first relay entry is recorded; an empty list would throw IndexOutOfBoundsException.
     */
    @Override public void onPublisherRelayCDNStateUpdate(String streamID, ArrayList<ZegoStreamRelayCDNInfo> infoList) {
        ZegoStreamRelayCDNInfo info = infoList.get(0);
        add("onPublisherRelayCDNStateUpdate", streamID, info.url, info.state, info.reason);
    }
    @Override public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode) { add("onPlayerStateUpdate", streamID, state, errorCode); }
    @Override public void onPlayerQualityUpdate(String streamID, ZegoPlayStreamQuality q) {
        add("onPlayerQualityUpdate", streamID, q.videoDecodeFPS, q.videoKBPS, q.audioKBPS, q.isHardwareDecode);
    }
    @Override public void onPlayerMediaEvent(String streamID, ZegoPlayerMediaEvent event) { add("onPlayerMediaEvent", streamID, event); }
    @Override public void onPlayerRecvFirstFrameEvent(String streamID, ZegoPlayerFirstFrameEvent event) { add("onPlayerRecvFirstFrameEvent", streamID, event); }
    @Override public void onPlayerVideoSizeChanged(String streamID, int width, int height) { add("onPlayerVideoSizeChanged", streamID, width, height); }
    /**
     * Reads dataLength bytes from the buffer's current position and advances it; fewer remaining
     * bytes would throw BufferUnderflowException. The bytes are decoded with the default charset,
     * so the UTF-8 bytes of "frame-42" record as "frame-42".
     */
    @Override public void onPlayerRecvSEI(String streamID, ByteBuffer data, int dataLength) {
        byte[] bytes = new byte[dataLength];
        data.get(bytes);
        add("onPlayerRecvSEI", streamID, new String(bytes));
    }
    @Override public void onCapturedSoundLevelUpdate(double soundLevel) { add("onCapturedSoundLevelUpdate", soundLevel); }
    /**
     * Copies into a TreeMap so the keys print sorted, e.g. {s1=0.5}, whatever the HashMap order.
     */
    @Override public void onRemoteSoundLevelUpdate(HashMap<String, Double> soundLevels) { add("onRemoteSoundLevelUpdate", new TreeMap<>(soundLevels)); }
    /**
     * Only the number of bands is recorded, e.g. 64, not the values.
     */
    @Override public void onCapturedAudioSpectrumUpdate(double[] audioSpectrum) { add("onCapturedAudioSpectrumUpdate", audioSpectrum.length); }
    @Override public void onRemoteAudioSpectrumUpdate(HashMap<String, double[]> audioSpectrums) {
        // Maps each stream to its band count, sorted by stream ID, e.g. {s1=64}.
        TreeMap<String, Integer> bands = new TreeMap<>();
        for (String streamID : audioSpectrums.keySet()) {
            bands.put(streamID, audioSpectrums.get(streamID).length);
        }
        add("onRemoteAudioSpectrumUpdate", bands);
    }
    @Override public void onDeviceError(int errorCode, String deviceName) { add("onDeviceError", errorCode, deviceName); }
    @Override public void onRemoteCameraStateUpdate(String streamID, ZegoRemoteDeviceState state) { add("onRemoteCameraStateUpdate", streamID, state); }
    @Override public void onRemoteMicStateUpdate(String streamID, ZegoRemoteDeviceState state) { add("onRemoteMicStateUpdate", streamID, state); }
    @Override public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoMessageInfo> messageList) {
        // Only the first message is recorded, as its sender's ID and its text.
        ZegoMessageInfo message = messageList.get(0);
        add("onIMRecvBroadcastMessage", roomID, message.fromUser.userID, message.message);
    }
    /**
     * Records the sender by user ID only.
     */
    @Override public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) { add("onIMRecvCustomCommand", roomID, fromUser.userID, command); }
}
