/*
 * Tests mixer tasks. A task with one video input starts with 0, and an empty task is refused with
 * 1000002. Stopping the running task gives onDebugError 0, and stopping it a second time gives
 * 1005001.
 */
package im.zego.zegoexpress;

import im.zego.zegoexpress.callback.IZegoMixerStartCallback;
import im.zego.zegoexpress.constants.ZegoMixerContentType;
import im.zego.zegoexpress.entity.ZegoMixerInput;
import im.zego.zegoexpress.entity.ZegoMixerTask;

import android.graphics.Rect;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class MixerTest extends EngineTestBase {
    @Test
    public void startAndStopMixerTasks() {
        List<String> results = new ArrayList<>();
        // Records each start result as "taskID errorCode".
        IZegoMixerStartCallback callback = (taskID, result) -> results.add(taskID + " " + result.errorCode);
        ZegoMixerTask task = new ZegoMixerTask("mix1");
        task.inputList.add(new ZegoMixerInput("s1", ZegoMixerContentType.VIDEO, new Rect(0, 0, 360, 640)));
        engine.startMixerTask(task, callback);
        engine.startMixerTask(new ZegoMixerTask("empty"), callback);
        events();
        // With this enabled, a successful stop is also reported as onDebugError 0, which makes the
        // first stop visible in the events.
        ZegoExpressInnerAgent.enableNoErrorCallback(true);
        engine.stopMixerTask("mix1");
        engine.stopMixerTask("mix1");
        assertEquals(Arrays.asList("mix1 0", "empty 1000002"), results);
        assertEquals(Arrays.asList("onDebugError 0 stopMixerTask", "onDebugError 1005001 stopMixerTask"), events());
    }
}
