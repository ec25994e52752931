/*
 * Immutable item built only through its constructor, which takes the image Uri first, then the
 * title, then the intro; there are no setters.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.privilege;

import android.net.Uri;

public class PrivilegeItemBean {
    private String title;
    private String intro;
    private Uri imgUrl;

    public PrivilegeItemBean(Uri imgUrl, String title, String intro) {
        this.imgUrl = imgUrl;
        this.title = title;
        this.intro = intro;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public Uri getImgUrl() {
        return imgUrl;
    }
}
