package im.zego.zegoexpress;

import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.utils.ZegoTestCase;
import im.zego.zegoexpress.utils.ZegoUnitTest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** An engine with a recording handler for each test, destroyed after it. */
@RunWith(RobolectricTestRunner.class)
public abstract class EngineTestBase {
    static final long APP_ID = 1234567L;
    /**
     * 64 characters, all hexadecimal in both cases, so it passes every appsign check of
     * createEngine.
     */
    static final String APP_SIGN = "0123456789abcdef0123456789ABCDEF0123456789abcdef0123456789abcdef";
    static final String ROOM = "room1";
    static final ZegoUser USER = new ZegoUser("alice", "Alice");

    protected EventRecorder recorder;
    protected ZegoExpressEngine engine;

    @Before
    public void createEngine() {
        createEngine(null);
    }

    /** Destroys the engine of @Before and creates one with the given config. */
    protected void createEngine(ZegoEngineConfig config) {
        // createEngine returns an existing engine unchanged, so it must be destroyed first or the
        // new config would not apply.
        ZegoExpressEngine.destroyEngine();
        // Set before createEngine; null brings back the default config.
        ZegoExpressEngine.setEngineConfig(config);
        recorder = new EventRecorder();
        // true marks the test environment, which turns on the toasts checked in DebugReportTest.
        engine = ZegoExpressEngine.createEngine(APP_ID, APP_SIGN, true, ZegoScenario.GENERAL, RuntimeEnvironment.getApplication(), recorder);
    }

    @After
    public void destroyEngine() {
        ZegoExpressEngine.destroyEngine();
    }

    /** Runs what the engine posted to the main looper and returns the events since the last call. */
    protected List<String> events() {
        // Handler callbacks are posted to the main looper, so events stay empty until it runs.
        ShadowLooper.idleMainLooper();
        // Copied before clearing, so the returned list keeps the events.
        List<String> events = new ArrayList<>(recorder.events);
        recorder.events.clear();
        return events;
    }

    protected void login() {
        ZegoRoomConfig config = new ZegoRoomConfig();
        config.isUserStateNotify = true;
        engine.loginRoom(ROOM, USER, config);
    }

    /** Sets a ZegoUnitTest case and triggers it; returns what triggerCallback returns. */
    protected int trigger(int testcaseID, String desc) {
        ZegoTestCase testCase = new ZegoTestCase();
        testCase.testcaseID = testcaseID;
        testCase.testcaseDesc = desc;
        // The case must be set before triggerCallback, which runs the case last set.
        ZegoUnitTest.setTestCase(testCase);
        return ZegoUnitTest.triggerCallback();
    }
}
