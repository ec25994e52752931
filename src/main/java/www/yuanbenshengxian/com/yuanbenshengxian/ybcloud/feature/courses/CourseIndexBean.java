/*
 * Holds the fields of one course index entry as plain values, each with a getter and setter and no
 * logic, so nothing is parsed, checked or defaulted. Most fields are Strings, including the counts
 * and the timing values. Three are typed as Object, so callers must cast or inspect them
 * themselves. Unlike CourseItemBean, which keeps surface images as a list, this class holds
 * surfaceImg as a single String.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses;

public class CourseIndexBean {

    private String guid;
    private String title;
    private String atticContent;
    private String createGuid;
    private String createStatus;
    /**
     * createTime and createTime_DateFormat are separate fields; setting one does not update the
     * other.
     */
    private String createTime;
    private String createTime_DateFormat;
    private String intro;
    /**
     * A single String here, so code moving data between this class and CourseItemBean must convert
     * between one value and a list.
     */
    private String surfaceImg;
    private String moduleType;
    private String authorName;
    private String fileType;
    /**
     * Counts are stored as text; anything numeric has to be parsed by the caller, which must
     * handle null and non-digit values.
     */
    private String payNum;
    private String videoNum;
    /**
     * Typed as Object, so whatever was set comes back unchanged and its real type is known only to
     * the caller.
     */
    private Object list;
    private Object oldModuleType;
    private Object oldSurfaceImg;
    private String duration;// 视频时长
    private String playPercent;// 用户播放进度
    private String detailsId;
    private String privilegeLevel;// 会员等级

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Returned exactly as stored, with no range check or conversion to a number.
     */
    public String getPlayPercent() {
        return playPercent;
    }

    public void setPlayPercent(String playPercent) {
        this.playPercent = playPercent;
    }

    public String getDetailsId() {
        return detailsId;
    }

    public void setDetailsId(String detailsId) {
        this.detailsId = detailsId;
    }

    /**
     * Returned as raw text; callers compare it against level names themselves, as CourseAdapter
     * does with the same field of CourseItemBean.
     */
    public String getPrivilegeLevel() {
        return privilegeLevel;
    }

    public void setPrivilegeLevel(String privilegeLevel) {
        this.privilegeLevel = privilegeLevel;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAtticContent() {
        return atticContent;
    }

    public void setAtticContent(String atticContent) {
        this.atticContent = atticContent;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getSurfaceImg() {
        return surfaceImg;
    }

    public void setSurfaceImg(String surfaceImg) {
        this.surfaceImg = surfaceImg;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getPayNum() {
        return payNum;
    }

    public void setPayNum(String payNum) {
        this.payNum = payNum;
    }

    public String getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(String videoNum) {
        this.videoNum = videoNum;
    }

    public String getCreateGuid() {
        return createGuid;
    }

    public void setCreateGuid(String createGuid) {
        this.createGuid = createGuid;
    }

    public String getCreateStatus() {
        return createStatus;
    }

    public void setCreateStatus(String createStatus) {
        this.createStatus = createStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime_DateFormat() {
        return createTime_DateFormat;
    }

    public void setCreateTime_DateFormat(String createTime_DateFormat) {
        this.createTime_DateFormat = createTime_DateFormat;
    }

    /**
     * Returns the same reference that setList stored.
     */
    public Object getList() {
        return list;
    }

    public void setList(Object list) {
        this.list = list;
    }

    public Object getOldModuleType() {
        return oldModuleType;
    }

    public void setOldModuleType(Object oldModuleType) {
        this.oldModuleType = oldModuleType;
    }

    public Object getOldSurfaceImg() {
        return oldSurfaceImg;
    }

    public void setOldSurfaceImg(Object oldSurfaceImg) {
        this.oldSurfaceImg = oldSurfaceImg;
    }

}
