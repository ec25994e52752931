/*
 * Holds a nested record made of a status envelope (code, state, msg, debugMsg, url) wrapping a
 * DataEntity. The DataEntity pairs a DtoEntity summary with a list of per-product PdtListEntity
 * rows and a specialPermission string. Every class here is a plain mutable holder: private fields
 * with one getter/setter pair each, no validation and no computed values, so each value reads back
 * exactly as set. Unset fields keep Java defaults: null for strings, objects and lists, 0 for int
 * and false for boolean.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandian.bean;

import java.util.List;

/**
 * Nothing here ties code to state or msg, so callers must decide which field signals success.
 */
public class HistoryDetailBean {

    private String debugMsg;
    private String msg;
    /**
     * A primitive int, so a missing value reads 0 and cannot be told apart from an explicit 0.
     */
    private int code;
    /**
     * Stays null until setData is called, so getData().getDto() or getPdtList() needs a guard
     * wherever the payload may be unset.
     */
    private DataEntity data;
    /**
     * Reads false when never set, the same as an explicit false.
     */
    private boolean state;
    private String url;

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

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored reference, so changes made through it show up in this object.
     */
    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Groups the summary with the product rows. The pdtList order is whatever was set; it is not
     * sorted or filtered here.
     */
    public static class DataEntity {

        private DtoEntity dto;
        /**
         * Held as raw text; this class attaches no meaning to its value.
         */
        private String specialPermission;
        private List<PdtListEntity> pdtList;

        public String getSpecialPermission() {
            return specialPermission;
        }

        public void setSpecialPermission(String specialPermission) {
            this.specialPermission = specialPermission;
        }

        public DtoEntity getDto() {
            return dto;
        }

        public void setDto(DtoEntity dto) {
            this.dto = dto;
        }

        /**
         * Returns the very list that was set, so adding or removing through it changes this
         * entity's rows; it is null if never set.
         */
        public List<PdtListEntity> getPdtList() {
            return pdtList;
        }

        public void setPdtList(List<PdtListEntity> pdtList) {
            this.pdtList = pdtList;
        }

        /**
         * Mixes types: diffNum is an int, while pdtNum and diffAmountAll are Strings that need
         * parsing by the caller before any arithmetic.
         */
        public static class DtoEntity {

            private String pdtNum;
            /**
             * Nothing checks that this text parses as a number.
             */
            private String diffAmountAll;
            private int diffNum;
            private String keeperName;
            private String keeperId;
            private String checkId;

            public String getPdtNum() {
                return pdtNum;
            }

            public void setPdtNum(String pdtNum) {
                this.pdtNum = pdtNum;
            }

            public String getDiffAmountAll() {
                return diffAmountAll;
            }

            public void setDiffAmountAll(String diffAmountAll) {
                this.diffAmountAll = diffAmountAll;
            }

            /**
             * Never returns null; an unset value reads 0.
             */
            public int getDiffNum() {
                return diffNum;
            }

            public void setDiffNum(int diffNum) {
                this.diffNum = diffNum;
            }

            public String getKeeperName() {
                return keeperName;
            }

            public void setKeeperName(String keeperName) {
                this.keeperName = keeperName;
            }

            public String getKeeperId() {
                return keeperId;
            }

            public void setKeeperId(String keeperId) {
                this.keeperId = keeperId;
            }

            public String getCheckId() {
                return checkId;
            }

            public void setCheckId(String checkId) {
                this.checkId = checkId;
            }
        }

        /**
         * All twenty fields are Strings, including weights, amounts and the time, so none is
         * range-checked or parsed here. Numeric use needs an explicit parse such as
         * Double.valueOf, which throws on null or non-numeric text.
         */
        public static class PdtListEntity {

            /**
             * A checkId field also exists in DtoEntity; this class does not link or compare the
             * two.
             */
            private String checkId;
            private String pdtCode;
            private String customCode;
            private String pdtName;
            private String unit;
            private String spec;
            /**
             * stockWeight, curWeight, checkWeight and newStockWeight are independent fields; no
             * difference between them is computed here.
             */
            private String stockWeight;
            private String curWeight;
            private String checkWeight;
            /**
             * checkResult and checkResultText, like deviateReason and deviateReasonText, are
             * separate fields, and neither is derived from its partner.
             */
            private String checkResult;
            private String deviateReason;
            private String deviateReasonText;
            private String checkTime;
            private String guid;
            private String curAmount;
            private String newStockWeight;
            private String newStockPrice;
            /**
             * Stored as given; it is never built from pdtName and spec here.
             */
            private String pdtNameAndSpec;
            private String checkResultText;
            private String moreRemarks;

            public String getMoreRemarks() {
                return moreRemarks;
            }

            public void setMoreRemarks(String moreRemarks) {
                this.moreRemarks = moreRemarks;
            }

            public String getGuid() {
                return guid;
            }

            public void setGuid(String guid) {
                this.guid = guid;
            }

            public String getCheckId() {
                return checkId;
            }

            public void setCheckId(String checkId) {
                this.checkId = checkId;
            }

            public String getPdtCode() {
                return pdtCode;
            }

            public void setPdtCode(String pdtCode) {
                this.pdtCode = pdtCode;
            }

            public String getCustomCode() {
                return customCode;
            }

            public void setCustomCode(String customCode) {
                this.customCode = customCode;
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

            public String getCheckTime() {
                return checkTime;
            }

            public void setCheckTime(String checkTime) {
                this.checkTime = checkTime;
            }

            public String getNewStockWeight() {
                return newStockWeight;
            }

            public void setNewStockWeight(String newStockWeight) {
                this.newStockWeight = newStockWeight;
            }

            public String getNewStockPrice() {
                return newStockPrice;
            }

            public void setNewStockPrice(String newStockPrice) {
                this.newStockPrice = newStockPrice;
            }

            /**
             * Keeps returning the value that was set even after pdtName or spec change.
             */
            public String getPdtNameAndSpec() {
                return pdtNameAndSpec;
            }

            public void setPdtNameAndSpec(String pdtNameAndSpec) {
                this.pdtNameAndSpec = pdtNameAndSpec;
            }

            public String getCheckResultText() {
                return checkResultText;
            }

            public void setCheckResultText(String checkResultText) {
                this.checkResultText = checkResultText;
            }

            public String getCurWeight() {
                return curWeight;
            }

            public void setCurWeight(String curWeight) {
                this.curWeight = curWeight;
            }

            public String getCurAmount() {
                return curAmount;
            }

            public void setCurAmount(String curAmount) {
                this.curAmount = curAmount;
            }

            public String getDeviateReasonText() {
                return deviateReasonText;
            }

            /**
             * Leaves deviateReason untouched.
             */
            public void setDeviateReasonText(String deviateReasonText) {
                this.deviateReasonText = deviateReasonText;
            }
        }
    }
}
