/*
 * Maps a three-level response. At the top are a state flag, msg and a DataBean with allMoney,
 * complete and notComplete counts and result groups. Each group is a pingYin string over an array
 * of ArrayBean records. Each record describes one line with buyer, name, unit, weights, prices,
 * dates, supplier and remark fields, all strings. No field at any level has a setter, so no field
 * can be reassigned through these classes once the object is built.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean;

import java.util.ArrayList;

public class CaimaiRenwuBean {
    private boolean state;
    private CaimaiRenwuBean.DataBean data;
    private String msg;

    public boolean isState() {
        return state;
    }

    public CaimaiRenwuBean.DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String allMoney;
        /**
         * result and array are declared as ArrayList, not List, so whatever builds the object must
         * supply that concrete type. Callers get back a list they can modify in place through the
         * getter.
         */
        private ArrayList<CaimaiRenwuBean.DataBean.ResultBean> result;
        /**
         * complete and notComplete are ints and read 0 when absent, while allMoney is a string and
         * reads null.
         */
        private int complete;
        private int notComplete;

        public String getAllMoney() {
            return allMoney;
        }

        public ArrayList<CaimaiRenwuBean.DataBean.ResultBean> getResult() {
            return result;
        }

        public int getComplete() {
            return complete;
        }

        public int getNotComplete() {
            return notComplete;
        }

        public static class ResultBean {
            private ArrayList<CaimaiRenwuBean.DataBean.ResultBean.ArrayBean> array;
            /**
             * Each group pairs the pingYin string with its records. An absent array leaves
             * getArray() null, so iterating it needs a check first.
             */
            private String pingYin;

            public ArrayList<CaimaiRenwuBean.DataBean.ResultBean.ArrayBean> getArray() {
                return array;
            }

            public String getPingYin() {
                return pingYin;
            }

            public static class ArrayBean {
                private String buyer;
                private String totalWeight;
                private String unit;
                private String name;
                private String remark;
                /**
                 * guids is held as one string, not a list, so any splitting into separate ids is
                 * left to the caller.
                 */
                private String guids;
                private String price;
                private String buyDate;
                private String fromPerson;
                private String stockWeight;
                private String adviceWeight;
                private String buyPrintPrice;
                /**
                 * isRemark is text rather than a boolean, so checks on it compare strings.
                 */
                private String isRemark;
                /**
                 * stockWeightText, totalWeightText and adviceWeightText sit beside stockWeight,
                 * totalWeight and adviceWeight as separate strings. Nothing here derives one from
                 * the other, so both versions must be supplied by the source.
                 */
                private String stockWeightText;
                private String totalWeightText;
                private String adviceWeightText;
                private String realPrice;
                private String realTotalPrice;
                private String supplierName;
                private String buyRecordId;

                public String getBuyer() {
                    return buyer;
                }

                public String getTotalWeight() {
                    return totalWeight;
                }

                public String getUnit() {
                    return unit;
                }

                public String getName() {
                    return name;
                }

                public String getRemark() {
                    return remark;
                }

                public String getGuids() {
                    return guids;
                }

                public String getPrice() {
                    return price;
                }

                public String getBuyDate() {
                    return buyDate;
                }

                public String getFromPerson() {
                    return fromPerson;
                }

                public String getStockWeight() {
                    return stockWeight;
                }

                public String getAdviceWeight() {
                    return adviceWeight;
                }

                public String getBuyPrintPrice() {
                    return buyPrintPrice;
                }

                public String getIsRemark() {
                    return isRemark;
                }

                public String getStockWeightText() {
                    return stockWeightText;
                }

                public String getTotalWeightText() {
                    return totalWeightText;
                }

                public String getAdviceWeightText() {
                    return adviceWeightText;
                }

                public String getRealPrice() {
                    return realPrice;
                }

                public String getRealTotalPrice() {
                    return realTotalPrice;
                }

                public String getSupplierName() {
                    return supplierName;
                }

                public String getBuyRecordId() {
                    return buyRecordId;
                }
            }
        }
    }
}
