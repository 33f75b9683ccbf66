package com.zego.zegoexpress.constants;

/** SDK's general error code.*/
public class ZegoErrorCode {

    /**
     * Packs three fields into one int: segment is shifted left by 30 bits, module by 25, and id
     * fills the low bits. For example, segment 0, module 0 and id 5 give 5.
     */
    private static int defineErrorCode(int segment, int module, int id) {
        // A segment above 1 overflows into the sign bit, and an id of 2^25 or more spills into the
        // module bits.
        return (segment << 30) + (module << 25) + id;
    }

    /**
     * Segment 0, so common-module codes reduce to their plain id.
     */
    private static int RESERVE_SEGMENT = 0;

    /** Successful */
    public static int ZEGO_ERRCODE_SUCCESS = 0;

    /** Invalid parameter was passed in to the API call*/
    public static int ZEGO_ERRCODE_INVALID_PARAMETER  = defineErrorCode(RESERVE_SEGMENT, ZegoModule.MODULE_COMMON.value(), 1);

    /** SDK has not been initialized*/
    public static int ZEGO_ERRCODE_ENGINE_NOT_CREATE  = defineErrorCode(RESERVE_SEGMENT, ZegoModule.MODULE_COMMON.value(), 5);
}
