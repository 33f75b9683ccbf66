/*
 * Checks the test-case hooks: triggerCallback answers 1000002 while no case is set, and once a
 * device-error case is set it succeeds and fires onDeviceError with the case's description.
 */
package im.zego.zegoexpress;

import im.zego.zegoexpress.utils.ZegoTestCase;
import im.zego.zegoexpress.utils.ZegoUnitTest;

import org.junit.Test;

import java.util.Arrays;

import static im.zego.zegoexpress.utils.ZegoUnitTest.ZegoUnitTestCaseID.*;
import static org.junit.Assert.assertEquals;

public class UnitTestHooksTest extends EngineTestBase {
    @Test
    public void triggerCallbackFiresTheCaseThatWasSet() {
        events();
        assertEquals(1000002, ZegoUnitTest.triggerCallback());
        ZegoTestCase testCase = new ZegoTestCase();
        testCase.group = ZegoUnitTest.ZegoUnitTestGroup.TEST_CASE_GROUP_DEVICE;
        testCase.testcaseID = TEST_CASE_ID_DEVICE_ON_ERROR_CASE1;
        testCase.testcaseDesc = "microphone";
        assertEquals(0, ZegoUnitTest.setTestCase(testCase));
        // The description "microphone" passes through as the device named in the error.
        assertEquals(0, ZegoUnitTest.triggerCallback());
        assertEquals(Arrays.asList("onDeviceError 1006001 microphone"), events());
    }
}
