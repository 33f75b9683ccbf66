/*
 * Drives one engine through login, preview, publishing, playing, messaging and teardown under
 * Robolectric, and prints every callback it receives. The engine posts its events to the main
 * looper, so each batch of engine calls ends with deliver(), which lets those events print before
 * the next batch starts. peer() stands for activity by another user: it picks a ZegoUnitTest case
 * and fires it. PrintingHandler and the send callbacks all write through print, so the output has
 * one "[event]" line per callback, in the order the callbacks ran.
 */
import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoPlayerFirstFrameEvent;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherFirstFrameEvent;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoMessageInfo;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.utils.ZegoTestCase;
import im.zego.zegoexpress.utils.ZegoUnitTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A short walk through the SDK on the application Robolectric gives, against the engine stand-in:
 * it prints each event it gets.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickStart {

    /**
     * Each override prints its arguments through print. The list callbacks read only the first
     * element with get(0), so a list that arrives empty throws IndexOutOfBoundsException inside
     * the callback.
     */
    static class PrintingHandler extends IZegoEventHandler {
        @Override public void onDebugError(int errorCode, String funcName, String info) { print("debug error", errorCode, funcName, info); }
        @Override public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode) { print("room state", roomID, state, errorCode); }
        @Override public void onRoomUserUpdate(String roomID, ZegoUpdateType type, ArrayList<ZegoUser> users) { print("room users", roomID, type, users.get(0).userID); }
        @Override public void onRoomStreamUpdate(String roomID, ZegoUpdateType type, ArrayList<ZegoStream> streams) { print("room streams", roomID, type, streams.get(0).streamId); }
        @Override public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode) { print("publisher state", streamID, state, errorCode); }
        @Override public void onPublisherRecvFirstFrameEvent(ZegoPublisherFirstFrameEvent event) { print("publisher first frame", event); }
        @Override public void onPublisherVideoSizeChanged(int width, int height) { print("publisher video size", width, height); }
        @Override public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode) { print("player state", streamID, state, errorCode); }
        @Override public void onPlayerRecvFirstFrameEvent(String streamID, ZegoPlayerFirstFrameEvent event) { print("player first frame", streamID, event); }
        @Override public void onPlayerVideoSizeChanged(String streamID, int width, int height) { print("player video size", streamID, width, height); }
        @Override public void onRemoteCameraStateUpdate(String streamID, ZegoRemoteDeviceState state) { print("remote camera", streamID, state); }
        @Override public void onRemoteMicStateUpdate(String streamID, ZegoRemoteDeviceState state) { print("remote mic", streamID, state); }
        @Override public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoMessageInfo> messages) { print("broadcast message", roomID, messages.get(0).fromUser.userID, messages.get(0).message); }
        @Override public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) { print("custom command", roomID, fromUser.userID, command); }
    }

    /**
     * Joins the parts with single spaces after "[event]". For example, print("broadcast sent", 0)
     * writes "[event] broadcast sent 0". StringBuilder.append(Object) writes "null" for a null
     * part, so null never throws here.
     */
    static void print(Object... parts) {
        StringBuilder line = new StringBuilder("[event]");
        for (Object part : parts) {
            line.append(' ').append(part);
        }
        System.out.println(line);
    }

    /** Lets the main looper deliver what the engine posted. */
    static void deliver() {
        // Runs the main looper's tasks that are already due, on this thread, so the callbacks
        // posted by earlier engine calls fire here in the order they were posted.
        ShadowLooper.idleMainLooper();
    }

    /**
     * setTestCase must come before triggerCallback, because the trigger fires whichever case is
     * currently set. desc becomes the case's parameter. The deliver at the end makes this case's
     * events print before the next peer call.
     */
    static void peer(int testcaseID, String desc) {
        ZegoTestCase testCase = new ZegoTestCase();
        testCase.testcaseID = testcaseID;
        testCase.testcaseDesc = desc;
        ZegoUnitTest.setTestCase(testCase);
        ZegoUnitTest.triggerCallback();
        deliver();
    }

    @Test
    public void run() {
        String appSign = "0123456789abcdef0123456789abcdef0123456789abcdef0123456789abcdef";
        // The third argument is true, which DebugReportTest shows makes failing calls also show a
        // toast. The handler is given at creation, so events from the very first calls reach it.
        ZegoExpressEngine engine = ZegoExpressEngine.createEngine(1234567L, appSign, true, ZegoScenario.GENERAL,
                RuntimeEnvironment.getApplication(), new PrintingHandler());
        System.out.println("engine " + ZegoExpressEngine.getVersion());

        ZegoUser me = new ZegoUser("alice", "Alice");
        ZegoRoomConfig roomConfig = new ZegoRoomConfig();
        roomConfig.isUserStateNotify = true;
        engine.loginRoom("room1", me, roomConfig);
        engine.startPreview(new ZegoCanvas(null));
        engine.startPublishing("alice-stream");
        // Plays the stream this same user publishes, so player events arrive without a second
        // participant.
        engine.startPlayingStream("alice-stream", new ZegoCanvas(null));
        deliver();

        engine.sendBroadcastMessage("hello room", "room1", errorCode -> print("broadcast sent", errorCode));
        // The list argument is an ArrayList, so the singleton list is copied into one.
        engine.sendCustomCommand("ping", new ArrayList<>(Collections.singletonList(me)), "room1", errorCode -> print("custom command sent", errorCode));
        deliver();

        // The three cases in turn bring a room user update, a stream update and a received
        // message, each delivered before the next.
        peer(ZegoUnitTest.ZegoUnitTestCaseID.TEST_CASE_ID_ROOM_USER_UPDATE_CASE1, "bob");
        peer(ZegoUnitTest.ZegoUnitTestCaseID.TEST_CASE_ID_ROOM_STREAM_UPDATE_OK, "bob-stream");
        peer(ZegoUnitTest.ZegoUnitTestCaseID.TEST_CASE_ID_IM_RECV_ROOM_MESSAGE_CASE1, "hi from bob");

        // Teardown runs in the reverse order of setup. deliver runs before destroyEngine so the
        // events these calls posted are printed while the engine and its handler still exist.
        engine.stopPlayingStream("alice-stream");
        engine.stopPublishing();
        engine.stopPreview();
        engine.logoutRoom("room1");
        deliver();
        ZegoExpressEngine.destroyEngine();
        System.out.println("engine destroyed");
    }
}
