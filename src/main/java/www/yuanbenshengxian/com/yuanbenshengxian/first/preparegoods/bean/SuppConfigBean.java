/*
 * Holds a success flag and one DataBean with three setting strings: suppType, appSuppType and
 * appSuppPriceShow.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.preparegoods.bean;

public class SuppConfigBean {
    private boolean state;
    private DataBean data;

    public boolean isState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * All three settings are strings checked against no allowed set. If data was never filled,
         * getData returns null.
         */
        private String suppType;
        private String appSuppType;
        private String appSuppPriceShow;

        public String getSuppType() {
            return suppType;
        }

        public String getAppSuppType() {
            return appSuppType;
        }

        public String getAppSuppPriceShow() {
            return appSuppPriceShow;
        }
    }
}
