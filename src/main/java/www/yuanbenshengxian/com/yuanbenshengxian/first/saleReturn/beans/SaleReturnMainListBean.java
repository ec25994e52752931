/*
 * Holds one page of sale-return summaries plus a success flag and page info. Each summary has a
 * guid, a return code and time, a handler, a by-name, an address, a product count and an amount,
 * all read-only strings.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.saleReturn.beans;

import java.util.List;

public class SaleReturnMainListBean {
    private boolean state;
    private List<SaleReturnMainListBean.DataBean> data;
    private SaleReturnMainListBean.PageObjBean pageObj;

    public boolean isState() {
        return state;
    }

    public List<SaleReturnMainListBean.DataBean> getData() {
        return data;
    }

    public SaleReturnMainListBean.PageObjBean getPageObj() {
        return pageObj;
    }

    public static class DataBean {
        /**
         * guid is the only identifier on a summary row.
         */
        private String guid;
        private String returnCode;
        private String returnTime;
        private String handlerName;
        private String byName;
        private String address;
        /**
         * pdtNum and amount are text, not numbers.
         */
        private String pdtNum;
        private String amount;

        public String getGuid() {
            return guid;
        }

        public String getReturnCode() {
            return returnCode;
        }

        public String getReturnTime() {
            return returnTime;
        }

        public String getHandlerName() {
            return handlerName;
        }

        public String getByName() {
            return byName;
        }

        public String getAddress() {
            return address;
        }

        public String getPdtNum() {
            return pdtNum;
        }

        public String getAmount() {
            return amount;
        }
    }

    public static class PageObjBean {
        /**
         * totalPages defaults to 0 when it is absent.
         */
        private int totalPages;

        public int getTotalPages() {
            return totalPages;
        }
    }
}
