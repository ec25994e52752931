/*
 * Holds one page of merge-order rows with a state flag and paging data. Each row carries buyer,
 * address, receiver, arrival time and count as text, plus two guids.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean;

import java.util.List;

public class MergeOrderBean {
    private boolean state;
    private List<DataEntity> data;
    private PageObjEntity pageObj;

    public boolean isState() {
        return state;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public PageObjEntity getPageObj() {
        return pageObj;
    }

    public static class DataEntity {
        private String buyerName;
        private String address;
        private String rcvPerson;
        private String arrvstTime;
        /**
         * Text, so counting or summing it needs parsing; it reads null when absent.
         */
        private String num;
        /**
         * byGuid and addrGuid are separate ids on one row, and the class does not link them.
         */
        private String byGuid;
        private String addrGuid;

        public String getBuyerName() {
            return buyerName;
        }

        public String getAddress() {
            return address;
        }

        public String getRcvPerson() {
            return rcvPerson;
        }

        public String getArrvstTime() {
            return arrvstTime;
        }

        public String getNum() {
            return num;
        }

        public String getByGuid() {
            return byGuid;
        }

        public String getAddrGuid() {
            return addrGuid;
        }
    }

    public static class PageObjEntity {
        /**
         * An int, so an absent value reads as 0.
         */
        private int totalPages;

        public int getTotalPages() {
            return totalPages;
        }
    }
}
