/*
 * Pairs a boolean state flag with a nested data object carrying a finance URL; data stays null
 * unless filled, so check it before calling getFinanceUrl().
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.finance;

public class FinanceBean {
    private boolean state;
    private DataBean data;

    public boolean isState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String financeUrl;

        public String getFinanceUrl() {
            return financeUrl;
        }
    }
}
