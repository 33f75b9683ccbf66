package com.zego.zegoexpress.constants;

/** The current status of forwarding audio and video stream to the CDN*/
public enum ZegoStreamRelayCDNState {
    /** Interrupted forwarding audio and video stream to CDN*/
    STREAM_RELAY_CDN_STATE_STOP(0),

    /** Forwarding audio and video stream to CDN started successfully*/
    STREAM_RELAY_CDN_STATE_START(1),

    /** Retrying to forward audio and video stream to CDN*/
    STREAM_RELAY_CDN_STATE_RETRY(2);

    /**
     * Stop is 0, start is 1 and retry is 2.
     */
    private int value;

    ZegoStreamRelayCDNState(int value) {
        this.value = value;
    }

    /**
     * Returns the relay state code.
     */
    public int value() {
        return value;
    }
}
