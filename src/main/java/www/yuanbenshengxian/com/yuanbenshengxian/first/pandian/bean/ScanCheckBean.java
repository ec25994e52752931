/*
 * Holds the result of a scan check: a success flag and one DataBean. The DataBean names a location
 * at its current level, its parent and its grand level, each by a code and a name.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandian.bean;

public class ScanCheckBean {
    private boolean state;
    /**
     * data is null if it was never filled, so getData().getType() would then throw a
     * NullPointerException.
     */
    private DataBean data;

    public boolean isState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * type and currentLevel are strings, and this class checks them against no fixed set of
         * values.
         */
        private String type;
        private String currentLevel;
        /**
         * The current, parent and grand code/name pairs are separate fields. Nothing checks that
         * they agree or that any of them is non-null.
         */
        private String currentWareCode;
        private String currentName;
        private String parentWareCode;
        private String parentName;
        private String grandWareCode;
        private String grandName;

        public String getType() {
            return type;
        }

        public String getCurrentLevel() {
            return currentLevel;
        }

        public String getCurrentWareCode() {
            return currentWareCode;
        }

        public String getCurrentName() {
            return currentName;
        }

        public String getParentWareCode() {
            return parentWareCode;
        }

        public String getParentName() {
            return parentName;
        }

        public String getGrandWareCode() {
            return grandWareCode;
        }

        public String getGrandName() {
            return grandName;
        }
    }
}
