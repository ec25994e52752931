/*
 * Holds a list of address rows, each with receiver, phone, area, address text and ids. checked is
 * the only writable field, so a screen can mark a chosen row on the object itself.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput;

import java.util.List;

public class AddressBean {
    private List<AddressBean.DataBean> data;

    public List<AddressBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String rcvPerson;
        /**
         * A string, not a boolean, so testing for the default address means comparing text; the
         * class does not say which value means yes.
         */
        private String isDefaultAddress;
        private String rcvPersonTel;
        private String areaName;
        private String address;
        private String belong;
        private String guid;
        private String areaId;
        /**
         * Kept as raw text and not parsed here.
         */
        private String areaJson;
        /**
         * Defaults to false and is independent of isDefaultAddress; setting one does not touch the
         * other.
         */
        private boolean checked;

        public String getRcvPerson() {
            return rcvPerson;
        }

        public String getIsDefaultAddress() {
            return isDefaultAddress;
        }

        public String getRcvPersonTel() {
            return rcvPersonTel;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getAddress() {
            return address;
        }

        public String getBelong() {
            return belong;
        }

        public String getGuid() {
            return guid;
        }

        public String getAreaId() {
            return areaId;
        }

        public String getAreaJson() {
            return areaJson;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
