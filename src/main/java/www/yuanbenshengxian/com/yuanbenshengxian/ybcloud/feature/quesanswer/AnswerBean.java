/*
 * Answer row for a multi-type adapter: read-only content fields plus an itemType the client sets.
 * itemType defaults to 0, so a row whose type is never set gets the layout for 0.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.quesanswer;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class AnswerBean implements MultiItemEntity {
    private String guid;
    private List<String> requestImg;
    private int itemType;
    private String likeNum;
    private String replyNum;
    private String createTime;
    private String problemTitle;
    private String content;

    /** 0 or 1, set by QuesAnswerFragment; AnswerAdapter picks the row layout by it. */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getGuid() {
        return guid;
    }

    public List<String> getRequestImg() {
        return requestImg;
    }

    /**
     * Must be called before the adapter binds the row, because getItemType is read to pick the
     * layout.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public String getReplyNum() {
        return replyNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getProblemTitle() {
        return problemTitle;
    }

    public String getContent() {
        return content;
    }
}
