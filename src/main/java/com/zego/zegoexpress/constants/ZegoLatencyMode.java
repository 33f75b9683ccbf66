package com.zego.zegoexpress.constants;

/**
 * The numbers do not follow the names: NORMAL3 is 5, which comes after LOW3 at 4.
 */
public enum ZegoLatencyMode {
    LATENCY_MODE_NORMAL(0),		    // General delay mode
    LATENCY_MODE_LOW(1),            // Low latency mode
    LATENCY_MODE_NORMAL2(2),        // General delay mode. Avoid using peak bandwidth as much as possible.
    LATENCY_MODE_LOW2(3),           // Low latency mode. Avoid using peak bandwidth as much as possible.
    LATENCY_MODE_LOW3(4),           // Low latency mode. Try using peak bandwidth as much as possible.
    LATENCY_MODE_NORMAL3(5);	    // General delay mode, the most optimized performance of smoothness

    /**
     * The code for the latency mode; the suffix on a name does not give its number.
     */
    private int value;

    ZegoLatencyMode(int value) {
        this.value = value;
    }

    /**
     * Returns the explicit code; rely on this, not on the position in the list.
     */
    public int value() {
        return this.value;
    }
}
