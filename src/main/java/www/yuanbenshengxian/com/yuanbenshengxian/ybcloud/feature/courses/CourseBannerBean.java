/*
 * Read-only holder for one course banner entry: file type, attic id and image URL, all strings.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses;

public class CourseBannerBean {
    private String fileType;
    private String atticId;
    private String imgUrl;

    public String getFileType() {
        return fileType;
    }

    public String getAtticId() {
        return atticId;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
