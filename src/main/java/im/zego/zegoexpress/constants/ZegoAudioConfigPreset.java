package im.zego.zegoexpress.constants;

/**
 * SDK Preset audio configuration
 *
 *  Audio quality is also different in different usage scenarios,
 *  use specific parameters to set according to the usage scenario
 *  Higher quality consumes more bandwidth
 */
public enum ZegoAudioConfigPreset {
    /**
     * Limit the speech rate specifically to 16kbps. If more is exceeded, it will be sacrificed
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
    NORMAL_LATENCY_STANDARD_QUALITY(5),
    /**
     * ( below 500ms ) Limit the speech rate specifically to 48KHz. If more is exceeded, it will be sacrificed
     */
    NORMAL_LATENCY_STANDARD_QUALITY_STEREO(6),
    /**
     * ( below 500ms ) Limit the speech rate specifically to 48KHz. If more is exceeded, it will be sacrificed
     */
    NORMAL_LATENCY_HIGH_QUALITY(7),
    /**
     * ( below 500ms ) Limit the speech rate 96kHz, if exceeding this will be sacrificed
     */
    NORMAL_LATENCY_HIGH_QUALITY_STEREO(8);

    /**
     * Same 0 to 8 numbering as ZegoAudioConfig, with NORMAL in place of STANDARD. Code 5 means the
     * same preset in both enums, so keep the two tables in step when editing either.
     */
    private int value;
    private ZegoAudioConfigPreset(int value) {
        this.value=value;
    }
    /**
     * Returns the stored code that the SDK uses; it must not be swapped for ordinal(), which would
     * break if constants were reordered.
     */
    public int value() {
        return this.value;
    }
}
