/*
 * Models a server reply about one order: an envelope with a status flag, a numeric code, messages
 * and a data block, and inside that block the order header, its line items and its attached
 * pictures. Every class is a passive holder with private fields and public get/set pairs (is/set
 * for booleans); no method computes, validates or copies anything. The four nested classes are
 * static, so each can be created on its own without an enclosing instance. Primitive fields
 * default to false, 0 or 0.0, while object fields, the lists included, default to null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean;

import java.util.List;

/**
 * Nothing here ties state, code and data together: a false state or a nonzero code does not clear
 * data, and data can be null even when state is true, so check each before use.
 */
public class OrderDetailBean {

    private String url;
    /**
     * Primitive boolean, so a reply that never sets it reads as false, the same as an explicit
     * failure.
     */
    private boolean state;
    private String msg;
    private String debugMsg;
    /**
     * Primitive int defaulting to 0, so an absent code cannot be told apart from a code of 0.
     */
    private int code;
    private DataEntity data;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    /**
     * Because the getter uses the is prefix, bean-style introspection exposes this field as the
     * property state.
     */
    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getDebugMsg() {
        return debugMsg;
    }

    public void setDebugMsg(String debugMsg) {
        this.debugMsg = debugMsg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Payload of the reply. It holds the order header in order, the line items in detail and the
     * pictures in imageList. The sample block lists keys matching these field names, with order as
     * one object and detail as an array, so keep the field names in step with those keys.
     */
    public static class DataEntity {

        /**
         * msg :
         * task :
         * belong : 2
         * order : {"guid":"011CCA6D-029E-4DB3-947E-7F0A559AFC4A","orderCode":"yb209435693441","startTime":"10:30","toEnd":"","arrvedTime":"2017-08-11 00:44","arrTime":"","orderAmount":159.6,"tel":"","buyerName":"","addr":""}
         * detail : [{"guid":"4A9A70F5-6117-40BD-B6EF-2C1B228CCA9B","pdtName":"草鸡3-3.5斤(扣脖)","spec":"12斤/件","storeWeight":12,"orderPrice":13.3000,"orderWeight":12,"orderAmount":159.6,"initTime":"20170809113552","remark":"","bigImg":"","mediumImg":"","smallImg":"","oldStorePrice":140.4000,"curStorePrice":150.4000,"transferState":"1","addState":"1","isAdd":"0","isQuotation":"0","buyerTax":0.00,"saleCode":"DS0000114","pdtCode":"DA0000029"}]
         */

        private String msg;
        private String task;
        private String belong;
        private OrderEntity order;
        /**
         * Both lists stay null until a setter is called, so guard against null before iterating. A
         * list set to empty and a list never set are distinct states.
         */
        private List<DetailEntity> detail;
        private List<ImageListBean> imageList;
        /**
         * Flags held as text, not boolean; compare them with the exact string expected and treat
         * null as unset.
         */
        private String isRefund;
        private String isDiff;

        /**
         * Returns the stored reference itself, so adding to or clearing the returned list changes
         * this object. The setter likewise keeps the caller's list rather than a copy.
         */
        public List<ImageListBean> getImageList() {
            return imageList;
        }

        public void setImageList(List<ImageListBean> imageList) {
            this.imageList = imageList;
        }

        public String getIsDiff() {
            return isDiff;
        }

        public void setIsDiff(String isDiff) {
            this.isDiff = isDiff;
        }

        public String getIsRefund() {
            return isRefund;
        }

        public void setIsRefund(String isRefund) {
            this.isRefund = isRefund;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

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

        public OrderEntity getOrder() {
            return order;
        }

        public void setOrder(OrderEntity order) {
            this.order = order;
        }

        public List<DetailEntity> getDetail() {
            return detail;
        }

        public void setDetail(List<DetailEntity> detail) {
            this.detail = detail;
        }

        /**
         * One attached picture record. It points back to an order through orderGuid and carries
         * its own dispatchStatus, which is separate from the one in OrderEntity; nothing here
         * keeps the two in agreement.
         */
        public static class ImageListBean {

            /**
             * guid : c4d704e5-b5b5-4fb1-a96a-631b34ece9fa
             * pictureId : 77017c4b-bf7f-4eb7-bad0-e28ef22fab3a
             * orderGuid : 2DF08E2D-20AD-4A75-BE1C-30D5139BE8B8
             * dispatchStatus : S
             * pictureUrl :
             * createTime : 2017-08-17 17:40:35
             * recordGuid :
             */

            private String guid;
            private String pictureId;
            private String orderGuid;
            private String dispatchStatus;
            /**
             * The sample shows pictureUrl and recordGuid as empty strings, so code using them
             * should handle empty text as well as null.
             */
            private String pictureUrl;
            /**
             * Timestamps stay as text in whatever format was supplied; parsing and any time-zone
             * handling are left to the caller.
             */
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

            public void setRecordGuid(String recordGuid) {
                this.recordGuid = recordGuid;
            }
        }

        /**
         * Order header. Money is split between doubles (orderAmount, payAmount) and Strings
         * (carriagePrice, couponAmount, limitMinAmout), so summing them means parsing the text
         * fields first.
         */
        public static class OrderEntity {

            /**
             * guid : 011CCA6D-029E-4DB3-947E-7F0A559AFC4A
             * orderCode : yb209435693441
             * startTime : 10:30
             * toEnd :
             * arrvedTime : 2017-08-11 00:44
             * arrTime :
             * orderAmount : 159.6
             * tel :
             * buyerName :
             * addr :
             */

            private String guid;
            private String orderCode;
            /**
             * startTime, toEnd, arrvedTime, arrTime, arrTimeWithDay, arrvstTime and receiveTime
             * are independent text fields. None is derived from another, so setting one leaves the
             * others untouched.
             */
            private String startTime;
            private String toEnd;
            private String arrvedTime;
            private String arrTime;

            public String getArrTimeWithDay() {
                return arrTimeWithDay;
            }

            public void setArrTimeWithDay(String arrTimeWithDay) {
                this.arrTimeWithDay = arrTimeWithDay;
            }

            private String arrTimeWithDay;

            /**
             * Primitive double, so a missing amount reads as 0.0. A decimal like 159.6 is held as
             * the nearest binary value, so round before display or equality checks.
             */
            private double orderAmount;
            private String tel;
            private String buyerName;
            private String addr;

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            /**
             * Coordinates are Strings, so any map or distance code must parse them and cope with
             * null or empty values.
             */
            private String lat;
            private String lng;

            public String getReceiveTime() {
                return receiveTime;
            }

            public void setReceiveTime(String receiveTime) {
                this.receiveTime = receiveTime;
            }

            private String receiveTime;

            public String getDispatchStatus() {
                return dispatchStatus;
            }

            public void setDispatchStatus(String dispatchStatus) {
                this.dispatchStatus = dispatchStatus;
            }

            private String dispatchStatus;


            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public double getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(double orderAmount) {
                this.orderAmount = orderAmount;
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

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getBuyerName() {
                return buyerName;
            }

            public void setBuyerName(String buyerName) {
                this.buyerName = buyerName;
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

            private String arrvstTime;
            private String putCode;

            public String getArrvstTime() {
                return arrvstTime;
            }

            public void setArrvstTime(String arrvstTime) {
                this.arrvstTime = arrvstTime;
            }

            public String getPutCode() {
                return putCode;
            }

            public void setPutCode(String putCode) {
                this.putCode = putCode;
            }

            /**
             * Held apart from orderAmount, and no code here relates the two, so neither is
             * recomputed when the other changes.
             */
            private double payAmount;


            private String paySettleType;

            public double getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(double payAmount) {
                this.payAmount = payAmount;
            }

            public String getPaySettleType() {
                return paySettleType;
            }

            public void setPaySettleType(String paySettleType) {
                this.paySettleType = paySettleType;
            }

            // alias accessors for orderRemark
            public String getRemarks() {
                // Reads the same orderRemark field as getOrderRemark, so the two getters always
                // return the same value.
                return orderRemark;
            }

            /**
             * This also writes orderRemark, so calling it and setOrderRemark with different values
             * keeps only the later one. A mapper that works through accessors sees two properties,
             * remarks and orderRemark, backed by one field.
             */
            public void setRemarks(String orderRemark) {
                this.orderRemark = orderRemark;
            }

            public String getCustomCode() {
                return customCode;
            }

            public void setCustomCode(String customCode) {
                this.customCode = customCode;
            }

            private String customCode;

            /**
             * The carriage flag and carriage price are both text, and nothing here checks that a
             * price is present only when the flag is set.
             */
            private String isCarriage;
            private String carriagePrice;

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

            public String getHasCoupon() {
                return hasCoupon;
            }

            public void setHasCoupon(String hasCoupon) {
                this.hasCoupon = hasCoupon;
            }

            /**
             * hasCoupon, couponState, couponAmount, limitMinAmout and userCouponGuid are stored
             * independently. No method applies the coupon or checks limitMinAmout against
             * orderAmount.
             */
            private String hasCoupon;

            public String getCouponState() {
                return couponState;
            }

            public void setCouponState(String couponState) {
                this.couponState = couponState;
            }

            public String getCouponAmount() {
                return couponAmount;
            }

            public void setCouponAmount(String couponAmount) {
                this.couponAmount = couponAmount;
            }

            public String getLimitMinAmout() {
                return limitMinAmout;
            }

            public void setLimitMinAmout(String limitMinAmout) {
                this.limitMinAmout = limitMinAmout;
            }

            public String getUserCouponGuid() {
                return userCouponGuid;
            }

            public void setUserCouponGuid(String userCouponGuid) {
                this.userCouponGuid = userCouponGuid;
            }

            private String couponState;

            private String couponAmount;

            private String limitMinAmout;

            private String userCouponGuid;

            public String getOrderRemark() {
                return orderRemark;
            }

            public void setOrderRemark(String orderRemark) {
                this.orderRemark = orderRemark;
            }

            private String orderRemark;
        }

        /**
         * One order line. It carries three parallel price, weight and amount sets (order, store
         * and sale) plus report values typed as Object. Each value is stored as given and none is
         * computed from the others.
         */
        public static class DetailEntity {

            private String guid;
            private String orderGuid;
            private String pdtName;
            private String spec;
            /**
             * In the sample, orderPrice 13.3 times orderWeight 12 gives orderAmount 159.6, but the
             * class keeps all three separately. Changing orderPrice or orderWeight here does not
             * update orderAmount.
             */
            private double orderWeight;
            private double orderPrice;
            private double orderAmount;
            private String initTime;
            private String remark;
            private String bigImg;
            private String mediumImg;
            private String smallImg;
            /**
             * Two stored prices with no history or comparison logic. In the sample they differ by
             * 10.0 (140.4 and 150.4), and any such difference must be computed by the caller.
             */
            private double oldStorePrice;
            private double curStorePrice;
            /**
             * String flags that the sample shows as digit strings such as "1" and "0". Compare
             * them as strings and handle null.
             */
            private String transferState;
            private String addState;
            private String isAdd;
            private String isQuotation;
            /**
             * Tax appears both as the doubles buyerTax and tax and as the text flags hasTax and
             * opContainsTax. No method here applies either to a price.
             */
            private double buyerTax;
            private String saleCode;
            private String saleUnit;
            /**
             * saleSpec is a double while spec is free text; nothing here parses one into the
             * other.
             */
            private double saleSpec;
            private String isSaleDefault;
            /**
             * pdtNameAlias and shortName are held beside pdtName, and no method picks among them,
             * so the display choice is the caller's.
             */
            private String pdtNameAlias;
            private String hasDiscount;
            private double discount;
            private double saleDisPrice;
            private String isSaleDis;
            private double tax;
            private String hasTax;
            private String opContainsTax;
            /**
             * Declared as Object, so its runtime type is whatever the setter received. Check it
             * with instanceof before casting, since a wrong cast throws ClassCastException.
             */
            private Object orderPdtNotes;

            /**
             * hasZzw, realLendNum, zzwName and zzwUnit share names with GoodsZzwInfoBean and, as
             * there, are all Strings.
             */
            public String getHasZzw() {
                return hasZzw;
            }

            public void setHasZzw(String hasZzw) {
                this.hasZzw = hasZzw;
            }

            public String getRealLendNum() {
                return realLendNum;
            }

            public void setRealLendNum(String realLendNum) {
                this.realLendNum = realLendNum;
            }

            public String getZzwName() {
                return zzwName;
            }

            public void setZzwName(String zzwName) {
                this.zzwName = zzwName;
            }

            private String hasZzw;

            public String getZzwUnit() {
                return zzwUnit;
            }

            public void setZzwUnit(String zzwUnit) {
                this.zzwUnit = zzwUnit;
            }

            private String realLendNum;
            private String zzwName;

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

            private String pdtCode;

            private String zzwUnit;

            public String getShortName() {
                return shortName;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }

            private String shortName;

            public String getIsPackaged() {
                return isPackaged;
            }

            public void setIsPackaged(String isPackaged) {
                this.isPackaged = isPackaged;
            }

            private String isPackaged;
            /**
             * The store figures form a second set beside the order figures. storeAmount is stored
             * rather than derived from storePrice times storeWeight, and each reads 0.0 until set.
             */
            private double storePrice;
            private double storeWeight;
            private double storeAmount;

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

            /**
             * Unlike the double store and order figures, these report values are Object, so they
             * may be null or of any type. Read them with a type check rather than an unboxing
             * cast, which throws on null.
             */
            private Object reportPrice;
            private Object reportWeight;
            private Object reportAmount;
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
             * With getter isIn and setter setIn, JavaBeans introspection names this boolean
             * property in, not isIn. A mapper using accessors uses that name, while one reading
             * fields sees isIn. It defaults to false.
             */
            public boolean isIn() {
                return isIn;
            }

            public void setIn(boolean in) {
                isIn = in;
            }

            private String batchStatus;

            /**
             * settleType on the line is separate from OrderEntity.paySettleType, and nothing keeps
             * them in step.
             */
            private String supType;
            private String settleType;
            /**
             * Sale price, weight and amount are a third stored set. saleAmount is not recomputed
             * when salePrice or saleWeight changes, and a missing value reads as 0.0.
             */
            private double salePrice;
            private double saleWeight;
            private double saleAmount;
            /**
             * The sale report values are Object like the other report fields, so the same null and
             * type checks apply.
             */
            private Object saleReportWeight;
            private Object saleReportPrice;
            private Object saleReportAmount;
            /**
             * The sale-side store figures are stored independently of both storePrice and
             * salePrice; no code here relates them.
             */
            private double saleStoreWeight;
            private double saleStorePrice;
            private double saleStoreAmount;
            private boolean isIn;



            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            /**
             * The unit name is text, and saleUnit and saleSpec are held separately, so any
             * conversion between units is left to the caller.
             */
            private String unit;

            public double getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(double orderAmount) {
                this.orderAmount = orderAmount;
            }

            public String getGuid() {
                return guid;
            }

            public void setGuid(String guid) {
                this.guid = guid;
            }

            /**
             * Returns a double, while GoodsZzwInfoBean.getOrderWeight returns a String. Moving a
             * value between them needs formatting one way and Double.parseDouble the other, which
             * throws on null or empty text.
             */
            public double getOrderWeight() {
                return orderWeight;
            }

            public void setOrderWeight(double orderWeight) {
                this.orderWeight = orderWeight;
            }

            public double getOrderPrice() {
                return orderPrice;
            }

            public void setOrderPrice(double orderPrice) {
                this.orderPrice = orderPrice;
            }

            public String getPdtName() {
                return pdtName;
            }

            public void setPdtName(String pdtName) {
                this.pdtName = pdtName;
            }

            /**
             * spec is free text describing the packing, while saleSpec holds a double; setting one
             * does not change the other.
             */
            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

        }
    }
}
