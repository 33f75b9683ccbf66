package im.zego.zegoexpress.callback;

/**
 * ZegoMixerStartResult
 *
 * A callback for start a mixer task.
 *
 */
public class ZegoMixerStartResult {

    /**
     * Error code
     *
     */
    public int errorCode;
}
