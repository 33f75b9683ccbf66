package im.zego.zegoexpress.constants;

/**
 * The codes start at 1 and rise with severity, from debug at 1 to error at 4.
 */
public enum ZegoDebugLevel {
    /** Lowest level, for debugging*/
    DEBUG(1),

    /** Information level*/
    INFO(2),

    /** Warning level*/
    WARNING(3),

    /** Error level*/
    ERROR(4);

    private int value;

    ZegoDebugLevel(int value) {
        this.value = value;
    }

    /**
     * A higher code means a more severe level, so comparisons by value keep their order.
     */
    public int value() {
        return this.value;
    }
}
