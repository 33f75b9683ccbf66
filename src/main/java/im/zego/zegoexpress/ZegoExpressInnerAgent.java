/*
 * Static pass-throughs to ZegoExpressEngineJni for test control: set a test case, trigger a
 * callback, toggle no-error callbacks.
 */
package im.zego.zegoexpress;

import im.zego.zegoexpress.utils.ZegoTestCase;

public class ZegoExpressInnerAgent {
    public static int setTestCase(ZegoTestCase testcase) {
        // A null testcase throws NullPointerException before the native call.
        return ZegoExpressEngineJni.setTestCase(
                testcase.group,
                testcase.testcaseID,
                testcase.testcaseDesc,
                testcase.enableStub
        );
    }

    public static int triggerCallback() {
        return ZegoExpressEngineJni.triggerCallback();
    }

    public static void enableNoErrorCallback(boolean enable) {
        ZegoExpressEngineJni.enableNoErrorCallback(enable);
    }
}
