/*
 * Models the home-screen response whose shape the doc comments sample: a state flag, message
 * fields and a nested DataBean with the user's names, counters and a menuList of FunctionBean
 * entries. Callers read state first, then data. DataBean carries the role switches (manager,
 * split, batch, department type, edition) that decide which functions and screens appear. Every
 * member is plain get/set with no validation or conversion, so numeric values stay strings and the
 * reader must parse them.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.bean;

import java.util.ArrayList;

public class IndexBean {

    /**
     * data : {"auth":true,"menuList":[{"auth":"false","menuCode":"ORDEREDITOR","menuName":"下单"},
     * {"auth":"false","menuCode":"GHMANAGE","menuName":"供货管理"},{"auth":"true","menuCode":"MONTHREPORT","menuName":"月报表"},
     * {"auth":"true","menuCode":"DRIVERTASK","menuName":"配送任务"},{"auth":"true","menuCode":"WAREHOUSE","menuName":"监控仓库"},
     * {"auth":"true","menuCode":"BUYERSTATISTICS","menuName":"采购员统计"},{"auth":"true","menuCode":"DEMANDCOUNT","menuName":"需求量统计"},
     * {"auth":"true","menuCode":"MONITORCLIENT","menuName":"监控客户"},{"auth":"true","menuCode":"REPOSITORY","menuName":"仓库管理"},
     * {"auth":"true","menuCode":"REVOCATION","menuName":"失效确认"},{"auth":"true","menuCode":"ORDERMODIFY","menuName":"订单改单"},
     * {"auth":"true","menuCode":"ORDERSEARCH","menuName":"下单统计"},{"auth":"true","menuCode":"SPLITORDER","menuName":"订单拆单"},
     * {"auth":"true","menuCode":"PAYMENT","menuName":"收款"},{"auth":"true","menuCode":"HANDOVER","menuName":"交款"}],"realName":"...",
     * "userName":"..."}
     * backpage :
     * msg :
     * pageObj :
     * state : true
     * type :
     */

    private String backpage;
    /**
     * Null until set, so check state and null before reading nested fields.
     */
    private DataBean data;
    private String msg;
    private String pageObj;
    /**
     * An unset state reads as false, the same as a failed response.
     */
    private boolean state;
    private String type;

    public String getBackpage() {
        return backpage;
    }

    public void setBackpage(String backpage) {
        this.backpage = backpage;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPageObj() {
        return pageObj;
    }

    public void setPageObj(String pageObj) {
        this.pageObj = pageObj;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * Payload of a successful response; a fresh instance has every reference field null, including
     * menuList, and every boolean false.
     */
    public static class DataBean {
        /**
         * auth : true
         * menuList : [{"auth":"false","menuCode":"ORDEREDITOR","menuName":"下单"},{"auth":"false",
         * "menuCode":"GHMANAGE","menuName":"供货管理"},{"auth":"true","menuCode":"MONTHREPORT","menuName":"月报表"},
         * {"auth":"true","menuCode":"DRIVERTASK","menuName":"配送任务"},{"auth":"true","menuCode":"WAREHOUSE",
         * "menuName":"监控仓库"},{"auth":"true","menuCode":"BUYERSTATISTICS","menuName":"采购员统计"},{"auth":"true",
         * "menuCode":"DEMANDCOUNT","menuName":"需求量统计"},{"auth":"true","menuCode":"MONITORCLIENT","menuName":"监控客户"},
         * {"auth":"true","menuCode":"REPOSITORY","menuName":"仓库管理"},{"auth":"true","menuCode":"REVOCATION","menuName":"失效确认"},
         * {"auth":"true","menuCode":"ORDERMODIFY","menuName":"订单改单"},{"auth":"true","menuCode":"ORDERSEARCH","menuName":"下单统计"},
         * {"auth":"true","menuCode":"SPLITORDER","menuName":"订单拆单"},{"auth":"true","menuCode":"PAYMENT","menuName":"收款"},
         * {"auth":"true","menuCode":"HANDOVER","menuName":"交款"}]
         */

        private boolean auth;
        /**
         * The explicit false matches the Java default; only setGps changes it.
         */
        private boolean gps = false;
        private String realName;
        private String userName;
        private String dlrName;
        private String orderMoney;
        private String orderNum;
        private String pdtNum;



        /**
         * Pending counts are held as text; a caller doing arithmetic must parse them and handle
         * null or empty values.
         */
        private String waitAcpt;
        private String waitBuy;
        private String waitDelive;
        //为2 生成批发任务，为3 生成拆单任务
        private String groupState;
        /**
         * The accessors for this field and isShowDeliver are isManager/setManager and
         * isShowDeliver/setShowDeliver, so the setter names lack the is prefix that the fields
         * carry.
         */
        private boolean isManager;

        private boolean isShowDeliver;

        /**
         * Although it reads as a yes/no switch, it is a String, so callers compare text rather
         * than a boolean.
         */
        private String driverDays;//是否可以看称重

        /**
         * The 1/0 values are text, so checks compare against "1" instead of parsing.
         */
        private String openSplit;//是否开通拆单权限 1是 0否
        private String openBatch;//是否开通生成批量配送单 1是 0否

        /**
         * Codes such as 15, 26 and 27 are stored as text, so a check must use string equality, and
         * null matches none of them.
         */
        private String deptTypeId;//部门类型ID   断货管理的时候用  15 就是 拣货 26就是 验货 27 是称重

        /**
         * Stored as text like the other codes, so edition checks are string comparisons.
         */
        private String edition;//版本信息 16 就是鲜柴

        //mainUser是否为仓库主管  true为是
        private String mainUser;
        /**
         * The no-argument constructor leaves every field at its default, so the instance is filled
         * through setters.
         */
        public DataBean() {
        }

        public boolean isShowDeliver() {
            return isShowDeliver;
        }

        public void setShowDeliver(boolean showDeliver) {
            isShowDeliver = showDeliver;
        }

        public String getGroupState() {
            return groupState;
        }

        public void setGroupState(String groupState) {
            this.groupState = groupState;
        }

        public boolean isManager() {
            return isManager;
        }

        public void setManager(boolean manager) {
            isManager = manager;
        }

        public String getDriverDays() {
            return driverDays;
        }

        public void setDriverDays(String driverDays) {
            this.driverDays = driverDays;
        }

        public String getMainUser() {
            return mainUser;
        }

        public void setMainUser(String mainUser) {
            this.mainUser = mainUser;
        }

        public String getOpenSplit() {
            return openSplit;
        }

        public void setOpenSplit(String openSplit) {
            this.openSplit = openSplit;
        }

        public String getOpenBatch() {
            return openBatch;
        }

        public void setOpenBatch(String openBatch) {
            this.openBatch = openBatch;
        }

        public String getDeptTypeId() {
            return deptTypeId;
        }

        public void setDeptTypeId(String deptTypeId) {
            this.deptTypeId = deptTypeId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getEdition() {
            return edition;
        }

        public void setEdition(String edition) {
            this.edition = edition;
        }


        /**
         * Entries keep the server's order, as in the sample; each FunctionBean's auth stays the
         * string "true" or "false", unlike the boolean auth of this class.
         */
        private ArrayList<FunctionBean> menuList;



        /**
         * Top-level auth for the user, a real boolean, separate from each menu entry's textual
         * auth.
         */
        public boolean isAuth() {
            return auth;
        }

        public void setAuth(boolean auth) {
            this.auth = auth;
        }

        public boolean isGps() {
            return gps;
        }

        public void setGps(boolean gps) {
            this.gps = gps;
        }

        /**
         * Returns the stored list itself, so the caller's changes, such as setIsOn on its entries,
         * show through this bean.
         */
        public ArrayList<FunctionBean> getMenuList() {
            return menuList;
        }

        public void setMenuList(ArrayList<FunctionBean> menuList) {
            this.menuList = menuList;
        }

        public String getDlrName() {
            return dlrName;
        }

        public void setDlrName(String dlrName) {
            this.dlrName = dlrName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Money and counts are strings, not numbers; no rounding or formatting happens here.
         */
        public String getOrderMoney() {
            return orderMoney;
        }

        public void setOrderMoney(String orderMoney) {
            this.orderMoney = orderMoney;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getPdtNum() {
            return pdtNum;
        }

        public void setPdtNum(String pdtNum) {
            this.pdtNum = pdtNum;
        }

        public String getWaitAcpt() {
            return waitAcpt;
        }

        public void setWaitAcpt(String waitAcpt) {
            this.waitAcpt = waitAcpt;
        }

        public String getWaitBuy() {
            return waitBuy;
        }

        public void setWaitBuy(String waitBuy) {
            this.waitBuy = waitBuy;
        }

        public String getWaitDelive() {
            return waitDelive;
        }

        public void setWaitDelive(String waitDelive) {
            this.waitDelive = waitDelive;
        }
    }

}
