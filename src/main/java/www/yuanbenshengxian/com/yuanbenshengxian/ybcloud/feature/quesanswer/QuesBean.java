/*
 * Holds one question row from the question list request, plus an itemType that QuesAdapter uses to
 * pick its layout. QuesAnswerFragment sets itemType to TYPE_PICTURE or TYPE_NO_PICTURE from the
 * size of problemImg before the data reaches the adapter.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.quesanswer;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class QuesBean implements MultiItemEntity {
    /**
     * Layout keys registered in QuesAdapter: TYPE_NO_PICTURE shows at most one thumbnail, and
     * TYPE_PICTURE shows a grid.
     */
    public static final int TYPE_NO_PICTURE = 0;
    public static final int TYPE_PICTURE = 1;

    private int itemType;
    /**
     * Kept as a string; QuesAdapter compares it with "0" to show the no-answers text.
     */
    private String answerNum;
    /**
     * QuesAdapter shows the check label and divider only when this equals "WAIT".
     */
    private String checkStatus;
    private String guid;
    private String problemTitle;
    /**
     * Image URLs; null, empty, one and several entries are all handled by the fragment and
     * QuesAdapter.
     */
    private List<String> problemImg;


    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getProblemTitle() {
        return problemTitle;
    }

    public void setProblemTitle(String problemTitle) {
        this.problemTitle = problemTitle;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getAnswerNum() {
        return answerNum;
    }

    public void setAnswerNum(String answerNum) {
        this.answerNum = answerNum;
    }

    public List<String> getProblemImg() {
        return problemImg;
    }

    public void setProblemImg(List<String> problemImg) {
        this.problemImg = problemImg;
    }
}
