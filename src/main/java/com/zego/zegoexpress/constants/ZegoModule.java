/*
 * Numbers the SDK's modules from 0 to 11. ZegoErrorCode.defineErrorCode shifts a module's value
 * left by 25 bits when it builds an error code.
 */
package com.zego.zegoexpress.constants;

/** Zego error code module.*/
public enum ZegoModule {
    MODULE_COMMON(0),

    MODULE_SYSTEM(1),

    /**
     * With segment 0 and id 5, this module gives (2 << 25) + 5 = 67108869.
     */
    MODULE_ROOM(2),

    MODULE_PUBLISHER(3),

    MODULE_PLAYER(4),

    MODULE_MIXER(5),

    MODULE_DEVICE(6),

    MODULE_PREPROCESS(7),

    MODULE_MEDIAPLAYER(8),

    MODULE_IM(9),

    MODULE_RECODER(10),

    MODULE_EXTERNAL_IO(11);

    private int value;

    ZegoModule(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
