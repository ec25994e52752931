/*
 * Holds the reply to a remind-day update: a state flag and a msg text.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan.bean;

public class UpdateRemindDayBean {
    private boolean state;
    private String msg;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }
}
