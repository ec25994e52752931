/*
 * Carries only a success flag and a message, which read false and null until filled.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.bean;

public class CheckUserNameBean {
    private boolean state;
    private String msg;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }
}
