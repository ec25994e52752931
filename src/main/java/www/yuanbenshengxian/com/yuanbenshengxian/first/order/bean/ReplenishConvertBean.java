/*
 * Models a response envelope holding a success flag, an integer code, message and debug text, a
 * url, and a data payload whose only content is a list of calculated line items. Callers reach
 * each line by calling getData(), then getCalcList(), then reading an element. Any link in that
 * chain may be null if the source left it out, so each step needs a null check. Every value inside
 * a line item is a string, including prices and weights, so numeric work needs parsing first.
 * Nothing here validates the envelope fields or ties them to each other; state and code are stored
 * as given.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean;

import java.util.List;

public class ReplenishConvertBean {

    private String url;
    /**
     * state is a primitive boolean, so it reads false when never set rather than null. Callers
     * cannot tell an absent value from an explicit false.
     */
    private boolean state;
    private String msg;
    private String debugMsg;
    /**
     * code is a primitive int that reads 0 if unset, so 0 cannot be told apart from a missing
     * code.
     */
    private int code;
    private DataBean data;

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
     * Wrapper for the payload whose only field is calcList. That list may be null or empty, so
     * check both before iterating.
     */
    public static class DataBean {
        private List<CalcListBean> calcList;

        public List<CalcListBean> getCalcList() {
            return calcList;
        }

        public void setCalcList(List<CalcListBean> calcList) {
            this.calcList = calcList;
        }

        /**
         * One calculated line item, with camel-case field names (pdtCode, storePrice, storeWeight,
         * saleWeight) that match ReplenishFillBean. ReplenishAddBean spells several of the same
         * names in lower case (pdtcode, storeprice, storeweight, saleweight). Moving a line into
         * an add bean therefore means mapping each field by hand.
         */
        public static class CalcListBean {

            private String saleCode;

            private String pdtName;
            /**
             * reportPrice and reportWeight are plain strings like the rest of the fields. This
             * class never checks them against storePrice or salePrice.
             */
            private String reportPrice;
            private String reportWeight;
            private String settleType;


            private String unit;
            private String taxOriginal;
            private String dis;
            private String hasTax;
            private String pdtTax;
            private String saleWeight;
            private String hasDis;
            private String salePrice;
            private String pdtCode;
            private String storePrice;
            private String storeWeight;

            public String getSalePrice() {
                return salePrice;
            }

            public void setSalePrice(String salePrice) {
                this.salePrice = salePrice;
            }

            public String getSaleWeight() {
                return saleWeight;
            }

            public void setSaleWeight(String saleWeight) {
                this.saleWeight = saleWeight;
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

            public String getSaleCode() {
                return saleCode;
            }

            public void setSaleCode(String saleCode) {
                this.saleCode = saleCode;
            }

            public String getReportPrice() {
                return reportPrice;
            }

            public void setReportPrice(String reportPrice) {
                this.reportPrice = reportPrice;
            }

            public String getPdtName() {
                return pdtName;
            }

            public void setPdtName(String pdtName) {
                this.pdtName = pdtName;
            }

            public String getReportWeight() {
                return reportWeight;
            }

            public void setReportWeight(String reportWeight) {
                this.reportWeight = reportWeight;
            }

            public String getSettleType() {
                return settleType;
            }

            public void setSettleType(String settleType) {
                this.settleType = settleType;
            }
        }
    }
}
