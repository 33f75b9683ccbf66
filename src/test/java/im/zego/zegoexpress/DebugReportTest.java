/*
 * Checks how the engine reports the outcome of API calls. Failures reach onDebugError and, in the
 * test environment, a toast. Successes are reported only after
 * ZegoExpressInnerAgent.enableNoErrorCallback(true). Settings that have no event of their own
 * produce one report each, named after the function behind them. A call made after destroyEngine
 * is logged with code 1000001 instead of reaching the handler.
 */
package im.zego.zegoexpress;

import im.zego.zegoexpress.constants.ZegoAECMode;
import im.zego.zegoexpress.constants.ZegoBeautifyFeature;
import im.zego.zegoexpress.constants.ZegoCapturePipelineScaleMode;
import im.zego.zegoexpress.constants.ZegoOrientation;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoBeautifyOption;
import im.zego.zegoexpress.entity.ZegoWatermark;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DebugReportTest extends EngineTestBase {
    @Test
    public void failingCallIsReportedToHandlersAndToast() {
        // Publishing before logging in fails with 1002001. The report names "startPublish", not
        // the Java method name. The toast carries both the code and the info text.
        engine.startPublishing("s1");
        assertEquals(Arrays.asList("onDebugError 1002001 startPublish"), events());
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.contains("Error Code:1002001") && toast.contains("Error Info：not in that room"));
    }

    @Test
    public void successIsReportedOnlyWithNoErrorCallback() {
        // A successful call is silent until no-error reporting is enabled.
        engine.setCaptureVolume(50);
        assertEquals(Arrays.asList(), events());

        ZegoExpressInnerAgent.enableNoErrorCallback(true);
        engine.setCaptureVolume(50);
        assertEquals(Arrays.asList("onDebugError 0 setCaptureVolume"), events());
        assertEquals("Succeeded in calling function: setCaptureVolume", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsWithoutAnEventOfTheirOwnAreReported() {
        events();
        ZegoExpressInnerAgent.enableNoErrorCallback(true);
        engine.setCaptureOrientation(ZegoOrientation.ORIENTATION_90);
        engine.setCapturePipelineScaleMode(ZegoCapturePipelineScaleMode.POST);
        engine.enableCheckPoc(true);
        engine.setPublishWatermark(new ZegoWatermark(), true);
        engine.setPlayVolume("s1", 60);
        engine.mutePlayStreamAudio("s1", true);
        engine.mutePlayStreamVideo("s1", true);
        engine.muteAudioOutput(true);
        engine.useFrontCamera(false);
        engine.enableAEC(true);
        engine.setAECMode(ZegoAECMode.SOFT);
        engine.enableAGC(true);
        engine.enableANS(true);
        // Beautify features are bit flags, so two features are combined with |.
        engine.enableBeautify(ZegoBeautifyFeature.BEAUTIFY_FEATURE_POLISH | ZegoBeautifyFeature.BEAUTIFY_FEATURE_WHITEN);
        engine.setBeautifyOption(new ZegoBeautifyOption());
        engine.setCustomVideoCaptureFillMode(ZegoViewMode.ASPECT_FILL.value());
        engine.uploadLog();
        // The reported names follow the underlying functions: setCaptureOrientation appears as
        // setAppOrientation. Each of the 17 calls must give exactly one report, in call order.
        assertEquals(Arrays.asList("onDebugError 0 setAppOrientation", "onDebugError 0 setCapturePipelineScaleMode",
                "onDebugError 0 enableCheckPoc", "onDebugError 0 setPublishWatermark",
                "onDebugError 0 setPlayVolume", "onDebugError 0 mutePlayStreamAudio", "onDebugError 0 mutePlayStreamVideo",
                "onDebugError 0 muteAudioOutput", "onDebugError 0 useFrontCamera", "onDebugError 0 enableAEC",
                "onDebugError 0 setAECMode", "onDebugError 0 enableAGC", "onDebugError 0 enableANS",
                "onDebugError 0 enableBeautify", "onDebugError 0 setBeautifyOption",
                "onDebugError 0 setCustomVideoCaptureFillMode", "onDebugError 0 uploadLog"), events());
    }

    @Test
    public void noToastOutsideTheTestEnvironment() {
        ZegoExpressEngine.destroyEngine();
        // With the test environment off, the failure still reaches the handler, but no toast is
        // shown.
        engine = ZegoExpressEngine.createEngine(APP_ID, APP_SIGN, false, ZegoScenario.GENERAL, RuntimeEnvironment.getApplication(), recorder);
        engine.startPublishing("s1");
        assertEquals(Arrays.asList("onDebugError 1002001 startPublish"), events());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void callAfterDestroyEngineLogsEngineNotCreated() {
        ZegoExpressEngine.destroyEngine();
        // The engine reference left over from before destroyEngine does not throw. The error is
        // written to the log under a tag that ends with the method name.
        engine.loginRoom(ROOM, USER, null);
        String message = ShadowLog.getLogsForTag("[ZEGO][ERROR][COMMON]loginRoom").get(0).msg;
        assertTrue(message, message.contains("Error Code:1000001"));
    }
}
