/*
 * Holds an account statistics response: total, arrived and notArrived amounts, saleMoney, billDay
 * and a seller name, all as text. It has no state flag, only the data object.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan.bean;

public class MoneystatBean {
    private MoneystatBean.DataEntity data;

    public MoneystatBean.DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Amounts stay as response text. Nothing here sums them or checks that arrived plus
         * notArrived equals total.
         */
        private String total;
        private String arrived;
        private String notArrived;
        private String saleMoney;
        private String billDay;
        private String saleRoleUserName;

        public String getTotal() {
            return total;
        }

        public String getArrived() {
            return arrived;
        }

        public String getNotArrived() {
            return notArrived;
        }

        public String getSaleMoney() {
            return saleMoney;
        }

        public String getBillDay() {
            return billDay;
        }

        public String getSaleRoleUserName() {
            return saleRoleUserName;
        }
    }
}
