/*
 * Holds a state flag and a data object with one res string; data reads null when absent, so
 * getData().getRes() needs a check.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.market;

public class CheckBean {
    private boolean state;
    private DataBean data;

    public boolean isState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String res;

        public String getRes() {
            return res;
        }
    }
}
