/*
 * A reply with a state flag and a message whose data is an untyped Object, so readers must cast or
 * inspect it.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean;

public class PdtInOutBean {
    private boolean state;
    private Object data;
    private String msg;

    public boolean isState() {
        return state;
    }

    public Object getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
