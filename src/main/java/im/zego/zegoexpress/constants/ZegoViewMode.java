package im.zego.zegoexpress.constants;

/**
 * 视频渲染模式类型
 */
public enum ZegoViewMode {
    /**
     * 适应显示模式
     *
     *  视频内容的缩放充满整个 View，等比例缩放至内容画面的一边顶在 View 边缘，另一边没填充满的区域使用背景色填充
     */
    ASPECT_FIT(0),
    /**
     * 适应裁剪模式
     *
     *  视频内容的缩放充满整个 View，等比例缩放至内容画面的两边均顶在 View 边缘，超出部分进行裁剪
     */
    ASPECT_FILL(1),
    /**
     * 拉伸模式
     *
     *  视频内容的缩放充满整个 View，横向和纵向比例单独缩放以适应 View 的长宽，直至视频在界面上无任何背景色
     */
    SCALE_TO_FILL(2);

    /**
     * 0 fits the whole frame and pads with the background colour, 1 fills the view and crops the
     * overflow, and 2 stretches each axis independently.
     */
    private int value;
    private ZegoViewMode(int value) {
        this.value=value;
    }
    public int value() {
        return this.value;
    }
}
