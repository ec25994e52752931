package www.yuanbenshengxian.com.yuanbenshengxian.activity.pay.model;

public class ExitBean {
    private boolean state;

    public boolean isState() {
        return state;
    }
}
