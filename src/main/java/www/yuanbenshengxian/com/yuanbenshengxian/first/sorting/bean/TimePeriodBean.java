/*
 * Holds a list of strings, read through its only getter, and defines a nested item that pairs a
 * time string with a checked flag.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean;

import java.util.List;

public class TimePeriodBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    /**
     * Unlike the outer class, this item can be changed through its setters; checked starts false
     * and time starts null.
     */
    public static class DataBean {
        private boolean checked;
        private String time;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
