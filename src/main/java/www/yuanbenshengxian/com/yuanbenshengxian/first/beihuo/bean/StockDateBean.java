/*
 * Holds a state flag and one DataBean for a date, grouping three summaries: pdt (pdtNum), buyer
 * (buyerNum) and task (planTaskNum), each paired with its own rate string. Each summary is a
 * separate nested object, so getPdt(), getBuyer() or getTask() can return null when the source
 * omits that part.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo.bean;

public class StockDateBean {
    private boolean state;
    private StockDateBean.DataBean data;

    public boolean isState() {
        return state;
    }

    public StockDateBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String date;
        private PdtBean pdt;
        private BuyerBean buyer;
        private TaskBean task;

        public String getDate() {
            return date;
        }

        public PdtBean getPdt() {
            return pdt;
        }

        public BuyerBean getBuyer() {
            return buyer;
        }

        public TaskBean getTask() {
            return task;
        }

        /**
         * The three summary classes share the same shape, a count string plus a rate, but they are
         * distinct types. Code handling them cannot treat them as one type without converting.
         */
        public static class PdtBean {
            private String pdtNum;
            private String rate;

            public String getPdtNum() {
                return pdtNum;
            }

            public String getRate() {
                return rate;
            }
        }

        public static class BuyerBean {
            private String buyerNum;
            private String rate;

            public String getBuyerNum() {
                return buyerNum;
            }

            public String getRate() {
                return rate;
            }
        }

        public static class TaskBean {
            private String planTaskNum;
            private String rate;

            public String getPlanTaskNum() {
                return planTaskNum;
            }

            public String getRate() {
                return rate;
            }
        }
    }
}
