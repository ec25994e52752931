/*
 * Holder of a state flag and a DataBean with an untyped charts value and a numeric amount.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.bean;

public class PieBean {
    private DataBean data;
    private boolean state;

    public DataBean getData() {
        return data;
    }

    public boolean isState() {
        return state;
    }

    public static class DataBean {
        private Object charts;
        /**
         * A double here, unlike the text amount in BuyerTypeForCharts; it reads 0.0 when absent.
         */
        private double amount;

        public Object getCharts() {
            return charts;
        }

        public double getAmount() {
            return amount;
        }
    }
}
