package com.zego.zegoexpress.constants;

/** Enumeration of the first audio and video frame events of the stream publishing*/
public enum ZegoPublisherFirstFrameEvent {
    /**
     * Audio has code 0 and video has code 1.
     */
    PUBLISHER_FIRST_FRAME_AUDIO_CAPTURED(0),

    PUBLISHER_FIRST_FRAME_VIDEO_CAPTURED(1);

    /**
     * The code reported by the publisher first-frame event.
     */
    private int value;

    ZegoPublisherFirstFrameEvent(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
