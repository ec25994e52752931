/*
 * Read-only holder of a state flag and one series of two parallel string lists, read through
 * get_bottom_falg and getData.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.bean;

import java.util.List;

public class ExpandForChartsBean {
    /**
     * A primitive, so it reads false when the source omits it.
     */
    private boolean state;
    private DataBean data;

    public boolean isState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> _bottom_falg;
        private List<String> data;

        public List<String> get_bottom_falg() {
            return _bottom_falg;
        }

        public List<String> getData() {
            return data;
        }
    }
}
