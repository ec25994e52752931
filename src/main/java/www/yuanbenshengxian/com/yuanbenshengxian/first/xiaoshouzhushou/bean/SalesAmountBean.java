/*
 * Holds sales totals with a state flag: an order count and amount for all orders, plus the
 * orderNumDeliver and orderAmountDeliver pair.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouzhushou.bean;

public class SalesAmountBean {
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
         * Counts and amounts are Strings, so any arithmetic needs parsing first.
         */
        private String orderNum;
        private String orderAmountTotal;
        private String orderNumDeliver;
        private String orderAmountDeliver;

        public String getOrderNum() {
            return orderNum;
        }

        public String getOrderAmountTotal() {
            return orderAmountTotal;
        }

        public String getOrderNumDeliver() {
            return orderNumDeliver;
        }

        public String getOrderAmountDeliver() {
            return orderAmountDeliver;
        }
    }
}
