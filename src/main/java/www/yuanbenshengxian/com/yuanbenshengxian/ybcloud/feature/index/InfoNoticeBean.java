/*
 * Notice entry pairing an image URL with a link URL; both are plain strings that stay null until
 * filled reflectively.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

public class InfoNoticeBean {
    private String imgUrl;
    private String linkUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
