/*
 * Holds one page of an inquiry list: a state flag, a message, the row list and paging data, all
 * read-only.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.inquiry.bean;

import java.util.List;

public class InquiryBean {
    private boolean state;
    /**
     * Null when absent, so getPageObj().getTotalPages() needs a null check first.
     */
    private PageObjBean pageObj;
    private List<InquiryBean.DataBean> data;
    private String msg;

    public boolean isState() {
        return state;
    }

    public PageObjBean getPageObj() {
        return pageObj;
    }

    public List<InquiryBean.DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Every row field is kept as text, including status and the start and end times. Callers parse
     * or compare the values themselves, and an absent field reads as null.
     */
    public static class DataBean {
        private String enquiryNum;
        private String dlrName;
        private String enquiryName;
        private String enquiryStartTimeStr;
        private String enquiryEndTimeStr;
        private String status;
        private String enquiryGuid;

        public String getEnquiryNum() {
            return enquiryNum;
        }

        public String getDlrName() {
            return dlrName;
        }

        public String getEnquiryName() {
            return enquiryName;
        }

        public String getEnquiryStartTimeStr() {
            return enquiryStartTimeStr;
        }

        public String getEnquiryEndTimeStr() {
            return enquiryEndTimeStr;
        }

        public String getStatus() {
            return status;
        }

        public String getEnquiryGuid() {
            return enquiryGuid;
        }
    }

    public static class PageObjBean {
        /**
         * An int, so an absent value reads as 0 rather than null.
         */
        private int totalPages;

        public int getTotalPages() {
            return totalPages;
        }
    }
}
