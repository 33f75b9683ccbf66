package im.zego.zegoexpress.constants;

/**
 * Zego SDK language types
 */
public enum ZegoLanguage {
    /**
     * 英文
     *
     *  Use English as the language for errors and output
     */
    ENGLISH(0),
    /**
     * 中文
     *
     *  Use Chinese as the language for errors and output
     */
    CHINESE(1);

    /**
     * Code 0 selects English and 1 selects Chinese for SDK errors and output. A new language needs
     * a new, unused code.
     */
    private int value;
    private ZegoLanguage(int value) {
        this.value=value;
    }
    public int value() {
        return this.value;
    }
}
