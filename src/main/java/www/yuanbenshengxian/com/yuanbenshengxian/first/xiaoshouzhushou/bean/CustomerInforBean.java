/*
 * Holds one parsed reply: a status envelope (url, state, msg, debugMsg, code) and a data payload
 * with today's and yesterday's order figures and two buyer counts. Each level is a plain mutable
 * holder with getter and setter pairs, and the nested static classes follow the nesting of the
 * payload. No method converts, checks or derives anything; values are only stored and handed back.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouzhushou.bean;

public class CustomerInforBean {

    /**
     * url, msg and debugMsg are typed Object, so they accept any value the reply holds and callers
     * must cast before use.
     */
    private Object url;
    /**
     * A new instance reads false here until setState is called, the same as a failed reply.
     */
    private boolean state;
    private Object msg;
    private Object debugMsg;
    /**
     * Reads 0 when never set.
     */
    private int code;

    public Object getUrl() {
        return url;
    }

    public void setUrl(Object url) {
        this.url = url;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public Object getDebugMsg() {
        return debugMsg;
    }

    public void setDebugMsg(Object debugMsg) {
        this.debugMsg = debugMsg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared after its accessors, which has no effect in Java; null until setData is called.
     */
    private DataBean data;

    /**
     * Groups the sales and buyer totals; either child stays null if the reply leaves it out, so
     * callers check before reading through it.
     */
    public static class DataBean {
        private SaleTotalBean saleTotal;
        private BuyerTotalBean buyerTotal;

        public SaleTotalBean getSaleTotal() {
            return saleTotal;
        }

        public void setSaleTotal(SaleTotalBean saleTotal) {
            this.saleTotal = saleTotal;
        }

        public BuyerTotalBean getBuyerTotal() {
            return buyerTotal;
        }

        public void setBuyerTotal(BuyerTotalBean buyerTotal) {
            this.buyerTotal = buyerTotal;
        }

        /**
         * Pairs the two days' figures in separate classes with identical fields, so one day's
         * values cannot be assigned to the other without copying field by field.
         */
        public static class SaleTotalBean {
            private TodayBean today;
            private YestodayBean yestoday;

            public TodayBean getToday() {
                return today;
            }

            public void setToday(TodayBean today) {
                this.today = today;
            }

            public YestodayBean getYestoday() {
                return yestoday;
            }

            public void setYestoday(YestodayBean yestoday) {
                this.yestoday = yestoday;
            }

            public static class TodayBean {
                /**
                 * Counts and amounts are kept as String, so a value such as "12" must be parsed
                 * before any arithmetic or comparison; none of the shown code parses them.
                 */
                private String orderNumInit;
                private String orderAmount;
                private String orderNumArrv;
                private String orderAmountArrv;

                public String getOrderNumInit() {
                    return orderNumInit;
                }

                public void setOrderNumInit(String orderNumInit) {
                    this.orderNumInit = orderNumInit;
                }

                public String getOrderAmount() {
                    return orderAmount;
                }

                public void setOrderAmount(String orderAmount) {
                    this.orderAmount = orderAmount;
                }

                public String getOrderNumArrv() {
                    return orderNumArrv;
                }

                public void setOrderNumArrv(String orderNumArrv) {
                    this.orderNumArrv = orderNumArrv;
                }

                public String getOrderAmountArrv() {
                    return orderAmountArrv;
                }

                public void setOrderAmountArrv(String orderAmountArrv) {
                    this.orderAmountArrv = orderAmountArrv;
                }
            }

            /**
             * Same four string fields as TodayBean, read and written the same way.
             */
            public static class YestodayBean {
                private String orderNumInit;
                private String orderAmount;
                private String orderNumArrv;
                private String orderAmountArrv;

                public String getOrderNumInit() {
                    return orderNumInit;
                }

                public void setOrderNumInit(String orderNumInit) {
                    this.orderNumInit = orderNumInit;
                }

                public String getOrderAmount() {
                    return orderAmount;
                }

                public void setOrderAmount(String orderAmount) {
                    this.orderAmount = orderAmount;
                }

                public String getOrderNumArrv() {
                    return orderNumArrv;
                }

                public void setOrderNumArrv(String orderNumArrv) {
                    this.orderNumArrv = orderNumArrv;
                }

                public String getOrderAmountArrv() {
                    return orderAmountArrv;
                }

                public void setOrderAmountArrv(String orderAmountArrv) {
                    this.orderAmountArrv = orderAmountArrv;
                }
            }
        }

        /**
         * Two buyer counts, also strings; the getter order differs from the field order, which
         * changes nothing.
         */
        public static class BuyerTotalBean {
            private String buyerNum;
            private String buyerNumNoOrder;

            public String getBuyerNumNoOrder() {
                return buyerNumNoOrder;
            }

            public void setBuyerNumNoOrder(String buyerNumNoOrder) {
                this.buyerNumNoOrder = buyerNumNoOrder;
            }

            public String getBuyerNum() {
                return buyerNum;
            }

            public void setBuyerNum(String buyerNum) {
                this.buyerNum = buyerNum;
            }
        }
    }
}
