/*
 * Holds one picture record as seven String fields with matching getters and setters; every field
 * starts as null, and the class, unlike PdtInInfoBean, does not implement Serializable.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean;

public class PicBean {
    private String guid;
    private String pictureId;
    /**
     * orderGuid and recordGuid are stored apart from guid; nothing here checks that any of them is
     * set.
     */
    private String orderGuid;
    private String dispatchStatus;
    private String pictureUrl;
    /**
     * createTime is text, so no date parsing or format check happens here.
     */
    private String createTime;
    private String recordGuid;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getPictureId() {
        return pictureId;
    }

    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }

    public String getOrderGuid() {
        return orderGuid;
    }

    public void setOrderGuid(String orderGuid) {
        this.orderGuid = orderGuid;
    }

    public String getDispatchStatus() {
        return dispatchStatus;
    }

    public void setDispatchStatus(String dispatchStatus) {
        this.dispatchStatus = dispatchStatus;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRecordGuid() {
        return recordGuid;
    }

    public void setRecordGuid(String recordGuid) {
        this.recordGuid = recordGuid;
    }
}
