/*
 * Models one product in the inventory count together with its batch rows. The top level holds
 * product fields, three summary weight strings and status fields (state, msg, debugMsg, code,
 * url), alongside the data list of DataBean rows. PandianAdapter reads the name, spec and unit
 * from the first row and parses batchPrice, batchWeight and weight from every row. It then writes
 * the formatted totals back through setStockWeight, setCheckWeight and setDeviateWeight. DataBean
 * rows compare equal by guid alone, so list and hash lookups treat rows with the same guid as one.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici.bean;

import java.util.List;
import java.util.Objects;

/**
 * Both constructors leave every string null and state false; only the list-taking constructor sets
 * data.
 */
public class PdtPiciBean {
    private String pdtCode;
    private String unit;
    private String spec;
    private String pdtName;
    private String customCode;
    /**
     * PandianAdapter writes these three on each bind with keepPriceFormat output, so they stay
     * null for an item until its row has been bound, unless another caller sets them.
     */
    private String stockWeight;
    private String checkWeight;
    private String deviateWeight;
    private String url;
    /**
     * A primitive, so it reads false when never set.
     */
    private boolean state;
    private String msg;
    private String debugMsg;
    private String code;
    /**
     * Must hold at least one row before the adapter binds this item, because the adapter reads
     * element 0 for the name, spec and unit.
     */
    private List<DataBean> data;

    public PdtPiciBean(){}
    /**
     * Keeps the given list itself, not a copy, so rows later added to or removed from that list
     * show up in this bean.
     */
    public PdtPiciBean(List<DataBean> data) {
        this.data = data;
    }

    public String getPdtCode() {
        return pdtCode;
    }

    public void setPdtCode(String pdtCode) {
        this.pdtCode = pdtCode;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getPdtName() {
        return pdtName;
    }

    public void setPdtName(String pdtName) {
        this.pdtName = pdtName;
    }

    public String getCustomCode() {
        return customCode;
    }

    public void setCustomCode(String customCode) {
        this.customCode = customCode;
    }

    public String getStockWeight() {
        return stockWeight;
    }

    public void setStockWeight(String stockWeight) {
        this.stockWeight = stockWeight;
    }

    public String getCheckWeight() {
        return checkWeight;
    }

    public void setCheckWeight(String checkWeight) {
        this.checkWeight = checkWeight;
    }

    public String getDeviateWeight() {
        return deviateWeight;
    }

    public void setDeviateWeight(String deviateWeight) {
        this.deviateWeight = deviateWeight;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the live list; changing it changes what the adapter sums on the next bind.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One batch row. Its stockWeight and checkWeight are separate from the outer bean's fields of
     * the same names, and nothing in this class links them.
     */
    public static class DataBean {
        /**
         * The only field used by equals and hashCode, so it serves as the row's identity.
         */
        private String guid;
        private String batchCode;
        private String dlrGuid;
        private String stockInGuid;
        private String stockInDetailGuid;
        /**
         * The adapter parses this with Double.valueOf, as it does batchWeight and weight, so each
         * needs a numeric string. A null value throws NullPointerException and non-numeric text
         * throws NumberFormatException.
         */
        private String batchPrice;
        /**
         * The adapter sums this over all rows as the stock total and subtracts it from weight to
         * get each row's difference.
         */
        private String batchWeight;
        private String pdtCode;
        private String pdtName;
        private String unit;
        private String spec;
        private String createTime;
        private String productionTime;
        private String effectiveTime;
        private String detectionNum;
        private String url;
        private String batchAmount;
        private String supplierName;
        /**
         * The adapter sums this as the counted total. For each row, (weight minus batchWeight)
         * times batchPrice gives that row's share of the amount.
         */
        private String weight;
        private String deviateReasonName;
        private String deviateReason;
        private String checkResult;
        private String moreRemarks;
        /**
         * Starts false. Its accessors are isChecked and setChecked, whose names drop the "is"
         * prefix on the setter.
         */
        private boolean isChecked;
        private String stockPrice;
        private String stockWeight;
        private String checkWeight;
        private String name1;
        private String name2;
        private String wareName;
        private String wareCode;

        public String getStockWeight() {
            return stockWeight;
        }

        public void setStockWeight(String stockWeight) {
            this.stockWeight = stockWeight;
        }

        public String getStockPrice() {
            return stockPrice;
        }

        public void setStockPrice(String stockPrice) {
            this.stockPrice = stockPrice;
        }

        public String getCheckWeight() {
            return checkWeight;
        }

        public void setCheckWeight(String checkWeight) {
            this.checkWeight = checkWeight;
        }

        public String getName1() {
            return name1;
        }

        public void setName1(String name1) {
            this.name1 = name1;
        }

        public String getName2() {
            return name2;
        }

        public void setName2(String name2) {
            this.name2 = name2;
        }

        public String getWareName() {
            return wareName;
        }

        public void setWareName(String wareName) {
            this.wareName = wareName;
        }

        public String getWareCode() {
            return wareCode;
        }

        public void setWareCode(String wareCode) {
            this.wareCode = wareCode;
        }

        /**
         * Only guid decides equality, so every other field may differ. Two rows whose guid is null
         * are also equal, because Objects.equals treats two nulls as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Uses getClass rather than instanceof, so a subclass instance never equals a plain
            // DataBean.
            if (o == null || getClass() != o.getClass()) return false;
            DataBean dataBean = (DataBean) o;
            return Objects.equals(guid, dataBean.guid);
        }

        @Override
        public int hashCode() {
            // Matches equals by hashing guid alone. Objects.hash wraps guid in an array, so the
            // result is 31 plus guid.hashCode(), or 31 when guid is null.
            return Objects.hash(guid);
        }

        /**
         * Prints the fields from guid through isChecked; stockPrice, stockWeight, checkWeight,
         * name1, name2, wareName and wareCode are left out of the text.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "guid='" + guid + '\'' +
                    ", batchCode='" + batchCode + '\'' +
                    ", dlrGuid='" + dlrGuid + '\'' +
                    ", stockInGuid='" + stockInGuid + '\'' +
                    ", stockInDetailGuid='" + stockInDetailGuid + '\'' +
                    ", batchPrice='" + batchPrice + '\'' +
                    ", batchWeight='" + batchWeight + '\'' +
                    ", pdtCode='" + pdtCode + '\'' +
                    ", pdtName='" + pdtName + '\'' +
                    ", unit='" + unit + '\'' +
                    ", spec='" + spec + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", productionTime='" + productionTime + '\'' +
                    ", effectiveTime='" + effectiveTime + '\'' +
                    ", detectionNum='" + detectionNum + '\'' +
                    ", url='" + url + '\'' +
                    ", batchAmount='" + batchAmount + '\'' +
                    ", supplierName='" + supplierName + '\'' +
                    ", weight='" + weight + '\'' +
                    ", deviateReasonName='" + deviateReasonName + '\'' +
                    ", deviateReason='" + deviateReason + '\'' +
                    ", checkResult='" + checkResult + '\'' +
                    ", moreRemarks='" + moreRemarks + '\'' +
                    ", isChecked=" + isChecked +
                    '}';
        }

        public String getMoreRemarks() {
            return moreRemarks;
        }

        public void setMoreRemarks(String moreRemarks) {
            this.moreRemarks = moreRemarks;
        }

        public String getCheckResult() {
            return checkResult;
        }

        public void setCheckResult(String checkResult) {
            this.checkResult = checkResult;
        }

        public String getDeviateReason() {
            return deviateReason;
        }

        public void setDeviateReason(String deviateReason) {
            this.deviateReason = deviateReason;
        }

        public String getDeviateReasonName() {
            return deviateReasonName;
        }

        public void setDeviateReasonName(String deviateReasonName) {
            this.deviateReasonName = deviateReasonName;
        }

        /**
         * True only after setChecked(true). The flag is not part of equals, so toggling it leaves
         * the row's identity and hash unchanged.
         */
        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getGuid() {
            return guid;
        }

        /**
         * Set guid before putting the row in a hash-based collection, since its hash follows guid.
         */
        public void setGuid(String guid) {
            this.guid = guid;
        }

        public String getBatchCode() {
            return batchCode;
        }

        public void setBatchCode(String batchCode) {
            this.batchCode = batchCode;
        }

        public String getDlrGuid() {
            return dlrGuid;
        }

        public void setDlrGuid(String dlrGuid) {
            this.dlrGuid = dlrGuid;
        }

        public String getStockInGuid() {
            return stockInGuid;
        }

        public void setStockInGuid(String stockInGuid) {
            this.stockInGuid = stockInGuid;
        }

        public String getStockInDetailGuid() {
            return stockInDetailGuid;
        }

        public void setStockInDetailGuid(String stockInDetailGuid) {
            this.stockInDetailGuid = stockInDetailGuid;
        }

        public String getBatchPrice() {
            return batchPrice;
        }

        public void setBatchPrice(String batchPrice) {
            this.batchPrice = batchPrice;
        }

        public String getBatchWeight() {
            return batchWeight;
        }

        public void setBatchWeight(String batchWeight) {
            this.batchWeight = batchWeight;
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

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getProductionTime() {
            return productionTime;
        }

        public void setProductionTime(String productionTime) {
            this.productionTime = productionTime;
        }

        public String getEffectiveTime() {
            return effectiveTime;
        }

        public void setEffectiveTime(String effectiveTime) {
            this.effectiveTime = effectiveTime;
        }

        public String getDetectionNum() {
            return detectionNum;
        }

        public void setDetectionNum(String detectionNum) {
            this.detectionNum = detectionNum;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getBatchAmount() {
            return batchAmount;
        }

        public void setBatchAmount(String batchAmount) {
            this.batchAmount = batchAmount;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        /**
         * Returns the raw string; the adapter does the parsing, so no conversion happens here.
         */
        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
