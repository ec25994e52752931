/*
 * Holds a list of key/value options, each with a checked flag. Unlike the ManagerListBean types,
 * it has no state flag, and every row field has a setter.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean;

import java.util.List;

public class ManagerSortListBean {
    private List<ManagerSortListBean.DataBean> data;

    public List<ManagerSortListBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * checked defaults to false and changes only through setChecked.
         */
        private boolean checked;
        /**
         * listValue and listKey are settable, so a row's key and value can be changed
         * independently.
         */
        private String listValue;
        private String listKey;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getListValue() {
            return listValue;
        }

        public void setListValue(String listValue) {
            this.listValue = listValue;
        }

        public String getListKey() {
            return listKey;
        }

        public void setListKey(String listKey) {
            this.listKey = listKey;
        }
    }
}
