package com.zego.zegoexpress.constants;

/** The reason for the player event occurred*/
public enum ZegoPlayerEventReason {
    /**
     * Code 0 means no failure lies behind the event.
     */
    PLAYER_EVENT_REASON_NO_ERROR(0),

    /**
     * The codes from 2 onward describe remote device causes, and their order is close to
     * ZegoRemoteDeviceState shifted by one.
     */
    PLAYER_EVENT_REASON_NETWORK_BREAK(1),

    /**
     * This matches REMOTE_DEVICE_STATE_GENERIC_ERROR, whose code is 1 there.
     */
    PLAYER_EVENT_REASON_REMOTE_USER_DEVICE_GENERIC_ERROR(2),

    PLAYER_EVENT_REASON_REMOTE_USER_DEVICE_INVALID(3),

    PLAYER_EVENT_REASON_REMOTE_USER_DEVICE_NO_AUTHORIZATION(4),

    PLAYER_EVENT_REASON_REMOTE_USER_DEVICE_ZERO_FPS(5),

    PLAYER_EVENT_REASON_REMOTE_USER_DEVICE_IN_USE_BY_OTHER(6),

    PLAYER_EVENT_REASON_REMOTE_USER_DEVICE_UNPLUGGED(7),

    PLAYER_EVENT_REASON_REMOTE_USER_DEVICE_REBOOT_REQUIRED(8),

    PLAYER_EVENT_REASON_REMOTE_USER_MEDIA_SERVICES_LOST(9),

    PLAYER_EVENT_REASON_REMOTE_USER_DEVICE_DISABLED(10),

    PLAYER_EVENT_REASON_REMOTE_USER_DEVICE_MUTE_CAPTURE(11),

    /**
     * The codes 12 to 15 match remote device states 11 to 14.
     */
    PLAYER_EVENT_REASON_REMOTE_USER_INTERRUPTION(12),

    /** Remote user moves to background (None Audio Background Mode is currently used and camera is occupied by system)*/
    PLAYER_EVENT_REASON_REMOTE_USER_IN_BACKGROUND(13),

    /** When the user is offline, the switch to the foreground caused the camera to be occupied.*/
    PLAYER_EVENT_REASON_REMOTE_USER_MULTI_FOREGROUND_APP(14),

    /** System pressure causes camera exceptions*/
    PLAYER_EVENT_REASON_REMOTE_USER_SYSTEM_PRESSURE(15);

    /**
     * The code that comes from the player event callback.
     */
    private int value;

    ZegoPlayerEventReason(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
