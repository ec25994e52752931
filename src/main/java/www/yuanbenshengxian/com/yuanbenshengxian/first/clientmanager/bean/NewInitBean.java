/*
 * Holds a success flag, a message and a data object of option lists. Six option groups pair a
 * boolean flag with a list of key and value entries, and two further lists, creditType and
 * carriageMould, have no flag. Every nested entry class has the same two strings, listKey and
 * listValue, and the classes share no state. There are no setters, so values come only from
 * reflective filling and otherwise stay null or false.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.bean;

import java.util.List;

public class NewInitBean {
    private boolean state;
    private NewInitBean.DataBean data;
    private String msg;

    public boolean isState() {
        return state;
    }

    public NewInitBean.DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        /**
         * Each isX flag sits beside the list it names, but nothing here makes the flag and the
         * list agree. A true flag can come with a null or empty list, so callers should check
         * both.
         */
        private boolean isShowPrice;
        /**
         * Stays null unless it is filled, so iterate only after a null check.
         */
        private List<NewInitBean.DataBean.ShowPriceBean> showPrice;
        private boolean isAmountStatus;
        private List<NewInitBean.DataBean.AmountStatusBean> amountStatus;
        private boolean isQuotation;
        private List<NewInitBean.DataBean.QuotationBean> quotation;
        private boolean isSettleType;
        private List<NewInitBean.DataBean.SettleTypeBean> settleType;
        /**
         * The flag for the print list. It defaults to false when not filled, which reads the same
         * as an explicit false.
         */
        private boolean isPrint;
        private List<NewInitBean.DataBean.PrintBean> print;
        private boolean isCommunity;
        private List<NewInitBean.DataBean.CommunityBean> community;
        /**
         * Unlike the six lists above, creditType and carriageMould have no companion boolean.
         */
        private List<NewInitBean.DataBean.CreditTypeBean> creditType;
        private List<NewInitBean.DataBean.CarriageMouldBean> carriageMould;

        /**
         * The field already starts with is, so the boolean getter convention gives isIsShowPrice.
         * The same pattern repeats for each flag below.
         */
        public boolean isIsShowPrice() {
            return isShowPrice;
        }

        public List<NewInitBean.DataBean.ShowPriceBean> getShowPrice() {
            return showPrice;
        }

        public boolean isIsAmountStatus() {
            return isAmountStatus;
        }

        public List<NewInitBean.DataBean.AmountStatusBean> getAmountStatus() {
            return amountStatus;
        }

        public boolean isIsQuotation() {
            return isQuotation;
        }

        public List<NewInitBean.DataBean.QuotationBean> getQuotation() {
            return quotation;
        }

        public boolean isIsSettleType() {
            return isSettleType;
        }

        public List<NewInitBean.DataBean.SettleTypeBean> getSettleType() {
            return settleType;
        }

        public boolean isIsPrint() {
            return isPrint;
        }

        public List<NewInitBean.DataBean.PrintBean> getPrint() {
            return print;
        }

        public boolean isIsCommunity() {
            return isCommunity;
        }

        public List<NewInitBean.DataBean.CommunityBean> getCommunity() {
            return community;
        }

        public List<NewInitBean.DataBean.CreditTypeBean> getCreditType() {
            return creditType;
        }

        public List<NewInitBean.DataBean.CarriageMouldBean> getCarriageMould() {
            return carriageMould;
        }

        /**
         * The order of the key and value fields differs among these nested classes, but getters
         * read by name, so the order has no effect on results.
         */
        public static class AmountStatusBean {
            private String listKey;
            private String listValue;

            public String getListKey() {
                return listKey;
            }

            public String getListValue() {
                return listValue;
            }
        }

        public static class CarriageMouldBean {
            private String listValue;
            private String listKey;

            public String getListValue() {
                return listValue;
            }

            public String getListKey() {
                return listKey;
            }
        }

        /**
         * Structurally the same as the other option entries. The separate type only keeps the
         * lists from mixing at compile time.
         */
        public static class CommunityBean {
            private String listKey;
            private String listValue;

            public String getListKey() {
                return listKey;
            }

            public String getListValue() {
                return listValue;
            }
        }

        public static class CreditTypeBean {
            private String listValue;
            private String listKey;

            public String getListValue() {
                return listValue;
            }

            public String getListKey() {
                return listKey;
            }
        }

        public static class PrintBean {
            private String listKey;
            private String listValue;

            public String getListKey() {
                return listKey;
            }

            public String getListValue() {
                return listValue;
            }
        }

        public static class QuotationBean {
            private String listKey;
            private String listValue;

            public String getListKey() {
                return listKey;
            }

            public String getListValue() {
                return listValue;
            }
        }

        /**
         * Keys are strings rather than enums, so new key values from the source need no change
         * here.
         */
        public static class SettleTypeBean {
            private String listKey;
            private String listValue;

            public String getListKey() {
                return listKey;
            }

            public String getListValue() {
                return listValue;
            }
        }

        public static class ShowPriceBean {
            private String listKey;
            private String listValue;

            public String getListKey() {
                return listKey;
            }

            public String getListValue() {
                return listValue;
            }
        }
    }
}
