/*
 * Holds one page of inquiry detail rows, with a state flag, a message and paging data. Each row is
 * read-only except price and preAmount, whose setters let a row carry edited values in place.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.inquiry.bean;

import java.util.List;

public class InquiryDetailsListBean {
    private boolean state;
    private PageObjBean pageObj;
    private List<InquiryDetailsListBean.DataBean> data;
    private String msg;

    public boolean isState() {
        return state;
    }

    public PageObjBean getPageObj() {
        return pageObj;
    }

    public List<InquiryDetailsListBean.DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * All fields are strings, including amounts and flags such as isDefault. An absent field reads
     * as null, so any numeric use needs parsing and a null check.
     */
    public static class DataBean {
        private String pdtName;
        private String priceEnquiry;
        private String isDefault;
        private String quantityNum;
        private String pdtUnit;
        private String unit;
        private String remark;
        /**
         * Writable, so an edit replaces the value that was read in, and the row keeps no copy of
         * the old one.
         */
        private String price;
        private String preAmount;
        private String status;
        /**
         * Four separate ids are kept. Each getter returns only its own field, and none is derived
         * from another.
         */
        private String enquiryDetailGuid;
        private String guid;
        private String enquiryGuid;
        private String offerGuid;

        public String getPdtName() {
            return pdtName;
        }

        public String getPriceEnquiry() {
            return priceEnquiry;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public String getQuantityNum() {
            return quantityNum;
        }

        public String getPdtUnit() {
            return pdtUnit;
        }

        public String getUnit() {
            return unit;
        }

        public String getRemark() {
            return remark;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPreAmount() {
            return preAmount;
        }

        public void setPreAmount(String preAmount) {
            this.preAmount = preAmount;
        }

        public String getStatus() {
            return status;
        }

        public String getEnquiryDetailGuid() {
            return enquiryDetailGuid;
        }

        public String getGuid() {
            return guid;
        }

        public String getEnquiryGuid() {
            return enquiryGuid;
        }

        public String getOfferGuid() {
            return offerGuid;
        }
    }

    public static class PageObjBean {
        /**
         * totalPages is an int and reads 0 when absent, while totalRecords is a string and reads
         * null.
         */
        private int totalPages;
        private String totalRecords;

        public int getTotalPages() {
            return totalPages;
        }

        public String getTotalRecords() {
            return totalRecords;
        }
    }
}
