/*
 * Holds one page of buyer sale summaries, plus a state flag and page info that gives the total
 * page count.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouqingkuang.bean;

import java.util.List;

public class SaleListBean {
    private PageObjEntity pageObj;
    private List<SaleListBean.DataEntity> data;
    private boolean state;

    public PageObjEntity getPageObj() {
        return pageObj;
    }

    public List<SaleListBean.DataEntity> getData() {
        return data;
    }

    public boolean isState() {
        return state;
    }

    public static class DataEntity {
        private String buyerName;
        private String address;
        /**
         * The total is a string, so summing it across buyers requires parsing each value.
         */
        private String total;
        private String saleRoleUserName;
        private String buyerGuid;

        public String getBuyerName() {
            return buyerName;
        }

        public String getAddress() {
            return address;
        }

        public String getTotal() {
            return total;
        }

        public String getSaleRoleUserName() {
            return saleRoleUserName;
        }

        public String getBuyerGuid() {
            return buyerGuid;
        }
    }

    public static class PageObjEntity {
        /**
         * An int that defaults to 0 when absent; with totalPages at 0, a check such as page <
         * totalPages stops at once.
         */
        private int totalPages;

        public int getTotalPages() {
            return totalPages;
        }
    }
}
