/*
 * Holds a response whose data is a single DataEntity rather than a list, inside the same status,
 * code and Object-typed message envelope as AddGoodsBean. The record combines catalogue fields
 * (codes, names, spec, images, description, type), pricing fields such as reference price, last
 * sales price and tax rate, the tax and discount strings shared with the other order beans, and an
 * isEditItem flag. Accessors only store and return values. setUnit and setPdtname also return the
 * record, so those two calls can be chained.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean;

public class AddGoodsEditBean {

    /**
     * url, msg and debugMsg are typed Object and need a cast or toString before use as text.
     */
    private Object url;
    private boolean state;
    private Object msg;
    private Object debugMsg;
    /**
     * code defaults to 0 and state to false when never set.
     */
    private int code;
    /**
     * One record, not a list; null until set, so callers reading getData().getX() need it present.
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

    /**
     * One product record; static, so it can be built on its own and passed to setData.
     */
    public static class DataEntity {

        /**
         * trans_guid, trans_pdttypeguid and expectTypeName are typed Object, so their runtime type
         * depends on whatever was assigned and callers must cast.
         */
        private Object trans_guid;
        private String review;
        private String status;// 审核状态
        private String inputTime;
        private String optTime;
        /**
         * typeCode and trans_pdttypeguid are independent fields; nothing here keeps them in step.
         */
        private String typeCode;
        private String customCode;
        private String pickCode;
        private String pdtCode;
        private String pdtAlias;
        private String shortName;
        /**
         * Spelled with a lower-case n, unlike pdtName in AddGoodsBean.DataEntity, and exposed as
         * getPdtname/setPdtname, so copying between the two must map the names explicitly.
         */
        private String pdtname;
        /**
         * price, lastSalesPrice and taxRate are all text, so comparing or summing them requires
         * parsing by the caller.
         */
        private String price;//参考价
        private String unit;
        private String spec;
        /**
         * The small, medium and big image fields are set separately; none is derived from another.
         */
        private String smallImg;
        private String mediumImg;
        private String bigImg;
        /**
         * Stored as text like the prices, so an empty string and null stay distinct.
         */
        private String defaultValue;//默认数量
        /**
         * taxRate and pdtTax are separate fields; setting one does not update the other.
         */
        private String taxRate;
        private Object trans_pdttypeguid;
        private String dlrGuid;
        private String pdtDesc;
        private String lastSalesPrice;//最后销售价
        private String inputWay;
        private Object expectTypeName;
        /**
         * A String, not a boolean, so its accessors are getIsPackaged/setIsPackaged and any yes/no
         * check is a string comparison.
         */
        private String isPackaged;//是否包装
        /**
         * taxOriginal, dis, pdtTax, hasDis and hasTax share their names with fields in
         * AddGoodsBean.DataEntity and EditGoodsBean.
         */
        private String taxOriginal;
        private String dis; //折扣
        private String pdtTax;// 税率
        private String hasDis;//折扣
        private String hasTax;//税
        /**
         * Primitive, so it starts false for every new record until setEditItem changes it.
         */
        private boolean isEditItem;
        /**
         * Another String flag, read through getIsQuoPrice rather than an is-style boolean getter.
         */
        private String isQuoPrice;//是否报价
        /**
         * Boolean accessors for a field named isEditItem expose the property as editItem.
         */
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
         * Returns this record, so a call such as data.setUnit(u).setPdtname(n) works; the other
         * setters return void and end a chain.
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

        public String getLastSalesPrice() {
            return lastSalesPrice;
        }

        public void setLastSalesPrice(String lastSalesPrice) {
            this.lastSalesPrice = lastSalesPrice;
        }

        public String getPdtname() {
            return pdtname;
        }

        /**
         * Returns the record like setUnit, letting the two setters be chained in either order.
         */
        public DataEntity setPdtname(String pdtname) {
            this.pdtname = pdtname;
            return this;
        }

        public String getIsQuoPrice() {
            return isQuoPrice;
        }

        public void setIsQuoPrice(String isQuoPrice) {
            this.isQuoPrice = isQuoPrice;
        }
    }
}
