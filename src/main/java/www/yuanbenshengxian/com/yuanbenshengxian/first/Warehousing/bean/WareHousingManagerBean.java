/*
 * Wraps a state flag and a list of DataBean options, each a listKey/listValue pair with a checked
 * flag. The pair cannot be changed from outside. checked has a setter, so it can carry a selection
 * made after the list arrives, and it reads false unless the source sets it.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing.bean;

import java.util.List;

public class WareHousingManagerBean {
    private boolean state;
    private List<WareHousingManagerBean.DataBean> data;

    public boolean isState() {
        return state;
    }

    public List<WareHousingManagerBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String listValue;
        private String listKey;
        private boolean checked;

        public String getListValue() {
            return listValue;
        }

        public String getListKey() {
            return listKey;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
