/*
 * Holds a list of time strings, a list of day rows and an arrveDef string under one data object.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput;

import java.util.List;

public class DateBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> times;
        private List<DaysBean> days;
        /**
         * A single string, not an index into times or days; the class does not match it against
         * either list.
         */
        private String arrveDef;

        public List<String> getTimes() {
            return times;
        }

        public List<DaysBean> getDays() {
            return days;
        }

        public String getArrveDef() {
            return arrveDef;
        }

        /**
         * Each day row keeps day, weekday and allday as read. dayStr and dayValStr have setters,
         * so a caller can replace them on the row after reading.
         */
        public static class DaysBean {
            private String day;
            private String weekday;
            private String allday;
            private String dayStr;
            private String dayValStr;

            public String getDay() {
                return day;
            }

            public String getWeekday() {
                return weekday;
            }

            public String getAllday() {
                return allday;
            }

            public String getDayStr() {
                return dayStr;
            }

            public void setDayStr(String dayStr) {
                this.dayStr = dayStr;
            }

            public String getDayValStr() {
                return dayValStr;
            }

            public void setDayValStr(String dayValStr) {
                this.dayValStr = dayValStr;
            }
        }
    }
}
