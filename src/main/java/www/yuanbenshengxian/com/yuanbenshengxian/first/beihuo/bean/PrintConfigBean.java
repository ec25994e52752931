package www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo.bean;

public class PrintConfigBean {
    private String left;
    private String top;
    private String width;
    private String key;
    private String text;
    private String font;
    private boolean isShowTitle;
    private String cusTitle;
    private String title;
    private boolean isTime;
    private String timeSet;
    private int timeAddNum;
    private boolean isBold;
    private String wordBreak;

    public String getLeft() {
        return left;
    }

    public String getTop() {
        return top;
    }

    public String getWidth() {
        return width;
    }

    public String getKey() {
        return key;
    }

    public String getText() {
        return text;
    }

    public String getFont() {
        return font;
    }

    public boolean isIsShowTitle() {
        return isShowTitle;
    }

    public String getCusTitle() {
        return cusTitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIsTime() {
        return isTime;
    }

    public String getTimeSet() {
        return timeSet;
    }

    public int getTimeAddNum() {
        return timeAddNum;
    }

    public boolean isIsBold() {
        return isBold;
    }

    public String getWordBreak() {
        return wordBreak;
    }
}
