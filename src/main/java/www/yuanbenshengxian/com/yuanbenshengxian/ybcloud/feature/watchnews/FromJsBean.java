/*
 * Wraps one nested parameters object holding type, guid and fileType strings. getParameters
 * returns null when none were set, so callers must check it before reading type or guid.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews;

public class FromJsBean {
    private ParametersBean parameters;

    public ParametersBean getParameters() {
        return parameters;
    }

    public static class ParametersBean {
        private String type;
        private String guid;
        private String fileType;

        public String getType() {
            return type;
        }

        public String getGuid() {
            return guid;
        }

        public String getFileType() {
            return fileType;
        }
    }
}
