/*
 * Plain holder for a two-level tree: a state flag and a list of DataBean entries, each with a
 * GUID, a PDTTYPENAME and its own list of SonBean entries carrying the same two fields.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager.bean;

import java.util.List;

public class FirstPlBean {
    private List<DataBean> data;
    private boolean state;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isState() {
        return state;
    }

    public static class DataBean {
        private String GUID;
        /**
         * Holds the second level. SonBean has no son of its own, so the tree stops here.
         */
        private List<SonBean> son;
        private String PDTTYPENAME;

        public String getGUID() {
            return GUID;
        }

        public List<SonBean> getSon() {
            return son;
        }

        public String getPDTTYPENAME() {
            return PDTTYPENAME;
        }

        public static class SonBean {
            private String GUID;
            private String PDTTYPENAME;

            public String getGUID() {
                return GUID;
            }

            public String getPDTTYPENAME() {
                return PDTTYPENAME;
            }
        }
    }
}
