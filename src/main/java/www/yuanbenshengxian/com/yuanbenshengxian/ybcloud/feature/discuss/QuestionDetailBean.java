/*
 * Read-only view of one question: check status, title, text, image list, answer count and creator
 * guid. Status and count are kept as strings. getImgs returns the stored list itself rather than a
 * copy, so a caller that changes it changes this object.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss;

import java.util.List;

public class QuestionDetailBean {
    private String checkStatus;
    private String problemTitle;
    private String problemContent;
    /**
     * Null when the question was read without an image list, so check before iterating.
     */
    private List<String> imgs;
    private String answerNum;
    private String createGuid;

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getProblemTitle() {
        return problemTitle;
    }

    public String getProblemContent() {
        return problemContent;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getAnswerNum() {
        return answerNum;
    }

    public String getCreateGuid() {
        return createGuid;
    }
}
