/*
 * Holds one page of a sale-order list response: the order rows, the total page count and a state
 * flag. Every field is private with only a getter, so reflection is the only way they get filled,
 * and the field names act as their keys. Each order row is the top level of an expandable list
 * whose children are sale detail entries.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouqingkuang.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class SaleOrderListBean {
    private PageObjEntity pageObj;
    private List<SaleOrderListBean.DataEntity> data;
    private boolean state;

    public PageObjEntity getPageObj() {
        return pageObj;
    }

    public List<SaleOrderListBean.DataEntity> getData() {
        return data;
    }

    public boolean isState() {
        return state;
    }

    /**
     * Top-level expandable row. The sub-items it can hold are SaleDetailListBean.DataEntity
     * entries, kept through the library's expandable-item base.
     */
    public static class DataEntity extends AbstractExpandableItem<SaleDetailListBean.DataEntity> implements MultiItemEntity {
        private String orderCode;
        private String deliveryTime;
        private String pdtNum;
        private String reportAmount;
        private String orderGuid;

        /** SellDetailAdapter.TYPE_LEVEL_0: an order row; its detail lines are loaded on click. */
        @Override
        public int getItemType() {
            return 0;
        }

        @Override
        public int getLevel() {
            // Level 0 puts order rows at the outermost depth of the expandable tree.
            return 0;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public String getPdtNum() {
            return pdtNum;
        }

        public String getReportAmount() {
            return reportAmount;
        }

        public String getOrderGuid() {
            return orderGuid;
        }
    }

    public static class PageObjEntity {
        private int totalPages;

        public int getTotalPages() {
            return totalPages;
        }
    }
}
