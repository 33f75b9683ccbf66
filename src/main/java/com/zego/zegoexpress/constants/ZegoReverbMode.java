package com.zego.zegoexpress.constants;

/**
 * The codes go from 0 for the smallest space to 3 for the largest.
 */
public enum ZegoReverbMode {
    /** small room*/
    REVERB_MODE_SOFT_ROOM(0),

    /** medium room*/
    REVERB_MODE_WARM_CLUB(1),

    /** concert hall*/
    REVERB_MODE_CONCERT_HALL(2),

    /** large auditorium*/
    REVERB_MODE_LARGE_AUDITORIUM(3);

    /**
     * The code for the reverb preset.
     */
    private int value;

    ZegoReverbMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
