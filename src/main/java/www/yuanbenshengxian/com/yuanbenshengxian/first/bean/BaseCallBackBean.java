/*
 * Generic reply envelope carrying state and success flags, a data string, msg and code. Both flags
 * default to false, so a reply that sets only one reads the other as false.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.bean;

public class BaseCallBackBean {
    private boolean state;
    private String data;
    private String msg;
    private boolean success;
    private String code;

    public boolean isState() {
        return state;
    }

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }
}
