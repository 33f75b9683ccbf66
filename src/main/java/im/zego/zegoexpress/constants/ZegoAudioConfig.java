package im.zego.zegoexpress.constants;

/**
 * Audio configuration
 *
 *  Audio quality is also different in different usage scenarios,
 *  use specific parameters to set according to the usage scenario
 *  If the SDK provides preset enumeration that does not match the scene,
 *  it can be set with customized audio configuration parameters.
 */
public enum ZegoAudioConfig {
    /**
     * Limit the speech rate specifically to 12KHz. If more is exceeded, it will be sacrificed
     */
    LOW_LATENCY_BASIC_QUALITY(0),
    /**
     * Limit the speech rate specifically to 24KHz. If more is exceeded, it will be sacrificed
     */
    LOW_LATENCY_STANDARD_QUALITY(1),
    /**
     * Limit the speech rate specifically to 48KHz. If more is exceeded, it will be sacrificed
     */
    LOW_LATENCY_STANDARD_QUALITY_STEREO(2),
    /**
     * Limit the speech rate specifically to 48KHz. If more is exceeded, it will be sacrificed
     */
    LOW_LATENCY_HIGH_QUALITY(3),
    /**
     * Limit the speech rate specifically to 96kHz. If more is exceeded, it will be sacrificed
     */
    LOW_LATENCY_HIGH_QUALITY_STEREO(4),
    /**
     * ( below 500ms ) Limit the speech rate specifically to 24KHz. If more is exceeded, it will be sacrificed
     */
    STANDARD_LATENCY_STANDARD_QUALITY(5),
    /**
     * ( below 500ms ) Limit the speech rate specifically to 48KHz. If more is exceeded, it will be sacrificed
     */
    STANDARD_LATENCY_STANDARD_QUALITY_STEREO(6),
    /**
     * ( below 500ms ) Limit the speech rate specifically to 48KHz. If more is exceeded, it will be sacrificed
     */
    STANDARD_LATENCY_HIGH_QUALITY(7),
    /**
     * ( below 500ms ) Limit the speech rate 96kHz, if exceeding this will be sacrificed
     */
    STANDARD_LATENCY_HIGH_QUALITY_STEREO(8);

    /**
     * Codes run 0 to 8 with no gaps; low-latency presets use 0 to 4 and standard-latency ones use
     * 5 to 8. Changing a number changes which preset the SDK receives, whatever the constant name.
     */
    private int value;
    private ZegoAudioConfig(int value) {
        this.value=value;
    }
    /**
     * Returns the stored code, not ordinal(); the two happen to match here, but only because the
     * constants are declared in code order.
     */
    public int value() {
        return this.value;
    }
}
