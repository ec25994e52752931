/*
 * Holds a list of rows whose name, times, guid, start time and end time are all strings. name and
 * guid have setters, so a caller can build or rename a row.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput;

import java.util.List;

public class QuteBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String times;
        private String guid;
        /**
         * startTime and endTime are plain text, and nothing here checks their order.
         */
        private String endTime;
        private String startTime;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTimes() {
            return times;
        }

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
