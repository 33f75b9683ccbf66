/*
 * Gives the three playing states the integer codes 0 to 2, ordered from not playing through
 * requesting to playing.
 */
package com.zego.zegoexpress.constants;

/** Audio and video stream playing status*/
public enum ZegoPlayerState {
    PLAYER_STATE_NO_PLAY(0),

    PLAYER_STATE_PLAY_REQUESTING(1),

    PLAYER_STATE_PLAYING(2);

    private int value;

    ZegoPlayerState(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
