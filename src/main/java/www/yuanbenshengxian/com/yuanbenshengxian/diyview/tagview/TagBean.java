/*
 * Holds one tag: its display text, a key and a checked flag; with the no-argument constructor they
 * stay empty strings and false.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.diyview.tagview;

public class TagBean {
    // 标签内容
    String tagStr="";
    // 是否被选中
    boolean isChecked=false;
    // 标签的key
    String tagKey="";

    public TagBean(){}
    public TagBean(String tagStr, String tagKey, boolean isChecked) {
        this.tagStr = tagStr;
        this.tagKey = tagKey;
        this.isChecked = isChecked;
    }



    /**
     * Sets the same three fields as the other constructor, only in a different parameter order, so
     * both build an identical bean.
     */
    public TagBean(String tagStr, boolean isChecked, String tagKey) {
        this.tagStr = tagStr;
        this.isChecked = isChecked;
        this.tagKey = tagKey;
    }

    public String getTagKey() {
        return tagKey;
    }

    public void setTagKey(String tagKey) {
        this.tagKey = tagKey;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }

    public String getTagStr() {
        return tagStr;
    }

    public void setTagStr(String tagStr) {
        this.tagStr = tagStr;
    }
}
