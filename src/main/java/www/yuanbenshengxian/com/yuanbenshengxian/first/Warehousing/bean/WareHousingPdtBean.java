/*
 * Holds a state flag, a msg string and DataBean rows. Each row is a product line identified by
 * guid, with name, unit, image URL, remark, audit status, stockInAccept and several weights
 * (weight, buyWeight, mweight, peelWeight) kept as strings. checked is the only field with a
 * setter, so it is the only per-row value callers can change.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing.bean;

import java.util.List;

public class WareHousingPdtBean {
    private boolean state;
    private List<WareHousingPdtBean.DataBean> data;
    private String msg;

    public boolean isState() {
        return state;
    }

    public List<WareHousingPdtBean.DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String stockInAccept;
        private boolean checked;
        /**
         * Weights are strings, so any arithmetic on them needs parsing first. A missing or
         * non-numeric value has to be handled by the caller.
         */
        private String buyWeight;
        private String unit;
        private String weight;
        private String guid;
        private String mweight;
        private String peelWeight;
        private String remark;
        private String auditStatus;
        private String imgUrl;
        private String pdtName;

        public String getStockInAccept() {
            return stockInAccept;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getBuyWeight() {
            return buyWeight;
        }

        public String getUnit() {
            return unit;
        }

        public String getWeight() {
            return weight;
        }

        public String getGuid() {
            return guid;
        }

        public String getMweight() {
            return mweight;
        }

        public String getPeelWeight() {
            return peelWeight;
        }

        public String getRemark() {
            return remark;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getPdtName() {
            return pdtName;
        }
    }
}
