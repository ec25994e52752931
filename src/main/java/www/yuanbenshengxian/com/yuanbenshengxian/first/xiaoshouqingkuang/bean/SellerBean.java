/*
 * Holds a list of sellers with a state flag. Each seller carries a name, a group, two identifiers
 * and a checked flag for selection.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouqingkuang.bean;

import java.util.List;

public class SellerBean {
    private boolean state;
    private List<SellerBean.DataEntity> data;

    public boolean isState() {
        return state;
    }

    public List<SellerBean.DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * This is the only field with a setter, so a list can toggle selection locally while the
         * rest stays as received. It is false unless the response sets it.
         */
        private boolean checked;
        private String saleRoleUserID;
        private String saleRoleUserName;
        private String groupName;
        private String guid;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getSaleRoleUserID() {
            return saleRoleUserID;
        }

        public String getSaleRoleUserName() {
            return saleRoleUserName;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getGuid() {
            return guid;
        }
    }
}
