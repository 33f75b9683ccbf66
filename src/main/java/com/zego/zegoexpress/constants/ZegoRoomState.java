package com.zego.zegoexpress.constants;

/**  Login room connection status */
public enum ZegoRoomState {
    /** Disconnected to the room*/
    ROOM_STATE_DISCONNECTED(0),

    /** Requesting to connect to the room*/
    ROOM_STATE_CONNECTING(1),

    /** Connected to the room*/
    ROOM_STATE_CONNECTED(2);

    /**
     * Disconnected is 0, connecting is 1 and connected is 2.
     */
    private int value;

    ZegoRoomState(int value) {
        this.value = value;
    }

    /**
     * Returns the fixed connection state code.
     */
    public int value() {
        return value;
    }
}
