/*
 * Holds the response envelope for an order submission: a success flag, a numeric code, loosely
 * typed url, msg and debugMsg values, and a nested payload with totals, coupon and carriage data
 * plus a list of line items. Every class here is a plain mutable holder with one getter and one
 * setter per field, and none validates or derives values. Object references start null and stay
 * null until a setter runs. Primitives start at their Java defaults, except the four flags in the
 * line-item class, which have explicit starting values. Setters store references as given, so
 * lists and nested objects are shared, not copied.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean;

import java.util.List;

public class SubmitOrderBean {

    /**
     * Typed as Object rather than String, so a value comes back with whatever runtime type it was
     * stored with; code reading url, msg or debugMsg must check that type before casting or
     * calling String methods.
     */
    private Object url;
    /**
     * Until setState and setCode are called, a fresh instance reports state false and code 0,
     * which looks the same as an explicit false and 0; nothing marks a field as unset.
     */
    private boolean state;
    private Object msg;
    private Object debugMsg;
    private int code;
    /**
     * Null until setData runs, so callers reading totals or details must check this first.
     */
    private DataBean data;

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
     * Static nested class, so it can be created without an enclosing SubmitOrderBean instance.
     * Amounts, flags and counts are all held as Strings, so any arithmetic or comparison needs
     * parsing first, and that parse has to cope with null, empty or non-numeric text; for example
     * Double.parseDouble(null) throws NullPointerException and Double.parseDouble("") throws
     * NumberFormatException.
     */
    public static class DataBean {

        /**
         * Independent of DetailBean.byGuid; setting one never changes the other, so if they must
         * match, the caller keeps them in step.
         */
        private String byGuid;
        private String payAmount;
        private String paySettleType;
        /**
         * isDiff, isRefund and hasCoupon are text, not booleans, so tests on them compare strings,
         * and their accessors use the getIsDiff form rather than the isDiff form.
         */
        private String isDiff;
        private String isRefund;
        private CarriageBean carriage;
        private String fillAmount;
        private String saveSeveral;
        /**
         * Separate from each DetailBean's own pdtRemark; this one sits at payload level.
         */
        private String pdtRemark;
        private String userCouponGuid;
        /**
         * Accessor names follow this field's spelling exactly (getLimitMinAmout), so renaming the
         * field means renaming both accessors and every caller.
         */
        private String limitMinAmout;
        private String couponAmount;
        private String couponState;
        private String hasCoupon;
        private String pdtPriceRound;
        /**
         * Null until set. setDetail keeps the given list object itself and getDetail returns that
         * same object, so items added or removed through either reference are seen through the
         * other.
         */
        private List<DetailBean> detail;

        public String getPdtPriceRound() {
            return pdtPriceRound;
        }

        public void setPdtPriceRound(String pdtPriceRound) {
            this.pdtPriceRound = pdtPriceRound;
        }

        public String getHasCoupon() {
            return hasCoupon;
        }

        public void setHasCoupon(String hasCoupon) {
            this.hasCoupon = hasCoupon;
        }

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

        public String getPdtRemark() {
            return pdtRemark;
        }

        public void setPdtRemark(String pdtRemark) {
            this.pdtRemark = pdtRemark;
        }

        public String getSaveSeveral() {
            return saveSeveral;
        }

        public void setSaveSeveral(String saveSeveral) {
            this.saveSeveral = saveSeveral;
        }

        public String getFillAmount() {
            return fillAmount;
        }

        public void setFillAmount(String fillAmount) {
            this.fillAmount = fillAmount;
        }

        public CarriageBean getCarriage() {
            return carriage;
        }

        public void setCarriage(CarriageBean carriage) {
            this.carriage = carriage;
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

        public String getPaySettleType() {
            return paySettleType;
        }

        public void setPaySettleType(String paySettleType) {
            this.paySettleType = paySettleType;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getByGuid() {
            return byGuid;
        }

        public void setByGuid(String byGuid) {
            this.byGuid = byGuid;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        /**
         * Carries carriagePrice and isCarriage as two unrelated strings; nothing here ties the
         * price to the flag, so a price can be present whatever the flag holds.
         */
        public static class CarriageBean {

            private String carriagePrice;
            private String isCarriage;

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
        }

        /**
         * One line item of the payload's detail list. Besides its text fields it holds four
         * boolean flags with explicit starting values, and these flags change only through their
         * own setters.
         */
        public static class DetailBean {

            private String guid;
            private String byGuid;
            private String saleCode;
            private String pdtCode;
            private String spec;
            private String pdtName;
            private String pdtRemark;
            private String pdtUnit;
            private String saleSpec;
            private String customCode;
            private String returnType;
            private String addState;
            private String loss;
            private String unit;
            /**
             * reportPrice, storePrice, salePrice and their weight counterparts are separate text
             * values; none is computed from another inside this class.
             */
            private String reportPrice;
            private String storePrice;
            private String storeWeight;
            private String transferState;
            private String iniTime;
            private String reportWeight;
            /**
             * A new DetailBean starts with isAdd false, isFill true, isPriceChanged false and
             * isWeightChanged false; isFill is the only flag that starts true, so an item reads as
             * filled until setFill(false) is called.
             */
            private boolean isAdd = false;
            private boolean isFill = true;
            private boolean isPriceChanged = false;
            private boolean isWeightChanged = false;
            private String hasDis;
            private String hasTax;
            private String taxOriginal;
            private String pdtTax;
            private String dis;
            private String salePrice;
            private String saleWeight;
            /**
             * Per-item value, separate from DataBean.paySettleType; this class does not keep the
             * two consistent.
             */
            private String settleType;
            private String integralPdtGuid;

            public String getGuid() {
                return guid;
            }

            public void setGuid(String guid) {
                this.guid = guid;
            }

            public String getAddState() {
                return addState;
            }

            public void setAddState(String addState) {
                this.addState = addState;
            }

            public String getPdtRemark() {
                return pdtRemark;
            }

            public void setPdtRemark(String pdtRemark) {
                this.pdtRemark = pdtRemark;
            }

            public String getIntegralPdtGuid() {
                return integralPdtGuid;
            }

            public void setIntegralPdtGuid(String integralPdtGuid) {
                this.integralPdtGuid = integralPdtGuid;
            }

            public String getSalePrice() {
                return salePrice;
            }

            /**
             * Replaces salePrice only; isPriceChanged is not touched, so code that changes the
             * price and wants the flag set must call setPriceChanged(true) itself.
             */
            public void setSalePrice(String salePrice) {
                this.salePrice = salePrice;
            }

            public String getSaleWeight() {
                return saleWeight;
            }

            /**
             * As with setSalePrice, isWeightChanged stays as it was unless setWeightChanged is
             * called separately.
             */
            public void setSaleWeight(String saleWeight) {
                this.saleWeight = saleWeight;
            }

            public String getTaxOriginal() {
                return taxOriginal;
            }

            public void setTaxOriginal(String taxOriginal) {
                this.taxOriginal = taxOriginal;
            }

            public String getDis() {
                return dis;
            }

            public void setDis(String dis) {
                this.dis = dis;
            }

            public String getPdtTax() {
                return pdtTax;
            }

            public void setPdtTax(String pdtTax) {
                this.pdtTax = pdtTax;
            }

            public String getHasDis() {
                return hasDis;
            }

            public void setHasDis(String hasDis) {
                this.hasDis = hasDis;
            }

            public String getHasTax() {
                return hasTax;
            }

            public void setHasTax(String hasTax) {
                this.hasTax = hasTax;
            }

            public String getPdtUnit() {
                return pdtUnit;
            }

            public void setPdtUnit(String pdtUnit) {
                this.pdtUnit = pdtUnit;
            }

            public String getSaleCode() {
                return saleCode;
            }

            public void setSaleCode(String saleCode) {
                this.saleCode = saleCode;
            }

            public String getSaleSpec() {
                return saleSpec;
            }

            public void setSaleSpec(String saleSpec) {
                this.saleSpec = saleSpec;
            }

            public String getSettleType() {
                return settleType;
            }

            public void setSettleType(String settleType) {
                this.settleType = settleType;
            }

            /**
             * Under JavaBeans naming, isAdd and setAdd describe a property called add, and the
             * other flag accessors give fill, priceChanged and weightChanged, while the fields
             * keep the is prefix.
             */
            public boolean isAdd() {
                return isAdd;
            }

            public void setAdd(boolean add) {
                isAdd = add;
            }

            public boolean isFill() {
                return isFill;
            }

            public void setFill(boolean fill) {
                isFill = fill;
            }

            public boolean isPriceChanged() {
                return isPriceChanged;
            }

            public void setPriceChanged(boolean priceChanged) {
                isPriceChanged = priceChanged;
            }

            public boolean isWeightChanged() {
                return isWeightChanged;
            }

            public void setWeightChanged(boolean weightChanged) {
                isWeightChanged = weightChanged;
            }

            public String getIniTime() {
                return iniTime;
            }

            public void setIniTime(String iniTime) {
                this.iniTime = iniTime;
            }

            public String getTransferState() {
                return transferState;
            }

            public void setTransferState(String transferState) {
                this.transferState = transferState;
            }

            public String getReportPrice() {
                return reportPrice;
            }

            public void setReportPrice(String reportPrice) {
                this.reportPrice = reportPrice;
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

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public String getCustomCode() {
                return customCode;
            }

            public void setCustomCode(String customCode) {
                this.customCode = customCode;
            }

            public String getLoss() {
                return loss;
            }

            public void setLoss(String loss) {
                this.loss = loss;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getStorePrice() {
                return storePrice;
            }

            public void setStorePrice(String storePrice) {
                this.storePrice = storePrice;
            }

            public String getStoreWeight() {
                return storeWeight;
            }

            public void setStoreWeight(String storeWeight) {
                this.storeWeight = storeWeight;
            }

            public String getReportWeight() {
                return reportWeight;
            }

            public void setReportWeight(String reportWeight) {
                this.reportWeight = reportWeight;
            }

            public String getReturnType() {
                return returnType;
            }

            public void setReturnType(String returnType) {
                this.returnType = returnType;
            }
        }
    }
}
