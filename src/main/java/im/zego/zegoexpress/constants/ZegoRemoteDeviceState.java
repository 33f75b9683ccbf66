package im.zego.zegoexpress.constants;

/** The current status of the remote camera*/
public enum ZegoRemoteDeviceState {
    /** Camera opened successfully*/
    REMOTE_DEVICE_STATE_OPEN(0),

    /**
     * Every code after 0 is a failure or unavailable state of the remote camera.
     */
    REMOTE_DEVICE_STATE_GENERIC_ERROR(1),

    REMOTE_DEVICE_STATE_INVALID_ID(2),

    REMOTE_DEVICE_STATE_NO_AUTHORIZATION(3),

    REMOTE_DEVICE_STATE_ZERO_FPS(4),

    REMOTE_DEVICE_STATE_IN_USE_BY_OTHER(5),

    REMOTE_DEVICE_STATE_UNPLUGGED(6),

    REMOTE_DEVICE_STATE_REBOOT_REQUIRED(7),

    REMOTE_DEVICE_STATE_SYSTEM_MEDIA_SERVICES_LOST(8),

    REMOTE_DEVICE_STATE_DISABLE(9),

    REMOTE_DEVICE_STATE_MUTE(10),

    REMOTE_DEVICE_STATE_INTERRUPTION(11),

    /** mobile phone switching to the background*/
    REMOTE_DEVICE_STATE_IN_BACKGROUND(12),

    /** When the remote user is offline, the switch to the foreground caused the camera to be occupied.*/
    REMOTE_DEVICE_STATE_MULTI_FOREGROUND_APP(13),

    /** Remote camera exceptions caused by system pressure*/
    REMOTE_DEVICE_STATE_BY_SYSTEM_PRESSURE(14);

    /**
     * The codes here are one lower than the matching ZegoPlayerEventReason causes.
     */
    private int value;

    ZegoRemoteDeviceState(int value) {
        this.value = value;
    }

    /**
     * Returns the device state code.
     */
    public int value() {
        return value;
    }
}
