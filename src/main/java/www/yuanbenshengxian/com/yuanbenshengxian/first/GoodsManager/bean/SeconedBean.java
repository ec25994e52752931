/*
 * Wraps a state flag and a list of DataBean key/value pairs (listKey, listValue). Fields without
 * setters keep their defaults, null for strings and false for booleans, unless filled
 * reflectively. checked is the only one callers can set directly.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager.bean;

import java.util.List;

public class SeconedBean {
    private boolean state;
    private List<SeconedBean.DataBean> data;

    public boolean isState() {
        return state;
    }

    public List<SeconedBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String listValue;
        private boolean checked;
        private String listKey;

        public String getListValue() {
            return listValue;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getListKey() {
            return listKey;
        }
    }
}
