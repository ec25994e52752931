/*
 * Carries one course list row and can be written to and read from an Android Parcel, for example
 * inside an Intent or Bundle. Fields are plain values, each with a getter and setter.
 * writeToParcel writes them one by one and the Parcel constructor reads them back in the same
 * order, so the two lists must stay aligned.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CourseItemBean implements Parcelable {

    private String guid;
    private String title;
    private String intro;
    private String moduleType;
    private String authorName;
    private String fileType;
    private String payNum;
    private String videoNum;
    private String createGuid;
    private String createStatus;
    private String createTime;
    private String privilegeLevel;// 会员等级
    /**
     * Image addresses in display order; CourseAdapter shows only the first and treats null and
     * empty the same.
     */
    private List<String> surfaceImg;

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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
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

    public List<String> getSurfaceImg() {
        return surfaceImg;
    }

    public void setSurfaceImg(List<String> surfaceImg) {
        this.surfaceImg = surfaceImg;
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them; a field added, removed or moved
     * in one method must change the same way in the other, or every value after it is read into
     * the wrong field.
     */
    protected CourseItemBean(Parcel in) {
        guid = in.readString();
        title = in.readString();
        intro = in.readString();
        moduleType = in.readString();
        authorName = in.readString();
        fileType = in.readString();
        payNum = in.readString();
        videoNum = in.readString();
        createGuid = in.readString();
        createStatus = in.readString();
        createTime = in.readString();
        privilegeLevel = in.readString();
        // Pairs with writeStringList, so a null list is read back as null and an empty list as
        // empty.
        surfaceImg = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written in field order; writeString accepts null, so unset fields survive
        // the round trip as null.
        dest.writeString(guid);
        dest.writeString(title);
        dest.writeString(intro);
        dest.writeString(moduleType);
        dest.writeString(authorName);
        dest.writeString(fileType);
        dest.writeString(payNum);
        dest.writeString(videoNum);
        dest.writeString(createGuid);
        dest.writeString(createStatus);
        dest.writeString(createTime);
        dest.writeString(privilegeLevel);
        dest.writeStringList(surfaceImg);
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android looks this field up by the name CREATOR to rebuild instances, so it must stay
     * public, static and final under this name.
     */
    public static final Creator<CourseItemBean> CREATOR = new Creator<CourseItemBean>() {
        @Override
        public CourseItemBean createFromParcel(Parcel in) {
            return new CourseItemBean(in);
        }

        @Override
        public CourseItemBean[] newArray(int size) {
            // Returns an array of the requested size whose slots all start null.
            return new CourseItemBean[size];
        }
    };

}
