/*
 * Models a paged response envelope whose order-line data sits two levels deep. The top level holds
 * status fields (url, state, msg, debugMsg, code), one PageObjBean of paging counters and a list
 * of DataBean groups, and each group carries its own list of DetailBean rows. Every class is a
 * mutable holder with accessors and, except PageObjBean, a toString, so nothing here fills,
 * validates or derives any value. Data is reached top-down through getPageObj, getData and
 * getDetail, and all three levels implement Serializable so a whole tree can go through Java
 * serialization when the lists it holds are serializable too.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * Primitive fields here default to false and 0 when never set, so an absent state or code reads
 * the same as an explicit false or 0.
 */
public class OrderBatchModifyBean implements Serializable {

    private String url;
    /**
     * Primitive boolean, so it is never null; a bean that was never given a state reports false.
     */
    private boolean state;
    private String msg;
    private String debugMsg;
    /**
     * Defaults to 0; no range or meaning is checked by this class.
     */
    private int code;
    /**
     * Null until setPageObj is called, so a caller chaining getPageObj().getPageNumber() must
     * check for null first.
     */
    private PageObjBean pageObj;
    /**
     * Null until setData is called; an empty list and null are different states and this class
     * doesn't turn one into the other.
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

    public PageObjBean getPageObj() {
        return pageObj;
    }

    public void setPageObj(PageObjBean pageObj) {
        this.pageObj = pageObj;
    }

    /**
     * Returns the stored list reference itself, so adding or removing elements through it changes
     * this bean's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference without copying, so later edits to that list show up
     * here.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Null strings print inside quotes, so a missing msg appears as msg='null' and looks like
        // the text null. PageObjBean overrides no toString, so pageObj prints as a class name and
        // hash rather than its counters. The data part goes through List.toString, which calls
        // DataBean.toString and in turn every DetailBean.toString, so the output grows with the
        // number of rows.
        return "OrderBatchModifyBean{" +
                "url='" + url + '\'' +
                ", state=" + state +
                ", msg='" + msg + '\'' +
                ", debugMsg='" + debugMsg + '\'' +
                ", code=" + code +
                ", pageObj=" + pageObj +
                ", data=" + data +
                '}';
    }

    /**
     * Paging counters are stored exactly as given and none is computed from the others: with
     * totalRecords 45 and pageSize 20, getTotalPages still returns whatever was set, or 0 if
     * nothing was, not 3.
     */
    public static class PageObjBean implements Serializable {

        /**
         * Both booleans in this class default to false when never set.
         */
        private boolean enable;
        /**
         * Ints default to 0, so an unset pageNumber or pageSize reads as 0; nothing guards against
         * a zero pageSize here.
         */
        private int pageNumber;
        private int pageSize;
        private int totalRecords;
        private boolean parseSqlCount;
        private int totalPages;

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public boolean isParseSqlCount() {
            return parseSqlCount;
        }

        public void setParseSqlCount(boolean parseSqlCount) {
            this.parseSqlCount = parseSqlCount;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalRecords() {
            return totalRecords;
        }

        public void setTotalRecords(int totalRecords) {
            this.totalRecords = totalRecords;
        }

        /**
         * Returns only the stored value; nothing recomputes it when totalRecords or pageSize
         * change.
         */
        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }
    }

    /**
     * Static nested class, so instances can be created without an enclosing OrderBatchModifyBean.
     * Dates are held as plain strings with no parsing or format check.
     */
    public static class DataBean implements Serializable {

        /**
         * Plain string; no date format is enforced and it isn't compared with startDate anywhere
         * in this class.
         */
        private String endDateDate;
        private String buyerNum;
        private String saleCode;
        private String pdtName;
        private String startDate;
        /**
         * Null until setDetail is called; setDetail keeps the caller's list reference rather than
         * a copy.
         */
        private List<DetailBean> detail;
        /**
         * With serialize set to false, fastjson leaves priceStr out when it writes this bean as
         * JSON, but reading JSON into the bean can still set it. The field is not transient, so
         * Java serialization and toString still carry it.
         */
        @JSONField(serialize = false)
        private String priceStr;

        public String getPriceStr() {
            return priceStr;
        }

        public void setPriceStr(String priceStr) {
            this.priceStr = priceStr;
        }

        public String getEndDateDate() {
            return endDateDate;
        }

        public void setEndDateDate(String endDateDate) {
            this.endDateDate = endDateDate;
        }

        public String getBuyerNum() {
            return buyerNum;
        }

        public void setBuyerNum(String buyerNum) {
            this.buyerNum = buyerNum;
        }

        public String getSaleCode() {
            return saleCode;
        }

        public void setSaleCode(String saleCode) {
            this.saleCode = saleCode;
        }

        public String getPdtName() {
            return pdtName;
        }

        public void setPdtName(String pdtName) {
            this.pdtName = pdtName;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        @Override
        public String toString() {
            // Includes priceStr even though fastjson output omits it, so a logged DataBean and its
            // JSON form can differ by that one field.
            return "DataBean{" +
                    "endDateDate='" + endDateDate + '\'' +
                    ", buyerNum='" + buyerNum + '\'' +
                    ", saleCode='" + saleCode + '\'' +
                    ", pdtName='" + pdtName + '\'' +
                    ", startDate='" + startDate + '\'' +
                    ", detail=" + detail +
                    ", priceStr='" + priceStr + '\'' +
                    '}';
        }

        /**
         * One order line. Field names mix upper-case and camel-case forms and the accessors follow
         * each name literally, as in getPDTCODE or getPRICE_PDT. Several quantities appear twice,
         * once as a String and once as a primitive "Original" field, and nothing in the class
         * keeps the two in step.
         */
        public static class DetailBean implements Serializable {

            /**
             * Held as a String, while isRealPriceOriginal is an int; this class does no conversion
             * between them.
             */
            private String isRealPrice;
            private String PDTCODE;
            private String TYPECODE;
            private String UNIT;
            private String batchStatus;
            private String ORDERGUID;
            private String remark;
            /**
             * Reached through two accessor pairs, getsBuyerName/setsBuyerName and
             * getSBuyerName/setSBuyerName, which read and write this one field, so whichever
             * setter runs last decides the value.
             */
            private String sBuyerName;
            private String PDTNAME;
            private String SPEC;
            private String GUID;
            private String ORDERCODE;
            private String BUYERNAME;
            private String ADDRJSON;
            /**
             * Text form of a store price; STOREPRICEOriginal is a separate double, and setting one
             * leaves the other unchanged.
             */
            private String STOREPRICE;
            private String STOREWEIGHT;
            private String saleWeight;
            private String isSaleDefault;
            private String saleStoreWeight;
            private String saleStorePrice;
            private String PRICE;
            private String stockPrice;
            private String saleUnit;
            /**
             * A double here but a String in OrderBatchModifySaveBean, so copying it across needs a
             * conversion: String.valueOf(2.5) gives "2.5".
             */
            private double saleSpec;
            private String saleCode;
            private String isQuotation;
            private String transferState;
            private String hasDiscount;
            private String isSaleDis;
            private String hasTax;
            /**
             * Defaults to 0.0; hasTax is a separate String and this class enforces no link between
             * the flag and the amount.
             */
            private double tax;
            private String salePrice;
            private String settleType;
            private String sortingType;
            private String pickStatusTst;
            private String pickWeight;
            private String sortingUnit;
            /**
             * Defaults to false, and no code in this class reads it.
             */
            private boolean pwaCopyToOriginalAndScaleTwo;
            /**
             * The double and int "Original" fields default to 0 or 0.0, so a row that never
             * received originals can't be told apart from one whose originals are really zero.
             */
            private double salePriceOriginal;
            private int isRealPriceOriginal;
            private double saleStoreWeightOriginal;
            private double saleWeightOriginal;
            private double stockPriceOriginal;
            private double STOREWEIGHTOriginal;
            private double STOREPRICEOriginal;
            private double saleStorePriceOriginal;
            private String isWarn;
            private String isWarn4Buyer;
            private String PRICE_PDT;
            private String BUYERNAME_TIP;
            private String pickStatus;
            /**
             * Both change flags default to false and change only through their setters; nothing
             * here compares current and original values to set them.
             */
            private boolean weightChange;
            private boolean priceChange;
            private String pdtPickModify;

            public String getPdtPickModify() {
                return pdtPickModify;
            }

            public void setPdtPickModify(String pdtPickModify) {
                this.pdtPickModify = pdtPickModify;
            }

            public boolean isPriceChange() {
                return priceChange;
            }

            public void setPriceChange(boolean priceChange) {
                this.priceChange = priceChange;
            }

            public String getsBuyerName() {
                return sBuyerName;
            }

            public void setsBuyerName(String sBuyerName) {
                this.sBuyerName = sBuyerName;
            }

            public boolean isWeightChange() {
                return weightChange;
            }

            public void setWeightChange(boolean weightChange) {
                this.weightChange = weightChange;
            }

            public String getIsRealPrice() {
                return isRealPrice;
            }

            public void setIsRealPrice(String isRealPrice) {
                this.isRealPrice = isRealPrice;
            }

            public String getPDTCODE() {
                return PDTCODE;
            }

            public void setPDTCODE(String PDTCODE) {
                this.PDTCODE = PDTCODE;
            }

            public String getTYPECODE() {
                return TYPECODE;
            }

            public void setTYPECODE(String TYPECODE) {
                this.TYPECODE = TYPECODE;
            }

            public String getUNIT() {
                return UNIT;
            }

            public void setUNIT(String UNIT) {
                this.UNIT = UNIT;
            }

            public String getBatchStatus() {
                return batchStatus;
            }

            public void setBatchStatus(String batchStatus) {
                this.batchStatus = batchStatus;
            }

            public String getORDERGUID() {
                return ORDERGUID;
            }

            public void setORDERGUID(String ORDERGUID) {
                this.ORDERGUID = ORDERGUID;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            /**
             * Second accessor for sBuyerName: a value written through setsBuyerName is returned
             * here, and setSBuyerName's value comes back from getsBuyerName.
             */
            public String getSBuyerName() {
                return sBuyerName;
            }

            public void setSBuyerName(String SBuyerName) {
                this.sBuyerName = SBuyerName;
            }

            public String getPDTNAME() {
                return PDTNAME;
            }

            public void setPDTNAME(String PDTNAME) {
                this.PDTNAME = PDTNAME;
            }

            public String getSPEC() {
                return SPEC;
            }

            public void setSPEC(String SPEC) {
                this.SPEC = SPEC;
            }

            public String getGUID() {
                return GUID;
            }

            public void setGUID(String GUID) {
                this.GUID = GUID;
            }

            public String getORDERCODE() {
                return ORDERCODE;
            }

            public void setORDERCODE(String ORDERCODE) {
                this.ORDERCODE = ORDERCODE;
            }

            public String getBUYERNAME() {
                return BUYERNAME;
            }

            public void setBUYERNAME(String BUYERNAME) {
                this.BUYERNAME = BUYERNAME;
            }

            public String getADDRJSON() {
                return ADDRJSON;
            }

            public void setADDRJSON(String ADDRJSON) {
                this.ADDRJSON = ADDRJSON;
            }

            public String getSTOREPRICE() {
                return STOREPRICE;
            }

            public void setSTOREPRICE(String STOREPRICE) {
                this.STOREPRICE = STOREPRICE;
            }

            public String getSTOREWEIGHT() {
                return STOREWEIGHT;
            }

            public void setSTOREWEIGHT(String STOREWEIGHT) {
                this.STOREWEIGHT = STOREWEIGHT;
            }

            public String getSaleWeight() {
                return saleWeight;
            }

            public void setSaleWeight(String saleWeight) {
                this.saleWeight = saleWeight;
            }

            public String getIsSaleDefault() {
                return isSaleDefault;
            }

            public void setIsSaleDefault(String isSaleDefault) {
                this.isSaleDefault = isSaleDefault;
            }

            public String getSaleStoreWeight() {
                return saleStoreWeight;
            }

            public void setSaleStoreWeight(String saleStoreWeight) {
                this.saleStoreWeight = saleStoreWeight;
            }

            public String getSaleStorePrice() {
                return saleStorePrice;
            }

            public void setSaleStorePrice(String saleStorePrice) {
                this.saleStorePrice = saleStorePrice;
            }

            public String getPRICE() {
                return PRICE;
            }

            public void setPRICE(String PRICE) {
                this.PRICE = PRICE;
            }

            public String getStockPrice() {
                return stockPrice;
            }

            public void setStockPrice(String stockPrice) {
                this.stockPrice = stockPrice;
            }

            public String getSaleUnit() {
                return saleUnit;
            }

            public void setSaleUnit(String saleUnit) {
                this.saleUnit = saleUnit;
            }

            public double getSaleSpec() {
                return saleSpec;
            }

            public void setSaleSpec(double saleSpec) {
                this.saleSpec = saleSpec;
            }

            public String getSaleCode() {
                return saleCode;
            }

            public void setSaleCode(String saleCode) {
                this.saleCode = saleCode;
            }

            public String getIsQuotation() {
                return isQuotation;
            }

            public void setIsQuotation(String isQuotation) {
                this.isQuotation = isQuotation;
            }

            public String getTransferState() {
                return transferState;
            }

            public void setTransferState(String transferState) {
                this.transferState = transferState;
            }

            public String getHasDiscount() {
                return hasDiscount;
            }

            public void setHasDiscount(String hasDiscount) {
                this.hasDiscount = hasDiscount;
            }

            public String getIsSaleDis() {
                return isSaleDis;
            }

            public void setIsSaleDis(String isSaleDis) {
                this.isSaleDis = isSaleDis;
            }

            public String getHasTax() {
                return hasTax;
            }

            public void setHasTax(String hasTax) {
                this.hasTax = hasTax;
            }

            public double getTax() {
                return tax;
            }

            public void setTax(double tax) {
                this.tax = tax;
            }

            public String getSalePrice() {
                return salePrice;
            }

            public void setSalePrice(String salePrice) {
                this.salePrice = salePrice;
            }

            public String getSettleType() {
                return settleType;
            }

            public void setSettleType(String settleType) {
                this.settleType = settleType;
            }

            public String getSortingType() {
                return sortingType;
            }

            public void setSortingType(String sortingType) {
                this.sortingType = sortingType;
            }

            public String getPickStatusTst() {
                return pickStatusTst;
            }

            public void setPickStatusTst(String pickStatusTst) {
                this.pickStatusTst = pickStatusTst;
            }

            public String getPickWeight() {
                return pickWeight;
            }

            public void setPickWeight(String pickWeight) {
                this.pickWeight = pickWeight;
            }

            public String getSortingUnit() {
                return sortingUnit;
            }

            public void setSortingUnit(String sortingUnit) {
                this.sortingUnit = sortingUnit;
            }

            public boolean isPwaCopyToOriginalAndScaleTwo() {
                return pwaCopyToOriginalAndScaleTwo;
            }

            public void setPwaCopyToOriginalAndScaleTwo(boolean pwaCopyToOriginalAndScaleTwo) {
                this.pwaCopyToOriginalAndScaleTwo = pwaCopyToOriginalAndScaleTwo;
            }

            public double getSalePriceOriginal() {
                return salePriceOriginal;
            }

            public void setSalePriceOriginal(double salePriceOriginal) {
                this.salePriceOriginal = salePriceOriginal;
            }

            public int getIsRealPriceOriginal() {
                return isRealPriceOriginal;
            }

            public void setIsRealPriceOriginal(int isRealPriceOriginal) {
                this.isRealPriceOriginal = isRealPriceOriginal;
            }

            public double getSaleStoreWeightOriginal() {
                return saleStoreWeightOriginal;
            }

            public void setSaleStoreWeightOriginal(double saleStoreWeightOriginal) {
                this.saleStoreWeightOriginal = saleStoreWeightOriginal;
            }

            public double getSaleWeightOriginal() {
                return saleWeightOriginal;
            }

            public void setSaleWeightOriginal(double saleWeightOriginal) {
                this.saleWeightOriginal = saleWeightOriginal;
            }

            public double getStockPriceOriginal() {
                return stockPriceOriginal;
            }

            public void setStockPriceOriginal(double stockPriceOriginal) {
                this.stockPriceOriginal = stockPriceOriginal;
            }

            public double getSTOREWEIGHTOriginal() {
                return STOREWEIGHTOriginal;
            }

            public void setSTOREWEIGHTOriginal(double STOREWEIGHTOriginal) {
                this.STOREWEIGHTOriginal = STOREWEIGHTOriginal;
            }

            public double getSTOREPRICEOriginal() {
                return STOREPRICEOriginal;
            }

            public void setSTOREPRICEOriginal(double STOREPRICEOriginal) {
                this.STOREPRICEOriginal = STOREPRICEOriginal;
            }

            public double getSaleStorePriceOriginal() {
                return saleStorePriceOriginal;
            }

            public void setSaleStorePriceOriginal(double saleStorePriceOriginal) {
                this.saleStorePriceOriginal = saleStorePriceOriginal;
            }

            public String getIsWarn() {
                return isWarn;
            }

            public void setIsWarn(String isWarn) {
                this.isWarn = isWarn;
            }

            public String getIsWarn4Buyer() {
                return isWarn4Buyer;
            }

            public void setIsWarn4Buyer(String isWarn4Buyer) {
                this.isWarn4Buyer = isWarn4Buyer;
            }

            public String getPRICE_PDT() {
                return PRICE_PDT;
            }

            public void setPRICE_PDT(String PRICE_PDT) {
                this.PRICE_PDT = PRICE_PDT;
            }

            public String getBUYERNAME_TIP() {
                return BUYERNAME_TIP;
            }

            public void setBUYERNAME_TIP(String BUYERNAME_TIP) {
                this.BUYERNAME_TIP = BUYERNAME_TIP;
            }

            public String getPickStatus() {
                return pickStatus;
            }

            public void setPickStatus(String pickStatus) {
                this.pickStatus = pickStatus;
            }

            @Override
            public String toString() {
                // Lists both the String fields and their numeric "Original" counterparts, so the
                // two forms can be compared side by side. Doubles print in Java's default format,
                // for example 0.0 when unset and 1.0E7 for ten million.
                return "DetailBean{" +
                        "isRealPrice='" + isRealPrice + '\'' +
                        ", PDTCODE='" + PDTCODE + '\'' +
                        ", TYPECODE='" + TYPECODE + '\'' +
                        ", UNIT='" + UNIT + '\'' +
                        ", batchStatus='" + batchStatus + '\'' +
                        ", ORDERGUID='" + ORDERGUID + '\'' +
                        ", remark='" + remark + '\'' +
                        ", sBuyerName='" + sBuyerName + '\'' +
                        ", PDTNAME='" + PDTNAME + '\'' +
                        ", SPEC='" + SPEC + '\'' +
                        ", GUID='" + GUID + '\'' +
                        ", ORDERCODE='" + ORDERCODE + '\'' +
                        ", BUYERNAME='" + BUYERNAME + '\'' +
                        ", ADDRJSON='" + ADDRJSON + '\'' +
                        ", STOREPRICE='" + STOREPRICE + '\'' +
                        ", STOREWEIGHT='" + STOREWEIGHT + '\'' +
                        ", saleWeight='" + saleWeight + '\'' +
                        ", isSaleDefault='" + isSaleDefault + '\'' +
                        ", saleStoreWeight='" + saleStoreWeight + '\'' +
                        ", saleStorePrice='" + saleStorePrice + '\'' +
                        ", PRICE='" + PRICE + '\'' +
                        ", stockPrice='" + stockPrice + '\'' +
                        ", saleUnit='" + saleUnit + '\'' +
                        ", saleSpec=" + saleSpec +
                        ", saleCode='" + saleCode + '\'' +
                        ", isQuotation='" + isQuotation + '\'' +
                        ", transferState='" + transferState + '\'' +
                        ", hasDiscount='" + hasDiscount + '\'' +
                        ", isSaleDis='" + isSaleDis + '\'' +
                        ", hasTax='" + hasTax + '\'' +
                        ", tax=" + tax +
                        ", salePrice='" + salePrice + '\'' +
                        ", settleType='" + settleType + '\'' +
                        ", sortingType='" + sortingType + '\'' +
                        ", pickStatusTst='" + pickStatusTst + '\'' +
                        ", pickWeight='" + pickWeight + '\'' +
                        ", sortingUnit='" + sortingUnit + '\'' +
                        ", pwaCopyToOriginalAndScaleTwo=" + pwaCopyToOriginalAndScaleTwo +
                        ", salePriceOriginal=" + salePriceOriginal +
                        ", isRealPriceOriginal=" + isRealPriceOriginal +
                        ", saleStoreWeightOriginal=" + saleStoreWeightOriginal +
                        ", saleWeightOriginal=" + saleWeightOriginal +
                        ", stockPriceOriginal=" + stockPriceOriginal +
                        ", STOREWEIGHTOriginal=" + STOREWEIGHTOriginal +
                        ", STOREPRICEOriginal=" + STOREPRICEOriginal +
                        ", saleStorePriceOriginal=" + saleStorePriceOriginal +
                        ", isWarn='" + isWarn + '\'' +
                        ", isWarn4Buyer='" + isWarn4Buyer + '\'' +
                        ", PRICE_PDT='" + PRICE_PDT + '\'' +
                        ", BUYERNAME_TIP='" + BUYERNAME_TIP + '\'' +
                        ", pickStatus='" + pickStatus + '\'' +
                        ", weightChange=" + weightChange +
                        ", priceChange=" + priceChange +
                        ", pdtPickModify='" + pdtPickModify + '\'' +
                        '}';
            }
        }
    }
}
