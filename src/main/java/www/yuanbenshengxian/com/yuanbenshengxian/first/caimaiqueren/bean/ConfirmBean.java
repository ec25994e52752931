/*
 * Holds a list of entries, and each entry names an item with its total weight, unit, buy date and
 * a guids string.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimaiqueren.bean;

import java.util.List;

public class ConfirmBean {
    private List<ConfirmBean.DataEntity> data;

    public List<ConfirmBean.DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String name;
        private String totalWeight;
        private String unit;
        private String buyDate;
        /**
         * Holds a plural value in one String. Any splitting into separate ids happens outside this
         * class.
         */
        private String guids;

        public String getName() {
            return name;
        }

        public String getTotalWeight() {
            return totalWeight;
        }

        public String getUnit() {
            return unit;
        }

        public String getBuyDate() {
            return buyDate;
        }

        public String getGuids() {
            return guids;
        }
    }
}
