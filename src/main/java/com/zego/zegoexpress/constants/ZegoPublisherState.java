/*
 * Gives the three publishing states the integer codes 0 to 2, ordered from not publishing through
 * requesting to publishing.
 */
package com.zego.zegoexpress.constants;

/** Audio and video stream publishing status*/
public enum ZegoPublisherState {
    PUBLISHER_STATE_NO_PUBLISH(0),

    PUBLISHER_STATE_PUBLISH_REQUESTING(1),

    PUBLISHER_STATE_PUBLISHING(2);

    private int value;

    ZegoPublisherState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
