/*
 * Holds the reply of an order-entry product search as plain mutable fields that Gson or fastjson
 * fill from JSON and callers read back through getters and setters. The outer object carries the
 * status envelope and a list of DataBean rows, and each row may hold nested MaterialPdtBean and
 * GiftsBean lists. No method computes anything: each getter returns the stored reference and each
 * setter stores its argument without checks. A few row fields are marked so that fastjson leaves
 * them out of its output, so values set on the client can sit beside the parsed data without being
 * written by fastjson.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 订货录入搜索条bean
 */


public class OrderEntrySearchBean {



    /**
     * Each envelope field is bound from the top-level JSON key of the same name under default
     * naming. A missing key leaves a reference field such as this one null.
     */
    private String url;
    /**
     * This field is primitive, so an absent key leaves it false, and that cannot be told apart
     * from an explicit false in the reply.
     */
    private boolean state;
    private String msg;
    private String debugMsg;
    /**
     * This field is a primitive int, so an absent key reads as 0, the same as a 0 that was sent.
     */
    private int code;
    /**
     * The list is null when the reply has no data key, and empty when the key holds an empty
     * array. Callers should check for both before iterating.
     */
    private List<DataBean> data;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getDebugMsg() {
        return debugMsg;
    }

    public void setDebugMsg(String debugMsg) {
        this.debugMsg = debugMsg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the held list itself, not a copy, so adding or removing rows through it changes this
     * bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One product row of the search result. Every price, weight, count and flag below is kept as
     * text, so the caller must parse before doing arithmetic or numeric comparison. Setters accept
     * any string, including null.
     */
    public static class DataBean {

        private String customCode;
        private String saleCode;
        private String level3TypeCode;
        private String shortName;
        private String shortNamePY;
        private String pdtAlias;
        private String pdtAliasPY;
        private String isDefaultSale;
        private String pdtCode;
        private String dlrGuid;
        /**
         * When Gson parses, this field is read from either pdtName or pdtname, and when Gson
         * writes, the key is pdtName. For example, {"pdtname":"A"} and {"pdtName":"A"} both give
         * getPdtName() == "A". If one object carries both keys, Gson assigns each in turn, so the
         * value read last stays.
         */
        @SerializedName(alternate = "pdtname", value = "pdtName")
        private String pdtName;
        private String pdtNamePY;
        private String pdtSpec;
        private String pdtUnit;
        private String typeName;
        private String level1TypeName;
        private String level2TypeName;
        /**
         * The upper-case name is used as it stands. Under Gson's default naming the key must be
         * STATUS, and JavaBeans introspection also keeps the property name STATUS because its
         * first two letters are upper case.
         */
        private String STATUS;
        private String isProcess;
        private String processPdtType;
        private String spec;
        private String unit;
        private String saleSpec;
        private String oss_smallImg;
        private String maxSales;
        private String maxSalesWay;
        private String maxSalesRound;
        private String isDefault;
        private String settleType;
        /**
         * Held as text like the other amounts. priceD, saleDisPrice and quoPrice are separate
         * fields bound from their own keys, and nothing in this class keeps them in step with this
         * one.
         */
        private String price;
        private String hasTax;
        private String saleDisPrice;
        private String quoPrice;
        private String isSaleDis;
        private String miniNum;
        private String isQuoPrice;
        private String groupedGuid;
        private String isRealPrice;
        private String openRealPrice;
        private String label;
        private String value;
        /**
         * Nested entries are built as MaterialPdtBean elements. The field is null when the key is
         * absent.
         */
        private List<MaterialPdtBean> materialPdt;
        private String weight;
        private String remark;
        private String hasDis;
        /**
         * Elements are built as GiftsBean instances. Nothing in this class ties this list to the
         * hasGift flag.
         */
        private List<GiftsBean> gifts;//买一赠一的商品bean
        private String saleType;//活动类型
        /**
         * This field is primitive, so it reads false when the key is absent. It is set apart from
         * gifts, so a true flag with a null or empty list is possible, and callers should check
         * the list as well.
         */
        private boolean hasGift;//是否具有买一赠一商品
        /**
         * Kept as text like weight, so comparing it with an entered amount means parsing both
         * values first.
         */
        private String limitAmount;//最低购买重量
        /**
         * fastjson skips this field when it writes JSON, while Gson ignores the mark and would
         * still write it. The initializer runs when a parser builds the row through the no-arg
         * constructor, so getOrderWeight() is non-null until a setter changes it.
         */
        @JSONField(serialize = false)
        private String orderWeight="";//父商品的重量
        /**
         * This field follows the same output rule and has the same starting value as orderWeight.
         * Only setOrderPrice changes it.
         */
        @JSONField(serialize = false)
        private String orderPrice="";
        /**
         * This field is also left out of fastjson output and starts false. The accessors drop the
         * is prefix, so the bean property name is manJianGigt, while Gson, which works from field
         * names, uses isManJianGigt as the key.
         */
        @JSONField(serialize = false)
        private boolean isManJianGigt=false;//是否是满减赠送的商品

        /**
         * This is a separate field from pdtName. The alternate key declared above does not feed
         * it.
         */
        private String pdtName1;
        /**
         * Text like price. No code here derives it from price or from any other amount.
         */
        private String priceD;//配置价格

        /**
         * The accessors sit ahead of the field they use. Field order in the source has no effect
         * on binding.
         */
        public String getIsSaleDisPrice() {
            return isSaleDisPrice;
        }

        public void setIsSaleDisPrice(String isSaleDisPrice) {
            this.isSaleDisPrice = isSaleDisPrice;
        }

        /**
         * This flag is kept as text beside isSaleDis and saleDisPrice. Each of the three is bound
         * from its own key, and none is checked against the others.
         */
        private String isSaleDisPrice;
        public String getPriceD() {
            return priceD;
        }

        public void setPriceD(String priceD) {
            this.priceD = priceD;
        }

        public String getPdtName1() {
            return pdtName1;
        }

        public void setPdtName1(String pdtName1) {
            this.pdtName1 = pdtName1;
        }

        /**
         * Boolean getter with the is prefix. Its setter assigns the field without this because the
         * parameter name differs from the field name.
         */
        public boolean isManJianGigt() {
            return isManJianGigt;
        }

        public void setManJianGigt(boolean manJianGigt) {
            isManJianGigt = manJianGigt;
        }

        public String getLimitAmount() {
            return limitAmount;
        }

        public void setLimitAmount(String limitAmount) {
            this.limitAmount = limitAmount;
        }

        public String getSaleType() {
            return saleType;
        }

        public void setSaleType(String saleType) {
            this.saleType = saleType;
        }

        /**
         * Returns only the flag and does not look at gifts.
         */
        public boolean isHasGift() {
            return hasGift;
        }

        public void setHasGift(boolean hasGift) {
            this.hasGift = hasGift;
        }

        /**
         * Returns the live list, or null when the key was absent.
         */
        public List<GiftsBean> getGifts() {
            return gifts;
        }

        public void setGifts(List<GiftsBean> gifts) {
            this.gifts = gifts;
        }

        public String getLevel1TypeName() {
            return level1TypeName;
        }

        public void setLevel1TypeName(String level1TypeName) {
            this.level1TypeName = level1TypeName;
        }

        public String getLevel2TypeName() {
            return level2TypeName;
        }

        public void setLevel2TypeName(String level2TypeName) {
            this.level2TypeName = level2TypeName;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getHasDis() {
            return hasDis;
        }

        public void setHasDis(String hasDis) {
            this.hasDis = hasDis;
        }

        public String getHasTax() {
            return hasTax;
        }

        public void setHasTax(String hasTax) {
            this.hasTax = hasTax;
        }

        public String getSaleDisPrice() {
            return saleDisPrice;
        }

        public void setSaleDisPrice(String saleDisPrice) {
            this.saleDisPrice = saleDisPrice;
        }

        public String getQuoPrice() {
            return quoPrice;
        }

        public void setQuoPrice(String quoPrice) {
            this.quoPrice = quoPrice;
        }

        public String getIsSaleDis() {
            return isSaleDis;
        }

        public void setIsSaleDis(String isSaleDis) {
            this.isSaleDis = isSaleDis;
        }

        public String getMiniNum() {
            return miniNum;
        }

        public void setMiniNum(String miniNum) {
            this.miniNum = miniNum;
        }

        public String getIsQuoPrice() {
            return isQuoPrice;
        }

        public void setIsQuoPrice(String isQuoPrice) {
            this.isQuoPrice = isQuoPrice;
        }


        /**
         * Returns the initial value or whatever setOrderPrice last stored. The text must be parsed
         * before any arithmetic.
         */
        public String getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(String orderPrice) {
            this.orderPrice = orderPrice;
        }

        /**
         * Returns the initial value or the last value stored by setOrderWeight. Parsed data never
         * fills this field through fastjson output, because fastjson does not write it.
         */
        public String getOrderWeight() {
            return orderWeight;
        }

        public void setOrderWeight(String orderWeight) {
            this.orderWeight = orderWeight;
        }

        public String getOpenRealPrice() {
            return openRealPrice;
        }

        public void setOpenRealPrice(String openRealPrice) {
            this.openRealPrice = openRealPrice;
        }

        public String getPdtCode() {
            return pdtCode;
        }

        public void setPdtCode(String pdtCode) {
            this.pdtCode = pdtCode;
        }

        public String getDlrGuid() {
            return dlrGuid;
        }

        public void setDlrGuid(String dlrGuid) {
            this.dlrGuid = dlrGuid;
        }

        public String getPdtName() {
            return pdtName;
        }

        public void setPdtName(String pdtName) {
            this.pdtName = pdtName;
        }

        public String getPdtNamePY() {
            return pdtNamePY;
        }

        public void setPdtNamePY(String pdtNamePY) {
            this.pdtNamePY = pdtNamePY;
        }

        public String getPdtSpec() {
            return pdtSpec;
        }

        public void setPdtSpec(String pdtSpec) {
            this.pdtSpec = pdtSpec;
        }

        public String getPdtUnit() {
            return pdtUnit;
        }

        public void setPdtUnit(String pdtUnit) {
            this.pdtUnit = pdtUnit;
        }

        public String getPdtAlias() {
            return pdtAlias;
        }

        public void setPdtAlias(String pdtAlias) {
            this.pdtAlias = pdtAlias;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getPdtAliasPY() {
            return pdtAliasPY;
        }

        public void setPdtAliasPY(String pdtAliasPY) {
            this.pdtAliasPY = pdtAliasPY;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getShortNamePY() {
            return shortNamePY;
        }

        public void setShortNamePY(String shortNamePY) {
            this.shortNamePY = shortNamePY;
        }

        public String getLevel3TypeCode() {
            return level3TypeCode;
        }

        public void setLevel3TypeCode(String level3TypeCode) {
            this.level3TypeCode = level3TypeCode;
        }

        public String getCustomCode() {
            return customCode;
        }

        public void setCustomCode(String customCode) {
            this.customCode = customCode;
        }

        public String getSaleCode() {
            return saleCode;
        }

        public void setSaleCode(String saleCode) {
            this.saleCode = saleCode;
        }

        public String getIsDefaultSale() {
            return isDefaultSale;
        }

        public void setIsDefaultSale(String isDefaultSale) {
            this.isDefaultSale = isDefaultSale;
        }

        /**
         * These accessors keep the upper-case spelling of the field, which is unlike
         * MaterialPdtBean.getStatus.
         */
        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getIsProcess() {
            return isProcess;
        }

        public void setIsProcess(String isProcess) {
            this.isProcess = isProcess;
        }

        public String getProcessPdtType() {
            return processPdtType;
        }

        public void setProcessPdtType(String processPdtType) {
            this.processPdtType = processPdtType;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getOss_smallImg() {
            return oss_smallImg;
        }

        public void setOss_smallImg(String oss_smallImg) {
            this.oss_smallImg = oss_smallImg;
        }

        public String getMaxSales() {
            return maxSales;
        }

        public void setMaxSales(String maxSales) {
            this.maxSales = maxSales;
        }

        public String getMaxSalesWay() {
            return maxSalesWay;
        }

        public void setMaxSalesWay(String maxSalesWay) {
            this.maxSalesWay = maxSalesWay;
        }

        public String getMaxSalesRound() {
            return maxSalesRound;
        }

        public void setMaxSalesRound(String maxSalesRound) {
            this.maxSalesRound = maxSalesRound;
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

        public String getSettleType() {
            return settleType;
        }

        public void setSettleType(String settleType) {
            this.settleType = settleType;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getGroupedGuid() {
            return groupedGuid;
        }

        public void setGroupedGuid(String groupedGuid) {
            this.groupedGuid = groupedGuid;
        }

        public String getIsRealPrice() {
            return isRealPrice;
        }

        public void setIsRealPrice(String isRealPrice) {
            this.isRealPrice = isRealPrice;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Returns the nested list by reference, so edits to its elements, such as
         * setOrderPriceChild, persist in this row.
         */
        public List<MaterialPdtBean> getMaterialPdt() {
            return materialPdt;
        }

        public void setMaterialPdt(List<MaterialPdtBean> materialPdt) {
            this.materialPdt = materialPdt;
        }

        /**
         * Declares no fields or methods, so an instance built from JSON keeps none of its input.
         */
        public static class ChildBean {
        }

        /**
         * One nested entry under a DataBean row. Fields and accessors are interleaved, but binding
         * follows field names, so their place in the source does not matter. As in the parent row,
         * every value is text.
         */
        public static class MaterialPdtBean {
            /**
             * Lower-case key only. Unlike DataBean.pdtName this field has no alternate, so a JSON
             * key pdtName would not fill it under Gson's default naming. Its accessors are
             * getPdtname and setPdtname.
             */
            private String pdtname;
            private String quoPrice;
            private String isSaleDis;
            private String saleType;
            private String isSaleDisPrice;
            private String saleDisPrice;
            private String isQuoPrice;
            private String pdtTax;
            private String dis;
            private String hasDis;
            private String tax;
            private String hasTax;
            private String taxOriginal;
            private String lastRemark;
            private String remark;

            /**
             * fastjson does not write this field. It starts as "0", so code that parses it before
             * any setter call gets zero, for example Double.parseDouble("0") == 0.0, instead of
             * meeting a null.
             */
            @JSONField(serialize = false)
            private String orderPriceChild="0";//选中商品的提交订单时，添加的价格(只给父商品用)
            /**
             * This field has the same output rule and starting value as orderPriceChild. The two
             * are set independently, and nothing here keeps them matched.
             */
            @JSONField(serialize = false)
            private String orderWeightChild="0";//选中商品的提交订单时，添加的重量(只给父商品用)

            /**
             * Returns the text as stored. A setter can replace the starting "0" with any string,
             * including null, so callers should parse defensively.
             */
            public String getOrderWeightChild() {
                return orderWeightChild;
            }

            public void setOrderWeightChild(String orderWeightChild) {
                this.orderWeightChild = orderWeightChild;
            }

            public String getOrderPriceChild() {
                return orderPriceChild;
            }

            public void setOrderPriceChild(String orderPriceChild) {
                this.orderPriceChild = orderPriceChild;
            }

            /**
             * Reads carriageWeight, which is declared just below. It is separate from
             * materialWeight and from the parent's weight.
             */
            public String getCarriageWeight() {
                return carriageWeight;
            }

            public void setCarriageWeight(String carriageWeight) {
                this.carriageWeight = carriageWeight;
            }

            private String carriageWeight;



            /**
             * Bound from its own key. No code in this class combines it with carriageWeight or
             * with the parent row's weight.
             */
            private String materialWeight;
            private String openRealPrice;
            private String isRealPrice;

            public String getIsRealPrice() {
                return isRealPrice;
            }

            public void setIsRealPrice(String isRealPrice) {
                this.isRealPrice = isRealPrice;
            }

            public String getOpenRealPrice() {
                return openRealPrice;
            }

            public void setOpenRealPrice(String openRealPrice) {
                this.openRealPrice = openRealPrice;
            }

            public String getGroupedGuid() {
                return groupedGuid;
            }

            public void setGroupedGuid(String groupedGuid) {
                this.groupedGuid = groupedGuid;
            }

            /**
             * Declared after its accessors, like several fields in this class. Java resolves field
             * names regardless of where they are declared.
             */
            private String groupedGuid;

            public String getPdtCode() {
                return pdtCode;
            }

            public void setPdtCode(String pdtCode) {
                this.pdtCode = pdtCode;
            }

            public String getSaleCode() {
                return saleCode;
            }

            public void setSaleCode(String saleCode) {
                this.saleCode = saleCode;
            }

            private String pdtCode;
            private String saleCode;
            private String isDelete;

            public String getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(String isDelete) {
                this.isDelete = isDelete;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * This name is lower case, unlike DataBean.STATUS, so under Gson's default naming the
             * two classes read different JSON keys.
             */
            private String status;

            public String getShortName() {
                return shortName;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            private String shortName;
            private String brandName;
            private String isPackaged;

            public String getIsPackaged() {
                return isPackaged;
            }

            public void setIsPackaged(String isPackaged) {
                this.isPackaged = isPackaged;
            }

            public String getPdtSpec() {
                return pdtSpec;
            }

            public void setPdtSpec(String pdtSpec) {
                this.pdtSpec = pdtSpec;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public String getIsDefault() {
                return isDefault;
            }

            public void setIsDefault(String isDefault) {
                this.isDefault = isDefault;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getPdtUnit() {
                return pdtUnit;
            }

            public void setPdtUnit(String pdtUnit) {
                this.pdtUnit = pdtUnit;
            }

            public String getSmallImg() {
                return smallImg;
            }

            public void setSmallImg(String smallImg) {
                this.smallImg = smallImg;
            }

            private String pdtSpec;
            private String spec;
            private String isDefault;
            private String unit;
            private String pdtUnit;
            private String smallImg;

            public String getCustomCode() {
                return customCode;
            }

            public void setCustomCode(String customCode) {
                this.customCode = customCode;
            }

            public String getIsProcess() {
                return isProcess;
            }

            public void setIsProcess(String isProcess) {
                this.isProcess = isProcess;
            }

            private String customCode;
            private String isProcess;

            /**
             * Plain text bound from the defaultValue key. No code here applies it to any other
             * field.
             */
            private String defaultValue;

            public String getDefaultValue() {
                return defaultValue;
            }

            public void setDefaultValue(String defaultValue) {
                this.defaultValue = defaultValue;
            }

            public String getIncrNum() {
                return incrNum;
            }

            public void setIncrNum(String incrNum) {
                this.incrNum = incrNum;
            }

            public String getMiniNum() {
                return miniNum;
            }

            public void setMiniNum(String miniNum) {
                this.miniNum = miniNum;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            /**
             * miniNum also exists on DataBean. The two are separate fields, and nothing copies one
             * into the other.
             */
            private String incrNum;
            private String miniNum;
            private String price;

            public String getMaterialWeight() {
                return materialWeight;
            }

            public void setMaterialWeight(String materialWeight) {
                this.materialWeight = materialWeight;
            }

            /**
             * The image fields are kept as plain text. This class neither checks nor builds them.
             */
            private String oss_smallImg;
            private String oss_mediumImg;
            private String oss_bigImg;
            private String parentCode;
            private String settleType;
            private String turnoverGuid;
            private String modeType;
            private String modeNum;
            private String turnoverName;
            /**
             * Typed String here but Object in GiftsBean, so the same key binds to different Java
             * types in the two classes.
             */
            private String depositType;

            public String getOss_smallImg() {
                return oss_smallImg;
            }

            public void setOss_smallImg(String oss_smallImg) {
                this.oss_smallImg = oss_smallImg;
            }

            public String getOss_mediumImg() {
                return oss_mediumImg;
            }

            public void setOss_mediumImg(String oss_mediumImg) {
                this.oss_mediumImg = oss_mediumImg;
            }

            public String getOss_bigImg() {
                return oss_bigImg;
            }

            public void setOss_bigImg(String oss_bigImg) {
                this.oss_bigImg = oss_bigImg;
            }

            public String getParentCode() {
                return parentCode;
            }

            public void setParentCode(String parentCode) {
                this.parentCode = parentCode;
            }

            public String getSettleType() {
                return settleType;
            }

            public void setSettleType(String settleType) {
                this.settleType = settleType;
            }

            public String getTurnoverGuid() {
                return turnoverGuid;
            }

            public void setTurnoverGuid(String turnoverGuid) {
                this.turnoverGuid = turnoverGuid;
            }

            public String getModeType() {
                return modeType;
            }

            public void setModeType(String modeType) {
                this.modeType = modeType;
            }

            public String getModeNum() {
                return modeNum;
            }

            public void setModeNum(String modeNum) {
                this.modeNum = modeNum;
            }

            public String getTurnoverName() {
                return turnoverName;
            }

            public void setTurnoverName(String turnoverName) {
                this.turnoverName = turnoverName;
            }

            public String getDepositType() {
                return depositType;
            }

            public void setDepositType(String depositType) {
                this.depositType = depositType;
            }

            public String getTurnoverPrice() {
                return turnoverPrice;
            }

            public void setTurnoverPrice(String turnoverPrice) {
                this.turnoverPrice = turnoverPrice;
            }

            public String getTurnoverTypeCode() {
                return turnoverTypeCode;
            }

            public void setTurnoverTypeCode(String turnoverTypeCode) {
                this.turnoverTypeCode = turnoverTypeCode;
            }

            public String getTurnoverUnit() {
                return turnoverUnit;
            }

            public void setTurnoverUnit(String turnoverUnit) {
                this.turnoverUnit = turnoverUnit;
            }

            /**
             * This is also a String here, while the matching field in GiftsBean is Object.
             */
            private String turnoverPrice;
            private String turnoverTypeCode;
            private String turnoverUnit;

            public String getPdtname() {
                return pdtname;
            }

            public void setPdtname(String pdtname) {
                this.pdtname = pdtname;
            }

            public String getQuoPrice() {
                return quoPrice;
            }

            public void setQuoPrice(String quoPrice) {
                this.quoPrice = quoPrice;
            }

            public String getIsSaleDis() {
                return isSaleDis;
            }

            public void setIsSaleDis(String isSaleDis) {
                this.isSaleDis = isSaleDis;
            }

            public String getSaleType() {
                return saleType;
            }

            public void setSaleType(String saleType) {
                this.saleType = saleType;
            }

            public String getIsSaleDisPrice() {
                return isSaleDisPrice;
            }

            public void setIsSaleDisPrice(String isSaleDisPrice) {
                this.isSaleDisPrice = isSaleDisPrice;
            }

            public String getSaleDisPrice() {
                return saleDisPrice;
            }

            public void setSaleDisPrice(String saleDisPrice) {
                this.saleDisPrice = saleDisPrice;
            }

            public String getIsQuoPrice() {
                return isQuoPrice;
            }

            public void setIsQuoPrice(String isQuoPrice) {
                this.isQuoPrice = isQuoPrice;
            }

            public String getPdtTax() {
                return pdtTax;
            }

            public void setPdtTax(String pdtTax) {
                this.pdtTax = pdtTax;
            }

            public String getDis() {
                return dis;
            }

            public void setDis(String dis) {
                this.dis = dis;
            }

            public String getHasDis() {
                return hasDis;
            }

            public void setHasDis(String hasDis) {
                this.hasDis = hasDis;
            }

            public String getTax() {
                return tax;
            }

            public void setTax(String tax) {
                this.tax = tax;
            }

            public String getHasTax() {
                return hasTax;
            }

            public void setHasTax(String hasTax) {
                this.hasTax = hasTax;
            }

            public String getTaxOriginal() {
                return taxOriginal;
            }

            public void setTaxOriginal(String taxOriginal) {
                this.taxOriginal = taxOriginal;
            }

            public String getLastRemark() {
                return lastRemark;
            }

            public void setLastRemark(String lastRemark) {
                this.lastRemark = lastRemark;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
        /**
         * One element of DataBean.gifts. Most fields are text, but modeNum, turnoverName,
         * depositType, turnoverPrice and turnoverUnit are Object, so they take whatever shape the
         * JSON value has.
         */
        public static class GiftsBean {

            private String guid;
            private String actGuid;
            private String actDetailGuid;
            /**
             * This name differs in case from DataBean.dlrGuid, so each class reads its own key
             * under Gson's default naming.
             */
            private String dlrguid;
            private String saleCode;
            private String dlrName;
            /**
             * Unlike DataBean.pdtName, this field has no alternate key, so only pdtName fills it
             * under Gson.
             */
            private String pdtName;
            private String pdtSpec;
            private String pdtUnit;
            private String showSpec;
            private String num;
            private String limitNum;
            private String spec;
            private String unit;
            private String isDefault;
            private String sort;
            /**
             * Kept as text. No date parsing or formatting happens in this class.
             */
            private String initTime;
            private String giftSaleCode;
            private String bigImg;
            private String mediumImg;
            private String modeType;
            /**
             * For an Object field, Gson maps a JSON number to Double, a string to String, an
             * object to a map and null to null, while fastjson picks its own types. For example,
             * under Gson the value 2 arrives as the Double 2.0, so a cast to Integer fails.
             */
            private Object modeNum;
            private Object turnoverName;
            private String turnoverGuid;
            private Object depositType;
            private Object turnoverPrice;
            private Object turnoverUnit;
            private String smallImg;
            private String oss_smallImg;
            private String smallImg_type;

            public String getGuid() {
                return guid;
            }

            public void setGuid(String guid) {
                this.guid = guid;
            }

            public String getSaleCode() {
                return saleCode;
            }

            public void setSaleCode(String saleCode) {
                this.saleCode = saleCode;
            }

            public String getGiftSaleCode() {
                return giftSaleCode;
            }

            public void setGiftSaleCode(String giftSaleCode) {
                this.giftSaleCode = giftSaleCode;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getLimitNum() {
                return limitNum;
            }

            public void setLimitNum(String limitNum) {
                this.limitNum = limitNum;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getActGuid() {
                return actGuid;
            }

            public void setActGuid(String actGuid) {
                this.actGuid = actGuid;
            }

            public String getInitTime() {
                return initTime;
            }

            public void setInitTime(String initTime) {
                this.initTime = initTime;
            }

            public String getActDetailGuid() {
                return actDetailGuid;
            }

            public void setActDetailGuid(String actDetailGuid) {
                this.actDetailGuid = actDetailGuid;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getPdtName() {
                return pdtName;
            }

            public void setPdtName(String pdtName) {
                this.pdtName = pdtName;
            }

            public String getDlrguid() {
                return dlrguid;
            }

            public void setDlrguid(String dlrguid) {
                this.dlrguid = dlrguid;
            }

            public String getDlrName() {
                return dlrName;
            }

            public void setDlrName(String dlrName) {
                this.dlrName = dlrName;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public String getIsDefault() {
                return isDefault;
            }

            public void setIsDefault(String isDefault) {
                this.isDefault = isDefault;
            }

            public String getPdtSpec() {
                return pdtSpec;
            }

            public void setPdtSpec(String pdtSpec) {
                this.pdtSpec = pdtSpec;
            }

            public String getPdtUnit() {
                return pdtUnit;
            }

            public void setPdtUnit(String pdtUnit) {
                this.pdtUnit = pdtUnit;
            }

            public String getBigImg() {
                return bigImg;
            }

            public void setBigImg(String bigImg) {
                this.bigImg = bigImg;
            }

            public String getMediumImg() {
                return mediumImg;
            }

            public void setMediumImg(String mediumImg) {
                this.mediumImg = mediumImg;
            }

            public String getSmallImg() {
                return smallImg;
            }

            public void setSmallImg(String smallImg) {
                this.smallImg = smallImg;
            }

            public String getOss_smallImg() {
                return oss_smallImg;
            }

            public void setOss_smallImg(String oss_smallImg) {
                this.oss_smallImg = oss_smallImg;
            }

            public String getSmallImg_type() {
                return smallImg_type;
            }

            public void setSmallImg_type(String smallImg_type) {
                this.smallImg_type = smallImg_type;
            }

            public String getTurnoverGuid() {
                return turnoverGuid;
            }

            public void setTurnoverGuid(String turnoverGuid) {
                this.turnoverGuid = turnoverGuid;
            }

            public String getModeType() {
                return modeType;
            }

            public void setModeType(String modeType) {
                this.modeType = modeType;
            }

            /**
             * Returns the raw object unchanged. Callers must check its type with instanceof before
             * casting.
             */
            public Object getModeNum() {
                return modeNum;
            }

            public void setModeNum(Object modeNum) {
                this.modeNum = modeNum;
            }

            /**
             * Returns the raw object. It is a String only if the JSON held a string, so use
             * String.valueOf or a type check before treating it as text.
             */
            public Object getTurnoverName() {
                return turnoverName;
            }

            public void setTurnoverName(Object turnoverName) {
                this.turnoverName = turnoverName;
            }

            public Object getDepositType() {
                return depositType;
            }

            public void setDepositType(Object depositType) {
                this.depositType = depositType;
            }

            /**
             * Returns the raw object. Under Gson a numeric price comes back as Double and a quoted
             * one as String, so both cases need handling.
             */
            public Object getTurnoverPrice() {
                return turnoverPrice;
            }

            public void setTurnoverPrice(Object turnoverPrice) {
                this.turnoverPrice = turnoverPrice;
            }

            /**
             * Returns the raw object. Like the other Object getters, it may be null when the key
             * is absent or when the JSON value is null.
             */
            public Object getTurnoverUnit() {
                return turnoverUnit;
            }

            public void setTurnoverUnit(Object turnoverUnit) {
                this.turnoverUnit = turnoverUnit;
            }

            public String getShowSpec() {
                return showSpec;
            }

            public void setShowSpec(String showSpec) {
                this.showSpec = showSpec;
            }
        }
    }
}
