/*
 * Wraps a state flag and a list of DataBean supplier entries, each a supplierName with its guid.
 * With no setters, the values are fixed once the object is built, apart from reflection.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing.bean;

import java.util.List;

public class WareHousingSupplierBean {
    private boolean state;
    private List<WareHousingSupplierBean.DataBean> data;

    public boolean isState() {
        return state;
    }

    public List<WareHousingSupplierBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String supplierName;
        private String guid;

        public String getSupplierName() {
            return supplierName;
        }

        public String getGuid() {
            return guid;
        }
    }
}
