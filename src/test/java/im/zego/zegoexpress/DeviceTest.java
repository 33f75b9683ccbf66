/*
 * Checks that the sound-level and audio-spectrum monitors and two ZegoUnitTest hooks report to the
 * handler for both local capture and a played stream. The test publishes and plays its own stream
 * s1, then expects one monitor round with zero levels and 64-band spectra, followed by the two
 * triggered levels.
 */
package im.zego.zegoexpress;

import org.junit.Test;

import java.util.Arrays;

import static im.zego.zegoexpress.utils.ZegoUnitTest.ZegoUnitTestCaseID.*;
import static org.junit.Assert.assertEquals;

public class DeviceTest extends EngineTestBase {
    @Test
    public void monitorsAndHooksReportCaptureAndPlayedStreams() {
        login();
        engine.startPublishing("s1");
        engine.startPlayingStream("s1", null);
        // Drains the login, publish and play events so the assertion sees only monitor and hook
        // reports.
        events();
        engine.startSoundLevelMonitor();
        engine.startAudioSpectrumMonitor();
        engine.stopSoundLevelMonitor();
        engine.stopAudioSpectrumMonitor();
        trigger(TEST_CASE_ID_DEVICE_ON_SOUNDLEVEL_CASE1, "0.5");
        trigger(TEST_CASE_ID_DEVICE_ON_CAPTURE_SOUNDLEVEL_CASE1, "0.25");
        assertEquals(Arrays.asList("onCapturedSoundLevelUpdate 0.0", "onRemoteSoundLevelUpdate {s1=0.0}",
                "onCapturedAudioSpectrumUpdate 64", "onRemoteAudioSpectrumUpdate {s1=64}",
                "onRemoteSoundLevelUpdate {s1=0.5}", "onCapturedSoundLevelUpdate 0.25"), events());
    }
}
