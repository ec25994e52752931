/*
 * Holds one nested tree of values in memory: an outer record with a boolean, an int, three
 * Object-typed fields and one data record. That data record carries a single order, a list of line
 * items and a list of image entries. Every class here is a mutable holder with the default
 * no-argument constructor and one getter/setter pair per field; nothing computes, validates,
 * parses or cross-checks. Values go in only through the setters and come out only through the
 * getters, in any order. Each setter keeps the exact reference it receives, so lists and nested
 * objects are shared with whoever passed or read them.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean;

import java.util.List;

/**
 * Root of the tree; a new instance has state false, code 0 and every reference field null, so a
 * reader cannot tell an unset code from a stored zero or an unset state from a stored false.
 */
public class TestB {

    /**
     * Declared as Object, as are msg and debugMsg, so it accepts any value, such as a String or a
     * number; readers must check the runtime type before casting, and it stays null until setUrl
     * is called.
     */
    private Object url;
    private boolean state;
    private Object msg;
    private Object debugMsg;
    /**
     * Primitive int, so it can never be null and reads 0 before setCode runs.
     */
    private int code;
    /**
     * Only link down to the rest of the tree; getData returns null until setData has stored a
     * DataBean, so callers walking down to order, detail or imageList must check it first.
     */
    private DataBean data;

    public Object getUrl() {
        return url;
    }

    public void setUrl(Object url) {
        this.url = url;
    }

    /**
     * Boolean getter with the is prefix, so JavaBeans property lookup reports it as a property
     * named state paired with setState.
     */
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
     * Static nested class, so it holds no hidden reference to a TestB and can be built on its own
     * as new TestB.DataBean(); its order, detail and imageList start as null.
     */
    public static class DataBean {

        private String task;
        private String belong;
        /**
         * Separate from OrderBean.paySettleType; nothing here copies one into the other, so the
         * two can hold different strings at the same time.
         */
        private String paySettleType;
        /**
         * Kept as a String, like isDiff, rather than a boolean; any test of these values is a
         * string comparison done by callers, and they are null when unset.
         */
        private String isRefund;
        private String isDiff;
        /**
         * A single OrderBean rather than a list; on a fresh DataBean, getOrder().getGuid() throws
         * NullPointerException because order is still null.
         */
        private OrderBean order;
        /**
         * Null until setDetail is called, which differs from an empty list; a for-each loop over
         * getDetail() on a fresh DataBean throws NullPointerException.
         */
        private List<DetailBean> detail;
        private List<ImageListBean> imageList;


        public String getTask() {
            return task;
        }

        public void setTask(String task) {
            this.task = task;
        }

        public String getBelong() {
            return belong;
        }

        public void setBelong(String belong) {
            this.belong = belong;
        }

        public String getPaySettleType() {
            return paySettleType;
        }

        public void setPaySettleType(String paySettleType) {
            this.paySettleType = paySettleType;
        }

        public String getIsRefund() {
            return isRefund;
        }

        public void setIsRefund(String isRefund) {
            this.isRefund = isRefund;
        }

        public String getIsDiff() {
            return isDiff;
        }

        public void setIsDiff(String isDiff) {
            this.isDiff = isDiff;
        }

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        /**
         * Stores the caller's list itself, not a copy: adding a DetailBean to that list afterwards
         * is visible through getDetail, and changes made through getDetail reach the caller's
         * list.
         */
        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        public List<ImageListBean> getImageList() {
            return imageList;
        }

        /**
         * Same sharing as setDetail: the passed list is kept by reference, and passing null makes
         * getImageList return null again.
         */
        public void setImageList(List<ImageListBean> imageList) {
            this.imageList = imageList;
        }


        /**
         * Reached from outside as TestB.DataBean.OrderBean. Its fields are independent of each
         * other and of the DetailBean rows; orderAmount is never derived from any sum of line
         * amounts.
         */
        public static class OrderBean {

            private String guid;
            private String orderCode;
            private String buyerName;
            private String tel;
            private String paySettleType;
            /**
             * Primitive double, so it reads 0.0 before any set and cannot be null; sums built from
             * such doubles carry binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
             */
            private double orderAmount;
            /**
             * Typed Object, as is payAmount below, so it may be null, a number or a string; no
             * conversion to double happens anywhere in this class.
             */
            private Object putCode;
            private String customCode;
            /**
             * Plain String; the same name appears on ImageListBean, and no code here keeps the two
             * values equal.
             */
            private String dispatchStatus;
            private Object payAmount;
            /**
             * All time fields in this class, namely arrTime, arrTimeWithDay, arrvedTime and
             * arrvstTime, are plain Strings with no parsing or format check; comparing them
             * directly as strings compares characters, not instants.
             */
            private String arrTime;
            private String arrTimeWithDay;
            private String arrvedTime;
            private String addr;
            private String toEnd;
            /**
             * lat and lng are int, so a coordinate with a fractional part must be cast before
             * setLat or setLng, and the cast drops the fraction, e.g. (int) 31.87 becomes 31.
             */
            private int lat;
            private int lng;
            private String arrvstTime;
            private String orderRemark;

            public int getLng() {
                return lng;
            }

            public void setLng(int lng) {
                this.lng = lng;
            }

            public String getPaySettleType() {
                return paySettleType;
            }

            public void setPaySettleType(String paySettleType) {
                this.paySettleType = paySettleType;
            }

            public String getOrderRemark() {
                return orderRemark;
            }

            public void setOrderRemark(String orderRemark) {
                this.orderRemark = orderRemark;
            }

            public String getBuyerName() {
                return buyerName;
            }

            public void setBuyerName(String buyerName) {
                this.buyerName = buyerName;
            }

            public String getDispatchStatus() {
                return dispatchStatus;
            }

            public void setDispatchStatus(String dispatchStatus) {
                this.dispatchStatus = dispatchStatus;
            }

            public String getCustomCode() {
                return customCode;
            }

            public void setCustomCode(String customCode) {
                this.customCode = customCode;
            }

            public double getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(double orderAmount) {
                this.orderAmount = orderAmount;
            }

            public Object getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(Object payAmount) {
                this.payAmount = payAmount;
            }

            public String getArrvedTime() {
                return arrvedTime;
            }

            public void setArrvedTime(String arrvedTime) {
                this.arrvedTime = arrvedTime;
            }

            public String getToEnd() {
                return toEnd;
            }

            public void setToEnd(String toEnd) {
                this.toEnd = toEnd;
            }

            public String getArrTimeWithDay() {
                return arrTimeWithDay;
            }

            public void setArrTimeWithDay(String arrTimeWithDay) {
                this.arrTimeWithDay = arrTimeWithDay;
            }

            public String getGuid() {
                return guid;
            }

            public void setGuid(String guid) {
                this.guid = guid;
            }

            public String getArrvstTime() {
                return arrvstTime;
            }

            public void setArrvstTime(String arrvstTime) {
                this.arrvstTime = arrvstTime;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getAddr() {
                return addr;
            }

            public void setAddr(String addr) {
                this.addr = addr;
            }

            public String getArrTime() {
                return arrTime;
            }

            public void setArrTime(String arrTime) {
                this.arrTime = arrTime;
            }

            public int getLat() {
                return lat;
            }

            public void setLat(int lat) {
                this.lat = lat;
            }

            public Object getPutCode() {
                return putCode;
            }

            public void setPutCode(Object putCode) {
                this.putCode = putCode;
            }
        }

        /**
         * One row of DataBean.detail; each row carries an orderGuid string, but nothing here
         * checks it against OrderBean.guid, so matching rows to an order is left to callers.
         */
        public static class DetailBean {

            private String guid;
            private String orderGuid;
            private String pdtCode;
            private String pdtName;
            private String shortName;
            private String spec;
            private String unit;
            /**
             * Like the other yes/no style fields in this row (isAdd, isQuotation, isSaleDefault,
             * isSaleDis, hasDiscount, hasTax), this is a String; only isIn is a real boolean.
             */
            private String isPackaged;
            /**
             * The order, store, sale and saleStore groups each hold a price, a weight and an
             * amount as separate doubles; no setter recomputes amount from price times weight, so
             * an orderPrice of 2.5 and an orderWeight of 4 can sit beside any orderAmount, not
             * only 10.0.
             */
            private double orderPrice;
            private double orderWeight;
            private double orderAmount;
            private double storePrice;
            private double storeWeight;
            private double storeAmount;
            /**
             * The report and saleReport groups are Object rather than double, so they start as
             * null and may hold any type; reading them as numbers needs a type check, unlike the
             * primitive groups, which start at 0.0.
             */
            private Object reportPrice;
            private Object reportWeight;
            private Object reportAmount;
            private String initTime;
            private String remark;
            private String mediumImg;
            private String bigImg;
            private String smallImg;
            /**
             * oldStorePrice and curStorePrice are independent doubles; setting storePrice or
             * either of these leaves the other two unchanged.
             */
            private double oldStorePrice;
            private double curStorePrice;
            private String transferState;
            private String addState;
            private String isAdd;
            private String isQuotation;
            private double buyerTax;
            private String saleCode;
            private String saleUnit;
            /**
             * Unlike spec, which is a String, saleSpec is a double defaulting to 0.0; neither is
             * converted into the other.
             */
            private double saleSpec;
            private String isSaleDefault;
            private String pdtNameAlias;
            private String hasDiscount;
            /**
             * discount and saleDisPrice are stored as given; setting discount adjusts no price,
             * and the String flags hasDiscount and isSaleDis are not tied to these numbers.
             */
            private double discount;
            private double saleDisPrice;
            private String isSaleDis;
            /**
             * tax and buyerTax are doubles while hasTax and opContainsTax are Strings; no setter
             * applies any tax to a price or amount.
             */
            private double tax;
            private String hasTax;
            private String opContainsTax;
            private Object orderPdtNotes;
            private String batchStatus;
            private String supType;
            private String settleType;
            private double salePrice;
            private double saleWeight;
            private double saleAmount;
            private Object saleReportWeight;
            private Object saleReportPrice;
            private Object saleReportAmount;
            private double saleStoreWeight;
            private double saleStorePrice;
            private double saleStoreAmount;
            /**
             * The only boolean in DetailBean; false until setIsIn(true) is called.
             */
            private boolean isIn;

            public String getGuid() {
                return guid;
            }

            public void setGuid(String guid) {
                this.guid = guid;
            }

            public String getOrderGuid() {
                return orderGuid;
            }

            public void setOrderGuid(String orderGuid) {
                this.orderGuid = orderGuid;
            }

            public String getPdtCode() {
                return pdtCode;
            }

            public void setPdtCode(String pdtCode) {
                this.pdtCode = pdtCode;
            }

            public String getPdtName() {
                return pdtName;
            }

            public void setPdtName(String pdtName) {
                this.pdtName = pdtName;
            }

            public String getShortName() {
                return shortName;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getIsPackaged() {
                return isPackaged;
            }

            public void setIsPackaged(String isPackaged) {
                this.isPackaged = isPackaged;
            }

            public double getOrderPrice() {
                return orderPrice;
            }

            public void setOrderPrice(double orderPrice) {
                this.orderPrice = orderPrice;
            }

            public double getOrderWeight() {
                return orderWeight;
            }

            public void setOrderWeight(double orderWeight) {
                this.orderWeight = orderWeight;
            }

            public double getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(double orderAmount) {
                this.orderAmount = orderAmount;
            }

            public double getStorePrice() {
                return storePrice;
            }

            public void setStorePrice(double storePrice) {
                this.storePrice = storePrice;
            }

            public double getStoreWeight() {
                return storeWeight;
            }

            public void setStoreWeight(double storeWeight) {
                this.storeWeight = storeWeight;
            }

            public double getStoreAmount() {
                return storeAmount;
            }

            public void setStoreAmount(double storeAmount) {
                this.storeAmount = storeAmount;
            }

            public Object getReportPrice() {
                return reportPrice;
            }

            public void setReportPrice(Object reportPrice) {
                this.reportPrice = reportPrice;
            }

            public Object getReportWeight() {
                return reportWeight;
            }

            public void setReportWeight(Object reportWeight) {
                this.reportWeight = reportWeight;
            }

            public Object getReportAmount() {
                return reportAmount;
            }

            public void setReportAmount(Object reportAmount) {
                this.reportAmount = reportAmount;
            }

            public String getInitTime() {
                return initTime;
            }

            public void setInitTime(String initTime) {
                this.initTime = initTime;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getBigImg() {
                return bigImg;
            }

            public void setBigImg(String bigImg) {
                this.bigImg = bigImg;
            }

            public String getMediumImg() {
                return mediumImg;
            }

            public void setMediumImg(String mediumImg) {
                this.mediumImg = mediumImg;
            }

            public String getSmallImg() {
                return smallImg;
            }

            public void setSmallImg(String smallImg) {
                this.smallImg = smallImg;
            }

            public double getOldStorePrice() {
                return oldStorePrice;
            }

            public void setOldStorePrice(double oldStorePrice) {
                this.oldStorePrice = oldStorePrice;
            }

            public double getCurStorePrice() {
                return curStorePrice;
            }

            public void setCurStorePrice(double curStorePrice) {
                this.curStorePrice = curStorePrice;
            }

            public String getTransferState() {
                return transferState;
            }

            public void setTransferState(String transferState) {
                this.transferState = transferState;
            }

            public String getAddState() {
                return addState;
            }

            public void setAddState(String addState) {
                this.addState = addState;
            }

            public String getIsAdd() {
                return isAdd;
            }

            public void setIsAdd(String isAdd) {
                this.isAdd = isAdd;
            }

            public String getIsQuotation() {
                return isQuotation;
            }

            public void setIsQuotation(String isQuotation) {
                this.isQuotation = isQuotation;
            }

            public double getBuyerTax() {
                return buyerTax;
            }

            public void setBuyerTax(double buyerTax) {
                this.buyerTax = buyerTax;
            }

            public String getSaleCode() {
                return saleCode;
            }

            public void setSaleCode(String saleCode) {
                this.saleCode = saleCode;
            }

            public String getSaleUnit() {
                return saleUnit;
            }

            public void setSaleUnit(String saleUnit) {
                this.saleUnit = saleUnit;
            }

            public double getSaleSpec() {
                return saleSpec;
            }

            public void setSaleSpec(double saleSpec) {
                this.saleSpec = saleSpec;
            }

            public String getIsSaleDefault() {
                return isSaleDefault;
            }

            public void setIsSaleDefault(String isSaleDefault) {
                this.isSaleDefault = isSaleDefault;
            }

            public String getPdtNameAlias() {
                return pdtNameAlias;
            }

            public void setPdtNameAlias(String pdtNameAlias) {
                this.pdtNameAlias = pdtNameAlias;
            }

            public String getHasDiscount() {
                return hasDiscount;
            }

            public void setHasDiscount(String hasDiscount) {
                this.hasDiscount = hasDiscount;
            }

            public double getDiscount() {
                return discount;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
            }

            public double getSaleDisPrice() {
                return saleDisPrice;
            }

            public void setSaleDisPrice(double saleDisPrice) {
                this.saleDisPrice = saleDisPrice;
            }

            public String getIsSaleDis() {
                return isSaleDis;
            }

            public void setIsSaleDis(String isSaleDis) {
                this.isSaleDis = isSaleDis;
            }

            public double getTax() {
                return tax;
            }

            public void setTax(double tax) {
                this.tax = tax;
            }

            public String getHasTax() {
                return hasTax;
            }

            public void setHasTax(String hasTax) {
                this.hasTax = hasTax;
            }

            public String getOpContainsTax() {
                return opContainsTax;
            }

            public void setOpContainsTax(String opContainsTax) {
                this.opContainsTax = opContainsTax;
            }

            public Object getOrderPdtNotes() {
                return orderPdtNotes;
            }

            public void setOrderPdtNotes(Object orderPdtNotes) {
                this.orderPdtNotes = orderPdtNotes;
            }

            public String getBatchStatus() {
                return batchStatus;
            }

            public void setBatchStatus(String batchStatus) {
                this.batchStatus = batchStatus;
            }

            public String getSupType() {
                return supType;
            }

            public void setSupType(String supType) {
                this.supType = supType;
            }

            public String getSettleType() {
                return settleType;
            }

            public void setSettleType(String settleType) {
                this.settleType = settleType;
            }

            public double getSalePrice() {
                return salePrice;
            }

            public void setSalePrice(double salePrice) {
                this.salePrice = salePrice;
            }

            public double getSaleWeight() {
                return saleWeight;
            }

            public void setSaleWeight(double saleWeight) {
                this.saleWeight = saleWeight;
            }

            public double getSaleAmount() {
                return saleAmount;
            }

            public void setSaleAmount(double saleAmount) {
                this.saleAmount = saleAmount;
            }

            public Object getSaleReportWeight() {
                return saleReportWeight;
            }

            public void setSaleReportWeight(Object saleReportWeight) {
                this.saleReportWeight = saleReportWeight;
            }

            public Object getSaleReportPrice() {
                return saleReportPrice;
            }

            public void setSaleReportPrice(Object saleReportPrice) {
                this.saleReportPrice = saleReportPrice;
            }

            public Object getSaleReportAmount() {
                return saleReportAmount;
            }

            public void setSaleReportAmount(Object saleReportAmount) {
                this.saleReportAmount = saleReportAmount;
            }

            public double getSaleStoreWeight() {
                return saleStoreWeight;
            }

            public void setSaleStoreWeight(double saleStoreWeight) {
                this.saleStoreWeight = saleStoreWeight;
            }

            public double getSaleStorePrice() {
                return saleStorePrice;
            }

            public void setSaleStorePrice(double saleStorePrice) {
                this.saleStorePrice = saleStorePrice;
            }

            public double getSaleStoreAmount() {
                return saleStoreAmount;
            }

            public void setSaleStoreAmount(double saleStoreAmount) {
                this.saleStoreAmount = saleStoreAmount;
            }

            /**
             * Named isIsIn because the boolean getter prefix is added to the field name isIn;
             * JavaBeans introspection maps isIsIn with setIsIn to a property called isIn, so
             * renaming either method changes or splits that property.
             */
            public boolean isIsIn() {
                return isIn;
            }

            public void setIsIn(boolean isIn) {
                this.isIn = isIn;
            }
        }

        /**
         * One picture entry of DataBean.imageList; its orderGuid and dispatchStatus are
         * independent strings that also appear on DetailBean and OrderBean, and nothing keeps them
         * equal.
         */
        public static class ImageListBean {

            private String guid;
            private String pictureId;
            private String orderGuid;
            private String dispatchStatus;
            /**
             * Stored as a String with no format check, unlike the outer url field, which is typed
             * Object.
             */
            private String pictureUrl;
            private String createTime;
            private String recordGuid;

            public String getGuid() {
                return guid;
            }

            public void setGuid(String guid) {
                this.guid = guid;
            }

            public String getPictureId() {
                return pictureId;
            }

            public void setPictureId(String pictureId) {
                this.pictureId = pictureId;
            }

            public String getOrderGuid() {
                return orderGuid;
            }

            public void setOrderGuid(String orderGuid) {
                this.orderGuid = orderGuid;
            }

            public String getDispatchStatus() {
                return dispatchStatus;
            }

            public void setDispatchStatus(String dispatchStatus) {
                this.dispatchStatus = dispatchStatus;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getRecordGuid() {
                return recordGuid;
            }

            /**
             * Like every setter in this tree it simply overwrites: calling it twice keeps only the
             * second value, and passing null clears it.
             */
            public void setRecordGuid(String recordGuid) {
                this.recordGuid = recordGuid;
            }
        }


    }
}
