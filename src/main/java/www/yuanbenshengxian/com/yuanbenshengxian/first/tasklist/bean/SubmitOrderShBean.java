/*
 * Holds a response envelope whose data is a list of line records, each keeping product, price and
 * weight values as text together with four boolean flags. The status fields url, msg and debugMsg
 * are typed Object, so a reader gets back whatever value was set and has to cast or convert it.
 * The nested entries carry local state as well as received values: isFill starts true while isAdd,
 * isPriceChanged and isWeightChanged start false, and each changes only through its setter. No
 * method computes or validates anything; getters return fields as last set.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean;

import java.util.List;

public class SubmitOrderShBean {

    /**
     * Typed Object and null until set, so a caller must handle null before converting any of them
     * to text.
     */
    private Object url;
    private boolean state;
    private Object msg;
    private Object debugMsg;
    private int code;
    /**
     * List of line records, null until setData; getData returns this same list, so adding or
     * removing items through it changes this object.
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
     * One line record; prices and weights are kept as String, so a null or blank value passes
     * through unchanged and parsing is left to callers.
     */
    public static class DataEntity {

        private String guid;

        private String iniTime;
        private String pdtCode;
        private String pdtName;
        private String spec;
        private String unit;
        private String storePrice;
        private String transferState;
        private String loss;
        private  String customCode;
        private String returnType;
        private String storeWeight;
        private String reportWeight;
        private String addState;
        private String reportPrice;
        /**
         * eightDigitReportPrice and eightDigitStorePrice are held apart from reportPrice and
         * storePrice; setting one leaves the other unchanged.
         */
        private String eightDigitReportPrice;
        private String eightDigitStorePrice;
        /**
         * Default flag values: a new entry reads isFill true and isAdd false, and keeps them
         * unless the setters are called.
         */
        private boolean isAdd = false;
        private boolean isFill = true;

        /**
         *  是否改变价格
         */
        private boolean isPriceChanged = false;
        /**
         * Change marker for weight, false on a new entry; like isPriceChanged it is set only
         * through its own setter, never by setStoreWeight or setReportWeight.
         */
        private boolean isWeightChanged = false;

        public String getEightDigitStorePrice() {
            return eightDigitStorePrice;
        }

        public void setEightDigitStorePrice(String eightDigitStorePrice) {
            this.eightDigitStorePrice = eightDigitStorePrice;
        }

        public String getEightDigitReportPrice() {
            return eightDigitReportPrice;
        }

        public void setEightDigitReportPrice(String eightDigitReportPrice) {
            this.eightDigitReportPrice = eightDigitReportPrice;
        }

        /**
         * Accessors drop the is prefix from the field, so bean-style tools see the property names
         * priceChanged, weightChanged, add and fill.
         */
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

        /**
         * setReportPrice does not touch isPriceChanged; a caller that changes the price must set
         * that flag itself to keep the two in step.
         */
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

        public String getReportWeight() {
            return reportWeight;
        }

        public void setReportWeight(String reportWeight) {
            this.reportWeight = reportWeight;
        }

        public String getReturnType() {
            return returnType;
        }

        /**
         * returnType is free text; no check limits it to known values.
         */
        public void setReturnType(String returnType) {
            this.returnType = returnType;
        }
    }
}
