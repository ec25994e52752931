/*
 * Maps one page of a list response: a state flag, a msg string, DataBean rows and a PageObjBean
 * giving the total page count. Each row is identified by guid and carries number, time, keeper,
 * supplier, acceptStr and auditStatus text. No field has a setter, so every value comes from how
 * the object is built, such as by a JSON parser.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing.bean;

import java.util.List;

public class WareHousingListBean {
    private boolean state;
    private List<WareHousingListBean.DataBean> data;
    private PageObjBean pageObj;
    private String msg;

    public boolean isState() {
        return state;
    }

    public List<WareHousingListBean.DataBean> getData() {
        return data;
    }

    public PageObjBean getPageObj() {
        return pageObj;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String stockInNo;
        private String stockInTime;
        private String keeperName;
        private String supplierName;
        private String acceptStr;
        private String auditStatus;
        private String guid;

        public String getStockInNo() {
            return stockInNo;
        }

        public String getStockInTime() {
            return stockInTime;
        }

        public String getKeeperName() {
            return keeperName;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getAcceptStr() {
            return acceptStr;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public String getGuid() {
            return guid;
        }
    }

    /**
     * totalPages is an int, so a response without it reads as 0 rather than null. pageObj itself
     * is null when absent, so getPageObj() needs a null check before getTotalPages() is called.
     */
    public static class PageObjBean {
        private int totalPages;

        public int getTotalPages() {
            return totalPages;
        }
    }
}
