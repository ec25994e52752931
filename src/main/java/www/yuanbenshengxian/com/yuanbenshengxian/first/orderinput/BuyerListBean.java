/*
 * Holds one page of buyer rows with paging data and a state flag; each row can be ticked through
 * its only setter.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput;

import java.util.List;

public class BuyerListBean {
    private List<BuyerListBean.DataBean> data;
    private PageObjBean pageObj;
    private boolean state;

    public List<BuyerListBean.DataBean> getData() {
        return data;
    }

    public PageObjBean getPageObj() {
        return pageObj;
    }

    public boolean isState() {
        return state;
    }

    public static class DataBean {
        /**
         * oldBuyerName and buyerName are two stored fields, and neither is updated from the other
         * here.
         */
        private String oldBuyerName;
        private String buyerName;
        /**
         * guid and guid2 are separate ids; each getter returns only its own field.
         */
        private String guid2;
        private String guid;
        private boolean checked;

        public String getOldBuyerName() {
            return oldBuyerName;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public String getGuid2() {
            return guid2;
        }

        public String getGuid() {
            return guid;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    public static class PageObjBean {
        /**
         * An int, so an absent value reads as 0.
         */
        private int totalPages;

        public int getTotalPages() {
            return totalPages;
        }
    }
}
