/*
 * Wraps one data object holding a supplier's guid and name. The class has no setters, so values
 * arrive only by reflective filling and otherwise read as null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean;

public class GoodsBean2 {
    private GoodsBean2.DataEntity data;

    public GoodsBean2.DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String supplierGuid;
        private String supplierName;

        public String getSupplierGuid() {
            return supplierGuid;
        }

        public String getSupplierName() {
            return supplierName;
        }
    }
}
