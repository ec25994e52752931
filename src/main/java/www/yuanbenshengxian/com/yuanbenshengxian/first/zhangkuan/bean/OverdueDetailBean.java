/*
 * Holds one page of overdue detail rows with the total page count and a state flag. Each row has
 * an order code, an amount, an arrvedTime and a duration split into day, hour and minute text.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan.bean;

import java.util.List;

public class OverdueDetailBean {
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
        /**
         * These are three separate strings, and joining them into one duration text is left to
         * whoever reads the row.
         */
        private String day;
        private String hour;
        private String minute;
        private String reportAmount;
        private String arrvedTime;
        private String orderCode;

        public String getDay() {
            return day;
        }

        public String getHour() {
            return hour;
        }

        public String getMinute() {
            return minute;
        }

        public String getReportAmount() {
            return reportAmount;
        }

        public String getArrvedTime() {
            return arrvedTime;
        }

        public String getOrderCode() {
            return orderCode;
        }
    }

    /**
     * Only the total page count is kept.
     */
    public static class PageObjEntity {
        private int totalPages;

        public int getTotalPages() {
            return totalPages;
        }
    }
}
