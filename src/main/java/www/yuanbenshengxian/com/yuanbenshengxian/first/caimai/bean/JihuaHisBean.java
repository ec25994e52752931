/*
 * Holds a paged history: pageObj gives the total page count, state is a success flag, and data is
 * a list of dated groups, each with its own list of entries. Every entry field is a string. The
 * outer list is typed as ArrayList, but the inner lists are typed only as List, so an inner list
 * may be any List implementation the filler chooses.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean;

import java.util.ArrayList;
import java.util.List;

public class JihuaHisBean {
    private PageObjBean pageObj;
    private boolean state;
    /**
     * Each element pairs a date with the entries for that date, and each entry also has a date
     * field of its own.
     */
    private ArrayList<JihuaHisBean.DataBeanX> data;

    public PageObjBean getPageObj() {
        return pageObj;
    }

    public boolean isState() {
        return state;
    }

    public ArrayList<JihuaHisBean.DataBeanX> getData() {
        return data;
    }

    public static class DataBeanX {
        private String date;
        private List<JihuaHisBean.DataBeanX.DataBean> data;

        public String getDate() {
            return date;
        }

        public List<JihuaHisBean.DataBeanX.DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String status;
            private String num;
            private String pdtName;
            private String date;
            private String guid;
            private String total;
            private String progress;
            private String names;

            public String getStatus() {
                return status;
            }

            public String getNum() {
                return num;
            }

            public String getPdtName() {
                return pdtName;
            }

            public String getDate() {
                return date;
            }

            public String getGuid() {
                return guid;
            }

            public String getTotal() {
                return total;
            }

            public String getProgress() {
                return progress;
            }

            public String getNames() {
                return names;
            }
        }
    }

    public static class PageObjBean {
        private int totalPages;

        public int getTotalPages() {
            // Reads 0 when it is not filled, so a loop bounded by it fetches no further pages.
            return totalPages;
        }
    }
}
