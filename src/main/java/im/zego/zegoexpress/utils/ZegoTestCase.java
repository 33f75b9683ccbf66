package im.zego.zegoexpress.utils;

/**
 * 自动化测试用例，由 ZegoUnitTest.setTestCase 传入。
 */
public class ZegoTestCase {
    /** 测试用例分组，见 ZegoUnitTest.ZegoUnitTestGroup */
    public int group;
    /** 测试用例 ID，见 ZegoUnitTest.ZegoUnitTestCaseID */
    public int testcaseID;
    /** 测试用例参数 */
    public String testcaseDesc;
    /** 是否启用桩 */
    public boolean enableStub;
}
