/*
 * Holds one page of list rows, a PageObjBean with the page count, and a state flag. One DataBean
 * type carries the fields of several kinds of row, so on any one row most fields stay null. Four
 * fields have setters, so callers can fill in or tag rows after parsing.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.bean;

import java.util.ArrayList;

public class ListBean {
    /**
     * May be null when the source sends no paging object; totalPages is an int, so it reads 0 when
     * the count is absent.
     */
    private PageObjBean pageObj;
    private ArrayList<ListBean.DataBean> data;
    private boolean state;

    public PageObjBean getPageObj() {
        return pageObj;
    }

    public ArrayList<ListBean.DataBean> getData() {
        return data;
    }

    public boolean isState() {
        return state;
    }

    /**
     * Every value is kept as a string, amounts and rates included, so any arithmetic or formatting
     * needs the caller to parse it first.
     */
    public static class DataBean {
        private String name;
        private String maori;
        private String maoriRate;
        private String buyerName;
        private String days;
        private String pdtName;
        /**
         * avgPrice and avgprice are separate fields with separate getters; a case-sensitive mapper
         * fills each one only from a key spelled the same way.
         */
        private String avgPrice;
        private String amount;
        private String rate;
        private String avgprice;
        private String supplierName;
        private String pdtNum;
        private String weight;
        private String unit;
        private String lossTypeStr;
        private String address;
        private String byGuid;
        private String beanType;

        public String getName() {
            return name;
        }

        public String getMaori() {
            return maori;
        }

        public String getMaoriRate() {
            return maoriRate;
        }

        public String getBuyerName() {
            return buyerName;
        }

        /**
         * buyerName, address, byGuid and beanType are the only fields that can be changed after
         * the object is built.
         */
        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public String getDays() {
            return days;
        }

        public String getPdtName() {
            return pdtName;
        }

        public String getAvgPrice() {
            return avgPrice;
        }

        public String getAmount() {
            return amount;
        }

        public String getRate() {
            return rate;
        }

        public String getAvgprice() {
            return avgprice;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getPdtNum() {
            return pdtNum;
        }

        public String getWeight() {
            return weight;
        }

        public String getUnit() {
            return unit;
        }

        public String getLossTypeStr() {
            return lossTypeStr;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getByGuid() {
            return byGuid;
        }

        public void setByGuid(String byGuid) {
            this.byGuid = byGuid;
        }

        public String getBeanType() {
            return beanType;
        }

        public void setBeanType(String beanType) {
            this.beanType = beanType;
        }
    }

    public static class PageObjBean {
        private int totalPages;

        public int getTotalPages() {
            return totalPages;
        }
    }
}
