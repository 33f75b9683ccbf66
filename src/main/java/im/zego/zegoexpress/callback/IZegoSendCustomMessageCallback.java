package im.zego.zegoexpress.callback;

/**
 * Customize the command sending result callback.
 *
 * The callback function of the custom command sending interface. Developers need to implement the callback to receive the sending result of custom commands. This interface is used to inform developers whether the custom command was sent successfully.
 *
 */
public interface IZegoSendCustomMessageCallback {
}
