/*
 * One page of inspection report rows plus paging info: data holds the rows, and pageObj.totalPages
 * tells the caller how many pages exist.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.inspect;

import java.util.List;

public class HistoryReportBean {
    private List<HistoryReportBean.DataBean> data;
    private PageObjBean pageObj;

    public List<HistoryReportBean.DataBean> getData() {
        return data;
    }

    public PageObjBean getPageObj() {
        return pageObj;
    }

    public static class DataBean {
        private String fileNum;
        private String checkBody;
        private String checkDate;
        private String fileUrl;
        private String guid;

        public String getFileNum() {
            return fileNum;
        }

        public String getCheckBody() {
            return checkBody;
        }

        public String getCheckDate() {
            return checkDate;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getGuid() {
            return guid;
        }
    }

    public static class PageObjBean {
        /**
         * totalPages is an int, so a missing value reads as 0 rather than null, and a pager
         * comparing its page number against it finds no further pages.
         */
        private int totalPages;

        public int getTotalPages() {
            return totalPages;
        }
    }
}
