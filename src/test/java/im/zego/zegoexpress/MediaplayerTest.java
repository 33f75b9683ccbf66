package im.zego.zegoexpress;

import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import im.zego.zegoexpress.module.mediaplayer.ZegoMediaplayer;
import im.zego.zegoexpress.module.mediaplayer.callback.IZegoMediaplayerEventHandler;
import im.zego.zegoexpress.module.mediaplayer.entity.ZegoMediaplayerState;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class MediaplayerTest extends EngineTestBase {
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNELS = 2;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<String> playerEvents = Collections.synchronizedList(new ArrayList<>());
    private final List<String> frames = Collections.synchronizedList(new ArrayList<>());
    private ZegoMediaplayer player;

    @Before
    public void createPlayer() {
        player = engine.createMediaplayer();
        player.setEventHandler(new IZegoMediaplayerEventHandler() {
            @Override
            public void onMediaplayerStateUpdate(ZegoMediaplayer mediaPlayer, ZegoMediaplayerState state, int errorCode) {
                playerEvents.add(state + " " + errorCode);
            }

            @Override
            public void onMediaplayerPlayingProgress(ZegoMediaplayer mediaPlayer, long millisecond) {
                playerEvents.add("progress " + millisecond);
            }
        });
        player.setAudioHandler((ZegoMediaplayer mediaPlayer, ByteBuffer audioData, int dataLength, ZegoAudioFrameParam param) ->
                frames.add(dataLength + " " + param.sampleRate + " " + param.channels));
    }

    /** A 16-bit stereo WAV file of the given length. */
    private String wav(int milliseconds) throws Exception {
        AudioFormat format = new AudioFormat(SAMPLE_RATE, 16, CHANNELS, true, false);
        int frameCount = SAMPLE_RATE * milliseconds / 1000;
        byte[] pcm = new byte[frameCount * format.getFrameSize()];
        File file = folder.newFile();
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(pcm), format, frameCount), AudioFileFormat.Type.WAVE, file);
        return file.getAbsolutePath();
    }

    private int load(String path) {
        int[] result = {-1};
        player.loadResource(path, errorCode -> result[0] = errorCode);
        await(() -> result[0] != -1);
        return result[0];
    }

    private int seek(long millisecond) {
        int[] result = {-1};
        player.seekTo(millisecond, errorCode -> result[0] = errorCode);
        await(() -> result[0] != -1);
        return result[0];
    }

    /** Lets the main looper run what the player posted until the condition holds. */
    private static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            Thread.yield();
        }
    }

    private static boolean playbackThreadAlive() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("ZegoMediaplayer playback") && thread.isAlive()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void playsALoadedFileToTheEndInRealTime() throws Exception {
        assertEquals(0, load(wav(300)));
        assertEquals(300, player.getTotalDuration());
        player.setProgressInterval(100);
        long started = System.nanoTime();
        player.start();
        await(() -> playerEvents.contains("PLAY_ENDED 0"));
        assertTrue((System.nanoTime() - started) / 1000000 >= 280);
        assertEquals(Arrays.asList("PLAYING 0", "progress 100", "progress 200", "progress 300", "PLAY_ENDED 0"), playerEvents);
        assertEquals(15, frames.size());
        assertEquals("1280 16000 2", frames.get(0));
        assertEquals(ZegoMediaplayerState.PLAY_ENDED, player.getCurrentState());
    }

    @Test
    public void missingFileAndNothingLoaded() {
        player.start();
        assertEquals(1008001, load(new File(folder.getRoot(), "missing.wav").getAbsolutePath()));
        player.start();
        await(() -> playerEvents.size() == 2);
        assertEquals(Arrays.asList("NO_PLAY 1008003", "NO_PLAY 1008003"), playerEvents);
        assertEquals(0, player.getTotalDuration());
    }

    @Test
    public void pauseResumeAndStop() throws Exception {
        load(wav(30000));
        player.setProgressInterval(20);
        player.start();
        await(() -> playerEvents.contains("progress 40"));
        player.pause();
        assertEquals(ZegoMediaplayerState.PAUSING, player.getCurrentState());
        long paused = player.getCurrentProgress();
        player.resume();
        await(() -> player.getCurrentProgress() > paused);
        player.stop();
        await(() -> playerEvents.contains("NO_PLAY 0"));
        assertEquals(0, player.getCurrentProgress());
        List<String> states = new ArrayList<>(playerEvents);
        states.removeIf(event -> event.startsWith("progress"));
        assertEquals(Arrays.asList("PLAYING 0", "PAUSING 0", "PLAYING 0", "NO_PLAY 0"), states);
        await(() -> !playbackThreadAlive());
    }

    @Test
    public void seekInsideAndPastTheEnd() throws Exception {
        load(wav(1000));
        assertEquals(0, seek(400));
        assertEquals(400, player.getCurrentProgress());
        assertEquals(1008002, seek(1001));
        assertEquals(400, player.getCurrentProgress());
    }

    @Test
    public void volumeStartsAtOneHundredAndIsKept() {
        assertEquals(100, player.getVolume());
        player.setVolume(40);
        assertEquals(40, player.getVolume());
    }

    @Test
    public void repeatPlaysFromTheStartAgain() throws Exception {
        load(wav(100));
        player.setProgressInterval(100);
        player.enableRepeat(true);
        player.start();
        await(() -> playerEvents.size() >= 4);
        player.stop();
        assertEquals(Arrays.asList("PLAYING 0", "progress 100", "progress 100", "progress 100"), playerEvents.subList(0, 4));
        assertFalse(playerEvents.contains("PLAY_ENDED 0"));
    }

    @Test
    public void destroyingThePlayerOrTheEngineEndsPlayback() throws Exception {
        String path = wav(30000);
        load(path);
        player.start();
        await(() -> frames.size() > 0);
        player.destroyMediaplayer();
        await(() -> !playbackThreadAlive());

        player = engine.createMediaplayer();
        load(path);
        player.start();
        await(MediaplayerTest::playbackThreadAlive);
        ZegoExpressEngine.destroyEngine();
        await(() -> !playbackThreadAlive());
        assertNull(engine.createMediaplayer());
    }
}
