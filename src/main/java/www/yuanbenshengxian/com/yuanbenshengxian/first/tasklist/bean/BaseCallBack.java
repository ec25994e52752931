/*
 * A minimal reply shape of a state flag, a plain data string and a message, none of them assigned
 * by the class itself.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean;

public class BaseCallBack {
    private boolean state;
    private String data;
    private String msg;

    public boolean isState() {
        return state;
    }

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
