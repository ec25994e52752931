/*
 * Plain data model of a reply carrying a list of order products. The outer class holds the reply
 * envelope (state flag, msg, debugMsg, code, url), and data holds one DataBean per product.
 * DataBean keeps product, price, discount, tax and sales values as strings exactly as given. It
 * also has two fields with defaults, orderWeight and remark, plus an isEditItem flag. equals and
 * hashCode define a product only by saleCode and pdtname, so list and set lookups treat rows
 * sharing those two values as the same product.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput;

import java.util.List;
import java.util.Objects;

/**
 * Silences every compiler warning for the class body, the nested DataBean included.
 */
@SuppressWarnings("all")
public class OrderPdtBeans {

     private String url;
    private boolean state;
    private String msg;
    private String debugMsg;
    private int code;
    /**
     * Stays null until set, so callers of getData may get null as well as an empty list.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One product row. Every String field starts null except orderWeight and remark, and
     * isEditItem starts false.
     */
    public static class DataBean {

        private String defaultValue;
        private String isQuoPrice;
        private String miniNum;
        private String pdtCode;
        private String pdtname;
        private String price;
        private String quoPrice;
        private String settleType;
        private String smallImg;
        private String spec;
        private String unit;
        private String dis;
        private String hasDis;
        private String tax;
        private String hasTax;
        private String saleCode;
        private String saleDisPrice;
        private String isSaleDis;
        private String isSaleDisPrice;
        private String saleType;
        private String lastSalesPrice;
        private String lastRemark;
        private String pdtUnit;
        /**
         * Objects made through the no-arg constructor start with "1.00" and "" here instead of
         * null.
         */
        private String orderWeight = "1.00";
        private String remark = "";
        /**
         * Has no part in equals or hashCode, so toggling it does not change how the row compares.
         */
        private boolean isEditItem;

        public boolean isEditItem() {
            return isEditItem;
        }

        public void setEditItem(boolean editItem) {
            isEditItem = editItem;
        }

        /**
         * Two rows are equal when saleCode and pdtname both match, with null matching null through
         * Objects.equals; price, weight, remark and all other fields are ignored. Example: rows
         * with saleCode "S1" and pdtname "P" but prices "5" and "6" are equal, so contains or
         * remove on a list matches either.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DataBean dataBean = (DataBean) o;
            return Objects.equals(saleCode, dataBean.saleCode) &&
                    Objects.equals(pdtname, dataBean.pdtname);
        }

        /**
         * Hashes the same two fields as equals, so equal rows get equal hashes. Changing saleCode
         * or pdtname while a row sits in a HashSet or serves as a HashMap key leaves it filed
         * under its old hash.
         */
        @Override
        public int hashCode() {
            return Objects.hash(saleCode, pdtname);
        }

        public String getIsSaleDis() {
            return isSaleDis;
        }

        public void setIsSaleDis(String isSaleDis) {
            this.isSaleDis = isSaleDis;
        }

        public String getSaleDisPrice() {
            return saleDisPrice;
        }

        public void setSaleDisPrice(String saleDisPrice) {
            this.saleDisPrice = saleDisPrice;
        }

        public String getIsSaleDisPrice() {
            return isSaleDisPrice;
        }

        public void setIsSaleDisPrice(String isSaleDisPrice) {
            this.isSaleDisPrice = isSaleDisPrice;
        }

        public String getSaleType() {
            return saleType;
        }

        public void setSaleType(String saleType) {
            this.saleType = saleType;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Second accessor pair for the same remark field. A write through setRemark is seen by
         * getReMark, and the reverse.
         */
        public String getReMark() {
            return remark;
        }

        public void setReMark(String remark) {
            this.remark = remark;
        }

        public String getLastSalesPrice() {
            return lastSalesPrice;
        }

        public void setLastSalesPrice(String lastSalesPrice) {
            this.lastSalesPrice = lastSalesPrice;
        }

        public String getSmallImg() {
            return smallImg;
        }

        public void setSmallImg(String smallImg) {
            this.smallImg = smallImg;
        }

        public String getLastRemark() {
            return lastRemark;
        }

        public void setLastRemark(String lastRemark) {
            this.lastRemark = lastRemark;
        }

        public String getDefaultValue() {
            return defaultValue;
        }

        public void setDefaultValue(String defaultValue) {
            this.defaultValue = defaultValue;
        }

        /**
         * saleCode is half of the row's identity, so setting it changes equals and hashCode.
         */
        public String getSaleCode() {
            return saleCode;
        }

        public void setSaleCode(String saleCode) {
            this.saleCode = saleCode;
        }

        public String getTax() {
            return tax;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }

        public String getPdtCode() {
            return pdtCode;
        }

        public void setPdtCode(String pdtCode) {
            this.pdtCode = pdtCode;
        }

        public String getPdtUnit() {
            return pdtUnit;
        }

        public void setPdtUnit(String pdtUnit) {
            this.pdtUnit = pdtUnit;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getDis() {
            return dis;
        }

        public void setDis(String dis) {
            this.dis = dis;
        }

        public String getHasDis() {
            return hasDis;
        }

        public void setHasDis(String hasDis) {
            this.hasDis = hasDis;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getIsQuoPrice() {
            return isQuoPrice;
        }

        public void setIsQuoPrice(String isQuoPrice) {
            this.isQuoPrice = isQuoPrice;
        }

        public String getHasTax() {
            return hasTax;
        }

        public void setHasTax(String hasTax) {
            this.hasTax = hasTax;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getQuoPrice() {
            return quoPrice;
        }

        public void setQuoPrice(String quoPrice) {
            this.quoPrice = quoPrice;
        }

        public String getMiniNum() {
            return miniNum;
        }

        public void setMiniNum(String miniNum) {
            this.miniNum = miniNum;
        }

        public String getSettleType() {
            return settleType;
        }

        public void setSettleType(String settleType) {
            this.settleType = settleType;
        }

        public String getOrderWeight() {
            return orderWeight;
        }

        /**
         * Stored as given with no format check. The "1.00" default holds only until a value is
         * set.
         */
        public void setOrderWeight(String orderWeight) {
            this.orderWeight = orderWeight;
        }

        public String getPdtname() {
            return pdtname;
        }

        public void setPdtname(String pdtname) {
            this.pdtname = pdtname;
        }
    }
}
