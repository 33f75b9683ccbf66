package im.zego.zegoexpress.callback;

/**
 * ZegoIMSendResult
 *
 * Callback when sending a real-time message.
 *
 */
public class ZegoIMSendResult {

    /**
     * Error code
     *
     */
    public int errorCode;
}
