/*
 * Read-only holder of a state flag and a DataBean whose amount is text and whose charts value is
 * untyped.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.bean;

public class BuyerTypeForCharts {
    private boolean state;
    private DataBean data;

    public boolean isState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Declared Object, so callers must check its runtime type before using it.
         */
        private Object charts;
        private String amount;

        public Object getCharts() {
            return charts;
        }

        public String getAmount() {
            return amount;
        }
    }
}
