/*
 * Wraps one data object whose date, names and total are all strings. With no setters, they read
 * null until filled reflectively, and total needs parsing before any arithmetic.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimaiqueren.bean;

public class CaimaiquerenBean {
    private CaimaiquerenBean.DataEntity data;

    public CaimaiquerenBean.DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String date;
        private String names;
        private String total;

        public String getDate() {
            return date;
        }

        public String getNames() {
            return names;
        }

        public String getTotal() {
            return total;
        }
    }
}
