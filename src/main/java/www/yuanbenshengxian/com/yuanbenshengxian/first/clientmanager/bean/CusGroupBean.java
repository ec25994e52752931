/*
 * Holds a success flag and a list of groups, each a name and a guid string. Fields read null or
 * false until filled reflectively.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.bean;

import java.util.List;

public class CusGroupBean {
    private boolean state;
    private List<CusGroupBean.DataBean> data;

    public boolean isState() {
        return state;
    }

    public List<CusGroupBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String groupName;
        private String guid;

        public String getGroupName() {
            return groupName;
        }

        public String getGuid() {
            return guid;
        }
    }
}
