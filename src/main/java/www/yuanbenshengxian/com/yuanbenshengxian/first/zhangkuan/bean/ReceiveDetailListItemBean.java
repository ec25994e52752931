/*
 * Holds goods lines for a receive detail list with a state flag. Each line is a leaf item in a
 * multi-type list: it implements MultiItemEntity but not the expandable base, so it has no
 * children of its own. Name, weight, unit, price and amount stay as response text.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ReceiveDetailListItemBean {
    private List<ReceiveDetailListItemBean.DataEntity> data;
    private boolean state;

    public List<ReceiveDetailListItemBean.DataEntity> getData() {
        return data;
    }

    public boolean isState() {
        return state;
    }

    public static class DataEntity implements MultiItemEntity {
        /**
         * position and mark are the only fields with setters, so a list can record a row's place
         * and tag after loading. position is 0 until it is set.
         */
        private int position;
        private String pdtName;
        private String mark;
        private String reportWeight;
        private String unit;
        private String reportPrice;
        private String reportAmount;

        /** ReceiveDetailAdapter.TYPE_LEVEL_1: a goods line under an order or return. */
        @Override
        public int getItemType() {
            return 1;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getPdtName() {
            return pdtName;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getReportWeight() {
            return reportWeight;
        }

        public String getUnit() {
            return unit;
        }

        public String getReportPrice() {
            return reportPrice;
        }

        public String getReportAmount() {
            return reportAmount;
        }
    }
}
