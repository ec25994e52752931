/*
 * Holds an order together with its child orders. OrderSonBean is the outer holder, with state,
 * code and message fields. DataBean pairs one OrderBean with a list of ChildListBean entries, and
 * OrderBean carries its delivery contact in a nested RcvaddBean. Reaching the address takes
 * getData().getOrder().getRcvadd().getAddr(), and each step returns null until it is set. All
 * methods only store or return fields.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean;

import java.util.List;

public class OrderSonBean {

    private DataBean data;
    /**
     * state defaults to false and code defaults to 0, so a holder that was never filled cannot be
     * told apart from one filled with false and 0.
     */
    private boolean state;
    /**
     * msg, debugMsg and url are typed Object, so callers must check the runtime type before
     * casting.
     */
    private Object msg;
    private Object debugMsg;
    private int code;
    private Object url;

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

    public static class DataBean {

        /**
         * Inside DataBean, the simple name OrderBean resolves to the nested
         * OrderSonBean.DataBean.OrderBean, not the top-level OrderBean in this package, because a
         * member class shadows a package class of the same name. Code outside must spell out which
         * one it means.
         */
        private OrderBean order;
        /**
         * The list is stored and returned as the same object, and it is null, not empty, until
         * setChildList is called.
         */
        private List<ChildListBean> childList;

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public List<ChildListBean> getChildList() {
            return childList;
        }

        public void setChildList(List<ChildListBean> childList) {
            this.childList = childList;
        }

        /**
         * The parent order. Its field names are lower camel case, such as orderCode and initTime,
         * and its amounts are strings.
         */
        public static class OrderBean {

            private String guid;
            private String orderCode;
            private String status;
            private String arrvstime;
            private String initTime;
            /**
             * The contact fields sit one level down in RcvaddBean, so rcvadd may be null even when
             * the order is set.
             */
            private RcvaddBean rcvadd;
            private String orderAmount;
            private String storeAmount;
            private String reportAmount;

            public String getReportAmount() {
                return reportAmount;
            }

            public void setReportAmount(String reportAmount) {
                this.reportAmount = reportAmount;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(String orderAmount) {
                this.orderAmount = orderAmount;
            }

            public String getStoreAmount() {
                return storeAmount;
            }

            public void setStoreAmount(String storeAmount) {
                this.storeAmount = storeAmount;
            }

            public String getGuid() {
                return guid;
            }

            public void setGuid(String guid) {
                this.guid = guid;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public String getArrvstime() {
                return arrvstime;
            }

            public void setArrvstime(String arrvstime) {
                this.arrvstime = arrvstime;
            }

            public String getInitTime() {
                return initTime;
            }

            public void setInitTime(String initTime) {
                this.initTime = initTime;
            }

            public RcvaddBean getRcvadd() {
                return rcvadd;
            }

            public void setRcvadd(RcvaddBean rcvadd) {
                this.rcvadd = rcvadd;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public static class RcvaddBean {

                private String rcvname;
                private String addr;
                private String rcvphone;

                public String getRcvname() {
                    return rcvname;
                }

                public void setRcvname(String rcvname) {
                    this.rcvname = rcvname;
                }

                public String getRcvphone() {
                    return rcvphone;
                }

                public void setRcvphone(String rcvphone) {
                    this.rcvphone = rcvphone;
                }

                public String getAddr() {
                    return addr;
                }

                public void setAddr(String addr) {
                    this.addr = addr;
                }
            }
        }

        /**
         * One child order. It repeats the parent's guid, orderCode, status and amount fields under
         * the same names, and adds dlrGuid, dlrName, arrvstTime, arrvedTime, num and isAccpet.
         */
        public static class ChildListBean {

            private String guid;
            private String dlrGuid;
            private String orderCode;
            /**
             * reportAmount, orderAmount and storeAmount are strings, as in the parent. Nothing
             * here sums the children or checks them against the parent's amounts.
             */
            private String reportAmount;
            private String orderAmount;
            private String storeAmount;
            private String status;
            private String arrvstTime;
            private String arrvedTime;
            private String dlrName;
            /**
             * num is an int and reads 0 when unset. isAccpet is a string, so any yes/no reading of
             * it is left to the caller.
             */
            private int num;
            private String isAccpet;

            public String getGuid() {
                return guid;
            }

            public void setGuid(String guid) {
                this.guid = guid;
            }

            public String getDlrGuid() {
                return dlrGuid;
            }

            public void setDlrGuid(String dlrGuid) {
                this.dlrGuid = dlrGuid;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public String getReportAmount() {
                return reportAmount;
            }

            public void setReportAmount(String reportAmount) {
                this.reportAmount = reportAmount;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(String orderAmount) {
                this.orderAmount = orderAmount;
            }

            public String getStoreAmount() {
                return storeAmount;
            }

            public void setStoreAmount(String storeAmount) {
                this.storeAmount = storeAmount;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getArrvstTime() {
                return arrvstTime;
            }

            public void setArrvstTime(String arrvstTime) {
                this.arrvstTime = arrvstTime;
            }

            public String getArrvedTime() {
                return arrvedTime;
            }

            public void setArrvedTime(String arrvedTime) {
                this.arrvedTime = arrvedTime;
            }

            public String getDlrName() {
                return dlrName;
            }

            public void setDlrName(String dlrName) {
                this.dlrName = dlrName;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getIsAccpet() {
                return isAccpet;
            }

            public void setIsAccpet(String isAccpet) {
                this.isAccpet = isAccpet;
            }
        }
    }
}
