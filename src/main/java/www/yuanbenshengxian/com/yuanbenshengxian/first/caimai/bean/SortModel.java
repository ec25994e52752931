/*
 * Stores one product record, mostly as String fields, and carries it between Android components
 * through Parcelable. Besides the single setters, a record is filled in bulk by the two-argument
 * constructor (name and sortLetters only), by the long constructor (nineteen fields in its own
 * parameter order) or by setData, which copies a GoodBean. writeToParcel and the Parcel
 * constructor move every field in one shared fixed sequence, so they must be edited together. The
 * early fields start as empty strings while the later ones start as null, so callers can meet
 * either.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 实体类
 */
public class SortModel implements Parcelable {
    private String name = "";   //显示的数据
    private String sortLetters = "";  //显示数据拼音的首字母
    private String totalWeight = "";	//总计重量
    private String adviceWeight= "";		//建议采购重量
    private String unit = "";	//单位
    private String remark = "";
    private String maijia = "";
    private String jingdu = "";
    private String guid = "";    //产品编号
    private int status = 0;		//采购状态
    /**
     * Kept as text. setData stores "0" here when the incoming price is the literal string "null".
     */
    private String price = "";
    /**
     * The field is package-private, so classes in this package can read or write it directly as
     * well as through isChoosed, setChoosed and setIsChoosed. It crosses the Parcel as one byte.
     */
    boolean isChoosed = false;
    private String buyDate = "";
    private String fromPerson = "";
    private String stockWeight = "";
    private String buyPrintPrice = "";//建议销售价
    private String isRemark = "";//是否关注，0未关注，1已关注
    /**
     * stockWeightText, totalWeightText and adviceWeightText are stored exactly as given,
     * separately from the plain weight fields; nothing in this class derives one from the other.
     */
    private String stockWeightText = "";
    private String totalWeightText = "";
    private String adviceWeightText = "";
    private String realPrice = "";// 采购价格
    private String realTotalPrice = "";// 采购实际总价
    private String supplierName = "";// 供应商名称
    /**
     * Unlike the fields above it, this field and every field after it has no initialiser. They
     * stay null until a setter, setData or the Parcel constructor assigns them, and setData never
     * touches buyRecordId.
     */
    private String saleStockWeight;//可销售数量 总
    private String buyType;//采购单据类型
    private String saleCode;//销售代码,当单据类型为方
    private String saleSpec;//销售背景
    private String isDefault;//是否默认
    private String saleUnit;//销售单位
    private String buyUnit;//采购单位
    private String pdtName;//拼接前的产品名称

    private String buyRealPrice;//采购成交价
    private String buyRealWeight;//采购实际总重

    private String buyRecordId;//采购id


    public String getBuyRecordId() {
        return buyRecordId;
    }

    public void setBuyRecordId(String buyRecordId) {
        this.buyRecordId = buyRecordId;
    }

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

	/**
	 * Has the same effect as setIsChoosed; both assign the one isChoosed field.
	 */
	public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    public String getIsRemark() {
        return isRemark;
    }

    public void setIsRemark(String isRemark) {
        this.isRemark = isRemark;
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

	/**
	 * Leaves every field at its initialiser: empty strings up to supplierName, 0 for status, false
	 * for isChoosed, and null from saleStockWeight onward.
	 */
	public SortModel() {
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setIsChoosed(boolean isChoosed) {
        this.isChoosed = isChoosed;
    }

    /**
     * Copies a GoodBean into this record field by field and overwrites each target, even with
     * null. It leaves sortLetters, maijia, jingdu, status, isChoosed, isRemark, realPrice,
     * realTotalPrice, supplierName and buyRecordId as they were, so a reused record keeps those
     * values. good must not be null, because the first getter call on it would throw.
     */
    public void setData(GoodsBean.DataBean.GoodBean good){
        setGuid(good.getGUID());
        setTotalWeight(good.getWEIGHT());
        // Only the literal text is mapped: "null" becomes "0" and "12.5" stays "12.5". A real null
        // from getPRICE passes through unchanged, because "null".equals(null) is false.
        setPrice("null".equals(good.getPRICE())?"0":good.getPRICE());
        // name takes PDTNAME and unit takes PDTFORMAT, while pdtName further down is filled
        // separately from getPdtName.
        setName(good.getPDTNAME());
        setRemark(good.getREMARK());
        setUnit(good.getPDTFORMAT());
        setBuyDate(good.getBuyDate());
        setFromPerson(good.getFromPerson());

        setStockWeight(good.getStockWeight());
        setAdviceWeight(good.getAdviceWeight());
        setBuyPrintPrice(good.getBuyPrintPrice());
        setRemark(good.getREMARK());
        setStockWeightText(good.getStockWeightText());
        setTotalWeightText(good.getTotalWeightText());
        setAdviceWeightText(good.getAdviceWeightText());

        setBuyType(good.getBuyType());
        setSaleCode(good.getSaleCode());
        setSaleStockWeight(good.getSaleStockWeight());
        setSaleSpec(good.getSaleSpec());
        setIsDefault(good.getIsDefault());
        setSaleUnit(good.getSaleUnit());
        setBuyUnit(good.getBuyUnit());

        setPdtName(good.getPdtName());
        setBuyRealPrice(good.getBuyRealPrice());
        setBuyRealWeight(good.getBuyRealWeight());
    }

    public String getStockWeight() {
        return stockWeight;
    }

    public void setStockWeight(String stockWeight) {
        this.stockWeight = stockWeight;
    }

    public String getFromPerson() {
        return fromPerson;
    }

    public void setFromPerson(String fromPerson) {
        this.fromPerson = fromPerson;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getJingdu() {
        return jingdu;
    }

    public void setJingdu(String jingdu) {
        this.jingdu = jingdu;
    }

    public String getMaijia() {
        return maijia;
    }

    public void setMaijia(String maijia) {
        this.maijia = maijia;
    }

    /**
     * Sets only the display name and the sort key; every other field keeps its initialiser, as
     * with the no-arg constructor.
     */
    public SortModel(String name, String sortLetters) {
        this.name = name;
        this.sortLetters = sortLetters;
    }

	/**
	 * The parameters do not follow field order: maijia comes third, before totalWeight. Every
	 * parameter but status is a String, so swapped arguments still compile. Fields declared after
	 * adviceWeightText keep their initialisers (realPrice, realTotalPrice and supplierName stay
	 * empty, the rest stay null), and isChoosed stays false.
	 */
	public SortModel(String name, String sortLetters, String maijia,
					 String totalWeight, String unit, String remark, String jingdu, String guid,
					 String price, int status, String buyDate, String fromPerson, String stockWeight,
					 String adviceWeight, String buyPrintPrice, String isRemark,
					 String stockWeightText, String totalWeightText, String adviceWeightText) {
		super();
		this.name = name;
		this.sortLetters = sortLetters;
		this.totalWeight = totalWeight;
		this.unit = unit;
		this.remark = remark;
		this.maijia = maijia;
		this.jingdu = jingdu;
		this.guid = guid;
		this.price = price;
		this.status = status;
		this.buyDate = buyDate;
		this.fromPerson = fromPerson;
		this.stockWeight = stockWeight;
		this.adviceWeight = adviceWeight;
		this.buyPrintPrice = buyPrintPrice;
		this.isRemark = isRemark;
		this.stockWeightText = stockWeightText;
		this.totalWeightText = totalWeightText;
		this.adviceWeightText = adviceWeightText;
	}

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

	@Override
	public String toString() {
		// Lists every field, including those that neither setData nor the constructors set, so the
		// output shows the record's whole state.
		return "SortModel{" +
				"name='" + name + '\'' +
				", sortLetters='" + sortLetters + '\'' +
				", totalWeight='" + totalWeight + '\'' +
				", adviceWeight='" + adviceWeight + '\'' +
				", unit='" + unit + '\'' +
				", remark='" + remark + '\'' +
				", maijia='" + maijia + '\'' +
				", jingdu='" + jingdu + '\'' +
				", guid='" + guid + '\'' +
				", status=" + status +
				", price='" + price + '\'' +
				", isChoosed=" + isChoosed +
				", buyDate='" + buyDate + '\'' +
				", fromPerson='" + fromPerson + '\'' +
				", stockWeight='" + stockWeight + '\'' +
				", buyPrintPrice='" + buyPrintPrice + '\'' +
				", isRemark='" + isRemark + '\'' +
				", stockWeightText='" + stockWeightText + '\'' +
				", totalWeightText='" + totalWeightText + '\'' +
				", adviceWeightText='" + adviceWeightText + '\'' +
				", realPrice='" + realPrice + '\'' +
				", realTotalPrice='" + realTotalPrice + '\'' +
				", supplierName='" + supplierName + '\'' +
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
				", buyRecordId='" + buyRecordId + '\'' +
				'}';
	}

	/**
	 * Returns 0 because the record holds only strings, an int and a byte, with no file
	 * descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the values positionally in this sequence, which differs from declaration order:
	 * adviceWeight follows totalWeight, and status comes before price. The Parcel constructor must
	 * read exactly the same sequence, or every later value lands in the wrong field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.name);
		dest.writeString(this.sortLetters);
		dest.writeString(this.totalWeight);
		dest.writeString(this.adviceWeight);
		dest.writeString(this.unit);
		dest.writeString(this.remark);
		dest.writeString(this.maijia);
		dest.writeString(this.jingdu);
		dest.writeString(this.guid);
		// status is the only int in the stream. It must be read back with readInt at this same
		// position, between guid and price.
		dest.writeInt(this.status);
		dest.writeString(this.price);
		// Writes true as 1 and false as 0; the reader treats any non-zero byte as true.
		dest.writeByte(this.isChoosed ? (byte) 1 : (byte) 0);
		dest.writeString(this.buyDate);
		dest.writeString(this.fromPerson);
		dest.writeString(this.stockWeight);
		dest.writeString(this.buyPrintPrice);
		dest.writeString(this.isRemark);
		dest.writeString(this.stockWeightText);
		dest.writeString(this.totalWeightText);
		dest.writeString(this.adviceWeightText);
		dest.writeString(this.realPrice);
		dest.writeString(this.realTotalPrice);
		dest.writeString(this.supplierName);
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
		dest.writeString(this.buyRecordId);
	}

	/**
	 * Mirrors writeToParcel step by step. A string written as null comes back null and replaces
	 * the empty-string default, so a record sent with null fields still has null fields after the
	 * round trip.
	 */
	protected SortModel(Parcel in) {
		this.name = in.readString();
		this.sortLetters = in.readString();
		this.totalWeight = in.readString();
		this.adviceWeight = in.readString();
		this.unit = in.readString();
		this.remark = in.readString();
		this.maijia = in.readString();
		this.jingdu = in.readString();
		this.guid = in.readString();
		this.status = in.readInt();
		this.price = in.readString();
		// Any non-zero byte means selected, which matches the 1 or 0 written by writeToParcel.
		this.isChoosed = in.readByte() != 0;
		this.buyDate = in.readString();
		this.fromPerson = in.readString();
		this.stockWeight = in.readString();
		this.buyPrintPrice = in.readString();
		this.isRemark = in.readString();
		this.stockWeightText = in.readString();
		this.totalWeightText = in.readString();
		this.adviceWeightText = in.readString();
		this.realPrice = in.readString();
		this.realTotalPrice = in.readString();
		this.supplierName = in.readString();
		this.saleStockWeight = in.readString();
		this.buyType = in.readString();
		this.saleCode = in.readString();
		this.saleSpec = in.readString();
		this.isDefault = in.readString();
		this.saleUnit = in.readString();
		this.buyUnit = in.readString();
		this.pdtName = in.readString();
		this.buyRealPrice = in.readString();
		this.buyRealWeight = in.readString();
		this.buyRecordId = in.readString();
	}

	/**
	 * Android reads this static field to rebuild SortModel objects from a Parcel, either singly or
	 * as typed lists and arrays.
	 */
	public static final Creator<SortModel> CREATOR = new Creator<SortModel>() {
		@Override
		public SortModel createFromParcel(Parcel source) {
			return new SortModel(source);
		}

		@Override
		public SortModel[] newArray(int size) {
			// Gives Parcel an empty typed array of the requested size when it reads SortModel
			// arrays.
			return new SortModel[size];
		}
	};
}
