package com.zego.zegoexpress.constants;

/** Beauty effects styles */
public final class ZegoBeautifyFeature {
    /** Empty feature */
    public static int BEAUTIFY_FEATURE_NONE = 0;
    /** Skin polish */
    public static int BEAUTIFY_FEATURE_POLISH = 0x01;
    /** Skin sharpen */
    public static int BEAUTIFY_FEATURE_SHARPEN = 0x02;
    /** Skin white */
    public static int BEAUTIFY_FEATURE_SKIN_WHITEN = 0x04;
    /** Whiten */
    public static int BEAUTIFY_FEATURE_WHITEN= 0x08;
}
