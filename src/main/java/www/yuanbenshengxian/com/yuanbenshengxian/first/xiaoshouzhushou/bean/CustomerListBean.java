/*
 * Holds one page of a customer list response and the total page count. Each customer row has a
 * name, a legal person, a mobile number, registration and lateArrvTime times, and a guid. The
 * state flag comes with msg and debugMsg text.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouzhushou.bean;

import java.util.List;

public class CustomerListBean {
    private boolean state;
    private List<DataBean> data;
    private PageObjBean pageObj;
    private String msg;
    private String debugMsg;

    public boolean isState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public PageObjBean getPageObj() {
        return pageObj;
    }

    public String getMsg() {
        return msg;
    }

    public String getDebugMsg() {
        return debugMsg;
    }

    public static class DataBean {
        private String buyerName;
        private String legalPerson;
        private String mobile;
        private String regTime;
        /**
         * The name is kept as spelt. As a String, the time is passed on in whatever format the
         * response used.
         */
        private String lateArrvTime;
        private String guid;

        public String getBuyerName() {
            return buyerName;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRegTime() {
            return regTime;
        }

        public String getLateArrvTime() {
            return lateArrvTime;
        }

        public String getGuid() {
            return guid;
        }
    }

    /**
     * Only the total page count is kept from the paging object.
     */
    public static class PageObjBean {
        private int totalPages;

        public int getTotalPages() {
            return totalPages;
        }
    }
}
