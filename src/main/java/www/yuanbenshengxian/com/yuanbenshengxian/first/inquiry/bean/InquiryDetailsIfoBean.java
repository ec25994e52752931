/*
 * Holds an enquiry detail reply: an envelope of msg, code, state, debugMsg and url around one
 * nested DataBean of enquiry fields. Every member is a private field behind a plain getter and
 * setter with no checks or conversion, so values stay exactly as supplied. Nearly all DataBean
 * values, including times, counts and amounts, are strings. Only the two annotated long times are
 * numeric, and fastjson leaves them out when it serializes the object.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.inquiry.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * When fastjson maps this class, it matches JSON keys through the getter and setter names, so
 * renaming one changes which key is read or written.
 */
public class InquiryDetailsIfoBean {

    private String msg;
    /**
     * Primitive, so a code that was never set reads as 0 rather than null.
     */
    private int code;
    /**
     * Exposed through isState, the JavaBean form for a boolean property named state; when never
     * set it is false, which reads as a failed reply.
     */
    private boolean state;
    /**
     * A single object, not a list; null until set.
     */
    private DataBean data;
    private String debugMsg;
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without an enclosing instance, which a JSON mapper needs.
     */
    public static class DataBean {

        private String guid;
        private String discription;
        private String dlrGuid;
        /**
         * Times come in pairs, a raw string and a Str string; nothing here derives one from the
         * other, so each must be filled separately.
         */
        private String quoteEndTime;
        private String quoteEndTimeStr;
        private String enquiryName;
        private String enquiryNum;
        private String enquiryEndTime;
        private String enquiryEndTimeStr;
        private String updateTime;
        /**
         * A free string; no set of allowed values is enforced here.
         */
        private String status;
        private String quoteStartTime;
        private String quoteStartTimeStr;
        private String enquiryGuid;
        private String createTime;
        private String enquiryStartTime;
        private String enquiryStartTimeStr;
        /**
         * Counts such as pdtNum are strings, so comparing or summing them needs parsing first, and
         * a non-numeric value is not rejected here.
         */
        private String pdtNum;
        private String supplierNum;
        private String quotedPdtNum;
        private String dlrName;
        private String offerGuid;
        /**
         * serialize = false keeps this field out of fastjson output; reading it from JSON is not
         * switched off by this flag.
         */
        @JSONField(serialize = false)
        private long enquiryStartTimeLong;
        @JSONField(serialize = false)
        private long enquiryEndTimeLong;
        private String quotedSupplierNum;
        private String pricingPdtNum;
        private String pricingSupplierNum;
        private String bidPdtNum;
        /**
         * Amounts are strings as well, so no rounding or currency handling happens in this class.
         */
        private String bidPdtAmount;
        private String offerPdtNum;
        private String offerPdtAmount;

        /**
         * Returns 0 when never set, because the field is a primitive long; that cannot be told
         * apart from a real 0.
         */
        public long getEnquiryStartTimeLong() {
            return enquiryStartTimeLong;
        }

        public void setEnquiryStartTimeLong(long enquiryStartTimeLong) {
            this.enquiryStartTimeLong = enquiryStartTimeLong;
        }

        public long getEnquiryEndTimeLong() {
            return enquiryEndTimeLong;
        }

        public void setEnquiryEndTimeLong(long enquiryEndTimeLong) {
            this.enquiryEndTimeLong = enquiryEndTimeLong;
        }

        /**
         * Nothing in this class links this string to enquiryStartTime or enquiryStartTimeLong; all
         * three are set independently.
         */
        public String getEnquiryStartTimeStr() {
            return enquiryStartTimeStr;
        }

        public void setEnquiryStartTimeStr(String enquiryStartTimeStr) {
            this.enquiryStartTimeStr = enquiryStartTimeStr;
        }

        public String getEnquiryEndTimeStr() {
            return enquiryEndTimeStr;
        }

        public void setEnquiryEndTimeStr(String enquiryEndTimeStr) {
            this.enquiryEndTimeStr = enquiryEndTimeStr;
        }

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        /**
         * The property name follows the field spelling, so the key matched through this pair is
         * discription exactly as written.
         */
        public String getDiscription() {
            return discription;
        }

        public void setDiscription(String discription) {
            this.discription = discription;
        }

        public String getEnquiryName() {
            return enquiryName;
        }

        public void setEnquiryName(String enquiryName) {
            this.enquiryName = enquiryName;
        }

        public String getEnquiryNum() {
            return enquiryNum;
        }

        public void setEnquiryNum(String enquiryNum) {
            this.enquiryNum = enquiryNum;
        }

        public String getDlrGuid() {
            return dlrGuid;
        }

        public void setDlrGuid(String dlrGuid) {
            this.dlrGuid = dlrGuid;
        }

        public String getQuoteStartTime() {
            return quoteStartTime;
        }

        public void setQuoteStartTime(String quoteStartTime) {
            this.quoteStartTime = quoteStartTime;
        }

        public String getQuoteEndTime() {
            return quoteEndTime;
        }

        public void setQuoteEndTime(String quoteEndTime) {
            this.quoteEndTime = quoteEndTime;
        }

        public String getEnquiryStartTime() {
            return enquiryStartTime;
        }

        public void setEnquiryStartTime(String enquiryStartTime) {
            this.enquiryStartTime = enquiryStartTime;
        }

        public String getEnquiryEndTime() {
            return enquiryEndTime;
        }

        public void setEnquiryEndTime(String enquiryEndTime) {
            this.enquiryEndTime = enquiryEndTime;
        }

        public String getPdtNum() {
            return pdtNum;
        }

        public void setPdtNum(String pdtNum) {
            this.pdtNum = pdtNum;
        }

        public String getSupplierNum() {
            return supplierNum;
        }

        public void setSupplierNum(String supplierNum) {
            this.supplierNum = supplierNum;
        }

        public String getQuotedPdtNum() {
            return quotedPdtNum;
        }

        public void setQuotedPdtNum(String quotedPdtNum) {
            this.quotedPdtNum = quotedPdtNum;
        }

        public String getQuotedSupplierNum() {
            return quotedSupplierNum;
        }

        public void setQuotedSupplierNum(String quotedSupplierNum) {
            this.quotedSupplierNum = quotedSupplierNum;
        }

        public String getPricingPdtNum() {
            return pricingPdtNum;
        }

        public void setPricingPdtNum(String pricingPdtNum) {
            this.pricingPdtNum = pricingPdtNum;
        }

        public String getPricingSupplierNum() {
            return pricingSupplierNum;
        }

        public void setPricingSupplierNum(String pricingSupplierNum) {
            this.pricingSupplierNum = pricingSupplierNum;
        }

        /**
         * Returned as stored; callers comparing it by value must handle null themselves.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * enquiryGuid is stored apart from guid and offerGuid; none is checked against the others.
         */
        public String getEnquiryGuid() {
            return enquiryGuid;
        }

        public void setEnquiryGuid(String enquiryGuid) {
            this.enquiryGuid = enquiryGuid;
        }

        public String getOfferGuid() {
            return offerGuid;
        }

        public void setOfferGuid(String offerGuid) {
            this.offerGuid = offerGuid;
        }

        public String getDlrName() {
            return dlrName;
        }

        public void setDlrName(String dlrName) {
            this.dlrName = dlrName;
        }

        public String getQuoteStartTimeStr() {
            return quoteStartTimeStr;
        }

        public void setQuoteStartTimeStr(String quoteStartTimeStr) {
            this.quoteStartTimeStr = quoteStartTimeStr;
        }

        public String getQuoteEndTimeStr() {
            return quoteEndTimeStr;
        }

        public void setQuoteEndTimeStr(String quoteEndTimeStr) {
            this.quoteEndTimeStr = quoteEndTimeStr;
        }

        public String getBidPdtNum() {
            return bidPdtNum;
        }

        public void setBidPdtNum(String bidPdtNum) {
            this.bidPdtNum = bidPdtNum;
        }

        public String getBidPdtAmount() {
            return bidPdtAmount;
        }

        public void setBidPdtAmount(String bidPdtAmount) {
            this.bidPdtAmount = bidPdtAmount;
        }

        /**
         * Like every count and amount here, this is stored as given, with no link to the bid
         * fields above it.
         */
        public String getOfferPdtNum() {
            return offerPdtNum;
        }

        public void setOfferPdtNum(String offerPdtNum) {
            this.offerPdtNum = offerPdtNum;
        }

        public String getOfferPdtAmount() {
            return offerPdtAmount;
        }

        /**
         * Like every setter here, it overwrites without a check, so passing null clears the value.
         */
        public void setOfferPdtAmount(String offerPdtAmount) {
            this.offerPdtAmount = offerPdtAmount;
        }
    }


}
