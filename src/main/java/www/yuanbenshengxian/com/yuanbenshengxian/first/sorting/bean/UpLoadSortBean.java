/*
 * Wraps one result: a state flag, code and message strings, and one nested data object holding a
 * store amount unit.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean;

public class UpLoadSortBean {
    private boolean state;
    /**
     * Stays null unless it is assigned from outside, because this class never creates it.
     */
    private DataBean data;
    private String code;
    private String msg;

    public boolean isState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String storeAmountUnit;

        public String getStoreAmountUnit() {
            return storeAmountUnit;
        }
    }
}
