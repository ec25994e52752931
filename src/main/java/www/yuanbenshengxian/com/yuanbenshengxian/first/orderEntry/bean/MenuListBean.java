/*
 * Holds a state flag, a message and a list of menu entries, each a menuName with its guid. Every
 * field is read-only, and absent values read as null or false.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry.bean;

import java.util.List;

public class MenuListBean {
    private boolean state;
    private String msg;
    private List<MenuListBean.DataBean> data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<MenuListBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String menuName;
        private String guid;

        public String getMenuName() {
            return menuName;
        }

        public String getGuid() {
            return guid;
        }
    }
}
