/*
 * Assigns each test case an int ID built from a group number and a case number, and passes
 * test-case selection and callback triggering straight through to ZegoExpressInnerAgent. Each ID
 * is the group shifted left by 24 bits plus a case number, so the group occupies the high byte and
 * the case the low 24 bits. The IDs are computed once, when ZegoUnitTestCaseID is first
 * initialized, from whatever the group fields hold at that moment. Later changes to a group field
 * do not update IDs that were already computed.
 */
package im.zego.zegoexpress.utils;

import im.zego.zegoexpress.ZegoExpressInnerAgent;

/**
 * 自动化测试框架
 */
public final class ZegoUnitTest {

    /**
     * 测试用例分组
     */
    public static final class ZegoUnitTestGroup {
        /** SDK创建和销毁 测试用例分组 */
        public static int TEST_CASE_GROUP_INITSDK = 0;
        /** 房间逻辑测试用例分组 */
        public static int TEST_CASE_GROUP_ROOM = 1;
        /** 推流逻辑测试用例分组 */
        public static int TEST_CASE_GROUP_PUBLISHER = 2;
        /** 拉流逻辑测试用例分组 */
        public static int TEST_CASE_GROUP_PLAYER = 3;
        /** IM 测试用例分组 */
        public static int TEST_CASE_GROUP_IM = 4;
        /** Device 测试用例分组 */
        public static int TEST_CASE_GROUP_DEVICE = 5;
    }

    /**
     * 测试用例ID
     */
    public static final class ZegoUnitTestCaseID {
        /**
         * The INITSDK group is 0, so shifting leaves 0 and these IDs equal their case numbers, 3
         * and 4. Case numbers must stay below 16777216 (2 to the 24th) or they spill into the
         * group bits.
         */
        public static int TEST_CASE_ID_INITSDK_GET_VERSION_CASE1 =  (ZegoUnitTestGroup.TEST_CASE_GROUP_INITSDK << 24) + 3;
        public static int TEST_CASE_ID_INITSDK_SET_DEBUG_VERBOSE_CASE1 = (ZegoUnitTestGroup.TEST_CASE_GROUP_INITSDK << 24) + 4;

        /**
         * ROOM is group 1, so 1 << 24 = 16777216, and this ID is 16777216 + 1 = 16777217. A group
         * of 128 or more would set the sign bit and produce a negative ID.
         */
        public static int TEST_CASE_ID_ROOM_STREAM_UPDATE_OK =  						(ZegoUnitTestGroup.TEST_CASE_GROUP_ROOM << 24) + 1;
        public static int TEST_CASE_ID_ROOM_LOGIN_ROOM_OK =  							(ZegoUnitTestGroup.TEST_CASE_GROUP_ROOM << 24) + 2;
        public static int TEST_CASE_ID_ROOM_LOGIN_ROOM_FAIL =  							(ZegoUnitTestGroup.TEST_CASE_GROUP_ROOM << 24) + 3;
        public static int TEST_CASE_ID_ROOM_STATE_UPDATE_CASE1 =  						(ZegoUnitTestGroup.TEST_CASE_GROUP_ROOM << 24) + 4;
        public static int TEST_CASE_ID_ROOM_USER_UPDATE_CASE1 =  						(ZegoUnitTestGroup.TEST_CASE_GROUP_ROOM << 24) + 5;
        public static int TEST_CASE_ID_ROOM_GET_STREAM_CASE1 = 							(ZegoUnitTestGroup.TEST_CASE_GROUP_ROOM << 24) + 6;

        /**
         * PUBLISHER is group 2, so these IDs run from 33554433 (2 << 24 plus 1) to 33554439.
         */
        public static int TEST_CASE_ID_PUBLISHER_VIDEO_CONFIG_CASE1 = 					(ZegoUnitTestGroup.TEST_CASE_GROUP_PUBLISHER << 24) + 1;
        public static int TEST_CASE_ID_PUBLISHER_STATE_UPDATE_CASE1 =  					(ZegoUnitTestGroup.TEST_CASE_GROUP_PUBLISHER << 24) + 2;
        public static int TEST_CASE_ID_PUBLISHER_QUALITY_UPDATE_CASE1 = 				(ZegoUnitTestGroup.TEST_CASE_GROUP_PUBLISHER << 24) + 3;
        public static int TEST_CASE_ID_PUBLISHER_MEDIA_EVENT_CASE1 = 					(ZegoUnitTestGroup.TEST_CASE_GROUP_PUBLISHER << 24) + 4;
        public static int TEST_CASE_ID_PUBLISHER_RECV_AUDIO_FIRST_FRAME_CASE1 = 		(ZegoUnitTestGroup.TEST_CASE_GROUP_PUBLISHER << 24) + 5;
        public static int TEST_CASE_ID_PUBLISHER_RECV_VIDEO_FIRST_FRAME_CASE1 = 		(ZegoUnitTestGroup.TEST_CASE_GROUP_PUBLISHER << 24) + 6;
        public static int TEST_CASE_ID_PUBLISHER_VIDEO_SIZE_CHANGED_CASE1 = 			(ZegoUnitTestGroup.TEST_CASE_GROUP_PUBLISHER << 24) + 7;

        /**
         * PLAYER is group 3, and its case numbers here start at 2, so the first ID is 50331650.
         */
        public static int TEST_CASE_ID_PLAYER_STATE_UPDATE_CASE1 =  					(ZegoUnitTestGroup.TEST_CASE_GROUP_PLAYER << 24) + 2;
        public static int TEST_CASE_ID_PLAYER_QUALITY_UPDATE_CASE1 =  					(ZegoUnitTestGroup.TEST_CASE_GROUP_PLAYER << 24) + 3;
        public static int TEST_CASE_ID_PLAYER_MEDIA_EVENT_CASE1 =  						(ZegoUnitTestGroup.TEST_CASE_GROUP_PLAYER << 24) + 4;
        public static int TEST_CASE_ID_PLAYER_RECV_AUDIO_FIRST_FRAME_CASE1 =  			(ZegoUnitTestGroup.TEST_CASE_GROUP_PLAYER << 24) + 5;
        public static int TEST_CASE_ID_PLAYER_RECV_VIDEO_FIRST_FRAME_CASE1 =  			(ZegoUnitTestGroup.TEST_CASE_GROUP_PLAYER << 24) + 6;
        public static int TEST_CASE_ID_PLAYER_RENDER_VIDEO_FIRST_FRAME_CASE1 = 			(ZegoUnitTestGroup.TEST_CASE_GROUP_PLAYER << 24) + 7;
        public static int TEST_CASE_ID_PLAYER_VIDEO_SIZE_CHANGED_CASE1 = 				(ZegoUnitTestGroup.TEST_CASE_GROUP_PLAYER << 24) + 8;

        /**
         * IM is group 4, giving 67108865 and 67108866.
         */
        public static int TEST_CASE_ID_IM_SEND_ROOM_MESSAGE_CASE1 =  					(ZegoUnitTestGroup.TEST_CASE_GROUP_IM << 24) + 1;
        public static int TEST_CASE_ID_IM_RECV_ROOM_MESSAGE_CASE1 =  					(ZegoUnitTestGroup.TEST_CASE_GROUP_IM << 24) + 2;

        /**
         * DEVICE is group 5, so IDs start at 83886081.
         */
        public static int TEST_CASE_ID_DEVICE_ON_ERROR_CASE1 =  						(ZegoUnitTestGroup.TEST_CASE_GROUP_DEVICE << 24) + 1;
        public static int TEST_CASE_ID_DEVICE_ON_SOUNDLEVEL_CASE1 =  					(ZegoUnitTestGroup.TEST_CASE_GROUP_DEVICE << 24) + 2;
        public static int TEST_CASE_ID_DEVICE_ON_CAPTURE_SOUNDLEVEL_CASE1 =  			(ZegoUnitTestGroup.TEST_CASE_GROUP_DEVICE << 24) + 3;
    }

    /**
     * Returns the int result of ZegoExpressInnerAgent.setTestCase unchanged.
     */
    public static int setTestCase(ZegoTestCase testcase) { return ZegoExpressInnerAgent.setTestCase(testcase); }
    /**
     * Takes no arguments and returns the inner agent's result as is.
     */
    public static int triggerCallback() { return ZegoExpressInnerAgent.triggerCallback(); }
}
