/*
 * Holds an extended client detail record with its own status fields: url, state, msg, debugMsg and
 * code sit beside one DataBean, and unlike the other client beans this class does not extend
 * BaseBean. DataBean mixes String and boolean fields, and several of its booleans can be reached
 * through two accessor pairs that touch the same field, such as isCreator() and isIsCreator().
 * setAmountStatus is overloaded: the String form writes amountStatus and the boolean form writes
 * isAmountStatus, so the argument type decides which field changes. No method validates or
 * converts anything, and values stay null or false until set.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.bean;

public class ClientDetailNewBean {

    private String url;
    /**
     * Primitive boolean, so it reads false when never set and cannot tell unset apart from false.
     */
    private boolean state;
    private String msg;
    private String debugMsg;
    private String code;

    /**
     * Null until setData is called, so check it before chaining getData() into a DataBean getter.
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class holding the record fields. Many flag-like or numeric-looking values,
     * such as isShowPrice, isOrder, creditVal, noOffMoney and isAllowReceive, are typed String, so
     * callers must compare or parse text; only the fields declared boolean default to false.
     */
    public static class DataBean {
        private String address;
        private String buyerName;
        private String buyerGuid;
        /**
         * A String despite the is prefix; both getIsShowPrice and isIsShowPrice read it, and only
         * setIsShowPrice writes it.
         */
        private String isShowPrice;
        private String paySettleType;
        private String dlrGuid;
        private String loginAlias;
        /**
         * Distinct from both amountStatus (String) and isAmountStatus (boolean); each of the three
         * has its own storage.
         */
        private String amountStatusString;
        private String buyerProperty;
        private String saleRoleUserID;
        private String saleRoleUserName;
        private String buyerPropertyname;
        private String buyeralias;
        private String buyercode;
        private String buyertype;
        private String buyertypename;
        private String rcvPerson;
        private String rcvPersonTel;
        private String rcvAddress;
        private String detailAddress;
        private String billDay;
        private String areaId;
        private String areaFullName;
        private String communityName;
        private String communityId;
        private String relationTypeText;
        private String bindTime;
        private String isOrder;
        private String dayStr;
        private String arrveDate;
        private String arrveTime;
        /**
         * Shares nothing with printName or isPrString; isPrint() and setPrint touch only this
         * boolean.
         */
        private boolean isPrint;
        /**
         * Backing field for two accessor pairs, getPrintName/setPrintName and
         * getPrStringName/setPrStringName, so writing through either pair changes what both
         * getters return.
         */
        private String printName;
        private String creditTypename;
        private String carriageMouldGuid;
        private String carriageMouldName;
        private String creditType;
        private String creditVal;
        private String telCt;
        /**
         * showPriceString, showPrice, isShowPriceString and isShowPrice are four independent
         * String fields; none is derived from another, so each must be set on its own.
         */
        private String showPriceString;
        private String showPrice;
        private String custGroupName;
        private String billDayTip;
        private String mobile;
        private String printConfigGuid;
        /**
         * Reached through isCreator()/setCreator and isIsCreator()/setIsCreator, and both pairs
         * read and write this one field.
         */
        private boolean isCreator;
        /**
         * String counterpart to the boolean isAmountStatus; getAmountStatus and
         * setAmountStatus(String) use this field, while setAmountStatus(boolean) does not.
         */
        private String amountStatus;
        private boolean isQuotation;
        /**
         * Boolean flag kept apart from printName despite the accessor name getPrStringName;
         * isPrString()/setPrString and isIsPrString()/setIsPrString both use it.
         */
        private boolean isPrString;
        private String quotationName;
        private String priceGuid;
        /**
         * Written by setAmountStatus(boolean) and setIsAmountStatus, and read by isAmountStatus()
         * and isIsAmountStatus(). A call such as setAmountStatus(true) changes this field only and
         * leaves the String amountStatus as it was.
         */
        private boolean isAmountStatus;
        /**
         * Like isCreator, isSchool and isCommunity, this boolean has two accessor pairs over one
         * field: isSettleType/setSettleType and isIsSettleType/setIsSettleType.
         */
        private boolean isSettleType;
        private boolean isSchool;
        private String scType;
        private String scTypeString;
        private String tel;
        private String isShowPriceString;
        private String paySettleTypeString;
        private boolean isCommunity;
        private String payCycle;
        private String settleReMode;
        private String noOffMoney;
        private String isAllowReceive;
        /**
         * Primitive boolean inside DataBean, separate from the outer state flag; it defaults to
         * false.
         */
        private boolean status;

        /**
         * Returns the stored text as is; the field is a String, so its value must be compared as
         * text, not as a boolean.
         */
        public String getIsAllowReceive() {
            return isAllowReceive;
        }

        public void setIsAllowReceive(String isAllowReceive) {
            this.isAllowReceive = isAllowReceive;
        }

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

        public String getNoOffMoney() {
            return noOffMoney;
        }

        public void setNoOffMoney(String noOffMoney) {
            this.noOffMoney = noOffMoney;
        }

        /**
         * Declared after several accessors, like createDlrGuid further down; since neither has an
         * initializer, placement changes nothing at run time.
         */
        private String legalPerson;

        /**
         * First of two getters over the String isShowPrice; isIsShowPrice returns the same field.
         */
        public String getIsShowPrice() {
            return isShowPrice;
        }

        public String getPrintName() {
            return printName;
        }

        public void setPrintName(String printName) {
            this.printName = printName;
        }

        public boolean isCreator() {
            return isCreator;
        }

        /**
         * Assigns without this. because the parameter is named creator, which does not shadow the
         * isCreator field.
         */
        public void setCreator(boolean creator) {
            isCreator = creator;
        }

        public boolean isQuotation() {
            return isQuotation;
        }

        /**
         * Writes the same field as setIsQuotation, so whichever runs last decides what
         * isQuotation() and isIsQuotation() return.
         */
        public void setQuotation(boolean quotation) {
            isQuotation = quotation;
        }

        public boolean isAmountStatus() {
            return isAmountStatus;
        }

        /**
         * Overload taking boolean: it writes isAmountStatus, not the String amountStatus that
         * getAmountStatus returns.
         */
        public void setAmountStatus(boolean amountStatus) {
            isAmountStatus = amountStatus;
        }

        public boolean isSettleType() {
            return isSettleType;
        }

        public void setSettleType(boolean settleType) {
            isSettleType = settleType;
        }

        public boolean isCommunity() {
            return isCommunity;
        }

        public void setCommunity(boolean community) {
            isCommunity = community;
        }

        public boolean isSchool() {
            return isSchool;
        }

        public void setSchool(boolean school) {
            isSchool = school;
        }

        public boolean isPrString() {
            return isPrString;
        }

        /**
         * Writes the boolean isPrString and leaves printName alone; setPrStringName is what writes
         * printName.
         */
        public void setPrString(boolean prString) {
            isPrString = prString;
        }

        /**
         * Returns the text as stored; no date parsing or formatting happens here, so arrveDate and
         * arrveTime keep whatever form they were set with.
         */
        public String getArrveDate() {
            return arrveDate;
        }

        public void setArrveDate(String arrveDate) {
            this.arrveDate = arrveDate;
        }

        public String getArrveTime() {
            return arrveTime;
        }

        public void setArrveTime(String arrveTime) {
            this.arrveTime = arrveTime;
        }

        public String getDayStr() {
            return dayStr;
        }

        public void setDayStr(String dayStr) {
            this.dayStr = dayStr;
        }

        /**
         * isOrder is a String, so a caller testing it must compare text rather than rely on a
         * boolean default.
         */
        public String getIsOrder() {
            return isOrder;
        }

        public void setIsOrder(String isOrder) {
            this.isOrder = isOrder;
        }

        public String getRelationTypeText() {
            return relationTypeText;
        }

        public void setRelationTypeText(String relationTypeText) {
            this.relationTypeText = relationTypeText;
        }

        public String getBindTime() {
            return bindTime;
        }

        public void setBindTime(String bindTime) {
            this.bindTime = bindTime;
        }

        /**
         * Only accessor pair for isPrint, unlike the neighbouring flags that also have
         * isIs-prefixed variants.
         */
        public boolean isPrint() {
            return isPrint;
        }

        public void setPrint(boolean print) {
            isPrint = print;
        }

        public String getCreditTypename() {
            return creditTypename;
        }

        public void setCreditTypename(String creditTypename) {
            this.creditTypename = creditTypename;
        }

        public String getCarriageMouldGuid() {
            return carriageMouldGuid;
        }

        public void setCarriageMouldGuid(String carriageMouldGuid) {
            this.carriageMouldGuid = carriageMouldGuid;
        }

        public String getCarriageMouldName() {
            return carriageMouldName;
        }

        public void setCarriageMouldName(String carriageMouldName) {
            this.carriageMouldName = carriageMouldName;
        }

        public String getCreditType() {
            return creditType;
        }

        public void setCreditType(String creditType) {
            this.creditType = creditType;
        }

        /**
         * creditVal is stored as text, so any arithmetic on it needs parsing by the caller, with
         * null handled first since the field starts null.
         */
        public String getCreditVal() {
            return creditVal;
        }

        public void setCreditVal(String creditVal) {
            this.creditVal = creditVal;
        }

        public String getTelCt() {
            return telCt;
        }

        public void setTelCt(String telCt) {
            this.telCt = telCt;
        }

        public String getShowPriceString() {
            return showPriceString;
        }

        public void setShowPriceString(String showPriceString) {
            this.showPriceString = showPriceString;
        }

        public String getCustGroupName() {
            return custGroupName;
        }

        public void setCustGroupName(String custGroupName) {
            this.custGroupName = custGroupName;
        }

        public String getBillDayTip() {
            return billDayTip;
        }

        public void setBillDayTip(String billDayTip) {
            this.billDayTip = billDayTip;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * showPrice is independent of showPriceString and isShowPrice, so setting it leaves both
         * unchanged.
         */
        public String getShowPrice() {
            return showPrice;
        }

        public void setShowPrice(String showPrice) {
            this.showPrice = showPrice;
        }

        public String getPrintConfigGuid() {
            return printConfigGuid;
        }

        public void setPrintConfigGuid(String printConfigGuid) {
            this.printConfigGuid = printConfigGuid;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public String getBuyertype() {
            return buyertype;
        }

        public void setBuyertype(String buyertype) {
            this.buyertype = buyertype;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

        /**
         * getTel, getMobile and getTelCt read three separate fields, and none falls back to
         * another when null.
         */
        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBuyeralias() {
            return buyeralias;
        }

        public void setBuyeralias(String buyeralias) {
            this.buyeralias = buyeralias;
        }

        public String getBuyercode() {
            return buyercode;
        }

        public void setBuyercode(String buyercode) {
            this.buyercode = buyercode;
        }

        public String getBillDay() {
            return billDay;
        }

        /**
         * billDay is text here as in the other client beans, so callers parse it if they need a
         * day number.
         */
        public void setBillDay(String billDay) {
            this.billDay = billDay;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getRcvAddress() {
            return rcvAddress;
        }

        public void setRcvAddress(String rcvAddress) {
            this.rcvAddress = rcvAddress;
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

        public String getSaleRoleUserName() {
            return saleRoleUserName;
        }

        public void setSaleRoleUserName(String saleRoleUserName) {
            this.saleRoleUserName = saleRoleUserName;
        }

        public String getBuyerProperty() {
            return buyerProperty;
        }

        public void setBuyerProperty(String buyerProperty) {
            this.buyerProperty = buyerProperty;
        }

        public String getAreaFullName() {
            return areaFullName;
        }

        public void setAreaFullName(String areaFullName) {
            this.areaFullName = areaFullName;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public String getPaySettleType() {
            return paySettleType;
        }

        public void setPaySettleType(String paySettleType) {
            this.paySettleType = paySettleType;
        }

        /**
         * Returns the String field; the boolean with the similar name is read through
         * isAmountStatus() instead.
         */
        public String getAmountStatus() {
            return amountStatus;
        }

        /**
         * String overload: the compiler picks this one for a String argument and the boolean one
         * for a boolean, so the two never write the same field.
         */
        public void setAmountStatus(String amountStatus) {
            this.amountStatus = amountStatus;
        }

        /**
         * Returns a String despite the is prefix, reading the same isShowPrice field as
         * getIsShowPrice.
         */
        public String isIsShowPrice() {
            return isShowPrice;
        }

        public void setIsShowPrice(String isShowPrice) {
            this.isShowPrice = isShowPrice;
        }

        /**
         * Reads printName, the same field as getPrintName, not the boolean isPrString.
         */
        public String getPrStringName() {
            return printName;
        }

        /**
         * Writes printName, so a later setPrintName call overwrites what this stored, and the
         * reverse.
         */
        public void setPrStringName(String prString) {
            this.printName = prString;
        }

        public String getBuyerGuid() {
            return buyerGuid;
        }

        public void setBuyerGuid(String buyerGuid) {
            this.buyerGuid = buyerGuid;
        }

        public String getDlrGuid() {
            return dlrGuid;
        }

        public void setDlrGuid(String dlrGuid) {
            this.dlrGuid = dlrGuid;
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

        /**
         * Reads the DataBean status flag, which is false until set; the outer class's isState()
         * reads a different field.
         */
        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        /**
         * Reads createDlrGuid, declared just below; a method body may refer to a field declared
         * later in the class.
         */
        public String getCreateDlrGuid() {
            return createDlrGuid;
        }

        public void setCreateDlrGuid(String createDlrGuid) {
            this.createDlrGuid = createDlrGuid;
        }

        private String createDlrGuid;

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getSaleRoleUserID() {
            return saleRoleUserID;
        }

        public void setSaleRoleUserID(String saleRoleUserID) {
            this.saleRoleUserID = saleRoleUserID;
        }

        public String getCommunityId() {
            return communityId;
        }

        public void setCommunityId(String communityId) {
            this.communityId = communityId;
        }

        /**
         * Second getter for isCreator, returning the same value as isCreator().
         */
        public boolean isIsCreator() {
            return isCreator;
        }

        /**
         * Uses this. because the parameter has the same name as the field; without it the
         * assignment would only change the parameter.
         */
        public void setIsCreator(boolean isCreator) {
            this.isCreator = isCreator;
        }

        public boolean isIsPrString() {
            return isPrString;
        }

        /**
         * Writes the same isPrString field as setPrString.
         */
        public void setIsPrString(boolean prString) {
            isPrString = prString;
        }

        public boolean isIsQuotation() {
            return isQuotation;
        }

        public void setIsQuotation(boolean quotation) {
            isQuotation = quotation;
        }

        public String getQuotationName() {
            return quotationName;
        }

        public void setQuotationName(String quotationName) {
            this.quotationName = quotationName;
        }

        public String getPriceGuid() {
            return priceGuid;
        }

        public void setPriceGuid(String priceGuid) {
            this.priceGuid = priceGuid;
        }

        public boolean isIsAmountStatus() {
            return isAmountStatus;
        }

        /**
         * Second setter for isAmountStatus, equivalent to setAmountStatus(boolean).
         */
        public void setIsAmountStatus(boolean amountStatus) {
            isAmountStatus = amountStatus;
        }

        public String getAmountStatusString() {
            return amountStatusString;
        }

        public void setAmountStatusString(String amountStatusString) {
            this.amountStatusString = amountStatusString;
        }

        public String getIsShowPriceString() {
            return isShowPriceString;
        }

        public void setIsShowPriceString(String isShowPriceString) {
            this.isShowPriceString = isShowPriceString;
        }

        public boolean isIsSettleType() {
            return isSettleType;
        }

        public void setIsSettleType(boolean settleType) {
            isSettleType = settleType;
        }

        public String getPaySettleTypeString() {
            return paySettleTypeString;
        }

        public void setPaySettleTypeString(String paySettleTypeString) {
            this.paySettleTypeString = paySettleTypeString;
        }

        public boolean isIsCommunity() {
            return isCommunity;
        }

        /**
         * Writes the same isCommunity field as setCommunity.
         */
        public void setIsCommunity(boolean community) {
            isCommunity = community;
        }

        public String getBuyertypename() {
            return buyertypename;
        }

        public void setBuyertypename(String buyertypename) {
            this.buyertypename = buyertypename;
        }

        public boolean isIsSchool() {
            return isSchool;
        }

        /**
         * Writes the same isSchool field as setSchool.
         */
        public void setIsSchool(boolean school) {
            isSchool = school;
        }

        public String getScTypeString() {
            return scTypeString;
        }

        /**
         * scTypeString is stored apart from scType, so changing one leaves the other as it was.
         */
        public void setScTypeString(String scTypeString) {
            this.scTypeString = scTypeString;
        }

        public String getBuyerPropertyname() {
            return buyerPropertyname;
        }

        public void setBuyerPropertyname(String buyerPropertyname) {
            this.buyerPropertyname = buyerPropertyname;
        }

    }
}
