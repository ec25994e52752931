/*
 * Models one summary response. data holds String figures under three prefixes, cur, pre and stat,
 * each over the same five names (Sales, Purchase, Maori, Loss, Return), plus curMonth, preMonth,
 * an isRedpoint value and a nested MaoriChartsBean of two string lists. Gson fills the fields by
 * name, and the classes only store and hand back values, so any comparison between cur and pre
 * figures happens in callers.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.bean;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean;

public class IndexBean extends BaseBean {

    /**
     * Null if the response has no data key.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every figure is a String, so a missing key reads as null, not 0. A caller comparing curSales
     * with preSales must parse both and guard against null or text that is not a number.
     */
    public static class DataBean {

        private String curReturn;
        private String statLoss;
        private String statPurchase;
        private String statSales;
        /**
         * isRedpoint is a String, not a boolean, so callers compare its text rather than testing
         * it directly.
         */
        private String isRedpoint;
        /**
         * The only member of DataBean that isn't a String. It is null when the response omits it,
         * which a chart caller must check before reading either list.
         */
        private MaoriChartsBean maoriCharts;
        private String curMaori;
        private String statMaori;
        private String curLoss;
        private String curSales;
        private String curPurchase;
        private String preLoss;
        private String preSales;
        private String prePurchase;
        private String preMaori;
        private String curMonth;
        private String preReturn;
        private String statReturn;
        private String preMonth;

        public String getPrePurchase() {
            return prePurchase;
        }

        public void setPrePurchase(String prePurchase) {
            this.prePurchase = prePurchase;
        }

        public String getPreMaori() {
            return preMaori;
        }

        public void setPreMaori(String preMaori) {
            this.preMaori = preMaori;
        }

        public String getStatMaori() {
            return statMaori;
        }

        public void setStatMaori(String statMaori) {
            this.statMaori = statMaori;
        }

        public String getCurMonth() {
            return curMonth;
        }

        public void setCurMonth(String curMonth) {
            this.curMonth = curMonth;
        }

        public String getPreMonth() {
            return preMonth;
        }

        public void setPreMonth(String preMonth) {
            this.preMonth = preMonth;
        }

        public String getCurReturn() {
            return curReturn;
        }

        public void setCurReturn(String curReturn) {
            this.curReturn = curReturn;
        }

        public String getPreSales() {
            return preSales;
        }

        public void setPreSales(String preSales) {
            this.preSales = preSales;
        }

        public String getStatSales() {
            return statSales;
        }

        public void setStatSales(String statSales) {
            this.statSales = statSales;
        }

        public String getPreReturn() {
            return preReturn;
        }

        public void setPreReturn(String preReturn) {
            this.preReturn = preReturn;
        }

        public String getStatLoss() {
            return statLoss;
        }

        public void setStatLoss(String statLoss) {
            this.statLoss = statLoss;
        }

        public String getStatPurchase() {
            return statPurchase;
        }

        public void setStatPurchase(String statPurchase) {
            this.statPurchase = statPurchase;
        }

        public String getCurMaori() {
            return curMaori;
        }

        public void setCurMaori(String curMaori) {
            this.curMaori = curMaori;
        }

        public String getPreLoss() {
            return preLoss;
        }

        public void setPreLoss(String preLoss) {
            this.preLoss = preLoss;
        }

        public MaoriChartsBean getMaoriCharts() {
            return maoriCharts;
        }

        public void setMaoriCharts(MaoriChartsBean maoriCharts) {
            this.maoriCharts = maoriCharts;
        }

        public String getCurSales() {
            return curSales;
        }

        public void setCurSales(String curSales) {
            this.curSales = curSales;
        }

        public String getCurLoss() {
            return curLoss;
        }

        public void setCurLoss(String curLoss) {
            this.curLoss = curLoss;
        }

        public String getIsRedpoint() {
            return isRedpoint;
        }

        public void setIsRedpoint(String isRedpoint) {
            this.isRedpoint = isRedpoint;
        }

        public String getStatReturn() {
            return statReturn;
        }

        public void setStatReturn(String statReturn) {
            this.statReturn = statReturn;
        }

        public String getCurPurchase() {
            return curPurchase;
        }

        public void setCurPurchase(String curPurchase) {
            this.curPurchase = curPurchase;
        }

        /**
         * Two string lists. Nothing here checks that they have the same length or that any entry
         * is numeric.
         */
        public static class MaoriChartsBean {

            /**
             * Prints both lists inside one brace pair. For example, _bottom_falg [a, b] and data
             * [1, 2] give {_bottom_falg=[a, b], data=[1, 2]}, and a null list prints as null.
             */
            @Override
            public String toString() {
                return "{" +
                        "_bottom_falg=" + _bottom_falg +
                        ", data=" + data +
                        '}';
            }

            private List<String> _bottom_falg;
            private List<String> data;

            public List<String> get_bottom_falg() {
                return _bottom_falg;
            }

            public void set_bottom_falg(List<String> _bottom_falg) {
                this._bottom_falg = _bottom_falg;
            }

            public List<String> getData() {
                return data;
            }

            public void setData(List<String> data) {
                this.data = data;
            }
        }
    }
}
