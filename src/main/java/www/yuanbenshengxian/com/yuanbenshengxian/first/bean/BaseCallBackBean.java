package www.yuanbenshengxian.com.yuanbenshengxian.first.bean;

public class BaseCallBackBean {
    private boolean state;
    private String data;
    private String msg;
    private boolean success;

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
}
