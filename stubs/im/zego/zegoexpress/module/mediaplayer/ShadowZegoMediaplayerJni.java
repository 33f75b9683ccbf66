/*
 * STAND-IN, not the engine's media player. The native engine library is not in this repository and
 * is not rebuilt. This Robolectric shadow answers ZegoMediaplayerJni's natives in its place: it
 * plays the audio files that javax.sound.sampled reads (WAV, AU, AIFF) as 16-bit PCM, in real
 * time, in 20 ms frames. It decodes no video, so it gives no video frames, and it reads no network
 * resource, so it gives no network events.
 */
package im.zego.zegoexpress.module.mediaplayer;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.module.mediaplayer.entity.ZegoMediaplayerState;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * Keeps one Player per index in a shared map, which createMediaplayerJni fills only while an
 * engine exists. loadResourceJni decodes the file to PCM under the player's lock and reports the
 * result through onLoadResourceCallback. startJni starts a thread running play, which hands 20 ms
 * frames to onAudioFrame when audio data is on, reports progress whenever an interval boundary is
 * crossed, and keeps its pace against a System.nanoTime deadline. Pause, resume, stop, reload and
 * destroy reach that thread through the player's monitor, and it exits once playback no longer
 * names it. Calls on an index missing from the map act on a new Player that is never stored, so
 * their settings are lost.
 */
@Implements(ZegoMediaplayerJni.class)
public class ShadowZegoMediaplayerJni {
    // 1000000 + 1000 x MEDIAPLAYER (8) + index, as the engine Jni builds its codes
    static final int RESOURCE_OPEN_FAILED = 1008001;
    static final int SEEK_OUT_OF_RANGE = 1008002;
    static final int NOTHING_LOADED = 1008003;

    private static final int FRAME_MILLISECONDS = 20;

    private static final HashMap<Integer, Player> players = new HashMap<>();
    private static int nextIndex = 0;

    private static final class Player {
        final int index;
        boolean audioData;
        int volume = 100;
        boolean repeat;
        boolean aux;
        boolean muteLocal;
        Object view;
        long progressInterval = 1000;

        byte[] pcm;
        AudioFormat format;
        int position;
        ZegoMediaplayerState state = ZegoMediaplayerState.NO_PLAY;
        Thread playback;

        Player(int index) {
            this.index = index;
        }

        int bytesPerSecond() {
            return (int) format.getFrameRate() * format.getFrameSize();
        }

        long millisecondsAt(int bytes) {
            return format == null ? 0 : bytes * 1000L / bytesPerSecond();
        }
    }

    private static synchronized Player player(int index) {
        Player player = players.get(index);
        return player != null ? player : new Player(index);
    }

    @Implementation
    protected static synchronized int createMediaplayerJni() {
        if (ZegoExpressEngine.getEngine() == null) {
            return -1;
        }
        players.put(nextIndex, new Player(nextIndex));
        return nextIndex++;
    }

    @Implementation
    protected static void destroyMediaplayerJni(int index) {
        Player player;
        synchronized (ShadowZegoMediaplayerJni.class) {
            player = players.remove(index);
        }
        if (player != null) {
            synchronized (player) {
                endPlayback(player);
            }
        }
    }

    /** The playback thread ends at its next frame; call with the player's lock held. */
    private static void endPlayback(Player player) {
        player.playback = null;
        player.notifyAll();
    }

    @Implementation
    protected static void enableVideoDataJni(int index, boolean enable, int format) {
        // no video is decoded, so there are no video frames to give
    }

    @Implementation
    protected static void enableAudioDataJni(int index, boolean enable) {
        player(index).audioData = enable;
    }

    @Implementation
    protected static void loadResourceJni(int index, String path) {
        Player player = player(index);
        byte[] pcm = null;
        AudioFormat format = null;
        try (AudioInputStream file = AudioSystem.getAudioInputStream(new File(path))) {
            AudioFormat source = file.getFormat();
            format = new AudioFormat(source.getSampleRate(), 16, source.getChannels(), true, false);
            try (AudioInputStream in = AudioSystem.getAudioInputStream(format, file)) {
                pcm = in.readAllBytes();
            }
        } catch (IOException | UnsupportedAudioFileException | IllegalArgumentException | NullPointerException e) {
            // a resource that can't be opened leaves nothing loaded
        }
        synchronized (player) {
            endPlayback(player);
            player.pcm = pcm;
            player.format = pcm == null ? null : format;
            player.position = 0;
            player.state = ZegoMediaplayerState.NO_PLAY;
        }
        ZegoMediaplayerJni.onLoadResourceCallback(index, pcm == null ? RESOURCE_OPEN_FAILED : 0);
    }

    private static void setState(Player player, ZegoMediaplayerState state) {
        player.state = state;
        ZegoMediaplayerJni.onMediaplayerStateUpdate(player.index, state.value(), 0);
    }

    @Implementation
    protected static void startJni(int index) {
        final Player player = player(index);
        synchronized (player) {
            if (player.pcm == null) {
                ZegoMediaplayerJni.onMediaplayerStateUpdate(index, player.state.value(), NOTHING_LOADED);
                return;
            }
            if (player.state == ZegoMediaplayerState.PLAY_ENDED) {
                player.position = 0;
            }
            player.playback = new Thread(() -> play(player), "ZegoMediaplayer playback " + index);
            setState(player, ZegoMediaplayerState.PLAYING);
            player.playback.start();
        }
    }

    @Implementation
    protected static void pauseJni(int index) {
        Player player = player(index);
        synchronized (player) {
            if (player.state == ZegoMediaplayerState.PLAYING) {
                setState(player, ZegoMediaplayerState.PAUSING);
            }
        }
    }

    @Implementation
    protected static void resumeJni(int index) {
        Player player = player(index);
        synchronized (player) {
            if (player.state == ZegoMediaplayerState.PAUSING) {
                setState(player, ZegoMediaplayerState.PLAYING);
                player.notifyAll();
            }
        }
    }

    @Implementation
    protected static void stopJni(int index) {
        Player player = player(index);
        synchronized (player) {
            endPlayback(player);
            player.position = 0;
            setState(player, ZegoMediaplayerState.NO_PLAY);
        }
    }

    /** Reads the PCM in real time, one 20 ms frame after another, until the end, a stop or a destroy. */
    private static void play(Player player) {
        Thread self = Thread.currentThread();
        long due = System.nanoTime();
        while (true) {
            byte[] frame;
            long progress;
            boolean progressDue;
            synchronized (player) {
                while (player.playback == self && player.state == ZegoMediaplayerState.PAUSING) {
                    try {
                        player.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                    due = System.nanoTime();
                }
                if (player.playback != self) {
                    return;
                }
                if (player.position >= player.pcm.length) {
                    if (!player.repeat) {
                        player.playback = null;
                        setState(player, ZegoMediaplayerState.PLAY_ENDED);
                        return;
                    }
                    player.position = 0;
                }
                int frameBytes = (int) (player.format.getFrameRate() * FRAME_MILLISECONDS / 1000) * player.format.getFrameSize();
                int end = Math.min(player.position + frameBytes, player.pcm.length);
                frame = Arrays.copyOfRange(player.pcm, player.position, end);
                long before = player.millisecondsAt(player.position);
                player.position = end;
                progress = player.millisecondsAt(end);
                progressDue = player.progressInterval > 0 && progress / player.progressInterval != before / player.progressInterval;
            }
            if (player.audioData) {
                ByteBuffer data = ByteBuffer.allocateDirect(frame.length);
                data.put(frame).flip();
                ZegoMediaplayerJni.onAudioFrame(player.index, data, frame.length, (int) player.format.getSampleRate(), player.format.getChannels());
            }
            if (progressDue) {
                ZegoMediaplayerJni.onMediaplayerPlayingProgress(player.index, progress);
            }
            due += FRAME_MILLISECONDS * 1000000L;
            long wait = (due - System.nanoTime()) / 1000000L;
            if (wait > 0) {
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    @Implementation
    protected static void seekToJni(int index, long millisecond) {
        Player player = player(index);
        int result = SEEK_OUT_OF_RANGE;
        synchronized (player) {
            if (millisecond >= 0 && millisecond <= getTotalDurationJni(index)) {
                player.position = player.format == null ? 0
                        : (int) (millisecond * player.format.getFrameRate() / 1000) * player.format.getFrameSize();
                result = 0;
            }
        }
        ZegoMediaplayerJni.onSeekToTimeCallback(index, result);
    }

    @Implementation
    protected static void enableRepeatJni(int index, boolean enable) {
        player(index).repeat = enable;
    }

    @Implementation
    protected static void enableAuxJni(int index, boolean enable) {
        player(index).aux = enable;
    }

    @Implementation
    protected static void muteLocalJni(int index, boolean mute) {
        player(index).muteLocal = mute;
    }

    @Implementation
    protected static void setPlayerCanvasJni(int index, Object view, int viewMode, int backgroundColor) {
        player(index).view = view;
    }

    @Implementation
    protected static void setVolumeJni(int index, int volume) {
        player(index).volume = volume;
    }

    @Implementation
    protected static int getVolumeJni(int index) {
        return player(index).volume;
    }

    @Implementation
    protected static void setProgressIntervalJni(int index, long millisecond) {
        player(index).progressInterval = millisecond;
    }

    @Implementation
    protected static long getTotalDurationJni(int index) {
        Player player = player(index);
        synchronized (player) {
            return player.millisecondsAt(player.pcm == null ? 0 : player.pcm.length);
        }
    }

    @Implementation
    protected static long getCurrentProgressJni(int index) {
        Player player = player(index);
        synchronized (player) {
            return player.millisecondsAt(player.position);
        }
    }

    @Implementation
    protected static int getCurrentStateJni(int index) {
        return player(index).state.value();
    }
}
