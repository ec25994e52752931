/*
 * Holds one page of stock rows with a state flag and paging data; every getter returns its field
 * as read.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.kucun.bean;

import java.util.List;

public class InventorySituationBean {
    private boolean state;
    private List<InventorySituationBean.DataBean> data;
    private PageObjBean pageObj;

    public boolean isState() {
        return state;
    }

    public List<InventorySituationBean.DataBean> getData() {
        return data;
    }

    public PageObjBean getPageObj() {
        return pageObj;
    }

    /**
     * Quantities, prices and flags are all strings, so a caller that parses stockWeight or
     * stockAmount must handle null and non-numeric text itself.
     */
    public static class DataBean {
        private String pdtName;
        private String stockWeight;
        private String unit;
        private String pdtCode;
        private String specialPermission;
        /**
         * warnFlag and specialPermission are kept as raw text; the class gives them no meaning and
         * no boolean form.
         */
        private String warnFlag;
        private String stockPrice;
        private String stockAmount;
        /**
         * Kept separate from stockWeight; neither value is computed from the other here.
         */
        private String dynamicStockWeight;

        public String getPdtName() {
            return pdtName;
        }

        public String getStockWeight() {
            return stockWeight;
        }

        public String getUnit() {
            return unit;
        }

        public String getPdtCode() {
            return pdtCode;
        }

        public String getSpecialPermission() {
            return specialPermission;
        }

        public String getWarnFlag() {
            return warnFlag;
        }

        public String getStockPrice() {
            return stockPrice;
        }

        public String getStockAmount() {
            return stockAmount;
        }

        public String getDynamicStockWeight() {
            return dynamicStockWeight;
        }
    }

    public static class PageObjBean {
        /**
         * Reads 0 when absent, since an int cannot be null.
         */
        private int totalPages;

        public int getTotalPages() {
            return totalPages;
        }
    }
}
