/*
 * Read-only pair of strings, type and num; with no setters, both stay null unless set
 * reflectively.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

public class TaskFordateNewBean {
    private String type;
    private String num;

    public String getType() {
        return type;
    }

    public String getNum() {
        return num;
    }
}
