package com.zego.zegoexpress.constants;

/** Audio and video stuck events of the streaming play*/
public enum ZegoPlayerMediaEvent {
    /** The audio stuck event*/
    PLAYER_MEDIA_EVENT_AUDIO_BREAK_OCCUR(0),

    /** The audio stuck resumed event*/
    PLAYER_MEDIA_EVENT_AUDIO_BREAK_RESUME(1),

    /** The video stuck event*/
    PLAYER_MEDIA_EVENT_VIDEO_BREAK_OCCUR(2),

    /** The video stuck resumed event*/
    PLAYER_MEDIA_EVENT_VIDEO_BREAK_RESUME(3);

    /**
     * Even codes mark a break occurring and odd codes mark it resuming. Audio uses 0 and 1, video
     * uses 2 and 3.
     */
    private int value;

    ZegoPlayerMediaEvent(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
