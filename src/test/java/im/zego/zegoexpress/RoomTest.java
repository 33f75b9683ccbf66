/*
 * Checks the room callbacks recorded in the event list: state changes on login and logout, a login
 * refused once through the test-case hook, and peer users, streams and stream extra info added
 * through the hooks before and after joining.
 */
package im.zego.zegoexpress;

import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.utils.ZegoTestCase;
import im.zego.zegoexpress.utils.ZegoUnitTest;

import org.junit.Test;

import java.util.Arrays;

import static im.zego.zegoexpress.utils.ZegoUnitTest.ZegoUnitTestCaseID.*;
import static org.junit.Assert.assertEquals;

public class RoomTest extends EngineTestBase {
    @Test
    public void loginAndLogoutGiveRoomStates() {
        engine.loginRoom(ROOM, USER, null, "token");
        engine.logoutRoom(ROOM);
        engine.loginRoom("room2", USER, new ZegoRoomConfig());
        // ROOM is not the room just joined, so this logout fails with 1002001 and room2 is never
        // reported disconnected.
        engine.logoutRoom(ROOM);
        assertEquals(Arrays.asList(
                "onRoomStateUpdate room1 CONNECTING 0", "onRoomStateUpdate room1 CONNECTED 0",
                "onRoomStateUpdate room1 DISCONNECTED 0",
                "onRoomStateUpdate room2 CONNECTING 0", "onRoomStateUpdate room2 CONNECTED 0",
                "onDebugError 1002001 logoutRoom"), events());
    }

    @Test
    public void loginRefusedThroughTheHookOnce() {
        ZegoTestCase refuse = new ZegoTestCase();
        refuse.testcaseID = TEST_CASE_ID_ROOM_LOGIN_ROOM_FAIL;
        refuse.enableStub = true;
        ZegoUnitTest.setTestCase(refuse);
        // The hook refuses this login, so the room goes from CONNECTING straight to DISCONNECTED
        // with code 1002002.
        login();
        assertEquals(Arrays.asList(
                "onRoomStateUpdate room1 CONNECTING 0", "onRoomStateUpdate room1 DISCONNECTED 1002002",
                "onDebugError 1002002 loginRoom"), events());
    }

    @Test
    public void peerStreamsAndTheirExtraInfo() {
        // bob joins before login, so he is never reported as added, yet his stream is listed once
        // the login connects.
        trigger(TEST_CASE_ID_ROOM_USER_UPDATE_CASE1, "bob");
        trigger(TEST_CASE_ID_ROOM_STREAM_UPDATE_OK, "bob-stream");
        login();
        trigger(TEST_CASE_ID_ROOM_GET_STREAM_CASE1, "mic on");
        trigger(TEST_CASE_ID_ROOM_USER_UPDATE_CASE1, "carol");
        assertEquals(Arrays.asList(
                "onRoomStateUpdate room1 CONNECTING 0", "onRoomStateUpdate room1 CONNECTED 0",
                "onRoomStreamUpdate room1 ADD [bob-stream/bob/]",
                "onRoomStreamExtraInfoUpdate room1 [bob-stream/bob/mic on]",
                "onRoomUserUpdate room1 ADD [carol]"), events());
    }
}
