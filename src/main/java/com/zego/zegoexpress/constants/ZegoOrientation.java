package com.zego.zegoexpress.constants;

/**
 * The codes are quarter-turn counts, not degrees; for example 270 degrees maps to 3.
 */
public enum ZegoOrientation {
    /** Orientation changed to 0 degree */

    ZEGO_ORIENTATION_0(0),
    /** Orientation changed to 90 degree */

    ZEGO_ORIENTATION_90(1),
    /** Orientation changed to 180 degree */

    ZEGO_ORIENTATION_180(2),
    /** Orientation changed to 270 degree */

    ZEGO_ORIENTATION_270(3);

    /**
     * The code equals the angle divided by 90.
     */
    private int value;

    ZegoOrientation(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
