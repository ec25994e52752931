/*
 * Holds a success flag and a list of location rows. Each row has a unit, a stock weight and a
 * wareNameText, all read-only strings.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean;

import java.util.List;

public class SortKuWeiBean {
    private boolean state;
    private List<SortKuWeiBean.DataBean> data;

    public boolean isState() {
        return state;
    }

    public List<SortKuWeiBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String unit;
        /**
         * stockWeight is text and is not parsed or summed here.
         */
        private String stockWeight;
        private String wareNameText;

        public String getUnit() {
            return unit;
        }

        public String getStockWeight() {
            return stockWeight;
        }

        public String getWareNameText() {
            return wareNameText;
        }
    }
}
