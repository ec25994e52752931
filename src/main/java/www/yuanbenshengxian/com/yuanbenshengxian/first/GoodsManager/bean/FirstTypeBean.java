/*
 * Plain holder for a list of DataBean entries, each a typeName and typeCode pair, with getters
 * only.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager.bean;

import java.util.List;

public class FirstTypeBean {
    private List<FirstTypeBean.DataBean> data;

    public List<FirstTypeBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String typeName;
        private String typeCode;

        public String getTypeName() {
            return typeName;
        }

        public String getTypeCode() {
            return typeCode;
        }
    }
}
