/*
 * Holds one page of client records plus a paging object giving the total page count. Each record
 * carries names, a code and a guid as strings.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.bean;

import java.util.List;

public class ClientListBean {
    private PageObjBean pageObj;
    /**
     * Null rather than empty when it is not filled.
     */
    private List<DataBean> data;

    public PageObjBean getPageObj() {
        return pageObj;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String buyerName;
        private String buyerCode;
        private String legalPerson;
        private String userName;
        private String guid;

        public String getBuyerName() {
            return buyerName;
        }

        public String getBuyerCode() {
            return buyerCode;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public String getUserName() {
            return userName;
        }

        public String getGuid() {
            return guid;
        }
    }

    public static class PageObjBean {
        /**
         * Reads 0 when it is not filled, so a caller that pages while page < totalPages loads
         * nothing more.
         */
        private int totalPages;

        public int getTotalPages() {
            return totalPages;
        }
    }
}
