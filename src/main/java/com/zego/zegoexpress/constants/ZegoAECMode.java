package com.zego.zegoexpress.constants;

/** Acoustic echo cancellation mode*/
public enum ZegoAECMode {
    /** Aggressive echo cancellation, suppress echoes and non-linear components for more aggressively*/
    AEC_MODE_AGGRESSIVE(0),

    /** Medium echo cancellation, default mode*/
    AEC_MODE_MEDIUM(1),

    /** Soft echo cancellation, suppress echoes and non-linear components for more softly*/
    AEC_MODE_SOFT(2);

    /**
     * The number exchanged with the native side; the constant's name and position in the list are
     * not used for that.
     */
    private int value;

    ZegoAECMode(int value) {
        this.value = value;
    }

    /**
     * Returns the explicit code rather than ordinal(), so reordering constants keeps codes stable.
     */
    public int value() {
        return this.value;
    }
}
