/*
 * Holds a head image string and a read flag for a push interaction, with plain accessors;
 * readPushCkec stays false until it is set.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

/**
 * 推送互动数据对象
 */
public class PushInteractBean {
    private String headImg;
    private boolean readPushCkec;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public boolean isReadPushCkec() {
        return readPushCkec;
    }

    public void setReadPushCkec(boolean readPushCkec) {
        this.readPushCkec = readPushCkec;
    }
}
