/*
 * Holds a client's detail record as plain strings. The outer object, which extends BaseBean,
 * carries one DataBean whose fields are read and written only through paired getters and setters.
 * No method parses, validates or defaults anything, so each field stays null until its setter
 * runs, and callers reach a value through getData() and then the field's getter.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.bean;

import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean;

public class ClientDetailBean extends BaseBean {

    /**
     * Null until setData is called, and getData returns whatever reference was last stored, so a
     * caller must check it before reading any nested field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer ClientDetailBean instance. Every
     * field is a String, including billDay and buyertype, so callers that need numbers or codes
     * must convert or compare the text themselves.
     */
    public static class DataBean {
        private String address;
        private String buyerName;
        private String buyeralias;
        private String buyercode;
        private String billDay;
        private String detailAddress;
        private String rcvAddress;
        private String rcvPerson;
        private String rcvPersonTel;
        /**
         * buyertypename and buyertype are separate fields with separate setters, so setting one
         * leaves the other unchanged.
         */
        private String buyertypename;
        private String saleRoleUserName;
        private String buyertype;
        /**
         * Only the name form is kept here; this DataBean has no buyerProperty field.
         */
        private String buyerPropertyname;

        public String getBuyerPropertyname() {
            return buyerPropertyname;
        }

        public void setBuyerPropertyname(String buyerPropertyname) {
            this.buyerPropertyname = buyerPropertyname;
        }

        public String getSaleRoleUserName() {
            return saleRoleUserName;
        }

        public void setSaleRoleUserName(String saleRoleUserName) {
            this.saleRoleUserName = saleRoleUserName;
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

        /**
         * Declared after some accessors, which has no effect because none of these fields has an
         * initializer.
         */
        private String legalPerson;
        private String tel;

        public String getLegalPerson() {
            return legalPerson;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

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

        public String getBuyertypename() {
            return buyertypename;
        }

        public void setBuyertypename(String buyertypename) {
            this.buyertypename = buyertypename;
        }
    }
}
