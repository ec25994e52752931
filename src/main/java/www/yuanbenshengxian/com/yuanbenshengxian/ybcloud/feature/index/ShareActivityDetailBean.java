/*
 * Holds the details of a shared activity as a mutable bean with one getter and setter per field
 * and no logic, checks or defaults. Most values, counts and flags included, are strings that
 * callers must parse themselves. Five fields are typed Object and return exactly what was
 * assigned. Every field starts as null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

/**
 * 分享活动详情的bean
 */
public class ShareActivityDetailBean {
    private String guid;
    private String activityName;
    /**
     * activityTime, endTime and createTime each have a _DateFormat twin. Each value in a pair is
     * stored on its own, and nothing here keeps the two in step.
     */
    private String activityTime;
    private String activityTime_DateFormat;
    private String endTime;
    private String endTime_DateFormat;
    private String activityAddr;
    private String imgUrl;
    private String content;
    private String host;
    /**
     * Typed Object, so the getter returns whatever was assigned and a caller must check its
     * runtime type before casting. The same holds for guide, media, costs and list.
     */
    private Object assist;
    private Object guide;
    private Object media;
    /**
     * Stored as free text; no set of allowed values is enforced here.
     */
    private String createStatus;
    private String createGuid;
    private String createTime;
    private String createTime_DateFormat;
    /**
     * These counts are held as strings, so arithmetic needs a parse that copes with null or
     * non-numeric text; pushNum is the same.
     */
    private String partakeNum;
    private String pushNum;
    private Object costs;
    private Object list;
    /**
     * A flag kept as a string rather than a boolean; nothing here limits its values.
     */
    private String isPay;
    /**
     * Stored separately from imgUrl, and setting one never changes the other.
     */
    private String oldImgUrl;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public String getActivityTime_DateFormat() {
        return activityTime_DateFormat;
    }

    public void setActivityTime_DateFormat(String activityTime_DateFormat) {
        this.activityTime_DateFormat = activityTime_DateFormat;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime_DateFormat() {
        return endTime_DateFormat;
    }

    public void setEndTime_DateFormat(String endTime_DateFormat) {
        this.endTime_DateFormat = endTime_DateFormat;
    }

    public String getActivityAddr() {
        return activityAddr;
    }

    public void setActivityAddr(String activityAddr) {
        this.activityAddr = activityAddr;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public Object getAssist() {
        return assist;
    }

    public void setAssist(Object assist) {
        this.assist = assist;
    }

    public Object getGuide() {
        return guide;
    }

    public void setGuide(Object guide) {
        this.guide = guide;
    }

    public Object getMedia() {
        return media;
    }

    public void setMedia(Object media) {
        this.media = media;
    }

    public String getCreateStatus() {
        return createStatus;
    }

    public void setCreateStatus(String createStatus) {
        this.createStatus = createStatus;
    }

    public String getCreateGuid() {
        return createGuid;
    }

    public void setCreateGuid(String createGuid) {
        this.createGuid = createGuid;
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

    public String getPartakeNum() {
        return partakeNum;
    }

    public void setPartakeNum(String partakeNum) {
        this.partakeNum = partakeNum;
    }

    public String getPushNum() {
        return pushNum;
    }

    public void setPushNum(String pushNum) {
        this.pushNum = pushNum;
    }

    public Object getCosts() {
        return costs;
    }

    public void setCosts(Object costs) {
        this.costs = costs;
    }

    /**
     * Returns Object rather than a List, so a caller must cast it after checking what was actually
     * stored.
     */
    public Object getList() {
        return list;
    }

    public void setList(Object list) {
        this.list = list;
    }

    public String getIsPay() {
        return isPay;
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }

    public String getOldImgUrl() {
        return oldImgUrl;
    }

    public void setOldImgUrl(String oldImgUrl) {
        this.oldImgUrl = oldImgUrl;
    }
}
