/*
 * Read-only nested holder: one DataBean pairs two chart series, MaoriChartsBean and
 * SalesChartsBean, each made of two string lists named _bottom_falg and data.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.bean;

import java.util.List;

public class BuyerTradeChartsBean {
    /**
     * Null when the source sends no data entry, so callers check it before calling getMaoriCharts
     * or getSalesCharts.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private BuyerTradeChartsBean.DataBean.MaoriChartsBean maoriCharts;
        private BuyerTradeChartsBean.DataBean.SalesChartsBean salesCharts;

        public BuyerTradeChartsBean.DataBean.MaoriChartsBean getMaoriCharts() {
            return maoriCharts;
        }

        public BuyerTradeChartsBean.DataBean.SalesChartsBean getSalesCharts() {
            return salesCharts;
        }

        public static class MaoriChartsBean {
            private List<String> _bottom_falg;
            private List<String> data;
        }

        public static class SalesChartsBean {
            private List<String> _bottom_falg;
            private List<String> data;
        }
    }
}
