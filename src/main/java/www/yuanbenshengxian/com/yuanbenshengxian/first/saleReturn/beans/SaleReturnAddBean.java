/*
 * Holds a parsed server reply for sale returns: a status envelope (url, state, msg, debugMsg,
 * code) plus a list of product rows. Each DataBean row mixes product and price fields with fields
 * the app edits on screen, such as quantity, price, amount, remark, reason and the checked and
 * to-modify flags. Those edit-state fields carry @JSONField(serialize = false), so fastjson leaves
 * them out when a row is written back to JSON. Every numeric-looking value is kept as a String, so
 * callers parse and format numbers themselves. Both classes are Serializable, so they can travel
 * in an Intent or Bundle.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.saleReturn.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so a whole reply, rows included, can be put in an Intent or Bundle; every DataBean
 * element must stay Serializable for that to work.
 */
public class SaleReturnAddBean implements Serializable {

    /**
     * Envelope fields are filled from the reply's keys with matching names; nothing in this class
     * checks or defaults them.
     */
    private String url;
    /**
     * A primitive boolean, so a reply without this key reads as false, not null.
     */
    private boolean state;
    private String msg;
    private String debugMsg;
    /**
     * A primitive int, so a missing code reads as 0.
     */
    private int code;
    /**
     * Null when the reply has no data key; callers should null-check before they iterate.
     */
    private List<DataBean> data;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The getter is named getState, not isState, so readers that look up bean properties by getter
     * name see it under "state" with a get prefix.
     */
    public boolean getState() {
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Builds a debug string from every envelope field; data prints through each DataBean's own
        // toString.
        return "SaleReturnAddBatchBean{" +
                "url='" + url + '\'' +
                ", state=" + state +
                ", msg='" + msg + '\'' +
                ", debugMsg='" + debugMsg + '\'' +
                ", code=" + code +
                ", data=" + data +
                '}';
    }

    /**
     * Serializable for the same reason as the outer class, so a single row can also be passed
     * between screens.
     */
    public static class DataBean  implements Serializable {

        private String saleCode;
        private String pdtCode;
        private String isSaleDefault;
        private String pdtName;
        private String saleSpec;
        private String spec;
        private String saleUnit;
        private String pdtUnit;
        private String unit;
        /**
         * The price is text as received; convert it before any arithmetic.
         */
        private String curStorePrice;
        private String reportPrice;
        private String settleType;
        private String smallImg;
        private String reportWeight;
        /**
         * Excluded from fastjson serialization along with every field below it, so these values
         * stay on the device when a row is written to JSON.
         */
        @JSONField(serialize = false)
        private String sortTime;

        /**
         * The edit strings start as "" instead of null, so a new row shows blank input and can be
         * concatenated or compared without a null check until a setter stores null.
         */
        @JSONField(serialize = false)
        private String numStr="";
        @JSONField(serialize = false)
        private String priceStr="";
        @JSONField(serialize = false)
        private String amountStr="";
        @JSONField(serialize = false)
        private String remarkStr="";
        @JSONField(serialize = false)
        private String reasonStr="";
        /**
         * Edit-state flag, false by default and never sent when the row is serialized.
         */
        @JSONField(serialize = false)
        private boolean toModify = false;

        /**
         * Selection flag for list UIs, false by default; its accessors are isChecked and
         * setChecked, so the bean property is named checked.
         */
        @JSONField(serialize = false)
        private boolean isChecked=false;

        public String getSortTime() {
            return sortTime;
        }

        public void setSortTime(String sortTime) {
            this.sortTime = sortTime;
        }

        public boolean isToModify() {
            return toModify;
        }

        public void setToModify(boolean toModify) {
            this.toModify = toModify;
        }

        public boolean isChecked() {
            return isChecked;
        }

        /**
         * Takes checked and writes the field isChecked, matching the isChecked getter.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getRemarkStr() {
            return remarkStr;
        }

        public void setRemarkStr(String remarkStr) {
            this.remarkStr = remarkStr;
        }

        public String getReasonStr() {
            return reasonStr;
        }

        public void setReasonStr(String reasonStr) {
            this.reasonStr = reasonStr;
        }


        public String getNumStr() {
            return numStr;
        }

        public void setNumStr(String numStr) {
            this.numStr = numStr;
        }

        public String getPriceStr() {
            return priceStr;
        }

        public void setPriceStr(String priceStr) {
            this.priceStr = priceStr;
        }

        public String getAmountStr() {
            return amountStr;
        }

        public void setAmountStr(String amountStr) {
            this.amountStr = amountStr;
        }


        public String getSmallImg() {
            return smallImg;
        }

        public void setSmallImg(String smallImg) {
            this.smallImg = smallImg;
        }

        public String getSaleCode() {
            return saleCode;
        }

        public void setSaleCode(String saleCode) {
            this.saleCode = saleCode;
        }

        public String getPdtCode() {
            return pdtCode;
        }

        public void setPdtCode(String pdtCode) {
            this.pdtCode = pdtCode;
        }

        public String getIsSaleDefault() {
            return isSaleDefault;
        }

        public void setIsSaleDefault(String isSaleDefault) {
            this.isSaleDefault = isSaleDefault;
        }

        public String getPdtName() {
            return pdtName;
        }

        public void setPdtName(String pdtName) {
            this.pdtName = pdtName;
        }

        public String getSaleSpec() {
            return saleSpec;
        }

        public void setSaleSpec(String saleSpec) {
            this.saleSpec = saleSpec;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getSaleUnit() {
            return saleUnit;
        }

        public void setSaleUnit(String saleUnit) {
            this.saleUnit = saleUnit;
        }

        public String getPdtUnit() {
            return pdtUnit;
        }

        public void setPdtUnit(String pdtUnit) {
            this.pdtUnit = pdtUnit;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getCurStorePrice() {
            return curStorePrice;
        }

        public void setCurStorePrice(String curStorePrice) {
            this.curStorePrice = curStorePrice;
        }

        public String getReportPrice() {
            return reportPrice;
        }

        public void setReportPrice(String reportPrice) {
            this.reportPrice = reportPrice;
        }

        public String getSettleType() {
            return settleType;
        }

        public void setSettleType(String settleType) {
            this.settleType = settleType;
        }

        public String getReportWeight() {
            return reportWeight;
        }

        public void setReportWeight(String reportWeight) {
            this.reportWeight = reportWeight;
        }

        /**
         * Lists server fields first, then the local edit-state fields, so logs also show values
         * that serialization leaves out.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "saleCode='" + saleCode + '\'' +
                    ", pdtCode='" + pdtCode + '\'' +
                    ", isSaleDefault='" + isSaleDefault + '\'' +
                    ", pdtName='" + pdtName + '\'' +
                    ", saleSpec='" + saleSpec + '\'' +
                    ", spec='" + spec + '\'' +
                    ", saleUnit='" + saleUnit + '\'' +
                    ", pdtUnit='" + pdtUnit + '\'' +
                    ", unit='" + unit + '\'' +
                    ", curStorePrice='" + curStorePrice + '\'' +
                    ", reportPrice='" + reportPrice + '\'' +
                    ", settleType='" + settleType + '\'' +
                    ", smallImg='" + smallImg + '\'' +
                    ", reportWeight='" + reportWeight + '\'' +
                    ", numStr='" + numStr + '\'' +
                    ", priceStr='" + priceStr + '\'' +
                    ", amountStr='" + amountStr + '\'' +
                    ", remarkStr='" + remarkStr + '\'' +
                    ", reasonStr='" + reasonStr + '\'' +
                    ", toModify=" + toModify +
                    ", isChecked=" + isChecked +
                    ", sortTime='" + sortTime + '\'' +
                    '}';
        }
    }
}
