package im.zego.zegoexpress.callback;

/**
 * Set the result callback of the added information flow.
 *
 *  This is the callback of the result of setting stream information by the developer. After [setStreamExtraInfo] is executed.
 *  You will receive the execution result of this interface from this callback.
 *
 * Callback function.
 *
 */
public abstract class IZegoPublisherSetStreamExtraInfoCallback {

    /**
     * Set additional stream information callback.
     *
     *  This is the callback for setting additional stream information. After [setStreamExtraInfo]
     *  is executed, you will receive the execution result of this interface from this callback.
     *  If the parameter [errorCode] is zero, then the setting is successful.
     *
     * @param errorCode Status code: `0` if the status is correct, `1` if the stream is invalid, and `2` if the publishing is not initiated or if the publishing initiation failed.
     *
     */
    public void onPublisherSetStreamExtraInfoResult(int errorCode) { }
}
