package com.zego.zegoexpress.constants;

/** Enumeration of the first audio and video frame events of the streaming play*/
public enum ZegoPlayerFirstFrameEvent {
    /** The audio frame is received for the first time*/
    PLAYER_FIRST_FRAME_AUDIO_RCV(0),

    /** The video frame is received for the first time*/
    PLAYER_FIRST_FRAME_VIDEO_RCV(1),

    /** The first frame of video is rendered for the first time*/
    PLAYER_FIRST_FRAME_VIDEO_RENDER(2);

    /**
     * The codes follow the order in which the events occur: audio received, video received, video
     * rendered.
     */
    private int value;

    ZegoPlayerFirstFrameEvent(int value) {
        this.value = value;
    }

    /**
     * Returns the fixed event code.
     */
    public int value() {
        return this.value;
    }
}
