/*
 * Read-only news item holding a title, an image address and a guid; there are no setters or
 * constructor, so values arrive only reflectively.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

public class TrendsBean {
    private String newsTitle;
    private String newsImg;
    private String guid;

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsImg() {
        return newsImg;
    }

    public String getGuid() {
        return guid;
    }
}
