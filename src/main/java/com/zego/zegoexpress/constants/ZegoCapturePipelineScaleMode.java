/*
 * Gives the two capture pipeline scale modes, Pre and Post, the integer codes 0 and 1, which
 * value() returns.
 */
package com.zego.zegoexpress.constants;

public enum ZegoCapturePipelineScaleMode {

    ZegoCapturePipelineScaleModePre(0),

    ZegoCapturePipelineScaleModePost(1);

    private int value;

    ZegoCapturePipelineScaleMode(int value){
        this.value = value;
    }

    public int value() {
        return this.value;
    }

}
