package com.zego.zegoexpress.constants;

/** The content type of the media stream in the room*/
public enum ZegoMixerContentType{
    /**
     * Audio-only content has code 0.
     */
    CONTENT_TYPE_AUDIO(0),

    /**
     * Video content has code 1.
     */
    CONTENT_TYPE_VIDEO(1);

    private int value;

    ZegoMixerContentType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
