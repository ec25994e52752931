/*
 * Carries two key/value lists, app and bh, under a single data object; every getter returns its
 * field as read, with no checks.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang.bean;

import java.util.List;

public class AppTypeBean {
    /**
     * Stays null unless it is filled from outside, since there is no setter or constructor; check
     * it before calling getApp or getBh.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AppTypeBean.DataBean.AppBean> app;
        private List<AppTypeBean.DataBean.BhBean> bh;

        public List<AppTypeBean.DataBean.AppBean> getApp() {
            return app;
        }

        public List<AppTypeBean.DataBean.BhBean> getBh() {
            return bh;
        }

        /**
         * AppBean and BhBean have the same two string fields but are separate types, so one list
         * cannot be passed where the other is expected.
         */
        public static class AppBean {
            private String listKey;
            private String listValue;

            public String getListKey() {
                return listKey;
            }

            public String getListValue() {
                return listValue;
            }
        }

        public static class BhBean {
            private String listKey;
            private String listValue;

            public String getListKey() {
                return listKey;
            }

            public String getListValue() {
                return listValue;
            }
        }
    }
}
