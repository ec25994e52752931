/*
 * Read-only holder of a state flag and one DataBean of four text values: pdtNum, amount,
 * warnPdtnum and checkTime.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.bean;

public class StockHeadBean {
    private boolean state;
    private DataBean data;

    public boolean isState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * All four values are strings, counts and amount included, so callers parse them; each one is
     * null when the source omits it.
     */
    public static class DataBean {
        private String pdtNum;
        private String amount;
        private String warnPdtnum;
        private String checkTime;

        public String getPdtNum() {
            return pdtNum;
        }

        public String getAmount() {
            return amount;
        }

        public String getWarnPdtnum() {
            return warnPdtnum;
        }

        public String getCheckTime() {
            return checkTime;
        }
    }
}
