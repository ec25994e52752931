/*
 * Read-only item with a type, createTime, a list of newsImg strings, title, author, readNum,
 * likeNum and guid. It has the same fields as RankListBean plus type and createTime; no field has
 * a setter, so each stays null unless filled from outside.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews;

import java.util.List;

public class TipsListBean {
    private String type;
    private String createTime;
    private List<String> newsImg;
    private String newsTitle;
    private String newsAuthor;
    private String readNum;
    private String likeNum;
    private String guid;

    public String getType() {
        return type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<String> getNewsImg() {
        return newsImg;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsAuthor() {
        return newsAuthor;
    }

    public String getReadNum() {
        return readNum;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public String getGuid() {
        return guid;
    }
}
