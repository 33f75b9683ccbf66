package im.zego.zegoexpress.constants;

/**
 * 视频美化功能
 *
 *  用来设置视频美化的功能的多选模式，需要使用多个功能时进行“|”运算
 */
public final class ZegoBeautifyFeature {
    /**
     * 不开启特效
     */
    public static int BEAUTIFY_FEATURE_NONE = 0;
    /**
     * 磨皮
     */
    public static int BEAUTIFY_FEATURE_POLISH = 1;
    /**
     * 锐化
     */
    public static int BEAUTIFY_FEATURE_SHARPEN = 2;
    /**
     * 肤色保护
     */
    public static int BEAUTIFY_FEATURE_SKIN_WHITEN = 4;
    /**
     * 美白
     */
    public static int BEAUTIFY_FEATURE_WHITEN = 8;
}
