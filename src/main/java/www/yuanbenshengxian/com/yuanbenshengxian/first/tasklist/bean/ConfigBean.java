/*
 * Holds one settings object with three string values named driverTransfer, driverReport and
 * isNextPage, and no state or message field.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean;

public class ConfigBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String driverTransfer;
        private String driverReport;
        /**
         * A string rather than a boolean, so whoever reads it has to compare it as text.
         */
        private String isNextPage;

        public String getDriverTransfer() {
            return driverTransfer;
        }

        public String getDriverReport() {
            return driverReport;
        }

        public String getIsNextPage() {
            return isNextPage;
        }
    }
}
