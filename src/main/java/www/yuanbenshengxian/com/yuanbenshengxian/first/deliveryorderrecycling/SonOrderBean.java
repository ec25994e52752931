/*
 * Data model for a parent order returned by childDetail: header values plus a list of child
 * orders, each held in a nested ListBean. The detail screen shows the header strings, sends guid
 * as the parent guid in acceptBatch and feeds list to its adapter. Every field is a String or a
 * list, stored without validation or conversion.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.deliveryorderrecycling;

import java.util.List;

public class SonOrderBean {

    /**
     * Parent order guid used by the batch recycle call.
     */
    private String guid;
    private String orderCode;
    /**
     * The amount is kept as text, and the screen appends the yuan sign by concatenation, so "12.5"
     * shows as "12.5元".
     */
    private String reportAmount;
    private String buyerName;
    private String dltime;
    /**
     * The detail screen closes itself when this list is empty.
     */
    private List<ListBean> list;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getReportAmount() {
        return reportAmount;
    }

    public void setReportAmount(String reportAmount) {
        this.reportAmount = reportAmount;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getDltime() {
        return dltime;
    }

    public void setDltime(String dltime) {
        this.dltime = dltime;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One child order row in the parent's list.
     */
    public static class ListBean {

        private String dlrName;
        private String orderCode;
        private String reportAmount;
        private String arrvstTime;
        private String arrvedTime;
        /**
         * Count kept as text and shown as it is.
         */
        private String num;
        /**
         * Child guid sent by the single and batch recycle calls and passed on as orderGuid to the
         * order detail screen.
         */
        private String guid;
        private String dlrGuid;
        /**
         * The string "0" marks a pending row; the screen treats every other value, null included,
         * as recycled.
         */
        private String isAccpet;

        public String getDlrGuid() {
            return dlrGuid;
        }

        public void setDlrGuid(String dlrGuid) {
            this.dlrGuid = dlrGuid;
        }

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getReportAmount() {
            return reportAmount;
        }

        public void setReportAmount(String reportAmount) {
            this.reportAmount = reportAmount;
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

        public String getDlrName() {
            return dlrName;
        }

        public void setDlrName(String dlrName) {
            this.dlrName = dlrName;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getIsAccpet() {
            return isAccpet;
        }

        public void setIsAccpet(String isAccpet) {
            this.isAccpet = isAccpet;
        }
    }
}
