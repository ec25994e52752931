/*
 * Read-only holder that nests a ParametersBean, whose only value is a guid string.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.companyservice;

public class ERPIntroJsBean {
    private ParametersBean parameters;

    public ParametersBean getParameters() {
        return parameters;
    }

    public static class ParametersBean {
        private String guid;

        public String getGuid() {
            return guid;
        }
    }
}
