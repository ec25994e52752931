/*
 * Holds a detail list for one history entry: a success flag plus product rows. Each row carries
 * spec, name, unit, stock, check and deviation weights, an amount, a guid and a permission string.
 * Every value is read-only.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici.bean;

import java.util.List;

public class HistoryDetailBean {
    private boolean state;
    private List<DataBean> data;

    public boolean isState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String spec;
        private String pdtName;
        private String unit;
        /**
         * stockWeight, checkWeight, deviateWeight and amount are all strings stored as received.
         * deviateWeight is not derived here from the other two.
         */
        private String stockWeight;
        private String checkWeight;
        private String deviateWeight;
        private String amount;
        private String guid;
        /**
         * specialPermission is passed through unparsed.
         */
        private String specialPermission;

        public String getSpec() {
            return spec;
        }

        public String getPdtName() {
            return pdtName;
        }

        public String getUnit() {
            return unit;
        }

        public String getStockWeight() {
            return stockWeight;
        }

        public String getCheckWeight() {
            return checkWeight;
        }

        public String getDeviateWeight() {
            return deviateWeight;
        }

        public String getAmount() {
            return amount;
        }

        public String getGuid() {
            return guid;
        }

        public String getSpecialPermission() {
            return specialPermission;
        }
    }
}
