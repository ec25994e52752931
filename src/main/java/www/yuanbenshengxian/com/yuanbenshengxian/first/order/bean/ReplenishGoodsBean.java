/*
 * Models a response for one product: an envelope of url, success flag, integer code and message
 * fields wrapping a single DataEntity that holds the product's catalogue record. The envelope's
 * url, msg and debugMsg are typed Object, so they take whatever value is assigned, including null,
 * and must be checked or cast before use as text. DataEntity mixes plain string properties (codes,
 * names, unit, spec, price, images, times, tax and discount fields) with three Object fields and
 * one boolean flag, isEditItem. Three of its setters return the entity itself while the rest
 * return void, so only those three can be chained.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean;

public class ReplenishGoodsBean {

    /**
     * url is an Object rather than a String, so code reading it should check its type before
     * treating it as text. String.valueOf, for example, turns null into the text "null".
     */
    private Object url;
    /**
     * The primitive state reads false and code reads 0 when no value was set, so neither can
     * signal a missing field.
     */
    private boolean state;
    private Object msg;
    private Object debugMsg;
    private int code;
    private DataEntity data;

    public Object getUrl() {
        return url;
    }

    public void setUrl(Object url) {
        this.url = url;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public void setDebugMsg(Object debugMsg) {
        this.debugMsg = debugMsg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public boolean isState() {
        return state;
    }

    public Object getMsg() {
        return msg;
    }

    public Object getDebugMsg() {
        return debugMsg;
    }

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * The product record. A response holds it in a single field rather than a list, so it carries
     * at most one entity, and data is null when none was set.
     */
    public static class DataEntity {

        private String settleType;
        private String pdtCode;
        /**
         * isPackaged is a String, not a boolean, and its getter is getIsPackaged. Its value is
         * whatever text was stored.
         */
        private String isPackaged;
        private String unit;
        private String spec;
        private String price;
        private String defaultValue;
        private String status;
        private String inputTime;
        private String optTime;
        private String customCode;
        private String pickCode;
        /**
         * The three image fields are independent strings; none falls back to another when null.
         */
        private String bigImg;
        private String mediumImg;
        private String smallImg;
        private String inputWay;
        private String review;
        private String pdtName;
        private String dlrGuid;
        private String pdtAlias;
        private String shortName;
        private String saleSpec;
        /**
         * taxRate is separate from pdtTax, hasTax and taxOriginal. This class never relates them,
         * so any combination of values is accepted.
         */
        private String taxRate;
        private String pdtDesc;
        private String saleCode;
        private String dis;
        private String hasDis;
        private String pdtTax;
        private String hasTax;
        private String typeNameStr;
        private String pdtNameStr;
        /**
         * trans_guid, trans_pdttypeguid and expectTypeName are typed Object, so they accept any
         * value or null. Their getters return them untyped, and callers need a cast or type check.
         */
        private Object trans_guid;
        private Object trans_pdttypeguid;
        private Object expectTypeName;

        private String taxOriginal;
        /**
         * isEditItem starts false and changes only through setEditItem. The accessors are
         * isEditItem and setEditItem, so accessor-based tools see a property named editItem, while
         * field-based mapping uses isEditItem.
         */
        private boolean isEditItem;
        /**
         * pdtUnit is a separate field beside unit. The class keeps both and never copies one into
         * the other.
         */
        private String pdtUnit;
        private String typeCode;
        public boolean isEditItem() {
            return isEditItem;
        }

        public void setEditItem(boolean editItem) {
            isEditItem = editItem;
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
        public String getSaleSpec() {
            return saleSpec;
        }

        /**
         * Returns this so calls can be chained, for example
         * entity.setSaleSpec(a).setPdtName(b).setUnit(c). Only this setter, setPdtName and setUnit
         * do so.
         */
        public DataEntity setSaleSpec(String saleSpec) {
            this.saleSpec = saleSpec;
            return this;
        }
        public String getSaleCode() {
            return saleCode;
        }

        public void setSaleCode(String saleCode) {
            this.saleCode = saleCode;
        }
        public String getSettleType() {
            return settleType;
        }

        public void setSettleType(String settleType) {
            this.settleType = settleType;
        }
        public String getPdtCode() {
            return pdtCode;
        }

        public void setPdtCode(String pdtCode) {
            this.pdtCode = pdtCode;
        }
        public String getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }
        public String getDlrGuid() {
            return dlrGuid;
        }

        public void setDlrGuid(String dlrGuid) {
            this.dlrGuid = dlrGuid;
        }
        public String getPdtName() {
            return pdtName;
        }

        /**
         * Chainable like setSaleSpec. A chain can start from any of the three, but it ends at the
         * first void setter such as setSpec.
         */
        public DataEntity setPdtName(String pdtName) {
            this.pdtName = pdtName;
            return this;
        }

        public String getPdtAlias() {
            return pdtAlias;
        }

        public void setPdtAlias(String pdtAlias) {
            this.pdtAlias = pdtAlias;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getIsPackaged() {
            return isPackaged;
        }

        public void setIsPackaged(String isPackaged) {
            this.isPackaged = isPackaged;
        }

        public String getUnit() {
            return unit;
        }

        /**
         * Chainable; it sets unit only and leaves pdtUnit untouched.
         */
        public DataEntity setUnit(String unit) {
            this.unit = unit;
            return this;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        /**
         * price is a string like every other amount here, so it may be null and must be parsed
         * before arithmetic.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDefaultValue() {
            return defaultValue;
        }

        public void setDefaultValue(String defaultValue) {
            this.defaultValue = defaultValue;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getInputTime() {
            return inputTime;
        }

        public void setInputTime(String inputTime) {
            this.inputTime = inputTime;
        }

        public String getOptTime() {
            return optTime;
        }

        public void setOptTime(String optTime) {
            this.optTime = optTime;
        }

        public String getCustomCode() {
            return customCode;
        }

        public void setCustomCode(String customCode) {
            this.customCode = customCode;
        }

        public String getPickCode() {
            return pickCode;
        }

        public void setPickCode(String pickCode) {
            this.pickCode = pickCode;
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

        public String getInputWay() {
            return inputWay;
        }

        public void setInputWay(String inputWay) {
            this.inputWay = inputWay;
        }

        public String getReview() {
            return review;
        }

        public void setReview(String review) {
            this.review = review;
        }

        public Object getTrans_guid() {
            return trans_guid;
        }

        public void setTrans_guid(Object trans_guid) {
            this.trans_guid = trans_guid;
        }

        public Object getTrans_pdttypeguid() {
            return trans_pdttypeguid;
        }

        public void setTrans_pdttypeguid(Object trans_pdttypeguid) {
            this.trans_pdttypeguid = trans_pdttypeguid;
        }

        public String getTaxRate() {
            return taxRate;
        }

        public void setTaxRate(String taxRate) {
            this.taxRate = taxRate;
        }

        public Object getExpectTypeName() {
            return expectTypeName;
        }

        public void setExpectTypeName(Object expectTypeName) {
            this.expectTypeName = expectTypeName;
        }
        public String getPdtDesc() {
            return pdtDesc;
        }

        public void setPdtDesc(String pdtDesc) {
            this.pdtDesc = pdtDesc;
        }
        public String getPdtNameStr() {
            return pdtNameStr;
        }

        public void setPdtNameStr(String pdtNameStr) {
            this.pdtNameStr = pdtNameStr;
        }
        public String getTypeNameStr() {
            return typeNameStr;
        }

        public void setTypeNameStr(String typeNameStr) {
            this.typeNameStr = typeNameStr;
        }
    }
}
