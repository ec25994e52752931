/*
 * Holds a success flag, a message and a list of buyers. Each buyer has a realName, a buyPerson
 * string and a check flag that callers set to mark a selection.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean;

import java.util.List;

public class buyerListBean {
    private boolean state;
    private List<DataBean> data;
    private String msg;

    public boolean isState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String realName;
        /**
         * The only mutable field. It is false for every buyer until setCheck changes it.
         */
        private boolean check;
        private String buyPerson;

        public String getRealName() {
            return realName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getBuyPerson() {
            return buyPerson;
        }
    }
}
