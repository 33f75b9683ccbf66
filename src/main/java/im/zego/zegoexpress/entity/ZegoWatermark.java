package im.zego.zegoexpress.entity;

/**
 * 水印。
 * <p>
 * 包含水印图片的地址和它在画面中的位置。
 */
public class ZegoWatermark {
    /**
     * 水印图片 URL
     */
    public String imageURL;

    /**
     * 水印在画面中的位置
     */
    public ZegoRect layout;
}
