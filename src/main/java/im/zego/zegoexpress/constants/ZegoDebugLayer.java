package im.zego.zegoexpress.constants;

/**
 * The codes start at 1, not 0, and stop at 15.
 */
public enum ZegoDebugLayer {
    /** C API*/
    DEBUG_LAYER_C(1),

    /** Objective-C API*/
    DEBUG_LAYER_OC(2),

    /** Java API*/
    DEBUG_LAYER_JAVA(3),

    /** JNI*/
    DEBUG_LAYER_JNI(4),

    /** Std Cpp*/
    DEBUG_LAYER_STD_CPP(5),

    /** C# API*/
    DEBUG_LAYER_CSHARP(6),

    /** Swift API*/
    DEBUG_LEVEL_SWIFT(7),

    /** Kotlin API*/
    DEBUG_LAYER_KOTLIN(8),

    /** Dart API*/
    DEBUG_LAYER_DART(9),

    /** JS API*/
    DEBUG_LAYER_JS(10),

    /** Flutter*/
    DEBUG_LAYER_FLUTTER(11),

    /** ReactNative*/
    DEBUG_LAYER_REACT_NATIVE(12),

    /** Electron*/
    DEBUG_LAYER_ELECTRON(13),

    /** Cocos2d*/
    DEBUG_LEVEL_COCOS2D(14),

    /** Unity3D*/
    DEBUG_LEVEL_UNITY3D(15);

    /**
     * Some constants use the DEBUG_LEVEL prefix but still belong to this layer list.
     */
    private int value;

    ZegoDebugLayer(int value) {
        this.value = value;
    }

    /**
     * Returns the fixed code; ordinal() would be one less than it for every constant.
     */
    public int value() {
        return this.value;
    }
}
