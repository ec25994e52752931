/*
 * Models a grouped waiting-task reply: a state flag and a list of day entries, each holding its
 * own orders. Both levels implement MultiItemEntity, so a multi-type adapter can tell a day header
 * (type 0) from an order row (type 1) through getItemType. This class does not flatten a day and
 * its value list into a single adapter list.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class TaskListWaitBean {
    private TaskListWaitBean.DataEntity data;
    private boolean state;

    public TaskListWaitBean.DataEntity getData() {
        return data;
    }

    public boolean isState() {
        return state;
    }

    public static class DataEntity {
        private List<TaskListWaitBean.DataEntity.ResEntity> res;

        public List<TaskListWaitBean.DataEntity.ResEntity> getRes() {
            return res;
        }

        /**
         * Every day entry reports type 0 regardless of its content, even when its value list is
         * empty.
         */
        public static class ResEntity implements MultiItemEntity {
            /**
             * Can be null or empty for a day with no orders, so check it before iterating.
             */
            private List<TaskListWaitBean.DataEntity.ResEntity.ValueEntity> value;
            private String day;

            /** TaskListFragment1.Fragment1Adapter.TYPE_LEVEL_0: a day header. */
            @Override
            public int getItemType() {
                return 0;
            }

            public List<TaskListWaitBean.DataEntity.ResEntity.ValueEntity> getValue() {
                return value;
            }

            public String getDay() {
                return day;
            }

            /**
             * A static nested class, so an order row keeps no reference to its day; the day is
             * known only from where the row sits in the list.
             */
            public static class ValueEntity implements MultiItemEntity {
                /**
                 * Shares field names with TaskListBean's rows, minus coordinates, amounts and
                 * phone, but it is a separate type, so the two cannot be used in each other's
                 * place.
                 */
                private String guid;
                private String putCode;
                private String customCode;
                private String orderCode;
                private String buyerName;
                private String addr;
                private String arrTime;
                private String dsum;

                /** TaskListFragment1.Fragment1Adapter.TYPE_LEVEL_1: an order row. */
                @Override
                public int getItemType() {
                    return 1;
                }

                public String getGuid() {
                    return guid;
                }

                public String getPutCode() {
                    return putCode;
                }

                public String getCustomCode() {
                    return customCode;
                }

                public String getOrderCode() {
                    return orderCode;
                }

                public String getBuyerName() {
                    return buyerName;
                }

                public String getAddr() {
                    return addr;
                }

                public String getArrTime() {
                    return arrTime;
                }

                public String getDsum() {
                    return dsum;
                }
            }
        }
    }
}
