/*
 * Holds a list of product rows with batch code, stock before and after, result text, reason and
 * remarks. Unlike most of its siblings, it has no state flag, so success cannot be read from this
 * object.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici.bean;

import java.util.List;

public class HistoryPicBean {
    private List<DataBean> data;

    /**
     * getData returns null when no list was filled.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String unit;
        private String batchCode;
        /**
         * beforeStock and actualStock are kept as text. No difference between them is stored or
         * computed here.
         */
        private String beforeStock;
        private String actualStock;
        /**
         * checkResultText, reason and moreRemarks are separate strings, and any of them may be
         * null.
         */
        private String checkResultText;
        private String moreRemarks;
        private String reason;
        private String spec;
        private String pdtName;

        public String getUnit() {
            return unit;
        }

        public String getBatchCode() {
            return batchCode;
        }

        public String getBeforeStock() {
            return beforeStock;
        }

        public String getActualStock() {
            return actualStock;
        }

        public String getCheckResultText() {
            return checkResultText;
        }

        public String getMoreRemarks() {
            return moreRemarks;
        }

        public String getReason() {
            return reason;
        }

        public String getSpec() {
            return spec;
        }

        public String getPdtName() {
            return pdtName;
        }
    }
}
