package im.zego.zegoexpress.callback;

/**
 * A method for stopping the callback for a mixer task.
 *
 * The [stopMixerTask] method stops the mixer task. Please implement this callback to receive the mixer task's output from this callback.
 *
 *  You can use this callback interface to receive a notification that a mixer task has stopped.
 *
 * Callback function.
 *
 */
public interface IZegoMixerStopCallback {

    /**
     * A method for stopping the callback for a mixer task.
     *
     *  A method for stopping the callback for a mixer task.
     *
     * @param taskID A task ID for mixer streaming. This is the unique identifier for a mixer stream task, which can be used to update or stop the task.
     * @param errorCode Stop mixed stream errorCode. 0: success; others: fail.
     *
     */
    void onMixerStopResult(String taskID, int errorCode);
}
