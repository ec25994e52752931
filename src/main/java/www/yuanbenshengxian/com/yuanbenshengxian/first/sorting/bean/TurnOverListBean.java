/*
 * Carries a state flag and a list of product entries, each with a name, unit, identifier, price
 * and deposit type, all kept as strings.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean;

import java.util.List;

public class TurnOverListBean {
    private boolean state;
    private List<DataBean> data;

    public boolean isState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Price is a string, so any arithmetic on it needs parsing by the caller; this class never
     * assigns any of these fields.
     */
    public static class DataBean {
        private String pdtName;
        private String unit;
        private String guid;
        private String price;
        private String depositType;

        public String getPdtName() {
            return pdtName;
        }

        public String getUnit() {
            return unit;
        }

        public String getGuid() {
            return guid;
        }

        public String getPrice() {
            return price;
        }

        public String getDepositType() {
            return depositType;
        }
    }
}
