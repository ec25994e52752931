/*
 * Holds one order's full detail, wrapped twice: OrderDetailBean holds a DataBean, which holds a
 * DatasBean with the order's fields and two lists. The lists hold OrderLifeListBean and
 * OrderDetailListBean entries. Unlike their enclosing classes, those two entry types implement
 * Android's Parcelable, so each entry can be written to and rebuilt from a Parcel. Reaching an
 * order field takes getData().getDatas(), and either step returns null until it is set. Apart from
 * the parcel methods, every member only stores or returns a field.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean;

/**
 * Only the nested data is declared here; any other fields come from BaseBean.
 */
public class OrderDetailBean extends BaseBean{

    /**
     * Null until setData is called, so callers must check it before calling getDatas.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private DatasBean datas;

        public DatasBean getDatas() {
            return datas;
        }

        public void setDatas(DatasBean datas) {
            this.datas = datas;
        }

        /**
         * The order itself. Fields named for amounts, times and yes/no markers, such as
         * carriagePrice, refundMoney, isCarriage, isDiffer, isRefund and isUpdateOrder, are all
         * strings. Every numeric or boolean use therefore needs a parse step outside this class,
         * and an unset field reads as null.
         */
        public static class DatasBean {

            private String BUYERNAME;
            private String byGuid;
            private String ORDERNUM;
            private String STATUS;
            private String addr;
            private String dlrname;
            private String dltime;
            private String guid;
            private String inittime;
            private String num;
            private String ordertotalamount;
            private String rcvphone;
            /**
             * Both lists are stored and returned as the same objects, not copies. An order whose
             * lists were never set gives null rather than an empty list.
             */
            private ArrayList<OrderLifeListBean> orderLifeList;
            private ArrayList<OrderDetailListBean> orderDetailList;
            private String remark;              //订单备注
            private String isCarriage;
            private String carriagePrice;
            private String differMoney;
            private String differStatus;
            private String differTime;
            private String isDiffer;
            private String isRefund;
            private String refunded;
            private String refundMoney;
            private String refundTime;
            /**
             * childNum is an int, so an unset value reads as 0.
             */
            private int childNum;
            /**
             * isPay is a primitive boolean that defaults to false; its accessors are isPay and
             * setPay.
             */
            private boolean isPay;              //是否支付
            private String payTime;             //支付时间
            private String payAmount;           //支付价格
            private String orderAmount;
            private String storeAmount;
            private String reportAmount;
            private String isUpdateOrder;       //订单是否可以修改
            private String customCode;          //客户编号
            private String orderCouponAmount;   //优惠金额

            public String getOrderCouponAmount() {
                return orderCouponAmount;
            }

            public void setOrderCouponAmount(String orderCouponAmount) {
                this.orderCouponAmount = orderCouponAmount;
            }

            public String getIsUpdateOrder() {
                return isUpdateOrder;
            }

            public void setIsUpdateOrder(String isUpdateOrder) {
                this.isUpdateOrder = isUpdateOrder;
            }

            public String getCustomCode() {
                return customCode;
            }

            public void setCustomCode(String customCode) {
                this.customCode = customCode;
            }

            public String getIsRefund() {
                return isRefund;
            }

            public void setIsRefund(String isRefund) {
                this.isRefund = isRefund;
            }

            public String getRefunded() {
                return refunded;
            }

            public void setRefunded(String refunded) {
                this.refunded = refunded;
            }

            public String getRefundMoney() {
                return refundMoney;
            }

            public void setRefundMoney(String refundMoney) {
                this.refundMoney = refundMoney;
            }

            public String getRefundTime() {
                return refundTime;
            }

            public void setRefundTime(String refundTime) {
                this.refundTime = refundTime;
            }

            public String getIsCarriage() {
                return isCarriage;
            }

            public void setIsCarriage(String isCarriage) {
                this.isCarriage = isCarriage;
            }

            public String getCarriagePrice() {
                return carriagePrice;
            }

            public void setCarriagePrice(String carriagePrice) {
                this.carriagePrice = carriagePrice;
            }

            public String getIsDiffer() {
                return isDiffer;
            }

            public void setIsDiffer(String isDiffer) {
                this.isDiffer = isDiffer;
            }

            public String getDifferMoney() {
                return differMoney;
            }

            public void setDifferMoney(String differMoney) {
                this.differMoney = differMoney;
            }

            public String getDifferTime() {
                return differTime;
            }

            public void setDifferTime(String differTime) {
                this.differTime = differTime;
            }

            public String getDifferStatus() {
                return differStatus;
            }

            public void setDifferStatus(String differStatus) {
                this.differStatus = differStatus;
            }

            public int getChildNum() {
                return childNum;
            }

            public void setChildNum(int childNum) {
                this.childNum = childNum;
            }

            public boolean isPay() {
                return isPay;
            }

            public void setPay(boolean pay) {
                isPay = pay;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(String payAmount) {
                this.payAmount = payAmount;
            }

            public String getPayTime() {
                return payTime;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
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

            public String getReportAmount() {
                return reportAmount;
            }

            public void setReportAmount(String reportAmount) {
                this.reportAmount = reportAmount;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getBUYERNAME() {
                return BUYERNAME;
            }

            public void setBUYERNAME(String BUYERNAME) {
                this.BUYERNAME = BUYERNAME;
            }

            public String getByGuid() {
                return byGuid;
            }

            public String getORDERNUM() {
                return ORDERNUM;
            }

            public void setORDERNUM(String ORDERNUM) {
                this.ORDERNUM = ORDERNUM;
            }

            /**
             * Upper-case fields such as BUYERNAME, ORDERNUM and STATUS sit beside lower-case ones,
             * and each accessor follows its field's own spelling. So getSTATUS here differs from
             * getStatus in OrderBean.RowsBean.
             */
            public String getSTATUS() {
                return STATUS;
            }

            public void setSTATUS(String STATUS) {
                this.STATUS = STATUS;
            }

            public String getAddr() {
                return addr;
            }

            public void setAddr(String addr) {
                this.addr = addr;
            }

            public String getDlrname() {
                return dlrname;
            }

            public void setDlrname(String dlrname) {
                this.dlrname = dlrname;
            }

            public String getDltime() {
                return dltime;
            }

            public void setDltime(String dltime) {
                this.dltime = dltime;
            }

            public String getGuid() {
                return guid;
            }

            public void setGuid(String guid) {
                this.guid = guid;
            }

            public String getInittime() {
                return inittime;
            }

            public void setInittime(String inittime) {
                this.inittime = inittime;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getOrdertotalamount() {
                return ordertotalamount;
            }

            public void setOrdertotalamount(String ordertotalamount) {
                this.ordertotalamount = ordertotalamount;
            }

            public String getRcvphone() {
                return rcvphone;
            }

            public void setRcvphone(String rcvphone) {
                this.rcvphone = rcvphone;
            }

            public ArrayList<OrderDetailListBean> getOrderDetailList() {
                return orderDetailList;
            }

            public void setOrderDetailList(ArrayList<OrderDetailListBean> orderDetailList) {
                this.orderDetailList = orderDetailList;
            }

            public ArrayList<OrderLifeListBean> getOrderLifeList() {
                return orderLifeList;
            }

            public void setOrderLifeList(ArrayList<OrderLifeListBean> orderLifeList) {
                this.orderLifeList = orderLifeList;
            }

            /**
             * One lifecycle entry holding two strings. The only constructor declared takes a
             * Parcel, so the class has no no-argument constructor. Outside its package and
             * subclasses, a new instance comes only through CREATOR.
             */
            public static class OrderLifeListBean implements Parcelable {

                private String AFTTIME;
                private String OPTYPE;

                /**
                 * Reads fields in the order writeToParcel writes them, AFTTIME then OPTYPE. A
                 * Parcel keeps no field names, so changing one order without the other swaps the
                 * two values.
                 */
                protected OrderLifeListBean(Parcel in) {
                    AFTTIME = in.readString();
                    OPTYPE = in.readString();
                }

                /**
                 * Android looks up this public static field by the name CREATOR to rebuild
                 * entries, including whole lists of them, from a Parcel. Renaming or removing it
                 * breaks unparceling.
                 */
                public static final Creator<OrderLifeListBean> CREATOR = new Creator<OrderLifeListBean>() {
                    @Override
                    public OrderLifeListBean createFromParcel(Parcel in) {
                        return new OrderLifeListBean(in);
                    }

                    @Override
                    public OrderLifeListBean[] newArray(int size) {
                        return new OrderLifeListBean[size];
                    }
                };

                public String getAFTTIME() {
                    return AFTTIME;
                }

                public void setAFTTIME(String AFTTIME) {
                    this.AFTTIME = AFTTIME;
                }

                public String getOPTYPE() {
                    return OPTYPE;
                }

                public void setOPTYPE(String OPTYPE) {
                    this.OPTYPE = OPTYPE;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(AFTTIME);
                    dest.writeString(OPTYPE);
                }
            }

            /**
             * One product line of the order. All six values are strings, including PRICE,
             * TOTALPRICE and WEIGHT, so any arithmetic needs parsing elsewhere.
             */
            public static class OrderDetailListBean implements Parcelable {

                private String FORMAT;
                private String PDTNAME;
                private String PRICE;
                private String REMARK;
                private String TOTALPRICE;
                private String WEIGHT;

                /**
                 * The read order is PDTNAME, PRICE, TOTALPRICE, WEIGHT, FORMAT, REMARK, which
                 * differs from the field declaration order; it must match writeToParcel, not the
                 * declarations. For example, adding a field means adding a read here and a write
                 * there at the same position in the sequence.
                 */
                protected OrderDetailListBean(Parcel in) {
                    PDTNAME = in.readString();
                    PRICE = in.readString();
                    TOTALPRICE = in.readString();
                    WEIGHT = in.readString();
                    FORMAT = in.readString();
                    REMARK = in.readString();
                }

                /**
                 * Same role as the lifecycle entry's CREATOR: the framework finds it by that exact
                 * name to rebuild product lines from a Parcel.
                 */
                public static final Creator<OrderDetailListBean> CREATOR = new Creator<OrderDetailListBean>() {
                    @Override
                    public OrderDetailListBean createFromParcel(Parcel in) {
                        return new OrderDetailListBean(in);
                    }

                    @Override
                    public OrderDetailListBean[] newArray(int size) {
                        return new OrderDetailListBean[size];
                    }
                };

                public String getREMARK() {
                    return REMARK;
                }

                public void setREMARK(String REMARK) {
                    this.REMARK = REMARK;
                }

                public String getFORMAT() {
                    return FORMAT;
                }

                public void setFORMAT(String FORMAT) {
                    this.FORMAT = FORMAT;
                }

                public String getPDTNAME() {
                    return PDTNAME;
                }

                public void setPDTNAME(String PDTNAME) {
                    this.PDTNAME = PDTNAME;
                }

                public String getPRICE() {
                    return PRICE;
                }

                public void setPRICE(String PRICE) {
                    this.PRICE = PRICE;
                }

                public String getTOTALPRICE() {
                    return TOTALPRICE;
                }

                public void setTOTALPRICE(String TOTALPRICE) {
                    this.TOTALPRICE = TOTALPRICE;
                }

                public String getWEIGHT() {
                    return WEIGHT;
                }

                public void setWEIGHT(String WEIGHT) {
                    this.WEIGHT = WEIGHT;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(PDTNAME);
                    dest.writeString(PRICE);
                    dest.writeString(TOTALPRICE);
                    dest.writeString(WEIGHT);
                    dest.writeString(FORMAT);
                    dest.writeString(REMARK);
                }
            }
        }
    }
}
