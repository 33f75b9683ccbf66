/*
 * Tests room messaging. Broadcast messages and custom commands answer 1002001 before login and 0
 * after it. A command addressed to the logged-in user comes back as onIMRecvCustomCommand, and a
 * broadcast from a peer added through a ZegoUnitTest hook is received.
 */
package im.zego.zegoexpress;

import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback;
import im.zego.zegoexpress.entity.ZegoUser;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static im.zego.zegoexpress.utils.ZegoUnitTest.ZegoUnitTestCaseID.*;
import static org.junit.Assert.assertEquals;

public class IMTest extends EngineTestBase {
    /**
     * Collects the send results of both callbacks in the order they answer.
     */
    private final List<String> results = new ArrayList<>();
    private final IZegoIMSendBroadcastMessageCallback broadcastResult = errorCode -> results.add("broadcast " + errorCode);
    private final IZegoIMSendCustomCommandCallback commandResult = errorCode -> results.add("command " + errorCode);

    @Test
    public void messagesInAndOutOfTheRoom() {
        // Addresses bob and the logged-in user's own ID; the test expects only the latter to
        // deliver back to this engine.
        ArrayList<ZegoUser> toMe = new ArrayList<>(Arrays.asList(new ZegoUser("bob", "Bob"), new ZegoUser(USER.userID, "")));
        engine.sendBroadcastMessage("hi", ROOM, broadcastResult);
        engine.sendCustomCommand("cmd", toMe, ROOM, commandResult);
        login();
        events();
        engine.sendBroadcastMessage("hi", ROOM, broadcastResult);
        engine.sendCustomCommand("cmd", toMe, ROOM, commandResult);
        assertEquals(Arrays.asList("onIMRecvCustomCommand room1 alice cmd"), events());
        assertEquals(Arrays.asList("broadcast 1002001", "command 1002001", "broadcast 0", "command 0"), results);
    }

    @Test
    public void peerBroadcastIsReceived() {
        // Adds bob through the hook before login; the broadcast hook then reports him as the
        // sender.
        trigger(TEST_CASE_ID_ROOM_USER_UPDATE_CASE1, "bob");
        login();
        events();
        trigger(TEST_CASE_ID_IM_RECV_ROOM_MESSAGE_CASE1, "hello all");
        assertEquals(Arrays.asList("onIMRecvBroadcastMessage room1 bob hello all"), events());
    }
}
