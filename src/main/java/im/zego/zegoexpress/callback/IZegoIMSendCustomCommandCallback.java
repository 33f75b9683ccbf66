package im.zego.zegoexpress.callback;

/**
 * 自定义指令发送结果回调。
 */
public interface IZegoIMSendCustomCommandCallback {
	/**
	 * 自定义指令发送结果回调。
	 * 
	 * @param errorCode 错误码。
	 * 
	 */
    void onIMSendCustomCommandResult(int errorCode);
}
