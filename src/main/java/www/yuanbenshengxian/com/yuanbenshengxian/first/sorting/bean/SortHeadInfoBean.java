/*
 * Holds a code, a success flag and one DataBean of six integer counters, named psnd, ps1nd, ps,
 * ps1, bs and bs1.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean;

public class SortHeadInfoBean {
    private String code;
    private boolean state;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public boolean isState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * These are all ints, so a value never filled reads as 0 and cannot be told apart from a
         * real 0.
         */
        private int psnd;
        private int ps1nd;
        private int ps;
        private int ps1;
        private int bs;
        private int bs1;

        public int getPsnd() {
            return psnd;
        }

        public int getPs1nd() {
            return ps1nd;
        }

        public int getPs() {
            return ps;
        }

        public int getPs1() {
            return ps1;
        }

        public int getBs() {
            return bs;
        }

        public int getBs1() {
            return bs1;
        }
    }
}
