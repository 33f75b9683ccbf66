package im.zego.zegoexpress.constants;

/**
 * Echo cancellation mode.
 */
public enum ZegoAECMode {
    /**
     * Aggressive echo cancellation. Echo is cancelled thoroughly, but note that the audio is more likely to be damaged for non-obstructive echo.
     */
    AGGRESSIVE(0),
    /**
     * Medium echo cancellation. The echo is suppressed, and it may remain in some cases, while the damage to the audio is alleviated.
     */
    MEDIUM(1),
    /**
     * Soft echo cancellation. The audio is hardly damaged, but the echo may remain. Used in BGM scenarios.
     */
    SOFT(2);

    /**
     * The SDK reads this number, not the ordinal, so reordering constants is harmless but changing
     * a number changes the mode selected.
     */
    private int value;
    private ZegoAECMode(int value) {
        this.value=value;
    }
    public int value() {
        return this.value;
    }
}
