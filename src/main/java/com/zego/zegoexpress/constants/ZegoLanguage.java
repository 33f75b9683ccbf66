/*
 * Maps English and Chinese to integer codes 0 and 1; value() returns the code fixed at
 * construction.
 */
package com.zego.zegoexpress.constants;

public enum ZegoLanguage {
    /** English*/
    LANGUAGE_ENGLISH(0),

    /** Chinese*/
    LANGUAGE_CHINESE(1);

    private int value;

    ZegoLanguage(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
