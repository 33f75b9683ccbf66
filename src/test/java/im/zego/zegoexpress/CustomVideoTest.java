/*
 * Checks custom video capture and render through the engine. The capture handler must be told to
 * start and stop as preview and publishing come and go. Raw frames sent in must return to the
 * render handler as captured frames, and also as remote frames once the stream is played. Texture
 * sending and the SurfaceTexture must follow the buffer type chosen at engine creation. Each test
 * builds its engine through createEngine(bufferType, customRender), which records handler calls as
 * strings in calls so they can be compared.
 */
package im.zego.zegoexpress;

import im.zego.zegoexpress.callback.IZegoCustomVideoCaptureHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoRenderHandler;
import im.zego.zegoexpress.constants.ZegoVideoBufferType;
import im.zego.zegoexpress.constants.ZegoVideoFlipMode;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoCustomVideoCaptureConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoRenderConfig;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class CustomVideoTest extends EngineTestBase {
    private final List<String> calls = new ArrayList<>();
    private final IZegoCustomVideoCaptureHandler captureHandler = new IZegoCustomVideoCaptureHandler() {
        @Override public void onStart() { calls.add("onStart"); }
        @Override public void onStop() { calls.add("onStop"); }
    };

    /**
     * A render config is attached only when customRender is true. Both handlers are set after the
     * engine is created, because they belong to that engine instance.
     */
    private void createEngine(ZegoVideoBufferType captureBufferType, boolean customRender) {
        ZegoEngineConfig config = new ZegoEngineConfig();
        config.customVideoCaptureConfig = new ZegoCustomVideoCaptureConfig();
        config.customVideoCaptureConfig.bufferType = captureBufferType;
        config.customVideoRenderConfig = customRender ? new ZegoCustomVideoRenderConfig() : null;
        createEngine(config);
        engine.setCustomVideoCaptureHandler(captureHandler);
        engine.setCustomVideoRenderHandler(new IZegoCustomVideoRenderHandler() {
            @Override
            public void onCapturedVideoFrameRawData(ByteBuffer[] data, int[] dataLength, ZegoVideoFrameParam param, ZegoVideoFlipMode flipMode) {
                // The recorded form is "captured <length> <width>x<height> <format> <first stride>
                // <flip>". sendFrame gives "captured 16 2x2 RGBA32 8 X" before any mirror mode is
                // set.
                calls.add("captured " + dataLength[0] + " " + param.width + "x" + param.height + " " + param.format + " " + param.strides[0] + " " + flipMode);
            }

            @Override
            public void onRemoteVideoFrameRawData(ByteBuffer[] data, int[] dataLength, ZegoVideoFrameParam param, String streamID) {
                calls.add("remote " + dataLength[0] + " " + streamID);
            }
        });
    }

    /**
     * A 2x2 RGBA32 frame at 4 bytes per pixel has a row stride of 2*4=8 bytes and a size of 8*2=16
     * bytes, matching the stride and the length passed below.
     */
    private void sendFrame() {
        ZegoVideoFrameParam param = new ZegoVideoFrameParam();
        param.format = ZegoVideoFrameFormat.RGBA32;
        param.width = 2;
        param.height = 2;
        param.strides[0] = 8;
        engine.sendCustomVideoCaptureRawData(ByteBuffer.allocateDirect(16), 16, param, 0);
    }

    @Test
    public void captureStartsAndStopsWithPreviewAndPublishing() {
        createEngine(ZegoVideoBufferType.RAW_DATA, false);
        login();
        engine.startPreview(new ZegoCanvas(null));
        engine.startPublishing("s1");
        // Capture starts with the first of preview or publishing. Stopping preview while
        // publishing continues must not stop capture, so only onStart is recorded here.
        engine.stopPreview();
        assertEquals(Arrays.asList("onStart"), calls);
        // With preview already stopped, stopping publishing gives onStop. startPreview(null)
        // starts capture again, and clearing the handler then reports onStop.
        engine.stopPublishing();
        engine.startPreview(null);
        engine.setCustomVideoCaptureHandler(null);
        assertEquals(Arrays.asList("onStart", "onStop", "onStart", "onStop"), calls);

        // Setting the handler again and stopping preview add nothing. The restart adds onStart,
        // and destroyEngine, with preview running, adds the last onStop.
        engine.setCustomVideoCaptureHandler(captureHandler);
        engine.stopPreview();
        engine.startPreview(null);
        ZegoExpressEngine.destroyEngine();
        assertEquals(Arrays.asList("onStart", "onStop", "onStart", "onStop", "onStart", "onStop"), calls);
    }

    @Test
    public void rawFramesReachTheRenderHandler() {
        createEngine(ZegoVideoBufferType.RAW_DATA, true);
        sendFrame();
        assertEquals(Arrays.asList("captured 16 2x2 RGBA32 8 X"), calls);

        // After NO_MIRROR is set, the flip value recorded for captured frames changes from X to
        // NONE.
        engine.setVideoMirrorMode(ZegoVideoMirrorMode.NO_MIRROR);
        login();
        engine.startPublishing("s1");
        // Playing the published stream s1 makes each sent frame also arrive as a remote frame
        // tagged with that stream ID.
        engine.startPlayingStream("s1", null);
        calls.clear();
        sendFrame();
        assertEquals(Arrays.asList("captured 16 2x2 RGBA32 8 NONE", "remote 16 s1"), calls);
    }

    @Test
    public void textureAndSurfaceTextureFollowTheBufferType() {
        createEngine(ZegoVideoBufferType.GL_TEXTURE_2D, false);
        // The result is thrown away, so the assertion below compares only the events recorded
        // after this point.
        events();
        // With no-error reporting on, successful calls also report code 0, as DebugReportTest
        // shows.
        ZegoExpressInnerAgent.enableNoErrorCallback(true);
        engine.sendCustomVideoCaptureTextureData(1, 2, 2, 0);
        assertNull(engine.getCustomVideoCaptureSurfaceTexture());
        // With GL_TEXTURE_2D, sending texture data succeeds and the SurfaceTexture getter returns
        // null with -1. With SURFACE_TEXTURE below, the getter succeeds and texture data fails
        // with 1011001.
        assertEquals(Arrays.asList("onDebugError 0 sendCustomVideoCaptureTextureData",
                "onDebugError -1 getCustomVideoCaptureSurfaceTexture"), events());

        createEngine(ZegoVideoBufferType.SURFACE_TEXTURE, false);
        events();
        ZegoExpressInnerAgent.enableNoErrorCallback(true);
        assertNotNull(engine.getCustomVideoCaptureSurfaceTexture());
        engine.sendCustomVideoCaptureTextureData(1, 2, 2, 0);
        assertEquals(Arrays.asList("onDebugError 0 getCustomVideoCaptureSurfaceTexture",
                "onDebugError 1011001 sendCustomVideoCaptureTextureData"), events());
    }
}
