package com.zego.zegoexpress.constants;

/**
 * Code 0 means no effect overlay; every other code selects one preset filter.
 */
public enum ZegoFilter {
    FILTER_NONE(0),         // Empty, no image effect overlay
    FILTER_LOMO(1),         // Lomo
    FILTER_BLACKWHITE(2),   // Black and white
    FILTER_OLDSTYLE(3),     // Nostalgia
    FILTER_GOTHIC(4),       // Gothic
    FILTER_SHARPCOLOR(5),   // Cool colors
    FILTER_FADE(6),         // Blur
    FILTER_WINE(7),         // Red wine
    FILTER_LIME(8),         // Green
    FILTER_ROMANTIC(9),     // Romantic
    FILTER_HALO(10),        // Halo
    FILTER_BLUE(11),        // Blue
    FILTER_ILLUSION(12),    // Illusion
    FILTER_DARK(13);        // Dark color

    /**
     * The code passed to the image pipeline, which matches the order in the trailing comments.
     */
    private int value;

    ZegoFilter(int value) {
        this.value = value;
    }

    /**
     * The filter is chosen by this code, so changing a number changes which effect appears.
     */
    public int value() {
        return this.value;
    }
}
