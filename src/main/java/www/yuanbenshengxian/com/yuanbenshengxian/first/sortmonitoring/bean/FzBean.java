/*
 * A per-group progress record with a name, an identifier, and done and total counts; the counts
 * are strings, so comparing or dividing them needs parsing first.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean;

public class FzBean {
    private String groupName;
    private String doneCnt;
    private String totalCnt;
    private String groupId;

    public String getGroupName() {
        return groupName;
    }

    public String getDoneCnt() {
        return doneCnt;
    }

    public String getTotalCnt() {
        return totalCnt;
    }

    public String getGroupId() {
        return groupId;
    }
}
