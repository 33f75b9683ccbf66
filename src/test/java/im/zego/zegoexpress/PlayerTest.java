/*
 * Tests stream playback by playing the engine's own published stream s1. It covers the state and
 * first-frame sequence with the published size, the remote camera and mic states that follow the
 * publisher's device calls, and the quality and media-event hooks.
 */
package im.zego.zegoexpress;

import im.zego.zegoexpress.constants.ZegoResolution;
import im.zego.zegoexpress.entity.ZegoVideoConfig;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static im.zego.zegoexpress.utils.ZegoUnitTest.ZegoUnitTestCaseID.*;
import static org.junit.Assert.assertEquals;

public class PlayerTest extends EngineTestBase {
    /**
     * The expected events after PLAY_REQUESTING, in order: the playing state, three first-frame
     * events, the video size, then camera and mic open.
     */
    private static List<String> playing(String streamID, int width, int height) {
        return Arrays.asList("onPlayerStateUpdate " + streamID + " PLAYING 0",
                "onPlayerRecvFirstFrameEvent " + streamID + " AUDIO_RCV",
                "onPlayerRecvFirstFrameEvent " + streamID + " VIDEO_RCV",
                "onPlayerRecvFirstFrameEvent " + streamID + " VIDEO_RENDER",
                "onPlayerVideoSizeChanged " + streamID + " " + width + " " + height,
                "onRemoteCameraStateUpdate " + streamID + " REMOTE_DEVICE_STATE_OPEN",
                "onRemoteMicStateUpdate " + streamID + " REMOTE_DEVICE_STATE_OPEN");
    }

    @Test
    public void ownStreamPlaysWithThePublishedSize() {
        login();
        // Set before publishing, so the player later reports 180x320.
        engine.setVideoConfig(new ZegoVideoConfig(ZegoResolution.RESOLUTION_180x320));
        engine.startPublishing("s1");
        events();
        engine.startPlayingStream("s1", null);
        List<String> events = events();
        // The play request is reported first, and the rest must match playing() exactly.
        assertEquals("onPlayerStateUpdate s1 PLAY_REQUESTING 0", events.get(0));
        assertEquals(playing("s1", 180, 320), events.subList(1, events.size()));

        engine.stopPlayingStream("s1");
        // Stopping gives a single NO_PLAY event.
        assertEquals(Arrays.asList("onPlayerStateUpdate s1 NO_PLAY 0"), events());
    }

    @Test
    public void remoteDevicesFollowThePublisher() {
        login();
        engine.startPublishing("s1");
        engine.startPlayingStream("s1", null);
        events();
        // Each call yields one remote state. Disabling the camera gives DISABLE and muting publish
        // video gives MUTE. For audio, both muting the mic and muting publish audio give MUTE, and
        // disabling capture gives DISABLE.
        engine.enableCamera(false);
        engine.enableCamera(true);
        engine.mutePublishStreamVideo(true);
        engine.muteMicrophone(true);
        engine.muteMicrophone(false);
        engine.mutePublishStreamAudio(true);
        engine.enableAudioCaptureDevice(false);
        assertEquals(Arrays.asList(
                "onRemoteCameraStateUpdate s1 REMOTE_DEVICE_STATE_DISABLE",
                "onRemoteCameraStateUpdate s1 REMOTE_DEVICE_STATE_OPEN",
                "onRemoteCameraStateUpdate s1 REMOTE_DEVICE_STATE_MUTE",
                "onRemoteMicStateUpdate s1 REMOTE_DEVICE_STATE_MUTE",
                "onRemoteMicStateUpdate s1 REMOTE_DEVICE_STATE_OPEN",
                "onRemoteMicStateUpdate s1 REMOTE_DEVICE_STATE_MUTE",
                "onRemoteMicStateUpdate s1 REMOTE_DEVICE_STATE_DISABLE"), events());
    }

    @Test
    public void playerHooksFireForThePlayedStream() {
        login();
        engine.startPublishing("s1");
        engine.startPlayingStream("s1", null);
        engine.enableHardwareDecoder(true);
        events();
        // The quality hook reports 15 fps, 600 and 48 kbps, and a hardware decode flag that
        // follows enableHardwareDecoder(true). With desc "2", the media-event hook is expected to
        // report VIDEO_BREAK_OCCUR.
        trigger(TEST_CASE_ID_PLAYER_QUALITY_UPDATE_CASE1, "");
        trigger(TEST_CASE_ID_PLAYER_MEDIA_EVENT_CASE1, "2");
        assertEquals(Arrays.asList("onPlayerQualityUpdate s1 15.0 600.0 48.0 true",
                "onPlayerMediaEvent s1 VIDEO_BREAK_OCCUR"), events());
    }
}
