/*
 * Response with a state flag and one data object carrying a report url and file number; data is
 * null when absent, so callers check it before reading.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.inspect;

public class ReportDetailBean {
    private boolean state;
    private DataBean data;

    public boolean isState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;
        private String fileNum;

        public String getUrl() {
            return url;
        }

        public String getFileNum() {
            return fileNum;
        }
    }
}
