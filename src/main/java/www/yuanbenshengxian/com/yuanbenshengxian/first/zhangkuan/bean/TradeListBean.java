/*
 * Holds one page of trade rows with the total page count and a state flag. Each row pairs a buyer
 * and seller name with total, arrived, notArrived and saleMoney amounts as text, and buyerGuid
 * identifies the buyer.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan.bean;

import java.util.List;

public class TradeListBean {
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
         * All amounts are Strings, and nothing here checks that arrived plus notArrived matches
         * total.
         */
        private String buyerName;
        private String saleRoleUserName;
        private String total;
        private String arrived;
        private String notArrived;
        private String saleMoney;
        private String buyerGuid;

        public String getBuyerName() {
            return buyerName;
        }

        public String getSaleRoleUserName() {
            return saleRoleUserName;
        }

        public String getTotal() {
            return total;
        }

        public String getArrived() {
            return arrived;
        }

        public String getNotArrived() {
            return notArrived;
        }

        public String getSaleMoney() {
            return saleMoney;
        }

        public String getBuyerGuid() {
            return buyerGuid;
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
