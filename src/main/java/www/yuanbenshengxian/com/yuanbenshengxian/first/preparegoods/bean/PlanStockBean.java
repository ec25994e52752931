/*
 * Holds plan rows for a two-level list built with BaseRecyclerViewAdapterHelper. Each DataBean is
 * an expandable top item that reports item type 0 and level 0. Each DetailBean is a leaf that
 * reports item type 1. Detail rows carry confirm state, real weight and real price, all of which
 * can be changed in place.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.preparegoods.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class PlanStockBean {
    private boolean state;
    private List<PlanStockBean.DataBean> data;

    public boolean isState() {
        return state;
    }

    public List<PlanStockBean.DataBean> getData() {
        return data;
    }

    /**
     * The type parameter ties the inherited sub-item list of AbstractExpandableItem to DetailBean.
     * That inherited list is separate from the detail field, and this class does not link the two.
     */
    public static class DataBean extends AbstractExpandableItem<PlanStockBean.DataBean.DetailBean> implements MultiItemEntity {
        private List<PlanStockBean.DataBean.DetailBean> detail;
        /**
         * sureRate is a string with a setter. Nothing here recomputes it from the details' isSure
         * values.
         */
        private String sureRate;
        private String taskCode;

        /** PlanAdapter.TYPE_LEVEL_0: a plan header row. */
        @Override
        public int getItemType() {
            return 0;
        }

        @Override
        public int getLevel() {
            // Returns 0 as this item's depth, marking it as the top of the expandable tree.
            return 0;
        }

        public List<PlanStockBean.DataBean.DetailBean> getDetail() {
            return detail;
        }

        public String getSureRate() {
            return sureRate;
        }

        public void setSureRate(String sureRate) {
            this.sureRate = sureRate;
        }

        public String getTaskCode() {
            return taskCode;
        }

        /**
         * It implements MultiItemEntity but not an expandable type, so a detail row has no
         * children of its own.
         */
        public static class DetailBean implements MultiItemEntity {
            /**
             * titlePos is 0 until setTitlePos is called.
             */
            private int titlePos;
            /**
             * isSure is held as a string, not a boolean, and can be changed through setIsSure.
             */
            private String isSure;
            private String pdtNameSpec;
            private String taskWeight;
            private String saleUnit;
            private String sureTime;
            private String remark;
            /**
             * realWeight and realSuppPrice have setters, while taskWeight is read-only. Nothing
             * compares the real values against the task values.
             */
            private String realWeight;
            private String realSuppPrice;
            private String pdtName;
            private String guid;
            private String saleSpec;

            /** PlanAdapter.TYPE_LEVEL_1: a detail row under a plan. */
            @Override
            public int getItemType() {
                return 1;
            }

            public int getTitlePos() {
                return titlePos;
            }

            public void setTitlePos(int titlePos) {
                this.titlePos = titlePos;
            }

            public String getIsSure() {
                return isSure;
            }

            public void setIsSure(String isSure) {
                this.isSure = isSure;
            }

            public String getPdtNameSpec() {
                return pdtNameSpec;
            }

            public String getTaskWeight() {
                return taskWeight;
            }

            public String getSaleUnit() {
                return saleUnit;
            }

            public String getSureTime() {
                return sureTime;
            }

            public String getRemark() {
                return remark;
            }

            public String getRealWeight() {
                return realWeight;
            }

            public void setRealWeight(String realWeight) {
                this.realWeight = realWeight;
            }

            public String getRealSuppPrice() {
                return realSuppPrice;
            }

            public void setRealSuppPrice(String realSuppPrice) {
                this.realSuppPrice = realSuppPrice;
            }

            public String getPdtName() {
                return pdtName;
            }

            public String getGuid() {
                return guid;
            }

            public String getSaleSpec() {
                return saleSpec;
            }
        }
    }
}
