/*
 * Models one paged list response: a status envelope (a flag, a message, a numeric code, extra
 * debug text and a URL), a paging block and a list of entries. Each entry is a flat set of string
 * fields. It also serves as a top-level expandable row for BaseRecyclerViewAdapterHelper, with
 * children of type ReceiveDetailListItemBean.DataEntity. The classes only carry data: every getter
 * returns the field as stored and every setter replaces it, with no parsing, no checks between
 * fields and no defaults beyond Java's own.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Until a setter or a deserializer fills them, the fields hold Java defaults (false, 0, null), so
 * callers reading getData(), getPageObj() or any string must allow for null.
 */
public class ReceiveDetailListBean {

    private boolean state;
    private String msg;
    private int code;
    private String debugMsg;
    private String url;
    /**
     * The paging counters are stored apart from data; nothing ties the size of data to pageSize or
     * totalRecords.
     */
    private PageObjEntity pageObj;
    /**
     * The setter stores the list reference as passed, so changes made through the list returned by
     * getData() show in this object.
     */
    private List<DataEntity> data;

   public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getDebugMsg() {
        return debugMsg;
    }

    public void setDebugMsg(String debugMsg) {
        this.debugMsg = debugMsg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public PageObjEntity getPageObj() {
        return pageObj;
    }

    public void setPageObj(PageObjEntity pageObj) {
        this.pageObj = pageObj;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * Holds the paging numbers exactly as set; totalPages is not computed from totalRecords and
     * pageSize, so the three can disagree. For example, 45 records at size 20 can arrive with
     * totalPages still 0.
     */
    public static class PageObjEntity {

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
     * The AbstractExpandableItem base keeps this entry's child rows and expanded flag for the
     * adapter, and the children must be ReceiveDetailListItemBean.DataEntity objects. Every value
     * field below is a String, so amounts, counts and times must be parsed by whatever displays or
     * adds them up.
     */
    public static class DataEntity extends AbstractExpandableItem<ReceiveDetailListItemBean.DataEntity> implements MultiItemEntity {

        private String orderGuid;
        private String orderCode;
        private String billDay;
        private String arrvstTime;
        private String arrvedTime;
        private String reportAmount;
        private String optTime;
        private String addrJson;
        private String mark;

        private String pdtNum;
        private String storePrice;
        private String remindDay;
        private String orderDay;

        private String color;
        private String SN;
        private String moneyStatus;
        private String moneyStatusStr;
        private String deliveryTime;
        private String addr;

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getOrderGuid() {
            return orderGuid;
        }

        public void setOrderGuid(String orderGuid) {
            this.orderGuid = orderGuid;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getArrvstTime() {
            return arrvstTime;
        }

        public void setArrvstTime(String arrvstTime) {
            this.arrvstTime = arrvstTime;
        }

        public String getArrvedTime() {
            return arrvedTime;
        }

        public void setArrvedTime(String arrvedTime) {
            this.arrvedTime = arrvedTime;
        }

        public String getReportAmount() {
            return reportAmount;
        }

        public void setReportAmount(String reportAmount) {
            this.reportAmount = reportAmount;
        }

        public String getMoneyStatus() {
            return moneyStatus;
        }

        public void setMoneyStatus(String moneyStatus) {
             this.moneyStatus = moneyStatus;
        }

        public String getOptTime() {
            return optTime;
        }

        public void setOptTime(String optTime) {
            this.optTime = optTime;
        }

        public String getAddrJson() {
            return addrJson;
        }

        public void setAddrJson(String addrJson) {
            this.addrJson = addrJson;
        }

        public String getPdtNum() {
            return pdtNum;
        }

        public void setPdtNum(String pdtNum) {
            this.pdtNum = pdtNum;
        }

        public String getStorePrice() {
            return storePrice;
        }

        public void setStorePrice(String storePrice) {
            this.storePrice = storePrice;
        }

    public String getBillDay() {
            return billDay;
        }

        public void setBillDay(String billDay) {
            this.billDay = billDay;
        }

        public String getRemindDay() {
            return remindDay;
        }

        public void setRemindDay(String remindDay) {
            this.remindDay = remindDay;
        }

        public String getOrderDay() {
            return orderDay;
        }

        public void setOrderDay(String orderDay) {
            this.orderDay = orderDay;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getSN() {
            return SN;
        }

        public void setSN(String SN) {
            this.SN = SN;
        }

        public String getMoneyStatusStr() {
            return moneyStatusStr;
        }

        public void setMoneyStatusStr(String moneyStatusStr) {
            this.moneyStatusStr = moneyStatusStr;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        /**
         * Always 0, so in a multi-type adapter every entry of this class maps to the single layout
         * registered for type 0.
         */
        @Override
        public int getItemType() {
            return 0;
        }

        /**
         * Level 0 marks these entries as the top tier of the expandable tree, the rows beneath
         * which the adapter inserts children when expanded.
         */
        @Override
        public int getLevel() {
            return 0;
        }
    }
}
