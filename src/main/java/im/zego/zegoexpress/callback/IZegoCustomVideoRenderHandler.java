package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.constants.ZegoVideoFlipMode;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;

import java.nio.ByteBuffer;

/**
 * Custom video render callback interface
 *
 *  An interface that triggers callbacks when custom video rendering starts or stops.
 *  Developers can use the raw video data before rendering the corresponding video frames through this interface
 *  to implement custom rendering. This is suitable for game video usage scenarios.
 *  You can set this when you need to render the rendered video frame yourself.
 *
 *  You need to set the interface object before setting or enabling the callback interface.
 *
 * Callback function.
 *
 */
public abstract class IZegoCustomVideoRenderHandler {

    /**
     * The video frame data callback
     *
     *  If the video frame rendering callback is enabled, the SDK will trigger this callback to notify the developer
     *  when each video raw data frame captured or played, and the developer can render the data frame themselves.
     *
     *  Applicable to multiple situations, such as custom rendering, screen recording
     *  secondary desktop collection, etc.
     *
     * @param data Arrays of buffer data of video raw frames.
     * @param dataLength Array of buffer length of video raw frames.
     * @param param The parameters of the video frame. You need to refer to `ZegoVideoFrameParam` for parameter settings. In particular, ensure that the video frame buffer type is correctly set.
     * @param flipMode Mirroring effect of video frames.
     *
     *  When the video rendering callback interface is called, the SDK will also call this interface to notify the developer of the mirroring effect of the pushed video frames.
     *  The developer can use this value to determine whether to flip the effect on screen.
     *
     */
    public void onCapturedVideoFrameRawData(ByteBuffer[] data, int[] dataLength, ZegoVideoFrameParam param, ZegoVideoFlipMode flipMode) { }

    /**
     * The video frame data callback
     *
     *  If the video frame rendering callback is enabled, the SDK will trigger this callback to notify the developer
     *  when each video raw data frame captured or played, and the developer can render the data frame themselves.
     *
     *  Applicable to multiple situations, such as custom rendering, screen recording
     *  secondary desktop collection, etc.
     *
     * @param data Arrays of buffer data of video raw frames.
     * @param dataLength Array of buffer length of video raw frames.
     * @param param The parameters of the video frame. You need to refer to `ZegoVideoFrameParam` for parameter settings. In particular, ensure that the video frame buffer type is correctly set.
     * @param streamID Stream ID of the video stream to be played.
     *
     */
    public void onRemoteVideoFrameRawData(ByteBuffer[] data, int[] dataLength, ZegoVideoFrameParam param, String streamID) { }
}
