/*
 * Wraps a state flag and a DataEntity holding a list of date strings and a tel string. Neither has
 * a setter, and an absent date list reads as null, not as an empty list.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo.bean;

import java.util.List;

public class StockDateListBean {
    private boolean state;
    private StockDateListBean.DataEntity data;

    public boolean isState() {
        return state;
    }

    public StockDateListBean.DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private List<String> date;
        private String tel;

        public List<String> getDate() {
            return date;
        }

        public String getTel() {
            return tel;
        }
    }
}
