package im.zego.zegoexpress.constants;

/**
 * 混流画面的类型，默认是 VIDEO 画面
 */
public enum ZegoMixerContentType {
    /**
     * Audio-only mixed stream
     */
    AUDIO(0),
    /**
     * Video mixed stream
     */
    VIDEO(1);

    /**
     * The code is what the SDK reads. AUDIO is 0, even though the type's own comment names VIDEO
     * as the default.
     */
    private int value;
    private ZegoMixerContentType(int value) {
        this.value=value;
    }
    public int value() {
        return this.value;
    }
}
