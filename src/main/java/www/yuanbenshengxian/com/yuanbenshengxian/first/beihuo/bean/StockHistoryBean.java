/*
 * Holds one page of history rows, each with date, pdtNum and buyerNum strings, plus a state flag
 * and a PageObjEntity with the total page count. totalPages is an int and reads as 0 when absent,
 * while a missing pageObj leaves getPageObj() null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo.bean;

import java.util.List;

public class StockHistoryBean {
    private PageObjEntity pageObj;
    private boolean state;
    private List<DataEntity> data;

    public PageObjEntity getPageObj() {
        return pageObj;
    }

    public boolean isState() {
        return state;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String date;
        private String pdtNum;
        private String buyerNum;

        public String getDate() {
            return date;
        }

        public String getPdtNum() {
            return pdtNum;
        }

        public String getBuyerNum() {
            return buyerNum;
        }
    }

    public static class PageObjEntity {
        private int totalPages;

        public int getTotalPages() {
            return totalPages;
        }
    }
}
