package com.zego.zegoexpress.constants;

/** Play the preview screen rotation mode*/
public enum ZegoViewRotation {
    /**The video screen will not rotate forever. Regardless of how the phone is rotated, the video screen will not change.*/
    ROTATION_1(0);
    /**
     * Only the fixed rotation exists, and its code is 0.
     */
    private int value;

    ZegoViewRotation(int value) {this.value = value;}

    /**
     * Always returns 0, because there is only one constant.
     */
    public int value() {return value;}
}
