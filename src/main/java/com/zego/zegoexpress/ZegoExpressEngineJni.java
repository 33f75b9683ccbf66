/*
 * Bridges a Java API to a native media engine. Most public static methods forward their arguments
 * to a native function and report the returned code through printDebugInfo, while the native layer
 * calls the public static on... methods back from its own threads. Engine state lives in static
 * fields guarded by the class lock, and createEngine must succeed before callbacks reach any
 * listener: it creates the main-thread Handler that each callback checks and posts through, and
 * destroyEngine clears that Handler again. Requests whose result arrives later store their
 * callback in a map under the integer the native call returned, and the matching result method
 * looks that number up on the main thread. printDebugInfo formats five known codes locally in
 * English or Chinese, logs them and may toast them, and passes any other code to the native layer.
 */
package com.zego.zegoexpress;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.zego.zegoexpress.callback.IZegoEventHandler;
import com.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback;
import com.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback;
import com.zego.zegoexpress.callback.IZegoMixerStartCallback;
import com.zego.zegoexpress.callback.IZegoMixerStopCallback;
import com.zego.zegoexpress.callback.IZegoPublisherSetStreamExtraInfoCallback;
import com.zego.zegoexpress.callback.IZegoPublisherUpdateCDNURLCallback;
import com.zego.zegoexpress.callback.ZegoMixerStartResult;
import com.zego.zegoexpress.constants.ZegoAECMode;
import com.zego.zegoexpress.constants.ZegoAudioChannelType;
import com.zego.zegoexpress.constants.ZegoCapturePipelineScaleMode;
import com.zego.zegoexpress.constants.ZegoDebugLayer;
import com.zego.zegoexpress.constants.ZegoDebugLevel;
import com.zego.zegoexpress.constants.ZegoLanguage;
import com.zego.zegoexpress.constants.ZegoLatencyMode;
import com.zego.zegoexpress.constants.ZegoOrientation;
import com.zego.zegoexpress.constants.ZegoPlayerFirstFrameEvent;
import com.zego.zegoexpress.constants.ZegoPlayerMediaEvent;
import com.zego.zegoexpress.constants.ZegoPlayerState;
import com.zego.zegoexpress.constants.ZegoPublisherFirstFrameEvent;
import com.zego.zegoexpress.constants.ZegoPublisherState;
import com.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import com.zego.zegoexpress.constants.ZegoRoomState;
import com.zego.zegoexpress.constants.ZegoScenario;
import com.zego.zegoexpress.constants.ZegoUpdateType;
import com.zego.zegoexpress.constants.ZegoVideoMirrorMode;
import com.zego.zegoexpress.constants.ZegoViewMode;
import com.zego.zegoexpress.entity.ZegoBeautifyOption;
import com.zego.zegoexpress.entity.ZegoCanvas;
import com.zego.zegoexpress.entity.ZegoInitConfig;
import com.zego.zegoexpress.entity.ZegoMessageInfo;
import com.zego.zegoexpress.entity.ZegoMixerTask;
import com.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import com.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import com.zego.zegoexpress.entity.ZegoReverbParam;
import com.zego.zegoexpress.entity.ZegoRoomConfig;
import com.zego.zegoexpress.entity.ZegoStream;
import com.zego.zegoexpress.entity.ZegoStreamRelayCDNInfo;
import com.zego.zegoexpress.entity.ZegoUser;
import com.zego.zegoexpress.entity.ZegoVideoConfig;
import com.zego.zegoexpress.entity.ZegoWatermark;
import com.zego.zegoexpress.utils.ZegoLibraryLoadUtil;
import com.zego.zegoexpress.utils.ZegoLogUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every member is static and the class is package-private and final, so code in this package uses
 * it only through static calls and never through instances.
 */
final class ZegoExpressEngineJni {

    private static ZegoExpressEngine engine = null;

    /**
     * Volatile so that a load result written by one thread is seen by the others. Once a load has
     * set it to true, nothing in the class sets it back to false, so later calls to ensureSoLoaded
     * return true at once.
     */
    private static volatile boolean hasSoLoaded = false;
    static {
        // Runs once when the class loads. A missing library is recorded as false instead of
        // failing class initialization, which leaves ensureSoLoaded free to retry from another
        // path.
        try {
            System.loadLibrary("ZegoExpressEngine");
            hasSoLoaded = true;
        } catch (java.lang.UnsatisfiedLinkError e) {
            hasSoLoaded = false;
        }

    }

    /**
     * Returns whether the native library is usable, making at most two more load attempts when the
     * static initializer failed. A path supplied by the caller is tried first. If that load
     * throws, the method returns false without trying the bundled file, but if it only reports
     * false, control falls through to the bundled file. Example: the static load failed and
     * customizeSoPath is empty, so TextUtils.isEmpty skips the first branch and the result is
     * whatever loadSoFile returns.
     */
    static boolean ensureSoLoaded(Context context, String customizeSoPath) {
        if ((!hasSoLoaded) && (!TextUtils.isEmpty(customizeSoPath))) {

            try {
                hasSoLoaded = ZegoLibraryLoadUtil.loadSpecialLibrary(customizeSoPath, context);
            } catch (java.lang.UnsatisfiedLinkError e) {
                Log.e("ZEGO", String.format("Load library %s failed", customizeSoPath), e);
                return false;
            } catch (Exception e) {
                Log.e("ZEGO", String.format("Load library %s failed", customizeSoPath), e);
                return false;
            }
        }


        // Still false here either because no custom path was given or because the custom loader
        // returned false without throwing.
        if (!hasSoLoaded) {
            try {
                // Only UnsatisfiedLinkError is caught around this load, so any other exception it
                // raises propagates to the caller, unlike the custom-path branch above, which
                // turns every exception into false.
                hasSoLoaded = ZegoLibraryLoadUtil.loadSoFile("libZegoExpressSDK.so", context);
                return hasSoLoaded;
            } catch (java.lang.UnsatisfiedLinkError e) {
                Log.e("ZEGO", String.format("Load library %s failed", "libZegoExpressSDK.so"), e);
                return false;
            }
        }
        // Reached when the library was already loaded, either by the static initializer or by the
        // custom path in the first branch.
        return true;

    }
    /**
     * Integer module ids passed as the module argument of printDebugInfo and logInfo. logInfo
     * always hands the number to native logging, and printDebugInfo does so only for codes that
     * have no local message.
     */
    public final static class ZegoInnerModule {
        public static final int MODULE_COMMON = 0;     //通用模块
        public static final int MODULE_ENGINE = 1;  //引擎模块
        public static final int MODULE_ROOM = 2;   //房间模块
        public static final int MODULE_PUBLISHER = 3;   //推流模块
        public static final int MODULE_PLAYER = 4;    //拉流模块
        public static final int MODULE_MIXER = 5;     //混流模块
        public static final int MODULE_DEVICE = 6;    //设备模块
        public static final int MODULE_PREPROCESS = 7;    //预处理模块
        public static final int MODULE_MEDIAPLAYER = 8;  //媒体播放器模块
        public static final int MODULE_IM = 9;         //IM模块
        public static final int MODULE_RECODER = 10;     //录音模块
        public static final int MODULE_EXTERNAL_IO = 11;  //第三方采集/渲染模块
    }

    /**
     * Pending one-shot callbacks keyed by the integer that a native request returned. The native
     * result callback later supplies that same number as seq, and a task on the main thread reads
     * the entry. Every access happens under the class lock because entries are added on caller
     * threads and read in posted tasks.
     */
    private static HashMap<Integer, IZegoPublisherUpdateCDNURLCallback> sPublisherUpdateCDNURLHandler = new HashMap<>();
    /**
     * Filled by setStreamExtraInfo and drained by onPublisherUpdateStreamExtraInfoResult. An entry
     * is removed only after its callback has been found and invoked.
     */
    private static HashMap<Integer, IZegoPublisherSetStreamExtraInfoCallback> sPublisherUpdateStreamExtraInfoHandler = new HashMap<>();
    /**
     * Filled by startMixerTask and drained by onMixerStartResult, which removes the key whether or
     * not a callback was stored under it.
     */
    private static HashMap<Integer, IZegoMixerStartCallback> sMixerStartResultHandler = new HashMap<>();
    private static HashMap<Integer, IZegoMixerStopCallback> sMixerStopResultHandler = new HashMap<>();
    /**
     * Filled by sendBroadcastMessage and drained by onIMSendBroadcastMessageResult.
     * sIMSendCustomCommandHandler on the next line works the same way for sendCustomCommand.
     */
    private static HashMap<Integer, IZegoIMSendBroadcastMessageCallback> sIMSendBoradcastMssageHandler = new HashMap<>();
    private static HashMap<Integer, IZegoIMSendCustomCommandCallback> sIMSendCustomCommandHandler = new HashMap<>();

    /**
     * Chooses the text of the exceptions thrown by createEngine and of the messages built in
     * printDebugInfo and onDebugError. setDebugVerbose changes it, and destroyEngine sets it back
     * to English.
     */
    private static ZegoLanguage language = ZegoLanguage.LANGUAGE_ENGLISH;
    /**
     * Bound to the main looper by createEngine and set to null by destroyEngine. Each callback
     * checks it under the class lock and returns early when it is null, so events that arrive with
     * no engine are dropped.
     */
    private static Handler mUIHandler;
    /**
     * Gates showToastMsg: toasts appear only while this is true. It starts as true and
     * destroyEngine sets it back to true, but showToastMsg also needs a non-null context, which
     * exists only between createEngine and destroyEngine.
     */
    private static boolean mIsTestEnv = true;
    /**
     * The application passed to createEngine. showToastMsg uses it as the toast context.
     */
    private static Application context;
    /**
     * Registered listeners in insertion order. Duplicates are detected by identity, the list is
     * capped at MAX_EVENT_HANDLE_COUNT, and each posted callback task walks it by index while
     * holding the class lock.
     */
    private static ArrayList<IZegoEventHandler> sEventHandlerList = new ArrayList<>();
    /**
     * When true, onDebugError also reports successful calls, those with code 0, to toasts and
     * listeners. Without it, a success is dropped.
     */
    private static boolean isNoErrorCallback = false;

    /**
     * Returns the single shared engine. A second call returns the first engine unchanged and
     * ignores its new arguments, so a different appID or eventHandler passed the second time has
     * no effect. The check of engine happens outside the class lock.
     */
    public static ZegoExpressEngine createEngine(long appID, String appSign, boolean isTestEnv, ZegoScenario scenario, Application application,
            IZegoEventHandler eventHandler) {
        // 如果engine不为null，则直接返回该对象
        if (engine != null) {
            return engine;
        }

        // With the language set to English or Chinese, a null application stops creation here with
        // a localized RuntimeException, before any native call is made.
        if (application == null) {
            switch (language) {
                case LANGUAGE_ENGLISH:
                    throw new RuntimeException("Input application parameter abnormal");
                case LANGUAGE_CHINESE:
                    throw new RuntimeException("输入application参数异常");
                default:
                    break;
            }
        }

        // The log path is derived from the application. Any exception while deriving it becomes
        // the same localized "application abnormal" RuntimeException.
        ZegoInitConfig config = new ZegoInitConfig();
        try {
            config.logPath = ZegoLogUtil.getLogPath(application);
        } catch (Exception e) {
            switch (language) {
                case LANGUAGE_ENGLISH:
                    throw new RuntimeException("Input application parameter abnormal");
                case LANGUAGE_CHINESE:
                    throw new RuntimeException("输入application参数异常");
                default:
                    break;
            }
        }

        // Native initialization runs before any Java state is set up. A non-zero result therefore
        // leaves engine, context and the Handler untouched, and a later call can retry.
        int errorCode = ZegoExpressEngineJni.engineInitJni(appID, appSign, isTestEnv, scenario.value(), application, config);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_COMMON, "createEngine", errorCode);

        // Only Chinese gets a Chinese message here. Every other language falls to the default
        // branch, so the exception text is English, for example "Create engine failed, errorCode =
        // 1001000" when the app ID is 0.
        if (errorCode != 0) {
            switch (language) {
                case LANGUAGE_CHINESE:
                    throw new RuntimeException("创建引擎失败, errorCode = " + errorCode);
                default:
                    throw new RuntimeException("Create engine failed, errorCode = " + errorCode);
            }
        }
        // Java state is published under the class lock, so a callback that checks mUIHandler sees
        // either no engine or a fully set-up one.
        synchronized (ZegoExpressEngineJni.class) {
            mUIHandler = new Handler(Looper.getMainLooper());
            context = application;
            mIsTestEnv = isTestEnv;
            engine = new ZegoExpressEngine();
            // The initial listener is registered only after engine is assigned, which matters
            // because addEventHandler in this class refuses listeners while engine is null.
            if (eventHandler != null) {
                engine.addEventHandler(eventHandler);
            }
        }


        return engine;
    }

    /**
     * Uninitializes the native engine first and then resets every static setting to its default,
     * so callbacks still in flight find mUIHandler null and return. The pending-result maps are
     * left as they are.
     */
    public static void destroyEngine() {
        engineUninitJni();
        synchronized (ZegoExpressEngineJni.class) {
            if (sEventHandlerList != null) {
                sEventHandlerList.clear();
            }
            context = null;
            engine = null;
            mIsTestEnv = true;
            mUIHandler = null;
            // Resetting the language and the success-report flag means a new engine starts with
            // English messages and without success reports until they are set again.
            language = ZegoLanguage.LANGUAGE_ENGLISH;
            isNoErrorCallback = false;
        }
    }

    /**
     * Returns 0 when the listener was added or was already registered. It returns the not-created
     * code when no engine exists, the null-handler code for null, and the count-exceeded code when
     * the list is full; in those three cases the list is not changed.
     */
    public static int addEventHandler(IZegoEventHandler eventHandler) {
        int errorCode = ZegoExpressEngineJni.ZEGO_ERRCODE_SUCCESS;
        boolean isExist = false;

        synchronized (ZegoExpressEngineJni.class) {

            if (engine == null) {
                errorCode = ZegoExpressEngineJni.ZEGO_ERRCODE_COMMON_ENGINE_NOT_CREATED;
            } else if (eventHandler != null) {

                // The comparison uses ==, so two distinct listener objects that are equal by
                // equals() are both kept.
                for (int i = 0; i < sEventHandlerList.size(); i++) {
                    if (sEventHandlerList.get(i) == eventHandler) {
                        isExist = true;
                    }
                }

                if (!isExist) {
                    // MAX_EVENT_HANDLE_COUNT is 16. With 16 listeners registered, a 17th distinct
                    // listener gets code 1001028 and is not added.
                    if (sEventHandlerList.size() >= MAX_EVENT_HANDLE_COUNT) {
                        errorCode = ZegoExpressEngineJni.ZEGO_ERRCODE_ENGINE_EVENT_HANDLER_COUNT_EXCEED;

                    } else {
                        sEventHandlerList.add(eventHandler);
                    }

                } else {
                    // Registering the same listener twice counts as success, and the list still
                    // holds only one copy.
                    errorCode = ZegoExpressEngineJni.ZEGO_ERRCODE_SUCCESS;
                }
            } else {
                errorCode = ZegoExpressEngineJni.ZEGO_ERRCODE_ENGINE_EVENT_HANDLER_NULL;
            }

        }
        // Runs after the lock is released. A non-zero code is reported at error level, and the
        // not-created code 1000001 also produces the local message and, in a test environment, a
        // toast.
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_COMMON,
                "addEventHandler", errorCode);
        logInfo(ZegoLogUtil.getFileName(), ZegoLogUtil.getMethodName(), ZegoLogUtil.getLineNumber(),
                ZegoDebugLevel.DEBUG_LEVEL_INFO, ZegoDebugLayer.DEBUG_LAYER_JNI, ZegoInnerModule.MODULE_ENGINE,
                "addEventHandler");

        return errorCode;
    }

    /**
     * A null listener or one that is not registered is ignored silently, and nothing is logged.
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

    public static String getVersion() {
        return getVersionJni();
    }

    /**
     * The language is stored before the native call so that the printDebugInfo call below, and
     * later messages, already use it.
     */
    public static void setDebugVerbose(boolean enable, ZegoLanguage language) {
        ZegoExpressEngineJni.language = language;
        setDebugVerboseJni(enable, language.value());
        printDebugInfo(ZegoDebugLevel.DEBUG_LEVEL_INFO, ZegoInnerModule.MODULE_ENGINE,
                "setDebugVerbose", ZegoExpressEngineJni.ZEGO_ERRCODE_SUCCESS);
    }

    public static void uploadLog() {
        uploadLogJni();
        printDebugInfo(ZegoDebugLevel.DEBUG_LEVEL_INFO, ZegoInnerModule.MODULE_ENGINE,
                "uploadLog", ZegoExpressEngineJni.ZEGO_ERRCODE_SUCCESS);
    }

    /**
     * The null-to-default conversions feed only the log line. The native call still receives the
     * original user and config, while a null roomID is replaced by "". Example: with config null
     * the log shows 0 and 0 for the member limit and the notify flag.
     */
    public static int loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config) {
        int maxMemberCount = 0;
        int isUserStateNotify = 0;
        if (config != null) {
            maxMemberCount = config.maxMemberCount;
            isUserStateNotify = (config.isUserStateNotify) ? 1 : 0;
        }
        String userID = "";
        String userName = "";
        if (user != null) {
            userID = user.userID;
            userName = user.userName;
        }
        if (roomID == null) {
            roomID = "";
        }

        // logInfo drops the whole line if any argument is null, so a user whose userID or userName
        // is null produces no log here even though the login still proceeds.
        logInfo(ZegoLogUtil.getFileName(), ZegoLogUtil.getMethodName(), ZegoLogUtil.getLineNumber(),
                ZegoDebugLevel.DEBUG_LEVEL_INFO, ZegoDebugLayer.DEBUG_LAYER_JNI, ZegoInnerModule.MODULE_ROOM, "%s, %s, %s, %d, %d", roomID, userID, userName, maxMemberCount, isUserStateNotify);

        int errorCode = loginRoomJni(user, roomID, config);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_ROOM,
                "loginRoom", errorCode);
        return errorCode;
    }

    /**
     * The token variant skips the null defaults and the log line and passes all four arguments
     * straight to the native overload.
     */
    public static int loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config, String token) {
        int errorCode = loginRoomJni(user, roomID, config, token);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_ROOM,
                "loginRoom", errorCode);
        return errorCode;
    }

    /**
     * The result code is only logged. The caller gets no return value.
     */
    public static void logoutRoom(String roomID) {
        int errorCode = logoutRoomJni(roomID);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_ROOM,
                "logoutRoom", errorCode);
    }

    /**
     * A null mode falls back to mirroring only the preview, so callers can pass null to get that
     * default.
     */
    public static void setVideoMirrorMode(ZegoVideoMirrorMode mirrorMode) {
        int errorCode;
        if (mirrorMode == null) {
            errorCode = ZegoVideoMirrorModeJni(ZegoVideoMirrorMode.VIDEO_MIRROR_MODE_ONLY_PREVIEW_MIRROR.value());
        } else {
            errorCode = ZegoVideoMirrorModeJni(mirrorMode.value());
        }
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PUBLISHER,
                "setVideoMirrorMode", errorCode);

    }

    /**
     * A null orientation falls back to the 0-degree constant.
     */
    public static void setCaptureOrientation(ZegoOrientation orientation) {
        int errorCode;
        if (orientation == null) {
            errorCode = setCaptureOrientationJni(ZegoOrientation.ZEGO_ORIENTATION_0.value());
        } else {
            errorCode = setCaptureOrientationJni(orientation.value());
        }
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PUBLISHER, "setCaptureOrientation", errorCode);
    }

    /**
     * Preview defaults to aspect-fill and background 0 when the canvas or its view mode is null.
     * Playback in startPlayingStream defaults to aspect-fit instead.
     */
    public static void startPreview(ZegoCanvas canvas) {
        int errorCode;
        if (canvas == null) {
            errorCode = startPreviewJni(null, ZegoViewMode.VIEW_MODE_ASPECT_FILL.value(), 0);
        } else {
            if (canvas.viewMode == null) {
                errorCode = startPreviewJni(canvas.view, ZegoViewMode.VIEW_MODE_ASPECT_FILL.value(), canvas.backgroundColor);
            } else {
                errorCode = startPreviewJni(canvas.view, canvas.viewMode.value(), canvas.backgroundColor);
            }
        }
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PUBLISHER, "startPreview",
                errorCode);
    }

    public static void stopPreview() {
        int errorCode = stopPreviewJni();
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PUBLISHER, "stopPreview", errorCode);
    }

    /**
     * No null default exists here, so a null mode throws NullPointerException before any native
     * call. The same holds for setAudioChannelCount, setCapturePipelineScaleMode and setAECMode.
     */
    public static void setLatencyMode(ZegoLatencyMode latencyMode) {
        int errorCode = setLatencyModeJni(latencyMode.value());
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PUBLISHER, "setLatancyMode", errorCode);
    }

    public static void setAudioBitrate(int bitrate) {
        int errorCode = setAudioBitrateJni(bitrate);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PUBLISHER, "setAudioBitrate",
                errorCode);
    }

    public static void setAudioChannelCount(ZegoAudioChannelType channel) {
        int errorCode = setAudioChannelCountJni(channel.value());
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PUBLISHER, "setAudioChannelCount", errorCode);
    }

    public static void setVideoConfig(ZegoVideoConfig config) {
        int errorCode = setVideoConfigJni(config);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PUBLISHER, "setVideoConfig", errorCode);
    }

    public static int startPublishing(String streamID) {
        int errorCode = startPublishingJni(streamID);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PUBLISHER, "startPublish", errorCode);
        return errorCode;
    }

    public static void stopPublishing() {
        int errorCode = stopPublishingJni();
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PUBLISHER, "stopPublishJni", errorCode);

    }

    public static void mutePublishStreamAudio(boolean mute) {
        int errorCode = mutePublishStreamAudioJni(mute);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PUBLISHER, "mutePublishStreamAudio",
                errorCode);
    }

    public static void mutePublishStreamVideo(boolean mute) {
        int errorCode = mutePublishStreamVideoJni(mute);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PUBLISHER, "mutePublishStreamVideo",
                errorCode);
    }

    /**
     * The native call returns a sequence number instead of an error code. The callback is stored
     * under it and called later by onPublisherUpdateStreamExtraInfoResult. Nothing is logged for
     * this request.
     */
    public static void setStreamExtraInfo(String extraInfo, IZegoPublisherSetStreamExtraInfoCallback handler) {
        int seq = setStreamExtraInfoJni(extraInfo);
        synchronized (ZegoExpressEngineJni.class) {
            sPublisherUpdateStreamExtraInfoHandler.put(seq, handler);
        }
    }

    public static void setCaptureVolume(int volume) {
        int errorCode = setCaptureVolumeJni(volume);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PUBLISHER, "setCaptureVolume", errorCode);
    }

    public static void enableTrafficControl(boolean enable, int controlTypeBitMask) {
        int errorCode = enableTrafficControlJni(enable, controlTypeBitMask);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PUBLISHER, "enableTrafficControl", errorCode);
    }


    /**
     * Adding and removing a CDN URL share one map, so both kinds of result come back through
     * onPublisherUpdateCDNURLResult and are matched only by their sequence number.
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

    public static void setCapturePipelineScaleMode(ZegoCapturePipelineScaleMode mode) {
        int errorCode = setCapturePipelineScaleModeJni(mode.value());
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PUBLISHER, "setCapturePipelineScaleMode", errorCode);
    }

    public static void setPublishWatermark(ZegoWatermark watermark, boolean isPreviewVisible) {
        int errorCode = setPublishWatermarkJni(watermark, isPreviewVisible);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PUBLISHER, "setPublishWatermark", errorCode);
    }

    public static void enableHardwareEncoder(boolean enable) {
        int errorCode = enableHardwareEncoderJni(enable);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PUBLISHER, "enableHardwareEncoder", errorCode);
    }

    public static void enableDTX(boolean enable) {
        int errorCode = enableDTXJni(enable);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PUBLISHER, "enableDTX", errorCode);
    }

    public static void enableVAD(boolean enable) {
        int errorCode = enableVADJni(enable);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PUBLISHER, "enableVAD", errorCode);
    }

    public static int startPlayingStream(String streamID, ZegoCanvas canvas) {
        int errorCode;
        if (canvas == null) {
            // With no canvas the view is null, the mode ASPECT_FIT and the background 0.
            errorCode = startPlayingStreamJni(streamID, null, ZegoViewMode.VIEW_MODE_ASPECT_FIT.value(), 0);
        } else {
            // A canvas without a view mode gets aspect-fit, the same mode used when no canvas is
            // given at all.
            int viewMode = canvas.viewMode == null ? ZegoViewMode.VIEW_MODE_ASPECT_FIT.value() : canvas.viewMode.value();
            errorCode = startPlayingStreamJni(streamID, canvas.view, viewMode, canvas.backgroundColor);
        }
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PLAYER, "startPlayingStream",
                errorCode);
        return errorCode;
    }

    public static void stopPlayingStream(String streamID) {
        int errorCode = stopPlayingStreamJni(streamID);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PLAYER, "stopPlayingStream", errorCode);
    }

    public static void setPlayVolume(String streamID, int volume) {
        int errorCode = setPlayVolumeJni(streamID, volume);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PLAYER, "setPlayVolume", errorCode);
    }

    public static void mutePlayStreamAudio(String streamID, boolean mute) {
        int errorCode = mutePlayStreamAudioJni(streamID, mute);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PLAYER, "mutePlayStreamAudio", errorCode);
    }

    public static void mutePlayStreamVideo(String streamID, boolean mute) {
        int errorCode = mutePlayStreamVideoJni(streamID, mute);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PLAYER, "mutePlayStreamVideo", errorCode);
    }

    public static void enableHardwareDecoder(boolean enable) {
        int errorCode = enableHardwareDecoderJni(enable);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PLAYER, "enableHardwareDecoder", errorCode);
    }

    /**
     * The value returned by startMixerJni is used as the key that onMixerStartResult later looks
     * up through its seq argument.
     */
    public static void startMixerTask(ZegoMixerTask task, IZegoMixerStartCallback handler) {
        int errorCode = startMixerJni(task);
        synchronized (ZegoExpressEngineJni.class) {
            sMixerStartResultHandler.put(errorCode, handler);
        }
        // Logged as success regardless of what the native call returned, since that value is a
        // request key here rather than a result.
        printDebugInfo(ZegoDebugLevel.DEBUG_LEVEL_INFO, ZegoInnerModule.MODULE_MIXER, "startMixerTask", ZegoExpressEngineJni.ZEGO_ERRCODE_SUCCESS);
    }

    /**
     * The stop result is reported at info level even when errorCode is non-zero, unlike most
     * wrappers, which switch to error level.
     */
    public static void stopMixerTask(String taskID) {
        int errorCode = stopMixerJni(taskID);
        printDebugInfo(ZegoDebugLevel.DEBUG_LEVEL_INFO, ZegoInnerModule.MODULE_MIXER, "stopMixerTask", errorCode);
    }

    public static void muteMicrophone(boolean mute) {
        int errorCode = muteMicrophoneJni(mute);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PUBLISHER, "muteMicrophone", errorCode);
    }

    public static void muteAudioOutput(boolean enable) {
        int errorCode = muteAudioOutputJni(enable);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PUBLISHER, "muteAudioOutput", errorCode);
    }

    public static void enableCamera(boolean enable) {
        int errorCode = enableCameraJni(enable);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PUBLISHER, "enableCamera", errorCode);
    }

    public static void useFrontCamera(boolean enable) {
        int errorCode = useFrontCameraJni(enable);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PUBLISHER, "useFrontCamera", errorCode);
    }

    public static void startSoundLevelMonitor() {
        int errorCode = startSoundLevelMonitorJni();
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PUBLISHER, "startSoundLevelMonitor", errorCode);
    }

    public static void stopSoundLevelMonitor() {
        int errorCode = stopSoundLevelMonitorJni();
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PUBLISHER, "stopSoundLevelMonitor", errorCode);
    }

    public static void startAudioSpectrumMonitor() {
        int errorCode = startFrequencySpectrumMonitorJni();
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PUBLISHER, "startFrequencySpectrumMonitor", errorCode);
    }

    public static void stopAudioSpectrumMonitor() {
        int errorCode = stopFrequencySpectrumMonitorJni();
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PUBLISHER, "stopFrequencySpectrumMonitor", errorCode);
    }

    public static void enableAudioCaptureDevice(boolean enable) {
        int errorCode = enableCaptureDeviceJni(enable);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PUBLISHER, "enableCaptureDevice", errorCode);
    }

    public static void setBuildInSpeakerOn(boolean enable) {
        int errorCode = setBuildInSpeakerOnJni(enable);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PUBLISHER, "setBuildInSpeakerOn", errorCode);
    }

    public static void enableAEC(boolean enable) {
        int errorCode = enableAECJni(enable);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PUBLISHER, "enableAEC", errorCode);
    }

    public static void setAECMode(ZegoAECMode mode) {
        int errorCode = setAECModeJni(mode.value());
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PUBLISHER, "setAECMode", errorCode);
    }

    public static void enableCheckPoc(boolean enable) {
        int errorCode = enableCheckPocJni(enable);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PUBLISHER, "enableCheckPoc", errorCode);
    }

    public static void enableAGC(boolean enable) {
        int errorCode = enableAGCJni(enable);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PUBLISHER, "enableAGC", errorCode);
    }

    public static void enableANS(boolean enable) {
        int errorCode = enableANSJni(enable);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PUBLISHER, "enableANS", errorCode);
    }

    public static void enableBeautify(int feature) {
        int errorCode = enableBeautifyJni(feature);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PUBLISHER, "enableBeautify", errorCode);
    }

    public static void setBeautifyOption(ZegoBeautifyOption option) {
        int errorCode = setBeautifyOptionJni(option);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.DEBUG_LEVEL_INFO : ZegoDebugLevel.DEBUG_LEVEL_ERROR, ZegoInnerModule.MODULE_PUBLISHER, "setBeautifyOption", errorCode);
    }

    /**
     * As with the mixer, the returned value is used as the request key that
     * onIMSendBroadcastMessageResult looks up by seq.
     */
    public static void sendBroadcastMessage(String message, String roomID, IZegoIMSendBroadcastMessageCallback callback) {
        int errorCode = sendBroadcastMessageJni(message, roomID);
        synchronized (ZegoExpressEngineJni.class) {
            sIMSendBoradcastMssageHandler.put(errorCode, callback);
        }
        printDebugInfo(ZegoDebugLevel.DEBUG_LEVEL_INFO, ZegoInnerModule.MODULE_IM, "sendBroadcastMessage", ZegoExpressEngineJni.ZEGO_ERRCODE_SUCCESS);
    }

    /**
     * toUserList must not be null, because size() is called on it at once. The list is copied into
     * an array because the native signature takes ZegoUser[].
     */
    public static void sendCustomCommand(String word, ArrayList<ZegoUser> toUserList, String roomID, IZegoIMSendCustomCommandCallback callback) {
        int userSize = toUserList.size();
        ZegoUser[] userList = new ZegoUser[userSize];
        // toArray fills the presized array in list order, so the native layer receives the users
        // in the same order as the list.
        userList = toUserList.toArray(userList);

        int errorCode = sendCustomerMessageJni(word, userList, roomID);

        synchronized (ZegoExpressEngineJni.class) {
            sIMSendCustomCommandHandler.put(errorCode, callback);
        }
        printDebugInfo(ZegoDebugLevel.DEBUG_LEVEL_INFO, ZegoInnerModule.MODULE_IM, "sendCustomCommand", ZegoExpressEngineJni.ZEGO_ERRCODE_SUCCESS);
    }

    /**
     * createEngine treats 0 as success and any other value as a failure that it turns into an
     * exception.
     */
    private static native int engineInitJni(long appID, String appSign, boolean isTestEnv, int scenario, Context context, ZegoInitConfig config);

    private static native int engineUninitJni();

    private static native String getVersionJni();

    private static native void setDebugVerboseJni(boolean enable, int language);

    private static native void uploadLogJni();

    /**
     * Overloaded by parameter count. The Java loginRoom overloads choose between the variant
     * without a token and the variant with one.
     */
    private static native int loginRoomJni(ZegoUser user, String roomID, ZegoRoomConfig config);

    private static native int loginRoomJni(ZegoUser user, String roomID, ZegoRoomConfig config, String token);

    public static native int logoutRoomJni(String roomID);

    public static native int ZegoVideoMirrorModeJni(int mode);

    public static native int setCapturePipelineScaleModeJni(int mode);

    public static native int enableCheckPocJni(boolean enable);

    public static native int setCaptureOrientationJni(int orientation);

    /**
     * The view is typed as Object so the native side receives whatever the canvas holds, including
     * null when there is no canvas.
     */
    public static native int startPreviewJni(Object view, int viewMode, int backgroundColor);

    public static native int stopPreviewJni();

    public static native int setLatencyModeJni(int mode);

    public static native int setAudioBitrateJni(int bitrate);

    public static native int setAudioChannelCountJni(int count);

    public static native int setVideoConfigJni(ZegoVideoConfig config);

    public static native int startPublishingJni(String streamID);

    public static native int stopPublishingJni();

    public static native int mutePublishStreamAudioJni(boolean mute);

    public static native int mutePublishStreamVideoJni(boolean mute);

    public static native int setStreamExtraInfoJni(String info);

    public static native int setCaptureVolumeJni(int volume);

    public static native int enableTrafficControlJni(boolean enable, int property);

    public static native int addPublishCDNURLJni(String streamID, String targetURL);

    public static native int removePublishCDNURLJni(String streamID, String targetURL);

    public static native int setPublishWatermarkJni(ZegoWatermark watermark, boolean isPreviewVisible);

    public static native int enableHardwareEncoderJni(boolean enable);

    public static native int enableDTXJni(boolean enable);

    public static native int enableVADJni(boolean enable);

    public static native int startPlayingStreamJni(String streamID, Object view, int viewMode, int backgroundColor);

    public static native int stopPlayingStreamJni(String streamID);

    public static native int setPlayVolumeJni(String streamID, int Volume);

    public static native int mutePlayStreamAudioJni(String streamID, boolean mute);

    public static native int mutePlayStreamVideoJni(String streamID, boolean mute);

    public static native int enableHardwareDecoderJni(boolean enable);

    public static native int startMixerJni(ZegoMixerTask task);

    public static native int stopMixerJni(String taskID);

    public static native int muteMicrophoneJni(boolean mute);

    public static native int muteAudioOutputJni(boolean mute);

    public static native int enableCameraJni(boolean enable);

    public static native int useFrontCameraJni(boolean useFrontCamera);

    public static native int startSoundLevelMonitorJni();

    public static native int stopSoundLevelMonitorJni();

    public static native int startFrequencySpectrumMonitorJni();

    public static native int stopFrequencySpectrumMonitorJni();

    public static native int enableCaptureDeviceJni(boolean enable);

    public static native int setBuildInSpeakerOnJni(boolean enable);

    public static native int enableAECJni(boolean enable);

    public static native int setAECModeJni(int mode);

    public static native int enableAGCJni(boolean enable);

    public static native int enableANSJni(boolean enable);

    public static native int enableVirtualStereoJni(boolean enable, int angle);

    public static native int enableReverbJni(boolean enable, int mode);

    public static native int setReverbParamsJni(ZegoReverbParam reverbEchoParam);

    public static native int enableBeautifyJni(int mode);

    public static native int setBeautifyOptionJni(ZegoBeautifyOption option);

    public static native int setWatermarkImagePathJni(String path);

    public static native int setPreviewWatermarkPositionJni(int top, int bottom, int left, int right);

    public static native int setPublishWatermarkPositionJni(int top, int bottom, int left, int right);

    public static native int sendBroadcastMessageJni(String message, String roomID);

    public static native int sendCustomerMessageJni(String command, ZegoUser[] userList, String roomID);

    /**
     * The array from the native layer is copied into an ArrayList on the calling thread before the
     * task is posted. All listeners receive that same list instance on the main thread.
     */
    public static void onRoomStreamUpdate(String roomID, int updateType, ZegoStream[] streanList) {
        printDebugInfo(ZegoDebugLevel.DEBUG_LEVEL_INFO, ZegoInnerModule.MODULE_ROOM, "onRoomStreamUpdate", ZegoExpressEngineJni.ZEGO_ERRCODE_SUCCESS);
        ArrayList<ZegoStream> streamList = new ArrayList<ZegoStream>();
        for (int i = 0; i < streanList.length; i++) {
            streamList.add(streanList[i]);
        }
        // Checking the Handler under the lock and posting while still holding it means
        // destroyEngine cannot clear the Handler between the null check and post.
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The task takes the class lock again so that addEventHandler and
                    // removeEventHandler cannot change the list while it is being walked by index.
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            // updateType is used as an index into the enum's declaration order.
                            // For example, 1 selects the second constant, and a value outside the
                            // range throws ArrayIndexOutOfBoundsException inside the task, on the
                            // main thread.
                            sEventHandlerList.get(i).onRoomStreamUpdate(roomID, ZegoUpdateType.values()[updateType], streamList);
                        }
                    }
                }
            });
        }
    }

    /**
     * Unlike most callbacks, this one logs nothing before posting. state indexes the room-state
     * constants in declaration order.
     */
    public static void onRoomStateUpdate(String roomID, int state, int errorCode) {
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

    public static void onStreamExtraInfoUpdate(ZegoStream[] streamList, int streamInfoCount, String roomID) {
        printDebugInfo(ZegoDebugLevel.DEBUG_LEVEL_INFO, ZegoInnerModule.MODULE_ROOM, "onStreamExtraInfoUpdate", ZegoExpressEngineJni.ZEGO_ERRCODE_SUCCESS);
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
     * Same flow as the stream update: the user array is copied on the native thread and the update
     * type is mapped by ordinal inside the posted task.
     */
    public static void onRoomUserUpdate(String roomID, int updateType, ZegoUser[] userList) {
        printDebugInfo(ZegoDebugLevel.DEBUG_LEVEL_INFO, ZegoInnerModule.MODULE_ROOM, "onRoomUserUpdate", ZegoExpressEngineJni.ZEGO_ERRCODE_SUCCESS);
        ArrayList<ZegoUser> newList = new ArrayList<ZegoUser>();
        for (int i = 0; i < userList.length; i++) {
            newList.add(userList[i]);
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
                            sEventHandlerList.get(i).onRoomUserUpdate(roomID, ZegoUpdateType.values()[updateType], newList);
                        }
                    }
                }
            });
        }
    }

    /**
     * state is mapped to the publisher-state enum by ordinal, and errorCode is passed through
     * unchanged.
     */
    public static void onPublisherStateUpdate(String streamID, int state, int errorCode) {
        printDebugInfo(ZegoDebugLevel.DEBUG_LEVEL_INFO, ZegoInnerModule.MODULE_PUBLISHER, "onPublisherStateUpdate", ZegoExpressEngineJni.ZEGO_ERRCODE_SUCCESS);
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
     * seq identifies the add or remove request that produced this result. The entry is removed
     * only after a stored callback is found and invoked, so an unknown seq leaves the map as it
     * was.
     */
    public static void onPublisherUpdateCDNURLResult(String streamID, int errorCode, int seq) {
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
     * Matches a setStreamExtraInfo request by seq and removes the entry only after its callback
     * has run.
     */
    public static void onPublisherUpdateStreamExtraInfoResult(int errorCode, int seq) {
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
     * Quality updates are not logged, and the quality object from the native layer is passed to
     * every listener as is.
     */
    public static void onPublisherQualityUpdate(String streamID, ZegoPublishStreamQuality streamQuality) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onPublisherQualityUpdate(streamID, streamQuality);
                        }
                    }
                }
            });
        }
    }

    public static void onPublisherMediaEvent(int mediaEvent, int status, String streamID) {
        printDebugInfo(ZegoDebugLevel.DEBUG_LEVEL_INFO, ZegoInnerModule.MODULE_PUBLISHER, "onPublisherMediaEvent", ZegoExpressEngineJni.ZEGO_ERRCODE_SUCCESS);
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
     * The native layer passes no arguments. The audio-captured first-frame constant is fixed on
     * the Java side, and onPublisherRecvVideoFirstFrame does the same with the video constant.
     */
    public static void onPublisherRecvAudioFirstFrame() {
        printDebugInfo(ZegoDebugLevel.DEBUG_LEVEL_INFO, ZegoInnerModule.MODULE_PUBLISHER, "onPublisherRecvAudioFirstFrame", ZegoExpressEngineJni.ZEGO_ERRCODE_SUCCESS);
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onPublisherRecvFirstFrameEvent(ZegoPublisherFirstFrameEvent.PUBLISHER_FIRST_FRAME_AUDIO_CAPTURED);
                        }
                    }
                }
            });
        }
    }

    public static void onPublisherRecvVideoFirstFrame() {
        printDebugInfo(ZegoDebugLevel.DEBUG_LEVEL_INFO, ZegoInnerModule.MODULE_PUBLISHER, "onPublisherRecvVideoFirstFrame", ZegoExpressEngineJni.ZEGO_ERRCODE_SUCCESS);
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onPublisherRecvFirstFrameEvent(ZegoPublisherFirstFrameEvent.PUBLISHER_FIRST_FRAME_VIDEO_CAPTURED);
                        }
                    }
                }
            });
        }
    }

    /**
     * width and height are passed through unchanged. They are captured by the posted task, so
     * listeners see the values from the moment the callback arrived.
     */
    public static void onPublisherVideoSizeChanged(int width, int height) {
        printDebugInfo(ZegoDebugLevel.DEBUG_LEVEL_INFO, ZegoInnerModule.MODULE_PUBLISHER, "onPublisherVideoSizeChanged", ZegoExpressEngineJni.ZEGO_ERRCODE_SUCCESS);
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
     * The relay info array is copied into a list before posting. This callback logs nothing
     * beforehand.
     */
    public static void onPublisherRelayCDNStateUpdate(String streamID, ZegoStreamRelayCDNInfo[] RelayCDNInfoList) {
        ArrayList<ZegoStreamRelayCDNInfo> newList = new ArrayList<ZegoStreamRelayCDNInfo>();
        for (int i = 0; i < RelayCDNInfoList.length; i++) {
            newList.add(RelayCDNInfoList[i]);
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
                            sEventHandlerList.get(i).onPublisherRelayCDNStateUpdate(streamID, newList);
                        }
                    }
                }
            });
        }
    }

    /**
     * state is mapped to the player-state enum by ordinal, so it must be a valid position in that
     * enum.
     */
    public static void onPlayerStateUpdate(String streamID, int state, int errorCode) {
        printDebugInfo(ZegoDebugLevel.DEBUG_LEVEL_INFO, ZegoInnerModule.MODULE_PLAYER, "onPlayerStateUpdate", ZegoExpressEngineJni.ZEGO_ERRCODE_SUCCESS);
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
     * Like the publisher quality update, this is forwarded without logging.
     */
    public static void onPlayerQualityUpdate(String streamID, ZegoPlayStreamQuality streamQuality) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onPlayerQualityUpdate(streamID, streamQuality);
                        }
                    }
                }
            });
        }
    }

    /**
     * mediaEvent indexes the player media-event constants in declaration order.
     */
    public static void onPlayerMediaEvent(String streamID, int mediaEvent) {
        printDebugInfo(ZegoDebugLevel.DEBUG_LEVEL_INFO, ZegoInnerModule.MODULE_PLAYER, "onPlayerMediaEvent", ZegoExpressEngineJni.ZEGO_ERRCODE_SUCCESS);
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
     * Receiving the first audio frame, receiving the first video frame and rendering the first
     * video frame all reach listeners through one method. Only the fixed event constant chosen
     * here differs.
     */
    public static void onPlayerRecvAudioFirstFrame(String streamId) {
        printDebugInfo(ZegoDebugLevel.DEBUG_LEVEL_INFO, ZegoInnerModule.MODULE_PLAYER, "onPlayerRecvAudioFirstFrame", ZegoExpressEngineJni.ZEGO_ERRCODE_SUCCESS);
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onPlayerRecvFirstFrameEvent(streamId, ZegoPlayerFirstFrameEvent.PLAYER_FIRST_FRAME_AUDIO_RCV);
                        }
                    }
                }
            });
        }
    }

    public static void onPlayerRecvVideoFirstFrame(String streamId) {
        printDebugInfo(ZegoDebugLevel.DEBUG_LEVEL_INFO, ZegoInnerModule.MODULE_PLAYER, "onPlayerRecvVideoFirstFrame", ZegoExpressEngineJni.ZEGO_ERRCODE_SUCCESS);
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onPlayerRecvFirstFrameEvent(streamId, ZegoPlayerFirstFrameEvent.PLAYER_FIRST_FRAME_VIDEO_RCV);
                        }
                    }
                }
            });
        }
    }

    /**
     * A render event is reported as the video-render constant, distinct from the receive constant
     * used in onPlayerRecvVideoFirstFrame.
     */
    public static void onPlayerRenderVideoFirstFrame(String streamId) {
        printDebugInfo(ZegoDebugLevel.DEBUG_LEVEL_INFO, ZegoInnerModule.MODULE_PLAYER, "onPlayerRenderVideoFirstFrame", ZegoExpressEngineJni.ZEGO_ERRCODE_SUCCESS);
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onPlayerRecvFirstFrameEvent(streamId, ZegoPlayerFirstFrameEvent.PLAYER_FIRST_FRAME_VIDEO_RENDER);
                        }
                    }
                }
            });
        }
    }

    public static void onPlayerVideoSizeChanged(String streamID, int width, int height) {
        printDebugInfo(ZegoDebugLevel.DEBUG_LEVEL_INFO, ZegoInnerModule.MODULE_PLAYER, "onPlayerVideoSizeChanged", ZegoExpressEngineJni.ZEGO_ERRCODE_SUCCESS);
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
     * Copies the stream array and forwards it with the room ID, following the same post-and-lock
     * pattern as onRoomStreamUpdate.
     */
    public static void onRoomStreamExtraInfoUpdate(String roomID, ZegoStream[] streamList) {
        printDebugInfo(ZegoDebugLevel.DEBUG_LEVEL_INFO, ZegoInnerModule.MODULE_ROOM, "onRoomStreamExtraInfoUpdate", ZegoExpressEngineJni.ZEGO_ERRCODE_SUCCESS);
        ArrayList<ZegoStream> newList = new ArrayList<ZegoStream>();
        for (int i = 0; i < streamList.length; i++) {
            newList.add(streamList[i]);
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
                            sEventHandlerList.get(i).onRoomStreamExtraInfoUpdate(roomID, newList);
                        }
                    }
                }
            });
        }
    }

    /**
     * Received broadcast messages are copied into one list, which all listeners share.
     */
    public static void onIMRecvBroadcastMessage(String roomID, ZegoMessageInfo[] messageList) {
        printDebugInfo(ZegoDebugLevel.DEBUG_LEVEL_INFO, ZegoInnerModule.MODULE_IM, "onIMRecvBroadcastMessage", ZegoExpressEngineJni.ZEGO_ERRCODE_SUCCESS);
        ArrayList<ZegoMessageInfo> newList = new ArrayList<ZegoMessageInfo>();
        for (int i = 0; i < messageList.length; i++) {
            newList.add(messageList[i]);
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
                            sEventHandlerList.get(i).onIMRecvBroadcastMessage(roomID, newList);
                        }
                    }
                }
            });

        }
    }

    /**
     * The sender and the command text are forwarded without copying.
     */
    public static void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String word) {
        printDebugInfo(ZegoDebugLevel.DEBUG_LEVEL_INFO, ZegoInnerModule.MODULE_IM, "onIMRecvCustomCommand", ZegoExpressEngineJni.ZEGO_ERRCODE_SUCCESS);

        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onIMRecvCustomCommand(roomID, fromUser, word);
                        }
                    }
                }
            });
        }
    }

    /**
     * The callback lookup uses seq, which sendBroadcastMessage stored as its key. roomID is not
     * passed on to the callback.
     */
    public static void onIMSendBroadcastMessageResult(String roomID, int errorCode, int seq) {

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
                        // The key is removed even when no callback was stored, so each seq is
                        // served at most once.
                        sIMSendBoradcastMssageHandler.remove(seq);
                    }
                }
            });
        }

    }

    /**
     * Mirrors the broadcast result: the lookup is by seq, only errorCode reaches the callback, and
     * the entry is removed either way.
     */
    public static void onIMSendCustomCommandResult(String roomID, int errorCode, int seq) {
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
     * Camera and microphone state updates share one remote-device-state enum, and state is mapped
     * by ordinal.
     */
    public static void onRemoteCameraStateUpdate(String streamID, int state) {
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

    public static void onRemoteMICStateUpdate(String streamID, int state) {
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
     * The device error code and name are forwarded to listeners. The code logged beforehand is 0,
     * so the log carries no part of the device error.
     */
    public static void onDeviceError(int errorCode, String deviceName) {
        printDebugInfo(ZegoDebugLevel.DEBUG_LEVEL_INFO, ZegoInnerModule.MODULE_DEVICE, "onDeviceError", ZegoExpressEngineJni.ZEGO_ERRCODE_SUCCESS);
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
     * The map is handed on without copying, so each listener receives the same instance. A
     * listener that changes it alters what the listeners after it see.
     */
    public static void onPlayerSoundLevelUpdate(HashMap<String, Double> soundLevelHashMap) {
        printDebugInfo(ZegoDebugLevel.DEBUG_LEVEL_INFO, ZegoInnerModule.MODULE_DEVICE, "onPlayerSoundLevelUpdate", ZegoExpressEngineJni.ZEGO_ERRCODE_SUCCESS);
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
     * One captured sound level value is forwarded to each listener.
     */
    public static void onCapturedSoundLevelUpdate(double value) {
        printDebugInfo(ZegoDebugLevel.DEBUG_LEVEL_INFO, ZegoInnerModule.MODULE_DEVICE, "onCapturedSoundLevelUpdate", ZegoExpressEngineJni.ZEGO_ERRCODE_SUCCESS);
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onCapturedSoundLevelUpdate(value);
                        }
                    }
                }
            });
        }
    }

    /**
     * The spectrum array is shared among all listeners without a copy.
     */
    public static void onCapturedFrequencySpectrumUpdate(double[] spectrums) {
        printDebugInfo(ZegoDebugLevel.DEBUG_LEVEL_INFO, ZegoInnerModule.MODULE_DEVICE, "onCapturedFrequencySpectrumUpdate", ZegoExpressEngineJni.ZEGO_ERRCODE_SUCCESS);
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onCapturedAudioSpectrumUpdate(spectrums);
                        }
                    }
                }
            });
        }
    }

    /**
     * The per-stream spectrum map is passed through as is, like the sound level map.
     */
    public static void onPlayerFrequencySpectrumUpdate(HashMap<String, double[]> spectrums) {
        printDebugInfo(ZegoDebugLevel.DEBUG_LEVEL_INFO, ZegoInnerModule.MODULE_DEVICE, "onPlayerFrequencySpectrumUpdate", ZegoExpressEngineJni.ZEGO_ERRCODE_SUCCESS);
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        for (int i = 0; i < sEventHandlerList.size(); i++) {
                            sEventHandlerList.get(i).onRemoteAudioSpectrumUpdate(spectrums);
                        }
                    }
                }
            });
        }
    }

    /**
     * The error code is wrapped into a new result object before the lookup. The key is removed
     * whether or not a callback was stored under it.
     */
    public static void onMixerStartResult(String taskID, int seq, int errorCode) {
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
     * Same lookup-and-remove by seq as the start result, with errorCode passed directly rather
     * than wrapped.
     */
    public static void onMixerStopResult(String taskID, int seq, int errorCode) {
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
     * Mixer relay info is copied into a list and forwarded together with the task ID.
     */
    public static void onMixerRelayCDNStateUpdate(ZegoStreamRelayCDNInfo[] infoList, String taskID) {
        ArrayList<ZegoStreamRelayCDNInfo> newList = new ArrayList<ZegoStreamRelayCDNInfo>();
        for (int i = 0; i < infoList.length; i++) {
            newList.add(infoList[i]);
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
                            sEventHandlerList.get(i).onMixerRelayCDNStateUpdate(newList, taskID);
                        }
                    }
                }
            });
        }
    }

    /**
     * Upper bound checked by addEventHandler. A full list refuses new listeners and does not
     * replace old ones.
     */
    private static final int MAX_EVENT_HANDLE_COUNT = 16;
    private static final int ZEGO_EXPRESS_MODULE_JNI = 12;
    private static final int RESERVE_SEGMENT = 1000000;
    private static final int ERRCODE_OFFSET = 1000;

    /**
     * Only 0, the not-created code and the four app-ID and app-sign codes are named in
     * printDebugInfo's switch. The two event-handler codes have no local message and go to the
     * native layer like any other code.
     */
    private static final int ZEGO_ERRCODE_SUCCESS = 0;
    private static final int ZEGO_ERRCODE_COMMON_ENGINE_NOT_CREATED = 1000001;
    private static final int ZEGO_ERRCODE_ENGINE_APPID_ZERO = 1001000;
    private static final int ZEGO_ERRCODE_ENGINE_APPSIGN_INVALID_LENGTH = 1001001;
    private static final int ZEGO_ERRCODE_ENGINE_APPSIGN_INVALID_CHARACTER = 1001002;
    private static final int ZEGO_ERRCODE_ENGINE_APPSIGN_NULL = 1001003;
    private static final int ZEGO_ERRCODE_ENGINE_EVENT_HANDLER_NULL = 1001027;
    private static final int ZEGO_ERRCODE_ENGINE_EVENT_HANDLER_COUNT_EXCEED = 1001028;

    // 打印sdk返回错误码的接口
    public static void printDebugInfo(ZegoDebugLevel level, int module, String funcName, int errorCode, Object... args) {
        String enInfo = "";
        String cnInfo = "";
        String errMsg = "";

        // Only the five named codes are handled in Java. Any other value, including 0, goes
        // straight to the native layer with the level, module and arguments, and no message is
        // built here.
        switch (errorCode) {
            case ZEGO_ERRCODE_COMMON_ENGINE_NOT_CREATED:
                enInfo = "Engine not create, engine need to be created before calling non-static function";
                cnInfo = "未初始化引擎，在调用非静态方法前需要先初始化引擎";
                break;
            case ZEGO_ERRCODE_ENGINE_APPID_ZERO:
                enInfo = "App ID cannot be 0, please check if app ID is correct";
                cnInfo = "app ID不能为0，请检查app ID是否正确";
                break;
            case ZEGO_ERRCODE_ENGINE_APPSIGN_INVALID_LENGTH:
                enInfo = "The length of input appsign must be 64 bytes";
                cnInfo = "AppSign长度必须为64字节";
                break;
            case ZEGO_ERRCODE_ENGINE_APPSIGN_INVALID_CHARACTER:
                enInfo = "The input appsign contains illegal characters, Only '0'-'9','a'-'f','A'-'F' are valid";
                cnInfo = "输入AppSign包含非法字符, 仅支持'0'-'9','a'-'f','A'-'F'";
                break;
            case ZEGO_ERRCODE_ENGINE_APPSIGN_NULL:
                enInfo = "Input appsign is empty";
                cnInfo = "输入AppSign为空";
                break;
            default:
                printDebugInfoJni(level.value(), module, funcName, errorCode, args);
                return;
        }

        // errMsg stays empty for any language other than these two, and then nothing is logged or
        // shown.
        switch (language) {
            case LANGUAGE_CHINESE:
                errMsg = " 温馨提醒：调用" + funcName + "接口失败。\n\r" +
                        "错误码:" + errorCode + "\n\r" + "错误信息：" + cnInfo +
                        "\n\r\n\r" + "可以在调试信息控制台中查看更多信息。";

                break;

            case LANGUAGE_ENGLISH:
                errMsg = " Kind reminder：Failed to call function: " + funcName + "\n\r" +
                        "Error Code:" + errorCode + "\n\r" + "Error Info：" + enInfo +
                        "\n\r\n\r" + "You can see in the debug console for more details.";

                break;
        }

        // The message goes to logcat under a tag built from the function name and is also shown as
        // a toast when showToastMsg's conditions hold. Example: addEventHandler before
        // createEngine produces code 1000001 and its "Engine not create" text.
        if (!errMsg.equals("")) {
            Log.e("[ZEGO][ERROR][COMMON]" + funcName, errMsg);
            showToastMsg(errMsg);
        }

    }

    // 写 log 信息
    public static void logInfo(String fileName, String funcName, int line, ZegoDebugLevel debugLevel,
            ZegoDebugLayer debugLayer, int debugModules, String format, Object... args) {
        // Any null argument drops the whole log line rather than passing null to the native
        // formatter.
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                return;
            }
        }
        logInfoJni(fileName, funcName, line, debugLevel.value(), debugLayer.value(), debugModules, format, args);
    }


    // 写 log信息 的 jni 方法
    public static native void logInfoJni(String fileName, String funcName, int line, int level, int layer, int module,
            String format, Object... args);

    // 提示弹窗的方法
    public static void showToastMsg(String msg) {
        // Outside a test environment no toast is shown, and the message appears only in the log.
        if (!mIsTestEnv) {
            return;
        }
        // The catch keeps a toast failure, such as a call from a thread without a Looper, from
        // reaching the caller.
        if (context != null) {
            try {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            } catch (Exception ignore) {

            }
        }
    }


    // 打印JNI层中的信息
    public static native void printDebugInfoJni(int level, int module, String funcName, int errorCode, Object... args);

    /**
     * Native error reports are formatted and shown on the main thread. Listeners receive the raw
     * info text, not the formatted message.
     */
    public static void onDebugError(int errorCode, String funcName, String info) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        String msg = null;
                        // Success is reported only when enableNoErrorCallback(true) was set, in
                        // the chosen language. Otherwise the success is dropped before reaching
                        // listeners.
                        if (errorCode == ZegoExpressEngineJni.ZEGO_ERRCODE_SUCCESS) {
                            if (isNoErrorCallback) {
                                msg = language == ZegoLanguage.LANGUAGE_CHINESE ? "调用" + funcName + "接口成功"
                                        : "Succeeded in calling function: " + funcName;
                            } else {
                                return;
                            }
                        } else {
                            // Only Chinese gets the Chinese text. Every other language gets the
                            // English message.
                            switch (language) {
                                case LANGUAGE_CHINESE:
                                    msg = " 温馨提醒：调用" + funcName + "接口失败。\n\r" + "错误码:" + errorCode + "\n\r" +
                                            "错误信息：" + info + "\n\r\n\r" + "可以在调试信息控制台中查看更多信息。";

                                    break;
                                default:
                                    msg = " Kind reminder：Failed to call function: " + funcName + "\n\r" +
                                            "Error Code:" + errorCode + "\n\r" + "Error Info：" + info +
                                            "\n\r\n\r" + "You can see in the debug console for more details.";

                                    break;

                            }
                        }
                        // A success message reaches this point only when success reports are
                        // enabled. Whether it is then shown depends on showToastMsg's
                        // test-environment and context checks.
                        showToastMsg(msg);

                        if (sEventHandlerList == null) {
                            return;
                        }

                        // Listeners receive the original errorCode, function name and info,
                        // including code 0 when success reports are enabled.
                        for (int i = 0; i < sEventHandlerList.size(); i++) {

                            sEventHandlerList.get(i).onDebugError(errorCode, funcName, info);
                        }
                    }
                }
            });
        }
    }

	/**
	 * The flag is not written under the lock. It is read inside the posted onDebugError task, and
	 * destroyEngine resets it to false.
	 */
	public static void enableNoErrorCallback(boolean enable) {
        isNoErrorCallback = enable;
    }
	
	public static native int setTestCase(int group, int testcaseID, String testcaseDesc, boolean enableStub);
		
	public static native int triggerCallback();
}
