/*
 * Holds sales trend chart data: dates with an amount series and an order-count series, both as
 * Double lists.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouzhushou.bean;

import java.util.List;

public class SalesTrendBean {
    private boolean state;
    private SalesTrendBean.DataBean data;

    public boolean isState() {
        return state;
    }

    public SalesTrendBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The lists are independent and equal lengths are not enforced here, so code that indexes
         * them by date must check.
         */
        private List<String> dateList;
        private List<Double> amountList;
        private List<Double> orderNumList;

        public List<String> getDateList() {
            return dateList;
        }

        public List<Double> getAmountList() {
            return amountList;
        }

        public List<Double> getOrderNumList() {
            return orderNumList;
        }
    }
}
