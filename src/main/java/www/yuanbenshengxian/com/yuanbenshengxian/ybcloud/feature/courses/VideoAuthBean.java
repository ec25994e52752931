/*
 * Read-only holder for one play-authorization string; nothing in the class sets it, so it stays
 * null until filled reflectively.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses;

public class VideoAuthBean {
    private String playAuth;

    public String getPlayAuth() {
        return playAuth;
    }
}
