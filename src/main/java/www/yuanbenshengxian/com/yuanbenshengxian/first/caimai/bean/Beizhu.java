/*
 * Holds a parsed response in two levels: an envelope with a string code, a boolean state, a
 * message, a url and debug text, and a DataBeanX payload that pairs one remark string with a list
 * of DataBean records. Every member is a plain getter or setter with no checks, conversion or
 * defaults, so object fields read null and state reads false until they are set. Values such as
 * weights are kept as text, and nothing here parses or validates them.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean;

import java.util.List;

public class Beizhu {

    /**
     * The code is text, so a numeric-looking value must be compared as a string.
     */
    private String code;
    private DataBeanX data;
    /**
     * Primitive, so an envelope built without this value reports false rather than null.
     */
    private boolean state;
    private String msg;
    private String url;
    private String debugMsg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * This boolean getter uses the is-prefix form, unlike the get-prefix getters around it.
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDebugMsg() {
        return debugMsg;
    }

    public void setDebugMsg(String debugMsg) {
        this.debugMsg = debugMsg;
    }

    /**
     * Payload of the envelope, reached only through getData on the outer object.
     */
    public static class DataBeanX {

        private String remark;
        /**
         * Null until set; callers iterating it must handle that case, and an empty list is stored
         * as given.
         */
        private List<DataBean> data;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One record of the payload list; its fields are independent strings, and no setter copies
         * one into another.
         */
        public static class DataBean {

            private String myRemark;
            /**
             * Kept as raw text; this class does not parse it.
             */
            private String addrJson;
            private String byName;
            /**
             * Separate from myRemark and saleRemark; each setter touches only its own field.
             */
            private String REMARK;
            private String PDTFORMAT;
            private String BUYERNAME;
            private String byGuid;
            /**
             * Stored as a string, not a boolean, so any test on it compares text.
             */
            private String isSaledefault;
            private String saleCode;
            private String saleRemark;
            private String saleSpec;
            /**
             * Both weight fields are text, and saleWeight and WEIGHT are set independently.
             */
            private String saleWeight;
            private String WEIGHT;
            private String saleUnit;

            public String getMyRemark() {
                return myRemark;
            }

            public void setMyRemark(String myRemark) {
                this.myRemark = myRemark;
            }

            public String getSaleUnit() {
                return saleUnit;
            }

            public void setSaleUnit(String saleUnit) {
                this.saleUnit = saleUnit;
            }

            public String getByName() {
                return byName;
            }

            public void setByName(String byName) {
                this.byName = byName;
            }

            public String getREMARK() {
                return REMARK;
            }

            public void setREMARK(String REMARK) {
                this.REMARK = REMARK;
            }

            public String getPDTFORMAT() {
                return PDTFORMAT;
            }

            public void setPDTFORMAT(String PDTFORMAT) {
                this.PDTFORMAT = PDTFORMAT;
            }

            public String getBUYERNAME() {
                return BUYERNAME;
            }

            public void setBUYERNAME(String BUYERNAME) {
                this.BUYERNAME = BUYERNAME;
            }

            public String getByGuid() {
                return byGuid;
            }

            public void setByGuid(String byGuid) {
                this.byGuid = byGuid;
            }

            public String getAddrJson() {
                return addrJson;
            }

            public void setAddrJson(String addrJson) {
                this.addrJson = addrJson;
            }

            public String getSaleCode() {
                return saleCode;
            }

            public void setSaleCode(String saleCode) {
                this.saleCode = saleCode;
            }

            public String getIsSaledefault() {
                return isSaledefault;
            }

            public void setIsSaledefault(String isSaledefault) {
                this.isSaledefault = isSaledefault;
            }

            public String getSaleSpec() {
                return saleSpec;
            }

            public void setSaleSpec(String saleSpec) {
                this.saleSpec = saleSpec;
            }

            public String getSaleWeight() {
                return saleWeight;
            }

            public void setSaleWeight(String saleWeight) {
                this.saleWeight = saleWeight;
            }

            public String getSaleRemark() {
                return saleRemark;
            }

            public void setSaleRemark(String saleRemark) {
                this.saleRemark = saleRemark;
            }

            public String getWEIGHT() {
                return WEIGHT;
            }

            public void setWEIGHT(String WEIGHT) {
                this.WEIGHT = WEIGHT;
            }
        }
    }
}
