/*
 * Read-only update check result: a boolean version flag, a url and a content text; the flag reads
 * false and the strings null when absent.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

public class UpdateBean {
    private boolean version;
    private String url;
    private String content;

    public boolean isVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }
}
