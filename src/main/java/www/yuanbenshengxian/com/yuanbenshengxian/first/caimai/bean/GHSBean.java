/*
 * Holds a response made of a success flag, a message and a data object. Inside, a result list
 * groups entries under a pinyin string, and each group holds an array of items with an id and a
 * name. Nothing here assigns a field, so each one stays null or false until it is filled
 * reflectively, for example by a JSON mapper.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean;

import java.util.ArrayList;

public class GHSBean {
    private boolean state;
    private DataBean data;
    private String msg;

    public boolean isState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        /**
         * Stays null unless it is filled, so check it before iterating.
         */
        private ArrayList<GHSBean.DataBean.ResultBean> result;

        public ArrayList<GHSBean.DataBean.ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {
            private String pinyin;
            private ArrayList<GHSBean.DataBean.ResultBean.ArrayBean> array;

            public String getPinyin() {
                return pinyin;
            }

            public ArrayList<GHSBean.DataBean.ResultBean.ArrayBean> getArray() {
                return array;
            }

            public static class ArrayBean {
                private String SUPPID;
                private String SOURCENAME;

                public String getSUPPID() {
                    return SUPPID;
                }

                public String getSOURCENAME() {
                    return SOURCENAME;
                }
            }
        }
    }
}
