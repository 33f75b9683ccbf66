/*
 * Names mono and stereo audio with fixed integer codes 0 and 1, which value() returns.
 */
package com.zego.zegoexpress.constants;

/** Zego audio channel type*/
public enum ZegoAudioChannelType {
    /** Mono. */
    AUDIO_CHANNEL_TYPE_MONO(0),

    /** Stereo. */
    AUDIO_CHANNEL_TYPE_STEREO(1);

    private int value;

    ZegoAudioChannelType(int value){
        this.value = value;
    }

    public int value() {
        return value;
    }
}
