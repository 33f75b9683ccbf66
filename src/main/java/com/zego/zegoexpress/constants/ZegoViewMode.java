package com.zego.zegoexpress.constants;

/** Video playback fill mode*/
public enum ZegoViewMode {
    /** Adaptive scale and fill in the View. The aspect ratio of the video is unchanged*/
    VIEW_MODE_ASPECT_FIT(0),

    /** Adaptive scale while view cropped. The aspect ratio of the video is unchanged*/
    VIEW_MODE_ASPECT_FILL(1),

    /** Stretch to fill in the View. The aspect ratio of the video may be changed*/
    VIEW_MODE_SCALE_TO_FILL(2);

    /**
     * Fit is 0, fill is 1 and stretch is 2.
     */
    private int value;

    ZegoViewMode(int value) {
        this.value = value;
    }

    /**
     * Returns the fill mode code.
     */
    public int value() {
        return value;
    }
}
