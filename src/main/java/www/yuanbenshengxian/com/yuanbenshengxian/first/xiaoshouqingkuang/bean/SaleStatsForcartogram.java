/*
 * Holds a sale statistics response: a total carried as text and a chart-data object with two
 * string lists. It has no state flag, so callers get no success field from it.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouqingkuang.bean;

import java.util.List;

public class SaleStatsForcartogram {
    private SaleStatsForcartogram.DataEntity data;

    public SaleStatsForcartogram.DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private SaleStatsForcartogram.DataEntity.CartogramDataEntity cartogramData;
        /**
         * The total stays as the response text, so it must be parsed before any arithmetic.
         */
        private String total;

        public SaleStatsForcartogram.DataEntity.CartogramDataEntity getCartogramData() {
            return cartogramData;
        }

        public String getTotal() {
            return total;
        }

        public static class CartogramDataEntity {
            private List<String> _bottom_falg;
            private List<String> data;
        }
    }
}
