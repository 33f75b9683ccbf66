package com.zego.zegoexpress.constants;

/** Video display and push mirroring*/

public enum ZegoVideoMirrorMode {
    /** Only the preview is mirrored, the published stream is not mirrored*/
    VIDEO_MIRROR_MODE_ONLY_PREVIEW_MIRROR(0),
    /** Both the preview and the published stream are mirrored*/

    VIDEO_MIRROR_MODE_BOTH_MIRROR(1),
    /** Neither the preview nor the published stream is mirrored*/

    VIDEO_MIRROR_MODE_NO_MIRROR(2),
    /** The preview is not mirrored, the published stream is mirrored*/

    VIDEO_MIRROR_MODE_ONLY_PUBLISH_MIRROR(3);

    /**
     * The codes are not bit flags. Preview-only mirroring is 0, both is 1, none is 2, and
     * publish-only mirroring is 3.
     */
    private int value;

    ZegoVideoMirrorMode(int value) {
        this.value = value;
    }

    /**
     * Returns the fixed mirror mode code.
     */
    public int value() {
        return this.value;
    }
}
