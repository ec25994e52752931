/*
 * Read-only holder for one theme content entry: image URL, title, time, count, author, type, file
 * type and guid. All are strings with getters only.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.choosethme;

public class ThemeContentBean {
    private String imgUrl;
    private String title;
    private String time;
    private String num;
    private String author;
    private String type;
    private String fileType;
    private String guid;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getNum() {
        return num;
    }

    public String getAuthor() {
        return author;
    }

    public String getType() {
        return type;
    }

    public String getFileType() {
        return fileType;
    }

    public String getGuid() {
        return guid;
    }
}
