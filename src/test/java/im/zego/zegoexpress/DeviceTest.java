package im.zego.zegoexpress;

import im.zego.zegoexpress.constants.ZegoAECMode;
import im.zego.zegoexpress.constants.ZegoBeautifyFeature;
import im.zego.zegoexpress.entity.ZegoBeautifyOption;

import org.junit.Test;

import java.util.Arrays;

import static im.zego.zegoexpress.utils.ZegoUnitTest.ZegoUnitTestCaseID.*;
import static org.junit.Assert.assertEquals;

public class DeviceTest extends EngineTestBase {
    @Test
    public void deviceAndProcessingSettingsAreReported() {
        events();
        ZegoExpressInnerAgent.enableNoErrorCallback(true);
        engine.muteMicrophone(true);
        engine.muteAudioOutput(true);
        engine.enableAudioCaptureDevice(false);
        engine.enableCamera(false);
        engine.useFrontCamera(false);
        engine.enableAEC(true);
        engine.setAECMode(ZegoAECMode.SOFT);
        engine.enableAGC(true);
        engine.enableANS(true);
        engine.enableBeautify(ZegoBeautifyFeature.BEAUTIFY_FEATURE_POLISH | ZegoBeautifyFeature.BEAUTIFY_FEATURE_WHITEN);
        engine.setBeautifyOption(new ZegoBeautifyOption());
        assertEquals(Arrays.asList("onDebugError 0 muteMicrophone", "onDebugError 0 muteAudioOutput",
                "onDebugError 0 enableCaptureDevice", "onDebugError 0 enableCamera", "onDebugError 0 useFrontCamera",
                "onDebugError 0 enableAEC", "onDebugError 0 setAECMode", "onDebugError 0 enableAGC",
                "onDebugError 0 enableANS", "onDebugError 0 enableBeautify", "onDebugError 0 setBeautifyOption"), events());
    }

    @Test
    public void monitorsReportCaptureAndPlayedStreams() {
        login();
        engine.startPublishing("s1");
        engine.startPlayingStream("s1", null);
        events();
        engine.startSoundLevelMonitor();
        engine.startAudioSpectrumMonitor();
        engine.stopSoundLevelMonitor();
        engine.stopAudioSpectrumMonitor();
        assertEquals(Arrays.asList("onCapturedSoundLevelUpdate 0.0", "onRemoteSoundLevelUpdate {s1=0.0}",
                "onCapturedAudioSpectrumUpdate 64", "onRemoteAudioSpectrumUpdate {s1=64}"), events());
    }

    @Test
    public void soundLevelHooks() {
        login();
        engine.startPublishing("s1");
        engine.startPlayingStream("s1", null);
        events();
        trigger(TEST_CASE_ID_DEVICE_ON_SOUNDLEVEL_CASE1, "0.5");
        trigger(TEST_CASE_ID_DEVICE_ON_CAPTURE_SOUNDLEVEL_CASE1, "0.25");
        assertEquals(Arrays.asList("onRemoteSoundLevelUpdate {s1=0.5}",
                "onCapturedSoundLevelUpdate 0.25"), events());
    }
}
