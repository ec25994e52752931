/*
 * Holds a user's sorting authorization: a success flag, a message and one DataBean. The DataBean
 * carries permission strings, a grant date with a list of grant dates, user and group names, a
 * display flag and its own message. Every value is read-only.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean;

import java.util.List;

public class SortAuthorizationBean {
    private SortAuthorizationBean.DataBean data;
    private boolean state;
    /**
     * This top-level msg is a separate field from DataBean's own msg. The two may differ, and
     * either may be null.
     */
    private String msg;

    public SortAuthorizationBean.DataBean getData() {
        return data;
    }

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        /**
         * isSort, isStock, isSortManager, success and showGrantDateSetting are all strings, not
         * booleans, so callers compare text.
         */
        private String isSort;
        private String success;
        private String grantDate;
        private String dlrGuid;
        private String realName;
        private String groupName;
        private String userId;
        private String isStock;
        private String userName;
        private String showGrantDateSetting;
        /**
         * showSBuyerName is the only boolean here, and it defaults to false.
         */
        private boolean showSBuyerName;
        /**
         * grantDateList is separate from the single grantDate, and nothing checks that grantDate
         * is in the list.
         */
        private List<String> grantDateList;
        private String isSortManager;
        private String msg;

        public String getIsSort() {
            return isSort;
        }

        public String getSuccess() {
            return success;
        }

        public String getGrantDate() {
            return grantDate;
        }

        public String getDlrGuid() {
            return dlrGuid;
        }

        public String getRealName() {
            return realName;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getUserId() {
            return userId;
        }

        public String getIsStock() {
            return isStock;
        }

        public String getUserName() {
            return userName;
        }

        public String getShowGrantDateSetting() {
            return showGrantDateSetting;
        }

        public boolean isShowSBuyerName() {
            return showSBuyerName;
        }

        public List<String> getGrantDateList() {
            return grantDateList;
        }

        public String getIsSortManager() {
            return isSortManager;
        }

        public String getMsg() {
            return msg;
        }
    }
}
