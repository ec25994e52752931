/*
 * Holds a nested client record three levels deep. The outer object, which extends BaseBean, holds
 * a DataBean, and that holds an editAble flag and a TbyBean with the client's fields plus two
 * lists of key/value choices. Callers walk getData().getTby() and then a field getter or
 * getBuyerTypeSelect()/getBuyerAmountSelect(), and each level is null until its setter runs.
 * Nothing is validated or copied: setters store the given references and getters hand the same
 * ones back.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.bean;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean;

public class ClientEditInitBean extends BaseBean {

    /**
     * Null until setData runs, so getData().getTby() throws NullPointerException when nothing was
     * set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Primitive boolean: it reads false unless set, so an unset value and an explicit false
         * look the same.
         */
        private boolean editAble;
        /**
         * Null until setTby runs, so guard it before reading any client field.
         */
        private TbyBean tby;

        public boolean isEditAble() {
            return editAble;
        }

        public void setEditAble(boolean editAble) {
            this.editAble = editAble;
        }

        public TbyBean getTby() {
            return tby;
        }

        public void setTby(TbyBean tby) {
            this.tby = tby;
        }

        /**
         * The client fields are all Strings, with name fields beside code fields
         * (buyertype/buyertypename, buyerProperty/buyerPropertyname,
         * saleRoleUser/saleRoleUserName). Each of the pair is set on its own, so changing a code
         * does not update its name.
         */
        public static class TbyBean {

            private String guid;
            private String buyerName;
            private String buyertype;
            private String buyertypename;
            private String legalPerson;
            private String tel;
            private String address;
            private String buyeralias;
            private String buyercode;
            /**
             * amountStatus has two text companions, amountStatueName and buyerAmountname, stored
             * separately, and no method keeps them in step with it.
             */
            private String amountStatus;
            private String amountStatueName;
            private String billDay;
            private String printV;
            private String buyerProperty;
            private String buyerPropertyname;
            private String saleRoleUser;
            private String saleRoleUserName;
            private String buyerAmountname;

            public String getSaleRoleUserName() {
                return saleRoleUserName;
            }

            public void setSaleRoleUserName(String saleRoleUserName) {
                this.saleRoleUserName = saleRoleUserName;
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

            public String getBuyerPropertyname() {
                return buyerPropertyname;
            }

            public void setBuyerPropertyname(String buyerPropertyname) {
                this.buyerPropertyname = buyerPropertyname;
            }

            public String getAmountStatueName() {
                return amountStatueName;
            }

            public void setAmountStatueName(String amountStatueName) {
                this.amountStatueName = amountStatueName;
            }

            public String getBuyerAmountname() {
                return buyerAmountname;
            }

            public void setBuyerAmountname(String buyerAmountname) {
                this.buyerAmountname = buyerAmountname;
            }

            /**
             * Null unless setBuyerAmountSelect runs, so an empty list and a missing list are
             * different states to a caller that iterates it.
             */
            private List<BuyerAmountSelectBean> buyerAmountSelect;

            /**
             * Same shape as buyerAmountSelect but typed to BuyerTypeSelectBean, so the two lists
             * cannot be swapped.
             */
            private List<BuyerTypeSelectBean> buyerTypeSelect;

            public String getGuid() {
                return guid;
            }

            public void setGuid(String guid) {
                this.guid = guid;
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

            public String getAmountStatus() {
                return amountStatus;
            }

            public void setAmountStatus(String amountStatus) {
                this.amountStatus = amountStatus;
            }

            /**
             * billDay is a String here too, so callers parse it if they need a number.
             */
            public String getBillDay() {
                return billDay;
            }

            public void setBillDay(String billDay) {
                this.billDay = billDay;
            }

            /**
             * printV is returned as stored text, with no conversion.
             */
            public String getPrintV() {
                return printV;
            }

            public void setPrintV(String printV) {
                this.printV = printV;
            }

            public String getBuyertypename() {
                return buyertypename;
            }

            public void setBuyertypename(String buyertypename) {
                this.buyertypename = buyertypename;
            }

            /**
             * Returns the stored list itself, so changes a caller makes to it are also seen
             * through this bean.
             */
            public List<BuyerAmountSelectBean> getBuyerAmountSelect() {
                return buyerAmountSelect;
            }

            /**
             * Stores the reference it is given without copying, so later changes to the caller's
             * list show up here.
             */
            public void setBuyerAmountSelect(List<BuyerAmountSelectBean> buyerAmountSelect) {
                this.buyerAmountSelect = buyerAmountSelect;
            }

            public List<BuyerTypeSelectBean> getBuyerTypeSelect() {
                return buyerTypeSelect;
            }

            /**
             * Like the other list setter, passing null clears the list, and the getter then
             * returns null.
             */
            public void setBuyerTypeSelect(List<BuyerTypeSelectBean> buyerTypeSelect) {
                this.buyerTypeSelect = buyerTypeSelect;
            }

            /**
             * One choice entry: listKey and listValue are independent Strings, both null until
             * set. Nothing ties a key to a value or checks for duplicate keys across the list.
             */
            public static class BuyerAmountSelectBean {
                private String listKey;
                private String listValue;

                public String getListKey() {
                    return listKey;
                }

                public void setListKey(String listKey) {
                    this.listKey = listKey;
                }

                public String getListValue() {
                    return listValue;
                }

                public void setListValue(String listValue) {
                    this.listValue = listValue;
                }
            }

            /**
             * Field for field the same as BuyerAmountSelectBean, yet a separate type, so one
             * cannot be assigned or cast to the other.
             */
            public static class BuyerTypeSelectBean {
                private String listKey;
                private String listValue;

                public String getListKey() {
                    return listKey;
                }

                public void setListKey(String listKey) {
                    this.listKey = listKey;
                }

                public String getListValue() {
                    return listValue;
                }

                public void setListValue(String listValue) {
                    this.listValue = listValue;
                }
            }
        }
    }
}
