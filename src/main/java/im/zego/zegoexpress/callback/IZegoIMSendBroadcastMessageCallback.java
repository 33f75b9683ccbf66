package im.zego.zegoexpress.callback;

/**
 * Callback for sending broadcast messages.
 *
 * Sending broadcast messages callback interface. This interface is implemented by developers to receive the sending results of broadcast messages.
 *
 *  You can use this interface to specify a callback. When the callback is triggered, you can know if the sending is succeeded through the error code.
 *
 * Callback function.
 *
 */
public interface IZegoIMSendBroadcastMessageCallback {

    /**
     * Broadcast message send status.
     *
     * A callback function that returns the sending status of a message.
     *
     * @param errorCode Send result. 0 means sent successfully.
     *
     */
    void onIMSendBroadcastMessageResult(int errorCode);
}
