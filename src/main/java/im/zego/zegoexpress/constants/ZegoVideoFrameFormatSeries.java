package im.zego.zegoexpress.constants;

/**
 * 视频画面的色彩空间系列
 *
 *  RGB 系列有刷白边问题，但是在透明通道上有优势
 *  YUV 系列没有刷白边问题，但是无法处理透明度
 */
public enum ZegoVideoFrameFormatSeries {
    /**
     * RGB
     *
     *  有刷白边问题
     */
    RGB(0),
    /**
     * YUV
     *
     *  无刷白边问题
     */
    YUV(1);

    /**
     * RGB (0) keeps transparency but shows white edges; YUV (1) avoids the white edges but drops
     * alpha.
     */
    private int value;
    private ZegoVideoFrameFormatSeries(int value) {
        this.value=value;
    }
    public int value() {
        return this.value;
    }
}
