/*
 * Read-only collected item for a list: content and author fields, counts kept as strings, and one
 * client-side selected flag.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.myrecordlist;

public class CollectionListBean {
    private String relationType;
    /**
     * selected is the only field with a setter; it defaults to false and lets the list mark items
     * without changing any other field.
     */
    private boolean selected;
    private String author;
    private String createTime;
    private String sourceType;
    private String title;
    /**
     * A String array, not a List: it may be null or empty, so check its length before reading
     * img[0].
     */
    private String[] img;
    private String content;
    /**
     * likeNum and commentNum are strings; parse them before counting and expect null when absent.
     */
    private String likeNum;
    private String commentNum;
    private String guid;
    private String fileType;
    private String videoNum;
    private String behaviorId;

    public String getRelationType() {
        return relationType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getAuthor() {
        return author;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getTitle() {
        return title;
    }

    public String[] getImg() {
        return img;
    }

    public String getContent() {
        return content;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getGuid() {
        return guid;
    }

    public String getFileType() {
        return fileType;
    }

    public String getVideoNum() {
        return videoNum;
    }

    public String getBehaviorId() {
        return behaviorId;
    }
}
