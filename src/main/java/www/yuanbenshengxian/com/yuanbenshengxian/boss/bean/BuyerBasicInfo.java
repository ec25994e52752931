/*
 * Carries a single record, not a list, under data, as Gson fills it from a response that also
 * feeds the BaseBean fields. DataBean is a flat holder of fourteen String fields with matching
 * getters and setters, so it does no parsing or checking of its own.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.bean;

import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean;

public class BuyerBasicInfo extends BaseBean {

    /**
     * Null when the response lacks a data key, so check it before reading any figure.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Values such as orderCnt, amount and the rate fields are kept as text. Any sort, sum or
     * comparison must parse them first and decide what to do with null or empty strings.
     */
    public static class DataBean {

        private String maoriRate;
        private String pct;
        private String amount;
        private String returnRate;
        private String address;
        private String byGuid;
        /**
         * buyerTypeStr sits beside buyerType. Both come straight from the JSON, and nothing here
         * keeps them consistent with each other.
         */
        private String buyerTypeStr;
        private String orderCnt;
        private String buyerName;
        private String legalPerson;
        private String buyerType;
        private String tel;
        private String lastOrderTime;
        private String maori;

        public String getPct() {
            return pct;
        }

        public void setPct(String pct) {
            this.pct = pct;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getReturnRate() {
            return returnRate;
        }

        public void setReturnRate(String returnRate) {
            this.returnRate = returnRate;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getByGuid() {
            return byGuid;
        }

        public void setByGuid(String byGuid) {
            this.byGuid = byGuid;
        }

        public String getBuyerTypeStr() {
            return buyerTypeStr;
        }

        public void setBuyerTypeStr(String buyerTypeStr) {
            this.buyerTypeStr = buyerTypeStr;
        }

        public String getOrderCnt() {
            return orderCnt;
        }

        public void setOrderCnt(String orderCnt) {
            this.orderCnt = orderCnt;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public String getMaoriRate() {
            return maoriRate;
        }

        public void setMaoriRate(String maoriRate) {
            this.maoriRate = maoriRate;
        }

        public String getLastOrderTime() {
            return lastOrderTime;
        }

        public void setLastOrderTime(String lastOrderTime) {
            this.lastOrderTime = lastOrderTime;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

        public String getBuyerType() {
            return buyerType;
        }

        public void setBuyerType(String buyerType) {
            this.buyerType = buyerType;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getMaori() {
            return maori;
        }

        public void setMaori(String maori) {
            this.maori = maori;
        }
    }
}
