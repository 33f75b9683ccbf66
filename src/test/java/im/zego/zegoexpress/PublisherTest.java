/*
 * Tests publishing. It covers the state, first-frame and size events across video config changes,
 * and the stream extra info and CDN relay URLs that answer 1003001 until publishing starts. It
 * also covers SEI reaching the player of the same stream, and the quality hook reflecting the
 * video and audio config. Callback results go to results and engine events to the recorder, and
 * each test compares both in order.
 */
package im.zego.zegoexpress;

import im.zego.zegoexpress.callback.IZegoPublisherSetStreamExtraInfoCallback;
import im.zego.zegoexpress.callback.IZegoPublisherUpdateCDNURLCallback;
import im.zego.zegoexpress.constants.ZegoAudioConfigPreset;
import im.zego.zegoexpress.constants.ZegoResolution;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoVideoConfig;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static im.zego.zegoexpress.utils.ZegoUnitTest.ZegoUnitTestCaseID.*;
import static org.junit.Assert.assertEquals;

public class PublisherTest extends EngineTestBase {
    private final List<String> results = new ArrayList<>();

    /**
     * Each call returns a new callback that writes "extraInfo errorCode".
     */
    private IZegoPublisherSetStreamExtraInfoCallback extraInfoResult() {
        return new IZegoPublisherSetStreamExtraInfoCallback() {
            @Override
            public void onPublisherSetStreamExtraInfoResult(int errorCode) {
                results.add("extraInfo " + errorCode);
            }
        };
    }

    /**
     * The name labels the line, so add and remove results can be told apart.
     */
    private IZegoPublisherUpdateCDNURLCallback cdnResult(String name) {
        return new IZegoPublisherUpdateCDNURLCallback() {
            @Override
            public void onPublisherUpdateCDNURLResult(String streamID, int errorCode) {
                results.add(name + " " + streamID + " " + errorCode);
            }
        };
    }

    @Test
    public void publishingGivesStatesFirstFramesAndTheConfiguredSize() {
        login();
        // Preview runs with a null view.
        engine.startPreview(new ZegoCanvas(null));
        // Set before publishing, so 540x960 is the first size reported once publishing starts.
        engine.setVideoConfig(new ZegoVideoConfig(ZegoResolution.RESOLUTION_540x960));
        events();
        engine.startPublishing("s1");
        // Changing the config while publishing reports the new size at once.
        engine.setVideoConfig(new ZegoVideoConfig(ZegoResolution.RESOLUTION_720x1280));
        engine.stopPublishing();
        assertEquals(Arrays.asList(
                "onPublisherStateUpdate s1 PUBLISH_REQUESTING 0", "onPublisherStateUpdate s1 PUBLISHING 0",
                "onPublisherRecvFirstFrameEvent AUDIO_CAPTURED", "onPublisherRecvFirstFrameEvent VIDEO_CAPTURED",
                "onPublisherVideoSizeChanged 540 960", "onPublisherVideoSizeChanged 720 1280",
                "onPublisherStateUpdate s1 NO_PUBLISH 0"), events());
    }

    @Test
    public void extraInfoAndCDNURLsAnswerThroughTheirCallbacks() {
        login();
        // Before publishing, both calls answer 1003001 and raise no relay event.
        engine.setStreamExtraInfo("info", extraInfoResult());
        engine.addPublishCDNURL("s1", "rtmp://cdn/s1", cdnResult("addCDN"));
        events();
        engine.startPublishing("s1");
        events();
        engine.setStreamExtraInfo("info", extraInfoResult());
        engine.addPublishCDNURL("s1", "rtmp://cdn/s1", cdnResult("addCDN"));
        // Removing the URL gives the STOP relay event, which follows the START event from the add.
        engine.removePublishCDNURL("s1", "rtmp://cdn/s1", cdnResult("removeCDN"));
        assertEquals(Arrays.asList(
                "onPublisherRelayCDNStateUpdate s1 rtmp://cdn/s1 START STREAM_RELAY_CDN_REASON_NONE",
                "onPublisherRelayCDNStateUpdate s1 rtmp://cdn/s1 STOP STREAM_RELAY_CDN_REASON_NONE"), events());
        assertEquals(Arrays.asList("extraInfo 1003001", "addCDN s1 1003001",
                "extraInfo 0", "addCDN s1 0", "removeCDN s1 0"), results);
    }

    @Test
    public void seiReachesThePlayerOfTheStream() {
        login();
        events();
        // SEI before publishing is refused as onDebugError 1003001.
        engine.sendSEI(ByteBuffer.wrap(new byte[]{1}), 1);
        assertEquals(Arrays.asList("onDebugError 1003001 sendSEI"), events());
        engine.startPublishing("s1");
        engine.startPlayingStream("s1", null);
        events();
        byte[] sei = "frame-42".getBytes(StandardCharsets.UTF_8);
        engine.sendSEI(ByteBuffer.wrap(sei), sei.length);
        assertEquals(Arrays.asList("onPlayerRecvSEI s1 frame-42"), events());
    }

    @Test
    public void qualityFollowsTheVideoAndAudioConfig() {
        login();
        engine.startPublishing("s1");
        ZegoVideoConfig videoConfig = new ZegoVideoConfig();
        // 30 fps and 1,200,000 bps show as 30.0 and 1200.0 kbps. The preset shows as 128.0 kbps
        // audio, and the hardware flag follows enableHardwareEncoder(true).
        videoConfig.setVideoFPS(30);
        videoConfig.setVideoBitrate(1200000);
        engine.setVideoConfig(videoConfig);
        engine.setAudioConfig(new ZegoAudioConfig(ZegoAudioConfigPreset.LOW_LATENCY_HIGH_QUALITY));
        engine.enableHardwareEncoder(true);
        events();
        assertEquals(0, trigger(TEST_CASE_ID_PUBLISHER_QUALITY_UPDATE_CASE1, ""));
        assertEquals(Arrays.asList("onPublisherQualityUpdate s1 30.0 1200.0 128.0 true"), events());
    }
}
