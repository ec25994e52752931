/*
 * Holds one page of overdue rows with the total page count and a state flag. Each row has a buyer
 * name, a seller name, a total and a guid.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan.bean;

import java.util.List;

public class OverdueListBean {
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
         * The field and its getBUYERNAME getter are upper case. The field name acts as its key, so
         * renaming it changes which value fills it.
         */
        private String BUYERNAME;
        private String saleRoleUserName;
        private String total;
        private String guid;

        public String getBUYERNAME() {
            return BUYERNAME;
        }

        public String getSaleRoleUserName() {
            return saleRoleUserName;
        }

        public String getTotal() {
            return total;
        }

        public String getGuid() {
            return guid;
        }
    }

    public static class PageObjEntity {
        private int totalPages;

        public int getTotalPages() {
            return totalPages;
        }
    }
}
