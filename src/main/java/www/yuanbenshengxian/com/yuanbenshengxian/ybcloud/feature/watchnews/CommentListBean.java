/*
 * Holds one comment row: author data (headImg, nickName, isMe), the text and createTime, counts
 * kept as strings, and for a reply the parent's content, nick name and id plus replyConId. Most
 * fields have only getters; fatherUiTyoe, likeNum, option and uiType are the only ones code
 * outside can change after the object exists.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews;

public class CommentListBean {
    private int fatherUiTyoe;
    private String headImg;
    private String isMe;
    private String guid;
    private String nickName;
    private String content;
    private String createTime;
    /**
     * replyNum and likeNum are strings, so any counting on them needs parsing by the caller, and
     * setLikeNum takes the new count as text too.
     */
    private String replyNum;
    private String likeNum;
    /**
     * option starts false and is only read and written through its own getter and setter; nothing
     * in this class uses it.
     */
    private boolean option;
    private int uiType;
    private String parentContent;
    private String replyConId;
    private String parentNickName;
    private String parentId;
    private String deptTypeId;
    /**
     * getRequestImg returns this same array, not a copy, so a caller changing its elements changes
     * this object.
     */
    private String[] requestImg;

    public int getFatherUiTyoe() {
        return fatherUiTyoe;
    }

    public void setFatherUiTyoe(int fatherUiTyoe) {
        this.fatherUiTyoe = fatherUiTyoe;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getIsMe() {
        return isMe;
    }

    public String getGuid() {
        return guid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getReplyNum() {
        return replyNum;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public boolean isOption() {
        return option;
    }

    public void setOption(boolean option) {
        this.option = option;
    }

    public int getUiType() {
        return uiType;
    }

    public void setUiType(int uiType) {
        this.uiType = uiType;
    }

    public String getParentContent() {
        return parentContent;
    }

    public String getReplyConId() {
        return replyConId;
    }

    public String getParentNickName() {
        return parentNickName;
    }

    public String getParentId() {
        return parentId;
    }

    public String getDeptTypeId() {
        return deptTypeId;
    }

    public String[] getRequestImg() {
        return requestImg;
    }
}
