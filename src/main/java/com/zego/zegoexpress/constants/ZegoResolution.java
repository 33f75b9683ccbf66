package com.zego.zegoexpress.constants;

/**
 * The names give width by height in portrait order. The code is an index from 0 for 180x320 to 5
 * for 1080x1920.
 */
public enum ZegoResolution {
    /** Resolution: 180x320*/
    RESOLUTION_180x320(0),

    /** Resolution: 270x480*/
    RESOLUTION_270x480(1),

    /** Resolution: 360x640*/
    RESOLUTION_360x640(2),

    /** Resolution: 540x960*/
    RESOLUTION_540x960(3),

    /** Resolution: 720x1280*/
    RESOLUTION_720x1280(4),

    /** Resolution: 1080x1920*/
    RESOLUTION_1080x1920(5);

    /**
     * A larger code always means a larger resolution.
     */
    private int value;

    ZegoResolution(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
