/*
 * Holds a success flag, a message and a data object describing a buyer's profile. The buyer's type
 * and area are plain strings.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.bean;

public class CheckTelBean {
    private boolean state;
    /**
     * Stays null unless it is filled, so check it before reading the buyer fields.
     */
    private CheckTelBean.DataEntity data;
    private String msg;

    public boolean isState() {
        return state;
    }

    public CheckTelBean.DataEntity getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataEntity {
        private String buyername;
        private String address;
        private String legalperson;
        private String buyertypename;
        private String areaId;
        private String buyertype;

        public String getBuyername() {
            return buyername;
        }

        public String getAddress() {
            return address;
        }

        public String getLegalperson() {
            return legalperson;
        }

        public String getBuyertypename() {
            return buyertypename;
        }

        public String getAreaId() {
            return areaId;
        }

        public String getBuyertype() {
            return buyertype;
        }
    }
}
