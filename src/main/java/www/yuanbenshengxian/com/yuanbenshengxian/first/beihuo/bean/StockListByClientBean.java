/*
 * Maps a response grouped by client: a state flag and DataEntity rows, each a buyer with byNum and
 * hadBuyNum counts and a pList of product lines. Both levels implement MultiItemEntity, so a
 * multi-type list adapter can show headers and lines in one flat list and tell them apart by
 * getItemType(). The header counts and each line's realWeight, status, titlePos and enabled have
 * setters, so those values can be updated in place after loading.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class StockListByClientBean {
    private boolean state;
    private List<StockListByClientBean.DataEntity> data;

    public boolean isState() {
        return state;
    }

    public List<StockListByClientBean.DataEntity> getData() {
        return data;
    }

    /**
     * This header implements only MultiItemEntity, not an expandable item, so it carries no
     * expanded state or sub-item list. Its lines appear in the adapter only if the pList entries
     * are placed in the adapter data alongside it.
     */
    public static class DataEntity implements MultiItemEntity {
        private List<StockListByClientBean.DataEntity.PListEntity> pList;
        private String buyerName;
        /**
         * hadBuyNum and byNum are strings with setters. Arithmetic on them needs parsing, and they
         * can be overwritten as a count changes.
         */
        private String hadBuyNum;
        private String byNum;

        /** StockClientAdapter.TYPE_LEVEL_0: a client header row. */
        @Override
        public int getItemType() {
            return 0;
        }

        public List<StockListByClientBean.DataEntity.PListEntity> getPList() {
            return pList;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public String getHadBuyNum() {
            return hadBuyNum;
        }

        public void setHadBuyNum(String hadBuyNum) {
            this.hadBuyNum = hadBuyNum;
        }

        public String getByNum() {
            return byNum;
        }

        public void setByNum(String byNum) {
            this.byNum = byNum;
        }

        public static class PListEntity implements MultiItemEntity {
            private String pdtName;
            private String buyerName;
            private String orderWeight;
            private String remark;
            private String unit;
            /**
             * titlePos is the only int in the line and reads as 0 until setTitlePos assigns it
             * whatever index the client chooses.
             */
            private int titlePos;
            private String spec;
            private String realWeight;
            private String status;
            /**
             * enabled reads false unless the source or setEnabled sets it.
             */
            private boolean enabled;
            /**
             * byGuid and guid are separate identifiers on the line, and neither has a setter.
             */
            private String byGuid;
            private String guid;

            /** StockClientAdapter.TYPE_LEVEL_1: one product line under a client. */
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

            public String getSpec() {
                return spec;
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

            public String getByGuid() {
                return byGuid;
            }

            public String getGuid() {
                return guid;
            }
        }
    }
}
