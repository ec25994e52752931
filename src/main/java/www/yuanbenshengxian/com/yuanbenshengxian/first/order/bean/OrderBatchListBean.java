/*
 * Holds a state flag and one product object with unit, name, weight and a batched flag, which in
 * turn holds a list of batch rows. Rows are read-only except checked and reduceWeight, so a screen
 * can tick rows and record a reduced weight on each row in place.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean;

import java.util.List;

public class OrderBatchListBean {
    private boolean state;
    private OrderBatchListBean.DataBeanX data;

    public boolean isState() {
        return state;
    }

    public OrderBatchListBean.DataBeanX getData() {
        return data;
    }

    /**
     * Holds its own nested DataBean list; the outer data field and this inner data field are
     * different types.
     */
    public static class DataBeanX {
        private String unit;
        private String pdtName;
        private String weight;
        /**
         * A boolean, so it reads false when absent.
         */
        private boolean batched;
        private List<OrderBatchListBean.DataBeanX.DataBean> data;

        public String getUnit() {
            return unit;
        }

        public String getPdtName() {
            return pdtName;
        }

        public String getWeight() {
            return weight;
        }

        public boolean isBatched() {
            return batched;
        }

        public List<OrderBatchListBean.DataBeanX.DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * Defaults to false; ticks are stored on each row, not in a separate set.
             */
            private boolean checked;
            private String batchCode;
            private String batchWeight;
            private String batchPrice;
            private String batchAmount;
            private String supplierName;
            private String remark;
            /**
             * The only writable amount. batchWeight, batchPrice and batchAmount stay as read, and
             * none is recomputed when reduceWeight changes.
             */
            private String reduceWeight;
            private String guid;

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public String getBatchCode() {
                return batchCode;
            }

            public String getBatchWeight() {
                return batchWeight;
            }

            public String getBatchPrice() {
                return batchPrice;
            }

            public String getBatchAmount() {
                return batchAmount;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public String getRemark() {
                return remark;
            }

            public String getReduceWeight() {
                return reduceWeight;
            }

            public void setReduceWeight(String reduceWeight) {
                this.reduceWeight = reduceWeight;
            }

            public String getGuid() {
                return guid;
            }
        }
    }
}
