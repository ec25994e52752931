/*
 * Holds a paged list of product rows with stock data, plus a message and overall weight totals.
 * Server-supplied values are read-only. The count fields on each row (check weight, deviation
 * reason, result, remarks, checked) have setters, so rows can be edited in place. Because getData
 * returns the stored list itself, those edits are visible to every holder of this bean.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandian.bean;

import java.util.ArrayList;

public class PandianSearchBean {
    /**
     * The list is typed as ArrayList, not List. setData swaps the reference, so a list obtained
     * from getData earlier no longer reflects the bean's data.
     */
    private ArrayList<PandianSearchBean.DataEntity> data;
    private PageObjEntity pageObj;
    private boolean state;
    private String msg;
    /**
     * The three totals have setters but no getters. Once set, they can be read back only through
     * reflection.
     */
    private String stockWeight;
    private String checkWeight;
    private String deviateWeight;

    public ArrayList<PandianSearchBean.DataEntity> getData() {
        return data;
    }

    public void setData(ArrayList<PandianSearchBean.DataEntity> data) {
        this.data = data;
    }

    public PageObjEntity getPageObj() {
        return pageObj;
    }

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public void setStockWeight(String stockWeight) {
        this.stockWeight = stockWeight;
    }

    public void setCheckWeight(String checkWeight) {
        this.checkWeight = checkWeight;
    }

    public void setDeviateWeight(String deviateWeight) {
        this.deviateWeight = deviateWeight;
    }

    /**
     * One product row. Fields that come in with the row have only getters, while the count-related
     * fields below also have setters.
     */
    public static class DataEntity {
        private String pdtCode;
        private String pdtName;
        private String unit;
        private String spec;
        private String stockPrice;
        private String stockWeight;
        private String wareCode;
        private String wareName;
        private String name1;
        private String name2;
        /**
         * checkWeight and stockWeight are both plain strings. This class does not compute any
         * deviation between them.
         */
        private String checkWeight;
        /**
         * deviateReasonName and deviateReason are set independently, and nothing keeps the name in
         * step with the value.
         */
        private String deviateReasonName;
        private String deviateReason;
        private String checkResult;
        private String moreRemarks;
        /**
         * checked defaults to false and is changed only through setChecked.
         */
        private boolean checked;
        /**
         * specialPermission is returned as the raw string; no value set is enforced.
         */
        private String specialPermission;

        public String getPdtCode() {
            return pdtCode;
        }

        public String getPdtName() {
            return pdtName;
        }

        public String getUnit() {
            return unit;
        }

        public String getSpec() {
            return spec;
        }

        public String getStockPrice() {
            return stockPrice;
        }

        public String getStockWeight() {
            return stockWeight;
        }

        public String getWareCode() {
            return wareCode;
        }

        public String getWareName() {
            return wareName;
        }

        public String getName1() {
            return name1;
        }

        public String getName2() {
            return name2;
        }

        public String getCheckWeight() {
            return checkWeight;
        }

        public void setCheckWeight(String checkWeight) {
            this.checkWeight = checkWeight;
        }

        public String getDeviateReasonName() {
            return deviateReasonName;
        }

        public void setDeviateReasonName(String deviateReasonName) {
            this.deviateReasonName = deviateReasonName;
        }

        public String getDeviateReason() {
            return deviateReason;
        }

        public void setDeviateReason(String deviateReason) {
            this.deviateReason = deviateReason;
        }

        public String getCheckResult() {
            return checkResult;
        }

        public void setCheckResult(String checkResult) {
            this.checkResult = checkResult;
        }

        public String getMoreRemarks() {
            return moreRemarks;
        }

        public void setMoreRemarks(String moreRemarks) {
            this.moreRemarks = moreRemarks;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getSpecialPermission() {
            return specialPermission;
        }
    }

    public static class PageObjEntity {
        /**
         * totalPages defaults to 0 when it is not filled.
         */
        private int totalPages;

        public int getTotalPages() {
            return totalPages;
        }
    }
}
