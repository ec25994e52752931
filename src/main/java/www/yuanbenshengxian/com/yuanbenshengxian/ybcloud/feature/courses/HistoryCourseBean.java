/*
 * Holds one viewing-history entry as plain strings: the guid and atticId identifiers, module name,
 * attic and detail titles, cover image address, file type, video time and play percentage. Each
 * field has only a getter and a setter, so any parsing of the time or percentage, or any choice
 * based on the file type, happens in the code that reads the entry.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses;

public class HistoryCourseBean {
    private String guid;
    private String moduleName;
    /**
     * The video time and play percentage are both stored as text, so no format or range is checked
     * when they are set.
     */
    private String videoTime;
    private String playPercent;
    private String attictitle;
    private String detailtitle;
    private String fileType;
    public String getAtticId() {
        return atticId;
    }

    public void setAtticId(String atticId) {
        this.atticId = atticId;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    private String atticId;


    public String getPlayPercent() {
        return playPercent;
    }

    public void setPlayPercent(String playPercent) {
        this.playPercent = playPercent;
    }


    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getSurfaceImg() {
        return surfaceImg;
    }

    public void setSurfaceImg(String surfaceImg) {
        this.surfaceImg = surfaceImg;
    }

    private String surfaceImg;

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getAttictitle() {
        return attictitle;
    }

    public void setAttictitle(String attictitle) {
        this.attictitle = attictitle;
    }

    public String getDetailtitle() {
        return detailtitle;
    }

    public void setDetailtitle(String detailtitle) {
        this.detailtitle = detailtitle;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }
}
