/*
 * Carries a state flag and a list of DataBean rows, each a product with name, unit, image, codes
 * and editable entry fields. netWeight, priceStr, amountStr, remarks, sortTime and checked have
 * setters, so those are the values callers can overwrite on a row. pdtName, unit, smallImg,
 * customCode and saleCode can only arrive with the object, for example from a parser.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing.bean;

import java.io.Serializable;
import java.util.List;

public class WareAddGoodsBean {
    private boolean state;
    private List<WareAddGoodsBean.DataBean> data;

    public boolean isState() {
        return state;
    }

    public List<WareAddGoodsBean.DataBean> getData() {
        return data;
    }

    /**
     * Only the row type is Serializable, so single rows can go through Java serialization but the
     * outer wrapper cannot. No serialVersionUID is declared, so one is derived from the class
     * shape. Adding or removing members changes it, and copies serialized earlier will not read
     * back.
     */
    public static class DataBean implements Serializable {
        private String pdtName;
        private String unit;
        private String netWeight;
        private String priceStr;
        private String amountStr;
        private String remarks;
        private String smallImg;
        private boolean checked;
        private String customCode;
        private String sortTime;
        private String saleCode;

        public String getPdtName() {
            return pdtName;
        }

        public String getUnit() {
            return unit;
        }

        public String getNetWeight() {
            return netWeight;
        }

        public void setNetWeight(String netWeight) {
            this.netWeight = netWeight;
        }

        public String getPriceStr() {
            return priceStr;
        }

        public void setPriceStr(String priceStr) {
            this.priceStr = priceStr;
        }

        public String getAmountStr() {
            return amountStr;
        }

        public void setAmountStr(String amountStr) {
            this.amountStr = amountStr;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getSmallImg() {
            return smallImg;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getCustomCode() {
            return customCode;
        }

        public String getSortTime() {
            return sortTime;
        }

        public void setSortTime(String sortTime) {
            this.sortTime = sortTime;
        }

        public String getSaleCode() {
            return saleCode;
        }
    }
}
