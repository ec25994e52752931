/*
 * Holds a response with a state flag and a single total, kept as the text the response gave rather
 * than as a number.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouqingkuang.bean;

public class SaleTotalBean {
    private boolean state;
    private DataBean data;

    public boolean isState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String total;

        public String getTotal() {
            return total;
        }
    }
}
