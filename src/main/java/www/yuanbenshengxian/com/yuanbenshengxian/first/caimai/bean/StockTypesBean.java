/*
 * Holds a two-level tree of stock types: each top-level entry has a name, a code and a child list
 * of subtypes. Both levels carry a mutable choosed flag, and the top level adds an int
 * chooseState, so selection can be tracked per node after loading.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean;

import java.util.List;

public class StockTypesBean {
    private List<StockTypesBean.DataBean> data;

    public List<StockTypesBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String typeName;
        private boolean choosed;
        /**
         * An int rather than a boolean, so it can hold more than two selection states. Nothing
         * here limits its range or keeps it in step with choosed.
         */
        private int chooseState;
        /**
         * Null if it is not filled, so check it before walking the subtypes.
         */
        private List<StockTypesBean.DataBean.ChildBean> child;
        private String typeCode;

        public String getTypeName() {
            return typeName;
        }

        public boolean isChoosed() {
            return choosed;
        }

        public void setChoosed(boolean choosed) {
            this.choosed = choosed;
        }

        public int getChooseState() {
            return chooseState;
        }

        public void setChooseState(int chooseState) {
            this.chooseState = chooseState;
        }

        public List<StockTypesBean.DataBean.ChildBean> getChild() {
            return child;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public static class ChildBean {
            private String typeName;
            private boolean choosed;
            private String typeCode;

            public String getTypeName() {
                return typeName;
            }

            public boolean isChoosed() {
                return choosed;
            }

            public void setChoosed(boolean choosed) {
                this.choosed = choosed;
            }

            public String getTypeCode() {
                return typeCode;
            }
        }
    }
}
