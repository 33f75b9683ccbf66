package im.zego.zegoexpress.callback;

/**
 * The interface callback for updating CDN forwarding address when publishing audio and video streams.
 *
 *  This is the callback for setting the CDN forwarding address while publishing streams.
 *
 * Callback function.
 *
 */
public abstract class IZegoPublisherUpdateCDNURLCallback {

    /**
     * The interface callback for updating CDN forwarding address when publishing audio and video streams.
     *
     *  You will receive the execution result of updating the CDN forwarding address in this callback.
     *  If the parameter [errorCode] is 0, then the setting is successful.
     *
     * @param errorCode 0 means success
     * @param streamID stream id
     *
     */
    public void onPublisherUpdateCDNURLResult(String streamID, int errorCode) { }
}
