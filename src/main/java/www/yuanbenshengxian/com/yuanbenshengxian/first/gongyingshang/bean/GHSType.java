/*
 * Wraps a rows list of listKey/listValue string pairs. With no setter or constructor, rows stays
 * null unless it is filled by reflection.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang.bean;

import java.util.ArrayList;

public class GHSType {
    private ArrayList<GHSType.RowsBean> rows;

    public ArrayList<GHSType.RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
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
