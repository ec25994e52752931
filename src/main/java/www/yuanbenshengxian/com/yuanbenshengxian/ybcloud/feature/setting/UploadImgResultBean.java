/*
 * Holds a single urlPath string, readable only through its getter.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.setting;

public class UploadImgResultBean {
    private String urlPath;

    public String getUrlPath() {
        return urlPath;
    }
}
