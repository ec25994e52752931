/*
 * Holds one response envelope and the product record inside it as plain mutable objects. The outer
 * class carries status values beside a single nested DataBean, and the nested class carries the
 * product's prices, weights, amounts, images, tax values and flag-like text. No method computes
 * anything: every getter returns its field as last set and every setter overwrites it, so a value
 * read back is exactly what was stored, or the Java default (null, 0, 0.0, false) if nothing was.
 * Both classes implement Serializable, so an instance can be written through Java object
 * serialization together with its nested data.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean;

import java.io.Serializable;

/**
 * Top-level object whose status fields sit beside one nested DataBean; nothing in the class links
 * them, so a true state does not by itself mean data is non-null.
 */
public class PdtInInfoBean implements Serializable{

    /**
     * Status text fields start as null and stay null unless a setter is called; the class never
     * fills, trims or checks them.
     */
    private String url;
    /**
     * Primitive status values: state defaults to false and code to 0, so an object whose setters
     * were never called cannot be told apart from one where false and 0 were set explicitly.
     */
    private boolean state;
    private String msg;
    private String debugMsg;
    private int code;
    /**
     * Single nested record, null until setData is called; getData hands back this same reference,
     * so edits made through it change this object's data.
     */
    private DataBean data;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Boolean accessor in is-form, so the JavaBeans property name is state.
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

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole nested record; passing null clears it, and later getData calls return
     * null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Product record; it implements Serializable as well, because Java serialization of the outer
     * object would throw NotSerializableException on a non-null data field whose class did not.
     */
    public static class DataBean implements Serializable{

        /**
         * Price, discount and tax values are doubles, each 0.0 until set; the class stores them as
         * given and does no rounding, so binary floating-point error in a value such as 0.1 is
         * kept as is.
         */
        private double curStorePrice;
        private double oldStorePrice;
        private double salePrice;
        private double saleDisPrice;
        private double discount;
        private double tax;
        private double buyerTax;
        /**
         * Names and codes of the product, all null until set, with no length or format check.
         */
        private String shortName;
        private String pdtCode;
        private String pdtName;
        private String pdtNameAlias;

        /**
         * Image fields are plain strings with no format check; bigImg and ossImg further down are
         * kept separately from these two.
         */
        private String mediumImg;
        private String smallImg;
        /**
         * Weight and amount pairs for store, sale and order are independent doubles; no setter
         * keeps one in step with another, e.g. setting saleWeight to 5.0 leaves saleAmount at
         * whatever it held.
         */
        private double storeWeight;
        private double saleWeight;
        private double storeAmount;
        private double saleAmount;
        private double orderWeight;
        private double orderAmount;
        private String remark;
        /**
         * storePrice and orderPrice are separate from curStorePrice and oldStorePrice above; no
         * code here derives one from another.
         */
        private double storePrice;
        private double orderPrice;
        /**
         * Identifiers held as strings; orderGuid is distinct from guid and neither is generated by
         * this class.
         */
        private String guid;
        private String orderGuid;
        private String spec;
        private String unit;
        private String buyerName;
        /**
         * Fields named like flags but typed String, not boolean: they start as null rather than
         * false, and callers must compare text to read them.
         */
        private String isSaleDefault;
        private String isAdd;
        private String isQuotation;

        /**
         * More String-typed flags and codes; a null value means the setter was never called or was
         * given null.
         */
        private String hasDiscount;
        private String hasTax;
        private String settleType;
        private String isSaleDis;
        private String hasZzw;
        /**
         * Sale-side store price, weight and amount, again separate doubles that no method derives
         * from the fields above.
         */
        private double saleStorePrice;
        private double saleStoreWeight;
        private double saleStoreAmount;
        private String transferState;
        private String saleSpec;
        private String opContainsTax;
        private String isPackaged;
        private String batchStatus;
        private String supType;
        private String zzwName;
        private String zzwUnit;
        private String ossImg;
        /**
         * The only long field; it defaults to 0 when unset, and this class fixes no unit for it.
         */
        private long initTime;
        private String bigImg;
        private String addState;
        /**
         * realLendNum is a String although named like a count, so it may hold any text and numeric
         * parsing is left to callers.
         */
        private String realLendNum;
        private String saleCode;
        private String saleUnit;

        /**
         * Accessors below follow a different order from the fields; each pair only reads or writes
         * its own field.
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

        public String getZzwUnit() {
            return zzwUnit;
        }

        public void setZzwUnit(String zzwUnit) {
            this.zzwUnit = zzwUnit;
        }

        public String getOssImg() {
            return ossImg;
        }

        public void setOssImg(String ossImg) {
            this.ossImg = ossImg;
        }

        public String getSaleSpec() {
            return saleSpec;
        }

        public void setSaleSpec(String saleSpec) {
            this.saleSpec = saleSpec;
        }

        /**
         * Returns discount as stored; no price here is derived from it, e.g. salePrice stays what
         * was set whatever discount holds.
         */
        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public double getOrderWeight() {
            return orderWeight;
        }

        public void setOrderWeight(double orderWeight) {
            this.orderWeight = orderWeight;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSaleCode() {
            return saleCode;
        }

        public void setSaleCode(String saleCode) {
            this.saleCode = saleCode;
        }

        public double getSaleDisPrice() {
            return saleDisPrice;
        }

        public void setSaleDisPrice(double saleDisPrice) {
            this.saleDisPrice = saleDisPrice;
        }

        public String getPdtName() {
            return pdtName;
        }

        public void setPdtName(String pdtName) {
            this.pdtName = pdtName;
        }

        public String getPdtNameAlias() {
            return pdtNameAlias;
        }

        public void setPdtNameAlias(String pdtNameAlias) {
            this.pdtNameAlias = pdtNameAlias;
        }

        public String getSaleUnit() {
            return saleUnit;
        }

        public void setSaleUnit(String saleUnit) {
            this.saleUnit = saleUnit;
        }

        public String getSupType() {
            return supType;
        }

        public void setSupType(String supType) {
            this.supType = supType;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getIsPackaged() {
            return isPackaged;
        }

        public void setIsPackaged(String isPackaged) {
            this.isPackaged = isPackaged;
        }

        public String getBigImg() {
            return bigImg;
        }

        public void setBigImg(String bigImg) {
            this.bigImg = bigImg;
        }

        /**
         * buyerTax is independent of tax; the class never combines the two.
         */
        public double getBuyerTax() {
            return buyerTax;
        }

        public void setBuyerTax(double buyerTax) {
            this.buyerTax = buyerTax;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public double getSaleStoreWeight() {
            return saleStoreWeight;
        }

        public void setSaleStoreWeight(double saleStoreWeight) {
            this.saleStoreWeight = saleStoreWeight;
        }

        public String getOrderGuid() {
            return orderGuid;
        }

        public void setOrderGuid(String orderGuid) {
            this.orderGuid = orderGuid;
        }

        public double getSaleStoreAmount() {
            return saleStoreAmount;
        }

        public void setSaleStoreAmount(double saleStoreAmount) {
            this.saleStoreAmount = saleStoreAmount;
        }

        public double getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(double orderPrice) {
            this.orderPrice = orderPrice;
        }

        public String getAddState() {
            return addState;
        }

        public void setAddState(String addState) {
            this.addState = addState;
        }

        public double getSaleAmount() {
            return saleAmount;
        }

        public void setSaleAmount(double saleAmount) {
            this.saleAmount = saleAmount;
        }

        public String getSmallImg() {
            return smallImg;
        }

        public void setSmallImg(String smallImg) {
            this.smallImg = smallImg;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(double salePrice) {
            this.salePrice = salePrice;
        }

        public String getHasDiscount() {
            return hasDiscount;
        }

        public void setHasDiscount(String hasDiscount) {
            this.hasDiscount = hasDiscount;
        }

        public double getOldStorePrice() {
            return oldStorePrice;
        }

        public void setOldStorePrice(double oldStorePrice) {
            this.oldStorePrice = oldStorePrice;
        }

        public double getSaleWeight() {
            return saleWeight;
        }

        public void setSaleWeight(double saleWeight) {
            this.saleWeight = saleWeight;
        }

        public double getTax() {
            return tax;
        }

        public void setTax(double tax) {
            this.tax = tax;
        }

        public String getTransferState() {
            return transferState;
        }

        public void setTransferState(String transferState) {
            this.transferState = transferState;
        }

        /**
         * For a String field named isAdd the getter keeps the full name, getIsAdd, unlike the
         * boolean is-form used for state in the outer class.
         */
        public String getIsAdd() {
            return isAdd;
        }

        public void setIsAdd(String isAdd) {
            this.isAdd = isAdd;
        }

        public double getSaleStorePrice() {
            return saleStorePrice;
        }

        public void setSaleStorePrice(double saleStorePrice) {
            this.saleStorePrice = saleStorePrice;
        }

        public double getCurStorePrice() {
            return curStorePrice;
        }

        public void setCurStorePrice(double curStorePrice) {
            this.curStorePrice = curStorePrice;
        }

        public String getIsQuotation() {
            return isQuotation;
        }

        public void setIsQuotation(String isQuotation) {
            this.isQuotation = isQuotation;
        }

        public String getPdtCode() {
            return pdtCode;
        }

        public void setPdtCode(String pdtCode) {
            this.pdtCode = pdtCode;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public double getStoreAmount() {
            return storeAmount;
        }

        public void setStoreAmount(double storeAmount) {
            this.storeAmount = storeAmount;
        }

        public String getHasTax() {
            return hasTax;
        }

        public void setHasTax(String hasTax) {
            this.hasTax = hasTax;
        }

        public String getIsSaleDefault() {
            return isSaleDefault;
        }

        public void setIsSaleDefault(String isSaleDefault) {
            this.isSaleDefault = isSaleDefault;
        }

        public String getMediumImg() {
            return mediumImg;
        }

        public void setMediumImg(String mediumImg) {
            this.mediumImg = mediumImg;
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

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public String getIsSaleDis() {
            return isSaleDis;
        }

        public void setIsSaleDis(String isSaleDis) {
            this.isSaleDis = isSaleDis;
        }

        public String getOpContainsTax() {
            return opContainsTax;
        }

        public void setOpContainsTax(String opContainsTax) {
            this.opContainsTax = opContainsTax;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getBatchStatus() {
            return batchStatus;
        }

        public void setBatchStatus(String batchStatus) {
            this.batchStatus = batchStatus;
        }

        /**
         * Returns the raw long, 0 if setInitTime was never called.
         */
        public long getInitTime() {
            return initTime;
        }

        public void setInitTime(long initTime) {
            this.initTime = initTime;
        }

        /**
         * settleType is free text; no check limits it to known values.
         */
        public String getSettleType() {
            return settleType;
        }

        public void setSettleType(String settleType) {
            this.settleType = settleType;
        }
    }
}
