/*
 * Holds a success flag, a message and a data object with two option lists, one of buyer types and
 * one of school types. Each option is a pair of key and value strings, and buyer-type options add
 * an isSchool flag.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.bean;

import java.util.List;

public class BuyerTypeBean {
    private BuyerTypeBean.DataBean data;
    private boolean state;
    private String msg;

    public BuyerTypeBean.DataBean getData() {
        return data;
    }

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private List<BuyerTypeBean.DataBean.BuyerTypeSelectBean> buyerTypeSelect;
        private List<BuyerTypeBean.DataBean.SchoolTypeSelectBean> schoolTypeSelect;

        public List<BuyerTypeBean.DataBean.BuyerTypeSelectBean> getBuyerTypeSelect() {
            return buyerTypeSelect;
        }

        public List<BuyerTypeBean.DataBean.SchoolTypeSelectBean> getSchoolTypeSelect() {
            return schoolTypeSelect;
        }

        public static class BuyerTypeSelectBean {
            private String listValue;
            private String listKey;
            /**
             * Only buyer-type options carry this flag. Nothing here links such an option to
             * particular entries of schoolTypeSelect.
             */
            private boolean isSchool;

            public String getListValue() {
                return listValue;
            }

            public String getListKey() {
                return listKey;
            }

            /**
             * Named isIsSchool because the field is already called isSchool and the getter adds
             * another is prefix.
             */
            public boolean isIsSchool() {
                return isSchool;
            }
        }

        public static class SchoolTypeSelectBean {
            private String listValue;
            private String listKey;

            public String getListValue() {
                return listValue;
            }

            public String getListKey() {
                return listKey;
            }
        }
    }
}
