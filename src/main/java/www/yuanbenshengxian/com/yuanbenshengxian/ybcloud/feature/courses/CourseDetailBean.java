/*
 * Holder for one course list item. It has read-only strings for pay count, title, video length,
 * creation time, video id and guid, plus pos, the only writable field.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses;

public class CourseDetailBean {
    /**
     * Row number set by the caller; it stays 0 until setPos is called.
     */
    private int pos;
    private String detailPayNum;
    private String atticTitle;
    private String videoTime;
    private String createTime;
    private String videoId;
    private String guid;

    /** Returns this bean, so callers can number a row and add it in one expression. */
    public CourseDetailBean setPos(int pos) {
        this.pos = pos;
        return this;
    }

    public int getPos() {
        return pos;
    }

    public String getDetailPayNum() {
        return detailPayNum;
    }

    public String getAtticTitle() {
        return atticTitle;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getGuid() {
        return guid;
    }
}
