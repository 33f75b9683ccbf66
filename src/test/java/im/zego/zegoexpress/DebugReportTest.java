package im.zego.zegoexpress;

import im.zego.zegoexpress.constants.ZegoScenario;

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
        engine.startPublishing("s1");
        assertEquals(Arrays.asList("onDebugError 1002001 startPublish"), events());
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.contains("Error Code:1002001") && toast.contains("Error Info：not in that room"));
    }

    @Test
    public void successIsReportedOnlyWithNoErrorCallback() {
        engine.setCaptureVolume(50);
        assertEquals(Arrays.asList(), events());

        ZegoExpressInnerAgent.enableNoErrorCallback(true);
        engine.setCaptureVolume(50);
        assertEquals(Arrays.asList("onDebugError 0 setCaptureVolume"), events());
        assertEquals("调用setCaptureVolume接口成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noToastOutsideTheTestEnvironment() {
        ZegoExpressEngine.destroyEngine();
        engine = ZegoExpressEngine.createEngine(APP_ID, APP_SIGN, false, ZegoScenario.GENERAL, RuntimeEnvironment.getApplication(), recorder);
        engine.startPublishing("s1");
        assertEquals(Arrays.asList("onDebugError 1002001 startPublish"), events());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void callAfterDestroyEngineLogsEngineNotCreated() {
        ZegoExpressEngine.destroyEngine();
        engine.loginRoom(ROOM, USER, null);
        String message = ShadowLog.getLogsForTag("[ZEGO][ERROR][COMMON]loginRoom").get(0).msg;
        assertTrue(message, message.contains("Error Code:1000001"));
    }
}
