/*
 * Holds a nested response: data has a result list and a notComplete count, and each result holds
 * an array of rows. Each row implements the indexable-list entity contract, so the library reads
 * its name as the index text, may write a replacement name back, and passes in a pinyin string
 * that lands in a transient field. Rows also carry mutable checked and index fields for selection
 * and position.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimaiqueren.bean;

import java.util.List;
import me.yokeyword.indexablerv.IndexableEntity;

public class UnconfirmBean {
    private UnconfirmBean.DataEntity data;

    public UnconfirmBean.DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private List<UnconfirmBean.DataEntity.ResultEntity> result;
        /**
         * An int count that reads 0 when it is not filled. No code here checks it against the size
         * of result.
         */
        private int notComplete;

        public List<UnconfirmBean.DataEntity.ResultEntity> getResult() {
            return result;
        }

        public int getNotComplete() {
            return notComplete;
        }

        public static class ResultEntity {
            private List<UnconfirmBean.DataEntity.ResultEntity.ArrayEntity> array;

            public List<UnconfirmBean.DataEntity.ResultEntity.ArrayEntity> getArray() {
                return array;
            }

            public static class ArrayEntity implements IndexableEntity {
                private boolean checked;
                private String totalWeight;
                private String guids;
                /**
                 * Set only through setIndex. Nothing here ties it to the row's place in array, so
                 * a stored value survives any reordering unchanged.
                 */
                private int index;
                private String name;
                private String stockWeight;
                private String unit;
                private String buyer;
                /**
                 * Marked transient, so default Java serialization skips it. Only
                 * setFieldPinyinIndexBy assigns it, and no getter exposes it.
                 */
                private transient String pinyin;

                /** The product name orders and indexes the row. */
                @Override
                public String getFieldIndexBy() {
                    return name;
                }

                @Override
                public void setFieldIndexBy(String indexField) {
                    // Overwrites name, so getName afterwards returns the string passed in here
                    // rather than the loaded value.
                    this.name = indexField;
                }

                @Override
                public void setFieldPinyinIndexBy(String pinyin) {
                    this.pinyin = pinyin;
                }

                public boolean isChecked() {
                    return checked;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
                }

                public String getTotalWeight() {
                    return totalWeight;
                }

                public String getGuids() {
                    return guids;
                }

                public int getIndex() {
                    return index;
                }

                public void setIndex(int index) {
                    this.index = index;
                }

                public String getName() {
                    return name;
                }

                public String getStockWeight() {
                    return stockWeight;
                }

                public String getUnit() {
                    return unit;
                }

                public String getBuyer() {
                    return buyer;
                }
            }
        }
    }
}
