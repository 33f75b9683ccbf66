package im.zego.zegoexpress.constants;

/** The reason for forwarding audio and video stream to the CDN status change callback*/
public enum ZegoStreamRelayCDNReason {
    /**
     * Code 0 means no error caused the CDN state change.
     */
    STREAM_RELAY_CDN_REASON_NONE(0),

    /**
     * The codes 1 to 7 are failure causes of the relay.
     */
    STREAM_RELAY_CDN_REASON_SERVER_ERROR(1),

    STREAM_RELAY_CDN_REASON_HANDSHAKE_FAILED(2),

    STREAM_RELAY_CDN_REASON_ACCESS_POINT_ERROR(3),

    STREAM_RELAY_CDN_REASON_CREATE_STREAM_FAILED(4),

    STREAM_RELAY_CDN_REASON_BAD_NAME(5),

    /**
     * There are two separate disconnect reasons, 6 and 7, so do not merge them.
     */
    STREAM_RELAY_CDN_REASON_CDN_SERVER_DISCONNECTED(6),

    /** The connection to the CDN server has been disconnected*/
    STREAM_RELAY_CDN_REASON_DISCONNECTED(7);

    /**
     * The reason code that comes with the CDN relay state callback.
     */
    private int value;

    ZegoStreamRelayCDNReason(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
