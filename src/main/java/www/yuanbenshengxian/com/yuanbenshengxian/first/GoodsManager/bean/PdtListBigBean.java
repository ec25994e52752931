/*
 * Holds one page of products: DataBean carries the product list plus the OFFSHV and SHV strings,
 * and PageObjBean gives totalPages for paging. Each PdtListBean has a name, unit, code, price and
 * check flag.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager.bean;

import java.util.List;

public class PdtListBigBean {
    private DataBean data;
    private PageObjBean pageObj;

    public DataBean getData() {
        return data;
    }

    public PageObjBean getPageObj() {
        return pageObj;
    }

    public static class DataBean {
        private List<PdtListBigBean.DataBean.PdtListBean> pdtList;
        private String OFFSHV;
        private String SHV;

        public List<PdtListBigBean.DataBean.PdtListBean> getPdtList() {
            return pdtList;
        }

        public String getOFFSHV() {
            return OFFSHV;
        }

        public String getSHV() {
            return SHV;
        }

        public static class PdtListBean {
            private String pdtName;
            private String unit;
            private String pdtCode;
            /**
             * check and price are the only fields with setters, so a product's selection and price
             * can be changed in place while the rest stays as read.
             */
            private boolean check;
            private String price;

            public String getPdtName() {
                return pdtName;
            }

            public String getUnit() {
                return unit;
            }

            public String getPdtCode() {
                return pdtCode;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }

    public static class PageObjBean {
        /**
         * This stays 0 if never set, like any int field.
         */
        private int totalPages;

        public int getTotalPages() {
            return totalPages;
        }
    }
}
