package im.zego.zegoexpress.callback;

/**
 * Custom video capture callback interface
 *
 *  An interface that triggers callbacks when a custom video capture is started/stopped.
 *  You can use platform system APIs in this interface, such as camera, to capture video data
 *  and send it to Zego Express SDK for publishing via this interface.
 *
 *  When the video capture is started, the external capture module can receive the start notification
 *  through the corresponding callback method and start to push the captured video frame data to the SDK
 *  through the interface specified by the SDK.
 *  You need to set the callback class object before starting or stopping the capture interface.
 *
 * Callback function.
 *
 */
public interface IZegoCustomVideoCaptureHandler {

    /**
     * Video capture start callback.
     *
     *  When you start the video capture via the [startCapture] (ZegoChannel) interface and
     *  set video capture type as a custom capture, you will receive a callback notification
     *  via this interface.
     *
     */
    void onStart();

    /**
     * Video capture stop callback.
     *
     *  When you stop the video capture via the [stopCapture] (ZegoChannel) interface and
     *  set video capture type as a custom capture, you will receive a callback notification
     *  via this interface.
     *
     */
    void onStop();
}
