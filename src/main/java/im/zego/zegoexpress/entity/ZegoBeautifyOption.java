package im.zego.zegoexpress.entity;

/**
 * 美颜选项。
 * <p>
 * 设置 ZegoBeautifyFeature 中可调节的磨皮、美白、锐化的程度。
 */
public class ZegoBeautifyOption {
    /**
     * 磨皮程度
     */
    public double polishStep;

    /**
     * 美白程度
     */
    public double whitenFactor;

    /**
     * 锐化程度
     */
    public double sharpenFactor;
}
