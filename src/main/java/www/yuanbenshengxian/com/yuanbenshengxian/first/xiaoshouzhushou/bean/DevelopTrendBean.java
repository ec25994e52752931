/*
 * Holds trend chart data: a list of dates and two lists of user counts, split into a false and a
 * true series.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouzhushou.bean;

import java.util.List;

public class DevelopTrendBean {
    private boolean state;
    private DevelopTrendBean.DataBean data;

    public boolean isState() {
        return state;
    }

    public DevelopTrendBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * These are three separate lists, and nothing here checks that they have the same length,
         * so any code indexing them together must check it.
         */
        private List<String> dateList;
        private List<Double> userNumFalseList;
        private List<Double> userNumTrueList;

        public List<String> getDateList() {
            return dateList;
        }

        public List<Double> getUserNumFalseList() {
            return userNumFalseList;
        }

        public List<Double> getUserNumTrueList() {
            return userNumTrueList;
        }
    }
}
