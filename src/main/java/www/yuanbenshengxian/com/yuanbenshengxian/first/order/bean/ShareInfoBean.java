/*
 * Holds a state flag, a message and one data object with an ossUrl, a zhFileId and a filename, all
 * strings.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean;

public class ShareInfoBean {
    private boolean state;
    private ShareInfoBean.DataBean data;
    private String msg;

    public boolean isState() {
        return state;
    }

    public ShareInfoBean.DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        /**
         * The three fields are independent; filename is not derived from ossUrl here.
         */
        private String ossUrl;
        private String zhFileId;
        private String filename;

        public String getOssUrl() {
            return ossUrl;
        }

        public String getZhFileId() {
            return zhFileId;
        }

        public String getFilename() {
            return filename;
        }
    }
}
