/*
 * Read-only advert entry with type, image, read count, name and title, all kept as strings;
 * readNum is text, so any arithmetic on it needs parsing first.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

public class AdvertBean {
    private String type;
    private String advertImg;
    private String readNum;
    private String advertName;
    private String advertTitle;

    public String getType() {
        return type;
    }

    public String getAdvertImg() {
        return advertImg;
    }

    public String getReadNum() {
        return readNum;
    }

    public String getAdvertName() {
        return advertName;
    }

    public String getAdvertTitle() {
        return advertTitle;
    }
}
