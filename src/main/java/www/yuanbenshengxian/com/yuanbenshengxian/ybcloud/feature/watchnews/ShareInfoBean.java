/*
 * Read-only trio of newsTitle, newsImg and newsContent strings; newsImg here is one string, not a
 * list.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews;

public class ShareInfoBean {
    private String newsTitle;
    private String newsImg;
    private String newsContent;

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsImg() {
        return newsImg;
    }

    public String getNewsContent() {
        return newsContent;
    }
}
