/*
 * Holds a state flag and a list of order rows that can be ticked. checked is the only writable
 * field, so the selection lives on each row object.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean;

import java.util.List;

public class MergeOrderDetailBean {
    private boolean state;
    private List<DataEntity> data;

    public boolean isState() {
        return state;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Reads false unless the source sets it; setChecked changes only this row.
         */
        private boolean checked;
        private String guid;
        private String buyerName;
        private String orderCode;
        /**
         * orderAmount and pdtNum are strings and need parsing before any sum.
         */
        private String orderAmount;
        private String pdtNum;
        private String times;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getGuid() {
            return guid;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getPdtNum() {
            return pdtNum;
        }

        public String getTimes() {
            return times;
        }
    }
}
