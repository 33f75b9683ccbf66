package com.zego.zegoexpress.constants;

/**
 * Server-side stream merging configuration update method
 */
public enum ZegoUpdateType {
    /** add*/
    UPDATE_TYPE_ADD(0),

    /** delete*/
    UPDATE_TYPE_DEL(1);

    /**
     * Add is 0 and delete is 1.
     */
    private int value;

    ZegoUpdateType(int value) {
        this.value = value;
    }

    /**
     * Returns the update type code.
     */
    public int value() {
        return value;
    }
}
