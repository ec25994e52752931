/*
 * Holds one sale-return record. A success flag wraps a DataBean that carries a header
 * (SalePoBean), a return time, the returned line items and an operation log. Every value is
 * read-only, and any nested part may be null if it was never filled, so callers must check each
 * level before reading deeper.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.saleReturn.beans;

import java.util.List;

public class SaleReturnDetailBean {
    private boolean state;
    private SaleReturnDetailBean.DataBean data;

    public boolean isState() {
        return state;
    }

    public SaleReturnDetailBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * salePo holds the header, but returnTime is kept on DataBean rather than inside
         * SalePoBean.
         */
        private SaleReturnDetailBean.DataBean.SalePoBean salePo;
        private String returnTime;
        /**
         * list and logList can each be null independently of the other.
         */
        private List<SaleReturnDetailBean.DataBean.ListBean> list;
        private List<SaleReturnDetailBean.DataBean.LogListBean> logList;

        public SaleReturnDetailBean.DataBean.SalePoBean getSalePo() {
            return salePo;
        }

        public String getReturnTime() {
            return returnTime;
        }

        public List<SaleReturnDetailBean.DataBean.ListBean> getList() {
            return list;
        }

        public List<SaleReturnDetailBean.DataBean.LogListBean> getLogList() {
            return logList;
        }

        /**
         * One returned line. It keeps sale-side fields (saleCode, saleSpec, saleWeight, saleUnit,
         * salePrice) alongside unit, weight, price and curPrice. No conversion between the two
         * sets happens here.
         */
        public static class ListBean {
            private String pdtName;
            private String pdtCode;
            private String saleCode;
            private String saleSpec;
            private String saleWeight;
            private String saleUnit;
            private String salePrice;
            private String unit;
            private String weight;
            private String price;
            private String curPrice;
            /**
             * amount is stored as received and is not computed from weight and price.
             */
            private String amount;
            private String reason;
            private String remark;
            /**
             * oss_smallimg is a plain string, and its getter keeps the underscore in its name.
             */
            private String oss_smallimg;
            /**
             * settleType is an unchecked string.
             */
            private String settleType;

            public String getPdtName() {
                return pdtName;
            }

            public String getPdtCode() {
                return pdtCode;
            }

            public String getSaleCode() {
                return saleCode;
            }

            public String getSaleSpec() {
                return saleSpec;
            }

            public String getSaleWeight() {
                return saleWeight;
            }

            public String getSaleUnit() {
                return saleUnit;
            }

            public String getSalePrice() {
                return salePrice;
            }

            public String getUnit() {
                return unit;
            }

            public String getWeight() {
                return weight;
            }

            public String getPrice() {
                return price;
            }

            public String getCurPrice() {
                return curPrice;
            }

            public String getAmount() {
                return amount;
            }

            public String getReason() {
                return reason;
            }

            public String getRemark() {
                return remark;
            }

            public String getOss_smallimg() {
                return oss_smallimg;
            }

            public String getSettleType() {
                return settleType;
            }
        }

        /**
         * One log entry with an operator, a time and an operation type name. Entries keep the
         * order in which they were filled; nothing here sorts them.
         */
        public static class LogListBean {
            private String optPerson;
            private String optTime;
            private String optTypeName;

            public String getOptPerson() {
                return optPerson;
            }

            public String getOptTime() {
                return optTime;
            }

            public String getOptTypeName() {
                return optTypeName;
            }
        }

        /**
         * Return header. handlerName/handlerId, byName/byGuid and address/addrGuid are stored as
         * separate pairs, and nothing checks that each name matches its id.
         */
        public static class SalePoBean {
            private String returnCode;
            private String handlerName;
            private String handlerId;
            private String byName;
            private String byGuid;
            private String address;
            private String addrGuid;
            private String remark;
            /**
             * pdtNum and amount are strings that are not derived here from the line list's size or
             * totals.
             */
            private String pdtNum;
            private String amount;

            public String getReturnCode() {
                return returnCode;
            }

            public String getHandlerName() {
                return handlerName;
            }

            public String getHandlerId() {
                return handlerId;
            }

            public String getByName() {
                return byName;
            }

            public String getByGuid() {
                return byGuid;
            }

            public String getAddress() {
                return address;
            }

            public String getAddrGuid() {
                return addrGuid;
            }

            public String getRemark() {
                return remark;
            }

            public String getPdtNum() {
                return pdtNum;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
