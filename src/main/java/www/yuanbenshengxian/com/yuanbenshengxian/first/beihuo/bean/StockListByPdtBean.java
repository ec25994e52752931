/*
 * Maps a response grouped by product: a state flag and DataEntity headers. Each header is a
 * product with spec, weight, unit and byNum/hadBuyNum counts over a pList of per-buyer lines.
 * Headers report item type 0 and level 0, and lines report item type 1. The header counts and each
 * line's realWeight, status, titlePos and enabled have setters, so they can be updated in place.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class StockListByPdtBean {
    private boolean state;
    private List<StockListByPdtBean.DataEntity> data;

    public boolean isState() {
        return state;
    }

    public List<StockListByPdtBean.DataEntity> getData() {
        return data;
    }

    /**
     * Extending AbstractExpandableItem gives each header an expanded flag and a sub-item list from
     * the library. That list is separate from pList, and nothing in this class copies pList into
     * it, so expanding a header shows lines only after they are added as sub-items.
     */
    public static class DataEntity extends AbstractExpandableItem<StockListByPdtBean.DataEntity.PListEntity> implements MultiItemEntity {
        private List<StockListByPdtBean.DataEntity.PListEntity> pList;
        private String pdtName;
        private String spec;
        private String weight;
        private String unit;
        private String byNum;
        private String hadBuyNum;

        /** StockPdtAdapter.TYPE_LEVEL_0: a product header row. */
        @Override
        public int getItemType() {
            return 0;
        }

        /**
         * Returning 0 marks the header as the top level of the expandable tree. The lines declare
         * no level because PListEntity does not implement the expandable interface.
         */
        @Override
        public int getLevel() {
            return 0;
        }

        public List<StockListByPdtBean.DataEntity.PListEntity> getPList() {
            return pList;
        }

        public String getPdtName() {
            return pdtName;
        }

        public String getSpec() {
            return spec;
        }

        public String getWeight() {
            return weight;
        }

        public String getUnit() {
            return unit;
        }

        public String getByNum() {
            return byNum;
        }

        public void setByNum(String byNum) {
            this.byNum = byNum;
        }

        public String getHadBuyNum() {
            return hadBuyNum;
        }

        public void setHadBuyNum(String hadBuyNum) {
            this.hadBuyNum = hadBuyNum;
        }

        public static class PListEntity implements MultiItemEntity {
            private String pdtName;
            private String buyerName;
            private String orderWeight;
            private String remark;
            private String unit;
            /**
             * titlePos reads 0 until setTitlePos assigns it, and enabled likewise reads false
             * until set.
             */
            private int titlePos;
            private String realWeight;
            private String status;
            private boolean enabled;
            /**
             * Where the client-grouped line has byGuid, this one has pdtCode, and both keep guid.
             */
            private String pdtCode;
            private String guid;

            /** StockPdtAdapter.TYPE_LEVEL_1: one client's line under a product. */
            @Override
            public int getItemType() {
                return 1;
            }

            public String getPdtName() {
                return pdtName;
            }

            public String getBuyerName() {
                return buyerName;
            }

            public String getOrderWeight() {
                return orderWeight;
            }

            public String getRemark() {
                return remark;
            }

            public String getUnit() {
                return unit;
            }

            public int getTitlePos() {
                return titlePos;
            }

            public void setTitlePos(int titlePos) {
                this.titlePos = titlePos;
            }

            public String getRealWeight() {
                return realWeight;
            }

            public void setRealWeight(String realWeight) {
                this.realWeight = realWeight;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public boolean isEnabled() {
                return enabled;
            }

            public void setEnabled(boolean enabled) {
                this.enabled = enabled;
            }

            public String getPdtCode() {
                return pdtCode;
            }

            public String getGuid() {
                return guid;
            }
        }
    }
}
