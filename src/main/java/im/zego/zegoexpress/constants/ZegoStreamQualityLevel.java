/*
 * Quality grades for published or played streams, ordered so a larger code means worse quality,
 * from 0 up to DIE at 4.
 */
package im.zego.zegoexpress.constants;

/**
 * 推拉流质量等级
 */
public enum ZegoStreamQualityLevel {
    /**
     * 很好
     */
    EXCELLENT(0),
    /**
     * 好
     */
    GOOD(1),
    /**
     * 一般
     */
    MEDIUM(2),
    /**
     * 差
     */
    BAD(3),
    /**
     * 断开
     */
    DIE(4);

    private int value;
    private ZegoStreamQualityLevel(int value) {
        this.value=value;
    }
    public int value() {
        return this.value;
    }
}
