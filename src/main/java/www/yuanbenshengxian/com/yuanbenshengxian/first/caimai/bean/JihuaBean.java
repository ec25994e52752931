/*
 * Holds a list of rows, and each row describes a task by guid, date, product count, progress and
 * product name, all as strings.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean;

import java.util.ArrayList;

public class JihuaBean {
    private ArrayList<JihuaBean.RowsBean> rows;

    public ArrayList<JihuaBean.RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String TASKGUID;
        private String TASKDATE;
        /**
         * Count and progress are kept as text, so parse them before comparing or summing. Expect
         * null when a value was not filled.
         */
        private String PDTCOUNT;
        private String PROGRESS;
        private String PDTNAME;

        public String getTASKGUID() {
            return TASKGUID;
        }

        public String getTASKDATE() {
            return TASKDATE;
        }

        public String getPDTCOUNT() {
            return PDTCOUNT;
        }

        public String getPROGRESS() {
            return PROGRESS;
        }

        public String getPDTNAME() {
            return PDTNAME;
        }
    }
}
