/*
 * Grades stream quality with five integer codes, from 0 for excellent to 4 for very poor, so a
 * higher code means worse quality.
 */
package com.zego.zegoexpress.constants;

public enum ZegoStreamQuality {
    /** Excellent*/
    STREAM_QUALITY_EXCELLENT(0),

    /**Good*/
    STREAM_QUALITY_GOOD(1),

    /**Medium*/
    STREAM_QUALITY_MEDIUM(2),

    /**Poor*/
    STREAM_QUALITY_BAD(3),

    /**Very poor*/
    STREAM_QUALITY_DIE(4);

    private int value;

    ZegoStreamQuality(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
