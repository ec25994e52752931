/*
 * Holds one save result: a URL, a boolean state, a message and a debug message, an integer code,
 * and one nested DataBean that carries a flat set of customer, billing, delivery, pricing and
 * settlement fields. Both classes are plain mutable holders with a getter and setter per field and
 * no validation or derived values. Whatever fills them sets fields one by one, and readers get
 * back exactly what was last set. The outer fields start as null, false and 0. The DataBean fields
 * start with non-null defaults, so a fresh or partly filled DataBean rarely yields null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.bean;

/**
 * Every accessor only reads or writes its own field. No setter checks, trims or converts its
 * argument, so passing null to a setter makes the matching getter return null.
 */
public class SaveBean {

    private String url;
    /**
     * Defaults to false until setState is called, so a bean whose state was never set reads as
     * false rather than as unknown.
     */
    private boolean state;
    private String msg;
    private String debugMsg;
    /**
     * Defaults to 0 when never set, so a caller cannot tell an explicit 0 apart from an absent
     * code.
     */
    private int code;
    /**
     * Stays null until setData is called, so callers must null-check getData() before reading any
     * DataBean field.
     */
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
     * A static nested class, so it can be created on its own without an enclosing SaveBean. Every
     * field is a String except the three checked flags, including values such as creditLine and
     * billDay that look numeric, so no parsing happens here and no format is enforced.
     */
    public static class DataBean {
        /**
         * Each string field starts as an empty string rather than null. A freshly constructed
         * DataBean can therefore be read and concatenated without null checks, until a setter
         * stores null.
         */
        private String buyerCode = "";
        private String userName = "";
        private String tel = "";
        private String telBase = "";
        private String buyerName = "";
        private String buyerAlias = "";
        private String buyerType = "";
        private String buyertypename = "";
        private String address = "";
        private String legalPerson = "";
        private String billDay = "";
        private String billDayTip = "";
        private String rcvPerson = "";
        private String rcvPersonTel = "";
        private String rcvaddress = "";
        private String areaId = "";
        private String areaName = "";
        private String saleRoleUser = "";
        private String buyerProperty = "";
        private String communityId = "";
        private String amountStatus = "";
        /**
         * isShowPrice, showPrice and showPriceString are three independent strings. Setting one
         * never updates the others, so any code that needs them to agree must set all three.
         */
        private String isShowPrice = "";
        private String showPrice = "";
        private String showPriceString = "";
        private String printConfigGuid = "";
        private String priceGuid = "";
        private String quotationName = "";
        private String loginAlias = "";
        private String scType = "";
        private String paySettleType = "";
        private String creditType = "";
        private String creditLine = "";
        private String freightTemplate = "";
        private String custGroupId = "";
        /**
         * Unlike the other fields, these three start with fixed non-empty defaults ("0", "0" and
         * "2"). A DataBean that never has these setters called still carries those values rather
         * than empty strings.
         */
        private String isAllowReceive = "0";
        private String settleReMode = "0";
        private String payCycle = "2";

        public String getSettleReMode() {
            return settleReMode;
        }

        public void setSettleReMode(String settleReMode) {
            this.settleReMode = settleReMode;
        }

        public String getPayCycle() {
            return payCycle;
        }

        public void setPayCycle(String payCycle) {
            this.payCycle = payCycle;
        }

        public String getIsAllowReceive() {
            return isAllowReceive;
        }

        public void setIsAllowReceive(String isAllowReceive) {
            this.isAllowReceive = isAllowReceive;
        }

        public String getCustGroupId() {
            return custGroupId;
        }

        public void setCustGroupId(String custGroupId) {
            this.custGroupId = custGroupId;
        }

        /**
         * telBase is stored separately from tel, and neither setter touches the other field.
         */
        public String getTelBase() {
            return telBase;
        }

        public void setTelBase(String telBase) {
            this.telBase = telBase;
        }

        public String getCreditLine() {
            return creditLine;
        }

        public void setCreditLine(String creditLine) {
            this.creditLine = creditLine;
        }

        public String getCreditType() {
            return creditType;
        }

        public void setCreditType(String creditType) {
            this.creditType = creditType;
        }

        public String getFreightTemplate() {
            return freightTemplate;
        }

        public void setFreightTemplate(String freightTemplate) {
            this.freightTemplate = freightTemplate;
        }

        public String getBillDayTip() {
            return billDayTip;
        }

        public void setBillDayTip(String billDayTip) {
            this.billDayTip = billDayTip;
        }

        /**
         * The three checked flags are declared further down the class. Java lets methods use
         * fields declared after them, so these accessors work regardless of where the declarations
         * sit.
         */
        public boolean isCheckedAlis() {
            return checkedAlis;
        }

        public void setCheckedAlis(boolean checkedAlis) {
            this.checkedAlis = checkedAlis;
        }

        public boolean isCheckedTel() {
            return checkedTel;
        }

        public void setCheckedTel(boolean checkedTel) {
            this.checkedTel = checkedTel;
        }

        public boolean isCheckedCode() {
            return checkedCode;
        }

        public void setCheckedCode(boolean checkedCode) {
            this.checkedCode = checkedCode;
        }

        /**
         * All three flags start false and are only changed through their setters. Nothing in this
         * class links them to the buyerAlias, tel or buyerCode values.
         */
        private boolean checkedAlis = false;
        private boolean checkedTel = false;
        private boolean checkedCode = false;


        public String getShowPrice() {
            return showPrice;
        }

        public void setShowPrice(String showPrice) {
            this.showPrice = showPrice;
        }

        public String getShowPriceString() {
            return showPriceString;
        }

        public void setShowPriceString(String showPriceString) {
            this.showPriceString = showPriceString;
        }

        public String getQuotationName() {
            return quotationName;
        }

        public void setQuotationName(String quotationName) {
            this.quotationName = quotationName;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public String getBuyerAlias() {
            return buyerAlias;
        }

        public void setBuyerAlias(String buyerAlias) {
            this.buyerAlias = buyerAlias;
        }

        public String getBuyerCode() {
            return buyerCode;
        }

        public void setBuyerCode(String buyerCode) {
            this.buyerCode = buyerCode;
        }

        public String getBuyerType() {
            return buyerType;
        }

        /**
         * buyertypename and buyerType are separate fields with their own accessors, so updating
         * the type does not change the stored type name.
         */
        public String getBuyertypename() {
            return buyertypename;
        }

        public void setBuyertypename(String buyertypename) {
            this.buyertypename = buyertypename;
        }

        public void setBuyerType(String buyerType) {
            this.buyerType = buyerType;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

        public String getBillDay() {
            return billDay;
        }

        public void setBillDay(String billDay) {
            this.billDay = billDay;
        }

        public String getRcvPerson() {
            return rcvPerson;
        }

        public void setRcvPerson(String rcvPerson) {
            this.rcvPerson = rcvPerson;
        }

        public String getRcvPersonTel() {
            return rcvPersonTel;
        }

        public void setRcvPersonTel(String rcvPersonTel) {
            this.rcvPersonTel = rcvPersonTel;
        }

        /**
         * rcvaddress is distinct from address. The two are set and read independently, with no
         * fallback from one to the other.
         */
        public String getRcvaddress() {
            return rcvaddress;
        }

        public void setRcvaddress(String rcvaddress) {
            this.rcvaddress = rcvaddress;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getSaleRoleUser() {
            return saleRoleUser;
        }

        public void setSaleRoleUser(String saleRoleUser) {
            this.saleRoleUser = saleRoleUser;
        }

        public String getBuyerProperty() {
            return buyerProperty;
        }

        public void setBuyerProperty(String buyerProperty) {
            this.buyerProperty = buyerProperty;
        }

        public String getCommunityId() {
            return communityId;
        }

        public void setCommunityId(String communityId) {
            this.communityId = communityId;
        }

        public String getAmountStatus() {
            return amountStatus;
        }

        public void setAmountStatus(String amountStatus) {
            this.amountStatus = amountStatus;
        }

        public String getIsShowPrice() {
            return isShowPrice;
        }

        public void setIsShowPrice(String isShowPrice) {
            this.isShowPrice = isShowPrice;
        }

        public String getPrintConfigGuid() {
            return printConfigGuid;
        }

        public void setPrintConfigGuid(String printConfigGuid) {
            this.printConfigGuid = printConfigGuid;
        }

        public String getPriceGuid() {
            return priceGuid;
        }

        public void setPriceGuid(String priceGuid) {
            this.priceGuid = priceGuid;
        }

        public String getLoginAlias() {
            return loginAlias;
        }

        public void setLoginAlias(String loginAlias) {
            this.loginAlias = loginAlias;
        }

        public String getScType() {
            return scType;
        }

        public void setScType(String scType) {
            this.scType = scType;
        }

        public String getPaySettleType() {
            return paySettleType;
        }

        public void setPaySettleType(String paySettleType) {
            this.paySettleType = paySettleType;
        }
    }
}
