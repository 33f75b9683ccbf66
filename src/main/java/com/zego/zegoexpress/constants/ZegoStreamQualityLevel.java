/*
 * Holds the same five constant names and codes as ZegoStreamQuality, from 0 for excellent to 4 for
 * very poor; value() returns the code.
 */
package com.zego.zegoexpress.constants;

public enum ZegoStreamQualityLevel {
    /** Excellent*/
    STREAM_QUALITY_EXCELLENT(0),

    /** Good*/
    STREAM_QUALITY_GOOD(1),

    /** Medium*/
    STREAM_QUALITY_MEDIUM(2),

    /** No good*/
    STREAM_QUALITY_BAD(3),

    /** Very poor*/
    STREAM_QUALITY_DIE(4);

    private int value;

    ZegoStreamQualityLevel(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
