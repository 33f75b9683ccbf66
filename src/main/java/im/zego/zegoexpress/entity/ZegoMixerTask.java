/*
 * Describes one mix job: the constructor sets the task ID, and the input list and the audio and
 * video configs start as new objects, so callers can add inputs and adjust configs without null
 * checks.
 */
package im.zego.zegoexpress.entity;

import java.util.ArrayList;

/**
 * 混流任务。
 * <p>
 * 包含任务 ID、输入流列表以及混流的音频和视频配置。
 */
public class ZegoMixerTask {
    /**
     * 混流任务 ID
     */
    public String taskID;

    /**
     * 混流输入流列表
     */
    public ArrayList<ZegoMixerInput> inputList = new ArrayList<>();

    /**
     * 混流音频配置
     */
    public ZegoMixerAudioConfig audioConfig = new ZegoMixerAudioConfig();

    /**
     * 混流视频配置
     */
    public ZegoMixerVideoConfig videoConfig = new ZegoMixerVideoConfig();

    public ZegoMixerTask(String taskID) {
        this.taskID = taskID;
    }
}
