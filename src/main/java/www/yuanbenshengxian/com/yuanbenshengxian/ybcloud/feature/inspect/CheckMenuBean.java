/*
 * Response holding a state flag and a list of key/value menu entries, each with a checked flag.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.inspect;

import java.util.List;

public class CheckMenuBean {
    private boolean state;
    private List<CheckMenuBean.DataBean> data;

    public boolean isState() {
        return state;
    }

    public List<CheckMenuBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String value;
        /**
         * checked is the only field with a setter, so it is the one part the client changes, such
         * as when an entry is ticked; key and value stay as received.
         */
        private boolean checked;
        private String key;

        public String getValue() {
            return value;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getKey() {
            return key;
        }
    }
}
