/*
 * Read-only message entry combining who acted (headImg, nickName, createTime, message) with the
 * item it relates to (relationType, relationId, relationValue, title, content, img, fileType,
 * videoNum and the rest). Every field is a string except the img list. With no setters, absent
 * fields read as null, so views check before display, above all img, which can be null rather than
 * empty.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.message;

import java.util.List;

public class MessageListBean {
    private String headImg;
    private String nickName;
    private String createTime;
    private String message;
    private String relationType;
    private String relationId;
    private String fileType;
    private String relationValue;
    private String arrvstDate;
    private String authorName;
    private String title;
    private List<String> img;
    private String content;
    private String videoNum;

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMessage() {
        return message;
    }

    public String getRelationType() {
        return relationType;
    }

    public String getRelationId() {
        return relationId;
    }

    public String getFileType() {
        return fileType;
    }

    public String getRelationValue() {
        return relationValue;
    }

    public String getArrvstDate() {
        return arrvstDate;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getImg() {
        return img;
    }

    public String getContent() {
        return content;
    }

    public String getVideoNum() {
        return videoNum;
    }
}
