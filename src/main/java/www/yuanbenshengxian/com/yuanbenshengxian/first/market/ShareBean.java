/*
 * Holds a state flag and one data object of text fields: two ids, a title, a description and an
 * image url.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.market;

public class ShareBean {
    private boolean state;
    private DataBean data;

    public boolean isState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * All fields are read-only strings; imgUrl is kept as text and is not checked or parsed here.
     */
    public static class DataBean {
        private String dlrGuid;
        private String refId;
        private String title;
        private String description;
        private String imgUrl;

        public String getDlrGuid() {
            return dlrGuid;
        }

        public String getRefId() {
            return refId;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
