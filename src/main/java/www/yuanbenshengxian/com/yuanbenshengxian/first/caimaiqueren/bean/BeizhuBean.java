/*
 * Holds one data object with an overall remark string and a list of entries. Each entry gives a
 * buyer, a weight with its unit, a remark from the source and an editable myRemarks text.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimaiqueren.bean;

import java.util.List;

public class BeizhuBean {
    private BeizhuBean.DataBeanX data;

    public BeizhuBean.DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<BeizhuBean.DataBeanX.DataBean> data;
        /**
         * A single string for the whole data object, separate from the per-entry remarks below.
         */
        private String remark;

        public List<BeizhuBean.DataBeanX.DataBean> getData() {
            return data;
        }

        public String getRemark() {
            return remark;
        }

        public static class DataBean {
            private String myRemarks;
            private String orderWeight;
            private String unit;
            private String buyerName;
            /**
             * Distinct from myRemarks: REMARK has no setter, while callers can rewrite myRemarks
             * after loading.
             */
            private String REMARK;

            public String getMyRemarks() {
                return myRemarks;
            }

            public void setMyRemarks(String myRemarks) {
                this.myRemarks = myRemarks;
            }

            public String getOrderWeight() {
                return orderWeight;
            }

            public String getUnit() {
                return unit;
            }

            public String getBuyerName() {
                return buyerName;
            }

            public String getREMARK() {
                return REMARK;
            }
        }
    }
}
