/*
 * Holds one discussion question: its ids, author, avatar, title, text, counters, status, creation
 * time and image list. It is Parcelable so it can be passed between Android components.
 * writeToParcel writes the fourteen string fields and then the image list in a fixed order. The
 * protected Parcel constructor, reached through CREATOR, reads them back in exactly that order.
 * Any field added or moved must change both methods the same way, or every later value would land
 * in the wrong field.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DiscussListBeanNew implements Parcelable{

    private String deptTypeId;
    private String guid;
    private String createGuid;
    private String headImg;
    private String problemTitle;
    private String problemContent;
    /**
     * The counters here and below are kept as strings, so callers must parse them before doing any
     * arithmetic.
     */
    private String readNum;
    private String answerNum;
    private String likeNum;
    private String shareNum;
    private String problemauthor;
    private String createTime;
    private String checkStatus;
    private String commentNum;


    /**
     * The Parcel round trip keeps nulls: a null list is written by writeStringList and read back
     * by createStringArrayList as null, and an empty list comes back empty.
     */
    private List<String> problemImg;

    /**
     * The read order mirrors writeToParcel: guid first, deptTypeId fourteenth after commentNum,
     * and the image list last.
     */
    protected DiscussListBeanNew(Parcel in) {
        guid = in.readString();
        createGuid = in.readString();
        headImg = in.readString();
        problemTitle = in.readString();
        problemContent = in.readString();
        readNum = in.readString();
        answerNum = in.readString();
        likeNum = in.readString();
        shareNum = in.readString();
        problemauthor = in.readString();
        createTime = in.readString();
        checkStatus = in.readString();
        commentNum = in.readString();
        deptTypeId = in.readString();
        problemImg = in.createStringArrayList();
    }

    public String getDeptTypeId() {
        return deptTypeId;
    }

    public void setDeptTypeId(String deptTypeId) {
        this.deptTypeId = deptTypeId;
    }

    public String getCreateGuid() {
        return createGuid;
    }

    public void setCreateGuid(String createGuid) {
        this.createGuid = createGuid;
    }

    /**
     * Android finds this static CREATOR to rebuild instances from a Parcel; newArray supplies
     * typed arrays of the requested size.
     */
    public static final Creator<DiscussListBeanNew> CREATOR = new Creator<DiscussListBeanNew>() {
        @Override
        public DiscussListBeanNew createFromParcel(Parcel in) {
            return new DiscussListBeanNew(in);
        }

        @Override
        public DiscussListBeanNew[] newArray(int size) {
            return new DiscussListBeanNew[size];
        }
    };

    /**
     * Returns the same shared CREATOR instance.
     */
    public static Creator<DiscussListBeanNew> getCREATOR() {
        return CREATOR;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getProblemTitle() {
        return problemTitle;
    }

    public void setProblemTitle(String problemTitle) {
        this.problemTitle = problemTitle;
    }

    public String getProblemContent() {
        return problemContent;
    }

    public void setProblemContent(String problemContent) {
        this.problemContent = problemContent;
    }

    public String getReadNum() {
        return readNum;
    }

    public void setReadNum(String readNum) {
        this.readNum = readNum;
    }

    public String getAnswerNum() {
        return answerNum;
    }

    public void setAnswerNum(String answerNum) {
        this.answerNum = answerNum;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getShareNum() {
        return shareNum;
    }

    public void setShareNum(String shareNum) {
        this.shareNum = shareNum;
    }

    public String getProblemauthor() {
        return problemauthor;
    }

    public void setProblemauthor(String problemauthor) {
        this.problemauthor = problemauthor;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public List<String> getProblemImg() {
        return problemImg;
    }

    public void setProblemImg(List<String> problemImg) {
        this.problemImg = problemImg;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(guid);
        dest.writeString(createGuid);
        dest.writeString(headImg);
        dest.writeString(problemTitle);
        dest.writeString(problemContent);
        dest.writeString(readNum);
        dest.writeString(answerNum);
        dest.writeString(likeNum);
        dest.writeString(shareNum);
        dest.writeString(problemauthor);
        dest.writeString(createTime);
        dest.writeString(checkStatus);
        dest.writeString(commentNum);
        dest.writeString(deptTypeId);
        // The list goes last, matching createStringArrayList at the end of the constructor.
        dest.writeStringList(problemImg);
    }
}
