/*
 * Holds one search reply: a page of products (page number plus rows), a list of filter groups and
 * a type string; GoodsListFragment's adapter is built over a list of the product rows.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.zsx.bean;

import java.util.List;

public class SearchInitBean {
    private PdtpageEntity pdtpage;
    private List<SearchInitBean.SelectEntity> select;
    private String type;

    /**
     * All getters return the stored references directly, so a list from getSelect or getData is
     * null if never filled, and changes made to it show in this object.
     */
    public PdtpageEntity getPdtpage() {
        return pdtpage;
    }

    public List<SearchInitBean.SelectEntity> getSelect() {
        return select;
    }

    public String getType() {
        return type;
    }

    public static class PdtpageEntity {
        /**
         * The page number as received; nothing in this class checks or advances it.
         */
        private int pageNum;
        private List<SearchInitBean.PdtpageEntity.DataEntity> data;

        public int getPageNum() {
            return pageNum;
        }

        public List<SearchInitBean.PdtpageEntity.DataEntity> getData() {
            return data;
        }

        /**
         * Every field here is a String, price and deal count included, so any arithmetic on them
         * needs parsing first, and a missing value reads as null.
         */
        public static class DataEntity {
            private String img;
            private String zsx_pdt_title;
            private String zsx_pdt_source_place;
            private String zsx_pdt_price;
            private String zsx_pdt_format;
            private String logistics;
            private String zsx_pdt_deal_num;
            private String zsx_pdt_pay;
            private String zsx_pdt_code;

            public String getImg() {
                return img;
            }

            public String getZsx_pdt_title() {
                return zsx_pdt_title;
            }

            public String getZsx_pdt_source_place() {
                return zsx_pdt_source_place;
            }

            public String getZsx_pdt_price() {
                return zsx_pdt_price;
            }

            public String getZsx_pdt_format() {
                return zsx_pdt_format;
            }

            public String getLogistics() {
                return logistics;
            }

            public String getZsx_pdt_deal_num() {
                return zsx_pdt_deal_num;
            }

            public String getZsx_pdt_pay() {
                return zsx_pdt_pay;
            }

            public String getZsx_pdt_code() {
                return zsx_pdt_code;
            }
        }
    }

    /**
     * One filter group: a display name, an id, and the choices in value.
     */
    public static class SelectEntity {
        private String name;
        private List<SearchInitBean.SelectEntity.ValueEntity> value;
        private String id;

        public String getName() {
            return name;
        }

        public List<SearchInitBean.SelectEntity.ValueEntity> getValue() {
            return value;
        }

        public String getId() {
            return id;
        }

        /**
         * One choice of a filter group as a key/value pair.
         */
        public static class ValueEntity {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
