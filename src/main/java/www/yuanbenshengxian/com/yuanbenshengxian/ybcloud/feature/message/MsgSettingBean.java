/*
 * Named setting whose state string the client changes through setState, while name stays
 * read-only.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.message;

public class MsgSettingBean {
    private String name;
    private String state;

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
