/*
 * Holds a paged list of product rows with codes, spec, unit, stock weight and price, two name
 * fields and a permission string. Unlike the pandian PandianSearchBean, the list is declared as
 * List and has no setter, and the rows carry no count fields.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici.bean;

import java.util.List;

public class PandianSearchBean {
    private PageObjEntity pageObj;
    private boolean state;
    private List<PandianSearchBean.DataEntity> data;

    public PageObjEntity getPageObj() {
        return pageObj;
    }

    public boolean isState() {
        return state;
    }

    public List<PandianSearchBean.DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String pdtCode;
        /**
         * customCode is held apart from pdtCode, and nothing links the two.
         */
        private String customCode;
        /**
         * checked is the only field on a row with a setter. It defaults to false.
         */
        private boolean checked;
        private String spec;
        private String pdtName;
        private String unit;
        private String stockWeight;
        private String stockPrice;
        private String name1;
        private String name2;
        /**
         * specialPermission is returned as the raw string.
         */
        private String specialPermission;

        public String getPdtCode() {
            return pdtCode;
        }

        public String getCustomCode() {
            return customCode;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getSpec() {
            return spec;
        }

        public String getPdtName() {
            return pdtName;
        }

        public String getUnit() {
            return unit;
        }

        public String getStockWeight() {
            return stockWeight;
        }

        public String getStockPrice() {
            return stockPrice;
        }

        public String getName1() {
            return name1;
        }

        public String getName2() {
            return name2;
        }

        public String getSpecialPermission() {
            return specialPermission;
        }
    }

    public static class PageObjEntity {
        /**
         * totalPages defaults to 0.
         */
        private int totalPages;

        public int getTotalPages() {
            return totalPages;
        }
    }
}
