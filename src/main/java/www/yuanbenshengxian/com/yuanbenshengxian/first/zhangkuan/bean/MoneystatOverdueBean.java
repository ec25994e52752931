/*
 * Holds an overdue statistics response: a total, a user count, billDay and a seller name, all as
 * text, with no state flag.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan.bean;

public class MoneystatOverdueBean {
    private MoneystatOverdueBean.DataEntity data;

    public MoneystatOverdueBean.DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String total;
        /**
         * userNum is a String, so the count must be parsed before arithmetic.
         */
        private String userNum;
        private String billDay;
        private String saleRoleUserName;

        public String getTotal() {
            return total;
        }

        public String getUserNum() {
            return userNum;
        }

        public String getBillDay() {
            return billDay;
        }

        public String getSaleRoleUserName() {
            return saleRoleUserName;
        }
    }
}
