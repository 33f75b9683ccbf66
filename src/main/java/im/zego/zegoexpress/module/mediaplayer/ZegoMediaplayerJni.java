/*
 * Maps ZegoMediaplayer objects to the native player indexes kept in one static map, and forwards
 * each player call to a native method by that index. createMediaplayer gets an index from native
 * code before it registers the entry, and the destroy methods remove entries under the class lock
 * before they tell native code. Native callbacks come back by index: state, network, progress and
 * completion events are posted to the main looper and look up their entry again when they run,
 * while audio and video frames are looked up and delivered on the calling thread. Load and seek
 * callbacks are stored on the entry before the native request and cleared when answered.
 */
package im.zego.zegoexpress.module.mediaplayer;

import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;
import im.zego.zegoexpress.module.mediaplayer.callback.IZegoMediaplayerAudioHandler;
import im.zego.zegoexpress.module.mediaplayer.callback.IZegoMediaplayerEventHandler;
import im.zego.zegoexpress.module.mediaplayer.callback.IZegoMediaplayerVideoHandler;
import im.zego.zegoexpress.module.mediaplayer.callback.ZegoMediaplayerLoadResourceCallback;
import im.zego.zegoexpress.module.mediaplayer.callback.ZegoMediaplayerSeekToCallback;
import im.zego.zegoexpress.module.mediaplayer.entity.ZegoMediaplayerNetworkEvent;
import im.zego.zegoexpress.module.mediaplayer.entity.ZegoMediaplayerState;

import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * This JNI class is to provide the media player capability of Zego Express SDK. Each player is
 * known to the native engine by its index.
 */
public final class ZegoMediaplayerJni {

    /**
     * One entry exists per live native player. An entry with index -1 is not in the map, so
     * setting a handler on it has no effect and the native calls made with it receive -1.
     */
    private static final class PlayerEntry {
        int index = -1;
        ZegoMediaplayer player;
        IZegoMediaplayerEventHandler eventHandler;
        IZegoMediaplayerAudioHandler audioHandler;
        IZegoMediaplayerVideoHandler videoHandler;
        ZegoMediaplayerLoadResourceCallback loadResourceCallback;
        ZegoMediaplayerSeekToCallback seekToCallback;
    }

    /**
     * Keyed by native index. Every access holds the ZegoMediaplayerJni.class monitor: the static
     * synchronized helpers and the explicit synchronized blocks use that same lock.
     */
    private static HashMap<Integer, PlayerEntry> sPlayerMap = new HashMap<>();

    /**
     * Returns null when the native engine gives no index, for example before createEngine.
     */
    public static ZegoMediaplayer createMediaplayer() {
        // The native call runs before any lock is taken. A negative result means no player was
        // made, and nothing is registered.
        int index = createMediaplayerJni();
        if (index < 0) {
            return null;
        }
        PlayerEntry entry = new PlayerEntry();
        entry.index = index;
        entry.player = ZegoMediaplayer.createMediaplayer();
        synchronized (ZegoMediaplayerJni.class) {
            sPlayerMap.put(index, entry);
        }
        return entry.player;
    }

    /**
     * The lookup and the removal happen in one locked block, so the index cannot change between
     * them. Once the entry is removed, PlayerEvents already queued for that index find no entry
     * and are dropped. For an unknown player, the index is -1: remove(-1) changes nothing, and
     * destroyMediaplayerJni still receives -1.
     */
    static void destroyMediaplayer(ZegoMediaplayer player) {
        int index;
        synchronized (ZegoMediaplayerJni.class) {
            index = indexOf(player);
            sPlayerMap.remove(index);
        }
        destroyMediaplayerJni(index);
    }

    /**
     * The keys are copied and the map cleared under the lock, and the native destroy calls then
     * run outside it. For example, with indexes 0 and 2 registered, the map is empty at once and
     * destroyMediaplayerJni runs once for each of them.
     */
    public static void destroyAllMediaplayer() {
        Integer[] indexes;
        synchronized (ZegoMediaplayerJni.class) {
            indexes = sPlayerMap.keySet().toArray(new Integer[0]);
            sPlayerMap.clear();
        }
        for (Integer index : indexes) {
            destroyMediaplayerJni(index);
        }
    }

    /**
     * The index of a player that was destroyed, or never created here, is -1.
     */
    private static synchronized int indexOf(ZegoMediaplayer player) {
        // Matches by reference identity, not by equals, with a linear scan over every entry.
        for (PlayerEntry entry : sPlayerMap.values()) {
            if (entry.player == player) {
                return entry.index;
            }
        }
        return -1;
    }

    /**
     * A player that was destroyed gets a detached entry, whose index is -1.
     */
    private static synchronized PlayerEntry entryOf(ZegoMediaplayer player) {
        // createMediaplayer never stores a negative key, so an unknown player, whose index is -1,
        // always falls through to a new detached entry.
        PlayerEntry entry = sPlayerMap.get(indexOf(player));
        return entry != null ? entry : new PlayerEntry();
    }

    /**
     * The entry of the player that has the index now, or null once that player is destroyed.
     */
    private static synchronized PlayerEntry entryAt(int index) {
        return sPlayerMap.get(index);
    }

    /**
     * Only the entry field changes, with no native call. The posted events read this field when
     * they run, so a handler set after an event was posted still receives that event.
     */
    static void setEventHandler(ZegoMediaplayer player, IZegoMediaplayerEventHandler handler) {
        entryOf(player).eventHandler = handler;
    }

    static void setVideoHandler(ZegoMediaplayer player, ZegoVideoFrameFormat frameFormat, IZegoMediaplayerVideoHandler handler) {
        PlayerEntry entry = entryOf(player);
        entry.videoHandler = handler;
        // A null handler turns native video data off. A null format sends UNKNOWN's value.
        enableVideoDataJni(entry.index, handler != null, frameFormat == null ? ZegoVideoFrameFormat.UNKNOWN.value() : frameFormat.value());
    }

    static void setAudioHandler(ZegoMediaplayer player, IZegoMediaplayerAudioHandler handler) {
        PlayerEntry entry = entryOf(player);
        entry.audioHandler = handler;
        // Native audio data is on exactly when a handler is present.
        enableAudioDataJni(entry.index, handler != null);
    }

    static void loadResource(ZegoMediaplayer player, String path, ZegoMediaplayerLoadResourceCallback callback) {
        // The callback is kept before the native call, which may answer at once.
        PlayerEntry entry = entryOf(player);
        entry.loadResourceCallback = callback;
        loadResourceJni(entry.index, path);
    }

    /**
     * This and the forwards below look up the index on every call, so once the player is destroyed
     * they pass -1 to native code.
     */
    static void start(ZegoMediaplayer player) {
        startJni(indexOf(player));
    }

    static void stop(ZegoMediaplayer player) {
        stopJni(indexOf(player));
    }

    static void pause(ZegoMediaplayer player) {
        pauseJni(indexOf(player));
    }

    static void resume(ZegoMediaplayer player) {
        resumeJni(indexOf(player));
    }

    static void seekTo(ZegoMediaplayer player, long millisecond, ZegoMediaplayerSeekToCallback callback) {
        PlayerEntry entry = entryOf(player);
        // The callback is stored before the native request. A second seek made before the first
        // one is answered overwrites the stored callback, so only the latest callback is called.
        entry.seekToCallback = callback;
        seekToJni(entry.index, millisecond);
    }

    static void enableRepeat(ZegoMediaplayer player, boolean enable) {
        enableRepeatJni(indexOf(player), enable);
    }

    static void enableAux(ZegoMediaplayer player, boolean enable) {
        enableAuxJni(indexOf(player), enable);
    }

    static void muteLocal(ZegoMediaplayer player, boolean mute) {
        muteLocalJni(indexOf(player), mute);
    }

    static void setPlayerCanvas(ZegoMediaplayer player, ZegoCanvas canvas) {
        // As for a played stream, a null canvas gives no view and a canvas without a mode
        // ASPECT_FIT.
        if (canvas == null) {
            setPlayerCanvasJni(indexOf(player), null, ZegoViewMode.ASPECT_FIT.value(), 0);
        } else {
            setPlayerCanvasJni(indexOf(player), canvas.view, canvas.viewMode == null ? ZegoViewMode.ASPECT_FIT.value() : canvas.viewMode.value(), canvas.backgroundColor);
        }
    }

    static void setVolume(ZegoMediaplayer player, int volume) {
        setVolumeJni(indexOf(player), volume);
    }

    static int getVolume(ZegoMediaplayer player) {
        return getVolumeJni(indexOf(player));
    }

    static void setProgressInterval(ZegoMediaplayer player, long millisecond) {
        setProgressIntervalJni(indexOf(player), millisecond);
    }

    static long getTotalDuration(ZegoMediaplayer player) {
        return getTotalDurationJni(indexOf(player));
    }

    static long getCurrentProgress(ZegoMediaplayer player) {
        return getCurrentProgressJni(indexOf(player));
    }

    static ZegoMediaplayerState getCurrentState(ZegoMediaplayer player) {
        return stateOf(getCurrentStateJni(indexOf(player)));
    }

    /**
     * Linear search by value(). A code that matches no constant maps to NO_PLAY instead of null.
     */
    private static ZegoMediaplayerState stateOf(int value) {
        for (ZegoMediaplayerState state : ZegoMediaplayerState.values()) {
            if (state.value() == value) {
                return state;
            }
        }
        return ZegoMediaplayerState.NO_PLAY;
    }

    static private native int createMediaplayerJni();
    static private native void destroyMediaplayerJni(int index);
    static private native void enableVideoDataJni(int index, boolean enable, int format);
    static private native void enableAudioDataJni(int index, boolean enable);
    static private native void loadResourceJni(int index, String path);
    static private native void startJni(int index);
    static private native void stopJni(int index);
    static private native void pauseJni(int index);
    static private native void resumeJni(int index);
    static private native void seekToJni(int index, long millisecond);
    static private native void enableRepeatJni(int index, boolean enable);
    static private native void enableAuxJni(int index, boolean enable);
    static private native void muteLocalJni(int index, boolean mute);
    static private native void setPlayerCanvasJni(int index, Object view, int viewMode, int backgroundColor);
    static private native void setVolumeJni(int index, int volume);
    static private native int getVolumeJni(int index);
    static private native void setProgressIntervalJni(int index, long millisecond);
    static private native long getTotalDurationJni(int index);
    static private native long getCurrentProgressJni(int index);
    static private native int getCurrentStateJni(int index);

    /**
     * ---------------------------
     * |       Callback Method    |
     * --------------------------
     */

    /**
     * Runs the event on the main looper for the player that has the index then, if it still
     * exists; events of a destroyed player are dropped.
     */
    private abstract static class PlayerEvent implements Runnable {
        /**
         * The index is captured when the event is posted. The entry is resolved only when the
         * event runs.
         */
        private final int index;

        PlayerEvent(int index) {
            this.index = index;
        }

        abstract void run(PlayerEntry entry);

        @Override
        public void run() {
            // The entry is looked up when the task runs on the main looper, not when it is posted,
            // so a player destroyed in between gets nothing.
            PlayerEntry entry = entryAt(index);
            if (entry != null) {
                run(entry);
            }
        }
    }

    private static void post(PlayerEvent event) {
        // Every post goes to the same main looper queue, so events run in the order the native
        // callbacks arrived.
        new Handler(Looper.getMainLooper()).post(event);
    }

    public static void onMediaplayerStateUpdate(int index, final int state, final int errorCode) {
        post(new PlayerEvent(index) {
            @Override
            void run(PlayerEntry entry) {
                if (entry.eventHandler != null) {
                    entry.eventHandler.onMediaplayerStateUpdate(entry.player, stateOf(state), errorCode);
                }
            }
        });
    }

    public static void onMediaplayerNetworkEvent(int index, final int event) {
        post(new PlayerEvent(index) {
            @Override
            void run(PlayerEntry entry) {
                // Each constant whose value() equals the code is delivered. An unknown code
                // delivers nothing.
                for (ZegoMediaplayerNetworkEvent networkEvent : ZegoMediaplayerNetworkEvent.values()) {
                    if (networkEvent.value() == event && entry.eventHandler != null) {
                        entry.eventHandler.onMediaplayerNetworkEvent(entry.player, networkEvent);
                    }
                }
            }
        });
    }

    public static void onMediaplayerPlayingProgress(int index, final long millisecond) {
        post(new PlayerEvent(index) {
            @Override
            void run(PlayerEntry entry) {
                if (entry.eventHandler != null) {
                    entry.eventHandler.onMediaplayerPlayingProgress(entry.player, millisecond);
                }
            }
        });
    }

    /**
     * The pending callback answers once and is then released.
     */
    public static void onLoadResourceCallback(int index, final int errorCode) {
        post(new PlayerEvent(index) {
            @Override
            void run(PlayerEntry entry) {
                // The field is cleared before the callback runs, so a callback that starts a new
                // load can store its own callback without it being erased. A second answer finds
                // null and does nothing.
                ZegoMediaplayerLoadResourceCallback callback = entry.loadResourceCallback;
                entry.loadResourceCallback = null;
                if (callback != null) {
                    callback.onLoadResourceCallback(errorCode);
                }
            }
        });
    }

    public static void onSeekToTimeCallback(int index, final int errorCode) {
        post(new PlayerEvent(index) {
            @Override
            void run(PlayerEntry entry) {
                ZegoMediaplayerSeekToCallback callback = entry.seekToCallback;
                entry.seekToCallback = null;
                if (callback != null) {
                    callback.onSeekToTimeCallback(errorCode);
                }
            }
        });
    }

    /**
     * Frames are delivered at once on the native calling thread, like custom render frames; the
     * buffer belongs to that call.
     */
    public static void onAudioFrame(int index, ByteBuffer data, int dataLength, int sampleRate, int channels) {
        // No posting happens here: the entry lookup holds the lock only briefly, and the handler
        // runs on the native thread outside the lock.
        PlayerEntry entry = entryAt(index);
        if (entry != null && entry.audioHandler != null) {
            ZegoAudioFrameParam param = new ZegoAudioFrameParam();
            param.sampleRate = sampleRate;
            param.channels = channels;
            entry.audioHandler.onAudioFrame(entry.player, data, dataLength, param);
        }
    }

    public static void onVideoFrame(int index, ByteBuffer[] data, int[] dataLength, int[] strides, int width, int height, int format) {
        PlayerEntry entry = entryAt(index);
        if (entry != null && entry.videoHandler != null) {
            ZegoVideoFrameParam param = new ZegoVideoFrameParam();
            // Copies as many strides as native code passes, so param.strides must be at least that
            // long.
            for (int i = 0; i < strides.length; i++) {
                param.strides[i] = strides[i];
            }
            // Here the native code is used as an ordinal into values(), unlike stateOf, which
            // matches on value(). For example, format 0 gives the first declared constant.
            param.format = ZegoVideoFrameFormat.values()[format];
            param.width = width;
            param.height = height;
            entry.videoHandler.onVideoFrame(entry.player, data, dataLength, param);
        }
    }
}
