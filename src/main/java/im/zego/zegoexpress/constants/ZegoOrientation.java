package im.zego.zegoexpress.constants;

/**
 * Orientation route.
 */
public enum ZegoOrientation {
    /**
     * 0 degrees, that is, the picture remains unchanged relative to the initial horizontal
     */
    ORIENTATION_0(0),
    /**
     * 90 degrees clockwise, i.e. the picture is rotated 90 degrees clockwise with respect to the original horizontal position
     */
    ORIENTATION_90(1),
    /**
     * Rotate 180 degrees clockwise, i.e. the picture is rotated 180 degrees clockwise from the original level
     */
    ORIENTATION_180(2),
    /**
     * 270 degrees clockwise, i.e. the picture is rotated 270 degrees clockwise with respect to the original horizontal position
     */
    ORIENTATION_270(3);

    /**
     * The code is a quarter-turn count, not degrees: ORIENTATION_270 is 3, so degrees equal
     * value() × 90 (3 × 90 = 270).
     */
    private int value;
    private ZegoOrientation(int value) {
        this.value=value;
    }
    public int value() {
        return this.value;
    }
}
