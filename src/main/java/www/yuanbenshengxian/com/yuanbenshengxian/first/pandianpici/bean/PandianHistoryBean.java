/*
 * Holds one page of plan records plus a success flag and page info. It has the same shape as the
 * pandian PandianHistoryBean, except that each record carries planTime in place of checkTime.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici.bean;

import java.util.List;

public class PandianHistoryBean {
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
         * Every record field is a string, including pdtNum.
         */
        private String planTime;
        private String pdtNum;
        private String guid;

        public String getPlanTime() {
            return planTime;
        }

        public String getPdtNum() {
            return pdtNum;
        }

        public String getGuid() {
            return guid;
        }
    }

    public static class PageObjEntity {
        /**
         * totalPages reads 0 when it was never filled.
         */
        private int totalPages;

        public int getTotalPages() {
            return totalPages;
        }
    }
}
