/*
 * Wraps a content string inside a nested parameters object; getParameters() can return null, so
 * check it before calling getContent().
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss;

public class HtmlCodeBean {
    private ParametersBean parameters;

    public ParametersBean getParameters() {
        return parameters;
    }

    public static class ParametersBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
