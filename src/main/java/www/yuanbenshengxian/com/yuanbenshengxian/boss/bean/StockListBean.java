/*
 * Holds one page of stock rows with a paging object and a state flag. It has the same shape as
 * ListBean but its own row and PageObjBean types.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.bean;

import java.util.ArrayList;

public class StockListBean {
    /**
     * Null when no paging object is sent; when the object is present but the count is missing,
     * totalPages reads 0.
     */
    private PageObjBean pageObj;
    private boolean state;
    private ArrayList<StockListBean.DataBean> data;

    public PageObjBean getPageObj() {
        return pageObj;
    }

    public boolean isState() {
        return state;
    }

    public ArrayList<StockListBean.DataBean> getData() {
        return data;
    }

    /**
     * Prices, weights and amounts are strings, so sorting or totals need parsing first.
     */
    public static class DataBean {
        private String pdtName;
        private String stockPrice;
        private String stockWeight;
        private String unit;
        private String stockAmount;
        private String pdtCode;

        public String getPdtName() {
            return pdtName;
        }

        public String getStockPrice() {
            return stockPrice;
        }

        public String getStockWeight() {
            return stockWeight;
        }

        public String getUnit() {
            return unit;
        }

        public String getStockAmount() {
            return stockAmount;
        }

        public String getPdtCode() {
            return pdtCode;
        }
    }

    public static class PageObjBean {
        private int totalPages;

        public int getTotalPages() {
            return totalPages;
        }
    }
}
