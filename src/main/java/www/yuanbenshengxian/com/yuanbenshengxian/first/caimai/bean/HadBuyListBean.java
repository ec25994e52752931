/*
 * Holds a list of item records as text fields and passes it between Android components as a
 * Parcel. The outer bean wraps a list of DataBean entries: writeToParcel hands the list to
 * Parcel.writeTypedList, which calls each entry's own writeToParcel, and the Parcel constructor
 * rebuilds the list through DataBean.CREATOR. Each DataBean writes and reads its fields in one
 * fixed sequence with no names or tags, so its writer and its reader must change together. Prices
 * and weights are all kept as Strings, and callers parse them.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean;

public class HadBuyListBean extends BaseBean implements Parcelable{

    /**
     * Null until setData or the Parcel constructor assigns it. writeTypedList records a null list
     * as a null marker, and createTypedArrayList turns that marker back into null.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference as it is; later changes to that list show up here.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Each element is rendered through DataBean.toString, so the result spells out every field
        // of every entry.
        return "HadBuyListBean{" +
                "data=" + data +
                '}';
    }

    /**
     * One entry of the list. Every value is a String except the isChoosed flag, and the entry
     * parcels itself field by field in a fixed order.
     */
    public static class DataBean implements Parcelable{
        /**
         * guid
         * realPrice    真实采购价
         * realTotalPrice  真实采购总价
         * supplierName
         * pdtName
         * unit
         * realWeight   真实采购重量
         * date
         * spec
         * stockWeight   库存采购重量
         * buyPrintPrice  建议销售价
         * price
         * inputWeight
         * isChoosed
         */

        private String guid;
        private String realPrice;
        private String realTotalPrice;
        private String supplierName;
        private String pdtName;
        private String unit;
        private String realWeight;
        private String date;
        private String spec;
        private String stockWeight;
        /**
         * Starts as an empty string rather than null, but only on objects built with the no-arg
         * constructor. The Parcel constructor overwrites it with whatever was written, including
         * null.
         */
        private String buyPrintPrice = "";
        /**
         * price and inputWeight start as the text "0", so a fresh entry reads as zero before any
         * value is set.
         */
        private String price = "0";
        private String inputWeight = "0";
        /**
         * The one non-String field. It crosses the Parcel as a single byte.
         */
        private boolean isChoosed = false;
        private String saleStockWeight;//可销售数量 总
        private String buyType;//采购单据类型
        private String saleCode;//销售代码,当单据类型为方
        private String saleSpec;//销售背景
        private String isDefault;//是否默认
        private String saleUnit;//销售单位
        private String buyUnit;//采购单位

        private String buyRealPrice;//采购成交价
        private String buyRealWeight;//采购实际总重


        public String getBuyRealPrice() {
            return buyRealPrice;
        }

        public void setBuyRealPrice(String buyRealPrice) {
            this.buyRealPrice = buyRealPrice;
        }

        public String getBuyRealWeight() {
            return buyRealWeight;
        }

        public void setBuyRealWeight(String buyRealWeight) {
            this.buyRealWeight = buyRealWeight;
        }

        public String getSaleStockWeight() {
            return saleStockWeight;
        }

        public void setSaleStockWeight(String saleStockWeight) {
            this.saleStockWeight = saleStockWeight;
        }

        public String getBuyType() {
            return buyType;
        }

        public void setBuyType(String buyType) {
            this.buyType = buyType;
        }

        public String getSaleCode() {
            return saleCode;
        }

        public void setSaleCode(String saleCode) {
            this.saleCode = saleCode;
        }

        public String getSaleSpec() {
            return saleSpec;
        }

        public void setSaleSpec(String saleSpec) {
            this.saleSpec = saleSpec;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public String getSaleUnit() {
            return saleUnit;
        }

        public void setSaleUnit(String saleUnit) {
            this.saleUnit = saleUnit;
        }

        public String getBuyUnit() {
            return buyUnit;
        }

        public void setBuyUnit(String buyUnit) {
            this.buyUnit = buyUnit;
        }

        /**
         * Leaves the four fields that have initialisers (buyPrintPrice, price, inputWeight,
         * isChoosed) at their defaults and every other field null.
         */
        public DataBean() {
        }

        public String getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(String realPrice) {
            this.realPrice = realPrice;
        }

        public String getRealTotalPrice() {
            return realTotalPrice;
        }

        public void setRealTotalPrice(String realTotalPrice) {
            this.realTotalPrice = realTotalPrice;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getBuyPrintPrice() {
            return buyPrintPrice;
        }

        public void setBuyPrintPrice(String buyPrintPrice) {
            this.buyPrintPrice = buyPrintPrice;
        }

        public boolean isChoosed() {
            return isChoosed;
        }

        public void setChoosed(boolean choosed) {
            isChoosed = choosed;
        }

        /**
         * Returns "0" on a new entry until setInputWeight or a Parcel read replaces it.
         */
        public String getInputWeight() {
            return inputWeight;
        }

        public void setInputWeight(String inputWeight) {
            this.inputWeight = inputWeight;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getStockWeight() {
            return stockWeight;
        }

        public void setStockWeight(String stockWeight) {
            this.stockWeight = stockWeight;
        }


        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public String getPdtName() {
            return pdtName;
        }

        public void setPdtName(String pdtName) {
            this.pdtName = pdtName;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getRealWeight() {
            return realWeight;
        }

        public void setRealWeight(String realWeight) {
            this.realWeight = realWeight;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "guid='" + guid + '\'' +
                    ", realPrice='" + realPrice + '\'' +
                    ", realTotalPrice='" + realTotalPrice + '\'' +
                    ", supplierName='" + supplierName + '\'' +
                    ", pdtName='" + pdtName + '\'' +
                    ", unit='" + unit + '\'' +
                    ", realWeight='" + realWeight + '\'' +
                    ", date='" + date + '\'' +
                    ", spec='" + spec + '\'' +
                    ", stockWeight='" + stockWeight + '\'' +
                    ", buyPrintPrice='" + buyPrintPrice + '\'' +
                    ", price='" + price + '\'' +
                    ", inputWeight='" + inputWeight + '\'' +
                    ", isChoosed=" + isChoosed +
                    ", saleStockWeight='" + saleStockWeight + '\'' +
                    ", buyType='" + buyType + '\'' +
                    ", saleCode='" + saleCode + '\'' +
                    ", saleSpec='" + saleSpec + '\'' +
                    ", isDefault='" + isDefault + '\'' +
                    ", saleUnit='" + saleUnit + '\'' +
                    ", buyUnit='" + buyUnit + '\'' +
                    ", buyRealPrice='" + buyRealPrice + '\'' +
                    ", buyRealWeight='" + buyRealWeight + '\'' +
                    '}';
        }

        /**
         * Returns 0 because an entry holds only strings and a byte, with no file descriptors that
         * would need CONTENTS_FILE_DESCRIPTOR.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Appends the values positionally in this exact sequence, and the Parcel constructor reads
         * them back the same way. Adding, removing or moving a field in only one of the two shifts
         * every later value into the wrong field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.guid);
            dest.writeString(this.realPrice);
            dest.writeString(this.realTotalPrice);
            dest.writeString(this.supplierName);
            dest.writeString(this.pdtName);
            dest.writeString(this.unit);
            dest.writeString(this.realWeight);
            dest.writeString(this.date);
            dest.writeString(this.spec);
            dest.writeString(this.stockWeight);
            dest.writeString(this.buyPrintPrice);
            dest.writeString(this.price);
            dest.writeString(this.inputWeight);
            // Writes true as 1 and false as 0; the reader treats any non-zero byte as true.
            dest.writeByte(this.isChoosed ? (byte) 1 : (byte) 0);
            dest.writeString(this.saleStockWeight);
            dest.writeString(this.buyType);
            dest.writeString(this.saleCode);
            dest.writeString(this.saleSpec);
            dest.writeString(this.isDefault);
            dest.writeString(this.saleUnit);
            dest.writeString(this.buyUnit);
            dest.writeString(this.buyRealPrice);
            dest.writeString(this.buyRealWeight);
        }

        /**
         * Reads the values in the same sequence writeToParcel used. Because the field initialisers
         * run before this body, a value written as null replaces a default such as "0" with null.
         * The constructor is protected, so code outside the package and its subclasses rebuilds
         * entries through CREATOR.
         */
        protected DataBean(Parcel in) {
            this.guid = in.readString();
            this.realPrice = in.readString();
            this.realTotalPrice = in.readString();
            this.supplierName = in.readString();
            this.pdtName = in.readString();
            this.unit = in.readString();
            this.realWeight = in.readString();
            this.date = in.readString();
            this.spec = in.readString();
            this.stockWeight = in.readString();
            this.buyPrintPrice = in.readString();
            this.price = in.readString();
            this.inputWeight = in.readString();
            // Any non-zero byte means selected, which matches the 1 or 0 written by writeToParcel.
            this.isChoosed = in.readByte() != 0;
            this.saleStockWeight = in.readString();
            this.buyType = in.readString();
            this.saleCode = in.readString();
            this.saleSpec = in.readString();
            this.isDefault = in.readString();
            this.saleUnit = in.readString();
            this.buyUnit = in.readString();
            this.buyRealPrice = in.readString();
            this.buyRealWeight = in.readString();
        }

        /**
         * Parcel uses this static field to recreate entries. The outer bean passes it to
         * createTypedArrayList, so the list can only be rebuilt while this creator and the Parcel
         * constructor stay in step.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Gives Parcel an empty typed array of the requested size when it reads DataBean
                // arrays.
                return new DataBean[size];
            }
        };
    }

    /**
     * Returns 0 for the same reason as DataBean: the parcelled list contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the data list alone. writeTypedList stores the element count, or a null marker, and
     * then each entry through DataBean.writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.data);
    }

    public HadBuyListBean() {
    }

    /**
     * Rebuilds the list as an ArrayList whose entries come from DataBean.CREATOR. This read
     * mirrors the single writeTypedList call in writeToParcel.
     */
    protected HadBuyListBean(Parcel in) {
        this.data = in.createTypedArrayList(DataBean.CREATOR);
    }

    /**
     * Android uses this static field to recreate the whole bean from a Parcel; createFromParcel
     * simply delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<HadBuyListBean> CREATOR = new Parcelable.Creator<HadBuyListBean>() {
        @Override
        public HadBuyListBean createFromParcel(Parcel source) {
            return new HadBuyListBean(source);
        }

        @Override
        public HadBuyListBean[] newArray(int size) {
            return new HadBuyListBean[size];
        }
    };
}
