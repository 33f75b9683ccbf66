package im.zego.zegoexpress.entity;

/**
 * 矩形区域
 * <p>
 * 定义了矩形的区域范围，包括上下左右的位置（整数像素）。
 */
public class ZegoRect {
    /**
     * 左边界（像素）
     */
    public int left = 0;

    /**
     * 上边界（像素）
     */
    public int top = 0;

    /**
     * 右边界（像素）
     */
    public int right = 0;

    /**
     * 下边界（像素）
     */
    public int bottom = 0;

}
