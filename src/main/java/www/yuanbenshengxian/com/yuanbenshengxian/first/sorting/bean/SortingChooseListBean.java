/*
 * Holds one page of sorting items with a success flag, a code and page info. Each item carries
 * counts, identifiers, type and unit labels, three weight strings, an image and an address string,
 * all read-only.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean;

import java.util.List;

public class SortingChooseListBean {
    private boolean state;
    private List<SortingChooseListBean.DataBean> data;
    private String code;
    private PageObjBean pageObj;

    public boolean isState() {
        return state;
    }

    public List<SortingChooseListBean.DataBean> getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public PageObjBean getPageObj() {
        return pageObj;
    }

    public static class DataBean {
        /**
         * stockNum is an int, so it reads 0 when it is absent.
         */
        private int stockNum;
        private String guid;
        /**
         * sortingType and sortingTypeUnit are separate strings, and nothing ties one to the other.
         */
        private String sortingType;
        private String sortingTypeUnit;
        private String saleUnitMark;
        private String name;
        /**
         * codeX is a plain string.
         */
        private String codeX;
        /**
         * ps and ps1 are ints that default to 0.
         */
        private int ps;
        private int ps1;
        /**
         * outPickWeight, totalWeight and pickedWeight are strings. This class does not relate them
         * or check that picked stays within total.
         */
        private String outPickWeight;
        private String totalWeight;
        private String pickedWeight;
        private String smallImg;
        /**
         * addrJson is kept as raw text, and this class does not parse it.
         */
        private String addrJson;

        public int getStockNum() {
            return stockNum;
        }

        public String getGuid() {
            return guid;
        }

        public String getSortingType() {
            return sortingType;
        }

        public String getSortingTypeUnit() {
            return sortingTypeUnit;
        }

        public String getSaleUnitMark() {
            return saleUnitMark;
        }

        public String getName() {
            return name;
        }

        public String getCodeX() {
            return codeX;
        }

        public int getPs() {
            return ps;
        }

        public int getPs1() {
            return ps1;
        }

        public String getOutPickWeight() {
            return outPickWeight;
        }

        public String getTotalWeight() {
            return totalWeight;
        }

        public String getPickedWeight() {
            return pickedWeight;
        }

        public String getSmallImg() {
            return smallImg;
        }

        public String getAddrJson() {
            return addrJson;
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
