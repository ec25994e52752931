/*
 * Holds a page of order summaries: a paging object and a list of DataBean entries, on top of
 * whatever BaseBean supplies. Besides the order fields, DataBean has isPay, mergeFlag and
 * isChecked with set starting values, which read as false or empty before any setter runs. All
 * methods only store or return fields.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean;

public class OrderListBean extends BaseBean{

    /**
     * This PageObjBean is a different class from OrderBean.PageObjBean, which has the same simple
     * name. It has enable and totalRecords and no pageIndex, pageCount or total, so imports must
     * name the right one.
     */
    private PageObjBean pageObj;
    /**
     * The list is taken in and handed out as the same object, not a copy, and it is null until
     * setData is called.
     */
    private List<DataBean> data;

    public PageObjBean getPageObj() {
        return pageObj;
    }

    public void setPageObj(PageObjBean pageObj) {
        this.pageObj = pageObj;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class PageObjBean {

        private boolean enable;
        private int pageNumber;
        private int pageSize;
        private int totalRecords;
        private int totalPages;

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalRecords() {
            return totalRecords;
        }

        public void setTotalRecords(int totalRecords) {
            this.totalRecords = totalRecords;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }
    }

    /**
     * One order in the list. TOTALPRICE and PDTNUM are strings here, while OrderBean.RowsBean
     * holds them as a double and an int, so moving values between the two needs a conversion.
     */
    public static class DataBean {

        private String ORDERNUM;
        private String STATUS;
        private String PDTS;
        private String BUYERNAME;
        private String ARVTIME;
        private String GUID;
        private String TOTALPRICE;
        private String INITTIME;
        private String PDTNUM;
        private boolean isPay = false;
        /**
         * mergeFlag starts as an empty string rather than null, so string methods can be called on
         * it before any setter runs; setMergeFlag can still store null.
         */
        private String mergeFlag = "";
        private boolean isReport;
        /**
         * isChecked starts false and changes only through setChecked. For isChecked, isPay and
         * isReport, the getter keeps the is prefix and the setter drops it.
         */
        private boolean isChecked = false;
        /**
         * childNum is an int and reads 0 when unset.
         */
        private int childNum;
        private String customCode;
        private String rcvphone;

        public String getRcvphone() {
            return rcvphone;
        }

        public void setRcvphone(String rcvphone) {
            this.rcvphone = rcvphone;
        }

        public String getCustomCode() {
            return customCode;
        }

        public void setCustomCode(String customCode) {
            this.customCode = customCode;
        }

        public int getChildNum() {
            return childNum;
        }

        public void setChildNum(int childNum) {
            this.childNum = childNum;
        }

        public boolean isPay() {
            return isPay;
        }

        public void setPay(boolean pay) {
            isPay = pay;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getMergeFlag() {
            return mergeFlag;
        }

        public void setMergeFlag(String mergeFlag) {
            this.mergeFlag = mergeFlag;
        }

        public boolean isReport() {
            return isReport;
        }

        public void setReport(boolean report) {
            isReport = report;
        }

        public String getORDERNUM() {
            return ORDERNUM;
        }

        public void setORDERNUM(String ORDERNUM) {
            this.ORDERNUM = ORDERNUM;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getPDTS() {
            return PDTS;
        }

        public void setPDTS(String PDTS) {
            this.PDTS = PDTS;
        }

        public String getBUYERNAME() {
            return BUYERNAME;
        }

        public void setBUYERNAME(String BUYERNAME) {
            this.BUYERNAME = BUYERNAME;
        }

        public String getARVTIME() {
            return ARVTIME;
        }

        public void setARVTIME(String ARVTIME) {
            this.ARVTIME = ARVTIME;
        }

        public String getGUID() {
            return GUID;
        }

        public void setGUID(String GUID) {
            this.GUID = GUID;
        }

        public String getTOTALPRICE() {
            return TOTALPRICE;
        }

        public void setTOTALPRICE(String TOTALPRICE) {
            this.TOTALPRICE = TOTALPRICE;
        }

        public String getINITTIME() {
            return INITTIME;
        }

        public void setINITTIME(String INITTIME) {
            this.INITTIME = INITTIME;
        }

        public String getPDTNUM() {
            return PDTNUM;
        }

        public void setPDTNUM(String PDTNUM) {
            this.PDTNUM = PDTNUM;
        }
    }
}
