package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.myrecordlist;

/**
 * Read-only comment entry holding the author, the comment, the commented item and its counts, plus
 * a client-side select flag.
 */
public class CommentBean {
    private String headImg;
    private String nickName;
    private String createTime;
    private String commentContent;
    private String commentType;
    private String fileType;
    private String title;
    /**
     * May be null or empty; check before indexing.
     */
    private String[] img;
    /**
     * shareNum and commentNum are ints that read 0 when absent, while likeNum is a string that
     * reads null, so the three counts need different checks.
     */
    private int shareNum;
    private int commentNum;
    private String likeNum;
    /**
     * The only field with a setter; it defaults to false and marks rows on the client side.
     */
    private boolean select;
    private String guid;
    private String commId;

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentType() {
        return commentType;
    }

    public String getFileType() {
        return fileType;
    }

    public String getTitle() {
        return title;
    }

    public String[] getImg() {
        return img;
    }

    public int getShareNum() {
        return shareNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getGuid() {
        return guid;
    }

    public String getCommId() {
        return commId;
    }
}
