/*
 * Holds a response carrying a status flag, a numeric code, Object-typed message fields and a list
 * of DataEntity product rows. Each row carries product identity and name spellings, unit and spec,
 * tax and discount settings, an order weight and quoted price, and an isChecked selection flag
 * that starts false. Every member is a plain accessor: nothing is parsed, validated or copied, so
 * numeric and yes/no values stay strings for the caller to interpret.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean;

import java.util.List;

public class AddGoodsBean {

    /**
     * url, msg and debugMsg are typed Object, so any value can be stored and callers must cast or
     * call toString before treating them as text.
     */
    private Object url;
    private boolean state;
    private Object msg;
    private Object debugMsg;
    /**
     * Primitive fields default to 0 and false when never set, so a missing code reads as 0 and a
     * missing state as false.
     */
    private int code;
    /**
     * Null until set. getData hands back this same list rather than a copy, so edits made by a
     * caller are seen through the bean.
     */
    private List<DataEntity> data;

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

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * One product row; static, so rows can be created without an enclosing AddGoodsBean.
     */
    public static class DataEntity {

        /**
         * hasTax and hasDis are strings, not booleans, so any check on them is a string comparison
         * made by the caller.
         */
        private String hasTax;//税
        private String hasDis;//折扣
        private String id;
        private String saleCode;
        private String saleSpec;
        private String label;
        private String value;
        /**
         * pdtUnit and unit are separate fields with separate accessors; setting one leaves the
         * other unchanged.
         */
        private String pdtUnit;
        private String pdtCode;
        private String pdtName;
        private String pdtSpec;
        private String dlrGuid;
        private String pdtNamePY;
        private String pdtNameShortPY;
        private String level3TypeCode;
        /**
         * A long that stays 0 when never set; its accessors keep the underscores as get_version_
         * and set_version_.
         */
        private long _version_;
        /**
         * Starts false for every new row and is written through setChecked; it is the row's only
         * boolean field.
         */
        private boolean isChecked = false;
        private String unit;
        /**
         * dis, pdtTax and taxOriginal hold text as given, with no percentage or number conversion
         * done here.
         */
        private String dis; //折扣
        private String pdtTax;// 税率
        private String taxOriginal;//原始税
        /**
         * orderWeight and quoPrice are kept as text, so no rounding or number format is applied,
         * and an empty string stays distinct from null.
         */
        private String orderWeight;// 下单量
        private String quoPrice;//报价

        public String getOrderWeight() {
            return orderWeight;
        }

        public void setOrderWeight(String orderWeight) {
            this.orderWeight = orderWeight;
        }

        public String getQuoPrice() {
            return quoPrice;
        }

        public void setQuoPrice(String quoPrice) {
            this.quoPrice = quoPrice;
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

        public String getSaleSpec() {
            return saleSpec;
        }

        public void setSaleSpec(String saleSpec) {
            this.saleSpec = saleSpec;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getSaleCode() {
            return saleCode;
        }

        public void setSaleCode(String saleCode) {
            this.saleCode = saleCode;
        }

        /**
         * Boolean accessors for a field named isChecked expose the property as checked, so the
         * getter is isChecked and the setter setChecked.
         */
        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getDlrGuid() {
            return dlrGuid;
        }

        public void setDlrGuid(String dlrGuid) {
            this.dlrGuid = dlrGuid;
        }

        public String getPdtSpec() {
            return pdtSpec;
        }

        public void setPdtSpec(String pdtSpec) {
            this.pdtSpec = pdtSpec;
        }

        /**
         * Returns the stored long directly; 0 means either an explicit 0 or a value that was never
         * set.
         */
        public long get_version_() {
            return _version_;
        }

        public void set_version_(long _version_) {
            this._version_ = _version_;
        }

        public String getLevel3TypeCode() {
            return level3TypeCode;
        }

        public void setLevel3TypeCode(String level3TypeCode) {
            this.level3TypeCode = level3TypeCode;
        }

        public String getPdtNamePY() {
            return pdtNamePY;
        }

        public void setPdtNamePY(String pdtNamePY) {
            this.pdtNamePY = pdtNamePY;
        }

        public String getPdtNameShortPY() {
            return pdtNameShortPY;
        }

        public void setPdtNameShortPY(String pdtNameShortPY) {
            this.pdtNameShortPY = pdtNameShortPY;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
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

        public String getPdtUnit() {
            return pdtUnit;
        }

        public void setPdtUnit(String pdtUnit) {
            this.pdtUnit = pdtUnit;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
