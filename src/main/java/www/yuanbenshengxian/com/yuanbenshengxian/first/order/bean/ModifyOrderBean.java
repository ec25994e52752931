/*
 * Holds a response made of a status envelope and a nested payload: the outer class carries the
 * url, state flag, messages, numeric code and one DataEntity, which in turn carries two strings
 * and a list of DetailsEntity rows. Every class is a plain mutable holder with a no-argument
 * constructor and paired getters and setters. Nothing validates, converts or copies what is
 * stored, so each getter hands back exactly the value or reference last set. Unset fields keep
 * Java defaults (null for objects and lists, false for state, 0 for code), so readers must
 * null-check data and details before walking into them.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean;

import java.util.List;

public class ModifyOrderBean {
    /**
     * url, msg and debugMsg are typed Object, so any value can be stored here and a caller must
     * check its runtime type before casting; each is null until set.
     */
    private Object url;
    /**
     * state and code are independent primitives: nothing here ties a given code to a given state,
     * and a bean that was never filled reports false and 0 rather than null.
     */
    private boolean state;
    private Object msg;
    private Object debugMsg;
    private int code;
    /**
     * Null until setData is called; DataEntity is a static nested class, so it can be built on its
     * own and attached here.
     */
    private DataEntity data;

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

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private String pdtPriceRound;
        private String byguid;
        /**
         * The list reference is stored and returned as given, with no copy, so changes a caller
         * makes to the list after setDetails or through getDetails show up in this object; it is
         * null, not empty, until set.
         */
        private List<DetailsEntity> details;

        public String getPdtPriceRound() {
            return pdtPriceRound;
        }

        public void setPdtPriceRound(String pdtPriceRound) {
            this.pdtPriceRound = pdtPriceRound;
        }

        public String getByguid() {
            return byguid;
        }

        public void setByguid(String byguid) {
            this.byguid = byguid;
        }

        public List<DetailsEntity> getDetails() {
            return details;
        }

        public void setDetails(List<DetailsEntity> details) {
            this.details = details;
        }

        /**
         * One entry of the details list. Every field is a String, including those named for
         * prices, weights, tax and discount, so any arithmetic needs the caller to parse them and
         * to decide what null or an empty string means.
         */
        public static class DetailsEntity {
            private String tax;
            private String orderPrice;
            private String isGift;
            private String isAdd;
            private String integralPdtGuid;
            private String opContainsTax;
            private String hasDiscount;
            private String actType;
            private String pdtName;
            private String remark;
            private String discount;
            private String batchStatus;
            private String storePrice;
            private String orderWeight;
            private String odegroupedGuid;
            private String guid;
            private String pdtPickModify;
            private String saleSpec;
            /**
             * SALEFORMAT and FORMAT keep all-capital names in both the field and the accessors
             * getSALEFORMAT and getFORMAT. Under the java.beans naming rule, a name whose first
             * two letters are capitals is not decapitalised, so their property names stay
             * SALEFORMAT and FORMAT.
             */
            private String SALEFORMAT;
            private String storeWeight;
            private String hasTax;
            private String FORMAT;

            /**
             * Like details, gifts holds the caller's list reference directly and starts out null.
             */
            private List<String> gifts;
            private String editAb;

            public String getSaleSpec() {
                return saleSpec;
            }

            public void setSaleSpec(String saleSpec) {
                this.saleSpec = saleSpec;
            }

            public String getOpContainsTax() {
                return opContainsTax;
            }

            public void setOpContainsTax(String opContainsTax) {
                this.opContainsTax = opContainsTax;
            }

            public String getHasTax() {
                return hasTax;
            }

            public void setHasTax(String hasTax) {
                this.hasTax = hasTax;
            }

            public String getTax() {
                return tax;
            }

            public void setTax(String tax) {
                this.tax = tax;
            }

            public String getHasDiscount() {
                return hasDiscount;
            }

            public void setHasDiscount(String hasDiscount) {
                this.hasDiscount = hasDiscount;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getPdtPickModify() {
                return pdtPickModify;
            }

            public void setPdtPickModify(String pdtPickModify) {
                this.pdtPickModify = pdtPickModify;
            }

            public String getOdegroupedGuid() {
                return odegroupedGuid;
            }

            public void setOdegroupedGuid(String odegroupedGuid) {
                this.odegroupedGuid = odegroupedGuid;
            }

            /**
             * Returns the stored reference itself, so adding to or clearing the result edits this
             * entry's gifts.
             */
            public List<String> getGifts() {
                return gifts;
            }

            public void setGifts(List<String> gifts) {
                this.gifts = gifts;
            }

            public String getIsGift() {
                return isGift;
            }

            public void setIsGift(String isGift) {
                this.isGift = isGift;
            }

            public String getActType() {
                return actType;
            }

            public void setActType(String actType) {
                this.actType = actType;
            }

            public String getBatchStatus() {
                return batchStatus;
            }

            public void setBatchStatus(String batchStatus) {
                this.batchStatus = batchStatus;
            }

            public String getSALEFORMAT() {
                return SALEFORMAT;
            }

            public void setSALEFORMAT(String SALEFORMAT) {
                this.SALEFORMAT = SALEFORMAT;
            }

            public String getEditAb() {
                return editAb;
            }

            public void setEditAb(String editAb) {
                this.editAb = editAb;
            }

            public String getFORMAT() {
                return FORMAT;
            }

            public void setFORMAT(String FORMAT) {
                this.FORMAT = FORMAT;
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

            public String getGuid() {
                return guid;
            }

            public void setGuid(String guid) {
                this.guid = guid;
            }

            public String getOrderPrice() {
                return orderPrice;
            }

            public void setOrderPrice(String orderPrice) {
                this.orderPrice = orderPrice;
            }

            public String getOrderWeight() {
                return orderWeight;
            }

            public void setOrderWeight(String orderWeight) {
                this.orderWeight = orderWeight;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getIsAdd() {
                return isAdd;
            }

            public void setIsAdd(String isAdd) {
                this.isAdd = isAdd;
            }

            public String getPdtName() {
                return pdtName;
            }

            public void setPdtName(String pdtName) {
                this.pdtName = pdtName;
            }

            public String getIntegralPdtGuid() {
                return integralPdtGuid;
            }

            public void setIntegralPdtGuid(String integralPdtGuid) {
                this.integralPdtGuid = integralPdtGuid;
            }
        }
    }
}
