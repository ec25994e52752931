/*
 * Holds a state flag and a list of sale detail lines, each with a product name, a unit, and a
 * reported weight, price and amount, all as strings.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouqingkuang.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class SaleDetailListBean {
    private List<SaleDetailListBean.DataEntity> data;
    private boolean state;

    public List<SaleDetailListBean.DataEntity> getData() {
        return data;
    }

    public boolean isState() {
        return state;
    }

    /**
     * Every line reports type 1 from getItemType, so in a multi-type adapter these rows never take
     * the day or order header type 0.
     */
    public static class DataEntity implements MultiItemEntity {
        private String pdtName;
        /**
         * Weight, price and amount are independent strings; nothing here checks that the amount
         * equals weight times price, for example 2 × 3.5 against 7.
         */
        private String reportWeight;
        private String unit;
        private String reportPrice;
        private String reportAmount;

        /** SellDetailAdapter.TYPE_LEVEL_1: a detail line under an order. */
        @Override
        public int getItemType() {
            return 1;
        }

        public String getPdtName() {
            return pdtName;
        }

        public String getReportWeight() {
            return reportWeight;
        }

        public String getUnit() {
            return unit;
        }

        public String getReportPrice() {
            return reportPrice;
        }

        public String getReportAmount() {
            return reportAmount;
        }
    }
}
