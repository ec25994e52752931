/*
 * Parsed daily management report made of five sections: order totals (dailyCount), a chart series
 * (maoliMap), purchase, loss and return figures (operationMap), top buyers and products
 * (contributeMap) and risk warning figures (riskWarningMap). Every section is a nested read-only
 * bean with no setters, so values come only from reflective filling. An absent section reads as
 * null, so callers check each getter before drilling down.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.managementdaily;

import java.util.ArrayList;
import java.util.List;

public class DailyBean {
    private DailyBean.DailyCountBean dailyCount;
    private DailyBean.MaoliMapBean maoliMap;
    private DailyBean.OperationMapBean operationMap;
    private ContributeMapBean contributeMap;
    private DailyBean.RiskWarningMapBean riskWarningMap;

    public DailyBean.DailyCountBean getDailyCount() {
        return dailyCount;
    }

    public DailyBean.MaoliMapBean getMaoliMap() {
        return maoliMap;
    }

    public DailyBean.OperationMapBean getOperationMap() {
        return operationMap;
    }

    public ContributeMapBean getContributeMap() {
        return contributeMap;
    }

    public DailyBean.RiskWarningMapBean getRiskWarningMap() {
        return riskWarningMap;
    }

    /**
     * Two ranked lists, buyerTopMap and pdtTopMap, whose entries each carry a name plus maori and
     * maoriRate strings. They are typed as ArrayList rather than List, so whatever fills them must
     * build that concrete class.
     */
    public static class ContributeMapBean {
        private ArrayList<DailyBean.ContributeMapBean.BuyerTopMapBean> buyerTopMap;
        private ArrayList<DailyBean.ContributeMapBean.PdtTopMapBean> pdtTopMap;

        public ArrayList<DailyBean.ContributeMapBean.BuyerTopMapBean> getBuyerTopMap() {
            return buyerTopMap;
        }

        public ArrayList<DailyBean.ContributeMapBean.PdtTopMapBean> getPdtTopMap() {
            return pdtTopMap;
        }

        /**
         * maori and maoriRate are strings; parse them before sorting or summing, and expect null
         * when absent.
         */
        public static class BuyerTopMapBean {
            private String buyerName;
            private String maori;
            private String maoriRate;

            public String getBuyerName() {
                return buyerName;
            }

            public String getMaori() {
                return maori;
            }

            public String getMaoriRate() {
                return maoriRate;
            }
        }

        public static class PdtTopMapBean {
            private String pdtName;
            private String maori;
            private String maoriRate;

            public String getPdtName() {
                return pdtName;
            }

            public String getMaori() {
                return maori;
            }

            public String getMaoriRate() {
                return maoriRate;
            }
        }
    }

    /**
     * Order totals kept as strings, so any arithmetic or formatting needs parsing first and must
     * handle null.
     */
    public static class DailyCountBean {
        private String orderMoney;
        private String orderNum;
        private String unitPrice;
        private String byNum;

        public String getOrderMoney() {
            return orderMoney;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public String getByNum() {
            return byNum;
        }
    }

    /**
     * Three separate lists for a chart: dateArr holds the labels and the other two hold Double
     * series. Nothing here ties their lengths together, so code pairing them by index should stop
     * at the shortest list; for example, 7 dates with 6 values leaves the last date with no point.
     */
    public static class MaoliMapBean {
        private List<String> dateArr;
        /**
         * Elements are boxed Double and a list may hold null; unboxing such an element throws.
         */
        private List<Double> maoriArr;
        private List<Double> maoriRateArr;

        public List<String> getDateArr() {
            return dateArr;
        }

        public List<Double> getMaoriArr() {
            return maoriArr;
        }

        public List<Double> getMaoriRateArr() {
            return maoriRateArr;
        }
    }

    /**
     * Groups three sections that share the same count/sum string shape but are distinct classes,
     * so code handling them alike must treat each type on its own.
     */
    public static class OperationMapBean {
        private PurchaseMapBean purchaseMap;
        private LossMapBean lossMap;
        private ReturnMapBean returnMap;

        public PurchaseMapBean getPurchaseMap() {
            return purchaseMap;
        }

        public LossMapBean getLossMap() {
            return lossMap;
        }

        public ReturnMapBean getReturnMap() {
            return returnMap;
        }

        public static class PurchaseMapBean {
            private String count;
            private String sum;

            public String getCount() {
                return count;
            }

            public String getSum() {
                return sum;
            }
        }

        public static class LossMapBean {
            private String count;
            private String sum;

            public String getCount() {
                return count;
            }

            public String getSum() {
                return sum;
            }
        }

        public static class ReturnMapBean {
            private String count;
            private String sum;

            public String getCount() {
                return count;
            }

            public String getSum() {
                return sum;
            }
        }
    }

    /**
     * Four warning figures held as strings; none is parsed here, so display code shows them as
     * received.
     */
    public static class RiskWarningMapBean {
        private String overdue;
        private String personNotBuy;
        private String personNum;
        private String productNum;

        public String getOverdue() {
            return overdue;
        }

        public String getPersonNotBuy() {
            return personNotBuy;
        }

        public String getPersonNum() {
            return personNum;
        }

        public String getProductNum() {
            return productNum;
        }
    }
}
