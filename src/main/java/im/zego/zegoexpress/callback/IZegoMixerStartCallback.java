package im.zego.zegoexpress.callback;

/**
 * Callback for starting a task.
 *
 * The [onMixerStartResult] callback function of the mixer task starting interface. Developers need to implement the interface to obtain the task start result information in the callback.
 *
 *  Developers can use this interface to specify callbacks. The specified callback parameters
 *  include the error code, extended information, and other fields returned by the server. Developers can call this interface to obtain the server's
 *  returned information.
 *
 * Callback function.
 *
 */
public interface IZegoMixerStartCallback {

    /**
     * Callback for starting a task.
     *
     *  Callback for starting a task.
     *
     * @param taskID Mixed stream task ID, unique identifier of mixed stream tasks, used to update or stop mixed stream tasks.
     * @param result Start mixed stream result.
     *
     */
    void onMixerStartResult(String taskID, ZegoMixerStartResult result);
}
