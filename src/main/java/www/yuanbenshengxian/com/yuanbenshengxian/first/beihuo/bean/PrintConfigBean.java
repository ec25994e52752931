/*
 * Holds the settings of one positioned element: left, top and width as strings, a key and text, a
 * font, title options (isShowTitle, cusTitle, title), time options (isTime, timeSet, timeAddNum),
 * a bold flag and wordBreak. Every one of the fields has both a getter and a setter, so a
 * reflective parser can fill the whole object and callers can read all of it back.
 */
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
    /**
     * timeAddNum is the one int field, so a missing value reads as 0, whereas the string fields
     * read as null.
     */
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

    /**
     * Under JavaBeans naming, isIsShowTitle and setIsShowTitle describe a property named
     * isShowTitle, matching the field. Renaming them to isShowTitle and setShowTitle would
     * describe a property named showTitle, a different name from the field it maps. isIsTime and
     * isIsBold follow the same rule.
     */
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

    // fastjson (JSON.parseArray of the label configs) fills the fields through these setters
    public void setLeft(String left) { this.left = left; }
    public void setTop(String top) { this.top = top; }
    public void setWidth(String width) { this.width = width; }
    public void setKey(String key) { this.key = key; }
    public void setText(String text) { this.text = text; }
    public void setFont(String font) { this.font = font; }
    public void setIsShowTitle(boolean isShowTitle) { this.isShowTitle = isShowTitle; }
    public void setCusTitle(String cusTitle) { this.cusTitle = cusTitle; }
    public void setTitle(String title) { this.title = title; }
    public void setIsTime(boolean isTime) { this.isTime = isTime; }
    public void setTimeSet(String timeSet) { this.timeSet = timeSet; }
    public void setTimeAddNum(int timeAddNum) { this.timeAddNum = timeAddNum; }
    public void setIsBold(boolean isBold) { this.isBold = isBold; }
    public void setWordBreak(String wordBreak) { this.wordBreak = wordBreak; }
}
