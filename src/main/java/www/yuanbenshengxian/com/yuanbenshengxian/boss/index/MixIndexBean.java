/*
 * Read-only holder for one combined screen's data. It has a state flag and a DataBean carrying
 * realName and deptName, two flags, one DailyBean of figures, a risk list, a list of
 * BuyHistoryBean entries and an untyped echart value. A missing object or list reaches callers as
 * null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.index;

import java.util.List;

public class MixIndexBean {
    private MixIndexBean.DataBean data;
    private boolean state;

    public MixIndexBean.DataBean getData() {
        return data;
    }

    public boolean isState() {
        return state;
    }

    public static class DataBean {
        private String realName;
        private String deptName;
        /**
         * insurance and noRead are primitives, so an omitted key reads as false rather than null.
         */
        private boolean insurance;
        private boolean noRead;
        private MixIndexBean.DataBean.DailyBean daily;
        private List<String> risk;
        private List<MixIndexBean.DataBean.BuyHistoryBean> buyHistory;
        /**
         * Declared Object, so its shape is decided at runtime; callers must check the type before
         * casting.
         */
        private Object echart;

        public String getRealName() {
            return realName;
        }

        public String getDeptName() {
            return deptName;
        }

        public boolean isInsurance() {
            return insurance;
        }

        public boolean isNoRead() {
            return noRead;
        }

        public MixIndexBean.DataBean.DailyBean getDaily() {
            return daily;
        }

        public List<String> getRisk() {
            return risk;
        }

        public List<MixIndexBean.DataBean.BuyHistoryBean> getBuyHistory() {
            return buyHistory;
        }

        public Object getEchart() {
            return echart;
        }

        public static class BuyHistoryBean {
            private String name;
            private String endDate;

            public String getName() {
                return name;
            }

            public String getEndDate() {
                return endDate;
            }
        }

        /**
         * All five figures are strings, so callers parse them before comparing or summing.
         */
        public static class DailyBean {
            private String profit;
            private String purchase;
            private String sales;
            private String loss;
            private String returns;

            public String getProfit() {
                return profit;
            }

            public String getPurchase() {
                return purchase;
            }

            public String getSales() {
                return sales;
            }

            public String getLoss() {
                return loss;
            }

            public String getReturns() {
                return returns;
            }
        }
    }
}
