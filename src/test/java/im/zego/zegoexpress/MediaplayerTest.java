/*
 * Tests the media player against real WAV files written to a temporary folder. It covers playback
 * to the end with progress and audio frames, the load and seek error codes, and that a destroyed
 * player gets no more events while another plays. Results and events arrive through callbacks, so
 * the helpers idle the main looper repeatedly under a ten-second deadline until the awaited value
 * appears. The event and frame lists are synchronized lists because they are filled by callbacks
 * while the test reads them.
 */
package im.zego.zegoexpress;

import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import im.zego.zegoexpress.module.mediaplayer.ZegoMediaplayer;
import im.zego.zegoexpress.module.mediaplayer.callback.IZegoMediaplayerEventHandler;
import im.zego.zegoexpress.module.mediaplayer.entity.ZegoMediaplayerState;

import android.os.Looper;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class MediaplayerTest extends EngineTestBase {
    /**
     * Also appear in the expected frame description "16000 2".
     */
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNELS = 2;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<String> playerEvents = Collections.synchronizedList(new ArrayList<>());
    private final List<String> frames = Collections.synchronizedList(new ArrayList<>());
    private ZegoMediaplayer player;

    @Before
    public void createPlayer() {
        // Each test gets a player whose events go to playerEvents and whose audio frames are
        // recorded as "sampleRate channels".
        player = createPlayer(playerEvents);
        player.setAudioHandler((ZegoMediaplayer mediaPlayer, ByteBuffer audioData, int dataLength, ZegoAudioFrameParam param) ->
                frames.add(param.sampleRate + " " + param.channels));
    }

    private ZegoMediaplayer createPlayer(List<String> events) {
        // Events are written as "STATE errorCode" or "progress ms", which the tests match exactly.
        ZegoMediaplayer created = engine.createMediaplayer();
        created.setEventHandler(new IZegoMediaplayerEventHandler() {
            @Override
            public void onMediaplayerStateUpdate(ZegoMediaplayer mediaPlayer, ZegoMediaplayerState state, int errorCode) {
                events.add(state + " " + errorCode);
            }

            @Override
            public void onMediaplayerPlayingProgress(ZegoMediaplayer mediaPlayer, long millisecond) {
                events.add("progress " + millisecond);
            }
        });
        return created;
    }

    /** A 16-bit stereo WAV file of the given length. */
    private String wav(int milliseconds) throws Exception {
        // Signed 16-bit little-endian PCM, so each frame is 2 bytes times 2 channels, 4 bytes.
        AudioFormat format = new AudioFormat(SAMPLE_RATE, 16, CHANNELS, true, false);
        // For example, 300 ms gives 16000*300/1000 = 4800 frames, or 19200 bytes of silence. 30000
        // ms gives 480,000,000 before the division, which still fits in an int.
        int frameCount = SAMPLE_RATE * milliseconds / 1000;
        byte[] pcm = new byte[frameCount * format.getFrameSize()];
        File file = folder.newFile();
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(pcm), format, frameCount), AudioFileFormat.Type.WAVE, file);
        return file.getAbsolutePath();
    }

    private static int load(ZegoMediaplayer target, String path) {
        // -1 marks "no answer yet", and the one-element array lets the lambda write it. A callback
        // that answered -1 itself would make await time out.
        int[] result = {-1};
        target.loadResource(path, errorCode -> result[0] = errorCode);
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
        // Ten seconds from now; fail then throws and ends the loop.
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            // Gives the player's threads time to post more work before the looper is idled again.
            Thread.yield();
        }
    }

    /**
     * Finds a live playback thread by its name prefix.
     */
    private static boolean playbackThreadAlive() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("ZegoMediaplayer playback") && thread.isAlive()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void playsALoadedFileToTheEnd() throws Exception {
        // A 300 ms file with a 100 ms interval is expected to report progress 100 before
        // PLAY_ENDED.
        assertEquals(0, load(player, wav(300)));
        player.setProgressInterval(100);
        player.start();
        await(() -> playerEvents.contains("PLAY_ENDED 0"));
        assertTrue(playerEvents.contains("progress 100"));
        // Progress ticks vary with timing, so they are dropped before comparing the exact state
        // sequence.
        playerEvents.removeIf(event -> event.startsWith("progress"));
        assertEquals(Arrays.asList("PLAYING 0", "PLAY_ENDED 0"), playerEvents);
        assertEquals("16000 2", frames.get(0));
        assertEquals(ZegoMediaplayerState.PLAY_ENDED, player.getCurrentState());
    }

    @Test
    public void loadAndSeekRefuseWhatIsNotThere() throws Exception {
        // A missing file answers 1008001.
        assertEquals(1008001, load(player, new File(folder.getRoot(), "missing.wav").getAbsolutePath()));
        load(player, wav(1000));
        // A seek within the 1000 ms file succeeds and moves progress to 400. A seek to 1001, past
        // the end, answers 1008002 and leaves progress at 400.
        assertEquals(0, seek(400));
        assertEquals(400, player.getCurrentProgress());
        assertEquals(1008002, seek(1001));
        assertEquals(400, player.getCurrentProgress());
    }

    @Test
    public void destroyedPlayerGetsNoMoreEventsWhileTheOtherPlays() throws Exception {
        // 30 s is long enough that neither player ends during the test.
        String path = wav(30000);
        List<String> otherEvents = Collections.synchronizedList(new ArrayList<>());
        ZegoMediaplayer other = createPlayer(otherEvents);
        load(player, path);
        load(other, path);
        player.setProgressInterval(20);
        other.setProgressInterval(20);
        player.start();
        // Progress 40 means at least two 20 ms ticks have been delivered.
        await(() -> playerEvents.contains("progress 40"));
        // The player is destroyed while an event it posted is still waiting on the main looper.
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            Thread.yield();
        }
        // The snapshot taken after destroy must still match once other's events have run the
        // looper, so the pending event must add nothing.
        player.destroyMediaplayer();
        List<String> before = new ArrayList<>(playerEvents);
        other.start();
        await(() -> otherEvents.contains("progress 100"));
        assertEquals(before, playerEvents);

        // After the engine is destroyed, the test waits for every playback thread to end, and the
        // old reference then yields no new player.
        ZegoExpressEngine.destroyEngine();
        await(() -> !playbackThreadAlive());
        assertNull(engine.createMediaplayer());
    }
}
