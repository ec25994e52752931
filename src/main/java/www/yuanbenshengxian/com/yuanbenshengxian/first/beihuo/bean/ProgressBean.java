/*
 * Wraps a state flag and a DataEntity with two int counts, byNum and hadBuyNum. Because they are
 * ints, absent counts read as 0, while a missing data object leaves getData() null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo.bean;

public class ProgressBean {
    private boolean state;
    private ProgressBean.DataEntity data;

    public boolean isState() {
        return state;
    }

    public ProgressBean.DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private int byNum;
        private int hadBuyNum;

        public int getByNum() {
            return byNum;
        }

        public int getHadBuyNum() {
            return hadBuyNum;
        }
    }
}
