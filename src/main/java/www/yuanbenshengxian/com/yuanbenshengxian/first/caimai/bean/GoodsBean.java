/*
 * Models a response that wraps one DataBean together with a boolean state; the DataBean carries
 * supplier and location text, an image list and one GoodBean product record. GoodBean holds the
 * product's identity, quantities, prices, units and display texts as strings plus one choice flag,
 * and implements Parcelable so a record can be flattened into a Parcel and rebuilt from it. Its
 * Parcel constructor must read values in exactly the order writeToParcel writes them, because a
 * Parcel stores no field names. The outer classes are not Parcelable, so only GoodBean can travel
 * that way.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GoodsBean {

    /**
     * Null until set; state is primitive and reads false by default.
     */
    private DataBean data;
    private boolean state;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Reads false until setState runs.
     */
    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    /**
     * Plain holder with no defaults: every field stays null until its setter runs.
     */
    public static class DataBean {

        /**
         * The product record; null until setPDTDATA runs, so callers of getPDTDATA must handle
         * that.
         */
        private GoodBean PDTDATA;
        private String SUPPID;
        private String SUPPNAME;
        private String WEATHER;
        private String LOCATION;
        /**
         * Declared as ArrayList rather than List, so the setter accepts only that type; null until
         * set.
         */
        private ArrayList<String> IMAGES;

        /**
         * LOCATION and WEATHER are free text with no parsing or format rule here.
         */
        public String getLOCATION() {
            return LOCATION;
        }

        public void setLOCATION(String LOCATION) {
            this.LOCATION = LOCATION;
        }

        public GoodBean getPDTDATA() {
            return PDTDATA;
        }

        public void setPDTDATA(GoodBean PDTDATA) {
            this.PDTDATA = PDTDATA;
        }

        public String getSUPPID() {
            return SUPPID;
        }

        public void setSUPPID(String SUPPID) {
            this.SUPPID = SUPPID;
        }

        public String getSUPPNAME() {
            return SUPPNAME;
        }

        public void setSUPPNAME(String SUPPNAME) {
            this.SUPPNAME = SUPPNAME;
        }

        public String getWEATHER() {
            return WEATHER;
        }

        public void setWEATHER(String WEATHER) {
            this.WEATHER = WEATHER;
        }

        public ArrayList<String> getIMAGES() {
            return IMAGES;
        }

        public void setIMAGES(ArrayList<String> IMAGES) {
            this.IMAGES = IMAGES;
        }

        /**
         * Parcelable product record; the nested classes are static, so a GoodBean needs no
         * enclosing DataBean instance.
         */
        public static class GoodBean implements Parcelable {

            private String GUID;
            private String PDTNAME;
            private String WEIGHT;
            private String PDTFORMAT;
            private String REMARK;
            /**
             * buyDate is kept as text; no date parsing or format check happens in this class.
             */
            private String buyDate;
            /**
             * PRICE, buyPrintPrice and buyRealPrice are three independent price strings; setting
             * one leaves the others unchanged.
             */
            private String PRICE;
            /**
             * The only non-string field; it is package-private with a false default, and it
             * travels through the Parcel as one byte.
             */
            boolean isChoosed = false;
            private String fromPerson;
            private String stockWeight;
            private String payStatus;
            /**
             * These five text fields start as empty strings, so a bean made with the no-arg
             * constructor returns "" rather than null for them; a bean rebuilt from a Parcel takes
             * whatever was written, which can be null.
             */
            private String adviceWeight = "";
            private String buyPrintPrice = "";
            private String stockWeightText = "";
            private String totalWeightText = "";
            private String adviceWeightText = "";
            /**
             * saleStockWeight, stockWeight and WEIGHT are separate text values, with no arithmetic
             * or unit conversion among them.
             */
            private String saleStockWeight;
            private String buyType;
            private String saleCode;
            private String saleSpec;
            /**
             * isDefault is text, so any check on it compares strings rather than booleans.
             */
            private String isDefault;
            private String saleUnit;
            private String buyUnit;
            /**
             * Separate from PDTNAME; no member copies one into the other, so each must be set on
             * its own.
             */
            private String pdtName;
            private String buyRealPrice;//实际购买价格
            private String buyRealWeight;//实际购买重量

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

            public String getPdtName() {
                return pdtName;
            }

            public void setPdtName(String pdtName) {
                this.pdtName = pdtName;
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

            public String getStockWeightText() {
                return stockWeightText;
            }

            public void setStockWeightText(String stockWeightText) {
                this.stockWeightText = stockWeightText;
            }

            public String getTotalWeightText() {
                return totalWeightText;
            }

            public void setTotalWeightText(String totalWeightText) {
                this.totalWeightText = totalWeightText;
            }

            public String getAdviceWeightText() {
                return adviceWeightText;
            }

            public void setAdviceWeightText(String adviceWeightText) {
                this.adviceWeightText = adviceWeightText;
            }

            public String getBuyPrintPrice() {
                return buyPrintPrice;
            }

            public void setBuyPrintPrice(String buyPrintPrice) {
                this.buyPrintPrice = buyPrintPrice;
            }

            public String getAdviceWeight() {
                return adviceWeight;
            }

            public void setAdviceWeight(String adviceWeight) {
                this.adviceWeight = adviceWeight;
            }

            public String getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(String payStatus) {
                this.payStatus = payStatus;
            }

            public String getStockWeight() {
                return stockWeight;
            }

            public void setStockWeight(String stockWeight) {
                this.stockWeight = stockWeight;
            }

            public String getBuyDate() {
                return buyDate;
            }

            public void setBuyDate(String buyDate) {
                this.buyDate = buyDate;
            }

            public String getREMARK() {
                return REMARK;
            }

            public void setREMARK(String REMARK) {
                this.REMARK = REMARK;
            }

            /**
             * The getter keeps the field name isChoosed, while the setter is named setIsChoosed.
             */
            public boolean isChoosed() {
                return isChoosed;
            }

            public void setIsChoosed(boolean isChoosed) {
                this.isChoosed = isChoosed;
            }

            public String getFromPerson() {
                return fromPerson;
            }

            public void setFromPerson(String fromPerson) {
                this.fromPerson = fromPerson;
            }

            public String getGUID() {
                return GUID;
            }

            public void setGUID(String GUID) {
                this.GUID = GUID;
            }

            public String getPDTNAME() {
                return PDTNAME;
            }

            public void setPDTNAME(String PDTNAME) {
                this.PDTNAME = PDTNAME;
            }

            public String getWEIGHT() {
                return WEIGHT;
            }

            public void setWEIGHT(String WEIGHT) {
                this.WEIGHT = WEIGHT;
            }

            public String getPDTFORMAT() {
                return PDTFORMAT;
            }

            public void setPDTFORMAT(String PDTFORMAT) {
                this.PDTFORMAT = PDTFORMAT;
            }

            public String getPRICE() {
                return PRICE;
            }

            public void setPRICE(String PRICE) {
                this.PRICE = PRICE;
            }


            /**
             * Prints every field, with isChoosed unquoted because it is a boolean; null strings
             * show as 'null'.
             */
            @Override
            public String toString() {
                return "GoodBean{" +
                        "GUID='" + GUID + '\'' +
                        ", PDTNAME='" + PDTNAME + '\'' +
                        ", WEIGHT='" + WEIGHT + '\'' +
                        ", PDTFORMAT='" + PDTFORMAT + '\'' +
                        ", REMARK='" + REMARK + '\'' +
                        ", buyDate='" + buyDate + '\'' +
                        ", PRICE='" + PRICE + '\'' +
                        ", isChoosed=" + isChoosed +
                        ", fromPerson='" + fromPerson + '\'' +
                        ", stockWeight='" + stockWeight + '\'' +
                        ", payStatus='" + payStatus + '\'' +
                        ", adviceWeight='" + adviceWeight + '\'' +
                        ", buyPrintPrice='" + buyPrintPrice + '\'' +
                        ", stockWeightText='" + stockWeightText + '\'' +
                        ", totalWeightText='" + totalWeightText + '\'' +
                        ", adviceWeightText='" + adviceWeightText + '\'' +
                        ", saleStockWeight='" + saleStockWeight + '\'' +
                        ", buyType='" + buyType + '\'' +
                        ", saleCode='" + saleCode + '\'' +
                        ", saleSpec='" + saleSpec + '\'' +
                        ", isDefault='" + isDefault + '\'' +
                        ", saleUnit='" + saleUnit + '\'' +
                        ", buyUnit='" + buyUnit + '\'' +
                        ", pdtName='" + pdtName + '\'' +
                        ", buyRealPrice='" + buyRealPrice + '\'' +
                        ", buyRealWeight='" + buyRealWeight + '\'' +
                        '}';
            }

            /**
             * Needed because declaring the Parcel constructor removes Java's implicit no-argument
             * constructor; without it, new GoodBean() would not compile.
             */
            public GoodBean() {

            }

            /**
             * Reads fields in the order writeToParcel wrote them. If writeToParcel wrote one extra
             * string right after the choice byte, fromPerson would read that string, stockWeight
             * would read fromPerson's value, and so on down to buyRealWeight reading buyRealPrice.
             */
            protected GoodBean(Parcel in) {
                GUID = in.readString();
                PDTNAME = in.readString();
                WEIGHT = in.readString();
                PDTFORMAT = in.readString();
                REMARK = in.readString();
                buyDate = in.readString();
                PRICE = in.readString();
                // Any nonzero byte reads as true; writeToParcel writes 1 for true and 0 for false.
                isChoosed = in.readByte() != 0;
                fromPerson = in.readString();
                stockWeight = in.readString();
                payStatus = in.readString();
                adviceWeight = in.readString();
                buyPrintPrice = in.readString();
                stockWeightText = in.readString();
                totalWeightText = in.readString();
                adviceWeightText = in.readString();
                saleStockWeight = in.readString();
                buyType = in.readString();
                saleCode = in.readString();
                saleSpec = in.readString();
                isDefault = in.readString();
                saleUnit = in.readString();
                buyUnit = in.readString();
                pdtName = in.readString();
                buyRealPrice = in.readString();
                // The last value read matches the last value written, which keeps both sequences
                // the same length.
                buyRealWeight = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes in the fixed order the Parcel constructor reads; the flags argument is
                // not consulted.
                dest.writeString(this.GUID);
                dest.writeString(this.PDTNAME);
                dest.writeString(this.WEIGHT);
                dest.writeString(this.PDTFORMAT);
                dest.writeString(this.REMARK);
                dest.writeString(this.buyDate);
                dest.writeString(this.PRICE);
                // The boolean is stored as a byte and decoded by the nonzero test in the Parcel
                // constructor.
                dest.writeByte(this.isChoosed ? (byte) 1 : (byte) 0);
                dest.writeString(this.fromPerson);
                dest.writeString(this.stockWeight);
                dest.writeString(this.payStatus);
                dest.writeString(this.adviceWeight);
                dest.writeString(this.buyPrintPrice);
                dest.writeString(this.stockWeightText);
                dest.writeString(this.totalWeightText);
                dest.writeString(this.adviceWeightText);
                dest.writeString(this.saleStockWeight);
                dest.writeString(this.buyType);
                dest.writeString(this.saleCode);
                dest.writeString(this.saleSpec);
                dest.writeString(this.isDefault);
                dest.writeString(this.saleUnit);
                dest.writeString(this.buyUnit);
                dest.writeString(this.pdtName);
                dest.writeString(this.buyRealPrice);
                dest.writeString(this.buyRealWeight);
            }

            /**
             * Zero reports that the parcel holds no special objects such as file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android's Parcelable contract looks up a public static field named CREATOR to
             * rebuild instances, so its name and modifiers must stay as they are.
             */
            public static final Parcelable.Creator<GoodBean> CREATOR = new Parcelable.Creator<GoodBean>() {
                @Override
                public GoodBean createFromParcel(Parcel source) {
                    // Delegates to the protected Parcel constructor, which reads every field.
                    return new GoodBean(source);
                }

                @Override
                public GoodBean[] newArray(int size) {
                    // Returns an array of the requested size with every slot null.
                    return new GoodBean[size];
                }
            };
        }
    }
}
