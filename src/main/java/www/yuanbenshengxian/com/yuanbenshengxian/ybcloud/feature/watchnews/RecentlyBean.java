/*
 * Read-only entry holding a time, separate MMdd and HHmm strings, a news title, author, content
 * and guid. Each field has only a getter, and nothing here derives MMdd or HHmm from time.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews;

public class RecentlyBean {
    private String time;
    private String MMdd;
    private String HHmm;
    private String newsTitle;
    private String newsAuthor;
    private String newsContent;
    private String guid;

    public String getTime() {
        return time;
    }

    public String getMMdd() {
        return MMdd;
    }

    public String getHHmm() {
        return HHmm;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsAuthor() {
        return newsAuthor;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public String getGuid() {
        return guid;
    }
}
