/*
 * Holds the options used to set up the engine. The constructor gives it a new default log
 * configuration and an empty library path, while the render, capture and advanced settings stay
 * null until a caller sets them.
 */
package im.zego.zegoexpress.entity;

import java.util.HashMap;

/*
 * 高级配置
 * <p>
 * 初始化引擎的高级配置信息，包括日志、音视频自定义处理。
 */
public class ZegoEngineConfig {
    /**
     * 构造函数，创建默认的日志配置
     */
    public ZegoEngineConfig() {
        // This runs after the field initializer, so logConfig is never null once construction
        // ends.
        logConfig = new ZegoLogConfig();
        soFullPath = "";
    }

    /**
     * 日志配置
     */
    public ZegoLogConfig logConfig = null;

    /**
     * 是否使用了自定义视频渲染
     */
    public ZegoCustomVideoRenderConfig customVideoRenderConfig = null;

    /**
     * 是否使用了自定义视频采集 (在此处指的是非引擎接管的外部视频采集)
     */
    public ZegoCustomVideoCaptureConfig customVideoCaptureConfig = null;

    /**
     * 高级配置
     */
    public HashMap<String, String> advancedConfig = null;

    /**
     * 动态库 (.so) 路径
     */
    public String soFullPath;
}
