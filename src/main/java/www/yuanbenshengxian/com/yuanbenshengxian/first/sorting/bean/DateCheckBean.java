/*
 * Holds a date string together with a checked flag, a plain value object read and written only
 * through its getters and setters.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean;

public class DateCheckBean {
    private String DateStr;
    private boolean isChecked;

    public String getDateStr() {
        return DateStr;
    }

    public void setDateStr(String dateStr) {
        DateStr = dateStr;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
