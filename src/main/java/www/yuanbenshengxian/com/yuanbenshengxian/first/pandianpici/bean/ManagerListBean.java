/*
 * Holds a success flag and a list of key/value pairs. It has the same shape as the ManagerListBean
 * in the pandian bean package but is a separate type, so instances of the two are not
 * interchangeable.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici.bean;

import java.util.List;

public class ManagerListBean {
    private boolean state;
    private List<ManagerListBean.DataEntity> data;

    public boolean isState() {
        return state;
    }

    public List<ManagerListBean.DataEntity> getData() {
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
