/*
 * Maps one response whose data object carries three String values, ordersDayWarning,
 * pdtMaoriWarning and buyerMaoriWarning, with plain accessors and no logic.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.bean;

import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean;

public class RiskBean extends BaseBean {

    /**
     * Null when data is absent. Each of the three values is also null when its own key is missing,
     * so readers check both levels.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String ordersDayWarning;
        private String pdtMaoriWarning;
        private String buyerMaoriWarning;

        public String getOrdersDayWarning() {
            return ordersDayWarning;
        }

        public void setOrdersDayWarning(String ordersDayWarning) {
            this.ordersDayWarning = ordersDayWarning;
        }

        public String getPdtMaoriWarning() {
            return pdtMaoriWarning;
        }

        public void setPdtMaoriWarning(String pdtMaoriWarning) {
            this.pdtMaoriWarning = pdtMaoriWarning;
        }

        public String getBuyerMaoriWarning() {
            return buyerMaoriWarning;
        }

        public void setBuyerMaoriWarning(String buyerMaoriWarning) {
            this.buyerMaoriWarning = buyerMaoriWarning;
        }
    }
}
