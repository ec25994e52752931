/*
 * An immutable pair of an identifier and a reported weight, set only through the constructor and
 * with no getters.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean;

public class CommitJsonBean {
    private String guid;
    private String reportWeight;

    public CommitJsonBean(String guid, String reportWeight) {
        this.guid = guid;
        this.reportWeight = reportWeight;
    }
}
