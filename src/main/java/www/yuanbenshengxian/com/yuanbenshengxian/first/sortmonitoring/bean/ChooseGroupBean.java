/*
 * A read-only pair of a group's name and identifier, both strings, with no setters or constructor.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean;

public class ChooseGroupBean {
    private String groupName;
    private String groupId;

    public String getGroupName() {
        return groupName;
    }

    public String getGroupId() {
        return groupId;
    }
}
