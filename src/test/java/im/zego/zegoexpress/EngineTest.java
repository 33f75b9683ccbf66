/*
 * Tests the engine lifecycle on a Robolectric application. createEngine returns one shared engine
 * until destroyEngine. It refuses a bad app ID, a bad app sign or a missing application, with
 * messages that join the thrown text and the logged error info. The tests also cover the cap on
 * event handlers, the log file written to the configured path, and the toast language chosen by
 * setDebugVerbose. Each test starts from the engine EngineTestBase creates with its recording
 * handler.
 */
package im.zego.zegoexpress;

import im.zego.zegoexpress.constants.ZegoLanguage;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.entity.ZegoEngineConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class EngineTest extends EngineTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Returns what createEngine throws, followed by the error info it logs, if any. */
    private static String createFailure(long appID, String appSign, boolean withApplication) {
        // Clears earlier log entries so that get(0) below reads the entry logged by this call.
        ShadowLog.clear();
        try {
            ZegoExpressEngine.createEngine(appID, appSign, true, ZegoScenario.GENERAL,
                    withApplication ? RuntimeEnvironment.getApplication() : null, null);
        } catch (RuntimeException e) {
            // The logged message is split on "\n\r", and its third part holds the error info. When
            // nothing was logged under this tag, only the exception message is returned.
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("[ZEGO][ERROR][COMMON]createEngine");
            return logs.isEmpty() ? e.getMessage() : e.getMessage() + " " + logs.get(0).msg.split("\n\r")[2];
        }
        // Reached only when createEngine returned instead of throwing; fail throws, so the return
        // after it never runs.
        fail("createEngine did not refuse");
        return null;
    }

    @Test
    public void createEngineGivesOneEngineUntilDestroyed() {
        assertNotNull(engine);
        assertSame(engine, ZegoExpressEngine.getEngine());
        // A second createEngine while an engine exists returns the same instance, even with a
        // different app ID, an empty sign and a null application.
        assertSame(engine, ZegoExpressEngine.createEngine(99L, "", false, ZegoScenario.GENERAL, null, null));

        ZegoExpressEngine.destroyEngine();
        assertNull(ZegoExpressEngine.getEngine());
    }

    @Test
    public void createEngineRefusesBadArguments() {
        // Destroys the @Before engine first, so that each call below attempts a fresh create.
        ZegoExpressEngine.destroyEngine();
        assertEquals("Create engine failed, errorCode = 1001000 Error Info：App ID cannot be 0, please check if app ID is correct",
                createFailure(0, APP_SIGN, true));
        assertEquals("Create engine failed, errorCode = 1001003 Error Info：Input appsign is empty", createFailure(APP_ID, "", true));
        assertEquals("Create engine failed, errorCode = 1001001 Error Info：The length of input appsign must be 64 bytes",
                createFailure(APP_ID, "abcdef", true));
        assertEquals("Create engine failed, errorCode = 1001002 Error Info：The input appsign contains illegal characters, Only '0'-'9','a'-'f','A'-'F' are valid",
                createFailure(APP_ID, APP_SIGN.replace('a', 'g'), true));
        assertEquals("Input application parameter abnormal", createFailure(APP_ID, APP_SIGN, false));
        // None of the refused calls leaves an engine behind.
        assertNull(ZegoExpressEngine.getEngine());
    }

    @Test
    public void eventHandlersAreAddedOnceRemovedAndAtMostSixteen() {
        EventRecorder second = new EventRecorder();
        // Of the duplicate add and the null add, only one onDebugError 1001027 is expected, and
        // both handlers receive identical events.
        engine.addEventHandler(second);
        engine.addEventHandler(second);
        engine.addEventHandler(null);
        login();
        assertEquals(Arrays.asList("onDebugError 1001027 addEventHandler",
                "onRoomStateUpdate room1 CONNECTING 0", "onRoomStateUpdate room1 CONNECTED 0"), events());
        assertEquals(Arrays.asList("onDebugError 1001027 addEventHandler",
                "onRoomStateUpdate room1 CONNECTING 0", "onRoomStateUpdate room1 CONNECTED 0"), second.events);

        // After second is removed, the base recorder plus the 14 handlers from the loop make 15.
        // The add below makes 16, and the next one goes past the limit and gives 1001028.
        engine.removeEventHandler(second);
        for (int i = 2; i < 16; i++) {
            engine.addEventHandler(new EventRecorder());
        }
        engine.addEventHandler(new EventRecorder());
        engine.addEventHandler(new EventRecorder());
        assertEquals(Arrays.asList("onDebugError 1001028 addEventHandler"), events());
        // second receives nothing after its removal and still holds only its three login events.
        assertEquals(3, second.events.size());
    }

    @Test
    public void logFileIsWrittenInTheConfiguredPath() throws Exception {
        ZegoEngineConfig config = new ZegoEngineConfig();
        // Points the engine's log at the temporary folder; the test then expects zegoexpress.log
        // there.
        config.logConfig.logPath = folder.getRoot().getAbsolutePath();
        createEngine(config);
        login();
        String log = new String(Files.readAllBytes(new File(folder.getRoot(), "zegoexpress.log").toPath()), StandardCharsets.UTF_8);
        assertTrue(log, log.contains("ZegoExpressEngineJni.java:"));
        assertTrue(log, log.contains("addEventHandler: addEventHandler\n"));
        assertTrue(log, log.contains("loginRoom: room1, alice, Alice, 100, 1\n"));

        // With no config, the test expects the log directory zegologs under the application's
        // files dir.
        createEngine(null);
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "zegologs").isDirectory());
    }

    @Test
    public void setDebugVerboseChoosesTheLanguageOfTheReports() {
        // startPublishing runs without a login here and fails, so once the looper runs, the toast
        // reports the failure in Chinese.
        engine.setDebugVerbose(true, ZegoLanguage.CHINESE);
        engine.startPublishing("s1");
        events();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(" 温馨提醒：调用startPublish接口失败。"));

        // A new engine without setDebugVerbose reports the same failure in English.
        ZegoExpressEngine.destroyEngine();
        createEngine(null);
        engine.startPublishing("s1");
        events();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(" Kind reminder"));
    }
}
