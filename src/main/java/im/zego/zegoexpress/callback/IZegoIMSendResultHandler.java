package im.zego.zegoexpress.callback;

/**
 * Callback for sending a real-time message through the server.
 *
 * After sending a real-time message through sendTransparentMessage, you can obtain the delivery information through the returned result, such as the message ID and error code.
 * This interface needs to be implemented by the developer.
 *
 *  You can use this interface to specify a callback. When the callback is triggered, you can obtain the status and related information
 *  of the online real-time message through the error code.
 *
 * Callback function.
 *
 */
public interface IZegoIMSendResultHandler {

    /**
     * Callback for sending a real-time message through the server.
     *
     * A callback function that returns the status and message ID when sending a real-time message.
     *
     */
    void onIMSendResult(String toRoomID, ZegoIMSendResult result);
}
