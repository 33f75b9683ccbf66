package im.zego.zegoexpress;

import im.zego.zegoexpress.constants.ZegoLanguage;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.entity.ZegoEngineConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class EngineTest extends EngineTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static String createFailure(long appID, String appSign, boolean withApplication) {
        try {
            ZegoExpressEngine.createEngine(appID, appSign, true, ZegoScenario.GENERAL,
                    withApplication ? RuntimeEnvironment.getApplication() : null, null);
        } catch (RuntimeException e) {
            return e.getMessage();
        }
        fail("createEngine did not refuse");
        return null;
    }

    @Test
    public void createEngineGivesOneEngineUntilDestroyed() {
        assertNotNull(engine);
        assertSame(engine, ZegoExpressEngine.getEngine());
        assertSame(engine, ZegoExpressEngine.createEngine(99L, "", false, ZegoScenario.GENERAL, null, null));
        assertFalse(ZegoExpressEngine.getVersion().isEmpty());

        ZegoExpressEngine.destroyEngine();
        assertNull(ZegoExpressEngine.getEngine());
        engine.loginRoom(ROOM, USER, null);
        assertEquals(Arrays.asList(), events());
    }

    @Test
    public void createEngineRefusesBadArguments() {
        ZegoExpressEngine.destroyEngine();
        assertEquals("Create engine failed, errorCode = 1001000", createFailure(0, APP_SIGN, true));
        assertEquals("Create engine failed, errorCode = 1001003", createFailure(APP_ID, "", true));
        assertEquals("Create engine failed, errorCode = 1001001", createFailure(APP_ID, "abcdef", true));
        assertEquals("Create engine failed, errorCode = 1001002", createFailure(APP_ID, APP_SIGN.replace('a', 'g'), true));
        assertEquals("Input application parameter abnormal", createFailure(APP_ID, APP_SIGN, false));
        assertNull(ZegoExpressEngine.getEngine());
    }

    @Test
    public void eventHandlersAreAddedOnceRemovedAndAtMostSixteen() {
        EventRecorder second = new EventRecorder();
        engine.addEventHandler(second);
        engine.addEventHandler(second);
        engine.addEventHandler(null);
        login();
        assertEquals(Arrays.asList("onDebugError 1001027 addEventHandler",
                "onRoomStateUpdate room1 CONNECTING 0", "onRoomStateUpdate room1 CONNECTED 0"), events());
        assertEquals(Arrays.asList("onDebugError 1001027 addEventHandler",
                "onRoomStateUpdate room1 CONNECTING 0", "onRoomStateUpdate room1 CONNECTED 0"), second.events);

        engine.removeEventHandler(second);
        for (int i = 2; i < 16; i++) {
            engine.addEventHandler(new EventRecorder());
        }
        engine.addEventHandler(new EventRecorder());
        engine.addEventHandler(new EventRecorder());
        assertEquals(Arrays.asList("onDebugError 1001028 addEventHandler"), events());
        assertEquals(3, second.events.size());
    }

    @Test
    public void logFileIsWrittenInTheConfiguredPath() throws Exception {
        ZegoEngineConfig config = new ZegoEngineConfig();
        config.logConfig.logPath = folder.getRoot().getAbsolutePath();
        createEngine(config);
        login();
        String log = new String(Files.readAllBytes(new File(folder.getRoot(), "zegoexpress.log").toPath()), StandardCharsets.UTF_8);
        assertTrue(log, log.contains("ZegoExpressEngineJni.java:"));
        assertTrue(log, log.contains("addEventHandler: addEventHandler\n"));
        assertTrue(log, log.contains("loginRoom: room1, alice, Alice, 100, 1\n"));

        createEngine(null);
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "zegologs").isDirectory());
    }

    @Test
    public void setDebugVerboseChoosesTheLanguageOfTheReports() {
        engine.startPublishing("s1");
        events();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(" Kind reminder：Failed to call function: startPublish"));

        engine.setDebugVerbose(true, ZegoLanguage.CHINESE);
        engine.startPublishing("s1");
        events();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(" 温馨提醒：调用startPublish接口失败。"));

        ZegoExpressEngine.destroyEngine();
        createEngine(null);
        engine.startPublishing("s1");
        events();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(" Kind reminder"));
    }
}
