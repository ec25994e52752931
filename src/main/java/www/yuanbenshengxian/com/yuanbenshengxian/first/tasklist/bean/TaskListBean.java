/*
 * Models the task-list reply that TaskListFragment4 reads: a state flag and a data object that
 * holds a count pair and a list of order rows. The fragment checks isState and a non-null data
 * before it uses anything, then uses 0 for a missing count and an empty list for a missing res.
 * Order rows are Serializable, and all their values, coordinates included, are kept as strings.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean;

import java.io.Serializable;
import java.util.List;

public class TaskListBean {
    private TaskListBean.DataEntity data;
    private boolean state;

    public TaskListBean.DataEntity getData() {
        return data;
    }

    public boolean isState() {
        return state;
    }

    public static class DataEntity {
        /**
         * May be null, in which case TaskListFragment4 shows 0 for both totals.
         */
        private TaskListBean.DataEntity.CountEntity count;
        private List<TaskListBean.DataEntity.ResEntity> res;

        public TaskListBean.DataEntity.CountEntity getCount() {
            return count;
        }

        public List<TaskListBean.DataEntity.ResEntity> getRes() {
            return res;
        }

        public static class CountEntity {
            /**
             * Plain ints default to 0 when absent, unlike the rows' string fields, which default
             * to null.
             */
            private int orders;
            private int bys;

            public int getOrders() {
                return orders;
            }

            public int getBys() {
                return bys;
            }
        }

        /**
         * Serializable, so a row can travel as one Intent or Bundle extra; every field here is a
         * String, which keeps the row serializable.
         */
        public static class ResEntity implements Serializable {
            /**
             * Latitude and longitude are strings, so "31.2" must be parsed to a double before any
             * map or distance use.
             */
            private String lat;
            private String lng;
            private String buyerName;
            private String guid;
            private String orderCode;
            private String customCode;
            private String orderAmount;
            private String addr;
            private String dsum;
            private String toEnd;
            private String orderCouponAmount;
            /**
             * When this is null or empty, TaskListFragment4 hides the basket line for the row.
             */
            private String putCode;
            private String arrTime;
            private String tel;

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }

            public String getBuyerName() {
                return buyerName;
            }

            public String getGuid() {
                return guid;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public String getCustomCode() {
                return customCode;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public String getAddr() {
                return addr;
            }

            public String getDsum() {
                return dsum;
            }

            public String getToEnd() {
                return toEnd;
            }

            public String getOrderCouponAmount() {
                return orderCouponAmount;
            }

            public String getPutCode() {
                return putCode;
            }

            public String getArrTime() {
                return arrTime;
            }

            public String getTel() {
                return tel;
            }
        }
    }
}
