/*
 * Holds one stock statistics object, not a list, beside a state flag and a message; data is null
 * when absent.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.kucun.bean;

public class PdtStatBean {
    private boolean state;
    private PdtStatBean.DataEntity data;
    private String msg;

    public boolean isState() {
        return state;
    }

    public PdtStatBean.DataEntity getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Stock figures and warning bounds are strings, so comparing stockWeight with warningMin or
     * warningMax needs parsing first: "9" is below "10" as numbers but above it as text.
     */
    public static class DataEntity {
        private String unit;
        private String stockWeight;
        private String stockAmount;
        private String stockOut;
        private String stockIn;
        private String stockCheck;
        private String stockPrice;
        /**
         * Either bound can be null on its own, and the class does not check that min is below max.
         */
        private String warningMin;
        private String warningMax;

        public String getUnit() {
            return unit;
        }

        public String getStockWeight() {
            return stockWeight;
        }

        public String getStockAmount() {
            return stockAmount;
        }

        public String getStockOut() {
            return stockOut;
        }

        public String getStockIn() {
            return stockIn;
        }

        public String getStockCheck() {
            return stockCheck;
        }

        public String getStockPrice() {
            return stockPrice;
        }

        public String getWarningMin() {
            return warningMin;
        }

        public String getWarningMax() {
            return warningMax;
        }
    }
}
