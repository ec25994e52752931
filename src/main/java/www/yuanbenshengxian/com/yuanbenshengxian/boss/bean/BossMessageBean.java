/*
 * Holds one paged response as Gson maps it. pageObj carries the paging counters and data carries
 * the rows for that page, alongside whatever BaseBean adds. PageObjBean and DataBean are plain
 * nested holders with getters and setters and no logic, so each value arrives exactly as the JSON
 * gave it.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean;

public class BossMessageBean extends BaseBean {

    /**
     * Paging state for the list in data. It stays null when the response has no pageObj key.
     */
    private PageObjBean pageObj;
    /**
     * Rows of the current page. It is null, not empty, when the key is missing, so callers check
     * it before iterating.
     */
    private List<DataBean> data;

    public PageObjBean getPageObj() {
        return pageObj;
    }

    public void setPageObj(PageObjBean pageObj) {
        this.pageObj = pageObj;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The counters are primitives, so a missing key leaves them at false or 0 rather than null.
     * For example, a page with no totalPages key reads as 0 pages.
     */
    public static class PageObjBean {

        private boolean enable;
        private int pageNumber;
        private int pageSize;
        private int totalRecords;
        private int totalPages;

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalRecords() {
            return totalRecords;
        }

        public void setTotalRecords(int totalRecords) {
            this.totalRecords = totalRecords;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }
    }

    /**
     * One row. Every field is a String, so figures such as sales or loss must be parsed by the
     * caller, which also has to handle null and non-numeric text.
     */
    public static class DataBean {

        private String dlrGuid;
        private String day;
        private String loss;
        private String purchase;
        private String returns;
        /**
         * The JSON key class can't be a Java field name, so this annotation binds it to classX.
         * Renaming the field is harmless, but changing the annotation value breaks the mapping.
         */
        @SerializedName("class")
        private String classX;
        private String readed;
        private String sales;
        private String maori;
        private String initTime;

        public String getDlrGuid() {
            return dlrGuid;
        }

        public void setDlrGuid(String dlrGuid) {
            this.dlrGuid = dlrGuid;
        }

        public String getReaded() {
            return readed;
        }

        public void setReaded(String readed) {
            this.readed = readed;
        }

        public String getLoss() {
            return loss;
        }

        public void setLoss(String loss) {
            this.loss = loss;
        }

        public String getPurchase() {
            return purchase;
        }

        public void setPurchase(String purchase) {
            this.purchase = purchase;
        }

        public String getReturns() {
            return returns;
        }

        public void setReturns(String returns) {
            this.returns = returns;
        }

        public String getClassX() {
            return classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getInitTime() {
            return initTime;
        }

        public void setInitTime(String initTime) {
            this.initTime = initTime;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public String getMaori() {
            return maori;
        }

        public void setMaori(String maori) {
            this.maori = maori;
        }
    }
}
