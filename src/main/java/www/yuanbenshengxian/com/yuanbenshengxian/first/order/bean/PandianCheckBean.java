/*
 * Holds a state flag and a list of listKey/listValue string pairs; data reads null when absent, so
 * check it before iterating.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean;

import java.util.List;

public class PandianCheckBean {
    private boolean state;
    private List<PandianCheckBean.DataEntity> data;

    public boolean isState() {
        return state;
    }

    public List<PandianCheckBean.DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String listValue;
        private String listKey;

        public String getListValue() {
            return listValue;
        }

        public String getListKey() {
            return listKey;
        }
    }
}
