/*
 * Holds one data object that carries a type string beside two nested records: one summarises a buy
 * and one a further purchase line. DataBean and the date of BuyMoreBean have setters, so callers
 * can rewrite those after loading, while the other fields stay read-only.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean;

public class Jihua2Bean {
    private Jihua2Bean.DataBean data;

    public Jihua2Bean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        /**
         * Either record stays null unless it is filled or set through its setter, so read both
         * after a null check.
         */
        private Jihua2Bean.DataBean.BuyMoreBean buyMore;
        private Jihua2Bean.DataBean.BuyBean buy;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Jihua2Bean.DataBean.BuyMoreBean getBuyMore() {
            return buyMore;
        }

        public void setBuyMore(Jihua2Bean.DataBean.BuyMoreBean buyMore) {
            this.buyMore = buyMore;
        }

        public Jihua2Bean.DataBean.BuyBean getBuy() {
            return buy;
        }

        public void setBuy(Jihua2Bean.DataBean.BuyBean buy) {
            this.buy = buy;
        }

        public static class BuyBean {
            private String date;
            /**
             * Total and progress are strings like every other field, so any arithmetic needs
             * parsing first and fails on text that is not a number.
             */
            private String total;
            private String progress;
            private String names;
            private String guid;

            public String getDate() {
                return date;
            }

            public String getTotal() {
                return total;
            }

            public String getProgress() {
                return progress;
            }

            public String getNames() {
                return names;
            }

            public String getGuid() {
                return guid;
            }
        }

        public static class BuyMoreBean {
            private String date;
            private String num;
            private String pdtName;

            public String getDate() {
                return date;
            }

            /**
             * BuyMoreBean's only setter. The change is seen by every holder of the same object
             * reference.
             */
            public void setDate(String date) {
                this.date = date;
            }

            public String getNum() {
                return num;
            }

            public String getPdtName() {
                return pdtName;
            }
        }
    }
}
