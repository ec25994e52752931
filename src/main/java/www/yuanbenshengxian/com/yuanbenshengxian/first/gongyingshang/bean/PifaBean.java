/*
 * Holds a state flag and a list of market name and guid pairs, all read-only.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang.bean;

import java.util.ArrayList;

public class PifaBean {
    private ArrayList<PifaBean.DataBean> data;
    /**
     * Reads false when absent, the same as an explicit false.
     */
    private boolean state;

    public ArrayList<PifaBean.DataBean> getData() {
        return data;
    }

    public boolean isState() {
        return state;
    }

    public static class DataBean {
        private String MARKETNAME;
        private String MARKETGUID;

        public String getMARKETNAME() {
            return MARKETNAME;
        }

        public String getMARKETGUID() {
            return MARKETGUID;
        }
    }
}
