/*
 * Carries a state flag and a list of DataBean rows. Each row is identified by guid and has product
 * name, time, price and unit fields and several weight fields (weight, weightVal, orderWeightTwo,
 * realWeightTwo, realWeightUnit), all strings. isEdit and realWeightTwo are the only fields with
 * setters, so they are the values callers can change on a row after it arrives.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo.bean;

import java.util.List;

public class StockListBean {
    private boolean state;
    private List<DataBean> data;

    public boolean isState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String guid;
        private String priceSpec;
        private String weightVal;
        private String orderWeightTwo;
        private String realWeightUnit;
        private String pdtName;
        /**
         * isEdit is a String, not a boolean, so any test on it compares text. Null, empty and any
         * other value are distinct cases for the caller.
         */
        private String isEdit;
        private String weight;
        private String unit;
        private String time;
        private String price;
        private String priceUnit;
        /**
         * realWeightTwo can be rewritten through its setter while orderWeightTwo cannot, so the
         * two can diverge after an edit.
         */
        private String realWeightTwo;

        public String getGuid() {
            return guid;
        }

        public String getPriceSpec() {
            return priceSpec;
        }

        public String getWeightVal() {
            return weightVal;
        }

        public String getOrderWeightTwo() {
            return orderWeightTwo;
        }

        public String getRealWeightUnit() {
            return realWeightUnit;
        }

        public String getPdtName() {
            return pdtName;
        }

        public String getIsEdit() {
            return isEdit;
        }

        public void setIsEdit(String isEdit) {
            this.isEdit = isEdit;
        }

        public String getWeight() {
            return weight;
        }

        public String getUnit() {
            return unit;
        }

        public String getTime() {
            return time;
        }

        public String getPrice() {
            return price;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public String getRealWeightTwo() {
            return realWeightTwo;
        }

        public void setRealWeightTwo(String realWeightTwo) {
            this.realWeightTwo = realWeightTwo;
        }
    }
}
