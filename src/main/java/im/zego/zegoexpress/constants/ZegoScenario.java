package im.zego.zegoexpress.constants;

/**
 * Scenario mode enumeration
 */
public enum ZegoScenario {
    /**
     * General configuration, audio 48K, video YUV 360P@15fps, H.264 600Kbps
     */
    GENERAL(0);

    /**
     * GENERAL is the only scenario and uses code 0; new scenarios need codes that are not yet
     * used.
     */
    private int value;
    private ZegoScenario(int value) {
        this.value=value;
    }
    public int value() {
        return this.value;
    }
}
