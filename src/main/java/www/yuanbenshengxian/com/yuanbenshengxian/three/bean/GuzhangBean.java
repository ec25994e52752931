/*
 * Holds a location label together with a chosen flag, and builds a fixed list of six labels in one
 * static list shared by the whole class. getDatas clears and refills that same list on each call
 * and returns it, so every caller gets the same ArrayList instance, and a later call replaces the
 * beans and resets the chosen flags an earlier caller may still be reading.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.three.bean;

import java.util.ArrayList;

public class GuzhangBean {

    String location;
    /**
     * Starts false, so a bean made with the one-argument constructor begins unchosen.
     */
    boolean isChoosed = false;

    public GuzhangBean(String location) {
        this.location = location;
    }

    public GuzhangBean(String location, boolean isChoosed) {
        this.location = location;
        this.isChoosed = isChoosed;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setIsChoosed(boolean isChoosed) {
        this.isChoosed = isChoosed;
    }

    static ArrayList<GuzhangBean> guzhangBeans = new ArrayList<>();

    public static ArrayList<GuzhangBean> getDatas() {
        // Clearing first keeps the list at six entries however often getDatas is called, instead
        // of growing by six each time.
        guzhangBeans.clear();
        GuzhangBean bean1 = new GuzhangBean("首页");
        guzhangBeans.add(bean1);
        GuzhangBean bean2 = new GuzhangBean("订单");
        guzhangBeans.add(bean2);
        GuzhangBean bean3 = new GuzhangBean("采买");
        guzhangBeans.add(bean3);
        GuzhangBean bean4 = new GuzhangBean("分析");
        guzhangBeans.add(bean4);
        GuzhangBean bean5 = new GuzhangBean("我的");
        guzhangBeans.add(bean5);
        GuzhangBean bean6 = new GuzhangBean("物流监控");
        guzhangBeans.add(bean6);
        return guzhangBeans;
    }

}
