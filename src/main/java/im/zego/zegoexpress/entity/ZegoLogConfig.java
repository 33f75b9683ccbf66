package im.zego.zegoexpress.entity;

/**
 * 定义日志文件存储相关配置，包括 SDK、音视频引擎日志等。
 */
public class ZegoLogConfig {
    /**
     * 设置日志保存路径
     *<p>
     * 开发者可以通过此参数，设置引擎日志的保存路径。
     */
    public String logPath = "";

    /**
     * 设置日志文件大小上限
     * <p>
     * 默认为 5 MB。
     */
    public int logSize = 5 * 1024 * 1024;
}
