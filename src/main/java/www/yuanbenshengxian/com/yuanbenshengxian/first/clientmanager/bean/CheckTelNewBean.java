/*
 * Holds a message, a success flag and a data object with a buyer profile. Compared with
 * CheckTelBean it also carries a login alias, an isSchool flag with a school type code and text,
 * and an area name beside the area id.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.bean;

public class CheckTelNewBean {
    private String msg;
    private boolean state;
    private CheckTelNewBean.DataBean data;

    public String getMsg() {
        return msg;
    }

    public boolean isState() {
        return state;
    }

    public CheckTelNewBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String loginAlias;
        private String buyername;
        private String buyertype;
        private String buyertypename;
        private boolean isSchool;
        /**
         * The text form that goes with the scType code below. Both are strings, and nothing here
         * keeps them consistent.
         */
        private String scTypeString;
        private String scType;
        private String address;
        private String legalperson;
        private String areaId;
        private String areaName;

        public String getLoginAlias() {
            return loginAlias;
        }

        public String getBuyername() {
            return buyername;
        }

        public String getBuyertype() {
            return buyertype;
        }

        public String getBuyertypename() {
            return buyertypename;
        }

        /**
         * The getter name doubles the prefix because the field is already named isSchool.
         */
        public boolean isIsSchool() {
            return isSchool;
        }

        public String getScTypeString() {
            return scTypeString;
        }

        public String getScType() {
            return scType;
        }

        public String getAddress() {
            return address;
        }

        public String getLegalperson() {
            return legalperson;
        }

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }
    }
}
