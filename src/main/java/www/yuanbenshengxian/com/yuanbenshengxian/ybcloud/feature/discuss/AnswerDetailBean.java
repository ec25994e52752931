/*
 * Read-only record of an answer's count, parent id, question title and user guid; every value is a
 * String, including the count, and stays null until filled reflectively.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss;

public class AnswerDetailBean {
    private String answerNum;
    private String parentId;
    private String problemTitle;
    private String userGuid;

    public String getAnswerNum() {
        return answerNum;
    }

    public String getParentId() {
        return parentId;
    }

    public String getProblemTitle() {
        return problemTitle;
    }

    public String getUserGuid() {
        return userGuid;
    }
}
