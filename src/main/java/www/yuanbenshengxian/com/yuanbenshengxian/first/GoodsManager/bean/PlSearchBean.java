/*
 * Holds a list response: a state flag plus DataBean entries, each with label, typeName and
 * typeCode strings and a check flag. Only check has a setter, so it is the one field callers can
 * change after the object is built.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager.bean;

import java.util.List;

public class PlSearchBean {
    private boolean state;
    private List<PlSearchBean.DataBean> data;

    public boolean isState() {
        return state;
    }

    public List<PlSearchBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String label;
        private String typeName;
        private boolean check;
        private String typeCode;

        public String getLabel() {
            return label;
        }

        public String getTypeName() {
            return typeName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getTypeCode() {
            return typeCode;
        }
    }
}
