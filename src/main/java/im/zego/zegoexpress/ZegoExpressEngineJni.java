/*
 * Bridges a static Java API to a native media engine reached through JNI. Outbound wrappers pass
 * their arguments to native methods and route each returned code through printDebugInfo, which
 * either shows a local message or hands the code to native logging. Inbound, native code calls the
 * static on* methods, which post a Runnable to the main looper. That Runnable fans the event out
 * to every registered event handler, or to a one-shot callback stored under the sequence number
 * the outbound call returned. Shared state is guarded by the class monitor, and createEngine must
 * succeed before any callback is delivered.
 */
package im.zego.zegoexpress;

import android.app.Application;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import im.zego.zegoexpress.callback.IZegoCustomVideoCaptureHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoRenderHandler;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback;
import im.zego.zegoexpress.callback.IZegoMixerStartCallback;
import im.zego.zegoexpress.callback.IZegoMixerStopCallback;
import im.zego.zegoexpress.callback.IZegoPublisherSetStreamExtraInfoCallback;
import im.zego.zegoexpress.callback.IZegoPublisherUpdateCDNURLCallback;
import im.zego.zegoexpress.callback.ZegoMixerStartResult;
import im.zego.zegoexpress.constants.ZegoAECMode;
import im.zego.zegoexpress.constants.ZegoCapturePipelineScaleMode;
import im.zego.zegoexpress.constants.ZegoDebugLayer;
import im.zego.zegoexpress.constants.ZegoDebugLevel;
import im.zego.zegoexpress.constants.ZegoLanguage;
import im.zego.zegoexpress.constants.ZegoOrientation;
import im.zego.zegoexpress.constants.ZegoPlayerFirstFrameEvent;
import im.zego.zegoexpress.constants.ZegoPlayerMediaEvent;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherFirstFrameEvent;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.constants.ZegoVideoFlipMode;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoBeautifyOption;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoMessageInfo;
import im.zego.zegoexpress.entity.ZegoMixerTask;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoReverbParam;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoStreamRelayCDNInfo;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;
import im.zego.zegoexpress.entity.ZegoWatermark;
import im.zego.zegoexpress.module.mediaplayer.ZegoMediaplayer;
import im.zego.zegoexpress.module.mediaplayer.ZegoMediaplayerJni;
import im.zego.zegoexpress.utils.ZegoLibraryLoadUtil;
import im.zego.zegoexpress.utils.ZegoLogUtil;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * This JNI class is to provide Zego Express SDK capability
 *
 */
final class ZegoExpressEngineJni {
    /**
     * Singleton returned by createEngine and getEngine. While it is non-null, createEngine returns
     * it unchanged, and addEventHandler accepts handlers only while it is set.
     */
    private static ZegoExpressEngine engine = null;
    /**
     * Application stored after a successful createEngine. showToastMsg needs it, so messages
     * raised before creation completes are logged but never shown as toasts; this includes an
     * appID error reported by createEngine itself.
     */
    private static Application context = null;
    /**
     * Gates showToastMsg, so toasts appear only while this is true. It starts true, takes the
     * value passed to createEngine, and destroyEngine sets it back to true.
     */
    private static boolean mIsTestEnv = true;
    /**
     * Chooses the language of thrown exception texts and of the messages built in printDebugInfo
     * and onDebugError. Only setDebugVerbose changes it, and destroyEngine resets it to English.
     */
    private static ZegoLanguage language = ZegoLanguage.ENGLISH;

    /**
     * Event handlers that receive broadcast callbacks, in registration order. addEventHandler
     * keeps it free of reference duplicates and caps it at MAX_EVENT_HANDLE_COUNT. It is read and
     * written only under the class monitor.
     */
    private static ArrayList<IZegoEventHandler> sEventHandlerList = new ArrayList<>();
    /**
     * One-shot callbacks keyed by the sequence number returned from the native add or remove CDN
     * URL calls. onPublisherUpdateCDNURLResult looks the number up, runs the callback and removes
     * the entry.
     */
    private static HashMap<Integer, IZegoPublisherUpdateCDNURLCallback> sPublisherUpdateCDNURLHandler = new HashMap<>();
    /**
     * Same scheme for setStreamExtraInfo results, consumed by
     * onPublisherUpdateStreamExtraInfoResult.
     */
    private static HashMap<Integer, IZegoPublisherSetStreamExtraInfoCallback> sPublisherUpdateStreamExtraInfoHandler = new HashMap<>();
    /**
     * Mixer start callbacks keyed by the sequence number from startMixerJni. onMixerStartResult
     * removes the entry whether or not a callback was stored under it.
     */
    private static HashMap<Integer, IZegoMixerStartCallback> sMixerStartResultHandler = new HashMap<>();
    /**
     * Mixer stop callbacks looked up by sequence number in onMixerStopResult, which removes the
     * entry after each lookup.
     */
    private static HashMap<Integer, IZegoMixerStopCallback> sMixerStopResultHandler = new HashMap<>();
    /**
     * Broadcast-message callbacks keyed by the sequence number from sendBroadcastMessageJni and
     * removed in onIMSendBroadcastMessageResult.
     */
    private static HashMap<Integer, IZegoIMSendBroadcastMessageCallback> sIMSendBoradcastMssageHandler= new HashMap<>();
    /**
     * Custom-command callbacks keyed by the sequence number from sendCustomerMessageJni and
     * removed in onIMSendCustomCommandResult.
     */
    private static HashMap<Integer, IZegoIMSendCustomCommandCallback> sIMSendCustomCommandHandler = new HashMap<>();


    /**
     * Main-thread handler that every callback posts through. It is created in createEngine and
     * nulled in destroyEngine. A null value therefore means there is no engine, and each callback
     * returns without posting.
     */
    private static Handler mUIHandler = null;
    /**
     * When true, onDebugError also toasts successful calls (error code 0) and forwards them to
     * event handlers. When false, code-0 debug events are dropped entirely.
     */
    private static boolean isNoErrorCallback = false;

    /**
     * With 16 distinct handlers registered, addEventHandler refuses a 17th with the count-exceeded
     * code.
     */
    private static final int MAX_EVENT_HANDLE_COUNT = 16;
    private static final int ZEGO_EXPRESS_MODULE_JNI = 12;

    /**
     * Error codes are built as RESERVE_SEGMENT + ERRCODE_OFFSET * module + index. For example,
     * module ENGINE (1) with index 0 gives 1000000 + 1000 * 1 + 0 = 1001000, the appID error.
     * Module COMMON (0) with index 1 gives 1000001, engine-not-created.
     */
    private static final int RESERVE_SEGMENT = 1000000;
    private static final int ERRCODE_OFFSET = 1000;

    private static final int ZEGO_ERRCODE_SUCCESS = 0;
    /**
     * Evaluates to 1000001. addEventHandler returns it when no engine exists, and printDebugInfo
     * has a local message for it.
     */
    private static final int ZEGO_ERRCODE_COMMON_ENGINE_NOT_CREATED = ZEGO_ERRCODE_SUCCESS + RESERVE_SEGMENT + ERRCODE_OFFSET * ZegoInnerModule.COMMON + 1;
    /**
     * Evaluates to 1001000, the base of the engine-module codes below. An invalid appSign length
     * is 1001001, an invalid character 1001002 and a null appSign 1001003.
     */
    private static final int ZEGO_ERRCODE_ENGINE_APPID_ZERO = ZEGO_ERRCODE_SUCCESS + RESERVE_SEGMENT + ERRCODE_OFFSET * ZegoInnerModule.ENGINE + 0;
    private static final int ZEGO_ERRCODE_ENGINE_APPSIGN_INVALID_LENGTH = ZEGO_ERRCODE_ENGINE_APPID_ZERO + 1;
    private static final int ZEGO_ERRCODE_ENGINE_APPSIGN_INVALID_CHARACTER = ZEGO_ERRCODE_ENGINE_APPID_ZERO + 2;
    private static final int ZEGO_ERRCODE_ENGINE_APPSIGN_NULL = ZEGO_ERRCODE_ENGINE_APPID_ZERO + 3;
    /**
     * Evaluates to 1001027, and the next line to 1001028. These are the two codes addEventHandler
     * can return besides engine-not-created.
     */
    private static final int ZEGO_ERRCODE_ENGINE_EVENT_HANDLER_NULL = ZEGO_ERRCODE_ENGINE_APPID_ZERO + 27;
    private static final int ZEGO_ERRCODE_ENGINE_EVENT_HANDLER_COUNT_EXCEED = ZEGO_ERRCODE_ENGINE_APPID_ZERO + 28;


    /**
     * Config read by createEngine. If nothing was set, createEngine replaces it with a default
     * instance, and later reads of logConfig and of the render or capture sub-configs work on that
     * instance.
     */
    static private ZegoEngineConfig engineConfig;
    /**
     * Receives raw frames from the two custom-render callbacks, which run on the calling native
     * thread instead of being posted.
     */
    private static IZegoCustomVideoRenderHandler mCustomVideoRenderHandler;
    /**
     * Receives onStart and onStop around custom capture. isCustomVideoCapturing records whether
     * onStart was delivered without a matching onStop yet.
     */
    private static IZegoCustomVideoCaptureHandler mCustomVideoCaptureHandler;

    /**
     * Module ids used both as the module argument of printDebugInfo and logInfo and as the
     * multiplier in the error-code formula above.
     */
    public final static class ZegoInnerModule {
        public static final int COMMON = 0;
        public static final int ENGINE = 1;
        public static final int ROOM = 2;
        public static final int PUBLISHER = 3;
        public static final int PLAYER = 4;
        public static final int MIXER = 5;
        public static final int DEVICE = 6;
        public static final int PREPROCESS = 7;
        public static final int MEDIAPLAYER = 8;
        public static final int IM = 9;
        public static final int RECODER = 10;
        public static final int CUSTOM_VIDEO_IO = 11;
    }

    /**
     * Volatile so that a load completed in ensureSoLoaded on one thread is seen by the others. The
     * static initializer sets it first.
     */
    static private volatile boolean hasSoLoaded = false;
    /**
     * True from onCustomVideoCaptureWillStart until the next stop, which keeps onStop from being
     * sent twice or without a prior onStart.
     */
    static private boolean isCustomVideoCapturing = false;
    static {
        // Tries the default library name when the class is initialized. A failure is recorded
        // instead of thrown, so ensureSoLoaded can try other paths later.
        try {
            System.loadLibrary("ZegoExpressEngine");
            hasSoLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            hasSoLoaded = false;
        }
    }
    /**
     * Returns true once the native library is loaded. If the static load failed and a filename is
     * given, it tries that file first. A thrown error there returns false at once, skipping the
     * fallback, but a false result falls through to the fallback shared object. A null or empty
     * filename goes straight to the fallback. Only UnsatisfiedLinkError is caught around the
     * fallback, so other exceptions from it reach the caller.
     */
    static boolean ensureSoLoaded(Context context,String filename) {
        if (!hasSoLoaded && !TextUtils.isEmpty(filename)) {
            try {
                // loadSpecialLibrary's boolean result becomes the loaded flag directly, so a false
                // return is not treated as an error here.
                hasSoLoaded = ZegoLibraryLoadUtil.loadSpecialLibrary(filename, context);
            } catch (UnsatisfiedLinkError e) {
                Log.e("ZEGO", String.format("Load library %s failed", filename), e);
                return false;
            } catch (Exception e) {
                Log.e("ZEGO", String.format("Load library %s failed", filename), e);
                return false;
            }
        }
        // Reached when the static load failed and either no filename was given or the special file
        // returned false.
        if (!hasSoLoaded) {
            try {
                hasSoLoaded = ZegoLibraryLoadUtil.loadSoFile("libZegoExpressSDK.so", context);
            } catch (UnsatisfiedLinkError e) {
                Log.e("ZEGO", "Load library libZegoExpressSDK.so failed", e);
                return false;
            }
        }
        return hasSoLoaded;
    }

    /**
     * ---------------------------
     * |   Engine Module Method   |
     * --------------------------
     */

    public static void setEngineConfig(ZegoEngineConfig config) {
        // Stored for the next createEngine call only. An engine that already exists is unaffected,
        // because createEngine returns it early.
        engineConfig = config;
    }

    /**
     * Returns the existing engine without applying any argument if one is already created.
     * Otherwise it loads the library, flattens engineConfig into primitives for native code, and
     * initialises the native engine. Only on a zero result does it store the application, test
     * flag and main-thread handler and build the engine. A non-zero result throws, with the code
     * in the message, in the current language.
     */
    public static ZegoExpressEngine createEngine(long appID, String appSign, boolean isTestEnvironment, ZegoScenario scenario, final Application application, IZegoEventHandler eventHandler) {
        if (engine != null) {
            return engine;
        }
        // A null application throws here, with its text in the current language, before any native
        // work starts.
        if (application == null) {
            switch (language) {
                case ENGLISH:
                    throw new RuntimeException("Input application parameter abnormal");
                case CHINESE:
                    throw new RuntimeException("输入application参数异常");
                default:
                    break;
            }
        }

        if (engineConfig == null) {
            engineConfig = new ZegoEngineConfig();
        }
        // The boolean result is not checked. If loading failed, the first native call below throws
        // UnsatisfiedLinkError.
        ensureSoLoaded(application, engineConfig.soFullPath);

        // The value -1 marks the render and capture settings as unset when the matching sub-config
        // is absent.
        boolean enableCustomVideoRender = false;
        boolean isEngineRender = false;
        int renderFrameFormatSeries = -1;
        int renderBufferType = -1;
        boolean enableCustomVideoCapture = false;
        int captureBufferType = -1;

        // Flattens advancedConfig into key=value; pairs in the map's iteration order. For example,
        // keys a→1 and b→2 become "a=1;b=2;". A null map leaves the empty string.
        String advanceConfig = "";
        if (engineConfig.advancedConfig != null) {
            for (String key: engineConfig.advancedConfig.keySet()) {
                advanceConfig = advanceConfig + key + "=" + engineConfig.advancedConfig.get(key) + ";";
            }
        }

        // Supplying this sub-config is what enables custom rendering. Its enum fields are passed
        // as their value() ints, so they must be non-null.
        if (engineConfig.customVideoRenderConfig != null) {
            enableCustomVideoRender = true;
            renderFrameFormatSeries = engineConfig.customVideoRenderConfig.frameFormatSeries.value();
            isEngineRender = engineConfig.customVideoRenderConfig.enableEngineRender;
            renderBufferType = engineConfig.customVideoRenderConfig.bufferType.value();
        }

        // Likewise, custom capture is enabled just by supplying the capture sub-config. Its buffer
        // type must be non-null.
        if (engineConfig.customVideoCaptureConfig != null) {
            enableCustomVideoCapture = true;
            captureBufferType = engineConfig.customVideoCaptureConfig.bufferType.value();
        }

        // An empty log path is replaced by one derived from the application. Any exception in this
        // block is rethrown as the application-parameter error, including one from a null
        // logConfig or from getLogPath.
        try {
            if (engineConfig.logConfig.logPath.equals("")) {
                engineConfig.logConfig.logPath = ZegoLogUtil.getLogPath(application);
            }
        }
        catch (Exception ex){
            switch (language) {
                case ENGLISH:
                    throw new RuntimeException("Input application parameter abnormal");
                case CHINESE:
                    throw new RuntimeException("输入application参数异常");
                default:
                    break;
            }
        }

        // The flattened config, log path, log size and advanced string reach native code before
        // engineInitJni. engineInitJni then receives the credentials, the scenario as an int and
        // the application context.
        setEngineInitConfigToJni(engineConfig, enableCustomVideoRender, renderFrameFormatSeries, isEngineRender, renderBufferType,
                enableCustomVideoCapture, captureBufferType, engineConfig.logConfig.logPath, engineConfig.logConfig.logSize, advanceConfig);
        int ret = engineInitJni(appID, appSign, isTestEnvironment, scenario.value(), application);

        // Logged before the failure throw, so a known code such as 1001000 still gets its
        // explanatory message in the log.
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.COMMON, "createEngine", ret);
        if (ret != 0) {
            if (language == ZegoLanguage.CHINESE) {
                throw new RuntimeException("创建引擎失败, errorCode = " + ret);
            } else {
                throw new RuntimeException("Create engine failed, errorCode = " + ret);
            }
        }

        // The shared fields are published under the class monitor, so callbacks posted afterwards
        // see a complete state. engine is assigned before the optional initial handler is added.
        synchronized (ZegoExpressEngineJni.class) {
            mUIHandler = new Handler(Looper.getMainLooper());
            context = application;
            mIsTestEnv = isTestEnvironment;
            engine = new ZegoExpressEngine();
            if (eventHandler != null) {
                engine.addEventHandler(eventHandler);
            }
            return engine;
        }
    }

    /**
     * Returns null before createEngine succeeds and after destroyEngine.
     */
    public static ZegoExpressEngine getEngine() {
        return engine;
    }

    /**
     * Releases native resources first. Then, under the class monitor, it clears every handler list
     * and sequence map, sends onStop to an active custom capture, and resets context, engine, test
     * flag, handler, language and the no-error flag to their initial values. Because mUIHandler
     * becomes null, callbacks arriving afterwards are dropped. Runnables already queued still run,
     * but they find the lists empty.
     */
    public static void destroyEngine() {
        engineUninitJni();
        synchronized (ZegoExpressEngineJni.class) {
            if (sEventHandlerList != null) {
                sEventHandlerList.clear();
            }
            if (sPublisherUpdateCDNURLHandler != null) {
                sPublisherUpdateCDNURLHandler.clear();
            }
            if (sPublisherUpdateStreamExtraInfoHandler != null) {
                sPublisherUpdateStreamExtraInfoHandler.clear();
            }
            if (sMixerStartResultHandler != null) {
                sMixerStartResultHandler.clear();
            }
            if (sMixerStopResultHandler != null) {
                sMixerStopResultHandler.clear();
            }
            if (sIMSendBoradcastMssageHandler != null) {
                sIMSendBoradcastMssageHandler.clear();
            }
            if (sIMSendCustomCommandHandler != null) {
                sIMSendCustomCommandHandler.clear();
            }

            // onStop is sent only if capture was started, the same rule
            // onCustomVideoCaptureWillStop keeps.
            if (mCustomVideoCaptureHandler != null) {
                if (isCustomVideoCapturing) {
                    isCustomVideoCapturing = false;
                    mCustomVideoCaptureHandler.onStop();
                }
            }
            mCustomVideoRenderHandler = null;
            mCustomVideoCaptureHandler = null;

            ZegoExpressEngine.setEngineConfig(null);
            context = null;
            engine = null;
            mIsTestEnv = true;
            mUIHandler = null;
            language = ZegoLanguage.ENGLISH;
            isNoErrorCallback = false;

            // Clear mediaplayer map if there still exists unreleased mediaplayer
            ZegoMediaplayerJni.destroyAllMediaplayer();

            //Clear custom video render and capture handler
            setCustomVideoCaptureHandler(null);
            setCustomVideoRenderHandler(null);
        }
    }

    /**
     * Returns 0 on success, and also when the handler is already registered. It returns 1000001
     * when no engine exists, 1001027 for a null handler and 1001028 when 16 handlers are already
     * held. Duplicates are detected by reference, not by equals.
     */
    public static int addEventHandler(IZegoEventHandler eventHandler) {
        int ret = 0;
        synchronized (ZegoExpressEngineJni.class) {
            if (engine == null) {
                ret = ZEGO_ERRCODE_COMMON_ENGINE_NOT_CREATED;
            } else if (eventHandler != null) {
                boolean isExist = false;
                for (int i = 0; i < sEventHandlerList.size(); i ++) {
                    if (sEventHandlerList.get(i) == eventHandler) {
                        isExist = true;
                    }
                }
                if (!isExist) {
                    if (sEventHandlerList.size() >= MAX_EVENT_HANDLE_COUNT) {
                        ret = ZEGO_ERRCODE_ENGINE_EVENT_HANDLER_COUNT_EXCEED;
                    } else {
                        sEventHandlerList.add(eventHandler);
                    }
                }
            } else {
                ret = ZEGO_ERRCODE_ENGINE_EVENT_HANDLER_NULL;
            }
        }

        // Only a code known to printDebugInfo gets a local message; 0 and the other codes go to
        // native logging.
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.COMMON, "addEventHandler", ret);

        logInfo(ZegoLogUtil.getFileName(), ZegoLogUtil.getMethodName(), ZegoLogUtil.getLineNumber(),
                ZegoDebugLevel.INFO, ZegoDebugLayer.DEBUG_LAYER_JNI, ZegoInnerModule.ENGINE,
                "addEventHandler");

        return ret;
    }

    /**
     * ArrayList.remove uses equals. A null handler, or one that was never registered, is ignored.
     */
    public static void removeEventHandler(IZegoEventHandler eventHandler) {
        if (eventHandler != null) {
            synchronized (ZegoExpressEngineJni.class) {
                if (sEventHandlerList != null) {
                    sEventHandlerList.remove(eventHandler);
                }
            }
        }
    }

    /**
     * Comes straight from native code and needs no engine, only the loaded library.
     */
    public static String getVersion() {
        return getVersionJni();
    }

    /**
     * The language is stored before the native call, so every message printed from then on uses
     * it.
     */
    public static void setDebugVerbose(boolean enable, ZegoLanguage lang) {
        language = lang;
        setDebugVerboseJni(enable, lang.value());
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.ENGINE, "setDebugVerbose", 0);
    }

    /**
     * The INFO line is printed with code 0 whatever the upload does.
     */
    public static void uploadLog() {
        uploadLogJni();
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.ENGINE, "uploadLog", 0);
    }

    /**
     * ---------------------------
     * |       Room Module         |
     * --------------------------
     */
    public static int loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config) {

        // These defaults feed only the log line when config or user is null. The native call
        // receives the config and user objects as given, nulls included.
        int maxMemberCount = 0;
        int isUserStateNotify = 0;

        if (config != null) {
            maxMemberCount = config.maxMemberCount;
            isUserStateNotify = config.isUserStateNotify ? 1 : 0;
        }
        String userID = "";
        String userName = "";

        if (user != null) {
            userID = user.userID;
            userName = user.userName;
        }

        // Only roomID is normalised: a null room ID reaches native code as the empty string.
        if (roomID == null) {
            roomID = "";
        }

        // logInfo skips the entry if any argument is null, so a user whose userID or userName is
        // null produces no log line.
        logInfo(ZegoLogUtil.getFileName(), ZegoLogUtil.getMethodName(), ZegoLogUtil.getLineNumber(),
                ZegoDebugLevel.INFO, ZegoDebugLayer.DEBUG_LAYER_JNI, ZegoInnerModule.ROOM, "%s, %s, %s, %d, %d",
                roomID, userID, userName, maxMemberCount, isUserStateNotify);

        // The native result, where 0 means success, is printed and also returned to the caller.
        int ret = loginRoomJni(user, roomID, config);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ROOM, "loginRoom", ret);

        return ret;
    }

    /**
     * Token variant. It passes roomID, user, config and token to native code unmodified, without
     * the null handling or logging of the overload above.
     */
    public static int loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config, String token) {

        int ret = loginRoomJni(user, roomID, config, token);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ROOM, "loginRoom", ret);

        return ret;
    }

    public static void logoutRoom(String roomID) {

        // The native code is only printed, since the method returns nothing.
        int ret = logoutRoomJni(roomID);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ROOM, "logoutRoom", ret);
    }


    /**
     * ---------------------------
     * |       Publish Module     |
     * --------------------------
     */
    public static void setVideoMirrorMode(ZegoVideoMirrorMode mirrorMode) {

        int ret = 0;
        // A null mode falls back to ONLY_PREVIEW_MIRROR.
        if (mirrorMode == null) {
            ret = ZegoVideoMirrorModeJni(ZegoVideoMirrorMode.ONLY_PREVIEW_MIRROR.value());
        } else {
            ret = ZegoVideoMirrorModeJni(mirrorMode.value());
        }

        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setVideoMirrorMode", ret);
    }

    public static void setAppOrientation(ZegoOrientation orientation) {
        int ret = 0;
        // A null orientation falls back to ORIENTATION_0.
        if (orientation == null) {
            ret = setAppOrientationJni(ZegoOrientation.ORIENTATION_0.value());
        } else {
            ret = setAppOrientationJni(orientation.value());
        }

        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setAppOrientation", ret);
    }

    public static void startPreview(ZegoCanvas canvas) {
        int ret = 0;
        // A null canvas means no view, ASPECT_FILL and background colour 0. A canvas without a
        // view mode also gets ASPECT_FILL, whereas playback defaults to ASPECT_FIT.
        if (canvas == null) {
            ret = startPreviewJni(null, ZegoViewMode.ASPECT_FILL.value(), 0);
        } else if (canvas.viewMode == null){
            ret = startPreviewJni(canvas.view, ZegoViewMode.ASPECT_FILL.value(), canvas.backgroundColor);
        } else {
            ret = startPreviewJni(canvas.view, canvas.viewMode.value(), canvas.backgroundColor);
        }

        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "startPreview", ret);
    }

    public static void stopPreview() {

        // Like most wrappers below, a zero result is printed at INFO and anything else at ERROR.
        int ret = stopPreviewJni();
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "stopPreview", ret);
    }

    public static void setVideoConfig(ZegoVideoConfig videoConfig) {

        // The config object is handed to native code as is; its fields are read there.
        int ret = setVideoConfigJni(videoConfig);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setVideoConfig", ret);
    }

    /**
     * Returns the native result, so callers can react to a synchronous failure. stopPublishing
     * only prints it.
     */
    public static int startPublishing(String streamID) {
        int ret = startPublishingJni(streamID);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "startPublish", ret);
        return ret;
    }

    public static void stopPublishing() {
        int ret = stopPublishingJni();
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "stopPublishJni", ret);
    }

    public static void mutePublishStreamAudio(boolean mute) {

        int ret = mutePublishStreamAudioJni(mute);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "mutePublishStreamAudio", ret);
    }

    public static void mutePublishStreamVideo(boolean mute) {

        int ret = mutePublishStreamVideoJni(mute);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "mutePublishStreamVideo", ret);
    }

    public static void setStreamExtraInfo(String extraInfo, IZegoPublisherSetStreamExtraInfoCallback handler) {
        // The native call returns a sequence number, not an error code, so nothing is printed. The
        // callback is stored under that number for onPublisherUpdateStreamExtraInfoResult. Results
        // arrive through a main-looper post, so when this runs on the main thread the put always
        // precedes the lookup.
        int seq = setStreamExtraInfoJni(extraInfo);
        synchronized (ZegoExpressEngineJni.class) {
            sPublisherUpdateStreamExtraInfoHandler.put(seq, handler);
        }
    }

    public static void setCaptureVolume(int volume) {
        int ret = setCaptureVolumeJni(volume);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setCaptureVolume", ret);
    }

    public static void setAudioConfig(ZegoAudioConfig config) {
        int ret = setAudioConfigJni(config);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setAudioConfig", ret);
    }

    public static void enableTrafficControl(boolean enable, int controlTypeBitMask) {
        int ret = enableTrafficControlJni(enable, controlTypeBitMask);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableTrafficControl", ret);
    }

    /**
     * Stores the callback under the returned sequence number in the CDN map. removePublishCDNURL
     * uses the same map, so both kinds of result arrive through onPublisherUpdateCDNURLResult.
     */
    public static void addPublishCDNURL(String streamID, String targetURL, IZegoPublisherUpdateCDNURLCallback handler) {

        int seq = addPublishCDNURLJni(streamID, targetURL);
        synchronized (ZegoExpressEngineJni.class) {
            sPublisherUpdateCDNURLHandler.put(seq, handler);
        }
    }

    public static void removePublishCDNURL(String streamID, String targetURL, IZegoPublisherUpdateCDNURLCallback handler) {

        int seq = removePublishCDNURLJni(streamID, targetURL);
        synchronized (ZegoExpressEngineJni.class) {
            sPublisherUpdateCDNURLHandler.put(seq, handler);
        }
    }

    /**
     * mode must be non-null, because value() is read without a check. setAECMode has the same
     * precondition.
     */
    public static void setCapturePipelineScaleMode(ZegoCapturePipelineScaleMode mode) {
        int ret = setCapturePipelineScaleModeJni(mode.value());
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setCapturePipelineScaleMode", ret);
    }

    public static void setPublishWatermark(ZegoWatermark watermark, boolean isPreviewVisible) {
        // The watermark object and the preview flag go to native code unchanged.
        int ret = setPublishWatermarkJni(watermark, isPreviewVisible);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setPublishWatermark", ret);
    }

    public static void enableHardwareEncoder(boolean enable) {
        int ret  = enableHardwareEncoderJni(enable);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableHardwareEncoder", ret);
    }

    public static void enableDTX(boolean enable) {
        int ret  = enableDTXJni(enable);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableDTX", ret);
    }


    public static void enableVAD(boolean enable) {
        int ret  = enableVADJni(enable);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableVAD", ret);
    }


    /**
     * ---------------------------
     * |       Play Module        |
     * --------------------------
     */
    public static int startPlayingStream(String streamID, ZegoCanvas canvas) {

        int ret = 0;
        // A null canvas plays with no view in ASPECT_FIT mode. A canvas without a mode defaults to
        // ASPECT_FIT too, which differs from the preview default.
        if (canvas == null) {
            ret = startPlayingStreamJni(streamID, null, ZegoViewMode.ASPECT_FIT.value(), 0);
        } else {
            ret = startPlayingStreamJni(streamID, canvas.view, canvas.viewMode == null ? ZegoViewMode.ASPECT_FIT.value() : canvas.viewMode.value(), canvas.backgroundColor);
        }

        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "startPlayingStream", ret);
        return ret;
    }

    public static void stopPlayingStream(String streamID) {
        int ret = stopPlayingStreamJni(streamID);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "stopPlayingStream", ret);
    }

    public static void setPlayVolume(String streamID, int volume) {

        int ret = setPlayVolumeJni(streamID, volume);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "setPlayVolume", ret);
    }

    public static void mutePlayStreamAudio(String streamID, boolean mute) {

        int ret = mutePlayStreamAudioJni(streamID, mute);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "mutePlayStreamAudio", ret);
    }

    public static void mutePlayStreamVideo(String streamID, boolean mute) {

        int ret = mutePlayStreamVideoJni(streamID, mute);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "mutePlayStreamVideo", ret);
    }

    public static void enableHardwareDecoder(boolean enable) {
        int ret = enableHardwareDecoderJni(enable);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "enableHardwareDecoder", ret);
    }

    /**
     * ---------------------------
     * |       Mixer Module        |
     * --------------------------
     */
    public static void startMixerTask(ZegoMixerTask task, IZegoMixerStartCallback handler) {
        // As with the other sequence calls, printDebugInfo gets code 0 whatever the outcome. The
        // real result arrives in onMixerStartResult, keyed by seq.
        int seq = startMixerJni(task);
        synchronized (ZegoExpressEngineJni.class) {
            sMixerStartResultHandler.put(seq, handler);
        }
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.MIXER, "startMixerTask", 0);
    }

    public static void stopMixerTask(String taskID) {

        // The native result is passed as the code but always at INFO level. It still triggers a
        // local message if it is one of the known codes.
        int ret = stopMixerJni(taskID);
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.MIXER, "stopMixerTask", ret);
    }


    /**
     * ---------------------------
     * |       Device Module       |
     * --------------------------
     */
    public static void muteMicrophone(boolean mute) {
        // The device and preprocessing wrappers from here on log under the PUBLISHER module id.
        int ret  = muteMicrophoneJni(mute);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "muteMicrophone", ret);
    }

    public static void muteAudioOutput(boolean enable) {
        int ret  = muteAudioOutputJni(enable);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "muteAudioOutput", ret);
    }

    public static void enableCamera(boolean enable) {
        int ret  = enableCameraJni(enable);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableCamera", ret);
    }

    public static void useFrontCamera(boolean enable) {
        int ret  = useFrontCameraJni(enable);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "useFrontCamera", ret);
    }

    public static void startSoundLevelMonitor() {
        int ret  = startSoundLevelMonitorJni();
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "startSoundLevelMonitor", ret);

    }

    public static void stopSoundLevelMonitor() {
        int ret  = stopSoundLevelMonitorJni();
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "stopSoundLevelMonitor", ret);
    }

    public static void startAudioSpectrumMonitor() {
        // Maps to the native frequency-spectrum calls; the name logged is the native one.
        int ret = startFrequencySpectrumMonitorJni();
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "startFrequencySpectrumMonitor", ret);

    }

    public static void stopAudioSpectrumMonitor() {
        int ret = stopFrequencySpectrumMonitorJni();
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "stopFrequencySpectrumMonitor", ret);

    }

    public static void enableAudioCaptureDevice(boolean enable) {
        int ret  = enableCaptureDeviceJni(enable);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableCaptureDevice", ret);
    }

    public static void setBuildInSpeakerOn(boolean enable) {
        int ret  = setBuildInSpeakerOnJni(enable);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setBuildInSpeakerOn", ret);
    }

    public static void enableAEC(boolean enable) {
        int ret  = enableAECJni(enable);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableAEC", ret);
    }

    public static void setAECMode(ZegoAECMode mode) {
        int ret  = setAECModeJni(mode.value());
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setAECMode", ret);
    }

    public static void enableCheckPoc(boolean enable) {
        int ret  = enableCheckPocJni(enable);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableCheckPoc", ret);
    }

    public static void enableAGC(boolean enable) {
        int ret  = enableAGCJni(enable);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableAGC", ret);
    }

    public static void enableANS(boolean enable) {
        int ret  = enableANSJni(enable);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableANS", ret);
    }

    /**
     * ---------------------------
     * |       PreProcess Module   |
     * --------------------------
     */
    public static void enableBeautify(int feature) {
        // feature is passed through as a raw int.
        int ret  = enableBeautifyJni(feature);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableBeautify", ret);
    }

    public static void setBeautifyOption(ZegoBeautifyOption option) {
        int ret  = setBeautifyOptionJni(option);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setBeautifyOption", ret);
    }

    public static void sendSEI(ByteBuffer data, int dataLength) {
        // data and dataLength go to native code unchanged.
        int ret  = sendSEIJni(data, dataLength);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "sendSEI", ret);
    }

    /**
     * ---------------------------
     * |       MediaPlayer Method          |
     * ---------------------------
     */
    public static ZegoMediaplayer createMediaplayer() {
        // Delegates to the media player bridge. destroyEngine later releases any players still
        // alive.
        return ZegoMediaplayerJni.createMediaplayer();
    }

    /**
     * ---------------------------
     * |       CustomVideoRender Method          |
     * ---------------------------
     */
    public static void setCustomVideoRenderHandler(IZegoCustomVideoRenderHandler handler) {
         // The render callbacks read this field once per frame into a local variable. Clearing it
         // stops delivery from the next frame.
         mCustomVideoRenderHandler = handler;
    }

    /**
     * ---------------------------
     * |       CustomVideoCapture Method          |
     * ---------------------------
     */
    public static void setCustomVideoCaptureHandler(IZegoCustomVideoCaptureHandler handler) {
        // Clearing the handler first gives the current one its onStop if capture is running.
        // Replacing it with another non-null handler sends no onStop to the old one.
        if (handler == null) {
            onCustomVideoCaptureWillStop();
        }
        mCustomVideoCaptureHandler = handler;
    }

    /**
     * Called when capture is about to begin. Without a handler nothing happens and the capturing
     * flag stays false.
     */
    static void onCustomVideoCaptureWillStart() {
        if (mCustomVideoCaptureHandler != null) {
            mCustomVideoCaptureHandler.onStart();
            isCustomVideoCapturing = true;
        }
    }

    /**
     * onStop is sent at most once per start, because the flag is cleared right after it.
     */
    public static void onCustomVideoCaptureWillStop() {
        if (mCustomVideoCaptureHandler != null) {
            if (isCustomVideoCapturing) {
                mCustomVideoCaptureHandler.onStop();
                isCustomVideoCapturing = false;
            }
        }
    }

    /**
     * ---------------------------
     * |       IM Method          |
     * --------------------------
     */

    public static void sendBroadcastMessage(String message, String roomID, IZegoIMSendBroadcastMessageCallback callback) {
        // The sequence number from native code keys the callback for
        // onIMSendBroadcastMessageResult. printDebugInfo gets 0, since no error code is known yet.
        int seq = sendBroadcastMessageJni(message, roomID);
        synchronized (ZegoExpressEngineJni.class) {
            sIMSendBoradcastMssageHandler.put(seq, callback);
        }
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.IM, "sendBroadcastMessage", 0);
    }

    public static void sendCustomCommand(String command, ArrayList<ZegoUser> toUserList, String roomID, IZegoIMSendCustomCommandCallback callback) {
        // toUserList must be non-null. It is copied into an array sized to its length for the
        // native call; an empty list gives an empty array.
        int size = toUserList.size();
        ZegoUser[] userList = toUserList.toArray(new ZegoUser[size]);
        int seq = sendCustomerMessageJni(command, userList, roomID);
        synchronized (ZegoExpressEngineJni.class) {
            sIMSendCustomCommandHandler.put(seq, callback);
        }

        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.IM, "sendCustomCommand", 0);
    }


    /**
     * ---------------------------
     * |       CustomVideoIO Method          |
     * --------------------------
     */
    public static void sendCustomVideoCaptureRawData(ByteBuffer data, int dataLength, ZegoVideoFrameParam params, long referenceTimeMillisecond) {
        // params and its format must be non-null. The frame's format, strides, width and height
        // are passed as separate values.
        int ret = sendCustomVideoCaptureRawDataJni(data, dataLength, params.format.value(), params.strides, params.width, params.height, referenceTimeMillisecond);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_VIDEO_IO, "sendCustomVideoCaptureRawData", ret);
    }

    public static void setCustomVideoCaptureFillMode(int value) {
        // value is passed through as a raw int.
        int ret = setCustomVideoCaptureFillModeJni(value);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_VIDEO_IO, "setCustomVideoCaptureFillMode", ret);
    }

    public static void sendCustomVideoCaptureTextureData(int textureID, int width, int height, double referenceTimeMillisecond) {
        // The texture id and size go straight to native code together with the timestamp.
        int ret = sendCustomVideoCaptureTextureDataJni(textureID, width, height, referenceTimeMillisecond);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_VIDEO_IO, "sendCustomVideoCaptureTextureData", ret);
    }

    public static SurfaceTexture getCustomVideoCaptureSurfaceTexture() {
        // A null result is printed as ERROR with code -1, and a texture as INFO with 0. Code -1 is
        // not a known code, so it goes to native logging. Either way the result, possibly null, is
        // returned.
        SurfaceTexture surfaceTexture = getCustomVideoCaptureSurfaceTextureJni();
        printDebugInfo(surfaceTexture == null ? ZegoDebugLevel.ERROR : ZegoDebugLevel.INFO, ZegoInnerModule.CUSTOM_VIDEO_IO
                , "getCustomVideoCaptureSurfaceTexture", surfaceTexture == null ? -1 : 0);
        return surfaceTexture;
    }



    /**
     * Native entry points. Those returning int give an error code that the wrappers treat as
     * success when it is 0. The extra-info, CDN URL, mixer start and message-send calls are the
     * exceptions: their int is a sequence number.
     */
    static private native int sendCustomVideoCaptureTextureDataJni(int textureID, int width, int height, double referenceTimeMillisecond);
    static private native int sendCustomVideoCaptureRawDataJni(ByteBuffer data, int dataLength, int format, int[] strides, int width, int height, long referenceTimeMillisecond);
    static private native int setCustomVideoCaptureFillModeJni(int value);
    static private native SurfaceTexture getCustomVideoCaptureSurfaceTextureJni();

    /**
     * Receives the scenario as its value() int and the application as the context.
     */
    static private native int engineInitJni(long appID, String appSign, boolean isTestEnv, int scenario, final Context context);
    /**
     * Takes the config object plus the primitives that createEngine derived from it. It must be
     * called before engineInitJni.
     */
    static private native void setEngineInitConfigToJni(ZegoEngineConfig engineConfig, boolean enableCustomVideoRender, int renderFrameFormatSeries, boolean isEngineRender, int renderBufferType,
                                                        boolean enableCustomVideoCapture, int captureBufferType, String logPath, int logSize, String advanceConfig);
    static private native int engineUninitJni();
    static private native String getVersionJni();
    static private native void setDebugVerboseJni(boolean debug, int language);
    static private native void uploadLogJni();
    /**
     * Two overloads: with and without a login token.
     */
    static private native int loginRoomJni(ZegoUser user, String roomID, ZegoRoomConfig config);
    static private native int loginRoomJni(ZegoUser user, String roomID, ZegoRoomConfig config, String token);
    static public native int logoutRoomJni(String roomID);
    static public native int ZegoVideoMirrorModeJni(int mirrorMode);
    static public native int setCapturePipelineScaleModeJni(int mode);

    static public native int enableCheckPocJni(boolean enable);
    static public native int setAppOrientationJni(int orientation);
    static public native int startPreviewJni(Object view, int viewMode, int backgroundColor);
    static public native int stopPreviewJni();
    static public native int setVideoConfigJni(ZegoVideoConfig videoConfig);
    static public native int startPublishingJni(String streamID);
    static public native int stopPublishingJni();
    static public native int mutePublishStreamAudioJni(boolean mute);
    static public native int mutePublishStreamVideoJni(boolean mute);
    static public native int setStreamExtraInfoJni(String extraInfo);
    static public native int setCaptureVolumeJni(int volume);
    static public native int enableTrafficControlJni(boolean enable, int controlTypeBitMask);
    static public native int addPublishCDNURLJni(String streamID,String targetURL);
    static public native int removePublishCDNURLJni(String streamID,String targetURL);
    static public native int setPublishWatermarkJni(ZegoWatermark watermark, boolean isPreviewVisible);
    static public native int enableHardwareEncoderJni(boolean enable);
    static public native int enableDTXJni(boolean enable);
    static public native int enableVADJni(boolean enable);
    static native int sendSEIJni(ByteBuffer data, int dataLength);

    /**
     * Receives the view as an Object together with the resolved view-mode int and background
     * colour.
     */
    static public native int startPlayingStreamJni(String  streamID, Object view, int viewMode, int backgroundColor);
    static public native int stopPlayingStreamJni(String streamID);
    static public native int setPlayVolumeJni(String streamID, int volume);
    static public native int mutePlayStreamAudioJni(String streamID, boolean mute);
    static public native int mutePlayStreamVideoJni(String streamID, boolean mute);
    static public native int enableHardwareDecoderJni(boolean enable);

    /**
     * Returns the sequence number stored in sMixerStartResultHandler.
     */
    static public native int startMixerJni(ZegoMixerTask task);
    static public native int stopMixerJni(String taskID);

    static public native int muteMicrophoneJni(boolean mute);
    static public native int muteAudioOutputJni(boolean enable);
    static public native int enableCameraJni(boolean enable);
    static public native int useFrontCameraJni(boolean enable);
    static public native int startSoundLevelMonitorJni();
    static public native int stopSoundLevelMonitorJni();
    static public native int startFrequencySpectrumMonitorJni();
    static public native int stopFrequencySpectrumMonitorJni();
    static public native int enableCaptureDeviceJni(boolean enable);
    static public native int setBuildInSpeakerOnJni(boolean enable);
    static public native int enableAECJni(boolean enable);
    static public native int setAECModeJni(int mode);
    static public native int enableAGCJni(boolean enable);
    static public native int enableANSJni(boolean enable);
    static public native int enableVirtualStereoJni(boolean enable, int angle);

    static public native int enableReverbJni(boolean enable, int mode);
    static public native int setReverbParamsJni(ZegoReverbParam params);
    static public native int enableBeautifyJni(int feature);
    static public native int setBeautifyOptionJni(ZegoBeautifyOption option);


    static public native int setWatermarkImagePathJni(String filePath);
    static public native int setPreviewWatermarkPositionJni(int x, int y, int height, int width);
    static public native int setPublishWatermarkPositionJni(int x, int y, int height, int width);

    /**
     * Both return sequence numbers that key the IM result maps.
     */
    static public native int sendBroadcastMessageJni(String message, String roomID);
    static public native int sendCustomerMessageJni(String command, ZegoUser[] toUserList, String roomID);

    /**
     * ------------------------------------
     * |       Debug Info Print Method    |
     * ------------------------------------
     */
    static public void printDebugInfo(ZegoDebugLevel level, int module, String funcName, int errorCode, Object ...args) {
        String enInfo = "";
        String cnInfo = "";
        String msg = "";
        // The case labels compile because every error constant is a compile-time constant built
        // from the constant module ids.
        switch (errorCode) {
            case ZEGO_ERRCODE_COMMON_ENGINE_NOT_CREATED:
            {
                enInfo = "Engine not create, engine need to be created before calling non-static function";
                cnInfo = "未初始化引擎，在调用非静态方法前需要先初始化引擎";
                break;
            }
            case ZEGO_ERRCODE_ENGINE_APPID_ZERO:
            {
                enInfo = "App ID cannot be 0, please check if app ID is correct";
                cnInfo = "app ID不能为0，请检查app ID是否正确";
                break;
            }
            case ZEGO_ERRCODE_ENGINE_APPSIGN_INVALID_LENGTH:
            {
                enInfo = "The length of input appsign must be 64 bytes";
                cnInfo = "AppSign长度必须为64字节";
                break;
            }
            case ZEGO_ERRCODE_ENGINE_APPSIGN_INVALID_CHARACTER:
            {
                enInfo = "The input appsign contains illegal characters, Only \'0\'-\'9\',\'a\'-\'f\',\'A\'-\'F\' are valid";
                cnInfo = "输入AppSign包含非法字符, 仅支持\'0\'-\'9\',\'a\'-\'f\',\'A\'-\'F\'";
                break;
            }
            case ZEGO_ERRCODE_ENGINE_APPSIGN_NULL:
            {
                enInfo = "Input appsign is empty";
                cnInfo = "输入AppSign为空";
                break;
            }
            default:
                //To print more detail debug info
                printDebugInfoJni(level.value(), module, funcName, errorCode, args);
                return;
        }

        // A language outside both cases leaves msg empty, and nothing is logged or shown.
        switch (language) {
            case CHINESE:
                msg = " 温馨提醒：调用" + funcName + "接口失败。" + "\n\r" +
                        "错误码:" + errorCode + "\n\r" +
                        "错误信息：" + cnInfo + "\n\r" + "\n\r" +
                        "可以在调试信息控制台中查看更多信息。";
                break;
            case ENGLISH:
                msg = " Kind reminder：Failed to call function: " + funcName + "\n\r" +
                        "Error Code:" + errorCode + "\n\r" +
                        "Error Info：" + enInfo + "\n\r" + "\n\r" +
                        "You can see in the debug console for more details.";
                break;
            default:
                break;
        }

        if (!msg.equals("")) {
            Log.e("[ZEGO][ERROR]" + "[COMMON]" + funcName, msg);
            showToastMsg(msg);
        }
    }

    /**
     * Drops the whole entry if any argument is null, so the native formatter never gets a null
     * value. With no arguments it always forwards.
     */
    static public void logInfo(String fileName, String funcName, int line, ZegoDebugLevel level, ZegoDebugLayer layer, int module, String format, Object ... args) {
        for (int idx = 0; idx < args.length; idx++) {
            if (args[idx] == null) {
                return;
            }
        }
        logInfoJni(fileName, funcName, line, level.value(), layer.value(), module, format, args);
    }

    /**
     * ---------------------------
     * |       Callback Method    |
     * --------------------------
     */
    public static void onRoomStreamUpdate(final String roomID, final int updateType, final ZegoStream[] streamList) {
        // Called from native code with a stream array. The array is copied into a list on the
        // calling thread, and delivery is then posted to the main thread. updateType is an ordinal
        // into the update-type enum's constants, so it must be in range or the lookup throws on
        // the main thread.
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.ROOM, "onRoomStreamUpdate", 0);


        final ArrayList<ZegoStream> streamArrayList = new ArrayList<ZegoStream>();
        for (int index = 0; index < streamList.length; index++) {
            streamArrayList.add(streamList[index]);
        }
        // Checked under the class monitor. A concurrent destroyEngine either finishes first, and
        // nothing is posted, or waits until the post is queued.
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The lock is taken again inside the Runnable, because addEventHandler and
                    // removeEventHandler may change the list from other threads while it is
                    // iterated.
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onRoomStreamUpdate(roomID, ZegoUpdateType.values()[updateType], streamArrayList);
                        }
                    }
                }
            });
        }
    }

    /**
     * state is an ordinal; for example, 2 selects the third room-state constant in declaration
     * order. Unlike most callbacks, this one prints no debug info.
     */
    public static void onRoomStateUpdate(final String roomID, final int state, final int errorCode) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {

                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onRoomStateUpdate(roomID, ZegoRoomState.values()[state], errorCode);
                        }
                    }
                }
            });
        }
    }

    public static void onStreamExtraInfoUpdate(final ZegoStream[] streamList, final int streamInfoCount, final String roomID) {
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.ROOM, "onStreamExtraInfoUpdate", 0);

        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                        }
                    }
                }
            });
        }
    }

    /**
     * Same pattern as onRoomStreamUpdate for users. The array is copied before posting, and
     * updateType is mapped by ordinal on the main thread.
     */
    public static void onRoomUserUpdate(final String roomID, final int updateType, final ZegoUser[] userList) {
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.ROOM, "onRoomUserUpdate", 0);

        final ArrayList<ZegoUser> userArrayList = new ArrayList<ZegoUser>();
        for (int index = 0; index < userList.length; index++) {
            userArrayList.add(userList[index]);
        }

        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onRoomUserUpdate(roomID, ZegoUpdateType.values()[updateType], userArrayList);
                        }
                    }
                }
            });
        }
    }

    /**
     * state is mapped by ordinal to the publisher-state enum when the Runnable runs. errorCode is
     * passed through unchanged.
     */
    public static void onPublisherStateUpdate(final String streamID, final int state, final int errorCode){
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.PUBLISHER, "onPublisherStateUpdate", 0);

        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onPublisherStateUpdate(streamID, ZegoPublisherState.values()[state], errorCode);
                        }
                    }
                }
            });
        }
    }

    /**
     * Routes a CDN URL add or remove result to the callback stored under seq. The entry is removed
     * only after a non-null callback has run.
     */
    public static void onPublisherUpdateCDNURLResult(final String streamID, final int errorCode, final int seq) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {

                    synchronized (ZegoExpressEngineJni.class) {
                        IZegoPublisherUpdateCDNURLCallback handler = sPublisherUpdateCDNURLHandler.get(seq);
                        if (handler != null) {
                            handler.onPublisherUpdateCDNURLResult(streamID, errorCode);
                            sPublisherUpdateCDNURLHandler.remove(seq);
                        }
                    }
                }
            });
        }
    }

    /**
     * The same buffer object is passed, after the post, to every handler in turn, along with its
     * length.
     */
    public static void onPlayerRecvSEI(final String streamID, final ByteBuffer data, final int dataLength) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onPlayerRecvSEI(streamID, data, dataLength);
                        }
                    }
                }
            });
        }
    }

    /**
     * One-shot like the CDN callback: it is looked up by seq and removed only once a non-null
     * callback has run.
     */
    public static void onPublisherUpdateStreamExtraInfoResult(final int errorCode, final int seq) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        IZegoPublisherSetStreamExtraInfoCallback handler = sPublisherUpdateStreamExtraInfoHandler.get(seq);
                        if (handler != null) {
                            handler.onPublisherSetStreamExtraInfoResult(errorCode);
                            sPublisherUpdateStreamExtraInfoHandler.remove(seq);
                        }
                    }
                }
            });
        }
    }

    /**
     * The same quality object goes to every handler. No debug info is printed for this event.
     */
    public static void onPublisherQualityUpdate(final String streamID, final ZegoPublishStreamQuality quality) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onPublisherQualityUpdate(streamID, quality);
                        }
                    }
                }
            });
        }
    }

    public static void onPublisherMediaEvent(final int media_event, final int reason, final String streamID) {
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.PUBLISHER, "onPublisherMediaEvent", 0);

        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                        }
                    }
                }
            });
        }
    }

    /**
     * The local audio first-frame event carries no stream ID and maps to AUDIO_CAPTURED. The video
     * counterpart below uses VIDEO_CAPTURED.
     */
    public static void onPublisherRecvAudioFirstFrame() {
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.PUBLISHER, "onPublisherRecvAudioFirstFrame", 0);

        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onPublisherRecvFirstFrameEvent(ZegoPublisherFirstFrameEvent.AUDIO_CAPTURED);
                        }
                    }
                }
            });
        }
    }

    public static void onPublisherRecvVideoFirstFrame() {

        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.PUBLISHER, "onPublisherRecvVideoFirstFrame", 0);

        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onPublisherRecvFirstFrameEvent(ZegoPublisherFirstFrameEvent.VIDEO_CAPTURED);
                        }
                    }
                }
            });
        }
    }

    /**
     * Width and height are passed to each handler unchanged.
     */
    public static void onPublisherVideoSizeChanged(final int width, final int height) {
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.PUBLISHER, "onPublisherVideoSizeChanged", 0);

        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                               sEventHandlerList.get(i).onPublisherVideoSizeChanged(width, height);
                        }
                    }
                }
            });
        }
    }

    /**
     * The relay state array is copied into a list before posting, like the stream and user
     * updates.
     */
    public static void onPublisherRelayCDNStateUpdate(final String streamID, final ZegoStreamRelayCDNInfo[] infoList) {
        final ArrayList<ZegoStreamRelayCDNInfo> infoArrayList = new ArrayList<ZegoStreamRelayCDNInfo>();
        for (int index = 0; index < infoList.length; index++) {
            infoArrayList.add(infoList[index]);
        }
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onPublisherRelayCDNStateUpdate(streamID, infoArrayList);
                        }
                    }
                }
            });
        }
    }

    /**
     * state is mapped by ordinal to the player-state enum on the main thread.
     */
    public static void onPlayerStateUpdate(final String streamID, final int state, final int errorCode) {
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.PLAYER, "onPlayerStateUpdate", 0);


        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {

                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onPlayerStateUpdate(streamID, ZegoPlayerState.values()[state], errorCode);
                        }
                    }
                }
            });
        }
    }

    /**
     * The quality object is forwarded to each handler without a debug print.
     */
    public static void onPlayerQualityUpdate(final String streamID, final ZegoPlayStreamQuality quality) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onPlayerQualityUpdate(streamID, quality);
                        }
                    }
                }
            });
        }
    }

    /**
     * mediaEvent is an ordinal into the player media-event enum and must be in range.
     */
    public static void onPlayerMediaEvent(final String streamID, final int mediaEvent) {
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.PLAYER, "onPlayerMediaEvent", 0);

        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onPlayerMediaEvent(streamID, ZegoPlayerMediaEvent.values()[mediaEvent]);
                        }
                    }
                }
            });
        }
    }

    /**
     * Three player callbacks feed one handler method: audio received, video received and video
     * rendered. They are told apart by AUDIO_RCV, VIDEO_RCV and VIDEO_RENDER.
     */
    public static void onPlayerRecvAudioFirstFrame(final String streamID) {
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.PLAYER, "onPlayerRecvAudioFirstFrame", 0);

        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onPlayerRecvFirstFrameEvent(streamID, ZegoPlayerFirstFrameEvent.AUDIO_RCV);
                        }
                    }
                }
            });
        }
    }

    public static void onPlayerRecvVideoFirstFrame(final String streamID) {
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.PLAYER, "onPlayerRecvVideoFirstFrame", 0);

        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onPlayerRecvFirstFrameEvent(streamID, ZegoPlayerFirstFrameEvent.VIDEO_RCV);
                        }

                    }
                }
            });
        }
    }

    public static void onPlayerRenderVideoFirstFrame(final String streamID) {
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.PLAYER, "onPlayerRenderVideoFirstFrame", 0);

        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onPlayerRecvFirstFrameEvent(streamID, ZegoPlayerFirstFrameEvent.VIDEO_RENDER);
                        }
                    }
                }
            });
        }
    }

    /**
     * Stream ID, width and height are passed through unchanged.
     */
    public static void onPlayerVideoSizeChanged(final String streamID, final int width, final int height) {
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.PLAYER, "onPlayerVideoSizeChanged", 0);

        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onPlayerVideoSizeChanged(streamID, width, height);
                        }
                    }
                }
            });
        }
    }

    /**
     * The array is copied into a list, and handlers receive the room ID with that list.
     */
    public static void onRoomStreamExtraInfoUpdate(final String roomID, final ZegoStream[] streamList) {
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.ROOM, "onRoomStreamExtraInfoUpdate", 0);

        final ArrayList<ZegoStream> streamArrayList = new ArrayList<ZegoStream>();
        for (int index = 0; index < streamList.length; index++) {
            streamArrayList.add(streamList[index]);
        }
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onRoomStreamExtraInfoUpdate(roomID, streamArrayList);
                        }
                    }
                }
            });
        }
    }

    /**
     * Messages are copied out of the native array before posting.
     */
    public static void onIMRecvBroadcastMessage(final String roomID, final ZegoMessageInfo[] messageList) {
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.IM, "onIMRecvBroadcastMessage", 0);

        final ArrayList<ZegoMessageInfo> messageArrayList = new ArrayList<ZegoMessageInfo>();
        for (int index = 0; index < messageList.length; index++) {
            messageArrayList.add(messageList[index]);
        }

        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onIMRecvBroadcastMessage(roomID, messageArrayList);
                        }
                    }
                }
            });
        }
    }

    /**
     * The sender object and command string go unchanged to each handler.
     */
    public static void onIMRecvCustomCommand(final String roomID, final ZegoUser fromUser, final String command) {
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.IM, "onIMRecvCustomCommand", 0);

        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onIMRecvCustomCommand(roomID, fromUser, command);
                        }
                    }
                }
            });
        }
    }

    /**
     * Unlike the publisher results, the entry under seq is removed even when no callback was
     * stored, so each result is consumed once. roomID is not passed to the callback.
     */
    public static void onIMSendBroadcastMessageResult(final String roomID, final int errorCode, final int seq) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {

                    synchronized (ZegoExpressEngineJni.class) {
                        IZegoIMSendBroadcastMessageCallback callback = sIMSendBoradcastMssageHandler.get(seq);
                        if (callback != null) {
                            callback.onIMSendBroadcastMessageResult(errorCode);
                        }
                        sIMSendBoradcastMssageHandler.remove(seq);
                    }
                }
            });
        }

    }

    /**
     * Same consumption rule as the broadcast result: the entry is looked up, run if present, then
     * removed.
     */
    public static void onIMSendCustomCommandResult(final String roomID, final int errorCode, final int seq) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {

                    synchronized (ZegoExpressEngineJni.class) {
                        IZegoIMSendCustomCommandCallback callback = sIMSendCustomCommandHandler.get(seq);
                        if (callback != null) {
                            callback.onIMSendCustomCommandResult(errorCode);
                        }
                        sIMSendCustomCommandHandler.remove(seq);
                    }
                }
            });
        }
    }

    /**
     * state is an ordinal into the remote device-state enum. The microphone callback below uses
     * the same enum.
     */
    public static void onRemoteCameraStateUpdate(final String streamID, final int state) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onRemoteCameraStateUpdate(streamID, ZegoRemoteDeviceState.values()[state]);
                        }
                    }
                }
            });
        }
    }

    public static void onRemoteMICStateUpdate(final String streamID, final int state) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onRemoteMicStateUpdate(streamID, ZegoRemoteDeviceState.values()[state]);
                        }
                    }
                }
            });
        }
    }

    /**
     * The error code and device name go unchanged to every handler.
     */
    public static void onDeviceError(final int errorCode, final String deviceName) {
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.DEVICE, "onDeviceError", 0);

        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onDeviceError(errorCode, deviceName);
                        }

                    }
                }
            });

        }
    }

    /**
     * The map from stream ID to sound level is handed to every handler as the same object.
     */
    public static void onPlayerSoundLevelUpdate(final HashMap<String, Double> soundLevelHashMap) {
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.DEVICE, "onPlayerSoundLevelUpdate", 0);

        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onRemoteSoundLevelUpdate(soundLevelHashMap);
                        }
                    }
                }
            });
        }
    }

    /**
     * The captured level is a plain double, forwarded unchanged.
     */
    public static void onCapturedSoundLevelUpdate(final double soundLevel){
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.DEVICE, "onCapturedSoundLevelUpdate", 0);

        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onCapturedSoundLevelUpdate(soundLevel);
                        }
                    }
                }
            });
        }
    }

    /**
     * The spectrum array is forwarded to each handler's captured-spectrum method.
     */
    public static void onCapturedFrequencySpectrumUpdate(final double[] frequencySpectrum) {
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.DEVICE, "onCapturedFrequencySpectrumUpdate", 0);

        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onCapturedAudioSpectrumUpdate(frequencySpectrum);
                        }
                    }
                }
            });
        }

    }

    /**
     * The per-stream spectrum map is handed to every handler as the same object.
     */
    public static void onPlayerFrequencySpectrumUpdate(final HashMap<String, double[]> frequencySpectrums) {
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.DEVICE, "onPlayerFrequencySpectrumUpdate", 0);

        synchronized (ZegoExpressEngineJni.class) {
             if (mUIHandler == null) {
                return;
            }

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onRemoteAudioSpectrumUpdate(frequencySpectrums);
                        }

                    }
                }
            });
        }
    }

    /**
     * Wraps the error code in a new start-result object with only errorCode set. It then invokes
     * and removes the callback that startMixerTask stored under seq.
     */
    public static void onMixerStartResult(final String taskID, final int seq, final int errorCode) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        ZegoMixerStartResult result = new ZegoMixerStartResult();
                        result.errorCode = errorCode;
                        IZegoMixerStartCallback callback = sMixerStartResultHandler.get(seq);
                        if (callback != null) {
                            callback.onMixerStartResult(taskID, result);
                        }
                        sMixerStartResultHandler.remove(seq);
                    }
                }
            });
        }
    }

    /**
     * Stop results are looked up by seq the same way, and the entry is removed after each lookup.
     */
    public static void onMixerStopResult(final String taskID, final int seq, final int errorCode) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        IZegoMixerStopCallback callback = sMixerStopResultHandler.get(seq);
                        if (callback != null) {
                            callback.onMixerStopResult(taskID, errorCode);
                        }
                        sMixerStopResultHandler.remove(seq);
                    }
                }
            });
        }
    }

    /**
     * The info array is copied into a list before posting, and handlers receive it with the task
     * ID.
     */
    public static void onMixerRelayCDNStateUpdate(final ZegoStreamRelayCDNInfo[] infoList, final String taskID) {
        final ArrayList<ZegoStreamRelayCDNInfo> infoArrayList = new ArrayList<ZegoStreamRelayCDNInfo>();
        for (int index = 0; index < infoList.length; index++) {
            infoArrayList.add(infoList[index]);
        }
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onMixerRelayCDNStateUpdate(infoArrayList, taskID);
                        }
                    }
                }
            });
        }
    }

    /**
     * Runs directly on the calling thread instead of posting. It reads the handler field once into
     * a local, so a concurrent clear cannot null it between the check and the call. Strides are
     * copied by index into the new param's strides array. Pixel format and flip mode are ordinals
     * into their enums; for example, 0 selects each enum's first constant.
     */
    public static void onCustomVideoRenderCapturedFrameData(final ByteBuffer[] buffers, final int[] dataLen, final int[] strides, final int width,
                                                            final int height, final int videoPixelFormat, final int videoFlipMode) {
        IZegoCustomVideoRenderHandler handler = mCustomVideoRenderHandler;
        if (handler != null) {
            ZegoVideoFrameParam zegoVideoFrameParam = new ZegoVideoFrameParam();
            for (int index = 0; index < strides.length; index++) {
                zegoVideoFrameParam.strides[index] = strides[index];
            }
            zegoVideoFrameParam.format = ZegoVideoFrameFormat.values()[videoPixelFormat];
            zegoVideoFrameParam.width = width;
            zegoVideoFrameParam.height = height;

            handler.onCapturedVideoFrameRawData(buffers, dataLen, zegoVideoFrameParam, ZegoVideoFlipMode.values()[videoFlipMode]);
        }
    }

    /**
     * Same as the captured-frame path but for remote streams, identified by streamID, and without
     * a flip mode.
     */
    public static void onCustomVideoRenderRemoteFrameData(final ByteBuffer[] buffers, final int[] dataLen, final int[] strides, final int width,
                                                            final int height, final int videoPixelFormat, final String streamID) {
        IZegoCustomVideoRenderHandler handler = mCustomVideoRenderHandler;
        if (handler != null) {
            ZegoVideoFrameParam zegoVideoFrameParam = new ZegoVideoFrameParam();
            for (int index = 0; index < strides.length; index++) {
                zegoVideoFrameParam.strides[index] = strides[index];
            }
            zegoVideoFrameParam.format = ZegoVideoFrameFormat.values()[videoPixelFormat];
            zegoVideoFrameParam.width = width;
            zegoVideoFrameParam.height = height;

            handler.onRemoteVideoFrameRawData(buffers, dataLen, zegoVideoFrameParam, streamID);
        }
    }

    /**
     * Shown only in test environments and only with a stored context. Any exception from creating
     * or showing the toast is ignored; Toast.makeText throws one, for example, on a thread without
     * a Looper.
     */
    public static void showToastMsg(String msg){
        if (!mIsTestEnv) {
            return;
        }
        if (context != null) {
            try {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            } catch ( Exception e) { }
        }
    }

    /**
     * Posts to the main thread. A code of 0 is toasted as a success and forwarded to handlers only
     * after enableNoErrorCallback(true); otherwise it is dropped. A non-zero code always gets a
     * failure toast, in Chinese or, for any other language, English, and is then forwarded to
     * every handler with the raw info text.
     */
    public static void onDebugError(final int errorCode, final String funcName, final String info) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (errorCode == 0) {
                                if (!isNoErrorCallback) {
                                    return;
                                } else {
                                    String msg = language == ZegoLanguage.CHINESE ? "调用" + funcName + "接口成功"
                                            : "Succeeded in calling function: " + funcName;
                                    showToastMsg(msg);
                                }
                            } else {
                                String msg;
                                switch (language) {
                                    case CHINESE:
                                        msg = " 温馨提醒：调用" + funcName + "接口失败。" + "\n\r" +
                                                "错误码:" + errorCode + "\n\r" +
                                                "错误信息：" + info + "\n\r" + "\n\r" +
                                                "可以在调试信息控制台中查看更多信息。";
                                        break;
                                    default:
                                        msg = " Kind reminder：Failed to call function: " + funcName + "\n\r" +
                                                "Error Code:" + errorCode + "\n\r" +
                                                "Error Info：" + info + "\n\r" + "\n\r" +
                                                "You can see in the debug console for more details.";
                                        break;
                                }

                                showToastMsg(msg);
                            }

                            // Handlers are still reached here for code 0 only when the no-error
                            // flag is on, because the early return above skips them otherwise.
                            if (sEventHandlerList == null) {
                                return;
                            }

                            for (int i = 0; i < sEventHandlerList.size(); i++) {
                                sEventHandlerList.get(i).onDebugError(errorCode, funcName, info);
                            }
                        }
                    }
                });
        }
    }

    /**
     * The flag persists until destroyEngine resets it to false.
     */
    public static void enableNoErrorCallback(boolean enable) {
        isNoErrorCallback = enable;
    }



    /**
     * Native sinks for printDebugInfo's default path and for logInfo.
     */
    public static native void printDebugInfoJni(int level, int module, String funcName, int errorCode, Object ...args);
    public static native void logInfoJni(String fileName, String funcName, int line,  int level, int layer, int module, String format, Object ... args);

    /** Inner auto-test method, please don't call it
     */
    public static native int setTestCase(int group, int testcaseID, String testcaseDesc, boolean enableStub);

    /** Inner auto-test method, please don't call it
     */
    public static native int triggerCallback();

    /**
     * Called by setAudioConfig with the config object unchanged.
     */
    public static native int setAudioConfigJni(ZegoAudioConfig config);
}
